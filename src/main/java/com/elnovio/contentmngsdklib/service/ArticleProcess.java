/*
 * Response side of the article module, registered with the host under service id 0x20. taskProcess
 * reads the command id from the inherited sharedRspParam and hands the matching response to the
 * ArticleServiceProcess singleton, which it also exposes through getServiceProcess.
 */
package com.elnovio.contentmngsdklib.service;

import com.elnovio.contentmngsdklib.constant.ArticleDefine;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;

public class ArticleProcess extends BaseProcess {
    private static final String TAG = ArticleProcess.class.getSimpleName();
    /**
     * This is the shared ArticleServiceProcess singleton, so dispatch and getServiceProcess always
     * refer to the same handler.
     */
    private ArticleServiceProcess process;
    private static volatile ArticleProcess instance;

    private ArticleProcess() {
        process = ArticleServiceProcess.getInstance();
    }

    public static ArticleProcess getInstance() {
        if (null == instance) {
            synchronized (ArticleProcess.class) {
                if (null == instance) {
                    instance = new ArticleProcess();
                }
            }
        }
        return instance;
    }


    @Override
    protected void taskProcess() {
        // Only CMD_CD_USER_REF (0x12) is dispatched; the push, auto-refresh and low-content codes
        // fall through with no action.
        if (sharedRspParam.getCid() == ArticleDefine.CMD_CD_USER_REF) {
            process.handleRefreshArticleList(sharedRspParam);
        } 
    }

    @Override
    protected BaseServiceProcess getServiceProcess() {
        return process;
    }
}
