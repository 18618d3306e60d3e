/*
 * Stacks a content TextView and a toggle TextView vertically. setText measures the line count
 * after layout to decide whether the toggle appears, and setExpand switches between a MAX_LINES
 * cap and no cap. A click on the toggle flips the state and then reports the new value to the
 * listener.
 */
package com.elnovio.bzin.ui.busicircle.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text that shows at most MAX_LINES lines with a "全文" toggle under it; the toggle expands it
 * ("收起" folds it again) and tells the ExpandStatusListener, so a list can keep the state per row.
 */
public class ExpandTextView extends LinearLayout {

    /**
     * Six lines is both the collapsed height and the threshold for showing the toggle: a
     * seven-line text gets the toggle, a six-line text does not.
     */
    public static final int MAX_LINES = 6;

    public interface ExpandStatusListener {
        void statusChange(boolean isExpand);
    }

    private final TextView contentText;
    private final TextView textPlus;
    private boolean isExpand;
    private ExpandStatusListener expandStatusListener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setTextColor(Color.parseColor("#333333"));
        // The view starts collapsed, matching isExpand's default of false.
        contentText.setMaxLines(MAX_LINES);
        addView(contentText);
        textPlus = new TextView(context);
        textPlus.setTextColor(Color.parseColor("#576B95"));
        textPlus.setText("全文");
        // The toggle stays hidden until setText has measured the text.
        textPlus.setVisibility(GONE);
        addView(textPlus);
        textPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is flipped first, so the listener receives the value now shown.
                setExpand(!isExpand);
                if (expandStatusListener != null) {
                    expandStatusListener.statusChange(isExpand);
                }
            }
        });
    }

    public void setText(final CharSequence content) {
        contentText.setText(content);
        // The line count is only known after layout, so the check is posted to run after the text
        // has been laid out.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                int lines = contentText.getLineCount();
                textPlus.setVisibility(lines > MAX_LINES ? VISIBLE : GONE);
            }
        });
    }

    /**
     * setText does not reset this state, so a reused view keeps its old expansion until setExpand
     * is called with the row's value.
     */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        // Integer.MAX_VALUE lifts the line cap entirely.
        contentText.setMaxLines(isExpand ? Integer.MAX_VALUE : MAX_LINES);
        textPlus.setText(isExpand ? "收起" : "全文");
    }

    public void setExpandStatusListener(ExpandStatusListener listener) {
        this.expandStatusListener = listener;
    }
}
