/*
 * Lists the auth module's reply and push handlers; AuthServiceProcess implements each of them,
 * taking the server's RspParam.
 */
package com.dravivan.sdklib.module.auth.service;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;

public interface IAuthServiceProcess {
    void handleRegistRsp(RspParam param);

    void handleCheckNumIsRegistRsp(RspParam param);

    void handleGetCodeRsp(RspParam param);

    void handleCheckVersionRsp(RspParam param);

    void handleLoginResponse(RspParam param);

    void handleFindPasswordRsp(RspParam param);

    void handleVersionPush(RspParam param);

    /**
     * The kick and logout handlers end the session by clearing caches, the database and the
     * protocol.
     */
    void handleKickedPush(RspParam param);

    void handleLogout(RspParam param);

    void handleHeartbeat(RspParam param);

    void handleHeartbeatLoc(RspParam param);

    void handleAuthReport(RspParam param);

    void handleModifyPwd(RspParam param);

    void handleIdeaBack(RspParam param);

    void handleReauthen(RspParam param);
}
