/*
 * Lets the user edit an organization's introduction text and send it to the OrgManager service.
 * actionLuanch packs the org id and the current text into the intent. onCreate builds the title
 * bar, attaches a watcher that keeps a remaining-character counter and caps input at
 * MAX_SIGNATURE_LEN, then fills the field from the intent. The right title action, or
 * onTitleRightClick, checks the length and submits the text. The result callback shows a toast and
 * closes the screen only on success, while the left action closes without saving.
 */
package com.elnovio.bzin.uiv2.org.orgedit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;
import com.elnovio.orgsdklib.iservice.OrgManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

public class OrgIntroduceEditActivity extends BaseActivity {
    private TitleModule titleModule;
    private EditText detailText;
    private TextView fontNumText;
    /**
     * Intent extra keys written by actionLuanch and read in initData; both sides must use these
     * same constants.
     */
    private static final String ORG_ID = "ord_id";
    private static final String ORG_INTRO = "org_intro";
    private String orgId;
    private String orgIntro;
    /**
     * Upper bound of 300 characters used by the counter, the watcher's trimming and the submit
     * check.
     */
    private static final int MAX_SIGNATURE_LEN=300;

    /**
     * Extras are read back in initData; a null or empty introduce makes the editor show a hint
     * instead of text.
     */
    public static void actionLuanch(Activity act, String orgId, String introduce) {
        Intent intent = new Intent(act.getBaseContext(), OrgIntroduceEditActivity.class);
        intent.putExtra(ORG_ID, orgId);
        intent.putExtra(ORG_INTRO, introduce);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_subject_edit);
        initTitle();
        initCompenent();
        initData();
    }

    private void initTitle() {
        titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.initActionMode(true, false, true, false, false);
        titleModule.setActionTitle(getString(R.string.str_org_introduce));
        titleModule.setActionRightText(getString(R.string.app_comple));
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        // The back action finishes without saving any edits.
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrgIntroduceEditActivity.this.finish();
            }
        });

        titleModule.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editBasicInfo();
            }
        });
    }

    private void initCompenent() {
        detailText = (EditText) findViewById(R.id.info_detail_edit);
        fontNumText = (TextView) findViewById(R.id.fontNum);
        // Keeps the counter showing remaining/MAX_SIGNATURE_LEN and removes input that goes past
        // the cap.
        TextWatcher textWatcher = new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Holds the latest text so afterTextChanged can test its length.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: 295 characters shows "5/300"; at 301 characters it briefly shows
                // "-1/300" before the trim below runs.
                int number = MAX_SIGNATURE_LEN-s.length();
                fontNumText.setText(""+number+"/"+MAX_SIGNATURE_LEN);
                selectionStart = detailText.getSelectionStart();
                selectionEnd = detailText.getSelectionEnd();
                // over the limit: drop the character before the cursor
                if (temp.length() > MAX_SIGNATURE_LEN) {
                    // With the cursor at 301 after typing the 301st character, this deletes range
                    // 300 to 301 and leaves 300 characters.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    // setText fires this watcher again with the trimmed text, which refreshes the
                    // counter; that pass does no trimming because the length is no longer above
                    // the cap.
                    detailText.setText(s);
                    detailText.setSelection(tempSelection);
                }
            }
        };
        detailText.addTextChangedListener(textWatcher);
    }

    /**
     * Runs after initCompenent, so the watcher is already attached when setText fills the field.
     */
    private synchronized void initData() {
        Intent intent = this.getIntent();
        orgId = intent.getStringExtra(ORG_ID);
        orgIntro = intent.getStringExtra(ORG_INTRO);
        int edit = 0;
        if (TextUtils.isEmpty(orgIntro)) {
            detailText.setHint(getResources().getString(R.string.create_org_content));
        } else {
            edit = orgIntro.length();
            detailText.setText(orgIntro);
            // Moves the cursor to the end of the loaded text.
            detailText.setSelection(detailText.length());
        }
        // Example: a 120-character intro shows "180/300", and an empty one shows "300/300".
        fontNumText.setText(""+(MAX_SIGNATURE_LEN-edit)+"/"+MAX_SIGNATURE_LEN);
    }

    /**
     * Does the same as the title bar's right action.
     */
    public void onTitleRightClick(View view) {
        editBasicInfo();
    }

    private void editBasicInfo() {
        String intro = detailText.getText().toString();
        orgIntro = intro;
        // Accepts 2 to 300 characters; empty or one-character text only shows a toast and sends
        // nothing. orgIntro is updated even when the text is rejected.
        if (intro.length() < 2 || intro.length() > MAX_SIGNATURE_LEN) {
            Toast.makeText(this.getBaseContext(), R.string.create_org_content, Toast.LENGTH_SHORT).show();
        } else {
            OrgManager.getService().reqUpdateOrgSubject(orgId, intro, mUpdateSubjectCallback);
        }
    }

    /**
     * On success it shows a toast and closes the screen; on error it shows a toast and keeps the
     * edit open for another try.
     */
    private INotifyCallBack.CommonCallback mUpdateSubjectCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Toast.makeText(OrgIntroduceEditActivity.this.getBaseContext(), R.string.str_edit_org_intro_success, Toast.LENGTH_SHORT).show();
            OrgIntroduceEditActivity.this.finish();
        }

        @Override
        public void callbackErr(int i) {
            Toast.makeText(OrgIntroduceEditActivity.this.getBaseContext(), R.string.str_edit_org_intro_failed, Toast.LENGTH_SHORT).show();
        }
    };
}
