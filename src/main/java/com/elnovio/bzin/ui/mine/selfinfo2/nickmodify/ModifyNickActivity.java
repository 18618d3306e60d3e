/*
 * Screen for editing the user's nickname. On creation it asks the presenter for the current nick
 * and shows it, cut to 10 characters, in the edit box; tapping the title bar's right action sends
 * the edited text back. A text watcher keeps the length counter and the action's color in step
 * with the box, and the View callbacks fill the box, confirm and close, or show an error code.
 */
package com.elnovio.bzin.ui.mine.selfinfo2.nickmodify;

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

public class ModifyNickActivity extends BaseActivity implements ModifyNickContract.View{
    public final static String TAG = ModifyNickActivity.class.getSimpleName();

    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.tv_cur_len)
    TextView tvCurLen;

    private TitleModule titlemodule;
    private ModifyNickContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nick);
        ButterKnife.bind(this);
        new ModifyNickPresenter(this);
        initTitle();
        initViews();
        initData();
    }

    private void initData() {
        presenter.reqSelfNick2();
    }

    @Override
    public void handleSelfNick(String nick) {
        // Keeps at most the first 10 characters, so a 12-character nick shows its first 10; the
        // cursor is then placed after the last character.
        if(nick.length()>10){
            nick = nick.substring(0,10);
        }
        etUserName.setText(nick);
        etUserName.setSelection(nick.length());
    }

    private void initViews() {
        etUserName.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including the setText in handleSelfNick, so the counter and
                // color also match the loaded nick.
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
        titlemodule.setActionTitle("姓名");
        titlemodule.setActionRightText("提交",Color.parseColor("#0D3491"));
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
        // The text is sent as typed, with no trimming or length check here.
        String nick = etUserName.getText().toString();
        presenter.reqModifyNick(nick);
    }

    @Override
    public void handleModifyNick() {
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
    public void setPresenter(ModifyNickContract.Presenter presenter) {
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
