/*
 * Routes each response to the matching handler of the shared ContentServiceProcess. The singleton
 * takes that service process once, at construction, and hands it to BaseProcess through
 * getServiceProcess. In taskProcess it picks the handler by the command id of sharedRspParam.
 */
package com.elnovio.contentsdklib.service;

import com.elnovio.contentsdklib.constant.ContentDefine;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;

public class ContentProcess extends BaseProcess {

    private static final String TAG = ContentProcess.class.getSimpleName();
    private static volatile ContentProcess instance = null;
    private ContentServiceProcess process;

    private ContentProcess() {
        process = ContentServiceProcess.getInstance();
    }

    /**
     * Double-checked locking: because the field is volatile, the unlocked first check sees a fully
     * built instance. The second check inside the lock stops two racing threads from each building
     * one.
     */
    public static ContentProcess getInstance() {
        if (instance == null) {
            synchronized (ContentProcess.class) {
                if (instance == null) {
                    instance = new ContentProcess();
                }
            }
        }

        return instance;
    }

    @Override
    protected BaseServiceProcess getServiceProcess() {
        return process;
    }

    @Override
    protected void taskProcess() {

        // Case labels must be distinct constants, so each cid maps to at most one handler. A cid
        // with no case matches nothing and is not handled. CMD_CMT_DETAIL goes to
        // handleArticleDetail2, the variant that yields ArticleDetailWithAttach.
        switch (sharedRspParam.getCid()) {

            case ContentDefine.CMD_CT_LIST: {
                process.handleArticleList(sharedRspParam);
                break;
            }

            case ContentDefine.CMD_CMT_DETAIL:
                process.handleArticleDetail2(sharedRspParam);
                break;

            case ContentDefine.CMD_CT_RELEASE:
                process.handleArticlePub(sharedRspParam);
                break;

            case ContentDefine.CMD_CT_CMT:
                process.handleArticalPubComment(sharedRspParam);
                break;

            case ContentDefine.CMD_CT_ZAN:
                process.handleContentPraise(sharedRspParam);
                break;

            case ContentDefine.CMD_CMT_LIST:
                process.handleGetCommentIds(sharedRspParam);
                break;
            case ContentDefine.CMD_CMT_GET_LIST:
                process.handleGetCommentDetails(sharedRspParam);
                break;


            case ContentDefine.CMD_CT_ONE:
                process.handleArticleOne(sharedRspParam);
                break;

            case ContentDefine.CMD_CMT_RECO_LIST:
                process.handleRecommendArticleList(sharedRspParam);
                break;

            case ContentDefine.CMD_CMT_DEL:
                process.handleArticleCommentDelete(sharedRspParam);
                break;

        }

    }

}
