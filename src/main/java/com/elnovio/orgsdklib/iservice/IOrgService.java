package com.elnovio.orgsdklib.iservice;

import com.elnovio.orgsdklib.constant.IOrgCallbackNotify;
import com.elnovio.orgsdklib.entities.LeaveEntity;
import com.elnovio.orgsdklib.entities.LeaveMsgChangeNotify;
import com.elnovio.orgsdklib.entities.LeaveMsgListCallback;
import com.elnovio.orgsdklib.entities.NotifyEntry;
import com.elnovio.orgsdklib.entities.OrgArtical;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.elnovio.orgsdklib.entities.OrgUserChangeNotify;
import com.elnovio.orgsdklib.entities.SearchOrgEntry;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.List;

/**
 * Contract for the organization module, obtained through OrgManager.getService(). Void methods
 * that take a callback report through that callback. queryOrgainzeUserIds, queryNotifysAll and
 * queryOrgsByIds fill a list the caller supplies rather than returning one.
 */
public interface IOrgService extends IBaseService {

	// get org article list
	void getOrgArticalsDown(String orgId, long timestamp, IOrgCallbackNotify.OrgArticleListCallback articleListCallback);

	// publish article
	void reqOrgArticalPubImpl(String artical, long timestamp, String orgId, INotifyCallBack.CommonCallback callBack);

	// praise or cancel praise of org content
	void reqOrgContentPraise(String orgId, String contentId, boolean praise, INotifyCallBack.CommonCallback callBack);

	// get all joined orgs
	void getAllJoinedOrgs(IOrgCallbackNotify.OrgListCallback listCallback);

	// get all subscribed org
	void getAllSubedOrgs(IOrgCallbackNotify.OrgListCallback listCallback);

	// Request organization detail
	void reqGetOrganizeDetail(String orgId, IOrgCallbackNotify.OrgDetailCallback listCallback);

	// query org detail auto request if no exist in DB
	OrgEntity getOrgDetailAutoReq(String orgId);

	// delete organization
	void reqDelOrg(String orgId, INotifyCallBack.CommonCallback commonCallback);

	// subscribe organization
	void reqSubOrganize(String orgId, INotifyCallBack.CommonCallback commonCallback);

	// delete subscribed organization
	void deleteSubActical();

	// request to release relationship
	void reqReleaseRelationship(String orgId, int type, INotifyCallBack.CommonCallback commonCallback);

	// whether is org member
	void isMember(String orgId, IFriendCallback.BooleanCallback callback);

	// whether org is subscribed
	void isSubed(String orgId, IFriendCallback.BooleanCallback callback);

	// query organization logo by orgId
	String queryOrgLogo(String orgId);

	// query organization name by orgId
	String queryOrgName(String orgId);

	// query organization type by orgId
	int queryOrgType(String orgId);

	// search joined organization
	List<SearchOrgEntry> searchOrgContentByKeyword(String keyword);

	// get organization fid
	String getFid(String url);

	// send invite users to join organization
	void reqInviteUser(String orgId, String orgName, String logoId, int selectedUser, INotifyCallBack.CommonCallback commonCallback);

	// apply join organization
	void reqApplyJoinOrganize(String orgId, int type, INotifyCallBack.CommonCallback commonCallback);

	// approve or refuse user apply
	void reqReplyUserApplication(int notificationId, String orgId, int applicantId, int applicantType, int replyResult, INotifyCallBack.CommonCallback commonCallback);

	// approve or refuse invite
	void reqAnsInviteOrganize(int notificationId, String orgId, int invitorId, int applyType, int ansResult, INotifyCallBack.CommonCallback commonCallback);

	/**
	 * create normal org
	 *
	 * @param imgPath  imgPath
	 * @param orgName  orgName
	 * @param subject  subject
	 * @param isSave   isSave
	 */
	void reqCreateOrg(String imgPath, String orgName, String subject, boolean isSave, INotifyCallBack.CommonCallback courierCallback);

	// update organization subject
	void reqUpdateOrgSubject(String orgId, String subject, INotifyCallBack.CommonCallback commonCallback);

	// query organization user ids
	void queryOrgainzeUserIds(String orgId, List<Integer> userIds);

	// query org members by page
	void queryOrgainzeMembersByPage(String orgId, int page, IOrgCallbackNotify.OrgUserListCallback callback);

	// sync organization account list
	void syncOrganizeList(INotifyCallBack.CommonCallback commonCallback);

	// remove member from organization
	void reqDeleteOrganizeUser(String orgId, int userId, int type, INotifyCallBack.CommonCallback commonCallback);

	// get push content of organization
	List<OrgArtical> queryOrgPushArticalsDown(String orgId);

	// delete single push artical
	void deletePushContent(OrgArtical orgArtical);

	// whether contains unread
	boolean hasUnReadContent();

	// request recommend organization
	void reqGetRecommendOrg(INotifyCallBack commonCallback);

	// request recommend organization
    void reqGetRecommendOrg2B(INotifyCallBack commonCallback);

	// config leave push switch
	void configLeaveMsgPush(boolean on);

	// config red title display
	void configLeaveMsgRedTitle(boolean on);

	// get leave msg red point switch
	boolean getLeaveMsgRedTitle();

	// get leave msg push switch
	boolean getLeaveMsgPush();

	// send leave
	void reqSendLeaveMsg(String orgId, int targetId, String title, List<String> attachMsg, INotifyCallBack.CommonCallback commonCallback);

	// get org tab list
	void reqOrgTabList(IOrgCallbackNotify.OrgTabListCallback commonCallback);

	// request leave msg content
	void reqLeaveMsgContent(String msgId);

	// leave msg replay detail
	void reqLeaveMsgReplayDetail(String msgId);

	// get my published leave msg list
	void getMyPubLeaveMsgsDown(long timestamp, INotifyCallBack<LeaveMsgListCallback> callBack);

	// get my received leave msg list
	void getMyReceivedLeaveMsgsDown(long timestamp, INotifyCallBack<LeaveMsgListCallback> callBack);

	// get push leave
	void getPushLeaveMsgUp(INotifyCallBack<LeaveMsgListCallback> callBack);

	// get push leave msg list down
	void getPushLeaveMsgDown(long timestamp, INotifyCallBack<LeaveMsgListCallback> callBack);

	// leave msg has red point
	boolean hasLeaveMsgRedPoint();

	// clear leave msg red point
	void clearLeaveMsgRedPoint();

	// query org leave msg
	LeaveEntity queryOrgLeaveMsg(String msgId);

	// request leave msg infos
	void reqLeaveMsgInfos(List<OrgLeaveMsgEntity> datas, INotifyCallBack callBack);

	// get org leave msg list down
	void getOrgLeaveMsgsDown(long timestamp, String orgId, INotifyCallBack callBack);

	// replay leave msg
	void reqReplayLeaveMsg(String msgId, String title, List<String> attachMsg, INotifyCallBack.CommonCallback commonCallback);

	// ignore leave msg
	void ignoreLeave(String leaveMsgId);

	// update leave status
	void updateStatus(int status);

	// update leave ack
	void updateAck(int actionId, int ack);

	// query notify from notification table
	NotifyEntry queryApplyNotify(String notifyTabId);

	// obtain timestamp
	long obtainTimeStamp(int type, List<LeaveEntity> list);

	// query leave msg
	OrgLeaveMsgEntity queryLeaveMsg(String leaveMsgId);

	// receive new organization create or add to org notify
	void registerMyOrgChangedNotify(IOrgCallbackNotify.MyOrgChangedNotify myOrgChangedNotify);

	// cancel receive organization create or add to org notify
	void unregisterMyOrgChangedNotify(IOrgCallbackNotify.MyOrgChangedNotify myOrgChangedNotify);

	// receive organization change notify
	void registOrgChangeNotify(IOrgCallbackNotify.OrgChangedNotify orgChangedNotify);

	// cancel receive organization change notify
	void unRegistOrgChangeNotify(IOrgCallbackNotify.OrgChangedNotify orgChangedNotify);

	// search organization
	void reqSearchOrgByName(String name, int orgType, IOrgCallbackNotify.OrgSearchCallback callback);

	// query all notifications
	void queryNotifysAll(List<NotifyEntry> containerList);

	// query unread notifications by type
	int queryUnReadNotifys(int type);

	// query organizations by ids
	void queryOrgsByIds(List<String> orgIds, List<OrgEntity> orgEntitys);

	// get org push artical list from DB
	List<OrgArtical> queryOrgPushArticalsDown(long timestamp);

	// download leave msg text
	void downloadLeaveMsgTxt(String fileId);

	// set leave msg readed
	void setLeaveMsgReaded(String leaveMsgId);

	/**
	 * Delivers member add, delete and update events as OrgUserChangeNotify. Pass the same callback
	 * object to unRegistOrgUserChangeNotify to stop receiving them.
	 */
	void registOrgUserChangeNotify(INotifyCallBack<OrgUserChangeNotify> orgUserChangeNotify);

	/**
	 * Takes the callback instance given to registOrgUserChangeNotify.
	 */
	void unRegistOrgUserChangeNotify(INotifyCallBack<OrgUserChangeNotify> orgUserChangeNotify);

	/**
	 * Delivers leave message changes as LeaveMsgChangeNotify. Pair it with
	 * unRegistLeaveMsgChangeNotify using the same callback object.
	 */
	void registLeaveMsgChangeNotify(INotifyCallBack<LeaveMsgChangeNotify> leaveMsgChangeNotify);

	void unRegistLeaveMsgChangeNotify(INotifyCallBack<LeaveMsgChangeNotify> leaveMsgChangeNotify);

	/**
	 * The callback is a raw INotifyCallBack, so this signature does not fix the payload type.
	 * Listeners have to check what they receive.
	 */
	void registOrgPushArticals(INotifyCallBack orgArticals);

	/**
	 * Takes the callback instance given to registOrgPushArticals.
	 */
	void unRegistOrgPushArticals(INotifyCallBack orgArticals);

	/**
	 * Also takes a raw INotifyCallBack, so the result type is not fixed by the signature.
	 */
	void searchWithCate(int page, int cateA, int cateB, int cateC, INotifyCallBack notifyCallBack);
}
