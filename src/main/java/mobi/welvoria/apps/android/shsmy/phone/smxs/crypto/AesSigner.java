/*
 * Builds a hex credential from a string. The text, the current time in whole seconds and an MD5
 * hex of the two are joined with commas, AES-encrypted and hex-encoded. sign is the only public
 * entry point: it builds the plaintext with md5 and toHex, then calls encryptAes, which takes a
 * key from createKey and streams the bytes through crypt. No state is kept between calls.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

public final class AesSigner {
    /**
     * 生成凭据：原文、时间戳（秒）及其MD5拼接后做AES加密，输出十六进制
     * 
     * @param str
     *            原文
     * @return 加密后的凭据
     */
    public static String sign(String str) {
        // A null input is signed as the empty string, so the concatenation and the MD5 update
        // below never receive null.
        if (str == null) {
            str = "";
        }
        byte[] input = null;
        try {
            final String time = String.valueOf(System.currentTimeMillis() / 1000);
            // The 16-byte MD5 becomes 32 hex characters, and it hashes the same seconds string
            // that goes into the plaintext, so the third field matches the first two.
            input = (str + "," + time + "," + toHex(md5(str, time))).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return toHex(encryptAes(input));
    }

    // 取SHA-1摘要的前16字节作为AES密钥
    private static Key createKey() {
        // SHA-1 gives 20 bytes; the loop stops at the shorter array and keeps the first 16, a
        // 128-bit AES key. encryptAes asks for the key on every call.
        Key key = null;
        try {
            byte[] keyTmp = MessageDigest.getInstance("SHA-1").digest("KEY_SEED_PLACEHOLDER".getBytes("UTF-8"));
            byte[] keyByte = new byte[16];
            for (int i = 0; i < keyTmp.length && i < keyByte.length; i++)
                keyByte[i] = keyTmp[i];
            key = new SecretKeySpec(keyByte, "AES");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
        }
        return key;
    }

    // 按块读取输入并加密，不足一块的剩余部分交给doFinal
    private static void crypt(final InputStream input, final OutputStream output, final Cipher cipher)
            throws IOException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
        // Each full block goes through update and only the bytes it reports are written; the first
        // short read or -1 ends the loop. With 40 bytes and 16-byte blocks, two updates run, the
        // third read returns 8 and doFinal gets those 8. With 32 bytes, the third read returns -1
        // and the argument-free doFinal flushes the final output.
        final int blockSize = cipher.getBlockSize();
        final int outputSize = cipher.getOutputSize(blockSize);
        final byte[] inputBytes = new byte[blockSize];
        final byte[] outputBytes = new byte[outputSize];
        boolean more = true;
        int inLength = 0;
        while (more) {
            inLength = input.read(inputBytes);
            if (inLength == blockSize) {
                final int outLength = cipher.update(inputBytes, 0, blockSize, outputBytes);
                output.write(outputBytes, 0, outLength);
            } else {
                more = false;
            }
        }
        if (inLength > 0) {
            final byte[] outBytes = cipher.doFinal(inputBytes, 0, inLength);
            output.write(outBytes);
        } else {
            final byte[] outBytes = cipher.doFinal();
            output.write(outBytes);
        }
    }

    private static final byte[] BYTE_TABLE = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 14, 15 };

    /**
     * Feeds the UTF-8 bytes of str and then of time with no separator, so the digest equals one
     * over their concatenation.
     */
    private static byte[] md5(String str, String time) {
        MessageDigest md5;
        byte[] md5b = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes("UTF-8"));
            md5.update(String.valueOf(time).getBytes("UTF-8"));
            md5b = md5.digest();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
        }
        return md5b;
    }

    private static byte[] encryptAes(byte[] input) {
        byte[] returnConternt = null;
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, createKey());
            InputStream inputStream = new ByteArrayInputStream(input);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            crypt(inputStream, out, cipher);
            returnConternt = out.toByteArray();
        } catch (IOException | GeneralSecurityException e) {
        }
        return returnConternt;
    }

    /**
     * Masks each byte to 0–255 and writes two uppercase digits, zero-padding values below 16: byte
     * -1 gives FF, byte 10 gives 0A, so n bytes give 2n characters.
     */
    private static String toHex(byte[] input) {
        String string = "";
        for (int i = 0; i < input.length; i++) {
            int val = input[i] & 0xFF;
            if (val < 16)
                string += "0";
            string += Integer.toString(val, 16).toUpperCase();
        }
        return string;
    }
}
