/*
 * Decrypts Base64-encoded AES text with a caller-supplied key, using CBC mode with PKCS5 padding
 * and a fixed 16-byte initialization vector, and returns the UTF-8 plaintext. Every failure path
 * prints a message and returns null instead of throwing, so callers must check for null.
 */
package com.allerel.sq.setdown;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**** AES 解密，传入的 Key 必须为16位！****/
public 
class  setdown {
public static String Decrypp(String encryptedData, String key) throws Exception{

        try{
        if (key==null) {
        System.out.print("Key为空null");
        return null;
        }
       //判断Key是否为16位
       if (key.length() != 16) {
       System.out.print("Key长度不是16位");
       return null;
      }
       // The length check counts characters, not bytes, so a key with multi-byte characters gives
       // a key length AES rejects, and init fails into the outer catch.
       byte[] raw = key.getBytes("utf-8");  //密钥
       SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
       Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"
       byte[] nByte = "UfTFNRK6KCG9Vr26".getBytes("UTF-8") ;                       //向量 iv 
       IvParameterSpec iv = new IvParameterSpec(nByte);
       cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
       try {  
           //先用base64解密
           byte[] encrypted1 = Base64.getDecoder().decode(encryptedData);
           try {  
               // A wrong key or damaged input usually fails here on padding and returns null.
               byte[] original = cipher.doFinal(encrypted1);
               String originalString = new String(original,"utf-8");
               return originalString;
               } 
       catch (Exception e) {
       System.out.println(e.toString());
       return null;
       }
       } 
       catch (Exception e) {
       System.out.println(e.toString());
       return null;
       }  
      } 
      catch (Exception ex) {
      System.out.println(ex.toString());
      return null;
       }
      }
}
