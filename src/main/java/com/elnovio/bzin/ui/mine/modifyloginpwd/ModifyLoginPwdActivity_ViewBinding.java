/*
 * Wires ModifyLoginPwdActivity to its layout: the constructor looks up the three password fields
 * and the two clickable text views, failing if any id is missing. It forwards taps to the
 * activity's handler methods through debouncing listeners. unbind reverses this by clearing the
 * activity's fields and the listeners.
 */
package com.elnovio.bzin.ui.mine.modifyloginpwd;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class ModifyLoginPwdActivity_ViewBinding implements Unbinder {
    private ModifyLoginPwdActivity target;

    private View view7f0904d9;
    private View view7f0904c1;

    public ModifyLoginPwdActivity_ViewBinding(ModifyLoginPwdActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target,target.getWindow().getDecorView());
    }

    public ModifyLoginPwdActivity_ViewBinding(final ModifyLoginPwdActivity target, View view) {
        this.target=target;

        target.etOldPwd= Utils.findRequiredViewAsType(view, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
        target.etNewPwd= Utils.findRequiredViewAsType(view, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
        target.etNewPwdConfirm= Utils.findRequiredViewAsType(view, R.id.et_new_pwd_confirm, "field 'etNewPwdConfirm'", EditText.class);

        view7f0904d9 = Utils.findRequiredView(view, R.id.tv_forget_pwd, "method 'onForgetPwdClick'");
        view7f0904d9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgetPwdClick();
            }
        });
        view7f0904c1 = Utils.findRequiredView(view, R.id.tv_confirm, "method 'onConfirmClick'");
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a fast double tap on confirm runs onConfirmClick once.
        view7f0904c1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });

    }

    @Override
    public void unbind() {
        ModifyLoginPwdActivity target = this.target;
        // A second unbind call throws, because the first one cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etOldPwd=null;
        target.etNewPwd=null;
        target.etNewPwdConfirm=null;

        view7f0904d9.setOnClickListener(null);
        view7f0904d9 = null;

        view7f0904c1.setOnClickListener(null);
        view7f0904c1 = null;

    }
}
