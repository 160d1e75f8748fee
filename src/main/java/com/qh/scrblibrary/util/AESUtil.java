/*
 * Turns Base64 text back into UTF-8 text using AES in ECB mode with PKCS5 padding and a fixed key
 * made from a 16-character ASCII constant, which gives AES-128.
 */
package com.qh.scrblibrary.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 开关记录的解密：Base64(AES/ECB/PKCS5Padding(key, UTF-8 JSON))
 */
public class AESUtil {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    /**
     * 16 字节密钥（与服务端约定）
     */
    private static final String KEY = "sdqklSwitchKey16";

    /**
     * 解密
     *
     * @param cipherText Base64 文本
     * @return 明文（UTF-8）
     */
    public static String decrypt(String cipherText) throws Exception {
        // trim drops whitespace or a newline around a response body. A null argument throws
        // NullPointerException here, and bad Base64 throws IllegalArgumentException.
        byte[] data = Base64.decode(cipherText.trim(), Base64.DEFAULT);
        // A new Cipher on each call, since Cipher instances are not thread-safe to share.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec(KEY.getBytes(Charset.forName("US-ASCII")), "AES"));
        // A wrong key, a wrong length or bad padding fails in doFinal; the exception reaches the
        // caller.
        return new String(cipher.doFinal(data), Charset.forName("UTF-8"));
    }
}
