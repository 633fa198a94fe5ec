/*
 * Turns a UTF-8 string into Base64 ciphertext; any crypto failure is rethrown as
 * IllegalStateException.
 */
package com.jalderio.mutils.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with the site key and iv, Base64 (DEFAULT) encoded.
 */
public class AESUtils {
    public static String aesEncrypt(String key, String iv, String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key's UTF-8 bytes must number 16, 24 or 32, and the iv's must number 16.
            // Otherwise init throws, which surfaces as IllegalStateException.
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            // Padding rounds up to whole 16-byte blocks: 20 bytes of data give 32, which is 44
            // Base64 characters. DEFAULT also inserts line breaks, including a trailing newline.
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
