/*
 * Binds the user's cards into rows that show either the uploaded card image or the card's text
 * fields, together with an icon marking the default card.
 */
package com.elnovio.bzin.uiv2.carte.mycarte.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bizinv2.entities.BizinUserBasic;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bzin.R;

import java.util.List;

public class MyCarteAdapter extends BaseQuickAdapter<IBizinUserBasic, BaseViewHolder> {

    public MyCarteAdapter(List<IBizinUserBasic> data) {
        super(R.layout.item_my_carte_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IBizinUserBasic item) {
        ImageView imageView = helper.getView(R.id.iv_carte);
        // Without an image the text block re1 is filled from the item; each branch sets the
        // visibility of both views because rows are recycled.
        if (TextUtils.isEmpty(item.getBusiCard1())){
            imageView.setVisibility(View.GONE);
            helper.getView(R.id.re1).setVisibility(View.VISIBLE);
            helper.setText(R.id.et_name,item.getName());
            helper.setText(R.id.et_job,item.getPosition());
            // Appending an empty string turns the phone value into a String for setText.
            helper.setText(R.id.et_phone,item.getCellphone()+"");
            helper.setText(R.id.tv_emails,item.getEmail());
            helper.setText(R.id.et_company,item.getCompany());
            helper.setText(R.id.company_addr,item.getCompAddr());
        }else {
            imageView.setVisibility(View.VISIBLE);
            helper.getView(R.id.re1).setVisibility(View.GONE);
            // The image path is appended to the shared photo base URL and loaded with Glide.
            String url = OkHttpUtils.getPhotoUrls +item.getBusiCard1();
            Glide.with(getContext()).load(url).into(imageView);
        }
        if (item instanceof BizinUserBasic) {
            BizinUserBasic bizinUserBasic = (BizinUserBasic) item;
            int isDefault = bizinUserBasic.getIsDefault();
            // isDefault 1 shows the checked icon; any other value, such as 0, shows the unchecked
            // one.
            if (isDefault == 1) {
                helper.setImageResource(R.id.iv_checked, R.drawable.ic_checked);
            } else {
                helper.setImageResource(R.id.iv_checked, R.drawable.ic_checkbox_unchecked);
            }
        }
    }
}
