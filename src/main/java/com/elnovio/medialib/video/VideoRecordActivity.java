/*
 * Records a short MP4 clip from the camera into the file named by the "path" extra, then returns
 * that path and the duration as the activity result. The surface callbacks open the camera and
 * start the preview. Pressing the record button queues a start message on recordHandler, and
 * releasing it queues a stop. While recording, a tick every 100 ms advances mCurrentDuration and
 * the progress bar, and once the duration passes 8000 ms the recording stops and is confirmed on
 * its own. Each start first probes the microphone with a brief audio recording. The camera and the
 * recorder are released on pause.
 */
package com.elnovio.medialib.video;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Size;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.BaseFragment;
import com.elnovio.baselib.R;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.dialog.DialogHelper;
import com.elnovio.medialib.audio.Recorder;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoRecordActivity extends BaseActivity implements SurfaceHolder.Callback,
        View.OnTouchListener, View.OnClickListener {

    /**
     * Set by initCamera when the open camera lists exactly 1280x720 among its video sizes. It then
     * picks the big size and bitrate both for the preview match and for the recorder.
     */
    private boolean isSupportBig ;
    private static final Point VIDEO_SIZE_BIG = new Point(1280, 720);
    private static final Point VIDEO_SIZE_SMALL = new Point(640, 360);
    /**
     * Durations are in milliseconds. The progress bar shows mCurrentDuration * 100 /
     * MAX_RECORD_TIME, so it runs from 0 to 100.
     */
    protected static final int MAX_RECORD_TIME = 8000;
    protected static final int MIN_RECORD_TIME = 1000;
    /**
     * The bitrates are in bits per second: 2097152 for 1280x720 and 1048576 for 640x360.
     */
    private int BIT_RATE_BIG = 2 * 1024 * 1024;
    private int BIT_RATE_SMALL = 1024 * 1024;
    protected static final int UPDATE_INTERVAL = 100;
    private static final int EVENT_RECORD_TIME = 100;
    private static final int EVENT_RECORD_START = 101;
    private static final int EVENT_RECORD_STOP = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disableSystemBarTint();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_record);
        initView();
    }

    private void initView(){
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        recoredTip = (TextView) findViewById(R.id.txtrec);
        ibtnOk = (ImageButton) findViewById(R.id.ibtn_ok);
        ibtnOk.setOnClickListener(this);
        ibtnSwitch = (ImageButton) findViewById(R.id.ibtn_switch);
        if(hasMultiCameras()){
            ibtnSwitch.setVisibility(View.VISIBLE);
            ibtnSwitch.setOnClickListener(this);
        }else{
            ibtnSwitch.setVisibility(View.GONE);
        }
        SurfaceView mSurfaceView = (SurfaceView) findViewById(R.id.surface);
        surfaceHolder = mSurfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mSurfaceView.setOnClickListener(this);
        mProgressBar = (ProgressBar) findViewById(R.id.progress);
        mProgressBar.setIndeterminate(false);
        btnRecord = (ImageButton) findViewById(R.id.btrecord);
        btnRecord.setOnTouchListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibtn_ok) {
            // The check is strict, so a clip of exactly 1000 ms is refused as too short.
            if (mCurrentDuration > MIN_RECORD_TIME) {
                confirm();
            } else {
                ToastUtils.showMessage(R.string.video_record_too_short);
            }
        } else if (id == R.id.ibtn_back) {
            finish();
        } else if (id == R.id.ibtn_switch) {
            // Switching cameras is ignored while recording, because the recorder holds the
            // unlocked camera.
            if (!isRecoding) {
                switchCamera();
            }
        } else if (id == R.id.surface) {
            if (mCamera != null) {
                autoFocus();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.btrecord) {
            // On ACTION_DOWN, any pending start or stop is dropped before a new start is queued.
            // Returning false leaves the event unconsumed.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                recordHandler.sendEmptyMessage(EVENT_RECORD_STOP);
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                recordHandler.removeMessages(EVENT_RECORD_START);
                recordHandler.removeMessages(EVENT_RECORD_STOP);
                recordHandler.sendEmptyMessage(EVENT_RECORD_START);
            }
        }
        return false;
    }

    protected void onDestroy() {
        // Removing every message also stops the self-rescheduling EVENT_RECORD_TIME ticks.
        recordHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private Camera mCamera;
    private MediaRecorder mediaRecorder;
    private Size mPreviewSize;
    protected ProgressBar mProgressBar;
    protected int mCurrentDuration;
    protected TextView recoredTip;
    /**
     * True from a successful mediaRecorder.start until stopRecord or releaseRecorder runs.
     */
    boolean isRecoding = false;
    private File testRecordFile;
    private String testLocalName;
    protected ImageButton btnRecord;
    protected ImageButton ibtnOk;
    protected ImageButton ibtnSwitch;
    private boolean isBackCameraMode = true;
    private SurfaceHolder surfaceHolder;
    private boolean isSurfaceAlive;

    /**
     * When this returns false, no ticks are scheduled, so there is no automatic stop and
     * mCurrentDuration stays at the 0 that startRecord set.
     */
    protected boolean isNeedLimitTime(){
        return true;
    }

    private Handler recordHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case EVENT_RECORD_STOP:
                    if(isRecoding){
                        stopRecord(true);
                    }break;
                case EVENT_RECORD_START:
                    // A second start while recording is ignored.
                    if(isRecoding){
                        break;
                    }else{
                        startRecord();
                    }break;
                case EVENT_RECORD_TIME:
                    // The check runs before the increment. Tick n sees (n-1)*100 ms, so the
                    // automatic stop happens when the value read is 8100. confirm then reports
                    // 8000. stopRecord(false) leaves the preview stopped because the activity is
                    // finishing.
                    if (mCurrentDuration > MAX_RECORD_TIME) {
                        removeMessages(EVENT_RECORD_TIME);
                        stopRecord(false);
                        confirm();
                        break;
                    }
                    if(mCurrentDuration > MIN_RECORD_TIME){
                        ibtnOk.setImageResource(R.drawable.icon_record_enable);
                    }else{
                        ibtnOk.setImageResource(R.drawable.icon_record_disable);
                    }
                    // Only the first tick sees 0, so focus is triggered once, right after
                    // recording starts.
                    if(mCurrentDuration == 0){
                        autoFocus();
                    }
                    mCurrentDuration += UPDATE_INTERVAL;
                    // Example: 4000 ms gives 4000 * 100 / 8000 = 50.
                    setProgressBar(mCurrentDuration * 100 / MAX_RECORD_TIME);
                    recordHandler.sendEmptyMessageDelayed(EVENT_RECORD_TIME, UPDATE_INTERVAL);
                    break;
            }
        }
    };

    private boolean hasMultiCameras(){
        int count = Camera.getNumberOfCameras();
        return  count > 1;
    }

    private void switchCamera(){
        // The mode is flipped before initCamera so that the other camera opens. The new camera has
        // no preview display yet, so the holder is attached again here.
        isBackCameraMode = !isBackCameraMode;
        initCamera();
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(surfaceHolder);
            startPreview();
        } catch (IOException e) {
            YLog.e(e);
        }
    }

    /**
     * Opens the first camera that reports front facing, or returns null. A null result makes
     * initCamera's getParameters call throw, which lands in its catch block.
     */
    public Camera openFront() {
        int cameraCount = Camera.getNumberOfCameras();
        CameraInfo cameraInfo = new CameraInfo();
        for ( int camIdx = 0; camIdx < cameraCount; camIdx++ ) {
            Camera.getCameraInfo( camIdx, cameraInfo );
            if ( cameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT ) {
                return Camera.open( camIdx );
            }
        }
        return null;
    }

    private void initCamera() {
        try{
            // Releases any recorder and the current camera first, so that only one camera is held
            // at a time.
            releaseCamera();
            if (isBackCameraMode) {
                mCamera = Camera.open();
            } else {
                mCamera = openFront();
            }
            // Reset on every open, so a camera switch recomputes the value for the new camera.
            isSupportBig = false;
            List<Size> videoSizesList = mCamera.getParameters().getSupportedVideoSizes();
            if(videoSizesList != null){
                for(int i=0; i < videoSizesList.size(); i++){
                    Size videoSize = videoSizesList.get(i);
                    if(videoSize.width == VIDEO_SIZE_BIG.x && videoSize.height == VIDEO_SIZE_BIG.y){
                        isSupportBig = true;
                        break;
                    }
                }
            }
        }catch (Exception e) {
            YLog.e(e);
            setFailedData();
            mCamera = null;
        }

        if(mCamera == null){
            return;
        }
        // The preview size is chosen by how close its aspect ratio is to the target video size,
        // not by its resolution.
        List<Size> sizes = mCamera.getParameters().getSupportedPreviewSizes();
        mPreviewSize = null;
        if (isSupportBig) {
            mPreviewSize = getOptimalPreviewSize(sizes, VIDEO_SIZE_BIG.x,
                    VIDEO_SIZE_BIG.y);
        } else {
            mPreviewSize = getOptimalPreviewSize(sizes, VIDEO_SIZE_SMALL.x,
                    VIDEO_SIZE_SMALL.y);
        }
        // The display is always rotated by 90 degrees, whichever camera is open. The recorded
        // file's orientation is set separately in startRecord.
        mCamera.setDisplayOrientation(90);
        if (mCamera.getParameters().isZoomSupported()) {
            Camera.Parameters params = mCamera.getParameters();
            params.setZoom(0);
            mCamera.setParameters(params);
        }
    }

    /**
     * Shows the permission dialog and detaches the listeners. Only initView sets them, and only
     * from onCreate, so the controls stay inert for the rest of this activity's life.
     */
    protected void setFailedData() {
        new DialogHelper().showAlertConfirmTip(this, getString(R.string.check_video_audio_record_permission),null );
        btnRecord.setOnTouchListener(null);
        btnRecord.setOnClickListener(null);
        ibtnOk.setOnClickListener(null);
        ibtnSwitch.setOnClickListener(null);
    }

    /**
     * Sorts the caller's list in place by width, widest first. It keeps the first size whose ratio
     * is strictly closer to w/h, so ties go to the wider size. Example: the target is 1280x720
     * (1.778) and the list holds 1920x1080 and 1280x720. Both have ratio 1.778, so 1920x1080 is
     * kept. An empty list returns null.
     */
    private Size getOptimalPreviewSize(List<Size> sizes, int w, int h) {

        Collections.sort(sizes, new Comparator<Size>() {
            @Override
            public int compare(Size lhs, Size rhs) {
                return rhs.width - lhs.width;
            }
        });

        float oriRate = w * 1.0f / h;
        Size targetSize = null;
        float minRate = 0;
        // At i == 0 the loop only seeds the candidate from the widest size, and comparisons start
        // at index 1.
        for (int i = 0; i < sizes.size(); i++) {
            if (targetSize == null) {
                targetSize = sizes.get(0);
                minRate = targetSize.width * 1.0f / targetSize.height;
            } else {
                Size curSize = sizes.get(i);
                float curRate = curSize.width * 1.0f / curSize.height;
                float diff = Math.abs(curRate - oriRate);
                float diffTarget = Math.abs(minRate - oriRate);
                if (diff < diffTarget) {
                    minRate = curRate;
                    targetSize = curSize;
                }
            }
        }
        return targetSize;
    }

    private File initFile() {
        testLocalName = YFileHelper.makeInitAudioName();
        testRecordFile = YFileHelper.newFileByName(testLocalName);
        return testRecordFile;
    }


    protected void startRecord() {
        Recorder recorder = new Recorder();
        // A short audio recording into a throwaway file tests the microphone. If it fails, a
        // dialog is shown and the method returns before the camera is touched. On success the test
        // file is deleted.
        if (!recorder.startRecord(initFile())) {
            btnRecord.setBackgroundResource(R.drawable.video_rec_button_drawable);
            new DialogHelper().showAlertConfirmTip(this, getString(R.string.check_voice_record_permission), null);
            return;
        }
        recorder.stopRecord();
        YFileHelper.delFile(testLocalName);
        // The preview is stopped and the camera unlocked before MediaRecorder.setCamera, as the
        // Camera API requires. stopRecord locks the camera again.
        mCamera.stopPreview();
        List<Integer> supportFrameRate = mCamera.getParameters().getSupportedPreviewFrameRates();
        mCamera.unlock();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setCamera(mCamera);
        // MediaRecorder needs this order: sources, then the output format, then the encoders and
        // the remaining settings.
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // The orientation hint follows the sensor orientation of the current camera.
        mediaRecorder.setOrientationHint(getCameraOrientation());
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        // Starts as H264. After a failed start, it reads DEFAULT from preferences.
        mediaRecorder.setVideoEncoder(getVideoEncodeCodec());
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(getIntent().getStringExtra("path"));
        mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
        YLog.d("isSupportBig:"+isSupportBig);
        if (isSupportBig) {
            mediaRecorder.setVideoEncodingBitRate(BIT_RATE_BIG);
            mediaRecorder.setVideoSize(VIDEO_SIZE_BIG.x, VIDEO_SIZE_BIG.y);
        } else {
            mediaRecorder.setVideoEncodingBitRate(BIT_RATE_SMALL);
            mediaRecorder.setVideoSize(VIDEO_SIZE_SMALL.x, VIDEO_SIZE_SMALL.y);
        }
        // The supported rates are sorted ascending and the largest one that is at least 30 is
        // kept. Example: [15, 24, 30, 60] gives 60, while [15, 24] leaves 30. An empty list gives
        // 10.
        if (supportFrameRate.isEmpty()) {
            mediaRecorder.setVideoFrameRate(10);
        } else {
            int targetRate = 30;
            Collections.sort(supportFrameRate, new Comparator<Integer>() {
                @Override
                public int compare(Integer lhs, Integer rhs) {
                    return lhs - rhs;
                }
            });
            for (int i = 0; i < supportFrameRate.size(); i++) {
                YLog.d(i+":"+supportFrameRate.get(i));
                if (supportFrameRate.get(i) >= targetRate) {
                    targetRate = supportFrameRate.get(i);
                }
            }
            mediaRecorder.setVideoFrameRate(targetRate);
        }
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            // The recording state, duration and progress are reset only after start succeeds, and
            // then the first tick is scheduled.
            isRecoding = true;
            mCurrentDuration = 0;
            setProgressBar(0);
            ibtnOk.setImageResource(R.drawable.icon_record_disable);
            if(isNeedLimitTime()){
                recordHandler.sendEmptyMessageDelayed(EVENT_RECORD_TIME, UPDATE_INTERVAL);
            }
        } catch (Exception e) {
            YLog.e(e);
            isRecoding = false;
            setFailedData();
            // Stores DEFAULT as the codec, so every later start in this app uses it instead of
            // H264.
            resetVideoEncodeCodec();
        }
    }

    /**
     * A true argument restarts the preview after the camera is locked again. The automatic stop
     * passes false because confirm finishes the activity.
     */
    protected void stopRecord(boolean autoFocus) {
        if (mediaRecorder == null || !isRecoding) {
            return;
        }
        try {
            if(isNeedLimitTime()){
                recordHandler.removeMessages(EVENT_RECORD_TIME);
            }
            // stop can throw a RuntimeException when no valid data was recorded. The finally block
            // still releases the recorder, clears the recording flag and locks the camera.
            mediaRecorder.stop();
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (mediaRecorder != null) {
                mediaRecorder.release();
            }
            mediaRecorder = null;
            isRecoding = false;
            mCamera.lock();
            if(autoFocus)
            mCamera.startPreview();
        }
    }

    /**
     * Returns the sensor orientation of the first camera whose facing matches the current mode, or
     * 0 if there is none.
     */
    private int getCameraOrientation() {
        int facing = isBackCameraMode ? CameraInfo.CAMERA_FACING_BACK : CameraInfo.CAMERA_FACING_FRONT;
        CameraInfo cameraInfo = new CameraInfo();
        for (int camIdx = 0; camIdx < Camera.getNumberOfCameras(); camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == facing) {
                return cameraInfo.orientation;
            }
        }
        return 0;
    }

    /**
     * Stops the recorder only if it is actually recording before releasing it. stop can throw
     * here, and releaseCamera catches it.
     */
    private synchronized void releaseRecorder() throws Exception{
        if (mediaRecorder != null) {
            if (isRecoding) {
                mediaRecorder.stop();
            }
            mediaRecorder.release();
            mediaRecorder = null;
            isRecoding = false;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceholder) {
        // Recorded so that onResume can reopen the camera when the surface outlives a pause and
        // surfaceCreated is not called again.
        isSurfaceAlive = true;
        initCamera();
        try {
            if (mCamera != null)
                mCamera.setPreviewDisplay(surfaceholder);
        } catch (IOException e) {
            YLog.e(e);
            setFailedData();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
        // The preview starts only once the surface has a nonzero size. startPreview needs
        // mPreviewSize, which initCamera sets whenever it leaves mCamera set.
        if (mCamera != null && j != 0 && k != 0)
            startPreview();
    }

    private void startPreview(){
        Camera.Parameters params = mCamera.getParameters();
        params.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
        List<String> focusModes = params.getSupportedFocusModes();
        // Continuous video focus is used when the camera offers it. Otherwise the focus mode is
        // left as it is, and taps on the preview still trigger autoFocus.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        try {
            mCamera.setParameters(params);
            mCamera.startPreview();
        } catch (Exception e) {
            YLog.e(e);
            setFailedData();
        }
    }

    private void autoFocus(){
        mCamera.autoFocus(new AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean arg0, Camera arg1) {
                YLog.d("onAutoFocus success: "+arg0);
            }
        });
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
        isSurfaceAlive = false;
        // Only the preview stops here. The camera itself is released in onPause.
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the camera through the same path as surfaceCreated, then starts the preview
        // directly, because surfaceChanged will not fire for a surface that stayed alive.
        if (mCamera == null && isSurfaceAlive) {
            surfaceCreated(surfaceHolder);
            if (mCamera != null) {
                startPreview();
            }
        }
    }

    @Override
    protected void onPause() {
        // The camera is released while paused. It is opened again when the activity returns, by
        // surfaceCreated or, if the surface stayed alive, by onResume.
        super.onPause();
        releaseCamera();
        // Also clears the duration, the progress bar and the pending ticks, so an interrupted clip
        // cannot be confirmed with stale time.
        releaseRecordTime();
    }

    /**
     * The recorder is released before the camera, since it holds the camera while recording.
     */
    private void releaseCamera() {
        try {
            releaseRecorder();
        } catch (Exception e) {
            e.printStackTrace();
            YLog.e(e);
        }
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    protected void confirm() {
        Intent intent = new Intent();
        intent.putExtra("path", getIntent().getStringExtra("path"));
        // Caps the reported duration. Example: the automatic stop at 8100 ms returns 8000.
        if(mCurrentDuration > MAX_RECORD_TIME){
            intent.putExtra("duration", (long) MAX_RECORD_TIME);
        }else{
            intent.putExtra("duration", (long) mCurrentDuration);
        }

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void setProgressBar(int progress) {
        mProgressBar.setProgress(progress);
        mProgressBar.invalidate();
    }

    private void releaseRecordTime() {
        mCurrentDuration = 0;
        setProgressBar(0);
        if(isNeedLimitTime()){
            recordHandler.removeMessages(EVENT_RECORD_TIME);
        }
    }

    /**
     * Both launchers start this activity for a result with the output file under "path". On
     * success, the result carries the same path and a "duration" in milliseconds as a long.
     */
    public static void jump(BaseFragment fragment, String path, int requestCode){
        Intent intent = new Intent(fragment.getActivity(), VideoRecordActivity.class);
        intent.putExtra("path", path);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void jump(Activity context, String path, int requestCode){
        Intent intent = new Intent(context, VideoRecordActivity.class);
        intent.putExtra("path", path);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The codec is kept in the "videocodecsp" preferences under "codec". It reads as H264 until
     * resetVideoEncodeCodec stores DEFAULT.
     */
    private int getVideoEncodeCodec() {
        SharedPreferences sp = getSharedPreferences("videocodecsp", MODE_PRIVATE);
        return sp.getInt("codec", MediaRecorder.VideoEncoder.H264);
    }

    private void resetVideoEncodeCodec() {
        SharedPreferences sp = getSharedPreferences("videocodecsp", MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putInt("codec", MediaRecorder.VideoEncoder.DEFAULT);
        editor.apply();
    }

}
