package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

/**
 * Bill detail status codes and their labels, as parallel arrays: "00" unpaid, "01" written off,
 * "02" paid, "03" in progress. The first label is the default for an unknown code.
 */
final class BillCodeTable {

	/**
	 * codes[i] is labelled by labels[i]. Both arrays must keep the same order and length.
	 */
	static final String[] codes = BillConstants.relationCodes;

	static final String[] labels = BillConstants.billStatusNames;

	private BillCodeTable() {
	}
}
