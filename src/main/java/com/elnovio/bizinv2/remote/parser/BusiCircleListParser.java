/*
 * Parses one page of a circle list response into BusinessCircleListData. The array "a" supplies
 * BusinessCircleBean entries and "b" supplies the total count across pages. An empty body or any
 * parse error returns null instead of a partly filled object.
 */
package com.elnovio.bizinv2.remote.parser;

import android.text.TextUtils;

import com.elnovio.bizinv2.entities.BusinessCircleBean;
import com.elnovio.bizinv2.entities.BusinessCircleListData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BusiCircleListParser {

    public static BusinessCircleListData parserBusiCircleList(String res) {
        if (TextUtils.isEmpty(res)) {
            return null;
        }

        try {
            BusinessCircleListData listData = new BusinessCircleListData();
            JSONObject object = new JSONObject(res);
            JSONArray array = object.optJSONArray("a");
            List<BusinessCircleBean> beanList = null;
            // pageData stays null when "a" is absent or empty, but allCount is still set from "b".
            if (array != null && array.length() > 0) {
                beanList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject circleObject = array.optJSONObject(i);
                    BusinessCircleBean bean = new BusinessCircleBean();
                    bean.setCircleId(circleObject.optInt("a"));
                    bean.setOrgName(circleObject.optString("b"));
                    bean.setShortName(circleObject.optString("c"));
                    bean.setLogoId(circleObject.optString("d"));
                    bean.setCircleName(circleObject.optString("e"));
                    bean.setCircleSubject(circleObject.optString("f"));
                    bean.setGroupId(circleObject.optInt("g"));
                    bean.setOrgId(circleObject.optString("h"));
                    // Only 1 marks a VIP circle; 0, a missing key or any other number gives false.
                    int vipStatus = circleObject.optInt("i");
                    bean.setCircleVip(vipStatus == 1);
                    beanList.add(bean);
                }
            }
            // A missing "b" gives a total count of 0.
            listData.setAllCount(object.optInt("b"));
            listData.setPageData(beanList);
            return listData;
        } catch (Exception e) {
            // Any exception while parsing discards the whole page and returns null.
            e.printStackTrace();
            return null;
        }
    }
}
