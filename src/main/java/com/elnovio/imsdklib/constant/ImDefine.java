/*
 * Constants for the IM service protocol: module and command bytes, function ids, notify ids, and a
 * command byte for each message and receipt type. Most notify ids are built as FUNC_ID_BASE |
 * (custom command id << 8), which puts the command in the second-lowest byte. The revoke,
 * read-receipt and file-transfer ids instead add a small number to the base, which puts it in the
 * lowest byte.
 */
package com.elnovio.imsdklib.constant;

/**
 * 报文所需各类常量
 */
public interface ImDefine {

    String ACTION_INSTANTMESSAGE = "com.dravivan.basePro.service.ACTION_MESSAGE.bizin";
    String EXTRA_INSTANTMESSAGE = "EXTRA_INSTANTMESSAGE";

    byte CID_IM_POST = (byte)0x01;

    /***********************即时消息服务命令ID**************************/
    public static final int FUNC_ID_BASE = 0X15000000;

    /*******************************************消息发送**************************************************/

    byte MID_IM = (byte)0x15;
    /**
     * As a signed byte this holds -15; code that widens it to int gets -15 unless it masks with
     * 0xFF to get 0xF1.
     */
    byte MID_OFFLINE = (byte)0xF1;

    /**
     * 发送文本消息
     */
    int FUNC_ID_SEND_MSG = 0x15000100;
    /**
     * 发送文本消息响应
     */
    int FUNC_ID_SEND_MSG_RSP = 0x15000200;

    /**
     * Each custom command id is shifted into bits 8-15 of FUNC_ID_BASE to form a notify id; 0x01
     * and 0x02 give 0x15000100 and 0x15000200, the same values as FUNC_ID_SEND_MSG and
     * FUNC_ID_SEND_MSG_RSP.
     */
    byte CUSTOM_CID_SEND_MSG = (byte)0x01;
    byte CUSTOM_CID_SEND_MSG_RSP = (byte)0x02;
    byte CUSTOM_CID_PUSH_MSG = (byte)0x03;
    byte CUSTOM_CID_PUSH_MSG_BATCH = (byte)0x04;
    byte CUSTOM_CID_MSG_STATUS_CHANGE = (byte)0x05;
    byte CUSTOM_CID_MSG_RECEIPT_STATUS = (byte)0x06;
    byte CUSTOM_CID_FILE_PROGRESS = (byte)0x07;
    byte CUSTOM_CID_MSG_FILE_DOWNLOAD_STATUS = (byte)0x08;

    /**新建/更新聊天框*/
    byte CUSTOM_CID_CHAT_BOX_UPDATE = (byte)0x09;

    /**删除聊天框*/
    byte CUSTOM_CID_CHAT_BOX_DELETE = (byte)0x0B;

    /**清空未读数*/
    byte CUSTOM_CID_CHAT_BOX_UNREAD_CLEAR = (byte)0x0A;
    /**清空消息*/
    byte CUSTOM_CID_CHAT_BOX_MSG_CLEAR = (byte)0x0D;
    /**聊天框置顶状态改变*/
    byte CUSTOM_CID_CHAT_BOX_TOP_CHANGE = (byte)0x0E;

    /**系统昵称变化*/
    byte CUSTOM_CID_SYS_NICK_CHANGE = (byte)0x0F;
    /**msg变化*/
    byte CUSTOM_CID_MSG_CHANGE = (byte)0x11;
    /**msg未读条数变化*/
    byte CUSTOM_CID_MSG_UNREAD_COUNT_CHANGE = (byte)0x10;

    /**聊天框置顶状态改变*/
    byte CUSTOM_CID_CHATBOX_TOP_CHANGE = (byte)0x14;
    /**聊天框免打扰状态改变*/
    byte CUSTOM_CID_CHATBOX_NOBOTHER_CHANGE = (byte)0x15;

    // 通知ID = 服务基址 | (自定义命令ID << 8)
    int NOTIFY_ID_CHAT_BOX_UPDATE = FUNC_ID_BASE | (CUSTOM_CID_CHAT_BOX_UPDATE & 0xFF) << 8;
    /**
     * Shift binds tighter than |, so the id is shifted first: 0x0B becomes 0x0B00, and the result
     * is 0x15000B00. The & 0xFF keeps a byte of 0x80 or more from sign-extending into the high
     * bytes.
     */
    int NOTIFY_ID_CHAT_BOX_DELETE = FUNC_ID_BASE | (CUSTOM_CID_CHAT_BOX_DELETE & 0xFF) << 8;
    /**
     * These ids are not listed in numeric order: unread clear is 0x0A and gives 0x15000A00.
     */
    int NOTIFY_ID_CHAT_BOX_UNREAD_CLEAR = FUNC_ID_BASE | (CUSTOM_CID_CHAT_BOX_UNREAD_CLEAR & 0xFF) << 8;
    int NOTIFY_ID_CHAT_BOX_MSG_CLEAR = FUNC_ID_BASE | (CUSTOM_CID_CHAT_BOX_MSG_CLEAR & 0xFF) << 8;
    /**
     * Built from 0x0E, giving 0x15000E00. This differs from NOTIFY_ID_CHATBOX_TOP_CHANGE, which is
     * built from 0x14 and gives 0x15001400, although both source constants carry the same
     * description.
     */
    int NOTIFY_ID_CHAT_BOX_TOP_CHANGE = FUNC_ID_BASE | (CUSTOM_CID_CHAT_BOX_TOP_CHANGE & 0xFF) << 8;
    int NOTIFY_ID_MSG_SYS_NICK_CHANGE = FUNC_ID_BASE | (CUSTOM_CID_SYS_NICK_CHANGE & 0xFF) << 8;
    int NOTIFY_ID_MSG_CHANGE = FUNC_ID_BASE | (CUSTOM_CID_MSG_CHANGE & 0xFF) << 8;
    /**
     * 0x10 gives 0x15001000, just below the 0x15001100 that message change produces from 0x11.
     */
    int NOTIFY_ID_MSG_UNREAD_COUNT_CHANGE = FUNC_ID_BASE | (CUSTOM_CID_MSG_UNREAD_COUNT_CHANGE & 0xFF) << 8;
    int NOTIFY_ID_CHATBOX_TOP_CHANGE = FUNC_ID_BASE | (CUSTOM_CID_CHATBOX_TOP_CHANGE & 0xFF) << 8;
    /**
     * 0x15 gives 0x15001500, the largest custom id shifted in this file.
     */
    int NOTIFY_ID_CHATBOX_NOBOTHER_CHANGE = FUNC_ID_BASE | (CUSTOM_CID_CHATBOX_NOBOTHER_CHANGE & 0xFF) << 8;

    /**
     * 即时消息推送
     */
    int NOTIFY_ID_IM_PUSH = FUNC_ID_BASE | (CUSTOM_CID_PUSH_MSG & 0XFF) << 8;
    /**
     * 即时消息推送批量
     */
    int NOTIFY_ID_IM_PUSH_BATCH = FUNC_ID_BASE | (CUSTOM_CID_PUSH_MSG_BATCH & 0XFF) << 8;

    /**收发消息状态变化*/
    int NOTIFY_ID_MSG_STATUS_CHANGE = FUNC_ID_BASE | (CUSTOM_CID_MSG_STATUS_CHANGE & 0xFF) << 8;
    /**收发消息接收已读回执状态*/
    int NOTIFY_ID_MSG_RECEIPT_STATUS = FUNC_ID_BASE | (CUSTOM_CID_MSG_RECEIPT_STATUS & 0xFF) << 8;
    /**图片/音("视频/文件")件上传/下载进度*/
    int NOTIFY_ID_FILE_PROGRESS = FUNC_ID_BASE | (CUSTOM_CID_FILE_PROGRESS & 0xFF) << 8;
    /**文件消息下载状态变化*/
    int NOTIFY_ID_MSG_FILE_DOWNLOAD_STATUS = FUNC_ID_BASE | (CUSTOM_CID_MSG_FILE_DOWNLOAD_STATUS & 0xFF) << 8;


    /**
     * Adds instead of shifting, giving 0x15000031; 0x31 is 49, the same number as
     * CID_RECEIPT_MESSAGE_READ.
     */
    int FUNC_ID_RECEIPT_MESSAGE_READ = FUNC_ID_BASE + 0x31;
    /**
     * Adding 22 and 23 gives 0x15000016 and 0x15000017, whose low bytes match
     * CMD_CHAT_SINGLE_REVOKE and CMD_CHAT_GROUP_REVOKE. Every shifted notify id has a zero low
     * byte, so these two never coincide with one.
     */
    int NOTIFY_ID_CMD_CHAT_SINGLE_REVOKE = FUNC_ID_BASE + 22;
    int NOTIFY_ID_CMD_CHAT_GROUP_REVOKE = FUNC_ID_BASE + 23;

    /**
     * 0x24 is 36, the same number as CID_RECEIPT_FILE_MSG, giving 0x15000024.
     */
    int NOTIFY_ID_RECEIPT_FILE_TRANSFER = FUNC_ID_BASE + 0X24;

    byte CID_IM_SENDFILE = 10;//上传完单个图片，语音，文件，发送出去或者转发出去后，同步到自己的其它在线终端上
    byte CID_LOCATION_MSG = 11;

    byte CMD_CHAT_SINGLE_EXPRESSION =  12;
    byte CMD_CHAT_RP_SINGLE_EXPRESSION =  38;

    byte CMD_CHAT_GROUP_EXPRESSION = (byte)20;

    /**
     * Single-chat message commands run from 6 to 13: text, picture, audio and video use 6-9, and
     * file 10, location 11 and expression 12 fill the range up to other at 13.
     */
    byte CID_WORD_MSG = 6;
    byte CID_PIC_MSG = 7;
    byte CID_AUDIO_MSG = 8;
    byte CID_VIDEO_MSG = 9;
    byte CID_OTHER_MSG = 13;

    /**
     * Group message commands run from 14 to 21; location (0x13 = 19) and expression (20) are
     * declared separately but fall inside the range.
     */
    byte CID_WORD_MSG_GROUP = 14;
    byte CID_PIC_MSG_GROUP = 15;
    byte CID_AUDIO_MSG_GROUP = 16;
    byte CID_VIDEO_MSG_GROUP = 17;
    byte CID_SEND_FILE_GROUP = 18;
    byte CID_LOCATION_MSG_GROUP = (byte) 0x13;//下行
    byte CID_OTHER_MSG_GROUP = 21;

    /**
     * 接收消息已读/接收回执
     */
    byte CID_RECEIPT_MESSAGE_RECEIVED = 48;
    /**
     * 49 is 0x31, the offset that FUNC_ID_RECEIPT_MESSAGE_READ adds to the base.
     */
    byte CID_RECEIPT_MESSAGE_READ = 49;

    /**
     * Receipt commands for single chats use 32-39, with expression at 38 declared above. Group
     * receipts use 40-47, and 44 (0x2C), 45 (0x2D) and 46 (0x2E) are declared further down.
     */
    byte CID_RECEIPT_WORD_MSG = 32;
    byte CID_RECEIPT_PIC_MSG = 33;
    byte CID_RECEIPT_AUDIO_MSG = 34;
    byte CID_RECEIPT_VIDEO_MSG = 35;
    byte CID_RECEIPT_FILE_MSG = 36;
    byte CID_RECEIPT_LOCATION_MSG = 37;
    byte CID_RECEIPT_OTHER_MSG = 39;
    byte CID_RECEIPT_WORD_MSG_GROUP = 40;
    byte CID_RECEIPT_WORD_PIC_GROUP = 41;
    byte CID_RECEIPT_WORD_AUDIO_GROUP = 42;
    byte CID_RECEIPT_WORD_VIDEO_GROUP = 43;
    byte CID_RECEIPT_OTHER_MSG_GROUP = 47;

    /**
     * 23 and 22 are also the low bytes of the two revoke notify ids.
     */
    byte CMD_CHAT_GROUP_REVOKE = (byte)23;
    byte CMD_CHAT_SINGLE_REVOKE = (byte)22;

    byte CMD_CHAT_RP_GROUP_EXPRESSION = (byte)0x2E;

    byte CMD_CHAT_RP_GROUP_CONVEY_FILE = (byte)0x2C;//请求即时群消息已读/接收回执命令

    byte CID_RECEIPT_LOCATION_MSG_GROUP = (byte)0x2D;//下行群位置（表情）消息接收回执

}
