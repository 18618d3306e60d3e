/*
 * Sends requests for the article module. refreshArticleList moves the work onto a dedicated
 * background thread. There the request body is built and passed to the base class commonSend with
 * command 0x12 and the caller's callback. Responses with that command code are handled by
 * ArticleProcess, and ArticleServiceShare points back to this singleton.
 */
package com.elnovio.contentmngsdklib.service;

import android.os.Handler;
import android.os.HandlerThread;

import com.elnovio.contentmngsdklib.constant.ArticleDefine;
import com.elnovio.contentmngsdklib.constant.IArticleCallbackNotify;
import com.elnovio.contentmngsdklib.iservice.IArticleService;
import com.elnovio.contentmngsdklib.remote.pkgs.RefreshArticleListPkg;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;

public class ArticleService extends BaseService implements ArticleDefine, IArticleService {
    public static final String TAG = "ArticleService";
    private static volatile ArticleService instance;
    /**
     * Bound to the AT_THREAD looper. Posted tasks run one at a time in posting order, so refresh
     * requests are sent one after another and never on the caller's thread.
     */
    private final Handler mWorkHandler;

    private ArticleService() {
        HandlerThread handlerThread = new HandlerThread("AT_THREAD");
        // start() must come before getLooper(), which waits until a started thread's looper is
        // ready.
        handlerThread.start();
        mWorkHandler = new Handler(handlerThread.getLooper());
    }


    public static ArticleService getInstance() {
        if (null == instance) {
            synchronized (ArticleService.class) {
                if (null == instance) {
                    instance = new ArticleService();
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
    public void refreshArticleList(final long timestamp, final int pageSize,
                                   final IArticleCallbackNotify.ArticleListCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = RefreshArticleListPkg.pkgRefreshArticleList(timestamp, pageSize);
                // A null body from the packager is passed on unchanged.
                commonSend(ArticleDefine.CMD_CD_USER_REF, body, callback);
            }
        });
    }

    @Override
    public int getServiceId() {
        // Comes from ArticleDefine through the implements clause: the byte 0x20 widened to int.
        return SERVICE_ID;
    }
}
