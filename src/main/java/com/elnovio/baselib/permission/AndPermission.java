/*
 * Builds permission requests through the fluent Permission type, runs them with the yanzhenjie
 * library, and converts that library's callbacks and rationale objects to and from the app's own
 * types. TargetPermission holds the request code, permissions and rationale listener until send.
 * The library callback then rebuilds a grant array in request order and calls
 * onRequestPermissionsResult on the fragment, on the activity, or, for other contexts, through
 * this class's annotation dispatch. The static onRequestPermissionsResult overloads split a result
 * into granted and denied lists and pass it to either a listener or annotated methods.
 */
package com.elnovio.baselib.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.yanzhenjie.permission.RationaleDialog;
import com.yanzhenjie.permission.SettingDialog;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's permission entry point, served by com.yanzhenjie:permission 1.0.7 behind the app's own
 * Permission, Rationale and PermissionListener types.
 * <p>
 * send() runs the library's request; its outcome is handed to the target's own
 * onRequestPermissionsResult(requestCode, permissions, grantResults), which passes it on to
 * {@link #onRequestPermissionsResult(int, String[], int[], PermissionListener)}.
 */
public class AndPermission {

    /**
     * The constructor is private because all entry points are static.
     */
    private AndPermission() {
    }

    public static Permission with(Activity activity) {
        return new TargetPermission(activity, null);
    }

    public static Permission with(Fragment fragment) {
        // The fragment's host activity serves as the request context, while deliver sends the
        // result to the fragment itself.
        return new TargetPermission(fragment.getActivity(), fragment);
    }

    public static Permission with(Context context) {
        // A context that is not an Activity takes the library path without rationale support, and
        // its result arrives through annotated methods.
        return new TargetPermission(context, null);
    }

    public static boolean hasPermission(Context context, String... permissions) {
        return com.yanzhenjie.permission.AndPermission.hasPermission(context, permissions);
    }

    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> deniedPermissions) {
        return com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions);
    }

    public static RationaleDialog rationaleDialog(Context context, final Rationale rationale) {
        // The app's Rationale is converted to the library's type. If it already wraps a library
        // rationale, that one is unwrapped rather than wrapped again.
        return com.yanzhenjie.permission.AndPermission.rationaleDialog(context, toLibRationale(rationale));
    }

    public static SettingDialog defaultSettingDialog(Activity activity, int requestCode) {
        return com.yanzhenjie.permission.AndPermission.defaultSettingDialog(activity, requestCode);
    }

    /**
     * Splits a permission result: onSucceed with every permission when all were granted, else
     * onFailed with the denied ones.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  PermissionListener listener) {
        // For example, permissions [CAMERA, STORAGE] with results [GRANTED, DENIED] give granted
        // [CAMERA] and denied [STORAGE], which leads to onFailed with [STORAGE].
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching entry in grantResults counts as denied; an empty
            // results array denies them all.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // With no listener the split result is simply dropped.
        if (listener == null) {
            return;
        }
        // onSucceed fires only when nothing is denied, and an empty permissions array also reaches
        // it, with an empty list. With partial grants, only the denied list is reported.
        if (denied.isEmpty()) {
            listener.onSucceed(requestCode, granted);
        } else {
            listener.onFailed(requestCode, denied);
        }
    }

    /**
     * Same split, delivered to the target's methods annotated {@link PermissionYes} or
     * {@link PermissionNo} with this request code; each gets the permission list.
     */
    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Same rule as above: with any denial, only the PermissionNo methods are called.
        if (denied.isEmpty()) {
            callAnnotated(target, PermissionYes.class, requestCode, granted);
        } else {
            callAnnotated(target, PermissionNo.class, requestCode, denied);
        }
    }

    private static void callAnnotated(Object target, Class<? extends Annotation> type, int requestCode,
                                      List<String> permissions) {
        // The walk goes up the superclass chain, stopping before Object, so annotated methods
        // declared in parent classes are found too.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation == null) {
                    continue;
                }
                // type is either PermissionYes or PermissionNo, so the cast matches the annotation
                // found.
                int code = annotation instanceof PermissionYes
                        ? ((PermissionYes) annotation).value()
                        : ((PermissionNo) annotation).value();
                if (code != requestCode) {
                    continue;
                }
                // The method must take a single List parameter. Otherwise invoke throws, and the
                // error is only printed. setAccessible lets private methods be called.
                try {
                    method.setAccessible(true);
                    method.invoke(target, permissions);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static com.yanzhenjie.permission.Rationale toLibRationale(final Rationale rationale) {
        // Unwrapping returns the library's own rationale instead of wrapping it a second time.
        if (rationale instanceof LibRationale) {
            return ((LibRationale) rationale).lib;
        }
        return new com.yanzhenjie.permission.Rationale() {
            @Override
            public void resume() {
                rationale.resume();
            }

            @Override
            public void cancel() {
                rationale.cancel();
            }
        };
    }

    /**
     * The library's rationale under the app's Rationale type.
     */
    private static class LibRationale implements Rationale {
        final com.yanzhenjie.permission.Rationale lib;

        LibRationale(com.yanzhenjie.permission.Rationale lib) {
            this.lib = lib;
        }

        @Override
        public void resume() {
            lib.resume();
        }

        @Override
        public void cancel() {
            lib.cancel();
        }
    }

    private static class TargetPermission implements Permission {

        private final Context context;
        private final Fragment fragment;
        /**
         * The request code stays 0 unless requestCode is called.
         */
        private int requestCode;
        /**
         * permission must be called before send, because the failure callback and deliver both
         * read this array.
         */
        private String[] permissions;
        private RationaleListener rationaleListener;

        TargetPermission(Context context, Fragment fragment) {
            this.context = context;
            this.fragment = fragment;
        }

        @Override
        public Permission requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        @Override
        public Permission permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        @Override
        public Permission rationale(RationaleListener listener) {
            this.rationaleListener = listener;
            return this;
        }

        @Override
        public void send() {
            com.yanzhenjie.permission.PermissionListener callback = new com.yanzhenjie.permission.PermissionListener() {
                @Override
                public void onSucceed(int code, List<String> grantPermissions) {
                    deliver(code, grantPermissions, new ArrayList<String>());
                }

                @Override
                public void onFailed(int code, List<String> deniedPermissions) {
                    // The library reports only denied permissions, so the granted list is the
                    // requested ones minus the denied. For example, [A, B, C] with B denied gives
                    // [A, C].
                    List<String> granted = new ArrayList<>(Arrays.asList(permissions));
                    granted.removeAll(deniedPermissions);
                    deliver(code, granted, deniedPermissions);
                }
            };
            // A rationale listener takes effect only when the context is an Activity; on the other
            // branch it is ignored.
            if (context instanceof Activity) {
                com.yanzhenjie.permission.RationaleRequest request =
                        com.yanzhenjie.permission.AndPermission.with((Activity) context)
                                .requestCode(requestCode)
                                .permission(permissions)
                                .callback(callback);
                if (rationaleListener != null) {
                    request.rationale(new com.yanzhenjie.permission.RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int code,
                                                                   com.yanzhenjie.permission.Rationale rationale) {
                            // The library's rationale is wrapped so app code sees the app's type;
                            // toLibRationale unwraps it again.
                            rationaleListener.showRequestPermissionRationale(code, new LibRationale(rationale));
                        }
                    });
                }
                request.start();
            } else {
                com.yanzhenjie.permission.AndPermission.with(context)
                        .requestCode(requestCode)
                        .permission(permissions)
                        .callback(callback)
                        .start();
            }
        }

        /**
         * Hands the outcome to the target in the order of the requested permissions.
         */
        private void deliver(int code, List<String> granted, List<String> denied) {
            // Results are rebuilt in request order from the denied list alone. For example, [A, B]
            // with B denied gives [GRANTED, DENIED].
            int[] grantResults = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                grantResults[i] = denied.contains(permissions[i])
                        ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
            }
            // The fragment is checked first, because when one is set the context is its host
            // activity and the result belongs to the fragment.
            if (fragment != null) {
                fragment.onRequestPermissionsResult(code, permissions, grantResults);
            } else if (context instanceof Activity) {
                ((Activity) context).onRequestPermissionsResult(code, permissions, grantResults);
            } else if (context != null) {
                // A plain context receives the result through its PermissionYes and PermissionNo
                // methods, with the context itself as the target.
                AndPermission.onRequestPermissionsResult(context, code, permissions, grantResults);
            }
        }
    }
}
