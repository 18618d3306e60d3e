/*
 * Binds each article part in the article edit list to one row, and the list supports drag
 * reordering. For each row, convert first calls commonHandle, which resets the parts that every
 * row shares. It hides the play icon and the duration, sets the text, and sets the floating menu
 * state. Then one type-specific method fills the picture slot and turns back on whatever that type
 * needs. Row holders are reused across item types, so each branch sets its own scale type and
 * visibility instead of relying on earlier values.
 */
package com.elnovio.bzin.uiv2.org.orgpubarticle;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.image.imageloader.YImageLoader;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.org.orgpubarticle.floatbtn.FloatingActionButton;
import com.elnovio.bzin.uiv2.org.orgpubarticle.floatbtn.FloatingActionsMenu;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;
import com.dravivan.sdklib.yueyunsdk.common.entities.OrgPublishFileParam;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.util.List;

public class ArticleEditAdapter extends BaseQuickAdapter<OrgPublishFileParam, BaseViewHolder> implements DraggableModule {

    public static final String TAG = "ArticleEditAdapter";


    public ArticleEditAdapter(List<OrgPublishFileParam> data) {
        super(R.layout.item_artical_edit, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OrgPublishFileParam item) {
        View rlRoot = helper.getView(R.id.item_root_layout);
        ImageView ivPicContent = helper.getView(R.id.item_picture);
        TextView tvWrittenWord = helper.getView(R.id.tv_item_desc);
        ImageView ivVideoPlay = helper.getView(R.id.iv_video_play);
        TextView tvDuration = helper.getView(R.id.tv_duration);
        ImageView ivDrag = helper.getView(R.id.iv_drag_tip);
        ImageView ivDel= helper.getView(R.id.del_item);
        FloatingActionsMenu fabAction = helper.getView(R.id.multiple_actions);
        FloatingActionButton actionOption1 = helper.getView(R.id.action1);
        FloatingActionButton actionOption2 = helper.getView(R.id.action2);
        FloatingActionButton actionOption3 = helper.getView(R.id.action3);
        FloatingActionButton actionOption4 = helper.getView(R.id.action4);
        FloatingActionButton actionOption5 = helper.getView(R.id.action5);


        // Runs before the type branch so the branch has the last word: a video row turns back on
        // the play icon and duration that commonHandle has just hidden.
        commonHandle(item, helper);

        // file types: 1 picture, 7 text, 2 audio, 3 video
        if (item.getFileType() == 1) {
            showPicItem(item, helper);
        } else if (item.getFileType() == 7) {
            showTextItem(item, helper);
        } else if(item.getFileType() == 2) {
            showAudioItem(item, helper);
        } else if(item.getFileType() == 3){
            showVideoItem(item, helper);
        }


    }

    /**
     * Sets every shared field from the current item, so a reused holder shows nothing from the row
     * it held before. The word becomes "" when missing, and the menu follows the item's
     * isFabOpened flag rather than the holder's last state.
     */
    public void commonHandle(OrgPublishFileParam item, BaseViewHolder helper) {
        ImageView ivVideoPlay = helper.getView(R.id.iv_video_play);
        TextView tvDuration = helper.getView(R.id.tv_duration);
        FloatingActionsMenu fabAction = helper.getView(R.id.multiple_actions);
        TextView tvWrittenWord = helper.getView(R.id.tv_item_desc);

        ivVideoPlay.setVisibility(View.GONE);
        tvDuration.setVisibility(View.GONE);

        // TextUtils.isEmpty is true for both null and "", so both cases clear the text view.
        if (!TextUtils.isEmpty(item.getWord())) {
            tvWrittenWord.setText(item.getWord());
        } else {
            tvWrittenWord.setText("");
        }

        if (item.isFabOpened()) {
            fabAction.expandImmediately();
        } else {
            fabAction.collapseImmediately();
        }


    }

    /**
     * Uses a fixed audio icon drawn CENTER_INSIDE, and shows the duration with an apostrophe
     * appended; for example, a duration of 12 is shown as "12'".
     */
    private void showAudioItem(OrgPublishFileParam item, BaseViewHolder helper) {
        TextView tvDuration = helper.getView(R.id.tv_duration);
        ImageView ivPicContent = helper.getView(R.id.item_picture);
        tvDuration.setVisibility(View.VISIBLE);
        ivPicContent.setImageResource(R.drawable.ic_artical_audio_play);
        ivPicContent.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        tvDuration.setText(item.getDuration() + "'");

    }

    /**
     * Needs only fields of the base FileParam type; it shows a fixed text icon and keeps the
     * duration hidden.
     */
    private void showTextItem(FileParam item, BaseViewHolder helper) {
        TextView tvDuration = helper.getView(R.id.tv_duration);
        ImageView ivPicContent = helper.getView(R.id.item_picture);
        tvDuration.setVisibility(View.GONE);
        ivPicContent.setImageResource(R.drawable.ic_artical_item_text);
        ivPicContent.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

    }

    /**
     * A video item must carry a video thumbnail file parameter, because its file id is read
     * without a null check. The thumbnail name is derived from that id and loaded by name. The
     * picture is cropped to fill the slot, and both the play icon and the duration are shown.
     */
    private void showVideoItem(OrgPublishFileParam item, BaseViewHolder helper) {
        ImageView ivPicContent = helper.getView(R.id.item_picture);
        ivPicContent.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageView ivVideoPlay = helper.getView(R.id.iv_video_play);
        TextView tvDuration = helper.getView(R.id.tv_duration);
        ivVideoPlay.setVisibility(View.VISIBLE);
        tvDuration.setVisibility(View.VISIBLE);
        String fileName = item.getVideoThumbFileParam().getFileId();
        Log.d(TAG, "showVideoItem: " + fileName);

        // The thumbnail is located by a name built from the file id, not by a file path, unlike
        // the picture branch.
        String videoThumbNailName = YFileHelper.makeThumbName(fileName);
        YImageLoader.getInstance().displayImageByName(videoThumbNailName, ivPicContent);
        tvDuration.setText(item.getDuration() + "'");

    }

    /**
     * Scale type is set here, so a holder reused from a text or audio row does not keep CENTER_INSIDE.
     * When no local path exists, the previous image stays.
     */
    private void showPicItem(FileParam item, BaseViewHolder helper) {
        ImageView ivPicContent = helper.getView(R.id.item_picture);
        ivPicContent.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Log.d(TAG, "showPicItem fileName: " + item.getFileName());
        String picPath = YFileHelper.getPathByName(item.getFileName());
        if (picPath != null) {
            YImageLoader.getInstance().displayImageByPath(picPath, ivPicContent);
        }
    }

}
