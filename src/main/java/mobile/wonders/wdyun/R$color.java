/*
 * Holds nineteen public static final int constants and declares nothing else. Their values are
 * distinct and together fill one unbroken run of nineteen numbers, although they are listed by
 * name rather than by value.
 */
package mobile.wonders.wdyun;

public final class R$color {
    /**
     * Like every constant here, it is inlined into classes compiled against it, so changing the
     * number reaches them only when they are recompiled.
     */
    public static final int color_activity_background = 2131165190;
    public static final int color_alert_dialog_background = 2131165189;
    public static final int color_black = 2131165185;
    public static final int color_blue_title_background = 2131165188;
    public static final int color_desp_background = 2131165191;
    public static final int color_desp_content = 2131165195;
    public static final int color_grey = 2131165193;
    public static final int color_item_font_grey = 2131165184;
    public static final int color_lightgrey = 2131165194;
    public static final int color_lightgrey2 = 2131165196;
    public static final int color_lightgrey3 = 2131165197;
    public static final int color_lightgrey3_alpha = 2131165202;
    public static final int color_lightwhite = 2131165187;
    public static final int color_menu_bg = 2131165192;
    public static final int color_red = 2131165198;
    public static final int color_white = 2131165186;
    public static final int dimgrey = 2131165201;
    public static final int floralwhite = 2131165199;
    public static final int gray = 2131165200;
}
