/*
 * Routes each circle response or server push to the matching handler on the shared
 * CircleServiceProcess singleton, chosen by the command id of the inherited sharedRspParam.
 * Replies to the client's own requests only run their handler. The five push commands (new share,
 * praise, circle delete, comment, comment delete) run their handler and then acknowledge the
 * message through ack. Both this class and its service process are lazily created singletons.
 */
package com.elnovio.businesscirclelib.service;

import com.elnovio.businesscirclelib.constant.CircleDefine;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;

public class CircleProcess extends BaseProcess {

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile CircleProcess instance;
    private CircleServiceProcess process;

    /**
     * Private, so getInstance is the only way to get an instance; the service process is bound
     * once here and reused for every dispatch.
     */
    private CircleProcess() {
        process = CircleServiceProcess.getInstance();
    }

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
        // The command id comes from sharedRspParam, which the base class supplies; each case
        // passes that same object to exactly one handler.
        switch (sharedRspParam.getCid()) {
            case CircleDefine.CMD_CC_PUB_SHARE:
                process.handleShareRspJson(sharedRspParam);
                break;

            case CircleDefine.CMD_CC_DEL_SHARE:
                process.handleCircleDelJson(sharedRspParam);
                break;

            case CircleDefine.CMD_CC_SHARE_PUSH:
                process.handlePushShareJson(sharedRspParam);
                // The ack is sent after the handler returns, so a push is acknowledged even when
                // the handler drops it because it could not be parsed.
                process.ack(sharedRspParam);
                break;

            case CircleDefine.CMD_CC_SUBMIT_ZAN:
                process.handlePraiseRspJson(sharedRspParam);
                break;

            case CircleDefine.CMD_CC_PUSH_ZAN:
                process.handlePushPraiseJson(sharedRspParam);
                process.ack(sharedRspParam);
                break;

            case CircleDefine.CMD_CC_FORWARD:
                process.handleForwardRspJson(sharedRspParam);
                break;

            case CircleDefine.CMD_CC_PUSH_DEL_CIRCLE:
                process.handleCircleDelPush(sharedRspParam);
                process.ack(sharedRspParam);
                break;

            case CircleDefine.CMD_CC_SHARE_COLLECT:
                process.handleCollectRspJson(sharedRspParam);
                break;

            case CircleDefine.CMD_CC_SHARE_CANCEL_COLLECT:
                process.handleDelCollectRspJson(sharedRspParam);
                break;

            case CircleDefine.CMD_CC_GET_CONTENT:
                process.handleCircleContent(sharedRspParam);
                break;

            case CircleDefine.CMD_CC_CIRCLE_COMM:
                process.handleReqComment(sharedRspParam);
                break;

            case CircleDefine.CMD_CC_COMM_PUSH:
                process.handlePushComment(sharedRspParam);
                process.ack(sharedRspParam);
                break;

            case CircleDefine.CMD_CC_COMM_DETAIL:
                process.handleReqGetCommentAddtion(sharedRspParam);
                break;

            case CircleDefine.CMD_CC_COMM_LIST:
                process.handleRefreshShareComm(sharedRspParam);
                break;

            case CircleDefine.CMD_CC_COMM_DELETE:
                process.handleDelComment(sharedRspParam);
                break;

            case CircleDefine.CMD_CC_COMM_DEL_PUSH:
                process.handleDelCommentPush(sharedRspParam);
                process.ack(sharedRspParam);
                break;

            case CircleDefine.CMD_CC_REFRESH_LIST:
                process.handleRefreshList(sharedRspParam);
                break;

            case CircleDefine.CMD_CC_CM_REPORT:
                process.handleReportRspJson(sharedRspParam);
                break;

            case CircleDefine.CMD_CC_GET_COLLECT_LIST:
                process.handleReqCollectList(sharedRspParam);
                break;

            case CircleDefine.CMD_CC_GET_CONTENT_LIST:
                process.handleGetContentList(sharedRspParam);
                break;

            case CircleDefine.CMD_CC_GET_COMMENT_LIST:
                process.handleGetCommenetList(sharedRspParam);
                break;

            // Unknown command ids are ignored, with no log and no ack.
            default:
                break;
        }
    }

    @Override
    protected BaseServiceProcess getServiceProcess() {
        // Returns the same singleton the constructor stored in process.
        return CircleServiceProcess.getInstance();
    }
}
