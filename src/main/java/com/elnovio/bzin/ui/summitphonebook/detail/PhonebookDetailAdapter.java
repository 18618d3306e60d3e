/*
 * Binds each meeting member to a list row, showing company, name and position with any match of
 * the current keyword highlighted in one fixed color. Consecutive rows from the same company show
 * the company label only on the first of them, so the list reads as grouped blocks.
 */
package com.elnovio.bzin.ui.summitphonebook.detail;

import android.graphics.Color;
import android.text.SpannableString;
import android.util.Log;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bzin.R;
import com.elnovio.bzin.util.KeyWordUtil;

import java.util.List;

public class PhonebookDetailAdapter extends BaseQuickAdapter<IBizinUserBasic, BaseViewHolder> implements LoadMoreModule {

    public static final String TAG = "PhonebookDetailAdapter";

    private String keyWord;

    public PhonebookDetailAdapter(@Nullable List<IBizinUserBasic> data) {
        super(R.layout.item_phonebook_detail_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IBizinUserBasic item) {
        Log.d(TAG, "convert: " + item);
        // Index into getData(), with header rows taken off so it lines up with the data list
        // rather than the adapter position.
        int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        // The label is shown first because a recycled holder may still have it hidden from an
        // earlier row.
        helper.setGone(R.id.phonebook_list_company, false);
        if (pos > 0) {
            // Example: companies A, A, B give a visible label at index 0, a hidden one at 1 and a
            // visible one at 2.
            if (item.getCompany().equals(getData().get(pos - 1).getCompany())) {
                helper.setGone(R.id.phonebook_list_company, true);
            }
        }
        SpannableString company = KeyWordUtil.matcherSearchTitle(Color.parseColor("#0D3491"), item.getCompany(), keyWord);
        SpannableString name = KeyWordUtil.matcherSearchTitle(Color.parseColor("#0D3491"), item.getName(), keyWord);
        SpannableString position = KeyWordUtil.matcherSearchTitle(Color.parseColor("#0D3491"), item.getPosition(), keyWord);
        helper.setText(R.id.phonebook_list_company, company);
        helper.setText(R.id.phonebook_list_name, name);
        helper.setText(R.id.phonebook_list_position, position);
    }

    /**
     * Only stores the keyword; rows use it the next time they are bound.
     */
    public void setKeyword(String keyWord) {
        this.keyWord = keyWord;
    }
}
