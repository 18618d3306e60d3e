/*
 * Video capture screen built on VideoRecordActivity that records with plain taps on one button
 * instead of press and hold. It hides the switch, tip, progress and OK controls, turns off touch
 * handling and reports no time limit. The first tap starts recording and changes the button
 * background; the next tap stops recording and returns at once.
 */
package com.elnovio.medialib.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.elnovio.baselib.R;

public class VideoCaptureActivity extends VideoRecordActivity implements View.OnClickListener {

    public static void jump(Activity activity, String path, int requestCode) {
        activity.startActivityForResult(new Intent(activity, VideoCaptureActivity.class)
                .putExtra("path", path), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ibtnSwitch.setVisibility(View.GONE);
        recoredTip.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        ibtnOk.setVisibility(View.GONE);
        btnRecord.setOnClickListener(this);
        btnRecord.setBackgroundResource(R.drawable.video_rec_pressed);
    }

    /**
     * Returns the path the caller gave to jump, read back from the starting intent, with
     * mCurrentDuration as a long under "duration".
     */
    protected void confirm(String path) {
        String videoPath = getIntent().getStringExtra("path");
        Intent intent = new Intent();
        intent.putExtra("path", videoPath);
        intent.putExtra("duration", (long) mCurrentDuration);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    protected boolean isNeedLimitTime() {
        return false;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btrecord) {
            if (!isRecoding) {
                btnRecord.setBackgroundResource(R.drawable.video_rec_pressed_stop);
                startRecord();
            } else {
                stopRecord(true);
                confirm(null);
            }
        }
    }
}
