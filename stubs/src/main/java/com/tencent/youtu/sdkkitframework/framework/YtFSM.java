// Stand-in for the YouTu sdkkitframework's YtFSM (the detection state machine, native). This plain
// detector takes the first preview frame it receives after a (re)start as the best frame: the NV21
// frame is written as a JPEG under the app's cache and its path goes to onSendBestFrameEvent.
// Events sent to it go on to the listener's onFrameworkEvent.
package com.tencent.youtu.sdkkitframework.framework;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class YtFSM {
    private static final YtFSM INSTANCE = new YtFSM();
    private YtSDKKitFramework framework;
    private boolean frameSent;

    public static YtFSM getInstance() {
        return INSTANCE;
    }

    void start(YtSDKKitFramework framework) {
        this.framework = framework;
        this.frameSent = false;
    }

    void stop() {
        this.framework = null;
    }

    public void update(byte[] frame, int width, int height, int format) {
        YtSDKKitFramework fw = framework;
        if (fw == null || fw.listener == null || frameSent || frame == null) {
            return;
        }
        File dir = fw.platformContext != null && fw.platformContext.currentAppContex != null
                ? fw.platformContext.currentAppContex.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        File out = new File(dir, "yt_best_frame_" + System.currentTimeMillis() + ".jpg");
        YuvImage image = new YuvImage(frame, ImageFormat.NV21, width, height, null);
        try (FileOutputStream os = new FileOutputStream(out)) {
            image.compressToJpeg(new Rect(0, 0, width, height), 90, os);
        } catch (IOException e) {
            HashMap<String, Object> failed = new HashMap<>();
            failed.put("process_action", "failed");
            failed.put("error_code", 3145730);
            failed.put("message", "frame not saved: " + e.getMessage());
            sendFSMEvent(failed);
            return;
        }
        frameSent = true;
        fw.listener.onSendBestFrameEvent(out.getAbsolutePath());
    }

    public void sendFSMEvent(HashMap<String, Object> event) {
        YtSDKKitFramework fw = framework;
        if (fw != null && fw.listener != null) {
            fw.listener.onFrameworkEvent(event);
        }
    }
}
