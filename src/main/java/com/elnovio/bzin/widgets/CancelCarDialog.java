/*
 * Shows a full-width confirm dialog for cancelling a car, with a description line that the caller
 * fills in. ButterKnife binds the text view and both buttons in the constructor, so setTvDesc
 * works any time after construction. Confirm notifies the registered listener and then closes the
 * dialog.
 */
package com.elnovio.bzin.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.bzin.R;

public class CancelCarDialog extends Dialog {

    @BindView(R.id.tv_desc)
    TextView tvDesc;
    private OnConfirmClickListener onConfirmClickListener;

    public CancelCarDialog(Context context) {
        super(context, R.style.normal_dialog);

        setContentView(R.layout.dialog_cancel_car);
        ButterKnife.bind(this);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    public void setTvDesc(String desc) {
        // Appends a fixed confirmation question after a full-width comma: desc "X" gives
        // "X，确定取消当前车辆?". A null desc is concatenated as "null".
        tvDesc.setText(desc + "，确定取消当前车辆?");
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }


    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    @OnClick({R.id.dialog_cancel_btn, R.id.dialog_sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel_btn:
                dismiss();
                break;
            // The listener runs before dismiss, so the dialog is still showing when it is called.
            // With no listener, confirm just closes the dialog.
            case R.id.dialog_sure_btn:
                if (null != onConfirmClickListener) {
                    onConfirmClickListener.onConfirmClick();
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
