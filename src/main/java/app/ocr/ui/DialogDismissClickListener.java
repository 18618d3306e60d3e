/*
 * On click, cancels and clears the holder's dialog if set, then calls forbidPermissions on
 * holder.callback, which must be an OcrFlowCallback or the cast throws.
 */
package app.ocr.ui;

import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {
    public final PermissionDialogHolder holder;

    public DialogDismissClickListener(PermissionDialogHolder permissionDialogHolder) {
        this.holder = permissionDialogHolder;
    }

    @Override
    public void onClick(View view) {
        if (this.holder.dialog != null) {
            this.holder.dialog.cancel();
            this.holder.dialog = null;
        }
        ((OcrFlowCallback) this.holder.callback).forbidPermissions();
    }
}
