/*
 * Implements the SDK's authentication service: tourist, password and code login, auto login,
 * logout, registration, password recovery and change, version checks, heartbeats and feedback.
 * Each public request method checks its arguments on the caller's thread, then posts a task to one
 * background handler thread. That task updates the shared login state in AuthServiceShare, writes
 * keys to the protocol SharedPreferences, builds a request string with a package builder and hands
 * it to commonSend. Keys written here are read back by later calls: reqAutoLogin picks its path
 * from "loginType", and checkCurrentPwd compares against "SHARE_KEY_PASSWORD". Listener
 * registration for login, logout, heartbeat and kick events goes through the notifier helpers
 * inherited from BaseService.
 */
package com.dravivan.sdklib.module.auth.service;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.component.sdk.SdkProtocol;
import com.dravivan.sdklib.module.auth.local.AuthTableManager;
import com.dravivan.sdklib.module.auth.remote.pkgs.AuthReportPkg;
import com.dravivan.sdklib.module.auth.remote.pkgs.AutoLoginPkg;
import com.dravivan.sdklib.module.auth.remote.pkgs.CheckPhonePkg;
import com.dravivan.sdklib.module.auth.remote.pkgs.CheckVersionPkg;
import com.dravivan.sdklib.module.auth.remote.pkgs.CodeLoginPkg;
import com.dravivan.sdklib.module.auth.remote.pkgs.FeedbackPkg;
import com.dravivan.sdklib.module.auth.remote.pkgs.GetCodePkg;
import com.dravivan.sdklib.module.auth.remote.pkgs.GetPwdBackPkg;
import com.dravivan.sdklib.module.auth.remote.pkgs.LocationHeartbeatPkg;
import com.dravivan.sdklib.module.auth.remote.pkgs.ModifyPwdPkg;
import com.dravivan.sdklib.module.auth.remote.pkgs.PwdLoginPkg;
import com.dravivan.sdklib.module.auth.remote.pkgs.RegistNoCodePkg;
import com.dravivan.sdklib.module.auth.remote.pkgs.RegistPkg;
import com.dravivan.sdklib.module.auth.remote.pkgs.TouristLoginPkg;
import com.dravivan.sdklib.utils.MD5Utils;
import com.dravivan.sdklib.utils.PermissionUtils;
import com.dravivan.sdklib.utils.WakeLockUtils;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthService;
import com.dravivan.sdklib.yueyunsdk.auth.constant.AuthDefine;
import com.dravivan.sdklib.yueyunsdk.auth.entities.LoginRecord;
import com.dravivan.sdklib.yueyunsdk.auth.entities.VersionInfo;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.DeviceUtils;
import com.dravivan.sdklib.yueyunsdk.utils.Preconditions;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.UUID;

/**
 * Process-wide singleton service, reached only through getInstance or getInstanceInner because the
 * constructor is private.
 */
final class AuthService extends BaseService implements AuthDefine, IAuthService, IAuthServiceInner {

    public static final String TAG = "AuthService2";
    /**
     * Volatile so the double-checked locking in the two getters publishes a fully built instance
     * to other threads.
     */
    private static volatile AuthService instance;
    /**
     * Handler on the "AUTH_THREAD" looper; posting every request here runs share updates,
     * preference writes and sends one at a time, in posting order.
     */
    private final Handler mAuthHandler;

    /**
     * Starts the dedicated thread before taking its looper, since getLooper needs a started
     * thread.
     */
    private AuthService() {
        /* 防止被初始化 */
        HandlerThread authThread = new HandlerThread("AUTH_THREAD");
        authThread.start();
        mAuthHandler = new Handler(authThread.getLooper());
    }

    /**
     * Lazily creates the singleton with double-checked locking on the class object.
     */
    static AuthService getInstance() {
        if (instance == null) {
            synchronized (AuthService.class) {
                if (instance == null) {
                    instance = new AuthService();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the same single instance as getInstance, typed as the inner interface.
     */
    static IAuthServiceInner getInstanceInner() {
        if (instance == null) {
            synchronized (AuthService.class) {
                if (instance == null) {
                    instance = new AuthService();
                }
            }
        }
        return instance;
    }

    @Override
    public AuthServiceShare getServiceShare() {
        return AuthServiceShare.getInstance();
    }

    @Override
    public int getServiceId() {
        // Identifies this service to the base class by the MID_GA module id.
        return AuthDefine.MID_GA;
    }
    
    /*====================================操作===========================================*/
    private long lastHeartBeatTime = 0;

    @Override
    public void reqSendHeartbeat(){
        YLog.d("reqSendHeartbeat :" + DateUtil.format(DateUtil.currentTime(),"HH:mm:ss"));
        // Drops any call made less than 100 * 1000 clock units after the last accepted one; with
        // the last accept at T, a call at T + 99999 returns here and one at T + 100000 goes on.
        if (DateUtil.currentTime() - lastHeartBeatTime < 100 * 1000) {
            YLog.d("reqSendHeartbeat return :");
            return;
        }

        // The timestamp is set before the post, so a send that later fails still blocks retries
        // for the full interval.
        lastHeartBeatTime = DateUtil.currentTime();
        // Takes a wake lock with a timeout argument of 500 before the post, giving the background
        // thread a chance to run the send while the lock is held.
        WakeLockUtils.acquireWakeLockTimeout(500);
    	mAuthHandler.post(new Runnable() {
            @Override
            public void run() {
            	commonSend(AuthDefine.MID_PESON, AuthDefine.CID_PESON_HEARTBEAT, "",null);
            }
        });
    }

    @Override
    public void reqSendHeartbeatLoc(final double latitude, final double longtitude) {
        YLog.dAsync("reqSendHeartbeatLoc");
        mAuthHandler.post(new Runnable() {
            @Override
            public void run() {
                String reqPack = LocationHeartbeatPkg.createLocationHeartbeat(latitude,longtitude);
                commonSend(AuthDefine.MID_PESON, AuthDefine.CID_PESON_HEARTBEAT_LOC,reqPack,null);
            }
        });
    }


    /**
     * Tourist re-login reached from reqAutoLogin when the stored "loginType" is "touristLogin";
     * synchronized guards only the post, as the work runs later on the handler thread.
     */
    public synchronized void reqTouristAutoLogin(){
        Log.d(TAG,"reqTouristAutoLogin: ");

        mAuthHandler.post(new Runnable() {
            @Override
            public void run() {
                // Marks the login as automatic but with the auto-login flag off, before the
                // request is built.
                getServiceShare().setAutoLogin(false);
                getServiceShare().setLoginType(AuthDefine.LOGIN_TYPE_AUTO);//自动游客登录
                SharedPreferences authSP = SdkProtocol.getProtocolSP();
                String ip = DeviceUtils.getLocalIPv4Address(SdkManager.getContext());
                String selfMac = DeviceUtils.getLocalMacAddressFromIp(ip);
                String deviceId = obtainDeviceId();
                // Commits the device id synchronously so later obtainDeviceId calls read this same
                // value instead of making a new one.
                SdkProtocol.getProtocolEditor().putString("SHARE_KEY_DEVICE_ID", deviceId).commit();
                String mobileInfo = DeviceUtils.getMobileInfo();
                YLog.protocolLog("deviceId:" + deviceId + " mobileInfo:" + mobileInfo);
                // Mode 2 sends the password saved under "TOURISTLOGIN_PWD" (empty if none),
                // whereas the manual tourist login uses mode 1 and an empty password.
                String reqPack = TouristLoginPkg.createTouristLogin(authSP, ip, selfMac, deviceId, mobileInfo,2,SdkProtocol.getProtocolSP().getString("TOURISTLOGIN_PWD",""));
                commonSend(AuthDefine.MID_GA, AuthDefine.CMD_GA_VISITOR_AUTHON,reqPack,null);
            }
        });
    }

    @Override
    public synchronized void reqAutoLogin() {
        YLog.d(TAG, "reqAutoLogin");
        String loginType =SdkProtocol.getProtocolSP().getString("loginType","");
        Log.d(TAG,"reqAutoLogin: "+loginType);
         if("touristLogin".equals(loginType)){
            reqTouristAutoLogin();
            return;
        }
        mAuthHandler.post(new Runnable() {
            @Override
            public void run() {
                // Loads the most recent login record from the local table on the handler thread;
                // the record's fields decide whether auto login may run.
                LoginRecord lrInst = AuthTableManager.getLoginRecordTable().queryLastLoginUser();
                YLog.d(lrInst.toString());

                if (canAutoLogin(lrInst)) {
                    YLog.d("can auto login:" + lrInst.getAccount());
                    getServiceShare().setAccount(lrInst.getAccount());
                    // Empty when the last login used a code, since reqCodeLogin removes this key.
                    String cryptPWD = SdkProtocol.getProtocolSP().getString("SHARE_KEY_PASSWORD", "");
                    getServiceShare().setRememberPwd(true);
                    getServiceShare().setAutoLogin(true);
                    getServiceShare().setLoginType(AuthDefine.LOGIN_TYPE_AUTO);//自动用户登录
                    String reqPack = AutoLoginPkg.createAutoLogin(cryptPWD);
                    // Sends the account auto-login request without a callback, so its outcome
                    // reaches the caller only through the registered notifiers.
                    commonSend(AuthDefine.MID_GA, AuthDefine.CMD_GA_AUTHON, reqPack, null);
                } else {
                    YLog.d("can not aotologin");
                    // On a rejected record the stored login status is cleared and every listener
                    // registered under NOTIFY_ID_AUTOLOGIN_ERROR is notified with the value 8.
                    SdkProtocol.setLoginStatus(YueyunClient.getInstance().getAppContext(), false);
                    notifyUI(AuthDefine.NOTIFY_ID_AUTOLOGIN_ERROR, 8);
                }
            }
        });
    }

    @Override
    public void reqTouristLogin(final INotifyCallBack.CommonCallback callback) {
        Log.d(TAG,"reqTouristLogin: ");

        mAuthHandler.post(new Runnable() {
            @Override
            public void run() {
                getServiceShare().setAccount("");//清空之前的.
                getServiceShare().setAutoLogin(false);
                getServiceShare().setLoginType(AuthDefine.LOGIN_TYPE_MANUAL);//手动游客登录
                SharedPreferences authSP = SdkProtocol.getProtocolSP();
                String ip = DeviceUtils.getLocalIPv4Address(SdkManager.getContext());
                String selfMac = DeviceUtils.getLocalMacAddressFromIp(ip);
                String deviceId = obtainDeviceId();
                SdkProtocol.getProtocolEditor().putString("SHARE_KEY_DEVICE_ID", deviceId).commit();
                String mobileInfo = DeviceUtils.getMobileInfo();
                // Rewrites the device id (already committed above) together with the mobile info
                // and login type, applied asynchronously.
                SdkProtocol.getProtocolEditor().putString("SHARE_KEY_DEVICE_ID", deviceId).putString("SHARE_KEY_MOBILE_INFO", mobileInfo).putString("loginType","touristLogin").apply();
                YLog.protocolLog("deviceId:" + deviceId + " mobileInfo:" + mobileInfo);
                String reqPack = TouristLoginPkg.createTouristLogin(authSP, ip, selfMac, deviceId, mobileInfo,1,"");
                commonSend(AuthDefine.MID_GA, AuthDefine.CMD_GA_VISITOR_AUTHON,reqPack,callback);
            }
        });
    }
    
    @Override
    public void reqLogin(final String userAccount, final String password ,final INotifyCallBack.CommonCallback callback) {
        reqLogin(userAccount, password, true,true,callback);
    }
    
    @Override
    public void reqLogin(final String userAccount, final String password, final boolean isRememberPwd, final boolean isAutoLogin, final INotifyCallBack.CommonCallback callback) {
        YLog.d("reqLogin:" + userAccount);
        Preconditions.checkString(userAccount, "reqLogin", "userAccount");
        Preconditions.checkString(password, "reqLogin", "password");

        mAuthHandler.post(new Runnable() {
            @Override
            public void run() {
                getServiceShare().setAccount(userAccount);
                getServiceShare().setRememberPwd(isRememberPwd);
                getServiceShare().setAutoLogin(isAutoLogin);
                getServiceShare().setLoginType(AuthDefine.LOGIN_TYPE_MANUAL);
                
                String ip = DeviceUtils.getLocalIPv4Address(SdkManager.getContext());
                String selfMac = DeviceUtils.getLocalMacAddressFromIp(ip);
                String deviceId = obtainDeviceId();
                String mobileInfo = DeviceUtils.getMobileInfo();
                // Saves account, raw password and "loginType" = "pwdLogin"; reqAutoLogin and
                // checkCurrentPwd later read these keys back.
                SdkProtocol.getProtocolEditor().putString("SHARE_KEY_LOGIN_ID", userAccount).putString("SHARE_KEY_PASSWORD", password).
                        putString("SHARE_KEY_DEVICE_ID", deviceId).
                        putString("SHARE_KEY_MOBILE_INFO", mobileInfo).putString("loginType","pwdLogin").apply();
                YLog.protocolLog("deviceId:" + deviceId + " mobileInfo:" + mobileInfo);
                String reqPack = PwdLoginPkg.createPwdLogin(password, ip, selfMac, deviceId, mobileInfo);
                commonSend(AuthDefine.MID_GA, AuthDefine.CMD_GA_AUTHON,reqPack,callback);
            }
        });
    }

    @Override
    public void reqCodeLogin(final String userAccount, final String code, final boolean isRememberPwd, final boolean isAutoLogin, final INotifyCallBack.CommonCallback callback) {
        YLog.dCaller("reqLogin:" + userAccount);
        Preconditions.checkString(userAccount, "reqCodeLogin", "userAccount");
        Preconditions.checkString(code, "reqCodeLogin", "code");

        mAuthHandler.post(new Runnable() {
            @Override
            public void run() {
                getServiceShare().setAccount(userAccount);
                getServiceShare().setRememberPwd(isRememberPwd);
                getServiceShare().setAutoLogin(isAutoLogin);
                getServiceShare().setLoginType(AuthDefine.LOGIN_TYPE_MANUAL);
                String ip = DeviceUtils.getLocalIPv4Address(SdkManager.getContext());
                String selfMac = DeviceUtils.getLocalMacAddressFromIp(ip);
                String deviceId = obtainDeviceId();
                String mobileInfo = DeviceUtils.getMobileInfo();
                SdkProtocol.getProtocolEditor().putString("SHARE_KEY_LOGIN_ID", userAccount).remove("SHARE_KEY_PASSWORD").
                        putString("SHARE_KEY_DEVICE_ID", deviceId).
                        putString("SHARE_KEY_MOBILE_INFO", mobileInfo).putString("loginType","codeLogin").apply();
                YLog.protocolLog("deviceId:" + deviceId + " mobileInfo:" + mobileInfo);
                String reqPack = CodeLoginPkg.createCodeLogin(code, ip, selfMac, deviceId, mobileInfo);
                commonSend(AuthDefine.MID_GA, AuthDefine.CMD_GA_CODE_AUTHON,reqPack,callback);
            }
        });
    }
    
    /**
     * Returns the stored device id, filling it when empty: the IMEI when READ_PHONE_STATE is
     * granted, else a random UUID. A stored value that looks like a UUID is swapped for the IMEI
     * once the permission appears. The result is not saved here; callers persist it.
     */
    private String obtainDeviceId(){
        String deviceId = SdkProtocol.getProtocolSP().getString("SHARE_KEY_DEVICE_ID", "");
        if(TextUtils.isEmpty(deviceId)){
            if(PermissionUtils.hasPermission("android.permission.READ_PHONE_STATE")){
                deviceId = DeviceUtils.getIMEIDeviceId(SdkManager.getContext());
            }else{
                deviceId = UUID.randomUUID().toString();
            }
        }else{
            if(isUUID(deviceId)){
                if(PermissionUtils.hasPermission("android.permission.READ_PHONE_STATE")){
                    deviceId = DeviceUtils.getIMEIDeviceId(SdkManager.getContext());
                }
            }
        }
        
        return deviceId;
    }
    
    /**
     * Treats a value as a UUID purely by its dash count: a random UUID string splits into 5 parts,
     * while a value with no dashes splits into 1.
     */
    private boolean isUUID(String deviceId){
        String[] uuid = deviceId.split("-");
        return 5 == uuid.length;
    }
    
    /**
     * Auto login is allowed only when the record has a nonempty account, a positive iid, and that
     * iid equals the self id kept by SdkProtocol; a record with iid 0 is always refused.
     */
    private boolean canAutoLogin(LoginRecord lr) {
        if (!TextUtils.isEmpty(lr.getAccount()) && lr.getIid() > 0
                && SdkProtocol.getSelfId() == lr.getIid()) {
            return true;
        }
        YLog.e("account or iid has error!");
        return false;
    }

    @Override
    public void reqLogout(final INotifyCallBack.CommonCallback callback) {
        YLog.dCaller("reqLogout :");
        
        mAuthHandler.post(new Runnable() {
            @Override
            public void run() {
                commonSend(AuthDefine.MID_PESON, AuthDefine.CID_PESON_LOGOUT,null,callback);
            }
        });
    }

    @Override
    public void reqGetCode(final String productId, final String mainVer, final String subVer, final int clientType, final String cellPhone,
                           final IAuthCallback.GetCodeCallback callback) {
        YLog.d(TAG, "reqGetCode :"+cellPhone);
        Preconditions.checkString(cellPhone, "reqGetCode", "cellPhone");

        mAuthHandler.post(new Runnable() {
            @Override
            public void run() {
                String reqPack = GetCodePkg.createGetCode(productId, mainVer, subVer, clientType, cellPhone);
                commonSend(AuthDefine.MID_GA, AuthDefine.CMD_GA_GET_CODE,reqPack,callback);
            }
        });

    }

    @Override
    public void reqGetCode2(final String cellPhone, final IAuthCallback.GetCodeCallback callback) {
        YLog.dCaller("reqGetCode2 :"+cellPhone);
        Preconditions.checkString(cellPhone, "reqGetCode2", "cellPhone");

        mAuthHandler.post(new Runnable() {
            @Override
            public void run() {
                String reqPack = GetCodePkg.createGetCode2(cellPhone);
                commonSend(AuthDefine.MID_GA, AuthDefine.CMD_GA_GET_CODE,reqPack,callback);
            }
        });
    }

    @Override
    public void reqGetBackPassword(final String cellPhone, final String validateCode, final String password,
                                   final INotifyCallBack.CommonCallback callback) {
        YLog.dCaller("reqGetBackPassword :"+cellPhone);
        Preconditions.checkString(cellPhone, "reqGetBackPassword", "cellPhone");
        Preconditions.checkString(validateCode, "reqGetBackPassword", "validateCode");
        Preconditions.checkString(password, "reqGetBackPassword", "password");

        mAuthHandler.post(new Runnable() {
            @Override
            public void run() {
                String reqPack = GetPwdBackPkg.createGetBackPwd(cellPhone, validateCode, password);
                commonSend(AuthDefine.MID_GA, AuthDefine.CMD_GA_PASSWD_RETRIEVAL,reqPack,callback);
            }
        });
    }

    @Override
    public void reqRegist(final String cellphone, final String password, final String code, final String userNick,
                          final String inviteStr, final INotifyCallBack.CommonCallback callback) {
        YLog.dCaller("reqRegist :"+cellphone);
        Preconditions.checkString(cellphone, "reqRegist", "cellphone");
        Preconditions.checkString(password, "reqRegist", "password");
        Preconditions.checkString(code, "reqRegist", "code");
        Preconditions.checkString(userNick, "reqRegist", "userNick");

        mAuthHandler.post(new Runnable() {
            @Override
            public void run() {
                String reqPack = RegistPkg.createRegist(cellphone, password, code, userNick, inviteStr, obtainDeviceId());
                commonSend(AuthDefine.MID_GA, AuthDefine.CMD_GA_REGIEST,reqPack,callback);
            }
        });
    }

    @Override
    public void reqRegist2(final String cellphone, final String password, final String prodectId,
                           final String userNick, final String verMan, final String verSub, final INotifyCallBack.CommonCallback callback) {
        YLog.dCaller("reqRegist2 :"+cellphone);
        Preconditions.checkString(cellphone, "reqRegist2", "cellphone");
        Preconditions.checkString(password, "reqRegist2", "password");
        Preconditions.checkString(userNick, "reqRegist2", "userNick");

        mAuthHandler.post(new Runnable() {
            @Override
            public void run() {
                String reqPack = RegistNoCodePkg.createRegist2(cellphone, password, prodectId, userNick, verMan, verSub);
                commonSend(AuthDefine.MID_GA, AuthDefine.CMD_GA_REGIEST,reqPack,callback);
            }
        });
    }

    @Override
    public void reqCheckVersion(final IAuthCallback.CheckVersionCallback callback) {
        YLog.dCaller("reqCheckVersion :");
        mAuthHandler.post(new Runnable() {
            @Override
            public void run() {
                String reqPack = CheckVersionPkg.createCheckVersion();
                commonSend(AuthDefine.MID_PESON, AuthDefine.CID_PESON_CHECK_UPDATE,reqPack,callback);
            }
        });
    }

    @Override
    public void reqAuthReport(final INotifyCallBack.CommonCallback callback) {
        YLog.dCaller("reqAuthReport :");
        mAuthHandler.post(new Runnable() {
            @Override
            public void run() {
                String reqPack = AuthReportPkg.createAuthReport();
                commonSend(AuthDefine.MID_PESON, AuthDefine.CMD_AUTH_REPORT,reqPack,callback);
            }
        });
    }

    @Override
    public VersionInfo getNewVersionInfo() {
        int updateType = getServiceShare().getUpdateSP().getInt("SHARE_KEY_UPDATE_TYPE", -1);
        String url = getServiceShare().getUpdateSP().getString("SHARE_KEY_UPDATE_URL", "");
        String desc = getServiceShare().getUpdateSP().getString("SHARE_KEY_UPDATE_DESC", "");
        VersionInfo versionInfo = null;
        if (updateType != -1) {
            versionInfo = new VersionInfo();
            versionInfo.setUpgradeIndicator(updateType);
            versionInfo.setUpgradeDesc(desc);
            versionInfo.setUpgradeUrl(url);
        }
        return versionInfo;
    }

    @Override
    public int getSelfId() {
        return SdkProtocol.getSelfId();
    }

    @Override
    public boolean hasUpdate() {
        String mainVersion = getServiceShare().getUpdateSP().getString("SHARE_KEY_UPDATE_MAIN_VERSION", "");
        String subVersion = getServiceShare().getUpdateSP().getString("SHARE_KEY_UPDATE_SUB_VERSION", "");

        int updateType = getServiceShare().getUpdateSP().getInt("SHARE_KEY_UPDATE_TYPE", -1);
        	
        return updateType == 2 || updateType == 1 || compareVersion(mainVersion, YueyunConfigs.SDK_MAIN_VERSION) > 0 || compareVersion(subVersion, YueyunConfigs.SDK_SUB_VERSION) > 0;
    }

    /**
     * When both strings are all digits, leading zeros are stripped, the longer number wins, and
     * equal lengths compare digit by digit; "010" vs "9" gives 2 - 1 = 1. Otherwise plain string
     * order applies, so an empty stored version sorts below any nonempty one. All-zero strings
     * strip to "" and compare equal.
     */
    private static int compareVersion(String a, String b) {
        if (a.matches("\\d+") && b.matches("\\d+")) {
            String x = a.replaceFirst("^0+", "");
            String y = b.replaceFirst("^0+", "");
            if (x.length() != y.length()) {
                return x.length() - y.length();
            }
            return x.compareTo(y);
        }
        return a.compareTo(b);
    }

   

    

    @Override
    public void reqCheckPhoneNumRegist(final String cellphone, final INotifyCallBack.CommonCallback callback) {
        YLog.dCaller("reqCheckPhoneNumRegist :");
        Preconditions.checkString(cellphone, "reqCheckPhoneNumRegist", "cellphone");
        mAuthHandler.post(new Runnable() {
            @Override
            public void run() {
                String reqPack = CheckPhonePkg.createCheckPhoneNum(cellphone);
                commonSend(AuthDefine.MID_GA, AuthDefine.CMD_GA_CHECK_UNREGIEST,reqPack,callback);
            }
        });
    }

    @Override
    public String queryLastLoginAccount() {
        LoginRecord lrInst = AuthTableManager.getLoginRecordTable().queryLastLoginUser();
        return lrInst.getAccount();
    }

    @Override
    public void reqModifyPassword(final String newPsd, final String oldPsd, final INotifyCallBack.CommonCallback callback) {
        YLog.dCaller("reqModifyPassword :");
        Preconditions.checkString(newPsd, "reqModifyPassword", "newPsd");
        Preconditions.checkString(oldPsd, "reqModifyPassword", "oldPsd");

        if (!checkCurrentPwd(oldPsd)) {
            if (callback != null) {
                callback.callbackErr(AuthDefine.AUTH_ERROR_ORIGIN_PWD_ERR);
            }
            return;
        }

        mAuthHandler.post(new Runnable() {
            @Override
            public void run() {
                String reqPack = ModifyPwdPkg.createModifyPWD(newPsd, oldPsd);
                // Uses the commonSend overload that also takes newPsd as an extra argument
                // alongside the package and callback.
                commonSend(AuthDefine.MID_PESON, AuthDefine.CMD_AUTH_MD_PWD,reqPack,newPsd,callback);
            }
        });
    }

    @Override
    public void reqIdeaFeedBck(final String content, final INotifyCallBack.CommonCallback callback) {
        YLog.dCaller("reqIdeaFeedBck :");
        Preconditions.checkString(content, "reqIdeaFeedBck", "content");

        mAuthHandler.post(new Runnable() {
            @Override
            public void run() {
                String reqPack = FeedbackPkg.createFeedback(content);
                commonSend(AuthDefine.MID_PESON, AuthDefine.CMD_AUTH_BACK,reqPack,callback);
            }
        });
    }


    /**
     * After a code login the MD5 of the input is compared with the stored value; for every other
     * login type the raw input must equal the stored password exactly.
     */
    private boolean checkCurrentPwd(String inputpwd) {
        String curPwd = SdkProtocol.getProtocolSP().getString("SHARE_KEY_PASSWORD", "");
        String loginType =SdkProtocol.getProtocolSP().getString("loginType","");
        Log.d(TAG,"checkCurrentPwd: "+loginType);

        if( "codeLogin".equals(loginType)){
            return MD5Utils.md5(inputpwd).equals(curPwd);
        }
        return curPwd.equals(inputpwd);
    }

    @Override
    public void registLoginErrorNotify(IAuthCallback.LoginErrorNotify notify) {
    	registNotifier(AuthDefine.NOTIFY_ID_AUTOLOGIN_ERROR, notify);
    }

    @Override
    public void unregistLoginErrorNotify(IAuthCallback.LoginErrorNotify notify) {
    	unRegistNotifier(AuthDefine.NOTIFY_ID_AUTOLOGIN_ERROR, notify);
    }

    @Override
    public void registLoginSuccessNotify(IAuthCallback.AutoLoginSuccessNotify notify) {
    	registNotifier(AuthDefine.NOTIFY_ID_AUTOLOGIN_SUCCESS, notify);
    }

    @Override
    public void unregistLoginSuccessNotify(IAuthCallback.AutoLoginSuccessNotify notify) {
    	unRegistNotifier(AuthDefine.NOTIFY_ID_AUTOLOGIN_SUCCESS, notify);
    }

    @Override
    public void registLogoutNotify(IAuthCallback.LogoutNotify notify) {
    	registNotifier(AuthDefine.NOTIFY_ID_LOGOUT, notify);
    }

    @Override
    public void unregistLogoutNotify(IAuthCallback.LogoutNotify notify) {
    	unRegistNotifier(AuthDefine.NOTIFY_ID_LOGOUT, notify);
    }

    @Override
    public void registHeartbeatNotify(IAuthCallback.HeartbeatNotify notify) {
    	registNotifier(AuthDefine.NOTIFY_ID_HEARTBEAT, notify);
    }

    @Override
    public void unregistHeartbeatNotify(IAuthCallback.HeartbeatNotify notify) {
    	unRegistNotifier(AuthDefine.NOTIFY_ID_HEARTBEAT, notify);
    }

    @Override
    public void registKickedNotify(IAuthCallback.KickedNotify notify) {
    	registNotifier(AuthDefine.NOTIFY_ID_KICKED, notify);
    }

    @Override
    public void unregistKickedNotify(IAuthCallback.KickedNotify notify) {
    	unRegistNotifier(AuthDefine.NOTIFY_ID_KICKED, notify);
    }
}
