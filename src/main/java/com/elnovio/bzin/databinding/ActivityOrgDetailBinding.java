/*
 * Binds the views of the activity_org_detail layout to typed fields, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated tree straight to bind. bind looks
 * up twelve views by ID in a fixed order and builds the object only when every one is found.
 * Otherwise it throws, naming the first absent field. All fields are final and are set once, in
 * the private constructor.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.widgets.ExpandTextView;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityOrgDetailBinding implements ViewBinding {
    /**
     * Top view of the inflated tree, typed as LinearLayout because bind casts the root to that
     * type. It is exposed only through getRoot.
     */
    private final LinearLayout rootView;

    /**
     * This and every public view field below is non-null once construction succeeds, because bind
     * throws instead of passing a null view in.
     */
    public final RoundedImageView imgOrgLogo;

    public final ImageView ivBack;

    public final ImageView ivBusiCircleVip;

    public final SlidingTabLayout tabLayout;

    public final TextView tvArticleCount;

    public final TextView tvMemCount;

    public final TextView tvOrgName;

    public final ExpandTextView tvOrgSubject;

    public final TextView tvPraisedCount;

    public final TextView tvSubCount;

    public final TextView txtOrgSub;

    public final ViewPager viewpager;

    /**
     * Private, so instances come only from bind, which has already checked each view argument for
     * null.
     */
    private ActivityOrgDetailBinding(LinearLayout rootView,
           RoundedImageView imgOrgLogo,
           ImageView ivBack,
           ImageView ivBusiCircleVip,
           SlidingTabLayout tabLayout,
           TextView tvArticleCount,
           TextView tvMemCount,
           TextView tvOrgName,
           ExpandTextView tvOrgSubject,
           TextView tvPraisedCount,
           TextView tvSubCount,
           TextView txtOrgSub,
           ViewPager viewpager) {
        this.rootView = rootView;
        this.imgOrgLogo = imgOrgLogo;
        this.ivBack = ivBack;
        this.ivBusiCircleVip = ivBusiCircleVip;
        this.tabLayout = tabLayout;
        this.tvArticleCount = tvArticleCount;
        this.tvMemCount = tvMemCount;
        this.tvOrgName = tvOrgName;
        this.tvOrgSubject = tvOrgSubject;
        this.tvPraisedCount = tvPraisedCount;
        this.tvSubCount = tvSubCount;
        this.txtOrgSub = txtOrgSub;
        this.viewpager = viewpager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
     * a container and stays detached.
     */
    public static ActivityOrgDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With attachToParent true and a null
     * parent, addView is called on null and throws NullPointerException.
     */
    public static ActivityOrgDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than parent, which bind needs. parent still supplies layout params for that root, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_org_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of activity_org_detail. A null rootView throws
     * NullPointerException at the first findViewById, and a root that is not a LinearLayout fails
     * the cast with ClassCastException, but only after all twelve lookups succeed.
     */
    public static ActivityOrgDetailBinding bind(View rootView) {
        // Breaks out of the block with the field name of the first missing view.
        String missingId;
        missingId: {
            missingId = "imgOrgLogo";
            RoundedImageView imgOrgLogo = rootView.findViewById(R.id.img_org_logo);
            if (imgOrgLogo == null) {
                break missingId;
            }

            // missingId is set before each lookup, so a break leaves the name of the view just
            // missed. If iv_back is absent, the message reads "Missing required view with ID:
            // ivBack", and the ten views after it are never looked up.
            missingId = "ivBack";
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            missingId = "ivBusiCircleVip";
            ImageView ivBusiCircleVip = rootView.findViewById(R.id.iv_busi_circle_vip);
            if (ivBusiCircleVip == null) {
                break missingId;
            }

            missingId = "tabLayout";
            SlidingTabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
            if (tabLayout == null) {
                break missingId;
            }

            missingId = "tvArticleCount";
            TextView tvArticleCount = rootView.findViewById(R.id.tv_article_count);
            if (tvArticleCount == null) {
                break missingId;
            }

            missingId = "tvMemCount";
            TextView tvMemCount = rootView.findViewById(R.id.tv_mem_count);
            if (tvMemCount == null) {
                break missingId;
            }

            missingId = "tvOrgName";
            TextView tvOrgName = rootView.findViewById(R.id.tv_org_name);
            if (tvOrgName == null) {
                break missingId;
            }

            missingId = "tvOrgSubject";
            // The view found under tv_org_subject must be an ExpandTextView. A view of another
            // type there fails with ClassCastException at this assignment, not with the
            // missing-view exception.
            ExpandTextView tvOrgSubject = rootView.findViewById(R.id.tv_org_subject);
            if (tvOrgSubject == null) {
                break missingId;
            }

            missingId = "tvPraisedCount";
            TextView tvPraisedCount = rootView.findViewById(R.id.tv_praised_count);
            if (tvPraisedCount == null) {
                break missingId;
            }

            missingId = "tvSubCount";
            TextView tvSubCount = rootView.findViewById(R.id.tv_sub_count);
            if (tvSubCount == null) {
                break missingId;
            }

            missingId = "txtOrgSub";
            TextView txtOrgSub = rootView.findViewById(R.id.txt_org_sub);
            if (txtOrgSub == null) {
                break missingId;
            }

            missingId = "viewpager";
            ViewPager viewpager = rootView.findViewById(R.id.viewpager);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null; the constructor's argument
            // order must match its parameter list.
            return new ActivityOrgDetailBinding((LinearLayout) rootView, imgOrgLogo, ivBack,
                    ivBusiCircleVip, tabLayout, tvArticleCount, tvMemCount, tvOrgName, tvOrgSubject,
                    tvPraisedCount, tvSubCount, txtOrgSub, viewpager);
        }
        // Reachable only through a break, so missingId always holds the field name (camel case),
        // not the resource ID name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
