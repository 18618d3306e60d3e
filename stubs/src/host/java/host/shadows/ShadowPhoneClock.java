// Shadow of android.os.SystemClock for the launcher (the phone's clock): Robolectric's paused
// clock moves only when the main looper's clock is moved (`wait`, idleFor, taps), so the time the
// app reads (elapsedRealtime) stood still while the app worked. Here it runs with real time as a
// phone's does; where the looper's clock passes it, it goes on from the looper's clock, still with
// real time, so it never stands still and never goes back. uptimeMillis stays Robolectric's.
package host.shadows;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class ShadowPhoneClock extends ShadowPausedSystemClock {
    /** The phone's clock at the last read, and the real time then. */
    private static long phone = ShadowPausedSystemClock.elapsedRealtimeNanos(), real = System.nanoTime();

    @Implementation
    protected static long elapsedRealtime() {
        return elapsedRealtimeNanos() / 1_000_000;
    }

    @Implementation
    protected static synchronized long elapsedRealtimeNanos() {
        long now = System.nanoTime();
        phone = Math.max(phone + now - real, ShadowPausedSystemClock.elapsedRealtimeNanos());
        real = now;
        return phone;
    }
}
