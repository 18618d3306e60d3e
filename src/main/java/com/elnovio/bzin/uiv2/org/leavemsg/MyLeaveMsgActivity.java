/*
 * Screen with two lists of leave messages, those published and those received, switched by a
 * SegmentControl over one container. Each list's fragment is added once under a fixed tag and
 * afterwards only hidden or shown, so neither list is rebuilt while the activity lives. It opens
 * on the published list. A red marker follows a flag from OrgManager's service, and choosing the
 * received list clears both.
 */
package com.elnovio.bzin.uiv2.org.leavemsg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.org.leavemsg.mypub.MyPubLeaveMsgListFragment;
import com.elnovio.bzin.uiv2.org.leavemsg.myreceive.MyReceiveLeaveMsgListFragment;
import com.elnovio.bzin.widgets.SegmentControl;
import com.elnovio.orgsdklib.iservice.OrgManager;

public class MyLeaveMsgActivity extends BaseActivity implements View.OnClickListener {
    private SegmentControl mSegmentControl;
    private FragmentManager fm;
    private ImageView mMySubRed;
    private View imgLeft;

    public static void actionLaunch(Activity activity) {
        Intent intent = new Intent(activity.getBaseContext(), MyLeaveMsgActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The fragment must be attached, because getActivity() is dereferenced to build the intent.
     */
    public static void actionLaunch(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity().getBaseContext(), MyLeaveMsgActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_leave_msg);
        initView();
        // After recreation the FragmentManager restores fragments under their tags, so this finds
        // the existing one instead of adding a duplicate.
        switchToMyPubMsg();
    }

    private void initView() {
        mMySubRed = findViewById(R.id.my_sub_red);
        // The marker is made visible only when the flag is set; otherwise it keeps the visibility
        // from the layout.
        if (OrgManager.getService().getLeaveMsgRedTitle()) {
            mMySubRed.setVisibility(View.VISIBLE);
        }
        imgLeft = findViewById(R.id.img_left);
        imgLeft.setOnClickListener(this);

        fm = getSupportFragmentManager();
        mSegmentControl = findViewById(R.id.segment_control);
        mSegmentControl.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                switch (index) {
                    case 0://我发布的
                        switchToMyPubMsg();
                        break;
                    // Any index other than 0 opens the received list. The stored flag is cleared
                    // first, so the marker stays hidden on later launches.
                    default:
                        OrgManager.getService().configLeaveMsgRedTitle(false);
                        mMySubRed.setVisibility(View.GONE);
                        switchToMyReceiveMsg();
                        break;
                }
            }
        });
    }

    private void switchToMyPubMsg() {
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // The tag lookup decides between adding a new fragment and showing the one already in the
        // container.
        Fragment pubFrag = fm.findFragmentByTag("myPubLeaveMsgFragment");
        Fragment receiveFrag = fm.findFragmentByTag("myReceiveLeaveMsgFragment");
        if (receiveFrag != null) {
            fragmentTransaction.hide(receiveFrag);
        }
        if (pubFrag == null) {
            fragmentTransaction.add(R.id.frame_leave_msg_list, new MyPubLeaveMsgListFragment(), "myPubLeaveMsgFragment");
        } else {
            fragmentTransaction.show(pubFrag);
        }
        fragmentTransaction.commit();
    }

    private void switchToMyReceiveMsg() {
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Here pubFrag holds the received-list fragment and receiveFrag the published one; the
        // steps mirror switchToMyPubMsg.
        Fragment pubFrag = fm.findFragmentByTag("myReceiveLeaveMsgFragment");
        Fragment receiveFrag = fm.findFragmentByTag("myPubLeaveMsgFragment");
        if (receiveFrag != null) {
            fragmentTransaction.hide(receiveFrag);
        }
        if (pubFrag == null) {
            fragmentTransaction.add(R.id.frame_leave_msg_list, new MyReceiveLeaveMsgListFragment(), "myReceiveLeaveMsgFragment");
        } else {
            fragmentTransaction.show(pubFrag);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back image is registered with this listener, and tapping it closes the screen.
        if (id == R.id.img_left) {
            this.finish();
        }
    }
}
