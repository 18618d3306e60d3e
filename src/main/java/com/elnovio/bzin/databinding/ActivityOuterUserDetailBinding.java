/*
 * Binds the seven views of the activity_outer_user_detail layout, under a LinearLayout root, to
 * typed fields. The inflate methods inflate the layout and hand the tree to bind. bind looks each
 * view up in field order, from headView to tvName, and builds the binding only if every lookup
 * succeeds. On the first miss it throws NullPointerException carrying that field's name.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;

public final class ActivityOuterUserDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Typed as HeadView; a view of another class under head_view throws ClassCastException when
     * bind assigns it.
     */
    public final HeadView headView;

    /**
     * llCellphone and llSendSms are LinearLayouts; each must be present, or bind throws
     * NullPointerException naming it.
     */
    public final LinearLayout llCellphone;

    public final LinearLayout llSendSms;

    public final LinearLayout titleContainer;

    public final TextView tvCellphone;

    public final TextView tvInviteUser;

    public final TextView tvName;

    /**
     * Private; only bind calls it, after checking all seven views for null.
     */
    private ActivityOuterUserDetailBinding(LinearLayout rootView,
           HeadView headView,
           LinearLayout llCellphone,
           LinearLayout llSendSms,
           LinearLayout titleContainer,
           TextView tvCellphone,
           TextView tvInviteUser,
           TextView tvName) {
        this.rootView = rootView;
        this.headView = headView;
        this.llCellphone = llCellphone;
        this.llSendSms = llSendSms;
        this.titleContainer = titleContainer;
        this.tvCellphone = tvCellphone;
        this.tvInviteUser = tvInviteUser;
        this.tvName = tvName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityOuterUserDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
     */
    public static ActivityOuterUserDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root, not parent;
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_outer_user_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout root of activity_outer_user_detail. A null throws
     * NullPointerException at the first lookup; another root type throws ClassCastException at the
     * constructor call.
     */
    public static ActivityOuterUserDetailBinding bind(View rootView) {
        // Breaks out of the block with the field name of the first missing view.
        String missingId;
        missingId: {
            // Each missingId assignment precedes its lookup, so the break reports the view just
            // missed. For example, with head_view present and ll_cellphone absent, the message is
            // "Missing required view with ID: llCellphone".
            missingId = "headView";
            HeadView headView = rootView.findViewById(R.id.head_view);
            if (headView == null) {
                break missingId;
            }

            missingId = "llCellphone";
            LinearLayout llCellphone = rootView.findViewById(R.id.ll_cellphone);
            if (llCellphone == null) {
                break missingId;
            }

            missingId = "llSendSms";
            LinearLayout llSendSms = rootView.findViewById(R.id.ll_send_sms);
            if (llSendSms == null) {
                break missingId;
            }

            missingId = "titleContainer";
            LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
            if (titleContainer == null) {
                break missingId;
            }

            missingId = "tvCellphone";
            TextView tvCellphone = rootView.findViewById(R.id.tv_cellphone);
            if (tvCellphone == null) {
                break missingId;
            }

            missingId = "tvInviteUser";
            TextView tvInviteUser = rootView.findViewById(R.id.tv_invite_user);
            if (tvInviteUser == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            // Reached only after all seven lookups returned non-null; the arguments follow the
            // constructor's parameter order.
            return new ActivityOuterUserDetailBinding((LinearLayout) rootView, headView, llCellphone,
                    llSendSms, titleContainer, tvCellphone, tvInviteUser, tvName);
        }
        // Only a break reaches here, so missingId is always set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
