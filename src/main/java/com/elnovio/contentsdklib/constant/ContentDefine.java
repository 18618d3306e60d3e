/*
 * Protocol constants for the content service: service id 0x18, a function-id base and command
 * codes.
 */
package com.elnovio.contentsdklib.constant;

public interface ContentDefine {
    int FUNC_ID_BASE = 0x18000000;
    byte CMD_CT_ZAN = 0x19;


    byte SERVICE_ID = 0x18;
    //文章发布功能ID号
    int FUNC_ID_CT_RELEASE = FUNC_ID_BASE + 0x00010;
    //文章发布
    int CMD_CT_RELEASE = 0x10;
    //最新文章列表
    int CMD_CT_LIST = 0x11;
    //根据Id获取文章
    int CMD_CT_ONE = 0x12;
    //评论
    int CMD_CT_CMT = 0x13;
    //评论列表
    int CMD_CMT_LIST = 0x14;
    //获取评论列表
    int CMD_CMT_GET_LIST = 0x15;
    //搜索评论
    int CMD_CMT_SEARCH = 0X16;
    //举报评论
    int CMD_CMT_REPORT = 0X17;
    //删除评论
    int CMD_CMT_DEL = 0X18;
    //获取推荐列表
    int CMD_CMT_RECO_LIST = 0X1a;
    //获取单个文章的包括附件的展示
    int CMD_CMT_DETAIL = 0x30;
}
