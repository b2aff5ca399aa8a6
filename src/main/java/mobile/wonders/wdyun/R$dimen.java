/*
 * Declares thirty-four public static final int constants with no methods or state. The values are
 * distinct and form one consecutive run, but declarations follow alphabetical order, so neighbours
 * in the file are not neighbours in value.
 */
package mobile.wonders.wdyun;

public final class R$dimen {
    /**
     * Paired with unchecked_font_size, whose value is one higher.
     */
    public static final int checked_font_size = 2131230738;
    public static final int description_content = 2131230751;
    public static final int description_title = 2131230750;
    public static final int input_item_height = 2131230740;
    public static final int local_item_magin_left = 2131230727;
    public static final int menu_item_textsize = 2131230743;
    public static final int menu_submenu_height = 2131230741;
    public static final int menu_submenu_minwidth = 2131230742;
    public static final int progress_font_size = 2131230744;
    public static final int remote_item_magin = 2131230725;
    public static final int remote_item_padding = 2131230729;
    public static final int remote_item_singleimg_text_magin = 2131230733;
    public static final int remote_item_sub_height = 2131230735;
    public static final int remote_item_sub_image_width = 2131230736;
    public static final int remote_item_text_padding = 2131230737;
    public static final int remote_item_textsize = 2131230731;
    public static final int remote_item_textsize_small = 2131230726;
    public static final int remote_item_title_textsize = 2131230730;
    public static final int remote_item_toptext_minheight = 2131230734;
    public static final int remote_item_toptext_padding = 2131230732;
    public static final int servicelist_item_height = 2131230752;
    /**
     * Holds the highest value of the run, one above servicelist_item_height.
     */
    public static final int servicelist_item_imgwidth = 2131230753;
    public static final int servicelist_title_font_size = 2131230749;
    /**
     * Each value here is a constant expression copied into compiled callers, so renumbering it
     * needs those callers rebuilt.
     */
    public static final int title_icon_padding = 2131230746;
    public static final int title_icon_padding_forback = 2131230748;
    public static final int title_icon_padding_forcircle = 2131230747;
    public static final int title_icon_width = 2131230745;
    public static final int titlebar_backbutton_padding = 2131230721;
    /**
     * Holds the lowest value of the run; titlebar_backbutton_padding and titlebar_textsize follow
     * it directly.
     */
    public static final int titlebar_height = 2131230720;
    public static final int titlebar_textsize = 2131230722;
    public static final int top_image_height = 2131230728;
    public static final int unchecked_font_size = 2131230739;
    public static final int user_img_height = 2131230723;
    public static final int user_img_magin = 2131230724;
}
