/*
 * Exposes the int identifier of the raw resource beep, set in the static initializer.
 */
package mobi.welvoria.apps.android.shsmy.phone;

public final class R$raw {
	public static final int beep;

	static {
		beep = 2131099648;
	}
}
