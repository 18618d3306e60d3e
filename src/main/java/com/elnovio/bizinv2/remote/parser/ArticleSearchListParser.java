/*
 * Turns a JSON search response into an ArticleSearchResult that always carries the caller's search
 * condition. Each element of the top-level array "a" becomes one ArticleSearchBean, with its
 * single-letter keys copied into bean fields. Absent keys fall back to org.json defaults: "" for
 * strings and 0 for numbers.
 */
package com.elnovio.bizinv2.remote.parser;

import android.text.TextUtils;

import com.elnovio.bizinv2.entities.ArticleSearchBean;
import com.elnovio.bizinv2.entities.ArticleSearchResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArticleSearchListParser {

    public static ArticleSearchResult parserArticleSearchList(String condition, String res){
        ArticleSearchResult result = new ArticleSearchResult();
        // The condition is set before any parsing, so it survives even when the body is empty or
        // the JSON is malformed.
        result.setSearchCondition(condition);

        // An empty or null body returns the result with only the condition set and no bean list.
        if (TextUtils.isEmpty(res)){
            return result;
        }

        try {
            JSONObject object = new JSONObject(res);
            JSONArray array = object.optJSONArray("a");
            // Stays null when "a" is missing, not an array or empty, so callers get null rather
            // than an empty list.
            List<ArticleSearchBean> searchBeans = null;
            if (array != null && array.length() > 0){
                searchBeans = new ArrayList<>();
                for (int i = 0; i < array.length(); i++){
                    JSONObject groupObject = array.optJSONObject(i);
                    ArticleSearchBean searchBean = new ArticleSearchBean();
                    searchBean.setArticleId(groupObject.optString("a"));
                    searchBean.setArticleTitle(groupObject.optString("b"));
                    searchBean.setPicsId(groupObject.optString("c"));
                    searchBean.setCreateTime(groupObject.optLong("d"));
                    searchBean.setUserIdentity(groupObject.optString("e"));
                    searchBean.setUserIdentityLogo(groupObject.optString("f"));
                    searchBean.setOrgName(groupObject.optString("g"));
                    searchBean.setOrgId(groupObject.optString("h"));
                    searchBean.setArticleId2(groupObject.optString("i"));
                    searchBean.setArticleType(groupObject.optInt("j"));
                    searchBeans.add(searchBean);
                }
            }
            result.setSearchBeans(searchBeans);
        } catch (Exception e){
            // Any parse failure is logged and swallowed. The result is still returned with its
            // condition set, and its beans stay unset if the failure came before they were stored.
            e.printStackTrace();
        }

        return result;
    }
}
