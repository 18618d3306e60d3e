/*
 * Response side of the article service; it turns raw refresh responses into article lists.
 * ArticleProcess calls handleRefreshArticleList with the shared response. The base commonHandle
 * then runs the given RspHandle, whose onSuccess parses the response body with
 * RefreshArticleListParser and returns the list as its result. Both this class and ArticleService
 * return the same ArticleServiceShare.
 */
package com.elnovio.contentmngsdklib.service;

import android.os.Handler;
import android.os.HandlerThread;

import com.elnovio.contentmngsdklib.constant.ArticleDefine;
import com.elnovio.contentmngsdklib.remote.parsers.RefreshArticleListParser;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;

public class ArticleServiceProcess extends BaseServiceProcess implements ArticleDefine, IArticleServiceProcess {
    public static final String TAG = "ArticleServiceProcess";
    private static volatile ArticleServiceProcess instance;
    /**
     * A handler on its own AT_PROCESS_THREAD, started at construction and separate from the
     * sending thread in ArticleService.
     */
    private final Handler mProcessWorkHandler;

    private ArticleServiceProcess() {
        HandlerThread handlerThread = new HandlerThread("AT_PROCESS_THREAD");
        handlerThread.start();
        mProcessWorkHandler = new Handler(handlerThread.getLooper());
    }


    public static ArticleServiceProcess getInstance() {
        if (null == instance) {
            synchronized (ArticleServiceProcess.class) {
                if (null == instance) {
                    instance = new ArticleServiceProcess();
                }
            }
        }
        return instance;
    }


    @Override
    public ArticleServiceShare getServiceShare() {
        return ArticleServiceShare.getInstance();
    }

    @Override
    public void beforeSyncModuleData() {

    }

    @Override
    protected void syncModuleData() {
        // notify needs this object's monitor, so it is wrapped in synchronized (this). It wakes
        // one thread waiting on this instance.
        synchronized (this) {
            this.notify();
        }
    }

    @Override
    public void handleRefreshArticleList(final RspParam sharedRspParam) {
        // sharedRspParam is final so the anonymous handler can still read its body when onSuccess
        // runs.
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                // Null from the parser, for an empty or malformed body, is returned as the result
                // unchanged.
                return RefreshArticleListParser.parserRefreshArticleList(sharedRspParam.getParam());
            }
        });
    }

    @Override
    public int getServiceId() {
        return SERVICE_ID;
    }


    @Override
    public void onStatusChanged() {

    }
}
