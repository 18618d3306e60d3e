/*
 * Routes auth-module responses and pushes held in the inherited sharedRspParam to the matching
 * handler on IAuthServiceProcess. taskProcess first picks a group by module id (0x10 or 0x12) and
 * then a handler by command id. Any other pair is dropped without action or logging. The handler
 * is fetched once from AuthServiceProcess in the constructor and kept in process, while
 * getServiceProcess calls AuthServiceProcess.getInstance() again for the base class.
 */
package com.dravivan.sdklib.module.auth.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

/**
 *  鉴权模块任务处理类,鉴权相关的响应和推送,比如账户在线被踢下线,
 *                  都由此类进行具体派发.
 *                  相关消息会调用到此类的taskProcess()进行消息派发.
 */

public final class AuthProcess extends BaseProcess {

    public static final String TAG = "AuthProcess";

    /**
     * Receives every dispatched response; it is set once in the constructor and never reassigned.
     */
    private final IAuthServiceProcess process;

    private AuthProcess() {
        process = AuthServiceProcess.getInstance();
    }

    /**
     * Supplies the base class with its service process by calling getInstance again rather than
     * returning the cached field.
     */
    @Override
    protected BaseServiceProcess getServiceProcess() {
        return AuthServiceProcess.getInstance();
    }

    @Override
    protected void taskProcess() {

        // Example: mid 0x10 with cid 4 reaches handleGetCodeRsp, while mid 0x10 with cid 2 matches
        // no case and is ignored.
        if (sharedRspParam.getMid() == 0x10) {

            switch (sharedRspParam.getCid()){

                case 1://检测版本更新
                    process.handleCheckVersionRsp(sharedRspParam);
                    break;
                // Guest login is only logged here, and no handler is called for it.
                case 3://游客登陆
                    YLog.d(TAG, "游客登陆");
                    break;
                case 4://获取验证码响应
                    process.handleGetCodeRsp(sharedRspParam);
                    break;
                case 5://验证手机号码是否注册
                    process.handleCheckNumIsRegistRsp(sharedRspParam);
                    break;
                case 6://用户注册功能响应
                    process.handleRegistRsp(sharedRspParam);
                    break;
                case 7://忘记密码请求响应
                    process.handleFindPasswordRsp(sharedRspParam);
                    break;
            }

        } else  if (sharedRspParam.getMid() == 0x12){

            // Under mid 0x12, cid 0x09 and any cid above 0x0C have no case, so they leave the
            // switch unhandled.
            switch (sharedRspParam.getCid()){

                case 0x01://LoginRsp 登陆响应
                    process.handleLoginResponse(sharedRspParam);
                    break;
                case 0x02://LogoutRsp 退出登录
                    process.handleLogout(sharedRspParam);
                    break;
                case 0x03://HeartbeatRsp 上报心跳响应
                    process.handleHeartbeat(sharedRspParam);
                    break;
                case 0x04:// 被踢下线推送
                    process.handleKickedPush(sharedRspParam);
                    break;
                case 0x05://ReauthenRsp 重新授权响应
                    process.handleReauthen(sharedRspParam);
                    break;
                case 0x06:// 检测版本更新推送
                    process.handleVersionPush(sharedRspParam);
                    break;
                case 0x07:// 立即获取版本信息响应
                    // This is the same handler as cid 1 under mid 0x10, so both routes end in one
                    // version-check path.
                    process.handleCheckVersionRsp(sharedRspParam);
                    break;
                case 0x08:// 上报心跳和位置信息
                    process.handleHeartbeatLoc(sharedRspParam);
                    break;
                case 0x0A:// 修改用户密码结果
                    process.handleModifyPwd(sharedRspParam);
                    break;

                case 0x0B:// 上报用户的状态信息
                    process.handleAuthReport(sharedRspParam);
                    break;
                case 0x0C:// 意见反馈
                    process.handleIdeaBack(sharedRspParam);
            }

        }

    }

}
