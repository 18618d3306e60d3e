/*
 * Binds each phone contact row. The keyword is highlighted in the name and number, and the action
 * button is styled for the signed-in user, a friend or anyone else. Either the number or the
 * matched account name is shown. With no keyword set, a letter header appears only on the first
 * row of each initial, found by comparing each row with the previous item in the data list, so the
 * header grouping follows the order the list arrives in.
 */
package com.elnovio.bzin.ui.friendlist.topcontacts;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.phonecontacts.MyContacts;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;
import com.elnovio.bzin.util.KeyWordUtil;
import com.dravivan.sdklib.utils.PinyinUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.List;

public class PhoneContactAdapter extends BaseQuickAdapter<MyContacts, BaseViewHolder> {
    public static final String TAG = "PhoneContactAdapter";

    public PhoneContactAdapter(List<MyContacts> list) {
        super(R.layout.item_phone_contacts, list);
    }

    /**
     * Search term used for highlighting and for hiding letter headers; null or empty means plain
     * list mode.
     */
    private String keyword;

    @Override
    protected void convert(BaseViewHolder helper, MyContacts item) {
        String name = item.getName();
        String content = item.getPhone();
        SpannableString contentSs = KeyWordUtil.matcherSearchTitle(Color.parseColor("#0D3491"), content, keyword);
        SpannableString nameSs = KeyWordUtil.matcherSearchTitle(Color.parseColor("#0D3491"), name, keyword);

        // Every branch sets visibility and style explicitly because row views are recycled and
        // would otherwise keep the previous contact's button state.
        if (item.getUserId() == YueyunClient.getInstance().getSelfId()) {
            helper.setGone(R.id.phone_contacts_btn, true);
        } else if (item.isFriend()) {
            helper.setGone(R.id.phone_contacts_btn, false);
            helper.setText(R.id.phone_contacts_btn, "已添加");
            helper.setTextColor(R.id.phone_contacts_btn, Color.parseColor("#999999"));
            helper.setBackgroundResource(R.id.phone_contacts_btn, R.drawable.white_round_2);
        } else {
            helper.setText(R.id.phone_contacts_btn, "添加");
            helper.setGone(R.id.phone_contacts_btn, false);
            helper.setTextColor(R.id.phone_contacts_btn, Color.parseColor("#0D3491"));
            helper.setBackgroundResource(R.id.phone_contacts_btn, R.drawable.f4f5f6_round_2);
        }

        helper.setText(R.id.phone_contacts_name, nameSs);
        String bizinName = item.getBizinName();
        // An empty account name shows the highlighted number; otherwise the number row is hidden
        // and the prefixed account name shown instead.
        if (TextUtils.isEmpty(bizinName)) {
            helper.setGone(R.id.phone_contacts_cellphone, false);
            helper.setGone(R.id.ll_bizin_content, true);
            helper.setText(R.id.phone_contacts_cellphone, contentSs);
        } else {
            helper.setGone(R.id.phone_contacts_cellphone, true);
            helper.setGone(R.id.ll_bizin_content, false);
            helper.setText(R.id.phone_contacts_bizin_name, "Bizin:" + bizinName);
        }
        HeadView headView = helper.getView(R.id.phone_contacts_head_view);
        // Ids above zero load that account's thumbnail; zero or less falls back to a fixed
        // drawable.
        if (item.getUserId() > 0) {
            headView.displayThumbHead(item.getUserId());
        } else {
            headView.displayImageRes(R.drawable.auv_head2);
        }

        if (TextUtils.isEmpty(keyword)) {
            // Layout position counts header views, so they are subtracted to index getData(); with
            // one header, layout position 3 is data index 2.
            int position = helper.getLayoutPosition() - getHeaderLayoutCount();
            Log.d(TAG, "convert position: " + position);
            helper.setGone(R.id.phone_contacts_index, false);
            helper.setText(R.id.phone_contacts_index, getFirstChar(item));
            // The index is shown first and hidden again when the previous item has the same
            // initial: if rows 0, 1 and 2 have initials A, A and B, only rows 0 and 2 show a
            // letter.
            if (position > 0) {
                MyContacts preContacts = getData().get(position - 1);
                String preFirstChar = getFirstChar(preContacts);
                if (getFirstChar(item).equals(preFirstChar)) {
                    helper.setGone(R.id.phone_contacts_index, true);
                }
            }
        } else {
            helper.setGone(R.id.phone_contacts_index, true);
        }

    }

    /**
     * Upper-cases the name, converts it with PinyinUtil.cn2py and returns the first character
     * upper-cased; an empty conversion gives an empty string, so such rows share a blank header.
     */
    public String getFirstChar(MyContacts contactsBean) {
        String converter = PinyinUtil.cn2py(contactsBean.getName().toUpperCase());
        if (!TextUtils.isEmpty(converter)) {
            return converter.toUpperCase().substring(0, 1);
        }
        return "";
    }

    /**
     * Only stores the term; the caller must refresh the adapter for rows to pick it up.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
