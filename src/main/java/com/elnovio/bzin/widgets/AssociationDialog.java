package com.elnovio.bzin.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elnovio.bzin.R;

/**
 * One-button notice shown when the user asks to join an association from its details page; the
 * button closes it.
 */
public class AssociationDialog extends Dialog {

    public AssociationDialog(Context context) {
        super(context, R.style.normal_dialog);
        setContentView(R.layout.dialog_one_button_layout);
        ((TextView) findViewById(R.id.dialog_content)).setText("申请已提交，请等待协会审核");
        findViewById(R.id.dialog_sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setCanceledOnTouchOutside(true);
    }
}
