/*
 * Builds the JSON payload for a group revoke, which holds just the group id under "g"; for
 * example, 12 becomes {"g":12}. Any exception is logged and turned into a null return.
 */
package com.elnovio.imsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class GroupRevokeMessagePkg {

    public static final String TAG = GroupRevokeMessagePkg.class.getSimpleName();

    /**
     * The throwing constructor keeps the class static-only.
     */
    private GroupRevokeMessagePkg() throws IllegalAccessException{
        throw new IllegalAccessException("GroupRevokeMessagePkg can not be instanced!");
    }

    public static String createGroupRevokeMessage(int groupId){
        YLog.d(TAG,"createGroupRevokeMessage: " + groupId);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("g",groupId);
            String data = jsonObject.toString();
            YLog.d(TAG,"createGroupRevokeMessage res: " + data);
            return data;
        }catch (Exception e){
            YLog.d(TAG,"createGroupRevokeMessage exp: " + e.getMessage());
            return null;
        }
    }

}
