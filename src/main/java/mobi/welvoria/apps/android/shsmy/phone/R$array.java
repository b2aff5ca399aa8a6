/*
 * Holds int identifiers for array entries 0x7f0e0000 to 0x7f0e0004. nav, sb_grid and sb_lines are
 * set in the static block, so they are not compile-time constants.
 */
package mobi.welvoria.apps.android.shsmy.phone;

public final class R$array {
    public static final int sb_grid;
    public static final int sb_lines;
    /**
     * 共同体距离
     */
    public static final int community_distance = 0x7f0e0000;
    public static final int task_main_menu = 0x7f0e0003;
    public static final int nav;

    static {
        nav = 0x7f0e0004;
        sb_grid = 0x7f0e0001;
        sb_lines = 0x7f0e0002;
    }
}
