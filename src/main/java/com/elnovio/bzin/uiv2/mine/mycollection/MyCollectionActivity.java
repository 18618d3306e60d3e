package com.elnovio.bzin.uiv2.mine.mycollection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts two pages, collections and praises, in a ViewPager with a sliding tab strip. It owns the
 * title bar, whose right action toggles choose mode in the visible page. Fragments report their
 * choose state back through setChoseMode, which sets the action text, and every page change resets
 * both fragments. In onCreate, the fragment list is filled before the pager adapter reads it, and
 * the title module is created before initViews, because the page listener touches it.
 */
public class MyCollectionActivity extends BaseActivity {
    private static final String TAG = MyCollectionActivity.class.getSimpleName();

    /**
     * Its length also sets the page count, so it must match mFragments' two entries.
     */
    private String[] mTitlesArrays = {"收藏", "点赞"};
    @BindView(R.id.viewpager)
    ViewPager mPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    private TitleModule titlemodule;

    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Starting tab from the launch Intent, 0 when the extra is absent.
     */
    private int incomingPosition;

    /**
     * Page shown now; clickChoseMode uses it to pick which fragment gets the edit toggle.
     */
    private int selectPosition = 0;

    private boolean choseMode;

    /**
     * p is the starting tab index: 0 opens collections, 1 opens praises.
     */
    public static void actionLuanch(Context context, int p) {
        context.startActivity(new Intent(context, MyCollectionActivity.class)
                .putExtra("incomingPosition", p));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection_layout);
        ButterKnife.bind(this);

        getIncomingData();
        // Must run before initViews, whose adapter reads mFragments.
        restoreFragments();
        initTitle();
        initViews();
    }

    private void getIncomingData() {
        Intent intent = getIntent();
        incomingPosition = intent.getIntExtra("incomingPosition", 0);
    }

    private void restoreFragments() {
        // Clearing first keeps exactly two entries even if onCreate runs again on this instance.
        mFragments.clear();
        mFragments.add(new CollectionFragment());
        mFragments.add(new PraiseListFragment());
    }

    private void initViews() {
        mPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setViewPager(mPager, mTitlesArrays);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected: " + position);
                selectPosition = position;
                // Leaving a page ends choose mode in both fragments, not just the old page.
                resetFragments();
                titlemodule.setActionRightText("编辑");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is attached first, so starting at tab 1 fires onPageSelected and sets
        // selectPosition to 1. Starting at 0 fires nothing, and the initial 0 stands.
        mTabLayout.setCurrentTab(incomingPosition);
    }

    private void resetFragments() {
        // Each fragment's reset also calls back into this setChoseMode with false.
        // CollectionFragment skips that when its adapter is not yet created.
        setChoseMode(false);
        for (Fragment fragment : mFragments) {
            if (fragment instanceof CollectionFragment) {
                ((CollectionFragment) fragment).reset();
            } else if (fragment instanceof PraiseListFragment) {
                ((PraiseListFragment) fragment).reset();
            }
        }
    }

    /**
     * Called by the fragments; the title shows "取消" while choose mode is on and "编辑" otherwise.
     */
    public void setChoseMode(boolean choseMode) {
        this.choseMode = choseMode;
        titlemodule.setActionRightText(choseMode ? "取消" : "编辑");
    }

    private void initTitle() {
        titlemodule = new TitleModule(findViewById(R.id.title_container));
        titlemodule.setActionLeftIcon(R.drawable.icon_back_black);
        titlemodule.setLeftEvent(view -> finish());
        titlemodule.setActionRightText("编辑");
        titlemodule.setRightEvent(view -> clickChoseMode());
    }

    private void clickChoseMode() {
        // The fragment decides whether the mode may turn on, and reports the result back through
        // setChoseMode.
        Fragment fragment = mFragments.get(selectPosition);
        if (fragment instanceof CollectionFragment) {
            ((CollectionFragment) fragment).clickChoseMode();
        } else if (fragment instanceof PraiseListFragment) {
            ((PraiseListFragment) fragment).clickChoseMode();
        }
    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages come from mFragments in order, so index 0 is CollectionFragment and 1 is
            // PraiseListFragment.
            return mFragments.get(position);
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
