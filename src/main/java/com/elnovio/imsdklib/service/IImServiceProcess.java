/*
 * Declares the handlers ImProcess calls for IM replies and pushes. Each handler takes the shared
 * reply parameters, and ImServiceProcess supplies the instance.
 */
package com.elnovio.imsdklib.service;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;

public interface IImServiceProcess {

    void handleImMessagePush(RspParam rspParam);

    void handleOtherSideReadMsg(RspParam rspParam);

    void handleOtherSideReceiveMsg(RspParam rspParam);

    void handleImMessageRsp(RspParam rspParam);

    /**
     * ImProcess uses this for replies to both receipt cids, received and read.
     */
    void handleReadMsgRsp(RspParam rspParam);

    void handleGroupMessageRsp(RspParam rspParam);

    void handleRevoke(RspParam rspParam);

    void handleRevokePush(RspParam rspParam);

    void handleRevokeGroup(RspParam rspParam);

    void handleRevokeGroupPush(RspParam rspParam);
}
