/*
 * Registers OPPO (HeyTap) devices for push as a lazily created singleton, using the same two-slot
 * token scheme as the Meizu register, with the received and saved tokens kept in JSPUtil storage.
 * register loads the key and secret, clears the received token, then starts HeyTap push and
 * registers with a callback object. A successful registration result is forwarded to YueyunPush,
 * and the other callbacks only log. saveToken copies the received token to the saved slot only
 * when tokenChanged reports it as new.
 */
package com.rm.sdkpushlib.oppo;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.YueyunPush;
import com.dravivan.sdklib.yueyunsdk.thirdpartypush.PushRegister;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class OppoPushRegister implements PushRegister {
    private static final String TOKEN_RECEIVED_OPPO = "TOKEN_RECEIVED_OPPO";
    private static final String TOKEN_SAVED_OPPO = "TOKEN_SAVED_OPPO";
    public static final String TAG = OppoPushRegister.class.getSimpleName();
    public static OppoPushRegister instance;
    private  OppoPushRegister(){
        YLog.d(TAG, "OppoPushRegister: ");
    };
    /**
     * Every callback result ends up here and is only written to the debug log.
     */
    private void showResult(String tag, String content) {
        Log.d(TAG, "showResult tag: " + tag+",content:"+content);
    }
    /**
     * Callback handed to HeytapPushManager.register; in each handler a responseCode of 0 marks
     * success.
     */
    private ICallBackResultService mPushCallback = new ICallBackResultService() {

        @Override
        public void onRegister(int responseCode, String registerId) {
            // Only on success is registerId passed on as a token. On failure the same argument is
            // logged next to the error code.
            if (responseCode == 0) {
                showResult("注册成功", "registerId:" + registerId);
                YueyunPush.getYueyunPushInstance().handleGetToken(registerId);
            } else {
                showResult("注册失败", "code=" + responseCode + ",msg=" + registerId);
            }
        }

        @Override
        public void onUnRegister(int responseCode) {
            if (responseCode == 0) {
                showResult("注销成功", "code=" + responseCode);
            } else {
                showResult("注销失败", "code=" + responseCode);
            }
        }

        @Override
        public void onGetPushStatus(final int responseCode, int status) {
            // Push status counts as normal only when both the response code and the status are 0.
            if (responseCode == 0 && status == 0) {
                showResult("Push状态正常", "code=" + responseCode + ",status=" + status);
            } else {
                showResult("Push状态错误", "code=" + responseCode + ",status=" + status);
            }
        }

        @Override
        public void onGetNotificationStatus(final int responseCode, int status) {
            if (responseCode == 0 && status == 0) {
                showResult("通知状态正常", "code=" + responseCode + ",status=" + status);
            } else {
                showResult("通知状态错误", "code=" + responseCode + ",status=" + status);
            }
        }

        @Override
        public void onSetPushTime(int responseCode, String s) {
            showResult("SetPushTime", "code=" + responseCode + ",result:" + s);
        }
    };

    /**
     * Double-checked locking creates the single instance once even when several threads call this
     * at the same time.
     */
    public static OppoPushRegister getOppoPushRegisterInstance(){
        YLog.d(TAG, "getOppoPushRegisterInstance: ");
        if (instance == null){
            synchronized (OppoPushRegister.class){
                if (instance == null){
                    instance = new OppoPushRegister();
                }
            }
        }
        return instance;
    }
    @Override
    public void register(Application application) {
        OppoPushParam.readOppoKey(application);
        JSPUtil.remove(YueyunClient.getInstance().getAppContext(), TOKEN_RECEIVED_OPPO);
        YLog.d(TAG, "register: ");
        try {
            Log.d(TAG, "初始化注册: 调用register接口");
            // init runs before register, and the key and secret read above must already be set.
            // Any exception from these SDK calls is logged and swallowed, so register returns
            // normally and the received token stays cleared.
            HeytapPushManager.init(application,true);
            HeytapPushManager.register(application, OppoPushParam.OPPO_APPKEY, OppoPushParam.OPPO_APPSECRET, mPushCallback);
            HeytapPushManager.requestNotificationPermission();
        } catch (Exception e) {
            Log.e(TAG, "initApp: "+e.getMessage() );
            e.printStackTrace();
        }
    }

    @Override
    public void handleGetToken(String token) {
        JSPUtil.put(YueyunClient.getInstance().getAppContext(),TOKEN_RECEIVED_OPPO,token);
    }

    @Override
    public void resetToken() {
        JSPUtil.remove(YueyunClient.getInstance().getAppContext(),TOKEN_SAVED_OPPO);
    }

    @Override
    public void saveToken() {
        if(!tokenChanged()) return;
        String token = (String) JSPUtil.get(YueyunClient.getInstance().getAppContext(),TOKEN_RECEIVED_OPPO,"");
        JSPUtil.put(YueyunClient.getInstance().getAppContext(),TOKEN_SAVED_OPPO,token);
    }

    @Override
    public String getToken() {
        return (String) JSPUtil.get(YueyunClient.getInstance().getAppContext(),TOKEN_RECEIVED_OPPO,"");
    }

    /**
     * True only for a non-empty received token that differs from the saved one, ignoring case.
     * After resetToken the saved value reads as "", so any non-empty received token counts as
     * changed.
     */
    @Override
    public boolean tokenChanged() {
        String savedToken = (String)JSPUtil.get(YueyunClient.getInstance().getAppContext(),TOKEN_SAVED_OPPO,"");
        String receivedToken = (String)JSPUtil.get(YueyunClient.getInstance().getAppContext(),TOKEN_RECEIVED_OPPO,"");
        YLog.d(TAG, "tokenChanged oppo :"+savedToken+",received:"+receivedToken);
        return !TextUtils.isEmpty(receivedToken) && !receivedToken.equalsIgnoreCase(savedToken);
    }
}
