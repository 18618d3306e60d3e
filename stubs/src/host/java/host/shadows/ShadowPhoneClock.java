// Shadow of android.os.SystemClock for the launcher (the phone's clock): Robolectric's paused
// clock moves only when the main looper's clock is moved (`wait`, idleFor), so the time the app
// reads (elapsedRealtime) stood still while the app worked. Here it runs with real time as a
// phone's does, and never falls behind the looper's clock; uptimeMillis stays Robolectric's.
package host.shadows;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class ShadowPhoneClock extends ShadowPausedSystemClock {
    /** Real time when the phone was switched on, less the paused clock's start. */
    private static final long ON = System.nanoTime() - ShadowPausedSystemClock.elapsedRealtimeNanos();

    @Implementation
    protected static long elapsedRealtime() {
        return elapsedRealtimeNanos() / 1_000_000;
    }

    @Implementation
    protected static long elapsedRealtimeNanos() {
        return Math.max(ShadowPausedSystemClock.elapsedRealtimeNanos(), System.nanoTime() - ON);
    }
}
