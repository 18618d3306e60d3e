/*
 * Builds the JSON body for praising organisation content from the org id, content id and a praise
 * flag, returning null on failure.
 */
package com.elnovio.orgsdklib.remote.pkgs;

import org.json.JSONObject;

public class OrgContentPraisePkg {

   public static String createOrgContentPraise(String orgId,String contentId,boolean isPraised){
      try {
         JSONObject jsonObject = new JSONObject();
         jsonObject.put("z", orgId);
         jsonObject.put("e", contentId);
         // The flag is sent as a number: true gives "a":1, false gives "a":2.
         jsonObject.put("a",isPraised ? 1 : 2);
         return jsonObject.toString();
      }
      catch (Exception exp){
         exp.printStackTrace();
      }
      return null;
   }
}
