/*
 * AES encryption of preference values with one fixed key, Base64-encoded without line breaks so
 * the result fits a string preference. encode and decode only delegate to encrypt and decrypt.
 * Both directions return their input unchanged when any step throws.
 */
package mobi.welvoria.apps.android.shsmy.phone.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Scrambles the values that the app keeps in its preference files. A value that was not written
 * by encrypt or encode reads back unchanged.
 */
public final class StringCipher {

	/**
	 * The key text is 16 UTF-8 bytes, which gives a 128-bit AES key.
	 */
	private static final SecretKeySpec KEY = new SecretKeySpec(
			"shsmy-local-pref".getBytes(StandardCharsets.UTF_8), "AES");

	private StringCipher() {
	}

	public static String encrypt(String value) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, KEY);
			byte[] out = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
			return Base64.encodeToString(out, Base64.NO_WRAP);
		} catch (Exception e) {
			// A null input throws inside the try and comes back as null.
			return value;
		}
	}

	public static String decrypt(String value) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, KEY);
			// Input that is not valid Base64, or that fails to decrypt with this key and padding,
			// throws and is returned as given.
			byte[] out = cipher.doFinal(Base64.decode(value, Base64.NO_WRAP));
			return new String(out, StandardCharsets.UTF_8);
		} catch (Exception e) {
			return value;
		}
	}

	public static String encode(String value) {
		return encrypt(value);
	}

	public static String decode(String value) {
		return decrypt(value);
	}
}
