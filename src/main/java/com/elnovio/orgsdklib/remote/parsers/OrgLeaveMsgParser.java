/*
 * Turns the JSON text of leave-message replies and pushes into OrgLeaveMsgEntity and LeaveMsgBean
 * objects. Every public method starts from json(), so empty text reads as an empty object and
 * yields default fields or an empty list, while malformed text is logged and gives null or an
 * empty list. parseLeaveMsg reads one message and calls parseBean twice, with no prefix for the
 * sent part and with prefix "r" for the reply when the reply flag is 2. The class keeps no state.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.LeaveMsgBean;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Replies and pushes of the leave-message cids (32, 33, 35, 36, 37, 38, 39, 40, 41). One message:
 * {m: id, z: org id, i: publisher, u: addressed user, t: publish time, l: last handle time,
 * h: title, c: detail, e: detail flag (2 has detail), f: text file id, s: [{t: file type, a: file id}],
 * r: reply flag (2 replied), rh/rc/re/rf/rs: the reply's title, detail, detail flag, text file id,
 * attachments}.
 */
public class OrgLeaveMsgParser {

    public static final String TAG = "OrgLeaveMsgParser";

    private OrgLeaveMsgParser() {
    }

    /**
     * Null or empty text becomes an empty object, so callers read defaults instead of throwing;
     * only malformed text raises JSONException.
     */
    private static JSONObject json(String resp) throws JSONException {
        return TextUtils.isEmpty(resp) ? new JSONObject() : new JSONObject(resp);
    }

    /** cid 35 / 40: {a: [{m, z, t}]}. */
    public static List<OrgLeaveMsgEntity> parseLeaveMsgIds(String resp) {
        List<OrgLeaveMsgEntity> list = new ArrayList<>();
        try {
            JSONArray array = json(resp).optJSONArray("a");
            // A missing "a" leaves array null and gives an empty list.
            for (int i = 0; array != null && i < array.length(); i++) {
                // getJSONObject throws on a non-object element, which ends the loop; the entities
                // already added are still returned after the catch.
                JSONObject one = array.getJSONObject(i);
                OrgLeaveMsgEntity entity = new OrgLeaveMsgEntity();
                entity.setMsgId(one.optString("m"));
                entity.setOrgId(one.optString("z"));
                entity.setPubTime(one.optLong("t"));
                list.add(entity);
            }
        } catch (JSONException e) {
            YLog.e(TAG, "parseLeaveMsgIds exp:" + e);
        }
        return list;
    }

    /** cid 41: {a: [message]}. */
    public static List<OrgLeaveMsgEntity> parseLeaveMsgInfos(String resp) {
        List<OrgLeaveMsgEntity> list = new ArrayList<>();
        try {
            JSONArray array = json(resp).optJSONArray("a");
            for (int i = 0; array != null && i < array.length(); i++) {
                // As in parseLeaveMsgIds, an element that is not an object ends parsing and the
                // messages read so far are returned.
                list.add(parseLeaveMsg(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            YLog.e(TAG, "parseLeaveMsgInfos exp:" + e);
        }
        return list;
    }

    /** Push 33: one message. */
    public static OrgLeaveMsgEntity parseLeaveMsgPush(String resp) {
        try {
            // Empty text gives an entity with empty id and zero times, not null; null comes only
            // from malformed JSON.
            return parseLeaveMsg(json(resp));
        } catch (JSONException e) {
            YLog.e(TAG, "parseLeaveMsgPush exp:" + e);
        }
        return null;
    }

    private static OrgLeaveMsgEntity parseLeaveMsg(JSONObject json) {
        OrgLeaveMsgEntity entity = new OrgLeaveMsgEntity();
        entity.setMsgId(json.optString("m"));
        entity.setOrgId(json.optString("z"));
        entity.setPubUserId(json.optInt("i"));
        entity.setTargetUserId(json.optInt("u"));
        entity.setPubTime(json.optLong("t"));
        // Needs pubTime set first: without "l" the last handle time equals the publish time, e.g.
        // {t: 1000} gives 1000 for both.
        entity.setLastHandleTime(json.optLong("l", entity.getPubTime()));
        entity.setSendBean(parseBean(json, ""));
        // Only 2 means replied; 0, 1 or a missing key leave the reply bean unset.
        entity.setReplyed(json.optInt("r") == 2);
        if (entity.isReplyed()) {
            entity.setReplyBean(parseBean(json, "r"));
        }
        return entity;
    }

    private static LeaveMsgBean parseBean(JSONObject json, String prefix) {
        LeaveMsgBean bean = new LeaveMsgBean();
        // With prefix "" the keys are h, c, e, f, s; with "r" they become rh, rc, re, rf, rs.
        bean.setMsgTitle(json.optString(prefix + "h"));
        // The null fallback keeps a missing detail as null rather than "".
        String content = json.optString(prefix + "c", null);
        bean.setMsgContent(content);
        // Without an explicit flag, detail is assumed only when content is non-empty: {c: "hi"}
        // gives true, no c gives 1 and so false.
        bean.setHasDetail(json.optInt(prefix + "e", TextUtils.isEmpty(content) ? 1 : 2) == 2);
        String txtFileId = json.optString(prefix + "f");
        // An empty text file id is stored as null so callers test one case.
        bean.setTxtFileId(TextUtils.isEmpty(txtFileId) ? null : txtFileId);
        JSONArray files = json.optJSONArray(prefix + "s");
        List<FileParam> attachs = new ArrayList<>();
        for (int i = 0; files != null && i < files.length(); i++) {
            JSONObject file = files.optJSONObject(i);
            String fileId = file.optString("a");
            int type = file.optInt("t");
            // The file name is derived from the id and type by YFileHelper.makeFileName.
            attachs.add(new FileParam(fileId, YFileHelper.makeFileName(fileId, type), type));
        }
        bean.setAttachs(attachs);
        bean.setHasAttach(!attachs.isEmpty());
        return bean;
    }

    /** cid 37: the reply {h, c, e, f, s, t: reply time}; null when there is none yet. */
    public static LeaveMsgBean parseReplyDetail(String resp, OrgLeaveMsgEntity entity) {
        try {
            JSONObject json = json(resp);
            // A body with neither title nor attachments counts as no reply yet, e.g. {t: 5}
            // returns null and leaves the entity untouched.
            if (!json.has("h") && !json.has("s")) {
                return null;
            }
            // Writes into the caller's entity before parsing, so the reply time is set even though
            // only the bean is returned.
            entity.setLastHandleTime(json.optLong("t"));
            return parseBean(json, "");
        } catch (JSONException e) {
            YLog.e(TAG, "parseReplyDetail exp:" + e);
        }
        return null;
    }

    /** cid 32 {m: id, t: time}, cid 38 {t: time}: fills the sent entity. */
    public static void parseSendResult(String resp, OrgLeaveMsgEntity entity) {
        try {
            JSONObject json = json(resp);
            // Only the cid 32 reply carries "m": {m: "x", t: 100} sets id, publish time and last
            // handle time to 100, while {t: 200} sets just the last handle time.
            if (json.has("m")) {
                entity.setMsgId(json.optString("m"));
                entity.setPubTime(json.optLong("t"));
            }
            entity.setLastHandleTime(json.optLong("t"));
        } catch (JSONException e) {
            YLog.e(TAG, "parseSendResult exp:" + e);
        }
    }

    /** cid 36: {c: detail}. */
    public static String parseLeaveContent(String resp) {
        try {
            // A missing "c" gives "" here, not null.
            return json(resp).optString("c");
        } catch (JSONException e) {
            YLog.e(TAG, "parseLeaveContent exp:" + e);
        }
        return null;
    }

    /** Push 39: {m: id, z: org id}. */
    public static OrgLeaveMsgEntity parseReplyPush(String resp) {
        try {
            JSONObject json = json(resp);
            OrgLeaveMsgEntity entity = new OrgLeaveMsgEntity();
            entity.setMsgId(json.optString("m"));
            entity.setOrgId(json.optString("z"));
            return entity;
        } catch (JSONException e) {
            YLog.e(TAG, "parseReplyPush exp:" + e);
        }
        return null;
    }
}
