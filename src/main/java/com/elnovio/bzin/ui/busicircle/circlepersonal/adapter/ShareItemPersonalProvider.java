/*
 * Binds shared-link posts (view type 4): a logo image when the post has one, and the content title
 * beneath the common text block.
 */
package com.elnovio.bzin.ui.busicircle.circlepersonal.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.circlepersonal.ShareListContract;
import com.elnovio.bzin.ui.busicircle.proxy.ICircleEntityProxy;

public class ShareItemPersonalProvider extends CircleBaseItemPersonalProvider {
    public ShareItemPersonalProvider(ShareListContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_circle_item_share_p;
    }

    @Override
    public void convert(BaseViewHolder helper, ICircleEntityProxy item) {
        super.convert(helper, item);

        String picLogo = item.getPicLogo();

        ImageView ivLogo = helper.getView(R.id.iv_share_logo);
        // Without a logo id, the image view is hidden, so no stale logo from a recycled row
        // remains.
        if(TextUtils.isEmpty(picLogo)) {
            ivLogo.setVisibility(View.GONE);
        } else {
            ivLogo.setVisibility(View.VISIBLE);
            // When several ids are comma-separated, only the first is loaded, e.g. "a1,b2" loads
            // "a1".
            if (picLogo.contains(",")) {
                String[] split = picLogo.split(",", -1);
                picLogo = split[0];
            }

            // The logo id is appended to the same zoomed photo URL prefix that single-image posts
            // use.
            String url = OkHttpUtils.getPhotoUrlZoom + picLogo;

            Glide.with(getContext()).load(url).asBitmap().error(R.drawable.icon_live_photo_error)
                    .placeholder(R.drawable.icon_photo_placeholder).into(ivLogo);
        }

        helper.setText(R.id.tv_content_title, item.getContentTitle());
    }
}
