/*
 * Takes one group through its whole life across four users: ann creates it with ben and cat,
 * renames it, invites dan and kicks cat; ben leaves, ann disbands it, and dan sees the disband.
 * The helpers turn each callback call into a Result and reduce list answers to sets of ids, so
 * membership checks compare sets and ignore order. Every step logs in as the user who acts.
 * waitUntil covers the checks that may not hold as soon as a call returns.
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
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.groupsdklib.iservice.IGroupService;
import com.elnovio.imsdklib.ChatJobs.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The group jobs of the create-group, group-settings and group-member screens. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

    private static IGroupService groups() {
        return GroupManager.getService();
    }

    private static int createGroup(String name, List<Integer> members) {
        Result<IGroupEntity> r = new Result<>();
        // The 0 is passed as given; the creator is not in the member list, yet becomes a member,
        // as the first member check shows.
        groups().reqCreateGroup(name, members, 0, new IGroupNotifyCallback.CreateGroupCallback() {
            @Override
            public void callbackSucc(IGroupEntity g) {
                r.ok(g);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        // Only the new group's id is kept for the calls that follow.
        return r.awaitOk().getGroupId();
    }

    /** The group ids of the session's user, as the my-groups screen lists them. */
    private static Set<Integer> myGroups() {
        Result<List<IGroupEntity>> r = new Result<>();
        groups().reqGetMyGroups(new IGroupNotifyCallback.GroupListCallback() {
            @Override
            public void callbackSucc(List<IGroupEntity> list) {
                r.ok(list);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        Set<Integer> ids = new HashSet<>();
        for (IGroupEntity g : r.awaitOk()) {
            // Null entries are skipped so they cannot reach getGroupId.
            if (g != null) {
                ids.add(g.getGroupId());
            }
        }
        return ids;
    }

    private static Set<Integer> members(int gid) {
        Result<List<IGroupUserEntity>> r = new Result<>();
        groups().reqGetGroupMembers(gid, new IGroupNotifyCallback.GroupMemberListCallback() {
            @Override
            public void callbackSucc(List<IGroupUserEntity> list) {
                r.ok(list);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        Set<Integer> ids = new HashSet<>();
        for (IGroupUserEntity u : r.awaitOk()) {
            ids.add(u.getUserId());
        }
        return ids;
    }

    /**
     * Builds the expected set from user ids, for comparison with members(), which also reduces its
     * answer to a set.
     */
    private static Set<Integer> ids(User... users) {
        Set<Integer> s = new HashSet<>();
        for (User u : users) {
            s.add(u.id);
        }
        return s;
    }

    @Test
    public void groupIsCreatedRenamedChangedLeftAndDisbanded() {
        User ann = user("Ann");
        User ben = user("Ben");
        User cat = user("Cat");
        User dan = user("Dan");

        loginAs(ann);
        int gid = createGroup("群聊", Arrays.asList(ben.id, cat.id));
        assertTrue("group ids stay apart from user ids", gid > 900000);
        // The creator joins alongside the two invited users, giving three members.
        assertEquals(ids(ann, ben, cat), members(gid));

        Result<Object> rename = new Result<>();
        groups().reqModifyGroupInfo(gid, "Team", rename.common());
        rename.awaitOk();
        // Polls queryGroupInfo until it is non-null and shows the new name, instead of checking
        // once right after the rename.
        waitUntil(() -> groups().queryGroupInfo(gid) != null && "Team".equals(groups().queryGroupInfo(gid).getGroupName()),
                "new name");
        // Renaming leaves ann as the sponsor.
        assertEquals(ann.id, groups().queryGroupInfo(gid).getSponsorId());

        Result<Object> invite = new Result<>();
        groups().reqInviteMembers(gid, Arrays.asList(dan.id), invite.common());
        invite.awaitOk();
        Result<Object> kick = new Result<>();
        groups().reqKickGroupMember(gid, cat.id, kick.common());
        kick.awaitOk();
        // The whole member set must match: ann and ben stay, dan is added, cat is gone.
        waitUntil(() -> members(gid).equals(ids(ann, ben, dan)), "members after invite and kick");

        loginAs(ben);
        // Checked before leaving, so the false result afterwards is caused by the exit and not by
        // a missing membership.
        assertTrue(myGroups().contains(gid));
        Result<Object> exit = new Result<>();
        groups().reqExitGroup(gid, exit.common());
        exit.awaitOk();
        assertFalse(myGroups().contains(gid));

        loginAs(ann);
        Result<Object> disband = new Result<>();
        groups().reqDisbandGroup(gid, disband.common());
        disband.awaitOk();
        // Disbanding drops the group from the sponsor's own list as well.
        assertFalse(myGroups().contains(gid));

        loginAs(dan);
        // Dan never touched the group after being invited; isGroupDel is polled until the disband
        // reaches him, and only then is his list checked.
        waitUntil(() -> groups().isGroupDel(gid), "disband reaches a member");
        assertFalse(myGroups().contains(gid));
    }
}
