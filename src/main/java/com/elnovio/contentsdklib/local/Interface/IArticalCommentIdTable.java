/*
 * Declares the schema and operations of a local table that links article ids to comment ids and
 * their publish times. The name constants give column names and the *_INDEX constants give their
 * positions, so both must stay in the same order.
 */
package com.elnovio.contentsdklib.local.Interface;

import com.elnovio.contentsdklib.entity.ArticalComment;
import com.elnovio.contentsdklib.entity.ArticleCommentBase;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public interface IArticalCommentIdTable extends IBaseTable {

    String TABLE_NAME = "ArticalCommentIdTable";
    String ARTICAL_ID = "ARTICAL_ID";
    String COMMENT_ID = "COMMENT_ID";
    String PUB_TIME = "PUB_TIME";

    int ARTICAL_ID_INDEX = 0;
    int COMMENT_ID_INDEX = 1;
    int PUB_TIME_INDEX = 2;
    /**
     * FIELD_COUNT equals the three columns above, so adding a column means raising it too.
     */
    int FIELD_COUNT = 3;

    void insertCommentIds(String articalId, List<ArticleCommentBase> comments);
    void insertOne(String articalId, ArticleCommentBase comment);
    void insertOne(ArticalComment comment);

    void deleteCommentId(String commentId);
    void resetCommentIds(String articalId, List<ArticleCommentBase> comments);

    List<ArticalComment> queryCommentsDown(String articalId, long currTimestamp);
}
