/*
 * Shows a swipeable full-screen gallery of circle files that starts at a chosen index and shows an
 * "n/total" counter. jumpTcp packs the index and the file list into the intent. onCreate binds the
 * views, reads both extras back into currentIndex and files, and then builds the pager. The nested
 * adapter builds each page as a CirclePhotoDisplayFragment for its position, and each page change
 * updates currentIndex and the counter. Leaving by the back button or the back key both run
 * finishActivity, so the zoom-out exit animation plays either way.
 */
package com.elnovio.bzin.ui.busicircle.circlephotodisplay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.elnovio.bzin.R;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class CirclePhotoDisplayActivity extends BaseActivity {
    public static final String TAG = CirclePhotoDisplayActivity.class.getSimpleName();

    private static final String EXTRA_INDEX = "EXTRA_INDEX";
    private static final String EXTRA_FILES = "EXTRA_FILES";


    private ArrayList<CircleFile> files = new ArrayList<>();


    private int currentIndex = 0;

    private PictureAdapter adapter;


    @BindView(R.id.pager_picture)
    ViewPager pager;

    @BindView(R.id.tv_index)
    TextView tvIndex;


    /**
     * Only logs when context is null. The list is sent as a parcelable array list, so
     * getIncomingData reads it back with getParcelableArrayListExtra under the same key.
     */
    public static void jumpTcp(Context context, int index, ArrayList<CircleFile> files) {
        if (context == null) {
            Log.e(TAG, "jumpTcp: context is null");
            return;
        }
        Intent intent = new Intent(context, CirclePhotoDisplayActivity.class);
        intent.putExtra(EXTRA_INDEX, index)
                .putParcelableArrayListExtra(EXTRA_FILES, files);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_back)
    public void onBackClick() {
        finishActivity();
    }


    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_picture_preview);
        ButterKnife.bind(this);

        getIncomingData();
        initView();
    }

    /**
     * Expects the activity to be started through jumpTcp, which always sets both extras. A missing
     * index falls back to 0.
     */
    private void getIncomingData() {
        currentIndex = getIntent().getIntExtra(EXTRA_INDEX, 0);
        files = getIntent().getParcelableArrayListExtra(EXTRA_FILES);
    }

    private void initView() {
        adapter = new PictureAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                setIndexText(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Index 0 is already the pager's first page, so only a later index needs an explicit jump.
        // For example, index 2 with 5 files selects the third page, and the counter reads 3/5.
        if (currentIndex > 0) {
            pager.setCurrentItem(currentIndex);
        }
        // Set directly because setCurrentItem is skipped for index 0, so onPageSelected would not
        // fire for the first page.
        setIndexText(currentIndex + 1);
    }

    /**
     * Takes a 1-based page number. Both callers pass position + 1.
     */
    private void setIndexText(int index) {
        tvIndex.setText(index + "/" + files.size());
    }

    /**
     * Protected so the fragment can also call it when the picture is tapped. An enter animation of
     * 0 leaves the screen underneath still while this one zooms out.
     */
    protected void finishActivity() {
        finish();
        overridePendingTransition(0, R.anim.pic_zoom_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through finishActivity too, so it gets the same exit
        // animation as btn_back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A FragmentStatePagerAdapter destroys fragments that scroll away and keeps only their saved
     * state, so pages are rebuilt as the user swipes back.
     */
    class PictureAdapter extends FragmentStatePagerAdapter {

        public PictureAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CirclePhotoDisplayFragment getItem(int position) {
            return CirclePhotoDisplayFragment.newInstanceTcp(files.get(position));
        }

        @Override
        public int getCount() {
            return files.size();
        }

        /**
         * When the fragment manager returns a restored fragment instead of calling getItem,
         * updateArgs gives it the file for this position. The fragment's onCreateView reads its
         * arguments again afterwards, so the arguments decide what a newly created view shows.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object fragment = super.instantiateItem(container, position);
            if (fragment instanceof CirclePhotoDisplayFragment) {
                ((CirclePhotoDisplayFragment) fragment).updateArgs(files.get(position));
            }
            return fragment;
        }

        /**
         * POSITION_NONE makes the pager treat every page as stale on notifyDataSetChanged, so all
         * pages are recreated.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
