/*
 * Plugs the org module into the host SDK. A lazily created singleton manager reports the module's
 * register string, its cache manager and the database table classes the module owns, while a
 * static accessor returns the org service. Callers use getInstance for these module hooks and
 * getService for org operations, and getService needs no manager instance.
 */
package com.elnovio.orgsdklib.iservice;

import com.elnovio.orgsdklib.cache.OrgCacheManager;
import com.elnovio.orgsdklib.local.LeaveMsgAttachTable;
import com.elnovio.orgsdklib.local.LeaveMsgNotifyTable;
import com.elnovio.orgsdklib.local.LeaveMsgTable;
import com.elnovio.orgsdklib.local.MyJoinedOrgTable;
import com.elnovio.orgsdklib.local.MyPubLeaveMsgTable;
import com.elnovio.orgsdklib.local.MyReceivedLeaveMsgTable;
import com.elnovio.orgsdklib.local.MySubedOrgTable;
import com.elnovio.orgsdklib.local.OrgArticalTable;
import com.elnovio.orgsdklib.local.OrgLeaveMsgAttachTable;
import com.elnovio.orgsdklib.local.OrgLeaveMsgIdsTable;
import com.elnovio.orgsdklib.local.OrgLeaveMsgTable;
import com.elnovio.orgsdklib.local.OrgPushArticalTable;
import com.elnovio.orgsdklib.local.OrgTable;
import com.elnovio.orgsdklib.local.OrgUserIdTable;
import com.elnovio.orgsdklib.local.OrganizeNotifyTable;
import com.elnovio.orgsdklib.local.OrganizeUserTable;
import com.elnovio.orgsdklib.service.OrgProcess;
import com.elnovio.orgsdklib.service.OrgService;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.ArrayList;
import java.util.List;

public class OrgManager implements IOuterModuleManager {

    /**
     * Volatile, so a thread that passes the unlocked check in getInstance sees a fully built
     * instance.
     */
    private static volatile OrgManager instance;
    public static final String TAG = OrgManager.class.getSimpleName();

    private OrgManager() {
    }

    public static OrgManager getInstance() {
        // The first check skips locking once the instance exists; the second check inside the lock
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (OrgManager.class) {
                if (instance == null) {
                    instance = new OrgManager();
                }
            }
        }
        return instance;
    }

    public static IOrgService getService() {
        return OrgService.getInstance();
    }


    /**
     * Joins the process class name and the module id in hex with a colon; 22 becomes "16", so the
     * result ends in ":16".
     */
    @Override
    public String getModuleRegisterStr() {
        // 22 is the organize module id
        return OrgProcess.class.getName() + ":" + Integer.toHexString(22);
    }

    @Override
    public ICacheManager getModuleCacheManager() {
        return OrgCacheManager.getInstance();
    }

    @Override
    public List<Class<? extends IBaseTable>> getModuleTables() {
        // Builds a new list on each call holding the 16 table classes of this module, so a caller
        // that changes it affects no other caller.
        List<Class<? extends IBaseTable>> list = new ArrayList<>();
        list.add(LeaveMsgAttachTable.class);
        list.add(LeaveMsgNotifyTable.class);
        list.add(LeaveMsgTable.class);
        list.add(MyJoinedOrgTable.class);
        list.add(MyPubLeaveMsgTable.class);
        list.add(MyReceivedLeaveMsgTable.class);
        list.add(MySubedOrgTable.class);
        list.add(OrganizeNotifyTable.class);
        list.add(OrganizeUserTable.class);
        list.add(OrgArticalTable.class);
        list.add(OrgLeaveMsgAttachTable.class);
        list.add(OrgLeaveMsgIdsTable.class);
        list.add(OrgLeaveMsgTable.class);
        list.add(OrgPushArticalTable.class);
        list.add(OrgTable.class);
        list.add(OrgUserIdTable.class);
        return list;
    }
}
