/*
 * Checks that a member who is not the sponsor is refused both disband and kick, with code 50, and
 * that a kicked member loses the group. The group is created by whoever is logged in at the start.
 * That is ann, because user() logs in each user it registers and ann is registered last.
 * inMyGroups reduces the caller's group list to whether a given id is in it.
 */
package com.elnovio.groupsdklib;

import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static com.elnovio.imsdklib.ChatJobs.loginAs;
import static com.elnovio.imsdklib.ChatJobs.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.groupsdklib.iservice.IGroupService;
import com.elnovio.imsdklib.ChatJobs.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** What a member who is not the sponsor may do, and what a kicked member is left with. */
@RunWith(RobolectricTestRunner.class)
public class GroupRulesTest {

    private static IGroupService groups() {
        return GroupManager.getService();
    }

    private static boolean inMyGroups(int gid) {
        Result<Boolean> r = new Result<>();
        groups().reqGetMyGroups(new IGroupNotifyCallback.GroupListCallback() {
            @Override
            public void callbackSucc(java.util.List<IGroupEntity> list) {
                // Scans the whole list, skipping nulls, and ORs each id match into in.
                boolean in = false;
                for (IGroupEntity g : list) {
                    in |= g != null && g.getGroupId() == gid;
                }
                r.ok(in);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        return r.awaitOk();
    }

    @Test
    public void onlyTheSponsorDisbandsOrKicksAndAKickedMemberLosesTheGroup() {
        User ben = user("Ben");
        User ann = user("Ann");
        Result<IGroupEntity> created = new Result<>();
        // No loginAs is needed here: ann, registered last, is still logged in from user().
        groups().reqCreateGroup("群聊", Collections.singletonList(ben.id), 0, new IGroupNotifyCallback.CreateGroupCallback() {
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

        loginAs(ben);
        Result<Object> disband = new Result<>();
        groups().reqDisbandGroup(gid, disband.common());
        // await hands back the error code instead of failing; both refusals are expected to give
        // 50.
        assertEquals("no right", 50, disband.await());
        Result<Object> kick = new Result<>();
        groups().reqKickGroupMember(gid, ann.id, kick.common());
        assertEquals("no right", 50, kick.await());
        // The two refusals must leave ben's membership unchanged.
        assertTrue("a refused request leaves the group mine", inMyGroups(gid));

        loginAs(ann);
        Result<Object> kickBen = new Result<>();
        groups().reqKickGroupMember(gid, ben.id, kickBen.common());
        // The sponsor's kick of the same member must succeed.
        kickBen.awaitOk();

        loginAs(ben);
        // Ben learns of the kick after logging in; polling isGroupDel waits for it before his list
        // is checked.
        waitUntil(() -> groups().isGroupDel(gid), "kicked");
        assertFalse(inMyGroups(gid));
    }
}
