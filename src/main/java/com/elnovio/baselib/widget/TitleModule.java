/*
 * Wraps a title bar layout: the constructor looks up each child view by id once, and the public
 * methods change their text, icons, visibility and click listeners. Each side has an icon slot and
 * a text slot, and the setters for one slot show it and hide the other, so a side set this way
 * shows one of the two. Hidden slots use GONE, so they take no space in the bar.
 */
package com.elnovio.baselib.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnovio.baselib.R;
import com.elnovio.baselib.utils.ResourceUtil;

public class TitleModule {

    private ImageView leftIconView;
    private TextView leftTxtView;
    private View leftIconLayoutView;
    private View leftTxtLayoutView;
    private View rightIconLayoutView;
    private View rightTxtLayoutView;
    private ImageView rightIconView;
    private TextView rightTxtView;
    private TextView titleView;
    private View tipView;
    private View diver;
    private View titleContainer;

    public TitleModule(View titleContainer) {
        this(titleContainer, true);
    }

    public TitleModule(View titleContainer, boolean initEvent) {
        this.titleContainer = titleContainer;
        // The lookups run once here, and the methods below call the stored views directly, so the
        // container must hold each of these ids.
        initViews();
    }

    private void initViews() {
        leftIconView = (ImageView) titleContainer.findViewById(R.id.img_left);
        leftTxtView = (TextView) titleContainer.findViewById(R.id.txt_left);
        leftIconLayoutView = titleContainer.findViewById(R.id.left_img_event_layout);
        leftTxtLayoutView = titleContainer.findViewById(R.id.left_txt_event_layout);
        tipView = titleContainer.findViewById(R.id.img_tip);

        rightIconView = (ImageView) titleContainer.findViewById(R.id.img_right);
        rightTxtView = (TextView) titleContainer.findViewById(R.id.txt_right);
        rightIconLayoutView = titleContainer.findViewById(R.id.right_img_event_layout);
        rightTxtLayoutView = titleContainer.findViewById(R.id.right_txt_event_layout);

        titleView = (TextView) titleContainer.findViewById(R.id.txt_title);
        diver = titleContainer.findViewById(R.id.diver);
    }

    /**
     * Each flag sets its slot to VISIBLE or GONE; the argument order puts the right text before
     * the right icon.
     */
    public void initActionMode(boolean isNeedLeftIcon, boolean isNeedLeftTxt, boolean title,
           boolean isNeedRightTxt, boolean isNeedRightIcon) {
        if (isNeedLeftIcon) {
            leftIconLayoutView.setVisibility(View.VISIBLE);
        } else {
            leftIconLayoutView.setVisibility(View.GONE);
        }
        if (isNeedLeftTxt) {
            leftTxtLayoutView.setVisibility(View.VISIBLE);
        } else {
            leftTxtLayoutView.setVisibility(View.GONE);
        }
        if (title) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (isNeedRightIcon) {
            rightIconLayoutView.setVisibility(View.VISIBLE);
        } else {
            rightIconLayoutView.setVisibility(View.GONE);
        }
        if (isNeedRightTxt) {
            rightTxtLayoutView.setVisibility(View.VISIBLE);
        } else {
            rightTxtLayoutView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the text slot and hides the icon slot, so the left side shows only this text.
     */
    public void setActionLeftText(String text) {
        {
            leftTxtView.setText(text);
            showActionLeftText(true);
            showActionLeftIcon(false);
        }
    }

    /**
     * Mirror of setActionLeftText: shows the icon and hides the text.
     */
    public void setActionLeftIcon(int resId) {
        {
            leftIconView.setImageResource(resId);
            showActionLeftIcon(true);
            showActionLeftText(false);
        }
    }

    public void showActionLeftText(boolean isNeedLeftTxt) {
        if (isNeedLeftTxt) {
            leftTxtLayoutView.setVisibility(View.VISIBLE);
        } else {
            leftTxtLayoutView.setVisibility(View.GONE);
        }
    }

    public void showActionLeftIcon(boolean isNeedLeftIcon) {
        if (isNeedLeftIcon) {
            leftIconLayoutView.setVisibility(View.VISIBLE);
        } else {
            leftIconLayoutView.setVisibility(View.GONE);
        }
    }

    public void setActionTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    /**
     * Also makes the title visible, even if initActionMode hid it.
     */
    public void setActionTitleColor(int textColor) {
        titleView.setTextColor(textColor);
        titleView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the text view so the caller can style it further; the right icon is hidden.
     */
    public TextView setActionRightText(String text) {
        rightTxtView.setText(text);
        showActionRightText(true);
        showActionRightIcon(false);
        return rightTxtView;
    }

    /**
     * Same as the one-argument form, and also sets the text color.
     */
    public TextView setActionRightText(String text, int color) {
        rightTxtView.setText(text);
        rightTxtView.setTextColor(color);
        showActionRightText(true);
        showActionRightIcon(false);
        return rightTxtView;
    }

    public void setActionRightIcon(int resId) {
        rightIconView.setImageResource(resId);
        showActionRightIcon(true);
        showActionRightText(false);
    }

    public void showActionRightText(boolean isNeedRightText) {
        if (isNeedRightText) {
            rightTxtLayoutView.setVisibility(View.VISIBLE);
        } else {
            rightTxtLayoutView.setVisibility(View.GONE);
        }
    }

    public void showActionRightIcon(boolean isNeedRightIcon) {
        if (isNeedRightIcon) {
            rightIconLayoutView.setVisibility(View.VISIBLE);
        } else {
            rightIconLayoutView.setVisibility(View.GONE);
        }
    }

    /**
     * One listener covers both left slots, so it fires for whichever slot is visible; the listener
     * can tell the two apart by view id.
     */
    public void setLeftEvent(View.OnClickListener listener) {
        leftIconLayoutView.setOnClickListener(listener);
        leftTxtLayoutView.setOnClickListener(listener);
    }

    public void setRightEvent(View.OnClickListener listener) {
        rightIconLayoutView.setOnClickListener(listener);
        rightTxtLayoutView.setOnClickListener(listener);
    }

    /**
     * Installs the same listener on both sides and on the title.
     */
    public void setEvent(View.OnClickListener listener) {
        setLeftEvent(listener);
        setRightEvent(listener);
        titleView.setOnClickListener(listener);
    }

    public void showLeftTip(boolean isShow) {
        tipView.setVisibility((isShow ? View.VISIBLE : View.GONE));
    }

    /**
     * Looks up the spacer through ResourceUtil on every call instead of caching it.
     */
    public void setFullScreen(boolean isFullScreen) {
        View fullscreem = ResourceUtil.findViewById(titleContainer, R.id.title_fullschool_margin);
        if (isFullScreen) {
            fullscreem.setVisibility(View.VISIBLE);
        } else {
            fullscreem.setVisibility(View.GONE);
        }
    }

    public void setTitleBackground(int color) {
        // The color change is skipped when the lookup returns null.
        View titleRoot = ResourceUtil.findViewById(titleContainer, R.id.title_root);
        if (titleRoot != null) {
            titleRoot.setBackgroundColor(color);
        }
    }

    /**
     * Returns the title text view, typed as View.
     */
    public View getTitle() {
        return titleView;
    }
}
