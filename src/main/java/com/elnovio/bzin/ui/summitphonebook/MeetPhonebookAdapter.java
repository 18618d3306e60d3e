/*
 * Shows phonebook entries as company, name and position rows. It hides the company line when an
 * entry has the same company as the entry just before it, so a run of people from one company
 * shows the company once.
 */
package com.elnovio.bzin.ui.summitphonebook;

import android.util.Log;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bzin.R;

import java.util.List;

public class MeetPhonebookAdapter extends BaseQuickAdapter<IBizinUserBasic, BaseViewHolder> {

    public static final String TAG = "MeetPhonebookAdapter";

    public MeetPhonebookAdapter(@Nullable List<IBizinUserBasic> data) {
        super(R.layout.item_phonebook_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IBizinUserBasic item) {
        Log.d(TAG, "convert: " + item);
        // Despite its name, this value is the entry's index in getData(), because header rows are
        // subtracted from the adapter position.
        int headerLayoutCount = helper.getLayoutPosition() - getHeaderLayoutCount();
        Log.d(TAG, "convert position: " + headerLayoutCount);
        // Visibility is reset on each bind, because recycled holders may carry a hidden state from
        // an earlier row.
        helper.setGone(R.id.phonebook_list_company, false);
        if (headerLayoutCount > 0) {
            IBizinUserBasic bizinUserBasic = getData().get(headerLayoutCount - 1);
            // For entries at index 1 and above, the company is compared with the previous entry.
            // For example, two consecutive people from the same company leave the second row's
            // company hidden, and the first entry always shows it.
            if (item.getCompany().equals(bizinUserBasic.getCompany())) {
                helper.setGone(R.id.phonebook_list_company, true);
            }
        }
        helper.setText(R.id.phonebook_list_company, item.getCompany());
        helper.setText(R.id.phonebook_list_name, item.getName());
        helper.setText(R.id.phonebook_list_position, item.getPosition());
    }
}
