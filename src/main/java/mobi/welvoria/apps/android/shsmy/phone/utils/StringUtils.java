/*
 * Static string helpers: masking the middle of a string, classifying characters as CJK, ASCII
 * letters or digits, and null-tolerant blank, containment and equality checks.
 */
package mobi.welvoria.apps.android.shsmy.phone.utils;

import java.lang.Character.UnicodeBlock;

public final class StringUtils {

	/**
	 * 字符串掩码处理
	 * @param headMask : index start
	 */
	public static String maskString(String srcString, int headMask, int tailMask) {
		String resultString = srcString;

		// Null input throws, and headMask must not exceed the length. Example: "13812345678" with
		// 3 and 4 keeps "138" and "5678" and yields "138****5678".
		int length = srcString.length();
		if (length > 0) {
			String headString = srcString.substring(0, headMask);
			String tailString = srcString.substring(Math.min(Math.max(
					headMask, length - tailMask), length - 1));
			String maskString = "";

			String middleString = "";
			// When headMask plus tailMask reaches the length, nothing is masked, so "abcd" with 2
			// and 2 comes back unchanged.
			if (length - tailMask >= headMask) {
				middleString = srcString.substring(headMask, length - tailMask);
			}
			for (int i = 0; i < middleString.length(); i++) {
				maskString = maskString + "*";
			}
			resultString = headString + maskString + tailString;
		}

		return resultString;
	}
	
	public static boolean isChineseChar(char ch) {
		// Works on a single char, so ideographs outside the Basic Multilingual Plane arrive as
		// surrogates and give false, while a fullwidth comma gives true.
		Character.UnicodeBlock ub = UnicodeBlock.of(ch);
		if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
				|| ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				|| ub == UnicodeBlock.GENERAL_PUNCTUATION
				|| ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
				|| ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
			return true;
		}
		return false;
	}
	
	public static boolean containsText(CharSequence source, CharSequence sub){
		return source != null && sub != null && source.toString().indexOf(sub.toString(), 0) >= 0;
	}


	/**
	 * 字符串是否不为空
	 */
	public static boolean isNotBlank(String str) {
		// trim drops only characters up to U+0020, so a string of ideographic spaces counts as not
		// blank.
		return str != null && !"".equals(str.trim());
	}

	/**
	 * 比较两个文本是否相等
	 */
	public static boolean isEqualText(CharSequence text1, CharSequence text2) {
		// A null first text gives false, a null second text with a non-null first gives true, and
		// otherwise equals decides, so a String never equals a StringBuilder.
		if (text1 == null)
			return false;
		else if (text2 == null)
			return true;
		else
			return text1.equals(text2);
	}

	/**
	 * 字符串是否为空
	 */
	public static boolean isBlank(String str) {
		return str == null || "".equals(str.trim());
	}


	/**
	 * 是否包含字母
	 */
	public static boolean containsLetter(String eMsg) {
		boolean flag = false;

		for (int m = 0; m < eMsg.length(); ++m) {
			char n = eMsg.charAt(m);
			// Only ASCII a–z and A–Z count; an empty string gives false and null throws.
			if (((n < 97) || (n > 122))
					&& ((n < 65) || (n > 90))) {
				continue;
			}
			flag = true;
			break;
		}

		return flag;
	}


	/**
	 * 是否包含数字
	 */
	public static boolean containsDigit(String eMsg) {
		boolean flag = false;

		for (int m = 0; m < eMsg.length(); ++m) {
			char n = eMsg.charAt(m);
			// Only ASCII '0'–'9' count, not fullwidth digits.
			if (((n >= 48) && (n <= 57))) {
				flag = true;
				break;
			}
			continue;
		}

		return flag;
	}
	
}
