/*
 * Lists the device's image folders as albums and collects a photo selection made in a per-album
 * picker. A background task queries MediaStore once and builds one Album per bucket, with a cover
 * path and a picture count. It posts each album to a main-thread handler, which appends it to the
 * list the adapter shows. Tapping an album opens the detail picker with the album id, the size
 * limit and the current selection, and the picker's result replaces the selection here. When a
 * result reports the choice as done and the selection is not empty, the selection goes back to the
 * caller as the "photos" extra and this screen closes.
 */
package com.elnovio.bzin.ui.busicircle.circlechosephoto;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.image.photochooser.Album;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CircleAlbumActivity extends BaseActivity {
    @BindView(R.id.rv_album)
    RecyclerView recyclerView;

    /**
     * Backing list shared with the adapter; only the main-thread handler appends to it, so the
     * adapter sees each album as soon as it is posted.
     */
    private List<Album> albums = new ArrayList<>();
    protected CircleAlbumAdapter albumAdapter;
    /**
     * Request code for the detail picker; onActivityResult handles only results carrying this
     * code.
     */
    protected final static int REQ_CODE_CHOOSE_OK = 998;
    private final static int MSG_ALBUM = 1;
    private final static int REQ_CODE_CHOOSE = 997;

    /**
     * Current selection of image paths; sent to the detail picker and replaced wholesale by each
     * result it returns.
     */
    protected ArrayList<String> selectItems = new ArrayList<>();
    public static final String ALBUM_ID = "album_id";
    public static final String SELECTED_PICS = "SELECTED_PICS";
    public static final String TAG = "CircleAlbumActivity";
    /**
     * Most pictures the user may pick, read from the launch intent and forwarded to the detail
     * picker; defaults to 9.
     */
    private int maxSizeLimit;

    /**
     * Starts this screen for a result; the extras may carry "max_size_limit", and on completion
     * the caller gets RESULT_OK with the selected paths under "photos".
     */
    public static void jumpForResult(Activity activity, int reqCode, Bundle extras) {
        Intent intent = new Intent(activity.getApplicationContext(), CircleAlbumActivity.class);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_album_layout);
        // Binding must run after setContentView and before initView, which uses the bound
        // RecyclerView.
        ButterKnife.bind(this);
        getIncomingData();
        initTitle();
        // initView creates the adapter before initData starts loading, because the handler
        // notifies that adapter for each album it receives.
        initView();
        initData();
    }

    private void getIncomingData() {
        maxSizeLimit = getIntent().getIntExtra("max_size_limit", 9);
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.initActionMode(true, false, true, true, false);
        titleModule.setActionTitle("照片");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        albumAdapter = new CircleAlbumAdapter(albums);
        recyclerView.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the same list the adapter shows, so it maps straight to the
                // tapped album.
                Album item = albums.get(position);
                Intent intent = new Intent(CircleAlbumActivity.this, CircleAlbumDetailActivity.class);
                intent.putExtra(ALBUM_ID, item.getAlbumId());
                intent.putExtra("max_size_limit", getSizeLimit());
                // The current selection goes along so the picker can mark already chosen photos
                // and count them toward the limit.
                intent.putStringArrayListExtra(SELECTED_PICS, selectItems);
                startActivityForResult(intent, REQ_CODE_CHOOSE_OK);

            }
        });
    }

    private void initData() {
        new LoaderTask().execute();
    }

    protected void onRightClick() {
        // A null list keeps the existing selection; with an empty selection this only shows a
        // prompt and the screen stays open.
        procChooseResult(true, null);
    }

    private int getSizeLimit() {
        return maxSizeLimit;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_CODE_CHOOSE_OK) {
            // A result without data leaves the selection untouched.
            if (data == null) {
                return;
            }
            ArrayList<String> list = data.getStringArrayListExtra("photos");
            boolean chooseDone = data.getBooleanExtra("choose_done", false);
            // The detail picker returns its full selection, so it replaces ours; choose_done false
            // (its back path) updates the selection without closing this screen.
            procChooseResult(chooseDone, list);
        }
    }


    /**
     * choose done 代表了整个选择的过程已经完成
     */
    private void procChooseResult(boolean isChooseDone, List<String> list) {
        // A null list means no new selection was supplied, so the current one is kept as is.
        if (list != null) {
            selectItems.clear();
            selectItems.addAll(list);
        }

        if (isChooseDone) {
            if (selectItems == null || selectItems.isEmpty()) {
                ToastUtils.showMessage(R.string.please_choose_pics);
                return;
            }
            // The result is set before finish so the caller receives it.
            chooseComplete();
            finish();

        }
    }

    protected void chooseComplete() {
        Log.d(TAG, "chooseComplete: " + selectItems);
        // Reuses the launch intent as result data, so any extras the caller passed in come back
        // alongside "photos".
        Intent data = getIntent();
        data.putExtra("photos", selectItems);
        setResult(Activity.RESULT_OK, data);
    }

    /**
     * Created on the main thread with its default looper, so handleMessage runs there and can
     * touch the list and adapter that the background loader must not.
     */
    Handler albumHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Album album = (Album) msg.obj;
            albums.add(album);
            albumAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Runs loadAlbums off the main thread; albums reach the UI one at a time through albumHandler,
     * and onPostExecute does not use the returned list.
     */
    private class LoaderTask extends AsyncTask<Void, Integer, List<Album>> {

        @Override
        protected List<Album> doInBackground(Void... voids) {
            return loadAlbums();
        }

        @Override
        protected void onPostExecute(List<Album> albums) {

        }

        List<Album> loadAlbums() {
            // Locks on the class so loads from two instances of this screen do not query and post
            // at the same time.
            synchronized (CircleAlbumActivity.class) {
                Cursor cursor = null;
                List<Album> imageTypeAlbums = null;
                try {
                    Uri mCursor = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    String[] projection = {MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
                    // Passed as the selection, not as a sort order: it keeps rows whose bucket id
                    // differs from the single argument. No sort order is given, so album order
                    // follows the provider's row order.
                    String sortOrder = "bucket_id!=?";
                    ContentResolver mContentResolver = getContentResolver();
                    // The first row of each bucket stands for it, and its DATA path becomes the album
                    // cover.
                    cursor = mContentResolver.query(mCursor, projection, sortOrder, new String[]{""}, null);
                    if (cursor == null) {
                        // A null cursor returns null rather than an empty list.
                        return imageTypeAlbums;
                    }
                    imageTypeAlbums = new ArrayList<>();
                    Set<String> bucketIds = new HashSet<>();
                    String albumId;
                    String albumName;
                    int picCount;
                    String coverPath;
                    Album imageType;
                    for (int a = 0; a < cursor.getCount(); a++) {
                        cursor.moveToPosition(a);
                        // One album per bucket: later rows of a bucket already listed are skipped.
                        if (!bucketIds.add(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)))) {
                            continue;
                        }
                        // The bucket id is recorded before the path checks below, so if a bucket's
                        // first row is under /data or a hidden directory, the whole bucket is
                        // skipped even if later rows would pass.
                        coverPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        // Example: a path containing "/.thumbs/" contains a slash followed by a
                        // dot and is treated as hidden.
                        boolean isHiddenDir = coverPath != null && isHiddenDir(coverPath);
                        //跳过/data路径和隐藏目录下的图片
                        if (coverPath != null && coverPath.startsWith("/data")) {
                            continue;
                        }
                        if (isHiddenDir) {
                            continue;
                        }
                        albumId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));

                        albumName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                        imageType = new Album();
                        imageType.setAlbumId(albumId);
                        imageType.setName(albumName);
                        imageType.setCoverPath(coverPath);
                        // The count comes from a second query over every row of the bucket,
                        // regardless of their paths.
                        picCount = queryPicCountByAlbumId(imageType.getAlbumId());
                        imageType.setPicCount(picCount);

                        // Each album is posted as soon as it is built, so the list fills in
                        // gradually while the loop runs.
                        albumHandler.obtainMessage(MSG_ALBUM, imageType).sendToTarget();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }

                }

                return imageTypeAlbums;
            }
        }

        /**
         * Counts a bucket's images by querying only the bucket id column for matching rows and
         * taking the cursor's row count; a null cursor gives 0.
         */
        int queryPicCountByAlbumId(String albumId) {
            Uri mCursor = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Images.Media.BUCKET_ID};
            String sortOrder = "bucket_id=?";
            ContentResolver mContentResolver = CircleAlbumActivity.this.getContentResolver();
            Cursor cursor = mContentResolver.query(mCursor, projection, sortOrder, new String[]{albumId}, null);
            if (cursor != null) {
                int count = cursor.getCount();
                cursor.close();
                return count;
            } else {
                return 0;
            }
        }


        /**
         * True when any path segment starts with a dot, found by searching for a slash followed by
         * a dot anywhere in the path.
         */
        boolean isHiddenDir(String path) {
            final Pattern hiddenPattern = Pattern.compile("/\\.");
            Matcher m = hiddenPattern.matcher(path);
            return m.find();
        }

    }


}
