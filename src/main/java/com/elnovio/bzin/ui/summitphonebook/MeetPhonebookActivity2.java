/*
 * Hosts a two-tab conference phonebook: on-site guests and cloud guests, each shown by a
 * PhonebookDetailFragment created with type 1 or 2. onCreate runs setup in a fixed order. It reads
 * the summit id from the intent, builds both fragments, sets up the title, pager and tabs, and
 * then asks the presenter for summit counts. When the counts return through handleSummitSituation,
 * the tab titles are rewritten with the numbers raised as a superscript. Search opens a separate
 * activity for the current tab's guest type.
 */
package com.elnovio.bzin.ui.summitphonebook;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bizinv2.entities.Inter.ISummitMeetSituation;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.summitphonebook.detail.PhonebookDetailFragment;
import com.elnovio.bzin.ui.summitphonebook.search.PhonebookDetailSearchActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MeetPhonebookActivity2 extends BaseActivity implements MeetPhonebookContract.View {

    public static final String TAG = "MeetPhonebookActivity";

    @BindView(R.id.viewpager)
    ViewPager mPager;

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    private MyFragmentPagerAdapter adapter;

    /**
     * Tab titles and page count come from this array. It must stay the same length as the
     * fragments list, which holds two entries.
     */
    private String[] mTitlesArrays = {"现场嘉宾", "云端嘉宾"};
    private List<Fragment> fragments = new ArrayList<>();

    private MeetPhonebookContract.Presenter presenter;
    private String summitId;
    private String summitName;

    private ISummitMeetSituation summitMeetSituation;

    @OnClick(R.id.rl_search)
    public void onSearchClick() {
        // Tab 0 maps to SUMMIT_TYPE 1 and any other tab to 2, matching the type passed to each
        // fragment in restoreFragments.
        if (mTabLayout.getCurrentTab() == 0) {
            Intent intent = new Intent(this, PhonebookDetailSearchActivity.class);
            intent.putExtra("SUMMIT_ID", summitId);
            intent.putExtra("SUMMIT_TYPE", 1);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, PhonebookDetailSearchActivity.class);
            intent.putExtra("SUMMIT_ID", summitId);
            intent.putExtra("SUMMIT_TYPE", 2);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_phonebook2);
        ButterKnife.bind(this);
        // The presenter field is assigned only in setPresenter, so initData relies on that having
        // happened through this construction.
        new MeetPhonebookPresenter(this);
        // This must run before restoreFragments, because the fragments are created with summitId.
        getIncomingData();
        // This must run before initViews, because the pager adapter reads the fragments list.
        restoreFragments();
        initTitle();
        initViews();
        initData();
    }

    private void restoreFragments() {
        fragments.add(PhonebookDetailFragment.newInstance(summitId, 1));
        fragments.add(PhonebookDetailFragment.newInstance(summitId, 2));
    }

    private void initData() {
        // The reply comes back through handleSummitSituation or showError, and both paths end in
        // completeRefresh.
        presenter.reqSummitSituation(summitId);
    }

    private void initViews() {
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(adapter);
        // Binding the tab layout to the pager creates the title views that updateTabTitle later
        // overwrites by index.
        mTabLayout.setViewPager(mPager, mTitlesArrays);
    }

    private void initTitle() {
        TitleModule titles = new TitleModule(findViewById(R.id.title_container));
        titles.setActionTitle("会议通讯录");
        titles.setActionLeftIcon(R.drawable.icon_back_black);

        titles.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getIncomingData() {
        Intent intent = getIntent();
        summitId = intent.getStringExtra("SUMMIT_ID");// 获取上个Activity的数据
        summitName = intent.getStringExtra("SUMMIT_NAME");// 获取上个Activity的数据
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(MeetPhonebookContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleSummitSituation(ISummitMeetSituation summitMeetSituation) {
        Log.d(TAG, "handleSummitSituation: " + summitMeetSituation);
        this.summitMeetSituation = summitMeetSituation;
        updateTabTitle();
    }

    private void updateTabTitle() {
        // The titles keep their plain text from mTitlesArrays until a non-null situation arrives.
        if (summitMeetSituation == null) {
            return;
        }
        String onSite = "现场嘉宾" + summitMeetSituation.getOnSitNumber();
        SpannableString tipSpan = new SpannableString(onSite);
        // The span starts at index 4, right after the four-character label. For a count of 12,
        // "现场嘉宾12" has length 6, so the span covers "12", which is drawn smaller and raised.
        tipSpan.setSpan(new TopAlignSuperscriptSpan(0.15f), 4, onSite.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String cloud = "云端嘉宾" + summitMeetSituation.getCloudNumber();
        SpannableString tipSpan2 = new SpannableString(cloud);
        tipSpan2.setSpan(new TopAlignSuperscriptSpan(0.15f), 4, cloud.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Index 0 is the on-site tab and index 1 the cloud tab, in the same order as the fragments
        // and titles.
        mTabLayout.getTitleView(0).setText(tipSpan);
        mTabLayout.getTitleView(1).setText(tipSpan2);
    }

    @Override
    public void onDestroy() {
        // The presenter is released and nulled before super.onDestroy, so late callbacks have no
        // presenter to reach.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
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
}
