package com.elnovio.medialib.video;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Video capture screen for callers that hold a Fragment: records like VideoRecordActivity
 * (hold the button, MediaRecorder into the "path" file) and returns "path" and "duration" (ms).
 */
public class RMVideoRecordActivity extends VideoRecordActivity {

    public static void jump(Fragment fragment, String path, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), RMVideoRecordActivity.class);
        intent.putExtra("path", path);
        fragment.startActivityForResult(intent, requestCode);
    }
}
