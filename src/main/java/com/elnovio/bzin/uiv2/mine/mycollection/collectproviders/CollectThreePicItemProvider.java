/*
 * Collection row that shows up to three article images. After the shared fields are bound, the
 * entity's comma-separated logo paths are spread over three image slots. The static loader is also
 * called by the praised three-image row, which uses the same layout, so the slot ids it looks up
 * must stay present there.
 */
package com.elnovio.bzin.uiv2.mine.mycollection.collectproviders;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.businesscirclelib.entities.CollectionEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.mine.mycollection.BooleanBean;

public class CollectThreePicItemProvider extends BaseCollectItemProvider {

    public CollectThreePicItemProvider(BooleanBean bean) {
        super(bean);
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionEntity data) {
        super.convert(helper, data);
        String logo = data.getLogo();
        // A null or empty logo string means no load is started for any of the three slots.
        if (TextUtils.isEmpty(logo)) {
            return;
        }
        loadLogos(getContext(), helper, logo);
    }

    /**
     * "a,b,c" fills the three slots (item_iv1 to item_iv3, also the praised rows'); a slot with no
     * path gets the transparent placeholder, and any paths after the third are ignored.
     */
    public static void loadLogos(Context context, BaseViewHolder helper, String logo) {
        // String.split drops trailing empty entries, so "a,b," gives two paths: slots one and two
        // load a and b, and slot three gets the placeholder.
        String[] logoPaths = logo.split(",");
        int[] slots = {R.id.item_iv1, R.id.item_iv2, R.id.item_iv3};
        for (int i = 0; i < slots.length; i++) {
            ImageView ivLogo = helper.getView(slots[i]);
            if (logoPaths.length > i) {
                Glide.with(context)
                        .load(OkHttpUtils.getPhotoUrlZoom + logoPaths[i])
                        .asBitmap()
                        .error(R.drawable.icon_live_photo_error)
                        .placeholder(R.drawable.icon_placeholder_transparent)
                        .into(ivLogo);
            } else {
                // Loading the placeholder explicitly replaces any image that a recycled slot still
                // shows.
                Glide.with(context).load(R.drawable.icon_placeholder_transparent).asBitmap().into(ivLogo);
            }
        }
    }

    /**
     * View type 2, distinct from the other collection providers' types.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_collect_article_three;
    }
}
