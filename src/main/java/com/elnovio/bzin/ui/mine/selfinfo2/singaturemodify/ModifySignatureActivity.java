/*
 * Screen for editing the user's signature. On creation it asks the presenter for the current
 * signature and shows it in full in the edit box; tapping the title bar's right action sends the
 * edited text back. A text watcher keeps the length counter and the action's color in step with
 * the box, and the View callbacks fill the box, confirm and close, or show an error code.
 */
package com.elnovio.bzin.ui.mine.selfinfo2.singaturemodify;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;

public class ModifySignatureActivity extends BaseActivity implements ModifySignatureContract.View {
    public final static String TAG = ModifySignatureActivity.class.getSimpleName();
    @BindView(R.id.et_signature)
    EditText etSignature;
    @BindView(R.id.tv_cur_len)
    TextView tvCurLen;

    private TitleModule titlemodule;
    private ModifySignatureContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_signature);
        ButterKnife.bind(this);
        new ModifySignaturePresenter(this);
        initTitle();
        initViews();
        initData();
    }

    private void initData() {
        presenter.reqSelfSignature();
    }

    @Override
    public void handleSelfSignature(String signature) {
        // The loaded text is not shortened; the cursor goes after its last character.
        etSignature.setText(signature);
        etSignature.setSelection(signature.length());
    }

    private void initViews() {
        etSignature.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including the setText in handleSelfSignature, so the
                // counter and color also match the loaded text.
                int length = s.toString().length();
                updateRightBtn(length);
                tvCurLen.setText(""+length);
            }
        });
    }

    private void updateRightBtn(int length) {
        // An empty box shows the same blue with alpha 0x4D, so it is partly transparent; only the
        // color changes and the click handler stays set.
        if(length<=0){
            titlemodule.setActionRightText("提交", Color.parseColor("#4D0D3491"));
        }else{
            titlemodule.setActionRightText("提交", Color.parseColor("#0D3491"));
        }
    }

    private void initTitle() {
        titlemodule = new TitleModule(findViewById(R.id.title_container));
        titlemodule.setActionTitle("简介");
        titlemodule.setActionRightText("提交", Color.parseColor("#0D3491"));
        titlemodule.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClick();
            }
        });
        titlemodule.setActionLeftIcon(R.drawable.icon_back_black);
        titlemodule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void rightClick() {
        // The signature is sent as typed, with no trimming or length check here.
        String signature = etSignature.getText().toString();
        presenter.reqModifySignature(signature);
    }

    @Override
    public void handleModifySignature() {
        ToastUtils.showMessage("修改成功");
        finish();
    }

    @Override
    public void showError(int code) {
        showErrorToast(code);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(ModifySignatureContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // The null check makes a second call harmless, and clearing the field keeps the recycled
        // presenter from being used again.
        if(presenter!=null){
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
