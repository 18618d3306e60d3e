/*
 * The contract for the meeting module's service, obtained through BzinMeetManager.getService. Each
 * req method and queryChatBoxs returns nothing and takes a callback parameter for its result,
 * except reqSummitMeetListRedPoint, which returns a boolean and takes no arguments. Every regist
 * or register method has an unRegist or unregister counterpart that takes the same listener type,
 * so a listener is removed by passing the same object that was added.
 */
package com.elnovio.bzinmeetlib.iservice;

import com.elnovio.bzinmeetlib.constant.IBzinMeetNotifyCallback;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

public interface IBzinMeetService {

    /**
     * The five registration methods from here on all take the same ReceiveNotify type and differ
     * only in the notification stream they join, so one listener object can be passed to several
     * of them.
     */
    void registReceiveNotify(IBzinMeetNotifyCallback.ReceiveNotify receiveNotify);

    void registReceiveCarteReadNotify(IBzinMeetNotifyCallback.ReceiveNotify receiveNotify);

    void registReceiveCarteDeleteNotify(IBzinMeetNotifyCallback.ReceiveNotify receiveNotify);

    void registExchangeNotify(IBzinMeetNotifyCallback.ReceiveNotify receiveNotify);

    void registOtherExchangeNotify(IBzinMeetNotifyCallback.ReceiveNotify receiveNotify);

    /**
     * Each of these five removals mirrors one registration above. Pass the same listener object to
     * the matching method, because a removal for one stream is a separate call from the others.
     */
    void unRegistReceiveNotify(IBzinMeetNotifyCallback.ReceiveNotify receiveNotify);

    void unRegistReceiveCarteReadNotify(IBzinMeetNotifyCallback.ReceiveNotify receiveNotify);

    void unRegistReceiveCarteDeleteNotify(IBzinMeetNotifyCallback.ReceiveNotify receiveNotify);

    void unRegistExchangeNotify(IBzinMeetNotifyCallback.ReceiveNotify receiveNotify);

    void unRegistOtherExchangeNotify(IBzinMeetNotifyCallback.ReceiveNotify receiveNotify);

    /**
     * Edit notifications use their own EditNotify listener type rather than ReceiveNotify.
     */
    void registEditNotify(IBzinMeetNotifyCallback.EditNotify editNotify);

    void unRegistEditNotify(IBzinMeetNotifyCallback.EditNotify editNotify);

    void registerSummitListRedNotify(IBzinMeetNotifyCallback.SummitListRedNotify summitListRedNotify);

    void unregisterSummitListRedNotify(IBzinMeetNotifyCallback.SummitListRedNotify summitListRedNotify);

    /**
     * Takes no arguments and returns nothing. Listeners added with registerSummitListRedNotify
     * take SummitListRedNotify, a separate type from the ReceiveNotify listeners above.
     */
    void updateSummitMeetListRedPoint();

    boolean reqSummitMeetListRedPoint();

    void reqSummitList(IBzinMeetNotifyCallback.SummitListCallback callback);

    /**
     * Meetings are requested per summit id, a String like the value ISummitEntity reports from
     * getSummitId.
     */
    void reqSummitMeetingList(String summitId, IBzinMeetNotifyCallback.SummitMeetListCallback callback);

    void reqGetGroupInfo(int groupId, IBzinMeetNotifyCallback.GroupInfoCallback callback);

    /**
     * The status check needs only the summit id. The sign-in below also names the meeting, its
     * name and its group.
     */
    void reqSummitSignInStatus(String summitId, IBzinMeetNotifyCallback.SignInStatusCallback callback);

    /**
     * This method and reqJoinSummitMeet take the same parameters (summit id, meeting id, meeting
     * name and group id) and both report through the generic CommonCallback rather than a typed
     * result callback.
     */
    void reqSummitSignIn(String summitId, String meetId, String meetName, int groupId, INotifyCallBack.CommonCallback callback);

    void reqSummitSituation(String summitId, IBzinMeetNotifyCallback.SummitSituationCallback callback);

    void reqJoinSummitMeet(String summitId, String meetId, String meetName, int groupId, INotifyCallBack.CommonCallback callback);

    /**
     * page and meetingType are plain ints, and the meeting id is a String, as in
     * ISummitMeetEntity.getMeetId.
     */
    void reqMeetingPhonebook(String meetingId, int page, int meetingType, IBzinMeetNotifyCallback.MeetingPhonebookCallback callback);

    /**
     * Same as the overload above, with an added search condition.
     */
    void reqMeetingPhonebook(String meetingId, int page, int meetingType, String searchCondition, IBzinMeetNotifyCallback.MeetingPhonebookCallback callback);

    /**
     * cellphone is passed as text here, while IMeetUserBasic reports it as a long.
     */
    void reqEnterCarteInfo(String compName, String position, String cellphone, String email, String name, String picPath,
                           String profile, String compAddr, String localPicPath2, INotifyCallBack.CommonCallback callback);

    /**
     * Overload that also takes a file id, used when picPath is null, and a card type.
     */
    void reqEnterCarteInfo(String compName, String position, String cellphone, String email, String name, String picPath,
                           String profile, String compAddr, String localpicPath2, String fileId, int type,
                           INotifyCallBack.CommonCallback callback);

    /**
     * This method and the card requests below that take an int userId use the same int type that
     * IMeetUserBasic.getUserId returns.
     */
    void reqScanAttention(int userId, INotifyCallBack.CommonCallback callback);

    void reqCarteList(IBzinMeetNotifyCallback.FriendCarteListCallback callback);

    /**
     * type is an extra int passed alongside the user id. No constants for it are declared in this
     * interface.
     */
    void reqCarteSend(int userId, int type, INotifyCallBack.CommonCallback callback);

    void reqAssociationDetails(String summit, IBzinMeetNotifyCallback.AssociationDetailsCallback callback);

    void reqCarteIsReaded(int userId, INotifyCallBack.CommonCallback callback);

    void reqCarteDetail(int userId, IBzinMeetNotifyCallback.MyCarteDetailsCallback callback);

    void reqCarteExchange(int userId, INotifyCallBack.CommonCallback callback);

    /**
     * Takes only a callback. The count is not scoped by any user or page argument, unlike
     * reqUserSendNum below.
     */
    void reqReceiveNum(IBzinMeetNotifyCallback.ReceiveNumCallback callback);

    /**
     * Paging here uses only the page number, whereas reqMeetingPhonebook also needs a meeting id
     * and a meeting type.
     */
    void reqReceivedCarteList(int page, IBzinMeetNotifyCallback.ReceivedCarteListCallback callback);

    void reqReceivedRemove(int userId, INotifyCallBack.CommonCallback callback);

    /**
     * Takes only a callback: no user id is passed, so the user is not chosen by the caller.
     */
    void reqUserBasicInfo(IBzinMeetNotifyCallback.MeetUserBasicCallback callback);

    /**
     * Takes only a callback, with no user or card argument.
     */
    void reqCarteCanEdit(IBzinMeetNotifyCallback.CarteCanEditCallback callback);

    /**
     * Unlike reqReceiveNum, this count request names a user id.
     */
    void reqUserSendNum(int userId, IBzinMeetNotifyCallback.SendNumCallback callback);

    /**
     * From here to the end the interface pairs register and unregister methods for user, group,
     * friend and chat box listeners, with queryChatBoxs as the one request among them.
     */
    void registerUserChangedNotify(IBzinMeetNotifyCallback.UserChangedNotify userChangedNotify);

    void unregisterUserChangedNotify(IBzinMeetNotifyCallback.UserChangedNotify userChangedNotify);

    void registerGroupChangedNotify(IBzinMeetNotifyCallback.GroupChangedNotify groupChangedNotify);

    void unregisterGroupChangedNotify(IBzinMeetNotifyCallback.GroupChangedNotify groupChangedNotify);

    /**
     * Takes only a callback, with no filter or paging argument.
     */
    void queryChatBoxs(IBzinMeetNotifyCallback.ChatboxListCallback callback);

    void registerFriendSyncedNotify(IBzinMeetNotifyCallback.FriendSyncedNotify friendSyncedNotify);

    void unregisterFriendSyncedNotify(IBzinMeetNotifyCallback.FriendSyncedNotify friendSyncedNotify);

    void registerChatboxChangedNotify(IBzinMeetNotifyCallback.ChatboxChangedNotify chatboxChangedNotify);

    void unregisterChatboxChangedNotify(IBzinMeetNotifyCallback.ChatboxChangedNotify chatboxChangedNotify);

    void registerFriendDeletedNotify(IBzinMeetNotifyCallback.FriendDeletedNotify friendDeletedNotify);

    void unregisterFriendDeletedNotify(IBzinMeetNotifyCallback.FriendDeletedNotify friendDeletedNotify);

    void registerFriendAddedNotify(IBzinMeetNotifyCallback.FriendAddedNotify friendAddedNotify);

    void unregisterFriendAddedNotify(IBzinMeetNotifyCallback.FriendAddedNotify friendAddedNotify);

    void registerChatboxDeletedNotify(IBzinMeetNotifyCallback.ChatboxDeletedNotify chatboxDeletedNotify);

    void unregisterChatboxDeletedNotify(IBzinMeetNotifyCallback.ChatboxDeletedNotify chatboxDeletedNotify);
}
