package com.lannotor.xylophone.basemodule.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES as the backend encrypts the scores: AES/ECB/PKCS5Padding under the 16 bytes of the key
 * text (AES-128), the cipher text in Base64.
 */
public class AESEncryptUtil {

    /** The text of cipherText, or null when it cannot be decrypted with key. */
    public static String decrypt(String key, String cipherText) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils.e("not decrypted: " + e);
            return null;
        }
    }
}
