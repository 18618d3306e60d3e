/*
 * Shows one organization's detail screen. The org id is read from the launching intent, the
 * presenter is created, and four requests go out; their results come back through the handle*
 * callbacks, which fill the counts, name, subject, logo, VIP badge and follow button. A three-page
 * pager holds the article, summit and member fragments. The member fragment gets its circle id
 * only when handleBusiCircle runs, and that callback also starts the member-count request. The
 * follow button subscribes or unsubscribes depending on isSubed, except for tourist logins and
 * circle members.
 */
package com.elnovio.bzin.uiv2.org.orgdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.image.photo.PhotoDisplayActivity;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.bizinv2.entities.BusinessCircleBean;
import com.elnovio.bizinv2.entities.BusinessCircleMemBeanData;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.widgets.ExpandTextView;
import com.elnovio.bzin.ui.login.LoginActivity;
import com.elnovio.bzin.uiv2.org.orgdetail.articleandqsts.OrgArticleFragment;
import com.elnovio.bzin.uiv2.org.orgdetail.busicirclemem.BusiCircleMemFragment;
import com.elnovio.bzin.uiv2.org.orgdetail.orgsummit.OrgSummitFragment;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.ArrayList;
import java.util.List;

public class OrgDetailActivity extends BaseActivity implements OrgNewDetailContract.View{

    public static final String ORG_BUSI_CIRCLE_ID = "ORG_BUSI_CIRCLE_ID";

    /**
     * The extra key "ORG_ID" must match the key that initIncomingData reads, or mOrgId will be
     * null.
     */
    public static void actionLuanch(Context context, String id) {
        context.startActivity(new Intent(context, OrgDetailActivity.class).
                putExtra("ORG_ID", id));
    }

    @BindView(R.id.tv_article_count)
    TextView mTvArticleCount;

    @BindView(R.id.tv_mem_count)
    TextView mTvMemberCount;

    @BindView(R.id.tv_sub_count)
    TextView mTvSubCount;

    @BindView(R.id.tv_praised_count)
    TextView mTvPraisedCount;

    @BindView(R.id.txt_org_sub)
    TextView mTvOrgSub;

    @BindView(R.id.tv_org_name)
    TextView tvOrgName;

    @BindView(R.id.tv_org_subject)
    ExpandTextView tvOrgSubject;

    @BindView(R.id.img_org_logo)
    ImageView mIvLogo;

    @BindView(R.id.viewpager)
    ViewPager mPager;

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.iv_busi_circle_vip)
    ImageView mIvBusiCircleVip;

    /**
     * getCount returns the length of this array and getItem indexes fragmentList with the same
     * position, so the array must stay in step with the three fragments added in restoreFragments.
     */
    private String[] mTitlesArrays = new String[]{"文章", "峰会", "成员"};
    private String mOrgId;
    private OrgNewDetailContract.Presenter presenter;
    private OrgEntity mEntry;
    /**
     * Stays false until handleOrgIsSubed answers, so a click before that answer takes the
     * subscribe path.
     */
    private boolean isSubed;
    private List<Fragment> fragmentList = new ArrayList<>();
    private OrgArticleFragment articleFragment;
    private  OrgSummitFragment summitFragment;
    private BusiCircleMemFragment busiCircleMemfragment;
    private BusinessCircleBean mBusiCircle;
    /**
     * Stays false until reqIsCircleMember answers, so until then unSubOrg does not block circle
     * members.
     */
    boolean isCircleMem = false;

    /**
     * The order matters. Views are bound before use, and the presenter must exist before initData.
     * mOrgId is read before restoreFragments passes it to the fragments, and fragmentList is
     * filled before initViews builds the adapter over it. The presenter field is assigned only in
     * setPresenter, so the OrgNewDetailPresenter constructor has to deliver itself through that
     * callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_detail2);
        ButterKnife.bind(this);
        new OrgNewDetailPresenter(this);
        initIncomingData();
        restoreFragments();
        initViews();
        initData();
    }

    private void restoreFragments() {
        // Clearing first means a repeated call rebuilds the list instead of growing it to six
        // entries.
        fragmentList.clear();
        articleFragment = OrgArticleFragment.getInstance(mOrgId);
        fragmentList.add(articleFragment);
        summitFragment = OrgSummitFragment.getInstance(mOrgId);
        fragmentList.add(summitFragment);
        // This fragment is created without an id; handleBusiCircle supplies the circle id later.
        busiCircleMemfragment = BusiCircleMemFragment.getInstance();
        fragmentList.add(busiCircleMemfragment);
    }

    private void subOrg() {
        // The progress dialog stays up until completeRefresh dismisses it; the success callback is
        // handleSubOrg.
        showProgress(getString(R.string.org_sub_wait));
        presenter.reqSubOrg(mOrgId);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).
                statusBarColor(R.color.transparent).
                statusBarDarkFont(false, 0.2f).
                init();
    }

    @Override
    public void handleIsCircleMember(Boolean isCM) {
        isCircleMem = isCM;
    }

    /**
     * The pages are served straight from the fragmentList that restoreFragments fills.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mTitlesArrays.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitlesArrays[position];
        }
    }

    private void unSubOrg() {
        // Business circle members are not allowed to unsubscribe
        if (isCircleMem) {
            ToastUtils.showMessage("商务圈暂不能取消关注");
            return;
        }
        // Only the dialog's confirm action sends the request; the result arrives in
        // handleUnsubOrg.
        DialogUtil.showTwoButtonDialog(this, new DialogUtil.DialogParams("提示", "确认取消关注该组织?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress(getString(R.string.org_un_sub_wait));
                presenter.reqUnsubOrg(mOrgId);
            }
        }));
    }

    @OnClick(R.id.txt_org_sub)
    public void onSubBtnClick() {
        // Tourist logins are sent to the login screen, and no follow state is changed.
        if (YueyunClient.getInstance().isTouristLogin()) {
            OrgDetailActivity.this.startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        if (isSubed) {
            unSubOrg();
        } else {
            subOrg();
        }
    }

    private void initIncomingData() {
        mOrgId = getIntent().getStringExtra("ORG_ID");
    }

    private void initData() {
        // One progress dialog covers all four requests; their answers arrive independently through
        // the matching handle* callbacks.
        showProgress(getString(R.string.org_detail_wait));
        presenter.reqGetOrganizeDetail(mOrgId);
        presenter.reqBusiCircleByOrg(mOrgId);
        presenter.isSubed(mOrgId);
        presenter.reqIsCircleMember(mOrgId);
    }

    private void initViews() {
        mPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 2 keeps every fragment alive, whichever tab is showing.
        mPager.setOffscreenPageLimit(2);
        mTabLayout.setViewPager(mPager, mTitlesArrays);
    }

    /**
     * The displayed count is adjusted locally instead of being fetched again, for example "12"
     * becomes "13". If the text is not an integer, such as before the detail has loaded, the parse
     * fails and the text is left as it is. This method does not change isSubed or the button;
     * those change only through handleOrgIsSubed.
     */
    @Override
    public void handleSubOrg() {
        ToastUtils.showMessage("订阅成功");
        try {
            Integer count = Integer.parseInt(mTvSubCount.getText().toString());
            mTvSubCount.setText((count + 1) + "");
        } catch (Exception e) {
        }
    }

    @Override
    public void handleUnsubOrg() {
        ToastUtils.showMessage("解除订阅成功");
        try {
            Integer count = Integer.parseInt(mTvSubCount.getText().toString());
            mTvSubCount.setText((count - 1) + "");
        } catch (Exception e) {
        }
    }

    @Override
    public void handleOrgDetail(OrgEntity entity) {
        mEntry = entity;
        updateView();
    }

    /**
     * The caller must have set mEntry. The logo URL is the OkHttpUtils.getPhotoUrls base with the
     * logo id appended, and the error drawable shows if loading fails.
     */
    private void updateView() {
        mTvArticleCount.setText(mEntry.getArticleCount() + "");
        mTvSubCount.setText(mEntry.getSubCount() + "");
        mTvPraisedCount.setText(mEntry.getPraisedCount() + "");
        tvOrgName.setText(mEntry.getOrgName());
        tvOrgSubject.setText(mEntry.getSubject());
        Glide.with(this)
                .load(OkHttpUtils.getPhotoUrls + mEntry.getLogoId())
                .asBitmap()
                .error(R.drawable.icon_live_photo_error)
                .into(mIvLogo);
    }

    private void setTvSubed() {
        // Both the label and the background follow isSubed, so the two always match.
        mTvOrgSub.setText(isSubed ? "已关注" : "＋关注");
        mTvOrgSub.setBackgroundResource(isSubed ? R.drawable.org_sub_btn_subed : R.drawable.org_sub_btn_normal);
    }

    @Override
    public void handleOrgIsMember(boolean isMember) {

    }

    @Override
    public void handleOrgIsSubed(boolean isSubed) {
        this.isSubed = isSubed;
        setTvSubed();
    }

    @Override
    public void handleQuitOrg() {

    }

    @Override
    public void handleJoinOrg() {

    }

    @Override
    public void handleDelOrg() {

    }

    /**
     * Clicks are ignored until handleOrgDetail has stored the entity. The viewer gets a
     * one-element list holding the logo id.
     */
    @OnClick(R.id.img_org_logo)
    public void onImgLogoClick() {
        if (mEntry == null) {
            return;
        }
        ArrayList<String> dataList = new ArrayList<>();
        dataList.add(mEntry.getLogoId());
        PhotoDisplayActivity.jumpForResult(this,
                0,
                dataList,
                String.valueOf(2));
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    /**
     * Re-queries the follow state, and the answer updates the button through handleOrgIsSubed.
     */
    @Override
    public void notifyMyOrgChanged() {
        presenter.isSubed(mOrgId);
    }

    @Override
    public void handleBusiCircleMemList(BusinessCircleMemBeanData data) {
        // Shows the total count from the first page of members that handleBusiCircle requested.
        mTvMemberCount.setText(data.getAllCount() + "");
    }

    /**
     * A null bean means the org has no business circle, so the VIP badge, the member fragment and
     * the member count are left unchanged.
     */
    @Override
    public void handleBusiCircle(BusinessCircleBean bean) {
        mBusiCircle = bean;
        if (mBusiCircle == null) {
            return;
        }
        mIvBusiCircleVip.setVisibility(mBusiCircle.getCircleVip() ? View.VISIBLE : View.GONE);
        busiCircleMemfragment.setBusiCircleId(bean.getCircleId());
        // This chains the member-count request onto the circle lookup, because the circle id is
        // needed to ask for page 1.
        presenter.reqBusiCircleMemList(bean.getCircleId(), 1);
    }

    @Override
    public void showError(int type) {
        showErrorToast(type);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(OrgNewDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity is torn down, and the reference is
        // dropped.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
