package com.dravivan.sdklib;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.UIData;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import host.shadows.ShadowLXLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (the instrumented package names no class, so nothing else changes): the SDK
// keeps its state in static fields, and this job needs the SDK started by this test.
@Config(application = Application.class, shadows = ShadowLXLib.class, instrumentedPackages = "sandbox.ForegroundHeartbeatTest")
public class ForegroundHeartbeatTest {

    private static final String HEARTBEAT_SENT = "mid=0x12, cid=0x3 SEND SUCCESS";
    private static final String HEARTBEAT_REPLY = "receive mid=0x12, cid=0x3,";

    /**
     * The heartbeat (0x12/0x03) goes out at login and, after a stay in the background, again when
     * the app comes back to the foreground; the server answers each one.
     */
    @Test
    public void heartbeatOnLoginAndOnReturnToForeground() {
        SdkTestSupport.startSdk();
        final AtomicBoolean autoLoggedIn = new AtomicBoolean();
        YueyunClient.getInstance().getAuthService().registNotifier(0x12000300, new INotifyCallBack<UIData>() {
            @Override
            public void notifyCallBack(UIData uiData) {
                autoLoggedIn.set(true);
            }
        });
        YueyunClient.getInstance().getAuthService().reqTouristLogin(new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
            }

            @Override
            public void callbackErr(int errorCode) {
            }
        });
        SdkTestSupport.waitUntil("the login heartbeat's reply", () -> SdkTestSupport.protocolLines(HEARTBEAT_REPLY) == 1);

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).create().start();
        SdkTestSupport.waitUntil("the auto-login on coming to the foreground", autoLoggedIn::get);
        screen.stop();

        ShadowSystemClock.advanceBy(Duration.ofSeconds(101));
        screen.start();
        SdkTestSupport.waitUntil("the foreground heartbeat's reply", () -> SdkTestSupport.protocolLines(HEARTBEAT_REPLY) == 2);
        assertEquals(2, SdkTestSupport.protocolLines(HEARTBEAT_SENT));
    }
}
