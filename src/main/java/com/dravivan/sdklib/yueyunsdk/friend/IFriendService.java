/*
 * Declares the friend and user-profile service. Some methods return a value directly, req methods
 * deliver their results through a callback, and register/unregister pairs subscribe a notify
 * adapter to pushed events. Each register method has an unregister counterpart that takes the same
 * adapter type.
 */
package com.dravivan.sdklib.yueyunsdk.friend;

import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserExtraBean;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;

import java.util.List;

/**
 * IFriendCallback contributes only nested types and no methods, so extending it just puts those
 * callback types in scope for implementers and callers.
 */
public interface IFriendService extends IBaseService, IFriendCallback{


    /**
     * Returns nothing and takes no callback, so the caller gets no completion signal from this
     * call.
     */
    void setAvatarUpdated(int userid);

    /**
     * 删除邀请的方法
     * @param friendId
     */
    void deleteInvite(int friendId);

    /**
     * 获取自己的昵称
     */
    String querySelfNick();



    /**
     * 通过userId来获取用户的人名字
     */
    String queryUserNick(int userId);

    /**
     * 获取用户信息
     */
    IUserBasicBean queryUserBasic(int userID);

    /**
     * 注册邀请未读数量注册与反注册
     */
    void registerInviteUnreadCountChangeNotify(IFriendCallback.InviteUnreadCountChangedNotify notify);
    /**
     * Takes the same adapter type as the register method above, so a caller keeps the registered
     * instance in order to pass it here.
     */
    void unregisterInviteUnreadCountChangeNotify(IFriendCallback.InviteUnreadCountChangedNotify notify);

    /**
     * 添加或者删除邀请监听和反注册方法
     */
    void registerInviteChangedNotify(IFriendCallback.InviteChangedNotify notify);
    /**
     * Registered adapters receive a FriendInviteChangeBean cast from the pushed UIData.
     */
    void unregisterInviteChangedNotify(IFriendCallback.InviteChangedNotify notify);


    /**
     * 用户信息变化监听器和反注册方法
     */
    void registerUserChangedNotify(IFriendCallback.UserChangeNotify notify);
    /**
     * Registered adapters get UserChangedBean payloads through notifyUserChanged.
     */
    void unregisterUserChangedNotify(IFriendCallback.UserChangeNotify notify);


    /**
     * 注册好友状态通知
     */
    void registerFriendChangedNotify(IFriendCallback.FriendChangeNotify notify);
    /**
     * Registered adapters get FriendChangedBean payloads through notifyFriendChanged.
     */
    void unregisterFriendChangedNotify(IFriendCallback.FriendChangeNotify notify);


    /**
     * 注册好友同步通知
     */
    void registerFriendSyncNotify(IFriendCallback.FriendSyncNotify notify);
    /**
     * Registered adapters get FriendSyncBean payloads through notifyFriendSync.
     */
    void unregisterFriendSyncNotify(IFriendCallback.FriendSyncNotify notify);

    /**
     * 判断用户是否属于好友
     */
    void reqUserIsFriend(int userId, IFriendCallback.BooleanCallback booleanCallback);


    /**
     * 获取好友列表
     */
    void reqFriendList(IFriendCallback.FriendListCallback callback);

    /**
     * 获取自己的基本信息
     */
    void reqSelfInfo2(IFriendCallback.UserBasicCallback2 callback);


    /**
     * 获取自己的扩展信息
     */
    void reqSelfExtraInfo2(IFriendCallback.DetailInfoCallback callback);

    /**
     * 获取用户基本信息
     */
    void reqUserBasic2(final  int userId, IFriendCallback.UserBasicCallback2 callback);


    /**
     * 通过用户Id来获取用户基本信息
     */
    public void reqUserBasic3(final int userId, IFriendCallback.UserBasicCallback2 callback);

    /**
     * 批量获取用户基本信息
     */
    public void reqUserBasicInfoBatch2(final List<String> uids, IFriendCallback.UserBasicListCallback2 callback);

    /**
     * Takes the same List<String> of ids and the same callback type as reqUserBasicInfoBatch2, so
     * its result is also a list of UserBasicBean.
     */
    public void reqUserBasicInfoBatchPatch2(final List<String> uids, IFriendCallback.UserBasicListCallback2 callback);

    /**
     * 获取自己的昵称
     */
    void reqSelfNick2(IFriendCallback.UserNickCallback callback);


    /**
     * 获取用户昵称
     */
    void reqUserNick2(final int userId, IFriendCallback.UserNickCallback callback);

    /**
     * 获取用户扩展信息
     */
    void reqUserExtraInfo2(int userId, IFriendCallback.DetailInfoCallback callback);


    /**
     * 修改用户性别
     */
    void reqModifySex2(IUserExtraBean.GenderEnum gender, INotifyCallBack.CommonCallback callBack);


    /**
     * 修改生日
     */
    void reqModifyBirthday2(String birthday, INotifyCallBack.CommonCallback callBack);


    /**
     * 修改签名
     */
    void reqModifySignature2(String signature, INotifyCallBack.CommonCallback callBack);


    /**
     * 修改用户扩展信息
     */
    void reqModifyOtherInfo(final int type, final IUserExtraBean.GenderEnum gender, final String birthday, final String signature, INotifyCallBack.CommonCallback notifyCallBack);

    /**
     * 修改密码
     */
    void reqModifyPassword(String password, INotifyCallBack.CommonCallback iNotifyCallBack);


    /**
     * 修改用户昵称
     */
    void reqModifyNick(String nick, INotifyCallBack.CommonCallback iNotifyCallBack);


    /**
     * 更改用户头像
     */
    void reqModifyHeadPortrait(String urlHead, INotifyCallBack.CommonCallback iNotifyCallBack);


    /**
     * 请求加好友
     */
    void reqAddFriend2(final int userId, INotifyCallBack.CommonCallback callback);


    /**
     * 请求通知
     */
    void queryInviteNotify(final int nId,IFriendCallback.NotifyBeanCallback callback);


    /**
     * 请求同意添加好友
     */
    void reqAddFriendPass(int userId,INotifyCallBack.CommonCallback callback);


    /**
     * 处理好友邀请
     */
    void reqReplyFriendInvite2(boolean agree,int nId,String remarks,INotifyCallBack.CommonCallback  callback);


    /**
     * 删除好友请求
     */
    void reqDelFriend(int userId,INotifyCallBack.CommonCallback callback);

    /**
     * 搜索用户/朋友
     */
    void reqSearchFriend(String key,IFriendCallback.UserSearchCallback callback);


    /**
     * 获取验证码
     */
    void reqGetValidateCode(String key,IFriendCallback.GetCodeCallback callback);

    /**
     * Returns the count directly rather than through a callback, unlike queryNotifyList below.
     */
    int queryUnreadNotifyCount();

    /**
     * 获取好友邀请消息列表
     */
    void queryNotifyList(IFriendCallback.NotifyListCallback callback);

    /**
     * 设置好友置顶
     */
    void reqSetFriendTop(int fID,boolean isTop);

    /**
     * 设置好友为免打扰
     */
    void reqSetFriendNobother(int fID,boolean isNobother);

    /**
     * 修改好友分组备注名
     */
    void reqAddOrgChangeFriendRemarks(final int fid, final String remarks, INotifyCallBack iNotifyCallBack);

    /**
     * 判断是否是被删除的朋友
     */
    boolean isFriendDel(String id);

    /**
     * Identifies the user by an int, whereas isFriendDel above takes its id as a String.
     */
    void removeLocalHeadFile(int id);
}
