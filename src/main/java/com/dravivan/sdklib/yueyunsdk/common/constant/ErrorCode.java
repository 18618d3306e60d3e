/*
 * Collects the SDK's integer error and result codes as constants of one interface. Any class that
 * implements or names it can compare a returned code against them. The values are grouped by
 * range: 11000–11003 for general and network failures, 10000–10012 for file transfer, 15000–15001
 * for organisation requests, 16000–16002 for HTTP, and 17000–17001 for authentication. Local task
 * and storage problems use -1000 to -1008, request errors use 1–77, and connection states use -5
 * to -1, 3 and -113. A code's group can be read from its range; for example, 10003 falls in the
 * file-transfer block.
 */
package com.dravivan.sdklib.yueyunsdk.common.constant;

/**
 * Fields of an interface are implicitly public, static and final. Each code here is therefore a
 * compile-time constant that is inlined into the classes using it, and changing a value needs
 * those classes recompiled. Codes are not all distinct: SUCCESS and ERRCODE_SUCCESS are both 0, so
 * a check against 0 matches either name. SdkDefine extends this interface together with
 * RMLibConst, which has its own ERRCODE_RECONNECTED of 0x0104 while this one is -4. Code that
 * reaches that name through SdkDefine must qualify it with its interface.
 */
public interface ErrorCode {

    /**
     * 成功
     */
    int SUCCESS = 0;

    /**
     * 网络错误
     */
    int NET_ERROR = 11000;

    /**
     * 初始化错误
     */
    int NORMAL_ERROR_INIT = 11001;

    /**
     * 不需要网络请求（已经调用过）
     */
    int NOT_NEED_REQ = 11002;

    /**
     * 发送时发生网络异常
      */
    int ERRCODE_AUTOLOGIN = 11003;

    /**
     * 连接关闭
     */
    int CONNECT_CLOSE_ERROR = 10008;

    /**
     * 正在下载此图片源文件
     */
    int DOWNLOAD_SRC_PIC = 10010;

    /**
     * 文件非法
     */
    int FILE_ID_IS_NULL = 10011;

    /**
     * 文件已存在
     */
    int FILE_IS_LOCAL_EXIST = 10012;

    /**
     * http命令类文件传输错误
     */
    int HTTP_FILE_ERROR = 10000;
    /**
     * 请求文件不存在
     */
    int DOWNLOAD_FILE_NOT_EXIST = 10001;
    /**
     * 下载文件发生错误
     */
    int DOWNLOAD_FILE_ERROR = 10003;

    /**
     * 请求鉴权失败
     */
    int FILE_AUTH_ERROR = 10005;
    /**
     * 获取FDID成功
     */
    int GET_FILE_ID_SUCCESS = 10006;
    /**
     * 获取FDID失败
     */
    int GET_FILE_ID_FAILED = 10007;
    /**
     * 文件上传请求失败
     */
    int UPLOAD_FILE_ERROR = 10002;
    /**
     * 媒体请求上传失败
     */
    int STR_MEDIA_UPLOAD_FAILURE = 10004;

    /**
     * 文件传输中
     */
    int FILE_TRANSMITTING = 10009;
    /**
     * http错误
     */
    int http_error = 16000;

    /**
     * 发送错误
     */
    int HTTP_SEND_ERROR = 16001;

    /**
     * get请求错误
     */
    int HTTP_GET_ERROR = 16002;

    /**
     * 请求失败
     */
    int ORG_ERROR = 15000;

    /**
     * ORG无法解析
     */
    int ORG_ERROR_CAN_NOT_PARISE = 15001;

    /**
     * 密码错误
     */
    int AUTH_ERROR_ORIGIN_PWD_ERR = 17001;
    /**
     * 鉴权失败
     */
    int AUTH_ERROR = 17000;

    /**
     * 文件传输错误
     */
    int FILE_TRANSMIT_ERROR = -1000;

    /**
     * 添加任务错误
     */
    int ADD_TASK_ERROR = -1003;

    /**
     * 停止任务
     */
    int STOP_WAITING_TASK = -1004;

    /**
     * 已经没有任务
     */
    int NO_WAITING_TASK = -1005;

    /**
     * 连接关闭
     */
    int CONNECT_CLOSED = -1006;

    /**
     * 需要重试
     */
    int NEED_USER_RETRY = -1007;

    /**
     * 文件不存在
     */
    int FILE_NOT_EXIST = -1008;

    /**
     * 文件已经在下载队列
     */
    int FILE_IS_ALREADY_IN_TASK = -1001;

    /**
     * SD卡不支持写操作
     */
    int STORAGE_NOT_AVAILABLE  = -1002;

    /**
     * 登录时验证用户名密码错误
     */
    int ERRCODE_USERNAMEPWDERR = 7;

    /**
     * 邮箱已经被绑定
     */
    int ERRCODE_VERICODEEXIST =9;

    /**
     * 手机已经被绑定
     */
    int ERRCODE_PHONEBINDED =10;

    /**
     * 安全验证码错误
     */
    int ERRCODE_CAUSERNOTEXIST = 8;

    /**
     * 信息发送方不存在
     */
    int ERRCODE_VERNOTEXIST=6;

    /**
     * 信息消息体错误(消息体字段意义不明确)
     */
    int ERRCODE_MSGBODYERR =1;

    /**
     * 手机号已经注册
     */
    int ERRCODE_PHONEISREGIST =12;

    /**
     * 传输的文件过长
     */
    int ERRCODE_UP_TOO_LONG =13;

    /**
     * 文件长度有误或文件太大
     */
    int ERRCODE_FILELENERR =14;

    /**
     * 文件不存在
     */
    int ERRCODE_FILENOTEXIST =15;

    /**
     * 未加入任何组
     */
    int ERRCODE_GROUPNOTEXIST = 17;

    /**
     * 组类型非法
     */
    int ERRCODE_GROUPILLEGAL = 18;
    /**
     * 用户不存在
     */
    int ERRCODE_USER_NOT_EXIST = 19;

    /**
     * 组织名重复
     */
    int ERRCODE_ORG_NAME_EXIST = 20;
    /**
     * 组织不存在
     */
    int ERRCODE_ORG_NOT_EXIST = 21;

    /**
     * 功能未开通
     */
    int ERRCODE_ORG_NOT_LOGIN = 49;

    /**
     * 没有权限
     */
    int ERRCODE_ORG_NO_RIGHT = 50;

    /**
     * 组织中无内容
     */
    int ERRCODE_ORG_NO_CONTENT = 51;

    /**
     * 学校不存在
     */
    int ERR_SCHOOL_NOT_EXISTS = 52;
    /**
     * 重复上报
     */
    int ERR_REREPORT = 53;
    /**
     * 已上报结束
     */
    int ERR_REPOTY_END = 54;

    /**
     * 文件夹数目量到达上限
     */
    int ERRCODE_ORG_FOLDER_MAX = 57;

    /**
     * 目录不存在
     */
    int ERRCODE_ORG_DIR_NOT_EXIST = 58;

    /**
     * 没有打卡
     */
    int ERRCODE_NO_PUNCH_CARD = 59;

    /**
     * 打卡时间错误
     */
    int ERRCODE_PUNCH_CARD_TIME_ERROR = 60;

    /**
     * 已经打过卡了
     */
    int ERRCODE_ALREADY_PUNCH_CARD = 61;

    /**
     * 非法操作
     */
    int ERRCODE_ILLEGAL_OPERATION = 62;

    /**
     * 部门数达到上限
     */
    int ERRCODE_DEPARTMENT_MORE_THEN_LIMIT =  63;

    /**
     * 部门中有成员，不能删除部门
     */
    int ERRCODE_DEPARTMENT_HAS_EMPLOYEES = 64;

    /**
     * 企业达到上限
     */
    int ERRCODE_ENTERPRISE_MORE_THEN_LIMIT = 65;

    /**
     * 部门不存在
     */
    int ERRCODE_DEPART_NOT_EXSIT = 67;

    /**
     * 钱包未开通
     */
    int ERRCODE_PUERSE_NOT_OPEN = 68;

    /**
     * 钱包重复开通
     */
    int ERRCODE_PUERSE_OPEN_REPEAT = 69;

    /**
     * 支付密码错误
     */
    int ERRCODE_PUERSE_PAY_PWD_ERR = 70;

    /**
     * 钱包余额不足
     */
    int ERRCODE_PUERSE_NOT_MONEY = 71;

    /**
     * 礼物id不存在
     */
    int ERRCODE_GIFT_NOT_EXSIT = 76;
    /**
     * 参数错误
     */
    int ERRCODE_PARAMETERS_ERROR = 77;

    /**
     * 最大消息长度已达上限
     */
    int ERRCODE_MAX_LEAVE_COUNT = 75;

    /**
     * 从服务器接收的报文包校验错误
     */
    int ERRCODE_ILLEGALPACKAGE = 11;

    /**
     * 更新内部状态
     */
    int ERRCODE_SUCCESS = 0;

    /**
     * 超时（连接保持）
     */
    int ERRCODE_TIMEOUT = -2;

    /**
     * 网络断线
     */
    int ERRCODE_NETBRONDK = -5;

    /**
     * 其它系统错误
     */
    int ERRCODE_SYSTEM = -3;

    /**
     * 网络重连
     */
    int ERRCODE_CONN_BROKEN = 3;

    /**
     * 把push从前台移动到状态栏
     */
    int ERRCODE_PUSH = -1;

    /**
     * 自动重联接（不通知UI，仅能内部结束）
     */
    int ERRCODE_RECONNECTED = -4;

    /**
     * 已经处于登陆状态时，再次发送登陆请求的应答码
     */
    int CODE_TIMEOUT = -113;

}
