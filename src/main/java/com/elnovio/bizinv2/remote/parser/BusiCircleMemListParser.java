/*
 * Builds one page of circle members from a JSON response. Each BusinessCircleMemBean is stamped
 * with the circleId passed in, because the circle id comes from the caller rather than the
 * response. Array "a" holds the members and "b" the total count. An empty body or a parse failure
 * returns null.
 */
package com.elnovio.bizinv2.remote.parser;

import android.text.TextUtils;

import com.elnovio.bizinv2.entities.BusinessCircleMemBean;
import com.elnovio.bizinv2.entities.BusinessCircleMemBeanData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BusiCircleMemListParser {

    public static BusinessCircleMemBeanData parserBusiCircleMemList(int circleId, String res){
        if (TextUtils.isEmpty(res)){
            return null;
        }

        try {
            BusinessCircleMemBeanData listData = new BusinessCircleMemBeanData();
            JSONObject object = new JSONObject(res);
            JSONArray array = object.optJSONArray("a");
            List<BusinessCircleMemBean> memBeans = null;
            // memBeans stays null for a missing or empty "a", while the count from "b" is still
            // recorded.
            if (array != null && array.length() > 0){
               memBeans = new ArrayList<>();
                for (int i = 0; i < array.length(); i++){
                    JSONObject memObject = array.optJSONObject(i);
                    BusinessCircleMemBean memBean = new BusinessCircleMemBean();
                    // Every member on the page gets the same caller-supplied circle id.
                    memBean.setCircleId(circleId);
                    memBean.setUserId(memObject.optInt("a"));
                    memBean.setUserName(memObject.optString("b"));
                    memBean.setUserPosition(memObject.optString("c"));
                    memBean.setUserComp(memObject.optString("d"));
                    memBean.setUserIdentity(memObject.optString("e"));
                    memBean.setUserIdentityLogo(memObject.optString("f"));
                    memBeans.add(memBean);
                }
            }
            listData.setAllCount(object.optInt("b"));
            listData.setPageData(memBeans);
            return listData;
        } catch (Exception e){
            // After logging, control falls through to the trailing return null.
            e.printStackTrace();
        }
        return null;
    }
}
