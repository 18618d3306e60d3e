package com.elnovio.contentsdklib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;

/**
 * Routes this module's responses to ContentServiceProcess by command id.
 */
public class ContentProcess extends BaseProcess {

    private static final String TAG = ContentProcess.class.getSimpleName();
    private static volatile ContentProcess instance = null;
    private ContentServiceProcess process;

    private ContentProcess() {
        process = ContentServiceProcess.getInstance();
    }

    /**
     * Uses double-checked locking. The volatile field keeps other threads from seeing a half-built
     * instance.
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

        // Command ids with no case are ignored. A new response type needs both a case here and a
        // handler in ContentServiceProcess.
        switch (sharedRspParam.getCid()) {

            case 17: {
                process.handleArticleList(sharedRspParam);
                break;
            }

            case 48:
                process.handleArticleDetail2(sharedRspParam);
                break;

            case 16:
                process.handleArticlePub(sharedRspParam);
                break;

            case 19:
                process.handleArticalPubComment(sharedRspParam);
                break;

            case 25:
                process.handleContentPraise(sharedRspParam);
                break;

            case 20:
                process.handleGetCommentIds(sharedRspParam);
                break;
            case 21:
                process.handleGetCommentDetails(sharedRspParam);
                break;


            case 18:
                process.handleArticleOne(sharedRspParam);
                break;

            case 26:
                process.handleRecommendArticleList(sharedRspParam);
                break;

            case 24:
                process.handleArticleCommentDelete(sharedRspParam);
                break;

        }

    }

}
