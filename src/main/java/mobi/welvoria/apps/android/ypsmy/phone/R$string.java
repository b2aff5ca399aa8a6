/*
 * Maps each string resource name to the integer ID that the Android runtime uses to fetch that
 * text from the app's packaged resources. Code that needs one of these strings can pass the
 * constant to calls such as Context.getString(int) instead of embedding the text. The class has no
 * state or methods, only public static final int fields. Every value begins with 0x7f07, so the
 * constants differ only in their low 16 bits. Each initializer is a compile-time constant, so
 * referencing classes get the number copied into them rather than a field read at run time.
 */
package mobi.welvoria.apps.android.ypsmy.phone;

/**
 * Declared final, so it cannot be subclassed. With no explicit constructor, the implicit public
 * one still exists, but an instance would carry nothing. The fields are meant to be reached
 * through the class name, as in R$string.app_name.
 */
public final class R$string {
	/**
	 * Follows the Android resource ID layout: the top byte 0x7f marks the app's own package, the
	 * next byte 0x07 selects the type group shared by every field here, and the low 16 bits 0x001a
	 * give entry 26. Printed as a decimal int, this value is 2131165210. Because the top byte is
	 * below 0x80, every constant here is a positive int.
	 */
	public static final int abs__action_bar_home_description=0x7f07001a;
	public static final int abs__action_bar_up_description=0x7f07001b;
	public static final int abs__action_menu_overflow_description=0x7f07001c;
	public static final int abs__action_mode_done=0x7f07001d;
	public static final int abs__activity_chooser_view_see_all=0x7f07001e;
	public static final int abs__activitychooserview_choose_application=0x7f07001f;
	/**
	 * Field order follows the names, not the IDs. Here clear is 0x24, query is 0x23 and search is
	 * 0x22, running backwards. A field's position in this file therefore says nothing about where
	 * its entry sits, and neighbouring lines need not hold neighbouring values.
	 */
	public static final int abs__searchview_description_clear=0x7f070024;
	public static final int abs__searchview_description_query=0x7f070023;
	public static final int abs__searchview_description_search=0x7f070022;
	public static final int abs__searchview_description_submit=0x7f070025;
	public static final int abs__searchview_description_voice=0x7f070026;
	public static final int abs__shareactionprovider_share_with=0x7f070020;
	public static final int abs__shareactionprovider_share_with_application=0x7f070021;
	/**
	 * The low half 0x00dc is entry 220. This entry is separate from ensure (0x08) and confirm
	 * (0x171), so each of these three can carry different text.
	 */
	public static final int accept=0x7f0700dc;
	public static final int accessibility_review_cancel=0x7f0700f2;
	public static final int accessibility_review_ok=0x7f0700f3;
	public static final int accessibility_review_retake=0x7f0700f4;
	public static final int action_bar_add=0x7f0700b7;
	public static final int action_bar_delete=0x7f0700ba;
	public static final int action_bar_edit=0x7f0700b8;
	/**
	 * This name is spelled differently from refresh (0x0b) and refreshing (0x33), and it points to
	 * its own entry 0xc6. A reference must use exactly the spelling declared here, or the Java
	 * code will not compile.
	 */
	public static final int action_bar_event_refreash=0x7f0700c6;
	public static final int action_bar_event_sync=0x7f0700c5;
	public static final int action_bar_forward=0x7f0700c2;
	public static final int action_bar_new_task=0x7f0700c4;
	public static final int action_bar_preview=0x7f0700c1;
	public static final int action_bar_report=0x7f0700c3;
	public static final int action_bar_search=0x7f0700b6;
	public static final int action_bar_send=0x7f0700c0;
	public static final int action_bar_send_task=0x7f0700c9;
	public static final int action_bar_send_task_again=0x7f0700c8;
	public static final int action_bar_settings=0x7f0700bf;
	public static final int action_bar_share=0x7f0700b9;
	public static final int action_bar_share_with=0x7f0700be;
	public static final int action_bar_sms_forward=0x7f0700c7;
	public static final int action_bar_sort=0x7f0700bb;
	public static final int action_bar_sort_alpha=0x7f0700bc;
	public static final int action_bar_sort_size=0x7f0700bd;
	public static final int action_settings=0x7f0700ae;
	public static final int address_name=0x7f070170;
	public static final int affair_name=0x7f07016a;
	public static final int affairsname=0x7f070187;
	public static final int album_name=0x7f0700e6;
	public static final int app_copyright=0x7f07010e;
	public static final int app_desc=0x7f07010d;
	public static final int app_downloading=0x7f07005f;
	/**
	 * Entry 0, the lowest value in the class, equal to decimal 2131165184. Any ID below this, or
	 * with a different upper half than 0x7f07, cannot belong to this group.
	 */
	public static final int app_name=0x7f070000;
	public static final int app_name_ioc=0x7f07010c;
	public static final int app_storename=0x7f070118;
	public static final int app_title=0x7f07010b;
	public static final int appoint_address_name=0x7f07017a;
	public static final int appoint_havehandled=0x7f070180;
	public static final int appoint_id_name=0x7f070169;
	public static final int appoint_id_name1=0x7f070176;
	public static final int appoint_institution_name=0x7f070178;
	public static final int appoint_mobile_name=0x7f070177;
	public static final int appoint_or_handle=0x7f070173;
	public static final int appoint_outofdate=0x7f07017e;
	public static final int appoint_reason_name=0x7f07017c;
	public static final int appoint_status_name=0x7f07017b;
	public static final int appoint_tel_name=0x7f070179;
	public static final int appoint_time_name=0x7f07017d;
	public static final int appoint_tobehandled=0x7f07017f;
	public static final int audio_db_album_name=0x7f0700e1;
	public static final int audio_db_artist_name=0x7f0700e0;
	public static final int audio_db_playlist_name=0x7f0700e2;
	public static final int audio_db_title_format=0x7f0700db;
	public static final int auto_focus=0x7f0700ef;
	public static final int background_login=0x7f070074;
	/**
	 * Has a different ID from cancel (0x09), so changing the text behind one leaves the other as
	 * it was. Callers choose between them only by which constant they pass.
	 */
	public static final int btn_cancel=0x7f0700a3;
	public static final int btn_forward_event=0x7f07009d;
	public static final int btn_leader_confirm_event=0x7f07009f;
	public static final int btn_leader_event_history=0x7f0700a0;
	public static final int btn_logining=0x7f07007d;
	/**
	 * btn_ok (0xa2), button_ok (0xde) and sb_ok (0x18c) are three distinct entries. A lookup on
	 * one never returns the text of another, even if the texts happen to match.
	 */
	public static final int btn_ok=0x7f0700a2;
	public static final int btn_report_event=0x7f07009e;
	public static final int btn_send_task=0x7f0700a1;
	public static final int btn_start_shutter=0x7f07007e;
	public static final int button_ok=0x7f0700de;
	public static final int button_share=0x7f0700df;
	public static final int calendar_title=0x7f07018b;
	public static final int cancel=0x7f070009;
	public static final int cancel_install_alipay=0x7f070010;
	public static final int cancel_install_msp=0x7f07000f;
	public static final int certificate_title=0x7f070166;
	public static final int confirm=0x7f070171;
	public static final int confirm_title=0x7f070007;
	public static final int content_description_icon=0x7f07000a;
	public static final int dailog_logining=0x7f07007f;
	public static final int description_back=0x7f070115;
	public static final int description_content=0x7f070117;
	public static final int detail_title=0x7f070188;
	public static final int dialog_loading=0x7f070080;
	public static final int discard=0x7f0700dd;
	public static final int douban=0x7f07004c;
	public static final int download=0x7f07000d;
	/**
	 * Holds entry 0x5e, while download_fail holds 0x0e. These are two separate strings, and code
	 * must name the one it means with the spelling declared here.
	 */
	public static final int download_faield=0x7f07005e;
	public static final int download_fail=0x7f07000e;
	public static final int dropbox=0x7f070056;
	public static final int email=0x7f070047;
	public static final int emailhint=0x7f070002;
	public static final int emailreg=0x7f070003;
	public static final int ensure=0x7f070008;
	public static final int error_app_internal=0x7f0700e4;
	public static final int error_mediadb_new_record=0x7f0700e5;
	public static final int error_sdcard_access=0x7f0700e3;
	public static final int event_image_view=0x7f07009c;
	public static final int evernote=0x7f07004e;
	public static final int facebook=0x7f070043;
	public static final int failed_to_start_incentive_page=0x7f07005d;
	public static final int fetch_json_data_error=0x7f070084;
	public static final int ffc=0x7f0700e8;
	public static final int finish=0x7f070027;
	public static final int flickr=0x7f070054;
	public static final int foursquare=0x7f070051;
	public static final int fragment_text=0x7f0700fe;
	public static final int google_plus_client_inavailable=0x7f070038;
	public static final int googleplus=0x7f070050;
	public static final int hello_world=0x7f070001;
	public static final int hint_ID=0x7f070128;
	public static final int hint_answer=0x7f070120;
	public static final int hint_auth_code=0x7f07011d;
	public static final int hint_complete_mobile=0x7f07011c;
	public static final int hint_curpassword=0x7f070122;
	public static final int hint_idcard=0x7f07011e;
	public static final int hint_mobile=0x7f070126;
	public static final int hint_newpassword=0x7f070123;
	public static final int hint_password=0x7f070124;
	public static final int hint_real_idcard=0x7f07011b;
	public static final int hint_realname=0x7f07011a;
	public static final int hint_resetpwd=0x7f070121;
	public static final int hint_retry_password=0x7f070125;
	public static final int hint_temp_mobile=0x7f07011f;
	public static final int hint_text_event_comment=0x7f0700ce;
	public static final int hint_text_event_forward=0x7f0700cc;
	public static final int hint_text_search=0x7f0700cf;
	public static final int hint_text_task_comment=0x7f0700cb;
	public static final int hint_text_task_location=0x7f0700cd;
	public static final int hint_text_task_title=0x7f0700ca;
	public static final int hint_username=0x7f070119;
	public static final int hint_verifycode=0x7f070127;
	public static final int image_err=0x7f070139;
	public static final int incentive_title=0x7f07005c;
	public static final int infoentry_title=0x7f070181;
	public static final int insert_sd_card=0x7f0700d7;
	public static final int instagram=0x7f070058;
	public static final int instagram_client_inavailable=0x7f07003b;
	public static final int install_alipay=0x7f070013;
	public static final int install_msp=0x7f070012;
	public static final int institution_name=0x7f07016d;
	public static final int intruduction=0x7f070172;
	public static final int kaixin=0x7f070046;
	public static final int label_btn_submit=0x7f0700fd;
	public static final int label_dialog_version_update_title=0x7f070107;
	public static final int label_update_later=0x7f07010a;
	public static final int label_update_now=0x7f070109;
	public static final int launch_camera_app=0x7f0700ed;
	public static final int linkedin=0x7f07004f;
	public static final int list_friends=0x7f07002f;
	public static final int lock_to_landscape=0x7f0700ec;
	public static final int max_length_reached=0x7f0700d6;
	public static final int message_error_network=0x7f0700ea;
	public static final int message_recorded=0x7f0700d1;
	public static final int message_version_update=0x7f070108;
	public static final int min_available=0x7f0700d8;
	/**
	 * These fields are constant expressions, so they can serve as case labels in a switch on a
	 * resource ID, for example to pick one of the msg_error_* messages. Two case labels with equal
	 * values in one switch would be rejected at compile time.
	 */
	public static final int msg_error_check_username=0x7f070087;
	public static final int msg_error_connect=0x7f070085;
	public static final int msg_error_connect_but_login=0x7f070089;
	public static final int msg_error_get_comment=0x7f07008b;
	public static final int msg_error_get_event=0x7f07008a;
	public static final int msg_error_login=0x7f070086;
	public static final int msg_error_request_location=0x7f07008e;
	public static final int msg_error_sync_event_user=0x7f07008d;
	public static final int msg_error_update_event_status=0x7f07008c;
	public static final int msg_error_xmpp_login=0x7f070088;
	public static final int msg_exit=0x7f07009b;
	public static final int msg_forward_event_success=0x7f070092;
	public static final int msg_isLast=0x7f07009a;
	public static final int msg_request_location_failed=0x7f070093;
	public static final int msg_required_event_forward_user=0x7f070096;
	public static final int msg_required_no_result=0x7f070097;
	public static final int msg_required_task_name=0x7f070095;
	public static final int msg_required_user_password=0x7f070094;
	public static final int msg_send_comment_detail_null=0x7f070090;
	public static final int msg_send_task_failed=0x7f070091;
	public static final int msg_send_task_success=0x7f07008f;
	public static final int msg_sync_event_no_result=0x7f070099;
	public static final int msg_sync_event_user=0x7f070098;
	public static final int multi_share=0x7f07002b;
	public static final int mycollectiondet_hint=0x7f07015a;
	public static final int name=0x7f070182;
	public static final int name_name=0x7f07016b;
	public static final int namereg=0x7f070005;
	public static final int neteasemicroblog=0x7f07004b;
	public static final int no_comment=0x7f0700ff;
	public static final int no_image=0x7f0700f1;
	public static final int noappoint_hint=0x7f070189;
	public static final int nosearch_hint=0x7f07018a;
	public static final int notification_disabled_title=0x7f07006d;
	/**
	 * The entry indexes are 0x6c for this field, 0x6d for the disabled title, 0x6e for summary_on
	 * and 0x6f for summary_off. They run consecutively even though the file lists the disabled
	 * title first and summary_off before summary_on.
	 */
	public static final int notification_enabled_title=0x7f07006c;
	public static final int notification_sound=0x7f070070;
	public static final int notification_summary_off=0x7f07006f;
	public static final int notification_summary_on=0x7f07006e;
	public static final int notification_summary_sound=0x7f070071;
	public static final int notification_summary_vibrate=0x7f070073;
	public static final int notification_vibrate=0x7f070072;
	public static final int notifition_complete=0x7f070103;
	public static final int notifition_error=0x7f070104;
	public static final int notifition_in_progress=0x7f070102;
	public static final int notifition_progress_start=0x7f070101;
	public static final int notifition_title=0x7f070100;
	public static final int office_item_address_name=0x7f070175;
	public static final int office_subtitle=0x7f070174;
	public static final int options_menu_item=0x7f070079;
	public static final int options_menu_list=0x7f07007a;
	public static final int options_menu_logout=0x7f07007b;
	public static final int options_menu_quit=0x7f07007c;
	public static final int passwordhint=0x7f070004;
	public static final int photo_enough=0x7f0700fc;
	public static final int pinterest=0x7f070053;
	public static final int pinterest_client_inavailable=0x7f07003a;
	public static final int pref_host_context=0x7f07006a;
	public static final int pref_host_context_summary=0x7f07006b;
	/**
	 * The pref_host_* entries span 0x62 to 0x6b. string_empty (0x63) and text_loading (0x64) sit
	 * inside that span, so the pref_host_* group is not a contiguous block. Code should not
	 * iterate over a range of IDs expecting only pref_host_* entries.
	 */
	public static final int pref_host_name=0x7f070066;
	public static final int pref_host_name_summary=0x7f070067;
	public static final int pref_host_port=0x7f070068;
	public static final int pref_host_port_summary=0x7f070069;
	public static final int pref_host_profile=0x7f070062;
	public static final int pref_host_setting=0x7f070065;
	public static final int pref_notification_setting=0x7f070061;
	public static final int processing=0x7f07000c;
	public static final int pull_to_refresh=0x7f070031;
	/**
	 * Because these values are inlined into referencing classes, editing a number in this file
	 * does not reach classes already compiled against the old one. Those classes keep the old ID
	 * until rebuilt. If that old entry now holds a different string, they show it silently rather
	 * than failing.
	 */
	public static final int pull_to_refresh_from_bottom_pull_label=0x7f070017;
	public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f070019;
	public static final int pull_to_refresh_from_bottom_release_label=0x7f070018;
	/**
	 * The top labels take entries 0x14 for pull, 0x15 for release and 0x16 for refreshing. The
	 * bottom variants above take 0x17, 0x18 and 0x19 in the same order, so each bottom label sits
	 * exactly 3 entries after its top counterpart.
	 */
	public static final int pull_to_refresh_pull_label=0x7f070014;
	public static final int pull_to_refresh_refreshing_label=0x7f070016;
	public static final int pull_to_refresh_release_label=0x7f070015;
	public static final int qq=0x7f070052;
	public static final int qq_client_inavailable=0x7f070039;
	public static final int qus_ans=0x7f07012f;
	public static final int qus_ans_hint=0x7f070131;
	public static final int qus_ans_iknow=0x7f070132;
	public static final int qus_ans_trips=0x7f070130;
	public static final int qus_answercount=0x7f070135;
	public static final int qus_answered=0x7f070134;
	public static final int qus_credits=0x7f070133;
	public static final int qus_goodans=0x7f07012d;
	public static final int qus_mineanswer=0x7f070136;
	public static final int qus_minequestion=0x7f070137;
	public static final int qus_submitans=0x7f07012e;
	public static final int qzone=0x7f07003f;
	public static final int record=0x7f0700e9;
	public static final int record_your_message=0x7f0700d0;
	public static final int recording=0x7f0700d3;
	public static final int recording_stopped=0x7f0700d4;
	public static final int redo=0x7f070011;
	public static final int refresh=0x7f07000b;
	public static final int refreshing=0x7f070033;
	public static final int release_to_refresh=0x7f070032;
	public static final int remind_hint=0x7f070168;
	public static final int remind_s=0x7f070167;
	public static final int remind_title=0x7f070165;
	public static final int remote_service_start=0x7f070081;
	public static final int remote_service_stopped=0x7f070082;
	public static final int renren=0x7f070045;
	public static final int report_address=0x7f0700fb;
	public static final int report_date=0x7f0700f9;
	public static final int report_detail=0x7f0700fa;
	public static final int report_name=0x7f0700f8;
	public static final int review_message=0x7f0700d2;
	public static final int sb_action_settings=0x7f07013b;
	public static final int sb_age_name=0x7f07014f;
	public static final int sb_app_name=0x7f07013a;
	public static final int sb_appoint=0x7f070163;
	public static final int sb_appoint_title=0x7f070144;
	public static final int sb_back=0x7f070162;
	public static final int sb_cancel_appointment=0x7f070145;
	public static final int sb_collect=0x7f070164;
	public static final int sb_collection_detail_address=0x7f07015d;
	public static final int sb_collection_detail_affair=0x7f070161;
	public static final int sb_collection_detail_area=0x7f07015c;
	public static final int sb_collection_detail_date=0x7f07015e;
	public static final int sb_collection_detail_hint=0x7f07015b;
	public static final int sb_collection_detail_tel=0x7f070160;
	public static final int sb_collection_detail_time=0x7f07015f;
	public static final int sb_company_name=0x7f070158;
	public static final int sb_del=0x7f07013e;
	public static final int sb_education_name=0x7f070157;
	public static final int sb_healthy_name=0x7f070156;
	public static final int sb_hello_world=0x7f07013c;
	public static final int sb_huji_name=0x7f070150;
	public static final int sb_hujiaddr_name=0x7f070154;
	public static final int sb_idcard_name=0x7f070151;
	public static final int sb_info_title=0x7f07014d;
	public static final int sb_liveaddr_name=0x7f070155;
	public static final int sb_main_kangjian=0x7f07014b;
	public static final int sb_main_shimen2=0x7f07014c;
	public static final int sb_main_subtitle1=0x7f070148;
	public static final int sb_main_subtitle2=0x7f070149;
	public static final int sb_main_subtitle4=0x7f07014a;
	public static final int sb_main_title=0x7f07013d;
	public static final int sb_marry_name=0x7f070152;
	public static final int sb_mycollection=0x7f07013f;
	public static final int sb_mycollection_hint=0x7f070140;
	public static final int sb_mycollection_hint_n=0x7f070141;
	/**
	 * Entry 0x18c (396), the highest value in the class. From entry 0 (app_name) to this one lies
	 * a span of 397 indexes, which matches the 397 fields declared in the file.
	 */
	public static final int sb_ok=0x7f07018c;
	public static final int sb_search_hint=0x7f070143;
	public static final int sb_search_title=0x7f070142;
	public static final int sb_sex_name=0x7f07014e;
	public static final int sb_socialsecurity_name=0x7f070153;
	public static final int sb_tel_name=0x7f070159;
	public static final int sb_warn_appoint_content=0x7f070147;
	public static final int sb_warn_appoint_name=0x7f070146;
	public static final int sec_available=0x7f0700d9;
	public static final int select_one_plat_at_least=0x7f07002e;
	public static final int settings=0x7f070060;
	public static final int share=0x7f07002a;
	public static final int share_canceled=0x7f07002d;
	public static final int share_completed=0x7f07002c;
	public static final int share_failed=0x7f070030;
	public static final int share_to=0x7f070029;
	public static final int share_to_qzone=0x7f07005b;
	public static final int shared_preferences_userShMail=0x7f070105;
	public static final int shared_preferences_userShMail_passportId=0x7f070106;
	public static final int sharing=0x7f070028;
	public static final int shortmessage=0x7f070048;
	public static final int sinaweibo=0x7f07003d;
	public static final int single_shot_mode=0x7f0700f0;
	public static final int smcy_answer=0x7f070138;
	public static final int sohumicroblog=0x7f070049;
	public static final int sohusuishenkan=0x7f07004a;
	public static final int standard=0x7f0700e7;
	public static final int start_fetch_json_data=0x7f070083;
	public static final int stop=0x7f0700eb;
	public static final int storage_is_full=0x7f0700d5;
	public static final int string_auto_login=0x7f070113;
	public static final int string_btn_login=0x7f070114;
	public static final int string_click_register=0x7f07012b;
	/**
	 * Despite its name, this field is an ID like any other: the value 0x7f070063 is a non-zero
	 * resource reference. What a lookup returns depends on the text stored at entry 0x63, not on
	 * this integer.
	 */
	public static final int string_empty=0x7f070063;
	public static final int string_forget_password=0x7f07012c;
	public static final int string_goregister=0x7f070116;
	public static final int string_login=0x7f070129;
	public static final int string_mobile=0x7f070112;
	public static final int string_password=0x7f070111;
	public static final int string_username=0x7f070110;
	public static final int string_visitor_login=0x7f07012a;
	public static final int tab_latest=0x7f0700f6;
	public static final int tab_mine=0x7f0700f7;
	public static final int tab_round=0x7f0700f5;
	public static final int take_picture=0x7f0700ee;
	public static final int tel_name=0x7f07016c;
	public static final int telephone_name=0x7f07016e;
	public static final int tencentweibo=0x7f07003e;
	public static final int text_auto_login=0x7f070078;
	public static final int text_loading=0x7f070064;
	public static final int text_remember_password=0x7f070077;
	public static final int time_name=0x7f07016f;
	public static final int timer_format=0x7f0700da;
	public static final int tips_username=0x7f07010f;
	public static final int title_activity=0x7f0700af;
	/**
	 * Entry 0x186 sits with affairsname (0x187) and detail_title (0x188) near the top of the
	 * range. Nearby names in the file, such as title_activity (0xaf) and title_capture (0xb4), sit
	 * far lower, which again shows that alphabetical neighbours can lie far apart in ID space.
	 */
	public static final int title_banshi=0x7f070186;
	public static final int title_capture=0x7f0700b4;
	public static final int title_event_comment_dialog=0x7f0700b0;
	public static final int title_event_detail=0x7f0700a5;
	public static final int title_event_detail_dialog=0x7f0700b1;
	public static final int title_event_download_error=0x7f0700a8;
	public static final int title_event_list=0x7f0700a4;
	public static final int title_event_read=0x7f0700a9;
	public static final int title_event_unread=0x7f0700aa;
	public static final int title_forward_event_user_list=0x7f0700b2;
	public static final int title_history=0x7f0700b5;
	public static final int title_report_event_user_list=0x7f0700b3;
	public static final int title_settings=0x7f0700a7;
	public static final int title_task_edit=0x7f0700a6;
	public static final int title_task_send_failed=0x7f0700ac;
	public static final int title_task_send_sending=0x7f0700ad;
	public static final int title_task_send_success=0x7f0700ab;
	public static final int token=0x7f070076;
	public static final int tumblr=0x7f070055;
	public static final int twitter=0x7f070044;
	public static final int useridreg=0x7f070006;
	public static final int username=0x7f070075;
	public static final int vkontakte=0x7f070057;
	public static final int website=0x7f070035;
	public static final int wechat=0x7f070040;
	public static final int wechat_client_inavailable=0x7f070037;
	public static final int wechatfavorite=0x7f070042;
	public static final int wechatmoments=0x7f070041;
	public static final int weibo_oauth_regiseter=0x7f070034;
	public static final int weibo_upload_content=0x7f070036;
	public static final int yixin=0x7f070059;
	public static final int yixin_client_inavailable=0x7f07003c;
	public static final int yixinmoments=0x7f07005a;
	public static final int youdao=0x7f07004d;
	/**
	 * The last three fields break the file's alphabetical order, yet their values 0x183, 0x184 and
	 * 0x185 are consecutive. Placement in the source has no effect on a constant's value or on how
	 * a lookup resolves it.
	 */
	public static final int tv_1km=0x7f070183;
	public static final int tv_2km=0x7f070184;
	/**
	 * With this field the class ends. Since every constant is public, static and final, a caller
	 * can only read these values, never reassign them.
	 */
	public static final int tv_5km=0x7f070185;
}
