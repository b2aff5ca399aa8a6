/*
 * Maps utility company display names to integer codes, keeping insertion order. getInstance builds
 * one shared instance on its first call and returns it on every later call.
 */
package mobi.welvoria.apps.android.shsmy.phone.utils;

import java.util.LinkedHashMap;

import com.wonders.payment.constants.Paywater;

public final class UtilityCompanyMap {

	private static UtilityCompanyMap instance;
	private LinkedHashMap<String, Integer> companyCodes = new LinkedHashMap<String, Integer>();

	public UtilityCompanyMap() {
		// Some names map to null, so getCode returns null for them just as it does for unknown
		// names.
		companyCodes.put("上海市青浦燃气管理所", null);
		companyCodes.put("上海大众燃气有限公司", Paywater.VALUE_SHGV);
		companyCodes.put("上海燃气市北销售有限公司", Paywater.VALUE_SHGN);
		companyCodes.put("上海燃气浦东销售有限公司", Paywater.VALUE_SHGP);
		companyCodes.put("上海市电力公司（户号）", 9999);
		companyCodes.put("上海市自来水奉贤有限公司", null);
		companyCodes.put("上海市自来水市南有限公司(户号)", Paywater.VALUE_SHWUSN);
		companyCodes.put("上海市自来水市南有限公司(闵行)", Paywater.VALUE_SHWUMH);
		companyCodes.put("上海浦东新区自来水有限公司(户号)", null);
		companyCodes.put("上海市自来水市北有限公司", Paywater.VALUE_SHWUSB);
		companyCodes.put("上海浦东威立雅自来水有限公司", Paywater.VALUE_SHWUPD);
	}

	/**
	 * Matching is exact, so brackets must match the keys: the 9999 entry uses full-width brackets,
	 * the others use ASCII ones.
	 */
	public final Integer getCode(final String company) {
		return companyCodes.containsKey(company) ? companyCodes.get(company)
				: null;
	}

	public static UtilityCompanyMap getInstance() {
		if (instance == null) {
			instance = new UtilityCompanyMap();
		}

		return instance;
	}

}
