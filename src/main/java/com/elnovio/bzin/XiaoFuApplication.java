/*
 * Configures the SDK in the Application's onCreate with eight outer modules and then initialises
 * it. It also keeps a static handle to itself and offers a release method that shuts everything
 * down and ends the process.
 */
package com.elnovio.bzin;

import android.app.Application;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.businesscirclelib.iservice.CircleManager;
import com.elnovio.bzinmeetlib.iservice.BzinMeetManager;
import com.elnovio.contentmngsdklib.iservice.ArticleManager;
import com.elnovio.contentsdklib.iservice.ContentManager;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.imsdklib.iservice.ImManager;
import com.elnovio.orgsdklib.iservice.OrgManager;
import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

/**
 * The app's Application: starts the SDK with every module of the app before any screen runs
 * (the screens' helpers read YueyunClient's context).
 */
public class XiaoFuApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null until the Application has been created.
     */
    private static XiaoFuApplication instance;

    public static XiaoFuApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // All modules are registered on the options before init, so init receives the full set.
        YueyunClient.ConfigOptions options = new YueyunClient.ConfigOptions()
                .registerOuterModule(ImManager.getInstance())
                .registerOuterModule(GroupManager.getInstance())
                .registerOuterModule(OrgManager.getInstance())
                .registerOuterModule(ContentManager.getInstance())
                .registerOuterModule(ArticleManager.getInstance())
                .registerOuterModule(CircleManager.getInstance())
                .registerOuterModule(BzinMeetManager.getInstance())
                .registerOuterModule(BizinManager.getInstance());
        YueyunClient.getInstance().init(this, options);
    }

    /** Quits the app (LoginActivity calls it on a forced update). */
    public void release() {
        // The SDK is released first, then every BaseActivity is finished, and only then is the
        // process killed; nothing after killProcess runs.
        SdkManager.getInstance().release();
        BaseActivity.finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
