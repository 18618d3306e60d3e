/*
 * Applies one framework event map to the UI on the main thread, checking three keys in turn.
 * ui_tips names a string resource shown as the mask tip, except ocr_switch_to_manual, which
 * ManualModeClickListener shows itself. ui_action starts a centre auto-focus or recolours the mask
 * tip and frame line for pass, not_pass and card_not_found. A failed process_action finishes the
 * host through OcrDetectFragment.finishHost and reports the error code and message to the
 * configured listener.
 */
package app.ocr.ui.camera;

import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;

import app.ocr.camera.OcrConfig;
import app.ocr.util.Logger;

import com.tencent.ocr.sdk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class UiActionRunnable implements Runnable {

    public final OcrDetectFragment fragment;
    /**
     * Raw event map from DetectFrameworkListener; values are cast to String or Integer according
     * to their key.
     */
    public final HashMap params;

    public UiActionRunnable(OcrDetectFragment fragment, HashMap params) {
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public void run() {
        if (this.params.containsKey("ui_tips") && !Objects.equals(this.params.get("ui_tips"), "ocr_switch_to_manual")) {
            String pkgName = fragment.getActivity().getPackageName();
            // getIdentifier returns 0 for an unknown name, and getString then throws
            // Resources.NotFoundException.
            int resid = this.fragment.getResources().getIdentifier((String)this.params.get("ui_tips"), "string", pkgName);
            fragment.maskView.setMaskTips(fragment.getResources().getString(resid));

        }

        if (this.params.containsKey("ui_action")) {
            if (Objects.equals(this.params.get("ui_action"), "need_focus")) {
                Logger.getInstance().log("OcrDetectFragment", "action:" + this.params.get("ui_action"));
                // focusing blocks overlapping autoFocus calls; AutoFocusListener ends the cycle
                // when the camera reports back.
                if (!fragment.focusing) {
                    fragment.focusing = true;
                    Camera.Parameters params = fragment.camera.getParameters();
                    params.setFocusMode("auto");
                    ArrayList<Camera.Area> areas = new ArrayList<>();
                    // Focus areas use the -1000..1000 space, whose centre is 0,0 for any preview size.
                    int centerW = 0;
                    int centerH = 0;
                    // A 1x1 rectangle at the centre with the top weight of 1000 makes the middle
                    // of the view the only focus target.
                    Rect rect = new Rect(centerW, centerH, centerW + 1, centerH + 1);
                    areas.add(new Camera.Area(rect, 1000));
                    params.setFocusAreas(areas);
                    fragment.camera.setParameters(params);
                    fragment.camera.autoFocus(new AutoFocusListener(fragment)); // 对准目标时，摄像头自动聚焦
                }
            } else if (Objects.equals(this.params.get("ui_action"), "not_pass")) {
                // not_pass uses fixed error colours, while pass below restores the frameTop and
                // frameLeft colours set up in OcrBaseFragment.
                fragment.maskView.setMaskTipsColor(Color.parseColor("#e94b2c"));
                fragment.maskView.setLinePaintColor(fragment.getResources().getColor(R.color.txy_red));
            } else if (Objects.equals(this.params.get("ui_action"), "pass")) {
                fragment.maskView.setMaskTipsColor(fragment.frameTop);
                fragment.maskView.setLinePaintColor(fragment.frameLeft);
            } else if (Objects.equals(this.params.get("ui_action"), "card_not_found")) {
                fragment.maskView.setMaskTipsColor(fragment.getResources().getColor(R.color.txy_white));
                fragment.maskView.setLinePaintColor(Color.WHITE);
            } else if (Objects.equals(this.params.get("ui_action"), "ocr_start_manual_mode")) {
            } else if (Objects.equals(this.params.get("ui_action"), "timeout_count_begin")) {
                Logger.getInstance().log("OcrDetectFragment", "timeout_count_begin");
            }
        }

        if (this.params.containsKey("process_action") && Objects.equals(this.params.get("process_action"), "failed")) {
            // error_code must be an Integer; a missing key makes the unboxing throw
            // NullPointerException.
            int ec = ((Integer)this.params.get("error_code")).intValue();
            String msg = (String)this.params.get("message");
            String subCode = "";
            // The host is finished before the listener hears of the failure, and subCode is always
            // empty.
            OcrDetectFragment.finishHost(fragment);
            OcrConfig.ConfigHolderInstance.instance.listener.onProcessFailed(ec + "", msg, subCode);
        }

    }
}
