/*
 * Confirm dialog whose title, tip and confirmText are set as public fields before show and applied
 * in onCreate. onCreate removes the title bar, sizes the root to the window width minus a 30dp
 * margin on each side, makes title and tip scrollable and shows only the yes button, only when
 * confirmText is set. onClick casts listener to OcrBaseFragment.ConfirmCallbackWrapper and calls
 * the callback's onConfirm or onCancel before dismissing.
 */
package ocr.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ocr.ui.camera.OcrBaseFragment;

import com.tencent.ocr.sdk.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    public String title;
    public String tip;
    public String confirmText;
    public ConfirmDialogListener listener = null;

    /**
     * Marker interface; onClick expects listener to be an OcrBaseFragment.ConfirmCallbackWrapper
     * and casts it to that class.
     */
    public interface ConfirmDialogListener {
    }

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.wbcf_avd_button_yes) {
            OcrBaseFragment.ConfirmCallbackWrapper wrapper = (OcrBaseFragment.ConfirmCallbackWrapper) this.listener;
            // OcrBaseFragment stores this same instance as confirmDialog, so the yes path
            // dismisses it through the fragment too.
            if (wrapper.fragment.confirmDialog != null) {
                wrapper.fragment.confirmDialog.dismiss();
            }
            if (wrapper.callback != null) {
                wrapper.callback.onConfirm();
            }

        } else if (id == R.id.wbcf_avd_button_no) {
            OcrBaseFragment.ConfirmCallbackWrapper wrapper = (OcrBaseFragment.ConfirmCallbackWrapper) this.listener;
            if (wrapper.callback != null) {
                wrapper.callback.onCancel();
            }
        }

        // Every click dismisses the dialog, even when the callback is null.
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView,
        // which would otherwise throw.
        this.requestWindowFeature(1);
        this.setContentView(R.layout.txy_dialog_layout);
        float density = 0.0F;
        LinearLayout dialogRootView = (LinearLayout) this.findViewById(R.id.wbcf_avd_root_view);
        // The root sits in the window's content FrameLayout, so its params are FrameLayout params.
        FrameLayout.LayoutParams marginParams = (FrameLayout.LayoutParams) dialogRootView.getLayoutParams();
        int windowWidth = this.getWindow().getWindowManager().getDefaultDisplay().getWidth();
        // 30dp converted to pixels and rounded: at density 3.0, 30*3+0.5 gives 90, so a 1080-pixel
        // window leaves 1080-180 = 900 pixels for the dialog.
        String margin10Dp = (int) (30.0F * this.getContext().getResources().getDisplayMetrics().density + 0.5F) + "";
        int contentWeight = windowWidth - Integer.valueOf(margin10Dp) * 2;
        marginParams.width = contentWeight;
        dialogRootView.setLayoutParams(marginParams);
        TextView title = (TextView) this.findViewById(R.id.wbcf_avd_dialog_title);
        title.setVerticalScrollBarEnabled(true);
        title.setMovementMethod(ScrollingMovementMethod.getInstance());
        title.setText(this.title);
        TextView tip = (TextView) this.findViewById(R.id.wbcf_avd_dialog_tip);
        tip.setVerticalScrollBarEnabled(true);
        tip.setMovementMethod(ScrollingMovementMethod.getInstance());
        tip.setText(this.tip);
        TextView buttonYes = (TextView) this.findViewById(R.id.wbcf_avd_button_yes);
        buttonYes.setText(this.confirmText);
        float width_yes = this.confirmText == null ? 0.0F : buttonYes.getPaint().measureText(this.confirmText);
        TextView buttonNo = (TextView) this.findViewById(R.id.wbcf_avd_button_no);
        // The no button gets no text and is hidden below; only the yes button can become visible.
        buttonNo.setText(null);
        density = this.getContext().getResources().getDisplayMetrics().density;
        float newWidth = Math.max(width_yes, 0.0F);
        LinearLayout.LayoutParams buttonYsLayoutParams = (LinearLayout.LayoutParams) buttonYes.getLayoutParams();
        ViewGroup.LayoutParams layoutParams = (LinearLayout.LayoutParams) buttonNo.getLayoutParams();
        buttonYes.setLayoutParams(buttonYsLayoutParams);
        buttonNo.setLayoutParams(layoutParams);
        buttonNo.setOnClickListener(this);
        buttonYes.setOnClickListener(this);
        buttonYes.setVisibility(View.GONE);
        buttonNo.setVisibility(View.GONE);
        if (null != this.confirmText) {
            buttonYes.setVisibility(View.VISIBLE);
        }
        // Outside touches do not close it; the back key still can, since cancelable is left at its
        // default.
        this.setCanceledOnTouchOutside(false);
    }
}
