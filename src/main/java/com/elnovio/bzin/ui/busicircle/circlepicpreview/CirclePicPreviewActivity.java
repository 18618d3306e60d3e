/*
 * Shows a list of picture file paths as swipeable full-screen pages, lets the user delete
 * pictures, and hands the remaining list back to the caller. A caller starts it through jump with
 * a start index and the paths, and onCreate copies them into filePaths. The inner adapter builds
 * one preview fragment per path. Swiping updates currentIndex and the "n/total" label, and a
 * deletion edits filePaths and rebuilds the pages. Every exit goes through finishActivity, which
 * returns filePaths as the result.
 */
package com.elnovio.bzin.ui.busicircle.circlepicpreview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.bzin.R;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class CirclePicPreviewActivity extends BaseActivity
{
    public static final String TAG = CirclePicPreviewActivity.class.getSimpleName();
    public static final String EXTRA_FILE_PATHS = "EXTRA_FILE_PATHS";
    public static final String EXTRA_INDEX = "EXTRA_INDEX";
    /**
     * Working copy of the incoming paths; deletions change only this list, and it is what goes
     * back to the caller.
     */
    private ArrayList<String> filePaths = new ArrayList<>();
    /**
     * Zero-based position of the page on screen, kept in step by the page listener and by
     * deletion.
     */
    private int currentIndex = 0;
    @BindView(R.id.pager_picture)
    ViewPager pager;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.btn_delete_pic)
    TextView mBtnDelete;
    private PictureAdapter adapter;

    @Override
    protected void initImmersionBar()
    {
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * Always reports RESULT_OK with the current list, so the caller gets an unchanged list when
     * nothing was deleted and an empty one when all were. The back key, the back button and a tap
     * on a picture all end here.
     */
    protected void finishActivity()
    {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(EXTRA_FILE_PATHS, filePaths);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(0, R.anim.pic_zoom_out);
    }

    @OnClick(R.id.btn_delete_pic)
    public void onPicDeleteClick()
    {
        filePaths.remove(currentIndex);
        // The old position is kept in index while currentIndex moves back one page, so deleting at
        // position 2 of 3 pictures shows position 1 and the label reads "2/2".
        int index = currentIndex--;
        // Deleting the last remaining picture closes the screen at once and returns an empty list.
        if (filePaths.size() == 0) {
            finishActivity();
        } else {
            adapter.notifyDataSetChanged();

            // Deleting at position 0 would leave currentIndex at -1, so it is pinned to 0;
            // deleting the first of 3 pictures then shows "1/2".
            if (index == 0) {
                currentIndex = 0;
            }
            pager.setCurrentItem(currentIndex);
            setIndexText(currentIndex + 1);
        }
    }

    /**
     * n is one-based: position 0 of 4 pictures gives "1/4".
     */
    private void setIndexText(int n)
    {
        tvIndex.setText(n + "/" + filePaths.size());
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.btn_back)
    public void onBackClick()
    {
        finishActivity();
    }

    /**
     * Starts the preview for a result; the caller receives the edited list under EXTRA_FILE_PATHS
     * in onActivityResult with the given request code.
     */
    public static void jump(Activity activity, int index, ArrayList<String> filePaths, int code)
    {
        activity.startActivityForResult(new Intent(activity, CirclePicPreviewActivity.class)
                .putExtra(EXTRA_INDEX, index)
                .putStringArrayListExtra(EXTRA_FILE_PATHS, filePaths)
                , code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_picture_preview);
        // Binding must come before initView, which uses pager and tvIndex, and getIncomingData
        // must run first so the adapter count and the start page are known.
        ButterKnife.bind(this);
        getIncomingData();
        initView();
    }

    private void initView()
    {
        adapter = new PictureAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageScrollStateChanged(int arg0)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                currentIndex = position;
                setIndexText(position + 1);
            }
        });
        // Page 0 is already the default, so only a later start page needs moving; the label is
        // then set directly for the starting page.
        if (currentIndex > 0)
            pager.setCurrentItem(currentIndex);
        setIndexText(currentIndex + 1);

    }


    private void getIncomingData()
    {
        currentIndex = getIntent().getIntExtra(EXTRA_INDEX, 0);
        ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_FILE_PATHS);
        // A missing path list leaves filePaths empty rather than null, and a missing index starts
        // at page 0.
        filePaths.clear();
        if (paths != null) {
            filePaths.addAll(paths);
        }
    }


    /**
     * Builds pages straight from filePaths, so the page count and content follow the list after
     * each deletion.
     */
    class PictureAdapter extends FragmentStatePagerAdapter
    {
        public PictureAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            return CirclePicPreviewFragment.newInstance(filePaths.get(position));
        }

        @Override
        public int getCount()
        {
            return filePaths.size();
        }

        // Forces pages to be rebuilt after a picture is deleted
        @Override
        public int getItemPosition(Object object) {
            // Without this, notifyDataSetChanged would keep the fragments already created for
            // positions whose path has since shifted.
            return POSITION_NONE;
        }
    }

}
