/*
 * Defines the callback types the business-card module hands results and pushes through.
 * Notification adapters implement INotifyCallBack over UIData: their final notifyCallBack pulls
 * the payload out with getData(), casts it to the expected type and passes it to one typed
 * abstract method, so subclasses only write that method. The other abstract classes only fix the
 * result type of INotifyCallBack.CommonAbsCallback. ChatboxListCallback is a separate plain
 * interface.
 */
package com.elnovio.bzinmeetlib.constant;

import com.elnovio.bzinmeetlib.entities.CarteEntity;
import com.elnovio.bzinmeetlib.entities.ReceiveNumEntity;
import com.elnovio.bzinmeetlib.entities.SendNumEntity;
import com.elnovio.bzinmeetlib.entities.SummitMeetEntity;
import com.elnovio.bzinmeetlib.entities.interfaces.IChatBoxProxy;
import com.elnovio.bzinmeetlib.entities.interfaces.IFriendCarteEntity;
import com.elnovio.bzinmeetlib.entities.interfaces.IGroupEntityProxy;
import com.elnovio.bzinmeetlib.entities.interfaces.IMeetUserBasic;
import com.elnovio.bzinmeetlib.entities.interfaces.ISummitEntity;
import com.elnovio.bzinmeetlib.entities.interfaces.ISummitMeetEntity;
import com.elnovio.bzinmeetlib.entities.interfaces.ISummitMeetSituation;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.UIData;

import java.util.List;

/**
 * @Description 创建名片夹业务线用到的所有回调接口
 */
public interface IBzinMeetNotifyCallback {

    /**
     * notifyCallBack is final so a subclass cannot skip the unwrapping step and always receives an
     * already-cast payload.
     */
    abstract class FriendSyncedNotify implements INotifyCallBack<UIData>{

        @Override
        public final void notifyCallBack(UIData data) {
            // Because of type erasure, the cast only checks that the payload is a List; an element
            // of another type fails later, where it is read as IFriendCarteEntity.
            notifyFriendSynced((List<IFriendCarteEntity>) data.getData());
        }

        public abstract void notifyFriendSynced(List<IFriendCarteEntity> returnList);
    }

    abstract class FriendAddedNotify implements INotifyCallBack<UIData>{

        @Override
        public final void notifyCallBack(UIData data) {
            // A payload of another type throws ClassCastException here, before the subclass method
            // runs; a null payload is passed on as null.
            notifyFriendAdded((IFriendCarteEntity) data.getData());
        }

        public abstract void notifyFriendAdded(IFriendCarteEntity returnObj);
    }

    abstract class FriendDeletedNotify implements INotifyCallBack<UIData>{

        @Override
        public final void notifyCallBack(UIData data) {
            notifyFriendDeleted((IFriendCarteEntity) data.getData());
        }

        public abstract void notifyFriendDeleted(IFriendCarteEntity returnObj);
    }

    abstract class ChatboxChangedNotify implements INotifyCallBack<UIData>{

        @Override
        public final void notifyCallBack(UIData data) {
            notifyChatboxChanged((IChatBoxProxy) data.getData());
        }

        public abstract void notifyChatboxChanged(IChatBoxProxy returnObj);
    }

    abstract class GroupChangedNotify implements INotifyCallBack<UIData>{

        @Override
        public final void notifyCallBack(UIData data) {
            notifyGroupChanged((IGroupEntityProxy) data.getData());
        }

        public abstract void notifyGroupChanged(IGroupEntityProxy returnObj);
    }

    abstract class ChatboxDeletedNotify implements INotifyCallBack<UIData>{

        @Override
        public final void notifyCallBack(UIData data) {
            notifyChatboxDeleted((IChatBoxProxy) data.getData());
        }

        public abstract void notifyChatboxDeleted(IChatBoxProxy returnObj);
    }

    abstract class UserChangedNotify implements INotifyCallBack<UIData>{

        @Override
        public final void notifyCallBack(UIData data) {
            // Same list handling as friend sync: only the List itself is checked by the cast.
            notifyUserChanged((List<IFriendCarteEntity>) data.getData());
        }

        public abstract void notifyUserChanged(List<IFriendCarteEntity> returnObj);
    }

    /**
     * The payload is ignored; the call itself is the signal, so senders need not attach any data.
     */
    abstract class SummitListRedNotify implements INotifyCallBack<UIData>{

        @Override
        public final void notifyCallBack(UIData data) {
            notifySummitListRed();
        }

        public abstract void notifySummitListRed();
    }

    /**
     * Only sets the result type to a list of IFriendCarteEntity; all behaviour comes from
     * CommonAbsCallback.
     */
    abstract class FriendCarteListCallback extends INotifyCallBack.CommonAbsCallback<List<IFriendCarteEntity>> {

    }

    abstract class SummitListCallback extends INotifyCallBack.CommonAbsCallback<List<ISummitEntity>> {

    }

    abstract class GroupInfoCallback extends INotifyCallBack.CommonAbsCallback<IGroupEntityProxy> {

    }

    abstract class SummitMeetListCallback extends INotifyCallBack.CommonAbsCallback<List<ISummitMeetEntity>> {

    }

    /**
     * Carries the concrete SummitMeetEntity list, the same element type that BzinMeetCacheManager
     * stores, while SummitMeetListCallback carries the interface type.
     */
    abstract class SummitMeetListCallback2 extends INotifyCallBack.CommonAbsCallback<List<SummitMeetEntity>> {

    }

    abstract class MeetUserBasicCallback extends INotifyCallBack.CommonAbsCallback<IMeetUserBasic> {

    }

    abstract class MeetingPhonebookCallback extends INotifyCallBack.CommonAbsCallback<List<IMeetUserBasic>> {

    }

    abstract class ReceivedCarteListCallback extends INotifyCallBack.CommonAbsCallback<List<IMeetUserBasic>> {

    }

    abstract class MyCarteDetailsCallback extends INotifyCallBack.CommonAbsCallback<CarteEntity> {

    }

    abstract class SummitSituationCallback extends INotifyCallBack.CommonAbsCallback<ISummitMeetSituation> {

    }

    abstract class SendNumCallback extends INotifyCallBack.CommonAbsCallback<SendNumEntity> {

    }

    /**
     * Result is a boxed Boolean, so the value handed over can be null as well as true or false.
     */
    abstract class CarteCanEditCallback  extends INotifyCallBack.CommonAbsCallback<Boolean> {

    }
    abstract class AssociationDetailsCallback  extends INotifyCallBack.CommonAbsCallback<String> {

    }
    abstract class ReceiveNumCallback  extends INotifyCallBack.CommonAbsCallback<ReceiveNumEntity> {


    }

    abstract class SignInStatusCallback extends INotifyCallBack.CommonAbsCallback<Boolean> {

    }

    //接收小红点
    abstract class ReceiveNotify implements INotifyCallBack<UIData>{

        /**
         * Like SummitListRedNotify, the UIData is dropped and only the event is passed on.
         */
        @Override
        public final void notifyCallBack(UIData data) {
            notifyReceive();
        }

        public abstract void notifyReceive();
    }

    //编辑会主动推送
    abstract class EditNotify implements INotifyCallBack<UIData>{

        /**
         * Drops the payload; subclasses learn only that an edit push arrived.
         */
        @Override
        public final void notifyCallBack(UIData data) {
            notifyEdit();
        }

        public abstract void notifyEdit();
    }

    /**
     * Has a single abstract method, so a lambda can implement it.
     */
    interface ChatboxListCallback {
        void callbackChatboxList(List<IChatBoxProxy> returnList);
    }

}
