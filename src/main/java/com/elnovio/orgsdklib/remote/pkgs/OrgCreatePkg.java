/*
 * Builds the JSON body for creating an organisation from its name, subject, logo id and a friend
 * nickname under keys n, c, t and m.
 */
package com.elnovio.orgsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class OrgCreatePkg {

   public static final String TAG = OrgCreatePkg.class.getSimpleName();
   public static String createOrganize(String name,String subject,String logoId,String friendNick){
      try {
         JSONObject jsonObject = new JSONObject();
         jsonObject.put("n", name);
         jsonObject.put("c", subject);
         jsonObject.put("t", logoId);
         jsonObject.put("m", friendNick);
         return jsonObject.toString();
      }
      catch (Exception exp){
         // Failures are logged through YLog under this class's TAG instead of printing a stack
         // trace, and null is returned.
         YLog.e(TAG,"createOrganize exp:"+exp.toString());
      }
      return null;
   }
}
