package com.elnovio.bzin.ui.chat.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The bubble of a chat row (chat_pop_layout). A long press on it is handed to the row's
 * LongClickListener, which opens the message menu.
 */
public class ChatContentLinearLayout extends LinearLayout {

    public interface LongClickListener {
        void OnLongClick();
    }

    private LongClickListener longClickListener;

    public ChatContentLinearLayout(Context context) {
        this(context, null);
    }

    public ChatContentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.OnLongClick();
                    return true;
                }
                return false;
            }
        });
    }

    public void setLongClickListener(LongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
}
