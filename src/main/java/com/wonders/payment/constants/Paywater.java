package com.wonders.payment.constants;

/**
 * Codes of the gas and water companies whose bills can be paid, as used by the barcode parser.
 * Gas companies are 1xx, water companies 2xx.
 */
public final class Paywater {

	/** 上海大众燃气有限公司 */
	public static final int VALUE_SHGV = 101;
	/** 上海燃气市北销售有限公司 */
	public static final int VALUE_SHGN = 102;
	/** 上海燃气浦东销售有限公司 */
	public static final int VALUE_SHGP = 103;

	/** 上海市自来水市南有限公司(户号) */
	public static final int VALUE_SHWUSN = 201;
	/** 上海市自来水市南有限公司(闵行) */
	public static final int VALUE_SHWUMH = 202;
	/** 上海市自来水市北有限公司 */
	public static final int VALUE_SHWUSB = 203;
	/** 上海浦东威立雅自来水有限公司 */
	public static final int VALUE_SHWUPD = 204;

	/**
	 * Never instantiated. BarcodeParser compares these as ints, so each must differ from the
	 * others and from 9999.
	 */
	private Paywater() {
	}
}
