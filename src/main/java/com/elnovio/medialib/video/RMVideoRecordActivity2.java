/*
 * Full-screen camera screen that hands the caller either a JPEG photo path or a recorded video
 * path through setResult. A short tap on the record button focuses and takes a picture. When the
 * intent allows recording, a long press starts recording through the RMMP4 singleton and lifting
 * the finger stops it. RecordTimeHandle runs start, stop and a 100 ms tick one at a time on the
 * main thread; the tick drives the duration text and progress bar and ends recording once the
 * limit is passed. The camera opens when the surface reports its size and is released when the
 * surface goes away and in onPause; onResume reopens it if the surface outlived the pause.
 */
package com.elnovio.medialib.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.R;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.dialog.DialogHelper;
import com.elnovio.medialib.video.mp4.RMMP4;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.ThreadPoolManager;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the surface callbacks so the camera's life follows the preview surface. The
 * long-click, touch and click listeners serve btRecord only; ivBack, ibtnOk and ibtnSwitch get
 * their own anonymous listeners.
 */
public class RMVideoRecordActivity2 extends BaseActivity implements SurfaceHolder.Callback, View.OnLongClickListener, View.OnTouchListener, View.OnClickListener {

    private static final String TAG = "RMVIDEORECORDACTIVITY2";
    private Camera mCamera;
    private SurfaceView surface;
    private SurfaceHolder holder;

    private float screenProp = 0f;
    /**
     * Stays -1 until the first tap or long press, and returns to -1 when saving a photo fails;
     * while -1 the OK button does nothing.
     */
    private int type = -1;//0 摄像 1 拍照
    private boolean isPreviewing;
    /**
     * True between surfaceCreated and surfaceDestroyed, so onResume reopens the camera only when
     * there is a surface to draw on.
     */
    private boolean isSurfaceAlive;
    protected ProgressBar mProgressBar;
    protected TextView btRecord;
    protected ImageButton ibtnOk;
    protected ImageButton ibtnSwitch;
    private View ivBack;

    /**
     * A video must run longer than this many milliseconds before the OK button accepts it.
     */
    protected static final long MIN_RECORD_TIME = 1 * 1000;

    /**
     * Upper limit in milliseconds; the tick handler stops and confirms once mRecordTime goes past
     * it, and confirm caps the returned duration at this value.
     */
    protected static final long MAX_RECORD_TIME = 15 * 1000;

    /**
     * Width and height handed to RMMP4.setVideoSize for every recording.
     */
    private static final Point VIDEO_SIZE_BIG = new Point(960, 720);

    /**
     * Tick period in milliseconds; each tick adds exactly this much to mRecordTime, so the counted
     * time follows the number of ticks, not the wall clock.
     */
    protected static final long UPDATE_TIME = 100;
    protected long mRecordTime;
    /**
     * True while RMMP4 is recording; it blocks a second start and makes stop messages do nothing
     * when idle.
     */
    boolean record = false;
    /**
     * Passed to Camera.getCameraInfo in setCameraDisplayOrientation and copied from
     * CAMERA_POST_POSITION or CAMERA_FRONT_POSITION on every camera open.
     */
    private int SELECTED_CAMERA = -1;
    /**
     * Both stay -1 until findAvailableCameras sees a camera facing that way.
     */
    private int CAMERA_POST_POSITION = -1;
    private int CAMERA_FRONT_POSITION = -1;
    private SensorController mSensorController;
    private TextView tv_current_duration;
    /**
     * Given to every focus request; one second after the camera reports focus, whatever the
     * outcome, it unlocks focus so the next sensor-driven focus can run.
     */
    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {

        @Override
        public void onAutoFocus(boolean success, Camera camera) {

            RecordTimeHandle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSensorController.unlockFocus();
                }
            }, 1000);

        }
    };


    private int preview_width;
    private int preview_height;

    private static final int EVENT_RECORD_TIME = 100;
    private static final int EVENT_RECORD_START = 101;
    private static final int EVENT_RECORD_STOP = 102;
    /**
     * Flipped by switchCamera before initCamera reopens; startRecord also reads it to choose the
     * orientation hint.
     */
    private boolean backMode = true;//true  后摄; 反之,前置
    /**
     * Set afresh for each recording in startRecord and handed back by confirm.
     */
    String videoPath;
    private String pathPhoto;

    /**
     * Created on the activity's main thread, so start, stop and tick messages and the posted focus
     * runnables all run there one at a time; a stop sent on finger-up is therefore handled after a
     * start already queued by the long press.
     */
    private Handler RecordTimeHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case EVENT_RECORD_TIME:
                    // Trace at the limit: the tick that sees 15000 is not over it, so it adds 100
                    // and shows 15100 at 100 percent; the next tick finds 15100 > 15000, drops
                    // pending ticks, stops and confirms.
                    if (mRecordTime > MAX_RECORD_TIME) {
                        removeMessages(EVENT_RECORD_TIME);
                        stopRecord(false);
                        confirm();
                    } else {
                        if (mRecordTime > MIN_RECORD_TIME) {
                            ibtnOk.setImageResource(R.drawable.record_complete);
                        } else {
                            ibtnOk.setImageResource(R.drawable.record_complete);
                        }
                        // The text uses whole seconds by integer division, so 1500 ms shows 1";
                        // progress is a percentage of the limit, so 7500 ms gives 7500 * 100 /
                        // 15000 = 50.
                        mRecordTime += UPDATE_TIME;
                        tv_current_duration.setText(mRecordTime / 1000 + "\"");
                        setProgressBar((int) ((mRecordTime * 100) / MAX_RECORD_TIME));
                        // Re-arms itself; the chain ends only by reaching the limit or by
                        // removeMessages in stopRecord or releaseRecordTime.
                        RecordTimeHandle.sendEmptyMessageDelayed(EVENT_RECORD_TIME, UPDATE_TIME);
                    }
                    break;
                case EVENT_RECORD_START:
                    // A start while already recording is dropped, so a second long press cannot
                    // restart RMMP4.
                    if (record) {
                        break;
                    }
                    startRecord();
                    break;
                case EVENT_RECORD_STOP:
                    // Stopping here does not confirm; mRecordTime and type are kept, so the user
                    // returns the video with OK afterwards.
                    if (record) {
                        stopRecord(true);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private boolean canRecord;

    /**
     * Walks every camera and, for each facing seen, stores the CameraInfo facing constant in the
     * matching field; a second camera with the same facing just writes the same constant again.
     */
    private void findAvailableCameras() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameranum = Camera.getNumberOfCameras();
        for (int i = 0; i < cameranum; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            switch (cameraInfo.facing) {
                case Camera.CameraInfo.CAMERA_FACING_FRONT:
                    CAMERA_FRONT_POSITION = cameraInfo.facing;
                    break;
                case Camera.CameraInfo.CAMERA_FACING_BACK:
                    CAMERA_POST_POSITION = cameraInfo.facing;
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disableSystemBarTint();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_record_xiaofu_driver);
        // Has to run before SELECTED_CAMERA is read; with no back camera SELECTED_CAMERA stays -1.
        findAvailableCameras();
        SELECTED_CAMERA = CAMERA_POST_POSITION;
        int width = YueyunClient.getInstance().getAppContext().getResources().getDisplayMetrics().widthPixels;
        int height = YueyunClient.getInstance().getAppContext().getResources().getDisplayMetrics().heightPixels;
        // Height over width, e.g. 1920 over 1080 gives about 1.78.
        screenProp = 1.0f * height / width;
        // canRecord has to be read before initViews and initEvent, because both branch on it.
        getIncomingData();
        initViews();
        initEvent();

        mSensorController = SensorController.getInstance();
        // Set here, before onStart calls mSensorController.onStart, so the listener is in place
        // when the controller starts.
        mSensorController.setCameraFocusListener(new SensorController.CameraFocusListener() {
            @Override
            public void onFocus() {
                // Camera area coordinates run from -1000 to 1000, so the screen centre is (0, 0)
                // and the focus area becomes (-300, -300, 300, 300).
                Point point = new Point(0, 0);
                onCameraFocus(point);
            }
        });
    }

    private void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ibtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    // Needs strictly more than MIN_RECORD_TIME counted, so a recording at exactly
                    // 1000 ms is still rejected as too short.
                    if (mRecordTime > MIN_RECORD_TIME) {
                        confirm();
                    } else {
                        ToastUtils.showMessage("录制时间过短");
                    }
                } else if (type == 1) {
                    confirmPhoto();
                }
            }
        });
        // Switching is offered only with two or more cameras and is ignored while recording,
        // because initCamera would release the recorder.
        if (hasMultiCameras()) {
            ibtnSwitch.setVisibility(View.VISIBLE);
            ibtnSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!record) {
                        switchCamera();
                    }
                }
            });
        } else {
            ibtnSwitch.setVisibility(View.GONE);
        }
        // Without canRecord no long press is registered, so the button only takes photos.
        if (canRecord) {
            btRecord.setOnLongClickListener(this);
        }
        // onTouch returns false, so the same button still gets click and long-click handling: a
        // tap means a photo and a hold means a video.
        btRecord.setOnTouchListener(this);
        btRecord.setOnClickListener(this);
    }

    private void initViews() {
        ivBack = findViewById(R.id.ibtn_back);
        ibtnOk = findViewById(R.id.ibtn_ok);
        ibtnSwitch = findViewById(R.id.ibtn_switch);
        surface = findViewById(R.id.surface);
        holder = surface.getHolder();
        holder.addCallback(this);
        // Push-buffer type is what older Android versions need for a camera preview surface; newer
        // versions ignore the setting.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mProgressBar = (ProgressBar) findViewById(R.id.progress);
        mProgressBar.setIndeterminate(false);
        btRecord = (TextView) findViewById(R.id.btrecord);
        tv_current_duration = findViewById(R.id.tv_current_duration);
        // In photo-only mode the duration label is reused as a tap hint.
        if (!canRecord) {
            tv_current_duration.setText("轻触拍照");
        }
    }

    private void getIncomingData() {
        canRecord = getIntent().getBooleanExtra("canRecord", false);
    }

    /**
     * Starts the screen for a result; under RESULT_OK the caller reads pathPhoto, or videoPath and
     * duration, from the returned intent.
     */
    public static void jump(Activity activity, boolean canRecord, int reqCode) {
        activity.startActivityForResult(new Intent(activity, RMVideoRecordActivity2.class)
                .putExtra("canRecord", canRecord), reqCode);
    }

    /**
     * 执行对焦函数.
     *
     * @param point 对焦位置
     */
    private void onCameraFocus(Point point) {
        YLog.d("camera", "onCameraFocus()");
        onCameraFocus(point, false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mSensorController.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mSensorController.onStop();
    }

    /**
     * Runs on the main handler after 300 ms for auto requests, or at once otherwise. A request
     * while focus is locked is dropped, and a request that starts focusing locks focus until
     * autoFocusCallback unlocks it.
     */
    public void onCameraFocus(final Point point, final boolean auto) {
        long delay = auto ? 300 : 0;
        RecordTimeHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSensorController.isFocusLocked())
                    return;
                if (RMVideoRecordActivity2.this.onFocus(point, autoFocusCallback)) {
                    mSensorController.lockFocus();
                }
            }
        }, delay);
    }

    /**
     * Returns false when there is no camera or its parameters cannot be read or applied; otherwise
     * it starts autofocus and returns whether that call went through.
     */
    protected boolean onFocus(Point point, Camera.AutoFocusCallback callback) {
        if (mCamera == null)
            return false;
        Camera.Parameters parameters = null;
        try {
            parameters = mCamera.getParameters();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        //不支持设置自定义聚焦，则使用自动聚焦，返回

        if (Build.VERSION.SDK_INT >= 14) {
            // Devices that cannot meter focus areas just run plain autofocus.
            if (parameters.getMaxNumFocusAreas() <= 0) {
                return focus(callback);
            }

            YLog.d("onCameraFocus:" + point.x + "," + point.y);

            List<Camera.Area> areas = new ArrayList<Camera.Area>();
            // Builds a 600-unit square around the point, clipped to the -1000..1000 range: point
            // (900, -900) gives left 600, top -1000 from -1200, right 1000 from 1200 and bottom
            // -600.
            int left = point.x - 300;
            int top = point.y - 300;
            int right = point.x + 300;
            int bottom = point.y + 300;
            left = left < -1000 ? -1000 : left;
            top = top < -1000 ? -1000 : top;
            right = right > 1000 ? 1000 : right;
            bottom = bottom > 1000 ? 1000 : bottom;
            areas.add(new Camera.Area(new Rect(left, top, right, bottom), 100));
            parameters.setFocusAreas(areas);
            try {
                mCamera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        return focus(callback);
    }

    /**
     * Turns an exception from autoFocus into a false result, so callers do not lock focus after a
     * failed request.
     */
    private boolean focus(Camera.AutoFocusCallback callback) {
        try {
            mCamera.autoFocus(callback);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private boolean hasMultiCameras() {
        return Camera.getNumberOfCameras() > 1;
    }

    /**
     * The listener refuses this while recording; initCamera releases the current camera before
     * opening the other one.
     */
    private void switchCamera() {
        backMode = !backMode;
        initCamera();
    }

    /**
     * Only marks the surface alive, because surfaceChanged runs at least once after creation and
     * opens the camera there.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isSurfaceAlive = true;
    }


    /**
     * Camera.open() without an id opens the first back-facing camera, or returns null when there
     * is none.
     */
    private Camera openBack() {
        return Camera.open();
    }

    /**
     * Opens the first front-facing camera by index, or returns null; initCamera then fails on the
     * null camera and shows the failure dialog.
     */
    private Camera openFront() {
        int cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return Camera.open(camIdx);
            }
        }
        return null;
    }

    /**
     * Stops the recorder before the camera because RMMP4 was given this camera in startRecord;
     * setting mCamera to null is what onResume and the other null checks rely on.
     */
    private void releaseCamera() {
        try {
            releaseRecorder();
        } catch (Exception e) {
            YLog.e(e);
        }
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Each open starts from a released camera and a reset timer, so surfaceChanged, switchCamera
     * and onResume can all call it. Any failure, a null camera included, shows the permission
     * dialog, disables the controls and releases again.
     */
    private void initCamera() {
        try {
            releaseCamera();
            releaseRecordTime();
            if (backMode) {
                SELECTED_CAMERA = CAMERA_POST_POSITION;
                mCamera = openBack();
            } else {
                SELECTED_CAMERA = CAMERA_FRONT_POSITION;
                mCamera = openFront();
            }
            if (isPreviewing) {
                YLog.d("doStartPreview isPreviewing");
            }
            if (holder == null) {
                return;
            }
            mCamera.setPreviewDisplay(holder);
            setCameraDisplayOrientation(SELECTED_CAMERA);
            mCamera.startPreview();
            isPreviewing = true;
        } catch (Exception e) {
            setFailedData();
            releaseCamera();
            YLog.e(e);
        }

    }

    /**
     * Turns the display rotation into degrees and negates the angle for mirrored front cameras.
     * With the display at ROTATION_0, a back camera at orientation 90 gives (90 - 0 + 360) % 360 =
     * 90, and a front camera at 270 gives 270, then (360 - 270) % 360 = 90.
     */
    private void setCameraDisplayOrientation(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = this.getWindowManager().getDefaultDisplay()
                .getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int resultV = 0;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            resultV = (info.orientation + degrees) % 360;
            resultV = (360 - resultV) % 360; // compensate the mirror
        } else { // back-facing
            resultV = (info.orientation - degrees + 360) % 360;
        }
        mCamera.setDisplayOrientation(resultV);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        releaseCamera();
        initCamera();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing here stops the camera from drawing into a surface that is going away.
        isSurfaceAlive = false;
        releaseCamera();
        releaseRecordTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // An unfinished recording is stopped and its counted time reset here, so OK no longer
        // accepts it after resuming.
        releaseCamera();
        releaseRecordTime();
        RMMP4.getInstance().release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the surface survived the pause, surfaceChanged does not run again to reopen the
        // camera that onPause released.
        if (mCamera == null && isSurfaceAlive) {
            initCamera();
        }
    }

    /**
     * Called from OK only when type is 1; returns the path of the last photo taken.
     */
    protected void confirmPhoto() {
        YLog.e("点击照相confirmPhoto", pathPhoto);
        Intent intent = new Intent();
        intent.putExtra("pathPhoto", pathPhoto);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Finishes RMMP4 with stop, mp4Mudex and release before asking whether the recording
     * succeeded. On failure the screen stays open with the permission dialog and disabled
     * controls. The duration is capped because the last tick can count 15100.
     */
    protected void confirm() {
        RMMP4.getInstance().stop();
        RMMP4.getInstance().mp4Mudex();

        RMMP4.getInstance().release();
        if (!RMMP4.getInstance().isVideoRecordSuccess()) {
            setFailedData();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("videoPath", videoPath);
        if (mRecordTime > MAX_RECORD_TIME) {
            intent.putExtra("duration", MAX_RECORD_TIME);
        } else {
            intent.putExtra("duration", mRecordTime);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onLongClick(View v) {
        YLog.d("RMVIDEORECORDACTIVITY2", "cameraaa onLongClick: ");
        type = 0;
        if (v.getId() == R.id.btrecord) {
            RecordTimeHandle.removeMessages(EVENT_RECORD_START);
            RecordTimeHandle.removeMessages(EVENT_RECORD_STOP);
            RecordTimeHandle.sendEmptyMessage(EVENT_RECORD_START);
        }
        return true;
    }

    protected boolean isNeedLimitTime() {
        return true;
    }

    /**
     * Shows the permission hint and removes the touch, long-click, OK and switch listeners, so
     * recording and returning a result stop working after a failure.
     */
    private void setFailedData() {
        new DialogHelper().showAlertConfirmTip(this, getString(R.string.check_video_audio_record_permission), null);
        btRecord.setOnTouchListener(null);
        btRecord.setOnLongClickListener(null);
        ibtnOk.setOnClickListener(null);
        ibtnSwitch.setOnClickListener(null);
    }

    /**
     * Does nothing without an open camera. Each call makes a new timestamped file name and sets up
     * RMMP4 from scratch with this camera.
     */
    protected void startRecord() {
        if (null == mCamera) {
            return;
        }
        videoPath = YFileHelper.getPathByName(YFileHelper.makeVideoName(String.valueOf(DateUtil.currentTime())));
        RMMP4.getInstance().setCamera(mCamera);
        List<Integer> frameRate = mCamera.getParameters().getSupportedPreviewFrameRates();
        for (int i = 0; i < frameRate.size(); i++) {
            YLog.d("supported frameRate:" + frameRate.get(i));
        }
        if (!backMode) {
            RMMP4.getInstance().setOrientationHint(270);
        } else {
            RMMP4.getInstance().setOrientationHint(90);
        }
        RMMP4.getInstance().setOutputFile(videoPath);
        RMMP4.getInstance().setVideoEncodingBitRate(800);
        RMMP4.getInstance().setVideoSize(VIDEO_SIZE_BIG.x, VIDEO_SIZE_BIG.y);
        // Takes the middle supported preview rate: a list of five rates uses index 2, and an empty
        // list falls back to 15.
        if (frameRate.isEmpty()) {
            RMMP4.getInstance().setVideoFrameRate(15);
        } else {
            YLog.d("frameRate.size()" + frameRate.size() + " setVideoFrameRate:" + frameRate.get(frameRate.size() / 2));
            RMMP4.getInstance().setVideoFrameRate(frameRate.get(frameRate.size() / 2));
        }
        // Counting starts only after RMMP4 starts; if start throws, the failure dialog appears and
        // record stays false, so later stop messages do nothing.
        try {
            RMMP4.getInstance().start();
            record = true;
            mRecordTime = 0;
            setProgressBar(0);
            ibtnOk.setImageResource(R.drawable.record_complete);
            if (isNeedLimitTime()) {
                RecordTimeHandle.sendEmptyMessageDelayed(EVENT_RECORD_TIME, UPDATE_TIME);
            }
        } catch (Exception e) {
            YLog.e(e);
            setFailedData();
            RMMP4.getInstance().stop();
            record = false;
        }
    }

    /**
     * Does nothing when not recording. Pending ticks are removed first so counting cannot go on
     * after the stop; the finally block stops RMMP4 and clears record even if that removal throws.
     */
    protected void stopRecord(boolean comfirm) {
        if (record) {
            try {
                if (isNeedLimitTime())
                    RecordTimeHandle.removeMessages(EVENT_RECORD_TIME);
            } catch (Exception e) {
                YLog.e(e);
            } finally {
                RMMP4.getInstance().stop();
                record = false;
            }
        }
    }

    /**
     * Used by releaseCamera; unlike stopRecord, it stops RMMP4 whether or not record is set.
     */
    private synchronized void releaseRecorder() throws Exception {
        RMMP4.getInstance().stop();
        record = false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.btrecord) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                RecordTimeHandle.sendEmptyMessage(EVENT_RECORD_STOP);
            }
        }
        return false;
    }

    private void setProgressBar(int progress) {
        mProgressBar.setProgress(progress);
        mProgressBar.invalidate();
    }

    /**
     * Resets the counted time and the bar and drops any pending tick; runs whenever the camera is
     * reopened, the surface goes away or the activity pauses.
     */
    private void releaseRecordTime() {
        this.mRecordTime = 0;
        setProgressBar(0);
        if (isNeedLimitTime()) {
            RecordTimeHandle.removeMessages(EVENT_RECORD_TIME);
        }
    }

    @Override
    public void onClick(View v) {
        YLog.e("点击照相", "fff");
        if (mCamera == null) {
            return;
        }
        type = 1;
        mCamera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean c, Camera camera) {
                mCamera.takePicture(null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        savePhoto(data);

                    }
                });
            }
        });
    }

    /**
     * Re-encodes the decoded image as JPEG at quality 80, only when external storage is mounted.
     * On errors, or when storage is not mounted, type returns to -1 so the OK button does nothing.
     */
    private void savePhoto(final byte[] data) {
        // The path is chosen before the storage check, so it changes even when nothing is written.
        pathPhoto = YFileHelper.getPathByName(YFileHelper.makePicName(String.valueOf(DateUtil.currentTime())));
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                YLog.e("data length:" + data.length);
                // A null decode result makes compress throw, which lands in the catch and resets
                // type.
                Bitmap bitMataReal = BitmapFactory.decodeByteArray(data, 0, data.length);
                final File file = new File(pathPhoto);
                if (!file.exists()){
                    file.createNewFile();
                }
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                try {
                    bitMataReal.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                    bos.flush();
                } finally {
                    bos.close();
                }
                YLog.d(TAG, "savePhoto: path" + pathPhoto);
                ThreadPoolManager.getIns().executeInSiglePool(new Runnable() {
                    @Override
                    public void run() {

                    }
                });

            } else {
                type = -1;
            }

        } catch (Exception e) {
            type = -1;
            YLog.e("点击照相 err", e.toString());
            e.printStackTrace();
        }

    }

    /**
     * Returns a filtered copy rotated by degree, e.g. 90 turns 400x300 into 300x400, and recycles
     * the input once a new bitmap exists. If memory runs out or no new bitmap is made, the input
     * comes back unchanged and is not recycled.
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Bitmap returnBm = null;

        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        if (returnBm == null) {
            returnBm = bm;
        }
        if (bm != returnBm) {
            bm.recycle();
        }
        return returnBm;
    }
}
