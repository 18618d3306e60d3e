/*
 * Builds and shows a full-width share sheet dialog with four forward options and a cancel button,
 * then returns the dialog. showForwardDialog inflates the layout, styles the window and shows it.
 * It then wires each option so a tap reports to the optional DialogClickListener and closes the
 * dialog. With a null listener the options only dismiss. Showing goes through a helper that
 * catches and logs any exception from Dialog.show.
 */
package com.elnovio.bzin.uiv2.article.forwarddialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.elnovio.bzin.R;

public class ForwardDialogUtils {

    /**
     * 显示从底部弹出菜单
     * @param context
     * @param listener
     * @return
     */
    public static Dialog showForwardDialog(final Context context, final DialogClickListener listener){
        View view = View.inflate(context, R.layout.forward_dialog_layout, null);

        // The dialog takes the inflated view at full width and content height, and the window
        // attributes below repeat these sizes.
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.menu_dialog_anim_style);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The vertical offset is the whole display height in pixels, for example 1920 on a screen
        // 1920 pixels tall, while x stays at zero.
        wl.y = context.getResources().getDisplayMetrics().heightPixels;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 设置窗口高度为包裹内容
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 将属性设置给窗体
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);// 点击外部可取消
        dialog.show();

        view.findViewById(R.id.ll_forward_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option checks the listener for null before calling back, and dismisses the
                // dialog whether or not a listener is present.
                if (listener != null){
                    listener.clickForwardChat();
                }
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.ll_forward_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.clickForwardCircle();
                }
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.ll_forward_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.clickForwardWx();
                }
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.ll_forward_wx_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.clickForwardWxCircle();
                }
                dialog.dismiss();
            }
        });

        // Cancel has no listener callback and only dismisses.
        view.findViewById(R.id.tv_forward_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return show(dialog);
    }

    /**
     * Any exception from Dialog.show is caught and its stack trace printed, and the same dialog is
     * returned either way, so callers get the dialog even when showing fails.
     */
    private static Dialog show(Dialog dialog) {
        try {
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
        return dialog;
    }


    /**
     * There is one callback for each of the four clickable forward rows, and none for cancel or
     * for a dismiss by touching outside.
     */
    public interface DialogClickListener{

        public void clickForwardChat();
        public void clickForwardCircle();
        public void clickForwardWx();
        public void clickForwardWxCircle();
    }
}
