/*
 * Wraps the native LXLib library. initProtocol creates and configures it from a JSON string. After
 * that the singleton sends requests and revoke requests through it, forwards received messages and
 * connection status to the business layer, and tracks connection and login flags. Those flags, the
 * self id and the inited flag are static and shared by all callers; currentStatus and the sequence
 * counter live on the instance. Login status, self id and version and product settings are also
 * kept in a private SharedPreferences file. getInstance refuses to run before initProtocol has
 * succeeded, so that call must come first.
 */
package com.dravivan.sdklib.component.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.dravivan.sdklib.component.rmlib.RMLibHelper;
import com.dravivan.sdklib.component.rmlib.ReqParam;
import com.dravivan.sdklib.module.auth.service.AuthManager;
import com.dravivan.sdklib.modulebus.conf.ServerManager;
import com.dravivan.sdklib.modulebus.net.NetWorkMgmt;
import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.common.constant.SdkDefine;
import com.dravivan.sdklib.yueyunsdk.auth.entities.VersionInfo;
import com.dravivan.sdklib.yueyunsdk.utils.AppUtils;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.dravivan.sdklib.yueyunsdk.utils.network.ZNetWork;
import com.lx.lxlib.LXLib;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通信协议类
 */
public class SdkProtocol {
    public static final String TAG = "SdkProtocol";

    public static final String TOURISTLOGIN = "TOURISTLOGIN";
    public static final String TOURISTLOGIN_PWD = "TOURISTLOGIN_PWD";//游客登陆密码(存的是游客的密码)

    /**
     * Starts at 1, so the first getNewSeq call returns 2; 1 is never handed out.
     */
    private short mReqSeq = 1; // Current serial number of a TCP/IP packet
    /**
     * 255, which still fits in a short; reaching it wraps the counter back to 2.
     */
    private static final short MAX_SEQ = 0xFF; // The maximum serial number of a TCP/IP packet, which will cycle around

    private volatile static SdkProtocol instance;

    private VersionInfo mCurrentVersionInfo;

    private SdkProtocol() {}

    /**
     * Throws RuntimeException until initProtocol has fully succeeded; after that, double-checked
     * locking creates the instance once.
     */
    public static SdkProtocol getInstance() {
        if (!isProtocalInited) {
            YLog.e("Sdk has not inited!");
            throw new RuntimeException("Sdk has not inited!");
        }

        /*
         * Double-checked locking to create a single instance
		 */
        if (instance == null) {
            synchronized (SdkProtocol.class) {
                if (instance == null) {
                    instance = new SdkProtocol();
                }
            }
        }
        return instance;
    }

    /**
     * Name of the private preferences file that holds all the keys below.
     */
    public static final String SHARE_NAME_PROTOCOL = "SHARE_NAME_PROTOCOL";
    public static final String SHARE_KEY_USER_ID = "SHARE_KEY_USER_ID";
    public static final String SHARE_KEY_LOGIN_ID = "SHARE_KEY_LOGIN_ID";
    public static final String SHARE_KEY_MAINVERSION = "SHARE_KEY_MAINVERSION";
    public static final String SHARE_KEY_SUBVERSION = "SHARE_KEY_SUBVERSION";
    public static final String SHARE_KEY_PRODUCTID = "SHARE_KEY_PRODUCTID";
    public static final String SHARE_KEY_CLIENT_TYPE = "SHARE_KEY_CLIENT_TYPE";
    public static final String SHARE_KEY_PASSWORD = "SHARE_KEY_PASSWORD";
    public static final String SHARE_KEY_MOBILE_INFO = "SHARE_KEY_MOBILE_INFO";
    public static final String SHARE_KEY_DEVICE_ID = "SHARE_KEY_DEVICE_ID";
    /**
     * Read and written only through setLoginStatus and isLoginStatus.
     */
    private static final String SHARE_KEY_IS_LOGIN_STAUS = "SHARE_KEY_IS_LOGIN_STAUS";

    public static final String SHARE_KEY_DEBUG = "SHARE_KEY_DEBUG";

    /**
     * Becomes true only when both create and initLib return 0; no code in this class resets it.
     */
    private static boolean isProtocalInited;

    /**
     * Cleared on broken or reconnecting status, and also written by setConnected and
     * setLoginStatus.
     */
    private static boolean isConnected;

    // Is logged in already
    private static boolean isLogged;

    /**
     * Set at the very start of initProtocol, so getProtocolSP and getProtocolEditor work even if
     * library creation then fails; before that they would dereference null.
     */
    private static Context context;

    /*
     * init the protocol
     */

    public static void initProtocol(Context context, boolean isDebug) {
        // The client type is chosen by comparing the manufacturer name case-insensitively; any
        // maker not matched gets "2". It is parsed to an integer for the init JSON and saved as
        // the string.
        String clientType;
        if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
            clientType = "4";
        } else if ("XIAOMI".equalsIgnoreCase(Build.MANUFACTURER)) {
            clientType = "5";
        } else {
            clientType = "2";
        }

        // Versions come from AppUtils, and the server address and port from YueyunConfigs.
        initProtocol(context, AppUtils.getMainVersion(context), AppUtils.getSubVersion(context),
                clientType, YueyunConfigs.SERVER_IP, YueyunConfigs.SERVER_PORT, isDebug);
    }

    private static void initProtocol(Context context, String mainVersion, String subVersion, String clientType,
                                     String remoteIp, String remotePort, boolean isDebug) {
        SdkProtocol.context = context.getApplicationContext();
        int ret = LXLib.getInstance().create();
        // For both create and initLib, 0 means success. Any other value is only logged and leaves
        // isProtocalInited false.
        if (ret == 0) {
            // init key
            RMLibHelper.init(SdkProtocol.context);
            // Falls back to readYueyunKey when the cached key is empty.
            String key = RMLibHelper.getYueyunKey();
            if (TextUtils.isEmpty(key)) {
                key = RMLibHelper.readYueyunKey();
            }

            // The log file is named after the current day in yyyy-MM-dd form plus ".log" and
            // resolved by YLog.getLogPath.
            String logPath = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                    new Date(DateUtil.currentTime()));
            logPath = YLog.getLogPath(logPath + ".log");

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("i", remoteIp);// remote ip
                // Integer.parseInt throws NumberFormatException for a non-numeric port or client
                // type. That is not a JSONException, so it escapes this try.
                jsonObject.put("p", Integer.parseInt(remotePort));// remote port
                jsonObject.put("b", key);// publish key
                jsonObject.put("f", logPath);// log path
                jsonObject.put("c", Integer.parseInt(clientType));// client type
                jsonObject.put("g", "/data/data/" + SdkProtocol.context.getPackageName() + File.separator);// client
                // path
            } catch (JSONException e) {
                YLog.e(e);
            }
            // org.json escapes '/' as "\/", so "/data/data/pkg/" would appear as
            // "\/data\/data\/pkg\/". Removing every backslash restores plain paths, and it also
            // removes any backslash inside the other values.
            String json = jsonObject.toString().replace("\\", "");
            YLog.d("initJson " + json);
            // do init
            ret = LXLib.getInstance().initLib(json);

            // do check.
            if (ret == 0) {
                // The product id is available only after initLib succeeds.
                YueyunConfigs.setProductId(RMLibHelper.getProductId());
                YLog.protocolLog("appKey:" + key + " productId:" + YueyunConfigs.PRODUCT_ID);

                // save config
                SdkProtocol.getProtocolEditor().putString(SHARE_KEY_PRODUCTID, YueyunConfigs.PRODUCT_ID)
                        .putString(SHARE_KEY_MAINVERSION, mainVersion).putString(SHARE_KEY_SUBVERSION, subVersion)
                        .putString(SHARE_KEY_CLIENT_TYPE, clientType).putBoolean(SHARE_KEY_DEBUG, isDebug).commit();

                // Set last, after the settings are committed; from here on getInstance and the
                // send methods can run.
                isProtocalInited = true;
            } else {
                YLog.e("sdk init failed on initLib: " + ret);
            }
        } else {
            YLog.e("sdk init failed on create: " + ret);
        }
    }

    /*
     * API init, initialized?
     * @return
     */
    public static boolean isProtocolInited() {

        YLog.d("zhou", "methodName:isProtocolInited");

        YLog.d("zhou", "methodName:isProtocolInited ,result:" + isProtocalInited + "end");
        return isProtocalInited;
    }

    /**
     * Each call returns a new editor, so the caller must commit or apply on that same editor.
     */
    public static SharedPreferences.Editor getProtocolEditor() {
        return getProtocolSP().edit();
    }

    public static SharedPreferences getProtocolSP() {
        return context.getSharedPreferences(SHARE_NAME_PROTOCOL, Context.MODE_PRIVATE);
    }

    /**
     * Reads the saved tourist flag, which is false when absent.
     */
    public boolean getTouristLogin() {
        if (getProtocolSP().getBoolean(TOURISTLOGIN, false)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Some status changes
     */
    public void releaseProtocol() {
        // Zeroes and saves the self id, marks the link broken and saves a logged-out state. The
        // static connection and login flags follow the rules in setLoginStatus.
        Log.d(TAG, "releaseProtocol: ");
        SdkProtocol.setSelfId(0);
        SdkProtocol.getInstance().setCurrentStatus(SdkDefine.ERRCODE_CONNECT_BROKEN);
        SdkProtocol.setLoginStatus(context, false);
    }

    /**
     * Same three steps as releaseProtocol, but static and using the given context for the login
     * flag.
     */
    public static void switchAccount(Context context) {
        Log.d(TAG, "switchAccount: ");
        SdkProtocol.setSelfId(0);
        SdkProtocol.getInstance().setCurrentStatus(SdkDefine.ERRCODE_CONNECT_BROKEN);
        SdkProtocol.setLoginStatus(context, false);
    }

    /**
     * Cached copy of SHARE_KEY_USER_ID; getSelfId reloads it while it is 0 or negative.
     */
    private static int mSelfId;
    /**
     * Per-instance status, updated by onStatusChanged and the reset methods.
     */
    private int currentStatus = SdkDefine.ERRCODE_CONNECT_BROKEN;// 当前状态, 初始为未连接

    /**
     * Skips the write when the value is unchanged; commit saves synchronously.
     */
    public static void setSelfId(int selfId) {
        if (selfId == mSelfId) {
            return;
        }

        mSelfId = selfId;

        // save in db
        SdkProtocol.getProtocolEditor().putInt(SdkProtocol.SHARE_KEY_USER_ID, mSelfId).commit();
    }

    /**
     * Reloads from preferences while the cached id is not positive. After setSelfId(0) the stored
     * value is also 0, so the result stays 0 until a real id is saved.
     */
    public static int getSelfId() {
        if (mSelfId <= 0) {
            // load from db
            mSelfId = SdkProtocol.getProtocolSP().getInt(SdkProtocol.SHARE_KEY_USER_ID, 0);
        }
        return mSelfId;
    }

    public void setCurrentLocation(double lat, double lon) {
        YLog.protocolLog("(lat:" + lat + ", lon:" + lon + ")");
        LXLib.getInstance().setLocation(lat, lon);
    }

    /**
     * Gets the serial number in a thread-safe manner, the serial number range 2 ~ 254
     *
     * @return short Sequence type, range 2~254
     */
    public synchronized short getNewSeq() {
        // Example: 253 becomes 254 and is returned; on the next call 254 becomes 255, which equals
        // MAX_SEQ, so 2 is returned. Results stay in 2..254.
        mReqSeq++;
        if (mReqSeq == MAX_SEQ) {
            mReqSeq = 2;
        }
        return mReqSeq;
    }

    /**
     * 发送协议
     *
     * @param msgParam
     * @return 0 成功, -1 发送失败
     */
    private long doSend(ReqParam msgParam) {
        // An ack type of 0 marks the log line with "ack ".
        String state = (msgParam.getAckType() == 0 ? "ack " : "");
        YLog.protocolLog(state
                + "s:"
                + currentStatus
                + " myId:"
                + mSelfId
                + " send "
                + String.format(
                Locale.getDefault(),
                "mid=0x%s, cid=0x%s, fiid:%d, tiid:%d length:%d, data:%s",
                Integer.toHexString(msgParam.getMid() & 0xff),
                Integer.toHexString(msgParam.getCid()),
                msgParam.getFromIId(),
                msgParam.getToIId(),
                msgParam.getData() == null ? 0 : msgParam.getData().length,
                msgParam.getData() == null ? "null" : new String(msgParam.getData())));
        // The library reports success as 1; every other value is turned into -1 below.
        int result = LXLib.getInstance().asynRequest(msgParam);
        String resultRemarks = (result == 1 ? "SEND SUCCESS" : "SEND ERROR");
        YLog.protocolLog(state + "=== s:" + currentStatus + " myId:" + mSelfId + " send msgId:" + msgParam.getMsgId()
                + " "
                + String.format(
                Locale.getDefault(), "mid=0x%s, cid=0x%s %s %s", Integer.toHexString(msgParam.getMid() & 0xff),
                Integer.toHexString(msgParam.getCid()), resultRemarks, "ret = " + result));
        if (result != 1) {
            return -1L;
        } else {
            return 0L;
        }
    }

    /**
     * 发送撤回协议
     *
     * @param msgParam
     * @return 0 成功, -1 发送失败
     */
    private long doRevokeSend(ReqParam msgParam) {
        // Same result mapping as doSend: 1 from the library becomes 0, and anything else becomes
        // -1.
        int result = LXLib.getInstance().asynRevokeRequest(msgParam);
        // Decodes the full message id bytes with the default charset, only for the log line.
        String msgIdStr = new String(msgParam.getMsgIdFullBytes());
        String resultRemarks = (result == 1 ? "SEND SUCCESS" : "SEND ERROR");
        YLog.protocolLog(" myId:" + mSelfId + " send msgId:" + msgIdStr + " "
                + String.format(Locale.getDefault(), "mid=0x%s, cid=0x%s %s %s",
                Integer.toHexString(msgParam.getMid() & 0xff), Integer.toHexString(msgParam.getCid()),
                resultRemarks, "ret = " + result + " fiid" + msgParam.getFromIId() + " tiid" + msgParam.getToIId()));
        if (result != 1) {
            return -1L;
        } else {
            return 0L;
        }
    }

    /**
     * receive the return msg of long connection
     *
     * @param fiid
     * @param tiid
     * @param msgIdFullBytes
     * @param msgId
     * @param data
     * @param areTotalMsg
     * @param ecode
     * @param mid
     * @param cid
     */
    public void doReceive(int fiid, int tiid, byte[] msgIdFullBytes,
                          long msgId, byte[] data, int areTotalMsg,
                          int ecode, int mid, int cid) {

        // print receive data.
        YLog.protocolLog("s:" + currentStatus +
                " myId:" + mSelfId + " receive " +
                String.format(Locale.getDefault(),
                        "mid=0x%s, cid=0x%s, msgIdFullBytes=%s, fiid:%d, tiid:%d errorCode:%d, " +
                                "length:%d, data:%s",
                        Integer.toHexString(mid & 0xff), Integer.toHexString(cid),
                        new String(msgIdFullBytes), fiid, tiid, ecode, areTotalMsg,
                        data != null ? new String(data) : "null"));

        // call on business module.
        ServerManager.netWorkMgmt.addData(
                mid, cid, msgIdFullBytes, msgId,
                ecode, fiid, tiid, data, areTotalMsg);
    }

    /**
     * Some status changes based on the return value of the final connection
     *
     * @param status
     */
    public synchronized void onStatusChanged(int status) {

        YLog.protocolLog("connectStatus:" + status);

        // Stored before the checks below, so getCurrentStatus and isConnecting already see the new
        // value.
        setCurrentStatus(status);// 设置/更新当前状态

        // set main status
        if (SdkDefine.ERRCODE_CONNECT_BROKEN == status || SdkDefine.ERRCODE_RECONNECTING == status) {
            // Only broken and reconnecting clear the flag here; no status sets it back to true in
            // this method, which is left to setConnected and setLoginStatus.
            isConnected = false;

            /**
             * 网络不可用，要立即停止重连，防止超时调用responerror
             */
            if (!ZNetWork.getInstance().isNetworkAvailable()) {
                ForegroundHeartBeat.getInstance().stopReplenishHeartbeat();
            }
        }

        // Every status, including those ignored above, is passed on to the network layer.
        NetWorkMgmt.getNetWork().netStatus(status);
    }


    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    /**
     * Is it connected or not?
     *
     * @return true Yes;false No
     */
    public synchronized boolean isConnected() {

        // Before init this returns false whatever the static flag holds.
        if (!isProtocalInited) {
            return false;// 还没有初始化
        }
        YLog.d("zhou", "mid=0x isConnected:" + SdkProtocol.isConnected);
        return SdkProtocol.isConnected;
    }

    public synchronized boolean isConnecting() {

        if (!isProtocalInited) {
            return false;// 还没有初始化
        }

        YLog.d("zhou", "mid=0x isConnectioning:" + (currentStatus == SdkDefine.ERRCODE_RECONNECTING));
        // "Connecting" means only that the last stored status is RECONNECTING.
        return currentStatus == SdkDefine.ERRCODE_RECONNECTING;
    }

    /**
     * Instance method that writes the shared static flag.
     */
    public void setConnected(boolean isConnectedValue) {
        YLog.protocolLog("setConnected():" + isConnectedValue);
        SdkProtocol.isConnected = isConnectedValue;
    }

    /**
     * Asynchronous request data interface
     *
     * @param reqParam Parameters required to request the module
     * @return 0 on success, -1 on send error, -2 if the protocol is not inited
     */
    public long asyncRequest(ReqParam reqParam) {
        // Returns -2 while the protocol is not inited, keeping requests away from the native
        // library.
        if (!isProtocalInited) {
            YLog.protocolLog("protocol not inited!!!!!!!!!");
            return -2L;
        }

        return doSend(reqParam);
    }

    /**
     * Asynchronous request cancels the data interface
     *
     * @param reqParam Parameters required to request the module
     * @return 0 on success, -1 on send error, -2 if the protocol is not inited
     */
    public long asyncRevokeRequest(ReqParam reqParam) {
        if (!isProtocalInited) {
            YLog.protocolLog("protocol not inited!!!!!!!!!");
            return -2L;
        }

        return doRevokeSend(reqParam);
    }

    /**
     * 设置登录状态并保存，若之前已连接则标记为已登录过
     *
     * @param isLoginStatus 是否处于登录状态
     */
    public static void setLoginStatus(Context context, boolean isLoginStatus) {
        Log.d(TAG, "setLoginStatus: " + isLoginStatus);
        // isLogged latches: the first call that finds isConnected true sets it, and nothing in
        // this class clears it. Example: connected and not yet logged, then setLoginStatus(false),
        // gives isLogged true and isConnected false.
        if (isConnected && !isLogged) {// 标记已登录成功。可能是第一次登陆
            isLogged = true;
        }
        isConnected = isLoginStatus;
        // Saved with apply, so the write to disk finishes in the background; an immediate
        // isLoginStatus still sees the new value through the shared preferences object.
        context.getApplicationContext().getSharedPreferences(SHARE_NAME_PROTOCOL, Context.MODE_PRIVATE)
                .edit().putBoolean(SHARE_KEY_IS_LOGIN_STAUS, isLoginStatus).apply();
    }

    /**
     * Reads the saved flag, which is false when never written.
     */
    public static boolean isLoginStatus(Context context) {
        return context.getApplicationContext()
                .getSharedPreferences(SHARE_NAME_PROTOCOL, Context.MODE_PRIVATE)
                .getBoolean(SHARE_KEY_IS_LOGIN_STAUS, false);
    }

    /**
     * 是否已登录过
     *
     * @return
     */
    public static boolean isLogged() {
        return isLogged;
    }

    /**
     * 设备网络连接状态
     *
     * @param netState
     */
    public void setNetStatus(int netState) {
        // Passes the state straight to the native library.
        LXLib.getInstance().setNetState(netState);
    }

    /**
     * 设置网络状态
     */
    public void setNetStatus() {
        // Reads the protocol status from ZNetWork and forwards it. With the network up, it then
        // requests auto-login under the same saved-login and not-yet-logged conditions used at SDK
        // start.
        int protocolStatus = ZNetWork.getInstance().getProtocolStatus();
        YLog.e("aaaaaasetNetStatus():" + protocolStatus);
        LXLib.getInstance().setNetState(protocolStatus);

        // 网络恢复自动登陆
        if (ZNetWork.getInstance().isNetworkAvailable()) {// 是否有网络
            if (isLoginStatus(SdkProtocol.context)
                    && !SdkProtocol.isLogged()) {
                AuthManager.getServiceInner().reqAutoLogin();
            }
        }
    }


    /**
     * 同步服务器时间，虽然定义为long，但时间戳范围在int范围内
     *
     * @param date 时间戳
     */
    public void syncServerTime(long date) {

        // A date of 0 is ignored. Otherwise seconds become milliseconds, and the offset is the
        // server time minus time since boot. Example: 1,000 s gives 1,000,000 ms; with 200,000 ms
        // elapsed, the offset is 800,000.
        if (date != 0) {
            long localElapseTime = SystemClock.elapsedRealtime();
            date *= 1000;
            YLog.protocolLog("server date:" + DateUtil.formatYMDHM(date));
            DateUtil.timeOffset = date - localElapseTime;
        }

    }
}
