/*
 * Looks up resources of the client singleton's app context by name and type, within the app's own
 * package. getIdentifier gives 0 for a name it does not know. getStringArray turns that 0 into
 * null, and getDrawableId hands it back as is.
 */
package com.dravivan.sdklib.yueyunsdk.utils;

import android.content.Context;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;

/**
 * App resources looked up by name. Without a context or the resource: null / 0.
 */
public class YResource {

    public static String[] getStringArray(String name) {
        Context context = YueyunClient.getInstance().getAppContext();
        if (context == null) {
            return null;
        }
        // The id is checked before use because asking for resource id 0 would throw instead of
        // returning an empty array.
        int id = context.getResources().getIdentifier(name, "array", context.getPackageName());
        if (id == 0) {
            return null;
        }
        return context.getResources().getStringArray(id);
    }

    public static int getDrawableId(String name) {
        Context context = YueyunClient.getInstance().getAppContext();
        if (context == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
