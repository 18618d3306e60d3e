/*
 * Lists the device's image buckets from MediaStore in a grid and gathers the photos the user
 * picks. A background LoaderTask walks the image rows, builds one Album per bucket and posts each
 * one to albumHandler, which adds it to the adapter. Tapping an album opens
 * MultiPhotoSelectActivity, passing the current selection, the limit and the original-picture
 * flag. Its result replaces the selection and the flag. When the choice is marked done and is not
 * empty, the photos and the flag go back to the caller through the intent that started this
 * activity.
 */
package com.elnovio.baselib.image.photochooser;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.R;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class AlbumActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Set as the message "what" for posted albums; handleMessage does not check it.
     */
    private static final int MSG_ALBUM = 1;
    public static final String ALBUM_ID = "album_id";
    public static final String SELECTED_PICS = "SELECTED_PICS";
    public static final String IS_SINGLE = "IS_SINGLE";
    private static final int REQ_CODE_CHOOSE = 997;
    /**
     * Request code for MultiPhotoSelectActivity; onActivityResult handles only results sent back
     * with this code.
     */
    protected static final int REQ_CODE_CHOOSE_OK = 998;
    private boolean isSinglePhotoSelect;//是否单选
    private GridView gridView;
    private int maxSizeLimit;//最大允许选择图片数量
    /**
     * Replaced in full by each list a child activity returns, and passed back to that child so
     * earlier picks stay marked.
     */
    protected ArrayList<String> selectItems = new ArrayList<>();
    protected AlbumAdapter albumAdapter;
    private boolean isShowOriginalPicBar;
    private boolean isSelectOriginalPic;
    private View ivSelectOriginalPic;//原图选择按钮

    /**
     * The caller's bundle supplies IS_SINGLE, "max_size_limit" and
     * "EXTRA_SHOW_CHOOSE_ORIGINAL_PIC"; the result comes back to the caller's onActivityResult
     * with the given requestCode.
     */
    public static void jumpForResult(Activity activity, int requestCode, Bundle params) {
        Intent it = new Intent(activity.getApplicationContext(), AlbumActivity.class);
        it.putExtras(params);
        activity.startActivityForResult(it, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_layout);

        isSinglePhotoSelect = getIntent().getBooleanExtra(IS_SINGLE, false);
        // Single mode forces the limit to 1 and ignores any "max_size_limit" extra; otherwise the
        // limit defaults to 9.
        if (isSinglePhotoSelect) {
            maxSizeLimit = 1;
        } else {
            maxSizeLimit = getIntent().getIntExtra("max_size_limit", 9);
        }

        initView();
        initData();
    }

    private void initView() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.initActionMode(true, false, true, true, false);
        titleModule.setActionTitle(getString(R.string.choose_picture));
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        // With a limit of 1 there is no Done text, so completion relies on the child returning
        // choose_done.
        if (maxSizeLimit > 1) {
            titleModule.setActionRightText(getString(R.string.app_comple));
        }
        titleModule.setEvent(this);
        gridView = (GridView) findViewById(R.id.gridview);
        gridView.setOnItemClickListener(this);
        // Sets up the original-picture bar and its flag before any album is loaded.
        initOriginalPicBar();
    }

    private void initOriginalPicBar() {
        View chooseOriginalLayout = findViewById(R.id.choose_original_pic_layout);
        ivSelectOriginalPic = findViewById(R.id.iv_select_original_pic);
        // The bar is hidden unless the caller asks for it, but the flag still travels to the child
        // and back.
        isShowOriginalPicBar = getIntent().getBooleanExtra("EXTRA_SHOW_CHOOSE_ORIGINAL_PIC", false);
        if (isShowOriginalPicBar) {
            chooseOriginalLayout.setVisibility(View.VISIBLE);
        } else {
            chooseOriginalLayout.setVisibility(View.GONE);
        }
        ivSelectOriginalPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectOriginalPic = !isSelectOriginalPic;
                updateOriginalPic();
            }
        });
        // Draws the icon for the starting false value before any tap.
        updateOriginalPic();
    }

    private void updateOriginalPic() {
        ivSelectOriginalPic.setBackgroundResource(isSelectOriginalPic ? R.drawable.icon_choosed : R.drawable.icon_choose_default);
    }

    private void initData() {
        if (albumAdapter == null) {
            albumAdapter = new AlbumAdapter(this);
            gridView.setAdapter(albumAdapter);
        }
        // The adapter is built once, but each call starts a new loader task.
        new LoaderTask().execute();
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen with no result; any other view the title module routes here
        // counts as Done.
        if (v.getId() == R.id.left_img_event_layout) {
            finish();
        } else {
            onRightClick();
        }
    }

    protected void onRightClick() {
        // Passing null keeps the current selection and only asks to finish, so an empty selection
        // shows a toast and the screen stays open.
        procChooseResult(true, null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Album album = (Album) albumAdapter.getItem(position);
        Intent intent = new Intent(this, MultiPhotoSelectActivity.class);
        intent.putExtra(ALBUM_ID, album.getAlbumId());
        intent.putExtra("max_size_limit", getSizeLimit());
        intent.putStringArrayListExtra(SELECTED_PICS, selectItems);
        intent.putExtra(IS_SINGLE, isSinglePhotoSelect);
        intent.putExtra("EXTRA_SHOW_CHOOSE_ORIGINAL_PIC", isShowOriginalPicBar);
        intent.putExtra("EXTRA_IS_ORIGINAL_PIC", isSelectOriginalPic);
        startActivityForResult(intent, REQ_CODE_CHOOSE_OK);
    }

    private int getSizeLimit() {
        return maxSizeLimit;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is read whatever the resultCode is, as long as data is present; a missing
        // original flag resets it to false.
        if (requestCode == REQ_CODE_CHOOSE_OK && data != null) {
            isSelectOriginalPic = data.getBooleanExtra("EXTRA_IS_ORIGINAL_PIC", false);
            updateOriginalPic();
            ArrayList<String> files = data.getStringArrayListExtra("photos");
            procChooseResult(data.getBooleanExtra("choose_done", false), files);
        }
    }


    /**
     * A null list leaves selectItems as it is, while a non-null list replaces it, so an empty list
     * clears it. Example: a selection of [a, b] followed by a result of [c] with choose_done false
     * leaves [c] and the screen open.
     */
    private void procChooseResult(boolean bChooseDone, List<String> selectPic) {
        if (selectPic != null) {
            selectItems.clear();
            selectItems.addAll(selectPic);
        }
        if (bChooseDone) {
            if (selectItems == null || selectItems.isEmpty()) {
                ToastUtils.showMessage(R.string.please_choose_pics);
                return;
            }
            chooseComplete();
            finish();
        }
    }

    protected void chooseComplete() {
        // Reusing the launching intent means the caller gets its own extras back along with
        // "photos" and the flag.
        Intent intent = this.getIntent();
        intent.putExtra("photos", selectItems);
        intent.putExtra("EXTRA_IS_ORIGINAL_PIC", isSelectOriginalPic);
        this.setResult(RESULT_OK, intent);
    }

    /**
     * Created on the thread that builds the activity, so albums reach the adapter on the UI thread
     * while loading continues in the background.
     */
    Handler albumHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Album album = (Album) msg.obj;
            albumAdapter.addData(album);
        }
    };

    /**
     * Album loading runs here instead of on the UI thread; results reach the adapter through
     * albumHandler, not through the return value.
     */
    private class LoaderTask extends AsyncTask<Void, Integer, List<Album>> {

        @Override
        protected List<Album> doInBackground(Void... params) {
            return loadAlbums();
        }

        List<Album> loadAlbums() {
            Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projections = {MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.IS_PRIVATE};
            Cursor cursor = null;
            List<Album> albums = null;
            // Locking on the class object makes loaders from several instances run one after
            // another.
            synchronized (AlbumActivity.class) {

                try {
                    cursor = getContentResolver().query(mImageUri, projections,
                            MediaStore.Images.Media.BUCKET_ID + "!=?",//得到不重复所有bucketId
                            new String[]{""}, null);
                    if (cursor == null) {
                        return albums;
                    }

                    albums = new ArrayList<>();
                    Set<String> bucketIds = new HashSet<>();
                    for (int i = 0; i < cursor.getCount(); ++i) {
                        cursor.moveToPosition(i);
                        // One album per bucket: later rows of a bucket already listed are skipped.
                        if (!bucketIds.add(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)))) {
                            continue;
                        }
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));

                        boolean bHiddenDir = path != null && isHiddenDir(path);
                        // Because the bucket id is already recorded, a bucket whose first row is
                        // under "/data" or a hidden folder is skipped entirely, even if later rows
                        // are visible.
                        if ((path != null && path.startsWith("/data")) || bHiddenDir) {
                            continue;
                        }

                        Album album = new Album();
                        album.setAlbumId(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)));
                        album.setName(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));
                        album.setCoverPath(path);
                        // Runs one more query per bucket; the count covers every row in the
                        // bucket, including rows in hidden folders.
                        album.setPicCount(queryPicCountByAlbumId(album.getAlbumId()));
                        // Each album is posted as soon as it is built, so the grid fills
                        // gradually.
                        albumHandler.obtainMessage(MSG_ALBUM, album).sendToTarget();
                    }
                } catch (Exception e) {
                    // An exception stops the loop, but albums already posted stay in the grid.
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            return albums;
        }

        int queryPicCountByAlbumId(String albumId) {
            Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projections = {MediaStore.Images.Media.BUCKET_ID};
            Cursor cursor = getContentResolver().query(mImageUri, projections,
                    MediaStore.Images.Media.BUCKET_ID + "=?",
                    new String[]{albumId}, null);
            int countNum = 0;
            // A null cursor gives a count of 0.
            if (cursor != null) {
                countNum = cursor.getCount();
                cursor.close();
            }
            return countNum;
        }


        boolean isHiddenDir(String path) {
            // Matches a slash followed directly by a dot anywhere in the path, so
            // "/sdcard/.thumbs/a.jpg" counts as hidden but "/sdcard/a.b/x.jpg" does not.
            Pattern p = Pattern.compile("/\\.");
            return p.matcher(path).find();
        }

        /**
         * Albums have already reached the adapter through albumHandler, so the returned list is
         * not used here.
         */
        @Override
        protected void onPostExecute(List<Album> albums) {

        }
    }

}
