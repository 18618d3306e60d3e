/*
 * Runs a capture screen on top of the CameraInterface singleton. It opens the camera when resumed,
 * starts the preview on video_preview once the camera reports it is open, and turns capture-button
 * events into photo, record and stop-record calls. A finished photo is shown in image_photo, and a
 * finished video plays back in the same video_preview. The type buttons then either confirm,
 * handing the result to the JCameraListener, or cancel, clearing it and restarting the preview.
 * Whether the pending result is a video is decided by videoUrl being non-null, so that field must
 * be cleared whenever a result is dropped.
 */
package com.elnovio.bzin.ui.takepic;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;

import com.elnovio.bzin.databinding.CameraViewBinding;
import com.elnovio.bzin.ui.takepic.listener.CaptureListener;
import com.elnovio.bzin.ui.takepic.listener.ClickListener;
import com.elnovio.bzin.ui.takepic.listener.ErrorListener;
import com.elnovio.bzin.ui.takepic.listener.JCameraListener;
import com.elnovio.bzin.ui.takepic.listener.TypeListener;
import com.elnovio.bzin.ui.takepic.view.CameraView;

/**
 * The capture screen's view (layout camera_view): the camera preview on video_preview, a tap on
 * the capture button takes a photo, a hold records a video; the result is shown until it is
 * confirmed (handed to the JCameraListener) or cancelled (back to the preview).
 */
public class JCameraView extends FrameLayout implements CameraInterface.CameraOpenOverCallback,
    SurfaceHolder.Callback, CameraView {

    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    public static final int MEDIA_QUALITY_HIGH = 20 * 100000;
    public static final int MEDIA_QUALITY_MIDDLE = 16 * 100000;
    public static final int MEDIA_QUALITY_LOW = 12 * 100000;

    static final int TYPE_PICTURE = 0x001;
    static final int TYPE_VIDEO = 0x002;
    /**
     * resetState and confirmState take one of these; TYPE_DEFAULT clears the result without
     * restarting the preview, as on pause or after a too-short recording.
     */
    static final int TYPE_DEFAULT = 0x004;

    private final CameraViewBinding binding;
    private JCameraListener jCameraLisenter;
    private ClickListener leftClickListener;
    private ErrorListener errorLisenter;
    /**
     * Height over width of video_preview, set once from the first measure that has a width, e.g.
     * 1920 / 1080 = 1.78. It stays 0 until then and is passed to every preview, switch and record
     * call.
     */
    private float screenProp;
    private Bitmap captureBitmap;
    private Bitmap firstFrame;
    private String videoUrl;
    private long recordTime;
    /**
     * True between onResume and onPause; it gates reopening the camera when the surface comes back
     * and restarting the preview in resetState.
     */
    private boolean resumed;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CameraViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.videoPreview.getHolder().addCallback(this);
        // Both start hidden: the focus square appears on the first tap and the photo view when a
        // picture arrives.
        binding.fouceView.setVisibility(GONE);
        binding.imagePhoto.setVisibility(GONE);
        binding.imageSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CameraInterface.getInstance().switchCamera(binding.videoPreview.getHolder(), screenProp);
            }
        });
        binding.captureLayout.setCaptureLisenter(new CaptureListener() {
            @Override
            public void takePictures() {
                // The camera switch is hidden while a photo or recording is in progress and is
                // shown again by resetState.
                binding.imageSwitch.setVisibility(INVISIBLE);
                CameraInterface.getInstance().takePicture(new CameraInterface.TakePictureCallback() {
                    @Override
                    public void captureResult(Bitmap bitmap, boolean isVertical) {
                        showPicture(bitmap, isVertical);
                    }
                });
            }

            @Override
            public void recordShort(long time) {
                binding.captureLayout.setTip("录制时间过短");
                // A too-short recording is stopped and dropped: the tip is shown and the screen is
                // reset without keeping a result.
                CameraInterface.getInstance().stopRecord(true, new CameraInterface.StopRecordCallback() {
                    @Override
                    public void recordResult(String url, Bitmap firstFrame) {
                        resetState(TYPE_DEFAULT);
                    }
                });
            }

            @Override
            public void recordStart() {
                binding.imageSwitch.setVisibility(INVISIBLE);
                CameraInterface.getInstance().startRecord(binding.videoPreview.getHolder().getSurface(),
                    screenProp, errorLisenter);
            }

            @Override
            public void recordEnd(final long time) {
                // The recording's file path and first frame arrive here and are replayed in the
                // preview view until the user confirms or cancels.
                CameraInterface.getInstance().stopRecord(false, new CameraInterface.StopRecordCallback() {
                    @Override
                    public void recordResult(String url, Bitmap frame) {
                        playVideo(frame, url, time);
                    }
                });
            }

            @Override
            public void recordZoom(float zoom) {
            }

            @Override
            public void recordError() {
                // Reported as an audio permission error; nothing happens when no ErrorListener was
                // set.
                if (errorLisenter != null) {
                    errorLisenter.AudioPermissionError();
                }
            }
        });
        binding.captureLayout.setTypeLisenter(new TypeListener() {
            @Override
            public void cancel() {
                // A non-null videoUrl means the shown result is a video, so playback is stopped
                // before the reset.
                resetState(videoUrl != null ? TYPE_VIDEO : TYPE_PICTURE);
            }

            @Override
            public void confirm() {
                confirmState(videoUrl != null ? TYPE_VIDEO : TYPE_PICTURE);
            }
        });
        binding.captureLayout.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                if (leftClickListener != null) {
                    leftClickListener.onClick();
                }
            }
        });
    }

    public void onResume() {
        resumed = true;
        CameraInterface.getInstance().doOpenCamera(this);
    }

    /**
     * Stops playback and clears any pending result before the camera is released; TYPE_DEFAULT
     * keeps resetState from restarting a preview that is about to be destroyed.
     */
    public void onPause() {
        resumed = false;
        stopVideo();
        resetState(TYPE_DEFAULT);
        CameraInterface.getInstance().doDestroyCamera();
    }

    @Override
    public void cameraHasOpened() {
        // Called back after doOpenCamera; the preview can only start once the camera is open.
        CameraInterface.getInstance().doStartPreview(binding.videoPreview.getHolder(), screenProp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float width = binding.videoPreview.getMeasuredWidth();
        float height = binding.videoPreview.getMeasuredHeight();
        // Only the first measure with a width sets the ratio; later layout changes keep the old
        // value.
        if (screenProp == 0 && width > 0) {
            screenProp = height / width;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface can be recreated while the screen stays resumed; the camera is then
        // reopened, and cameraHasOpened starts the preview again.
        if (resumed) {
            CameraInterface.getInstance().doOpenCamera(this);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CameraInterface.getInstance().doDestroyCamera();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a single-finger press starts focus; the event still goes on to the default
        // handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getPointerCount() == 1) {
            handlerFoucs(event.getX(), event.getY());
        }
        return super.onTouchEvent(event);
    }

    public void setSaveVideoPath(String path) {
        CameraInterface.getInstance().setSaveVideoPath(path);
    }

    public void setFeatures(int state) {
        binding.captureLayout.setButtonFeatures(state);
    }

    public void setMediaQuality(int quality) {
        CameraInterface.getInstance().setMediaQuality(quality);
    }

    public void setDuration(int duration) {
        binding.captureLayout.setDuration(duration);
    }

    public void setErrorLisenter(ErrorListener errorLisenter) {
        this.errorLisenter = errorLisenter;
        // Also kept here for recordStart and recordError, which read the field at the time of the
        // event.
        CameraInterface.getInstance().setErrorLinsenter(errorLisenter);
    }

    public void setJCameraLisenter(JCameraListener jCameraLisenter) {
        this.jCameraLisenter = jCameraLisenter;
    }

    public void setLeftClickListener(ClickListener clickListener) {
        this.leftClickListener = clickListener;
    }

    public void setRightClickListener(ClickListener clickListener) {
        binding.captureLayout.setRightClickListener(clickListener);
    }

    @Override
    public void setTip(String tip) {
        binding.captureLayout.setTip(tip);
    }

    @Override
    public void resetState(int type) {
        if (type == TYPE_VIDEO) {
            stopVideo();
        }
        captureBitmap = null;
        firstFrame = null;
        videoUrl = null;
        binding.imagePhoto.setVisibility(GONE);
        binding.imageSwitch.setVisibility(VISIBLE);
        binding.captureLayout.resetCaptureLayout();
        // The preview is restarted only when a photo or video was dropped while resumed;
        // TYPE_DEFAULT never restarts it.
        if (resumed && type != TYPE_DEFAULT) {
            CameraInterface.getInstance().doStartPreview(binding.videoPreview.getHolder(), screenProp);
        }
    }

    @Override
    public void confirmState(int type) {
        // A video result is reported with its path, first frame and the duration given to
        // playVideo. videoUrl is then cleared, so the next cancel or confirm is taken as a picture
        // unless a new video arrives.
        if (type == TYPE_VIDEO) {
            stopVideo();
            if (jCameraLisenter != null) {
                jCameraLisenter.recordSuccess(videoUrl, firstFrame, recordTime);
            }
            videoUrl = null;
        } else if (type == TYPE_PICTURE) {
            binding.imagePhoto.setVisibility(GONE);
            if (jCameraLisenter != null) {
                jCameraLisenter.captureSuccess(captureBitmap);
            }
        }
        binding.captureLayout.resetCaptureLayout();
    }

    @Override
    public void showPicture(Bitmap bitmap, boolean isVertical) {
        // Kept for confirmState, which hands it to captureSuccess.
        captureBitmap = bitmap;
        binding.imagePhoto.setImageBitmap(bitmap);
        binding.imagePhoto.setVisibility(VISIBLE);
        binding.captureLayout.startTypeBtnAnimator();
    }

    @Override
    public void playVideo(Bitmap firstFrame, String url, long duration) {
        // Stored for confirmState; setting videoUrl is what marks the pending result as a video.
        this.firstFrame = firstFrame;
        this.videoUrl = url;
        this.recordTime = duration;
        binding.videoPreview.setVideoPath(url);
        binding.videoPreview.start();
        binding.captureLayout.startTypeBtnAnimator();
    }

    @Override
    public void stopVideo() {
        binding.videoPreview.stopPlayback();
    }

    @Override
    public void startPreviewCallback() {
        CameraInterface.getInstance().doStartPreview(binding.videoPreview.getHolder(), screenProp);
    }

    @Override
    public boolean handlerFoucs(float x, float y) {
        binding.fouceView.setVisibility(VISIBLE);
        // Centers the square on the touch point: with a 360-pixel square, a tap at (540, 800) puts
        // its corner at (360, 620).
        binding.fouceView.setX(x - binding.fouceView.getWidth() / 2f);
        binding.fouceView.setY(y - binding.fouceView.getHeight() / 2f);
        CameraInterface.getInstance().handleFocus(x, y, new CameraInterface.FocusCallback() {
            @Override
            public void focusSuccess() {
                // INVISIBLE rather than GONE keeps the square measured, so its size is known when
                // the next tap centers it.
                binding.fouceView.setVisibility(INVISIBLE);
            }
        });
        return true;
    }
}
