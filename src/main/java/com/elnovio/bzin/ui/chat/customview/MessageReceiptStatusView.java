package com.elnovio.bzin.ui.chat.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Read-receipt mark beside an own message (file and location rows).
 */
public class MessageReceiptStatusView extends AppCompatTextView {

    public MessageReceiptStatusView(Context context) {
        this(context, null);
    }

    public MessageReceiptStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
