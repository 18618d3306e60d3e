/*
 * Compresses the picture named by the "file_path" extra, previews the result and reports back
 * whether the user asked to send the original picture. onCreate builds the title bar and the
 * original-picture toggle, then starts compression at once. Luban calls the listener: onStart
 * shows a progress dialog, and onSuccess hides it and places a PhotoDisplayFragment for the
 * compressed file. The only state sent back is isOriginalPic, which the toggle flips and the Send
 * action returns.
 */
package com.elnovio.baselib.image.photo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.R;
import com.elnovio.baselib.widget.TitleModule;
import com.dravivan.luban.CompressionPredicate;
import com.dravivan.luban.Luban;
import com.dravivan.luban.OnCompressListener;
import com.dravivan.luban.OnRenameListener;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.io.File;

public class PicPreviewOnSendActivity extends BaseActivity {

    protected PhotoDisplayFragment picPreviewFragment;
    protected ImageView             ivSelectOriginalPic;
    private TitleModule titleModule;
    /**
     * Starts false and changes only through the toggle icon; it is the single value handed back to
     * the caller.
     */
    private boolean                 isOriginalPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_preview_on_send);
        initView();
    }

    private void initView() {
        View titleContainer = findViewById(R.id.title_container);
        titleModule = new TitleModule(titleContainer);
        titleModule.setActionTitle(getString(R.string.preview));
        titleModule.setActionRightText(getString(R.string.send));
        titleModule.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result holds only this flag under EXTRA_IS_ORIGINAL_PIC; the compressed file
                // is not put in the intent.
                Intent it = new Intent();
                it.putExtra("EXTRA_IS_ORIGINAL_PIC", isOriginalPic);
                setResult(RESULT_OK, it);
                finish();
            }
        });
        titleModule.setActionLeftIcon(R.drawable.icon_back);
        // Finishing without setResult gives the caller Android's default RESULT_CANCELED, so the
        // flag is dropped.
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivSelectOriginalPic = (ImageView) findViewById(R.id.iv_select_original_pic);
        ivSelectOriginalPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOriginalPic = !isOriginalPic;
                // The icon is swapped on every tap so it always shows the current flag.
                ivSelectOriginalPic.setBackgroundResource(isOriginalPic ? R.drawable.icon_choosed : R.drawable.icon_choose_default);
            }
        });
        Intent it = getIntent();
        // The path goes straight to compression, so the preview appears only after compression
        // succeeds.
        String filePath = it.getStringExtra("file_path");
        compressPic(filePath);
    }

    private void compressPic(String filePath) {
        Luban.with(PicPreviewOnSendActivity.this)
                .load(filePath)
                .ignoreBy(80)
                .setTargetDir(YFileHelper.getUserDir() + "/")
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and paths ending in ".gif" are rejected, case-insensitively,
                        // so "PHOTO.GIF" fails the predicate as well.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String lastName) {
                        Log.d(TAG, "onTakepicComplete last name :" + lastName);
                        // keep the original file's name for the compressed output
                        return YFileHelper.getFileNameByPath(filePath);
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        Log.d(TAG, "OnCompressListener onStart");
                        // Both onSuccess and onError dismiss this dialog, so it does not stay open
                        // after either outcome.
                        showProgress("处理中...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        dismissProgress();
                        Log.d(TAG, "onTakepicComplete file path:" + file.getAbsolutePath());
                        handlePicSuccess(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                        Log.e(TAG, "OnCompressListener onError");
                        // On failure no fragment is shown, but the Send button stays active.
                        showTip("处理图片失败.");
                    }
                }).launch();
    }

    private void handlePicSuccess(File file) {
        // The fragment is keyed by a file id taken from the compressed file's name, not by its
        // full path.
        picPreviewFragment = PhotoDisplayFragment.newInstanceTcps(YFileHelper.getFileIdByName(file.getName()), "11", false);
        // Using replace means a second success swaps out the earlier preview rather than stacking
        // a new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.pic_preview_fragment_container, picPreviewFragment).commit();
    }

    public final static String TAG = PicPreviewOnSendActivity.class.getSimpleName();
}
