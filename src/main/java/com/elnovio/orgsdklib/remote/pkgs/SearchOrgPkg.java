/*
 * Builds the JSON body for searching organisations from the search text under c and a page number
 * under p. Returns null on failure.
 */
package com.elnovio.orgsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class SearchOrgPkg {

   public static final String TAG = SearchOrgPkg.class.getSimpleName();
   //搜索组织请求
   public static String getSearchOrg(String content,int page){


      try {
         JSONObject jsonObject = new JSONObject();
         jsonObject.put("c", content);
         jsonObject.put("p", page);
         return jsonObject.toString();
      }
      catch (Exception exp){
         YLog.e(TAG,"getSearchOrg exp:"+exp.toString());
      }
      return null;
   }
}
