/*
 * Shows the user's card for signing in to a meet session chosen on an earlier screen, and sends
 * the sign-in. On creation it reads the chosen session, summit id and meet from the intent, then
 * asks the presenter for the card. handleSelfInfo either fills the fields or, when there is no
 * card, opens SelfInfoCompleteActivity for a result. Returning with request 10086 and result 10010
 * reloads the card, and a successful sign-in opens SignInSuccActivity and closes this screen.
 */
package com.elnovio.bzin.ui.meetsignin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bzin.R;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

public class SelfSignInfoActivity extends BaseActivity implements SelfSignInfoContract.View {

    public static final String TAG = "SignInActivity";

    @BindView(R.id.tv_cellphone)
    TextView tvCellphone;

    @BindView(R.id.et_comp_name)
    TextView etCompName;

    @BindView(R.id.et_name)
    TextView etName;

    @BindView(R.id.et_position)
    TextView etPosition;

    @BindView(R.id.tv_summit)
    TextView tv_summit;

    @OnClick(R.id.iv_close)
    public void onCloseClick() {
        finish();
    }

    private String summitId;

    /**
     * Null when the intent has no "checked" extra; the title then stays unset and confirm does
     * nothing.
     */
    private ISummitMeetEntityProxy checked;

    private IBizinMeetEntity entity;

    /**
     * Null until a card has loaded; onConfirm uses it to choose between the completion screen and
     * the sign-in request.
     */
    private IBizinUserBasic iBizinUserBasic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_sign_info);
        // Binding has to come before getIncomingData, which writes to tv_summit.
        ButterKnife.bind(this);
        new SelfSignInfoPresenter(this);
        getIncomingData();
        initViews();
        initData();


    }

    private void getIncomingData() {
        checked = getIntent().getParcelableExtra("checked");
        summitId = getIntent().getStringExtra("summitId");
        entity = getIntent().getParcelableExtra("entity");
        if (checked != null)
            tv_summit.setText(checked.getMeetName());
    }

    private void initData() {
        presenter.reqMyCarte(YueyunClient.getInstance().getSelfId());
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm() {
        // Ignored unless both the session and the summit id arrived. Without a loaded card the
        // user is sent to complete it; otherwise the sign-in is submitted with the session's id,
        // name and group.
        if (checked != null && summitId != null) {
            if (iBizinUserBasic == null) {
                showTip("请完善个人信息！");
                startActivityForResult(new Intent(getContext(), SelfInfoCompleteActivity.class), 10086);
            } else
                presenter.reqSummitSignIn(summitId, checked.getMeetId(), checked.getMeetName(), checked.getGroupId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the completion screen reloads the card, which runs
        // handleSelfInfo again.
        if (requestCode == 10086 && resultCode == 10010) {
            initData();
        }
    }


    private void initViews() {


    }

    @Override
    public void showError(int errorCode) {

        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    private SelfSignInfoContract.Presenter presenter;

    @Override
    public void setPresenter(SelfSignInfoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleSelfInfo(IBizinUserBasic userBasicBean) {
        iBizinUserBasic = userBasicBean;

        if (iBizinUserBasic != null) {

            etCompName.setText(userBasicBean.getCompany());
            etName.setText(userBasicBean.getName());
            etPosition.setText(userBasicBean.getPosition());
            tvCellphone.setText(String.valueOf(userBasicBean.getCellphone()));
        } else {
            // A missing card opens the completion screen at once, using the same request code as
            // the confirm path.
            startActivityForResult(new Intent(getContext(), SelfInfoCompleteActivity.class), 10086);
        }
    }

    @Override
    public void handleSignIn() {
        // Without a meet, the success screen is not opened and this screen stays open.
        if (entity == null)
            return;
        Intent intent = new Intent(getContext(),SignInSuccActivity.class);
        intent.putExtra("SUMMIT_ID",summitId);
        intent.putExtra("entity", entity);
        startActivity(intent);
        finish();

    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }


}
