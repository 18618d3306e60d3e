/*
 * Shows a list of picture file ids in a full-screen pager with a current/total counter. The static
 * jump methods put the index, ids, business type and exit flag into the intent. onCreate reads
 * them back, builds one PhotoDisplayFragment per id, and keeps currentIndex in step with the pager
 * for the counter. Every way of closing, whether the back button or a tap in a page, passes
 * through finish and its zoom-out animation.
 */
package com.elnovio.baselib.image.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.R;
import com.elnovio.baselib.databinding.ActivityPicturePreviewBinding;

import java.util.ArrayList;

/**
 * Full-screen pager over pictures given as file ids (or local file names), with a 1-based
 * "current/total" counter. Each page is a PhotoDisplayFragment loading its picture over the file
 * transfer with the given business type.
 */
public class PhotoDisplayActivity extends BaseActivity {

    /**
     * makeIntent and onCreate share these extra keys.
     */
    public static final String EXTRA_INDEX = "EXTRA_INDEX";
    public static final String EXTRA_FILES = "EXTRA_FILES";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_EXIT = "EXTRA_EXIT";

    private ActivityPicturePreviewBinding binding;
    /**
     * The list starts empty, so a missing EXTRA_FILES extra gives an empty pager instead of a null
     * list.
     */
    private ArrayList<String> files = new ArrayList<>();
    private String type;
    private boolean exit;
    private int currentIndex;

    /**
     * Opens the viewer at the index-th picture; a tap on a picture closes it.
     */
    public static void jumpTcp(Activity activity, int index, ArrayList<String> fileIds, String type) {
        // This starts the viewer without a result, at any index. The jumpForResult methods always
        // open at index 0.
        activity.startActivity(makeIntent(activity, index, fileIds, type, true));
    }

    /**
     * Opens the viewer at the first picture for a result under requestCode; a tap on a picture
     * closes it.
     */
    public static void jumpForResult(Activity activity, int requestCode, ArrayList<String> fileIds, String type) {
        jumpForResultExit(activity, requestCode, fileIds, type, true);
    }

    /**
     * As jumpForResult; exit tells whether a tap on a picture closes the viewer.
     */
    public static void jumpForResultExit(Activity activity, int requestCode, ArrayList<String> fileIds, String type,
                                         boolean exit) {
        activity.startActivityForResult(makeIntent(activity, 0, fileIds, type, exit), requestCode);
    }

    private static Intent makeIntent(Activity activity, int index, ArrayList<String> fileIds, String type,
                                     boolean exit) {
        return new Intent(activity, PhotoDisplayActivity.class)
                .putExtra(EXTRA_INDEX, index)
                .putStringArrayListExtra(EXTRA_FILES, fileIds)
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_EXIT, exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPicturePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        ArrayList<String> list = intent.getStringArrayListExtra(EXTRA_FILES);
        if (list != null) {
            files = list;
        }
        type = intent.getStringExtra(EXTRA_TYPE);
        // These defaults match the jump methods: tap-to-close on, first picture.
        exit = intent.getBooleanExtra(EXTRA_EXIT, true);
        currentIndex = intent.getIntExtra(EXTRA_INDEX, 0);

        binding.btnDeletePic.setVisibility(View.GONE);
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.pagerPicture.setAdapter(new PictureAdapter(getSupportFragmentManager()));
        binding.pagerPicture.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                setIndexText();
            }
        });
        // Index 0 is already the pager's first item, and an index outside the list is not applied.
        // For index 2 of five ids, the pager opens on the third page.
        if (currentIndex > 0 && currentIndex < files.size()) {
            binding.pagerPicture.setCurrentItem(currentIndex);
        }
        // This call is needed for index 0, where setCurrentItem is skipped and no page-selected
        // event sets the counter.
        setIndexText();
    }

    private void setIndexText() {
        // The counter is 1-based: currentIndex 2 of five ids reads 3/5.
        binding.tvIndex.setText((currentIndex + 1) + "/" + files.size());
    }

    @Override
    public void finish() {
        super.finish();
        // The animation is applied on every finish, including the one PhotoDisplayFragment
        // triggers on a tap.
        overridePendingTransition(0, R.anim.pic_zoom_out);
    }

    private class PictureAdapter extends FragmentStatePagerAdapter {

        PictureAdapter(FragmentManager fm) {
            // With this behaviour only the visible page is resumed; the others are held at
            // STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built per position. The state adapter destroys pages that fall out
            // of range and recreates them here from the same list.
            return PhotoDisplayFragment.newInstanceTcps(files.get(position), type, exit);
        }

        @Override
        public int getCount() {
            return files.size();
        }
    }
}
