/*
 * Feeds a banner carousel of meet entities. Each page is one full-size, center-cropped ImageView
 * built in code. Binding loads the entry's logo from the photo base URL as a bitmap, crops it to
 * fill the view and rounds it with GlideRoundTransform. Glide loads through the context passed to
 * the constructor, not the view's own context.
 */
package com.elnovio.bzin.uiv2.article.articlelist;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.widgets.GlideRoundTransform;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ArticleBannerAdapter extends BannerAdapter<IBizinMeetEntity, ArticleBannerAdapter.BannerViewHolder> {

    /**
     * Used for every Glide load and for both transforms, so it must stay valid for as long as the
     * banner binds pages.
     */
    private Context context;

    public ArticleBannerAdapter(List<IBizinMeetEntity> mDatas, Context context) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
        this.context = context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, IBizinMeetEntity data, int position, int size) {
        final String url = OkHttpUtils.getPhotoUrls + data.getMeetLogo();
        Glide.with(context)
                .load(url)
                .asBitmap()
                .error(R.drawable.icon_live_photo_error)
                .placeholder(R.drawable.icon_photo_placeholder)
                .transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, 2)})
                .into(holder.view);
    }

    /**
     * Keeps the page's single ImageView so onBindView can load into it without a view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView view;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.view = view;
        }
    }
}
