/*
 * Provides static AES/CBC/PKCS5Padding helpers that turn UTF-8 text into Base64 ciphertext and
 * back. Encrypt and Decrypt both build their key and IV from KEY_AND_IV and use sKey only as a
 * 16-character gate, so they undo each other. Decrypp instead takes its key from sKey and a fixed
 * IV. Each call builds its own Cipher, so no state is shared between calls.
 */
package com.qualetor.aes;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class aes {
    /**
     * Its UTF-8 bytes must be exactly 16 long, since they also serve as the IV and the AES block
     * is 16 bytes; another length makes cipher.init throw.
     */
    private static final String KEY_AND_IV = "PLACEHOLDER_KEY1"; // Encrypt/Decrypt 的密钥，同时用作初始化向量

    /**
     * AES/CBC/PKCS5Padding加密
     *
     * @param sSrc 原始字符串
     * @param sKey 只校验是否为16位，实际密钥为 KEY_AND_IV
     * @return 加密后的字符串，Key 无效时返回 null
     * @throws Exception 加密失败时抛出
     */
    public static String Encrypt(String sSrc, String sKey) throws Exception {
        // 判断Key是否为16位
        if (sKey == null) {
            System.out.print("Key\u4e3a\u7a7anull");
            return null;
        }

        if (sKey.length() != 16) {
            System.out.print("Key\u957f\u5ea6\u4e0d\u662f16\u4f4d");
            return null;
        }
        byte[] raw = KEY_AND_IV.getBytes("utf-8");

        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

        // 创建初始化密码器
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        // 创建初始化向量并使用IV初始化密码器

        IvParameterSpec iv = new IvParameterSpec(KEY_AND_IV.getBytes("utf-8"));

        //使用CBC模式，需要一个向量iv
        //ENCRYPT_MODE表示加密模式

        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

        // PKCS5 padding always adds 1 to 16 bytes, so a 5-byte input gives 16 bytes of ciphertext,
        // and a 16-byte input gives 32.
        byte[] encrypted = cipher.doFinal(sSrc.getBytes("utf-8"));//加密utf-8

        // Unlike the decrypt methods, cipher failures here propagate to the caller rather than
        // becoming null.
        return Base64.getEncoder().encodeToString(encrypted);
    }

    /**
     * AES/CBC/PKCS5Padding解密
     *
     * @param sSrc 加密的字符串
     * @param sKey 只校验是否为16位，实际密钥为 KEY_AND_IV
     * @return 解密后的字符串，Key 无效或解密失败时返回 null
     */
    public static String Decrypt(String sSrc, String sKey) throws Exception {
        // Every exception below is printed and turned into null, including invalid Base64, a null
        // sSrc, or ciphertext whose length or padding is wrong.
        try {
            if (sKey == null) {
                System.out.print("Key\u4e3a\u7a7anull");
                return null;
            }

            if (sKey.length() != 16) {
                System.out.print("Key\u957f\u5ea6\u4e0d\u662f16\u4f4d");
                return null;
            }

            byte[] raw = KEY_AND_IV.getBytes("utf-8");

            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            byte[] iv_bytes = KEY_AND_IV.getBytes("UTF-8");
            IvParameterSpec iv = new IvParameterSpec(iv_bytes);

            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            try {
                byte[] encrypted1 = Base64.getDecoder().decode(sSrc);//先用base64解码

                byte[] original = cipher.doFinal(encrypted1);

                String originalString = new String(original, "utf-8");

                return originalString;
            } catch (Exception e) {
                System.out.println(e.toString());
                return null;
            }
        } catch (Exception ex) {
            System.out.println(ex.toString());
            return null;
        }
    }

    /**
     * Does not undo Encrypt, because its key comes from sKey and its IV differs from KEY_AND_IV.
     */
    public static String Decrypp(String sSrc, String sKey) throws Exception {
        try {
            if (sKey == null) {
                System.out.print("Key\u4e3a\u7a7anull");
                return null;
            }

            if (sKey.length() != 16) {
                System.out.print("Key\u957f\u5ea6\u4e0d\u662f16\u4f4d");
                return null;
            }

            // The check above counts characters, not bytes, so non-ASCII characters yield more
            // than 16 key bytes; init then throws unless the length is 24 or 32, and the result is
            // null.
            byte[] raw = sKey.getBytes("utf-8");

            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            // 16 字节全 '0' 的初始化向量
            byte[] iv_bytes = "0000000000000000".getBytes("UTF-8");
            IvParameterSpec iv = new IvParameterSpec(iv_bytes);

            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            try {
                byte[] encrypted1 = Base64.getDecoder().decode(sSrc);//先用base64解码

                byte[] original = cipher.doFinal(encrypted1);

                String originalString = new String(original, "utf-8");

                return originalString;
            } catch (Exception e) {
                System.out.println(e.toString());
                return null;
            }
        } catch (Exception ex) {
            System.out.println(ex.toString());
            return null;
        }
    }

}
