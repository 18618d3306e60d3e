package com.elnovio.businesscirclelib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;

/**
 * Routes each decoded response or push for this module to its handler in CircleServiceProcess,
 * keyed by the command id in sharedRspParam.
 */
public class CircleProcess extends BaseProcess {

    private static volatile CircleProcess instance;
    private CircleServiceProcess process;

    private CircleProcess() {
        process = CircleServiceProcess.getInstance();
    }

    /**
     * Double-checked locking. The outer check keeps the common path lock-free. The inner check
     * stops two threads that both saw null from building two instances. The volatile field means
     * no thread sees a half-built object.
     */
    public static CircleProcess getInstance() {
        if (instance == null) {
            synchronized (CircleProcess.class) {
                if (instance == null) {
                    instance = new CircleProcess();
                }
            }
        }
        return instance;
    }


    @Override
    protected void taskProcess() {
        switch (sharedRspParam.getCid()) {
            case 1:
                process.handleShareRspJson(sharedRspParam);
                break;

            case 2:
                process.handleCircleDelJson(sharedRspParam);
                break;

            // Push commands (3, 5, 7, 13, 17) are acked, and only after their handler returns. If
            // the handler throws, no ack is sent. Responses to our own requests are never acked
            // here.
            case 3:
                process.handlePushShareJson(sharedRspParam);
                process.ack(sharedRspParam);
                break;

            case 4:
                process.handlePraiseRspJson(sharedRspParam);
                break;

            case 5:
                process.handlePushPraiseJson(sharedRspParam);
                process.ack(sharedRspParam);
                break;

            case 6:
                process.handleForwardRspJson(sharedRspParam);
                break;

            case 7:
                process.handleCircleDelPush(sharedRspParam);
                process.ack(sharedRspParam);
                break;

            case 8:
                process.handleCollectRspJson(sharedRspParam);
                break;

            case 9:
                process.handleDelCollectRspJson(sharedRspParam);
                break;

            case 10:
                process.handleCircleContent(sharedRspParam);
                break;

            case 12:
                process.handleReqComment(sharedRspParam);
                break;

            case 13:
                process.handlePushComment(sharedRspParam);
                process.ack(sharedRspParam);
                break;

            case 14:
                process.handleReqGetCommentAddtion(sharedRspParam);
                break;

            case 15:
                process.handleRefreshShareComm(sharedRspParam);
                break;

            case 16:
                process.handleDelComment(sharedRspParam);
                break;

            case 17:
                process.handleDelCommentPush(sharedRspParam);
                process.ack(sharedRspParam);
                break;

            case 18:
                process.handleRefreshList(sharedRspParam);
                break;

            case 19:
                process.handleReportRspJson(sharedRspParam);
                break;

            case 20:
                process.handleReqCollectList(sharedRspParam);
                break;

            case 21:
                process.handleGetContentList(sharedRspParam);
                break;

            case 22:
                process.handleGetCommenetList(sharedRspParam);
                break;

            // Unlisted ids, 11 included, are dropped without any handling or ack.
            default:
                break;
        }
    }

    @Override
    protected BaseServiceProcess getServiceProcess() {
        return CircleServiceProcess.getInstance();
    }
}
