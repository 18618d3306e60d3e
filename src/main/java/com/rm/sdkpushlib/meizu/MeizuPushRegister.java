/*
 * Registers Meizu devices for push as a lazily created singleton that tracks two tokens in JSPUtil
 * storage: the last one received from the push service and the last one saved. A token arrives
 * through handleGetToken, and saveToken copies it to the saved slot only when tokenChanged finds
 * it new.
 */
package com.rm.sdkpushlib.meizu;

import android.app.Application;
import android.text.TextUtils;

import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.thirdpartypush.PushRegister;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.meizu.cloud.pushsdk.PushManager;

public class MeizuPushRegister implements PushRegister {
    private static final String TOKEN_RECEIVED_MEIZU = "TOKEN_RECEIVED_MEIZU";
    private static final String TOKEN_SAVED_MEIZU = "TOKEN_SAVED_MEIZU";
    public static final String TAG = MeizuPushRegister.class.getSimpleName();
    private static MeizuPushRegister instance;
    private  MeizuPushRegister(){
        YLog.d(TAG, "MeizuPushRegister: ");
    };
    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both saw
     * null from each building an instance.
     */
    public static MeizuPushRegister getMeizuPushRegisterInstance(){
        YLog.d(TAG, "getMeizuPushRegisterInstance: ");
        if (instance == null){
            synchronized (MeizuPushRegister.class){
                if (instance == null){
                    instance = new MeizuPushRegister();
                }
            }
        }
        return instance;
    }
    @Override
    public void register(Application application) {
        // readMeizuKey must run first because PushManager.register reads the static id and key it
        // fills. Clearing the received token keeps tokenChanged false until a fresh token arrives.
        MeizuPushParam.readMeizuKey(application);
        JSPUtil.remove(YueyunClient.getInstance().getAppContext(), TOKEN_RECEIVED_MEIZU);
        PushManager.register(application, MeizuPushParam.MEIZU_APPID,
                MeizuPushParam.MEIZU_APPKEY);
    }

    @Override
    public void handleGetToken(String token) {
        JSPUtil.put(YueyunClient.getInstance().getAppContext(),TOKEN_RECEIVED_MEIZU,token);
    }

    @Override
    public void resetToken() {
        JSPUtil.remove(YueyunClient.getInstance().getAppContext(),TOKEN_SAVED_MEIZU);
    }

    @Override
    public void saveToken() {
        if(!tokenChanged()) return;
        String token = (String) JSPUtil.get(YueyunClient.getInstance().getAppContext(),TOKEN_RECEIVED_MEIZU,"");
        JSPUtil.put(YueyunClient.getInstance().getAppContext(),TOKEN_SAVED_MEIZU,token);
    }

    @Override
    public String getToken() {
        return (String) JSPUtil.get(YueyunClient.getInstance().getAppContext(),TOKEN_RECEIVED_MEIZU,"");
    }

    /**
     * True only if the received token is non-empty and differs from the saved one, ignoring case:
     * saved "abc" with received "ABC" gives false. After resetToken, any non-empty received token
     * gives true.
     */
    @Override
    public boolean tokenChanged() {
        String savedToken = (String)JSPUtil.get(YueyunClient.getInstance().getAppContext(),TOKEN_SAVED_MEIZU,"");
        String receivedToken = (String)JSPUtil.get(YueyunClient.getInstance().getAppContext(),TOKEN_RECEIVED_MEIZU,"");
        YLog.d(TAG, "tokenChanged meizu :"+savedToken+",received:"+receivedToken);
        return !TextUtils.isEmpty(receivedToken) && !receivedToken.equalsIgnoreCase(savedToken);
    }
}
