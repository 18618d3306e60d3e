/*
 * Renders an image block of an article detail list. Glide loads the file's picture as a bitmap
 * into a custom target, which sizes the RatioImageView and then shows the bitmap. The view's ratio
 * comes from the article's stored width and height, or from the decoded bitmap when those are not
 * both positive. The provider handles item view type 1 with the image layout.
 */
package com.elnovio.bzin.uiv2.article.articledetail.provider;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.ViewTarget;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.customview.RatioImageView;
import com.elnovio.contentsdklib.entity.ArticleFile;

public class ImgItemProvider extends BaseItemProvider<ArticleFile> {

    @Override
    public void convert(BaseViewHolder baseViewHolder, final ArticleFile articleFile) {
        final RatioImageView ivImgContent = baseViewHolder.getView(R.id.iv_img_content);
        // The file id is appended to the photo base URL. A custom ViewTarget is used instead of loading
        // into the view, so the bitmap has to be set on the view by hand.
        Glide.with(getContext())
                .load(OkHttpUtils.getPhotoUrls + articleFile.getFileId())
                .asBitmap()
                .error(R.drawable.icon_live_photo_error)
                .placeholder(R.drawable.icon_placeholder_transparent)
                .into(new ViewTarget<RatioImageView, Bitmap>(ivImgContent) {
                    @Override
                    public void getSize(SizeReadyCallback cb) {
                        // Reporting SIZE_ORIGINAL for both sides makes Glide decode the bitmap at
                        // full size instead of waiting for the view to be measured, so the width
                        // and height read below are the image's own.
                        cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                        //先获取图片的高和宽
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // The stored size wins only when both sides are positive; e.g. a stored
                        // 1080 by 720 gives a 1080:720 ratio whatever size the bitmap decodes to,
                        // while a zero on either side falls back to the bitmap's size.
                        if (articleFile.getWidth() > 0 && articleFile.getHeight() > 0){
                            ivImgContent.setRatio(articleFile.getWidth(), articleFile.getHeight());
                        }else {
                            ivImgContent.setRatio(width, height);
                        }
                        ivImgContent.setImageBitmap(bitmap);
                    }
                });
    }

    @Override
    public int getItemViewType() {
        // The multi-provider adapter binds entries whose item type is 1 with this provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_article_detail_img;
    }
}
