package com.dravivan.sdklib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.SparseIntArray;

import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.UIData;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;
import com.lx.lxlib.LXLib;

import host.shadows.ShadowLXLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (the instrumented package names no class, so nothing else changes): the SDK
// keeps its state in static fields, and this job needs the SDK started by this test.
@Config(application = Application.class, shadows = ShadowLXLib.class, instrumentedPackages = "sandbox.SdkStartTest")
public class SdkStartTest {

    /**
     * YueyunClient.init opens login_record.db and registers the core modules: a request of the
     * Auth module gets its reply, and a server push reaches the Friend module's listeners.
     */
    @Test
    public void initOpensDatabaseAndRegistersModules() {
        SdkTestSupport.startSdk();

        File recordDb = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "login_record.db");
        assertTrue(recordDb.length() > 0);
        assertNotNull(DatabaseManager.getInstance().getRecordDatabase());

        final AtomicReference<String> code = new AtomicReference<>();
        YueyunClient.getInstance().getAuthService().reqGetCode2("13800000001", new IAuthCallback.GetCodeCallback() {
            @Override
            public void callbackSucc(String data) {
                code.set(data);
            }

            @Override
            public void callbackErr(int errorCode) {
                code.set("error " + errorCode);
            }
        });
        SdkTestSupport.waitUntil("the get-code reply", () -> code.get() != null);
        assertTrue(code.get(), code.get().matches("\\d+"));

        final AtomicReference<Object> online = new AtomicReference<>();
        YueyunClient.getInstance().getFriendService().registNotifier(0x13000007, new INotifyCallBack<UIData>() {
            @Override
            public void notifyCallBack(UIData uiData) {
                online.set(uiData.getData());
            }
        });
        byte[] body = "{\"i\":4242,\"b\":1}".getBytes(StandardCharsets.UTF_8);
        LXLib.NotifyCallBack(0, 0x13, 0x07, -1, "abcdefgh0000000001".getBytes(StandardCharsets.US_ASCII),
                body, body.length, 4242, 0, System.currentTimeMillis() / 1000);
        SdkTestSupport.waitUntil("the online-status notification", () -> online.get() != null);
        assertEquals(1, ((SparseIntArray) online.get()).get(4242));
    }
}
