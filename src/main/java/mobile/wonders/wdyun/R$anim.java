/*
 * Declares a single public static final int constant and nothing else.
 */
package mobile.wonders.wdyun;

public final class R$anim {
    public static final int animation_customdialog = 2130968576;
}
