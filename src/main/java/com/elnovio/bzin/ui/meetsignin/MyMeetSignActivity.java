/*
 * Hosts the user's meeting pages as two tabs, join info and a card package, both built for the
 * meeting id passed in the intent extra SUMMIT_ID. onCreate reads the id, sets up the title bar
 * and fills the fragment list. It then binds the pager and the tab strip to the same titles.
 */
package com.elnovio.bzin.ui.meetsignin;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityMyMeetSignLayoutBinding;
import com.elnovio.bzin.uiv2.carte.cardpackage.MyCardPkgFragment;

import java.util.ArrayList;
import java.util.List;

public class MyMeetSignActivity extends BaseActivity {

    private ActivityMyMeetSignLayoutBinding binding;
    /**
     * Tab titles; their order must match the order of fragmentList, with index 0 as join info and
     * index 1 as the card package.
     */
    private String[] titles = new String[]{"参会信息", "用餐券"};
    private String meetId;
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyMeetSignLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        meetId = getIntent().getStringExtra("SUMMIT_ID");
        initTitle();
        // Must run before the adapter is attached, because getItem reads fragmentList by position.
        restoreFragments();
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        binding.viewpager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewpager, titles);
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("我的参会");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        // The left back icon closes the screen.
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void restoreFragments() {
        fragmentList.add(new MyMeetJionInfoFragment(meetId));
        fragmentList.add(MyCardPkgFragment.getInstance(meetId));
    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private String[] mTitles = titles;

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the titles, so it relies on fragmentList having as many entries
            // as titles, here two.
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

    }
}
