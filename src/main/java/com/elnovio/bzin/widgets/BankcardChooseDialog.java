/*
 * Shows a full-width bank card choice dialog that closes when touched outside the dialog. Its
 * confirm button is forwarded to a single registered listener. The constructor sets the content
 * and binds the clicks through ButterKnife, so the buttons respond as soon as the dialog exists.
 */
package com.elnovio.bzin.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.bzin.R;

public class BankcardChooseDialog extends Dialog {

    private OnConfirmClickListener onConfirmClickListener;

    public BankcardChooseDialog(Context context) {
        super(context, R.style.normal_dialog);

        setContentView(R.layout.dialog_choose_bankcard);
        ButterKnife.bind(this);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window spans the full screen width and is only as tall as its content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    /**
     * Cancel and the close icon dismiss the dialog. Confirm only notifies the listener and does
     * not dismiss, and with no listener set it does nothing.
     */
    @OnClick({R.id.dialog_cancel_btn, R.id.dialog_sure_btn, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel_btn:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.dialog_sure_btn:
                if (null != onConfirmClickListener) {
                    onConfirmClickListener.onConfirmClick();
                }
                break;
            default:
                break;
        }
    }
}
