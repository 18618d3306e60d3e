/*
 * Follows the device's connectivity through one shared instance. init keeps the application
 * context and registers one broadcast receiver for connectivity changes. Each broadcast logs
 * whether the network is available and, once the protocol is initialised, tells it the new status.
 * isNetworkAvailable and getProtocolStatus both read the active network through the stored
 * context, so before init they report no network.
 */
package com.dravivan.sdklib.yueyunsdk.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dravivan.sdklib.component.sdk.SdkProtocol;
import com.dravivan.sdklib.yueyunsdk.common.constant.RMLibConst;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

/**
 * The device's network. On every connectivity change the protocol is told the new state
 * (SdkProtocol.setNetStatus, which also retries the auto-login when the network is back).
 */
public class ZNetWork {

    private static final ZNetWork instance = new ZNetWork();

    private Context context;

    private BroadcastReceiver receiver;

    private ZNetWork() {
    }

    public static ZNetWork getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        this.context = context.getApplicationContext();
        // A repeated init still replaces the stored context but returns here, so the receiver is
        // registered only once.
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                YLog.d("network changed, available:" + isNetworkAvailable());
                // Changes that arrive before the protocol is initialised are only logged; nothing
                // is queued for later.
                if (SdkProtocol.isProtocolInited()) {
                    SdkProtocol.getInstance().setNetStatus();
                }
            }
        };
        this.context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Returns null both before init and when no network is active, so callers treat both cases as
     * offline.
     */
    private NetworkInfo activeNetwork() {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /** RMLibConst.NETTYPE_WORK_NONE / _WIFI / _MOBILE. */
    public int getProtocolStatus() {
        NetworkInfo info = activeNetwork();
        // A network that exists but is not connected counts as none. Any connected type other than
        // Wi-Fi, Ethernet for example, is reported as mobile.
        if (info == null || !info.isConnected()) {
            return RMLibConst.NETTYPE_WORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return RMLibConst.NETTYPE_WORK_WIFI;
        }
        return RMLibConst.NETTYPE_WORK_MOBILE;
    }
}
