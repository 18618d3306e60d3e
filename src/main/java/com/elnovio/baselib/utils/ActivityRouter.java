package com.elnovio.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.List;

public class ActivityRouter {

  public static final String TAG = ActivityRouter.class.getSimpleName();

  private static final String SCHEME = "yueyun";
  public static final String HOST_IM = "HOST_IM";
  public static final String HOST_ORG = "HOST_ORG";
  public static final String HOST_CIRCLE = "HOST_CIRCLE";
  public static final String HOST_ENT = "HOST_ENT";

  /**
   * A non-Activity context gets FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
   * activity outside an existing task.
   */
  private static Intent createIntent(Context context) {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    return intent;
  }

  private static Intent createMainIntent(Context context) {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_LAUNCHER);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    return intent;
  }

  public static void jumpToIm(String path) {
    jumpToIm(path, null);
  }
  
  public static void jumpToImForResult(Activity activity, String path, int requestCode) {
    jumpToForResult(activity, HOST_IM, path, requestCode);
  }

  /**
   * The context comes from YueyunClient.getInstance().getAppContext(); if that is null, jumpTo
   * only logs.
   */
  public static void jumpToIm(String path, Bundle bundle) {
    jumpTo(YueyunClient.getInstance().getAppContext(), HOST_IM, path, bundle);
  }

  public static void jumpToOrg(String path) {
    jumpToOrg(path, null);
  }
  
  public static void jumpToOrgForResult(Activity activity, String path, int requestCode) {
    jumpToForResult(activity, HOST_ORG, path, requestCode);
  }

  public static void jumpToOrg(String path, Bundle bundle) {
    jumpTo(YueyunClient.getInstance().getAppContext(), HOST_ORG, path, bundle);
  }
  
  public static void jumpToCircle(String path) {
    jumpToCircle(path, null);
  }
  
  public static void jumpToCircleForResult(Activity activity, String path, int requestCode) {
    jumpToForResult(activity, HOST_CIRCLE, path, requestCode);
  }

  public static void jumpToCircle(String path, Bundle bundle) {
    jumpTo(YueyunClient.getInstance().getAppContext(), HOST_CIRCLE, path, bundle);
  }
  
  public static void jumpToEnt(String path) {
    jumpToEnt(path, null);
  }
  
  public static void jumpToEntForResult(Activity activity, String path, int requestCode) {
    jumpToForResult(activity, HOST_ENT, path, requestCode);
  }

  public static void jumpToEnt(String path, Bundle bundle) {
    jumpTo(YueyunClient.getInstance().getAppContext(), HOST_ENT, path, bundle);
  }
  
  public static void jumpTo(Context context, String host, String path) {
    jumpTo(context, SCHEME, host, path);
  }
  
  /**
   * Pins the intent to the component queryActivity chose, so the activity started is exactly that
   * one, including its preference for this app's own package.
   */
  private static void jumpTo(Context context, String scheme, String host, String path) {
    if (context == null) {
      Log.e(TAG, "context is null");
      return;
    }
    Intent intent = createIntent(context);
    intent.setData(Uri.parse(scheme + "://" + host + "/" + path));
    ResolveInfo resolveInfo = queryActivity(context, intent);
    if (resolveInfo == null) {
      Log.e(TAG, "context not found " + intent.toString());
      return;
    }
    intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
    context.startActivity(intent);
  }

  /**
   * Unlike the scheme overload, this one attaches extras but never calls setClassName, so the
   * lookup only confirms that something can handle the URI, and the system resolves the intent
   * again when it starts.
   */
  public static void jumpTo(Context context, String host, String path, Bundle bundle) {
    if (context == null) {
      Log.e(TAG, "context is null");
      return;
    }
    Intent intent = createIntent(context);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    intent.setData(Uri.parse(SCHEME + "://" + host + "/" + path));
    ResolveInfo resolveInfo = queryActivity(context, intent);
    if (resolveInfo == null) {
      Log.e(TAG, "context not found " + intent.toString());
      return;
    }
    context.startActivity(intent);
  }

  public static void jumpToMain(Context context) {
    if (context == null) {
      Log.e(TAG, "context is null");
      return;
    }
    Intent intent = createMainIntent(context);
    intent.setData(Uri.parse(SCHEME + "://" + "Main" + "/" + "Launcher"));
    ResolveInfo resolveInfo = queryActivity(context, intent);
    if (resolveInfo == null) {
      Log.e(TAG, "context not found " + intent.toString());
      return;
    }
    context.startActivity(intent);
  }

  public static void jumpToForResult(Activity activity, String host, String path, int requestCode) {
    jumpToForResult(activity, SCHEME, host, path, requestCode);
  }
  
  /**
   * The result returns to this activity under requestCode, and because the context is an Activity,
   * NEW_TASK is never added.
   */
  private static void jumpToForResult(Activity activity, String scheme, String host, String path, int requestCode) {
    if (activity == null) {
      Log.e(TAG, "activity is null");
      return;
    }
    Intent intent = createIntent(activity);
    intent.setData(Uri.parse(scheme + "://" + host + "/" + path));
    ResolveInfo resolveInfo = queryActivity(activity, intent);
    if (resolveInfo == null) {
      Log.e(TAG, "activity not found " + intent.toString());
      return;
    }
    intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Stops early only when path is null; a null activity reaches queryActivity, which returns null,
   * so the call logs and starts nothing.
   */
  public static void jumpToForResult(Activity activity, String host, String path, int requestCode, Bundle bundle) {
    if (path == null) {
      Log.e(TAG, "activity is null");
      return;
    }
    Intent intent = createIntent(activity);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    intent.setData(Uri.parse(SCHEME + "://" + host + "/" + path));
    ResolveInfo resolveInfo = queryActivity(activity, intent);
    if (resolveInfo == null) {
      Log.e(TAG, "activity not found " + intent.toString());
      return;
    }
    intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * With one match it returns that match; with several it returns the first from this app's
   * package, else the first in the list. For example, [other/X, own/Y] gives Y, and [other/X,
   * third/Z] gives X. It returns null when the context or intent is null or nothing matches in the
   * default category.
   */
  public static ResolveInfo queryActivity(Context context, Intent intent) {
    if (context == null || intent == null) {
      return null;
    }
    final PackageManager packageManager = context.getApplicationContext().getPackageManager();
    final List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    if (apps == null || apps.size() == 0) {
      return null;
    }
    final int size = apps.size();
    if (size == 1) {
      return apps.get(0);
    } else {
      // prefer an activity from this app when several match
      final String packageName = context.getApplicationContext().getPackageName();
      for (int i = 0; i < size; i++) {
        final ResolveInfo resolveInfo = apps.get(i);
        final String resolvePackageName = resolveInfo.activityInfo.packageName;
        if (!TextUtils.isEmpty(resolvePackageName) && resolvePackageName.equals(packageName)) {
          return resolveInfo;
        }
      }
    }
    return apps.get(0);
  }

  public static void jump(Context context, String className) {
    jump(context, className, null);
  }

  /**
   * The class is loaded by name, so a missing class is caught and logged rather than thrown.
   */
  public static void jump(Context context, String className, Bundle bundle) {
    try {
      Intent intent = new Intent(context, Class.forName(className));
      if (!(context instanceof Activity)) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      if (bundle != null) {
        intent.putExtras(bundle);
      }
      ResolveInfo resolveInfo = queryActivity(context, intent);
      if (resolveInfo == null) {
        Log.e(TAG, "context not found " + intent.toString());
        return;
      }
      context.startActivity(intent);
    } catch (ClassNotFoundException e) {
      Log.e(ActivityRouter.class.getSimpleName(), e.toString());
    }

  }

  public static void jumpForResult(Activity activity, String className, int requestCode) {
    jumpForResult(activity, className, requestCode, null);
  }

  /**
   * No NEW_TASK flag is added, since the start always comes from an Activity; a class that cannot
   * be loaded is logged at debug level.
   */
  public static void jumpForResult(Activity activity, String className, int requestCode, Bundle bundle) {
    if (activity == null) {
      Log.e(TAG, "activity is null");
      return;
    }
    try {
      Intent intent = new Intent(activity, Class.forName(className));
      if (bundle != null) {
        intent.putExtras(bundle);
      }
      ResolveInfo resolveInfo = queryActivity(activity, intent);
      if (resolveInfo == null) {
        Log.e(TAG, "activity not found " + intent.toString());
        return;
      }
      activity.startActivityForResult(intent, requestCode);
    } catch (ClassNotFoundException e) {
      Log.d(ActivityRouter.class.getSimpleName(), e.toString());
    }
  }

}
