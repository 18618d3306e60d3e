/*
 * Full-screen portrait screen that captures either a photo or a video with a JCameraView and hands
 * the outcome back to the caller as an activity result. onCreate configures the view and its
 * listeners. The photo listener saves the bitmap and a thumbnail and returns code 101 with
 * picPath. The video listener saves the first frame and returns 102 with videoPath and videoTime,
 * and a camera error returns 103. The view is paused and resumed together with the activity.
 */
package com.elnovio.bzin.ui.camera;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.takepic.JCameraView;
import com.elnovio.bzin.ui.takepic.listener.ClickListener;
import com.elnovio.bzin.ui.takepic.listener.ErrorListener;
import com.elnovio.bzin.ui.takepic.listener.JCameraListener;
import com.elnovio.bzin.ui.takepic.util.DeviceUtil;
import com.elnovio.bzin.ui.takepic.util.FileUtil;
import com.dravivan.sdklib.yueyunsdk.utils.BitmapUtils;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

/**
 * 视频录制
 */
public class CameraActivity extends AppCompatActivity {

    private JCameraView jCameraView;
    /**
     * Target file for a recording, named from the current time when the screen is created; the
     * video listener reports the url it receives rather than this field.
     */
    private String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_camera);
        jCameraView = (JCameraView) findViewById(R.id.jcameraview);
        videoPath = YFileHelper.getPathByName(YFileHelper.makeVideoName(DateUtil.currentTime() + ""));
        jCameraView.setSaveVideoPath(videoPath);
        //设置只能录像或只能拍照或两种都可以
        jCameraView.setFeatures(JCameraView.BUTTON_STATE_BOTH);
        jCameraView.setTip("轻触拍照 按住拍摄");
        //设置视频质量
        jCameraView.setMediaQuality(JCameraView.MEDIA_QUALITY_MIDDLE);
        // On a camera error the screen closes with result code 103 and an empty intent; an audio
        // permission error only shows a toast and keeps the screen open.
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
                Log.d("CJT", "camera error");
                Intent intent = new Intent();
                setResult(103, intent);
                finish();
            }

            @Override
            public void AudioPermissionError() {
                Toast.makeText(CameraActivity.this, "给点录音权限可以?", Toast.LENGTH_SHORT).show();
            }
        });
        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                String picPath = YFileHelper.getPathByName(YFileHelper.makePicName(DateUtil.currentTime() + ""));
                // savedPath is what goes back to the caller, so the result carries whatever path
                // FileUtil reports rather than picPath itself.
                String savedPath = FileUtil.saveBitmapByPath(picPath, bitmap);
                BitmapUtils.generateThumbByPath(picPath);
                Intent intent = new Intent();
                intent.putExtra("picPath", savedPath);
                setResult(101, intent);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame, long saveVedioTime) {
                //获取视频路径
                FileUtil.saveBitmapByPath(YFileHelper.getPicPath(YFileHelper.getFileIdByName(YFileHelper.getFileNameByPath(url))), firstFrame);
                Intent intent = new Intent();
                intent.putExtra("videoPath", url);
                intent.putExtra("videoTime", saveVedioTime);
                setResult(102, intent);
                finish();
            }
        });
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // Leaving through the left button sets no result, so the caller receives the
                // default RESULT_CANCELED.
                CameraActivity.this.finish();
            }
        });
        jCameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {

            }
        });

        Log.d("CJT", DeviceUtil.getDeviceModel());
    }

    @Override
    protected void onStart() {
        super.onStart();
        //全屏显示
        if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the camera view is told of each change in the screen's visibility.
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }

}
