/*
 * Shows a popup menu inflated from pop_add just below an anchor view, with two text items wired to
 * click listeners the caller passes in. One shared instance, created on first use, holds the
 * current PopupWindow and both TextViews. showPop must run before setMsgVisble or dismiss, because
 * those methods use fields that only showPop fills. Each showPop call builds a fresh PopupWindow
 * through init and replaces the reference to any earlier one.
 */
package com.elnovio.baselib.widget.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elnovio.baselib.R;

public class PopHelper {
    private PopupWindow mPopupWindow;
    private static PopHelper sInstance;
    private TextView tv_1;
    private TextView tv_2;

    public static PopHelper getInstance() {
        if (sInstance == null) {
            sInstance = new PopHelper();
        }
        return sInstance;
    }

    public void init(Activity activity) {
        mPopupWindow = new PopupWindow(activity);
    }

    public void showPop(Activity activity, View.OnClickListener clickListener_1, View.OnClickListener clickListener_2, View view) {
        // A new PopupWindow is created on every call, so dismiss acts only on the window from the
        // most recent call.
        init(activity);
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(activity).inflate(
                R.layout.pop_add, null);
        mPopupWindow.setContentView(contentView);
        // 设置弹出窗体的宽和高
        mPopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0);
// 设置弹出窗体的背景
        mPopupWindow.setBackgroundDrawable(dw);
// 设置弹出窗体动画效果
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        // Being focusable and outside-touchable lets a touch outside the popup, or the back key,
        // dismiss it.
        mPopupWindow.setFocusable(true);

        mPopupWindow.setTouchable(true);    // 让弹框响应点击事件
        mPopupWindow.setOutsideTouchable(true);    // 响应除自己以外的其它区域
        // The popup is moved 100 pixels left of the anchor's left edge, with no vertical offset.
        mPopupWindow.showAsDropDown(view,-100,0);    // 修改弹框位置

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // Both items are looked up in the content view that was just inflated, so the fields
        // always refer to the current popup's views.
        tv_1 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_1);
        tv_2 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_2);

        tv_1.setOnClickListener(clickListener_1);
        tv_2.setOnClickListener(clickListener_2);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it only to
     * the first item. It needs a prior showPop, or tv_1 is null.
     */
    public void setMsgVisble(int visble) {
        tv_1.setVisibility(visble);
    }

    /**
     * Closes only the most recently created popup and needs a prior showPop or init.
     */
    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void backgroundAlpha(float bgAlpha, Activity mActivity) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mActivity.getWindow().setAttributes(lp);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

}
