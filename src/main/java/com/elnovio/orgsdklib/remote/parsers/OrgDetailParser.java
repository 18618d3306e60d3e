/*
 * Builds a full OrgEntity from an org detail response: ids, name, logo, creator, type, auth
 * fields, subject and three counters.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.OrgEntity;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class OrgDetailParser {
    public static final String TAG = "OrgDetailParser";

    public static OrgEntity parseOrganizeEntry(String resp){
        if(TextUtils.isEmpty(resp)){
            return null;
        }

        JSONObject json = null;
        // Stays null until the JSON parses, so the single return gives null for malformed text and
        // a filled entity otherwise. The opt getters below never throw, so no half-filled entity
        // can escape.
        OrgEntity entity = null;
        try {
            json = new JSONObject(resp);
            entity = new OrgEntity();
            //设置组织ID
            entity.setOrgId(json.optString("z"));

            //组织名称
            entity.setOrgName(json.optString("n"));

            //组织Logo ID号
            entity.setLogoId(json.optString("t"));

            //设置创建者的id
            entity.setCreater(json.optInt("i"));

            //组织的类型
            entity.setType(json.optInt("d"));

            //认证!
            entity.setAuth(json.optString("a"));

            //认证网址
            entity.setAuthUrl(json.optString("u"));

            //学科种类
            entity.setSubject(json.optString("c"));

            //订阅的数量
            entity.setSubCount(json.optInt("b"));

            //组织中的文章数量
            entity.setArticleCount(json.optInt("e"));

            //点赞数量
            entity.setPraisedCount(json.optInt("f"));
        } catch (JSONException e) {
            // Logged through the exception overload. Empty input, by contrast, returns null
            // without any log.
            YLog.e(e);
        }
        return entity;
    }
}
