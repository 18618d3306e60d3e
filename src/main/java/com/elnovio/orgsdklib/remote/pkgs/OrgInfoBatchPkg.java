/*
 * Builds the JSON body for fetching several organisations at once, nesting each id in its own
 * object inside an array under key c.
 */
package com.elnovio.orgsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrgInfoBatchPkg {


   public static final String TAG = OrgInfoBatchPkg.class.getSimpleName();
   public static String getOrganizeInfos(List<String> orgs){

      try {
         JSONObject jsonObject = new JSONObject();
         JSONArray cArr = new JSONArray();
         // Each id gets its own object, so ["a","b"] gives {"c":[{"z":"a"},{"z":"b"}]}. An empty
         // list gives {"c":[]}. A null list throws NullPointerException here, which is caught
         // below and yields null.
         for(int i=0;i<orgs.size();i++) {
            JSONObject ojs = new JSONObject();
            ojs.put("z", orgs.get(i));
            cArr.put(ojs);
         }
         jsonObject.put("c", cArr);
         return jsonObject.toString();
      }
      catch (Exception exp){
         YLog.e(TAG,"getOrganizeList exp:"+exp.toString());
      }
      return null;
   }
}
