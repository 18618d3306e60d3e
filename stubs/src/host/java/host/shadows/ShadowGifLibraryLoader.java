package host.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for android-gif-drawable's loading of its native library (pl.droidsonroids.gif
 * .LibraryLoader; libpl_droidsonroids_gif exists for Android ABIs only). Nothing is loaded: the
 * natives are ShadowGifInfoHandle's.
 */
@Implements(className = "pl.droidsonroids.gif.LibraryLoader", isInAndroidSdk = false)
public class ShadowGifLibraryLoader {

    @Implementation
    protected static void loadLibrary() {
    }
}
