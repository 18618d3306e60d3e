/*
 * Hosts the camera OCR screen and keeps its state in public fields and static setters that
 * CameraSurfaceCallback, PreviewFrameListener and DetectFrameworkListener read and change.
 * onCreate loads the native library and builds the surface callback, onStart registers that
 * callback on the SurfaceView's holder, and onPause and onResume stop and restart preview on an
 * already opened camera. An album path runs through onActivityResult: request 2 returns a picked
 * image and starts a crop activity, and request 3 decodes the crop. That crop is Base64-encoded,
 * size-checked, sent through OcrApi, and a CacheCleanTask is then scheduled. The back button
 * finishes the activity and reports failure code 1001 to the configured listener.
 */
package app.ocr.ui.camera;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.tencent.ocr.sdk.R;
import com.tencent.ocr.sdk.activity.BaseActivity;
import com.tencent.ocr.sdk.common.CustomConfigUi;
import com.tencent.ocr.sdk.component.CameraMaskView;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import app.ocr.api.OcrApi;
import app.ocr.camera.OcrConfig;
import app.ocr.preview.CameraSurfaceCallback;
import app.ocr.request.TaskOwner;
import app.ocr.util.BitmapFileUtil;
import app.ocr.util.Logger;
import app.ocr.util.task.TaskExecutor;

public class OcrDetectFragment extends OcrBaseFragment {

    /**
     * The limit is compared with the Base64 string's byte length in whole megabytes, so the
     * fraction is dropped before the comparison.
     */
    private static final int MAX_IMG_SIZE = 3; //图片大小限制 单位:M

    /**
     * This is the device index opened by CameraSurfaceCallback, which also passes it to
     * CameraUtils and the framework.
     */
    public int cameraId = 0;

    public boolean focusing = false;
    public boolean flashOn = false;
    public boolean previewSizeSet = false;
    public boolean processing = false;

    public String cardType = "";
    public JSONObject requestParams = null;
    /**
     * A value of 0 makes surfaceCreated force previewWidth by previewHeight as the preview size.
     */
    public int previewSizeMode;
    public int previewWidth;
    public int previewHeight;

    public CameraSurfaceCallback previewCallbackHandler;
    /**
     * This is the rotation code derived from display orientation in surfaceCreated and passed to
     * the framework as currentRotateState.
     */
    public int cameraRotation;
    /**
     * Null while no camera is open; onStart registers the surface callback only in that state, and
     * surfaceDestroyed sets it back to null.
     */
    public Camera camera;
    public int frameLeft;
    public int frameTop;

    public String ocrType = "";
    public int lightOffResId;
    public int lightOnResId;

    public CameraMaskView maskView;
    public SurfaceView surfaceView;
    public ImageButton flashButton;

    public TaskOwner ocrClient;

    public Dialog loadingDialog;
    public Dialog progressDialog;

    public String imageBase64;
    public String saveDir;
    public Uri tempPhotoUri; // 当编辑图片的时候，裁剪的图像地址

    public boolean sdkReady = false;

    /**
     * Each static setter writes the field and returns the value it wrote, so a call can also be
     * used as an expression.
     */
    public static boolean setSdkReady(OcrDetectFragment ocrDetectFragment, boolean sdkReady) {
        ocrDetectFragment.sdkReady = sdkReady;
        return sdkReady;
    }

    public static boolean setPreviewSizeSet(OcrDetectFragment ocrDetectFragment, boolean previewSizeSet) {
        ocrDetectFragment.previewSizeSet = previewSizeSet;
        return previewSizeSet;
    }

    public static boolean setProcessing(OcrDetectFragment ocrDetectFragment, boolean processing) {
        ocrDetectFragment.processing = processing;
        return processing;
    }

    public static boolean setFlashOn(OcrDetectFragment ocrDetectFragment, boolean flashOn) {
        ocrDetectFragment.flashOn = flashOn;
        return flashOn;
    }

    public static boolean setFocusing(OcrDetectFragment ocrDetectFragment, boolean focusing) {
        ocrDetectFragment.focusing = focusing;
        return focusing;
    }

    public final void showToast(String msg) {
        OcrConfig ocrConfig = OcrConfig.getInstance();
        // The context held by OcrConfig is preferred when its reference is still set; otherwise
        // the toast uses this fragment's activity.
        final Context wc = ocrConfig.context != null && ocrConfig.context.get() != null ? ocrConfig.context.get() : null;
        Toast.makeText(wc != null ? wc : getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancel from either request shows a toast and returns before both request-code
        // branches.
        if (resultCode == Activity.RESULT_CANCELED) {
            showToast("用户取消了操作！");
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // Request 2 carries the picked gallery image, which is forwarded to a 400 by 400 crop
        // activity under request 3.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    Logger.getInstance().error("", "user cancel select photo!");
                    showToast("");
                } else {
                    //获取图像后启动裁剪activity
                    Uri uri = data.getData();
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra("crop", "true");
                    intent.putExtra("outputX", 400);
                    intent.putExtra("outputY", 400);
                    // The current-millis file name gives each crop its own file in saveDir, and
                    // the URI is kept so request 3 can read the result.
                    tempPhotoUri = Uri.parse("file:///" + this.saveDir + "/" + System.currentTimeMillis() + ".jpg");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, tempPhotoUri); //保存
                    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                    intent.putExtra("noFaceDetection", true);
                    startActivityForResult(intent, 3);
                }
            }
        }
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                if (tempPhotoUri != null) {
                    try {
                        progressDialog.show();
                        Bitmap bm = BitmapFactory.decodeStream(getActivity().getContentResolver()
                                .openInputStream(tempPhotoUri));
                        String base64 = BitmapFileUtil.toBase64(bm);
                        // 图片大小判断
                        int imgSize = base64.getBytes(StandardCharsets.UTF_8).length / 1024 / 1024;
                        if (imgSize < MAX_IMG_SIZE) {
                            this.imageBase64 = base64;
                            // On this accepted path the progress dialog is left showing.
                            OcrApi.sendRequest(this.requestParams, base64, this.ocrClient);
                        } else {
                            Logger.getInstance().error("OcrDetectFragment", "" + base64.getBytes(StandardCharsets.UTF_8).length);
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        showToast(e.getLocalizedMessage());
                        Logger.getInstance().error("OcrDetectFragment", e.getLocalizedMessage());
                    } finally {
                        // The finally block schedules the cache cleanup whether the image was
                        // sent, rejected or failed to decode.
                        TaskExecutor.getInstance().execute(new CacheCleanTask(this));
                    }
                } else {
                    Logger.getInstance().error("OcrDetectFragment", "uriTempFile null");
                }
            }
        }
        // Every non-cancel result reaches the superclass here, after both request-code branches.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txy_back_relativelayout) {//用户取消
            Logger.getInstance().info("OcrDetectFragment", "左上角返回键：用户验证中取消");
            if (getActivity() != null) {
                getActivity().finish();
            }
            OcrConfig ocrConfig = OcrConfig.getInstance();
            // The failure is reported to the listener after the host activity has been told to
            // finish.
            ocrConfig.listener.onProcessFailed("1001", "用户验证中取消", "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The native library is loaded during creation, before any camera or detection work;
        // System.loadLibrary throws UnsatisfiedLinkError if it cannot be found.
        System.loadLibrary("opencv_world");
        // The callback is only created here; onStart attaches it to the surface holder.
        this.previewCallbackHandler = new CameraSurfaceCallback(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both dialogs are dismissed and dropped together with the view.
        loadingDialog.dismiss();
        loadingDialog = null;
        progressDialog.dismiss();
        progressDialog = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (camera != null) {
            // Pausing only stops the preview and keeps the camera open; release happens in
            // surfaceDestroyed.
            camera.stopPreview();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (camera != null) {
            camera.startPreview();
        }
    }

    @Override
    public void onStart() {
        // The holder is stored on the callback before addCallback because surfaceChanged reads
        // that field, and keep-screen-on holds the display awake during preview.
        if (camera == null && previewCallbackHandler != null) {
            SurfaceHolder holder = surfaceView.getHolder();
            holder.setKeepScreenOn(true);
            previewCallbackHandler.surfaceHolder = holder;
            previewCallbackHandler.surfaceHolder.addCallback(previewCallbackHandler);
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the loading dialog is closed on stop; the progress dialog is left to onDestroyView.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String title;
        // Each branch yields an empty title, so the isEmpty check below leaves the title text as
        // it is unless custom UI supplies one.
        if (cardType.equals("id_card")) {
            title = "";
        } else if (cardType.equals("bank_card")) {
            title = "";
        } else {
            title = "";
        }
        BaseActivity activity = (BaseActivity)getActivity();
        activity.findViewById(R.id.txy_back_relativelayout).setOnClickListener(this);
        if (activity.titleTextView != null && !TextUtils.isEmpty(title)) {
            activity.titleTextView.setText(title);
        }
        ActionBar actionBar = activity.getActionBar();
        OcrConfig ocrConfig = OcrConfig.getInstance();
        CustomConfigUi customConfigUi = ocrConfig.customUi;
        // Custom UI controls action bar visibility, a non-empty title text and the title bar
        // colour; when it is null none of these change.
        if (customConfigUi != null) {
            if (!customConfigUi.isShowTitleBar()) {
                actionBar.hide();
            } else {
                actionBar.show();
            }
            String titleBarText = customConfigUi.getTitleBarText();
            if (activity.titleTextView != null && !TextUtils.isEmpty(titleBarText)) {
                activity.titleTextView.setText(titleBarText);
            }
            if (activity.titleBarLayout != null) {
                activity.titleBarLayout.setBackgroundColor(customConfigUi.getTitleColor());
            }
        }
    }

    /**
     * This static helper finishes the host activity only while the fragment is attached to one.
     */
    public static void finishHost(OcrDetectFragment ocrDetectFragment) {
        if (ocrDetectFragment.getActivity() != null) {
            ocrDetectFragment.getActivity().finish();
        }
    }
}
