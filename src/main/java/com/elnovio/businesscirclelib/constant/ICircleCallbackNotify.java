/*
 * Provides base classes that UI code extends to receive circle data. The list and detail callbacks
 * only fix the result type of the SDK's CommonAbsCallback. The push notifiers take the UIData the
 * SDK delivers, cast its payload to the type that push carries and pass it to one abstract method.
 * A subclass therefore deals with typed values and never touches UIData.
 */
package com.elnovio.businesscirclelib.constant;

import com.elnovio.businesscirclelib.entities.CirclePraiseEntity;
import com.elnovio.businesscirclelib.entities.CollectionEntity;
import com.elnovio.businesscirclelib.entities.interfaces.ICircleEntity;
import com.elnovio.businesscirclelib.entities.interfaces.IShareComment;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.UIData;

import java.util.List;

/**
 * Classes nested in an interface are implicitly public and static, so callers can subclass each
 * one, anonymously or not, without an outer instance.
 */
public interface ICircleCallbackNotify {

    ////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////刷新数据的回调///////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////

    //信息流刷新的接口
    abstract class CircleListCallback extends INotifyCallBack.CommonAbsCallback<List<ICircleEntity>> {

    }

    //收藏列表拉取数据的接口
    abstract class CollectionListCallback extends INotifyCallBack.CommonAbsCallback<List<CollectionEntity>> {

    }

    //拉取评论列表数据的接口
    abstract class CommentListCallback extends INotifyCallBack.CommonAbsCallback<List<IShareComment>> {

    }

    //点赞列表
    abstract class CirclePraiseListCallback extends INotifyCallBack.CommonAbsCallback<List<CirclePraiseEntity>> {

    }

    //拉取消息详情
    abstract class CollectionCallback extends INotifyCallBack.CommonAbsCallback<CollectionEntity> {

    }


    ////////////////////////////////////////////////////////////////////////////
    ///////////////////////////帖子操作相关的接口的回调//////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////
    //拉取帖本身详情数据的接口或者是转发的接口
    abstract class CircleDetailCallback extends INotifyCallBack.CommonAbsCallback<ICircleEntity> {

    }

    /**
     * The result type here is a plain String rather than an entity.
     */
    abstract class CircleTxtCallback extends INotifyCallBack.CommonAbsCallback<String> {

    }

    ////////////////////////////////////////////////////////////////////////////
    ///////////////////////////所有的推送相关的接口//////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////
    //新最新信息流推送的接口
    abstract class CircleNewNotify implements INotifyCallBack<UIData> {
        /**
         * Made final so every subclass gets the same unwrapping and supplies only notifyCircleNew.
         */
        @Override
        public final void notifyCallBack(UIData uiData) {
            // The payload must be a boxed Integer. A null payload throws NullPointerException on
            // unboxing and any other type throws ClassCastException, both before the subclass is
            // called.
            int newCircleCount = (Integer) uiData.getData();
            notifyCircleNew(newCircleCount);
        }

        protected abstract void notifyCircleNew(int newCircleCount);
    }

    abstract class CircleUpdateNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            // Unlike the Integer case, a null payload passes through as null to
            // notifyCircleUpdate; only a payload of the wrong type throws ClassCastException.
            ICircleEntity entity = (ICircleEntity) uiData.getData();
            notifyCircleUpdate(entity);
        }

        protected abstract void notifyCircleUpdate(ICircleEntity update);
    }

    /**
     * Add and update pushes share the same cast to ICircleEntity; only the abstract method they
     * forward to differs.
     */
    abstract class CircleAddNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            ICircleEntity entity = (ICircleEntity) uiData.getData();
            notifyCircleAdd(entity);
        }

        protected abstract void notifyCircleAdd(ICircleEntity entity);
    }

    abstract class CircleDeleteNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            ICircleEntity delete = (ICircleEntity) uiData.getData();
            notifyCircleDelete(delete);
        }

        protected abstract void notifyCircleDelete(ICircleEntity delete);
    }

    abstract class CollectionAddNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            // Collection pushes carry a CollectionEntity rather than an ICircleEntity, and a
            // payload of another type fails the cast here.
            CollectionEntity add = (CollectionEntity) uiData.getData();
            notifyCollectionAdd(add);
        }

        protected abstract void notifyCollectionAdd(CollectionEntity add);
    }

    abstract class CollectionDeleteNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            CollectionEntity delete = (CollectionEntity) uiData.getData();
            notifyCollectionDelete(delete);
        }

        protected abstract void notifyCollectionDelete(CollectionEntity delete);
    }

    abstract class CommentAddNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            // Comment pushes cast to IShareComment, the same element type that CommentListCallback
            // delivers in lists.
            IShareComment entity = (IShareComment) uiData.getData();
            notifyCommentAdd(entity);
        }

        protected abstract void notifyCommentAdd(IShareComment entity);
    }

    abstract class CommentDeleteNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            IShareComment entity = (IShareComment) uiData.getData();
            notifyCommentDelete(entity);
        }

        protected abstract void notifyCommentDelete(IShareComment entity);
    }

    //有点赞信息的推送
    abstract class PraiseNotify implements INotifyCallBack<UIData> {

        /**
         * The payload is ignored, so notifyPraise only signals that a praise push arrived and
         * carries no data.
         */
        @Override
        public final void notifyCallBack(UIData uiData) {
            notifyPraise();
        }

        protected abstract void notifyPraise();

    }

}
