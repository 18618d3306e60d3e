/*
 * Declares the storage contract for attachments of leave messages: a table name, ten column names
 * and ten index constants, with insert, delete, emptiness-check and query methods keyed by an
 * active id and an int type. One query fills a caller-supplied list and the other returns a single
 * FileParam. Both delAttach overloads take a SQLiteDatabase, so the caller chooses the handle.
 */
package com.elnovio.orgsdklib.local.Interface;

import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;

public interface ILeaveMsgAttachTable extends IBaseTable {

    String TABLE_NAME = "LeaveMsgAttachTable" ;

    String ACTIVE_ATTACH_ID = "ACTIVE_ATTACH_ID" ;
    String ACTIVE_ID = "ACTIVE_ID" ;
    String ACTIVE_ATTACH_FILE_ID = "ACTIVE_ATTACH_FILE_ID" ;
    String ACTIVE_ATTACH_FILE_TYPE = "ACTIVE_ATTACH_FILE_TYPE" ;
    String ACTIVE_ATTACH_FILE_DURATION = "ACTIVE_ATTACH_FILE_DURATION" ;
    String ACTIVE_ATTACH_FILE_NAME = "ACTIVE_ATTACH_FILE_NAME" ;
    String FILE_UPDATE_STATUS = "FILE_UPDATE_STATUS" ;
    String PIC_W = "PIcW" ;
    String PIC_H = "picH" ;
    String LEAVE_TYPE = "LEAVE_TYPE" ;

    /**
     * The index constants follow the column names above in order. Index 1 is named
     * ACTIVE_ATTACH_NOTICE_ID_INDEX, but it sits in the ACTIVE_ID slot.
     */
    int ACTIVE_ATTACH_ID_INDEX = 0 ;
    int ACTIVE_ATTACH_NOTICE_ID_INDEX = 1 ;
    int ACTIVE_ATTACH_FILE_ID_INDEX = 2 ;
    int ACTIVE_ATTACH_FILE_TYPE_INDEX = 3 ;
    int ACTIVE_ATTACH_FILE_DURATION_INDEX = 4 ;
    int ACTIVE_ATTACH_FILE_NAME_INDEX = 5 ;
    int FILE_UPDATE_STATUS_INDEX = 6 ;
    int PIC_W_INDEX = 7 ;
    int FPIC_H_INDEX = 8 ;
    int LEAVE_TYPE_INDEX = 9 ;

    void insertAttachs(String activeId , List<FileParam> attachList , int type) ;

    void delAttach(SQLiteDatabase database , String activeId) ;
    void delAttach(SQLiteDatabase database , String activeId , int leaveType) ;

    boolean isAttachEmpty(String activeId , int type) ;

    void queryAttachs(String activeId , List<FileParam> outList , int leaveType) ;

    FileParam queryAttachById(String attachId , int type) ;
}
