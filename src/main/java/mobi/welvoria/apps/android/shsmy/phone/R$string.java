/*
 * Gives names to the integer IDs of string resources, so code can ask Android's resource system
 * for a localized text through a named constant instead of a bare number. Every field is a public
 * static final int compile-time constant. Every value shares the high bits 0x7f09 and differs only
 * in the low 16 bits. A caller passes one to an API such as Context.getString(int) or
 * Resources.getString(int), which finds the text in the packaged resource table. The class holds
 * no state and needs no call order, but each value must match that table for a lookup to return
 * the intended text.
 */
package mobi.welvoria.apps.android.shsmy.phone;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one. No
 * code here uses an instance; all access goes through the static fields. '$' is an ordinary Java
 * identifier character, so other code must name this top-level class as R$string, not R.string.
 */
public final class R$string {
        /**
         * Worked layout for these IDs: 0x7f0900af splits into 0x7f in the top byte, 0x09 in the
         * next byte and 0x00af = 175 as the entry index. The following constant is entry 0xae =
         * 174, which shows that declaration order here does not follow numeric order.
         * Resources.getString throws Resources.NotFoundException if the packaged table has no
         * entry for an ID.
         */
        public static final int title_activity = 0x7f0900af;
        public static final int action_settings = 0x7f0900ae;
        public static final int title_task_edit = 0x7f0900a6;
        public static final int title_settings = 0x7f0900a7;
        public static final int title_event_unread = 0x7f0900aa;
        public static final int title_event_read = 0x7f0900a9;
        public static final int title_event_list = 0x7f0900a4;
        public static final int title_event_detail_dialog = 0x7f0900b1;
        public static final int title_event_comment_dialog = 0x7f0900b0;
        public static final int title_forward_event_user_list = 0x7f0900b2;
        public static final int title_report_event_user_list = 0x7f0900b3;
        public static final int title_task_send_success = 0x7f0900ab;
        public static final int title_task_send_failed = 0x7f0900ac;
        public static final int title_task_send_sending = 0x7f0900ad;
        public static final int title_history = 0x7f0900b5;
        public static final int title_capture = 0x7f0900b4;
        public static final int title_event_download_error = 0x7f0900a8;
        /**
         * 0x7f090001 is entry 1, directly after app_name's entry 0. Entries 2 through 6 appear
         * further down as emailhint, emailreg, passwordhint, namereg and useridreg. Neighbouring
         * entries can therefore be spread far apart in this file.
         */
        public static final int hello_world = 0x7f090001;
        public static final int pref_host_setting = 0x7f090065;
        public static final int string_empty = 0x7f090063;
        public static final int text_loading = 0x7f090064;
        public static final int msg_isLast = 0x7f09009a;
        /**
         * 0x7f0900ff is entry 255, and notifition_title below holds 0x7f090100, entry 256. The
         * count moves from 0xff to 0x100 in the low 16 bits and leaves the 0x09 type byte as it
         * is, so every entry index fits below that byte.
         */
        public static final int no_comment = 0x7f0900ff;
        public static final int no_image = 0x7f0900f1;
        /**
         * 0x7f090139 is entry 313. It sits between the qus_ block, which ends at entry 0x137 =
         * 311, and smcy_answer at 0x138 = 312, not next to the other image-related names nearby.
         */
        public static final int image_err = 0x7f090139;
        public static final int tab_round = 0x7f0900f5;
        public static final int tab_latest = 0x7f0900f6;
        public static final int tab_mine = 0x7f0900f7;
        public static final int report_name = 0x7f0900f8;
        public static final int report_date = 0x7f0900f9;
        public static final int report_detail = 0x7f0900fa;
        public static final int report_address = 0x7f0900fb;
        public static final int photo_enough = 0x7f0900fc;
        /**
         * The IDs in this block are not in source order. For example, 0x7f090186 is entry 390, and
         * the entries from 0x165 to 0x18b that follow are scattered over the next lines. Anyone
         * searching for a value should search for the number, not rely on its position.
         */
        public static final int title_banshi = 0x7f090186;
        public static final int institution_name = 0x7f09016d;
        public static final int name_name = 0x7f09016b;
        public static final int tel_name = 0x7f09016c;
        public static final int affair_name = 0x7f09016a;
        public static final int address_name = 0x7f090170;
        public static final int appoint_id_name = 0x7f090169;
        public static final int certificate_title = 0x7f090166;
        public static final int remind_s = 0x7f090167;
        public static final int remind_title = 0x7f090165;
        public static final int remind_hint = 0x7f090168;
        public static final int appoint_id_name1 = 0x7f090176;
        public static final int appoint_mobile_name = 0x7f090177;
        public static final int appoint_institution_name = 0x7f090178;
        public static final int appoint_tel_name = 0x7f090179;
        public static final int appoint_address_name = 0x7f09017a;
        public static final int appoint_status_name = 0x7f09017b;
        public static final int appoint_reason_name = 0x7f09017c;
        public static final int appoint_time_name = 0x7f09017d;
        public static final int appoint_outofdate = 0x7f09017e;
        public static final int appoint_tobehandled = 0x7f09017f;
        public static final int appoint_havehandled = 0x7f090180;
        public static final int infoentry_title = 0x7f090181;
        public static final int office_subtitle = 0x7f090174;
        public static final int appoint_or_handle = 0x7f090173;
        public static final int office_item_address_name = 0x7f090175;
        public static final int intruduction = 0x7f090172;
        public static final int confirm = 0x7f090171;
        public static final int telephone_name = 0x7f09016e;
        public static final int time_name = 0x7f09016f;
        public static final int calendar_title = 0x7f09018b;
        public static final int name = 0x7f090182;
        /**
         * These three hold consecutive entries 0x183, 0x184 and 0x185, that is 387, 388 and 389.
         * Code that loops or indexes over them would depend on that adjacency, so each value must
         * stay equal to what the resource table assigns.
         */
        public static final int tv_1km = 0x7f090183;
        public static final int tv_2km = 0x7f090184;
        public static final int tv_5km = 0x7f090185;
        public static final int detail_title = 0x7f090188;
        public static final int noappoint_hint = 0x7f090189;
        public static final int nosearch_hint = 0x7f09018a;
        public static final int record_your_message = 0x7f0900d0;
        public static final int message_recorded = 0x7f0900d1;
        public static final int review_message = 0x7f0900d2;
        public static final int recording = 0x7f0900d3;
        public static final int recording_stopped = 0x7f0900d4;
        public static final int storage_is_full = 0x7f0900d5;
        public static final int max_length_reached = 0x7f0900d6;
        public static final int insert_sd_card = 0x7f0900d7;
        public static final int min_available = 0x7f0900d8;
        public static final int sec_available = 0x7f0900d9;
        /**
         * Only the ID is stored here; whether the text behind it holds format placeholders is
         * decided by the resource itself. A caller that formats with getString(int, Object...)
         * must pass arguments that fit the text behind this ID.
         */
        public static final int timer_format = 0x7f0900da;
        public static final int audio_db_artist_name = 0x7f0900e0;
        public static final int audio_db_album_name = 0x7f0900e1;
        public static final int audio_db_playlist_name = 0x7f0900e2;
        public static final int error_sdcard_access = 0x7f0900e3;
        public static final int error_app_internal = 0x7f0900e4;
        public static final int error_mediadb_new_record = 0x7f0900e5;
        public static final int take_picture = 0x7f0900ee;
        public static final int lock_to_landscape = 0x7f0900ec;
        public static final int message_error_network = 0x7f0900ea;
        public static final int auto_focus = 0x7f0900ef;
        public static final int single_shot_mode = 0x7f0900f0;
        public static final int record = 0x7f0900e9;
        public static final int stop = 0x7f0900eb;
        /**
         * The hint_text_ IDs run 0xca, 0xcb, 0xcc and 0xce. hint_text_task_location at 0xcd and
         * hint_text_search at 0xcf are declared near the end of the class, so the set covers
         * entries 202 to 207 without a gap.
         */
        public static final int hint_text_task_title = 0x7f0900ca;
        public static final int hint_text_task_comment = 0x7f0900cb;
        public static final int hint_text_event_forward = 0x7f0900cc;
        public static final int hint_text_event_comment = 0x7f0900ce;
        public static final int msg_exit = 0x7f09009b;
        public static final int msg_forward_event_success = 0x7f090092;
        public static final int msg_request_location_failed = 0x7f090093;
        public static final int msg_required_user_password = 0x7f090094;
        public static final int msg_required_task_name = 0x7f090095;
        public static final int msg_required_event_forward_user = 0x7f090096;
        public static final int msg_required_no_result = 0x7f090097;
        public static final int msg_sync_event_user = 0x7f090098;
        public static final int msg_sync_event_no_result = 0x7f090099;
        public static final int btn_forward_event = 0x7f09009d;
        public static final int btn_report_event = 0x7f09009e;
        public static final int btn_leader_confirm_event = 0x7f09009f;
        public static final int btn_leader_event_history = 0x7f0900a0;
        public static final int btn_send_task = 0x7f0900a1;
        /**
         * btn_cancel holds 0xa3 and btn_ok holds 0xa2, in reverse of their declaration order.
         */
        public static final int btn_cancel = 0x7f0900a3;
        /**
         * Several similarly named constants hold different IDs, for example btn_ok (0xa2),
         * button_ok (0xde) and sb_ok (0x18c). Swapping one for another can show different text
         * even though the names look interchangeable.
         */
        public static final int btn_ok = 0x7f0900a2;
        /**
         * btn_logining is entry 0x7d, btn_start_shutter is 0x7e and dailog_logining is 0x7f. These
         * three adjacent entries are declared about sixty lines apart.
         */
        public static final int btn_logining = 0x7f09007d;
        public static final int action_bar_add = 0x7f0900b7;
        public static final int action_bar_search = 0x7f0900b6;
        public static final int action_bar_edit = 0x7f0900b8;
        public static final int action_bar_share = 0x7f0900b9;
        public static final int action_bar_delete = 0x7f0900ba;
        public static final int action_bar_sort = 0x7f0900bb;
        public static final int action_bar_sort_alpha = 0x7f0900bc;
        public static final int action_bar_sort_size = 0x7f0900bd;
        public static final int action_bar_share_with = 0x7f0900be;
        public static final int action_bar_settings = 0x7f0900bf;
        public static final int action_bar_send = 0x7f0900c0;
        public static final int action_bar_preview = 0x7f0900c1;
        public static final int action_bar_forward = 0x7f0900c2;
        public static final int action_bar_report = 0x7f0900c3;
        public static final int action_bar_new_task = 0x7f0900c4;
        public static final int action_bar_event_sync = 0x7f0900c5;
        public static final int action_bar_event_refreash = 0x7f0900c6;
        public static final int action_bar_sms_forward = 0x7f0900c7;
        public static final int action_bar_send_task_again = 0x7f0900c8;
        public static final int action_bar_send_task = 0x7f0900c9;
        /**
         * The two remote_service_ IDs are 0x81 and 0x82. dialog_loading, declared after them,
         * holds 0x80, the lower of the three.
         */
        public static final int remote_service_start = 0x7f090081;
        public static final int remote_service_stopped = 0x7f090082;
        public static final int dialog_loading = 0x7f090080;
        public static final int start_fetch_json_data = 0x7f090083;
        public static final int fetch_json_data_error = 0x7f090084;
        /**
         * The msg_error_ run covers 0x85 to 0x8e, but msg_error_check_username (0x87) is declared
         * after msg_error_connect_but_login (0x89). Reordering these lines changes nothing at
         * runtime because each value is fixed in its own initializer.
         */
        public static final int msg_error_connect = 0x7f090085;
        public static final int msg_error_login = 0x7f090086;
        public static final int msg_error_xmpp_login = 0x7f090088;
        public static final int msg_error_connect_but_login = 0x7f090089;
        public static final int msg_error_check_username = 0x7f090087;
        public static final int msg_error_get_event = 0x7f09008a;
        public static final int msg_error_get_comment = 0x7f09008b;
        public static final int msg_error_update_event_status = 0x7f09008c;
        public static final int msg_error_sync_event_user = 0x7f09008d;
        public static final int msg_error_request_location = 0x7f09008e;
        public static final int msg_send_task_success = 0x7f09008f;
        public static final int msg_send_comment_detail_null = 0x7f090090;
        public static final int msg_send_task_failed = 0x7f090091;
        public static final int pref_notification_setting = 0x7f090061;
        public static final int pref_host_profile = 0x7f090062;
        public static final int pref_host_name = 0x7f090066;
        public static final int pref_host_name_summary = 0x7f090067;
        public static final int pref_host_port = 0x7f090068;
        public static final int pref_host_port_summary = 0x7f090069;
        public static final int pref_host_context = 0x7f09006a;
        public static final int pref_host_context_summary = 0x7f09006b;
        public static final int notification_enabled_title = 0x7f09006c;
        public static final int notification_disabled_title = 0x7f09006d;
        public static final int notification_summary_on = 0x7f09006e;
        public static final int notification_summary_off = 0x7f09006f;
        public static final int notification_sound = 0x7f090070;
        public static final int notification_summary_sound = 0x7f090071;
        public static final int notification_vibrate = 0x7f090072;
        public static final int notification_summary_vibrate = 0x7f090073;
        /**
         * token is entry 0x76 and username is 0x75, again in reverse of declaration order. These
         * are only IDs, and the text stored behind them lives in the resource table.
         */
        public static final int token = 0x7f090076;
        public static final int username = 0x7f090075;
        public static final int text_remember_password = 0x7f090077;
        public static final int text_auto_login = 0x7f090078;
        public static final int options_menu_item = 0x7f090079;
        public static final int options_menu_list = 0x7f09007a;
        public static final int options_menu_logout = 0x7f09007b;
        public static final int options_menu_quit = 0x7f09007c;
        public static final int dailog_logining = 0x7f09007f;
        public static final int btn_start_shutter = 0x7f09007e;
        public static final int app_downloading = 0x7f09005f;
        public static final int download_faield = 0x7f09005e;
        public static final int settings = 0x7f090060;
        public static final int failed_to_start_incentive_page = 0x7f09005d;
        public static final int incentive_title = 0x7f09005c;
        public static final int share_to_qzone = 0x7f09005b;
        public static final int background_login = 0x7f090074;
        /**
         * 0x7f090000 is entry 0, the lowest value possible for this type and package byte. No
         * constant in the class can be smaller.
         */
        public static final int app_name = 0x7f090000;
        /**
         * The constants named after share targets from here to douban span entries 0x3d to 0x59,
         * with the gaps filled by constants declared elsewhere. Each name is an ordinary
         * identifier; only its int value reaches the lookup.
         */
        public static final int instagram = 0x7f090058;
        public static final int yixin = 0x7f090059;
        public static final int flickr = 0x7f090054;
        public static final int tumblr = 0x7f090055;
        public static final int dropbox = 0x7f090056;
        public static final int vkontakte = 0x7f090057;
        public static final int yixinmoments = 0x7f09005a;
        public static final int youdao = 0x7f09004d;
        public static final int linkedin = 0x7f09004f;
        public static final int googleplus = 0x7f090050;
        public static final int foursquare = 0x7f090051;
        public static final int qq = 0x7f090052;
        public static final int pinterest = 0x7f090053;
        public static final int ffc = 0x7f0900e8;
        public static final int sohusuishenkan = 0x7f09004a;
        public static final int sohumicroblog = 0x7f090049;
        public static final int neteasemicroblog = 0x7f09004b;
        public static final int sinaweibo = 0x7f09003d;
        public static final int tencentweibo = 0x7f09003e;
        public static final int qzone = 0x7f09003f;
        public static final int wechat = 0x7f090040;
        public static final int wechatmoments = 0x7f090041;
        public static final int wechatfavorite = 0x7f090042;
        public static final int facebook = 0x7f090043;
        public static final int twitter = 0x7f090044;
        public static final int renren = 0x7f090045;
        public static final int kaixin = 0x7f090046;
        public static final int email = 0x7f090047;
        public static final int shortmessage = 0x7f090048;
        public static final int evernote = 0x7f09004e;
        public static final int douban = 0x7f09004c;
        public static final int weibo_oauth_regiseter = 0x7f090034;
        public static final int website = 0x7f090035;
        public static final int weibo_upload_content = 0x7f090036;
        public static final int share = 0x7f09002a;
        public static final int share_to = 0x7f090029;
        public static final int sharing = 0x7f090028;
        public static final int share_completed = 0x7f09002c;
        public static final int share_canceled = 0x7f09002d;
        public static final int select_one_plat_at_least = 0x7f09002e;
        public static final int multi_share = 0x7f09002b;
        public static final int share_failed = 0x7f090030;
        public static final int pull_to_refresh = 0x7f090031;
        /**
         * The three pull_to_refresh_ labels hold 0x16, 0x15 and 0x14, that is 22, 21 and 20,
         * descending in source order. The from_bottom_ variants below continue upward at 0x17,
         * 0x18 and 0x19.
         */
        public static final int pull_to_refresh_refreshing_label = 0x7f090016;
        public static final int pull_to_refresh_release_label = 0x7f090015;
        public static final int pull_to_refresh_pull_label = 0x7f090014;
        public static final int refresh = 0x7f09000b;
        public static final int release_to_refresh = 0x7f090032;
        public static final int refreshing = 0x7f090033;
        public static final int pull_to_refresh_from_bottom_pull_label = 0x7f090017;
        public static final int pull_to_refresh_from_bottom_release_label = 0x7f090018;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f090019;
        /**
         * The abs__ constants fill the contiguous entries 0x1a to 0x26, from 26 to 38, which is
         * exactly 13 IDs for the 13 constants.
         */
        public static final int abs__action_bar_home_description = 0x7f09001a;
        public static final int abs__action_bar_up_description = 0x7f09001b;
        public static final int abs__action_menu_overflow_description = 0x7f09001c;
        public static final int abs__action_mode_done = 0x7f09001d;
        public static final int abs__activity_chooser_view_see_all = 0x7f09001e;
        public static final int abs__activitychooserview_choose_application = 0x7f09001f;
        public static final int abs__shareactionprovider_share_with = 0x7f090020;
        public static final int abs__shareactionprovider_share_with_application = 0x7f090021;
        public static final int abs__searchview_description_search = 0x7f090022;
        public static final int abs__searchview_description_query = 0x7f090023;
        public static final int abs__searchview_description_clear = 0x7f090024;
        public static final int abs__searchview_description_submit = 0x7f090025;
        public static final int abs__searchview_description_voice = 0x7f090026;
        /**
         * download (0x0d) and download_fail (0x0e) are separate entries from download_faield
         * (0x5e) and app_downloading (0x5f). Each spelling names its own resource, so renaming one
         * to match another would point the caller at a different text.
         */
        public static final int download = 0x7f09000d;
        public static final int processing = 0x7f09000c;
        public static final int cancel = 0x7f090009;
        public static final int ensure = 0x7f090008;
        public static final int confirm_title = 0x7f090007;
        public static final int content_description_icon = 0x7f09000a;
        public static final int download_fail = 0x7f09000e;
        public static final int redo = 0x7f090011;
        public static final int cancel_install_alipay = 0x7f090010;
        public static final int cancel_install_msp = 0x7f09000f;
        public static final int install_msp = 0x7f090012;
        public static final int install_alipay = 0x7f090013;
        /**
         * 0x7f090027 is entry 39, directly after the abs__ block that ends at 38.
         */
        public static final int finish = 0x7f090027;
        public static final int album_name = 0x7f0900e6;
        public static final int button_ok = 0x7f0900de;
        public static final int button_share = 0x7f0900df;
        public static final int discard = 0x7f0900dd;
        public static final int standard = 0x7f0900e7;
        public static final int string_username = 0x7f090110;
        public static final int string_password = 0x7f090111;
        public static final int string_mobile = 0x7f090112;
        public static final int tips_username = 0x7f09010f;
        public static final int app_title = 0x7f09010b;
        public static final int app_desc = 0x7f09010d;
        public static final int app_copyright = 0x7f09010e;
        public static final int app_name_ioc = 0x7f09010c;
        public static final int hint_resetpwd = 0x7f090121;
        public static final int hint_curpassword = 0x7f090122;
        public static final int hint_newpassword = 0x7f090123;
        public static final int hint_retry_password = 0x7f090125;
        public static final int hint_mobile = 0x7f090126;
        public static final int hint_ID = 0x7f090128;
        public static final int hint_verifycode = 0x7f090127;
        public static final int mycollectiondet_hint = 0x7f09015a;
        public static final int string_btn_login = 0x7f090114;
        public static final int string_goregister = 0x7f090116;
        public static final int string_click_register = 0x7f09012b;
        public static final int string_login = 0x7f090129;
        public static final int string_visitor_login = 0x7f09012a;
        public static final int string_forget_password = 0x7f09012c;
        /**
         * The qus_ constants cover entries 0x12d to 0x137, from 301 to 311, which is 11 IDs for
         * the 11 constants. qus_goodans and qus_submitans, declared last, hold the two lowest
         * values.
         */
        public static final int qus_ans = 0x7f09012f;
        public static final int qus_ans_trips = 0x7f090130;
        public static final int qus_ans_hint = 0x7f090131;
        public static final int qus_ans_iknow = 0x7f090132;
        public static final int qus_credits = 0x7f090133;
        public static final int qus_answered = 0x7f090134;
        public static final int qus_answercount = 0x7f090135;
        public static final int qus_mineanswer = 0x7f090136;
        public static final int qus_minequestion = 0x7f090137;
	    public static final int qus_goodans = 0x7f09012d;
        public static final int qus_submitans = 0x7f09012e;

        /**
         * The sb_ constants are unordered in value. The run from sb_tel_name to sb_sex_name
         * descends from 0x159 to 0x14e, 12 entries from 345 down to 334, while the
         * sb_collection_detail_ lines mix values from 0x15b to 0x161.
         */
        public static final int sb_collection_detail_area = 0x7f09015c;
        public static final int sb_collection_detail_date = 0x7f09015e;
        public static final int sb_collection_detail_hint = 0x7f09015b;
        public static final int sb_collection_detail_address = 0x7f09015d;
        public static final int sb_collection_detail_tel = 0x7f090160;
        public static final int sb_collection_detail_time = 0x7f09015f;
        public static final int sb_collection_detail_affair = 0x7f090161;
        public static final int sb_tel_name = 0x7f090159;
        public static final int sb_company_name = 0x7f090158;
        public static final int sb_education_name = 0x7f090157;
        public static final int sb_healthy_name = 0x7f090156;
        public static final int sb_liveaddr_name = 0x7f090155;
        public static final int sb_hujiaddr_name = 0x7f090154;
        public static final int sb_socialsecurity_name = 0x7f090153;
        public static final int sb_marry_name = 0x7f090152;
        public static final int sb_idcard_name = 0x7f090151;
        public static final int sb_huji_name = 0x7f090150;
        public static final int sb_age_name = 0x7f09014f;
        public static final int sb_sex_name = 0x7f09014e;
        public static final int sb_app_name = 0x7f09013a;
        public static final int sb_action_settings = 0x7f09013b;
        public static final int sb_hello_world = 0x7f09013c;
        public static final int sb_main_title = 0x7f09013d;
        public static final int sb_mycollection = 0x7f09013f;
        public static final int sb_del = 0x7f09013e;
        public static final int sb_info_title = 0x7f09014d;
        public static final int sb_search_title = 0x7f090142;
        public static final int sb_search_hint = 0x7f090143;
        public static final int sb_appoint_title = 0x7f090144;
        public static final int sb_warn_appoint_name = 0x7f090146;
        public static final int sb_warn_appoint_content = 0x7f090147;
        public static final int sb_cancel_appointment = 0x7f090145;
        public static final int sb_main_subtitle1 = 0x7f090148;
        public static final int sb_main_subtitle2 = 0x7f090149;
        public static final int sb_main_subtitle4 = 0x7f09014a;
        public static final int sb_main_kangjian = 0x7f09014b;
        public static final int sb_main_shimen2 = 0x7f09014c;
        public static final int sb_back = 0x7f090162;
        public static final int sb_appoint = 0x7f090163;
        public static final int sb_collect = 0x7f090164;
        /**
         * sb_ok holds 0x7f09018c. calendar_title's 0x18b sits directly below it, so the two are
         * adjacent entries even though they are declared far apart.
         */
        public static final int sb_ok = 0x7f09018c;
    /**
     * From here on the indentation changes, but the members are the same kind of static final int.
     * javac copies each such value into every class that reads it, so a changed value reaches
     * compiled callers only once they are rebuilt.
     */
    public static final int hint_text_search=0x7f0900cf;
    public static final int hint_password=0x7f090124;
    public static final int title_event_detail=0x7f0900a5;
    public static final int hint_text_task_location=0x7f0900cd;
    /**
     * The two shared_preferences_ constants hold adjacent entries 0x105 and 0x106, that is 261 and
     * 262, directly after the notifition_ run at 0x100 to 0x104.
     */
    public static final int shared_preferences_userShMail = 0x7f090105;
    public static final int shared_preferences_userShMail_passportId = 0x7f090106;
    public static final int notifition_title = 0x7f090100;
    public static final int notifition_progress_start = 0x7f090101;
    public static final int notifition_in_progress = 0x7f090102;
    public static final int notifition_complete = 0x7f090103;
    public static final int notifition_error = 0x7f090104;
    public static final int hint_auth_code = 0x7f09011d;
    /**
     * The remaining constants are declared in alphabetical order by name, from accept to
     * yixin_client_inavailable, while their values jump across the whole range, from 0x02
     * (emailhint) to 0x187 (affairsname).
     */
    public static final int accept = 0x7f0900dc;
    public static final int accessibility_review_cancel = 0x7f0900f2;
    public static final int accessibility_review_ok = 0x7f0900f3;
    public static final int accessibility_review_retake = 0x7f0900f4;
    public static final int affairsname = 0x7f090187;
    public static final int app_storename = 0x7f090118;
    public static final int audio_db_title_format = 0x7f0900db;
    public static final int description_back = 0x7f090115;
    public static final int description_content = 0x7f090117;
    public static final int emailhint = 0x7f090002;
    public static final int emailreg = 0x7f090003;
    public static final int event_image_view = 0x7f09009c;
    public static final int fragment_text = 0x7f0900fe;
    /**
     * The six *_client_inavailable constants hold entries 0x37 to 0x3c, that is 55 to 60, without
     * a gap, although alphabetical order scatters them across this block.
     */
    public static final int google_plus_client_inavailable = 0x7f090038;
    public static final int hint_answer = 0x7f090120;
    public static final int hint_complete_mobile = 0x7f09011c;
    public static final int hint_idcard = 0x7f09011e;
    public static final int hint_real_idcard = 0x7f09011b;
    public static final int hint_realname = 0x7f09011a;
    public static final int hint_temp_mobile = 0x7f09011f;
    public static final int hint_username = 0x7f090119;
    public static final int instagram_client_inavailable = 0x7f09003b;
    public static final int label_btn_submit = 0x7f0900fd;
    /**
     * The version-update texts form a run: message_version_update 0x108,
     * label_dialog_version_update_title 0x107, label_update_now 0x109 and label_update_later
     * 0x10a. These are entries 263 to 266.
     */
    public static final int label_dialog_version_update_title = 0x7f090107;
    public static final int label_update_later = 0x7f09010a;
    public static final int label_update_now = 0x7f090109;
    public static final int launch_camera_app = 0x7f0900ed;
    public static final int list_friends = 0x7f09002f;
    public static final int message_version_update = 0x7f090108;
    /**
     * namereg (0x05), passwordhint (0x04), emailhint (0x02), emailreg (0x03) and useridreg (0x06)
     * fill entries 2 to 6. confirm_title, ensure and cancel continue the sequence at 7, 8 and 9.
     */
    public static final int namereg = 0x7f090005;
    public static final int passwordhint = 0x7f090004;
    public static final int pinterest_client_inavailable = 0x7f09003a;
    public static final int qq_client_inavailable = 0x7f090039;
    public static final int sb_mycollection_hint = 0x7f090140;
    public static final int sb_mycollection_hint_n = 0x7f090141;
    public static final int smcy_answer = 0x7f090138;
    public static final int string_auto_login = 0x7f090113;
    public static final int useridreg = 0x7f090006;
    public static final int wechat_client_inavailable = 0x7f090037;
    public static final int yixin_client_inavailable = 0x7f09003c;
}
