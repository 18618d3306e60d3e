package com.elnovio.bizinv2.iservice;

import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

/**
 * Service interface for this module. Every request returns void, and results come only through the
 * callback argument.
 */
public interface IBizinService {

    /**
     * 获取用户发送的名片个数
     */
    void reqUserSendNum(int userId, IBizinNotifyCallback.SendNumCallback callback);

    /**
     * 获取主名片
     */
    void reqMainCarte(int userId, INotifyCallBack.CommonCallback callBack);

    /**
     * 输入名片
     */
    void reqEnterCarteInfo(String name, String dutys, String company, String address,
                           String picUrl1, String picUrl2, String des, String email, String leaveMessage,
                           INotifyCallBack.CommonCallback callBack);


    /**
     * 修改名片
     */
    void reqEditCarteInfo(String name, String position, String company, String compAddr, String busiCard1, String busiCard2,
                          String profile, int carId, int type, String leaveMessage,
                          INotifyCallBack.CommonCallback callBack);


    /**
     * 扫描关注
     */
    void reqScanAttention(int userId, INotifyCallBack.CommonCallback callBack);

    /**
     * 名片交换或者关注
     */
    void reqCarteExchange(int receiveUserId, int carId, int comm,
                          INotifyCallBack.CommonCallback callBack);

    /**
     * 监听关注通知
     */
    void registReceiveNotify(IBizinNotifyCallback.ReceiveNewFriendNotify notify);

    /**
     * 注销关注通知
     */
    void unRegistReceiveNotify(IBizinNotifyCallback.ReceiveNewFriendNotify notify);

    /**
     * 监听好友删除
     */
    void registReceiveCarteDeleteNotify(IBizinNotifyCallback.ReceiveNotify notify);

    /**
     * 注销好友删除
     */
    void unRegistReceiveCarteDeleteNotify(IBizinNotifyCallback.ReceiveNotify notify);

    /**
     * 监听创建名片通知
     */
    void registCreateCarteNotify(IBizinNotifyCallback.BaseNotify notify);

    /**
     * 注销创建名片
     */
    void unRegistCreateCarteNotify(IBizinNotifyCallback.BaseNotify notify);

    /**
     * 监听编辑名片
     */
    void registEditCarteNotify(IBizinNotifyCallback.BaseNotify notify);

    /**
     * 注销编辑名片
     */
    void unRegistEditCarteNotify(IBizinNotifyCallback.BaseNotify notify);

    /**
     * 监听交换名片
     */
    void registExchangeCarteNotify(IBizinNotifyCallback.BaseNotify notify);

    /**
     * 注销交换名片
     */
    void unRegistExchangeCarteNotify(IBizinNotifyCallback.BaseNotify notify);

    /**
     * 监听好友删除
     */
    void registSendCarteDeleteNotify(IBizinNotifyCallback.BaseNotify notify);

    /**
     * 注销好友删除
     */
    void unRegistSendCarteDeleteNotify(IBizinNotifyCallback.BaseNotify notify);

    /**
     * 接收名片列表
     *
     * @param carteId  开始位置 准备分页
     * @param searchText    模糊查找
     */
    void reqReceivedCarteList(int type, int carteId, String searchText, IBizinNotifyCallback.ReceivedCarteListCallback callBack);


    /**
     * 获取名片更新列表
     */
    void reqCarteUpdateList(int type, int carteId, int pageSize, IBizinNotifyCallback.BizinCarteDetailListCallback callBack);

    /**
     * 删除名片
     */
    void reqDeleteCarte(int carteId, INotifyCallBack.CommonCallback callBack);

    /**
     * 获取名片更新列表
     *
     * @param carteId  开始位置 准备分页
     */
    void reqCarteUpdateList(int type, int carteId, IBizinNotifyCallback.BizinCarteDetailListCallback callBack);

    /**
     * 发送名片列表
     *
     * @param searchText    模糊查找
     */
    void reqSendCarteList(int type, String searchText, IBizinNotifyCallback.ReceivedCarteListCallback callBack);

    /**
     * 删除发送名片
     */
    void reqSendRemove(int carteId, int carId, INotifyCallBack.CommonCallback callBack);

    /**
     * 删除收取名片
     */
    void reqReceivedRemove(int carteId, int carId, INotifyCallBack.CommonCallback calBack);

    // 会议模块

    /**
     * 请求会议列表
     */
    void reqBizinMeetList(int pageIndex, int pageSize, IBizinNotifyCallback.BizinMeetListCallback callback);

    /**
     * 请求会议列表
     */
    void reqBizinMeetList(int pageIndex, int pageSize, String meetName, IBizinNotifyCallback.BizinMeetListCallback callback);

    /**
     * 请求正在举行的会议列表
     */
    void reqOngoingMeetList(IBizinNotifyCallback.BizinMeetListCallback bizinMeetListCallback);

    /**
     * 会议报名
     */
    void reqBizinMeetSignUp(String meetId,String comName, String position, long cellphone, String name, INotifyCallBack.CommonCallback callback);

    /**
     * 注册会议报名通知
     */
    void registerBizinMeetSignUpNotify(IBizinNotifyCallback.MeetSignUpNotify notify);

    /**
     * 注销会议报名通知
     */
    void unregisterBizinMeetSignUpNotify(IBizinNotifyCallback.MeetSignUpNotify notify);

    /**
     * 请求资讯链接前缀
     */
    void reqArticleUrlHead(IBizinNotifyCallback.BizinArticleUrlHeadCallback bizinArticleUrlHeadCallback);

    /**
     * 搜索资讯
     */
    void reqArticleSearch(int i, String searchContent, IBizinNotifyCallback.BizinArticleSearchListCallback callback);


    /**
     * 获取名片详情
     */
    @Deprecated
    void reqCarteDetail(int carteId, IBizinNotifyCallback.BizinCarteDetailCallback callback);

    /**
     * 获取名片详情
     */
    void reqCarteDetail(int carteId, IBizinNotifyCallback.BizinCarteDetailListCallback callback);

    /**
     * 查询好友
     */
    void reqSearchUsersByCellphone(List<String> cellPhones, IBizinNotifyCallback.SearchUserByCellphoneCallback searchUserByCellphoneCallback);

    /**
     * 发送名片
     */
    void reqCarteSend(int receiveUserId, int carId, String name,
                      INotifyCallBack.CommonCallback callback);

    /**
     * 查询自己的名片详情
     */
    void reqBizinSelfBasicInfo(
            IBizinNotifyCallback.BizinCarteDetailCallback callback);

    /****
     * 查询用餐状态
     */
    void reqMealList(String day, IBizinNotifyCallback.BizinMealListCallBack
            callBack);

    /****
     * 订餐申请
     */
    void reqMealOff(int mealId, int status, IBizinNotifyCallback.BizinMealOffCallBack
            callBack);


    /**
     * 获取订餐结果推送
     */
    void registMealOffNotify(IBizinNotifyCallback.MealOffNotify mealOffNotify);

    /**
     *  注销订餐结果推送
     */
    void unRegistMealOffNotify(IBizinNotifyCallback.MealOffNotify mealOffNotify);

    //******************获取商圈--->*************************

    /**
     * 按企业获取商圈
     */
    void reqBusiCircleByOrg(String orgId, IBizinNotifyCallback.BizinBusiCircleCallback callback);

    /**
     * 按行业获取商圈
     */
    void reqBusiCircleByGroup(int groupId, IBizinNotifyCallback.BizinBusiCircleCallback callback);

    /**
     * 商圈列表
     */
    void reqBusinessCircleList(int lastId, IBizinNotifyCallback.BizinBusiCircleListCallback callback);

    /**
     * 分页获取商圈成员列表
     */
    void reqBusinessCircleMemList(int groupId, int userId, IBizinNotifyCallback.BizinBusiCircleMemListCallback callback);

     /**
     * 判断是否商圈成员
     */
    void reqIsCircleMem(String circleId, IBizinNotifyCallback.IsCircleMemCallback callback);
    //******************<---获取商圈*************************

    /****峰会相关******************************************>>>>*/
    /**
     * 获取峰会会场情况
     */
    void reqSummitSituation(String summitId, IBizinNotifyCallback.SummitSituationCallback commonCallback);

    /***
     * 会议室签到/ 全天签到
     * @param summitId 峰会ID
     * @param meetId 会议ID
     * @param userId 用户ID
     * @param type 签到类型
     */
    void reqSummitSignIn(String summitId,String meetId,String userId,int type,INotifyCallBack.CommonCallback callback);

    /***
     * 获取全天签到的状态
     */
    void reqSummitSignInStatus(String summitId,IBizinNotifyCallback.SignInStatusCallback callback);

    /***
     * 申请参会/退出参会会议
     */
    void reqJoinSummitMeet(String summitId, String meetId, String petitioner, int type, INotifyCallBack.CommonCallback callback);

    /***
     * 请求会议列表
     * @param summitId 会议峰会ID
     * @param onlyMy 仅仅获取我参加的会议
     */
    void reqSummitMeetingList(String summitId, int onlyMy, IBizinNotifyCallback.SummitMeetListCallback callback);

    /***
     * 获取会议材料列表
     * @param summitId 峰会ID
     */
    void reqSummitMaterialMeetingList(String summitId, IBizinNotifyCallback.SummitMeetListCallback callback);

    /***
     * 获取会议材料列表
     * @param summitId 峰会ID
     * @param onlyMy 仅仅获取我参加的会议
     */
    void reqSummitMaterialMeetingList(String summitId, int onlyMy, IBizinNotifyCallback.SummitMeetListCallback callback);

    /***
     * 会议材料列表
     */
    void reqMeetingMaterialList(String summitId, String meetId, int pageIndex, int pageSize, IBizinNotifyCallback.MeetingMaterialListCallback callback);


    /***
     * 会议通讯录
     * @param summitId 峰会ID
     */
    void reqMeetingPhonebook(String summitId, int pageIndex, int pageSize, IBizinNotifyCallback.MeetingPhonebookSearchCallback searchContentCallback);
    /**
     * Same as the overload above, with an added keyword to filter the phonebook. Paging still uses
     * pageIndex and pageSize.
     */
    void reqMeetingPhonebook(String summitId, int pageIndex, int pageSize, String keyword, IBizinNotifyCallback.MeetingPhonebookSearchCallback searchContentCallback);

    /**
     *  删除会议名片
     */
    void reqDeleteMeetCard(int meetCardId,INotifyCallBack.CommonCallback commonCallback);
}
