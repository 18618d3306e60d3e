/*
 * Turns system screen broadcasts into calls on one listener. init takes its context from
 * SdkManager and registers a receiver for screen on, screen off and user present. Each broadcast
 * calls the matching listener method when a listener is set. registListener replaces any earlier
 * listener. release clears the listener and unregisters the receiver, so it must come after init;
 * otherwise mContext is null and it throws.
 */
package com.dravivan.sdklib.component.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class ScreenBroadcastManager {
    private static volatile ScreenBroadcastManager mInstance = null;
    private ScreenStateListener mScreenStateListener;
    private ScreenBroadcastReceiver mScreenReceiver;
    private Context mContext;

    private ScreenBroadcastManager() {
    }

    /**
     * screen状态广播接收者
     */
    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        /**
         * Holds the last action received, and only onReceive reads it.
         */
        private String action = null;
        @Override
        public void onReceive(Context context, Intent intent) {
            YLog.d("trace", "methodName:" + "onReceive " + ",param[" + "context:" + context + ",intent:" + intent + "]");
            action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
                YLog.protocolLog("SCREEN_ON");
                // The receiver stays registered until release, so broadcasts that arrive while no
                // listener is set are ignored.
                if (mScreenStateListener != null) {
                    mScreenStateListener.onScreenOn();
                }
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
                YLog.protocolLog("SCREEN_OFF");
                if (mScreenStateListener != null) {
                    mScreenStateListener.onScreenOff();
                }
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) { // 解锁
                YLog.protocolLog("USER_PRESENT");
                if (mScreenStateListener != null) {
                    mScreenStateListener.onUserPresent();
                }
            }
            YLog.d("trace", "methodName:" + "onReceive" + " end");
        }
    }

    /**
     * 屏幕状态监听回调接口
     */
    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        /**
         * Fires for ACTION_USER_PRESENT, which the system sends when the user unlocks the device.
         */
        void onUserPresent();
    }

    /**
     * 单例,获得单例对象
     */
    public static ScreenBroadcastManager getInstance() {
        if (ScreenBroadcastManager.mInstance == null) {
            synchronized (ScreenBroadcastManager.class) {
                if (ScreenBroadcastManager.mInstance == null) {

                    ScreenBroadcastManager.mInstance = new ScreenBroadcastManager();
                }
            }
        }
        return ScreenBroadcastManager.mInstance;
    }

    /**
     * 注册 接受息屏广播
     */
    public void registListener(ScreenStateListener litener) {
        // Only one listener is kept; a second call replaces the first.
        mScreenStateListener = litener;
    }

    /**
     * 取消注册
     */
    public void unregistListener() {
        mScreenStateListener = null;
    }

    /**
     * 主要是完成初始化及广播的注册
     */
    public void init() {
        // Takes its context from SdkManager, so SdkManager must have a context before this runs.
        mContext = SdkManager.getContext();
        mScreenReceiver = new ScreenBroadcastReceiver();
        registerReceiver();
    }

    /**
     * 取消注册广播
     */
    public void release() {
        unregistListener();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example on a second release.
        mContext.unregisterReceiver(mScreenReceiver);
    }

    /**
     * 获取屏幕状态
     */
    private void getScreenState() {
        PowerManager manager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        if (manager.isScreenOn()) {
            if (mScreenStateListener != null) {
                mScreenStateListener.onScreenOn();
            }
        } else {
            if (mScreenStateListener != null) {
                mScreenStateListener.onScreenOff();
            }
        }
    }

    /**
     * 启动screen状态广播接收器
     */
    private void registerReceiver() {
        // Screen on and off broadcasts reach only receivers registered in code, not ones declared
        // in the manifest.
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // No handler is passed, so onReceive and the listener callbacks it makes run on the main
        // thread.
        mContext.registerReceiver(mScreenReceiver, filter);
    }
}
