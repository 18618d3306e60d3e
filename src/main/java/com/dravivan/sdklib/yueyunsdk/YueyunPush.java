/*
 * Wraps the PushRegisterFactory singleton: register files a PushRegister under a phone brand's
 * key, and the other methods forward to whichever register the factory's getPushRegister returns.
 * initPush first cancels all notifications this app has posted, then asks that register to start
 * push registration. The token methods let callers reset, read, check for change, save and receive
 * the push token through the same register.
 */
package com.dravivan.sdklib.yueyunsdk;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.dravivan.sdklib.yueyunsdk.thirdpartypush.PushRegister;
import com.dravivan.sdklib.yueyunsdk.thirdpartypush.PushRegisterFactory;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

/**
 * description：推送服务，包括注册第三方推送以及推送token的获取、上报判断与保存
 */

public final class YueyunPush {

    /**
     * Volatile for the double-checked locking in getYueyunPushInstance.
     */
    private static volatile YueyunPush instance;

    public static final String TAG = YueyunPush.class.getSimpleName();

    private YueyunPush(){

    }

    public static YueyunPush getYueyunPushInstance(){
        if(instance == null){
            synchronized (YueyunPush.class){
                if(instance == null){
                    instance = new YueyunPush();
                }
            }
        }
        return instance;
    }

    /**
     * 手机类型
     */
    public enum MobileType{
        /**
         * Each constant's string is the key passed to registerPush; XIAOMI registers under
         * "XIAOMI".
         */
        OPPO("OPPO"),VIVO("VIVO"),XIAOMI("XIAOMI"),HUAWEI("HUAWEI"), MEIZU("MEIZU");

        private String val;

        public String getVal(){
            return val;
        }
        MobileType(String val){
            this.val = val;
        }
    }

    /**
     * Returns this, so registers for several brands can be chained.
     */
    public YueyunPush register(MobileType type, PushRegister pushRegister){
        PushRegisterFactory.getPushRegisterFactoryInstance().registerPush(type.getVal(), pushRegister);
        return this;
    }

    /**
     * 初始化推送服务：清除已有通知，并注册当前手机类型对应的第三方推送
     */
    public void initPush(Application application){
        NotificationManager nm = (NotificationManager)application.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();

        PushRegister pushRegister = PushRegisterFactory.getPushRegisterFactoryInstance().getPushRegister();
        YLog.d(TAG, "initPush: " + pushRegister);
        // The factory must return a register here, since the result is called without a null
        // check.
        pushRegister.register(application);
        YLog.d(TAG, "initPush: ");
    }

    public void resetToken(){
        PushRegisterFactory.getPushRegisterFactoryInstance().getPushRegister().resetToken();
    }

    public String getToken(){
        return PushRegisterFactory.getPushRegisterFactoryInstance().getPushRegister().getToken();
    }

    /**
     * True when the current register reports that its token has changed.
     */
    public boolean needReport(){
        return PushRegisterFactory.getPushRegisterFactoryInstance().getPushRegister().tokenChanged();
    }

    public void saveToken(){
        PushRegisterFactory.getPushRegisterFactoryInstance().getPushRegister().saveToken();
    }

    public void handleGetToken(String token){
        PushRegisterFactory.getPushRegisterFactoryInstance().getPushRegister().handleGetToken(token);
    }
}
