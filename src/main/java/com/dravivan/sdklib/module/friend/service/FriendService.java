/*
 * Provides the friend and user-profile service as one process-wide instance. Public methods first
 * check their arguments through Preconditions, logging and returning early when a check fails. The
 * work is then posted to a private handler thread, which either reads local data from
 * FriendDataRepository or builds a payload with one of the package builders and hands it to
 * commonSend together with the caller's callback. Results and errors go back through runOnUiThread
 * or mHandler from BaseService. State shared between calls lives in FriendServiceShare: the friend
 * sync flag, the deleted-friend and unknown-user lists, and the pending basic-info requests.
 * Profile edits read the current data first, so each one chains two asynchronous requests.
 */
package com.dravivan.sdklib.module.friend.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.dravivan.sdklib.module.common.ReqTimeManager;
import com.dravivan.sdklib.module.friend.FriendReqTimeKey;
import com.dravivan.sdklib.module.friend.local.FriendTableManager;
import com.dravivan.sdklib.module.friend.remote.FriendDataPackage;
import com.dravivan.sdklib.module.friend.remote.pkgs.AddFriendPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.BaseInfoBatchPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.FriendPostPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.ModifyExtraPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.ModifyFriendRemarkPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.ModifyNickPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.ModifyOtherExtraPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.ReplyInvitePkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.SearchFriendPkg;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserExtraBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserExtraBean;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendService;
import com.dravivan.sdklib.yueyunsdk.friend.constant.FriendDefine;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendInvite;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendInviteChangeBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.dravivan.sdklib.yueyunsdk.utils.Preconditions;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友组件
 */
public final class FriendService extends BaseService implements IFriendService, IFriendServiceInner, FriendDefine {

	/**
	 * Both getFriendService and getFriendServiceInner return this instance. It is volatile so the
	 * double-checked locking below hands other threads a fully constructed object.
	 */
	private static volatile FriendService instance;
	public static final String TAG = FriendService.class.getSimpleName();
	/**
	 * Handler bound to the dedicated "FR_THREAD" looper. Anything posted here runs on that one
	 * thread, one task at a time and in posting order, off the caller's thread.
	 */
	private final Handler mFriendHandler;
	
	/**
	 * Creates the single instance lazily with double-checked locking. The second null test inside
	 * the lock stops two threads that both saw null from each building a service and starting its
	 * own thread.
	 */
	static FriendService getFriendService() {
		if(instance == null) {
			synchronized(FriendService.class) {
				if(instance == null) {
					instance = new FriendService();
				}
			}
		}
		return instance;
	}

	/**
	 * Uses the same lazy creation as getFriendService and returns the same object, typed as the
	 * inner interface, so either getter may be the one that creates it.
	 */
	static IFriendServiceInner getFriendServiceInner(){
		if(instance == null) {
			synchronized(FriendService.class) {
				if(instance == null) {
					instance = new FriendService();
				}
			}
		}
		return instance;
	}
	
	private FriendService() {
		// The thread is started before getLooper is called, because HandlerThread.getLooper waits
		// until the started thread has prepared its looper.
		HandlerThread _handlerThread = new HandlerThread("FR_THREAD");
		_handlerThread.start();
		Looper _friendLooper = _handlerThread.getLooper();
		this.mFriendHandler = new Handler(_friendLooper);
	}

	@Override
	public FriendServiceShare getServiceShare() {
		// Returns the shared FriendServiceShare singleton rather than a field, so every caller
		// sees the same sync flag and the same id lists.
		return FriendServiceShare.getInstance();
	}

	@Override
	public boolean isFriendDel(String userId) {

		// Runs on the calling thread without posting. An id that fails the check gives false
		// rather than an exception.
		try {
			Preconditions.checkString(userId, "isFriendDel", "userId");
		} catch (Exception e) {
			YLog.e(TAG, "The parameter of the calling method(isFriendDel) is wrong:" + e.getMessage());
			return false;
		}
		// The answer comes only from the locally kept deleted-friend list; no server request is
		// made.
		return getServiceShare().getDelFriendList().contains(String.valueOf(userId));
	}

	@Override
	public void reqSearchFriend(String condition,
			IFriendCallback.UserSearchCallback callback) {
		YLog.d(TAG, "reqSearchFriend: "+condition);

		try {
			Preconditions.checkString(condition, "reqSearchFriend", "condition");
		} catch (Exception e) {
			YLog.e(TAG, "The parameter of the calling method(reqSearchFriend) is wrong:" + e.getMessage());
			return;
		}
		reqSearchFriendImpl(condition, callback);
	}

	private void reqSearchFriendImpl(final String condition,
			final IFriendCallback.UserSearchCallback callback) {
		YLog.d(TAG, "reqSearchFriendImpl: "+condition);
		this.mFriendHandler.post(new Runnable() {
			
			@Override
			public void run() {
				// The payload and the parsed product id are both built on the friend thread, just
				// before the send.
				String _payload = SearchFriendPkg.createSearchFriend(condition);
				int _productId = Integer.parseInt(YueyunConfigs.PRODUCT_ID);
				commonSend(FriendDefine.CID_SEARCH_USER, YueyunClient.getInstance().getSelfId(), _productId, _payload, callback);	
			}
		});
	}

	@Override
	public void reqUserBasic2(final int userId,
			final IFriendCallback.UserBasicCallback2 callback) {
		YLog.d(TAG, "reqUserBasic2 userId:" + userId);
		try {
			Preconditions.checkInt(userId, "reqUserBasic2", "userId");
		} catch (Exception e) {
			YLog.e(TAG, "The parameter of the calling method(reqUserBasic2) is wrong:" + e.getMessage());
			return;
		}
		
		// Ids already recorded in the share's not-exist list fail at once with error code 19, and
		// no request is sent.
		if(this.getServiceShare().getUserNotExistList().contains(String.valueOf(userId))){
			YLog.e(TAG, "reqUserBasic2 req user not exist :" + userId);
			baseCallbackErr(callback, 19);
			return;
		}
		
		// The friend check only decides when the private overload runs. That overload posts to the
		// friend thread, so the lookup itself runs there and not on the caller's thread.
		this.reqUserIsFriend(userId, new IFriendCallback.BooleanCallback() {
			
			@Override
			public void callback(boolean isFriend) {
				reqUserBasic2(isFriend, userId, callback);
			}
		});
	}

	/**
	 * 请求用户基本信息，非自己时按请求间隔优先向服务器请求
	 */
	@Override
	public void reqUserBasic3(int userId,IFriendCallback.UserBasicCallback2 callback) {
		// The validation and the not-exist short cut repeat those of reqUserBasic2. Only the
		// follow-up differs, because it adds a request-interval gate.
		try {
			Preconditions.checkInt(userId, "reqUserBasic2", "userId");
		} catch (Exception e) {
			YLog.e(TAG, "The parameter of the calling method(reqUserBasic2) is wrong:" + e.getMessage());
			return;
		}
		if(this.getServiceShare().getUserNotExistList().contains(String.valueOf(userId))){
			YLog.e(TAG, "reqUserBasic2 req user not exist :" + userId);
			baseCallbackErr(callback, 19);
			return;
		}
		this.reqUserIsFriend(userId, new IFriendCallback.BooleanCallback() {
			@Override
			public void callback(boolean isFriend) {
				reqUserBasic3(isFriend, userId, callback);
			}
		});
	}
	/**
	 *
	 * @param isFriend  是否已为好友
	 * @param userId    请求的用户id
	 * @param callback  回调
	 */
	private void reqUserBasic3(final boolean isFriend, final int userId, final IFriendCallback.UserBasicCallback2 callback) {
		// Chooses between local data and a server request. For one's own profile, or for a user
		// whose basic key ReqTimeManager reports as not yet due at interval 600000, a stored
		// nickname is answered locally. Otherwise the request goes to the server. Example: another
		// user fetched recently, with a name stored, gets the local bean. The same user, once
		// needReq returns true, goes straight to reqUserBasicImpl2 without a local read being
		// used.
		this.mFriendHandler.post(new Runnable() {

			@Override
			public void run() {
				//判断是否为自己
				if(userId == YueyunClient.getInstance().getSelfId() || !ReqTimeManager.getInstance().needReq(FriendReqTimeKey.getFriendBasicKey(userId), 600000L)){
					UserBasicBean _userBasicBean = FriendDataRepository.getInstance().reqUserInfoData(userId);
					//如果有用户数据
					if(!TextUtils.isEmpty(_userBasicBean.getUserName())){
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if(callback!=null){
									callback.callbackSucc(_userBasicBean);
								}
							}
						});
						// Returning here skips the server request. Reaching the end of run means
						// either there is no usable local data or a refresh is due.
						return ;
					}
				}
				reqUserBasicImpl2(userId, callback);
			}
		});
	}

	private void reqUserBasic2(final boolean isFriend, final int userId,
			final IFriendCallback.UserBasicCallback2 callback) {
		// There is no interval gate here, unlike reqUserBasic3. Any stored nickname is answered
		// locally, and the server is asked only when the nickname is empty.
		this.mFriendHandler.post(new Runnable() {
			
			@Override
			public void run() {
				UserBasicBean _userBasicBean = FriendDataRepository.getInstance().reqUserInfoData(userId);
				if(!TextUtils.isEmpty(_userBasicBean.getUserName())){
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							if(callback!=null){
								callback.callbackSucc(_userBasicBean);						
							}
						}
					});
					return ;
				}
				reqUserBasicImpl2(userId, callback);
			}
		});
	}


	@Override
	public void reqUserIsFriend(final int userId,
			final IFriendCallback.BooleanCallback callback) {
		YLog.d(TAG, "reqUserIsFriend  userId: "+userId);
		try {
			Preconditions.checkInt(userId, "reqUserIsFriend", "userId");
		} catch (Exception e) {
			YLog.e(TAG, "The parameter of the calling method(reqUserIsFriend) is wrong:" + e.getMessage());
			return;
		}
		
		// Asking about oneself answers false at once through mHandler, without touching the friend
		// thread or the friend list.
		if(userId == YueyunClient.getInstance().getSelfId()){
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if (callback != null) {
						callback.callback(false);
					}
				}
			});
			return;
		}
		mFriendHandler.post(new Runnable() {
			
			@Override
			public void run() {
				// Before the first friend-list sync the answer is unknown. A sync from timestamp 0
				// is started with no callback and false is reported at once, so callers see false
				// even for real friends until that sync has finished.
				if(!getServiceShare().isFriendSynced()){
					reqFriendPost(0, null);
					mHandler.post(new Runnable() {
						
						@Override
						public void run() {
							if (callback != null) {
								callback.callback(false);
							}
						}
					});
				} else {
					// The value is read on the friend thread and then handed to mHandler, so the
					// callback runs there and not on this looper.
					final boolean  _isFriend = FriendDataRepository.getInstance().isFriendExist(userId);
					mHandler.post(new Runnable() {
						
						@Override
						public void run() {
							if(callback!=null){
								callback.callback(_isFriend);
							}
						}
					});
				}	
			}
		});
		
	}

	void reqUserBasicImpl2(final int userId,
			final IFriendCallback.UserBasicCallback2 callback) {
		YLog.d(TAG, "reqUserBasicImpl2 userId:" + userId);
		// addUserBasicReq records the id in the share, and a false result is logged as a
		// duplicate. The call is dropped only when there is also no callback, as with
		// queryUserBasic. A caller that passes a callback still gets its own send and its own
		// answer.
		boolean addOk = this.getServiceShare().addUserBasicReq(String.valueOf(userId));
		
		if(!addOk && callback == null){
			YLog.e(TAG, "reqUserBasicInfo2 duplicate req :" + userId);
			return;
		}
		
		this.mFriendHandler.post(new Runnable() {
			
			@Override
			public void run() {	
				commonSend(FriendDefine.CID_GET_USER_BASIC_INFO,0, userId, null, userId, callback);
			}
		});
	}

	
	@Override
	public void reqAddFriend2(final int userId,
			final INotifyCallBack.CommonCallback callback) {
		YLog.d(TAG, "reqAddFriend2 userId :" + userId);
		try {
			Preconditions.checkInt(userId, "reqAddFriend2", "userId");
		} catch (Exception e) {
			YLog.e(TAG, "The parameter of the calling method(reqAddFriend2) is wrong:" + e.getMessage());
			return;
		}
		// The whole flow starts on the friend thread. It fetches one's own basic info first
		// because the add-friend payload carries one's own nickname, then posts the send as a
		// second task.
		this.mFriendHandler.post(new Runnable() {
			
			@Override
			public void run() {
				reqSelfInfo2(new IFriendCallback.UserBasicCallback2() {
					
					@Override
					public void callbackSucc(IUserBasicBean data) {
						// Missing data, or an own profile with no nickname, fails the request with
						// error code -2 instead of sending without a nick.
						if(data==null||TextUtils.isEmpty(data.getUserName())){
							YLog.e(TAG, "reqAddFriend2 reqSelfInfo2 data error,data="+data);
							baseCallbackErr(callback, -2);
						}else{
							reqAddFriendImpl(userId, data.getUserName(), callback);
						}
					}
					
					@Override
					public void callbackErr(int errCode) {
						baseCallbackErr(callback, errCode);
					}
				});
			}
		});
	}
	
	private void reqAddFriendImpl(final int userId, final String myNick,
			final INotifyCallBack.CommonCallback callback) {
		YLog.d(TAG, "reqAddFriendImpl userId: " + userId +",myNick:"+myNick);
		this.mFriendHandler.post(new Runnable() {
			
			@Override
			public void run() {
				String _payload = AddFriendPkg.createAddFriend("", myNick);
				commonSend(FriendDefine.CID_ADD_FRIEND, 0, userId, _payload, callback);
			}
		});
	}

	@Override
	public void reqReplyFriendInvite2(final boolean agree,
			final int friendId, final String friendNick,
			final INotifyCallBack.CommonCallback callback) {
		YLog.d(TAG, "reqReplyFriendInvite2 agree: " + agree+",friendId:"+friendId+",friendNick:"+friendNick);
		try {
			Preconditions.checkInt(friendId, "reqReplyFriendInvite2", "friendId");
			Preconditions.checkString(friendNick, "reqReplyFriendInvite2", "friendNick");
		} catch (Exception e) {
			YLog.e(TAG, "The parameter of the calling method(reqReplyFriendInvite2) is wrong:" + e.getMessage());
			return;
		}
		// This chain starts on the calling thread, unlike reqAddFriend2. reqSelfInfo2 does its own
		// posting, so the lookup itself still runs on the friend thread.
		reqSelfInfo2(new IFriendCallback.UserBasicCallback2() {
			
			@Override
			public void callbackErr(int errCode) {
				baseCallbackErr(callback, errCode);
			}
			
			@Override
			public void callbackSucc(IUserBasicBean data) {
				if(data==null||TextUtils.isEmpty(data.getUserName())){
					YLog.e(TAG, "reqReplyFriendInvite2 reqSelfInfo2 data error,data="+data);
					baseCallbackErr(callback, -2);
				}else{
					reqReplyFriendInviteImpl(agree, friendId, friendNick, data.getUserName(), callback);			
				}
			}
		});
	}
	
	private void reqReplyFriendInviteImpl(final boolean agree,
			final int friendId, final String friendNick, final String myNick,
			final INotifyCallBack.CommonCallback callback) {
		YLog.d(TAG, "reqReplyFriendInviteImpl agree: " + agree+",friendId:"+friendId+",friendNick:"+friendNick+",myNick:"+myNick);
		this.mFriendHandler.post(new Runnable() {
			
			@Override
			public void run() {
				String _payload = ReplyInvitePkg.createReplyFriendInvite(agree, friendNick, myNick);
				// The friend id and the agree flag are bundled into one Pair, because this
				// commonSend overload takes a single extra object next to the callback.
				Pair<Integer, Boolean> _pair = new Pair<>(friendId, agree);
				commonSend(FriendDefine.CID_ADD_FRIEND_REPLAY,0, friendId,_payload, 
						_pair, callback);
			}
		});
	}

	@Override
	public void reqDelFriend(final int friendId,
			final INotifyCallBack.CommonCallback callback) {
		YLog.d(TAG, "reqDelFriend friendId: " + friendId);
		try {
			Preconditions.checkInt(friendId, "reqDelFriend", "friendId");
		} catch (Exception e) {
			YLog.e(TAG, "The parameter of the calling method(reqDelFriend) is wrong:" + e.getMessage());
			return;
		}
		reqDelFriendImpl(friendId, callback);
	}

	private void reqDelFriendImpl(final int friendId,
			final INotifyCallBack.CommonCallback callback) {
		YLog.d(TAG, "reqDelFriendImpl: friendId :" + friendId);
		this.mFriendHandler.post(new Runnable() {
			
			@Override
			public void run() {
				commonSend(FriendDefine.CID_DEL_FRIEND, 0, friendId, null, 
						friendId, callback);	
			}
		});
	}

	private void reqUserExtraInfoImpl2(final int userId,
			final IFriendCallback.DetailInfoCallback callback) { 
		YLog.d(TAG, "reqUserExtraInfoImpl2 userId: " + userId );
		this.mFriendHandler.post(new Runnable() {
			
			@Override
			public void run() {
				commonSend(FriendDefine.CID_GET_USER_EXTRA_INFO, 0, userId, null, userId, callback);	
			}
		});
	}
	
	private void reqModifyExtraInfoImpl(final IUserExtraBean.GenderEnum gender,
			final String birthday, final String signature, final INotifyCallBack callback) {
		YLog.d(TAG, "reqModifyExtraInfoImpl: gender:"
				+ gender + ",birthday:" + birthday + ",signature:"+ signature);
		this.mFriendHandler.post(new Runnable() {
			
			@Override
			public void run() {
				// The payload always carries all three fields. Callers that change one field must
				// therefore pass the current values of the other two. The bean mirrors them under
				// one's own user id.
				String _payload = ModifyExtraPkg.createModifySelfExtraInfo(gender, birthday, signature);
				UserExtraBean _extraBean = new UserExtraBean();
				_extraBean.setUserId(YueyunClient.getInstance().getSelfId());
				_extraBean.setBirthday(birthday);
				_extraBean.setGender(gender);
				_extraBean.setSignature(signature);
				commonSend(FriendDefine.CID_MODIFY_USER_INFO, _payload, _extraBean, callback);	
			}
		});
	}
	
	private void reqModifyNickImpl(final String newNick,
			final INotifyCallBack.CommonCallback callback) {
		YLog.d(TAG, "reqModifyNickImpl: " + newNick);
		this.mFriendHandler.post(new Runnable() {
			
			@Override
			public void run() {
				String _payload = ModifyNickPkg.createModifyNick(newNick);
				commonSend(FriendDefine.CID_MODIFY_NICK, _payload, newNick, callback);		
			}
		});
	}
	
	private void reqUserBasicInfoBatchImpl2(final List<String> userIds,
			final IFriendCallback.UserBasicListCallback2 callback) {
		YLog.d(TAG, "reqUserBasicInfoBatchImpl2: " + userIds);
		this.mFriendHandler.post(new Runnable() {
			
			@Override
			public void run() {
				// The id list is serialized on the friend thread. reqUserBasicInfoBatchPatch2
				// copies it first, so changes the caller makes afterwards cannot alter what is
				// sent.
				String _payload = BaseInfoBatchPkg.createBasicInfoBatch(userIds);
				commonSend(FriendDefine.CID_GET_USER_BASIC_INFO_BATCH, _payload, callback);
			
			}
		});
	}


	private void reqFriendPostImpl(final long timestamp,
			final INotifyCallBack.CommonCallback callback) {
		YLog.d(TAG, "reqFriendPostImpl: " + timestamp);

		this.mFriendHandler.post(new Runnable() {
			
			@Override
			public void run() {
				String _payload = FriendPostPkg.createFriendPost(timestamp);
				commonSend(FriendDefine.CID_FRIEND_POST, _payload, Long.valueOf(timestamp), callback);		
			}
		});
	}

	private void reqAddFriendPassImpl(final int userId,
			final INotifyCallBack.CommonCallback callback) {
		YLog.d(TAG, "reqAddFriendPassImpl userId: " + userId);

		this.mFriendHandler.post(new Runnable() {
			
			@Override
			public void run() {
				commonSend(FriendDefine.CID_FRIEND_ADD_PASS, 0, userId, null, callback);			
			}
		});
	}


	private void reqUploadNewHeadPost(final String headFileName,final INotifyCallBack.CommonCallback callBack){
		YLog.d(TAG,"reqUploadNewHeadPost headFileName: " + headFileName);
		this.mFriendHandler.post(new Runnable() {
			
			@Override
			public void run() {
				// No payload is built here. This send only follows a successful file upload in
				// reqModifyHeadPortrait, and it carries the file name with the callback.
				commonSend(FriendDefine.CID_UPLOAD_HEAD_POST_TCP, null, headFileName, callBack);			
			}
		});
	}
	
	/**
	 * Error helper shared by most request paths. It posts through runOnUiThread, so error
	 * callbacks take the same route as the success ones. A null callback is skipped there, which
	 * lets background callers pass null.
	 */
	private void baseCallbackErr(final INotifyCallBack.CommonAbsCallback callback, final int errCode){
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if(callback!=null){
					callback.callbackErr(errCode);
				}
			}
		});
	}

	@Override
	public void reqSelfInfo2(IFriendCallback.UserBasicCallback2 callback) {
		YLog.d(TAG, "reqSelfInfo2");
		// Reuses the general lookup with one's own id. For oneself, reqUserIsFriend answers false
		// at once, so this path never triggers a friend-list sync.
		reqUserBasic2(YueyunClient.getInstance().getSelfId(), callback);
	}

	@Override
	public String querySelfNick() {
		return queryUserNick(YueyunClient.getInstance().getSelfId());
	}

	@Override
	public String queryUserNick(int userId) {
		try {
			Preconditions.checkInt(userId, "queryUserNick", "userId");
		} catch (Exception e) {
			YLog.e(TAG, "The parameter of the calling method(queryUserNick) is wrong:" + e.getMessage());
			return null;
		}
		// Synchronous: returns whatever nickname is stored now, which may be empty. In that case
		// queryUserBasic starts a background fetch, so a later call can return the filled name. An
		// invalid id returns null.
		return queryUserBasic(userId).getUserName();
	}


	@Override
	public void reqUserExtraInfo2(final int userId,
			final IFriendCallback.DetailInfoCallback callback) {
		YLog.d(TAG, "reqUserExtraInfo2 userId: " + userId);
		try {
			Preconditions.checkInt(userId, "reqUserExtraInfo2", "userId");
		} catch (Exception e) {
			YLog.e(TAG, "The parameter of the calling method(reqUserExtraInfo2) is wrong:" + e.getMessage());
			return;
		}
		// Uses the same unknown-user short cut with code 19. Otherwise the request always goes to
		// the server, with no local read.
		if(this.getServiceShare().getUserNotExistList().contains(String.valueOf(userId))){
			baseCallbackErr(callback, 19);
			return;
		}
		reqUserExtraInfoImpl2(userId,callback);
	}

	@Override
	public void reqSelfExtraInfo2(IFriendCallback.DetailInfoCallback callback) {
		YLog.d(TAG, "reqSelfExtraInfo2: ");
		reqUserExtraInfo2(YueyunClient.getInstance().getSelfId(), callback);
	}

	@Override
	public void reqModifyNick(String newNick, INotifyCallBack.CommonCallback callback) {
		YLog.d(TAG, "reqModifyNick: " + newNick);
		try {
			Preconditions.checkString(newNick, "reqModifyNick", "newNick");
		} catch (Exception e) {
			YLog.e(TAG, "The parameter of the calling method(reqModifyNick) is wrong:" + e.getMessage());
			return;
		}
		reqModifyNickImpl(newNick, callback);
	}


	@Override
	public void reqFriendPost(long timestamp, INotifyCallBack.CommonCallback callback) {
		/*
		 *  有效性检查
		 */
		if(timestamp < 0){
			// Negative timestamps are clamped: for example, -5 becomes 0, the same value the
			// internal sync triggers pass.
			timestamp = 0;
		}
		reqFriendPostImpl(timestamp, callback);
	}

	@Override
	public void reqUserBasicInfoBatchPatch2(List<String> userIds,
			IFriendCallback.UserBasicListCallback2 callback) {
		// There is no null check here, unlike reqUserBasicInfoBatch2, so copying a null list
		// throws NullPointerException on the calling thread.
		YLog.d(TAG, "reqUserBasicInfoBatchPatch2: " + userIds);
		/*
		 *  复制一份list，避免修改到上层list
		 */
		
		reqUserBasicInfoBatchImpl2(new ArrayList<>(userIds), callback);
	}

	@Override
	public void reqAddFriendPass(final int userId, final INotifyCallBack.CommonCallback callback) {
		YLog.d(TAG, "reqAddFriendPass userId: " + userId);

		try {
			Preconditions.checkInt(userId, "reqAddFriendPass", "userId");
		} catch (Exception e) {
			YLog.e(TAG, "The parameter of the calling method(reqAddFriendPass) is wrong:" + e.getMessage());
			return;
		}
		reqAddFriendPassImpl(userId, callback);
	}

	@Override
	public void reqUserBasicInfoBatch2(final List<String> userIds,
			final IFriendCallback.UserBasicListCallback2 callback) {
		YLog.d(TAG, "reqUserBasicInfoBatch2: " + userIds);

		try {
			// Only a null list is rejected; an empty list is passed on to the batch handler.
			Preconditions.checkListNotNull(userIds,	"reqUserBasicInfoBatch2",	"userIds");
		} catch (Exception e) {
			YLog.e(TAG, "The parameter of the calling method(reqUserBasicInfoBatch2) is wrong:" + e.getMessage());
			return;
		}
		
		this.mFriendHandler.post(new Runnable() {
			
			@Override
			public void run() {
				// The batch handler is created and started on the friend thread and reports back
				// through the interface. A successful list goes to runOnUiThread and errors go to
				// baseCallbackErr. The caller's list is handed over without a copy, so the caller
				// should leave it unchanged until the callback fires.
				UserBasicInfoBatchHandler _userBasicInfoBatchHandler = new UserBasicInfoBatchHandler(userIds, new UserBasicInfoBatchHandler.HandlerInterface2() {

					@Override
					public void onReqFinished(final List<UserBasicBean> resultData) {
						YLog.d(TAG, "reqUserBasicInfoBatch2 onReqFinished: " + resultData);
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								if(callback != null){
									callback.callbackSucc(resultData);
								}
							}
						});
					}

					@Override
					public void onReqErr(int errCode) {
						baseCallbackErr(callback, errCode);
					}
				});
				_userBasicInfoBatchHandler.start();
			}
		});
	}
	
	@Override
	public void reqModifyPassword(String password, INotifyCallBack.CommonCallback callback) {
		
		// Unlike most requests, this one runs on the caller's thread with no argument check. The
		// builder receives the password and a fixed second argument, and the password is also
		// passed along with the callback.
		String _payload = FriendDataPackage.createModifyPWD(password, "a");
		
		commonSend(FriendDefine.CID_MODIFY_PASSWORD,_payload, password, callback);	
		
	}
	
	@Override
	public void reqGetValidateCode(String phone, IFriendCallback.GetCodeCallback callback) {

		YLog.d(TAG, "reqGetValidateCode: "+phone);
		// Also sent straight from the caller's thread, with no validation and no posting.
		String _payload = FriendDataPackage.createGetValidateCode(phone);
		commonSend(FriendDefine.CID_GET_AUTHEN_CODE,_payload, callback);
		
	}

	@Override
	public void reqModifyBirthday2(final String birthday,
			final INotifyCallBack.CommonCallback callback) {
		YLog.d(TAG, "reqModifyBirthday2 birthday: " + birthday);
		
		try {
			Preconditions.checkString(birthday, "reqModifyBirthday2", "birthday");
		} catch (Exception e) {
			YLog.e(TAG, "The parameter of the calling method(reqModifyBirthday2) is wrong:" + e.getMessage());
			return;
		}
		// Read-modify-write: the current extra info is fetched from the server first, so gender
		// and signature are resent unchanged with the new birthday. A null result is reported as
		// error 19.
		reqSelfExtraInfo2(new IFriendCallback.DetailInfoCallback() {
			
			@Override
			public void callbackSucc(UserExtraBean data) {
				if(data==null){
					baseCallbackErr(callback, 19);
				}else{
					reqModifyExtraInfoImpl(data.getGender(), birthday, data.getSignature(), callback);
				}
			}
			
			@Override
			public void callbackErr(int errCode) {
				baseCallbackErr(callback, errCode);
			}
		});
	}
	
	@Override
	public void reqModifySex2(final IUserExtraBean.GenderEnum gender,
			final INotifyCallBack.CommonCallback callback) {
		YLog.d(TAG, "reqModifySex2: " + gender);
		
		try {
			Preconditions.checkNotNull(gender, "reqModifySex2", "gender");
		} catch (Exception e) {
			YLog.e(TAG, "The parameter of the calling method(reqModifySex2) is wrong:" + e.getMessage());
			return;
		}
		// Follows the same read-modify-write pattern as reqModifyBirthday2, replacing only the
		// gender.
		reqSelfExtraInfo2(new IFriendCallback.DetailInfoCallback() {
			
			@Override
			public void callbackSucc(UserExtraBean data) {
				if(data==null){
					baseCallbackErr(callback, 19);
				}else{
					reqModifyExtraInfoImpl(gender, data.getBirthday(), data.getSignature(), callback);
				}
			}
			
			@Override
			public void callbackErr(int errCode) {
				baseCallbackErr(callback, errCode);
			}
		});
	}

	@Override
	public void reqModifySignature2(final String signature,
			final INotifyCallBack.CommonCallback callback) {
		YLog.d(TAG, "reqModifySignature2: " + signature);
		
		try {
			Preconditions.checkString(signature, "reqModifySignature2", "signature");
		} catch (Exception e) {
			YLog.e(TAG, "The parameter of the calling method(reqModifySignature2) is wrong:" + e.getMessage());
			return;
		}
		// Follows the same read-modify-write pattern, replacing only the signature; birthday and
		// gender are taken from the fetched data.
		reqSelfExtraInfo2(new IFriendCallback.DetailInfoCallback() {
			
			@Override
			public void callbackSucc(UserExtraBean data) {
				if(data==null){
					baseCallbackErr(callback, 19);
				}else{
					reqModifyExtraInfoImpl(data.getGender(), data.getBirthday(), signature, callback);
				}
			}
			
			@Override
			public void callbackErr(int errCode) {
				baseCallbackErr(callback, errCode);
			}
		});
	}
	
	@Override
	public void reqModifyHeadPortrait(final String headFileName, final INotifyCallBack.CommonCallback callBack) {
		YLog.d(TAG, "reqModifyHeadPortrait:"+headFileName);
		try {
			Preconditions.checkString(headFileName, "reqModifyHeadPortrait", "headFileName");
		} catch (Exception e) {
			YLog.e(TAG, "The parameter of the calling method(reqModifyHeadPortrait) is wrong:" + e.getMessage());
			return;
		}
		// Uploads first, then sends the change. The file id and the local path are both derived
		// from the file name. Only a successful transfer leads to reqUploadNewHeadPost, and any
		// transfer failure reports error -1000 through baseCallbackErr.
		this.mFriendHandler.post(new Runnable() {
			
			@Override
			public void run() {
				final String _fileId = YFileHelper.getFileIdByName(headFileName);
				YueyunClient.getInstance().getFTransManager()
				.upload(_fileId,
						"3", 8, 
						YFileHelper.getPathByName(headFileName), new FTransObserver() {
					
					@Override
					public void onSuccess(FileTransferParam aParam, int aErrCode) {
						YLog.d(TAG, "reqModifyHeadPortrait$upload onSuccess :"+aErrCode);
						reqUploadNewHeadPost(headFileName, callBack);
					}
					
					@Override
					public void onFailure(FileTransferParam aParam, int aErrCode) {
						YLog.d(TAG, "reqModifyHeadPortrait$upload err :"+aErrCode);
						baseCallbackErr(callBack, -1000);
					}
				});
			}
		});
		
	}

	@Override
	public void reqSelfNick2(final IFriendCallback.UserNickCallback callback) {
		YLog.d(TAG, "reqSelfNick2: ");
		reqUserNick2(YueyunClient.getInstance().getSelfId(), callback);
	}

	@Override
	public void reqUserNick2(final int userId, final IFriendCallback.UserNickCallback callback) {
		YLog.d(TAG, "reqUserNick2 UserId: " + userId);

		try {
			Preconditions.checkInt(userId, "reqUserNick2", "userId");
		} catch (Exception e) {
			YLog.e(TAG, "The parameter of the calling method(reqUserNick2) is wrong:" + e.getMessage());
			return;
		}
		// A null bean becomes an empty string, so the nick callback never gets null on success. It
		// runs directly on the thread that delivered the basic result, without another post.
		reqUserBasic2(userId, new IFriendCallback.UserBasicCallback2() {
			@Override
			public void callbackSucc(IUserBasicBean data) {
				if (callback != null) {
					callback.callbackSucc(data == null ? "" : data.getUserName());
				}
			}

			@Override
			public void callbackErr(int errCode) {
				baseCallbackErr(callback, errCode);
			}
		});
	}

	@Override
	public void reqFriendList(final IFriendCallback.FriendListCallback callback) {
		this.mFriendHandler.post(new Runnable() {
			
			@Override
			public void run() {
				// Before the first sync the list is unknown. A sync from 0 is started, and once it
				// succeeds the callback gets null instead of a list, so callers must handle null
				// and ask again later.
				if(!getServiceShare().isFriendSynced()){
					reqFriendPost(0, new INotifyCallBack.CommonCallback() {

						@Override
						public void callbackSucc() {
							runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									if(callback!=null){
										callback.callbackSucc(null);
									}
								}
							});
							
						}

						@Override
						public void callbackErr(int errCode) {
							baseCallbackErr(callback, errCode);	
						}
					});
				}else{
					final List<UserBasicBean> _friends = FriendDataRepository.getInstance().queryAllFriends();
					// The list is copied into one of the interface type because the callback takes
					// IUserBasicBean elements.
					final List<IUserBasicBean> _available = new ArrayList<IUserBasicBean>(_friends);
					runOnUiThread(new Runnable() {
							
						@Override
						public void run() {
							if(callback!=null){
								callback.callbackSucc(_available);
							}
						}
					});
							
					// Runs after the callback has been queued, so the caller gets the list at once
					// while friends lacking a nickname are fetched in the background.
					checkUserLocalExist(_friends);
				}
			}
		});
	}
	
	/**
	 * 批量请求本地缺少昵称的用户基本信息
	 */
	private void checkUserLocalExist(List<? extends UserBasicBean> userBasicBeans) {
		// Null input does nothing. Example: friend 10 with a name and friend 11 with an empty name
		// give the id list ["11"]. If every friend has a name, no batch is sent.
		if (userBasicBeans == null) {
			return;
		}

		List<String> _reqStrList = new ArrayList<String>();
		for (UserBasicBean _friendData : userBasicBeans) {
			if (TextUtils.isEmpty(_friendData.getUserName())) {
				_reqStrList.add(String.valueOf(_friendData.getUserId()));
			}
		}

		if (!_reqStrList.isEmpty()) {
			// No callback is passed, because this is a background fill-in that nobody waits on.
			this.reqUserBasicInfoBatch2(_reqStrList, null);
		}
	}

	@Override
	public void deleteInvite(final int userId) {
		this.mFriendHandler.post(new Runnable() {

			@Override
			public void run() {
				// The invite is deleted locally first, then listeners are notified. The change
				// bean carries an invite with only the user id set.
				FriendTableManager.getFriendInviteTable().delInviteByUserId(userId);

				FriendInviteChangeBean _data = new FriendInviteChangeBean();
				FriendInvite _invite = new FriendInvite();
				_invite.setUserId(userId);
				_data.setDeleteInvite(_invite);
				notifyUI(FriendDefine.NOTIFY_ID_FRIEND_INVITE_NOTIFY, _data);

			}
		});
	}

	@Override
	public void queryNotifyList(final IFriendCallback.NotifyListCallback callback) {
		this.mFriendHandler.post(new Runnable() {
			
			@Override
			public void run() {
				final List<FriendInvite> _invites =	FriendDataRepository.getInstance().queryInvites();
				final List<IFriendInvite> _available;
				// A null or empty repository result becomes a fresh empty list, so the callback
				// never receives null.
				if(_invites != null && _invites.size() != 0){
					_available = new ArrayList<IFriendInvite>(_invites);
				}else{
					_available = new ArrayList<IFriendInvite>();
				}
				mHandler.post(new Runnable() {
					
					@Override
					public void run() {
						if(callback!=null){
							callback.callbackSucc(_available);
						}		
					}
				});
			}
		});	
	}

	@Override
	public IUserBasicBean queryUserBasic(final int userId) {
		YLog.d(TAG,"queryUserBasic: "+userId);
		try {
			Preconditions.checkInt(userId, "queryUserBasic", "userId");
		} catch (Exception e) {
			YLog.e(TAG, "The parameter of the calling method(queryUserBasic) is wrong:" + e.getMessage());
			// An invalid id still gets a non-null bean that carries only that id.
			return new UserBasicBean(userId);
		}
		// Runs synchronously on the caller's thread and returns whatever is stored now.
		final UserBasicBean _userBasicBean = FriendDataRepository.getInstance().reqUserInfoData(userId);

		// With no stored nickname, a background fetch is started with no callback and the possibly
		// incomplete bean is still returned. Repeated calls are dropped in reqUserBasicImpl2
		// whenever the share rejects the id as a duplicate.
		if(TextUtils.isEmpty(_userBasicBean.getUserName())){
			reqUserBasicImpl2(userId, null);
		}
		return _userBasicBean;
	}


	@Override
	public void reqAddOrgChangeFriendRemarks(final int friendId, final String friendRemarks, final INotifyCallBack callBack) {
		// These checks sit outside any try block, so whatever Preconditions throws reaches the
		// caller instead of being logged.
		Preconditions.checkInt(friendId, "reqAddOrgChangeFriendRemarks", "friendId");
		Preconditions.checkString(friendRemarks, "reqAddOrgChangeFriendRemarks", "friendRemarks");
		
		this.mFriendHandler.post(new Runnable() {
			
			@Override
			public void run() {
			
				String _payload = ModifyFriendRemarkPkg.createAddOrChangeFriendRemarks(friendRemarks);
				commonSend(FriendDefine.CMD_USER_RELA_FRI_REMARK,0, friendId,_payload, callBack);		
			}
		});
	}

	@Override
	public void reqModifyOtherInfo(final int userID, final IUserExtraBean.GenderEnum gender, final String signature, final String birthday, final INotifyCallBack.CommonCallback callback) {
		// No argument checks are made. All three profile fields are sent together for the given
		// user id, and the bean mirrors them for commonSend.
		this.mFriendHandler.post(new Runnable() {
			
			@Override
			public void run() {
				
				String _payload = ModifyOtherExtraPkg.createModifyOtherInfo(gender, birthday, signature);

				UserExtraBean _extraBean = new UserExtraBean();
				_extraBean.setUserId(userID);
				_extraBean.setGender(gender);
				_extraBean.setBirthday(birthday);
				_extraBean.setSignature(signature);

				commonSend(FriendDefine.CMD_USER_MODIFY_OTHER,0,userID, _payload, _extraBean, callback);			
			}
		});
		
		
	}
	
	//---------------------------- NOTIFI_REG -------------------------------/

	@Override
	public void registerFriendChangedNotify(IFriendCallback.FriendChangeNotify notify) {
		registNotifier(FriendDefine.NOTIFY_ID_FRIEND_CHANGE_NOTIFY2, notify);
	}

	@Override
	public void unregisterFriendChangedNotify(IFriendCallback.FriendChangeNotify notify) {
		unRegistNotifier(FriendDefine.NOTIFY_ID_FRIEND_CHANGE_NOTIFY2, notify);
	}

	@Override
	public void registerInviteChangedNotify(IFriendCallback.InviteChangedNotify notify) {
		registNotifier(FriendDefine.NOTIFY_ID_FRIEND_INVITE_NOTIFY, notify);
	}

	@Override
	public void unregisterInviteChangedNotify(IFriendCallback.InviteChangedNotify notify) {
		unRegistNotifier(FriendDefine.NOTIFY_ID_FRIEND_INVITE_NOTIFY, notify);
	}
	
	// ---------------------------- DATA_BASE -------------------------------/ 

	@Override
	public void reqSetFriendNobother(int userId, boolean nobother) {
		// Runs on the caller's thread: the flag is stored, the user bean is re-read, and a
		// user-change notification is sent. queryUserBasic may also start a background fetch.
		FriendDataRepository.getInstance().setFriendNobother(userId, nobother);
		IUserBasicBean basicBean =  this.queryUserBasic(userId);
		notifyUI(FriendDefine.NOTIFY_ID_USER_CHANGE_NOTIFY2, new UserChangedBean(basicBean));
	}

	@Override
	public void reqSetFriendTop(int userId, boolean top) {
		// Follows the same sequence as reqSetFriendNobother, for the top flag.
		FriendDataRepository.getInstance().setFriendTop(userId, top);
		IUserBasicBean basicBean =  this.queryUserBasic(userId);
		notifyUI(FriendDefine.NOTIFY_ID_USER_CHANGE_NOTIFY2, new UserChangedBean(basicBean));
	}

	// ---------------------------- UnreadChanged -------------------------------

	@Override
	public void registerInviteUnreadCountChangeNotify(
			IFriendCallback.InviteUnreadCountChangedNotify notify) {
		registNotifier(FriendDefine.NOTIFY_ID_INVITE_UNREAD_COUNT_CHANGE, notify);
	}
	
	@Override
	public void unregisterInviteUnreadCountChangeNotify(
			IFriendCallback.InviteUnreadCountChangedNotify notify) {
		unRegistNotifier(FriendDefine.NOTIFY_ID_INVITE_UNREAD_COUNT_CHANGE, notify);
	}

	@Override
	public void queryInviteNotify(final int userId,
			final IFriendCallback.NotifyBeanCallback callback) {

		try {
			Preconditions.checkInt(userId, "queryInviteNotify", "userId");
		} catch (Exception e) {
			YLog.e(TAG, "The parameter of the calling method(queryInviteNotify) is wrong:" + e.getMessage());
			return;
		}
		this.mFriendHandler.post(new Runnable() {
			
			@Override
			public void run() {
				// Whatever queryInvite returns is passed on as is, without the empty-list
				// substitution that queryNotifyList does.
				final FriendInvite _friendInvite = FriendDataRepository.getInstance().queryInvite(userId);
				mHandler.post(new Runnable() {
					
					@Override
					public void run() {
						if(callback!=null){
							callback.callbackSucc(_friendInvite);
						}
					}
				});
			}
		});
	}
	
	@Override
	public void registerFriendSyncNotify(IFriendCallback.FriendSyncNotify notify) {
		registNotifier(FriendDefine.NOTIFY_ID_FRIEND_SYNC_NOTIFY, notify);
	}

	@Override
	public void unregisterFriendSyncNotify(IFriendCallback.FriendSyncNotify notify) {
		unRegistNotifier(FriendDefine.NOTIFY_ID_FRIEND_SYNC_NOTIFY, notify);
	}

	/**
	 * 同步读取数据库
	 */
	@Override
	public int queryUnreadNotifyCount() {
		return FriendDataRepository.getInstance().queryUnreadInviteCount();
	}

	@Override
	public void registerUserChangedNotify(IFriendCallback.UserChangeNotify notify) {
		this.registNotifier(FriendDefine.NOTIFY_ID_USER_CHANGE_NOTIFY2, notify);
	}
	
	@Override
	public void unregisterUserChangedNotify(IFriendCallback.UserChangeNotify notify) {
		this.unRegistNotifier(FriendDefine.NOTIFY_ID_USER_CHANGE_NOTIFY2, notify);
	}


	// INNER

	@Override
	public void setAvatarUpdated(final int userId) {
		try {
			Preconditions.checkInt(userId, "setAvatarUpdated","userId");
		} catch (Exception e) {
			YLog.e(TAG, "The parameter of the calling method(setAvatarUpdated) is wrong:" + e.getMessage());
			return;
		}

		// The avatar is marked as updated in the repository before basic info is re-read. The
		// result is then broadcast as a user change, and errors are only logged.
		FriendDataRepository.getInstance().setAvatarUpdated(userId);

		this.reqUserBasic2(userId, new IFriendCallback.UserBasicCallback2() {
			@Override
			public void callbackSucc(IUserBasicBean data) {
				YLog.d(TAG, "setAvatarUpdated$callbackSucc: "+data);
				if(data!=null){
					UserChangedBean _changedBean = new UserChangedBean(data);
					notifyUI(FriendDefine.NOTIFY_ID_USER_CHANGE_NOTIFY2, _changedBean);
				}
			}

			@Override
			public void callbackErr(int errCode) {
				YLog.e(TAG,"setAvatarUpdated#reqSelfInfo err :"+errCode);
			}
		});
	}

	@Override
	public void removeLocalHeadFile(int userId) {
		YLog.d(TAG,"removeLocalHeadFile: "+userId);
		try {
			Preconditions.checkInt(userId, "removeLocalHeadFile", "userId");
		} catch (Exception e) {
			YLog.e(TAG, "The parameter of the calling method(removeLocalHeadFile) is wrong:" + e.getMessage());
			return;
		}
		
		// Both the full image and its thumbnail are removed under the id derived from the user id;
		// the stored basic info is not touched.
		String _fileId = YFileHelper.getHeadFileId(userId);
		YFileHelper.delFileById(_fileId);
		YFileHelper.delThumbFileById(_fileId);
	}
	
	@Override
	public int getServiceId() {
		return FriendDefine.MID_FRIEND;
	}
}
