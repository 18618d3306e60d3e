/*
 * Lists the file paths of one media-store bucket's pictures, or of every picture, in a grid and
 * keeps the user's selection across taps. onCreate reads the extras, sets up the title bar and
 * adapter, and then loadPictures fills imageUrls from a query. The adapter draws from imageUrls
 * and selectedItems, and each tap updates selectedItems before the grid is refreshed. procChoose
 * writes the result back into the launching intent, and the back path also goes through it before
 * the default back handling runs.
 */
package com.elnovio.baselib.image.photochooser;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.R;
import com.elnovio.baselib.databinding.RowMultiphotoItemBinding;
import com.elnovio.baselib.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;

import java.util.ArrayList;

/**
 * Grid of one album's pictures ("album_id"), or of all pictures when none is given, newest first.
 * Taps select up to "max_size_limit" pictures, counting those passed in "SELECTED_PICS"; with
 * "IS_SINGLE" a tap picks that picture and finishes. The result (RESULT_OK) carries the selected
 * paths as "photos", "choose_done" (true for the finish button or a single pick, false for back)
 * and "EXTRA_IS_ORIGINAL_PIC" as it came in.
 */
public class MultiPhotoSelectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * A null value means the query is not filtered by bucket.
     */
    private String albumId;
    private int maxSizeLimit;
    private boolean isSingle;
    private final ArrayList<String> imageUrls = new ArrayList<>();
    private final ArrayList<String> selectedItems = new ArrayList<>();
    private GridView gridView;
    private ImageAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_image_grid);

        Intent intent = getIntent();
        albumId = intent.getStringExtra(AlbumActivity.ALBUM_ID);
        isSingle = intent.getBooleanExtra(AlbumActivity.IS_SINGLE, false);
        // Single mode forces the limit to 1, whatever extra was passed. Otherwise the limit
        // defaults to 9.
        maxSizeLimit = isSingle ? 1 : intent.getIntExtra("max_size_limit", 9);
        ArrayList<String> selected = intent.getStringArrayListExtra(AlbumActivity.SELECTED_PICS);
        // Paths passed in as already selected count toward the limit. If 10 come in with a limit
        // of 9, nothing can be added until some are deselected.
        if (selected != null) {
            selectedItems.addAll(selected);
        }

        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.initActionMode(true, false, true, true, false);
        titleModule.setActionTitle(getString(R.string.choose_picture));
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        if (!isSingle) {
            titleModule.setActionRightText(getString(R.string.app_comple));
        }
        titleModule.setEvent(this);

        gridView = (GridView) findViewById(R.id.gridview);
        imageAdapter = new ImageAdapter();
        gridView.setAdapter(imageAdapter);
        // This must run after imageAdapter is assigned, because loadPictures ends by notifying
        // that adapter.
        loadPictures();
    }

    private void loadPictures() {
        // Clearing first keeps a repeated load from appending duplicates.
        imageUrls.clear();
        Cursor cursor;
        if (albumId == null) {
            // Sorting by DATE_TAKEN descending puts the newest pictures first.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_TAKEN + " desc");
        } else {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.BUCKET_ID + "=?",
                    new String[]{albumId}, MediaStore.Images.Media.DATE_TAKEN + " desc");
        }
        // The query can return null. In that case the list stays empty and the grid shows nothing.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    imageUrls.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                }
            } finally {
                // The finally block closes the cursor even when getColumnIndexOrThrow throws.
                cursor.close();
            }
        }
        imageAdapter.notifyDataSetChanged();
    }

    private void onPicClick(int position) {
        // Selection is tracked by path, not by position, so it stays correct if the list is
        // reloaded.
        String path = imageUrls.get(position);
        if (isSingle) {
            selectedItems.clear();
            selectedItems.add(path);
            procChoose(true);
            return;
        }
        // A tap toggles the picture. The limit is checked only when adding, so deselecting always
        // works.
        if (selectedItems.contains(path)) {
            selectedItems.remove(path);
        } else {
            // For example, with a limit of 9 and 9 already selected, a tenth tap shows a toast and
            // leaves the selection unchanged.
            if (selectedItems.size() >= maxSizeLimit) {
                ToastUtils.showMessage(R.string.max_size_tip);
                return;
            }
            selectedItems.add(path);
        }
        imageAdapter.notifyDataSetChanged();
    }

    private void procChoose(boolean chooseDone) {
        // The incoming intent is reused as the result, so every extra the caller sent goes back
        // along with the new ones.
        Intent data = getIntent();
        data.putStringArrayListExtra("photos", selectedItems);
        data.putExtra("choose_done", chooseDone);
        // This reads from the same intent it writes to, so the value goes back as it came in, or
        // false if it was absent.
        data.putExtra("EXTRA_IS_ORIGINAL_PIC", getIntent().getBooleanExtra("EXTRA_IS_ORIGINAL_PIC", false));
        setResult(Activity.RESULT_OK, data);
        // On the back path the activity is not finished here, because super.onBackPressed finishes
        // it.
        if (chooseDone) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed, so the closing activity carries the
        // current selection.
        procChoose(false);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The left icon counts as back. Every other view that reports to this listener counts as
        // finishing the choice.
        if (v.getId() == R.id.left_img_event_layout) {
            onBackPressed();
        } else {
            procChoose(true);
        }
    }

    /**
     * Reads the outer imageUrls and selectedItems directly, so it always reflects their current
     * contents.
     */
    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Object getItem(int position) {
            return imageUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            RowMultiphotoItemBinding binding;
            if (convertView == null) {
                binding = RowMultiphotoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (RowMultiphotoItemBinding) convertView.getTag();
            }
            String path = imageUrls.get(position);
            // INVISIBLE keeps the check mark's space in the layout, so cells do not shift when the
            // selection changes.
            binding.checkBox1.setVisibility(selectedItems.contains(path) ? View.VISIBLE : View.INVISIBLE);
            // A new listener is set on every bind, so a recycled cell reports its current position
            // and not the one it was first built for.
            binding.imageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPicClick(position);
                }
            });
            YImageLoader.getInstance().displayImageByPath(path, binding.imageView1);
            return convertView;
        }
    }
}
