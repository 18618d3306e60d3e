/*
 * Hosts two pages, a friend list and a meeting phonebook list, in a ViewPager under a sliding tab
 * strip. onCreate binds the views, fills the fragment list, and then sets the pager adapter and
 * hands the pager and titles to the tab strip. The back button closes the activity.
 */
package com.elnovio.bzin.ui.friendlist.addressbook;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.friendlist.meetphonebook.MeetPhonebookListFragment;
import com.elnovio.bzin.ui.friendlist.phonebook.FriendListFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class AddressBookActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mPager;

    private MyFragmentPagerAdapter adapter;
    /**
     * Tab titles, indexed in step with fragments; their length is the page count.
     */
    private String[] mTitlesArrays = new String[]{"好友通讯录", "会议通讯录"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book);
        ButterKnife.bind(this);
        // Runs before initTitle because the adapter's getItem reads pages from this list by
        // position.
        restoreFragments();
        initTitle();
        initViews();
    }

    private void restoreFragments() {
        fragments.add(new FriendListFragment());
        fragments.add(new MeetPhonebookListFragment());
    }

    private void initTitle() {
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(adapter);
        mTabLayout.setViewPager(mPager, mTitlesArrays);
    }

    private void initViews() {

    }

    @OnClick({R.id.iv_back})
    public void onBackClick(){
        finish();
    }

    /**
     * Serves pages straight from fragments, so position 0 is the friend list and 1 the meeting
     * list. The count comes from the title array, so that array must not be longer than the
     * fragment list.
     */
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
