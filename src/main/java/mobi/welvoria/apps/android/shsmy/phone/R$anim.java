/*
 * Holds int identifiers for animation entries, one per field. All of them share the high half
 * 0x7f04, and their low halves run from 0x00 to 0x18 with no gaps or repeats, in the alphabetical
 * order of their names. Nineteen fields are compile-time constants, which javac copies into any
 * class that reads them, so changing one means recompiling those readers. The six fields with no
 * initializer get their values in the static block.
 */
package mobi.welvoria.apps.android.shsmy.phone;

/**
 * 动画
 * 
 */
public final class R$anim {
    public static final int in_rightleft;
    public static final int out_leftright;
    public static final int out_rightleft;
    public static final int animation_customdialog = 0x7f040000;
    public static final int in_leftright;

    public static final int ioc_push_up_in = 0x7f04000b;
    public static final int ioc_push_up_out = 0x7f04000c;
    public static final int ioc_slide_left = 0x7f04000d;
    public static final int ioc_slide_right = 0x7f04000e;

    public static final int ioc_slide_top_to_bottom = 0x7f04000f;

    public static final int ioc_wave_scale = 0x7f040010;
    public static final int ioc_zoom_enter = 0x7f040011;
    public static final int ioc_zoom_exit = 0x7f040012;

    public static final int ioc_card_flip_left_in = 0x7f040003;
    public static final int ioc_card_flip_left_out = 0x7f040004;
    public static final int ioc_card_flip_right_in = 0x7f040005;
    public static final int ioc_card_flip_right_out = 0x7f040006;

    public static final int ioc_push_left_in = 0x7f040009;
    public static final int ioc_push_left_out = 0x7f04000a;

    public static final int ioc_grows_in;
    public static final int ioc_grows_out;

    public static final int slide_in_from_top = 0x7f040016;
    public static final int slide_out_to_top = 0x7f040018;
    public static final int slide_in_from_bottom = 0x7f040015;
    public static final int slide_out_to_bottom = 0x7f040017;

    static {
        // Each blank final must be assigned exactly once here, or the class does not compile.
        // Since these six are not compile-time constants, they cannot be used as switch case
        // labels.
        in_leftright = 0x7f040001;
        in_rightleft = 0x7f040002;
        ioc_grows_in = 0x7f040007;
        ioc_grows_out = 0x7f040008;
        out_leftright = 0x7f040013;
        out_rightleft = 0x7f040014;
    }
}
