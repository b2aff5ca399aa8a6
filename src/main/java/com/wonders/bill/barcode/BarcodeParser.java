package com.wonders.bill.barcode;

import com.wonders.payment.constants.Paywater;

/**
 * Reads the account number (户号) from the barcode printed on a utility bill.
 *
 * The barcode is a run of digits: the first 3 name the company and the account number follows
 * them. Electricity bills (company code 9999) carry a 10-digit account, gas bills a 10-digit
 * account and water bills a 9-digit account.
 */
public final class BarcodeParser {

	public static final Integer WATER = 1;
	public static final Integer ELECTRICITY = 2;
	public static final Integer GAS = 3;

	/** The code that stands for the power company. */
	static final int ELECTRICITY_COMPANY = 9999;

	private static final int PREFIX_LENGTH = 3;

	private BarcodeParser() {
	}

	/**
	 * @param barcode the scanned text
	 * @param rule    the bill kind: WATER, ELECTRICITY or GAS
	 * @param company the company code (Paywater, or 9999 for power)
	 * @return the account number, or null when the barcode does not fit the kind and company
	 */
	public static String parseAccountNo(String barcode, Integer rule, Integer company) {
		if (barcode == null || rule == null || company == null) {
			return null;
		}
		String digits = barcode.trim();
		// Digits only after trimming: letters, inner spaces or an empty string give null.
		if (!digits.matches("[0-9]+")) {
			return null;
		}
		int accountLength = accountLength(rule, company);
		// Extra digits after the account are ignored; only a code that is too short fails.
		if (accountLength <= 0 || digits.length() < PREFIX_LENGTH + accountLength) {
			return null;
		}
		// The three prefix digits are skipped, not compared with company. Gas, "1231234567890":
		// "123" skipped, "1234567890" returned.
		return digits.substring(PREFIX_LENGTH, PREFIX_LENGTH + accountLength);
	}

	/** The account length for a company of the given kind; 0 when the company is of another kind. */
	private static int accountLength(Integer rule, int company) {
		// Integer.equals rather than ==, because rule is boxed.
		if (ELECTRICITY.equals(rule)) {
			// Power needs exactly company 9999; any other company with ELECTRICITY gives 0, and so
			// null.
			return company == ELECTRICITY_COMPANY ? 10 : 0;
		}
		if (GAS.equals(rule)) {
			return company == Paywater.VALUE_SHGV || company == Paywater.VALUE_SHGN
					|| company == Paywater.VALUE_SHGP ? 10 : 0;
		}
		if (WATER.equals(rule)) {
			return company == Paywater.VALUE_SHWUSN || company == Paywater.VALUE_SHWUMH
					|| company == Paywater.VALUE_SHWUSB || company == Paywater.VALUE_SHWUPD ? 9 : 0;
		}
		return 0;
	}
}
