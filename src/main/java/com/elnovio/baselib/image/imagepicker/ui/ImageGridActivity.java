/*
 * Lists every image row of the external media store whose file still exists, newest first, in a
 * three-column grid, and toggles picks in the shared ImagePicker singleton. A tap on a cell goes
 * through onItemCheck, which updates the singleton, rebinds that cell from it and refreshes the
 * done button. The button's label and enabled state depend only on the singleton's count. The
 * adapter reads the images list, which loadImages fills once in onCreate.
 */
package com.elnovio.baselib.image.imagepicker.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.databinding.ActivityImageGridBinding;
import com.elnovio.baselib.databinding.AdapterImageListItemBinding;
import com.elnovio.baselib.image.imagepicker.ImagePicker;
import com.elnovio.baselib.image.imagepicker.bean.ImageItem;
import com.elnovio.baselib.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the device's pictures (newest first) to pick up to ImagePicker's select limit. "完成"
 * finishes with result code 1004 and the picked pictures under "extra_result_items"; back
 * finishes without a result.
 */
public class ImageGridActivity extends BaseActivity {

    /**
     * loadImages reads these columns back by name. A column used there must also be listed here,
     * or getColumnIndexOrThrow throws.
     */
    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED};

    private ActivityImageGridBinding binding;
    private ImagePicker imagePicker;
    /**
     * This is the adapter's backing list, kept in cursor order; only loadImages changes it.
     */
    private final List<ImageItem> images = new ArrayList<>();
    private ImageGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageGridBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        imagePicker = ImagePicker.getInstance();
        // The picker's selection outlives this screen, so a fresh start clears it. After
        // recreation it is kept, so earlier picks stay checked.
        if (savedInstanceState == null) {
            imagePicker.clearSelectedImages();
        }

        binding.topBar.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.topBar.btnDel.setVisibility(View.GONE);
        binding.topBar.tvDes.setText("图片");
        binding.topBar.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The result gets its own ArrayList of the selected (Serializable) ImageItem
                // objects, so a later clear of the picker's list does not empty it.
                intent.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(imagePicker.getSelectedImages()));
                setResult(ImagePicker.RESULT_CODE_ITEMS, intent);
                finish();
            }
        });
        binding.btnPreview.setVisibility(View.GONE);
        binding.tvDir.setText("所有图片");

        // The adapter must exist before loadImages runs, because loadImages calls
        // notifyDataSetChanged on it.
        adapter = new ImageGridAdapter();
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recycler.setAdapter(adapter);

        loadImages();
        refreshOkButton();
    }

    private void loadImages() {
        images.clear();
        // Sorting by DATE_ADDED descending puts the newest pictures first. A null cursor leaves
        // the list empty.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_PROJECTION, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    // Rows with no path, or whose file no longer exists, are skipped, so only
                    // files present at load time are shown.
                    if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                        continue;
                    }
                    ImageItem item = new ImageItem();
                    item.name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                    item.path = path;
                    item.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                    item.width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH));
                    item.height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT));
                    item.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE));
                    item.addTime = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED));
                    images.add(item);
                }
            } finally {
                // The finally block closes the cursor even when getColumnIndexOrThrow throws for a
                // missing column.
                cursor.close();
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void refreshOkButton() {
        int count = imagePicker.getSelectImageCount();
        if (count > 0) {
            // With 3 picked and a limit of 9, the label reads 完成(3/9). At zero the button is
            // disabled.
            binding.topBar.btnOk.setText("完成(" + count + "/" + imagePicker.getSelectLimit() + ")");
            binding.topBar.btnOk.setEnabled(true);
        } else {
            binding.topBar.btnOk.setText("完成");
            binding.topBar.btnOk.setEnabled(false);
        }
    }

    private void onItemCheck(ImageItem item, int position) {
        // The new state is the opposite of the current one. addSelectedImageItem returns false
        // only when adding with the limit already reached, and the item then stays unselected.
        boolean select = !imagePicker.isSelect(item);
        if (!imagePicker.addSelectedImageItem(item, select)) {
            ToastUtils.showMessage("最多选择" + imagePicker.getSelectLimit() + "张图片");
        }
        // The rebind is needed even when the add failed. A click on cbCheck toggles the box by
        // itself, and the rebind resets the box and the mask from the picker's selection.
        adapter.notifyItemChanged(position);
        refreshOkButton();
    }

    private class ImageGridAdapter extends RecyclerView.Adapter<ImageHolder> {

        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AdapterImageListItemBinding item = AdapterImageListItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new ImageHolder(item);
        }

        @Override
        public void onBindViewHolder(@NonNull final ImageHolder holder, int position) {
            final ImageItem item = images.get(position);
            // The check box and mask are set on every bind because holders are reused for other
            // pictures.
            boolean checked = imagePicker.isSelect(item);
            holder.binding.cbCheck.setChecked(checked);
            holder.binding.mask.setVisibility(checked ? View.VISIBLE : View.GONE);
            View.OnClickListener toggle = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so
                    // notifyItemChanged targets the holder's current position.
                    onItemCheck(item, holder.getAdapterPosition());
                }
            };
            // All three views toggle the same selection.
            holder.binding.checkView.setOnClickListener(toggle);
            holder.binding.cbCheck.setOnClickListener(toggle);
            holder.binding.ivThumb.setOnClickListener(toggle);
            Glide.with(ImageGridActivity.this).load(new File(item.path)).centerCrop().into(holder.binding.ivThumb);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }

    private static class ImageHolder extends RecyclerView.ViewHolder {
        /**
         * The holder keeps the binding so onBindViewHolder can reach the cell's views without
         * lookups.
         */
        final AdapterImageListItemBinding binding;

        ImageHolder(AdapterImageListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
