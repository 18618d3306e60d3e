/*
 * Request and notification API of the Bizin module, reached through BizinManager.getService. Each
 * req method returns void and takes its callback as the last parameter, either the SDK's
 * INotifyCallBack.CommonCallback or a typed callback nested in IBizinNotifyCallback, so callers
 * get results from that callback rather than a return value. Pushed events use listener pairs: a
 * regist or register method takes a notify object, and its unRegist or unregister twin takes the
 * same type. The methods cover business cards, meetings and signup, articles, meals, business
 * circles, and summits with their meetings, materials and phonebook.
 */
package com.elnovio.bizinv2.iservice;

import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

/**
 * Several names are overloaded and differ only in parameters: reqCarteUpdateList with or without
 * userId, reqBizinMeetList with or without orgId, reqCarteDetail with the deprecated
 * BizinCarteDetailCallback or a list callback, reqSummitMaterialMeetingList with or without page,
 * and reqMeetingPhonebook with or without a condition string. Cellphone is a String in
 * reqEnterCarteInfo and reqEditCarteInfo but a long in reqBizinMeetSignUp, so a number passed from
 * one to the other must be converted. onlyMy is an int, not a boolean. reqSummitSignIn and
 * reqJoinSummitMeet take the same summitId, meetId, groupName and groupId arguments.
 */
public interface IBizinService {

    /**
     * 获取用户发送的名片个数
     */
    void reqUserSendNum(int userId, IBizinNotifyCallback.SendNumCallback callback);

    /**
     * 获取主名片
     */
    void reqMainCarte(int carteId, INotifyCallBack.CommonCallback callBack);

    /**
     * 输入名片
     */
    void reqEnterCarteInfo(String compName, String position, String cellphone, String email,
                           String name, String photoPath, String profile, String compAddr, String photoId,
                           INotifyCallBack.CommonCallback callBack);


    /**
     * 修改名片
     */
    void reqEditCarteInfo(String compName, String position, String cellphone, String email, String name, String photoId,
                          String compAddr, int notify, int carteId, String photoPath,
                          INotifyCallBack.CommonCallback callBack);


    /**
     * 扫描关注
     */
    void reqScanAttention(int userId, INotifyCallBack.CommonCallback callBack);

    /**
     * 名片交换或者关注
     */
    void reqCarteExchange(int friendId, int cardId, int type,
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
     * @param page  开始位置 准备分页
     * @param searchText    模糊查找
     */
    void reqReceivedCarteList(int page, int userId, String searchText, IBizinNotifyCallback.ReceivedCarteListCallback callBack);


    /**
     * 获取名片更新列表
     */
    void reqCarteUpdateList(int carteId, int userId, int page, IBizinNotifyCallback.BizinCarteDetailListCallback callBack);

    /**
     * 删除名片
     */
    void reqDeleteCarte(int carteId, INotifyCallBack.CommonCallback callBack);

    /**
     * 获取名片更新列表
     *
     * @param page  开始位置 准备分页
     */
    void reqCarteUpdateList(int carteId, int page, IBizinNotifyCallback.BizinCarteDetailListCallback callBack);

    /**
     * 发送名片列表
     *
     * @param searchText    模糊查找
     */
    void reqSendCarteList(int page, String searchText, IBizinNotifyCallback.ReceivedCarteListCallback callBack);

    /**
     * 删除发送名片
     */
    void reqSendRemove(int id, int cardId, INotifyCallBack.CommonCallback callBack);

    /**
     * 删除收取名片
     */
    void reqReceivedRemove(int id, int cardId, INotifyCallBack.CommonCallback calBack);

    // 会议模块

    /**
     * 请求会议列表
     */
    void reqBizinMeetList(int page, int userId, IBizinNotifyCallback.BizinMeetListCallback callback);

    /**
     * 请求会议列表
     */
    void reqBizinMeetList(int page, int userId, String orgId, IBizinNotifyCallback.BizinMeetListCallback callback);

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
    void reqArticleSearch(int page, String searchStr, IBizinNotifyCallback.BizinArticleSearchListCallback callback);


    /**
     * 获取名片详情
     */
    @Deprecated
    void reqCarteDetail(int userId, IBizinNotifyCallback.BizinCarteDetailCallback callback);

    /**
     * 获取名片详情
     */
    void reqCarteDetail(int userId, IBizinNotifyCallback.BizinCarteDetailListCallback callback);

    /**
     * 查询好友
     */
    void reqSearchUsersByCellphone(List<String> cellPhones, IBizinNotifyCallback.SearchUserByCellphoneCallback searchUserByCellphoneCallback);

    /**
     * 发送名片
     */
    void reqCarteSend(int userId, int carteId, String remarks,
                      INotifyCallBack.CommonCallback callback);

    /**
     * 查询自己的名片详情
     */
    void reqBizinSelfBasicInfo(
            IBizinNotifyCallback.BizinCarteDetailCallback callback);

    /****
     * 查询用餐状态
     */
    void reqMealList(String summitId, IBizinNotifyCallback.BizinMealListCallBack
            callBack);

    /****
     * 订餐申请
     */
    void reqMealOff(int subType, int mealId, IBizinNotifyCallback.BizinMealOffCallBack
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
    void reqBusinessCircleList(int page, IBizinNotifyCallback.BizinBusiCircleListCallback callback);

    /**
     * 分页获取商圈成员列表
     */
    void reqBusinessCircleMemList(int busiCircleId, int page, IBizinNotifyCallback.BizinBusiCircleMemListCallback callback);

     /**
     * 判断是否商圈成员
     */
    void reqIsCircleMem(String orgId, IBizinNotifyCallback.IsCircleMemCallback callback);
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
     * @param groupName 群名称
     * @param groupId 群ID
     */
    void reqSummitSignIn(String summitId,String meetId,String groupName,int groupId,INotifyCallBack.CommonCallback callback);

    /***
     * 获取全天签到的状态
     */
    void reqSummitSignInStatus(String meetId,IBizinNotifyCallback.SignInStatusCallback callback);

    /***
     * 申请参会/退出参会会议
     */
    void reqJoinSummitMeet(String summitId, String meetId, String groupName, int groupId, INotifyCallBack.CommonCallback callback);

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
     * @param page 页码
     */
    void reqSummitMaterialMeetingList(String summitId, int page, IBizinNotifyCallback.SummitMeetListCallback callback);

    /***
     * 会议材料列表
     */
    void reqMeetingMaterialList(String summitId, String meetId, int functionType, int page, IBizinNotifyCallback.MeetingMaterialListCallback callback);


    /***
     * 会议通讯录
     * @param meetId 会议ID
     */
    void reqMeetingPhonebook(String meetId, int page, int type, IBizinNotifyCallback.MeetingPhonebookSearchCallback searchContentCallback);
    /**
     * Same as the overload above, with an added condition to filter the phonebook. Paging still uses
     * page.
     */
    void reqMeetingPhonebook(String meetId, int page, int type, String condition, IBizinNotifyCallback.MeetingPhonebookSearchCallback searchContentCallback);

    /**
     *  删除会议名片
     */
    void reqDeleteMeetCard(int carteId,INotifyCallBack.CommonCallback commonCallback);
}
