/*
 * Holds integer resource IDs, type byte 0x0d, which Resources.getInteger resolves.
 */
package mobi.welvoria.apps.android.shsmy.phone;

public final class R$integer {

    public static final int abs__max_action_buttons = 0x7f0d0000;
    public static final int card_flip_time_full = 0x7f0d0001;
    public static final int card_flip_time_half = 0x7f0d0002;
}
