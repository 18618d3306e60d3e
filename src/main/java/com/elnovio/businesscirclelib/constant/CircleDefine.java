/*
 * Defines the numeric IDs for circle requests and pushes, all built on FUNC_ID_BASE. Request IDs
 * and some push IDs add a command byte straight to the base, while the CUSTOM_CID push IDs first
 * shift their byte left by 8, so the two families fall in separate ranges. Deprecated codes remain
 * alongside the current ones, and SdkDefine's constants are inherited.
 */
package com.elnovio.businesscirclelib.constant;

import com.dravivan.sdklib.yueyunsdk.common.constant.SdkDefine;

public interface CircleDefine extends SdkDefine {
    /**
     * The top byte, 0x41, is the same value as MID_CIRCLE.
     */
    int FUNC_ID_BASE = 0x41000000;

    byte MID_CIRCLE = 0X41;

    /**
     * Each CUSTOM_CID is shifted into bits 8 to 15 of a push ID; for 0x63 that gives 0x41000000 +
     * 0x6300 = 0x41006300.
     */
    byte CUSTOM_CID_NEW_CIRCLE_PUSH = 0x63;
    byte CUSTOM_CID_COMMENT_ADD = 0x67;
    byte CUSTOM_CID_COMMENT_DELETE = 0x68;
    byte CUSTOM_CID_CIRCLE_ADD = 0x69;
    byte CUSTOM_CID_CIRCLE_DELETE = 0x70;
    byte CUSTOM_CID_CIRCLE_UPDATE = 0x71;
    byte CUSTOM_CID_COLLECTION_ADD = 0x72;
    /**
     * The current cids span 0x63 to 0x73, so their push IDs run from 0x41006300 to 0x41007300,
     * well above the base plus any command byte. Bytes are widened to int before shifting, and
     * every value here is positive, so no sign bits spill in.
     */
    byte CUSTOM_CID_COLLECTION_DELETE = 0x73;

    // 推送通知ID：基址 + (cid << 8)
    //新最新：有新的圈子
    int NOTIFY_ID_NEW_CIRCLE_PUSH = (FUNC_ID_BASE + (CUSTOM_CID_NEW_CIRCLE_PUSH << 8));
    //最新：圈子修改
    int NOTIFY_ID_CIRCLE_UPDATE = (FUNC_ID_BASE + (CUSTOM_CID_CIRCLE_UPDATE << 8));
    //最新：圈子删除
    int NOTIFY_ID_CIRCLE_DELETE = (FUNC_ID_BASE + (CUSTOM_CID_CIRCLE_DELETE << 8));
    //最新：圈子添加
    int NOTIFY_ID_CIRCLE_ADD = (FUNC_ID_BASE + (CUSTOM_CID_CIRCLE_ADD << 8));
    //收藏推送： 收藏添加
    int NOTIFY_ID_COLLECTION_ADD = (FUNC_ID_BASE + (CUSTOM_CID_COLLECTION_ADD << 8));
    //收藏推送： 收藏删除
    int NOTIFY_ID_COLLECTION_DELETE = (FUNC_ID_BASE + (CUSTOM_CID_COLLECTION_DELETE << 8));

    //最新：评论添加
    int NOTIFY_ID_COMMENT_ADD = (FUNC_ID_BASE + (CUSTOM_CID_COMMENT_ADD << 8));
    //最新：评论删除
    int NOTIFY_ID_COMMENT_DELETE = (FUNC_ID_BASE + (CUSTOM_CID_COMMENT_DELETE << 8));

    //************旧版本的**********
    @Deprecated
    byte CUSTOM_CID_CIRCLE_CHANGE = 0X61;
    @Deprecated
    byte CUSTOM_CID_MY_CIRCLE_UPDATE = 0X64;
    @Deprecated
    byte CUSTOM_CID_COMMENT_CHANGE = 0X62;
    @Deprecated
    byte CUSTOM_CID_USER_CIRCLE_UPDATE = 0X65;
    @Deprecated
    byte CUSTOM_CID_COLLECTION_CHANGE = 0X66;

    /**
     * Uses the same formula as the current push IDs, and the old cids 0x61, 0x62, 0x64, 0x65 and
     * 0x66 reuse no current cid, so 0x61, for example, gives 0x41006100 with no clash.
     */
    @Deprecated
    int NOTIFY_ID_CIRCLE_CHANGE = (FUNC_ID_BASE + (CUSTOM_CID_CIRCLE_CHANGE << 8));
    @Deprecated
    int NOTIFY_ID_MY_CIRCLE_UPDATE = (FUNC_ID_BASE + (CUSTOM_CID_MY_CIRCLE_UPDATE << 8));
    @Deprecated
    int NOTIFY_ID_COMMENT_CHANGE = (FUNC_ID_BASE + (CUSTOM_CID_COMMENT_CHANGE << 8));
    @Deprecated
    int NOTIFY_ID_USER_CIRCLE_UPDATE = (FUNC_ID_BASE + (CUSTOM_CID_USER_CIRCLE_UPDATE << 8));
    @Deprecated
    int NOTIFY_ID_COLLECTION_CHANGE = (FUNC_ID_BASE + (CUSTOM_CID_COLLECTION_CHANGE << 8));

    //**********推送分享状态的接口标示符********
    int NOTIFY_ID_PUSH_PRAISE = FUNC_ID_BASE + 0x05;


    //发表分享
    byte CMD_CC_PUB_SHARE = 0x01;
    //删除分享
    byte CMD_CC_DEL_SHARE = 0x02;
    //最新的帖子的推送接口
    byte CMD_CC_SHARE_PUSH = 0x03;
    //点赞
    byte CMD_CC_SUBMIT_ZAN = 0x04;
    /**
     * The byte -1 widens to int -1, so FUNC_ID_CANCEL_PRAISE below works out to 0x41000000 - 1 =
     * 0x40FFFFFF, just under the base.
     */
    @Deprecated
    byte CMD_CC_CANCEL_ZAN = -1;
    //点赞推送
    byte CMD_CC_PUSH_ZAN = 0x05;
    //转发
    byte CMD_CC_FORWARD = 0x06;
    //最新帖子的删除的推送接口
    byte CMD_CC_PUSH_DEL_CIRCLE = 0x07;
    //收藏
    byte CMD_CC_SHARE_COLLECT = 0x08;
    //取消收藏
    byte CMD_CC_SHARE_CANCEL_COLLECT = 0x09;
    //获得帖子详细信息的接口
    byte CMD_CC_GET_CONTENT = 0x0a;
    //拉去别人动态的接口
    @Deprecated
    byte CMD_CIRCLE_LOGIN = 0x0b;
    //拉取相关动态的接口
    byte CMD_CC_CIRCLE_COMM = 0x0c;
    //拉取个人相关数据的接口
    byte CMD_CC_COMM_PUSH = 0x0d;
    //获取评论详细数据的接口
    byte CMD_CC_COMM_DETAIL = 0x0e;
    //拉取评论列表的接口
    byte CMD_CC_COMM_LIST = 0x0f;
    //删除评论的接口
    byte CMD_CC_COMM_DELETE = 0x10;
    //删除评论的推送接口
    byte CMD_CC_COMM_DEL_PUSH = 0x11;
    //刷新列表的接口
    byte CMD_CC_REFRESH_LIST = 0x12;
    //举报的接口
    byte CMD_CC_CM_REPORT = 0x13;
    //拉取收藏信息的接口
    byte CMD_CC_GET_COLLECT_LIST = 0x14;
    //根据类别拉取各类数据的接口
    byte CMD_CC_GET_CONTENT_LIST = 0x15;
    //获得评论列表的接口
    byte CMD_CC_GET_COMMENT_LIST = 0x16;
    //开始刷新自新关注数的接口
    byte CMD_CC_GET_INIT_FOLLOW = 0x17;
    //刷新关注数的接口
    byte CMD_CC_GET_INIT_FOLLOW_TWO = 24;

    /**
     * Request IDs add the command byte without shifting: CMD_CC_SUBMIT_ZAN 0x04 gives 0x41000004.
     */
    int FUNC_ID_PRAISE = (FUNC_ID_BASE + CMD_CC_SUBMIT_ZAN);
    @Deprecated
    int FUNC_ID_CANCEL_PRAISE = (FUNC_ID_BASE + CMD_CC_CANCEL_ZAN);
    /**
     * Works out to 0x41000005, the same value as NOTIFY_ID_PUSH_PRAISE above, so both names
     * identify one push.
     */
    int NOTIFY_ID_PRAISE = (FUNC_ID_BASE + CMD_CC_PUSH_ZAN);

    int FUNC_ID_SHARE = (FUNC_ID_BASE + CMD_CC_PUB_SHARE);
    int FUNC_ID_DELSHARE = (FUNC_ID_BASE + CMD_CC_DEL_SHARE);
    int NOTIFY_ID_PUSHSHARE = (FUNC_ID_BASE + CMD_CC_SHARE_PUSH);

    int FUNC_ID_SHARE_COLLECT = (FUNC_ID_BASE + CMD_CC_SHARE_COLLECT);
    int FUNC_ID_CANCEL_COLLECT = (FUNC_ID_BASE + CMD_CC_SHARE_CANCEL_COLLECT);

    int FUNC_ID_GET_CONTENT = (FUNC_ID_BASE + CMD_CC_GET_CONTENT);

    int FUNC_ID_FORWARD = (FUNC_ID_BASE + CMD_CC_FORWARD);
    /**
     * Push IDs built from CMD bytes use the unshifted layout, so this one is 0x41000007 and shares
     * the low range with the request IDs.
     */
    int NOTIFY_ID_CC_PUSH_DEL_CIRCLE = (FUNC_ID_BASE + CMD_CC_PUSH_DEL_CIRCLE);

    int FUNC_ID_CC_CIRCLE_COMM = (FUNC_ID_BASE + CMD_CC_CIRCLE_COMM);
    int NOTIFY_ID_CC_COMM_PUSH = (FUNC_ID_BASE + CMD_CC_COMM_PUSH);

    int FUNC_ID_CC_COMM_DETAIL = (FUNC_ID_BASE + CMD_CC_COMM_DETAIL);
    int FUNC_ID_CC_COMM_LIST = (FUNC_ID_BASE + CMD_CC_COMM_LIST);
    int FUNC_ID_CC_COMM_DELETE = (FUNC_ID_BASE + CMD_CC_COMM_DELETE);
    int NOTIFY_ID_CC_COMM_DEL_PUSH = (FUNC_ID_BASE + CMD_CC_COMM_DEL_PUSH);
    /**
     * The offsets are hex, so CMD_CC_REFRESH_LIST 0x12 is decimal 18 and gives 0x41000012.
     */
    int FUNC_ID_REFRESH_LIST = (FUNC_ID_BASE + CMD_CC_REFRESH_LIST);

    int FUNC_ID_REPORT = (FUNC_ID_BASE + CMD_CC_CM_REPORT);

    int FUNC_ID_CC_GET_COLLECT_LIST = (FUNC_ID_BASE + CMD_CC_GET_COLLECT_LIST);
    int FUNC_ID_GET_CONTENT_LIST = (FUNC_ID_BASE + CMD_CC_GET_CONTENT_LIST);
    int FUNC_ID_GET_COMMENT_LIST = (FUNC_ID_BASE + CMD_CC_GET_COMMENT_LIST);

}
