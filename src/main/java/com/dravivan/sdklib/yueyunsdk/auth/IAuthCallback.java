/*
 * Adapters that turn the SDK's generic INotifyCallBack<UIData> delivery into narrow, typed
 * callbacks for auth events. Each nested class makes notifyCallBack final and forwards to its own
 * abstract method, so a subclass implements only the typed hook and cannot reinterpret the raw
 * UIData. Event-only notifications ignore the payload. The request callbacks branch on UIData's
 * error code and cast its data to the type they expect.
 */
package com.dravivan.sdklib.yueyunsdk.auth;

import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.UIData;
import com.dravivan.sdklib.yueyunsdk.auth.entities.VersionInfo;

public interface IAuthCallback {

    /**
     * 心跳包通知
     */
    abstract class HeartbeatNotify implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(UIData uiData) {
            notifyHeartbeat();
        }

        public abstract void notifyHeartbeat();
    }

    /**
     * 登出回调
     */
    abstract class LogoutNotify implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(UIData data) {
            notifyLogout();
        }

        public abstract void notifyLogout();
    }

    /**
     * 账号被踢出回调
     */
    abstract class KickedNotify implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(UIData uiData) {
            notifyKicked();
        }

        public abstract void notifyKicked();
    }

    /**
     * 自动登录成功回调
     */
    abstract class AutoLoginSuccessNotify implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(UIData data) {
            notifyAutoLoginSuccess();
        }

        public abstract void notifyAutoLoginSuccess();
    }


    /**
     * 自动登录失败回调
     */
    abstract class LoginErrorNotify implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(UIData data) {
            // The payload must be an Integer. A null data object fails on unboxing, and any other
            // type fails on the cast.
            notifyLoginError((Integer) data.getData());
        }

        public abstract void notifyLoginError(int errorCode);
    }

    /**
     * 版本更新
     */
    abstract class CheckVersionCallback implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData data) {
            // Error code 0 means success, and the data is cast to VersionInfo. Any other code,
            // e.g. 3, goes to callbackErr(3) and the data is never read.
            if (data.getErrorCode() == 0) {
                callbackSucc((VersionInfo) data.getData());
            } else {
                callbackErr(data.getErrorCode());
            }
        }

        public abstract void callbackErr(int errorCode);

        public abstract void callbackSucc(VersionInfo versionInfo);

    }



    /**
     * 获取验证码
     */
    abstract class GetCodeCallback implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData data) {
            // Same split as the version check, but a successful payload must be a String.
            if (data.getErrorCode() == 0) {
                callbackSucc((String) data.getData());
            } else {
                callbackErr(data.getErrorCode());
            }
        }

        public abstract void callbackErr(int errorCode);

        public abstract void callbackSucc(String code);
    }

}
