/*
 * Binds shared-content entries (view type 4). After the base binding, it shows a logo loaded
 * through Glide from the zoom photo URL of the first id in getPicLogo. The logo is hidden when
 * that value is empty. The content title is set in every case.
 */
package com.elnovio.bzin.ui.busicircle.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.BusiCircleContract;
import com.elnovio.bzin.ui.busicircle.proxy.ICircleEntityProxy;

public class ShareItemProvider extends CircleBaseItemProvider {
    public ShareItemProvider(BusiCircleContract.Presenter presenter) {
        super(presenter);
    }

    public ShareItemProvider(BusiCircleContract.Presenter presenter, boolean showBottom) {
        super(presenter, showBottom);
    }

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_circle_item_share;
    }

    @Override
    public void convert(BaseViewHolder helper, ICircleEntityProxy item) {
        super.convert(helper, item);
        String imgFileIds = item.getPicLogo();
        ImageView iv_logo = helper.getView(R.id.iv_share_logo);
        if(TextUtils.isEmpty(imgFileIds)){
            iv_logo.setVisibility(View.GONE);
        }else{
            iv_logo.setVisibility(View.VISIBLE);
            // A comma-separated value keeps only its first id: "a,b" becomes "a". Because of the
            // -1 limit, ",b" yields an empty first element, so the URL ends up with no id.
            if(imgFileIds.contains(",")){
                imgFileIds = imgFileIds.split(",", -1)[0];
            }
            String url = OkHttpUtils.getPhotoUrlZoom + imgFileIds;

            Glide.with(getContext()).load(url)
                    .asBitmap()
                    .error(R.drawable.icon_live_photo_error)
                    .placeholder(R.drawable.icon_photo_placeholder)
                    .into(iv_logo);
        }
        // Runs whether or not a logo was shown.
        helper.setText(R.id.tv_content_title,item.getContentTitle());
    }
}
