/*
 * A text editor screen that a fragment opens for a result. launch copies the caller's String and
 * Integer values into the intent. onCreate reads the requester code, the starting text and the
 * position, then builds the title bar and fills the field. Only title requests get a length limit.
 * Confirm returns the text and position with RESULT_OK, while back asks before leaving when the
 * field is not empty.
 */
package com.elnovio.bzin.uiv2.org.orgpubarticle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.bzin.R;

public class InputTextActivity extends BaseActivity {

    /**
     * Counted in bytes from String.getBytes(), which on Android is UTF-8. So 90 ASCII letters fit,
     * but only 30 characters that take three bytes each.
     */
    private static final int TITLE_WORD_LIMIT = 90;


    /**
     * Intent keys used both for the request extras and for the returned result.
     */
    public static final String REQUESTER = "REQUESTER";
    public static final String POSITION = "POSITION";
    public static final String EDIT_CONTENT = "EDIT_CONTENT";
    /**
     * These codes are also passed as the REQUESTER value, and initTitle uses that value to choose
     * the title and whether the limit applies.
     */
    public static final int REQ_CODE_TITLE = 2002;
    public static final int REQ_CODE_NEW_WORD = 200;
    public static final int REQ_CODE_ITEM_WORD = 2003;
    private static final int MAX_INPUT_LENTH = 10000;

    @BindView(R.id.input_word)
    EditText inputWord;


    private int mRequester;

    /**
     * -1 means no position; it is put into the result only when it is set.
     */
    private int position;

    private String editContent;

    /**
     * Only String and Integer values in the bundle are copied, and values of any other type are
     * dropped. The result arrives in the fragment's onActivityResult with the given requestCode.
     */
    public static void launch(Fragment fragment, int requestCode, Bundle bundle) {
        Intent intent = new Intent(fragment.getActivity(), InputTextActivity.class);
        for (String key : bundle.keySet()) {
            Object obj = bundle.get(key);
            if (obj instanceof String) {
                intent.putExtra(key, (String) bundle.get(key));
            } else if (obj instanceof Integer) {
                intent.putExtra(key, (int) bundle.get(key));
            }
        }
        fragment.startActivityForResult(intent, requestCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_text);
        ButterKnife.bind(this);
        // initParams must run before initTitle, which depends on mRequester, and ButterKnife.bind
        // must run before both, since initTitle and initViews use inputWord.
        initParams();
        initTitle();
        initViews();
        showSoftKeyboard();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        String title = "";
        if (mRequester == REQ_CODE_TITLE) {
            title = getString(R.string.input_content_title);
            // The watcher is attached before initViews fills the field, so the starting text goes
            // through the same byte check.
            inputWord.addTextChangedListener(new InputlenthLimit(this, inputWord, TITLE_WORD_LIMIT));

        } else if (mRequester == REQ_CODE_NEW_WORD) {
            title = getString(R.string.input_content);
        } else if (mRequester == REQ_CODE_ITEM_WORD) {
            title = getString(R.string.input_content);
        }
        titleModule.setActionTitle(title);
        titleModule.showActionLeftIcon(true);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyboard();
                onBackPressed();
            }
        });
        titleModule.showActionRightText(true);
        titleModule.setActionRightText(getString(R.string.sure));

        titleModule.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field shows a tip instead of returning a result; text made only of
                // spaces counts as non-empty.
                if (TextUtils.isEmpty(inputWord.getText().toString())) {
                    showAlertConfirmTip(getString(R.string.please_input_word), null);
                } else {
                    finishActivity();
                }
            }
        });
    }

    private void initParams() {
        // Without a REQUESTER extra the other extras are not read, so editContent stays null and
        // the field starts empty.
        mRequester = getIntent().getIntExtra(REQUESTER, -1);
        if (mRequester == -1) {
            return;
        }

        editContent = getIntent().getStringExtra(EDIT_CONTENT);
        position = getIntent().getIntExtra(POSITION, -1);

    }

    private void initViews() {
        inputWord.setText(editContent);
        if (!TextUtils.isEmpty(editContent)) {
            // Puts the caret after the starting text so typing continues at its end.
            inputWord.setSelection(editContent.length());
        }

    }


    @Override
    public void onBackPressed() {
        // With text in the field, only the dialog_sure_btn click finishes the screen. No result is
        // set on that path, so the caller gets RESULT_CANCELED and the text is dropped.
        if (!TextUtils.isEmpty(inputWord.getText().toString())) {
            DialogUtil.showTwoButtonDialog(this, new DialogUtil.DialogParams(null, getString(R.string.publish_exit_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    if (id == R.id.dialog_sure_btn) {
                        InputTextActivity.this.finish();
                    }
                }
            }));
        } else {
            finish();
        }
    }

    /**
     * Keeps a copy of the text before each edit, and puts it back if the edit pushes the byte
     * length over limitLen. For example, with a limit of 90 and a field holding 88 ASCII bytes,
     * pasting "abc" makes 91 bytes. The field then reverts to the 88-byte text and a toast is
     * shown.
     */
    private class InputlenthLimit implements TextWatcher {

        private Context context;
        private EditText editText;
        private int editStart;
        private int editEnd;
        private int limitLen = 0;
        private String oldString = new String();
        private CharSequence charSequence;

        public InputlenthLimit(Context context, EditText editText, int len) {
            this.context = context;
            this.editText = editText;
            this.limitLen = len;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            charSequence = s;
            oldString = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = editText.getSelectionStart();
            editEnd = editText.getSelectionEnd();

            // limit is counted in bytes; over the limit the previous text is restored
            if ((s.toString().getBytes().length - limitLen) > 0) {
                ToastUtils.showMessage(InputTextActivity.this, getString(R.string.max_length_limit));

                // This replace calls the watcher again. The restored text is within the limit, so
                // the nested call changes nothing.
                s.replace(0, s.length(), oldString);
            }
        }
    }


    /**
     * The keyboard is hidden before finishing. The result always carries EDIT_CONTENT, and carries
     * POSITION only when a position was passed in.
     */
    protected void finishActivity() {
        hideSoftKeyboard();
        Intent intent = new Intent();
        intent.putExtra(EDIT_CONTENT, inputWord.getText().toString());
        if (position != -1) {
            intent.putExtra(POSITION, position);
        }
        setResult(RESULT_OK, intent);
        finish();

    }
}
