/*
 * Binds the parts every collection row shares: organisation name and logo looked up by the row's
 * org id, the article title, a relative time for when it was collected, and a selection checkbox
 * whose visibility follows a shared flag. Subclasses call convert first and then fill their own
 * image views, and each one supplies its own view type and layout.
 */
package com.elnovio.bzin.uiv2.mine.mycollection.collectproviders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.businesscirclelib.entities.CollectionEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.mine.mycollection.BooleanBean;
import com.elnovio.orgsdklib.iservice.OrgManager;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;

public abstract class BaseCollectItemProvider extends BaseItemProvider<CollectionEntity> {

    /**
     * Held by reference and read on every bind, so a change to its value shows up once rows are
     * rebound.
     */
    private BooleanBean boolBean;

    public BaseCollectItemProvider(BooleanBean bean){
        boolBean = bean;
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionEntity data) {

        ImageView ivCheck = helper.getView(R.id.iv_gouxuan);
        ImageView ivLogo = helper.getView(R.id.iv_org_logo);
        TextView newsTitle = helper.getView(R.id.tv_news_title);
        TextView tvCollectTime = helper.getView(R.id.tv_collect_time);
        LinearLayout llContent = helper.getView(R.id.ll_item_collection_content);

        // Name and logo come from the org service on each bind, not from the entity itself.
        String orgId = data.getOrgId();
        String name = OrgManager.getService().queryOrgName(orgId);
        String logo = OrgManager.getService().queryOrgLogo(orgId);

        helper.setText(R.id.tv_org_name, name);
        newsTitle.setText(data.getTitle());
        tvCollectTime.setText(DateUtil.getTimeRange(data.getCollectTime()));
        Glide.with(getContext())
                .load(OkHttpUtils.getPhotoUrlZoom + logo)
                .asBitmap()
                .placeholder(R.drawable.icon_photo_placeholder)
                .error(R.drawable.icon_live_photo_error)
                .into(ivLogo);

        // Both branches set the margins and the visibility because row views are recycled, and
        // skipping either one would leave the state of a previously bound row.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) llContent.getLayoutParams();
        if(boolBean.isVal()){
            params.leftMargin = UIUtils.dp2px(40);
            // The equal and opposite margins shift the content 40 dp sideways instead of narrowing
            // it, which leaves room for the checkbox.
            params.rightMargin = -UIUtils.dp2px(40);
            ivCheck.setVisibility(View.VISIBLE);
        }else{
            params.leftMargin = 0;
            params.rightMargin = 0;
            ivCheck.setVisibility(View.GONE);
        }
        // The params object was changed in place, so it is set back to make the view take the new
        // margins.
        llContent.setLayoutParams(params);
        ivCheck.setImageResource(data.isChecked() ? R.drawable.cb_selected : R.drawable.cb_default);
    }
}
