/*
 * Wraps one organisation id under key z as the JSON body of a member-list query. Only
 * JSONException is caught, so other runtime exceptions propagate to the caller.
 */
package com.elnovio.orgsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class OrganizeUserListPkg {

   public static final String TAG = OrganizeUserListPkg.class.getSimpleName();
   public static String getOrganizeUserList(String orgId){


      try {
         JSONObject jsonObject = new JSONObject();
         jsonObject.put("z", orgId);
         return jsonObject.toString();
      }
      catch (JSONException exp){
         YLog.e(TAG,"getOrganizeUserList exp:"+exp.toString());
      }
      return null;
   }
}
