/*
 * Maps each of 1,278 names to a fixed positive int, and holds nothing else. There are no methods,
 * no instances to build and no state that changes, so no call order applies. Every field is read
 * directly by name. Each value is a ten-digit literal that begins 213142, so all of them sit in
 * one narrow band just below Integer.MAX_VALUE. A value's place in the listing says little about
 * its size: neighbouring names can lie hundreds apart, while related names are often spread
 * through the file but close in value.
 */
package mobi.welvoria.apps.android.shsmy.phone;

/**
 * Final, so it cannot be subclassed. It declares no constructor, so the compiler supplies a public
 * no-argument one, but an instance has nothing to hold because every member is static. Code
 * reaches the values only as static field reads.
 */
public final class R$id {
    /**
     * Like every field below, this is a static final int set from a literal, so Java treats it as
     * a constant variable. The compiler copies 2131427999 into each class that names it. If this
     * value is edited, the other classes pick up the new number only after they are recompiled
     * themselves.
     */
    public static final int AlipayTitle = 2131427999;
    /**
     * Java names are case-sensitive, so LinearLayout1 (2131427732) and linearLayout1 further down
     * (2131427616) are two separate constants 116 apart. Writing one where the other is meant
     * still compiles, but it yields a different number.
     */
    public static final int LinearLayout1 = 2131427732;
    /**
     * abs__action_bar (2131427438) sits one above abs__action_bar_container (2131427437) and one
     * below abs__action_context_bar (2131427439). In value order the container therefore comes
     * first, even though it is listed second.
     */
    public static final int abs__action_bar = 2131427438;
    public static final int abs__action_bar_container = 2131427437;
    /**
     * abs__action_bar_title (2131427422) and this subtitle (2131427423) are adjacent values; the
     * title has the lower number even though it appears one line later in the listing.
     */
    public static final int abs__action_bar_subtitle = 2131427423;
    public static final int abs__action_bar_title = 2131427422;
    public static final int abs__action_context_bar = 2131427439;
    /**
     * The divider and presenter values (2131427333, 2131427334) follow abs__home (2131427331) and
     * abs__up (2131427332) directly, and the two abs__progress_ constants continue the run at
     * 2131427335 and 2131427336.
     */
    public static final int abs__action_menu_divider = 2131427333;
    public static final int abs__action_menu_presenter = 2131427334;
    public static final int abs__action_mode_bar = 2131427443;
    public static final int abs__action_mode_bar_stub = 2131427442;
    /**
     * abs__action_mode_close_button is 2131427426, between abs__textButton (2131427425) and
     * abs__activity_chooser_view_content (2131427427). These three are neighbours in value but lie
     * far apart in the listing.
     */
    public static final int abs__action_mode_close_button = 2131427426;
    public static final int abs__activity_chooser_view_content = 2131427427;
    public static final int abs__checkbox = 2131427434;
    public static final int abs__content = 2131427440;
    public static final int abs__default_activity_button = 2131427430;
    public static final int abs__expand_activities_button = 2131427428;
    public static final int abs__home = 2131427331;
    public static final int abs__icon = 2131427432;
    public static final int abs__image = 2131427429;
    public static final int abs__imageButton = 2131427424;
    public static final int abs__list_item = 2131427431;
    public static final int abs__progress_circular = 2131427335;
    public static final int abs__progress_horizontal = 2131427336;
    public static final int abs__radio = 2131427435;
    /**
     * The abs__search_ fields run from 2131427445 to 2131427455 in this value order: bar, badge,
     * button, edit_frame, mag_icon, plate, src_text, close_btn, submit_area, go_btn, voice_btn.
     * edit_query sits just below them at 2131427444.
     */
    public static final int abs__search_badge = 2131427446;
    public static final int abs__search_bar = 2131427445;
    public static final int abs__search_button = 2131427447;
    public static final int abs__search_close_btn = 2131427452;
    public static final int abs__search_edit_frame = 2131427448;
    public static final int abs__search_go_btn = 2131427454;
    public static final int abs__search_mag_icon = 2131427449;
    public static final int abs__search_plate = 2131427450;
    public static final int abs__search_src_text = 2131427451;
    public static final int abs__search_voice_btn = 2131427455;
    public static final int abs__shortcut = 2131427436;
    public static final int abs__split_action_bar = 2131427441;
    public static final int abs__submit_area = 2131427453;
    public static final int abs__textButton = 2131427425;
    public static final int abs__title = 2131427433;
    public static final int abs__up = 2131427332;
    /**
     * acceptButton (2131428232) belongs to a run of seven consecutive values. It starts with
     * exitButtons at 2131428230 and discardButton at 2131428231, and continues with uvMeter,
     * recordButton, playButton and stopButton at 2131428233 through 2131428236.
     */
    public static final int acceptButton = 2131428232;
    /**
     * Values near here make up one block from ll_userinfo (2131427804) through account_tv_score
     * (2131427818). For example, account_img_head is 2131427805, account_tv_username 2131427806
     * and txtAccountName 2131427807, one apart each.
     */
    public static final int account_img_head = 2131427805;
    /**
     * account_img_mail (2131428315) and account_img_score (2131428317) each sit one above their
     * containers, account_ll_usermail (2131428314) and account_ll_userscore (2131428316), so the
     * four form two adjacent pairs.
     */
    public static final int account_img_mail = 2131428315;
    public static final int account_img_score = 2131428317;
    public static final int account_ll_usermail = 2131428314;
    public static final int account_ll_userscore = 2131428316;
    public static final int account_tv_area = 2131427813;
    public static final int account_tv_bindstatus = 2131427856;
    public static final int account_tv_locuspass = 2131427854;
    public static final int account_tv_mail = 2131427816;
    public static final int account_tv_score = 2131427818;
    public static final int account_tv_username = 2131427806;
    /**
     * action_add is one member of a gap-free run of 37 values, from subMenu (2131428571) to
     * menu_item_action_task_delete (2131428607). That run also holds camera, record, stop,
     * autofocus, single_shot and landscape at 2131428597 through 2131428602.
     */
    public static final int action_add = 2131428591;
    /**
     * The three answer rows repeat with a stride of three. row_k is 2131428035 + 3k, content_k is
     * row_k + 1 and createtime_k is row_k + 2. For k = 2 this gives 2131428041, 2131428042 and
     * 2131428043, which matches the row2, content_2 and createtime_2 literals.
     */
    public static final int action_answer_content_1 = 2131428039;
    public static final int action_answer_content_2 = 2131428042;
    public static final int action_answer_content_3 = 2131428045;
    public static final int action_answer_createtime_1 = 2131428040;
    public static final int action_answer_createtime_2 = 2131428043;
    public static final int action_answer_createtime_3 = 2131428046;
    public static final int action_answer_row1 = 2131428038;
    public static final int action_answer_row2 = 2131428041;
    public static final int action_answer_row3 = 2131428044;
    /**
     * action_answer_title (2131428036) and action_new_answer (2131428037) sit directly below
     * action_answer_row1 (2131428038), just ahead of the three row blocks.
     */
    public static final int action_answer_title = 2131428036;
    /**
     * action_comment_status_complete (2131427393) falls between action_status_complete
     * (2131427392) and action_status_error (2131427394). A range test over the action_status_
     * values from 2131427389 to 2131427394 would therefore also match this field.
     */
    public static final int action_comment_status_complete = 2131427393;
    public static final int action_delete = 2131428603;
    public static final int action_edit = 2131428592;
    public static final int action_event_forward = 2131428581;
    public static final int action_event_preview = 2131428580;
    public static final int action_event_report = 2131428582;
    public static final int action_forward = 2131428576;
    public static final int action_history = 2131428578;
    public static final int action_new_answer = 2131428037;
    public static final int action_new_task = 2131428588;
    public static final int action_preview = 2131428586;
    public static final int action_quit_item = 2131428575;
    public static final int action_refreash_event = 2131428583;
    public static final int action_report = 2131428577;
    /**
     * The three action_request_ values run report_successed 2131427395, location_successed
     * 2131427396, location_failed 2131427397. They follow action_status_error (2131427394) without
     * a gap and end just below disconnect (2131427398).
     */
    public static final int action_request_location_failed = 2131427397;
    public static final int action_request_location_successed = 2131427396;
    public static final int action_request_report_successed = 2131427395;
    public static final int action_search = 2131428590;
    public static final int action_send = 2131428587;
    public static final int action_share = 2131428593;
    public static final int action_sms_forward = 2131428579;
    /**
     * action_sort (2131428594) is followed by action_sort_size (2131428595) and then
     * action_sort_alpha (2131428596). The listing shows alpha first, but by value size comes
     * first.
     */
    public static final int action_sort = 2131428594;
    public static final int action_sort_alpha = 2131428596;
    public static final int action_sort_size = 2131428595;
    /**
     * By value the action_status_ family runs started 2131427389, connecting 2131427390, writing
     * 2131427391, complete 2131427392. The listing is alphabetical instead and puts complete
     * first.
     */
    public static final int action_status_complete = 2131427392;
    public static final int action_status_connecting = 2131427390;
    public static final int action_status_error = 2131427394;
    public static final int action_status_started = 2131427389;
    public static final int action_status_writing = 2131427391;
    public static final int action_task_send = 2131428589;
    /**
     * activity_edit_comment_detail (2131428133) sits between report_list_view_comment
     * (2131428131), send_comment_linearlayout (2131428132) and send_comment (2131428134).
     */
    public static final int activity_edit_comment_detail = 2131428133;
    public static final int activity_edit_report_detail = 2131428117;
    /**
     * The four activity_pick_ values run photograph 2131428121, pictures 2131428122, video
     * 2131428123, audio 2131428124. The btn_pick_ fields keep the same order at 2131428549 through
     * 2131428552, so btn_pick_X = activity_pick_X_button + 428. For example, 2131428124 + 428 =
     * 2131428552 for audio.
     */
    public static final int activity_pick_audio_button = 2131428124;
    public static final int activity_pick_photograph_button = 2131428121;
    public static final int activity_pick_pictures_button = 2131428122;
    public static final int activity_pick_video_button = 2131428123;
    /**
     * The activity_textview_report_ values are content 2131428126, location 2131428128, type
     * 2131428129, date 2131428130. view_layout occupies 2131428127 between content and location,
     * so this group is not a gap-free run.
     */
    public static final int activity_textview_report_content = 2131428126;
    public static final int activity_textview_report_date = 2131428130;
    public static final int activity_textview_report_location = 2131428128;
    public static final int activity_textview_report_type = 2131428129;
    /**
     * Many *_name / *_content pairs in this file differ by exactly one, with the name below the
     * content. Here address_name is 2131428427 and address_content is 2131428428.
     */
    public static final int address_content = 2131428428;
    public static final int address_name = 2131428427;
    public static final int age_content = 2131428490;
    public static final int age_name = 2131428489;
    /**
     * The app_ block holds consecutive values: app_icon 2131428001, imgAppScroll 2131428002,
     * app_name 2131428003, app_type 2131428004, app_num 2131428005, app_date 2131428006,
     * app_install_status 2131428007. It is followed by ll_btn 2131428008 and app_more 2131428009.
     */
    public static final int app_date = 2131428006;
    public static final int app_icon = 2131428001;
    public static final int app_install_status = 2131428007;
    public static final int app_more = 2131428009;
    public static final int app_name = 2131428003;
    public static final int app_num = 2131428005;
    public static final int app_type = 2131428004;
    public static final int appcontest_cont = 2131428060;
    public static final int apptitle = 2131428079;
    public static final int arcgismap = 2131427519;
    public static final int array = 2131428396;
    /**
     * auto_focus (2131427337) and autofocus further down (2131428600) are distinct constants 1263
     * apart. One sits beside the decode values and the other sits in the 2131428571–2131428607
     * run.
     */
    public static final int auto_focus = 2131427337;
    public static final int autofocus = 2131428600;
    /**
     * back (2131428341) lies between rl_top (2131428340) and rl_selfinfo (2131428342).
     * certificate_img_head (2131428343) and rl_detail (2131428344) follow it.
     */
    public static final int back = 2131428341;
    public static final int backToMainPage = 2131428091;
    public static final int bell = 2131428380;
    public static final int bmapView = 2131428109;
    /**
     * both (2131427399) and disabled (2131427400) come just before manualOnly and the four pull
     * values, which fill 2131427401 through 2131427405 without a gap.
     */
    public static final int both = 2131427399;
    public static final int bottom_line = 2131428459;
    public static final int btnAppAddOrRemove = 2131427493;
    public static final int btnCancelAttention = 2131427895;
    /**
     * The PickPhoto ids run btnOk 2131427847, btnCapture4PickPhoto 2131427848, btnPick4PickPhoto
     * 2131427849, btnChangeUserHeadPic 2131427850, btnCancel4PickPhoto 2131427851. The cancel
     * constant is listed first but holds the highest value of the five.
     */
    public static final int btnCancel4PickPhoto = 2131427851;
    public static final int btnCapture4PickPhoto = 2131427848;
    public static final int btnChangeUserHeadPic = 2131427850;
    public static final int btnConfirm = 2131427786;
    public static final int btnConfrim_submit = 2131427772;
    public static final int btnForgetPassword4NewLogin = 2131427742;
    public static final int btnGalleryOk = 2131428197;
    public static final int btnGoPay = 2131427587;
    public static final int btnLogin4NewLogin = 2131427741;
    public static final int btnLogin4Register = 2131427865;
    public static final int btnMenu01 = 2131427688;
    public static final int btnMenu02 = 2131427689;
    public static final int btnMenu03 = 2131427690;
    /**
     * The btnNext_ values are not a run: findUsername 2131427693, byMobile 2131427697, byPerson
     * 2131427705, byQuestion 2131427710, idCard 2131427712, forgetPwd 2131427719. Other fields
     * fill the gaps between them.
     */
    public static final int btnNext_byMobile = 2131427697;
    public static final int btnNext_byPerson = 2131427705;
    public static final int btnNext_byQuestion = 2131427710;
    public static final int btnNext_findUsername = 2131427693;
    public static final int btnNext_forgetPwd = 2131427719;
    public static final int btnNext_idCard = 2131427712;
    public static final int btnNext_submitApply = 2131427929;
    public static final int btnOk = 2131427847;
    public static final int btnOrderMore = 2131427590;
    public static final int btnPayOK = 2131427593;
    public static final int btnPick4PickPhoto = 2131427849;
    public static final int btnPreOrder = 2131427604;
    public static final int btnRegister4NewLogin = 2131427743;
    public static final int btnRegister4Register = 2131427882;
    public static final int btnReturnLogin = 2131427730;
    public static final int btnReturnLoginOther = 2131427731;
    /**
     * btnRreshen (2131427463) sits between linelayoutNetError (2131427462) and linelayoutInfo
     * (2131427464). The name is spelled as it stands, so any code that refers to it must use this
     * exact spelling.
     */
    public static final int btnRreshen = 2131427463;
    public static final int btnSearch4CommunityList = 2131427632;
    public static final int btnShowList = 2131427608;
    public static final int btnSubmit = 2131427947;
    public static final int btnUpgrade4UpgradeUser = 2131427940;
    public static final int btnVisitorLogin4NewLogin = 2131427773;
    public static final int btn_GoApp = 2131428312;
    public static final int btn_Open = 2131428527;
    public static final int btn_advise_submit = 2131427803;
    public static final int btn_aroudview = 2131428534;
    /**
     * btn_back (2131427456) starts a consecutive stretch: ll_list 2131427457, tv_username
     * 2131427458, ll_login_another_account 2131427459, btn_view_back 2131427460,
     * txtv_activitytitle 2131427461.
     */
    public static final int btn_back = 2131427456;
    public static final int btn_cancel = 2131427530;
    public static final int btn_cancel_buttom = 2131427537;
    public static final int btn_capture = 2131427927;
    /**
     * btn_clear (2131427962) and btn_curclear (2131427965) are separated by ll_curmobile
     * (2131427963) and txtv_curmobile (2131427964).
     */
    public static final int btn_clear = 2131427962;
    /**
     * The card fields come in triples of ll_, txtv_ and btn_clear_ with a stride of three. ll =
     * 2131427966 + 3k, txtv = ll + 1 and btn_clear = ll + 2, for k from 0 to 6 in the order sb,
     * yb, gjj, drive, car, name, id. For carcard, k = 4 gives 2131427978, 2131427979 and
     * 2131427980.
     */
    public static final int btn_clear_carcard = 2131427980;
    public static final int btn_clear_drivecard = 2131427977;
    public static final int btn_clear_gjjcard = 2131427974;
    public static final int btn_clear_idcard = 2131427986;
    public static final int btn_clear_namecard = 2131427983;
    public static final int btn_clear_sbcard = 2131427968;
    public static final int btn_clear_ybcard = 2131427971;
    public static final int btn_complete = 2131427996;
    /**
     * btn_confirm (2131427707), btnConfirm (2131427786) and confirm (2131428368) are three
     * unrelated values. Only the spelling tells them apart.
     */
    public static final int btn_confirm = 2131427707;
    public static final int btn_curclear = 2131427965;
    public static final int btn_done = 2131428215;
    public static final int btn_example = 2131427926;
    public static final int btn_forgetUserName = 2131427718;
    public static final int btn_help = 2131427769;
    public static final int btn_lastedview = 2131428537;
    public static final int btn_main_action = 2131428114;
    public static final int btn_mapreportswitch = 2131428532;
    public static final int btn_myview = 2131428540;
    /**
     * btn_ok (2131427538), btnOk (2131427847) and btnok (2131427603) differ only in case and
     * underscore, yet each holds its own number. Picking the wrong one compiles without warning.
     */
    public static final int btn_ok = 2131427538;
    public static final int btn_other = 2131427945;
    public static final int btn_pick_audio = 2131428552;
    public static final int btn_pick_photograph = 2131428549;
    public static final int btn_pick_pictures = 2131428550;
    public static final int btn_pick_video = 2131428551;
    public static final int btn_refresh = 2131428000;
    public static final int btn_regionback = 2131427650;
    public static final int btn_report = 2131428544;
    public static final int btn_report_now = 2131428125;
    /**
     * btn_resetPwd (2131427885) follows et_newPwd (2131427884) and tv_subtitle_resetpwd
     * (2131427883) without a gap.
     */
    public static final int btn_resetPwd = 2131427885;
    public static final int btn_retake = 2131428216;
    public static final int btn_search = 2131428443;
    public static final int btn_send = 2131428556;
    /**
     * The map view ids form triples of ll_, btn_ and btn_sel_ with a stride of three, from
     * ll_aroudview at 2131428533 to btn_sel_myview at 2131428541. For lastedview the three values
     * are 2131428536, 2131428537 and 2131428538.
     */
    public static final int btn_sel_aroudview = 2131428535;
    public static final int btn_sel_lastedview = 2131428538;
    public static final int btn_sel_myview = 2131428541;
    public static final int btn_sel_shpublish = 2131427905;
    /**
     * The same ll_, btn_, btn_sel_ triple pattern covers todayview (2131427900–2131427902),
     * shpublish (2131427903–2131427905) and tour (2131427906–2131427908).
     */
    public static final int btn_sel_todayview = 2131427902;
    public static final int btn_sel_tour = 2131427908;
    public static final int btn_showallapps = 2131428067;
    public static final int btn_showpassword = 2131427994;
    public static final int btn_showquery = 2131427497;
    public static final int btn_shpublish = 2131427904;
    public static final int btn_time = 2131427696;
    public static final int btn_toFindPwd = 2131427700;
    public static final int btn_toLogin = 2131427699;
    public static final int btn_toPersonService = 2131427701;
    public static final int btn_todayview = 2131427901;
    public static final int btn_tour = 2131427907;
    public static final int btn_typechange = 2131427644;
    public static final int btn_view_back = 2131427460;
    /**
     * btnappoint (2131428392) sits one above btncollect (2131428391), which in turn is one above
     * rl_bottom (2131428390).
     */
    public static final int btnappoint = 2131428392;
    public static final int btnbillchecked = 2131428253;
    public static final int btncancel = 2131427500;
    public static final int btnchangemobile = 2131427959;
    public static final int btncollect = 2131428391;
    /**
     * Three order controls repeat in triples: btnorder, txtorder and img_sel at 2131427502,
     * 2131427503, 2131427504; then btndateorder, txtdateorder and img_sel_date at
     * 2131427505–2131427507; then btneditororder, txteditororder and img_sel_editor at
     * 2131427508–2131427510. Inside the first triple the button is lowest, but in the last two the
     * button comes first and is lowest as well.
     */
    public static final int btndateorder = 2131427505;
    public static final int btndeal = 2131427601;
    public static final int btndetail = 2131427585;
    public static final int btneditororder = 2131427508;
    public static final int btnexpand = 2131428531;
    public static final int btnnext = 2131427552;
    /**
     * The month buttons run premonth 2131427555, nowmonth 2131427556, nextmonth 2131427557. So
     * nextmonth minus premonth is 2, with nowmonth in between.
     */
    public static final int btnnextmonth = 2131427557;
    public static final int btnnowmonth = 2131427556;
    public static final int btnok = 2131427603;
    public static final int btnorder = 2131427502;
    public static final int btnpremonth = 2131427555;
    /**
     * btnquery (2131427501) follows btncancel (2131427500), txtquery (2131427499), ll_query
     * (2131427498) and btn_showquery (2131427497) in a gap-free run.
     */
    public static final int btnquery = 2131427501;
    public static final int btnscan = 2131427588;
    public static final int btnunbindmobile = 2131427961;
    public static final int btnunsubscribe = 2131427553;
    /**
     * button (2131428217) sits directly after btn_retake (2131428216) and directly before image1
     * (2131428218), radio (2131428219) and text1 (2131428220).
     */
    public static final int button = 2131428217;
    public static final int button2 = 2131428111;
    public static final int buttonCancel = 2131428562;
    public static final int buttonCategory4ActivityAsk = 2131427525;
    public static final int buttonCheck = 2131428570;
    public static final int buttonSubmit4ActivityAsk = 2131427529;
    /**
     * button_dialog_cancel_retry (2131428169) is one above button_dialog_retry_event (2131428168),
     * which is one above edit_dialog_comment_event (2131428167).
     */
    public static final int button_dialog_cancel_retry = 2131428169;
    public static final int button_dialog_retry_event = 2131428168;
    public static final int button_login = 2131428188;
    public static final int buttonsend = 2131427684;
    /**
     * The calendar values run layout_calendar 2131428383, calendarCenter 2131428384, calendarLeft
     * 2131428385, calendarRight 2131428386, calendar 2131428387. Center is lower than left.
     */
    public static final int calendar = 2131428387;
    public static final int calendarCenter = 2131428384;
    public static final int calendarLeft = 2131428385;
    public static final int calendarRight = 2131428386;
    public static final int camera = 2131428597;
    public static final int cancel = 2131428434;
    public static final int certificate = 2131428435;
    public static final int certificate_img_head = 2131428343;
    public static final int cb_auto_login = 2131428208;
    public static final int cb_remeber_pwd = 2131428207;
    public static final int ck = 2131427918;
    public static final int collection = 2131428440;
    public static final int company_content = 2131428508;
    public static final int company_name = 2131428507;
    public static final int confirm = 2131428368;
    public static final int confirmpass = 2131427846;
    /**
     * In this trio the failure value sits below the success value: connect 2131427349,
     * connect_failed 2131427350, connect_succeeded 2131427351. The register trio
     * (2131427352–2131427354) and the login trio (2131427356–2131427358) follow the same base,
     * failed, succeeded order.
     */
    public static final int connect = 2131427349;
    public static final int connect_failed = 2131427350;
    public static final int connect_succeeded = 2131427351;
    public static final int container = 2131428135;
    public static final int content = 2131427776;
    public static final int contentView = 2131428157;
    public static final int coverview = 2131427679;
    public static final int coverviewfirstchild = 2131427680;
    public static final int curpass = 2131427844;
    /**
     * decode, decode_failed and decode_succeeded hold 2131427338, 2131427339 and 2131427340. The
     * encode pair follows at 2131427341 (failed) and 2131427342 (succeeded), still with failure
     * before success.
     */
    public static final int decode = 2131427338;
    public static final int decode_failed = 2131427339;
    public static final int decode_succeeded = 2131427340;
    /**
     * delete (2131428437) and action_delete (2131428603) are unrelated values, 166 apart.
     */
    public static final int delete = 2131428437;
    public static final int desc = 2131428289;
    public static final int description = 2131428397;
    /**
     * The detail_event_ ids are title 2131428170, location 2131428171, content 2131428172,
     * image_grid_view 2131428173. event_detail_comment (2131428174) and main_event_grid_view
     * (2131428175) come right after them.
     */
    public static final int detail_event_content = 2131428172;
    public static final int detail_event_image_grid_view = 2131428173;
    public static final int detail_event_location = 2131428171;
    public static final int detail_event_title = 2131428170;
    /**
     * The dialog_ values run title 2131428015, divider 2131428016, message 2131428017,
     * content_view 2131428018, button_group 2131428019. Then come left_button 2131428020,
     * dialog_split_v 2131428021 and right_button 2131428022, so the split value lies between the
     * two buttons.
     */
    public static final int dialog_button_group = 2131428019;
    public static final int dialog_content_view = 2131428018;
    public static final int dialog_divider = 2131428016;
    public static final int dialog_message = 2131428017;
    public static final int dialog_split_v = 2131428021;
    public static final int dialog_title = 2131428015;
    public static final int disableHome = 2131427412;
    public static final int disabled = 2131427400;
    public static final int discardButton = 2131428231;
    public static final int disconnect = 2131427398;
    public static final int distance = 2131428439;
    /**
     * download_failed (2131427380) and download_successed (2131427375) are five apart. The updater
     * pair at 2131427376–2131427377 and the two request_ values at 2131427378–2131427379 lie
     * between them.
     */
    public static final int download_failed = 2131427380;
    public static final int download_successed = 2131427375;
    /**
     * The entry form interleaves rows and fields: entry_rl1 2131428404, ed_name 2131428405;
     * entry_rl2 2131428406, tv_idno 2131428407, ed_idno 2131428408; entry_rl3 2131428409, tv_date
     * 2131428410, ed_date 2131428411; entry_rl4 2131428412, tv_time 2131428413, ed_time
     * 2131428414.
     */
    public static final int ed_date = 2131428411;
    public static final int ed_idno = 2131428408;
    public static final int ed_name = 2131428405;
    public static final int ed_tel = 2131428478;
    public static final int ed_time = 2131428414;
    public static final int editAdviseContent = 2131427802;
    /**
     * The Register inputs alternate between an edit field and an image: editUserName4Register
     * 2131427866, imgClearUserName4Register 2131427867, and so on up to editVerifyCode4Register
     * 2131427878 and imgGetVerifyCode4Register 2131427879. btnRegister4Register closes the block
     * at 2131427882.
     */
    public static final int editID4Register = 2131427874;
    /**
     * The UpgradeUser block runs from imgBtnReturn4UpgradeUser (2131427930) to
     * llyHelpPic4UpgradeUser (2131427941). editID4UpgradeUser is 2131427933 and its clear button
     * is 2131427934.
     */
    public static final int editID4UpgradeUser = 2131427933;
    public static final int editMobile4Register = 2131427876;
    public static final int editNo = 2131427800;
    /**
     * The NewLogin values run editUserName 2131427737, editPassword 2131427738, llayoutAutoLogin
     * 2131427739, imgCheckAutoLogin 2131427740, btnLogin 2131427741, btnForgetPassword 2131427742,
     * btnRegister 2131427743. btnVisitorLogin4NewLogin lies apart at 2131427773.
     */
    public static final int editPassword4NewLogin = 2131427738;
    public static final int editPassword4Register = 2131427868;
    public static final int editRealName4Register = 2131427872;
    public static final int editRealName4UpgradeUser = 2131427931;
    public static final int editRetryPassword4Register = 2131427870;
    public static final int editSerach4CommunityList = 2131427631;
    public static final int editUserName4NewLogin = 2131427737;
    public static final int editUserName4Register = 2131427866;
    public static final int editVerifyCode4Register = 2131427878;
    public static final int edit_dialog_comment_event = 2131428167;
    public static final int edit_event_forward_comment = 2131428177;
    public static final int edit_query = 2131427444;
    public static final int edit_report_detail = 2131428158;
    public static final int edit_task_detail = 2131428189;
    public static final int edit_task_location = 2131428191;
    public static final int editinput = 2131427683;
    public static final int edittext = 2131428444;
    /**
     * The ActivityDetail ids fill 2131427654 to 2131427670. edittextAnsContent4ActivityDetail
     * (2131427668) sits between viewGetEventAnsAnswers4ActivityDetail (2131427667) and
     * textviewTripDetail4ActivityDetail (2131427669).
     */
    public static final int edittextAnsContent4ActivityDetail = 2131427668;
    public static final int edittextCredits4ActivityAsk = 2131427527;
    public static final int edittextQuestionContent4ActivityAsk = 2131427523;
    public static final int edittextQuestionTitle4ActivityAsk = 2131427522;
    /**
     * The AnsFragment search ids (2131428052–2131428058) and the SearchFragment ids
     * (2131428102–2131428108) line up member for member with an offset of 50. For example,
     * edittextSearch4SearchFragment = 2131428052 + 50 = 2131428102.
     */
    public static final int edittextSearch4AnsFragment = 2131428052;
    /**
     * The QueFragment counterparts sit 20 above the AnsFragment ones for five shared members. For
     * example, listViewAllQuestion4QueFragment is 2131428055 + 20 = 2131428075, and
     * viewHoldPosition4QueFragment is 2131428058 + 20 = 2131428078.
     */
    public static final int edittextSearch4QueFragment = 2131428072;
    public static final int edittextSearch4SearchFragment = 2131428102;
    public static final int edtTxtCommunitySearchKey = 2131428087;
    public static final int education_content = 2131428506;
    public static final int education_name = 2131428505;
    public static final int encode_failed = 2131427341;
    public static final int encode_succeeded = 2131427342;
    public static final int entry_appoint_or_handle = 2131428415;
    public static final int entry_back = 2131428399;
    public static final int entry_rl1 = 2131428404;
    public static final int entry_rl2 = 2131428406;
    public static final int entry_rl3 = 2131428409;
    public static final int entry_rl4 = 2131428412;
    public static final int entry_rl_top = 2131428398;
    public static final int entry_search = 2131428400;
    public static final int entry_subtitle = 2131428402;
    public static final int entry_title = 2131428401;
    public static final int entry_tv_subtitle = 2131428403;
    /**
     * et_activePsd (2131427951) follows iv_checkinfo_no (2131427950) and precedes iv_checkinfo_psd
     * (2131427952).
     */
    public static final int et_activePsd = 2131427951;
    public static final int et_active_code = 2131427946;
    public static final int et_affair_content = 2131428466;
    public static final int et_answer = 2131427709;
    public static final int et_auth_code = 2131427716;
    public static final int et_code = 2131427995;
    /**
     * et_idCard (2131427692) and et_idcard (2131427711) differ only by the case of one letter and
     * are 19 apart. et_realName (2131427691) and et_realname (2131427770) likewise name separate
     * numbers.
     */
    public static final int et_idCard = 2131427692;
    public static final int et_idcard = 2131427711;
    public static final int et_mobile = 2131427703;
    public static final int et_mobile_code = 2131427695;
    public static final int et_newPwd = 2131427884;
    public static final int et_password = 2131427922;
    public static final int et_realName = 2131427691;
    public static final int et_realname = 2131427770;
    public static final int et_seq = 2131427949;
    public static final int et_username = 2131427715;
    public static final int event_content_image = 2131428145;
    public static final int event_detail_comment = 2131428174;
    /**
     * The event_history_ ids run time 2131428141, describe 2131428142, remarks 2131428143, ischeck
     * 2131428144, followed by event_content_image 2131428145.
     */
    public static final int event_history_describe = 2131428142;
    public static final int event_history_ischeck = 2131428144;
    public static final int event_history_list_view = 2131428176;
    public static final int event_history_remarks = 2131428143;
    public static final int event_history_time = 2131428141;
    public static final int event_list_view = 2131428147;
    public static final int event_message = 2131427372;
    public static final int event_name = 2131428148;
    public static final int event_state = 2131428149;
    public static final int exitButtons = 2131428230;
    public static final int exp_listview = 2131428393;
    public static final int fill = 2131427418;
    public static final int fl_block_content = 2131428308;
    public static final int fl_inner = 2131428335;
    public static final int fl_myportal_content = 2131428100;
    public static final int flip = 2131427406;
    public static final int fltitle_con = 2131428064;
    public static final int forward_user_list_view = 2131428178;
    public static final int fragmentNav = 2131427754;
    public static final int frameLayoutContainer = 2131427753;
    public static final int frameLayoutContainer4AskQuAnsActivity = 2131427758;
    public static final int frameLayoutSkipContainer = 2131427574;
    public static final int frmQueue = 2131428198;
    /**
     * In the get_ families success sits one below failure, the opposite of the connect, register,
     * login and decode trios. Each pair runs successed then failed: event 2131427359/2131427360,
     * report 2131427361/2131427362, latest_report 2131427363/2131427364, my_report
     * 2131427365/2131427366, user_info 2131427367/2131427368, comment 2131427369/2131427370.
     */
    public static final int get_comment_failed = 2131427370;
    public static final int get_comment_successed = 2131427369;
    public static final int get_event_failed = 2131427360;
    public static final int get_event_successed = 2131427359;
    public static final int get_latest_report_failed = 2131427364;
    public static final int get_latest_report_successed = 2131427363;
    public static final int get_my_report_failed = 2131427366;
    public static final int get_my_report_successed = 2131427365;
    /**
     * get_notification (2131427355) sits between register_succeeded (2131427354) and login
     * (2131427356).
     */
    public static final int get_notification = 2131427355;
    public static final int get_report_failed = 2131427362;
    public static final int get_report_successed = 2131427361;
    public static final int get_user_info_failed = 2131427368;
    public static final int get_user_info_successed = 2131427367;
    /**
     * The community block runs lineLayoutCommunityList 2131428081 through backToMainPage
     * 2131428091. grdvCommunityTopAgency (2131428090) is the second-last value in that run.
     */
    public static final int grdvCommunityTopAgency = 2131428090;
    public static final int gridGallery = 2131428194;
    /**
     * gridview (2131427328), webview (2131427329) and scrollview (2131427330) are consecutive
     * values, and abs__home follows at 2131427331.
     */
    public static final int gridview = 2131427328;
    public static final int grid_view_report_detail_image = 2131428166;
    public static final int grid_view_report_event = 2131428120;
    public static final int grlayout = 2131428394;
    /**
     * The head_ ids run contentLayout 2131428330, progressBar 2131428331, lastUpdatedTextView
     * 2131428332, arrowImageView 2131428333, tipsTextView 2131428334. fl_inner (2131428335) and
     * the four pull_to_refresh_ ids (2131428336–2131428339) follow them.
     */
    public static final int head_arrowImageView = 2131428333;
    public static final int head_contentLayout = 2131428330;
    public static final int head_lastUpdatedTextView = 2131428332;
    public static final int head_progressBar = 2131428331;
    public static final int head_tipsTextView = 2131428334;
    public static final int healthy_content = 2131428504;
    public static final int healthy_name = 2131428503;
    public static final int homeAsUp = 2131427413;
    public static final int horizontalScrollView = 2131427485;
    public static final int hscroll = 2131427648;
    /**
     * The personal-info name/content pairs fill 2131428487 to 2131428508 with name = 2131428487 +
     * 2k and content = name + 1. The order is sex, age, huji, idcard, marry, socialsecurity,
     * hujiaddr, liveaddr, healthy, education, company; huji is k = 2, which gives 2131428491 and
     * 2131428492.
     */
    public static final int huji_content = 2131428492;
    public static final int huji_name = 2131428491;
    public static final int hujiaddr_content = 2131428500;
    public static final int hujiaddr_name = 2131428499;
    /**
     * The FragmentMine ids run gap-free from llyCredits4FragmentMine (2131428092) to
     * listViewMyQA4FragmentMine (2131428099). iamgeCredits4FragmentMine, spelled as it stands,
     * takes 2131428093.
     */
    public static final int iamgeCredits4FragmentMine = 2131428093;
    public static final int ib_login = 2131427923;
    /**
     * ib_permission_first, _second and _third hold 2131427534, 2131427535 and 2131427536.
     * btn_cancel_buttom (2131427537) and btn_ok (2131427538) follow.
     */
    public static final int ib_permission_first = 2131427534;
    public static final int ib_permission_second = 2131427535;
    public static final int ib_permission_third = 2131427536;
    public static final int icon = 2131427774;
    public static final int id_content = 2131428418;
    public static final int id_name = 2131428417;
    public static final int idcard_content = 2131428494;
    public static final int idcard_name = 2131428493;
    public static final int image = 2131428202;
    public static final int image1 = 2131428218;
    /**
     * The AskQuAnsActivity tabs come in triples with a stride of three: lly, image and textview
     * for each tab. llyAskTab is 2131427760, llyAnsTab 2131427763 and llyMineTab 2131427766, and
     * each image and textview adds 1 and 2.
     */
    public static final int imageAns4AskQuAnsActivity = 2131427764;
    public static final int imageMine4AskQuAnsActivity = 2131427767;
    public static final int imageQuestion4AskQuAnsActivity = 2131427761;
    public static final int imagebuttonAsk4AskQuAnsActivity = 2131427757;
    public static final int imageview4itemcategory = 2131428267;
    public static final int imageviewCategory4QueFragment = 2131428071;
    public static final int imageviewEditSearchContentDelete4AnsFragment = 2131428053;
    public static final int imageviewEditSearchContentDelete4SearchFragment = 2131428103;
    /**
     * The ItemDetail fields sit 34 above their ItemAskans counterparts for head, user name and
     * date. imageviewHead4ItemDetail is 2131428246 + 34 = 2131428280.
     */
    public static final int imageviewHead4ItemAskans = 2131428246;
    public static final int imageviewHead4ItemDetail = 2131428280;
    public static final int imageviewQuestionStatus4ActivityDetail = 2131427658;
    public static final int imageviewState4QueFragment = 2131428074;
    public static final int imageview_fragment_audio = 2131428184;
    public static final int imageview_fragment_photo = 2131428185;
    public static final int imageview_fragment_video = 2131428183;
    public static final int imgAction = 2131428321;
    public static final int imgAppPic = 2131427465;
    public static final int imgAppScroll = 2131428002;
    /**
     * imgBtnBack4Register (2131427864) and btnLogin4Register (2131427865) sit just below
     * editUserName4Register (2131427866).
     */
    public static final int imgBtnBack4Register = 2131427864;
    public static final int imgBtnCancel = 2131428088;
    public static final int imgBtnCapture4UpgradeUser = 2131427938;
    public static final int imgBtnClearID4UpgradeUser = 2131427934;
    public static final int imgBtnClearName4UpgradeUser = 2131427932;
    public static final int imgBtnClose4AppWeb = 2131427517;
    public static final int imgBtnPhotoHelp4UpgradeUser = 2131427937;
    public static final int imgBtnReturn4HelpPic = 2131427942;
    public static final int imgBtnReturn4UpgradeUser = 2131427930;
    public static final int imgCJ = 2131427914;
    public static final int imgCheckAutoLogin4NewLogin = 2131427740;
    public static final int imgCheckReadAgreement4Register = 2131427881;
    public static final int imgClearID4Register = 2131427875;
    public static final int imgClearMobile4Register = 2131427877;
    public static final int imgClearPassword4Register = 2131427869;
    public static final int imgClearRealName4Register = 2131427873;
    public static final int imgClearRetryPassword4Register = 2131427871;
    public static final int imgClearUserName4Register = 2131427867;
    public static final int imgCommunity = 2131428319;
    public static final int imgDoIt = 2131427791;
    public static final int imgDoItAgain = 2131427750;
    public static final int imgEarn = 2131427751;
    public static final int imgGetVerifyCode4Register = 2131427879;
    public static final int imgGovernment = 2131428320;
    public static final int imgHB = 2131427916;
    public static final int imgHorse = 2131427745;
    public static final int imgJF = 2131427915;
    public static final int imgKeyboard = 2131427686;
    public static final int imgLottery = 2131427748;
    public static final int imgMenu = 2131427682;
    public static final int imgMenuPic = 2131428293;
    public static final int imgMyPackets = 2131427752;
    public static final int imgNoMedia = 2131428195;
    public static final int imgPayBarcode = 2131427801;
    public static final int imgPhoto4IDPhoto = 2131427721;
    /**
     * The CSProviderList item ids run gap-free: imgPicture 2131428272, txtvName 2131428273,
     * txtvAddress 2131428274, txtvTelephone 2131428275, txtvContact 2131428276, img_more
     * 2131428277, llayoutScore 2131428278, txtvComment 2131428279.
     */
    public static final int imgPicture4ItemCSProviderList = 2131428272;
    public static final int imgPortal = 2131428318;
    public static final int imgProgress = 2131427726;
    public static final int imgQueue = 2131428199;
    public static final int imgQueueMultiSelected = 2131428200;
    public static final int imgScoreType = 2131428560;
    public static final int imgServer = 2131428322;
    public static final int imgSinaFollow = 2131427652;
    public static final int imgSinaShare = 2131427653;
    public static final int imgStatus = 2131428300;
    public static final int imgTextShow = 2131427476;
    public static final int imgThumbnail4UpgradeUser = 2131427939;
    public static final int imgType = 2131428256;
    public static final int imgWin = 2131427651;
    /**
     * The two share image ids (2131427896 and 2131427897) are followed by share_cancel at
     * 2131427898 and txtv_Title at 2131427899.
     */
    public static final int imgWXMMShare = 2131427897;
    public static final int imgWXShare = 2131427896;
    public static final int img_MainTip = 2131427755;
    /**
     * The submit item ids run img_action_submit 2131428026, sub_my_submit 2131428027, sub_per_img
     * 2131428028, sub_content_bar 2131428029, sub_content 2131428030, sub_username 2131428031,
     * sub_createtime 2131428032. They are followed by the three sub_sign_image_ values, ordered
     * pic, voice, video.
     */
    public static final int img_action_submit = 2131428026;
    /**
     * The survey ids are img_action_survey 2131428047, sub_my_survey 2131428048,
     * survey_content_bar 2131428049, survey_content 2131428050, survey_time 2131428051.
     * survey_content_bar is 20 above sub_content_bar.
     */
    public static final int img_action_survey = 2131428047;
    public static final int img_array_right = 2131428468;
    public static final int img_barcode = 2131427540;
    public static final int img_community_agency_pic = 2131428268;
    public static final int img_community_head = 2131428083;
    public static final int img_date = 2131428473;
    public static final int img_locate = 2131428436;
    public static final int img_more = 2131428277;
    public static final int img_newappshow = 2131428323;
    public static final int img_ok = 2131428363;
    public static final int img_scanbill = 2131427595;
    public static final int img_sel = 2131427504;
    public static final int img_sel_date = 2131427507;
    public static final int img_sel_editor = 2131427510;
    public static final int img_user2code = 2131427828;
    public static final int imgback = 2131427673;
    public static final int imgchangeuser = 2131427821;
    public static final int imgclose = 2131427723;
    public static final int imgfail = 2131427746;
    public static final int imglocal = 2131428286;
    public static final int imgmoreRealName = 2131427831;
    public static final int imgv_App = 2131428309;
    /**
     * The imgv_ attachment icons run video 2131428557, audio 2131428558, photo 2131428559. That is
     * the reverse of their listed order, audio, photo, video.
     */
    public static final int imgv_audio = 2131428558;
    public static final int imgv_biilicon = 2131428261;
    public static final int imgv_img = 2131427640;
    public static final int imgv_newapps = 2131428025;
    public static final int imgv_news_cont = 2131428062;
    public static final int imgv_payicon = 2131428262;
    public static final int imgv_photo = 2131428559;
    public static final int imgv_scope = 2131427611;
    public static final int imgv_type = 2131427496;
    public static final int imgv_video = 2131428557;
    public static final int imgv_viewflipper = 2131428063;
    /**
     * infoPlace (2131428327), infoPlaceText (2131428328) and loadingPlace (2131428329) follow
     * list_left (2131428325) and list_right (2131428326).
     */
    public static final int infoPlace = 2131428327;
    public static final int infoPlaceText = 2131428328;
    /**
     * The info_ header ids run rl_top 2131428482, back 2131428483, title 2131428484, rl2
     * 2131428485, rl3 2131428486. They sit directly before sex_name (2131428487).
     */
    public static final int info_back = 2131428483;
    public static final int info_rl2 = 2131428485;
    public static final int info_rl3 = 2131428486;
    public static final int info_rl_top = 2131428482;
    public static final int info_title = 2131428484;
    public static final int inputContent = 2131428569;
    public static final int inputTitle = 2131428568;
    public static final int institution_content = 2131428422;
    public static final int institution_name = 2131428421;
    public static final int invisible = 2131427420;
    public static final int ioc_button1 = 2131428110;
    public static final int item_img = 2131428324;
    public static final int item_type = 2131428524;
    public static final int iv_auth_code = 2131427717;
    public static final int iv_checkinfo_no = 2131427950;
    public static final int iv_checkinfo_psd = 2131427952;
    public static final int iv_delete = 2131427771;
    public static final int iv_icon = 2131428290;
    public static final int iv_img = 2131427531;
    public static final int iv_seePwd = 2131427704;
    public static final int joinedCommunity = 2131427634;
    public static final int landscape = 2131428602;
    public static final int launch_product_query = 2131427343;
    /**
     * layoutAlert (2131427728) follows layoutProgress (2131427725), imgProgress (2131427726) and
     * textProgress (2131427727), and precedes mLocusPassWordView (2131427729).
     */
    public static final int layoutAlert = 2131427728;
    public static final int layoutChoseCompany = 2131427799;
    public static final int layoutChoseType = 2131427797;
    public static final int layoutProgress = 2131427725;
    public static final int layout_calendar = 2131428383;
    public static final int left_button = 2131428020;
    public static final int line = 2131428480;
    public static final int line2 = 2131428481;
    public static final int lineLayoutAppScore = 2131427489;
    public static final int lineLayoutCommunityList = 2131428081;
    public static final int lineLayoutScore = 2131427469;
    public static final int linearAnsAnswers4ActivityDetail = 2131427664;
    /**
     * linearLayout1 here is 2131427616, separate from the capitalized LinearLayout1 (2131427732).
     */
    public static final int linearLayout1 = 2131427616;
    public static final int linearLayoutImgScorllView = 2131427486;
    public static final int linearSubmitAnswer4ActivityDetail = 2131427670;
    public static final int linelayoutAppIntroduce = 2131427474;
    public static final int linelayoutBtnClose = 2131427911;
    public static final int linelayoutComment = 2131427487;
    public static final int linelayoutCommentScore = 2131428242;
    public static final int linelayoutCommunityBackg = 2131428082;
    public static final int linelayoutDetail = 2131427483;
    public static final int linelayoutInfo = 2131427464;
    public static final int linelayoutIntroduce = 2131427473;
    public static final int linelayoutNetError = 2131427462;
    public static final int linelayoutSearch = 2131428089;
    public static final int linelayoutSearchDefault = 2131427620;
    public static final int linelayoutWriteComments = 2131427488;
    public static final int listContainer = 2131428190;
    public static final int listMode = 2131427409;
    public static final int listTool4CommunityList = 2131427639;
    /**
     * listViewAllQuestion4AnsFragment, 4QueFragment and 4SearchFragment hold 2131428055,
     * 2131428075 and 2131428105, which is +20 and then +30 from the first.
     */
    public static final int listViewAllQuestion4AnsFragment = 2131428055;
    public static final int listViewAllQuestion4QueFragment = 2131428075;
    public static final int listViewAllQuestion4SearchFragment = 2131428105;
    public static final int listViewAnswers4ActivityDetail = 2131427663;
    public static final int listViewCategory4AnsFragment = 2131428057;
    public static final int listViewCategory4QueFragment = 2131428077;
    public static final int listViewCategory4SearchFragment = 2131428107;
    public static final int listViewCommentInfo = 2131427492;
    public static final int listViewMyQA4FragmentMine = 2131428099;
    public static final int list_left = 2131428325;
    public static final int list_right = 2131428326;
    public static final int listv_data = 2131428554;
    public static final int listview = 2131427676;
    public static final int liveaddr_content = 2131428502;
    public static final int liveaddr_name = 2131428501;
    public static final int llBottomContainer = 2131428196;
    public static final int llDoItAgain = 2131427749;
    public static final int llMenu = 2131427685;
    public static final int llPacketImage = 2131427790;
    public static final int llPacketList = 2131427788;
    public static final int llParent = 2131427687;
    public static final int llRefresh = 2131427787;
    public static final int llRward = 2131427912;
    public static final int llVisible = 2131427917;
    public static final int ll_Data = 2131428255;
    public static final int ll_GoPay = 2131427586;
    public static final int ll_OrderMore = 2131427589;
    public static final int ll_PayOK = 2131427592;
    public static final int ll_account = 2131427549;
    public static final int ll_appcontest_cont = 2131428059;
    public static final int ll_applyInfo = 2131427924;
    public static final int ll_area = 2131427812;
    public static final int ll_aroudview = 2131428533;
    public static final int ll_aroundquery = 2131427612;
    public static final int ll_attachment = 2131428553;
    public static final int ll_barcode = 2131427561;
    public static final int ll_bindmobile = 2131427855;
    public static final int ll_btn = 2131428008;
    public static final int ll_busline = 2131427625;
    public static final int ll_carcard = 2131427978;
    public static final int ll_changemobile = 2131427958;
    public static final int ll_checkcode = 2131427988;
    public static final int ll_checkupdate = 2131427861;
    public static final int ll_company = 2131427548;
    public static final int ll_compnayType = 2131427594;
    public static final int ll_cont = 2131427645;
    public static final int ll_container = 2131427614;
    public static final int ll_content = 2131427554;
    public static final int ll_curmobile = 2131427963;
    public static final int ll_deal = 2131427600;
    public static final int ll_devicemanage = 2131427857;
    public static final int ll_divider1 = 2131428454;
    public static final int ll_drivecard = 2131427975;
    public static final int ll_drivingroute = 2131427627;
    public static final int ll_emptycache = 2131427863;
    public static final int ll_fans = 2131427820;
    public static final int ll_filldata = 2131427832;
    public static final int ll_footer = 2131428307;
    public static final int ll_gjjcard = 2131427972;
    public static final int ll_goremark = 2131427859;
    public static final int ll_groupname = 2131427598;
    public static final int ll_header = 2131428014;
    public static final int ll_idcard = 2131427984;
    public static final int ll_in_item = 2131428012;
    public static final int ll_lastedview = 2131428536;
    public static final int ll_list = 2131427457;
    public static final int ll_list_con = 2131427511;
    public static final int ll_login_another_account = 2131427459;
    public static final int ll_lstView_Type = 2131427513;
    public static final int ll_lstdistance = 2131427621;
    public static final int ll_mail = 2131427815;
    /**
     * ll_mail_sep (2131427814) sits one below ll_mail (2131427815), and account_tv_mail follows at
     * 2131427816.
     */
    public static final int ll_mail_sep = 2131427814;
    public static final int ll_mappic = 2131427646;
    public static final int ll_mappic_content = 2131427649;
    public static final int ll_message = 2131427810;
    public static final int ll_messageask = 2131427841;
    public static final int ll_messagebill = 2131427837;
    public static final int ll_messageleyou = 2131427839;
    public static final int ll_mobile = 2131427596;
    public static final int ll_mobileinfo = 2131427782;
    public static final int ll_modifylocuspass = 2131427853;
    public static final int ll_modifypass = 2131427852;
    public static final int ll_monthapp_cont = 2131428069;
    public static final int ll_monthapps = 2131428070;
    public static final int ll_myapp_cont = 2131428066;
    public static final int ll_myview = 2131428539;
    public static final int ll_name = 2131427823;
    public static final int ll_namecard = 2131427981;
    public static final int ll_newapps_cont = 2131428061;
    public static final int ll_next = 2131427551;
    public static final int ll_nickname = 2131427825;
    public static final int ll_ok = 2131427602;
    public static final int ll_out_item = 2131428011;
    public static final int ll_password = 2131427992;
    public static final int ll_payhistory = 2131427811;
    public static final int ll_pic_content = 2131428548;
    public static final int ll_portalcontent = 2131428101;
    public static final int ll_query = 2131427498;
    public static final int ll_realname = 2131427829;
    public static final int ll_redbag = 2131427819;
    public static final int ll_regionquery = 2131427609;
    public static final int ll_report = 2131428543;
    public static final int ll_resendcode = 2131427990;
    public static final int ll_sbcard = 2131427966;
    public static final int ll_score = 2131427817;
    public static final int ll_secure = 2131427808;
    public static final int ll_send = 2131428555;
    public static final int ll_setting = 2131427809;
    public static final int ll_showhelp = 2131427858;
    public static final int ll_shpublish = 2131427903;
    public static final int ll_skip = 2131427987;
    public static final int ll_status = 2131427956;
    public static final int ll_todayview = 2131427900;
    public static final int ll_top10apps = 2131428068;
    public static final int ll_tour = 2131427906;
    public static final int ll_type = 2131427494;
    public static final int ll_type_cont = 2131427643;
    public static final int ll_unbindmobile = 2131427960;
    public static final int ll_up = 2131427735;
    public static final int ll_uploadadvise = 2131427860;
    public static final int ll_user2code = 2131427827;
    public static final int ll_userauth = 2131427948;
    public static final int ll_userimage = 2131427822;
    public static final int ll_userinfo = 2131427804;
    public static final int ll_username = 2131427824;
    public static final int ll_userpass = 2131427843;
    public static final int ll_visible = 2131427943;
    public static final int ll_waitingdatacontent = 2131428530;
    public static final int ll_waitingimage = 2131428561;
    public static final int ll_walkingroute = 2131427623;
    public static final int ll_wechatLogin = 2131427744;
    public static final int ll_ybcard = 2131427969;
    public static final int llayoutAutoLogin4NewLogin = 2131427739;
    public static final int llayoutReadAgreement4Register = 2131427880;
    public static final int llayoutScore4ItemCSProviderList = 2131428278;
    public static final int llayoutUploadPhoto4UpgradeUser = 2131427935;
    public static final int llpassbtn = 2131427835;
    public static final int llsendMsg = 2131427681;
    public static final int lly4itemcategory = 2131428265;
    public static final int llyAnsTab4AskQuAnsActivity = 2131427763;
    public static final int llyAskTab4AskQuAnsActivity = 2131427760;
    public static final int llyBackFullScreen4ActivityDetail = 2131427655;
    public static final int llyBottomTab4AskQuAnsActivity = 2131427759;
    public static final int llyCategoryContainer4AnsFragment = 2131428056;
    public static final int llyCategoryContainer4QueFragment = 2131428076;
    public static final int llyCategoryContainer4SearchFragment = 2131428106;
    public static final int llyCredits4FragmentMine = 2131428092;
    public static final int llyHelpPic4UpgradeUser = 2131427941;
    public static final int llyMineTab4AskQuAnsActivity = 2131427766;
    public static final int llyState4QueFragment = 2131428073;
    public static final int llycontent4ActivityAsk = 2131427521;
    /**
     * loading (2131428203) starts a run that continues with progress_dialog_tv 2131428204,
     * title_img 2131428205, password 2131428206, cb_remeber_pwd 2131428207 and cb_auto_login
     * 2131428208.
     */
    public static final int loading = 2131428203;
    public static final int loadingPlace = 2131428329;
    public static final int login = 2131427356;
    public static final int login_failed = 2131427357;
    public static final int login_succeeded = 2131427358;
    public static final int logout_item = 2131428572;
    public static final int lstCommunityNotice = 2131428086;
    public static final int lstPacket = 2131427789;
    public static final int lstView_App = 2131427512;
    /**
     * lstView_Type (2131427514) is one above ll_lstView_Type (2131427513), and lstView_App
     * (2131427512) is one below ll_lstView_Type.
     */
    public static final int lstView_Type = 2131427514;
    public static final int lstvCommunity4CommunityList = 2131427635;
    public static final int lstvProvider4CServiceProviderList = 2131427619;
    public static final int lstvProvider4CServiceProviderList_ptr = 2131427618;
    public static final int lstv_billList = 2131427547;
    public static final int lstv_billPayModeList = 2131427591;
    public static final int lstv_news = 2131428529;
    public static final int lstvdistance = 2131427622;
    public static final int lv_method = 2131427714;
    public static final int mLocusPassWordView = 2131427729;
    public static final int mailbox_et_username = 2131427784;
    /**
     * The mailbox ids run tv_username 2131427779, tv_name 2131427780, tv_idcard 2131427781.
     * ll_mobileinfo (2131427782), tv_mobile (2131427783), et_username (2131427784), tv_tip
     * (2131427785) and btnConfirm (2131427786) follow.
     */
    public static final int mailbox_tv_idcard = 2131427781;
    public static final int mailbox_tv_mobile = 2131427783;
    public static final int mailbox_tv_name = 2131427780;
    public static final int mailbox_tv_username = 2131427779;
    public static final int mainView = 2131427997;
    public static final int main_event_grid_view = 2131428175;
    public static final int main_gridView = 2131428449;
    public static final int main_layout = 2131428112;
    public static final int main_listView = 2131428448;
    public static final int mainbody = 2131427672;
    public static final int manualOnly = 2131427401;
    public static final int map_back = 2131428456;
    public static final int map_rl_top = 2131428455;
    /**
     * The map header ids run map_rl_top 2131428455, map_back 2131428456, map_title 2131428457,
     * followed by matter_back 2131428458 and bottom_line 2131428459.
     */
    public static final int map_title = 2131428457;
    public static final int mapframeLayoutContainer = 2131428542;
    public static final int marry_content = 2131428496;
    public static final int marry_name = 2131428495;
    public static final int matter_back = 2131428458;
    public static final int menu_action_main_list = 2131428584;
    public static final int menu_action_report_title = 2131428585;
    public static final int menu_item_action_map = 2131428604;
    public static final int menu_item_action_setting = 2131428605;
    public static final int menu_item_action_task_add = 2131428606;
    public static final int menu_item_action_task_delete = 2131428607;
    public static final int middleTabbar = 2131427471;
    public static final int mine_report_list_view = 2131428186;
    public static final int mobile_content = 2131428420;
    public static final int mobile_name = 2131428419;
    public static final int mulu = 2131428080;
    public static final int mv_csproviderlist = 2131427615;
    public static final int mv_showroute = 2131427629;
    public static final int newpass = 2131427845;
    public static final int noappoint_hint = 2131428378;
    public static final int normal = 2131427410;
    /**
     * The office_ ids run rl_top 2131428509, back 2131428510, title 2131428511, rl2 2131428512,
     * tv_subtitle 2131428513, ll_choice 2131428514. The distance rows at 2131428515–2131428520
     * come next, and then appoint_or_handle 2131428521, rl_list 2131428522 and listview
     * 2131428523.
     */
    public static final int office_appoint_or_handle = 2131428521;
    public static final int office_back = 2131428510;
    public static final int office_listview = 2131428523;
    public static final int office_ll_choice = 2131428514;
    public static final int office_rl2 = 2131428512;
    public static final int office_rl_list = 2131428522;
    public static final int office_rl_top = 2131428509;
    public static final int office_title = 2131428511;
    public static final int office_tv_subtitle = 2131428513;
    /**
     * pager (2131428211) and pager_title_strip (2131428212) are unrelated to viewPager
     * (2131428113) and view_pager (2131428201). All four are distinct values.
     */
    public static final int pager = 2131428211;
    public static final int pager_title_strip = 2131428212;
    public static final int parentFly4ActivityDetail = 2131427654;
    public static final int password = 2131428206;
    public static final int paylist_content = 2131427793;
    public static final int pb_calling = 2131427921;
    public static final int pbar_content = 2131427515;
    /**
     * These pick_ buttons run audio 2131428159, image 2131428160, video 2131428161. That order
     * differs from the activity_pick_ and btn_pick_ groups, so no shared offset maps between them.
     */
    public static final int pick_audio_button = 2131428159;
    public static final int pick_image_button = 2131428160;
    public static final int pick_location_button = 2131428192;
    public static final int pick_video_button = 2131428161;
    public static final int playButton = 2131428235;
    public static final int popOverlay4CommunityList = 2131427637;
    public static final int popOverlayText4CommunityList = 2131427638;
    /**
     * The pop ids run popleft 2131428136, popinfo 2131428137, textcache 2131428138, popdown
     * 2131428139, popright 2131428140. container (2131428135) sits just below them.
     */
    public static final int popdown = 2131428139;
    public static final int popinfo = 2131428137;
    public static final int popleft = 2131428136;
    public static final int popright = 2131428140;
    /**
     * The preference_ ids run auto_login 2131427385, keep_password 2131427386, username
     * 2131427387, password 2131427388. action_status_started follows at 2131427389.
     */
    public static final int preference_auto_login = 2131427385;
    public static final int preference_keep_password = 2131427386;
    public static final int preference_password = 2131427388;
    public static final int preference_username = 2131427387;
    public static final int prepage = 2131427919;
    public static final int preview_view = 2131427544;
    public static final int progressBody = 2131427677;
    public static final int progressImg = 2131427678;
    public static final int progress_dialog_tv = 2131428204;
    public static final int progress_image_detail_loading = 2131427484;
    public static final int progress_image_loading = 2131427466;
    public static final int pullDownFromTop = 2131427402;
    public static final int pullFromEnd = 2131427403;
    public static final int pullFromStart = 2131427404;
    public static final int pullUpFromBottom = 2131427405;
    public static final int pull_to_refresh_image = 2131428336;
    public static final int pull_to_refresh_progress = 2131428337;
    public static final int pull_to_refresh_sub_text = 2131428339;
    public static final int pull_to_refresh_text = 2131428338;
    /**
     * quit (2131427344), quit_item (2131428573) and action_quit_item (2131428575) are three
     * different numbers.
     */
    public static final int quit = 2131427344;
    public static final int quit_item = 2131428573;
    public static final int r_remind = 2131428362;
    public static final int radio = 2131428219;
    public static final int radiobtn = 2131428438;
    /**
     * Each rdosel id sits one above its message row: ll_messagebill 2131427837 / rdoselBill
     * 2131427838, ll_messageleyou 2131427839 / rdoselLeyou 2131427840, ll_messageask 2131427841 /
     * rdoselAsk 2131427842.
     */
    public static final int rdoselAsk = 2131427842;
    public static final int rdoselBill = 2131427838;
    public static final int rdoselLeyou = 2131427840;
    public static final int reason_content = 2131428432;
    public static final int reason_name = 2131428431;
    public static final int record = 2131428598;
    public static final int recordButton = 2131428234;
    public static final int refresh = 2131427920;
    /**
     * register (2131427352) heads a failed-then-succeeded trio. register_dwonload_client
     * (2131427373) and register_service_client (2131427382) are far from it; the first keeps its
     * spelling as it stands.
     */
    public static final int register = 2131427352;
    public static final int register_dwonload_client = 2131427373;
    public static final int register_failed = 2131427353;
    public static final int register_service_client = 2131427382;
    public static final int register_service_client_successed = 2131427384;
    public static final int register_succeeded = 2131427354;
    public static final int relativeAnsAnswers4ActivityDetail = 2131427666;
    public static final int relayout = 2131427671;
    /**
     * report_entry_image (2131428213) and text_view_report_entry (2131428214) precede btn_done
     * (2131428215) and btn_retake (2131428216).
     */
    public static final int report_entry_image = 2131428213;
    public static final int report_list_view_comment = 2131428131;
    public static final int report_list_view_latest = 2131428179;
    public static final int report_list_view_round = 2131428181;
    public static final int request_download = 2131427379;
    public static final int request_updater_download = 2131427378;
    /**
     * restart_preview (2131427345) and return_scan_result (2131427346) follow quit (2131427344).
     * The search_book_contents_ failed/succeeded pair at 2131427347–2131427348 comes right after
     * them.
     */
    public static final int restart_preview = 2131427345;
    public static final int return_scan_result = 2131427346;
    public static final int right_button = 2131428022;
    /**
     * The rl_ numbers in these names do not follow value order. rl_1 is 2131428460, rl_2
     * 2131428463, rl_6 2131428465, rl_3 2131428470, rl_4 2131428474 and rl_5 2131428476, so rl_6
     * lies below rl_3.
     */
    public static final int rl_1 = 2131428460;
    /**
     * The km rows pair each rl_ with a tv_ one above it: 1km at 2131428515/2131428516, 2km at
     * 2131428517/2131428518, 5km at 2131428519/2131428520.
     */
    public static final int rl_1km = 2131428515;
    public static final int rl_2 = 2131428463;
    public static final int rl_2km = 2131428517;
    public static final int rl_3 = 2131428470;
    public static final int rl_4 = 2131428474;
    public static final int rl_5 = 2131428476;
    public static final int rl_5km = 2131428519;
    public static final int rl_6 = 2131428465;
    public static final int rl_affair_det = 2131428467;
    public static final int rl_bottom = 2131428390;
    public static final int rl_btn = 2131428433;
    public static final int rl_content = 2131428395;
    public static final int rl_date_det = 2131428472;
    public static final int rl_detail = 2131428344;
    /**
     * The handling-status rows repeat with a stride of three: rl_, rl_line and tv_. outofdate is
     * 2131428369/2131428370/2131428371, tobehandled 2131428372/2131428373/2131428374 and
     * havehandled 2131428375/2131428376/2131428377.
     */
    public static final int rl_havehandled = 2131428375;
    public static final int rl_hint = 2131428388;
    public static final int rl_line1 = 2131428370;
    public static final int rl_line2 = 2131428373;
    public static final int rl_line3 = 2131428376;
    public static final int rl_list = 2131428379;
    public static final int rl_main = 2131428446;
    public static final int rl_other = 2131427944;
    public static final int rl_outofdate = 2131428369;
    public static final int rl_search = 2131428441;
    public static final int rl_search2 = 2131428442;
    public static final int rl_selfinfo = 2131428342;
    public static final int rl_support1 = 2131428452;
    public static final int rl_tel_det = 2131428477;
    public static final int rl_tobehandled = 2131428372;
    public static final int rl_top = 2131428340;
    public static final int rlyCategory4ActivityAsk = 2131427524;
    public static final int rlyCredits4ActivityAsk = 2131427526;
    public static final int rotate = 2131427407;
    public static final int scroll_content = 2131427792;
    public static final int scroll_main = 2131428445;
    public static final int scrollview = 2131427330;
    public static final int search_autocomp_rl = 2131428479;
    public static final int search_book_contents_failed = 2131427347;
    public static final int search_book_contents_succeeded = 2131427348;
    public static final int section_label = 2131428180;
    public static final int sectionname = 2131428304;
    public static final int send_comment = 2131428134;
    public static final int send_comment_linearlayout = 2131428132;
    public static final int server_loading_spinner = 2131427516;
    public static final int serviceDescription = 2131427675;
    public static final int serviceImage = 2131427886;
    public static final int service_message = 2131427381;
    public static final int settings_item = 2131428574;
    public static final int sex_content = 2131428488;
    public static final int sex_name = 2131428487;
    public static final int share_cancel = 2131427898;
    /**
     * showCustom (2131427414), showHome (2131427415) and showTitle (2131427416) follow disableHome
     * (2131427412) and homeAsUp (2131427413), and useLogo (2131427417) comes after them.
     */
    public static final int showCustom = 2131427414;
    public static final int showHome = 2131427415;
    public static final int showTitle = 2131427416;
    public static final int shdt_img_num_con = 2131428065;
    public static final int single_shot = 2131428601;
    public static final int socialsecurity_content = 2131428498;
    public static final int socialsecurity_name = 2131428497;
    public static final int sp_address = 2131428464;
    public static final int sp_area = 2131428462;
    public static final int sp_time = 2131428475;
    /**
     * The five star ids are consecutive, so star_k = 2131428562 + k for k from 1 to 5. star3 =
     * 2131428565. buttonCancel holds 2131428562, the value just below star1.
     */
    public static final int star1 = 2131428563;
    public static final int star2 = 2131428564;
    public static final int star3 = 2131428565;
    public static final int star4 = 2131428566;
    public static final int star5 = 2131428567;
    public static final int stateLED = 2131428226;
    /**
     * stateMessage1 (2131428228) is one above stateMessage2 (2131428227), even though its name
     * carries the smaller number. stateLED (2131428226) and stateMessage2Layout (2131428225) sit
     * below both.
     */
    public static final int stateMessage1 = 2131428228;
    public static final int stateMessage2 = 2131428227;
    public static final int stateMessage2Layout = 2131428225;
    public static final int stateProgressBar = 2131428229;
    public static final int status_content = 2131428430;
    public static final int status_name = 2131428429;
    public static final int stop = 2131428599;
    public static final int stopButton = 2131428236;
    public static final int stroke = 2131427419;
    /**
     * subMenu (2131428571) opens the gap-free run that ends at 2131428607. logout_item, quit_item
     * and settings_item take 2131428572 through 2131428574.
     */
    public static final int subMenu = 2131428571;
    public static final int subcontent = 2131428288;
    public static final int sub_content = 2131428030;
    public static final int sub_content_bar = 2131428029;
    public static final int sub_createtime = 2131428032;
    public static final int sub_my_submit = 2131428027;
    public static final int sub_my_survey = 2131428048;
    public static final int sub_per_img = 2131428028;
    public static final int sub_sign_image_pic = 2131428033;
    public static final int sub_sign_image_video = 2131428035;
    public static final int sub_sign_image_voice = 2131428034;
    public static final int sub_username = 2131428031;
    public static final int subtitle = 2131428389;
    public static final int survey_content = 2131428050;
    public static final int survey_content_bar = 2131428049;
    public static final int survey_time = 2131428051;
    public static final int tabMode = 2131427411;
    /**
     * task_list_view (2131428237), taskimage1 (2131428238) and tasktext1–tasktext3
     * (2131428239–2131428241) form one run.
     */
    public static final int task_list_view = 2131428237;
    public static final int taskimage1 = 2131428238;
    public static final int tasktext1 = 2131428239;
    public static final int tasktext2 = 2131428240;
    public static final int tasktext3 = 2131428241;
    public static final int tel_content = 2131428424;
    public static final int tel_name = 2131428423;
    public static final int text = 2131428285;
    /**
     * text1, text2 and text3 are consecutive at 2131428220–2131428222, so textN = 2131428219 + N
     * here.
     */
    public static final int text1 = 2131428220;
    public static final int text2 = 2131428221;
    public static final int text3 = 2131428222;
    public static final int textAnsAnswers4ActivityDetail = 2131427665;
    public static final int textCommunityList = 2131427633;
    public static final int textCompanyName = 2131428301;
    public static final int textDetail = 2131428303;
    public static final int textProgress = 2131427727;
    public static final int textUserNo = 2131428302;
    public static final int text_content = 2131427794;
    public static final int text_view_report_category = 2131428146;
    public static final int text_view_report_entry = 2131428214;
    public static final int textcache = 2131428138;
    public static final int textsname = 2131427674;
    public static final int textv_passbtntip = 2131427836;
    public static final int textviewAns4AskQuAnsActivity = 2131427765;
    public static final int textviewAnsCount4ItemAskans = 2131428250;
    public static final int textviewCategory4ItemMine = 2131428296;
    public static final int textviewContentItemDetail = 2131428283;
    public static final int textviewCountSolved4FragmentMine = 2131428096;
    public static final int textviewCredits4ActivityAsk = 2131427528;
    public static final int textviewCredits4ActivityDetail = 2131427660;
    public static final int textviewCredits4FragmentMine = 2131428094;
    public static final int textviewDate4ItemAskans = 2131428248;
    public static final int textviewDate4ItemDetail = 2131428282;
    public static final int textviewDate4ItemMine = 2131428297;
    public static final int textviewGoodansItemDetail = 2131428284;
    public static final int textviewMine4AskQuAnsActivity = 2131427768;
    public static final int textviewMyAnswer4FragmentMine = 2131428098;
    public static final int textviewMyQuestion4FragmentMine = 2131428097;
    public static final int textviewQCatogery4ItemAskans = 2131428251;
    public static final int textviewQTitle4ItemAskans = 2131428249;
    public static final int textviewQuestion4AskQuAnsActivity = 2131427762;
    public static final int textviewQueOrAnsCount4FragmentMine = 2131428095;
    public static final int textviewQuestionContent4ActivityDetail = 2131427662;
    public static final int textviewQuestionDate4ActivityDetail = 2131427661;
    public static final int textviewQuestionTitle4ActivityDetail = 2131427657;
    public static final int textviewSearch4AnsFragment = 2131428054;
    public static final int textviewSearch4SearchFragment = 2131428104;
    public static final int textviewTitle4ActivityAsk = 2131427520;
    public static final int textviewTitle4ActivityDetail = 2131427656;
    public static final int textviewTitle4AskQuAnsActivity = 2131427756;
    public static final int textviewTitle4ItemMine = 2131428295;
    public static final int textviewTripDetail4ActivityDetail = 2131427669;
    public static final int textviewUserName4ActivityDetail = 2131427659;
    public static final int textviewUserName4ItemAskans = 2131428247;
    public static final int textviewUserName4ItemDetail = 2131428281;
    /**
     * The textview_activity_report_ ids are user_name 2131428115, date 2131428116 and location
     * 2131428118. activity_edit_report_detail takes 2131428117 between date and location.
     */
    public static final int textview_activity_report_date = 2131428116;
    public static final int textview_activity_report_location = 2131428118;
    public static final int textview_activity_report_user_name = 2131428115;
    /**
     * The comment row ids run user 2131428154, date 2131428155, content 2131428156, followed by
     * contentView 2131428157.
     */
    public static final int textview_comment_content = 2131428156;
    public static final int textview_comment_date = 2131428155;
    public static final int textview_comment_user = 2131428154;
    public static final int textview_fragment1_content = 2131428182;
    /**
     * textview_fragment1_type, _date and _location hold 2131428150–2131428152, but
     * textview_fragment1_content lies apart at 2131428182.
     */
    public static final int textview_fragment1_date = 2131428151;
    public static final int textview_fragment1_location = 2131428152;
    public static final int textview_fragment1_type = 2131428150;
    public static final int textview_fragment2 = 2131428153;
    public static final int textview_map_1 = 2131428209;
    public static final int textview_message_1 = 2131428210;
    /**
     * The textview_report_ ids run type 2131428162, date 2131428163, content 2131428164, location
     * 2131428165, each 36 above the matching activity_textview_report_ value where one exists. For
     * example, content is 2131428126 + 38, so that pair does not share the 36 offset; only type
     * and date do.
     */
    public static final int textview_report_content = 2131428164;
    public static final int textview_report_date = 2131428163;
    public static final int textview_report_location = 2131428165;
    public static final int textview_report_type = 2131428162;
    public static final int textviewtext4itemcategory = 2131428266;
    /**
     * time (2131427777) sits in the run icon 2131427774, title 2131427775, content 2131427776,
     * time 2131427777, tv_subinfo 2131427778.
     */
    public static final int time = 2131427777;
    public static final int time_content = 2131428426;
    public static final int time_name = 2131428425;
    public static final int timerView = 2131428224;
    public static final int timerViewLayout = 2131428223;
    public static final int title = 2131427775;
    public static final int title_img = 2131428205;
    public static final int topcontent = 2131428287;
    public static final int tvReset = 2131427734;
    public static final int tvSave = 2131427733;
    public static final int tv_1km = 2131428516;
    public static final int tv_2km = 2131428518;
    public static final int tv_5km = 2131428520;
    /**
     * The tv_ name/content pairs from 2131428345 to 2131428360 each differ by one, with the name
     * below. tv_address_content (2131428360) ends that run.
     */
    public static final int tv_address_content = 2131428360;
    public static final int tv_address_name = 2131428359;
    public static final int tv_affair = 2131428469;
    public static final int tv_affair_content = 2131428346;
    public static final int tv_affair_name = 2131428345;
    public static final int tv_area_name = 2131428461;
    public static final int tv_date = 2131428410;
    public static final int tv_date_name = 2131428471;
    public static final int tv_descInfo = 2131427706;
    public static final int tv_havehandled = 2131428377;
    public static final int tv_hint = 2131428365;
    public static final int tv_hot_affair = 2131428416;
    public static final int tv_idCard = 2131427954;
    public static final int tv_id_content = 2131428348;
    public static final int tv_id_name = 2131428347;
    public static final int tv_idno = 2131428407;
    public static final int tv_institution_content = 2131428354;
    public static final int tv_institution_name = 2131428353;
    public static final int tv_intruduction = 2131428361;
    public static final int tv_introduce = 2131427928;
    public static final int tv_kangjian = 2131428453;
    public static final int tv_matter_content = 2131428367;
    public static final int tv_matter_name = 2131428366;
    public static final int tv_method_content = 2131428292;
    public static final int tv_method_title = 2131428291;
    public static final int tv_name = 2131427532;
    public static final int tv_name_content = 2131428350;
    public static final int tv_name_name = 2131428349;
    public static final int tv_outofdate = 2131428371;
    public static final int tv_question = 2131427708;
    public static final int tv_realName = 2131427953;
    public static final int tv_remind = 2131428364;
    public static final int tv_subinfo = 2131427778;
    public static final int tv_subtitle = 2131427702;
    public static final int tv_subtitle_applyinfo = 2131427925;
    public static final int tv_subtitle_bymobile = 2131427694;
    public static final int tv_subtitle_resetpwd = 2131427883;
    public static final int tv_tel_content = 2131428352;
    public static final int tv_tel_name = 2131428351;
    public static final int tv_telephone_content = 2131428356;
    public static final int tv_telephone_name = 2131428355;
    public static final int tv_text = 2131427533;
    public static final int tv_time = 2131428413;
    public static final int tv_time_content = 2131428358;
    public static final int tv_time_name = 2131428357;
    public static final int tv_tip = 2131427785;
    public static final int tv_title = 2131427713;
    public static final int tv_title1 = 2131428447;
    public static final int tv_title4 = 2131428450;
    public static final int tv_tobehandled = 2131428374;
    public static final int tv_username = 2131427458;
    public static final int tv_vagueUsername = 2131427698;
    public static final int tv_warn_content = 2131428382;
    public static final int tv_warn_name = 2131428381;
    public static final int txtAccountName = 2131427807;
    public static final int txtAccountRealName = 2131427830;
    public static final int txtAppFitSystem = 2131427482;
    /**
     * The service block runs serviceImage 2131427886, txtServiceName 2131427887, txtServiceId
     * 2131427888, txtServiceDescription 2131427889, txtServiceURL 2131427890, txtAppId 2131427891,
     * txtSecrityId 2131427892, txtchannal 2131427893, txttype 2131427894.
     */
    public static final int txtAppId = 2131427891;
    public static final int txtAppIntroduce = 2131427475;
    /**
     * txtAppName (2131427467) and txtAppOrg (2131427468) come early, while txtAppOrgName through
     * txtAppFitSystem fill 2131427477–2131427482.
     */
    public static final int txtAppName = 2131427467;
    public static final int txtAppOrg = 2131427468;
    public static final int txtAppOrgName = 2131427477;
    public static final int txtAppSize = 2131427481;
    public static final int txtAppType = 2131427478;
    public static final int txtAppUpdateTime = 2131427479;
    public static final int txtAppVersion = 2131427480;
    /**
     * txtCommentsCount (2131427491) is one below listViewCommentInfo (2131427492) and one above
     * txtCommentsVersion (2131427490).
     */
    public static final int txtCommentsCount = 2131427491;
    public static final int txtCommentsDetail = 2131428245;
    public static final int txtCommentsName = 2131428243;
    public static final int txtCommentsNum = 2131427470;
    public static final int txtCommentsTime = 2131428244;
    public static final int txtCommentsVersion = 2131427490;
    public static final int txtCompany = 2131427798;
    public static final int txtCredits = 2131427913;
    public static final int txtDate = 2131428299;
    public static final int txtMenuTxt = 2131428294;
    public static final int txtNickName = 2131427826;
    public static final int txtPacket = 2131428298;
    public static final int txtResult = 2131427546;
    public static final int txtSecrityId = 2131427892;
    public static final int txtServiceDescription = 2131427889;
    public static final int txtServiceId = 2131427888;
    public static final int txtServiceName = 2131427887;
    public static final int txtServiceURL = 2131427890;
    public static final int txtShowTip = 2131427747;
    public static final int txtTitle = 2131427795;
    public static final int txtType = 2131427796;
    public static final int txtchannal = 2131427893;
    public static final int txtdateorder = 2131427506;
    public static final int txteditororder = 2131427509;
    public static final int txtorder = 2131427503;
    public static final int txtquery = 2131427499;
    public static final int txttype = 2131427894;
    public static final int txtvAddress4ItemCSProviderList = 2131428274;
    public static final int txtvComment4ItemCSProviderList = 2131428279;
    public static final int txtvContact4ItemCSProviderList = 2131428276;
    public static final int txtvListTitle4CommunityList = 2131427636;
    public static final int txtvName4ItemCSProviderList = 2131428273;
    /**
     * txtvSortByLetter (2131428023) is one below txtvSortByCounty (2131428024). They are listed in
     * the opposite order.
     */
    public static final int txtvSortByCounty = 2131428024;
    public static final int txtvSortByLetter = 2131428023;
    public static final int txtvTelephone4ItemCSProviderList = 2131428275;
    /**
     * The CServiceProvider ids run Detail title 2131427605, webvDetails4CServiceProviderDetail
     * 2131427606, List title 2131427607, btnShowList 2131427608.
     */
    public static final int txtvTitle4CServiceProviderDetail = 2131427605;
    public static final int txtvTitle4CServiceProviderList = 2131427607;
    public static final int txtvTitle4CommunityList = 2131427630;
    public static final int txtvTitle4IDPhoto = 2131427720;
    public static final int txtvUploadPhoto4UpgradeUser = 2131427936;
    public static final int txtvVersion = 2131427862;
    public static final int txtv_AppName = 2131428525;
    public static final int txtv_AppTitle = 2131428313;
    public static final int txtv_Desc = 2131428528;
    public static final int txtv_Detail = 2131428311;
    public static final int txtv_Name = 2131428252;
    public static final int txtv_OpenNum = 2131428526;
    public static final int txtv_SubTitle = 2131428310;
    public static final int txtv_Title = 2131427899;
    public static final int txtv_account = 2131427550;
    public static final int txtv_activitytitle = 2131427461;
    public static final int txtv_address = 2131427558;
    public static final int txtv_aroundquery = 2131427613;
    public static final int txtv_barcode = 2131427541;
    /**
     * The bill list item ids run ll_Data 2131428255, imgType 2131428256, txtv_type 2131428257,
     * billTime 2131428258, billNum 2131428259, billStatus 2131428260. Two icons at
     * 2131428261–2131428262 and the type name/desc pair at 2131428263–2131428264 follow.
     */
    public static final int txtv_billNum = 2131428259;
    public static final int txtv_billStatus = 2131428260;
    public static final int txtv_billTime = 2131428258;
    public static final int txtv_billTypeDesc = 2131428264;
    public static final int txtv_billTypeName = 2131428263;
    public static final int txtv_billdeadline = 2131427559;
    /**
     * txtv_billnum (2131427543) and txtv_billNum (2131428259) differ only in case and are 716
     * apart.
     */
    public static final int txtv_billnum = 2131427543;
    public static final int txtv_billstatus = 2131427560;
    public static final int txtv_busline = 2131427626;
    public static final int txtv_carcard = 2131427979;
    public static final int txtv_checkcode = 2131427989;
    public static final int txtv_community_agency_name = 2131428269;
    public static final int txtv_community_distance = 2131428270;
    public static final int txtv_community_name = 2131428084;
    public static final int txtv_community_notice_content = 2131428271;
    public static final int txtv_community_tel = 2131428085;
    public static final int txtv_company = 2131427539;
    public static final int txtv_curmobile = 2131427964;
    public static final int txtv_date = 2131428545;
    public static final int txtv_detail = 2131427641;
    /**
     * The di_ fields mirror the gao_ fields with an offset of 5: fei, monthnum, premonthnum, num,
     * price. txtv_gao_fei is 2131427562, so txtv_di_fei = 2131427562 + 5 = 2131427567.
     */
    public static final int txtv_di_fei = 2131427567;
    public static final int txtv_di_monthnum = 2131427568;
    public static final int txtv_di_num = 2131427570;
    public static final int txtv_di_premonthnum = 2131427569;
    public static final int txtv_di_price = 2131427571;
    public static final int txtv_drivecard = 2131427976;
    public static final int txtv_drivingroute = 2131427628;
    public static final int txtv_filldata_status = 2131427833;
    public static final int txtv_from = 2131427642;
    public static final int txtv_gao_fei = 2131427562;
    public static final int txtv_gao_monthnum = 2131427563;
    public static final int txtv_gao_num = 2131427565;
    public static final int txtv_gao_premonthnum = 2131427564;
    public static final int txtv_gao_price = 2131427566;
    public static final int txtv_gjjcard = 2131427973;
    public static final int txtv_groupname = 2131427599;
    public static final int txtv_idcard = 2131427985;
    /**
     * The out fields mirror the in fields with an offset of 3: account, num, price. txtv_outprice
     * = 2131427581 + 3 = 2131427584.
     */
    public static final int txtv_inaccount = 2131427579;
    public static final int txtv_innum = 2131427580;
    public static final int txtv_inprice = 2131427581;
    public static final int txtv_item = 2131428013;
    public static final int txtv_location = 2131428547;
    public static final int txtv_mobile = 2131427597;
    public static final int txtv_month = 2131427542;
    public static final int txtv_monthnum = 2131427575;
    public static final int txtv_namecard = 2131427982;
    public static final int txtv_nextCopy = 2131427572;
    public static final int txtv_num = 2131427577;
    public static final int txtv_outaccount = 2131427582;
    public static final int txtv_outnum = 2131427583;
    public static final int txtv_outprice = 2131427584;
    public static final int txtv_password = 2131427993;
    public static final int txtv_premonthnum = 2131427576;
    public static final int txtv_price = 2131427578;
    public static final int txtv_regionquery = 2131427610;
    public static final int txtv_remark = 2131427573;
    public static final int txtv_resendcode = 2131427991;
    public static final int txtv_sbcard = 2131427967;
    public static final int txtv_send = 2131428546;
    public static final int txtv_status = 2131427957;
    public static final int txtv_subtitle = 2131427909;
    public static final int txtv_sum = 2131428254;
    public static final int txtv_time = 2131427910;
    public static final int txtv_title = 2131427495;
    public static final int txtv_type = 2131428257;
    public static final int txtv_username = 2131427955;
    public static final int txtv_walkingroute = 2131427624;
    public static final int txtv_ybcard = 2131427970;
    public static final int txtvpasstip = 2131427834;
    public static final int type_name = 2131428010;
    /**
     * unregister_download_client (2131427374) is one above register_dwonload_client (2131427373).
     * unregister_event_client (2131427371) sits two below it, with event_message at 2131427372 in
     * between.
     */
    public static final int unregister_download_client = 2131427374;
    public static final int unregister_event_client = 2131427371;
    public static final int unregister_service_client = 2131427383;
    /**
     * updater_download_failed (2131427377) is one above updater_download_successed (2131427376).
     * Here success again sits below failure.
     */
    public static final int updater_download_failed = 2131427377;
    public static final int updater_download_successed = 2131427376;
    public static final int useLogo = 2131427417;
    /**
     * userName (2131428187) starts a stretch with button_login 2131428188, edit_task_detail
     * 2131428189, listContainer 2131428190, edit_task_location 2131428191 and pick_location_button
     * 2131428192.
     */
    public static final int userName = 2131428187;
    public static final int user_pic = 2131427736;
    public static final int uvMeter = 2131428233;
    public static final int value = 2131428305;
    public static final int value2 = 2131428306;
    public static final int vf_view = 2131427617;
    public static final int viewGetEventAnsAnswers4ActivityDetail = 2131427667;
    /**
     * The three viewHoldPosition fields hold 2131428058, 2131428078 and 2131428108, each the last
     * member of its fragment's block.
     */
    public static final int viewHoldPosition4AnsFragment = 2131428058;
    public static final int viewHoldPosition4QueFragment = 2131428078;
    public static final int viewHoldPosition4SearchFragment = 2131428108;
    public static final int viewLine = 2131427472;
    /**
     * viewPager (2131428113) and view_pager (2131428201) are separate constants 88 apart.
     */
    public static final int viewPager = 2131428113;
    public static final int viewSwitcher = 2131428119;
    public static final int view_layout = 2131428127;
    public static final int view_pager = 2131428201;
    public static final int viewfinder_view = 2131427545;
    public static final int visible = 2131427421;
    public static final int vscroll = 2131427647;
    /**
     * Six web view names hold six different values: webView 2131427998, webViewMain 2131427724,
     * webView_App 2131427722, webview 2131427329, webvContent4AppWeb 2131427518,
     * webvDetails4CServiceProviderDetail 2131427606.
     */
    public static final int webView = 2131427998;
    public static final int webViewMain = 2131427724;
    public static final int webView_App = 2131427722;
    public static final int webview = 2131427329;
    public static final int webvContent4AppWeb = 2131427518;
    public static final int webvDetails4CServiceProviderDetail = 2131427606;
    /**
     * wrap_content (2131427408) sits between rotate (2131427407) and listMode (2131427409). Every
     * value here is above 2^30, so adding any two of them overflows int. For example, 2131427408 +
     * 2131427409 exceeds 2147483647 and wraps to a negative number.
     */
    public static final int wrap_content = 2131427408;
}
