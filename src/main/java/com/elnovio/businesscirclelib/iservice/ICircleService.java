package com.elnovio.businesscirclelib.iservice;

import com.elnovio.businesscirclelib.constant.ICircleCallbackNotify;
import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;

import java.util.List;

/**
 * Circle feature API, reached through CircleManager.getService(). Requests report back through the
 * callback passed in, and pushes go to the registered notify objects.
 */
public interface ICircleService extends IBaseService {

    /**
     * Each register method has a matching unregister that takes the same notify object.
     */
    void registerCircleNewNotify(ICircleCallbackNotify.CircleNewNotify notify);
    void unregisterCircleNewNotify(ICircleCallbackNotify.CircleNewNotify notify);

    /**
     * Praise pushes. Requests to praise go through reqPraise.
     */
    void registerPraiseNotify(ICircleCallbackNotify.PraiseNotify praiseNotify);
    void unregisterPraiseNotify(ICircleCallbackNotify.PraiseNotify praiseNotify);

    /**
     * Collection add and delete are separate notifications, each with its own register pair.
     */
    void registerCollectionAddNotify(ICircleCallbackNotify.CollectionAddNotify collectionAddNotify);
    void unregisterCollectionAddNotify(ICircleCallbackNotify.CollectionAddNotify collectionAddNotify);

    void registerCollectionDeleteNotify(ICircleCallbackNotify.CollectionDeleteNotify collectionDeleteNotify);
    void unregisterCollectionDeleteNotify(ICircleCallbackNotify.CollectionDeleteNotify collectionDeleteNotify);

    void registerCircleAddNotify(ICircleCallbackNotify.CircleAddNotify circleAddNotify);
    void unregisterCircleAddNotify(ICircleCallbackNotify.CircleAddNotify circleAddNotify);

    /**
     * Circle add, delete and update each have their own notify type.
     */
    void registerCircleDeleteNotify(ICircleCallbackNotify.CircleDeleteNotify circleDeleteNotify);
    void unregisterCircleDeleteNotify(ICircleCallbackNotify.CircleDeleteNotify circleDeleteNotify);

    void registerCircleUpdateNotify(ICircleCallbackNotify.CircleUpdateNotify circleUpdateNotify);
    void unregisterCircleUpdateNotify(ICircleCallbackNotify.CircleUpdateNotify circleUpdateNotify);

    /**
     * Comment add and delete are registered separately, like circle add and delete.
     */
    void registerCommentAddNotify(ICircleCallbackNotify.CommentAddNotify commentAddNotify);
    void unregisterCommentAddNotify(ICircleCallbackNotify.CommentAddNotify commentAddNotify);

    void registerCommentDeleteNotify(ICircleCallbackNotify.CommentDeleteNotify commentDeleteNotify);
    void unregisterCommentDeleteNotify(ICircleCallbackNotify.CommentDeleteNotify commentDeleteNotify);

    /**
     * 获取小红点id
     */
    int getCircleRedPointIid();

    /**
     * 请求新鲜事列表
     * @param updateTime 列表起始时间
     * @param callback 异步结果回调
     */
    void  reqCircleList(long updateTime, ICircleCallbackNotify.CircleListCallback callback);

    /**
     * 请求云圈信息
     * @param circleId
     * @param updateTime
     * @param callback
     */
    void loadUserShareListTimeDown(int circleId, long updateTime, ICircleCallbackNotify.CircleListCallback callback);

    /**
     * 查找收藏
     * @param collectId
     * @param callback
     */
    void queryCollection(String collectId, ICircleCallbackNotify.CollectionCallback callback);

    void loadMyCollectionDown(long curTime, ICircleCallbackNotify.CollectionListCallback callback);

    void loadCircleCommentListDown(String circleId, long commentId, ICircleCallbackNotify.CommentListCallback callback);

    /**
     * 请求赞列表
     */
    void reqPraiseList(long circleId, ICircleCallbackNotify.CirclePraiseListCallback callback);



    /**
     *
     * 请求赞
     * @param circleKey 云圈id
     * @param callback  异步结果回调
     */
    void reqPraise(String circleKey, INotifyCallBack.CommonCallback callback);

    /**
     * 取消赞
     * @param circleKey
     * @param callback  异步结果回调
     */
    @Deprecated
    void reqCancelPraise(String circleKey, INotifyCallBack.CommonCallback callback);

    /**
     * 举报
     */
    @Deprecated
    void reqReport(INotifyCallBack callback);

    void reqSendComment(String circleId, String content, int attachType,
                        INotifyCallBack.CommonCallback callback);

    /**
     * 云圈详情
     * @param circleKey
     */
    void reqCircleDetail(String circleKey, long commentKey, ICircleCallbackNotify.CircleDetailCallback callback);

    /**
     * 文字内容详情
     * @param circleKey
     * @param commentKey
     * @param callback
     */
    void reqCircleTxtDetail(String circleKey, long commentKey, ICircleCallbackNotify.CircleTxtCallback callback);

    /**
     * 请求发布云圈
     * @param circleContent
     * @param circleFiles
     * @param callback
     */
    void reqSendShare2(String circleContent, List<CircleFile> circleFiles, INotifyCallBack.CommonCallback callback);

    /**
     * 取消收藏
     * @param collectionId
     * @param callback
     */
    void reqDelCollection(String collectionId, INotifyCallBack.CommonCallback callback);

    /**
     * 删除评论/回复
     * @param commentId 评论id
     * @param callback
     */
    void reqDelComment(String circleId, String commentId, INotifyCallBack.CommonCallback callback);

    /**
     * 删除云圈
     * @param circleId 云圈id
     * @param callback
     */
    void reqDelShare(String circleId, INotifyCallBack.CommonCallback callback);


    /**
     * The result comes back through CollectionCallback, not CommonCallback.
     */
    void reqCollectShare(String picUrl, String title, String desc, String url, String shareId, ICircleCallbackNotify.CollectionCallback callback);

    /**
     * Takes the file id and share fields directly rather than a circle id.
     */
    void reqForwardShare(String fileId, String title, String desc, String url, String petName, INotifyCallBack.CommonCallback callback);

    /**
     * 举报云圈
     * @param circleId
     * @param callback
     */
    void reqReportShare(String circleId, INotifyCallBack.CommonCallback callback);

    /**
     * Takes only a file id and has no callback, so this call returns nothing about the download's
     * outcome.
     */
    void downloadVideoFileTcp(String fileId);

    /**
     * @param userId
     * @param type
     */
    void reqFollow(int userId, int type);

    /**
     * Same parameters as reqFollow, and also without a callback.
     */
    void reqFollowTwo(int userId, int type);
}
