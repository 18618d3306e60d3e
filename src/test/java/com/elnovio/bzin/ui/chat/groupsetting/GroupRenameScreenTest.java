/*
 * Checks the group rename screen against the group service. The success test creates a real group
 * and opens the screen with the group id and current name as extras. It then retypes the name,
 * submits, and polls the group's info until the stored name matches. The failure test opens the
 * screen for group id 1 and logs out after setup, so the submit goes out without a session. It
 * then waits for a toast and checks that the screen has not closed.
 */
package com.elnovio.bzin.ui.chat.groupsetting;

import static com.dravivan.sdklib.module.auth.SdkJobs.logoutIfLogged;
import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static com.elnovio.imsdklib.ChatJobs.loginAs;
import static com.elnovio.imsdklib.ChatJobs.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.groupsetting.groupresetname.GroupResetNameActivity;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.imsdklib.ChatJobs.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Renaming a group on the rename screen (opened from the group settings with the group's name). */
@RunWith(RobolectricTestRunner.class)
public class GroupRenameScreenTest {

    /**
     * Fetches one group's info and blocks for it; because it is called from the polling lambda,
     * every poll makes a fresh request.
     */
    private static IGroupEntity group(int gid) {
        Result<IGroupEntity> r = new Result<>();
        GroupManager.getService().reqGetGroupInfo(gid, new IGroupNotifyCallback.GroupInfoCallback() {
            @Override
            public void callbackSucc(IGroupEntity g) {
                r.ok(g);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        return r.awaitOk();
    }

    @Test
    public void theNewNameIsStoredOnDone() {
        User bruno = user("Bruno");
        User alice = user("Alice");
        loginAs(alice);
        Result<IGroupEntity> created = new Result<>();
        GroupManager.getService().reqCreateGroup("群聊", Collections.singletonList(bruno.id), 0,
                new IGroupNotifyCallback.CreateGroupCallback() {
                    @Override
                    public void callbackSucc(IGroupEntity g) {
                        created.ok(g);
                    }

                    @Override
                    public void callbackErr(int errorCode) {
                        created.fail(errorCode);
                    }
                });
        int gid = created.awaitOk().getGroupId();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupResetNameActivity.class)
                .putExtra("GROUP_ID", gid).putExtra("GROUP_NAME", "群聊");
        GroupResetNameActivity a = Robolectric.buildActivity(GroupResetNameActivity.class, intent).setup().get();
        EditText name = a.findViewById(R.id.et_group_name);
        // The field is pre-filled from the GROUP_NAME extra passed above.
        assertEquals("群聊", name.getText().toString());
        // Tapping iv_delete exercises the clear button; setText below replaces the field's content
        // either way, so the submitted name is always "Buyers".
        a.findViewById(R.id.iv_delete).performClick();
        name.setText("Buyers");
        a.findViewById(R.id.right_img_event_layout).performClick();

        // The rename reaches the service after the click returns, so this polls the stored group
        // name rather than asserting at once.
        waitUntil(() -> "Buyers".equals(group(gid).getGroupName()), "the group renamed");
    }

    /** The user has logged out when the rename is sent: it fails and says so, and the screen stays. */
    @Test
    public void aFailedRenameIsShown() {
        loginAs(user("Alice"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupResetNameActivity.class)
                .putExtra("GROUP_ID", 1).putExtra("GROUP_NAME", "群聊");
        GroupResetNameActivity a = Robolectric.buildActivity(GroupResetNameActivity.class, intent).setup().get();
        // Logging out only after setup lets the screen build with a session, while the rename
        // request later runs without one.
        logoutIfLogged();

        ((EditText) a.findViewById(R.id.et_group_name)).setText("Buyers");
        a.findViewById(R.id.right_img_event_layout).performClick();
        // Any toast satisfies the wait; its text is not checked.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, "the failure shown");
        // The screen must still be open after the failure, which isFinishing returning false
        // confirms.
        assertFalse(a.isFinishing());
    }
}
