/*
 * Screen that plays one video from a path passed in its launch intent. onCreate builds the title
 * bar, sets the player up with the path, starts thumbnail loading on a pool thread, then starts
 * playback. Pausing the activity releases all player instances. Back presses go to the player
 * first and reach the activity only when the player does not consume them.
 */
package com.elnovio.medialib.video;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.JZVideoPlayerStandard;

import com.elnovio.baselib.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.VideoUtil;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.medialib.R;
import com.dravivan.sdklib.yueyunsdk.utils.ThreadPoolManager;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class JzPlayerActivity extends AppCompatActivity {

    private static final String    TAG = "JzPlayerActivity";

    private JZVideoPlayerStandard  myJzvdStd;

    /**
     * Puts the extras "path", "pt" and "id" into the intent. onCreate reads "path" and "id" back.
     */
    public static void actionLuanch(Activity context, String path, String fileId, boolean pt) {
        Intent intent = new Intent(context.getBaseContext(), JzPlayerActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("pt", pt);
        intent.putExtra("id", fileId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jz_player_layout);
        initTitle();
        myJzvdStd = (JZVideoPlayerStandard) findViewById(R.id.jz_video);
        // Sets the player up with the path, a mode of 0 and an empty title.
        myJzvdStd.setUp(
                getIntent().getStringExtra("path"), 0, "");
        // The thumbnail loads off the main thread, so it may appear only after playback has begun.
        showVideoThumb(getIntent().getStringExtra("id"), myJzvdStd.thumbImageView);
        myJzvdStd.startVideo();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("视频预览");
        titleModule.setActionLeftIcon(R.drawable.icon_back);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayerStandard.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Returns early when the player consumes the press, so the activity is not finished.
        if (JZVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    private void showVideoThumb(final String videoId, final ImageView imgVideo) {
        // File checks and thumbnail creation touch storage, so they run in the fixed pool rather
        // than on the main thread.
        ThreadPoolManager.getIns().executeInFixedPool(new Runnable() {
            @Override
            public void run() {
                String videoPath = YFileHelper.makeVideoName(videoId);
                boolean isVideoExist = YFileHelper.isFileExist(videoPath);
                boolean isThumbExist = YFileHelper.isThumbExist(videoId);
                // An existing thumbnail is preferred. Otherwise one is made from the local video
                // file first. If neither exists, the thumbnail view is left as it is.
                if (isThumbExist) {
                    YLog.d(TAG, "thumb exist fileId:" + videoId);
                    YImageLoader.getInstance().displayThumbImage(videoId, imgVideo);
                } else if (isVideoExist) {
                    YLog.d(TAG, "video exist fileId:" + videoId + " create videoThumb...");
                    String location = YFileHelper.getPathByName(videoPath);
                    String thumbName = YFileHelper.makeThumbName(videoId);
                    // The thumbnail must be written before displayThumbImage asks for it by video
                    // id.
                    VideoUtil.createThumbs(location, thumbName);
                    YImageLoader.getInstance().displayThumbImage(videoId, imgVideo);
                }
            }
        });
    }
}
