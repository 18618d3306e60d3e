/*
 * Each show method wraps its DialogListener callbacks into click listeners and passes them, with
 * the text, to DialogUtil, which builds the dialog. The helper keeps state only for progress.
 * mProgressUtil holds the DialogUtil of the progress dialog now shown; each showProgress dismisses
 * the previous one first, and dismissProgress drops it. The other dialogs are returned or shown
 * but not tracked here.
 */
package com.elnovio.baselib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnovio.baselib.R;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;

import java.util.List;

/**
 * Per-screen dialog helper over DialogUtil: alert, confirm, success and list dialogs, a menu
 * sheet, and one progress dialog at a time.
 */
public class DialogHelper {

    /**
     * Non-null only between showProgress and dismissProgress; it is the single progress dialog
     * this helper owns.
     */
    private DialogUtil mProgressUtil;

    private static View.OnClickListener toClickListener(final DialogListener listener) {
        // A null listener gives a null click listener, so no wrapper ever calls a missing
        // listener.
        if (listener == null) {
            return null;
        }
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDialogClick(v);
            }
        };
    }

    /**
     * Two-button dialog: confirm closes it and calls confirm, cancel closes it and calls cancel.
     */
    public Dialog showAlertTip(Context context, String message, DialogListener confirm,
                               final DialogListener cancel, boolean cancelable) {
        DialogUtil.DialogParams params = new DialogUtil.DialogParams(null, message, toClickListener(confirm));
        final Dialog dialog = DialogUtil.showTwoButtonDialog(context, params);
        // When DialogUtil returns a null dialog, the caller gets null as well.
        if (dialog == null) {
            return null;
        }
        dialog.setCancelable(cancelable);
        // The cancel button is looked up in the layout DialogUtil inflated and given its own
        // listener. That listener dismisses the dialog before calling cancel, so the dialog is
        // already closing when cancel runs. If the layout has no such button, nothing is wired.
        View cancelBtn = dialog.findViewById(R.id.dialog_cancel_btn);
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (cancel != null) {
                        cancel.onDialogClick(v);
                    }
                }
            });
        }
        return dialog;
    }

    public Dialog showAlertConfirmTip(Context context, String message, DialogListener confirm) {
        // Delegates with cancelable set to true.
        return showAlertConfirmTip(context, message, confirm, true);
    }

    /**
     * One-button dialog; the button closes it and calls confirm.
     */
    public Dialog showAlertConfirmTip(Context context, String message, DialogListener confirm,
                                      boolean cancelable) {
        DialogUtil.DialogParams params = new DialogUtil.DialogParams(null, message, toClickListener(confirm));
        return DialogUtil.showOneButtonDialog(context, params, cancelable);
    }

    public Dialog showAlertSuccess(Context context, String message, DialogListener confirm) {
        DialogUtil.DialogParams params = new DialogUtil.DialogParams(null, message, toClickListener(confirm));
        return DialogUtil.showSuccessDialog(context, params);
    }

    /**
     * Bottom list of meetings; a row tap goes to itemClickListener, the button to confirm.
     */
    public Dialog showAlertList(Context context, List<IBizinMeetEntity> entities,
                                DialogListener confirm, OnItemClickListener itemClickListener) {
        // Title and message are null; the meeting list and both listeners go to DialogUtil through
        // the five-argument DialogParams.
        DialogUtil.DialogParams params = new DialogUtil.DialogParams(null, null, entities,
                toClickListener(confirm), itemClickListener);
        return DialogUtil.showListDialog(context, params);
    }

    public void showProgress(Context context, String message) {
        showProgress(context, message, null);
    }

    /**
     * Replaces any progress dialog this helper shows; back or an outside touch cancels it.
     */
    public void showProgress(Context context, String message, DialogInterface.OnCancelListener onCancelListener) {
        // Dismissing first means an earlier progress dialog is not left open after its reference
        // is replaced.
        dismissProgress();
        mProgressUtil = new DialogUtil();
        mProgressUtil.showProgressDialog(context, message);
        // The null check covers the case where showProgressDialog did not set progressDialog; no
        // cancel listener is attached then.
        if (mProgressUtil.progressDialog != null) {
            mProgressUtil.progressDialog.setOnCancelListener(onCancelListener);
        }
    }

    /**
     * Progress dialog that only dismissProgress closes.
     */
    public void showProgressNoCancel(Context context, String message) {
        // A null cancel listener is passed first; then both back-key and outside-touch cancelling
        // are turned off on the dialog just made.
        showProgress(context, message, null);
        if (mProgressUtil.progressDialog != null) {
            mProgressUtil.progressDialog.setCancelable(false);
            mProgressUtil.progressDialog.setCanceledOnTouchOutside(false);
        }
    }

    public void dismissProgress() {
        if (mProgressUtil != null) {
            // The field is cleared after dismissing, so a second call does nothing.
            DialogUtil.dismiss(mProgressUtil.progressDialog);
            mProgressUtil = null;
        }
    }

    public void showMemu(Context context, int resIdArr, DialogInterface.OnClickListener listener) {
        // resIdArr is a string-array resource id, and its entries become the rows.
        showMemu(context, context.getResources().getStringArray(resIdArr), listener);
    }

    /**
     * Menu sheet; a row tap closes it and calls listener with the row's index.
     */
    public void showMemu(Context context, String[] items, final DialogInterface.OnClickListener listener) {
        // A one-element array lets the click listener, which is created before showMenuDialog
        // returns, reach its dialog once the call has stored it.
        final Dialog[] holder = new Dialog[1];
        holder[0] = DialogUtil.showMenuDialog(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                int id = v.getId();
                // Rows map by view id to indexes 0-5; any other id is reported as -1.
                int which = -1;
                if (id == R.id.item1) {
                    which = 0;
                } else if (id == R.id.item2) {
                    which = 1;
                } else if (id == R.id.item3) {
                    which = 2;
                } else if (id == R.id.item4) {
                    which = 3;
                } else if (id == R.id.item5) {
                    which = 4;
                } else if (id == R.id.item6) {
                    which = 5;
                }
                // holder[0] is passed as the DialogInterface, which matches the signature of the
                // standard menu callback.
                listener.onClick(holder[0], which);
            }
        }, true, items);
    }

    public static void showTip(Context context, String message) {
        // Static because it needs no helper state; it only forwards to DialogUtil.
        DialogUtil.showTip(context, message);
    }
}
