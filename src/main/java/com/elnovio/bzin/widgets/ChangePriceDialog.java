/*
 * Dialog for entering a single new price. Setup matches ChangeOfferDialog: content, ButterKnife
 * binding, a full-width window and a PointLimitWatcher with 4 and 2 on the price field. Cancel and
 * the close icon dismiss and then call the listener's onDissmiss. Confirm passes the trimmed price
 * to onConfirmClick without dismissing. initData clears the field for reuse.
 */
package com.elnovio.bzin.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.bzin.R;
import com.elnovio.bzin.util.PointLimitWatcher;

public class ChangePriceDialog extends Dialog {
    private OnConfirmClickListener onConfirmClickListener;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.goods_unit)
    TextView tvGoodsUnit;
    @BindView(R.id.et_offer_price)
    EditText etOfferPrice;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() == 1 && "0".equals(s.toString())) {

                s.clear();
            }
        }
    };

    public ChangePriceDialog(Context context) {
        super(context, R.style.normal_dialog);
        this.setContentView(R.layout.dialog_waybill_change_price);
        // Must run after setContentView so the ids resolve in the dialog's content.
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // A touch outside dismisses the dialog without going through onViewClicked, so onDissmiss
        // is not called in that case.
        this.setCanceledOnTouchOutside(true);
        etOfferPrice.addTextChangedListener(new PointLimitWatcher(4, 2));
    }

    //初始化数据
    public void initData() {
        etOfferPrice.setText("");
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Callers implement both methods, and onDissmiss fires only after the cancel or close buttons.
     */
    public interface OnConfirmClickListener {
        void onConfirmClick(String price);

        void onDissmiss();
    }


    @OnClick({R.id.dialog_cancel_btn, R.id.dialog_sure_btn, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel_btn:
            case R.id.iv_close:
                this.dismiss();
                // The listener is told after dismiss() has returned, so it sees the dialog already
                // closing.
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onDissmiss();
                }
                break;
            case R.id.dialog_sure_btn:
                if (onConfirmClickListener != null) {
                    // The price may be empty; validation and closing are left to the listener.
                    onConfirmClickListener.onConfirmClick(etOfferPrice.getText().toString().trim());
                }
                break;
        }
    }

    public void setTvGoodsUnit(String countUnit) {
        this.tvGoodsUnit.setText(countUnit);
    }
}
