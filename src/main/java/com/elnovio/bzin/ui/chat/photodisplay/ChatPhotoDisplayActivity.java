/*
 * Full-screen pager over a list of image messages, opened at a chosen position. jumpTcp packs the
 * zero-based index and the message list into the intent. onCreate reads them back and builds a
 * state pager adapter that makes one ChatPhotoDisplayFragment per message, while a label shows the
 * position as a 1-based "n/total". The back icon, the back key and a tap on an image in the
 * fragment all close the page through finishActivity, which plays the zoom-out exit animation.
 */
package com.elnovio.bzin.ui.chat.photodisplay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.elnovio.bzin.R;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class ChatPhotoDisplayActivity extends BaseActivity {
    public static final String EXTRA_INDEX = "EXTRA_INDEX";
    public static final String EXTRA_FILES = "EXTRA_FILES";

    private ArrayList<IImMessage> files;
    private int currentIndex;

    @BindView(R.id.pager_picture)
    ViewPager pager;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    private PictureAdapter adapter;

    /**
     * index is zero-based into files, and the list travels as a Parcelable list extra, so each
     * message must be Parcelable.
     */
    public static void jumpTcp(Context context, int index, ArrayList<IImMessage> files) {
        context.startActivity(new Intent(context, ChatPhotoDisplayActivity.class)
                .putExtra(EXTRA_INDEX, index)
                .putParcelableArrayListExtra(EXTRA_FILES, files));
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    public ChatPhotoDisplayActivity() {
        // Defaults used until onCreate reads the intent.
        files = new ArrayList<>();
        currentIndex = 0;
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finishActivity();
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
        currentIndex = getIntent().getIntExtra(EXTRA_INDEX, 0);
        // The extra comes back typed as a Parcelable list, so it is cast through the raw ArrayList
        // to the message list type.
        files = (ArrayList<IImMessage>) (ArrayList) getIntent().getParcelableArrayListExtra(EXTRA_FILES);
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
        // The pager starts on page 0, so it is moved only for a later index. The label is set
        // directly afterwards rather than left to onPageSelected, e.g. index 2 of 5 images shows
        // "3/5".
        if (currentIndex > 0) {
            pager.setCurrentItem(currentIndex);
        }
        setIndexText(currentIndex + 1);
    }

    private void setIndexText(int index) {
        tvIndex.setText(index + "/" + files.size());
    }

    /**
     * 关闭页面
     */
    protected void finishActivity() {
        // Called after finish so the exit uses no enter animation and the zoom-out animation for
        // this page.
        finish();
        overridePendingTransition(0, R.anim.pic_zoom_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the back key, so the default finish without the zoom-out
            // animation does not also run.
            case KeyEvent.KEYCODE_BACK:
                finishActivity();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    class PictureAdapter extends FragmentStatePagerAdapter {

        public PictureAdapter(FragmentManager fm) {
            super(fm);

        }

        /**
         * Every existing page is reported as changed, so a data-set change makes the adapter
         * rebuild all pages instead of reusing them.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public ChatPhotoDisplayFragment getItem(int position) {
            return ChatPhotoDisplayFragment.newInstanceTcp(files.get(position));
        }

        /**
         * The state adapter may hand back an existing or restored fragment instead of calling
         * getItem; updateArgs points it at the message now at this position.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object obj = super.instantiateItem(container, position);
            if (obj instanceof ChatPhotoDisplayFragment) {
                ChatPhotoDisplayFragment mf = (ChatPhotoDisplayFragment) obj;
                mf.updateArgs(files.get(position));
            }
            return obj;
        }

        @Override
        public int getCount() {
            return files.size();
        }
    }
}
