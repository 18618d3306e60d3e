/*
 * Binds each meeting proxy to a grid cell that shows its name, with a background color and check
 * mark that follow its checked flag. SignInActivity's click handler sets the flag, then refreshes
 * the adapter so convert runs again for each visible cell.
 */
package com.elnovio.bzin.ui.meetsignin;

import android.graphics.Color;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.bzin.R;

import java.util.List;

public class SignInAdapter extends BaseQuickAdapter<ISummitMeetEntityProxy, BaseViewHolder> {

    public static final String TAG = "MeetPhonebookAdapter";

    public SignInAdapter(List<ISummitMeetEntityProxy> data) {
        super(R.layout.item_sign_in_meet_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ISummitMeetEntityProxy item) {
        Log.d(TAG, "convert: " + item);
        helper.setText(R.id.tv_meet_name, item.getMeetName());
        // Both branches set color and visibility, because a recycled cell keeps whatever the
        // previous item left on it.
        if (item.isChecked()) {
            helper.setBackgroundColor(R.id.tv_meet_name, Color.parseColor("#FEE9EC"));
            helper.setGone(R.id.iv_checked, false);
        } else {
            helper.setBackgroundColor(R.id.tv_meet_name, Color.parseColor("#F4F5F6"));
            helper.setGone(R.id.iv_checked, true);
        }
    }
}
