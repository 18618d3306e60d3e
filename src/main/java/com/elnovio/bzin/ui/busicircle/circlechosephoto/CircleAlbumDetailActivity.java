/*
 * Shows the images of one bucket in a grid, or all images when no album id is given, and lets the
 * user toggle a selection up to a limit. A background task loads image paths newest first, and the
 * UI thread then replaces the grid's list with them. Paths already in the incoming selection are
 * marked by grid position in a SparseBooleanArray. Taps flip that mark, add or remove the path in
 * selectedItems and update a running count. Back returns the selection as "photos" with
 * "choose_done" false, and the right title action returns it with true.
 */
package com.elnovio.bzin.ui.busicircle.circlechosephoto;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;

import java.util.ArrayList;
import java.util.List;

public class CircleAlbumDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Number of selected pictures, seeded from the incoming selection and kept in step by
     * onPosClick; checked against maxSizeLimit before a new pick.
     */
    protected int size;
    /**
     * Maps a grid position to its selected flag; a missing key reads as false. Keys are positions
     * in imageUrls, so they hold only for the loaded order.
     */
    protected SparseBooleanArray mSparseBooleanArray = new SparseBooleanArray();
    protected GridView gridView;
    /**
     * Shared with ImageAdapter by reference; replaced only on the UI thread in onPostExecute.
     */
    protected ArrayList<String> imageUrls = new ArrayList<String>();
    protected ImageAdapter imageAdapter;

    private String albumId;
    private int maxSizeLimit;
    /**
     * Selected image paths; starts as a copy of the incoming selection and is returned whole in
     * the result.
     */
    protected ArrayList<String> selectedItems = new ArrayList<String>();

    public static final String TAG = CircleAlbumDetailActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_image_grid);
        initParams();
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void initParams() {
        albumId = getIntent().getStringExtra(CircleAlbumActivity.ALBUM_ID);
        // Defaults to 9 when the caller sends no limit.
        maxSizeLimit = getIntent().getIntExtra("max_size_limit", 9);
        ArrayList<String> items = getIntent().getStringArrayListExtra(CircleAlbumActivity.SELECTED_PICS);
        if (items != null) {
            selectedItems.addAll(items);
            size = items.size();
        }
    }

    private void initViews() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.initActionMode(true, false, true, true, false);
        titleModule.setActionTitle(getString(R.string.choose_picture));
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setActionRightText(getString(R.string.app_comple));
        // All title clicks come to onClick, which tells back from complete by view id.
        titleModule.setEvent(this);

        gridView = (GridView) findViewById(R.id.gridview);

    }

    private void initData() {
        // The adapter is created once and keeps references to imageUrls and the selection map, so
        // later loads only need to change those and notify.
        if (imageAdapter == null) {
            imageAdapter = new ImageAdapter(imageUrls, mSparseBooleanArray, new OnItemClickListener() {

                @Override
                public void onItemClick(int position) {
                    onPosClick(position);
                }
            });
            gridView.setAdapter(imageAdapter);
        }
        LoaderTask loaderTask = new LoaderTask();
        // A null album id makes loadPictures query every image instead of one bucket.
        loaderTask.execute(albumId);
    }

    /**
     * 此处可能引起onActivityResult()
     */
    public void procChoose(boolean chooseDone) {
        Log.d(TAG, "Total photos selected: " + selectedItems.size());

        // Result data is the launch intent with "photos" and "choose_done" added, so the caller's
        // own extras come back too.
        Intent data = getIntent();
        data.putExtra("photos", selectedItems);
        data.putExtra("choose_done", chooseDone);
        setResult(Activity.RESULT_OK, data);

        // With chooseDone false the result is only set; the caller updates its selection but keeps
        // its own screen open.
        if (chooseDone) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the screen, so the caller receives
        // the current selection even when leaving by back.
        procChoose(false);
        super.onBackPressed();
    }

    private interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ImageAdapter extends BaseAdapter {
        private ArrayList<String> imageUrls;
        private OnItemClickListener onItemClickListener;
        private SparseBooleanArray mSparseBooleanArray;

        public ImageAdapter(ArrayList<String> imageUrls, SparseBooleanArray mSparseBooleanArray, OnItemClickListener onItemClickListener) {
            this.imageUrls = imageUrls;
            this.mSparseBooleanArray = mSparseBooleanArray;
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_multiphoto_item, parent, false);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Tagging the check view with its position lets onPosClick find it with
            // findViewWithTag; the tag is reset on every bind because rows are recycled.
            holder.chooseView.setTag(position);
            boolean contains = mSparseBooleanArray.get(position);
            // Set on every bind so a recycled row never keeps the previous row's check.
            holder.chooseView.setVisibility(contains ? View.VISIBLE : View.INVISIBLE);

            // A new listener per bind captures the current position, since the row may have been
            // recycled from another one.
            holder.imageView.setOnClickListener(new ItemListener(position));

            String url = imageUrls.get(position);
            YImageLoader.getInstance().displayImageByPath(url, holder.imageView);

            return convertView;
        }

        class ViewHolder {
            ImageView imageView;
            ImageView chooseView;

            public ViewHolder(View view) {
                imageView = (ImageView) view.findViewById(R.id.imageView1);
                chooseView = (ImageView) view.findViewById(R.id.checkBox1);
                // Stored as the row's tag so getView can reuse the found child views when the row
                // is recycled.
                view.setTag(this);
            }

        }

        class ItemListener implements View.OnClickListener {
            int pos;

            private ItemListener(int position) {
                pos = position;
            }

            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos);
                }
            }

        }

    }

    protected List<String> loadPictures(String albumId) {
        // Locks on the class so concurrent loads from two instances do not overlap.
        synchronized (CircleAlbumDetailActivity.class) {
            Cursor cursor = null;
            // This local list shadows the field; the field is only filled on the UI thread when
            // onPostExecute copies this result in.
            List<String> imageUrls = null;
            try {
                if (albumId == null) {
                    // Sorted by datetaken descending, so the newest pictures come first and grid
                    // positions follow that order.
                    cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA}, null, null, "datetaken desc");
                } else {
                    cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.BUCKET_ID + "=?", new String[]{albumId}, "datetaken desc");
                }

                if (cursor != null) {
                    imageUrls = new ArrayList<>();
                    for (int a = 0; a < cursor.getCount(); a++) {
                        cursor.moveToPosition(a);
                        imageUrls.add(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            // Marking is posted to the UI thread from here; its positions refer to this freshly
            // loaded list, which onPostExecute copies in the same order.
            if (selectedItems != null && !selectedItems.isEmpty()) {
                final List<String> pictures = imageUrls;
                showSelectedStatus(pictures);
            }
            return imageUrls;
        }
    }

    private void showSelectedStatus(final List<String> pictures) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Compares every loaded path with every selected path; for example, 200 pictures
                // and 3 selected paths make 600 string comparisons.
                for (int i = 0; i < pictures.size(); i++) {
                    for (int j = 0; j < selectedItems.size(); j++) {
                        if (pictures.get(i).equals(selectedItems.get(j))) {
                            mSparseBooleanArray.put(i, true);
                        }
                    }
                }
                // Refreshes the grid only when at least one position is marked.
                if (mSparseBooleanArray.size() > 0) {
                    imageAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    protected void onPosClick(int position) {
        boolean contains = mSparseBooleanArray.get(position);
        boolean mark = !contains;
        // The limit blocks only new picks: with maxSizeLimit 9 and size 9, tapping an unselected
        // picture shows a tip, while tapping a selected one still unselects it and drops size to
        // 8.
        if (size >= maxSizeLimit && mark) {
            ToastUtils.showMessage(R.string.max_size_tip);
            return;
        }
        if (mark) {
            mSparseBooleanArray.put(position, mark);
            selectedItems.add(imageUrls.get(position));
        } else {
            mSparseBooleanArray.delete(position);
            // remove(Object) drops the first path equal to this one.
            selectedItems.remove(imageUrls.get(position));
        }

        // The check view is found by its position tag and is null when that row is not on screen;
        // the next getView then draws it from the map.
        View view = gridView.findViewWithTag(position);
        if (mark) {
            size++;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }

        } else {
            size--;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_img_event_layout) {
            onBackPressed();
        } else {
            // Any title view other than the back area completes the choice.
            onRightClick();
        }
    }

    protected void onRightClick() {
        procChoose(true);
    }

    private class LoaderTask extends AsyncTask<String, Integer, List<String>> {

        @Override
        protected List<String> doInBackground(String... params) {
            // execute is given one album id, which may be null.
            String albumId = params == null ? null : params[0];
            return loadPics(albumId);
        }

        List<String> loadPics(String albumId) {
            return loadPictures(albumId);
        }

        @Override
        protected void onPostExecute(List<String> result) {
            // The list is cleared even when the result is null, but the adapter is notified only
            // when new paths arrive.
            imageUrls.clear();
            if (null != result) {
                imageUrls.addAll(result);
                imageAdapter.notifyDataSetChanged();
            }

        }

    }


}
