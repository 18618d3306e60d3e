/*
 * Inflates the phonebook list header, binds its on-site count label, and updates that label. Call
 * onDestroy to release the binding.
 */
package com.elnovio.bzin.ui.summitphonebook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elnovio.bzin.R;

public class MeetPhoneHeader {
    @BindView(R.id.tv_onsit_number)
    TextView tvOnsitNumber;

    private View view;

    private Unbinder unbinder;

    public MeetPhoneHeader(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.meet_phonebook_header, null);
        // The view is inflated without a parent, so the caller attaches getView() where it is
        // needed.
        unbinder = ButterKnife.bind(this, view);
    }

    public View getView() {
        return view;
    }

    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void updateOnsitNumber(int number) {
        // This relies on the binding still being active, since tvOnsitNumber is cleared on unbind.
        tvOnsitNumber.setText("现场嘉宾（" + number + "人）");
    }
}
