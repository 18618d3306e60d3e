/*
 * Binds card update records into rows with a relative time label; only row 0 also shows the card,
 * either as its stored image or as a preview built from its fields.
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

public class CarteUpdateAdapter extends BaseQuickAdapter<IBizinUserBasic, BaseViewHolder> implements LoadMoreModule {

    public CarteUpdateAdapter(List<IBizinUserBasic> data) {
        super(R.layout.item_update_carte_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IBizinUserBasic item) {
        if (item instanceof BizinUserBasic) {
            BizinUserBasic bizinUserBasic = (BizinUserBasic) item;
            LinearLayout lin_add = helper.getView(R.id.lin_add);
            // Labelled the same way as the details list, with the last position as the creation.
            // With a single entry, row 0 is both first and last, so it reads created and still
            // shows the preview.
            if (helper.getLayoutPosition()==getData().size()-1){
                helper.setText(R.id.tv_time, DateUtil.getTimeRange(bizinUserBasic.getCreateTime())+"创建了名片");
            }else {
                helper.setText(R.id.tv_time, DateUtil.getTimeRange(bizinUserBasic.getCreateTime())+"更新了名片");
            }

            // only the first entry shows the carte preview
            if (helper.getLayoutPosition()>0){
                // A recycled holder may still carry the preview or image from row 0, so both are
                // cleared before returning.
                lin_add.removeAllViews();
                ImageView iv_recycled = helper.getView(R.id.iv_base);
                // Glide.clear also cancels any load still pending for this view, so a late image
                // meant for row 0 cannot land in another row.
                Glide.clear(iv_recycled);
                return;
            }

            ImageView iv_base = helper.getView(R.id.iv_base);
            // Row 0 shows the stored image when busiCard1 is set; otherwise it hides iv_base and
            // builds a preview into lin_add.
            if (!TextUtils.isEmpty(item.getBusiCard1())) {
                lin_add.removeAllViews();
                iv_base.setVisibility(View.VISIBLE);
                // The stored image path is appended to the shared photo base URL.
                String url = OkHttpUtils.getPhotoUrls +item.getBusiCard1();
                Glide.with(getContext()).load(url).into(iv_base);
            } else {
                lin_add.removeAllViews();
                iv_base.setVisibility(View.GONE);
                CarteViewHolderReady carteViewHolderReady = new CarteViewHolderReady(getContext());
                carteViewHolderReady.updateView(item);
                lin_add.addView(carteViewHolderReady.getView());
            }
        }
    }
}
