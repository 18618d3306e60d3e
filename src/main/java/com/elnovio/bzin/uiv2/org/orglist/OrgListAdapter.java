package com.elnovio.bzin.uiv2.org.orglist;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.image.imageloader.YImageLoader;
import com.elnovio.bzin.R;
import com.elnovio.orgsdklib.constant.OrgConstant;
import com.elnovio.orgsdklib.entities.OrgEntity;

import java.util.List;

/**
 * Rows of orgs with logo, name, type flag, unread tip and an initial-letter label. The label logic
 * assumes the data is sorted by pinyin.
 */
public class OrgListAdapter extends BaseQuickAdapter<OrgEntity, BaseViewHolder> {
    public static final String TAG = "OrgListAdapter";


    public OrgListAdapter(List<OrgEntity> data) {
        super(R.layout.org_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgEntity item) {
        Log.d(TAG, "convert: " + item);
        ImageView imageView = (ImageView) helper.getView(R.id.img_head);
        ImageView flagView = (ImageView) helper.getView(R.id.icon_photo_flag);
        TextView nickText = (TextView) helper.getView(R.id.tv_nick);
        View bottomDiv = helper.getView(R.id.divider);
        ImageView tipView = (ImageView) helper.getView(R.id.msg_tip);
        TextView labeTextView = (TextView) helper.getView(R.id.txt_lable);
        YImageLoader.getInstance().displayThumbImage(item.getLogoId(), imageView);
        nickText.setText(item.getOrgName());

        // Type 4 sets the act flag icon and type 5 the official one. Any other type hides it.
        if (item.getType() == OrgConstant.OrgType.TYPE_RAISE) {
            flagView.setImageResource(R.drawable.icon_act_flag);
            flagView.setVisibility(View.VISIBLE);
        } else if (item.getType() == OrgConstant.OrgType.TYPE_OFFICIAL){
            flagView.setImageResource(R.drawable.icon_offical_flag);
            flagView.setVisibility(View.VISIBLE);
        } else {
            flagView.setVisibility(View.GONE);
        }

        // The unread tip shows only a dot, not the count.
        if (item.getUnReadCount() > 0) {
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.GONE);
        }

        int size = getData().size();
        if(helper.getLayoutPosition() - getHeaderLayoutCount() < size ){
            bottomDiv.setVisibility(View.VISIBLE);
        }else {
            bottomDiv.setVisibility(View.GONE);
        }

        // the letter label is shown only on the first item of each initial
        helper.setGone(R.id.txt_lable, false);
        // Layout position minus the header count is the index into getData(), so pos - 1 is the
        // previous item.
        int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        labeTextView.setText(getFirstChar(item.getPinyin()));
        if(pos > 0) {
            String  curChar =  getFirstChar(item.getPinyin());
            String preChar = getFirstChar(getData().get(pos - 1).getPinyin());
            if (curChar.equals(preChar)) {
                helper.setGone(R.id.txt_lable, true);
            }
        }
    }

    /**
     * Returns the uppercased first character, or "#" when null or empty; e.g. "beijing" gives "B".
     */
    public String getFirstChar(String str) {
        String res = "#";
        if (!TextUtils.isEmpty(str)) {
            res = str.toUpperCase().substring(0, 1);
        }
        return res;
    }
}
