package com.dravivan.sdklib;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravivan.sdklib.utils.WakeLockUtils;

import host.shadows.ShadowLXLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (the instrumented package names no class, so nothing else changes): the SDK
// keeps its state in static fields, and this job needs the SDK started by this test.
@Config(application = Application.class, shadows = ShadowLXLib.class, instrumentedPackages = "sandbox.HeartbeatWakeLockTest")
public class HeartbeatWakeLockTest {

    /**
     * A heartbeat whose reply never came leaves its 500 ms wake lock to lapse; the next heartbeat
     * holds a wake lock again.
     */
    @Test
    public void heartbeatAfterAnUnansweredOneHoldsAWakeLock() {
        SdkTestSupport.startSdk();
        WakeLockUtils.acquireWakeLockTimeout(500);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        WakeLockUtils.acquireWakeLockTimeout(500);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
