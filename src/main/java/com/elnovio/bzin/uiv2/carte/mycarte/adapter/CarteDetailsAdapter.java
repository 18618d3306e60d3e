/*
 * Binds each card history entry to a row that shows a relative time label and either the stored
 * card image or a preview built from the card's fields.
 */
package com.elnovio.bzin.uiv2.carte.mycarte.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bizinv2.entities.BizinUserBasic;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bzin.R;
import com.elnovio.bzin.widgets.CarteViewHolderReady;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;

import java.util.List;

public class CarteDetailsAdapter extends BaseQuickAdapter<IBizinUserBasic, BaseViewHolder> implements LoadMoreModule {

    public CarteDetailsAdapter(List<IBizinUserBasic> data) {
        super(R.layout.item_update_carte_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IBizinUserBasic item) {
        // An entry that is not a BizinUserBasic leaves its row unbound.
        if (item instanceof BizinUserBasic) {
            BizinUserBasic bizinUserBasic = (BizinUserBasic) item;
            LinearLayout lin_add = helper.getView(R.id.lin_add);
            // The last row is labelled as the creation and every other row as an update: with 3
            // entries, positions 0 and 1 read updated and position 2 reads created.
            if (helper.getLayoutPosition()==getData().size()-1){
                helper.setText(R.id.tv_time, DateUtil.getTimeRange(bizinUserBasic.getCreateTime())+"创建了名片");
            }else {
                helper.setText(R.id.tv_time, DateUtil.getTimeRange(bizinUserBasic.getCreateTime())+"更新了名片");
            }

            ImageView iv_base = helper.getView(R.id.iv_base);
            // lin_add is emptied in both branches because a recycled row may still hold a preview
            // added for an earlier item.
            if (!TextUtils.isEmpty(item.getBusiCard1())) {
                lin_add.removeAllViews();
                iv_base.setVisibility(View.VISIBLE);
                // The stored image path is appended to the shared photo base URL.
                String url = OkHttpUtils.getPhotoUrls +item.getBusiCard1();
                Glide.with(getContext()).load(url).into(iv_base);
            } else {
                lin_add.removeAllViews();
                iv_base.setVisibility(View.GONE);
                // Without an image, a preview view is built from the item's fields and placed in
                // lin_add.
                CarteViewHolderReady carteViewHolderReady = new CarteViewHolderReady(getContext());
                carteViewHolderReady.updateView(item);
                lin_add.addView(carteViewHolderReady.getView());
            }

        }
    }
}
