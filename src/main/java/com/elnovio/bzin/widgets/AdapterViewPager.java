package com.elnovio.bzin.widgets;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments. The legacy FragmentPagerAdapter behaviour is kept so a
 * page's setUserVisibleHint tells it when it shows (LazyFragment loads then).
 */
public class AdapterViewPager extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public AdapterViewPager(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
