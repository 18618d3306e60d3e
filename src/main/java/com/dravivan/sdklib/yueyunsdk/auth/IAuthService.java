/*
 * Contract for the auth module: password, code, tourist and automatic login, logout, registration,
 * password change and recovery, version checks, heartbeats and feedback. Request methods take a
 * callback and report their outcome through it. The regist/unregist pairs attach long-lived
 * listeners for heartbeat, logout, kick and auto-login events. Because this interface extends
 * IAuthCallback, the nested callback classes are reachable through it too. hasUpdate and
 * getNewVersionInfo expose version state outside the callback path.
 */
package com.dravivan.sdklib.yueyunsdk.auth;

import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.auth.entities.VersionInfo;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;

/***
 * Auth模块方法：
 * 1、登录
 * 2、登出
 * 更新策略
 * 提供以下接口
 * 1、检查是否有更新
 * 2、获取最新版本信息
 */
public interface IAuthService extends IBaseService, IAuthCallback {

    /**
     * 登录
     *
     * @param name        手机号|邮箱
     * @param passwd      md5密码
     * @param auto        是否自动登录
     * @param canMsgNotis 是否接收消息通知（个推）
     * @param callback    登录结果回调
     */
    void reqLogin(String name, String passwd, boolean auto, boolean canMsgNotis, INotifyCallBack.CommonCallback callback);


    /**
     * 自动登录
     */
    void reqLogin(String name, String passwd, INotifyCallBack.CommonCallback callback);


    /**
     * 游客登录
     */
    void reqTouristLogin(INotifyCallBack.CommonCallback callback);

    /**
     * 登出
     */
    void reqLogout(INotifyCallBack.CommonCallback callback);


    /**
     * 查看是否有新版本
     */
    boolean hasUpdate();


    /**
     * 检查最新版本
     */
    void reqCheckVersion(IAuthCallback.CheckVersionCallback callback);


    /**
     * 修改密码
     */
    void reqModifyPassword(String oldPasswd, String newPasswd, INotifyCallBack.CommonCallback callback);

    /**
     * 找回密码
     */
    void reqGetBackPassword(String phoneNum, String newPasswd, String code, INotifyCallBack.CommonCallback callback);

    /**
     * 获取登录验证码
     */
    void reqGetCode(String phoneNum, String countryCode, String areaCode, int type, String IMEI, IAuthCallback.GetCodeCallback callback);


    /**
     * 验证码登录
     */
    void reqCodeLogin(String phoneNum, String code, boolean auto, boolean canMsgNotis, INotifyCallBack.CommonCallback callback);


    /**
     * 获取注册验证码
     */
    void reqGetCode2(String phoneNum, IAuthCallback.GetCodeCallback callback);


    /**
     * 用户注册
     */
    void reqRegist(String phoneNum, String authCode, String userName, String passwordMD5, String extInfoJson, INotifyCallBack.CommonCallback callback);

    /**
     * Registration variant that also carries a referrer's phone number; its other parameters match
     * reqRegist.
     */
    void reqRegist2(String phoneNum, String authCode, String userName, String passwordMD5, String referrerPhoneNum, String extInfoJson, INotifyCallBack.CommonCallback callback);

    /**
     * 验证手机号是否已经被注册
     */
    void reqCheckPhoneNumRegist(String phoneNum, INotifyCallBack.CommonCallback callback);


    /**
     * 上传意见反馈
     */
    void reqIdeaFeedBck(String idea, INotifyCallBack.CommonCallback callback);


    /**
     * Heartbeat request without a location; reqSendHeartbeatLoc is the variant that also reports
     * longitude and latitude.
     */
    void reqSendHeartbeat();

    /**
     * 返回当前用户ID
     */
    int getSelfId();

    /**
     * 返回最后登录的账号
     */
    String queryLastLoginAccount();


    /**
     * 发送心跳包,上报
     */
    void reqSendHeartbeatLoc(double longitude, double latitude);

    /**
     * 监听心跳包
     */
    void registHeartbeatNotify(IAuthCallback.HeartbeatNotify callback);

    /**
     * Counterpart of registHeartbeatNotify, taking the same HeartbeatNotify type.
     */
    void unregistHeartbeatNotify(IAuthCallback.HeartbeatNotify callback);

    /**
     * 登出回调
     */
    void registLogoutNotify(IAuthCallback.LogoutNotify callback);

    /**
     * Counterpart of registLogoutNotify, taking the same LogoutNotify type.
     */
    void unregistLogoutNotify(IAuthCallback.LogoutNotify callback);

    /**
     * 账号被踢出回调
     */
    void registKickedNotify(IAuthCallback.KickedNotify callback);

    /**
     * Counterpart of registKickedNotify, taking the same KickedNotify type.
     */
    void unregistKickedNotify(IAuthCallback.KickedNotify callback);


    /**
     * 自动登录回调
     */
    void registLoginSuccessNotify(IAuthCallback.AutoLoginSuccessNotify callback);

    /**
     * Counterpart of registLoginSuccessNotify; both use the AutoLoginSuccessNotify type.
     */
    void unregistLoginSuccessNotify(IAuthCallback.AutoLoginSuccessNotify callback);

    /**
     * 自动登录失败回调
     */
    void registLoginErrorNotify(IAuthCallback.LoginErrorNotify callback);

    /**
     * Counterpart of registLoginErrorNotify, taking the same LoginErrorNotify type.
     */
    void unregistLoginErrorNotify(IAuthCallback.LoginErrorNotify callback);


    /**
     * Returns the VersionInfo entity directly, the same type that
     * CheckVersionCallback.callbackSucc receives.
     */
    public VersionInfo getNewVersionInfo();


}
