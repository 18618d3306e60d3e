/*
 * Builds the header shown above an article. It inflates a layout and binds the title, publisher
 * logo and name, the follow button and the timestamp. Clicks on the publisher area and the follow
 * button go to an optional listener. A follow click during a tourist login opens the login screen
 * instead. Callers fill the header with updateContentData, updateOrgData and updateOrgIsSubed.
 */
package com.elnovio.bzin.uiv2.article.articledetail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.login.LoginActivity;
import com.elnovio.bzin.util.DateSUtils;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import support.background.extension.ExtendTextView;

public class ArticleDetailHeader {
    private final Context mContext;
    private View view;
    private Unbinder unbinder;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @BindView(R.id.tv_pub_name)
    TextView tvPubName;

    @BindView(R.id.tv_sub)
    ExtendTextView tvSub;

    @BindView(R.id.tv_timestamp)
    TextView tvTimestamp;


    OnArticleDetailHeaderClickListener onArticleDetailHeaderClickListener;

    interface OnArticleDetailHeaderClickListener {
        void onOrgDetailClick();

        void onOrgSubClick();
    }

    @OnClick(R.id.ll_logo_name)
    public void clickOrgDetail() {
        if (onArticleDetailHeaderClickListener != null) {
            onArticleDetailHeaderClickListener.onOrgDetailClick();
        }
    }

    @OnClick(R.id.tv_sub)
    public void clickOrgSub() {
        // Tourist sessions are sent to login and the method returns early, so the listener only
        // ever sees follow clicks from logged-in users.
        if (YueyunClient.getInstance().isTouristLogin()) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        if (onArticleDetailHeaderClickListener != null) {
            onArticleDetailHeaderClickListener.onOrgSubClick();
        }
    }

    public void setOnArticleDetailHeaderClickListener(OnArticleDetailHeaderClickListener onArticleDetailHeaderClickListener) {
        this.onArticleDetailHeaderClickListener = onArticleDetailHeaderClickListener;
    }


    public ArticleDetailHeader(Context context) {
        this.mContext = context;
        view = LayoutInflater.from(mContext).inflate(R.layout.article_detail_header, null);
        unbinder = ButterKnife.bind(this, view);
    }

    public View getView() {
        return view;
    }

    /**
     * After unbinding, the bound views are null, so the update methods must not be called after
     * this.
     */
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void updateContentData(String title, long timeStamp) {
        tvTitle.setText(title);
        tvTimestamp.setText(DateSUtils.getTimeRange(timeStamp));
    }

    public void updateOrgData(OrgEntity orgEntity) {
        // The logo URL is OkHttpUtils.getPhotoUrlZoom with the org's logo id appended and no
        // separator added here; orgEntity must be non-null.
        Glide.with(mContext).load(OkHttpUtils.getPhotoUrlZoom + orgEntity.getLogoId()).into(ivLogo);
        tvPubName.setText(orgEntity.getOrgName());
    }

    public void updateOrgIsSubed(boolean isSubed) {
        // True shows 已关注 and false shows 关注; the label is the only place this class records the
        // follow state, so callers set it again after each subscribe or unsubscribe.
        tvSub.setText(isSubed ? "已关注" : "关注");
    }
}
