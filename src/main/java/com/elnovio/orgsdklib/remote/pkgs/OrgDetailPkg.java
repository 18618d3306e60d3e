/*
 * Wraps one organisation id under key z as the JSON body of a detail query. Logs through YLog and
 * returns null on failure.
 */
package com.elnovio.orgsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class OrgDetailPkg {

   public static final String TAG = OrgDetailPkg.class.getSimpleName();
   public static String getOrganizeDetail(String orgId){

      try {
         JSONObject jsonObject = new JSONObject();
         jsonObject.put("z", orgId);
         return jsonObject.toString();
      }
      catch (Exception exp){
         YLog.e(TAG,"queryOrganizeDetail exp:"+exp.toString());
      }
      return null;
   }
}
