package com.elnovio.orgsdklib.remote;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.LeaveMsgBean;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Request bodies of the org requests that have no package class of their own. Keys: z org id,
 * x org name, n nick, c type / content, a answer, t logo, p product id, m leave message id,
 * h title, f text file id, s attachments [{t: file type, a: file id}].
 */
public class OrganizePackge {

    public static final String TAG = OrganizePackge.class.getSimpleName();

    private OrganizePackge() {
    }

    /** cid 28: remove a member (the member is the request's toIId). */
    public static String deleteOrganizeUser(String orgId, int type) {
        try {
            JSONObject json = new JSONObject();
            json.put("z", orgId);
            json.put("c", type);
            return json.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "deleteOrganizeUser exp:" + e);
        }
        return null;
    }

    /** cid 17: apply for joining (type 3 joins at once). */
    public static String applyOrganize(String orgId, String orgName, String nick, int type) {
        try {
            JSONObject json = new JSONObject();
            json.put("z", orgId);
            json.put("x", orgName);
            json.put("n", nick);
            json.put("c", type);
            return json.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "applyOrganize exp:" + e);
        }
        return null;
    }

    /** cid 19: answer an application (the applicant is the request's toIId). */
    public static String procApplyOrganize(String orgId, String orgName, int type, int result) {
        try {
            JSONObject json = new JSONObject();
            json.put("z", orgId);
            json.put("x", orgName);
            json.put("c", type);
            json.put("a", result);
            return json.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "procApplyOrganize exp:" + e);
        }
        return null;
    }

    /** cid 14: invite a user (the invitee is the request's toIId). */
    public static String inviteOrganize(String orgId, String orgName, String nick, String logoId) {
        try {
            JSONObject json = new JSONObject();
            json.put("z", orgId);
            json.put("x", orgName);
            json.put("n", nick);
            json.put("t", logoId);
            return json.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "inviteOrganize exp:" + e);
        }
        return null;
    }

    /** cid 16: answer an invitation (the inviter is the request's toIId). */
    public static String ansInviteOrganize(String orgId, String nick, int type, int result) {
        try {
            JSONObject json = new JSONObject();
            json.put("z", orgId);
            json.put("n", nick);
            json.put("c", type);
            json.put("a", result);
            return json.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "ansInviteOrganize exp:" + e);
        }
        return null;
    }

    /** cid 95: new subject of an org; a non-null name goes along as "n". */
    public static String updateOrg(String orgId, String subject, String name) {
        try {
            JSONObject json = new JSONObject();
            json.put("z", orgId);
            json.put("c", subject);
            if (name != null) {
                json.put("n", name);
            }
            return json.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "updateOrg exp:" + e);
        }
        return null;
    }

    /** cid 43 */
    public static String getRecommendOrg2B(int productId) {
        return productBody(productId);
    }

    /** cid 58 */
    public static String reqGetRecommendOrg(int productId) {
        return productBody(productId);
    }

    private static String productBody(int productId) {
        try {
            JSONObject json = new JSONObject();
            json.put("p", productId);
            return json.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "recommend exp:" + e);
        }
        return null;
    }

    /** cid 32: a new leave message to an org (the addressed user is the request's toIId). */
    public static String getLeaveMsgBody(String orgId, String title, String content, String txtFileId,
                                         List<FileParam> attachs) {
        try {
            JSONObject json = new JSONObject();
            json.put("z", orgId);
            putMsg(json, title, content, txtFileId, attachs);
            return json.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "getLeaveMsgBody exp:" + e);
        }
        return null;
    }

    /** cid 38: the reply (entity's replyBean) to leave message msgId. */
    public static String getLeaveReplyBody(OrgLeaveMsgEntity entity) {
        try {
            JSONObject json = new JSONObject();
            json.put("m", entity.getMsgId());
            LeaveMsgBean bean = entity.getReplyBean();
            putMsg(json, bean.getMsgTitle(), bean.getMsgContent(), bean.getTxtFileId(), bean.getAttachs());
            return json.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "getLeaveReplyBody exp:" + e);
        }
        return null;
    }

    private static void putMsg(JSONObject json, String title, String content, String txtFileId,
                               List<FileParam> attachs) throws JSONException {
        json.put("h", title == null ? "" : title);
        if (!TextUtils.isEmpty(content)) {
            json.put("c", content);
        }
        if (!TextUtils.isEmpty(txtFileId)) {
            json.put("f", txtFileId);
        }
        if (attachs != null && !attachs.isEmpty()) {
            JSONArray array = new JSONArray();
            for (FileParam param : attachs) {
                JSONObject file = new JSONObject();
                file.put("t", param.getFileType());
                file.put("a", param.getFileId());
                array.put(file);
            }
            json.put("s", array);
        }
    }

    /** cid 36 */
    public static String createLeaveMsgDetail(String msgId) {
        return msgIdBody(msgId);
    }

    /** cid 37 */
    public static String createLeaveMsgReplyDetail(String msgId) {
        return msgIdBody(msgId);
    }

    private static String msgIdBody(String msgId) {
        try {
            JSONObject json = new JSONObject();
            json.put("m", msgId);
            return json.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "leave msg detail exp:" + e);
        }
        return null;
    }

    /** cid 41: details of several leave messages, {c: [{m}]}. */
    public static String createLeaveMsgInfos(List<OrgLeaveMsgEntity> datas) {
        try {
            JSONObject json = new JSONObject();
            JSONArray array = new JSONArray();
            for (OrgLeaveMsgEntity entity : datas) {
                JSONObject one = new JSONObject();
                one.put("m", entity.getMsgId());
                array.put(one);
            }
            json.put("c", array);
            return json.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "createLeaveMsgInfos exp:" + e);
        }
        return null;
    }
}
