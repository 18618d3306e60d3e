/*
 * Declares a local table of per-article user state: a read flag, a praise flag and praise time,
 * and the logo, title and org id given when an article is praised. It also declares a query for
 * praised articles from a start time.
 */
package com.elnovio.contentsdklib.local.Interface;

import com.elnovio.contentsdklib.entity.PraisedArticleBean;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public interface IArticleExtraTable extends IBaseTable {


    String TABLE_NAME = "ArticleExtraTable";

    String ARTICAL_ID = "ARTICAL_ID";
    String ARTICAL_READ_STATUS = "ARTICAL_READ_STATUS";
    String ARTICAL_IS_PRAISE = "ARTICAL_IS_PRAISE";
    String PRAISE_TIME = "PRAISE_TIME";

    String PRAISE_LOGO = "PRAISE_LOGO";
    String PRAISE_TITLE = "PRAISE_TITLE";
    String PRAISE_ORG_ID = "PRAISE_ORG_ID";

    int ARTICAL_ID_INDEX = 0;
    int ARTICAL_READ_STATUS_INDEX = 1;
    int ARTICAL_IS_PRAISE_INDEX = 2;
    int PRAISE_TIME_INDEX = 3;

    /**
     * Positions 4 to 6 follow PRAISE_TIME_INDEX, in the order of the name constants.
     */
    int PRAISE_LOGO_INDEX = 4;
    int PRAISE_TITLE_INDEX = 5;
    int PRAISE_ORG_ID_INDEX = 6;

    void setArticleReaded(String articalId);
    boolean isPraised(String articalId);
    void setArticlePraised(String articalId, String logo, String title, String orgId);
    void setArticleCancelPraise(String articalId);

    List<PraisedArticleBean> queryPraisedArticleList(long beginTime);

}
