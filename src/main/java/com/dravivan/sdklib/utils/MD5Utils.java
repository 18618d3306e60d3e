/*
 * Computes the MD5 digest of a string's bytes in the platform default charset and returns it as
 * lowercase hex, 32 characters; null or empty input gives "".
 */
package com.dravivan.sdklib.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * description：MD5工具类
 */

public class MD5Utils {

    public static String md5(String data){
        if(TextUtils.isEmpty(data)){
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] m = digest.digest(data.getBytes());
            StringBuffer stringBuffer = new StringBuffer();
            for (byte mm : m) {
                // Masking makes the signed byte 0 to 255, so byte -1 gives "ff", not "ffffffff";
                // 0x0a gives "a", padded below to "0a".
                String temp = Integer.toHexString(mm & 0x000000FF);
                if (temp.length()==1){
                    temp = "0" + temp;
                }
                stringBuffer.append(temp);
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
