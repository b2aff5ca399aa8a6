package mobi.welvoria.apps.android.shsmy.phone.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 身份证及手机格式校验
 */
public final class ValidationUtil {
    /**
     * 加权因子
     */
    private static byte[] ID_WEIGHTS = new byte[17];

    /**
     * 验证身份证合法性
     * 
     * @param id
     *            身份证编码
     * @return true = 合法 ， false = 非法
     */
    public static boolean isValidIdCard(String id) {
	boolean flag = false;
	int id18code = 0; // 是否18位
	boolean isNum = false; // 长度为15或18位

	// The weights are refilled on every call and stored in a shared static array, so concurrent
	// calls write the same values. For i=0, 2^17 mod 11 gives 7; for i=16, 2^1 mod 11 gives 2.
	for (int i = 0; i < ID_WEIGHTS.length; i++) {
	    // 权重计算
	    ID_WEIGHTS[i] = (byte) (Math.pow(2, (ID_WEIGHTS.length - i)) % 11);// 2的n次方磨11得到加权因子
	}
	id18code = (id.length() == 18) ? 1 : 0;
	// Only the length is checked here; the digit check follows.
	isNum = (id.length() == 15 || id.length() == 18) ? true : false;

	if (isNum) {
	    // 15 digits, or 17 digits followed by the check character.
	    isNum = (id18code == 0 && id.matches("[0-9]*")) ? true
		    : (id18code == 1 && id.substring(0, 17).matches("[0-9]*")) ? true
			    : false;
	}

	if (isNum) {
	    // A 15-digit id holds a two-digit year at positions 6 to 12, and it is prefixed with "19".
	    // For example "800101" becomes "19800101".
	    flag = isValidBirthDate((id18code == 1) ? id.substring(6, 14)
		    : ("19" + id.substring(6, 12)));
	    if (flag && id18code == 1) {
		flag = calculateCheckCode(id).equals(
			id.substring(id.length() - 1, id.length()));
	    }
	}

	return flag;
    }

    /**
     * 验证电话号码
     * 
     * @param phone
     *            电话号码
     * @return true = 合法 ， false = 非法
     */
    public static boolean isValidPhone(String phone) {
	// Accepts 11 digits with prefixes 13x, 145/147/149, 15x except 154, and 18x. The commas inside
	// the classes also match a literal comma.
	Matcher m = Pattern.compile(
		"^((13[0-9])|(14[5,7,9])|(15[^4,\\D])|(18[0-9]))\\d{8}$")
		.matcher(phone);
	return m.matches();
    }

    /**
     * 计算校验码
     * 
     * @return 校验码
     */
    private static String calculateCheckCode(String id) {
	int j = 0;
	for (int i = 0; i < 17; i++) {
	    // Only reached when the first 17 characters are digits.
	    j += Integer.parseInt(id.substring(i, i + 1)) * ID_WEIGHTS[i];
	}
	j = j % 11;
	// The index is sum mod 11, in 0 to 10. For example a remainder of 2 maps to "X", and the check
	// compares case-sensitively, so a lowercase "x" fails.
	return "10X98765432".substring(j, j + 1);
    }

    /**
     * 验证出身日期合法性
     * 
     * @param birth
     *            出身日期
     * @return true = 合法 ， false = 非法
     */
    private static boolean isValidBirthDate(String birth) {
	String datePart = birth.substring(0, 4) + "-" + birth.substring(4, 6)
		+ "-" + birth.substring(6, 8);
	System.out.println(datePart);
	// The format is set to strict, so a month of 13 or a day of 32 fails instead of rolling
	// over. parse never returns null, so only a ParseException rejects the date.
	DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	df.setLenient(false);
	try {
	    if (df.parse(datePart) == null) {
		return false;
	    }
	} catch (ParseException e) {
	    return false;
	}
	return true;

    }
}
