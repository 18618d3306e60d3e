/*
 * Declares the handlers for the friend module's server replies and pushes: profile edits, adding,
 * deleting, searching and syncing contacts, invites, remarks and VIP purchase. Most take the
 * parsed RspParam. handleFriendOnlineStatusPush and handleBuyVipPush take the raw string instead.
 * Several older handlers are marked @Deprecated.
 */
package com.dravivan.sdklib.module.friend.service;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;

/**
 * 联系人处理
 */

public interface IFriendServiceProcess {


    @Deprecated
    void handleGetCode(RspParam param);


    @Deprecated
    void handleBindPhone(RspParam param);


    /**
     * 修改密码
     */
    @Deprecated
    void handleModifyPwd(RspParam param);

    /**
     * 获取用户上传参数
     */
    @Deprecated
    void handleGetHeadParam(RspParam rspParam);


    /**
     * 上传头像
     */
    void handleUploadNewHeadPost(RspParam rspParam);


    /**
     * 修改昵称
     */
    void handleModifyNick(RspParam rspParam);


    /**
     * 修改其他信息
     */
    void handleModifyOtherInfo(RspParam rspParam);


    /**
     * 根据编号/手机获取独立资料
     */
    void handleGetUserBasicInfo2(RspParam rspParam);


    /**
     * 邀请确认（同意/拒绝联系）的处理返回
     */
    void handleReplyInvite(RspParam rspParam);


    /**
     * 增加联系人
     */
    void handleAddFriend(RspParam rspParam);


    /**
     * 同步联系人
     */
    void handleFriendPost(RspParam rspParam);


    /**
     * 删除联系人
     */
    void handleDelFriend(RspParam rspParam);



    /**
     * 查找联系人
     */
    void handleSearchFriend2(RspParam rspParam);


    /**
     * 通过编号获取联系人资料
     */
    void handleUserBasicInfoBatchAndPush2(RspParam rspParam);


    /**
     * VIP充值
     */
    void handleBuyVIP(RspParam rspParam);

    void handleGetUserExtraInfo(RspParam rspParam);

    void handleModifyExtra(RspParam rspParam);

    void handleFriendInvitePush(RspParam rspParam);

    void handleAddFriendPass(RspParam rspParam);

    /**
     * 好友在线状态通知
     */
    void handleFriendOnlineStatusPush(String rspParam);

    /**
     * Takes the payload as a raw string rather than an RspParam, like
     * handleFriendOnlineStatusPush.
     */
    void handleBuyVipPush(String rspParam);

    void handleFriendInfoChanged(RspParam rspParam);

    void handleFullSync(RspParam rspParam);


    void handleFriendIncrementPush(RspParam rspParam);


    void handleAddFriendRemark(RspParam rspParam);




    /**
     * 请求无应答接口
     *
     * @param jsonStr
     */
    void ack(RspParam rspParam, String jsonStr);

    /**
     * Overload of ack(RspParam, String) without the JSON string.
     */
    void ack(RspParam rspParam);

}
