/*
 * Wires up a search title bar. It finds the back icon, the input field and the search button
 * inside a given container, and focuses the field. It lets callers set the hint, handle clicks,
 * show the keyboard and read the trimmed query.
 */
package com.elnovio.baselib.widget;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnovio.baselib.R;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;

public class SearchModule {

    private ImageView mIv_finsh;
    private EditText  mEt_search_content;
    private TextView  mTv_search;
    private View      titleContainer;

    public SearchModule(View titleContainer) {
        this.titleContainer = titleContainer;
        initViews();
    }

    /**
     * The container must hold views with the ids iv_finsh, et_search_content and tv_search. If the
     * input field id is missing, the focus calls throw a NullPointerException.
     */
    private void initViews() {
        mIv_finsh = (ImageView) titleContainer.findViewById(R.id.iv_finsh);
        mEt_search_content = (EditText) titleContainer.findViewById(R.id.et_search_content);
        mTv_search = (TextView) titleContainer.findViewById(R.id.tv_search);
        mEt_search_content.setFocusable(true);
        mEt_search_content.setFocusableInTouchMode(true);
        mEt_search_content.requestFocus();
    }

    public void setEditHintText(String hintStr) {
        SpannableString ss = new SpannableString(hintStr);
        mEt_search_content.setHint(ss);
    }

    /**
     * One listener serves both the search text and the back icon, so it has to tell them apart by
     * the clicked view's id.
     */
    public void setEvent(View.OnClickListener onClickListtener) {
        mTv_search.setOnClickListener(onClickListtener);
        mIv_finsh.setOnClickListener(onClickListtener);
    }

    public void showSoftKeyboard(final Context context) {
        mEt_search_content.setFocusable(true);
        mEt_search_content.setFocusableInTouchMode(true);
        mEt_search_content.requestFocus();
        // Waits 500 ms after the focus request before asking the input method to show the keyboard
        // for the field.
        HandlerUtil.getMainHandler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEt_search_content, 0);
            }
        }, 500);
    }

    /**
     * Leading and trailing spaces are removed, so "  abc " returns "abc" and a field of only
     * spaces returns an empty string.
     */
    public String getEditText() {
        return mEt_search_content.getText().toString().trim();
    }
}
