/*
 * Declares the schema and operations of the local article cache: single and batch inserts, lookups
 * by article id or by user and start time, and an update that replaces an article's stored
 * attachment JSON.
 */
package com.elnovio.contentsdklib.local.Interface;

import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.contentsdklib.entity.ArticleDetailWithAttach;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public interface IArticalTable extends IBaseTable {

    String TABLE_NAME = "ArticalTable";
    String ARTICAL_ID = "ARTICAL_ID";
    String PUBLISHER_ID = "PUBLISHER_ID";
    String PUB_TIME = "PUB_TIME";
    String ARTICAL_TITLE= "ARTICAL_TITLE";
    String ARTICAL_LOGO = "ARTICAL_LOGO";
    String ARTICAL_URL = "ARTICAL_URL";
    String ARTICAL_CONTENT_TYPE = "ARTICAL_CONTENT_TYPE";
    String ARTICAL_COMMENT_COUNT = "ARTICAL_COMMENT_COUNT";
    String ARTICAL_PHTOT_COUNT = "ARTICAL_PHTOT_COUNT";

    /**
     * The stored column name is "ORG_IDS", so code must use this constant rather than the literal
     * "ORG_ID".
     */
    String ORG_ID = "ORG_IDS";
    String FILE_ID = "FILE_ID";

    String FILE_ATTACHS_JSON = "FILE_ATTACHS_JSON";

    int ARTICAL_ID_INDEX = 0;
    int PUBLISHER_ID_INDEX = 1;
    int PUB_TIME_INDEX = 2;
    int ARTICAL_TITLE_INDEX = 3;
    int ARTICAL_LOGO_INDEX = 4;
    int ARTICAL_URL_INDEX = 5;
    int ARTICAL_CONTENT_TYPE_INDEX = 6;
    int ARTICAL_COMMENT_COUNT_INDEX = 7;
    int ARTICAL_PHTOT_COUNT_INDEX = 8;
    int ORG_ID_INDEX = 9;
    int FILE_ID_INDEX = 10;


    int FILE_ATTACHS_JSON_INDEX = 11;

    void insertArtical(ArticleDetail articleDetail);
    void insertArticals(List<ArticleDetail> articleDetails);

    ArticleDetailWithAttach queryArtical(String articalId);
    List<ArticleDetail> queryArticalLocal(String userId, long begintime);

    /**
     * ArticleDetailParser calls this with a JSON object of the form {"d": [...]} that holds the
     * raw attachment array.
     */
    void updateArticleFilesJson(String articalId, String json);

}
