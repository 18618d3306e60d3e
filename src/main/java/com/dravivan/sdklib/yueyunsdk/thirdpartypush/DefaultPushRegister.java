/*
 * Fallback PushRegister whose methods only write a debug log: getToken always returns null and
 * tokenChanged always returns false, so nothing is registered or stored. One lazily created
 * instance is shared through double-checked locking in getDefaultPushRegisterInstance.
 */
package com.dravivan.sdklib.yueyunsdk.thirdpartypush;

import android.app.Application;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class DefaultPushRegister implements PushRegister {

    /**
     * volatile lets a thread that passes the unlocked null check see a fully constructed instance,
     * which the double-checked locking below relies on.
     */
    private static volatile DefaultPushRegister instance = null;

    private DefaultPushRegister(){

    }

    public static DefaultPushRegister getDefaultPushRegisterInstance(){
        if(instance == null){
            synchronized (DefaultPushRegister.class){
                if(instance == null) {
                    instance = new DefaultPushRegister();
                }
            }
        }
        return instance;
    }

    public static final String TAG = DefaultPushRegister.class.getSimpleName();

    @Override
    public void register(Application application) {
        YLog.d(TAG, "register: ");
    }

    @Override
    public void handleGetToken(String token) {
        YLog.d(TAG, "handleGetToken: ");
    }

    @Override
    public void resetToken() {
        YLog.d(TAG, "resetToken: ");
    }

    @Override
    public void saveToken() {
        YLog.d(TAG, "saveToken: ");
    }

    @Override
    public String getToken() {
        YLog.d(TAG, "getToken: ");
        return null;
    }

    @Override
    public boolean tokenChanged() {
        YLog.d(TAG, "tokenChanged: ");
        return false;
    }
}
