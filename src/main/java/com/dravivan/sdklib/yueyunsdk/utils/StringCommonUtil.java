/*
 * String helpers: phone-number and URL matching with precompiled patterns, clipboard read and
 * write that pick the clipboard API by SDK level, and whitespace removal. Link extraction records
 * each match's offsets in LinkSpec objects. A password is hashed to MD5 hex, and the fid query
 * value is pulled out of an image URL.
 */
package com.dravivan.sdklib.yueyunsdk.utils;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.EditText;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringCommonUtil {

    private static final String WEB_REG = "(http|https|rtsp)://(([0-9]{1,3})\\.([0-9]{1,3})\\.([0-9]{1,3})\\.([0-9]{1,3})[A-Za-z0-9\\._\\?%&+\\-=/#]*|[A-Za-z0-9\\._\\?%&+\\-=/#]*)";
    private static final Pattern MOBILE_PATTERN1 = Pattern.compile("[1][3578]\\d{9}");
    /**
     * With matches() the whole string must fit, so this accepts exactly eleven digits starting
     * with 1, e.g. 13800000000. MOBILE_PATTERN1 also requires a second digit of 3, 5, 7 or 8, so
     * 16600000000 passes isMobileNO but fails isMobileNO1.
     */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("(1)\\d{10}$");


    public static boolean isMobileNO(String mobels) {
        Matcher matcher = MOBILE_PATTERN.matcher(mobels);
        return matcher.matches();
    }

    public static boolean isMobileNO1(String mobels) {
        Matcher matcher = MOBILE_PATTERN1.matcher(mobels);
        return matcher.matches();
    }


    public final static Pattern URL_PATTERN = Pattern.compile("^(https|http)://.*?$(net|com|.com.cn|org|me|)");

    @SuppressWarnings("deprecation")
    public static void copyToClipboard(Context context, String value) {
        if (value == null || context == null) {
            return;
        }
        // Newer devices use the content ClipboardManager with a plain-text ClipData, and older
        // ones fall back to the text ClipboardManager, which is why deprecation warnings are
        // suppressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            android.content.ClipboardManager cmb = (android.content.ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(null, value);
            cmb.setPrimaryClip(clip);
        } else {
            android.text.ClipboardManager cmb = (android.text.ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(value);
        }
    }

    @SuppressWarnings("deprecation")
    public static String getClipboardString(Context context) {
        // Callers get null for a null context or for a first clip item without text, and an empty
        // string when there is no clip or no items. Otherwise they get the first item's text.
        if (context == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            android.content.ClipboardManager cmb = (android.content.ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = cmb.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                // 从数据集中获取（粘贴）第一条文本数据
                CharSequence cs = clipData.getItemAt(0).getText();
                return cs != null ? cs.toString() : null;
            } else {
                return "";
            }
        } else {
            android.text.ClipboardManager cmb = (android.text.ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            CharSequence cs = cmb.getText();
            return cs != null ? cs.toString() : null;
        }
    }

    public static boolean isUrl(String url) {
        if (url == null || url.trim().length() == 0) {
            return false;
        }
        return URL_PATTERN.matcher(url).matches();
    }

    public static final Pattern BLANK_PATTERN = Pattern
            .compile("\\s*|\t|\r|\n");

    public static String replaceBlank(String str) {
        // Strips every whitespace character, e.g. " a b\n" becomes "ab". Null yields an empty
        // string rather than null.
        return str != null ? BLANK_PATTERN.matcher(str).replaceAll("") : "";
    }

    /**
     * 判断EditText输入内容是否为空
     * @param editText   (editText.getText())
     * @return
     * true 为空
     * false 不为空
     */
    public static boolean isTextEmpte(EditText editText){
        String text = editText.getText().toString().trim();
        return TextUtils.isEmpty(text);
    }

    /**
     * One link found by gatherLinks: the matched text plus its start offset and exclusive end
     * offset in the source string.
     */
    public static class LinkSpec {
        public String url;
        public int start;
        public int end;

        @Override
        public String toString() {
            return url == null ? "" : url;
        }
    }

    public static List<LinkSpec> gatherLinks(String msg) {
        if (msg == null) {
            return null;
        }
        // Stays null until the first match, so a message with no links returns null, not an empty
        // list.
        List<LinkSpec> result = null;
        Spannable spannable = new SpannableString(msg);
        Matcher matcher = Pattern.compile(WEB_REG, Pattern.CASE_INSENSITIVE).matcher(msg);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (result == null) {
                result = new ArrayList<LinkSpec>();
            }

            LinkSpec spec = new LinkSpec();
            spec.url = spannable.subSequence(start, end).toString();
            spec.start = start;
            spec.end = end;
            result.add(spec);
        }
        return result;
    }

    /**
     * 明文密码通过md5转成密文
     * @param password
     * @return
     */
    public static String getMd5Password(String password) {
        // 创建具有指定算法名称的信息摘要
        MessageDigest sha = null;
        try {
            sha = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            YLog.e(e);
            return "";
        }
        // 使用指定的字节数组对摘要进行最后更新，然后完成摘要计算
        char[] charArray = password.toCharArray();
        byte[] byteArray = new byte[charArray.length];
        for (int i = 0; i < charArray.length; i++) {
            byteArray[i] = (byte) charArray[i];
        }

        byte[] md5Bytes = sha.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            // Masking with 0xff maps a signed byte to 0..255, e.g. -1 becomes 255 and prints "ff".
            // Values below 16 get a leading zero, so every byte is two hex digits and the result
            // is 32 characters.
            int val = ((int) md5Bytes[i]) & 0xff;
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    /**
     * 从大图片url获取fid
     * @param url
     * @return
     */
    public static String getFidFormUrl(String url){
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int indexof = url.indexOf("&fid=");
        if (indexof == -1){
            return "";
        }

        // Searching from indexof + 1 skips the '&' that begins "&fid=". In "a?x=1&fid=abc&y=2",
        // indexof is 5 and the next '&' is at 13, giving substring(10, 13) = "abc". With no later
        // '&', the rest of the URL is returned.
        int endOfIndexof = url.indexOf("&", indexof + 1);

        if (endOfIndexof > indexof){
            return url.substring(indexof + 5, endOfIndexof);
        }else {
            return url.substring(indexof + 5);
        }
    }

    /**
     * 从大图片url获取fid
     * @param url
     * @return
     */
    public static String getFidFormUrlNew(String url){
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // This matches "fid=" without a leading '&', so it also finds a value right after '?',
        // e.g. "u?fid=9&z=1" gives "9".
        int indexof = url.indexOf("fid=");
        if (indexof == -1){
            return "";
        }
        String substring = url.substring(indexof + 4, url.length());
        int indexofAnd = substring.indexOf("&");
        if (indexofAnd == -1){
            return substring;
        }else {
            return substring.substring(0 , indexofAnd);
        }
    }

}
