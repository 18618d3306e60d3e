/*
 * Dialog for entering a quantity and a unit price for an offer. The constructor sets the content,
 * binds the views, stretches the window to full width and attaches input watchers. The confirm
 * button hands both trimmed strings to the registered listener, while cancel and the close icon
 * only dismiss. initData clears both fields so one instance can be reused.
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

public class ChangeOfferDialog extends Dialog {
    /**
     * Optional; while it is null, the confirm button does nothing.
     */
    private OnConfirmClickListener onConfirmClickListener;
    @BindView(R.id.et_offer_count)
    EditText etOfferCount;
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
            // Only the exact text 0 is cleared, so a lone zero cannot remain in the quantity while
            // values such as 10 pass. Clearing fires this callback again with empty text, which
            // matches nothing and so ends there.
            if (s.toString().length() == 1 && "0".equals(s.toString())) {

                s.clear();
            }
        }
    };

    public ChangeOfferDialog(Context context) {
        super(context, R.style.normal_dialog);
        this.setContentView(R.layout.manifest_offer_view_stub2);
        // Binding must follow setContentView, since the views are looked up in the dialog's
        // content.
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A MATCH_PARENT width with a WRAP_CONTENT height makes the dialog span the screen width
        // and size itself to its content.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        this.setCanceledOnTouchOutside(true);
        etOfferCount.addTextChangedListener(textWatcher);
        // The price field uses PointLimitWatcher with 4 and 2 instead of the zero-clearing
        // watcher.
        etOfferPrice.addTextChangedListener(new PointLimitWatcher(4, 2));
    }

    //初始化数据
    public void initData() {
        etOfferPrice.setText("");
        etOfferCount.setText("");
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String count, String price);
    }


    @OnClick({R.id.dialog_cancel_btn, R.id.dialog_sure_btn, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel_btn:
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.dialog_sure_btn:
                // Confirm does not dismiss. The listener receives possibly empty strings and
                // decides whether to validate and close the dialog.
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(etOfferCount.getText().toString().trim(), etOfferPrice.getText().toString().trim());
                }
                break;
        }
    }

    public void setTvGoodsUnit(String countUnit) {
        this.tvGoodsUnit.setText(countUnit);
    }
}
