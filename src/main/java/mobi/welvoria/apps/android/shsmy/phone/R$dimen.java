/*
 * Maps each dimension resource name to the int ID that Android's Resources uses to look it up at
 * runtime, so no field holds a size itself. Code passes one of these IDs to
 * Resources.getDimension, getDimensionPixelSize or getDimensionPixelOffset, which resolve it
 * against the current screen density and configuration. The class keeps no state beyond these
 * constants, and no call order applies to it.
 */
package mobi.welvoria.apps.android.shsmy.phone;

/**
 * Every field is static final with a constant initializer, so javac copies each value into every
 * class that reads it. Changing an ID here without recompiling those callers leaves them looking
 * up the old number.
 */
public final class R$dimen {

    /**
     * Each ID follows the Android package, type and entry layout. For 0x7f080028 the top byte 0x7f
     * is the app package, the next byte 0x08 is the dimension type that every field in this class
     * shares, and the low 16 bits 0x0028 are the entry index within that type.
     */
    public static final int abs__action_bar_default_height = 0x7f080028;
    public static final int abs__action_bar_icon_vertical_padding = 0x7f080029;
    public static final int abs__action_bar_subtitle_bottom_margin = 0x7f08002d;
    public static final int abs__action_bar_subtitle_text_size = 0x7f08002b;
    public static final int abs__action_bar_subtitle_top_margin = 0x7f08002c;
    public static final int abs__action_bar_title_text_size = 0x7f08002a;
    public static final int abs__action_button_min_width = 0x7f08002e;
    /**
     * Fields are sorted by name, not by ID. This entry is 0x0027, lower than
     * abs__action_bar_default_height above it at 0x0028, so where a field sits in the list says
     * nothing about its ID.
     */
    public static final int abs__config_prefDialogWidth = 0x7f080027;
    public static final int abs__dialog_min_width_major = 0x7f080034;
    public static final int abs__dialog_min_width_minor = 0x7f080035;
    public static final int abs__dropdownitem_icon_width = 0x7f080031;
    public static final int abs__dropdownitem_text_padding_left = 0x7f08002f;
    public static final int abs__dropdownitem_text_padding_right = 0x7f080030;
    public static final int abs__search_view_preferred_width = 0x7f080033;
    public static final int abs__search_view_text_min_width = 0x7f080032;
    /**
     * An ID from this class is valid only for dimension lookups. Passing it to a lookup for
     * another resource type, such as Resources.getInteger, throws Resources.NotFoundException
     * instead of returning a number.
     */
    public static final int account_info_height = 0x7f080037;
    public static final int activity_ask_category_credits = 0x7f080097;
    public static final int activity_ask_hint = 0x7f080096;
    public static final int activity_ask_spinner = 0x7f080098;
    public static final int activity_ask_submit = 0x7f080094;
    public static final int activity_ask_title = 0x7f080095;
    public static final int activity_horizontal_margin = 0x7f080091;
    public static final int activity_horizontal_margin_large = 0x7f0800eb;
    public static final int activity_tab_textsize = 0x7f080099;
    public static final int activity_titlebar_title = 0x7f080093;
    public static final int activity_vertical_margin = 0x7f080092;
    public static final int activity_vertical_margin_bottom = 0x7f0800e4;
    public static final int activity_vertical_margin_large = 0x7f0800ec;
    public static final int activity_vertical_margin_left = 0x7f0800e1;
    public static final int activity_vertical_margin_right = 0x7f0800e2;
    public static final int activity_vertical_margin_top = 0x7f0800e3;
    public static final int activity_vertical_padding = 0x7f0800e0;
    /**
     * The three lookups differ only in how they turn the resolved float into a result.
     * getDimension returns the raw float in pixels, getDimensionPixelSize rounds it, and
     * getDimensionPixelOffset truncates it. A value that resolves to 2.6 px gives 2.6, 3 and 2 in
     * that order.
     */
    public static final int app_ad_height = 0x7f080081;
    public static final int app_comment_padding_top = 0x7f08005f;
    public static final int app_comment_text_space = 0x7f080060;
    public static final int app_font_introduce_padding_top = 0x7f08007d;
    public static final int app_font_introduce_padding_top_small = 0x7f08007e;
    public static final int app_myapp_height = 0x7f080082;
    public static final int app_myapp_padding = 0x7f080083;
    public static final int app_myapp_showall_textsize = 0x7f080085;
    public static final int app_myapp_textsize = 0x7f080084;
    public static final int app_padding_left_right = 0x7f08007f;
    public static final int app_topten_height = 0x7f0800db;
    /**
     * The appicon entries run 0x005c, 0x005d and 0x005e in the order width, height, padding. Their
     * name order differs, which again shows that entry indexes do not follow the alphabet.
     */
    public static final int appicon_height = 0x7f08005d;
    public static final int appicon_padritgh = 0x7f08005e;
    public static final int appicon_width = 0x7f08005c;
    public static final int auth_app_descript_textsize = 0x7f0800dd;
    public static final int auth_app_name_textsize = 0x7f0800dc;
    public static final int auth_permission_textsize = 0x7f0800df;
    public static final int auth_permission_title_textsize = 0x7f0800de;
    /**
     * This entry at 0x00f9 and bthumbnail_rounded_corner_radius at 0x00fa hold the two highest
     * entry indexes in the class. They sit near the top of the list only because their names sort
     * early.
     */
    public static final int bbuton_rounded_corner_radius = 0x7f0800f9;
    public static final int billItem_paddingLeft = 0x7f080068;
    public static final int billItem_paddingTop = 0x7f080066;
    public static final int billItem_paddingTop_1 = 0x7f080067;
    public static final int bill_btn_padding = 0x7f080070;
    public static final int bill_company_in_item_padding = 0x7f08006a;
    public static final int bill_company_out_item_padding = 0x7f080069;
    public static final int bill_company_padding = 0x7f08006b;
    public static final int bthumbnail_rounded_corner_radius = 0x7f0800fa;
    public static final int button_bar_margin_right = 0x7f0800e5;
    /**
     * cell_heigh must be written exactly as spelled here. The field name is the only handle
     * callers have, and a differently spelled name does not compile.
     */
    public static final int cell_heigh = 0x7f0800d5;
    public static final int cell_margin_left = 0x7f0800d7;
    public static final int cell_margin_top = 0x7f0800d6;
    public static final int cell_text_size = 0x7f0800d8;
    public static final int cell_width = 0x7f0800d4;
    public static final int checked_font_size = 0x7f080012;
    public static final int community_margin = 0x7f0800a3;
    public static final int default_gap = 0x7f0800f4;
    public static final int default_gap_min = 0x7f0800f5;
    public static final int default_menu_padding = 0x7f0800f6;
    public static final int default_row_height = 0x7f0800f7;
    public static final int default_row_height_small = 0x7f0800f8;
    public static final int description_content = 0x7f08001f;
    public static final int description_title = 0x7f08001e;
    /**
     * In the dp group, names sort as strings, so dp10 and dp100 come before dp2. The entry indexes
     * follow the numeric suffix instead, from dp1 at 0x00a4 up to dp355 at 0x00c5. For example,
     * dp8 is 0x00aa and dp10 is 0x00ab. A name does not fix the size it resolves to; the lookup
     * returns whatever the resource defines.
     */
    public static final int dp1 = 0x7f0800a4;
    public static final int dp10 = 0x7f0800ab;
    public static final int dp100 = 0x7f0800c1;
    public static final int dp11 = 0x7f0800ac;
    public static final int dp12 = 0x7f0800ad;
    public static final int dp13 = 0x7f0800ae;
    public static final int dp135 = 0x7f0800c2;
    public static final int dp15 = 0x7f0800af;
    public static final int dp160 = 0x7f0800c3;
    public static final int dp18 = 0x7f0800b0;
    public static final int dp2 = 0x7f0800a5;
    public static final int dp20 = 0x7f0800b1;
    public static final int dp22 = 0x7f0800b2;
    public static final int dp225 = 0x7f0800c4;
    public static final int dp23 = 0x7f0800b3;
    public static final int dp25 = 0x7f0800b4;
    public static final int dp27 = 0x7f0800b5;
    public static final int dp28 = 0x7f0800b6;
    public static final int dp3 = 0x7f0800a6;
    public static final int dp30 = 0x7f0800b7;
    public static final int dp35 = 0x7f0800b8;
    public static final int dp355 = 0x7f0800c5;
    public static final int dp40 = 0x7f0800b9;
    public static final int dp41 = 0x7f0800ba;
    public static final int dp45 = 0x7f0800bb;
    public static final int dp5 = 0x7f0800a7;
    public static final int dp50 = 0x7f0800bc;
    public static final int dp6 = 0x7f0800a8;
    public static final int dp60 = 0x7f0800bd;
    public static final int dp65 = 0x7f0800be;
    public static final int dp7 = 0x7f0800a9;
    public static final int dp70 = 0x7f0800bf;
    public static final int dp8 = 0x7f0800aa;
    public static final int dp80 = 0x7f0800c0;
    public static final int font_activity_title = 0x7f080049;
    public static final int font_size_bill_info_text = 0x7f08006f;
    public static final int font_size_bill_text = 0x7f08006e;
    public static final int font_size_bill_title = 0x7f08006d;
    /**
     * font_size_commet and the other font_size_ fields are separate entries from the text_size_
     * and sp fields. Changing one resource's value does not affect the others, even where the
     * names suggest the same size.
     */
    public static final int font_size_commet = 0x7f080057;
    public static final int font_size_large = 0x7f080047;
    public static final int font_size_medium = 0x7f08004a;
    public static final int font_size_midlarge = 0x7f080048;
    public static final int font_size_midsmall = 0x7f08004c;
    public static final int font_size_small = 0x7f08004b;
    public static final int font_size_verysmall = 0x7f08004d;
    public static final int font_titlebarTitle_textsize = 0x7f08003c;
    public static final int grid_column_width = 0x7f0800ea;
    public static final int grid_photo_matirx = 0x7f0800f3;
    public static final int header_footer_left_right_padding = 0x7f080025;
    public static final int header_footer_top_bottom_padding = 0x7f080026;
    public static final int icon_star_width = 0x7f080080;
    public static final int img_size_bill_icon = 0x7f08006c;
    public static final int indicator_corner_radius = 0x7f080023;
    public static final int indicator_internal_padding = 0x7f080024;
    public static final int indicator_right_padding = 0x7f080022;
    public static final int input_item_height = 0x7f080014;
    public static final int item_corner_radius = 0x7f08008d;
    public static final int item_edge_width = 0x7f08008c;
    public static final int item_font_size = 0x7f08003d;
    public static final int item_left_margin = 0x7f08008e;
    public static final int item_right_margin = 0x7f08008f;
    public static final int joined_community_size = 0x7f0800da;
    public static final int large_button_textsize = 0x7f080090;
    public static final int list_detail_image_size = 0x7f0800ef;
    public static final int list_text_size_large = 0x7f0800f1;
    public static final int list_text_size_normal = 0x7f0800f0;
    public static final int list_text_size_xlarge = 0x7f0800f2;
    public static final int local_item_magin_left = 0x7f080007;
    public static final int locus_button_height = 0x7f08007b;
    public static final int locus_button_paddingBottom = 0x7f080077;
    public static final int locus_set_button_paddingBottom = 0x7f08007a;
    public static final int locus_title_paddingTop = 0x7f080076;
    public static final int locus_view_paddingBottom = 0x7f080075;
    public static final int locus_view_paddingTop = 0x7f080074;
    public static final int login_item_width = 0x7f08007c;
    public static final int longin_tip_textsize = 0x7f080038;
    public static final int menu_item_textsize = 0x7f080017;
    public static final int menu_submenu_height = 0x7f080015;
    public static final int menu_submenu_minwidth = 0x7f080016;
    public static final int now_playing_height = 0x7f080053;
    /**
     * The padding trio is numbered small 0x00e6, medium 0x00e7 and large 0x00e8. The name sort
     * lists large first, so reading the IDs in list order gives 0x00e8, 0x00e7, 0x00e6.
     */
    public static final int padding_large = 0x7f0800e8;
    public static final int padding_medium = 0x7f0800e7;
    public static final int padding_or_margin_5 = 0x7f080046;
    public static final int padding_small = 0x7f0800e6;
    public static final int pay_item_height_min = 0x7f080087;
    public static final int pay_item_magin = 0x7f080086;
    public static final int pay_item_magin_big = 0x7f08008b;
    public static final int pay_text_size_middle = 0x7f080088;
    public static final int pay_text_size_middle_small = 0x7f080089;
    public static final int pay_text_size_small = 0x7f08008a;
    public static final int personpaddingGap = 0x7f080073;
    public static final int personpaddingTop = 0x7f080072;
    public static final int photo_height = 0x7f0800ee;
    public static final int photo_width = 0x7f0800ed;
    public static final int portal_app_img = 0x7f080036;
    public static final int portal_comunnity_marginTop = 0x7f080064;
    public static final int portal_comunnity_paddingLeft = 0x7f080062;
    public static final int portal_comunnity_paddingRight = 0x7f080063;
    public static final int portal_item_1_paddingTop = 0x7f080065;
    public static final int portal_item_paddingTop = 0x7f080061;
    public static final int progress_font_size = 0x7f080018;
    public static final int pserson_locus_button_paddingBottom = 0x7f080079;
    public static final int pserson_locus_locus_title_paddingTop = 0x7f080078;
    /**
     * px1 is the only px-named entry, at 0x00d1, sitting between the sp group ending at 0x00d0 and
     * week_top_margin at 0x00d2.
     */
    public static final int px1 = 0x7f0800d1;
    public static final int remote_item_magin = 0x7f080005;
    public static final int remote_item_padding = 0x7f080009;
    public static final int remote_item_singleimg_text_magin = 0x7f08000d;
    public static final int remote_item_sub_height = 0x7f08000f;
    public static final int remote_item_sub_image_width = 0x7f080010;
    public static final int remote_item_text_padding = 0x7f080011;
    public static final int remote_item_textsize = 0x7f08000b;
    public static final int remote_item_textsize_small = 0x7f080006;
    public static final int remote_item_title_textsize = 0x7f08000a;
    public static final int remote_item_toptext_minheight = 0x7f08000e;
    public static final int remote_item_toptext_padding = 0x7f08000c;
    public static final int servicelist_item_height = 0x7f080020;
    public static final int servicelist_item_imgwidth = 0x7f080021;
    public static final int servicelist_title_font_size = 0x7f08001d;
    public static final int setting_btn_height = 0x7f080045;
    public static final int setting_btn_width = 0x7f080044;
    public static final int setting_font_padding_left = 0x7f080043;
    public static final int setting_font_padding_right = 0x7f080042;
    public static final int setting_title_font_size = 0x7f08003e;
    public static final int setting_title_padding_left = 0x7f08003f;
    public static final int setting_title_padding_right = 0x7f080041;
    public static final int setting_title_padding_top = 0x7f080040;
    public static final int smcy_answer_content = 0x7f0800a0;
    public static final int smcy_answer_content_h = 0x7f0800a1;
    public static final int smcy_answer_createtime = 0x7f0800a2;
    public static final int smcy_answer_title = 0x7f08009f;
    public static final int smcy_content_margin = 0x7f08009d;
    public static final int smcy_second_textsize = 0x7f08009b;
    public static final int smcy_sign_margin = 0x7f08009e;
    public static final int smcy_standard_margin = 0x7f08009c;
    public static final int smcy_standard_textsize = 0x7f08009a;
    /**
     * The sp group continues straight after dp355 at 0x00c5. It starts with sp12 at 0x00c6 and
     * rises one entry per field to sp29 at 0x00d0, following the numeric suffix just as the dp
     * group does.
     */
    public static final int sp12 = 0x7f0800c6;
    public static final int sp14 = 0x7f0800c7;
    public static final int sp15 = 0x7f0800c8;
    public static final int sp16 = 0x7f0800c9;
    public static final int sp17 = 0x7f0800ca;
    public static final int sp18 = 0x7f0800cb;
    public static final int sp19 = 0x7f0800cc;
    public static final int sp20 = 0x7f0800cd;
    public static final int sp22 = 0x7f0800ce;
    public static final int sp24 = 0x7f0800cf;
    public static final int sp29 = 0x7f0800d0;
    /**
     * Every field is an int ID, never the measured size, so arithmetic on these constants gives
     * meaningless numbers. Resolve an ID through Resources first and then compute with the result.
     */
    public static final int switcher_size = 0x7f0800e9;
    public static final int tbar_btn_height = 0x7f080050;
    public static final int tbar_btn_padding = 0x7f080051;
    public static final int tbar_height = 0x7f08004f;
    public static final int text_community_size = 0x7f0800d9;
    public static final int text_size_large = 0x7f080056;
    public static final int text_size_medium = 0x7f080055;
    public static final int text_size_small = 0x7f080054;
    public static final int textwidth = 0x7f08004e;
    public static final int title_height = 0x7f080052;
    public static final int title_icon_padding = 0x7f08001a;
    public static final int title_icon_padding_forback = 0x7f08001c;
    public static final int title_icon_padding_forcircle = 0x7f08001b;
    public static final int title_icon_width = 0x7f080019;
    public static final int titlebar_backbutton_padding = 0x7f080001;
    /**
     * titlebar_height holds entry 0x0000, the lowest index in the class, which gives the full ID
     * 0x7f080000. The entries run from here up to 0x00fa, with the other title bar fields at
     * 0x0001 and 0x0002.
     */
    public static final int titlebar_height = 0x7f080000;
    public static final int titlebar_textsize = 0x7f080002;
    public static final int todayview_bigimage_height = 0x7f08005b;
    public static final int todayview_item_subtitle_textsize = 0x7f080059;
    public static final int todayview_item_time_textsize = 0x7f08005a;
    public static final int todayview_item_title_textsize = 0x7f080058;
    public static final int top_image_height = 0x7f080008;
    public static final int unchecked_font_size = 0x7f080013;
    public static final int user_btn_clear_width = 0x7f080071;
    public static final int user_img_height = 0x7f080003;
    public static final int user_img_magin = 0x7f080004;
    public static final int week_left_margin = 0x7f0800d3;
    public static final int week_top_margin = 0x7f0800d2;
    public static final int widget_message_size = 0x7f08003b;
    public static final int widget_subtitle_size = 0x7f08003a;
    /**
     * The list ends with widget_title_size at 0x0039 only because of name order. Its entry index
     * is low, lying just below widget_subtitle_size at 0x003a and widget_message_size at 0x003b.
     */
    public static final int widget_title_size = 0x7f080039;
}
