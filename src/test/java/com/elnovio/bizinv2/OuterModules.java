package com.elnovio.bizinv2;

import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.module.auth.SdkJobs;
import com.dravivan.sdklib.modulebus.conf.ServerManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.TaskProcess;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.businesscirclelib.iservice.CircleManager;
import com.elnovio.bzinmeetlib.iservice.BzinMeetManager;

import java.lang.reflect.Constructor;

/**
 * Adds the circle, bizin and old meeting modules to the SDK the tests share (SdkJobs.client()
 * starts it once per test JVM with the modules it knows), the way SdkManager loads a module: its
 * tables, created when the next user's database opens, and its process on the module bus.
 */
public final class OuterModules {

    private OuterModules() {
    }

    public static void start() {
        SdkJobs.client();
        IOuterModuleManager[] modules = {CircleManager.getInstance(), BizinManager.getInstance(),
                BzinMeetManager.getInstance()};
        try {
            for (IOuterModuleManager m : modules) {
                String[] reg = m.getModuleRegisterStr().split(":");
                Constructor<?> c = Class.forName(reg[0]).getDeclaredConstructor();
                c.setAccessible(true);
                // 1001 = already on the bus
                if (ServerManager.business.regiest(Integer.parseInt(reg[1], 16), (TaskProcess) c.newInstance()) == 0) {
                    DatabaseManager.getInstance().getOutDbConfigs(m.getModuleTables());
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
