/*
 * Binds each praise entry to a list row: user name, the first segment of the user's extra data, a
 * head image, the post's time, and a preview of the post's first attachment. convert first resets
 * the time text and image, so a reused row never keeps another entry's content, then returns early
 * when there is no post or no attachment. An attachment of file type 1 is loaded from a URL with
 * Glide. Any other type goes to showVideoThumb, which shows a local thumbnail, builds one from a
 * local video, or requests a download.
 */
package com.elnovio.bzin.ui.busicircle.circlelike;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.DateViewUtil;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.utils.VideoUtil;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.businesscirclelib.entities.CirclePraiseEntity;
import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.elnovio.businesscirclelib.iservice.CircleManager;
import com.elnovio.bzin.R;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

import java.util.List;

public class CircleLikeAdapter extends BaseQuickAdapter<CirclePraiseEntity, BaseViewHolder>
implements LoadMoreModule{

    public CircleLikeAdapter(List<CirclePraiseEntity> data) {
        super(R.layout.item_circle_like_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CirclePraiseEntity item) {
        helper.setText(R.id.name, item.getUserBasicBean().getUserName());
        String extraData = item.getUserBasicBean().getExtraData();
        // For example, "ad;db" splits to ["a","b"] and "a" is shown. An extraData made only of
        // separators, such as "d;d", gives an empty array, so the length check skips tv_comp and
        // it keeps its previous text.
        String[] split = extraData.split("d;d");
        if (split.length > 0){
            helper.setText(R.id.tv_comp, split[0]);
        }
        HeadView headView = helper.getView(R.id.head_view);
        headView.displayHead(item.getUserId());
        ImageView ivIm = helper.getView(R.id.iv_im);
        TextView tvTime = helper.getView(R.id.tv_time);
        tvTime.setText("");
        // Clearing the Glide request, the drawable and the loader tag before any early return
        // stops a recycled row from showing the previous entry's image.
        Glide.clear(ivIm);
        ivIm.setImageDrawable(null);
        YImageLoader.setTag(ivIm, null);
        // With no post, the row shows only the name, the extra-data segment and the head, with the
        // time and image left blank.
        if (item.getCircleEntity() == null) return;
        String commonTime = DateViewUtil.getCommonTime(item.getCircleEntity().getPubTime(), getContext().getResources());
        tvTime.setText(commonTime);
        List<CircleFile> attaths = item.getCircleEntity().getAttaths();
        if (ArrayUtils.isEmpty(attaths)) return;
        // Only the first attachment is previewed.
        CircleFile circleFile = attaths.get(0);
        if (circleFile.getFileType() == 1){
            String url = OkHttpUtils.getPhotoUrls + circleFile.getRealFileId();
            Glide.with(getContext()).load(url).into(ivIm);
        }else {
            showVideoThumb(ivIm,circleFile);
        }
    }

    private void showVideoThumb(ImageView ivThumb, CircleFile video) {
        boolean isVideoLocal = false;
        String localVideoPath = video.getLocalPath();
        // A local path counts only while that file still exists.
        if (!TextUtils.isEmpty(localVideoPath)) {
            isVideoLocal = YFileUtils.isFileExist(localVideoPath);
        }
        if (isVideoLocal) {
            String fileId = video.getLocalFileId();
            if (YFileHelper.isThumbExist(fileId)) {
                YImageLoader.getInstance().displayThumbImage(fileId, ivThumb);
            } else {
                // The thumbnail is built under a name derived from the local file id, the same id
                // then used to display it.
                VideoUtil.createThumbs(localVideoPath,
                        YFileHelper.makeThumbName(fileId));
                YImageLoader.getInstance().displayThumbImage(fileId, ivThumb);
            }
        } else {
            String videoPid = video.getRealFileId();
            // The remote branch keys the video, its thumbnail and any download by the real file
            // id.
            isVideoLocal = YFileHelper.isVideoExist(videoPid);
            boolean isThumbExist = YFileHelper.isThumbExist(videoPid);
            if (isThumbExist) {
                YImageLoader.getInstance().displayThumbImage(videoPid, ivThumb);
            } else if (isVideoLocal) {
                String videoName = YFileHelper.makeVideoName(videoPid);
                String videoPath = YFileHelper.getPathByName(videoName);
                VideoUtil.createThumbs(videoPath, YFileHelper.makeThumbName(videoPid));
                YImageLoader.getInstance().displayThumbImage(videoPid, ivThumb);
            } else {
                // With neither a thumbnail nor the video present, a download is requested and the
                // image stays cleared. A later full redraw, such as the one in the activity's
                // handleVideoNotify, runs this lookup again.
                CircleManager.getService().downloadVideoFileTcp(videoPid);
            }
        }
    }
}
