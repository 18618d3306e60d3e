/*
 * Builds and shows Android dialogs from layout resources. The kinds are bottom-sheet menus pushed
 * to the screen's lower edge, a top-anchored pop menu, inset message dialogs with one to three
 * buttons, text-input dialogs, share and price dialogs, an image viewer and a per-instance
 * progress dialog. Most builders take a DialogParams, which carries texts, menu labels and
 * listeners in and gets the created Dialog back in its dialog field, so params.dismiss() can close
 * it later. Public show methods usually return null for a null context, call a private initialize
 * builder sized by initializeDialog or a sibling, and pass the result through show(Dialog), which
 * swallows exceptions from Dialog.show(). The progress methods share instance fields, so
 * showProgressDialog must run before progressComplete on the same DialogUtil object.
 */
package com.elnovio.baselib.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnDismissListener;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnovio.baselib.R;
import com.elnovio.baselib.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.ResourceUtil;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;
import com.dravivan.sdklib.yueyunsdk.utils.StringCommonUtil;

import java.io.File;
import java.util.List;

/**
 * Almost everything is static and works on the Dialog passed around through DialogParams. Only the
 * progress-dialog methods need an instance, because they keep the dialog and its views in fields
 * between calls.
 */
public class DialogUtil {

    /**
     * Progress state written by showProgressDialog and read later by progressComplete; each new
     * showProgressDialog call overwrites all four fields, so an instance tracks only its most
     * recent progress dialog.
     */
    Dialog progressDialog;
    private View progressbar;
    private View iv_complete;
    private TextView show_text;

    /**
     * Wraps the listener and labels in a DialogParams and opens the six-slot bottom menu of
     * showYMenuDialog. When needDismiss is true, a tap on any label closes the sheet before the
     * listener runs; the listener tells labels apart by the clicked view's id (R.id.item1, item2
     * and so on).
     */
    public static Dialog showMenuDialog(final Context context,
                                        final View.OnClickListener l, final boolean needDismiss,
                                        String... menus) {

        return showMenuDialog(context, new DialogParams(l, menus), needDismiss);
    }

    /**
     * Two-label bottom sheet with a cancel row. menus must hold at least two labels, because
     * indexes 0 and 1 are read directly. colors is applied only when it has exactly three entries,
     * in the order first label, second label, cancel.
     */
    public static Dialog showFuMenuDialog(final Context context,
                                          final View.OnClickListener l, final int[] colors,
                                          final boolean needDismiss, String... menus) {
        return showFuDialog(context, new DialogParams(l, menus), colors,
                needDismiss);
    }

    /**
     * Same two-label sheet as showFuMenuDialog, with a drawable shown above the labels; a null
     * drawable keeps whatever image the layout defines.
     */
    public static Dialog showDialogWithPic(final Context context,
                                           final OnClickListener l, final Drawable ad, final int[] colors, final boolean needDismiss,
                                           String... menus) {
        return showDialogWithPic(context, new DialogParams(l, menus), ad, colors,
                needDismiss);
    }

    /**
     * Three-label variant: menus needs at least three entries. A three-entry colors array colours
     * the first label with colors[0], both the second and third labels with colors[1], and cancel
     * with colors[2].
     */
    public static Dialog showFuMenuDialog2(final Context context,
                                           final View.OnClickListener l, final int[] colors,
                                           final boolean needDismiss, String... menus) {
        return showFuDialog2(context, new DialogParams(l, menus), colors,
                needDismiss);
    }

    /**
     * Two-label sheet built by showFu1DriverDialog, whose labels are Button views rather than
     * TextViews; the same length rules for menus and colors apply.
     */
    public static Dialog showDriverReportDialog(final Context context,
                                                final View.OnClickListener l, final int[] colors,
                                                final boolean needDismiss, String... menus) {
        return showFu1DriverDialog(context, new DialogParams(l, menus), colors,
                needDismiss);
    }

    /**
     * Convenience overload with needDismiss false: a label tap only forwards to the listener, and
     * the sheet stays open until cancel, the back key or an outside touch closes it.
     */
    public static Dialog showMenuDialog(final Context context,
                                        final View.OnClickListener l,
                                        String... menus) {
        return showMenuDialog(context, l, false, menus);
    }

    public static Dialog showMenuDialog(final Context context,
                                        DialogParams params,
                                        final boolean needDismiss) {
        return showYMenuDialog(context, params, needDismiss);
    }

    /**
     * Dialog whose text row shows params.title, with a confirm button. It is inset 50dp per side
     * by initializeDialogVersion and is not shown here; showInfoDialog shows it.
     */
    public static Dialog initializeInfoDialog(final Context context,
                                              final DialogParams params) {
        final Dialog dialog = initializeDialogVersion(context,
                R.layout.show_info_layout);

        String meeting = params.title;
        TextView confim_btn = (TextView) dialog.findViewById(R.id.tv_know);
        LinearLayout ll_phone = (LinearLayout) dialog.findViewById(R.id.ll_phone);
        TextView tv_phone = (TextView) dialog.findViewById(R.id.tv_phone);
        // The title string is used as the displayed phone number, and the dial intent below reads
        // it back from this TextView.
        tv_phone.setText(meeting);

        ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed. The tel: URI is built from the row's
                // current text.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + tv_phone.getText().toString());
                intent.setData(data);
                context.startActivity(intent);
            }
        });


        // Confirm closes the dialog, then runs params.dismiss(), then forwards the click to the
        // caller's listener if one was set.
        confim_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                params.dismiss();
                if (null != params.clickListener) {
                    params.clickListener.onClick(v);
                }

            }
        });

        return dialog;
    }

    /**
     * Bottom sheet with two Button labels and a cancel button on the fu1 driver-report layout. Its
     * window setup is repeated in showDialogWithPic, showFuDialog, showFuDialog2 and
     * showYMenuDialog.
     */
    public static Dialog showFu1DriverDialog(final Context context,
                                             final DialogParams params,
                                             final int[] colors,
                                             final boolean needDismiss) {
        View view = View.inflate(context, R.layout.dialog_layout_fu1_driver_report, null);

        // transparentFrameWindowStyle gives the frameless look the sheet relies on; the content
        // view spans the full width and wraps its height.
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();

        // Slide-in and slide-out animation taken from menu_dialog_anim_style.
        dialogWindow.setWindowAnimations(R.style.menu_dialog_anim_style);

        // lp is the window's own attribute object, so the edits below are changed in place and are
        // in effect when show() attaches the window.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        // A y offset equal to the full screen height pushes the window as far down as the system
        // allows, so the sheet rests on the bottom edge. For example, on a 2340-pixel-tall screen
        // y becomes 2340.
        lp.y = context.getResources().getDisplayMetrics().heightPixels; // 新位置Y坐标
        lp.width = LayoutParams.MATCH_PARENT; // 宽度
        lp.height=LayoutParams.WRAP_CONTENT; // 高度

        dialog.onWindowAttributesChanged(lp);

        /* 设置点击外围解散 */
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before the labels are looked up, and the final show(dialog) then
        // meets an already-showing dialog. Dialog.show() on a showing dialog only makes its decor
        // visible again and does not add a second window.
        dialog.show();

        Button item1 = (Button) dialog.findViewById(R.id.item1);
        Button item2 = (Button) dialog.findViewById(R.id.item2);

        // Indexes 0 and 1 are read without a length check, so menus with fewer than two entries
        // throws ArrayIndexOutOfBoundsException here.
        item1.setText(params.menus[0]);
        item2.setText(params.menus[1]);

        Button item_cancel = (Button) dialog.findViewById(R.id.item_cancel);

        // Colours are all-or-nothing. An array such as {red, gray, black} colours item1, item2 and
        // cancel; any other length leaves the layout's own text colours.
        if (colors.length == 3) {
            item1.setTextColor(colors[0]);
            item2.setTextColor(colors[1]);
            item_cancel.setTextColor(colors[2]);
        }

        if (null != params) {
            // One shared listener serves both labels. needDismiss decides whether the sheet closes
            // before the caller sees the click, and the caller identifies the label by v.getId().
            final View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (needDismiss) {
                        params.dismiss();
                    }

                    if (null != params.clickListener) {
                        params.clickListener.onClick(v);
                    }
                }
            };
            // The dismiss listener is attached to the Dialog itself, so it fires however the sheet
            // closes: label tap, cancel, back key or outside touch.
            if (null != params.onDismissListener) {
                dialog.setOnDismissListener(params.onDismissListener);
            }
            // Linking the dialog into params here, before any click can occur, is what gives
            // params.dismiss() a target in both listeners.
            params.dialog = dialog;
            item1.setOnClickListener(l);
            item2.setOnClickListener(l);
            // Cancel only closes the sheet; the caller's click listener is not told, though the
            // dismiss listener still fires.
            item_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    params.dismiss();
                }
            });
        }

        return show(dialog);
    }

    /**
     * 底部弹出的带图片的dialog
     */
    public static Dialog showDialogWithPic(final Context context,
                                           final DialogParams params,
                                           final Drawable drawable,
                                           final int[] colors,
                                           final boolean needDismiss) {
        // Same bottom-sheet setup as showFu1DriverDialog, using the picture layout with TextView
        // labels.
        View view = View.inflate(context, R.layout.dialog_layout_pic, null);

        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();

        dialogWindow.setWindowAnimations(R.style.menu_dialog_anim_style);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = context.getResources().getDisplayMetrics().heightPixels; // 新位置Y坐标
        lp.width = LayoutParams.MATCH_PARENT; // 宽度
        lp.height=LayoutParams.WRAP_CONTENT; // 高度

        dialog.onWindowAttributesChanged(lp);

        /* 设置点击外围解散 */
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        ImageView img_sample = (ImageView) dialog.findViewById(R.id.img_sample);
        TextView item1 = (TextView) dialog.findViewById(R.id.item1);
        TextView item2 = (TextView) dialog.findViewById(R.id.item2);

        // A null drawable keeps the image defined in dialog_layout_pic.
        if (null != drawable) {
            img_sample.setImageDrawable(drawable);
        }

        // As in the other two-label sheets, menus must have at least two entries.
        item1.setText(params.menus[0]);
        item2.setText(params.menus[1]);

        TextView item_cancel = (TextView) dialog.findViewById(R.id.item_cancel);

        // Three colours in the order first label, second label, cancel; any other length is
        // ignored.
        if (colors.length == 3) {
            item1.setTextColor(colors[0]);
            item2.setTextColor(colors[1]);
            item_cancel.setTextColor(colors[2]);
        }

        if (null != params) {
            // Shared label listener: it optionally dismisses first, then forwards to the caller.
            final View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (needDismiss) {
                        params.dismiss();
                    }

                    if (null != params.clickListener) {
                        params.clickListener.onClick(v);
                    }
                }
            };
            if (null != params.onDismissListener) {
                dialog.setOnDismissListener(params.onDismissListener);
            }
            // Stored before the listeners are attached so that params.dismiss() can close this
            // sheet.
            params.dialog = dialog;
            item1.setOnClickListener(l);
            item2.setOnClickListener(l);
            item_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    params.dismiss();
                }
            });
        }

        return show(dialog);
    }

    /**
     * Plain two-label bottom sheet with cancel on the fu1 layout; the window placement and
     * listener wiring match showFu1DriverDialog.
     */
    public static Dialog showFuDialog(final Context context,
                                      final DialogParams params,
                                      final int[] colors,
                                      final boolean needDismiss) {
        View view = View.inflate(context, R.layout.dialog_layout_fu1, null);

        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();

        dialogWindow.setWindowAnimations(R.style.menu_dialog_anim_style);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        // A full-screen-height offset sends the sheet to the bottom edge.
        lp.y = context.getResources().getDisplayMetrics().heightPixels; // 新位置Y坐标
        lp.width = LayoutParams.MATCH_PARENT; // 宽度
        lp.height=LayoutParams.WRAP_CONTENT; // 高度

        dialog.onWindowAttributesChanged(lp);

        /* 设置点击外围解散 */
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView item1 = (TextView) dialog.findViewById(R.id.item1);
        TextView item2 = (TextView) dialog.findViewById(R.id.item2);

        // Needs menus of length two or more.
        item1.setText(params.menus[0]);
        item2.setText(params.menus[1]);

        TextView item_cancel = (TextView) dialog.findViewById(R.id.item_cancel);

        if (colors.length == 3) {
            item1.setTextColor(colors[0]);
            item2.setTextColor(colors[1]);
            item_cancel.setTextColor(colors[2]);
        }

        // Both labels share listener l; cancel closes through params.dismiss() without calling the
        // click listener.
        if (null != params) {
            final View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (needDismiss) {
                        params.dismiss();
                    }

                    if (null != params.clickListener) {
                        params.clickListener.onClick(v);
                    }
                }
            };
            if (null != params.onDismissListener) {
                dialog.setOnDismissListener(params.onDismissListener);
            }
            params.dialog = dialog;
            item1.setOnClickListener(l);
            item2.setOnClickListener(l);
            item_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    params.dismiss();
                }
            });
        }

        return show(dialog);
    }

    /**
     * Three-label bottom sheet with cancel on the fu3 layout.
     */
    public static Dialog showFuDialog2(final Context context,
                                       final DialogParams params,
                                       final int[] colors,
                                       final boolean needDismiss) {
        View view = View.inflate(context, R.layout.dialog_layout_fu3, null);

        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();

        dialogWindow.setWindowAnimations(R.style.menu_dialog_anim_style);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = context.getResources().getDisplayMetrics().heightPixels; // 新位置Y坐标
        lp.width = LayoutParams.MATCH_PARENT; // 宽度
        lp.height=LayoutParams.WRAP_CONTENT; // 高度

        dialog.onWindowAttributesChanged(lp);

        /* 设置点击外围解散 */
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView item1 = (TextView) dialog.findViewById(R.id.item1);
        TextView item2 = (TextView) dialog.findViewById(R.id.item2);
        TextView item3 = (TextView) dialog.findViewById(R.id.item3);

        // Reads three labels directly, so menus must have at least three entries.
        item1.setText(params.menus[0]);
        item2.setText(params.menus[1]);
        item3.setText(params.menus[2]);

        TextView item_cancel = (TextView) dialog.findViewById(R.id.item_cancel);

        if (colors.length == 3) {
            item1.setTextColor(colors[0]);
            item2.setTextColor(colors[1]);
            // item3 reuses colors[1], so the second and third labels always share a colour.
            item3.setTextColor(colors[1]);
            item_cancel.setTextColor(colors[2]);
        }

        if (null != params) {
            final View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (needDismiss) {
                        params.dismiss();
                    }

                    if (null != params.clickListener) {
                        params.clickListener.onClick(v);
                    }
                }
            };
            if (null != params.onDismissListener) {
                dialog.setOnDismissListener(params.onDismissListener);
            }
            params.dialog = dialog;
            item1.setOnClickListener(l);
            item2.setOnClickListener(l);
            // The third label joins the same listener, so callers distinguish all three by view
            // id.
            item3.setOnClickListener(l);
            item_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    params.dismiss();
                }
            });
        }

        return show(dialog);
    }

    /**
     * Bottom sheet with six label slots plus cancel. Slots after the last supplied label are
     * hidden, so the sheet shrinks to fit one to six entries.
     */
    public static Dialog showYMenuDialog(final Context context,
                                         final DialogParams params,
                                         final boolean needDismiss) {
        View view = View.inflate(context, R.layout.ydialog_layout, null);

        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();

        dialogWindow.setWindowAnimations(R.style.menu_dialog_anim_style);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = context.getResources().getDisplayMetrics().heightPixels; // 新位置Y坐标
        lp.width = LayoutParams.MATCH_PARENT; // 宽度
        lp.height=LayoutParams.WRAP_CONTENT; // 高度

        dialog.onWindowAttributesChanged(lp);

        /* 设置点击外围解散 */
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView item1 = (TextView) dialog.findViewById(R.id.item1);
        TextView item2 = (TextView) dialog.findViewById(R.id.item2);
        TextView item3 = (TextView) dialog.findViewById(R.id.item3);
        TextView item4 = (TextView) dialog.findViewById(R.id.item4);
        TextView item5 = (TextView) dialog.findViewById(R.id.item5);
        TextView item6 = (TextView) dialog.findViewById(R.id.item6);

        TextView item_cancel = (TextView) dialog.findViewById(R.id.item_cancel);

        if (null != params) {
            // A null menus array skips both filling and hiding, leaving all six slots with their
            // layout text.
            final String[] ms = params.menus;
            if (null != ms) {
                int len = ms.length;
                // Index i goes into slot i+1. Entries past the sixth are ignored, since no branch
                // matches i of 6 or more.
                for (int i = 0; i < len; i++) {
                    if (0 == i) {
                        item1.setText(ms[i]);
                    } else if (1 == i) {
                        item2.setText(ms[i]);
                    } else if (2 == i) {
                        item3.setText(ms[i]);
                    } else if (3 == i) {
                        item4.setText(ms[i]);
                    } else if (4 == i) {
                        item5.setText(ms[i]);
                    } else if (5 == i) {
                        item6.setText(ms[i]);
                    }
                }

                // Hides every slot after the last label. For example, menus {"Copy","Share"} gives
                // len 2, so items 3 to 6 become GONE. A len of 0 or of 6 or more hides nothing.
                if (len == 1) {
                    item2.setVisibility(View.GONE);
                    item3.setVisibility(View.GONE);
                    item4.setVisibility(View.GONE);
                    item5.setVisibility(View.GONE);
                    item6.setVisibility(View.GONE);
                } else if (len == 2) {
                    item3.setVisibility(View.GONE);
                    item4.setVisibility(View.GONE);
                    item5.setVisibility(View.GONE);
                    item6.setVisibility(View.GONE);
                } else if (len == 3) {
                    item4.setVisibility(View.GONE);
                    item5.setVisibility(View.GONE);
                    item6.setVisibility(View.GONE);
                } else if (len == 4) {
                    item5.setVisibility(View.GONE);
                    item6.setVisibility(View.GONE);
                } else if (len == 5) {
                    item6.setVisibility(View.GONE);
                }
            }

            // One listener serves all six slots. With needDismiss false the sheet stays open after
            // a label tap, which lets the caller keep a multi-step choice on screen.
            final View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (needDismiss) {
                        params.dismiss();
                    }

                    if (null != params.clickListener) {
                        params.clickListener.onClick(v);
                    }
                }
            };

            if (null != params.onDismissListener) {
                dialog.setOnDismissListener(params.onDismissListener);
            }
            // Linked before the listeners so params.dismiss() works from the label and cancel
            // handlers.
            params.dialog = dialog;
            item1.setOnClickListener(l);
            item2.setOnClickListener(l);
            item3.setOnClickListener(l);
            item4.setOnClickListener(l);
            item5.setOnClickListener(l);
            item6.setOnClickListener(l);
            item_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    params.dismiss();
                }
            });
        }

        return show(dialog);
    }

    /**
     * Menu window anchored to the top of the screen and offset by x and y, for a popup near a
     * given point. Labels are filled and hidden as in showYMenuDialog, along with the dividers
     * between them.
     */
    public static Dialog showPopMenu(final Context context,
                                     final DialogParams params,
                                     final boolean needDismiss,
                                     int x,
                                     int y) {
        View view = View.inflate(context, R.layout.popmenu_layout, null);

        final Dialog dialog = new Dialog(context, R.style.popmenu_style);
        dialog.setContentView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With TOP gravity, lp.y counts down from the top edge and lp.x shifts the window
        // sideways, so callers pass the anchor position in pixels.
        dialogWindow.setGravity(Gravity.TOP);//设置靠上显示

        lp.x = x; // 新位置X坐标
        lp.y = y; //  新位置Y坐标

        // Unlike the bottom sheets, the changed attributes are applied explicitly with
        // setAttributes.
        dialogWindow.setAttributes(lp);

		/* 设置点击外围解散 */
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView item1 = (TextView) dialog.findViewById(R.id.item1);
        TextView item2 = (TextView) dialog.findViewById(R.id.item2);
        TextView item3 = (TextView) dialog.findViewById(R.id.item3);
        TextView item4 = (TextView) dialog.findViewById(R.id.item4);
        TextView item5 = (TextView) dialog.findViewById(R.id.item5);
        TextView item6 = (TextView) dialog.findViewById(R.id.item6);

        Button item_cancel = (Button) dialog.findViewById(R.id.item_cancel);

        // Divider k sits between label k and label k+1, so it is hidden together with the label
        // below it.
        View v1 = dialog.findViewById(R.id.divider1);
        View v2 = dialog.findViewById(R.id.divider2);
        View v3 = dialog.findViewById(R.id.divider3);
        View v4 = dialog.findViewById(R.id.divider4);
        View v5 = dialog.findViewById(R.id.divider5);

        if (null != params) {
            final String[] ms = params.menus;
            if (null != ms) {
                int len = ms.length;
                for (int i = 0; i < len; i++) {
                    if (0 == i) {
                        item1.setText(ms[i]);
                    } else if (1 == i) {
                        item2.setText(ms[i]);
                    } else if (2 == i) {
                        item3.setText(ms[i]);
                    } else if (3 == i) {
                        item4.setText(ms[i]);
                    } else if (4 == i) {
                        item5.setText(ms[i]);
                    } else if (5 == i) {
                        item6.setText(ms[i]);
                    }
                }

                // For example, len 3 hides items 4 to 6 and dividers 3 to 5, keeping dividers 1
                // and 2 between the three visible labels. len 1 hides every divider.
                if (len == 1) {
                    item2.setVisibility(View.GONE);
                    item3.setVisibility(View.GONE);
                    item4.setVisibility(View.GONE);
                    item5.setVisibility(View.GONE);
                    item6.setVisibility(View.GONE);
                    v1.setVisibility(View.GONE);
                    v2.setVisibility(View.GONE);
                    v3.setVisibility(View.GONE);
                    v4.setVisibility(View.GONE);
                    v5.setVisibility(View.GONE);
                } else if (len == 2) {
                    item3.setVisibility(View.GONE);
                    item4.setVisibility(View.GONE);
                    item5.setVisibility(View.GONE);
                    item6.setVisibility(View.GONE);
                    v2.setVisibility(View.GONE);
                    v3.setVisibility(View.GONE);
                    v4.setVisibility(View.GONE);
                    v5.setVisibility(View.GONE);
                } else if (len == 3) {
                    item4.setVisibility(View.GONE);
                    item5.setVisibility(View.GONE);
                    item6.setVisibility(View.GONE);
                    v3.setVisibility(View.GONE);
                    v4.setVisibility(View.GONE);
                    v5.setVisibility(View.GONE);
                } else if (len == 4) {
                    item5.setVisibility(View.GONE);
                    item6.setVisibility(View.GONE);
                    v4.setVisibility(View.GONE);
                    v5.setVisibility(View.GONE);
                } else if (len == 5) {
                    item6.setVisibility(View.GONE);
                    v5.setVisibility(View.GONE);
                }
            }

            // Shared label listener: it dismisses first only when needDismiss is set, then
            // forwards the click.
            final View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (needDismiss) {
                        params.dismiss();
                    }

                    if (null != params.clickListener) {
                        params.clickListener.onClick(v);
                    }
                }
            };

            if (null != params.onDismissListener) {
                dialog.setOnDismissListener(params.onDismissListener);
            }
            // Only the six labels get click handling here; the menu otherwise closes by outside
            // touch, the back key or params.dismiss().
            params.dialog = dialog;
            item1.setOnClickListener(l);
            item2.setOnClickListener(l);
            item3.setOnClickListener(l);
            item4.setOnClickListener(l);
            item5.setOnClickListener(l);
            item6.setOnClickListener(l);
        }

        return show(dialog);
    }

    /**
     * Inset dialog with normal_dialog style, used by most message and input builders below.
     */
    public static Dialog initializeDialog(Context context, int layoutRes) {
        return initializeDialog(context, layoutRes, R.style.normal_dialog);
    }

    /**
     * Full-width variant using initializeDialog2.
     */
    public static Dialog initializeDialog2(Context context, int layoutRes) {
        return initializeDialog2(context, layoutRes, R.style.normal_dialog);
    }

    private static Dialog initializeDialogVersion(Context context, int layoutRes) {
        return initializeDialogVersion(context, layoutRes, R.style.normal_dialog);
    }

    private static Dialog initializeWordDialog(Context context, int layoutRes) {
        return initializeWordDialog(context, layoutRes, R.style.normal_dialog);
    }

    /**
     * Builds a dialog from a layout and sets the window width to the screen width less 30dp on
     * each side, with height wrapping the content; an outside touch cancels it.
     */
    private static Dialog initializeDialog(Context context, int layoutRes,
                                           int style) {
        Dialog dialog = new Dialog(context, style);
        dialog.setContentView(layoutRes);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // For example, a 1080-pixel screen at density 3 gives 1080 − 30×3×2 = 900 pixels.
        // Math.round turns the float result into the int width.
        wlp.width = Math.round(context.getResources().getDisplayMetrics().widthPixels
                - 30 * context.getResources().getDisplayMetrics().density * 2);
        wlp.height = LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    /**
     * Same as initializeDialog but the window spans the full screen width.
     */
    private static Dialog initializeDialog2(Context context, int layoutRes,
                                            int style) {
        Dialog dialog = new Dialog(context, style);
        dialog.setContentView(layoutRes);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = LayoutParams.MATCH_PARENT;
        wlp.height = LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    /**
     * Wider inset variant with 50dp per side. For example, 1080 − 50×3×2 = 780 pixels at density
     * 3. It is used by the info and update-version dialogs.
     */
    private static Dialog initializeDialogVersion(Context context,
                                                  int layoutRes, int style) {
        Dialog dialog = new Dialog(context, style);
        dialog.setContentView(layoutRes);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = Math.round(context.getResources().getDisplayMetrics().widthPixels
                - 50 * context.getResources().getDisplayMetrics().density * 2);
        wlp.height = LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @SuppressWarnings("unused")
    private static Dialog initializeContentDialog(Context context, int layoutRes,
                                                  int style) {
        Dialog dialog = new Dialog(context, style);
        dialog.setContentView(layoutRes);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        float density = context.getResources().getDisplayMetrics().density;

        wlp.width = LayoutParams.WRAP_CONTENT;
        wlp.height = LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(wlp);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    /**
     * Full-width, wrap-height window used by initializeWordInputDialog.
     */
    private static Dialog initializeWordDialog(Context context, int layoutRes,
                                               int style) {
        Dialog dialog = new Dialog(context, style);
        dialog.setContentView(layoutRes);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = LayoutParams.MATCH_PARENT;
        wlp.height = LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    /**
     * Message dialog with a single confirm button; the message scrolls inside its TextView when it
     * is taller than the view.
     */
    private static Dialog initializeOneButtonDialog(Context context,
                                                    final DialogParams params) {
        final Dialog dialog = initializeDialog(context,
                R.layout.dialog_one_button_layout);
        TextView msg = (TextView) dialog.findViewById(R.id.dialog_content);
        // ScrollingMovementMethod lets a long message scroll within the TextView's bounds instead
        // of stretching the dialog.
        msg.setMovementMethod(ScrollingMovementMethod.getInstance());
        Button sureBtn = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        if (null != params) {
            msg.setText(params.messageText);
            params.dialog = dialog;
            // params.onKeyListener may be null, which leaves the dialog with no key listener of
            // its own; back-key cancelling still works.
            dialog.setOnKeyListener(params.onKeyListener);
            if (null != params.onDismissListener) {
                dialog.setOnDismissListener(params.onDismissListener);
            }
        }
        sureBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm closes the dialog first, then hands the button view to the caller's
                // listener.
                params.dismiss();
                if (null != params.clickListener) {
                    params.clickListener.onClick(v);
                }

            }
        });

        return dialog;
    }

    /**
     * 版本更新弹窗
     */
    private static Dialog initializeUpdateVersionDialog(Context context,
                                                        final DialogParams params) {
        final Dialog dialog = initializeDialogVersion(context,
                R.layout.dialog_update_version_layout);
        TextView msg = (TextView) dialog.findViewById(R.id.dialog_content);
        msg.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView sureBtn = (TextView) dialog.findViewById(R.id.dialog_sure_btn);
        TextView cancle = (TextView) dialog.findViewById(R.id.tv_cancel);
        if (null != params) {
            // The message scrolls, so long release notes fit within the window.
            msg.setText(params.messageText);
            params.dialog = dialog;
            dialog.setOnKeyListener(params.onKeyListener);
            if (null != params.onDismissListener) {
                dialog.setOnDismissListener(params.onDismissListener);
            }

            sureBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    params.dismiss();
                    if (null != params.clickListener) {
                        params.clickListener.onClick(v);
                    }

                }
            });
            // Cancel calls dialog.dismiss() directly; any onDismissListener from params still
            // fires because it is attached to the dialog.
            cancle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }


        return dialog;
    }

    /**
     * Same as the two-argument initializeOneButtonDialog, with cancelability controlled by b.
     */
    private static Dialog initializeOneButtonDialog(Context context, final DialogParams params, boolean b) {
        final Dialog dialog = initializeDialog(context,
                R.layout.dialog_one_button_layout);
        // This runs after initializeDialog enabled outside-touch cancel. Passing false therefore
        // blocks both the back key and outside touches, so only the confirm button closes the
        // dialog.
        dialog.setCancelable(b);
        TextView msg = (TextView) dialog.findViewById(R.id.dialog_content);
        msg.setMovementMethod(ScrollingMovementMethod.getInstance());
        Button sureBtn = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        if (null != params) {
            msg.setText(params.messageText);
            params.dialog = dialog;
            dialog.setOnKeyListener(params.onKeyListener);

            if (null != params.onDismissListener) {
                dialog.setOnDismissListener(params.onDismissListener);
            }
        }
        sureBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                params.dismiss();
                if (null != params.clickListener) {
                    params.clickListener.onClick(v);
                }

            }
        });

        return dialog;
    }

    /**
     * One-button dialog with an optional custom body and a close icon; a title or message that is
     * empty is hidden rather than shown blank.
     */
    private static Dialog initializeOneButtonCustomDialogA(Context context, int layoutRes,
                                                           final DialogParams params) {
        final Dialog dialog = initializeDialog(context,
                R.layout.dialog_one_button_layout_a);

        // -1 means no custom body. Otherwise the ViewStub is replaced by layoutRes, and that
        // layout's views can then be reached through dialog.findViewById.
        if (layoutRes != -1) {
            ViewStub stub = (ViewStub) dialog.findViewById(R.id.viewStub);
            stub.setLayoutResource(layoutRes);
            stub.inflate();
        }
        TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView msg = (TextView) dialog.findViewById(R.id.dialog_content);
        Button sureBtn = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        if (null != params) {
            // TextUtils.isEmpty treats null and "" alike, so either value hides the title row.
            if (TextUtils.isEmpty(params.title)) {
                title.setVisibility(View.GONE);
            } else {
                title.setText(params.title);
            }
            // A non-empty confirm text replaces the layout's default button label.
            if (!TextUtils.isEmpty(params.getConfirmText())) {
                sureBtn.setText(params.getConfirmText());
            }
            if (TextUtils.isEmpty(params.messageText)) {
                msg.setVisibility(View.GONE);
            } else {
                msg.setText(params.messageText);
            }
            params.dialog = dialog;
            dialog.setOnKeyListener(params.onKeyListener);
            if (null != params.onDismissListener) {
                dialog.setOnDismissListener(params.onDismissListener);
            }
            sureBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    params.dismiss();
                    if (null != params.clickListener) {
                        params.clickListener.onClick(v);
                    }

                }
            });
            // The close icon dismisses directly, without calling the click listener.
            iv_close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });
        }


        return dialog;
    }

    /**
     * Two-button dialog whose body is always replaced by layoutRes through the ViewStub, so
     * layoutRes must be a real layout id here; -1 is not accepted as it is in the one-button
     * variant.
     */
    private static Dialog initializeTwoButtonCustomDialog(Context context, int layoutRes,
                                                          final DialogParams params) {
        final Dialog dialog = initializeDialog(context,
                R.layout.dialog_two_button_layout);

        ViewStub stub = (ViewStub) dialog.findViewById(R.id.viewStub);
        stub.setLayoutResource(layoutRes);
        // A ViewStub can inflate only once, which is fine here because each call builds a new
        // dialog.
        stub.inflate();

        TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView msg = (TextView) dialog.findViewById(R.id.dialog_content);
        Button sureBtn = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        Button cancle = (Button) dialog.findViewById(R.id.dialog_cancel_btn);
        if (null != params) {
            if (TextUtils.isEmpty(params.title)) {
                title.setVisibility(View.GONE);
            } else {
                title.setText(params.title);
            }
            if (!TextUtils.isEmpty(params.getConfirmText())) {
                sureBtn.setText(params.getConfirmText());
            }
            msg.setText(params.messageText);
            params.dialog = dialog;
            dialog.setOnKeyListener(params.onKeyListener);
            if (null != params.onDismissListener) {
                dialog.setOnDismissListener(params.onDismissListener);
            }
            // Confirm dismisses and forwards; cancel below only dismisses.
            sureBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    params.dismiss();
                    if (null != params.clickListener) {
                        params.clickListener.onClick(v);
                    }

                }
            });
            cancle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }


        return dialog;
    }

    /**
     * Two-button message dialog on the layout3 variant, with optional custom confirm and cancel
     * labels.
     */
    private static Dialog initializeTwoButtonDialog3(Context context, final DialogParams params) {
        final Dialog dialog = initializeDialog(context,
                R.layout.dialog_two_button_layout3);
        TextView title = (TextView) dialog.findViewById(R.id
                .dialog_title);
        TextView msg = (TextView) dialog.findViewById(R.id
                .dialog_content);
        TextView sureBtn = (Button) dialog.findViewById(R.id
                .dialog_sure_btn);
        TextView cancle = (Button) dialog.findViewById(R.id
                .dialog_cancel_btn);
        if (null != params) {
            if (TextUtils.isEmpty(params.title)) {
                title.setVisibility(View.GONE);
            } else {
                title.setText(params.title);
            }
            // Button labels change only when the custom text is non-empty; otherwise the layout
            // defaults stay.
            if (!TextUtils.isEmpty(params.getConfirmText())) {
                sureBtn.setText(params.getConfirmText());
            }
            if (!TextUtils.isEmpty(params.getCancelText())) {
                cancle.setText(params.getCancelText());
            }
            msg.setText(params.messageText);
            params.dialog = dialog;
            dialog.setOnKeyListener(params.onKeyListener);

            if (null != params.onDismissListener) {
                dialog.setOnDismissListener(params.onDismissListener);
            }
            // Confirm forwards the click after dismissing; cancel below closes without a callback.
            sureBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    params.dismiss();
                    if (null != params.clickListener) {
                        params.clickListener.onClick(v);
                    }
                }
            });
            cancle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }


        return dialog;
    }

    /**
     * Same behaviour as initializeTwoButtonDialog, on the standard two-button layout.
     */
    private static Dialog initializeTwoButtonDialog2(Context context,
                                                     final DialogParams params) {
        final Dialog dialog = initializeDialog(context,
                R.layout.dialog_two_button_layout);
        TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView msg = (TextView) dialog.findViewById(R.id.dialog_content);
        TextView sureBtn = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        TextView cancle = (Button) dialog.findViewById(R.id.dialog_cancel_btn);
        if (null != params) {
            if (TextUtils.isEmpty(params.title)) {
                title.setVisibility(View.GONE);
            } else {
                title.setText(params.title);
            }
            if (!TextUtils.isEmpty(params.getConfirmText())) {
                sureBtn.setText(params.getConfirmText());
            }
            if (!TextUtils.isEmpty(params.getCancelText())) {
                cancle.setText(params.getCancelText());
            }
            msg.setText(params.messageText);
            params.dialog = dialog;
            dialog.setOnKeyListener(params.onKeyListener);

            if (null != params.onDismissListener) {
                dialog.setOnDismissListener(params.onDismissListener);
            }
            sureBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    params.dismiss();
                    if (null != params.clickListener) {
                        params.clickListener.onClick(v);
                    }

                }
            });
            cancle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }


        return dialog;
    }

    /**
     * 提交成功 dialog
     */
    private static Dialog initializeSuccessDialog(Context context, final DialogParams params) {
        final Dialog dialog = initializeDialog(context,
                R.layout.dialog_success_layout);
        TextView title = (TextView) dialog.findViewById(R.id.tv_content);
        TextView sureBtn = (Button) dialog.findViewById(R.id.btn_submit);
        if (null != params) {

            if (!TextUtils.isEmpty(params.getConfirmText())) {
                sureBtn.setText(params.getConfirmText());
            }

            // The message text goes into tv_content, which is not the dialog_content id that
            // DialogParams.getContent() reads.
            title.setText(params.messageText);

            params.dialog = dialog;
            dialog.setOnKeyListener(params.onKeyListener);

            if (null != params.onDismissListener) {
                dialog.setOnDismissListener(params.onDismissListener);
            }
            // Submit dismisses first, then forwards the click.
            sureBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    params.dismiss();
                    if (null != params.clickListener) {
                        params.clickListener.onClick(v);
                    }

                }
            });

        }


        return dialog;
    }

    /**
     * Bottom-anchored, full-width list dialog. It shows params' entities in a RecyclerView and has
     * a submit button.
     */
    private static Dialog initializeListDialog(Context context, final DialogParams params) {
        final Dialog dialog = initializeDialog(context,
                R.layout.dialog_list_layout);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv);
        TextView sureBtn = (Button) dialog.findViewById(R.id.btn_submit);
        if (null != params) {

            if (!TextUtils.isEmpty(params.getConfirmText())) {
                sureBtn.setText(params.getConfirmText());
            }

            // Overrides the inset width from initializeDialog: the window is moved to the bottom
            // and stretched to full width.
            WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();

            wlp.gravity = Gravity.BOTTOM;   //此处可以设置dialog显示的位置
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;    //高度

            dialog.getWindow().setAttributes(wlp);

            // A fresh dialog normally arrives with no adapter, so the else branch sets up a
            // vertical LinearLayoutManager and a DialogListAdapter over params.getEntities(). Item
            // taps go to params' OnItemClickListener.
            if (null != recyclerView.getAdapter()) {
                recyclerView.getAdapter().notifyDataSetChanged();
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                DialogListAdapter testAdapter = new DialogListAdapter(params.getEntities());
                recyclerView.setAdapter(testAdapter);
                testAdapter.setOnItemClickListener(params.getOnItemClickListener());
            }
            params.dialog = dialog;
            dialog.setOnKeyListener(params.onKeyListener);

            if (null != params.onDismissListener) {
                dialog.setOnDismissListener(params.onDismissListener);
            }
            // Submit closes the dialog, then forwards the click, so the caller reads any selection
            // it recorded through the item listener.
            sureBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    params.dismiss();
                    if (null != params.clickListener) {
                        params.clickListener.onClick(v);
                    }

                }
            });

        }


        return dialog;
    }

    /**
     * Standard confirm-and-cancel message dialog, used by showTwoButtonDialog and
     * showCreateContractDialog.
     */
    private static Dialog initializeTwoButtonDialog(Context context, final DialogParams params) {
        final Dialog dialog = initializeDialog(context,
                R.layout.dialog_two_button_layout);
        TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView msg = (TextView) dialog.findViewById(R.id.dialog_content);
        Button sureBtn = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        Button cancle = (Button) dialog.findViewById(R.id.dialog_cancel_btn);
        if (null != params) {
            if (TextUtils.isEmpty(params.title)) {
                title.setVisibility(View.GONE);
            } else {
                title.setText(params.title);
            }
            if (!TextUtils.isEmpty(params.getConfirmText())) {
                sureBtn.setText(params.getConfirmText());
            }

            // A custom cancel label is applied only when non-empty.
            if (!TextUtils.isEmpty(params.getCancelText())) {
                cancle.setText(params.getCancelText());
            }

            msg.setText(params.messageText);
            params.dialog = dialog;
            dialog.setOnKeyListener(params.onKeyListener);

            if (null != params.onDismissListener) {
                dialog.setOnDismissListener(params.onDismissListener);
            }
            // Confirm dismisses and forwards the button view; cancel closes without calling the
            // listener, though the dismiss listener still fires.
            sureBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    params.dismiss();
                    if (null != params.clickListener) {
                        params.clickListener.onClick(v);
                    }

                }
            });
            cancle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }


        return dialog;
    }

    /**
     * Buttonless message window that wraps its content; it closes only by outside touch, the back
     * key or params.dismiss().
     */
    private static Dialog showContentDialog(Context context,
                                            final DialogParams params) {
        final Dialog dialog = initializeContentDialog(context,
                R.layout.dialog_show_content_layout, R.style.normal_dialog);
        TextView msg = (TextView) dialog.findViewById(R.id.dialog_content);

        if (null != params) {
            msg.setText(params.messageText);
            params.dialog = dialog;
            dialog.setOnKeyListener(params.onKeyListener);
            if (null != params.onDismissListener) {
                dialog.setOnDismissListener(params.onDismissListener);
            }
        }

        return dialog;
    }

    /**
     * 设置 三个按钮的dialog
     */
    private static Dialog initializethreeButtonDialog(Context context,
                                                      final DialogParams params) {

        final Dialog dialog = initializeDialog(context,
                R.layout.dialog_three_button_layout);
        Button btn1 = (Button) dialog.findViewById(R.id.dialog_btn1);
        Button btn2 = (Button) dialog.findViewById(R.id.dialog_btn2);
        Button btn3 = (Button) dialog.findViewById(R.id.dialog_btn3);

        if (params != null) {
            // These direct assignments are replaced by the wrapper l set below, so in the end
            // every button goes through l.
            btn1.setOnClickListener(params.clickListener);
            btn2.setOnClickListener(params.clickListener);
            btn3.setOnClickListener(params.clickListener);

            params.dialog = dialog;
            dialog.setOnKeyListener(params.onKeyListener);

            if (params.onDismissListener != null) {
                dialog.setOnDismissListener(params.onDismissListener);
            }
        }

        // Each button closes the dialog first, then passes the clicked view to
        // params.clickListener.
        View.OnClickListener l = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                params.dismiss();
                if (params.clickListener != null) {
                    params.clickListener.onClick(v);
                }
            }
        };
        btn1.setOnClickListener(l);
        btn2.setOnClickListener(l);
        btn3.setOnClickListener(l);

        return dialog;

    }

    /**
     * Two-field username and password dialog. Input is limited to 24 and 32 characters by
     * InputlenthLimit, which shows a toast and reverts any edit that goes over the limit.
     */
    private static Dialog initializeAuthDialog(Context context,
                                               final DialogParams params) {
        final Dialog dialog = initializeDialog(context,
                R.layout.authority_dialog_layout2);
        // Linked immediately so the sure and cancel handlers can close this dialog through params.
        params.dialog = dialog;
        final EditText input_username = (EditText) dialog
                .findViewById(R.id.input_username);
        final EditText input_password = (EditText) dialog
                .findViewById(R.id.input_password);
        input_username.addTextChangedListener(new InputlenthLimit(context,
                input_username, 24));
        input_password.addTextChangedListener(new InputlenthLimit(context,
                input_password, 32));

        // An empty title hides the row; otherwise it shows params.title.
        TextView title = (TextView) dialog.findViewById(R.id.title_string);
        title.setText(params.title);
        if (TextUtils.isEmpty(params.title)) {
            title.setVisibility(View.GONE);
        }
        Button sure_btn = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        Button cancel_btn = (Button) dialog.findViewById(R.id.dialog_cancel_btn);
        sure_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = input_username.getText().toString();
                String userpsd = input_password.getText().toString();
                // Both values are stored on the clicked button before validation, so the listener
                // reads them with v.getTag(R.id.tag_username) and v.getTag(R.id.tag_password).
                v.setTag(R.id.tag_username, username);
                v.setTag(R.id.tag_password, userpsd);
                // If either field is empty, a toast is shown and the dialog stays open with no
                // callback.
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(userpsd)) {
                    ToastUtils.showMessage(R.string.no_username_or_password);
                    return;
                }
                // The listener runs before the dialog closes, the reverse of most other dialogs
                // here.
                if (null != params.clickListener) {
                    params.clickListener.onClick(v);
                }
                params.dismiss();
            }
        });
        cancel_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                params.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Share confirmation showing a title and summary. cancelable decides whether the back key and
     * outside touches can close it.
     */
    private static Dialog initializeShareDialog(Context context, String title, String url,
                                                String summary, boolean cancelable, final View.OnClickListener onSure) {

        final Dialog dialog = initializeDialog(context, R.layout.dialog_share_layout);
        dialog.setCancelable(cancelable);
        TextView title_string = (TextView) dialog.findViewById(R.id.title_string);
        title_string.setText(title);
        //TODO 加载url资源
        ImageView iv_logo = (ImageView) dialog.findViewById(R.id.iv_logo);

        // Builds a FileParam from url with file type 1.
        FileParam param = new FileParam();
        param.setFileId(url);
        param.setFileType(1);



        TextView share_summary = (TextView) dialog.findViewById(R.id.share_summary);
        share_summary.setText(summary);
        Button sure_btn = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        Button rejectBtn = (Button) dialog.findViewById(R.id.dialog_cancel_btn);
        // Sure runs onSure (if any) before closing; reject only closes.
        sure_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (null != onSure) {
                    onSure.onClick(v);
                }
                dialog.dismiss();
            }
        });

        rejectBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Share confirmation with a thumbnail: the image at url is loaded into iv_logo by
     * YImageLoader.
     */
    private static Dialog initializeShareDialog2(Context context, String title, String url, boolean cancelable, final View.OnClickListener onSure) {

        final Dialog dialog = initializeDialog(context, R.layout.dialog_share_layout2);
        dialog.setCancelable(cancelable);
        TextView title_string = (TextView) dialog.findViewById(R.id.title_string);
        title_string.setText(title);
        ImageView iv_logo = (ImageView) dialog.findViewById(R.id.iv_logo);

        YImageLoader.getInstance().displayThumbImage(url, iv_logo);

        Button sure_btn = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        Button rejectBtn = (Button) dialog.findViewById(R.id.dialog_cancel_btn);
        // onSure runs before the dialog is dismissed.
        sure_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (null != onSure) {
                    onSure.onClick(v);
                }
                dialog.dismiss();
            }
        });

        rejectBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    // 普通的输入对话框
    private static Dialog initializeInputDialog(Context context,
                                                final DialogParams params, boolean singleLine, int maxlen) {
        final Dialog dialog = initializeDialog(context,
                R.layout.dialog_input_layout);
        // Outside touches are turned off so a stray tap does not throw away typed text; the back
        // key can still close it.
        dialog.setCanceledOnTouchOutside(false);
        TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
        final EditText msg = (EditText) dialog.findViewById(R.id.dialog_content);
        msg.setSingleLine(singleLine);
        // Over-long input is reverted with a toast; maxlen is a character count.
        msg.addTextChangedListener(new InputlenthLimit(context, msg, maxlen));

        Button sureBtn = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        Button cancel = (Button) dialog.findViewById(R.id.dialog_cancel_btn);
        if (null != params) {
            title.setText(params.title);
            if (TextUtils.isEmpty(params.title)) {
                title.setVisibility(View.GONE);
            }
            msg.setText(params.messageText);
            msg.setBackgroundColor(Color.TRANSPARENT);
            // These direct assignments are replaced by l below.
            sureBtn.setOnClickListener(params.clickListener);
            cancel.setOnClickListener(params.clickListener);

            params.dialog = dialog;
            dialog.setOnKeyListener(params.onKeyListener);

            if (null != params.onDismissListener) {
                dialog.setOnDismissListener(params.onDismissListener);
            }
        }
        // Dismisses first, then sets the typed text as the view's plain tag. The listener reads
        // v.getTag() for the text and v.getId() to tell sure from cancel.
        OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                params.dismiss();
                v.setTag(msg.getText().toString());
                if (null != params.clickListener) {
                    params.clickListener.onClick(v);
                }
            }
        };
        sureBtn.setOnClickListener(l);
        cancel.setOnClickListener(l);
        return dialog;
    }

    // 可选密码输入的编辑对话框
    private static Dialog initializeEditDialog(Context context,
                                               final DialogParams params, int maxlen, boolean isPassword) {
        final Dialog dialog = initializeDialog(context,
                R.layout.dialog_edit_layout);
        dialog.setCanceledOnTouchOutside(false);

        TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
        title.setVisibility(View.GONE);

        final EditText msg = (EditText) dialog.findViewById(R.id.dialog_content);
        msg.setText(params.title);
        if (isPassword) {
            // TYPE_TEXT_VARIATION_PASSWORD masks the characters as they are typed.
            msg.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        msg.addTextChangedListener(new InputlenthLimit(context, msg, maxlen));

        params.dialog = dialog;

        Button sureBtn = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        Button cancel = (Button) dialog.findViewById(R.id.dialog_cancel_btn);

        // Sure closes the dialog, tags the button with the field text and forwards it; cancel
        // closes without a callback.
        sureBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                params.dismiss();
                v.setTag(msg.getText().toString());
                if (null != params.clickListener) {
                    params.clickListener.onClick(v);
                }
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }


    // 普通的输入对话框
    private static Dialog initializeInputDialog(Context context,
                                                final DialogParams params, int maxlen, boolean isPassword) {
        final Dialog dialog = initializeDialog(context,
                R.layout.dialog_input_layout);
        dialog.setCanceledOnTouchOutside(false);
        TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
        // The title is read without a null check on params, so this builder expects a non-null
        // DialogParams, as its show methods supply.
        title.setText(params.title);
        if (TextUtils.isEmpty(params.title)) {
            title.setVisibility(View.GONE);
        }
        final EditText msg = (EditText) dialog.findViewById(R.id.dialog_content);
        if (isPassword) {
            msg.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        msg.addTextChangedListener(new InputlenthLimit(context, msg, maxlen));

        params.dialog = dialog;

        Button sureBtn = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        Button cancel = (Button) dialog.findViewById(R.id.dialog_cancel_btn);

        // Sure tags the button with the typed text and forwards it after dismissing; cancel only
        // dismisses.
        sureBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                params.dismiss();
                v.setTag(msg.getText().toString());
                if (null != params.clickListener) {
                    params.clickListener.onClick(v);
                }
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    // 对输入字数进行限制的输入对话框
    private static Dialog initializeWordInputDialog(Context context,
                                                    final DialogParams params, int maxlen) {
        final Dialog dialog = initializeWordDialog(context,
                R.layout.dialog_input_layout);
        dialog.setCanceledOnTouchOutside(false);
        TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
        final EditText msg = (EditText) dialog.findViewById(R.id.dialog_content);
        // LengthFilter keeps as much as fits. For example, with maxlen 10 and a 15-character paste
        // into an empty field, only the first 10 characters are kept.
        msg.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxlen)});

        Button sureBtn = (Button) dialog.findViewById(R.id.dialog_sure_btn);
        Button cancel = (Button) dialog.findViewById(R.id.dialog_cancel_btn);
        if (null != params) {
            title.setText(params.title);
            if (TextUtils.isEmpty(params.title)) {
                title.setVisibility(View.GONE);
            }
            msg.setText(params.messageText);
            msg.setBackgroundColor(Color.TRANSPARENT);
            sureBtn.setOnClickListener(params.clickListener);
            cancel.setOnClickListener(params.clickListener);

            params.dialog = dialog;
            dialog.setOnKeyListener(params.onKeyListener);

            if (null != params.onDismissListener) {
                dialog.setOnDismissListener(params.onDismissListener);
            }
        }
        // Both buttons share this wrapper: it dismisses, tags the view with the text, then
        // forwards the click.
        OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                params.dismiss();
                v.setTag(msg.getText().toString());
                if (null != params.clickListener) {
                    params.clickListener.onClick(v);
                }
            }
        };
        sureBtn.setOnClickListener(l);
        cancel.setOnClickListener(l);
        return dialog;
    }

    /**
     * Returns null for a null context, so callers must handle a null result. params may be null
     * here: the message and listeners are then left unset.
     */
    public static Dialog showOneButtonDialog(Context context,
                                             final DialogParams params) {
        if (null == context) {
            return null;
        }

        return show(initializeOneButtonDialog(context, params));
    }

    public static Dialog showUpdateVersionDialog(Context context,
                                                 final DialogParams params) {
        if (null == context) {
            return null;
        }

        // Null context gives null; otherwise the update dialog is built and shown.
        return show(initializeUpdateVersionDialog(context, params));
    }

    public static Dialog showInfoDialog(Context context,
                                        final DialogParams params) {
        if (null == context) {
            return null;
        }

        return show(initializeInfoDialog(context, params));
    }
    public static Dialog showOneButtonDialog(Context context,
                                             final DialogParams params, boolean b) {
        if (null == context) {
            return null;
        }

        // b decides whether the back key and outside touches can close the dialog.
        return show(initializeOneButtonDialog(context, params, b));
    }

    public static Dialog showOneButtonDialogA(Context context,
                                              final DialogParams params) {
        // -1 tells the builder to leave the ViewStub uninflated, giving the plain one-button
        // layout.
        return showOneButtonCustomDialogA(context, -1, params);
    }

    public static Dialog showOneButtonCustomDialogA(Context context, int layoutRes,
                                                    final DialogParams params) {
        if (null == context) {
            return null;
        }
        return show(initializeOneButtonCustomDialogA(context, layoutRes, params));
    }

    public static Dialog showTwoButtonDialog(Context context,
                                             final DialogParams params) {
        // The two-button and later entry points also return null when params is null, because
        // their builders read params directly.
        if (null == context || null == params) {
            return null;
        }

        return show(initializeTwoButtonDialog(context, params));
    }

    public static Dialog showTwoButtonDialog2(Context context,
                                              final DialogParams params) {
        if (null == context || null == params) {
            return null;
        }

        return show(initializeTwoButtonDialog2(context, params));
    }

    public static Dialog showTwoButtonDialog3(Context context,
                                              final DialogParams params) {
        if (null == context || null == params) {
            return null;
        }

        return show(initializeTwoButtonDialog3(context, params));
    }

    public static Dialog showSuccessDialog(Context context,
                                           final DialogParams params) {
        if (null == context || null == params) {
            return null;
        }

        return show(initializeSuccessDialog(context, params));
    }

    public static Dialog showListDialog(Context context,
                                        final DialogParams params) {
        if (null == context || null == params) {
            return null;
        }

        return show(initializeListDialog(context, params));
    }

    /**
     * Same dialog as showTwoButtonDialog, under a different entry point.
     */
    public static Dialog showCreateContractDialog(Context context,
                                                  final DialogParams params) {
        if (null == context || null == params) {
            return null;
        }

        return show(initializeTwoButtonDialog(context, params));
    }

    public static Dialog showTwoButtonCustomDialog(Context context, int layoutRes,
                                                   final DialogParams params) {
        if (null == context || null == params) {
            return null;
        }

        return show(initializeTwoButtonCustomDialog(context, layoutRes, params));
    }

    public static Dialog showContentOnDialog(Context context,
                                             final DialogParams params) {
        if (null == context || null == params) {
            return null;
        }

        return show(showContentDialog(context, params));
    }

    public static Dialog showthreeButtonDialog(Context context,
                                               final DialogParams params) {
        if (null == context || null == params) {
            return null;
        }

        return show(initializethreeButtonDialog(context, params));
    }

    public static Dialog showAuthDialog(Context context,
                                        final DialogParams params) {
        if (null == context || null == params) {
            return null;
        }

        return show(initializeAuthDialog(context, params));
    }

    /**
     * Only the context is checked; a null listener just means sure closes the dialog.
     */
    public static Dialog showShareDialog(Context context, final String title,
                                         final String url,
                                         String summary, boolean cancelable,
                                         final View.OnClickListener l) {
        if (null == context) {
            return null;
        }

        return show(initializeShareDialog(context, title, url, summary, cancelable, l));
    }

    public static Dialog showShareDialog2(Context context, final String title,
                                          final String url, boolean cancelable,
                                          final View.OnClickListener l) {
        if (null == context) {
            return null;
        }

        return show(initializeShareDialog2(context, title, url, cancelable, l));
    }

    public static Dialog showInputDialog(Context context, final DialogParams params,
                                         boolean singleLine, int maxlen) {
        if (null == context || null == params) {
            return null;
        }

        return show(initializeInputDialog(context, params, singleLine, maxlen));
    }

    /**
     * Convenience input dialog: onSure gets the button view whose tag holds the typed text. The
     * field starts empty and is not masked.
     */
    public static Dialog showInputDialog(Context context, String title,
                                         final View.OnClickListener onSure, int maxlen) {
        if (null == context || null == onSure) {
            return null;
        }

        // The anonymous wrapper forwards every click to onSure, and the message text is the empty
        // string.
        return show(initializeInputDialog(context, new DialogParams(title, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSure.onClick(v);
            }
        }), maxlen, false));
    }

    /**
     * The title string becomes the editable field's initial text, not a heading.
     */
    public static Dialog showEditDialog(Context context, String title,
                                        final View.OnClickListener onSure, int maxlen) {
        if (null == context || null == onSure) {
            return null;
        }

        return show(initializeEditDialog(context, new DialogParams(title, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSure.onClick(v);
            }
        }), maxlen, false));
    }

    /**
     * Same as showInputDialog but the field masks its input as a password.
     */
    public static Dialog showInputPwdDialog(Context context, String title,
                                            final View.OnClickListener onSure, int maxlen) {
        if (null == context || null == onSure) {
            return null;
        }

        return show(initializeInputDialog(context, new DialogParams(title, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSure.onClick(v);
            }
        }), maxlen, true));
    }

    /**
     * Word-limited input: characters beyond maxlen are dropped by the filter.
     */
    public static Dialog showWordInputDialog(Context context, final DialogParams params, int maxlen) {
        if (null == context || null == params) {
            return null;
        }

        return show(initializeWordInputDialog(context, params, maxlen));
    }

    /**
     * TextWatcher that enforces a character limit by rolling back any edit that leaves the text
     * longer than limitLen, showing a toast each time.
     */
    private static class InputlenthLimit implements TextWatcher {

        private String oldString = new String();
        private CharSequence charSequence;
        private Context context;
        private EditText editText;
        private int editStart, editEnd;
        private int limitLen;

        public InputlenthLimit(Context context, EditText _editText, int len) {

            this.context = context;
            this.editText = _editText;
            this.limitLen = len;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // Snapshot of the text before each edit, used as the value to restore if the edit
            // overflows.
            charSequence = s;
            oldString = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = editText.getSelectionStart();
            editEnd = editText.getSelectionEnd();
            // Positive means too long. For example, with limitLen 24, typing a 25th character
            // gives 25 − 24 = 1, which triggers the rollback.
            int len = s.toString().length() - limitLen;
            if (len > 0) {
                ToastUtils.showMessage(context.getString(R.string.max_length_limit));
                // The replace re-enters this watcher, but the restored text is within the limit,
                // so the nested afterTextChanged does nothing further.
                s.replace(0, s.length(), oldString);
            }
        }

    }

    /**
     * One-item menu labelled with the copy string. A tap on item1 copies content to the clipboard
     * and, if requested, shows a confirmation toast. needDismiss is true, so the menu closes
     * first.
     */
    public static void showCopyDialog(final Context context, final String content, final boolean isShowCopyTip) {
        DialogUtil.showMenuDialog(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.item1) {
                    StringCommonUtil.copyToClipboard(context, content);
                    if (isShowCopyTip) {
                        showTip(context, R.string.str_copy_ok);
                    }
                }
            }
        }, true, ResourceUtil.getString(R.string.str_copy));
    }

    //成功提示弹窗
    public static void showSuccessDialog(final Activity activity, String msg, boolean cancelable) {
        // Confirm finishes the activity. The title is null, which the one-button dialog does not
        // display anyway.
        DialogUtil.showOneButtonDialog(activity, new DialogParams(null, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        }), cancelable);
    }

    // Toast提示
    public static void showTip(Context context, int message) {
        // Resolves the string resource through ResourceUtil, then shows it as a toast.
        ToastUtils.showMessage(ResourceUtil.getString(message));
    }

    // Toast提示
    public static void showTip(Context context, String message) {
        ToastUtils.showMessage(message);
    }

    /**
     * Carries texts, menu labels, list entities and listeners into a dialog builder. Builders
     * write the created Dialog back into the dialog field so that dismiss() and getContent() can
     * reach it later.
     */
    public static class DialogParams {
        private OnDismissListener onDismissListener;
        private OnClickListener clickListener;
        private OnKeyListener onKeyListener;
        /**
         * Set by builders, not by callers; it stays null until a builder links a dialog.
         */
        private Dialog dialog;
        private String title;
        private String messageText;
        private String[] menus;
        private String confirmText;
        private String cancelText;
        private List<IBizinMeetEntity> entities;
        private OnItemClickListener onItemClickListener;

        public void setConfirmText(String confirmText) {
            this.confirmText = confirmText;
        }

        public void setCancelText(String cancelText) {
            this.cancelText = cancelText;
        }

        public String getConfirmText() {
            return confirmText;
        }

        public String getCancelText() {
            return cancelText;
        }

        public List<IBizinMeetEntity> getEntities() {
            return entities;
        }

        public void setEntities(List<IBizinMeetEntity> entities) {
            this.entities = entities;
        }

        public OnItemClickListener getOnItemClickListener() {
            return onItemClickListener;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public DialogParams() {

        }

        /**
         * For message dialogs: title, body text and the click listener that gets the button view.
         */
        public DialogParams(String title, String messageText,
                            OnClickListener clickListener) {
            this.title = title;
            this.messageText = messageText;
            this.clickListener = clickListener;
        }

        /**
         * For the list dialog: the entities fill the RecyclerView and onItemClickListener gets
         * item taps.
         */
        public DialogParams(String title, String messageText,
                            List<IBizinMeetEntity> entities,
                            OnClickListener clickListener, OnItemClickListener onItemClickListener) {
            this.title = title;
            this.entities = entities;
            this.messageText = messageText;
            this.clickListener = clickListener;
            this.onItemClickListener = onItemClickListener;
        }

        public DialogParams(String title, String messageText,
                            OnClickListener clickListener,
                            OnDismissListener onDismissListener) {
            this.title = title;
            this.messageText = messageText;
            this.clickListener = clickListener;
            this.onDismissListener = onDismissListener;
        }

        /**
         * For the menu dialogs; the labels fill item slots in order.
         */
        public DialogParams(OnClickListener clickListener, String... menus) {
            this.menus = menus;
            this.clickListener = clickListener;
        }

        public DialogParams(OnClickListener clickListener,
                            OnDismissListener onDismissListener, String... menus) {
            this.menus = menus;
            this.clickListener = clickListener;
            this.onDismissListener = onDismissListener;
        }

        /**
         * Fluent setters return this so calls can be chained.
         */
        public DialogParams setMsg(String msg) {
            this.messageText = msg;

            return this;
        }

        public DialogParams setTitle(String title) {
            this.title = title;

            return this;
        }

        /**
         * Reads the current dialog_content text from the linked dialog. It returns "" when no
         * dialog is linked or the layout has no dialog_content view, as in the success dialog.
         */
        public String getContent() {
            String msg = "";

            if (null != dialog) {
                TextView tv = (TextView) dialog
                        .findViewById(R.id.dialog_content);

                if (null != tv) {
                    msg = tv.getText().toString();
                }
            }

            return msg;
        }

        public void setConfirmListener(OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public void setKeyListener(OnKeyListener onKeyListener) {
            this.onKeyListener = onKeyListener;
        }

        /**
         * Delegates to DialogUtil.dismiss, which ignores a null dialog and swallows exceptions, so
         * calling it before a dialog is linked does nothing.
         */
        public void dismiss() {
            DialogUtil.dismiss(dialog);
        }
    }

    /**
     * 支付确认弹窗
     */
    public static Dialog showPriceDialog(final Context context, String title,
                                         int summary, boolean cancelable, final View.OnClickListener l) {
        if (null == context) {
            return null;
        }

        final Dialog dialog = initializeDialog(context, R.layout.pay_confim_dialog_layout);
        dialog.setCancelable(cancelable);
        TextView title_string = (TextView) dialog.findViewById(R.id.dailog_content_name);
        final TextView dialog_hint_pay_type_change = (TextView) dialog.findViewById(R.id.dailog_hit_pay_type_change);
        final TextView dialog_hint_pay_type = (TextView) dialog.findViewById(R.id.dailog_hit_pay_type);
        title_string.setText(title);
        TextView share_summary = (TextView) dialog.findViewById(R.id.share_summary);
        // The int amount is formatted by ResourceUtil.getPriceView with the yuan unit string.
        share_summary.setText(ResourceUtil.getPriceView(context, summary, R.string.yuan));
        final Button confim_btn = (Button) dialog.findViewById(R.id.dialog_confim_btn);
        // The caller's listener gets the confirm button and can read v.getTag(), 0 or 1, for the
        // chosen mode; the dialog closes afterwards.
        confim_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (null != l) {
                    l.onClick(v);
                }
                dialog.dismiss();
            }
        });
        // Starts at mode 0; the hint text shown at first comes from the layout.
        confim_btn.setTag(0);
        dialog_hint_pay_type_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the mode. The first tap sets tag 1 with recharge_hint, the next sets 0
                // with recharge_hint_purse, and so on alternately.
                if (confim_btn.getTag() != null && (int) confim_btn.getTag() == 0) {
                    confim_btn.setTag(1);
                    dialog_hint_pay_type.setText(R.string.recharge_hint);
                } else {
                    confim_btn.setTag(0);
                    dialog_hint_pay_type.setText(R.string.recharge_hint_purse);
                }
            }
        });
        // show() swallows failures, so the dialog is returned even if it could not be displayed.
        show(dialog);
        return dialog;
    }


    /**
     * Callback run once the progress dialog has been dismissed by progressComplete.
     */
    public interface OnProgressDismissListener {
        void onProgressDismiss();
    }

    /**
     * Shows the dialog and returns it. Any exception from show(), for example when the host
     * activity's window is no longer valid, is printed rather than thrown, so the returned dialog
     * may not be on screen.
     */
    private static Dialog show(Dialog dialog) {
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dialog;
    }

    /**
     * Same try/catch around dialog.show() as show(Dialog); returns the dialog.
     */
    private static Dialog show(Dialog dialog,boolean b) {
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dialog;
    }

    /**
     * Null-tolerant dismiss that ignores any exception, so it can be called from listeners and
     * params without guarding.
     */
    public static void dismiss(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * Shows a local image file full size in a normal_dialog that closes on outside touch.
     */
    public static void showImageDialog(Context shareImage, String imagePath) {
        final Dialog dialog = new Dialog(shareImage, R.style.normal_dialog);
        dialog.setContentView(R.layout.dialog_img_layout);
        ImageView iv = (ImageView) dialog.findViewById(R.id.img_dialog_view);
        File file = new File(imagePath);
        Uri uri = Uri.fromFile(file);
        iv.setImageURI(uri);

        dialog.setCanceledOnTouchOutside(true);
        show(dialog);
    }

    public void showProgressDialog(Context context) {
        showProgressDialog(context, null);
    }

    /**
     * Creates a new top-anchored, content-sized progress dialog and stores it and its views in
     * fields for progressComplete. Null or empty text keeps the layout's default label.
     */
    public void showProgressDialog(Context context, String show_text) {
        View view = View.inflate(context, R.layout.progress_dialog_layout, null);

        progressbar = view.findViewById(R.id.progressbar);
        iv_complete = view.findViewById(R.id.iv_complete);
        // The parameter show_text hides the field of the same name, so this.show_text is needed to
        // store the view.
        this.show_text = (TextView) view.findViewById(R.id.show_text);
        if (!TextUtils.isEmpty(show_text)) {
            this.show_text.setText(show_text);
        }

        progressDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        progressDialog.setContentView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        Window dialogWindow = progressDialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = LayoutParams.WRAP_CONTENT;
        p.height = LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setAttributes(p);
        // lp is the window's own attribute object, and setAttributes has already applied it; this
        // call passes the same values to the dialog.
        progressDialog.onWindowAttributesChanged(p);
        progressDialog.setCanceledOnTouchOutside(true);

        progressDialog.show();
    }

    /**
     * Switches the spinner to a completion icon with completeText, then dismisses 800 ms later. It
     * needs an earlier showProgressDialog call on this instance.
     */
    public void progressComplete(final String completeText) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the main thread.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                progressbar.setVisibility(View.GONE);
                iv_complete.setVisibility(View.VISIBLE);
                show_text.setText(completeText);

                // 800 ms delay so the completion state stays visible before the dialog closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                }, 800);
            }
        });
    }

    /**
     * With empty text and an existing dialog, it closes at once and calls the listener. Otherwise
     * it shows completeText with the completion icon and closes 800 ms later, then calls the
     * listener.
     */
    public void progressComplete(final String completeText, final OnProgressDismissListener listener) {
        if (TextUtils.isEmpty(completeText) && progressDialog != null) {
            progressDialog.dismiss();
            if (listener != null) {
                listener.onProgressDismiss();
            }
        } else {
            new Handler().post(new Runnable() {

                @Override
                public void run() {
                    // Runs on the Handler's thread, replacing the progress bar with the completion
                    // icon before the delayed dismiss.
                    progressbar.setVisibility(View.GONE);
                    iv_complete.setVisibility(View.VISIBLE);
                    show_text.setText(completeText);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The listener is called only after the dialog has been dismissed, so
                            // it sees the progress UI gone.
                            progressDialog.dismiss();
                            if (listener != null) {
                                listener.onProgressDismiss();
                            }
                        }
                    }, 800);
                }
            });
        }
    }

}
