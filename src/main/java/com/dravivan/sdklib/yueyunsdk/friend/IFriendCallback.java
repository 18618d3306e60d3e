/*
 * Groups the callback types used by the friend service: abstract subclasses of
 * INotifyCallBack.CommonAbsCallback that fix each request's result type, a plain boolean callback,
 * and notify adapters that implement INotifyCallBack<UIData>. Each adapter makes notifyCallBack
 * final, takes the payload from UIData.getData(), casts it to the event's type and passes it to
 * one abstract method, so a subscriber writes only that method. Because of the cast, the payload
 * sent with each notification must match the adapter's type, or a ClassCastException is thrown.
 */
package com.dravivan.sdklib.yueyunsdk.friend;

import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.UIData;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserDetailBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserExtraBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendInviteChangeBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendSyncBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public interface IFriendCallback {
    /**
     * 是否属于好友的回调
     */
    public interface BooleanCallback {
        /**
         * Unlike the other types here, it takes a primitive boolean and neither extends nor
         * implements INotifyCallBack.
         */
        void callback(boolean result);
    }

    /**
     * 获取好友列表后的回调
     */
    public  abstract class FriendListCallback extends INotifyCallBack.CommonAbsCallback<List<IUserBasicBean>>{

    }

    /**
     * 获取昵称的回调
     */
    public  abstract class UserNickCallback extends INotifyCallBack.CommonAbsCallback<String>{

    }

    /**
     * 获取扩展信息的回调
     */
    public  abstract class DetailInfoCallback extends INotifyCallBack.CommonAbsCallback<UserExtraBean>{

    }

    /**
     * 获取详细信息后的回调
     */
    public  abstract class UserDetailCallback extends INotifyCallBack.CommonAbsCallback<UserDetailBean>{

    }

    /**
     * 请求一条通知后的回调
     */
    public  abstract class NotifyBeanCallback extends INotifyCallBack.CommonAbsCallback<IFriendInvite>{

    }

    /**
     * 请求通知列表后的回调
     */
    public  abstract class NotifyListCallback extends INotifyCallBack.CommonAbsCallback<List<IFriendInvite>>{

    }

    /**
     * 获取用户基本信息后的回调
     */
    public  abstract class UserBasicCallback2 extends INotifyCallBack.CommonAbsCallback<IUserBasicBean>{

    }

    /**
     * Unlike the other list callbacks, its result is a list of the concrete UserBasicBean rather
     * than IUserBasicBean.
     */
    public abstract class UserBasicListCallback2 extends INotifyCallBack.CommonAbsCallback<List<UserBasicBean>>{

    }

    /**
     * 搜索用户的回调
     */
    public  abstract class UserSearchCallback extends INotifyCallBack.CommonAbsCallback<List<IUserBasicBean>>{

    }

    /**
     * 注册邀请变化的回调
     */
    public  abstract class InviteChangedNotify implements INotifyCallBack<UIData>{
        /**
         * Receives the payload after the final notifyCallBack below has cast it from UIData.
         */
        public abstract void notifyInviteChanged(FriendInviteChangeBean inviteChangeBean);
        @Override
        public final void notifyCallBack(UIData data) {
            notifyInviteChanged((FriendInviteChangeBean) data.getData());
        }

    }

    public  abstract class InviteUnreadCountChangedNotify implements INotifyCallBack<UIData>{
        public abstract void notifyInviteUnreadCountChanged(int count);
        @Override
        public final void notifyCallBack(UIData data) {
            // The payload is unboxed from Integer to int, so a null payload throws
            // NullPointerException instead of arriving as zero.
            notifyInviteUnreadCountChanged((Integer) data.getData());
        }

    }

    public  abstract class UserChangeNotify implements INotifyCallBack<UIData>{
        public abstract void notifyUserChanged(UserChangedBean userChangedBean);
        @Override
        public final void notifyCallBack(UIData data) {
            notifyUserChanged((UserChangedBean) data.getData());
        }

    }

    /**
     * 注册获取验证码的回调
     */
    public  abstract class GetCodeCallback implements INotifyCallBack<UIData>{
        public abstract void callbackSucc(String code);
        public abstract void callbackErr(int errorCode);

        @Override
        public final void notifyCallBack(UIData data) {
            // Error code 0 means success, and only then is the payload cast to String and passed
            // to callbackSucc. Any other code, including a negative one, goes to callbackErr, and
            // the payload is never read.
            if(data.getErrorCode() == 0){
                callbackSucc((String)data.getData());
            }else{
                callbackErr(data.getErrorCode());
            }
        }

    }

    /**
     * 注册好友状态变化的回调
     */
    public  abstract class FriendChangeNotify implements INotifyCallBack<UIData>{
        public abstract void notifyFriendChanged(FriendChangedBean friendChangedBean);
        @Override
        public final void notifyCallBack(UIData data) {
            notifyFriendChanged((FriendChangedBean) data.getData());
        }

    }

    /**
     * 好友同步结果通知
     */
    public  abstract class FriendSyncNotify implements INotifyCallBack<UIData>{
        public abstract void notifyFriendSync(FriendSyncBean friendSyncBean);
        @Override
        public final void notifyCallBack(UIData data) {
            notifyFriendSync((FriendSyncBean) data.getData());
        }

    }
}
