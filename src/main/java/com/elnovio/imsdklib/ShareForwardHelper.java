/*
 * Converts share cards between chat message text and a ShareToChatEntity. parseShareToChat reads
 * the outer object, pulls its "e" array and passes it as text to parseShareContentJsonArray, which
 * maps each {"k","v"} pair onto a setter. createShareContent runs that parse on a message's
 * content and writes the entity back as a bare array of the same eight pairs, without the outer
 * object.
 */
package com.elnovio.imsdklib;

import android.text.TextUtils;

import com.elnovio.imsdklib.entities.ShareToChatEntity;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareForwardHelper {
    /**
     * 获取卡片内容
     *
     * @param msgContent Share 的json字符串
     */
    public static ShareToChatEntity parseShareToChat(String msgContent) {
        // Empty or null input returns null before any JSON parsing.
        if (TextUtils.isEmpty(msgContent)) {
            YLog.e("msgContent is null");
            return null;
        }

        ShareToChatEntity shareMessage = null;
        try {
            JSONObject jsonObject = new JSONObject(msgContent);
            JSONArray jsonArray = jsonObject.optJSONArray("e");
            jsonObject.optString("m");
            // A missing "e", or an "e" that is not an array, leaves shareMessage null. Malformed
            // outer JSON is logged and also yields null.
            if (jsonArray != null) {
                shareMessage = parseShareContentJsonArray(jsonArray.toString());
            }
        } catch (JSONException exp) {
            YLog.e(exp);
        }

        return shareMessage;
    }


    /**
     * 转为分享实体
     *  @param msgContent 数据数组
     */
    private static ShareToChatEntity parseShareContentJsonArray(String msgContent) {
        if (TextUtils.isEmpty(msgContent)) {
            YLog.e("msgContent is null");
            return null;
        }

        try {
            JSONArray jsonArray = new JSONArray(msgContent);
            ShareToChatEntity sharemsg = new ShareToChatEntity();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // optString gives an empty string for a missing key, which matches no case, so
                // such entries are skipped along with unknown keys. A repeated key overwrites the
                // earlier value.
                String knm = jsonObject.optString("k");
                String value = jsonObject.optString("v");
                switch (knm) {
                    case "webTitle":
                        sharemsg.setTitle(value);
                        break;
                    case "webLogoId":
                        sharemsg.setLogoId(value);
                        break;
                    case "urlStr":
                        sharemsg.setLinkUrl(value);
                        break;
                    case "contentId":
                        sharemsg.setArticleId(value);
                        break;
                    case "orgId":
                        sharemsg.setOrgID(value);
                        break;
                    case "publishTime":
                        // A bad number only leaves the timestamp unset. For v "abc" the parse
                        // throws and is logged, and the other fields still fill in.
                        try {
                            sharemsg.setPubTimestamp(Long.parseLong(value));
                        } catch (NumberFormatException exp) {
                            YLog.d("parseShareContent publishTime exp:" + exp.toString());
                        }
                        break;
                    case "orgName":
                        sharemsg.setOrgName(value);
                        break;
                    case "orgLogoId":
                        sharemsg.setOrgLogoId(value);
                        break;
                }
            }

            return sharemsg;
        } catch (JSONException exp) {
            YLog.d("parseShareContent exp:" + exp.toString());
            return null;
        }
    }

    public static String createShareContent(IImMessage imMessage) {
        // Round trip example: content {"e":[{"k":"webTitle","v":"Hi"}]} parses to an entity titled
        // Hi and comes back as an eight-entry array whose first entry is
        // {"k":"webTitle","v":"Hi"}.
        ShareToChatEntity shareToChat = parseShareToChat(imMessage.getMsgContent());
        if (shareToChat == null) {
            YLog.e("parseShareToChat return null");
            return null;
        }
        try {
            // Entries are written in a fixed order. org.json's put drops the key when the value is
            // null, so a null field gives an entry with only "k", which parseShareContentJsonArray
            // reads back as an empty string.
            JSONObject jsonObject;
            JSONArray jsonArray = new JSONArray();

            jsonObject = new JSONObject();
            jsonObject.put("k", "webTitle");
            jsonObject.put("v", shareToChat.getTitle());
            jsonArray.put(jsonObject);

            jsonObject = new JSONObject();
            jsonObject.put("k", "webLogoId");
            jsonObject.put("v", shareToChat.getLogoId());
            jsonArray.put(jsonObject);

            jsonObject = new JSONObject();
            jsonObject.put("k", "urlStr");
            jsonObject.put("v", shareToChat.getLinkUrl());
            jsonArray.put(jsonObject);


            jsonObject = new JSONObject();
            jsonObject.put("k", "contentId");
            jsonObject.put("v", shareToChat.getArticleId());
            jsonArray.put(jsonObject);

            jsonObject = new JSONObject();
            jsonObject.put("k", "orgId");
            jsonObject.put("v", shareToChat.getOrgID());
            jsonArray.put(jsonObject);

            jsonObject = new JSONObject();
            jsonObject.put("k", "orgName");
            jsonObject.put("v", shareToChat.getOrgName());
            jsonArray.put(jsonObject);

            jsonObject = new JSONObject();
            jsonObject.put("k", "publishTime");
            jsonObject.put("v", shareToChat.getPubTimestamp());
            jsonArray.put(jsonObject);

            jsonObject = new JSONObject();
            jsonObject.put("k", "orgLogoId");
            jsonObject.put("v", shareToChat.getOrgLogoId());
            jsonArray.put(jsonObject);

            return jsonArray.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }

        // Reached only when a put throws. Callers get an empty string here, unlike the null
        // returned when the content cannot be parsed.
        return "";
    }
}
