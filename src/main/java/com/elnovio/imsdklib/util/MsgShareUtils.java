/*
 * Turns a share-to-chat entity into a JSON body and reads one back. createShareBody passes seven
 * entity fields to createShareContent. That method wraps each value as an object holding "k" (key)
 * and "v" (value), and adds a fixed type entry set to MessageType.CUSTOM_TYPE_ORG_SHARE_TO_CHAT.
 * All entries go into an array stored under "e". Parsing is delegated wholly to
 * ShareForwardHelper.parseShareToChat, so a change to the key names here changes what that parser
 * receives.
 */
package com.elnovio.imsdklib.util;

import com.elnovio.imsdklib.ShareForwardHelper;
import com.elnovio.imsdklib.entities.ShareToChatEntity;
import com.elnovio.imsdklib.entities.interfaces.MessageType;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MsgShareUtils {

    /**
     * Six of the seven arguments are Strings, so swapping two of them would still compile and
     * silently store a value under the wrong key.
     */
    public static String createShareBody(ShareToChatEntity shareToChatEntity) {
        return createShareContent(shareToChatEntity.getArticleId(), shareToChatEntity.getTitle(),
                shareToChatEntity.getPubTimestamp(), shareToChatEntity.getLogoId(), shareToChatEntity.getOrgID(),
                shareToChatEntity.getOrgName(), shareToChatEntity.getOrgLogoId());
    }

    /**
     * 创建分享内容
     *
     * @return json string
     */

    public static String createShareContent(
            String articleId, // 文章ID
            String articleTitle,  // 标题
            long pubTime, // 发布时间
            String articleLogoId, // 封面logoId
            String orgId, // 商户ID
            String orgName, // 商户显示名称
            String orgLogoId) {  // 商户logo
        try {
            JSONObject jsonObject = new JSONObject();
            // A JSONArray keeps the entries in the order they are put below, which a plain
            // JSONObject's fields do not.
            JSONArray jsonArray = new JSONArray();
            // 封面
            JSONObject je = new JSONObject();
            je.put("k", "webLogoId");
            // With org.json, putting a null value removes the key, so a null argument yields a
            // pair that holds only "k".
            je.put("v", articleLogoId);
            jsonArray.put(je);
            // 标题
            JSONObject je1 = new JSONObject();
            je1.put("k", "webTitle");
            je1.put("v", articleTitle);
            jsonArray.put(je1);
            // article id
            JSONObject je2 = new JSONObject();
            je2.put("k", "contentId");
            je2.put("v", articleId);
            jsonArray.put(je2);
            // org id
            JSONObject je3 = new JSONObject();
            je3.put("k", "orgId");
            je3.put("v", orgId);
            jsonArray.put(je3);
            // org logo
            JSONObject je4 = new JSONObject();
            je4.put("k", "orgLogoId");
            je4.put("v", orgLogoId);
            jsonArray.put(je4);
            // 发布时间
            JSONObject je5 = new JSONObject();
            je5.put("k", "publishTime");
            // The publish time is stored as a JSON number, while the other caller-supplied values
            // are stored as strings.
            je5.put("v", pubTime);
            jsonArray.put(je5);
            // 企业名称
            JSONObject je6 = new JSONObject();
            je6.put("k", "orgName");
            je6.put("v", orgName);
            jsonArray.put(je6);
            // 分享类型
            JSONObject je7 = new JSONObject();
            je7.put("k", "type");
            je7.put("v", MessageType.CUSTOM_TYPE_ORG_SHARE_TO_CHAT);
            jsonArray.put(je7);

            jsonObject.put("e", jsonArray);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }

        return null;
    }

    public static ShareToChatEntity parseShareBody(String body) {
        return ShareForwardHelper.parseShareToChat(body);
    }
}
