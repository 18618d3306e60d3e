/*
 * Full-screen pager of meeting-material pictures. jump starts it with a list of file ids and a
 * start index, and onCreate reads them back and builds a PictureAdapter with one
 * MaterialPhotoDisplayFragment per id. A page-change listener keeps currentIndex and the "n/total"
 * counter in step. The back button, the back key and a tap on a picture in the fragment all close
 * it through finishActivity, so the zoom-out exit animation is always used.
 */
package com.elnovio.bzin.ui.home.meetingdata;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.bzin.R;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

/**
 * 会议资料图片展示
 */
public class MaterialPhotoDisplayActivity extends BaseActivity {
    public static final String TAG = MaterialPhotoDisplayActivity.class.getSimpleName();
    /**
     * Intent keys shared by jump and getIncomingData; both sides must use the same names.
     */
    private static final String EXTRA_FILES = "EXTRA_FILES";
    private static final String EXTRA_INDEX = "EXTRA_INDEX";
    @BindView(R.id.pager_picture)
    ViewPager pager;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    /**
     * Replaced by the list from the intent in getIncomingData; its size is both the page count and
     * the counter's denominator.
     */
    private ArrayList<String> files = new ArrayList<>();
    private PictureAdapter adapter;
    /**
     * Zero-based page position; the counter shows it one-based.
     */
    private int currentIndex = 0;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @OnClick(R.id.btn_back)
    public void onBackClick() {
        finishActivity();
    }

    /**
     * Static entry point; a null context is logged and nothing is started.
     */
    public static void jump(Context context, int index, ArrayList<String> files) {
        if (context == null) {
            Log.e(TAG, "jumpTcp: context is null");
            return;
        }
        context.startActivity(new Intent(context, MaterialPhotoDisplayActivity.class)
                .putExtra(EXTRA_INDEX, index)
                .putStringArrayListExtra(EXTRA_FILES, files));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_picture_preview);
        ButterKnife.bind(this);
        getIncomingData();
        initView();
    }

    private void getIncomingData() {
        // A missing index defaults to page 0.
        currentIndex = getIntent().getIntExtra(EXTRA_INDEX, 0);
        files = getIntent().getStringArrayListExtra(EXTRA_FILES);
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
                // Example: swiping to position 2 of 5 files stores 2 and shows "3/5".
                currentIndex = position;
                setIndexText(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The pager already starts at page 0, so only a non-zero start index needs moving; the
        // counter is then set directly from currentIndex.
        if (currentIndex > 0) {
            pager.setCurrentItem(currentIndex);
        }
        // Example: start index 0 with 4 files shows "1/4".
        setIndexText(currentIndex + 1);
    }

    private void setIndexText(int index) {
        tvIndex.setText(index + "/" + files.size());
    }

    protected void finishActivity() {
        finish();
        // Must follow finish(): no enter animation for the screen being revealed, and a zoom-out
        // for this one.
        overridePendingTransition(0, R.anim.pic_zoom_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the back button so the exit animation matches;
        // returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Creates one MaterialPhotoDisplayFragment per file id; FragmentStatePagerAdapter keeps only
     * nearby fragments alive and saves the state of the others.
     */
    class PictureAdapter extends FragmentStatePagerAdapter {

        public PictureAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public MaterialPhotoDisplayFragment getItem(int position) {
            return MaterialPhotoDisplayFragment.newInstance(files.get(position));
        }

        //getItem不会被多次调用。那么多个页面又如何做数据更新？直接重写父类的的instantiateItem，里面更新数据
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Object o = super.instantiateItem(container, position);
            // Only fragments of the expected type receive the id; anything else is returned
            // unchanged.
            if (o instanceof MaterialPhotoDisplayFragment) {
                ((MaterialPhotoDisplayFragment) o).updateArgs(files.get(position));
            }
            return o;
        }

        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE marks every page as stale, so notifyDataSetChanged destroys and
            // re-instantiates all pages instead of keeping existing ones.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
