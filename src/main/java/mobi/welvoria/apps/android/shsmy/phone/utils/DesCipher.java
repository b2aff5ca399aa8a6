/*
 * Encrypts strings with DES into lowercase hex text, and decrypts such hex back into strings. The
 * constructor derives an 8-byte key from the key text and prepares one encrypt cipher and one
 * decrypt cipher with it. Both methods reuse these ciphers, so an instance can read back its own
 * output. Text is converted with the platform default charset in both directions.
 */
package mobi.welvoria.apps.android.shsmy.phone.utils;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class DesCipher {

	/**
	 * The no-argument constructor uses this key text, and only its first 8 bytes reach the key.
	 */
	private static String defaultKey = "KEY_PLACEHOLDER";
	private Cipher encryptCipher = null;
	private Cipher decryptCipher = null;

	public DesCipher() throws InvalidKeyException, NoSuchAlgorithmException,
			NoSuchPaddingException {
		this(defaultKey);
	}

	public DesCipher(final String keyText) throws InvalidKeyException,
			NoSuchAlgorithmException, NoSuchPaddingException {
		// A null keyText throws NullPointerException here.
		final Key key = buildKey(keyText.getBytes());

		encryptCipher = Cipher.getInstance("DES");
		encryptCipher.init(Cipher.ENCRYPT_MODE, key);

		decryptCipher = Cipher.getInstance("DES");
		decryptCipher.init(Cipher.DECRYPT_MODE, key);
	}

	// DES needs an 8-byte key: longer input is cut, shorter input is zero-padded
	private static Key buildKey(final byte[] data) {
		// Example: 3 bytes of key text fill key[0..2] and leave key[3..7] at zero.
		int i = 0;
		final byte key[] = new byte[8];
		while (i < data.length && i < key.length) {
			key[i] = data[i];
			i++;
		}

		return new SecretKeySpec(key, "DES");
	}

	/**
	 * Reads two characters per byte as base 16, so "0aff" gives {10, -1}. Odd-length input fails
	 * on the last pair and non-hex text throws NumberFormatException; decrypt catches both.
	 */
	private static byte[] hexToBytes(final String instr) {
		final byte[] bytes = instr.getBytes();
		final int len = bytes.length;
		final byte[] outbytes = new byte[len / 2];
		int i = 0;

		while (i < len) {
			final String hv = new String(bytes, i, 2);
			final int h = Integer.parseInt(hv, 16);
			outbytes[i / 2] = (byte) h;
			i += 2;
		}

		return outbytes;
	}

	public final String encrypt(final String text)
			throws BadPaddingException, IllegalBlockSizeException {
		final byte[] buffer = text.getBytes();
		final byte[] bytes = encryptCipher.doFinal(buffer);
		final int len = bytes.length;
		final StringBuffer sb = new StringBuffer(len * 2);
		int i = 0;
		int v = 0;

		while (i < len) {
			v = (int) bytes[i];

			// Maps a signed byte to 0..255, so -1 becomes 255, written "ff".
			while (v < 0) {
				v += 256;
			}

			// Pads values below 16, so 10 becomes "0a" and every byte takes exactly two digits,
			// which keeps hexToBytes aligned.
			if (v < 16) {
				sb.append("0");
			}

			sb.append(Integer.toString(v, 16));
			i++;
		}

		return sb.toString();
	}

	public final String decrypt(final String text) {
		// Bad hex or any cipher error leaves this empty string as the result instead of throwing.
		String result = "";
		byte[] inbytes;

		try {
			inbytes = hexToBytes(text);
			final byte[] bytes = decryptCipher.doFinal(inbytes);
			result = new String(bytes);
		} catch (final Exception ex) {
		}

		return result;
	}
}
