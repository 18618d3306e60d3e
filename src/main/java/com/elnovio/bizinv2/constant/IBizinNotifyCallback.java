/*
 * Declares callback types for module responses and pushed notifications. Because they are nested
 * in an interface, they are implicitly public and static. The CommonAbsCallback subclasses only
 * fix the result type for a request, such as a list of meeting entities or a Boolean. The notify
 * classes implement INotifyCallBack over UIData and make notifyCallBack final, so a subclass
 * handles an event through one narrower abstract method. Some of these ignore the payload, and
 * others cast uiData.getData() to the type the event carries.
 */
package com.elnovio.bizinv2.constant;

import com.elnovio.bizinv2.entities.ArticleSearchResult;
import com.elnovio.bizinv2.entities.BusinessCircleBean;
import com.elnovio.bizinv2.entities.BusinessCircleListData;
import com.elnovio.bizinv2.entities.BusinessCircleMemBeanData;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.entities.Inter.IMeetingFileEntity;
import com.elnovio.bizinv2.entities.Inter.ISummitMeetEntity;
import com.elnovio.bizinv2.entities.Inter.ISummitMeetSituation;
import com.elnovio.bizinv2.entities.MeetingPhonebookSearchResult;
import com.elnovio.bizinv2.entities.MyCardPkgEntity;
import com.elnovio.bizinv2.entities.MyCardPkgOffBean;
import com.elnovio.bizinv2.entities.PhoneSearchUser;
import com.elnovio.bizinv2.entities.SendNumEntity;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.UIData;

import java.util.List;

public interface IBizinNotifyCallback {

    /**
     * None of these classes adds members. Each gives CommonAbsCallback a concrete type argument,
     * so callers can write an anonymous subclass without repeating the generic type.
     */
    abstract class BizinCarteDetailCallback extends INotifyCallBack.CommonAbsCallback<IBizinUserBasic>{}
    abstract class BizinCarteDetailListCallback extends INotifyCallBack.CommonAbsCallback<List<IBizinUserBasic>>{}
    abstract class BizinMealOffCallBack extends INotifyCallBack.CommonAbsCallback<MyCardPkgOffBean>{}
    abstract class BizinMealListCallBack extends INotifyCallBack.CommonAbsCallback<List<MyCardPkgEntity>>{}
    abstract class BizinBusiCircleMemListCallback extends INotifyCallBack.CommonAbsCallback<BusinessCircleMemBeanData>{}
    abstract class BizinArticleSearchListCallback extends INotifyCallBack.CommonAbsCallback<ArticleSearchResult>{}
    abstract class BizinBusiCircleCallback extends INotifyCallBack.CommonAbsCallback<BusinessCircleBean>{}
    abstract class BizinBusiCircleListCallback extends INotifyCallBack.CommonAbsCallback<BusinessCircleListData>{}
    abstract class BizinMeetListCallback extends INotifyCallBack.CommonAbsCallback<List<IBizinMeetEntity>>{}
    abstract class SearchUserByCellphoneCallback extends INotifyCallBack.CommonAbsCallback<List<PhoneSearchUser>>{}
    abstract class BizinArticleUrlHeadCallback extends INotifyCallBack.CommonAbsCallback<String>{}
    abstract class IsCircleMemCallback extends INotifyCallBack.CommonAbsCallback<Boolean>{}
    abstract class SummitMeetListCallback extends INotifyCallBack.CommonAbsCallback<List<ISummitMeetEntity>>{}
    abstract class ReceivedCarteListCallback extends INotifyCallBack.CommonAbsCallback<List<IBizinUserBasic>>{}
    abstract class SignInStatusCallback extends INotifyCallBack.CommonAbsCallback<Boolean>{}
    abstract class MeetingPhonebookCallback extends INotifyCallBack.CommonAbsCallback<List<IBizinUserBasic>>{}
    abstract class MeetingMaterialListCallback extends INotifyCallBack.CommonAbsCallback<List<IMeetingFileEntity>>{}
    abstract class MeetingPhonebookSearchCallback extends INotifyCallBack.CommonAbsCallback<MeetingPhonebookSearchResult>{}
    abstract class SummitSituationCallback extends INotifyCallBack.CommonAbsCallback<ISummitMeetSituation>{}
    abstract class SendNumCallback extends INotifyCallBack.CommonAbsCallback<SendNumEntity>{}

    /**
     * The UIData payload is discarded, so this type suits events where only the fact that they
     * happened matters.
     */
    abstract class BaseNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            notifyBase();
        }

        public abstract void notifyBase();
    }

    /**
     * Same shape as BaseNotify but with a receive hook; the payload is likewise ignored.
     */
    abstract class ReceiveNotify implements INotifyCallBack<UIData> {
        @Override
        public final void notifyCallBack(UIData uiData) {
            notifyReceive();
        }

        public abstract void notifyReceive();
    }

    abstract class ReceiveNewFriendNotify implements INotifyCallBack<UIData>{
        @Override
        public final void notifyCallBack(UIData uiData) {
            // The payload is unboxed to int, so it must be a non-null Integer. Any other type
            // throws ClassCastException, and null throws NullPointerException.
            notifyReceive((Integer)uiData.getData());
        }

        public abstract void notifyReceive(int friendId);
    }

    /**
     * 会议报名结果通知
     */
    abstract class MeetSignUpNotify implements INotifyCallBack<UIData>{
        @Override
        public final void notifyCallBack(UIData uiData) {
            // The cast is not checked, so a null payload reaches notifyMeetSignUp as a null
            // entity.
            notifyMeetSignUp((IBizinMeetEntity)uiData.getData());
        }

        /**
         * This hook is protected rather than public, so outside this package only subclasses can
         * call it directly.
         */
        protected abstract void notifyMeetSignUp(IBizinMeetEntity entity);
    }

    abstract class MealOffNotify implements INotifyCallBack<UIData>{
        @Override
        public final void notifyCallBack(UIData uiData) {
            // As with ReceiveNewFriendNotify, the payload must be a non-null Integer, which is
            // passed on as an id.
            notifyMealOff((Integer)uiData.getData());
        }

        public abstract void notifyMealOff(int id);
    }

}
