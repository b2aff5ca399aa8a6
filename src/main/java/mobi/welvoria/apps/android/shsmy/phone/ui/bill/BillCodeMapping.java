package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

/**
 * Maps a bill type ("1" water, "2" gas, "3" power) to the fee type code sent with a payment
 * (01, 02, 03); keys and values are parallel, and the first value is the default.
 */
final class BillCodeMapping {

	static final String[] keys = BillConstants.billTypeCodes;

	/**
	 * Same order and length as keys: values[i] belongs to keys[i].
	 */
	static final String[] values = { "01", "02", "03" };

	private BillCodeMapping() {
	}
}
