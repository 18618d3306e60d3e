/*
 * Tells whether an Activity, or a Context that is one, is gone or going away.
 */
package com.elnovio.bzin.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

public class GlideUtils {
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) ;
    }

    public static boolean isActivityDestroy(Context context){
        if (context instanceof Activity) {
            return isDestroy((Activity) context);
        }
        return false;
    }
}
