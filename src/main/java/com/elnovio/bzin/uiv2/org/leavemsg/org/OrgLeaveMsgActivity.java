/*
 * Hosts an organisation's leave-message screen: actionLaunch starts it with the organisation id in
 * the intent, and onCreate inflates the layout, sets the title and finishes when the left title
 * icon is tapped.
 */
package com.elnovio.bzin.uiv2.org.leavemsg.org;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;

public class OrgLeaveMsgActivity extends BaseActivity {

    private TitleModule titleSecond;

    public static void actionLaunch(Context context, String orgId) {
        Intent intent = new Intent(context, OrgLeaveMsgActivity.class);
        // The id travels under the key "ORG_ID", so any reader of this intent has to use the same
        // key.
        intent.putExtra("ORG_ID", orgId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_leave_message);
        titleSecond = new TitleModule(findViewById(R.id.title_container));
        titleSecond.setActionTitle("留言");
        titleSecond.showActionLeftIcon(true);
        // Tapping the left title icon closes the screen.
        titleSecond.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
