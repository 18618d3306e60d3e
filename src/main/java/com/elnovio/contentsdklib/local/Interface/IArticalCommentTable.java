/*
 * Declares the schema and insert operations of a local table of full comment records: text,
 * publish time, publisher id and nick, and the comment being replied to.
 */
package com.elnovio.contentsdklib.local.Interface;

import com.elnovio.contentsdklib.entity.ArticalComment;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public interface IArticalCommentTable extends IBaseTable {

    String TABLE_NAME = "ArticalCommentTable";
    String COMMENT_ID = "COMMENT_ID";
    String COMMENT_DATA = "COMMENT_DATA";
    String PUB_TIME = "PUB_TIME";
    String PUB_USER_ID = "PUB_USER_ID";
    String PUB_USER_NICK = "PUB_USER_NICK";
    String TARGET_COMMENT_ID = "TARGET_COMMENT_ID";
    String TARGET_COMMENT_DATA = "TARGET_COMMENT_DATA";
    String REPLY_USER_NAME = "REPLY_USER_NAME";

    /**
     * Positions run from 0 to 7 in the same order as the name constants above. Unlike the
     * comment-id table, this table has no field-count constant.
     */
    int COMMENT_ID_INDEX = 0;
    int COMMENT_DATA_INDEX = 1;
    int PUB_TIME_INDEX = 2;
    int PUB_USER_ID_INDEX = 3;
    int PUB_USER_NICK_INDEX = 4;
    int TARGET_COMMENT_ID_INDEX = 5;
    int TARGET_COMMENT_DATA_INDEX = 6;
    int REPLY_USER_NAME_INDEX = 7;

    void insertArticalComments(List<ArticalComment> comments);
    void insertOne(ArticalComment comment);

}
