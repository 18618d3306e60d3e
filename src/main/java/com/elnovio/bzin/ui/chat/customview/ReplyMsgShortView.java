package com.elnovio.bzin.ui.chat.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elnovio.imsdklib.entities.interfaces.IImReplyMsg;

/**
 * The short quote under a chat bubble: the content of the message this one replies to, on one line.
 */
public class ReplyMsgShortView extends AppCompatTextView {

    public ReplyMsgShortView(Context context) {
        this(context, null);
    }

    public ReplyMsgShortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setData(IImReplyMsg replyMsg) {
        setText(replyMsg == null ? "" : replyMsg.getContent());
    }
}
