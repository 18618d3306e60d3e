/*
 * Declares the circle module's service contract. It pairs register and unregister methods for each
 * kind of push listener, then adds request methods for lists, praise, comments, shares,
 * collections, reports, downloads and follows. Request methods return void and deliver results
 * through their callback argument where they take one; downloadVideoFileTcp, reqFollow and
 * reqFollowTwo take none. Each listener is passed as an ICircleCallbackNotify nested type, one
 * type per event.
 */
package com.elnovio.businesscirclelib.iservice;

import com.elnovio.businesscirclelib.constant.ICircleCallbackNotify;
import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;

import java.util.List;

public interface ICircleService extends IBaseService {

    /**
     * Registration comes in pairs: each unregister method takes the same ICircleCallbackNotify
     * type as its register twin.
     */
    void registerCircleNewNotify(ICircleCallbackNotify.CircleNewNotify notify);
    void unregisterCircleNewNotify(ICircleCallbackNotify.CircleNewNotify notify);

    void registerPraiseNotify(ICircleCallbackNotify.PraiseNotify praiseNotify);
    void unregisterPraiseNotify(ICircleCallbackNotify.PraiseNotify praiseNotify);

    void registerCollectionAddNotify(ICircleCallbackNotify.CollectionAddNotify collectionAddNotify);
    void unregisterCollectionAddNotify(ICircleCallbackNotify.CollectionAddNotify collectionAddNotify);

    void registerCollectionDeleteNotify(ICircleCallbackNotify.CollectionDeleteNotify collectionDeleteNotify);
    void unregisterCollectionDeleteNotify(ICircleCallbackNotify.CollectionDeleteNotify collectionDeleteNotify);

    void registerCircleAddNotify(ICircleCallbackNotify.CircleAddNotify circleAddNotify);
    void unregisterCircleAddNotify(ICircleCallbackNotify.CircleAddNotify circleAddNotify);

    void registerCircleDeleteNotify(ICircleCallbackNotify.CircleDeleteNotify circleDeleteNotify);
    void unregisterCircleDeleteNotify(ICircleCallbackNotify.CircleDeleteNotify circleDeleteNotify);

    void registerCircleUpdateNotify(ICircleCallbackNotify.CircleUpdateNotify circleUpdateNotify);
    void unregisterCircleUpdateNotify(ICircleCallbackNotify.CircleUpdateNotify circleUpdateNotify);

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
     * @param timestamp 列表起始时间
     * @param callback 异步结果回调
     */
    void  reqCircleList(long timestamp, ICircleCallbackNotify.CircleListCallback callback);

    /**
     * 请求云圈信息
     * @param userId
     * @param timestamp
     * @param callback
     */
    void loadUserShareListTimeDown(int userId, long timestamp, ICircleCallbackNotify.CircleListCallback callback);

    /**
     * 查找收藏
     * @param contentId
     * @param callback
     */
    void queryCollection(String contentId, ICircleCallbackNotify.CollectionCallback callback);

    /**
     * Requests the collection list; like the other list loads, it takes a timestamp and returns
     * the list through its callback.
     */
    void loadMyCollectionDown(long timestamp, ICircleCallbackNotify.CollectionListCallback callback);

    /**
     * Requests the comment list for one share, chosen by shareId and a timestamp, and delivers it
     * to a CommentListCallback.
     */
    void loadCircleCommentListDown(String shareId, long timestamp, ICircleCallbackNotify.CommentListCallback callback);

    /**
     * 请求赞列表
     */
    void reqPraiseList(long timestamp, ICircleCallbackNotify.CirclePraiseListCallback callback);



    /**
     *
     * 请求赞
     * @param shareId 云圈id
     * @param callback  异步结果回调
     */
    void reqPraise(String shareId, INotifyCallBack.CommonCallback callback);

    /**
     * 取消赞
     * @param shareId
     * @param callback  异步结果回调
     */
    @Deprecated
    void reqCancelPraise(String shareId, INotifyCallBack.CommonCallback callback);

    /**
     * 举报
     */
    @Deprecated
    void reqReport(INotifyCallBack callback);

    /**
     * Sends comment text on a share, passing userId alongside shareId; completion arrives through
     * the CommonCallback.
     */
    void reqSendComment(String shareId, String strContent, int userId,
                        INotifyCallBack.CommonCallback callback);

    /**
     * 云圈详情
     * @param circleId
     */
    void reqCircleDetail(String circleId, long pubTime, ICircleCallbackNotify.CircleDetailCallback callback);

    /**
     * 文字内容详情
     * @param circleId
     * @param pubTime
     * @param callback
     */
    void reqCircleTxtDetail(String circleId, long pubTime, ICircleCallbackNotify.CircleTxtCallback callback);

    /**
     * 请求发布云圈
     * @param orgTitle
     * @param files
     * @param callback
     */
    void reqSendShare2(String orgTitle, List<CircleFile> files, INotifyCallBack.CommonCallback callback);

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
     * Unlike reqForwardShare, this returns its outcome through a CollectionCallback rather than a
     * CommonCallback.
     */
    void reqCollectShare(String title, String logo, String shareUrl, String orgId, String articleId, ICircleCallbackNotify.CollectionCallback callback);

    /**
     * Takes the share fields directly rather than a circle id.
     */
    void reqForwardShare(String orgTitle, String title, String logo, String url, String articleId, INotifyCallBack.CommonCallback callback);

    /**
     * 举报云圈
     * @param shareId
     * @param callback
     */
    void reqReportShare(String shareId, INotifyCallBack.CommonCallback callback);

    /**
     * Takes only a file id and no callback, so this interface offers no way to learn the
     * download's result.
     */
    void downloadVideoFileTcp(String fileId);

    /**
     * @param userId
     * @param tUserId
     */
    void reqFollow(int userId, int tUserId);

    /**
     * Takes the same parameters as reqFollow and, like it, has no callback.
     */
    void reqFollowTwo(int userId, int tUserId);
}
