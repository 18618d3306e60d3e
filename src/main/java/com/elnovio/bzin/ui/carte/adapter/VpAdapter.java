/*
 * Serves a caller-owned list of ready-made views to a ViewPager, using each page view itself as
 * the page's key object.
 */
package com.elnovio.bzin.ui.carte.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages a list of views. The list stays the caller's: add to it, then notifyDataSetChanged.
 */
public class VpAdapter extends PagerAdapter {
    private final Context context;
    private final List<View> views;

    public VpAdapter(Context context, List<View> views) {
        this.context = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This works because instantiateItem returns the page view as its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view that already has a parent makes addView throw; destroyItem removes the view again
        // when the pager drops the page.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // After a change, a view still in the list reports its new index. A removed view gives -1,
        // which maps to POSITION_NONE, so the pager destroys that page.
        int index = views.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
