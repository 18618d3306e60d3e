/*
 * Binds each card entity to the card item layout. When the entity has a card image name, the image
 * is loaded with Glide and the text panel is hidden; otherwise the image is hidden and the panel
 * shows the name, position, phone, email, company and company address.
 */
package com.elnovio.bzin.uiv2.carte.self.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bzin.R;

import java.util.List;

public class SelfHomeCarteAdapter extends BaseQuickAdapter<IBizinUserBasic, BaseViewHolder> {
    public SelfHomeCarteAdapter(List<IBizinUserBasic> data) {
        super(R.layout.item_self_home_carte_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IBizinUserBasic item) {
        ImageView iv_carte = helper.getView(R.id.iv_carte);
        if(!TextUtils.isEmpty(item.getBusiCard1())){
            // The full image address is the base photo URL with the stored image name appended.
            String filePath = OkHttpUtils.getPhotoUrls + item.getBusiCard1();
            Glide.with(getContext()).load(filePath).into(iv_carte);
            iv_carte.setVisibility(View.VISIBLE);
            helper.getView(R.id.re1).setVisibility(View.GONE);
        }else {
            iv_carte.setVisibility(View.GONE);
            helper.getView(R.id.re1).setVisibility(View.VISIBLE);
            helper.setText(R.id.et_name,item.getName());
            helper.setText(R.id.et_job,item.getPosition());
            // Appending an empty string turns the cellphone value into text for setText.
            helper.setText(R.id.et_phone,item.getCellphone()+"");
            helper.setText(R.id.tv_emails,item.getEmail());
            helper.setText(R.id.et_company,item.getCompany());
            helper.setText(R.id.company_addr,item.getCompAddr());

        }
    }
}
