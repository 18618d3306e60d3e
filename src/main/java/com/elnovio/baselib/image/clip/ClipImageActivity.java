/*
 * Shows an image file inside a crop frame and writes the cropped area when the user confirms.
 * onCreate wires the title bar's back and confirm controls, then init reads the intent extras,
 * sets up the frame, and decodes the image at about screen size. The confirm handler asks
 * ClipImageLayout to save, reports RESULT_OK or RESULT_CANCELED, and closes the screen either way.
 * A missing or undecodable image closes it at once with a message.
 */
package com.elnovio.baselib.image.clip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnovio.baselib.R;
import com.elnovio.baselib.utils.ToastUtils;
import com.dravivan.sdklib.yueyunsdk.utils.BitmapUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

public class ClipImageActivity extends Activity {

    public static final String TAG = ClipImageActivity.class.getSimpleName();
     
    private ClipImageLayout mClipImageLayout;
    private String mPath;
    private Bitmap mBitmap;
    private String desPath;
    /**
     * Height-to-width ratio of the crop frame, taken from the scale extra.
     */
    private double mHWScale = 1;
    /**
     * Screen size in pixels, used as the decode target; init calls getWindowWH before createBitmap
     * so these are set when read.
     */
    private int screenWidth = 0;
    private int screenHeight= 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clipimagelayout);
        View titleView = findViewById(R.id.activity_title);
        titleView.setBackgroundColor(0xff555555);
        ImageView imgLeft = (ImageView) findViewById(R.id.img_left);
        // The right-hand title text is made visible and serves as the confirm button.
        final TextView txtTitle = (TextView) findViewById(R.id.txt_right);
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(getString(R.string.ok));
        txtTitle.setTextColor(0xffffffff);

        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "desPath = " + desPath);
                // The result Intent carries no extras; only the result code tells the caller
                // whether saving produced a path.
                String savePath = mClipImageLayout.saveToLocal(desPath);
                Intent data = new Intent();
                setResult(savePath == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,data);
                if(savePath == null)
                {
                    ToastUtils.showMessage(R.string.photo_cut_too_small);
                }
                finish();
            }
        });

        init();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the field is cleared; the bitmap itself is not recycled here.
        if (mBitmap != null) {
            mBitmap = null;
        }
    }

    private void init()
    {
        getWindowWH();
        mPath = getIntent().getStringExtra("path");
        desPath = getIntent().getStringExtra("desPath");
        Log.e(TAG, "init enter mPath:" + mPath + ",desPath:" + desPath);
        // Falls back to 1 when the caller sends no scale extra.
        mHWScale = getIntent().getDoubleExtra("scale", 1);
        mClipImageLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
        mClipImageLayout.setHorizontalPadding(50);
        // A ratio of 0 would be unusable, so it is replaced with 1.
        mClipImageLayout.setHWScale(mHWScale == 0 ? 1 : mHWScale);

        try{
            // Both a null bitmap and an exception show the no_photo message and finish the
            // activity.
            mBitmap =createBitmap(mPath, screenWidth, screenHeight);
            if(mBitmap == null)
            {
                ToastUtils.showMessage(R.string.no_photo);
                finish();
            }else
                resetImageView(mBitmap);
        }catch (Exception e)
        {
            ToastUtils.showMessage(R.string.no_photo);
            finish();
        }

    }

    private void getWindowWH(){
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    private void resetImageView(Bitmap bitmap)
    {
        mClipImageLayout.clear();
        mClipImageLayout.setImageBitmap(bitmap);
    }

    public Bitmap createBitmap(String path, int w, int h) {
        // Stays 0 when no downscaling applies; BitmapFactory treats an inSampleSize below 1 as 1,
        // so the image then decodes at full size.
        double sampleRatio = 0;
        try {
            Log.e(TAG, "createBitmap enter path:" + path);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true; // does not load the bitmap into memory
            BitmapFactory.decodeFile(path, opts);
            int width = opts.outWidth; // original source
            int height = opts.outHeight;
            // The angle read from the file here is applied to the decoded bitmap just before it is
            // returned.
            int nDegree = YFileUtils.readPictureDegree(path);
            // Only an image at least screen-sized on both axes is downscaled, by the ratio of its
            // longer side to the matching screen side. On a 1080x1920 screen, 3000x4000 gives
            // 4000/1920 ≈ 2.08 and w = 1440; 3000x2000 gives 3000/1080 ≈ 2.78 and h = 720.
            if (width >= w && height >= h) {
                if (width > height) {
                    sampleRatio = (double) width / (double) w;
                    h = (int)((double) height / sampleRatio);
                } else {
                    sampleRatio = (double) height / (double) h;
                    w = (int) ((double) width / sampleRatio);
                }
            } else {
                h = height;
                w = width;
            }
            opts = new BitmapFactory.Options();
            // The cast truncates, so both 2.08 and 2.78 become 2.
            opts.inSampleSize = (int)sampleRatio;
            opts.inJustDecodeBounds = false; // really loading the bitmap
            opts.outHeight = h;
            opts.outWidth = w;
            Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
            Log.e(TAG, "createBitmap out bmp:" + bitmap);
            return  BitmapUtils.rotaingImageView(nDegree, bitmap);
        } catch (Exception e) {
            // decoding failed, fall through to null
        }
        // Any exception while decoding or rotating ends here with null, which init handles like an
        // unreadable image.
        return null;
    }

}
