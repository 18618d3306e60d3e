/*
 * Home screen with a tab strip over a ViewPager that starts with three fixed pages and appends one
 * page per organization tab loaded from the server. onCreateView binds the views, creates the
 * presenter, builds the fixed fragment list and wires up the adapter and tabs. loadData later asks
 * the presenter for the tab list, and the reply arrives in handleTabList. The presenter reaches
 * this fragment through setPresenter and is recycled when the view is destroyed.
 */
package com.elnovio.bzin.uiv2.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.base.LazyFragment;
import com.elnovio.bzin.uiv2.article.articlelist.ArticleListFragment;
import com.elnovio.bzin.uiv2.article.followarticlelist.FollowArticleListFragment;
import com.elnovio.bzin.uiv2.home.articlesearch.ArticleSearchActivity;
import com.elnovio.bzin.uiv2.home.meetlist.MeetListFragment;
import com.elnovio.bzin.uiv2.org.orgdetail.articleandqsts.OrgArticleFragment;
import com.elnovio.bzin.widgets.AdapterViewPager;
import com.elnovio.orgsdklib.entities.OrgTab;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeV2Fragment extends LazyFragment implements HomeV2Contract.View {

    public static final String TAG = HomeV2Fragment.class.getSimpleName();

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll_root)
    View rootLayout;
    @BindView(R.id.stl_home)
    SlidingTabLayout tabLayout;

    private Unbinder unbinder;
    private AdapterViewPager mAdapter;
    private List<Fragment> listFragment;
    private HomeV2Contract.Presenter presenter;

    /**
     * Titles for the tab strip. Its length also sets the offscreen page limit, and handleTabList
     * replaces it with a longer array.
     */
    private String[] mTitlesArrays = new String[]{"关注", "推荐", "峰会"};

    FollowArticleListFragment followArticleListFragment = new FollowArticleListFragment();
    ArticleListFragment articleListFragment = new ArticleListFragment();
    MeetListFragment meetListFragment = new MeetListFragment();

    @OnClick(R.id.ll_article_search)
    public void onArticleSearchClick(){
        startActivity(new Intent(getContext(), ArticleSearchActivity.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        new HomeV2Presenter(this);

        // On KITKAT and later the root is padded by the status bar height so the content starts
        // below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = UIUtils.getStatusBarHeight();
            rootLayout.setPadding(0, statusBarHeight,0,0);
        }

        // restoreFragments must run before initViews, because the adapter is built from
        // listFragment.
        restoreFragments();
        initViews();
        return view;
    }

    private void initViews() {
        mAdapter = new AdapterViewPager(getChildFragmentManager(), listFragment);
        vp.setAdapter(mAdapter);
        // A limit of length minus one keeps every page alive. With three titles the limit is 2.
        vp.setOffscreenPageLimit(mTitlesArrays.length - 1);
        tabLayout.setViewPager(vp, mTitlesArrays);
        // Opens on index 1, the second of the fixed pages.
        tabLayout.setCurrentTab(1);
    }

    @Override
    protected void loadData() {
        Log.d(TAG, " loadData: ");
        presenter.reqOrgTabList();
    }

    private List<Fragment> restoreFragments() {
        Log.d(TAG, "getFragments: ");
        listFragment = new ArrayList<Fragment>();
        listFragment.add(followArticleListFragment);
        listFragment.add(articleListFragment);
        listFragment.add(meetListFragment);
        return listFragment;
    }

    @Override
    public void showError(int i) {
        showErrorToast(i);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(HomeV2Contract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        // The presenter is recycled and dropped before ButterKnife unbinds, and both happen before
        // the superclass tears down the view.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void handleTabList(List<OrgTab> orgTabs) {
        // A null reply leaves the three fixed pages as they are.
        if(orgTabs == null){
            return;
        }
        List<String> titleList = new ArrayList<>();
        titleList.add("关注");
        titleList.add("推荐");
        titleList.add("峰会");

        // Each org tab adds a title and a matching OrgArticleFragment to the same listFragment the
        // adapter was built with. With two org tabs the titles grow to five and the offscreen
        // limit set below becomes 4.
        for(OrgTab organizeTabBean : orgTabs){
            titleList.add(organizeTabBean.getTabName());
            listFragment.add(OrgArticleFragment.getInstance(organizeTabBean.getOrgId(),true));
        }
        mTitlesArrays = titleList.toArray(new String[0]);
        Log.d(TAG, "handleTabList: " + mTitlesArrays);
        mAdapter.notifyDataSetChanged();
        tabLayout.setViewPager(vp, mTitlesArrays);
        vp.setOffscreenPageLimit(mTitlesArrays.length - 1);
    }
}
