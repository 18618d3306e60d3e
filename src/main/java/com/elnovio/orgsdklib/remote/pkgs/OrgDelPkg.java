/*
 * Wraps one organisation id under key z as the JSON body of a delete request. Logs through YLog
 * and returns null on failure.
 */
package com.elnovio.orgsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class OrgDelPkg {

   public static final String TAG = OrgDelPkg.class.getSimpleName();
   public static String delOrg(String orgId){
      try {
         JSONObject jsonObject = new JSONObject();
         jsonObject.put("z", orgId);
         return jsonObject.toString();
      }
      catch (Exception exp){
         YLog.e(TAG,"delOrg exp:"+exp.toString());
      }
      return null;
   }
}
