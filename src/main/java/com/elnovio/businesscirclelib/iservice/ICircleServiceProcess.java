/*
 * Lists the handlers for circle replies and pushes. Each method takes one RspParam and deals with
 * a single kind of message, from collection lists and comments to praise, shares, deletions,
 * collects and forwards. The names separate request replies (handleReq…, …Rsp…) from pushes
 * (handlePush…, …Push).
 */
package com.elnovio.businesscirclelib.iservice;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;

public interface ICircleServiceProcess {

    void handleReqCollectList(RspParam rspParam);

    void handleReqComment(RspParam rspParam);

    void handlePushComment(RspParam rspParam);

    void handlePushPraiseJson(RspParam rspParam);

    void handlePushShareJson(RspParam rspParam);

    void handleGetContentList(RspParam rspParam);

    void handleRefreshList(RspParam rspParam);

    void handleReqGetCommentAddtion(RspParam rspParam);

    void handleShareRspJson(RspParam rspParam);

    void handlePraiseRspJson(RspParam rspParam);

    void handleCancelPraiseRspJson(RspParam rspParam);

    void handleReportRspJson(RspParam rspParam);

    void handleDelComment(RspParam rspParam);

    void handleDelCommentPush(RspParam rspParam);

    void handleCircleDelJson(RspParam rspParam);

    void handleCircleDelPush(RspParam rspParam);

    void handleCircleContent(RspParam rspParam);

    void handleCollectRspJson(RspParam rspParam);

    void handleDelCollectRspJson(RspParam rspParam);

    void handleForwardRspJson(RspParam rspParam);

    void handleRefreshShareComm(RspParam rspParam);

}
