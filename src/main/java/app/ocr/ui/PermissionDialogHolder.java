/*
 * Shared slot for the permission dialog and its callback; the click listeners cancel dialog and
 * reset it to null.
 */
package app.ocr.ui;

import android.app.Dialog;

public class PermissionDialogHolder {
    public PermissionCallback callback;
    public Dialog dialog;

    public static final class DialogHolderInstance {
        public static final PermissionDialogHolder instance = new PermissionDialogHolder();
    }

    public interface PermissionCallback {
    }
}
