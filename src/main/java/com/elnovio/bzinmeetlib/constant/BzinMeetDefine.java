/*
 * Builds protocol ids by placing the module id 0x46 in the top byte of an int and adding a command
 * or custom id in the lower bytes. Function ids add a small offset directly, and notification ids
 * shift a one-byte custom id left by 8 first, so the two ranges don't overlap for the values
 * shown.
 */
package com.elnovio.bzinmeetlib.constant;

public interface BzinMeetDefine {


    int MID_BZIN_MEET = 0x46;

    /**
     * 0x46 << 24 gives 0x46000000, the base that every function and notification id below adds to.
     */
    int FUNC_ID_BASE = MID_BZIN_MEET << 24;
    //接收
    int FUN_RECEIVE = (MID_BZIN_MEET << 24) + 0xF;
    //编辑
    int FUN_CARTE_EDIT = (MID_BZIN_MEET << 24) + 0xC;
    //名片获取
    int FUN_CARTE_EXCHANGE = (MID_BZIN_MEET << 24) + 9;
    /**
     * For example, 0x46000000 + 0x10 gives 0x46000010.
     */
    int FUN_OTHER_EXCHANGE = (MID_BZIN_MEET << 24) + 0x10;

    /**
     * 接收小红点清零接口
     */
    int FUN_RECEIVE_READ = (MID_BZIN_MEET << 24) + 0x16;
    int FUN_RECEIVE_DELETE = (MID_BZIN_MEET << 24) + 0x17;

    /**
     * Plain command ids 1 to 18, kept apart from the function ids above; 13 is not defined.
     */
    int CID_USER_BASIC_INFO = 1;
    @Deprecated
    int CID_MY_MEETING_LIST = 2;
    int CID_MEETING_PHONEBOOK = 3;
    int CID_CARTE_DETAIL = 4;
    int CID_CARTE_SEND = 5;
    @Deprecated
    int CID_MEETING_LIST = 6;
    int CID_SUMMIT_SIGN_IN = 7;
    int CID_RECEIVED_CARTE_LSIT = 8;
    int CID_CARTE_EXCHANGE = 9;
    int CID_SUMMIT_LIST = 10;
    int CID_SUMMIT_MEETING_LIST = 11;
    int CID_INPUT_CRATE = 12;
    int CID_JOIN_SUMMIT_MEET = 18;

    //峰会是否进行中
    int CID_SIGN_IN_STATUS = 14;
    //增量数据
    int CID_CARTE_SEND_PUSH = 15;
    int CID_CARTE_EXCHANGE_PUSH = 16;
    int CID_MEETING_SITUATION = 17;

    /**
     * These bytes are promoted to int before the shift at the notify ids below; all are under
     * 0x80, so none is sign-extended into a negative value.
     */
    byte CUSTOM_CID_FRIEND_SYNCED = 0x41;
    byte CUSTOM_CID_FRIEND_ADDED = 0x42;
    byte CUSTOM_CID_FRIEND_DELETEED = 0x43;
    byte CUSTOM_CID_USER_CHANGED = 0x44;
    byte CUSTOM_CID_CHATBOX_CHANGED = 0x45;
    byte CUSTOM_CID_CHATBOX_DELETED = 0x46;
    byte CUSTOM_CID_GROUP_CHANGED = 0x47;
    byte CUSTOM_CID_SUMMIT_LIST_RED = 0x48;

    byte CID_CARTE_SEND_NUM = 0x15;        //名片通信
    byte CID_RECEIVED_READED = 0x16;
    byte CID_RECEIVED_REMOVE = 0x17;
    byte CID_CARTE_CAN_EDIT = 0x1A;
    byte CID_SCAN_ATTRNTION = 0x1B;
    byte CID_RECEIVE_NUM = 0x1C;

    byte CID_ASSOCIATION_DETAILS = 0x20;


    // 自定义通知id：自定义cid左移8位后加到功能基址上
    int NOTIFY_ID_FRIEND_SYNCED = (FUNC_ID_BASE + (CUSTOM_CID_FRIEND_SYNCED << 8));
    /**
     * 0x42 << 8 is 0x4200, so this id is 0x46000000 + 0x4200 = 0x46004200.
     */
    int NOTIFY_ID_FRIEND_ADDED = (FUNC_ID_BASE + (CUSTOM_CID_FRIEND_ADDED << 8));
    int NOTIFY_ID_FRIEND_DELETEED = (FUNC_ID_BASE + (CUSTOM_CID_FRIEND_DELETEED << 8));
    int NOTIFY_ID_USER_CHANGED = (FUNC_ID_BASE + (CUSTOM_CID_USER_CHANGED << 8));
    int NOTIFY_ID_CHATBOX_CHANGED = (FUNC_ID_BASE + (CUSTOM_CID_CHATBOX_CHANGED << 8));
    int NOTIFY_ID_CHATBOX_DELETED = (FUNC_ID_BASE + (CUSTOM_CID_CHATBOX_DELETED << 8));
    int NOTIFY_ID_GROUP_CHANGED = (FUNC_ID_BASE + (CUSTOM_CID_GROUP_CHANGED << 8));
    int NOTIFY_ID_SUMMIT_LIST_RED = (FUNC_ID_BASE + (CUSTOM_CID_SUMMIT_LIST_RED << 8));

}
