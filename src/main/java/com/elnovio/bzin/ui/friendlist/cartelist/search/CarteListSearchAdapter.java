/*
 * Draws each matched friend as a row with a company label, avatar, name, position and, when it
 * matched, phone, with the search keyword highlighted in every text. A company label is shown only
 * on the first row of a consecutive run of rows from the same company. The keyword is set by the
 * activity before each refresh and read on every bind.
 */
package com.elnovio.bzin.ui.friendlist.cartelist.search;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.util.KeyWordUtil;

import java.util.List;

public class CarteListSearchAdapter extends BaseQuickAdapter<IFriendCarteEntity,BaseViewHolder> {

    public static final String TAG = "CarteListSearchAdapter";
    private String keyWord;

    public void setKeyword(String  keyword) {
        this.keyWord = keyword;
    }

    public CarteListSearchAdapter(List<IFriendCarteEntity> data) {
        super(R.layout.item_friend_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IFriendCarteEntity item) {
        Log.d(TAG, "convert: " + item);

        // Rows are reused, so the label is made visible again before deciding whether this row
        // hides it.
        helper.setGone(R.id.friend_list_txt_lable, false);

        // Header rows are subtracted so the position indexes the data list.
        int positon = helper.getLayoutPosition() - getHeaderLayoutCount();
        String companyName = item.getCompanyName();
        if (positon > 0) {
            IFriendCarteEntity preItem = getData().get(positon - 1);
            String preComanyName = preItem.getCompanyName();
            // Label hidden when the previous row has the same company; rows 0 "A", 1 "A", 2 "B"
            // show the label on rows 0 and 2. companyName is never null because the activity drops
            // friends without one.
            if(companyName.equals(preComanyName)){
                //如果是一个公司
                helper.setGone(R.id.friend_list_txt_lable, true);
            }
        }

        int userId = item.getUserId();

        HeadView headView = helper.getView(R.id.friend_list_head_view);
        headView.displayThumbHead(userId);

        String cellPhone=item.getCellPhone();
        // Each field is turned into a span coloured with the same highlight colour where the
        // keyword occurs.
        SpannableString colorDetailTitle1 = KeyWordUtil.matcherSearchTitle(Color.parseColor("#0D3491"), companyName, keyWord);
        SpannableString colorDetailTitle2 = KeyWordUtil.matcherSearchTitle(Color.parseColor("#0D3491"), item.getShowUserName(), keyWord);
        SpannableString colorDetailTitle3 = KeyWordUtil.matcherSearchTitle(Color.parseColor("#0D3491"), item.getPosition(), keyWord);
        // Hidden by default and shown only when the phone itself contains the keyword; rows exist
        // only after a search with a non-empty keyword, so keyWord is set here.
        helper.setGone(R.id.friend_cellphone, true);
        if (!TextUtils.isEmpty(cellPhone)&&cellPhone.contains(keyWord)) {
            helper.setGone(R.id.friend_cellphone, false);
        SpannableString colorDetailTitle4 = KeyWordUtil.matcherSearchTitle(Color.parseColor("#0D3491"), cellPhone, keyWord);
            helper.setText(R.id.friend_cellphone, colorDetailTitle4);
        }
        helper.setText(R.id.friend_list_name,colorDetailTitle2);
        helper.setText(R.id.friend_list_txt_lable,colorDetailTitle1);
        helper.setText(R.id.friend_list_position,colorDetailTitle3);

    }
}
