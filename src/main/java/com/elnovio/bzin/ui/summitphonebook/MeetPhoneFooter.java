/*
 * Builds the phonebook list footer from its own layout, shows the cloud-guest count, and forwards
 * the two "more" clicks to a listener that the owner registers. Call onDestroy when done to
 * release the view bindings.
 */
package com.elnovio.bzin.ui.summitphonebook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnovio.bzin.R;

public class MeetPhoneFooter {
    @BindView(R.id.tv_cloud_number)
    TextView tvCloudNumber;

    private View view;

    private Unbinder unbinder;

    /**
     * This may stay null; both click handlers check for null, so clicks before
     * setOnFooterClickListener are ignored.
     */
    OnFooterClickListener onFooterClickListener;

    @OnClick(R.id.tv_onsit_more)
    public void onOnsitMoreClick() {
        if (onFooterClickListener != null) {
            onFooterClickListener.onOnsitMoreClick();
        }
    }

    @OnClick(R.id.tv_cloud_more)
    public void onCloudMoreClick() {
        if (onFooterClickListener != null) {
            onFooterClickListener.onCloudMoreClick();
        }
    }

    public MeetPhoneFooter(Context context) {
        // The view is inflated with no parent, so the caller must add getView() to a container
        // such as a list footer.
        view = LayoutInflater.from(context).inflate(R.layout.meet_phonebook_footer, null);
        // Binding must happen after inflation so that tvCloudNumber and the click targets can be
        // found in the view.
        unbinder = ButterKnife.bind(this, view);
    }

    public void setOnFooterClickListener(OnFooterClickListener onFooterClickListener) {
        this.onFooterClickListener = onFooterClickListener;
    }

    public View getView() {
        return view;
    }

    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void updateCloudNumber(int number) {
        // tvCloudNumber is null after onDestroy, so this must not be called once the bindings are
        // cleared.
        tvCloudNumber.setText("云端嘉宾（" + number + "人）");
    }

    interface OnFooterClickListener {
        void onCloudMoreClick();
        void onOnsitMoreClick();
    }
}
