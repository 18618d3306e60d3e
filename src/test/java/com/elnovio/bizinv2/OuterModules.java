package com.elnovio.bizinv2;

import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.modulebus.conf.ServerManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.TaskProcess;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.businesscirclelib.iservice.CircleManager;
import com.elnovio.bzinmeetlib.iservice.BzinMeetManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;

/**
 * Starts the SDK with the circle, bizin and old meeting modules, as the Application registers them. When an
 * earlier test started the SDK without them, they join it the way SdkManager loads modules: their
 * tables (created when the next user's database opens) and their process on the module bus.
 */
public final class OuterModules {

    private OuterModules() {
    }

    public static void start() {
        IOuterModuleManager[] modules = {CircleManager.getInstance(), BizinManager.getInstance(),
                BzinMeetManager.getInstance()};
        YueyunClient client = YueyunClient.getInstance();
        if (client.getAuthService() == null) {
            YueyunClient.ConfigOptions options = new YueyunClient.ConfigOptions();
            options.setDebugMode(false);
            for (IOuterModuleManager m : modules) {
                options.registerOuterModule(m);
            }
            client.init(RuntimeEnvironment.getApplication(), options);
            return;
        }
        try {
            for (IOuterModuleManager m : modules) {
                String[] reg = m.getModuleRegisterStr().split(":");
                Constructor<?> c = Class.forName(reg[0]).getDeclaredConstructor();
                c.setAccessible(true);
                // 1001 = already on the bus: started with the modules before
                if (ServerManager.business.regiest(Integer.parseInt(reg[1], 16), (TaskProcess) c.newInstance()) == 0) {
                    DatabaseManager.getInstance().getOutDbConfigs(m.getModuleTables());
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
