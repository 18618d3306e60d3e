/*
 * Gives static access to each table object of the organisation module through its interface,
 * returning the instance that each class's getInstance supplies, so callers depend on the
 * interfaces rather than the classes.
 */
package com.elnovio.orgsdklib.local;

import com.elnovio.orgsdklib.local.Interface.ILeaveMsgAttachTable;
import com.elnovio.orgsdklib.local.Interface.ILeaveMsgNotifyTable;
import com.elnovio.orgsdklib.local.Interface.ILeaveMsgTable;
import com.elnovio.orgsdklib.local.Interface.IMyJoinedOrgTable;
import com.elnovio.orgsdklib.local.Interface.IMyPubLeaveMsgTable;
import com.elnovio.orgsdklib.local.Interface.IMyReceivedLeaveMsgTable;
import com.elnovio.orgsdklib.local.Interface.IMySubedOrgTable;
import com.elnovio.orgsdklib.local.Interface.IOrgArticalTable;
import com.elnovio.orgsdklib.local.Interface.IOrgLeaveMsgAttachTable;
import com.elnovio.orgsdklib.local.Interface.IOrgLeaveMsgIdsTable;
import com.elnovio.orgsdklib.local.Interface.IOrgLeaveMsgTable;
import com.elnovio.orgsdklib.local.Interface.IOrgPushArticalTable;
import com.elnovio.orgsdklib.local.Interface.IOrgTable;
import com.elnovio.orgsdklib.local.Interface.IOrgUserIdTable;
import com.elnovio.orgsdklib.local.Interface.IOrganizeNotifyTable;
import com.elnovio.orgsdklib.local.Interface.IOrganizeUserTable;

/**
 * Holds no state; every accessor delegates on each call, so callers share whatever instance the
 * table class keeps.
 */
public class OrgTableManager {

    public static ILeaveMsgAttachTable getLeaveMsgAttachTable() {
        return LeaveMsgAttachTable.getInstance();
    }

    public static ILeaveMsgTable getLeaveMsgTable() {
        return LeaveMsgTable.getInstance();
    }

    public static IOrganizeNotifyTable getOrganizeNotifyTable() {
        return OrganizeNotifyTable.getInstance();
    }

    public static IOrgArticalTable getOrgArticalTable() {
        return OrgArticalTable.getInstance();
    }

    /**
     * OrgPushArticalTable.getInstance is package-private, so this is how code in other packages
     * reaches the pushed-article table.
     */
    public static IOrgPushArticalTable getOrgPushArticalTable() {
        return OrgPushArticalTable.getInstance();
    }

    public static IOrgTable getOrgTable() {
        return OrgTable.getInstance();
    }

    public static IMySubedOrgTable getMySubedOrgTable() {
        return MySubedOrgTable.getInstance();
    }

    public static IMyJoinedOrgTable getMyJoinedOrgTable() {
        return MyJoinedOrgTable.getInstance();
    }

    /**
     * Marked deprecated, yet OrgUserIdTable.deleteOrgainzeMember calls
     * OrganizeUserTable.getInstance directly, so that table still takes part in member deletion.
     */
    @Deprecated
    public static IOrganizeUserTable getOrganizeUserTable() {
        return OrganizeUserTable.getInstance();
    }

    public static IOrgLeaveMsgIdsTable getOrgLeaveMsgIdsTable() {
        return OrgLeaveMsgIdsTable.getInstance();
    }

    public static ILeaveMsgNotifyTable getLeaveMsgNotifyTable() {
        return LeaveMsgNotifyTable.getInstance();
    }

    /**
     * OrgUserIdTable.getInstance is also package-private, so outside callers reach the
     * organisation-to-user ID table through here.
     */
    public static IOrgUserIdTable getOrgUserIdTable() {
        return OrgUserIdTable.getInstance();
    }


    public static IOrgLeaveMsgTable getOrgLeaveMsgTable() {
        return OrgLeaveMsgTable.getInstance();
    }

    public static IMyPubLeaveMsgTable getMyPubLeaveMsgTable() {
        return MyPubLeaveMsgTable.getInstance();
    }

    public static IMyReceivedLeaveMsgTable getMyReceivedLeaveMsgTable() {
        return MyReceivedLeaveMsgTable.getInstance();
    }

    public static IOrgLeaveMsgAttachTable getOrgLeaveMsgAttachTable(){
        return OrgLeaveMsgAttachTable.getInstance();
    }


}
