/*
 * Hosts the leave-message notification screen: it inflates its layout, sets the title bar text
 * with a visible left icon, and finishes the activity when that icon is tapped.
 */
package com.elnovio.bzin.uiv2.org.leavemsg.notify;

import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;

public class LeaveMsgNotifyActivity extends BaseActivity {

    private TitleModule titleSecond;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_message_notify);
        titleSecond = new TitleModule(findViewById(R.id.title_container));
        titleSecond.setActionTitle("留言");
        titleSecond.showActionLeftIcon(true);
        // Tapping the left title control closes this screen rather than navigating anywhere else.
        titleSecond.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
