/*
 * Singleton that starts HMS push and keeps two tokens in JSPUtil storage: the last one received
 * and the last one saved. register clears the received token, starts HMS and requests a new token.
 * handleGetToken stores whatever token arrives. tokenChanged compares the two values, and
 * saveToken copies received to saved only when they differ. resetToken clears the saved value, so
 * the next tokenChanged reports true whenever a non-empty token has been received.
 */
package com.rm.sdkpushlib.huawei;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.huawei.hms.support.api.push.TokenResult;
import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.thirdpartypush.PushRegister;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

/**
 * <p/>
 * 功能描述:华为推送的注册
 */
public class HuaweiPushRegister implements PushRegister {

    /**
     * Key for the token last confirmed by saveToken.
     */
    private static final String TOKEN_SAVED_HUAWEI = "TOKEN_SAVED_HUAWEI";
    /**
     * Key for the token last passed to handleGetToken; getToken reads it.
     */
    private static final String TOKEN_RECEIVED_HUAWEI = "TOKEN_RECEIVED_HUAWEI";
    public static final String TAG = HuaweiPushRegister.class.getSimpleName();
    private static HuaweiPushRegister instance;

    private HuaweiPushRegister() {
        YLog.d(TAG, "HuaweiPushRegister: ");
    }

    public static HuaweiPushRegister getHuaweiPushRegisterInstance(){
        YLog.d(TAG, "getHuaweiPushRegisterInstance: ");
        // Double-checked locking: the unsynchronized test skips the lock once the instance exists,
        // and the second test inside the lock stops two threads from each creating one.
        if (instance == null){
            synchronized (HuaweiPushRegister.class) {
                if (instance == null) {
                    instance = new HuaweiPushRegister();
                }
            }
        }
        return instance;
    }



    @Override
    public void register(Application application) {
        // Clearing the received token first means getToken returns "" and tokenChanged returns
        // false until a token arrives after this registration.
        JSPUtil.remove(YueyunClient.getInstance().getAppContext(),TOKEN_RECEIVED_HUAWEI);
        YLog.d(TAG, "register: ");
        // HMSAgent is initialised before the receive flags are set and before connecting.
        HMSAgent.init(application);
        // 执行该接口，才能在您注册完push后正常接收透传消息
        HMSAgent.Push.enableReceiveNormalMsg(true);
        // 执行该接口，才能在您注册完push后正常接收通知栏消息
        HMSAgent.Push.enableReceiveNotifyMsg(true);
        initHuawei();

    }

    @Override
    public void handleGetToken(String deviceToken) {
        JSPUtil.put(YueyunClient.getInstance().getAppContext(), TOKEN_RECEIVED_HUAWEI,deviceToken);
    }

    @Override
    public void resetToken() {
        JSPUtil.remove(YueyunClient.getInstance().getAppContext(), TOKEN_SAVED_HUAWEI);
    }

    @Override
    public void saveToken() {
        // Returns early when nothing changed, so an empty received token never overwrites a saved
        // one.
        if (!tokenChanged()){
            return;
        }
        String deviceToken = (String) JSPUtil.get(YueyunClient.getInstance().getAppContext(),TOKEN_RECEIVED_HUAWEI,"");
        JSPUtil.put(YueyunClient.getInstance().getAppContext(), TOKEN_SAVED_HUAWEI, deviceToken);
    }

    @Override
    public String getToken() {
        return (String) JSPUtil.get(YueyunClient.getInstance().getAppContext(),TOKEN_RECEIVED_HUAWEI,"");
    }

    @Override
    public boolean tokenChanged() {
        String saveToken = (String) JSPUtil.get(YueyunClient.getInstance().getAppContext(),TOKEN_SAVED_HUAWEI,"");
        String deviceToken = (String) JSPUtil.get(YueyunClient.getInstance().getAppContext(),TOKEN_RECEIVED_HUAWEI,"");
        YLog.d(TAG, "tokenChanged huawei :"+saveToken+",received:"+deviceToken);
        // Case-insensitive: a received "ABC" against a saved "abc" counts as unchanged, and an
        // empty received token is always unchanged.
        return !TextUtils.isEmpty(deviceToken) && !deviceToken.equalsIgnoreCase(saveToken);
    }

    private void initHuawei(){
        // A null activity is passed to connect, and the result code is only logged.
        HMSAgent.connect(null, new ConnectHandler() {
            @Override
            public void onConnect(int rst) {
                // 华为push服务连接完成
                String message = "initHuawei HMS connect end:" + rst;
                YLog.d(TAG, message);
            }
        });
        // The result handler only logs; this method stores no token.
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rtnCode, TokenResult tokenRes) {
                String message = "initHuawei HMS getToken rtnCode:" + rtnCode+",tokenResult:"+tokenRes;
                YLog.d(TAG, message);
            }
        });
    }
}
