/*
 * Client-side request layer for business cards, meetings, summits, business circles and meals.
 * Each public req method builds a request body, either through a Pkg helper or a small JSONObject,
 * and passes it with a command constant to the inherited commonSend. Most of these sends are
 * posted to one private worker thread, so they run one at a time in the order they were posted.
 * The service is a lazily created singleton, and its work handler is the only instance state it
 * adds; mHandler, commonSend and the notifier registry come from BaseService. Some methods chain
 * steps: a photo upload before a card is created or edited, merging the meet list with the
 * signed-up list, loading up to two meetings' files in sequence, and splitting phone searches into
 * batches of 20.
 */
package com.elnovio.bizinv2.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.elnovio.bizinv2.constant.BizinDefine;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.BizinMeetEntity;
import com.elnovio.bizinv2.entities.Inter.IMeetingFileEntity;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.entities.Inter.ISummitMeetEntity;
import com.elnovio.bizinv2.entities.MeetingPhonebookSearchResult;
import com.elnovio.bizinv2.entities.PhoneSearchUser;
import com.elnovio.bizinv2.entities.SummitMeetEntity;
import com.elnovio.bizinv2.iservice.IBizinService;
import com.elnovio.bizinv2.remote.pkg.ArticleSearchPkg;
import com.elnovio.bizinv2.remote.pkg.BusiCircleByGroupPkg;
import com.elnovio.bizinv2.remote.pkg.BusinessCircleListPkg;
import com.elnovio.bizinv2.remote.pkg.BusinessCircleMemListPkg;
import com.elnovio.bizinv2.remote.pkg.CarteDetailPkg;
import com.elnovio.bizinv2.remote.pkg.CarteSendPkg;
import com.elnovio.bizinv2.remote.pkg.DeleteMeetCardPkg;
import com.elnovio.bizinv2.remote.pkg.EnterCarteInfoPkg;
import com.elnovio.bizinv2.remote.pkg.IsCircleMemPkg;
import com.elnovio.bizinv2.remote.pkg.MealListPkg;
import com.elnovio.bizinv2.remote.pkg.MeetListPkg;
import com.elnovio.bizinv2.remote.pkg.MeetSignUpPkg;
import com.elnovio.bizinv2.remote.pkg.MeetingMaterialListPkg;
import com.elnovio.bizinv2.remote.pkg.MeetingPhonebookPkg;
import com.elnovio.bizinv2.remote.pkg.ReceivedCarteListPkg;
import com.elnovio.bizinv2.remote.pkg.SearchUsersByCellphonePkg;
import com.elnovio.bizinv2.remote.pkg.SelfInfoPkg;
import com.elnovio.bizinv2.remote.pkg.SignedUpMeetListPkg;
import com.elnovio.bizinv2.remote.pkg.SummitMaterialMeetingListPkg;
import com.elnovio.bizinv2.remote.pkg.SummitMeetJoinPkg;
import com.elnovio.bizinv2.remote.pkg.SummitMeetingListPkg;
import com.elnovio.bizinv2.remote.pkg.SummitSignInPkg;
import com.elnovio.bizinv2.remote.pkg.SummitSignInStatusPkg;
import com.elnovio.bizinv2.remote.pkg.SummitSituationPkg;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.constant.ErrorCode;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BizinService extends BaseService implements BizinDefine, IBizinService {
    /**
     * Log tag shared by the YLog calls and the single android Log call in reqMealList.
     */
    public static final String TAG = "BizinService";

    /**
     * volatile so the unsynchronized first check in getInstance cannot see a reference to a partly
     * constructed service. It is assigned at most once, inside the class lock.
     */
    private static volatile BizinService instance;

    /**
     * Handler bound to the private worker looper. Runnables posted here run strictly one after
     * another in posting order, so queued requests never overlap. This is separate from the
     * inherited mHandler, which the failure and empty-result paths use instead.
     */
    private final Handler mWorkHandler;

    /**
     * The thread must be started before getLooper is called, because HandlerThread.getLooper gives
     * no looper for a thread that is not alive. Since only getInstance calls this constructor, one
     * worker thread exists per process.
     */
    private BizinService() {
        HandlerThread handlerThread = new HandlerThread("AT_THREAD");
        handlerThread.start();
        mWorkHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * Double-checked locking. The outer test skips the lock once the instance exists. The inner
     * test stops two threads that both saw null from each building a service and its own worker
     * thread.
     */
    public static BizinService getInstance() {
        if (instance == null) {
            synchronized (BizinService.class) {
                if (instance == null) {
                    instance = new BizinService();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the MOD_ID constant, which is the same for every call.
     */
    @Override
    public int getServiceId() {
        return MOD_ID;
    }

    /**
     * A null callback returns at once and nothing is sent. Otherwise the worker sends
     * CID_SCAN_ATTRNTION with body {"a": userId}, then calls the friend service's reqAddFriendPass
     * for the same user with a null callback. That second call sits in the same runnable, not in
     * the first request's callback, so its outcome never reaches the caller.
     */
    @Override
    public void reqScanAttention(final int userId, INotifyCallBack.CommonCallback callback) {
        if (callback == null) {
            YLog.d(TAG, "reqScanAttention: callback null");
            return;
        }
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject uri = new JSONObject();
                // JSONObject.put declares the checked JSONException, but with a literal key and an
                // int value there is nothing for it to reject here. The catch only satisfies the
                // compiler.
                try {
                    uri.put("a", userId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The local user id and 0 fill the two id slots. Requests aimed at a specific
                // user, such as reqCarteDetail or reqCarteSend, put that user's id where this 0
                // is.
                commonSend(CID_SCAN_ATTRNTION, YueyunClient.getInstance().getSelfId(), 0, uri.toString(), callback);
                YueyunClient.getInstance().getFriendService().reqAddFriendPass(userId, null);
            }
        });
    }

    /**
     * Creates the user's card. With a photoPath, the image is uploaded first and the server's
     * upload id replaces the photoId argument. Without one, photoId is passed through and
     * reqEnterCarteImpl runs at once on the calling thread instead of the worker.
     */
    @Override
    public void reqEnterCarteInfo(final String compName, final String position, final String cellphone, final String email, final String name, String photoPath, final String profile, final String compAddr, final String photoId, final INotifyCallBack.CommonCallback callback) {
        if (photoPath != null) {
            // photoPath must contain a dot. The first upload argument is the path cut at its last
            // dot, so /sdcard/card.v1.png gives /sdcard/card.v1.
            YueyunClient.getInstance().getFTransManager().
                    upload(photoPath.substring(0, photoPath.lastIndexOf(".")), "2", 1, photoPath, new FTransObserver() {
                        @Override
                        public void onSuccess(FileTransferParam fileTransferParam, int i) {
                            YLog.d(TAG, "reqAddBankCardImpl upload onSuccess");
                            // Copied to a final local so the posted runnable can use it. The send
                            // itself moves onto the worker thread, keeping it in order with other
                            // queued requests.
                            final String uploadedPhotoId = fileTransferParam.getRealUploadfileId();
                            mWorkHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    reqEnterCarteImpl(compName, position, cellphone, email,
                                            name, profile, compAddr, uploadedPhotoId, callback);
                                }
                            });
                        }

                        @Override
                        public void onFailure(FileTransferParam fileTransferParam, int i) {
                            YLog.d(TAG, "reqAddBankCardImpl upload onFailure");
                            // Failure goes through the inherited mHandler, not the worker. It is
                            // always reported as FILE_TRANSMIT_ERROR, the transfer's own code i is
                            // not forwarded, and no card request is sent.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // callback may be null on this path, because this method has
                                    // no early null check.
                                    if (callback != null) {
                                        callback.callbackErr(ErrorCode.FILE_TRANSMIT_ERROR);
                                    }
                                }
                            });
                        }
                    });
        } else {
            // Runs synchronously, so the send happens on whatever thread called reqEnterCarteInfo.
            reqEnterCarteImpl(compName, position, cellphone, email,
                    name, profile, compAddr, photoId, callback);
        }
    }

    /**
     * Same upload-then-send flow as reqEnterCarteInfo, ending in reqEditCarteImpl and
     * CID_MODIFY_CARTE. notify and carteId pass through unchanged, and there is no profile field.
     */
    @Override
    public void reqEditCarteInfo(final String compName, final String position, final String cellphone, final String email,
            final String name, final String photoId, final String compAddr,
            final int notify, final int carteId, String photoPath, final INotifyCallBack.CommonCallback callback) {
        if (photoPath != null) {
            // Same rule applies: photoPath must contain a dot, and the part before its last dot
            // becomes the first upload argument.
            YueyunClient.getInstance().getFTransManager().
                    upload(photoPath.substring(0, photoPath.lastIndexOf(".")), "2", 1, photoPath, new FTransObserver() {
                        @Override
                        public void onSuccess(FileTransferParam fileTransferParam, int i) {
                            YLog.d(TAG, "reqAddBankCardImpl upload onSuccess");
                            final String uploadedPhotoId = fileTransferParam.getRealUploadfileId();
                            mWorkHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // reqEditCarteImpl takes photoId before compAddr, the reverse
                                    // of reqEnterCarteImpl's order. Check positions when changing
                                    // either call.
                                    reqEditCarteImpl(compName, position, cellphone, email,
                                            name, uploadedPhotoId, compAddr, notify, carteId, callback);
                                }
                            });
                        }

                        @Override
                        public void onFailure(FileTransferParam fileTransferParam, int i) {
                            YLog.d(TAG, "reqAddBankCardImpl upload onFailure");
                            // Same failure handling as the create path: the error is posted
                            // through mHandler, and the edit request is never sent.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.callbackErr(ErrorCode.FILE_TRANSMIT_ERROR);
                                    }
                                }
                            });
                        }
                    });
        } else {
            reqEditCarteImpl(compName, position, cellphone, email,
                    name, photoId, compAddr, notify, carteId, callback);
        }
    }

    /**
     * Packs the edited fields with pkgEditCarteInfo and sends on the current thread. Callers reach
     * it either from a worker runnable after a successful upload, or directly from
     * reqEditCarteInfo.
     */
    private void reqEditCarteImpl(String compName, String position, String cellphone, String email, String name, final String photoId,
            String compAddr, int notify, int carteId, final INotifyCallBack.CommonCallback callback) {
        final String body = EnterCarteInfoPkg.pkgEditCarteInfo(compName, position, cellphone, email,
                name, photoId, compAddr, notify, carteId);

        commonSend(CID_MODIFY_CARTE, YueyunClient.getInstance().getSelfId(), 0,
                body, callback);
    }

    /**
     * Packs the new card with pkgEnterCarteInfo, passing profile after compAddr and a fixed 1 as
     * the last argument, then sends CID_INPUT_CRATE for the local user.
     */
    private void reqEnterCarteImpl(String compName, String position, String cellphone, String email, String name, String profile,
            final String compAddr, String photoId, final INotifyCallBack.CommonCallback callback) {
        final String body = EnterCarteInfoPkg.pkgEnterCarteInfo(compName, position, cellphone, email,
                name, photoId, compAddr, profile, 1);

        commonSend(CID_INPUT_CRATE, YueyunClient.getInstance().getSelfId(), 0, body, callback);
    }

    /**
     * Joins only the local user. The id list given to SummitMeetJoinPkg always holds exactly one
     * element, the self id.
     */
    @Override
    public void reqJoinSummitMeet(final String summitId, final String meetId, final String groupName,
            final int groupId, final INotifyCallBack.CommonCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                List<Integer> sIds = new ArrayList<>();
                sIds.add(YueyunClient.getInstance().getSelfId());
                String body = SummitMeetJoinPkg.pkgSummitMeetJoin(summitId, meetId, groupName, groupId, sIds);
                commonSend(CID_JOIN_SUMMIT_MEET, YueyunClient.getInstance().getSelfId(), 0, body, callback);
            }
        });
    }

    /**
     * Pre-fills a MeetingPhonebookSearchResult with the meeting id and type and hands it to
     * commonSend along with the callback. The query fields travel with the request, while page
     * goes only into the body.
     */
    @Override
    public void reqMeetingPhonebook(final String meetId, final int page, final int type, final IBizinNotifyCallback.MeetingPhonebookSearchCallback callback) {
        YLog.d(TAG, "reqMeetingPhonebook: " + meetId + "," + page);
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = MeetingPhonebookPkg.pkgMeetingPhonebook(meetId, page, type);
                MeetingPhonebookSearchResult searchResult = new MeetingPhonebookSearchResult();
                searchResult.setMeetingId(meetId);
                searchResult.setMeetingType(type);
                commonSend(CID_MEETING_PHONEBOOK, YueyunClient.getInstance().getSelfId(), 0, body, searchResult, callback);
            }
        });
    }

    /**
     * Search form of the call above. The body also carries condition, and the pre-filled result
     * records it with setSearchCondition.
     */
    @Override
    public void reqMeetingPhonebook(final String meetId, final int page, final int type, final String condition, final IBizinNotifyCallback.MeetingPhonebookSearchCallback callback) {
        YLog.d(TAG, "reqMeetingPhonebook search: " + meetId + "," + page);
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = MeetingPhonebookPkg.pkgMeetingPhonebook(meetId, page, type, condition);
                MeetingPhonebookSearchResult searchResult = new MeetingPhonebookSearchResult();
                searchResult.setMeetingId(meetId);
                searchResult.setMeetingType(type);
                searchResult.setSearchCondition(condition);
                commonSend(CID_MEETING_PHONEBOOK, YueyunClient.getInstance().getSelfId(), 0, body, searchResult, callback);
            }
        });
    }

    /**
     * summitId is passed to commonSend as an extra argument next to the body, as in
     * reqSummitSituation.
     */
    @Override
    public void reqSummitMeetingList(final String summitId, final int type, final IBizinNotifyCallback.SummitMeetListCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = SummitMeetingListPkg.pkgSummitMeetingList(summitId, type);
                commonSend(CID_SUMMIT_MEETING_LIST, YueyunClient.getInstance().getSelfId(), 0, body, summitId, callback);
            }
        });
    }

    /**
     * A null callback returns before anything is queued. The body comes from SummitSituationPkg
     * and is sent as CID_MEETING_SITUATION with summitId as the extra argument.
     */
    @Override
    public void reqSummitSituation(final String summitId, final IBizinNotifyCallback.SummitSituationCallback callback) {
        if (callback == null) {
            YLog.d(TAG, "reqSummitSituation: callback null");
            return;
        }
        YLog.d(TAG, "reqSummitSituation: " + summitId);
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = SummitSituationPkg.SummitSituationPkg(summitId);
                commonSend(CID_MEETING_SITUATION, YueyunClient.getInstance().getSelfId(), 0, body, summitId, callback);
            }
        });
    }

    /**
     * reqOneData calls this with functionType 2 and page 1. Like every worker-queued method, it
     * returns as soon as the runnable is posted, and the send happens later on the worker.
     */
    @Override
    public void reqMeetingMaterialList(final String summitId, final String meetId, final int functionType,
            final int page, final IBizinNotifyCallback.MeetingMaterialListCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = MeetingMaterialListPkg.pkgMeetingMaterialList(summitId, meetId, functionType, page);
                commonSend(CID_SUMMIT_MEETING_MATERIAL_LIST, YueyunClient.getInstance().getSelfId(), 0, body, callback);
            }
        });
    }

    /**
     * A null callback returns without queueing. Otherwise the body is {"a": userId}, sent as
     * CID_CARTE_SEND_NUM for the local user.
     */
    @Override
    public void reqUserSendNum(final int userId, final IBizinNotifyCallback.SendNumCallback callback) {
        if (callback == null) {
            YLog.d(TAG, "reqUserSendNum: callback null");
            return;
        }
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("a", userId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonSend(CID_CARTE_SEND_NUM, YueyunClient.getInstance().getSelfId(), 0, jsonObject.toString(), callback);
            }
        });
    }

    /**
     * Takes the same arguments as reqJoinSummitMeet but sends no id list; the body comes from
     * SummitSignInPkg alone.
     */
    @Override
    public void reqSummitSignIn(final String summitId, final String meetId, final String groupName,
            final int groupId, final INotifyCallBack.CommonCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = SummitSignInPkg.pkgSummitSignIn(summitId, meetId, groupName, groupId);
                commonSend(CID_SUMMIT_SIGN_IN, YueyunClient.getInstance().getSelfId(), 0, body, callback);
            }
        });
    }

    /**
     * Asks for the local user's sign-in status in one meeting. Only meetId goes into the body.
     */
    @Override
    public void reqSummitSignInStatus(final String meetId, final IBizinNotifyCallback.SignInStatusCallback callback) {
        YLog.d(TAG, "reqSummitSignInStatus: " + meetId);
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = SummitSignInStatusPkg.pkgSummitSignInStatus(meetId);
                commonSend(CID_SIGN_IN_STATUS, YueyunClient.getInstance().getSelfId(), 0, body, callback);
            }
        });
    }

    /**
     * Unpaged form: returns every meeting from the material meeting list without loading any
     * meeting's files. callback must be non-null, because both branches below call it without a
     * check.
     */
    @Override
    public void reqSummitMaterialMeetingList(final String summitId, final IBizinNotifyCallback.SummitMeetListCallback callback) {
        reqSummitMaterialMeetingListImpl(summitId, new InnerCallback.SummitMeetListCallbackImpl() {
            @Override
            public void callbackSucc(List<SummitMeetEntity> summitMeetEntities) {
                if (summitMeetEntities != null && !summitMeetEntities.isEmpty()) {
                    // Copying into a new list widens the element type. A List<SummitMeetEntity>
                    // cannot be passed where List<ISummitMeetEntity> is expected, so the same
                    // entity objects are placed in a new list.
                    final List<ISummitMeetEntity> summitMeetEntities1 = new ArrayList<>(summitMeetEntities);
                    callback.callbackSucc(summitMeetEntities1);
                } else {
                    // An empty list is reported as null, so callers get the same value for a
                    // missing list and for no meetings.
                    callback.callbackSucc(null);
                }
            }

            @Override
            public void callbackErr(int i) {
                callback.callbackErr(i);
            }
        });
    }

    /**
     * A null callback returns without sending. Otherwise every page request fetches the full
     * meeting list again, and reqOneData picks two meetings from it and loads their files.
     */
    @Override
    public void reqSummitMaterialMeetingList(final String summitId, final int page, final IBizinNotifyCallback.SummitMeetListCallback callback) {
        if (callback == null) {
            return;
        }
        reqSummitMaterialMeetingListImpl(summitId, new InnerCallback.SummitMeetListCallbackImpl() {
            @Override
            public void callbackSucc(List<SummitMeetEntity> summitMeetEntities) {
                // Two meetings per page, counted from zero: page 1 starts at index 0, page 2 at 2,
                // page 3 at 4. page must be 1 or more.
                int start = (page - 1) * 2;
                // Passing 1 selects reqOneData's first phase, which loads the meeting at start.
                // That phase then calls reqOneData again with 2 to handle start + 1.
                reqOneData(summitMeetEntities, start, 1, summitId, callback);
            }

            @Override
            public void callbackErr(int i) {
                callback.callbackErr(i);
            }
        });
    }

    // Loads the materials of the (up to) two meetings of a page one after the other.
    private void reqOneData(final List<SummitMeetEntity> data, final int index, final int pageSize,
            final String summitId, final IBizinNotifyCallback.SummitMeetListCallback callback) {
        // Past the end, or no list at all, gives an empty page: null is reported and no material
        // request is made. For example, 3 meetings and page 3 give start 4, and 3 <= 4.
        if (data == null || data.size() <= index) {
            callback.callbackSucc(null);
            return;
        }

        // Second phase when the first meeting is the last in the list: it is returned alone, with
        // its files already attached. For example, 5 meetings and page 3 give index 4, and 5 == 4
        // + 1, so the result is [meeting 4].
        if (pageSize == 2 && data.size() == index + 1) {
            List<ISummitMeetEntity> summitMeetEntities = new ArrayList<>();
            summitMeetEntities.add(data.get(index));
            callback.callbackSucc(summitMeetEntities);
            return;
        }

        // Phase 1 loads index and phase 2 loads index + 1. The second request starts only after
        // the first succeeds, so a page costs at most two material requests, one after the other.
        final SummitMeetEntity summitMeetEntity = data.get(pageSize == 2 ? index + 1 : index);
        reqMeetingMaterialList(summitId, summitMeetEntity.getMeetId(), 2, 1, new IBizinNotifyCallback.MeetingMaterialListCallback() {

            @Override
            public void callbackSucc(List<IMeetingFileEntity> iMeetingFileEntities) {
                // Attaches the files to the entity in place, mutating the objects in data. If
                // phase 2 fails, the first meeting keeps the files already set on it.
                summitMeetEntity.setMeetMaterials(iMeetingFileEntities);
                if (pageSize == 2) {
                    List<ISummitMeetEntity> summitMeetEntities = new ArrayList<>();
                    summitMeetEntities.add(data.get(index));
                    summitMeetEntities.add(data.get(index + 1));
                    callback.callbackSucc(summitMeetEntities);
                } else {
                    // For example, with 5 meetings and page 2, phase 1 has loaded meeting 2; this
                    // call loads meeting 3 and returns [2, 3].
                    reqOneData(data, index, 2, summitId, callback);
                }
            }

            @Override
            public void callbackErr(int i) {
                // An error in either phase ends the chain. No partial page is delivered.
                callback.callbackErr(i);
            }
        });
    }

    public void reqSummitMaterialMeetingListImpl(final String summitId, final InnerCallback.SummitMeetListCallbackImpl callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = SummitMaterialMeetingListPkg.pkgSummitMaterialMeetingList(summitId);
                commonSend(CID_SUMMIT_MATERIAL_MEETING_LIST, YueyunClient.getInstance().getSelfId(), 0, body, callback);
            }
        });
    }

    /**
     * Sends CID_CARTE_DETAIL with userId in the second id slot, where most requests put 0. The
     * body is pkgCarteDetail(userId, 0).
     */
    @Override
    public void reqCarteDetail(final int userId, final IBizinNotifyCallback.BizinCarteDetailCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = CarteDetailPkg.pkgCarteDetail(userId, 0);
                commonSend(CID_CARTE_DETAIL, YueyunClient.getInstance().getSelfId(), userId, body, callback);
            }
        });
    }

    /**
     * Same body, command and ids as the overload above. Only the callback type handed to
     * commonSend differs.
     */
    @Override
    public void reqCarteDetail(final int userId, final IBizinNotifyCallback.BizinCarteDetailListCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = CarteDetailPkg.pkgCarteDetail(userId, 0);
                commonSend(CID_CARTE_DETAIL, YueyunClient.getInstance().getSelfId(), userId, body, callback);
            }
        });
    }

    /**
     * Puts the local user id in both id slots. The body carries only carteId under key a.
     */
    @Override
    public void reqDeleteCarte(final int carteId, final INotifyCallBack.CommonCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("a", carteId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonSend(CID_DELETE_CARTE, YueyunClient.getInstance().getSelfId(), YueyunClient.getInstance().getSelfId(), jsonObject.toString(), callback);
            }
        });
    }

    /**
     * Convenience form that passes -1 as userId to the full overload.
     */
    @Override
    public void reqCarteUpdateList(final int carteId, final int page,
            final IBizinNotifyCallback.BizinCarteDetailListCallback callback) {
        reqCarteUpdateList(carteId, -1, page, callback);
    }

    /**
     * Sends CID_CARTE_UPDATE_LIST with the local user id in both id slots. carteId, userId and
     * page go into the packed body.
     */
    @Override
    public void reqCarteUpdateList(final int carteId, final int userId, final int page,
            final IBizinNotifyCallback.BizinCarteDetailListCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = CarteDetailPkg.pkgCarteUpdateList(carteId, userId, page);
                commonSend(CID_CARTE_UPDATE_LIST, YueyunClient.getInstance().getSelfId(),
                        YueyunClient.getInstance().getSelfId(), body, callback);
            }
        });
    }

    /**
     * The body pairs carteId under a with a fixed 1 under b. The local user id fills both id
     * slots.
     */
    @Override
    public void reqMainCarte(final int carteId, final INotifyCallBack.CommonCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("a", carteId);
                    jsonObject.put("b", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonSend(CID_CARTE_MAIN, YueyunClient.getInstance().getSelfId(),
                        YueyunClient.getInstance().getSelfId(), jsonObject.toString(), callback);
            }
        });
    }

    /**
     * The target userId goes in the second id slot. If remarks is null, JSONObject.put removes key
     * b instead of storing it, so the body then holds only a.
     */
    @Override
    public void reqCarteSend(final int userId, final int carteId, final String remarks,
            final INotifyCallBack.CommonCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("a", carteId);
                    jsonObject.put("b", remarks);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonSend(CID_CARTE_SEND, YueyunClient.getInstance().getSelfId(), userId, jsonObject.toString(), callback);
            }
        });
    }

    /**
     * Uses the same CID_CARTE_SEND command as reqCarteSend. Here the body is built by CarteSendPkg
     * from cardId and type instead of carrying remarks.
     */
    @Override
    public void reqCarteExchange(final int friendId, final int cardId, final int type,
            final INotifyCallBack.CommonCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = CarteSendPkg.pkgCarteSend(cardId, type);
                commonSend(CID_CARTE_SEND, YueyunClient.getInstance().getSelfId(), friendId, body, callback);
            }
        });
    }

    /**
     * A null callback returns without queueing. The body holds only cardId under key a, sent as
     * CID_RECEIVED_REMOVE.
     */
    @Override
    public void reqReceivedRemove(final int id, final int cardId, final INotifyCallBack.CommonCallback callback) {
        if (callback == null) {
            YLog.d(TAG, "reqReceivedRemove: callback null");
            return;
        }
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject uri = new JSONObject();
                try {
                    uri.put("a", cardId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonSend(CID_RECEIVED_REMOVE, YueyunClient.getInstance().getSelfId(), 0, uri.toString(), callback);
            }
        });
    }

    /**
     * Same shape as reqReceivedRemove but sends CID_SEND_REMOVE. A null callback also returns
     * before anything is queued.
     */
    @Override
    public void reqSendRemove(final int id, final int cardId, final INotifyCallBack.CommonCallback callback) {
        if (callback == null) {
            YLog.d(TAG, "reqReceivedRemove: callback null");
            return;
        }
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject uri = new JSONObject();
                try {
                    uri.put("a", cardId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonSend(CID_SEND_REMOVE, YueyunClient.getInstance().getSelfId(), 0, uri.toString(), callback);
            }
        });
    }

    /**
     * Received cards, paged and filtered by userId and searchText. The sent-card list below reuses
     * the same callback type.
     */
    @Override
    public void reqReceivedCarteList(final int page, final int userId, final String searchText,
            final IBizinNotifyCallback.ReceivedCarteListCallback carteListCallback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = ReceivedCarteListPkg.pkgReceivedCarteList(page, userId, searchText);
                commonSend(CID_RECEIVED_CARTE_LSIT, YueyunClient.getInstance().getSelfId(), 0, body, carteListCallback);
            }
        });
    }

    /**
     * Sent cards. There is no userId filter, and the body comes from pkgSendCarteList.
     */
    @Override
    public void reqSendCarteList(final int page, final String searchText, final IBizinNotifyCallback.ReceivedCarteListCallback carteListCallback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = ReceivedCarteListPkg.pkgSendCarteList(page, searchText);
                commonSend(CID_SEND_LIST, YueyunClient.getInstance().getSelfId(), 0, body, carteListCallback);
            }
        });
    }

    /**
     * Uses the short commonSend form with no id arguments, as the other CMD_ requests below do.
     */
    @Override
    public void reqBizinSelfBasicInfo(IBizinNotifyCallback.BizinCarteDetailCallback detailCallback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = SelfInfoPkg.pkgSelfInfo();
                commonSend(CMD_SELF_BASIC_INFO, body, detailCallback);
            }
        });
    }

    /**
     * Makes two requests in sequence: a page of meets, then the signed-up list with timestamp 0
     * and type 1. Meets found in the signed-up list get signupStatus 1, and matching relies on
     * List.contains and so on BizinMeetEntity.equals. A null or empty page ends with
     * callbackSucc(null) and skips the second request. An error from either request goes to
     * callbackErr.
     */
    @Override
    public void reqBizinMeetList(int page, int userId, IBizinNotifyCallback.BizinMeetListCallback callback) {
        reqBizinMeetListImpl(page, userId, "", new InnerCallback.BizinMeetListCallbackImpl() {
            @Override
            public void callbackSucc(final List<BizinMeetEntity> list) {
                if (list == null || list.isEmpty()) {
                    callback.callbackSucc(null);
                    return;
                }

                // Queued from inside the first reply, so the signed-up list is fetched anew on
                // every call and nothing is cached between pages.
                reqBizinSignedUpMeetList(0L, 1, new InnerCallback.BizinMeetListCallbackImpl() {
                    @Override
                    public void callbackSucc(List<BizinMeetEntity> bizinMeetEntities) {
                        // With no sign-ups, the page is passed on unchanged, only widened to the
                        // interface element type.
                        if (bizinMeetEntities == null || bizinMeetEntities.isEmpty()) {
                            List<IBizinMeetEntity> tmp = new ArrayList<>(list);
                            callback.callbackSucc(tmp);
                            return;
                        }
                        // Only sets 1 on matches; other entries keep the status they arrived with.
                        // The cost is page size times signed-up count equals checks.
                        for (BizinMeetEntity bizinMeetEntity : list) {
                            if (bizinMeetEntities.contains(bizinMeetEntity)) {
                                bizinMeetEntity.setSignupStatus(1);
                            }
                        }
                        List<IBizinMeetEntity> tmp = new ArrayList<>(list);
                        callback.callbackSucc(tmp);
                    }

                    @Override
                    public void callbackErr(int err) {
                        callback.callbackErr(err);
                    }
                });
            }

            @Override
            public void callbackErr(int err) {
                callback.callbackErr(err);
            }
        });
    }

    /**
     * Same merge as the overload above, with the page filtered by orgId. The other overload passes
     * an empty orgId to the same Impl.
     */
    @Override
    public void reqBizinMeetList(int page, int userId, String orgId, IBizinNotifyCallback.BizinMeetListCallback callback) {
        reqBizinMeetListImpl(page, userId, orgId, new InnerCallback.BizinMeetListCallbackImpl() {
            @Override
            public void callbackSucc(final List<BizinMeetEntity> list) {
                if (list == null || list.isEmpty()) {
                    callback.callbackSucc(null);
                    return;
                }

                reqBizinSignedUpMeetList(0L, 1, new InnerCallback.BizinMeetListCallbackImpl() {
                    @Override
                    public void callbackSucc(List<BizinMeetEntity> bizinMeetEntities) {
                        if (bizinMeetEntities == null || bizinMeetEntities.isEmpty()) {
                            List<IBizinMeetEntity> tmp = new ArrayList<>(list);
                            callback.callbackSucc(tmp);
                            return;
                        }
                        for (BizinMeetEntity bizinMeetEntity : list) {
                            if (bizinMeetEntities.contains(bizinMeetEntity)) {
                                bizinMeetEntity.setSignupStatus(1);
                            }
                        }
                        List<IBizinMeetEntity> tmp = new ArrayList<>(list);
                        callback.callbackSucc(tmp);
                    }

                    @Override
                    public void callbackErr(int err) {
                        callback.callbackErr(err);
                    }
                });
            }

            @Override
            public void callbackErr(int err) {
                callback.callbackErr(err);
            }
        });
    }

    public void reqBizinMeetListImpl(final int page, final int userId, final String orgId, final InnerCallback.BizinMeetListCallbackImpl callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = MeetListPkg.pkgMeetList(page, userId, orgId);
                commonSend(CMD_BIZIN_MEET_LIST, body, callback);
            }
        });
    }

    /**
     * meetId is passed to commonSend as an extra argument next to the body. cellphone is a long
     * here, unlike the string phone numbers elsewhere.
     */
    @Override
    public void reqBizinMeetSignUp(final String meetId, final String comName, final String position, final long cellphone, final String name,
            final INotifyCallBack.CommonCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = MeetSignUpPkg.pkgMeetSignUp(meetId, comName, position, cellphone, name);
                commonSend(CMD_BIZIN_MEET_SIGN_UP, body, meetId, callback);
            }
        });
    }

    public void reqBizinSignedUpMeetList(final long timestamp, final int type, final InnerCallback.BizinMeetListCallbackImpl callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = SignedUpMeetListPkg.pkgSignedUpMeetList(timestamp, type);
                commonSend(CMD_BIZIN_SIGNED_UP_MEET_LIST, body, callback);
            }
        });
    }

    /**
     * Sends one already-joined search string as a single CID_SEARCH_USER_BY_PHONE_BATCH request.
     * The list form below builds such strings but gives them to MultiSearchPhoneRequest instead of
     * calling this.
     */
    public void reqSearchUsersByCellphoneImpl(final String searchStr, final IBizinNotifyCallback.SearchUserByCellphoneCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = SearchUsersByCellphonePkg.pkgSearchUsersByCellphone(searchStr);
                commonSend(CID_SEARCH_USER_BY_PHONE_BATCH, body, callback);
            }
        });
    }

    /**
     * Splits the numbers into comma-joined batches of at most 20 and hands every batch to one
     * MultiSearchPhoneRequest. A null callback is tolerated on every path.
     */
    @Override
    public void reqSearchUsersByCellphone(final List<String> searchStr, final IBizinNotifyCallback.SearchUserByCellphoneCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // The empty check runs on the worker, and the null success is posted back through
                // mHandler, so even an empty query is answered asynchronously.
                if (searchStr == null || searchStr.isEmpty()) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callbackSucc(null);
                            }
                        }
                    });
                    return;
                }
                // Copied so that the subList views below never touch the caller's list.
                List<String> cellphones = new ArrayList<>(searchStr);
                List<String> cellphonesJoinedStrList = new ArrayList<>();

                // split into comma-joined batches of at most 20 numbers
                while (cellphones.size() > 20) {
                    // Loops only while more than 20 remain. 45 numbers give batches of 20 and 20,
                    // then 5 from the tail block. Exactly 20 skip the loop and form one batch. 40
                    // loop once and leave 20 for the tail.
                    final List<String> sub = cellphones.subList(0, 20);
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String s : sub) {
                        stringBuilder.append(s);
                        stringBuilder.append(",");
                    }
                    // Drops the comma after the last number. The builder always ends with one
                    // here, because sub holds 20 entries.
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    cellphonesJoinedStrList.add(stringBuilder.toString());
                    // Reassigns to a view of the remaining tail. The views stack on the private
                    // copy and are only read.
                    cellphones = cellphones.subList(20, cellphones.size());
                }

                // The tail batch holds the last 1 to 20 numbers, joined the same way.
                if (!cellphones.isEmpty()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String s : cellphones) {
                        stringBuilder.append(s);
                        stringBuilder.append(",");
                    }
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    cellphonesJoinedStrList.add(stringBuilder.toString());
                }

                // Results and error codes from MultiSearchPhoneRequest go straight to callback,
                // without reposting through mHandler.
                MultiSearchPhoneRequest request = new MultiSearchPhoneRequest(cellphonesJoinedStrList, new MultiSearchPhoneRequest.RequestCallback() {
                    @Override
                    public void requestSuccess(List<PhoneSearchUser> phoneSearchUserList) {
                        if (callback != null) {
                            callback.callbackSucc(phoneSearchUserList);
                        }
                    }

                    @Override
                    public void requestFailed(int errCode) {
                        if (callback != null) {
                            callback.callbackErr(errCode);
                        }
                    }
                });

                request.startReq();
            }
        });
    }

    /**
     * Takes no parameters, so the body is the empty JSON object {}, the same as in
     * reqArticleUrlHead.
     */
    @Override
    public void reqOngoingMeetList(IBizinNotifyCallback.BizinMeetListCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = "{}";
                commonSend(CID_ONGOING_MEET_LIST, body, callback);
            }
        });
    }

    /**
     * Also sends a {} body, with the short commonSend form and command CID_ARTICLE_URL_HEAD.
     */
    @Override
    public void reqArticleUrlHead(IBizinNotifyCallback.BizinArticleUrlHeadCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = "{}";
                commonSend(CID_ARTICLE_URL_HEAD, body, callback);
            }
        });
    }

    /**
     * Shares CID_SEARCH_BUSI_CIRCLE with reqBusiCircleByGroup. Only the packed body differs: an
     * org id string here, a numeric group id there.
     */
    @Override
    public void reqBusiCircleByOrg(String orgId, final IBizinNotifyCallback.BizinBusiCircleCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = BusiCircleByGroupPkg.pkgBusiCircleByOrg(orgId);
                commonSend(CID_SEARCH_BUSI_CIRCLE, body, callback);
            }
        });
    }

    /**
     * Same command and callback type as reqBusiCircleByOrg, with the body packed from groupId.
     */
    @Override
    public void reqBusiCircleByGroup(int groupId, final IBizinNotifyCallback.BizinBusiCircleCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = BusiCircleByGroupPkg.pkgBusiCircleByGroup(groupId);
                commonSend(CID_SEARCH_BUSI_CIRCLE, body, callback);
            }
        });
    }

    /**
     * searchStr goes into the body and is also passed to commonSend as the extra argument.
     */
    @Override
    public void reqArticleSearch(int page, String searchStr,
            final IBizinNotifyCallback.BizinArticleSearchListCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = ArticleSearchPkg.pkgArticleSearch(page, searchStr);
                commonSend(CID_ARTICLE_SEARCH, body, searchStr, callback);
            }
        });
    }

    /**
     * busiCircleId is passed to commonSend as the extra argument next to the paged body.
     */
    @Override
    public void reqBusinessCircleMemList(int busiCircleId, int page, final IBizinNotifyCallback.BizinBusiCircleMemListCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = BusinessCircleMemListPkg.pkgBusinessCircleMemList(busiCircleId, page);
                commonSend(CID_BUSINESS_CIRCLE_MEMBER_LIST, body, busiCircleId, callback);
            }
        });
    }

    /**
     * Paged list of business circles, sent with the short commonSend form and no extra argument.
     */
    @Override
    public void reqBusinessCircleList(int page, final IBizinNotifyCallback.BizinBusiCircleListCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = BusinessCircleListPkg.pkgBusinessCircleList(page);
                commonSend(CID_BUSINESS_CIRCLE_LIST, body, callback);
            }
        });
    }

    /**
     * Logs through android Log rather than YLog. The send puts the local user id in both id slots.
     */
    @Override
    public void reqMealList(String summitId, final IBizinNotifyCallback.BizinMealListCallBack callBack) {
        Log.d(TAG, "reqMealList: ");
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = MealListPkg.pkgMealList(summitId);
                commonSend(CID_MEAL_VOUCHER_LIST, YueyunClient.getInstance().getSelfId(),
                        YueyunClient.getInstance().getSelfId(), body, callBack);
            }
        });
    }

    /**
     * subType goes in commonSend's second id slot, where most requests put 0 or a user id. The
     * body is {"a": mealId}.
     */
    @Override
    public void reqMealOff(int subType, int mealId, final IBizinNotifyCallback.BizinMealOffCallBack callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject object = new JSONObject();
                try {
                    object.put("a", mealId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonSend(CID_MEAL_VOUCHER_OFF, YueyunClient.getInstance().getSelfId(), subType, object.toString(), callback);
            }
        });
    }

    /**
     * The body carries orgId only, and no id arguments are passed.
     */
    @Override
    public void reqIsCircleMem(String orgId, final IBizinNotifyCallback.IsCircleMemCallback isCircleMemCallback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = IsCircleMemPkg.pkgIsCircleMem(orgId);
                commonSend(CID_IS_CIRCLE_MEM_BY_ORG_ID, body, isCircleMemCallback);
            }
        });
    }

    /**
     * Distinct from reqDeleteCarte: the body comes from DeleteMeetCardPkg, the command is
     * CID_DELETE_MEET_CARD, and no id arguments are passed.
     */
    @Override
    public void reqDeleteMeetCard(final int carteId, final INotifyCallBack.CommonCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = DeleteMeetCardPkg.pkgDeleteMeetCard(carteId);
                commonSend(CID_DELETE_MEET_CARD, body, callback);
            }
        });
    }

    /**
     * Returns the BizinServiceShare singleton. Nothing from this service's state is passed to it.
     */
    @Override
    public BizinServiceShare getServiceShare() {
        return BizinServiceShare.getInstance();
    }

    /**
     * Each register method below adds a listener to the inherited notifier registry under one
     * fixed key, and its unregister twin uses the identical key. A listener must therefore be
     * removed through the twin of the method that added it.
     */
    @Override
    public void registerBizinMeetSignUpNotify(IBizinNotifyCallback.MeetSignUpNotify notify) {
        registNotifier(FUN_ID_BIZIN_MEET_SIGN_UP, notify);
    }

    @Override
    public void unregisterBizinMeetSignUpNotify(IBizinNotifyCallback.MeetSignUpNotify notify) {
        unRegistNotifier(FUN_ID_BIZIN_MEET_SIGN_UP, notify);
    }

    /**
     * Listens under FUN_RECEIVE_DELETE with the ReceiveNotify type. The sent-card counterpart
     * below uses FUN_SEND_DELETE and the plainer BaseNotify.
     */
    @Override
    public void registReceiveCarteDeleteNotify(IBizinNotifyCallback.ReceiveNotify notify) {
        registNotifier(FUN_RECEIVE_DELETE, notify);
    }

    @Override
    public void unRegistReceiveCarteDeleteNotify(IBizinNotifyCallback.ReceiveNotify notify) {
        unRegistNotifier(FUN_RECEIVE_DELETE, notify);
    }

    @Override
    public void registSendCarteDeleteNotify(IBizinNotifyCallback.BaseNotify notify) {
        registNotifier(FUN_SEND_DELETE, notify);
    }

    @Override
    public void unRegistSendCarteDeleteNotify(IBizinNotifyCallback.BaseNotify notify) {
        unRegistNotifier(FUN_SEND_DELETE, notify);
    }

    /**
     * The create, exchange and edit listeners are keyed by NOTIFY_ constants rather than FUN_
     * ones, yet they go through the same registNotifier.
     */
    @Override
    public void registCreateCarteNotify(IBizinNotifyCallback.BaseNotify notify) {
        registNotifier(NOTIFY_CID_INPUT_CRATE, notify);
    }

    @Override
    public void unRegistCreateCarteNotify(IBizinNotifyCallback.BaseNotify notify) {
        unRegistNotifier(NOTIFY_CID_INPUT_CRATE, notify);
    }

    @Override
    public void registExchangeCarteNotify(IBizinNotifyCallback.BaseNotify notify) {
        registNotifier(NOTIFY_CID_EXCHANGE_SEND, notify);
    }

    @Override
    public void unRegistExchangeCarteNotify(IBizinNotifyCallback.BaseNotify notify) {
        unRegistNotifier(NOTIFY_CID_EXCHANGE_SEND, notify);
    }

    @Override
    public void registEditCarteNotify(IBizinNotifyCallback.BaseNotify notify) {
        registNotifier(NOTIFY_CID_MODIFY_CARTE, notify);
    }

    @Override
    public void unRegistEditCarteNotify(IBizinNotifyCallback.BaseNotify notify) {
        unRegistNotifier(NOTIFY_CID_MODIFY_CARTE, notify);
    }

    /**
     * Keyed by FUN_RECEIVE, which is separate from FUN_RECEIVE_DELETE above, and typed
     * ReceiveNewFriendNotify.
     */
    @Override
    public void registReceiveNotify(IBizinNotifyCallback.ReceiveNewFriendNotify notify) {
        registNotifier(FUN_RECEIVE, notify);
    }

    @Override
    public void unRegistReceiveNotify(IBizinNotifyCallback.ReceiveNewFriendNotify notify) {
        unRegistNotifier(FUN_RECEIVE, notify);
    }

    /**
     * Keyed by NOTIFY_OFF_MEAL. Remove the listener with unRegistMealOffNotify, which uses the
     * same key.
     */
    @Override
    public void registMealOffNotify(IBizinNotifyCallback.MealOffNotify notify) {
        registNotifier(NOTIFY_OFF_MEAL, notify);
    }

    @Override
    public void unRegistMealOffNotify(IBizinNotifyCallback.MealOffNotify notify) {
        unRegistNotifier(NOTIFY_OFF_MEAL, notify);
    }

    /**
     * Callback types fixed to concrete entity lists for the internal Impl requests. The public
     * methods wrap them and widen or adjust the results before calling the caller's callback.
     * Being nested in an interface, both classes are implicitly public and static.
     */
    public interface InnerCallback {
        /**
         * Used by reqBizinMeetListImpl and reqBizinSignedUpMeetList so setSignupStatus can be
         * called on the concrete entities.
         */
        abstract class BizinMeetListCallbackImpl extends INotifyCallBack.CommonAbsCallback<List<BizinMeetEntity>> {

        }

        /**
         * Used by reqSummitMaterialMeetingListImpl so reqOneData can call setMeetMaterials and
         * getMeetId on concrete entities.
         */
        abstract class SummitMeetListCallbackImpl extends INotifyCallBack.CommonAbsCallback<List<SummitMeetEntity>> {

        }
    }

}
