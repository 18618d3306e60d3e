/*
 * Packs an organisation id, content text and timestamp into a JSON string for publishing an
 * article under keys z, e and t. Returns null when building fails.
 */
package com.elnovio.orgsdklib.remote.pkgs;

import org.json.JSONObject;

public class OrgArticlePubPkg {

   public static final String TAG = OrgArticlePubPkg.class.getSimpleName();
   public static String createOrgArticalPub(String orgId,String content,long timestamp){
      try {
         JSONObject jsonObject = new JSONObject();
         jsonObject.put("z", orgId);
         jsonObject.put("e", content);
         jsonObject.put("t", timestamp);
         return jsonObject.toString();
      }
      catch (Exception exp){
         exp.printStackTrace();
      }
      return null;
   }
}
