/*
 * Declares three consecutive int constants in ascending order and nothing else.
 */
package mobile.wonders.wdyun;

public final class R$style {
    public static final int AppBaseTheme = 2131361792;
    public static final int AppFullScreenTheme = 2131361793;
    public static final int AppTheme = 2131361794;
}
