/*
 * On click, cancels and clears the holder's dialog, opens the system app-details settings screen
 * for packageName, then finishes the activity.
 */
package app.ocr.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class SettingsClickListener implements View.OnClickListener {
    public final Activity activity;
    public final PermissionDialogHolder holder;
    public final String packageName;

    public SettingsClickListener(PermissionDialogHolder permissionDialogHolder, String packageName, Activity activity) {
        this.holder = permissionDialogHolder;
        this.packageName = packageName;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.holder.dialog != null) {
            this.holder.dialog.cancel();
            this.holder.dialog = null;
        }
        // The settings screen takes a package: URI, e.g. packageName app.demo gives
        // package:app.demo.
        Uri parse = Uri.parse("package:" + this.packageName);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", parse);
        this.activity.startActivity(intent);
        // finish() runs right after startActivity, so this activity closes while the settings
        // screen opens.
        this.activity.finish();
    }
}
