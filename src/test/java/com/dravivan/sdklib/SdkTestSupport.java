package com.dravivan.sdklib;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

/** Starting the SDK and waiting for its threads in host tests. */
final class SdkTestSupport {

    private SdkTestSupport() {
    }

    /** Starts the SDK as the app does (no outer modules: the core's Friend and Auth modules only). */
    static void startSdk() {
        YueyunClient.getInstance().init(RuntimeEnvironment.getApplication(), new YueyunClient.ConfigOptions());
    }

    /** Runs the main looper until the condition holds (the SDK's threads post their results there). */
    static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("timed out waiting for " + what);
    }

    /** How many lines of the SDK's protocol trace contain the text. */
    static int protocolLines(String text) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YueyunProtocol")) {
            if (item.msg.contains(text)) {
                n++;
            }
        }
        return n;
    }
}
