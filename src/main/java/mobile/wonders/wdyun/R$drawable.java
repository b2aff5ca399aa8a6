/*
 * Declares forty-two public static final int constants and nothing else. The values are distinct
 * and rise strictly from the first declaration to the last, so alphabetical order by name and
 * numeric order coincide in this class, though most neighbours differ by more than one.
 */
package mobile.wonders.wdyun;

public final class R$drawable {
    public static final int background_icon_menu = 2130837629;
    public static final int background_icon_textinput = 2130837630;
    public static final int background_menu = 2130837632;
    public static final int background_sendbutton = 2130837634;
    public static final int background_submenu = 2130837635;
    public static final int bg_titlebar = 2130837656;
    public static final int btn_cancel_attention = 2130837672;
    public static final int btn_insert_keyboard = 2130837683;
    /**
     * common_card_background and its highlighted variant are consecutive, and coner_background
     * follows directly after them.
     */
    public static final int common_card_background = 2130837714;
    public static final int common_card_background_highlighted = 2130837715;
    public static final int coner_background = 2130837716;
    public static final int ic_backbutton = 2130837751;
    public static final int ic_cloud = 2130837765;
    /**
     * Like the rest, this constant is inlined into compiled callers as its number.
     */
    public static final int ic_launcher = 2130837774;
    public static final int icon_arrow_right = 2130837813;
    public static final int icon_close48 = 2130837818;
    public static final int icon_customdialog = 2130837821;
    /**
     * icon_kb_menu_normal and icon_kb_menu_pressed hold consecutive values, as do the icon_kb_text
     * pair and the menu_subitem_bg pair.
     */
    public static final int icon_kb_menu_normal = 2130837830;
    public static final int icon_kb_menu_pressed = 2130837831;
    public static final int icon_kb_text_normal = 2130837832;
    public static final int icon_kb_text_pressed = 2130837833;
    public static final int icon_menu_sublist = 2130837839;
    public static final int icon_octopus = 2130837844;
    public static final int icon_refresh = 2130837848;
    public static final int icon_servic_img = 2130837854;
    public static final int icon_subwebview_back = 2130837860;
    public static final int icon_subwebview_back2 = 2130837861;
    public static final int icon_title_back = 2130837862;
    public static final int img_alert = 2130837880;
    /**
     * img_btn and img_btn_normal differ by two, not one.
     */
    public static final int img_btn = 2130837891;
    public static final int img_btn_normal = 2130837893;
    public static final int img_chart_local = 2130837900;
    public static final int img_chart_remote = 2130837901;
    public static final int img_default_user = 2130837909;
    public static final int img_edit_background = 2130837910;
    public static final int img_input = 2130837913;
    public static final int img_slogan = 2130837937;
    public static final int img_time = 2130837948;
    public static final int img_title = 2130837949;
    public static final int img_welcome = 2130837952;
    /**
     * Jumps far above img_welcome, the largest value before it; this pair holds the two highest
     * values in the class.
     */
    public static final int menu_subitem_bg_normal = 2130838313;
    public static final int menu_subitem_bg_pressed = 2130838314;
}
