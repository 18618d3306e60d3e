/*
 * Handles the auth module's server replies and pushes: most handlers wrap a parser or side effect
 * in an RspHandle and pass it, with the reply, to the inherited commonHandle. A successful login
 * reply leads to onLoginComplete, which marks the session connected and tells each registered
 * module, then starts either a full or a lighter sync. Each sync sends two passes of status
 * notices and registers an end callback that records the sync time and rebuilds memory caches.
 * Upgrade details from version checks, version pushes and login replies go into the update
 * preferences of AuthServiceShare, whose login type also picks the login path. Kick and logout
 * tear the session down through clearLastCache.
 */
package com.dravivan.sdklib.module.auth.service;

import android.text.TextUtils;
import android.util.Log;

import com.dravivan.sdklib.component.cache.MemoryCacheManager;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.component.filetcp.FTransManager;
import com.dravivan.sdklib.component.sdk.ForegroundHeartBeat;
import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.component.sdk.SdkProtocol;
import com.dravivan.sdklib.module.auth.local.AuthTableManager;
import com.dravivan.sdklib.module.auth.remote.entities.AuthEntity;
import com.dravivan.sdklib.module.auth.remote.parsers.GetCodeParser;
import com.dravivan.sdklib.module.auth.remote.parsers.LoginParser;
import com.dravivan.sdklib.module.auth.remote.parsers.NewVersionParser;
import com.dravivan.sdklib.module.common.ReqTimeManager;
import com.dravivan.sdklib.modulebus.business.NotifyFinishCallBack;
import com.dravivan.sdklib.modulebus.net.BusinessMgmt;
import com.dravivan.sdklib.utils.MD5Utils;
import com.dravivan.sdklib.utils.WakeLockUtils;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.YueyunPush;
import com.dravivan.sdklib.yueyunsdk.auth.constant.AuthDefine;
import com.dravivan.sdklib.yueyunsdk.auth.entities.VersionInfo;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

/**
 * 处理认证模块远程服务
 */
final class AuthServiceProcess extends BaseServiceProcess implements AuthDefine, IAuthServiceProcess{

    public final static String TAG = "AuthServiceProcess";

    /**
     * Created lazily; volatile so the double-checked lock in getInstance publishes a fully built
     * object to other threads.
     */
    private volatile static AuthServiceProcess instance = null;

    private AuthServiceProcess() {
    }

    /**
     * The first null test skips the class lock once the instance exists, and the second test
     * inside the lock stops two racing threads from each building one.
     */
    static AuthServiceProcess getInstance() {
        if (instance == null) {
            synchronized (AuthServiceProcess.class) {
                if (instance == null) {
                    instance = new AuthServiceProcess();
                }
            }
        }

        return instance;
    }

    @Override
    public void onStatusChanged() {

    }

    @Override
    public int getServiceId() {
        return AuthDefine.MID_GA;
    }

    @Override
    public AuthServiceShare getServiceShare() {
        return AuthServiceShare.getInstance();
    }

    @Override
    protected void syncModuleData() {
        // Both sync hooks do the same thing: they send an auth report request with no callback.
        YLog.d("AuthServiceProcess syncModuleData()");
        AuthManager.getServiceInner().reqAuthReport(null);
    }

    @Override
    protected void syncModuleData2() {
        YLog.d("AuthServiceProcess syncModuleData2()");
        AuthManager.getServiceInner().reqAuthReport(null);
    }

    @Override
    public void handleGetCodeRsp(final RspParam param) {
        commonHandle(param, new RspHandle(Integer.valueOf(AuthDefine.FUNC_ID_GETCODE)) {

            @Override
            public Object onSuccess() {
                // The parsed result is returned from onSuccess as the handler's result.
                return GetCodeParser.parseGetCode(param);
            }
        });
    }


    @Override
    public void handleRegistRsp(final RspParam param) {
        commonHandle(param, new RspHandle(Integer.valueOf(AuthDefine.FUNC_ID_REGIST)) {
            @Override
            public Object onSuccess() {
                return null;
            }
        });
    }

    @Override
    public void handleCheckNumIsRegistRsp(RspParam param) {
        commonHandle(param, new RspHandle(Integer.valueOf(AuthDefine.FUN_ID_CHECK_NUM_IS_REGISTED)) {
            @Override
            public Object onSuccess() {
                return null;
            }
        });
    }


    @Override
    public void handleCheckVersionRsp(RspParam param) {

        RspHandle rspHandle = new RspHandle(Integer.valueOf(AuthDefine.FUNC_ID_CHECK_VERSION)) {

            @Override
            public Object onSuccess() {
                // When the parse yields null, nothing is stored and null is returned.
                VersionInfo info = NewVersionParser.parseCheckVersionRsp(param);

                if (info != null) {
                    // Stores all five upgrade fields; apply() updates the in-memory preferences at
                    // once and writes to disk in the background.
                    getServiceShare().getUpdateEditor()
                            .putInt(AuthServiceShare.SHARE_KEY_UPDATE_TYPE, info.getUpgradeIndicator())
                            .putString(AuthServiceShare.SHARE_KEY_UPDATE_MAIN_VERSION, info.getMainVer())
                            .putString(AuthServiceShare.SHARE_KEY_UPDATE_SUB_VERSION, info.getSubVer())
                            .putString(AuthServiceShare.SHARE_KEY_UPDATE_URL, info.getUpgradeUrl())
                            .putString(AuthServiceShare.SHARE_KEY_UPDATE_DESC, info.getUpgradeDesc())
                            .apply();
                }

                return info;
            }
        };
        commonHandle(param, rspHandle);
    }

    @Override
    public void handleLoginResponse(final RspParam rspParam) {

        // Unlike the version and code handlers, this RspHandle is built without a function id.
        RspHandle rspHandle = new RspHandle() {
            @Override
            public Object onSuccess() {
                //解析消息
                YLog.d(TAG, "handleLoginResponse onSuccess");
                AuthEntity authEntity = LoginParser.parseAuthResponse(rspParam);

                YLog.protocolLog(authEntity == null ? "authEntity is null" : authEntity.toString());

                // A null entity skips all login work, and onSuccess still returns null.
                if (authEntity != null) {

                    // The main and sub version keys are removed rather than set, so values left by
                    // an earlier version check or push do not stay beside this login's upgrade URL
                    // and description.
                    getServiceShare().getUpdateEditor()
                            .putInt(AuthServiceShare.SHARE_KEY_UPDATE_TYPE, authEntity.getVersionInfo().getUpgradeIndicator())
                            .remove(AuthServiceShare.SHARE_KEY_UPDATE_MAIN_VERSION)
                            .remove(AuthServiceShare.SHARE_KEY_UPDATE_SUB_VERSION)
                            .putString(AuthServiceShare.SHARE_KEY_UPDATE_URL, authEntity.getVersionInfo().getUpgradeUrl())
                            .putString(AuthServiceShare.SHARE_KEY_UPDATE_DESC, authEntity.getVersionInfo().getUpgradeDesc())
                            .apply();

                    // 同步服务器时间
                    SdkProtocol.getInstance().syncServerTime(authEntity.getServierTime());

                    // Only a manual login records the login, reopens the per-user database and
                    // compares devices; it then switches the type to auto, so later login replies
                    // take the shorter else branch.
                    if (AuthServiceShare.getInstance().getLoginType() == AuthDefine.LOGIN_TYPE_MANUAL) {
                        AuthServiceShare.getInstance().setLoginType(AuthDefine.LOGIN_TYPE_AUTO);

                        //保存登录记录
                        DatabaseManager.getInstance().setLastLoginIid(authEntity.getIid());
                        AuthTableManager.getLoginRecordTable().insert(
                                AuthServiceShare.getInstance().getAccount(), authEntity.getIid(), true);

                        //初始化数据库
                        DatabaseManager.getInstance().releaseDatabase();
                        // The current database is released before the one for the returned iid is
                        // opened, so the previous user's database is closed first.
                        DatabaseManager.getInstance().initDatabase(authEntity.getIid());

                        String lastDeviceId = authEntity.getDeviceId();
                        // A missing server device id is replaced so the equals call below never
                        // runs on null.
                        if (lastDeviceId == null) {
                            lastDeviceId = "";
                        }

                        String localDeviceId = SdkProtocol.getProtocolSP().getString(
                                "SHARE_KEY_DEVICE_ID", "");

                        // A false result makes onLoginComplete run the full sync.
                        boolean isSameDevice = localDeviceId.equals(lastDeviceId);
                        YLog.protocolLog("isSameDevice:" + isSameDevice + " lastDeviceId:" + lastDeviceId + " localDeviceId:" + localDeviceId);

                        // 保存设备号
                        SdkProtocol.getProtocolEditor().putString(
                                "SHARE_KEY_DEVICE_ID", localDeviceId).commit();

                        //设置自己的id
                        SdkProtocol.setSelfId(authEntity.getIid());

                        onLoginComplete(isSameDevice);
                    } else {
                        // Non-manual logins count as the same device, so they run the full sync
                        // only when the weekly check below asks for it.
                        onLoginComplete(true);
                        notifyUI(AuthDefine.NOTIFY_ID_AUTOLOGIN_SUCCESS, Integer.valueOf(rspParam.getErrcode()));
                    }
                }
                return null;
            }

            @Override
            public Object onFailure() {

                // Error codes not listed in the switch leave errorMsg empty and go straight on to
                // the common steps below.
                int errcode = rspParam.getErrcode();

                String errorMsg = "";
                switch (errcode) {
                    case AuthDefine.ERRCODE_USERNAMEPWDERR:
                        errorMsg = "用户名或密码错误";
                        YLog.e(errorMsg);
                        break;
                    case AuthDefine.ERRCODE_CBK_FORCE_UPGRADE:
                        errorMsg = "强制升级";
                        YLog.d(errorMsg);
                        // A forced upgrade still carries upgrade details; commit() writes them to
                        // disk before failure handling continues.
                        AuthEntity authEntity = LoginParser.parseAuthResponse(rspParam);
                        if (authEntity != null) {
                            getServiceShare().getUpdateEditor()
                                    .putInt(AuthServiceShare.SHARE_KEY_UPDATE_TYPE, authEntity.getVersionInfo().getUpgradeIndicator())
                                    .remove(AuthServiceShare.SHARE_KEY_UPDATE_MAIN_VERSION)
                                    .remove(AuthServiceShare.SHARE_KEY_UPDATE_SUB_VERSION)
                                    .putString(AuthServiceShare.SHARE_KEY_UPDATE_URL, authEntity.getVersionInfo().getUpgradeUrl())
                                    .putString(AuthServiceShare.SHARE_KEY_UPDATE_DESC, authEntity.getVersionInfo().getUpgradeDesc())
                                    .commit();
                        }
                        break;

                    case 259:
                        errorMsg = "Key 过期";
                        YLog.e(errorMsg);
                        break;
                }

                // Every failure marks the SDK logged out, but only an auto login raises the
                // auto-login error notice here.
                SdkProtocol.setLoginStatus(YueyunClient.getInstance().getAppContext(), false);
                if (AuthServiceShare.getInstance().getLoginType() == AuthDefine.LOGIN_TYPE_AUTO) {
                    notifyUI(AuthDefine.NOTIFY_ID_AUTOLOGIN_ERROR, Integer.valueOf(rspParam.getErrcode()));
                }

                return super.onFailure();
            }
        };

        commonHandle(rspParam, rspHandle);
    }

    /**
     * Sets the login flags and connected status, notifies the modules, and picks the sync kind
     * from isSameDevice and the time since the last finished sync.
     */
    private void onLoginComplete(final boolean isSameDevice) {
        // A null or empty account counts as a tourist login, so TOURISTLOGIN becomes true.
        boolean isLoginNormal = !TextUtils.isEmpty(AuthServiceShare.getInstance().getAccount());

        if (isLoginNormal) {
            //是正常登录
            SdkProtocol.getProtocolEditor().putBoolean("TOURISTLOGIN", false).commit();
        } else {
            //是游客登录
            SdkProtocol.getProtocolEditor().putBoolean("TOURISTLOGIN", true).commit();
        }

        SdkProtocol.setLoginStatus(SdkManager.getContext(), true);
        ForegroundHeartBeat.getInstance().startReplenishHeartbeat();

        SdkProtocol.getInstance().setCurrentStatus(AuthDefine.STATUS_CONNECTED);

        // Module id arrays are read as zero-terminated: the first 0 ends the loop and any later
        // entries are skipped.
        int[] moduleIds = SdkManager.getInstance().getProcessMids();
        for (int mid : moduleIds) {
            YLog.protocolLog("onLoginComplete mid:" + mid);
            if (mid == 0) {
                break;
            }
            BusinessMgmt.getBusiness().notifyBusinessModule(mid, AuthDefine.STATUS_CONNECTED);
        }

        // 距上次全量同步超过一周时需要全量同步
        boolean isNeedAllSync = ReqTimeManager.getInstance().needReq("268435968_loginsync", 604800000L);

        // Example: same device and the last finished sync three days ago gives syncModulesData2; a
        // different device, or a sync eight days ago, gives syncModulesData.
        if (isSameDevice && !isNeedAllSync) {
            YLog.d("not need sync data");
            syncModulesData2();
        } else {
            syncModulesData();
        }
    }

    @Override
    public void beforeSyncModuleData() {
        YLog.d(TAG, "beforeSyncModuleData: ");
    }

    protected void syncModulesData2() {
        // The first pass sends BEFORE_SYNC_DATA_START to every module before the second pass
        // starts any of them, so each module gets the early notice first.
        final int[] sortedProcessMids = SdkManager.getInstance().getSortedProcessMids();
        for (int mid : sortedProcessMids) {
            if (mid == 0) {
                break;
            }
            YLog.protocolLog("syncModulesData2 notifyBusinessModule STATUS_BEFORE_SYNC_DATA_START mid:" + mid);
            BusinessMgmt.getBusiness().notifyBusinessModule(mid, AuthDefine.STATUS_BEFORE_SYNC_DATA_START);
        }

        for (int mid : sortedProcessMids) {
            if (mid == 0) {
                break;
            }
            YLog.protocolLog("syncModulesData2 notifyBusinessModule STATUS_SYNC_DATA_START_2 mid:" + mid);
            // The status is set again on each pass of the loop, always to the same value.
            SdkProtocol.getInstance().setCurrentStatus(AuthDefine.STATUS_SYNC_DATA_START_2);
            BusinessMgmt.getBusiness().notifyBusinessModule(mid, AuthDefine.STATUS_SYNC_DATA_START_2);
        }

        // The end callback captures sortedProcessMids; when it runs it stores the finish time that
        // the weekly check reads, marks each module complete and rebuilds all memory caches.
        BusinessMgmt.getBusiness().setNotifyEndCallBack(new NotifyFinishCallBack() {
            @Override
            public void notifyEnd() {
                ReqTimeManager.getInstance().addOrUpdateLog("268435968_loginsync", DateUtil.currentTime());
                YLog.protocolLog("syncModulesData2 notifyEnd");
                for (int mid : sortedProcessMids) {
                    if (mid == 0) {
                        break;
                    }
                    YLog.protocolLog("syncModulesData2 notifyBusinessModule STATUS_SYNC_DATA_COMPLETE mid:" + mid);
                    SdkProtocol.getInstance().setCurrentStatus(AuthDefine.STATUS_SYNC_DATA_COMPLETE);
                    BusinessMgmt.getBusiness().notifyBusinessModule(mid, AuthDefine.STATUS_SYNC_DATA_COMPLETE);
                }

                MemoryCacheManager.getInstance().asyncBuildAllCache();
            }
        });
    }

    protected void syncModulesData() {
        // Same sequence as syncModulesData2, except the second pass uses STATUS_SYNC_DATA_START.
        final int[] sortedProcessMids = SdkManager.getInstance().getSortedProcessMids();
        for (int mid : sortedProcessMids) {

            if (mid == 0) {
                break;
            }

            YLog.protocolLog("syncModulesData BEFORE_SYNC_DATA_START notifyBusinessModule mid:" + mid);

            BusinessMgmt.getBusiness().notifyBusinessModule(mid, AuthDefine.STATUS_BEFORE_SYNC_DATA_START);
        }

        for (int mid : sortedProcessMids) {
            if (mid == 0) {
                break;
            }
            YLog.protocolLog("syncModulesData SYNC_DATA_START notifyBusinessModule mid:" + mid);
            SdkProtocol.getInstance().setCurrentStatus(AuthDefine.STATUS_SYNC_DATA_START);
            BusinessMgmt.getBusiness().notifyBusinessModule(mid, AuthDefine.STATUS_SYNC_DATA_START);
        }

        BusinessMgmt.getBusiness().setNotifyEndCallBack(new NotifyFinishCallBack() {
            @Override
            public void notifyEnd() {
                ReqTimeManager.getInstance().addOrUpdateLog("268435968_loginsync", DateUtil.currentTime());
                YLog.protocolLog("notifyEnd");
                for (int mid : sortedProcessMids) {
                    if (mid == 0) {
                        break;
                    }
                    YLog.protocolLog("notifyBusinessModule mid:" + mid);

                    SdkProtocol.getInstance().setCurrentStatus(AuthDefine.STATUS_SYNC_DATA_COMPLETE);
                    BusinessMgmt.getBusiness().notifyBusinessModule(mid, AuthDefine.STATUS_SYNC_DATA_COMPLETE);
                }

                MemoryCacheManager.getInstance().asyncBuildAllCache();
            }
        });
    }

    @Override
    public void handleFindPasswordRsp(final RspParam param) {
        RspHandle rspHandle = new RspHandle() {
            @Override
            public Object onSuccess() {

                return null;
            }
        };

        commonHandle(param, rspHandle);
    }

    @Override
    public void handleVersionPush(RspParam param) {
        // The UI is notified even when parsing gives null, and then it gets a null versionInfo.
        VersionInfo versionInfo = NewVersionParser.parseCheckVersionRsp(param);

        if (versionInfo != null) {
            // 保存版本号
            getServiceShare().getUpdateEditor()
                    .putInt(AuthServiceShare.SHARE_KEY_UPDATE_TYPE, versionInfo.getUpgradeIndicator())
                    .putString(AuthServiceShare.SHARE_KEY_UPDATE_MAIN_VERSION, versionInfo.getMainVer())
                    .putString(AuthServiceShare.SHARE_KEY_UPDATE_SUB_VERSION, versionInfo.getSubVer())
                    .putString(AuthServiceShare.SHARE_KEY_UPDATE_URL, versionInfo.getUpgradeUrl())
                    .putString(AuthServiceShare.SHARE_KEY_UPDATE_DESC, versionInfo.getUpgradeDesc())
                    .apply();
        }

        notifyUI(AuthDefine.NOTIFY_ID_VERSION, versionInfo);
    }

    @Override
    public void handleKickedPush(RspParam param) {
        YLog.protocolLog("handleKickedPush");
        //通知spush取消注册
        YueyunPush.getYueyunPushInstance().resetToken();

        notifyUI(AuthDefine.NOTIFY_ID_KICKED);

        clearLastCache();
    }

    /**
     * Tears down the session: it clears pending module notices and the end callback before
     * releasing the database, caches, request times, file transfer cache and the protocol.
     */
    private void clearLastCache() {

        try {
            // Blocks the calling thread for 500 ms before the teardown begins.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        BusinessMgmt.getBusiness().clearLoginSuccessNotifyQueue();
        BusinessMgmt.getBusiness().setNotifyEndCallBack(null);
        clearNetCallbacks();
        DatabaseManager.getInstance().releaseDatabase();
        MemoryCacheManager.getInstance().clearAllCache();
        ReqTimeManager.release();

        FTransManager.getInstance().clearCache();
        //释放
        SdkProtocol.getInstance().releaseProtocol();
    }

    @Override
    public void handleLogout(final RspParam param) {
        RspHandle rspHandle = new RspHandle() {
            @Override
            public Object onSuccess() {
                YueyunPush.getYueyunPushInstance().resetToken();
                return null;
            }
        };

        // commonHandle runs first; the local data is cleared only when the reply's error code is
        // 0.
        commonHandle(param, rspHandle);

        if (param.getErrcode() == 0) {
            clearLastCache();
        }
    }

    @Override
    public void handleHeartbeat(RspParam param) {
        // A heartbeat reply releases the wake lock.
        WakeLockUtils.releaseWakeLock();
    }

    @Override
    public void handleHeartbeatLoc(RspParam param) {
    }


    @Override
    public void handleAuthReport(RspParam param) {
        RspHandle rspHandle = new RspHandle() {
            @Override
            public Object onSuccess() {
                YueyunPush.getYueyunPushInstance().saveToken();
                // Wakes one thread, if any, that is waiting on the singleton's monitor; notify
                // must be called while holding that monitor.
                synchronized (AuthServiceProcess.getInstance()) {
                    AuthServiceProcess.getInstance().notify();
                }
                return null;
            }
        };

        commonHandle(param, rspHandle);
    }

    @Override
    public void handleModifyPwd(final RspParam param) {
        // 获取本地请求参数
        final String newPassword = (String) getParam(param.getMsgId());

        // An empty or missing password returns before commonHandle, so no success or failure
        // handling runs for this reply.
        if(TextUtils.isEmpty(newPassword)) {
            Log.e(TAG, "handleModifyPwd local param error: ");
            return;
        }

        RspHandle rspHandle = new RspHandle() {
            @Override
            public Object onSuccess() {
                //修改密码成功
                String loginType = SdkProtocol.getProtocolSP().getString("loginType", "");
                // After a code login the stored password is the MD5 hash of the new one; otherwise
                // the new password is stored as given.
                if ("codeLogin".equals(loginType)) {
                    SdkProtocol.getProtocolEditor().putString(
                            "SHARE_KEY_PASSWORD", MD5Utils.md5(newPassword)).apply();
                } else {
                    SdkProtocol.getProtocolEditor().putString(
                            "SHARE_KEY_PASSWORD", newPassword).apply();
                }
                return null;
            }

        };
        commonHandle(param, rspHandle);
    }

    @Override
    public void handleIdeaBack(RspParam param) {
        RspHandle rspHandle = new RspHandle(Integer.valueOf(AuthDefine.FUN_ID_CMD_AUTH_BACK)) {
            @Override
            public Object onSuccess() {
                return null;
            }
        };
        commonHandle(param, rspHandle);
    }

    @Override
    public void handleReauthen(RspParam param) {
        // A failed reauthentication sets the type to manual, so the next successful login reply
        // takes the full manual path.
        if(param.getErrcode() != 0) {
            AuthServiceShare.getInstance().setLoginType(AuthDefine.LOGIN_TYPE_MANUAL);
        }
    }

    private void clearNetCallbacks() {
    }
}
