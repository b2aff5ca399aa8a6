/*
 * Holds integer resource IDs, one per layout, so Android code can refer to a layout by number
 * instead of by name. Each value packs three fields into 32 bits as 0xPPTTEEEE: a package byte
 * 0x7f, a type byte 0x03 shared by every constant here, and a 16-bit entry index. The constants
 * carry no behaviour and share no mutable state; other classes only read them. Entry indices rise
 * from 0 to 303 as the names go down the list, so the 304 constants fill every index with no gap.
 */
package mobi.welvoria.apps.android.ypsmy.phone;

/**
 * Every field is a static final int set from a literal, so each one is a compile-time constant.
 * javac copies the number into any class that reads it, so a class compiled against older values
 * keeps those values until it is recompiled as well. Because they are constant expressions, these
 * names can also serve as case labels in a switch. A value must match the index that the app's
 * resource table holds for that name. If a value is changed by hand, the lookup returns a
 * different layout or throws Resources.NotFoundException.
 */
public final class R$layout {
    /**
     * 0x7f030000 splits into package 0x7f, type 0x03 and entry 0x0000, so this is the first entry
     * of the type. The abs__ names fill entries 0 through 20 (0x00 to 0x14), 21 constants in all.
     */
    public static final int abs__action_bar_home = 0x7f030000;
    public static final int abs__action_bar_tab = 0x7f030001;
    public static final int abs__action_bar_tab_bar_view = 0x7f030002;
    public static final int abs__action_bar_title_item = 0x7f030003;
    public static final int abs__action_menu_item_layout = 0x7f030004;
    public static final int abs__action_menu_layout = 0x7f030005;
    public static final int abs__action_mode_bar = 0x7f030006;
    public static final int abs__action_mode_close_item = 0x7f030007;
    public static final int abs__activity_chooser_view = 0x7f030008;
    public static final int abs__activity_chooser_view_list_item = 0x7f030009;
    public static final int abs__list_menu_item_checkbox = 0x7f03000a;
    public static final int abs__list_menu_item_icon = 0x7f03000b;
    public static final int abs__list_menu_item_radio = 0x7f03000c;
    public static final int abs__popup_menu_item_layout = 0x7f03000d;
    public static final int abs__screen_action_bar = 0x7f03000e;
    public static final int abs__screen_action_bar_overlay = 0x7f03000f;
    public static final int abs__screen_simple = 0x7f030010;
    public static final int abs__screen_simple_overlay_action_mode = 0x7f030011;
    public static final int abs__search_dropdown_item_icons_2line = 0x7f030012;
    public static final int abs__search_view = 0x7f030013;
    public static final int abs__simple_dropdown_hint = 0x7f030014;
    /**
     * Index 0x15 = 21 comes right after the last abs__ entry, 0x14 = 20. The activity_ names take
     * entries 21 through 117 (0x15 to 0x75), which is 97 constants in all.
     */
    public static final int activity_account_list = 0x7f030015;
    public static final int activity_app_introduce = 0x7f030016;
    /**
     * activity_app_introduce (0x16) sorts before activity_applist (0x17) because '_' (0x5F) has a
     * lower character code than 'l' (0x6C). Names here follow that character-code order, and the
     * indices rise with it.
     */
    public static final int activity_applist = 0x7f030017;
    public static final int activity_appquerylist = 0x7f030018;
    public static final int activity_appweb = 0x7f030019;
    public static final int activity_arcgismap = 0x7f03001a;
    public static final int activity_ask_question_and_answer = 0x7f03001b;
    public static final int activity_authorization = 0x7f03001c;
    public static final int activity_barcode = 0x7f03001d;
    public static final int activity_barcodescan = 0x7f03001e;
    public static final int activity_billcompany = 0x7f03001f;
    public static final int activity_billconfirm = 0x7f030020;
    public static final int activity_billdetail_dl = 0x7f030021;
    public static final int activity_billdetail_rq = 0x7f030022;
    public static final int activity_billdetail_sf = 0x7f030023;
    public static final int activity_billgroup = 0x7f030024;
    public static final int activity_billhistory = 0x7f030025;
    public static final int activity_billitem = 0x7f030026;
    public static final int activity_billlist = 0x7f030027;
    public static final int activity_billpay = 0x7f030028;
    public static final int activity_billsubscribe = 0x7f030029;
    /**
     * For the same reason, community_service_... sorts ahead of communitylist, because '_' beats
     * 'l'. That puts the three providerlist and showroute names at 0x2a to 0x2d and communitylist
     * at 0x2e.
     */
    public static final int activity_community_service_providerdetail = 0x7f03002a;
    public static final int activity_community_service_providerlist = 0x7f03002b;
    public static final int activity_community_service_providerlist1 = 0x7f03002c;
    public static final int activity_community_service_showroute = 0x7f03002d;
    public static final int activity_communitylist = 0x7f03002e;
    public static final int activity_communitynoticedetail = 0x7f03002f;
    public static final int activity_communityselect = 0x7f030030;
    public static final int activity_credits = 0x7f030031;
    public static final int activity_detail_question_and_answer = 0x7f030032;
    public static final int activity_dialogactivity = 0x7f030033;
    public static final int activity_find_username = 0x7f030034;
    public static final int activity_find_username_validcode = 0x7f030035;
    public static final int activity_find_vague_username = 0x7f030036;
    public static final int activity_findpwd_bymobile = 0x7f030037;
    public static final int activity_findpwd_byperson = 0x7f030038;
    public static final int activity_findpwd_byperson_result = 0x7f030039;
    public static final int activity_findpwd_byquestion = 0x7f03003a;
    public static final int activity_findpwd_idcard = 0x7f03003b;
    public static final int activity_findpwd_method = 0x7f03003c;
    public static final int activity_forget_pwd = 0x7f03003d;
    public static final int activity_idphoto = 0x7f03003e;
    public static final int activity_leyou_appwebview = 0x7f03003f;
    public static final int activity_localweb = 0x7f030040;
    public static final int activity_locuslogin = 0x7f030041;
    public static final int activity_locusset = 0x7f030042;
    public static final int activity_login = 0x7f030043;
    public static final int activity_lottery = 0x7f030044;
    public static final int activity_main = 0x7f030045;
    public static final int activity_main_question_and_answer = 0x7f030046;
    public static final int activity_new_upgrade_userinfo = 0x7f030047;
    public static final int activity_newlogin = 0x7f030048;
    public static final int activity_notification = 0x7f030049;
    public static final int activity_open_user_mailbox = 0x7f03004a;
    public static final int activity_opendialogactivity = 0x7f03004b;
    public static final int activity_opendialogwebstyleactivity = 0x7f03004c;
    public static final int activity_packet = 0x7f03004d;
    public static final int activity_paylist = 0x7f03004e;
    public static final int activity_paylist_add = 0x7f03004f;
    public static final int activity_personadvise = 0x7f030050;
    public static final int activity_personcenter = 0x7f030051;
    public static final int activity_personinfo = 0x7f030052;
    public static final int activity_personlocusset = 0x7f030053;
    public static final int activity_personmessage = 0x7f030054;
    public static final int activity_personnickname = 0x7f030055;
    public static final int activity_personpass = 0x7f030056;
    public static final int activity_personphoto = 0x7f030057;
    public static final int activity_personsecure = 0x7f030058;
    public static final int activity_personsetting = 0x7f030059;
    public static final int activity_picmap = 0x7f03005a;
    public static final int activity_register = 0x7f03005b;
    public static final int activity_resetpwd = 0x7f03005c;
    public static final int activity_service_description = 0x7f03005d;
    public static final int activity_share = 0x7f03005e;
    public static final int activity_shdynamic = 0x7f03005f;
    public static final int activity_shdynamicdetail = 0x7f030060;
    public static final int activity_spread = 0x7f030061;
    public static final int activity_sublocalweb = 0x7f030062;
    public static final int activity_third_party_call = 0x7f030063;
    public static final int activity_third_party_login = 0x7f030064;
    public static final int activity_typein_applyinfo = 0x7f030065;
    public static final int activity_upgradeuser = 0x7f030066;
    public static final int activity_user_auth_applyinfo = 0x7f030067;
    public static final int activity_user_auth_bycolletiveuser = 0x7f030068;
    public static final int activity_user_auth_byrunningno = 0x7f030069;
    public static final int activity_user_auth_method = 0x7f03006a;
    public static final int activity_user_auth_passed = 0x7f03006b;
    public static final int activity_userbindchangemobile = 0x7f03006c;
    public static final int activity_userbindmobile = 0x7f03006d;
    public static final int activity_userchangemobile = 0x7f03006e;
    public static final int activity_userfilldata = 0x7f03006f;
    public static final int activity_userfillvalidcode = 0x7f030070;
    public static final int activity_userphoto = 0x7f030071;
    public static final int activity_userregister = 0x7f030072;
    public static final int activity_userunbindmobile = 0x7f030073;
    public static final int activity_wechat_mobile_auth = 0x7f030074;
    public static final int activity_welcome = 0x7f030075;
    /**
     * This is the first name after the activity_ run, at entry 0x76 = 118. 'l' sorts after 'c',
     * which puts it ahead of the app_ names that follow.
     */
    public static final int alipay = 0x7f030076;
    public static final int alipay_title = 0x7f030077;
    public static final int app_icon = 0x7f030078;
    public static final int app_img_linelayout = 0x7f030079;
    public static final int app_item = 0x7f03007a;
    public static final int appstore_item = 0x7f03007b;
    public static final int apptype_item = 0x7f03007c;
    public static final int barcodescan = 0x7f03007d;
    public static final int bill_compnay_item = 0x7f03007e;
    public static final int bill_group_header = 0x7f03007f;
    public static final int bill_group_item = 0x7f030080;
    public static final int dialog_alert = 0x7f030081;
    public static final int dialog_community_query_picker = 0x7f030082;
    public static final int dialog_pickphoto = 0x7f030083;
    public static final int flipper_ad_item = 0x7f030084;
    /**
     * The fragment_ names occupy entries 0x85 = 133 through 0x8e = 142, which is 10 constants,
     * directly ahead of the ioc_ group.
     */
    public static final int fragment_action = 0x7f030085;
    public static final int fragment_ans_question_answer = 0x7f030086;
    public static final int fragment_appstore = 0x7f030087;
    public static final int fragment_ask_question_answer = 0x7f030088;
    public static final int fragment_community_in = 0x7f030089;
    public static final int fragment_communitylist = 0x7f03008a;
    public static final int fragment_mine_question_answer = 0x7f03008b;
    public static final int fragment_myportal = 0x7f03008c;
    public static final int fragment_search = 0x7f03008d;
    public static final int fragment_tour = 0x7f03008e;
    /**
     * The ioc_ names occupy entries 0x8f = 143 through 0xca = 202, which is 60 consecutive indices
     * and the largest prefix group after activity_.
     */
    public static final int ioc_activity_bmap = 0x7f03008f;
    public static final int ioc_activity_chose = 0x7f030090;
    public static final int ioc_activity_dialog_report = 0x7f030091;
    public static final int ioc_activity_dialog_report_detail = 0x7f030092;
    public static final int ioc_activity_main = 0x7f030093;
    public static final int ioc_custom_text_view = 0x7f030094;
    public static final int ioc_event_history_item = 0x7f030095;
    public static final int ioc_event_image_view_item = 0x7f030096;
    public static final int ioc_event_list = 0x7f030097;
    public static final int ioc_event_text_view = 0x7f030098;
    public static final int ioc_events_list_item = 0x7f030099;
    /**
     * ioc_fragment1 (0x9a) and ioc_fragment2 (0x9b) come before ioc_fragment_comment_detail (0x9c)
     * because the digits '1' (0x31) and '2' (0x32) sort below '_' (0x5F).
     */
    public static final int ioc_fragment1 = 0x7f03009a;
    public static final int ioc_fragment2 = 0x7f03009b;
    public static final int ioc_fragment_comment_detail = 0x7f03009c;
    public static final int ioc_fragment_comment_listview = 0x7f03009d;
    public static final int ioc_fragment_content_view = 0x7f03009e;
    public static final int ioc_fragment_dialog_report = 0x7f03009f;
    public static final int ioc_fragment_dialog_report_detail = 0x7f0300a0;
    public static final int ioc_fragment_event_comment = 0x7f0300a1;
    public static final int ioc_fragment_event_detail = 0x7f0300a2;
    public static final int ioc_fragment_event_dialog = 0x7f0300a3;
    public static final int ioc_fragment_event_history = 0x7f0300a4;
    public static final int ioc_fragment_event_preview = 0x7f0300a5;
    public static final int ioc_fragment_forward_event = 0x7f0300a6;
    public static final int ioc_fragment_latest = 0x7f0300a7;
    public static final int ioc_fragment_main_dummy = 0x7f0300a8;
    public static final int ioc_fragment_message = 0x7f0300a9;
    public static final int ioc_fragment_message_detail = 0x7f0300aa;
    public static final int ioc_fragment_message_none = 0x7f0300ab;
    public static final int ioc_fragment_mine_message = 0x7f0300ac;
    public static final int ioc_fragment_splash = 0x7f0300ad;
    public static final int ioc_fragment_start = 0x7f0300ae;
    public static final int ioc_fragment_task_edit = 0x7f0300af;
    public static final int ioc_gallery = 0x7f0300b0;
    public static final int ioc_gallery_item = 0x7f0300b1;
    public static final int ioc_image_view = 0x7f0300b2;
    public static final int ioc_item_grid_image = 0x7f0300b3;
    public static final int ioc_loading_progress_dialog_layout = 0x7f0300b4;
    public static final int ioc_login = 0x7f0300b5;
    public static final int ioc_map_1 = 0x7f0300b6;
    public static final int ioc_menu = 0x7f0300b7;
    public static final int ioc_message_1 = 0x7f0300b8;
    public static final int ioc_mine_message = 0x7f0300b9;
    public static final int ioc_paper_main = 0x7f0300ba;
    public static final int ioc_report_detail_grid_view_item = 0x7f0300bb;
    public static final int ioc_report_grid_view_item = 0x7f0300bc;
    public static final int ioc_review_module_control = 0x7f0300bd;
    public static final int ioc_settings_action_provider = 0x7f0300be;
    /**
     * ioc_simple_list_image_item_2 sorts before ioc_simple_list_item_1 because the names first
     * differ at "im" versus "it", and 'm' is lower than 't'. This holds even though the suffix
     * digit is larger.
     */
    public static final int ioc_simple_list_image_item_2 = 0x7f0300bf;
    public static final int ioc_simple_list_item_1 = 0x7f0300c0;
    public static final int ioc_simple_list_item_2 = 0x7f0300c1;
    public static final int ioc_simple_list_item_2_single_choice = 0x7f0300c2;
    public static final int ioc_simple_list_item_3_single_choice = 0x7f0300c3;
    public static final int ioc_simple_list_item_checked = 0x7f0300c4;
    public static final int ioc_simple_list_item_multiple_choice = 0x7f0300c5;
    public static final int ioc_simple_list_item_single_choice = 0x7f0300c6;
    public static final int ioc_sound_recorder_main = 0x7f0300c7;
    public static final int ioc_task_list = 0x7f0300c8;
    public static final int ioc_task_list_item = 0x7f0300c9;
    public static final int ioc_task_preview = 0x7f0300ca;
    /**
     * The item_ names occupy entries 0xcb = 203 through 0xeb = 235, which is 33 constants.
     */
    public static final int item_app_comment = 0x7f0300cb;
    public static final int item_ask_ans_question_answer = 0x7f0300cc;
    public static final int item_billcompany = 0x7f0300cd;
    public static final int item_billhistory = 0x7f0300ce;
    public static final int item_billhistoryitem = 0x7f0300cf;
    public static final int item_billhistorysep = 0x7f0300d0;
    public static final int item_billitem = 0x7f0300d1;
    public static final int item_billlist = 0x7f0300d2;
    public static final int item_billpayitem = 0x7f0300d3;
    public static final int item_billpaymode = 0x7f0300d4;
    public static final int item_category_list = 0x7f0300d5;
    public static final int item_community_agency_block = 0x7f0300d6;
    public static final int item_community_distance = 0x7f0300d7;
    public static final int item_community_notice_info = 0x7f0300d8;
    public static final int item_csprovider_list = 0x7f0300d9;
    public static final int item_detail_question_and_answer = 0x7f0300da;
    public static final int item_dialoglocal = 0x7f0300db;
    public static final int item_dialogremote = 0x7f0300dc;
    public static final int item_dialogremoteitem_subimgtxt = 0x7f0300dd;
    public static final int item_dialogremoteitem_topimgtxt = 0x7f0300de;
    public static final int item_dialogremoteitem_topimgtxt_single = 0x7f0300df;
    public static final int item_dialogremoteitem_toptxt = 0x7f0300e0;
    public static final int item_findpwd_method = 0x7f0300e1;
    public static final int item_menu = 0x7f0300e2;
    public static final int item_menucontent = 0x7f0300e3;
    public static final int item_middletabbar1_task = 0x7f0300e4;
    public static final int item_middletabbar2_task = 0x7f0300e5;
    public static final int item_middletabbar3_task = 0x7f0300e6;
    public static final int item_mine_question_answer = 0x7f0300e7;
    public static final int item_packet_list = 0x7f0300e8;
    public static final int item_pay_item = 0x7f0300e9;
    public static final int item_sectionlist = 0x7f0300ea;
    public static final int item_typelist_askactivity = 0x7f0300eb;
    public static final int list_footer = 0x7f0300ec;
    public static final int list_header = 0x7f0300ed;
    public static final int myportal_item_1_1 = 0x7f0300ee;
    /**
     * myportal_item_1_1_0 (0xef) follows myportal_item_1_1 (0xee) because the shorter name is a
     * prefix of the longer one and sorts first. The same holds for the _1_2 / _1_2_0 pair at 0xf0
     * and 0xf1.
     */
    public static final int myportal_item_1_1_0 = 0x7f0300ef;
    public static final int myportal_item_1_2 = 0x7f0300f0;
    public static final int myportal_item_1_2_0 = 0x7f0300f1;
    public static final int myportal_item_comunnity = 0x7f0300f2;
    public static final int myportal_item_userinfo = 0x7f0300f3;
    public static final int myportal_row = 0x7f0300f4;
    public static final int navigation = 0x7f0300f5;
    public static final int notification = 0x7f0300f6;
    public static final int pay_result = 0x7f0300f7;
    public static final int picmap_item = 0x7f0300f8;
    public static final int pop_example_img = 0x7f0300f9;
    public static final int pop_providerlist_select = 0x7f0300fa;
    public static final int pop_runningno_img = 0x7f0300fb;
    public static final int pull_list_foot = 0x7f0300fc;
    public static final int pull_list_head = 0x7f0300fd;
    public static final int pull_to_refresh_header_horizontal = 0x7f0300fe;
    public static final int pull_to_refresh_header_vertical = 0x7f0300ff;
    /**
     * 0x7f030100 is entry 256, the first index that needs a third hex digit. The entry field is 16
     * bits wide, so indices up to 0xffff fit without changing the type byte 0x03. The sb_ names
     * run from 256 to 0x11a = 282, which is 27 constants.
     */
    public static final int sb_appoint_certificate = 0x7f030100;
    public static final int sb_appoint_remind = 0x7f030101;
    public static final int sb_appointment = 0x7f030102;
    public static final int sb_calendar_main = 0x7f030103;
    public static final int sb_custom_text_view = 0x7f030104;
    public static final int sb_expandable = 0x7f030105;
    public static final int sb_explist_child = 0x7f030106;
    public static final int sb_explist_group = 0x7f030107;
    public static final int sb_grid_item = 0x7f030108;
    public static final int sb_infoentry = 0x7f030109;
    public static final int sb_list_item = 0x7f03010a;
    public static final int sb_list_item_appoint = 0x7f03010b;
    public static final int sb_list_item_collection = 0x7f03010c;
    public static final int sb_list_item_matter = 0x7f03010d;
    public static final int sb_list_item_office = 0x7f03010e;
    public static final int sb_list_item_search = 0x7f03010f;
    public static final int sb_list_item_street_left = 0x7f030110;
    public static final int sb_main = 0x7f030111;
    public static final int sb_map_poi = 0x7f030112;
    public static final int sb_mapcontrol = 0x7f030113;
    public static final int sb_matter_list = 0x7f030114;
    public static final int sb_mycollection = 0x7f030115;
    public static final int sb_mycollection_det = 0x7f030116;
    public static final int sb_search = 0x7f030117;
    public static final int sb_selfinfo = 0x7f030118;
    public static final int sb_street_matter_list = 0x7f030119;
    public static final int sb_workingoffice = 0x7f03011a;
    public static final int service_item = 0x7f03011b;
    public static final int shdynamic_shpublish = 0x7f03011c;
    public static final int shdynamic_todayview = 0x7f03011d;
    /**
     * sherlock_ sorts after shdynamic_ because 'e' follows 'd'. shpublish_item (0x120) then comes
     * after both because 'p' follows 'e'.
     */
    public static final int sherlock_spinner_dropdown_item = 0x7f03011e;
    public static final int sherlock_spinner_item = 0x7f03011f;
    public static final int shpublish_item = 0x7f030120;
    /**
     * The smxs_ names occupy entries 0x121 = 289 through 0x129 = 297, which is 9 constants. They
     * sort after shpublish_item because 'm' follows 'h'.
     */
    public static final int smxs_activity_main = 0x7f030121;
    public static final int smxs_activity_report = 0x7f030122;
    public static final int smxs_activity_reportdetail = 0x7f030123;
    public static final int smxs_fragment_aroundview = 0x7f030124;
    public static final int smxs_fragment_lastedview = 0x7f030125;
    public static final int smxs_fragment_mapview = 0x7f030126;
    public static final int smxs_fragment_myview = 0x7f030127;
    public static final int smxs_item_report_item = 0x7f030128;
    public static final int smxs_item_reportcomment_item = 0x7f030129;
    public static final int star_img_linelayout = 0x7f03012a;
    public static final int titlebar_appwebview = 0x7f03012b;
    public static final int todayview_bigimageitem = 0x7f03012c;
    public static final int todayview_item = 0x7f03012d;
    public static final int view_custom_input_dialog = 0x7f03012e;
    /**
     * This is the last entry, 0x12f = 303. Since 303 + 1 = 304 equals the number of constants
     * listed and the values rise one by one, indices run from 0 with no gap.
     */
    public static final int view_submenu = 0x7f03012f;
}
