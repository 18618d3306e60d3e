/*
 * Shows a phone-call popup from the bottom of the screen through one shared instance. Each showPop
 * call builds a fresh PopupWindow and content view. The popup shows the given number, runs the
 * caller's callback when the call row is tapped, and dismisses on cancel. When the content view
 * leaves its window, the held references are cleared, which turns a later dismiss into a no-op.
 */
package com.elnovio.bzin.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elnovio.bzin.R;

public class BottomDialog {


    /**
     * Created lazily, one per process. Every caller shares the fields below, so a second showPop
     * replaces the popup that the first one built.
     */
    private static BottomDialog sInstance;
    private LinearLayout takeCellphone;
    private PopupWindow mPopupWindow;
    private TextView tv_phone;
    private TextView cancel;

    public static BottomDialog getInstance() {
        if (sInstance == null) {
            sInstance = new BottomDialog();
        }

        return sInstance;
    }

    public interface onTakeClickListener {
        void onClick();
    }

    public void init(Context context) {
        mPopupWindow = new PopupWindow(context);
    }


    /**
     * Precondition: onTakeClickListener must be non-null, because tapping the call row calls it
     * without a check. Tapping that row does not close the popup.
     */
    public void showPop(Context context, String tel, final onTakeClickListener onTakeClickListener) {
        init(context);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_cellphone, null);
        // 设置PopupWindow 的view
        mPopupWindow.setContentView(view);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Clears the fields only when the detaching view is the one this instance still
                // shows. A popup from an earlier call that detaches late therefore does not wipe
                // the newer popup's fields.
                if (mPopupWindow != null && mPopupWindow.getContentView() == v) {
                    mPopupWindow = null;
                    tv_phone = null;
                    takeCellphone = null;
                    cancel = null;
                }
            }
        });
        //设置宽高
        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));    // 设置背景透明
        mPopupWindow.setFocusable(true);                        // 设置PopupWindow可获得焦点
        mPopupWindow.setTouchable(true);                        // 设置PopupWindow可触摸
        mPopupWindow.setOutsideTouchable(true);                 // 设置非PopupWindow区域可触摸
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        tv_phone = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_phone);
        tv_phone.setText(tel);
        takeCellphone = (LinearLayout) mPopupWindow.getContentView().findViewById(R.id.take_cellphone);
        takeCellphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTakeClickListener.onClick();
            }
        });
        // Outside an Activity, the popup is anchored to its own freshly inflated content view;
        // inside one, it is anchored to the Activity's decor view.
        View anchor = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : view;
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // The cancel listener is wired after the popup is shown. It calls dismiss, which goes
        // through the null check on the shared field.
        cancel = (TextView)mPopupWindow.getContentView().findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Does nothing if no popup is currently held, because mPopupWindow is then null.
     */
    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

}
