/*
 * Holds one raw resource ID, 0x7f060000: package 0x7f, type 0x06, entry 0.
 */
package mobi.welvoria.apps.android.ypsmy.phone;

public final class R$raw {
    public static final int beep = 0x7f060000;
}
