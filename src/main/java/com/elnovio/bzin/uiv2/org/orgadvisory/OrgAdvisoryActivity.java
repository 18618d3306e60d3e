/*
 * Hosts AdvisoryFragment and owns its title bar, choosing send or reply mode from the IS_REPLY
 * intent extra. The title and right-hand action text follow that mode. Tapping the right action
 * calls the fragment's publishAdvisory or replyAdvisory, and the back icon simply finishes. The
 * fragment reads these same extra keys from this activity's intent.
 */
package com.elnovio.bzin.uiv2.org.orgadvisory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;

public class OrgAdvisoryActivity extends BaseActivity {

    public static final String ORG_ID = "ORG_ID";
    public static final String TARGET_USER_ID= "TARGET_USER_ID";
    public static final String LEAVE_MSG_ID = "LEAVE_MSG_ID";
    public static final String TARGET_USER_NICK = "TARGET_USER_NICK";
    public static final String IS_REPLY = "IS_REPLY";

    private TitleModule titleModule;
    private AdvisoryFragment advisoryFragment;
    boolean isReply;

    /**
     * Starts send mode only: IS_REPLY and LEAVE_MSG_ID are not put, so the fragment reads isReply
     * as false and leaveMsgId as null.
     */
    public static void actionLuanch(Context context, String orgId, int targetUserId, String targetUserNickname) {
        context.startActivity(new Intent(context, OrgAdvisoryActivity.class)
                .putExtra(ORG_ID, orgId)
                .putExtra(TARGET_USER_ID, targetUserId)
                .putExtra(TARGET_USER_NICK, targetUserNickname));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_advisory);
        titleModule = new TitleModule(findViewById(R.id.title_container));

        // isReply must be read before the title is set up
        initData();
        initTitle();
    }

    /**
     * advisoryFragment is assigned here, before the right event can use it. Each onCreate,
     * including after recreation, makes a fresh fragment, and replace removes whichever one
     * already occupied the container.
     */
    private void initData() {
        isReply = getIntent().getBooleanExtra(IS_REPLY,false);

        advisoryFragment = new AdvisoryFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.org_advisory_fragment, advisoryFragment)
                .commit();
    }


    private void initTitle() {
        if(!isReply){
            titleModule.setActionTitle(getString(R.string.publish_advisory_title));
            titleModule.setActionRightText(getString(R.string.publish_advisory));
        }else{
            titleModule.setActionTitle(getString(R.string.reply_advisory_title));
            titleModule.setActionRightText(getString(R.string.reply_advisory));
        }
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The mode is read from isReply at tap time, so it follows the value initData stored.
        titleModule.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isReply) {
                    replyAdvisory();
                } else {
                    publishAdvisory();
                }
            }
        });
    }

    private void publishAdvisory() {
        advisoryFragment.publishAdvisory();
    }

    private void replyAdvisory() {
        advisoryFragment.replyAdvisory();
    }
}
