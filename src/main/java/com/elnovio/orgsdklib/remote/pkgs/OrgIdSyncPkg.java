/*
 * Builds the JSON body for listing organisation ids from a category and a timestamp under keys c
 * and t. Returns null on failure.
 */
package com.elnovio.orgsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class OrgIdSyncPkg {


   public static final String TAG = OrgIdSyncPkg.class.getSimpleName();
   public static String getOrganizeList(int category,long timestamp){

      try {
         JSONObject jsonObject = new JSONObject();
         jsonObject.put("c", category);
         jsonObject.put("t", timestamp);
         return jsonObject.toString();
      }
      catch (Exception exp){
         YLog.e(TAG,"getOrganizeList exp:"+exp.toString());
      }
      return null;
   }
}
