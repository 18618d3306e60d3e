/*
 * Adds two static screen helpers to the inherited OCR API: one builds a non-cancellable two-button
 * dialog around a CommonDialogView, and the other reads the display's full pixel size.
 */
package ocr.api;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.ocr.sdk.R;

import ocr.ui.dialog.CommonDialogView;

/**
 * Screen helpers of the OCR flow; sendRequest is app.ocr.api.OcrApi's.
 */
public class OcrApi extends app.ocr.api.OcrApi {

    /**
     * A two-button tip dialog on the SDK's dialog style; each button runs its listener.
     */
    public static Dialog createTipDialog(Activity activity, String title, String msg, String posText, String negText,
                                         View.OnClickListener pos, View.OnClickListener neg) {
        Dialog dialog = new Dialog(activity, R.style.SDKDialog);
        CommonDialogView view = new CommonDialogView(activity, null);
        view.titleView.setText(title);
        view.setMsg(msg);
        view.positiveButton.setText(posText);
        view.setButton(pos);
        view.cancelButton.setText(negText);
        view.setCancelButton(neg);
        // The dialog content spans the full width and takes only the height it needs.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // With cancelable off, neither the back key nor a touch outside the dialog dismisses it.
        dialog.setCancelable(false);
        return dialog;
    }

    public static Point getScreenSize(Activity activity) {
        Point size = new Point();
        // getRealSize includes the areas under the system bars, unlike getSize.
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        return size;
    }
}
