/*
 * Screen that lets the user add text and forward a shared item, showing the item's title and an
 * optional logo image. launchActivity packs title, contentId, pubTimestamp and logoId into the
 * intent. onCreate binds views, creates the presenter, reads those extras back and fills the
 * header. Confirm passes the typed text plus the stored extras to the presenter; on success the
 * presenter calls handleForwardShare, which shows a tip and closes, and on failure it calls
 * completeRefresh and showError. onDestroy recycles the presenter and drops the reference.
 */
package com.elnovio.bzin.ui.busicircle.circleforward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bzin.R;

public class CircleForwardActivity extends BaseActivity implements CircleForwardContract.View {
    @BindView(R.id.tv_circle_forward_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_circle_forward_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_circle_forward_content)
    TextView etContent;
    @BindView(R.id.iv_share_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    /**
     * Set only through setPresenter; onConfirmClick and onDestroy both read it.
     */
    private CircleForwardContract.Presenter presenter;
    private String title, contentId, logoId;
    private long pubTimestamp;

    @OnClick(R.id.tv_circle_forward_cancel)
    public void onCancelClick(){
        finish();
    }

    @OnClick(R.id.tv_circle_forward_confirm)
    public void onConfirmClick(){
        String content = etContent.getText().toString();
        // The timestamp reaches the presenter as a decimal string, so an intent that lacked it
        // sends "0".
        presenter.reqForwardShare(content,title,logoId,pubTimestamp + "",contentId);
    }

    //只适用于只传这五个参数的情况，别的情况自己处理
    public static void launchActivity(Activity activity, String title, String contentId,
                                      long pubTimestamp, String logoId) {
        // A null activity makes this a no-op rather than an exception.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CircleForwardActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("contentId", contentId);
        intent.putExtra("pubTimestamp", pubTimestamp);
        intent.putExtra("logoId", logoId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_forward);
        ButterKnife.bind(this);
        // The constructed object is not stored here; the presenter field is filled only through
        // setPresenter.
        new CircleForwardPresenter(this);
        // Extras must be read before initData, which uses logoId and title.
        getIncomingData();
        initViews();
        initData();
    }

    private void initData() {
        String logoId = this.logoId;
        if (TextUtils.isEmpty(logoId)){
            ivLogo.setVisibility(View.GONE);
        }else {
            ivLogo.setVisibility(View.VISIBLE);
            // several ids may be given; only the first one is shown
            if (this.logoId.contains(",")){
                // The -1 limit keeps trailing empty pieces, and only index 0 is used; for example
                // "a,b" gives "a", which is then appended to getPhotoUrlZoom.
                logoId = logoId.split(",", -1)[0];
            }
            String resultUrl = OkHttpUtils.getPhotoUrlZoom + logoId;
            Glide.with(getContext()).load(resultUrl).asBitmap().error(R.drawable.icon_live_photo_error).placeholder(R.drawable.icon_photo_placeholder).into(ivLogo);
        }
        tvContentTitle.setText(title);
    }

    private void getIncomingData() {
        title = getIntent().getStringExtra("title");
        pubTimestamp = getIntent().getLongExtra("pubTimestamp", 0);
        contentId = getIntent().getStringExtra("contentId");
        logoId = getIntent().getStringExtra("logoId");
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

    @Override
    public void setPresenter(CircleForwardContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleForwardShare() {
        showTip("转发成功");
        finish();
    }

    @Override
    public void onDestroy() {
        // The null check skips recycling when no presenter was ever set, and clearing the field
        // makes a second call do nothing.
        if (presenter != null){
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
