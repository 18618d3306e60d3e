/*
 * Screen that shows the full text of one circle post. launchActivity puts the circle id and
 * publish time into the intent. onCreate binds views, creates the presenter, reads those extras,
 * sets up the title bar and asks the presenter for the text. The presenter's result arrives in
 * handleCircleTxt or showError.
 */
package com.elnovio.bzin.ui.busicircle.circletxtdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;

public class CircleTxtDetailActivity extends BaseActivity implements CircleTxtDetailContract.View {

    public static final String PARAM_CIRCLE_ID = "circleId";
    public static final String PARAM_PUB_TIME= "pubTime";

    @BindView(R.id.tv_content)
    TextView tvContent;

    private CircleTxtDetailContract.Presenter presenter;
    private String circleId;
    private long pubTime;

    public static void launchActivity(Context context, String circleId, long pubTime){
        context.startActivity(new Intent(context, CircleTxtDetailActivity.class)
                .putExtra(PARAM_CIRCLE_ID, circleId)
                .putExtra(PARAM_PUB_TIME, pubTime));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_txt_detail);
        ButterKnife.bind(this);

        // The new instance is not stored here, and the presenter field is set only through
        // setPresenter. initData uses that field, so this line must come before initData.
        new CircleTxtDetailPresenter(this);

        // Extras are read before initData because the request is built from circleId and pubTime.
        getIncomingData();

        initTitle();

        initData();
    }

    private void getIncomingData() {
        circleId = getIntent().getStringExtra(PARAM_CIRCLE_ID);
        // A missing publish time reads as -1, and a missing id leaves circleId null; both are
        // passed on to the request unchanged.
        pubTime = getIntent().getLongExtra(PARAM_PUB_TIME, -1);
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("正文");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        presenter.reqCircleTxtDetail(circleId, pubTime);
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // Ends the progress indicator; the publish presenter calls this before its success or
        // error handling.
        dismissProgress();
    }

    @Override
    public void setPresenter(CircleTxtDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleCircleTxt(String content) {
        tvContent.setText(content);
    }

    @Override
    protected void onDestroy() {
        // The presenter is recycled once and the field cleared before the base destroy runs, so
        // the finished screen no longer holds it.
        if(presenter != null){
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
