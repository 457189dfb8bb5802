// Small stand-in for the outside com.elrotix.util library, written from its callers.
package com.elrotix.util;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Triple-DES string encryption. The 24-byte key is the start of the SHA-256 of the UTF-8 key
 * string; the output is base64 of a random 8-byte IV followed by the DESede/CBC/PKCS5Padding
 * cipher text of the UTF-8 input. Only text written by this class can be read back.
 */
public final class SimpleEncryption {

    private static final String TRANSFORMATION = "DESede/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 8;

    private SimpleEncryption() {
    }

    public static String encryptStringDESede(final String input, final String key)
            throws UnsupportedEncodingException, GeneralSecurityException {
        final byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
        final byte[] encrypted = cipher.doFinal(input.getBytes("UTF-8"));
        final byte[] output = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, output, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, output, IV_LENGTH, encrypted.length);
        return Base64.getEncoder().encodeToString(output);
    }

    /** @throws IOException if the input is not base64 or too short to hold an IV */
    public static String decryptStringDESede(final String input, final String key)
            throws UnsupportedEncodingException, IOException, GeneralSecurityException {
        final byte[] data;
        try {
            data = Base64.getDecoder().decode(input.trim());
        } catch (final IllegalArgumentException e) {
            throw new IOException("Encrypted text is not valid base64: " + e.getMessage());
        }
        if (data.length <= IV_LENGTH) {
            throw new IOException("Encrypted text is too short");
        }
        final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(data, 0, IV_LENGTH));
        return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), "UTF-8");
    }

    private static SecretKeySpec secretKey(final String key)
            throws UnsupportedEncodingException, GeneralSecurityException {
        final byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
        return new SecretKeySpec(Arrays.copyOf(hash, 24), "DESede");
    }
}
