/*
 * Base fragment for the camera OCR screen. onCreateView inflates a shell layout with a content
 * container, and onViewCreated casts this to OcrDetectFragment and fills its fields: request
 * parameters and preview mode from the shared OcrConfig, the detect layout with surface, mask and
 * buttons, the switch-mode tip dialog, a progress dialog, click listeners, mask type, colours and
 * icons from CustomConfigUi, and the ocr_cache folder. onCreateView must run first because
 * onViewCreated reads inflater and contentLayout. A confirm dialog shown on the main thread
 * reaches the caller's ConfirmCallback through ConfirmCallbackWrapper.
 */
package app.ocr.ui.camera;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.ocr.camera.OcrConfig;
import ocr.ui.dialog.ConfirmDialog;
import ocr.ui.dialog.LoadingDialogView;

import com.tencent.ocr.sdk.R;
import com.tencent.ocr.sdk.common.CustomConfigUi;
import com.tencent.ocr.sdk.component.CameraMaskView;

import ocr.api.OcrApi;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class OcrBaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Kept from onCreateView so onViewCreated can inflate the detect layout.
     */
    public LayoutInflater inflater;
    /**
     * Container from the shell layout into which the detect layout is added.
     */
    public LinearLayout contentLayout;
    /**
     * Created on the first showConfirmDialog call and reused later, so once it exists new title,
     * tip and callback arguments are ignored.
     */
    public ConfirmDialog confirmDialog = null;

    public void showConfirmDialog(final String title, final String tip, final OcrBaseFragment.ConfirmCallback callback) {
        // Posting to the main looper lets callers use this from any thread; the dialog is built
        // only while an activity exists and shown only if that activity is not finishing.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (OcrBaseFragment.this.confirmDialog == null) {
                    if (OcrBaseFragment.this.getActivity() == null) {
                        return;
                    }

                    OcrBaseFragment.this.confirmDialog = new ConfirmDialog(OcrBaseFragment.this.getActivity());
                    OcrBaseFragment.this.confirmDialog.title = title;
                    OcrBaseFragment.this.confirmDialog.tip = tip;
                    // A non-null confirmText is what makes ConfirmDialog show its yes button.
                    OcrBaseFragment.this.confirmDialog.confirmText = "Ok";
                    OcrBaseFragment.this.confirmDialog.listener = new OcrBaseFragment.ConfirmCallbackWrapper(OcrBaseFragment.this, callback);
                }

                if (OcrBaseFragment.this.getActivity() != null && !OcrBaseFragment.this.getActivity().isFinishing()) {
                    OcrBaseFragment.this.confirmDialog.show();
                }

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Inflated without attaching to container; the returned root is attached by the fragment
        // framework.
        View rootLayout = inflater.inflate(R.layout.txy_base_fragment_layout, container, false);
        this.contentLayout = (LinearLayout) rootLayout.findViewById(R.id.txy_avd_contain);
        return rootLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Ties this base class to OcrDetectFragment; any other subclass fails here with
        // ClassCastException.
        OcrDetectFragment fragment = (OcrDetectFragment) this;
        OcrConfig config = OcrConfig.ConfigHolderInstance.instance;
        // These parameters are later sent with each captured image through OcrApi.sendRequest.
        fragment.requestParams = config.parseConfig(config.configData);
        fragment.ocrClient = new FrameworkEventBridge(fragment);
        try {
            // If a key is missing, getInt throws and the fields after it keep their previous
            // values.
            fragment.previewSizeMode = fragment.requestParams.getInt("mode_type");
            fragment.previewWidth = fragment.requestParams.getInt("camera_pre_width");
            fragment.previewHeight = fragment.requestParams.getInt("camera_pre_height");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Stays null when the activity is gone or finishing, so fragment.progressDialog may be
        // null.
        Dialog progressDialog = null;
        View detectLayout = fragment.inflater.inflate(R.layout.txy_ocr_detect_fragment, null);
        // -1 is MATCH_PARENT for width and height.
        detectLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        fragment.contentLayout.addView(detectLayout);
        fragment.surfaceView = (SurfaceView) fragment.contentLayout.findViewById(R.id.camera_surface_view);
        fragment.maskView = (CameraMaskView) fragment.contentLayout.findViewById(R.id.ocr_mask_view);
        ImageButton lightButton = (ImageButton) fragment.contentLayout.findViewById(R.id.light_image_button);
        fragment.flashButton = (ImageButton) fragment.contentLayout.findViewById(R.id.take_picture_button);
        ImageButton albumButton = (ImageButton) fragment.contentLayout.findViewById(R.id.album_image_button);
        // Hidden at first; the mode check below sets its final visibility.
        fragment.flashButton.setVisibility(View.INVISIBLE);
        // Built once here with two listeners, one resetting detection and one switching to manual
        // capture; DetectFrameworkListener shows it on timeout in mode 2.
        fragment.loadingDialog = OcrApi.createTipDialog(fragment.getActivity(), "\u63d0\u793a",
                "\u672a\u80fd\u8bc6\u522b\u8bc1\u4ef6\uff0c\u662f\u5426\u5207\u6362\u6a21\u5f0f\u62cd\u7167\u4e0a\u4f20?",
                "\u5207\u6362\u6a21\u5f0f", "\u53d6\u6d88", new ResetClickListener(fragment), new ManualModeClickListener(fragment));
        Activity activity = fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            // 嵌套在父Activity中时以父Activity作为对话框的宿主
            Activity parent;
            if (activity.getParent() != null) {
                parent = activity.getParent();
            } else {
                parent = activity;
            }
            progressDialog = new Dialog(parent, R.style.SDKDialog);
            // The back key cannot close it; code must dismiss it, as DetectFrameworkListener does
            // after a send failure.
            progressDialog.setCancelable(false);
            LoadingDialogView loadingView = new LoadingDialogView(parent);
            loadingView.setLoadingText("\u52a0\u8f7d\u4e2d\u3002\u3002\u3002");
            progressDialog.addContentView(loadingView, new ViewGroup.LayoutParams(-1, -1));
            // The owner stays the fragment's own activity even when the parent activity hosts the
            // window.
            progressDialog.setOwnerActivity(activity);
        }
        fragment.progressDialog = progressDialog;
        lightButton.setOnClickListener(new LightClickListener(fragment, lightButton));
        fragment.flashButton.setOnClickListener(new TakePictureClickListener(fragment));
        fragment.maskView.setOnClickListener(new MaskClickListener(fragment));
        albumButton.setOnClickListener(new AlbumClickListener(fragment, lightButton));
        // Mode 0 shows the take-picture button; other modes hide it with GONE until
        // ManualModeClickListener makes it visible.
        if (fragment.previewSizeMode == 0) {
            fragment.flashButton.setVisibility(View.VISIBLE);
        } else {
            fragment.flashButton.setVisibility(View.GONE);
        }
        int cardType;
        try {
            // Parses the config again; a missing cardType falls back to 0, while a missing ocrType
            // leaves fragment.ocrType as it was and also falls back to cardType 0.
            JSONObject ocrConfig = OcrConfig.ConfigHolderInstance.instance.parseConfig(OcrConfig.ConfigHolderInstance.instance.configData);
            fragment.ocrType = ocrConfig.getString("ocrType");
            cardType = ocrConfig.getInt("cardType");
        } catch (JSONException e) {
            e.printStackTrace();
            cardType = 0;
        }
        if (fragment.ocrType.equals("id_card")) {
            // For id_card, cardType 0 selects mask type 1 and any other value type 2, so cardType
            // 1 gives type 2; every other OCR type uses type 0.
            int maskViewType = cardType == 0 ? 1 : 2;
            fragment.maskView.setMaskViewType(maskViewType);
        } else {
            fragment.maskView.setMaskViewType(0);
        }
        // Chained assignment: the default blue goes to frameLeft and to blue, which then becomes
        // frameTop; on pass UiActionRunnable paints the frame line with frameLeft and the tip with
        // frameTop.
        int blue = fragment.frameLeft = fragment.getResources().getColor(R.color.txy_blue);
        fragment.lightOnResId = R.drawable.txy_ocr_light_on;
        fragment.lightOffResId = R.drawable.txy_ocr_light_off;
        fragment.frameTop = blue;
        CustomConfigUi customConfigUi = OcrConfig.ConfigHolderInstance.instance.customUi;
        if (customConfigUi != null) {
            // getInitIntValue marks an unset option, so each custom value replaces a default only
            // when it differs from it.
            if (customConfigUi.getCardFrameColor() != CustomConfigUi.getInitIntValue()) {
                int cardFrameColor = customConfigUi.getCardFrameColor();
                fragment.frameLeft = cardFrameColor;
                CameraMaskView maskView = fragment.maskView;
                if (maskView != null) {
                    // Updates both the mask's stored frameColor and its framePaint, which may
                    // already exist.
                    maskView.frameColor = cardFrameColor;
                    Paint framePaint = maskView.framePaint;
                    if (framePaint != null) {
                        framePaint.setColor(cardFrameColor);
                    }
                }
            }
            if (fragment.flashButton != null && customConfigUi.getTakePicturesResId() != CustomConfigUi.getInitIntValue()) {
                fragment.flashButton.setBackgroundResource(customConfigUi.getTakePicturesResId());
            }
            ImageButton albumButton1 = (ImageButton) fragment.contentLayout.findViewById(R.id.album_image_button);
            if (albumButton1 != null && customConfigUi.getImageSelectResId() != CustomConfigUi.getInitIntValue()) {
                albumButton1.setBackgroundResource(customConfigUi.getImageSelectResId());
            }
            // Light icons are replaced only as a pair, so on and off come from the same source;
            // the button starts with the off icon.
            if (customConfigUi.getLightImageOnResId() != CustomConfigUi.getInitIntValue()
                    && customConfigUi.getLightImageOffResId() != CustomConfigUi.getInitIntValue()) {
                fragment.lightOffResId = customConfigUi.getLightImageOffResId();
                fragment.lightOnResId = customConfigUi.getLightImageOnResId();
                ImageButton lightButton1 = (ImageButton) fragment.contentLayout.findViewById(R.id.light_image_button);
                if (lightButton1 != null) {
                    lightButton1.setBackgroundResource(fragment.lightOffResId);
                }
            }
            // Overrides frameTop, the tip colour used on pass.
            if (customConfigUi.getSuccessRemindTextColor() != CustomConfigUi.getInitIntValue()) {
                fragment.frameTop = customConfigUi.getSuccessRemindTextColor();
            }
        }
        // CacheCleanTask later deletes this same folder.
        fragment.saveDir = fragment.getActivity().getExternalCacheDir().getAbsolutePath() + "/ocr_cache";
        File cacheDir = new File(fragment.saveDir);
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        if (fragment.maskView != null) {
            // Builds the mask tip from a fixed prefix and suffix around a card name chosen by
            // ocrType: one for id_card, one for bank_card, and a third for every other type.
            StringBuilder builder = new StringBuilder("\u8bf7\u5c06")
                    .append(fragment.ocrType.equals("id_card") ? "\u8eab\u4efd\u8bc1"
                    : fragment.ocrType.equals("bank_card") ? "\u94f6\u884c\u5361" : "\u540d\u7247")
                    .append("\u7f6e\u4e8e\u6b64\u6846\u5185");
            fragment.maskView.setMaskTips(builder.toString());
        }
    }

    /**
     * Caller's hooks for the confirm dialog's yes and no buttons.
     */
    public interface ConfirmCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Adapts a ConfirmCallback to ConfirmDialogListener; ConfirmDialog casts its listener back to
     * this class to reach the fragment and the callback.
     */
    public static class ConfirmCallbackWrapper implements ConfirmDialog.ConfirmDialogListener {

        public final OcrBaseFragment fragment;
        public final OcrBaseFragment.ConfirmCallback callback;

        public ConfirmCallbackWrapper(OcrBaseFragment fragment, OcrBaseFragment.ConfirmCallback callback) {
            this.fragment = fragment;
            this.callback = callback;
        }
    }
}
