/*
 * Draws each matched friend card as a row with avatar, name, company and position, and colours
 * occurrences of the current keyword red. The activity calls setKeyword before it requests a
 * redraw, and convert reads the keyword for each row. Rows are grouped visually by company: the
 * company label is hidden when a row's company equals the company of the row above it.
 */
package com.elnovio.bzin.ui.friendlist.friendsearch;

import android.graphics.Color;
import android.text.SpannableString;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;
import com.elnovio.bzin.util.KeyWordUtil;
import com.elnovio.bzinmeetlib.entities.interfaces.IFriendCarteEntity;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

public class FriendSearchAdapter extends BaseQuickAdapter<IFriendCarteEntity, BaseViewHolder>{
    public static final String TAG = "FriendAdapter";
    private String keyWord;
    public FriendSearchAdapter(@Nullable List<IFriendCarteEntity> data) {
        super(R.layout.item_friend_list,data);
    }

    public void setKeyword(String searchStr) {
        keyWord = searchStr;
    }

    @Override
    protected void convert(BaseViewHolder helper, IFriendCarteEntity item) {
        YLog.d(TAG, "convert: " + item);
        // Starts visible because row views are reused; it is hidden again below only if this row
        // repeats the previous company.
        helper.setGone(R.id.friend_list_txt_lable, false);
        // Subtracts the header rows to turn the view position into an index into getData(). For
        // example, with one header the second data row has layout position 2 and index 1.
        int layoutPosition = helper.getLayoutPosition() - getHeaderLayoutCount();
        String companyName = item.getCompanyName();
        // The first data row always shows its company label.
        if(layoutPosition > 0){
            // 上一个
            IFriendCarteEntity previous = getData().get(layoutPosition - 1);
            String pCompanyName = previous.getCompanyName();
            if(companyName.equals(pCompanyName)) {
                helper.setGone(R.id.friend_list_txt_lable, true);
            }
        }

        int userId = item.getUserId();
        HeadView headView = helper.getView(R.id.friend_list_head_view);
        headView.displayThumbHead(userId);

        // The same highlight colour is used for all three texts. The keyword is null until
        // setKeyword is first called, which happens on the first text change.
        SpannableString spannableCompany = KeyWordUtil.matcherSearchTitle(Color.parseColor("#ff0000"), companyName, keyWord);
        SpannableString spannableUserName = KeyWordUtil.matcherSearchTitle(Color.parseColor("#ff0000"), item.getShowUserName(), keyWord);
        SpannableString spannablePosition = KeyWordUtil.matcherSearchTitle(Color.parseColor("#ff0000"), item.getPosition(), keyWord);

        helper.setText(R.id.friend_list_name, spannableUserName);
        helper.setText(R.id.friend_list_txt_lable, spannableCompany);
        helper.setText(R.id.friend_list_position, spannablePosition);
    }
}
