/*
 * Chat variant of the image business card, inflated from the chat layout. updateView stores the
 * file id, builds the photo URL from it and loads it with Glide. onPicClick opens the large-image
 * viewer for that id and does nothing until updateView has run.
 */
package com.elnovio.bzin.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bzin.R;
import com.elnovio.bzin.util.GlideUtils;
import com.elnovio.bzin.util.ImageConvertUtil;

public class CarteViewHolderVipChat extends HolderView {

    private Context context;

    private View view;
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    private String fileId;

    public CarteViewHolderVipChat(Context context){
        this.context = context;
        // The binding class throws here if the chat layout lacks the image or iv_select ids.
        view = LayoutInflater.from(context).inflate(R.layout.hodler_carte_vip_layout_chat,null);
        unbinder = ButterKnife.bind(this,view);
    }


    @OnClick(R.id.image)
    public void onPicClick() {
        if (fileId == null) {
            return;
        }

        ImageConvertUtil.showBigImg(context,fileId);
    }


    public View getView(){
        return view;
    }

    public void setIvSelect(int visibility) {
        ivSelect.setVisibility(visibility);
    }

    public void updateView(String carteFileId){
        this.fileId = carteFileId;
        String url = OkHttpUtils.getPhotoUrls +carteFileId;
        // When loading is skipped for a null context or a destroyed activity, the previous image
        // stays in place, while fileId already points at the new card.
        if (context != null && !GlideUtils.isActivityDestroy(context)) {
            Glide.with(context).load(url).into(imageView);
        }
        imageView.postInvalidate();
    }
}
