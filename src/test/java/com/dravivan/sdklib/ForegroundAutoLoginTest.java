package com.dravivan.sdklib;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.dravivan.sdklib.component.sdk.SdkProtocol;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.UIData;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import host.shadows.ShadowLXLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (the instrumented package names no class, so nothing else changes): the SDK
// keeps its state in static fields, and this job needs the SDK started by this test.
@Config(application = Application.class, shadows = ShadowLXLib.class, instrumentedPackages = "sandbox.ForegroundAutoLoginTest")
public class ForegroundAutoLoginTest {

    /**
     * With a saved login that this run has not yet confirmed, the app coming to the foreground
     * logs in again with the saved credentials (the saved tourist login here).
     */
    @Test
    public void comingToForegroundLogsInAgain() {
        SdkTestSupport.startSdk();
        final AtomicBoolean loggedIn = new AtomicBoolean();
        YueyunClient.getInstance().getAuthService().reqTouristLogin(new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                loggedIn.set(true);
            }

            @Override
            public void callbackErr(int errorCode) {
            }
        });
        SdkTestSupport.waitUntil("the tourist login", loggedIn::get);
        assertTrue(YueyunClient.getInstance().isLoginStatus());

        final AtomicBoolean autoLoggedIn = new AtomicBoolean();
        YueyunClient.getInstance().getAuthService().registNotifier(0x12000300, new INotifyCallBack<UIData>() {
            @Override
            public void notifyCallBack(UIData uiData) {
                autoLoggedIn.set(true);
            }
        });
        Robolectric.buildActivity(Activity.class).create().start();

        SdkTestSupport.waitUntil("the auto-login", autoLoggedIn::get);
        assertTrue(SdkProtocol.isLogged());
    }
}
