/*
 * Turns responses and pushes, routed here by command id, into results for the rest of the app.
 * Most handlers pass the response to the inherited commonHandle, either alone or with an RspHandle
 * whose onSuccess parses getParam() into an entity or list. A few first look up a value stored
 * under the response's message id and return without calling commonHandle when it is missing. Some
 * success paths also update BizinCacheManager, while the two push handlers skip commonHandle and
 * call notifyUI directly. The class is a lazily created singleton that also starts its own handler
 * thread.
 */
package com.elnovio.bizinv2.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.elnovio.bizinv2.cache.BizinCacheManager;
import com.elnovio.bizinv2.constant.BizinDefine;
import com.elnovio.bizinv2.entities.BizinMeetEntity;
import com.elnovio.bizinv2.entities.BusinessCircleListData;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.entities.MeetingPhonebookSearchResult;
import com.elnovio.bizinv2.entities.SummitMeetSituation;
import com.elnovio.bizinv2.remote.parser.ArticleSearchListParser;
import com.elnovio.bizinv2.remote.parser.ArticleUrlHeadParser;
import com.elnovio.bizinv2.remote.parser.BusiCircleListParser;
import com.elnovio.bizinv2.remote.parser.BusiCircleMemListParser;
import com.elnovio.bizinv2.remote.parser.CarteDetailParser;
import com.elnovio.bizinv2.remote.parser.IsCircleMemParser;
import com.elnovio.bizinv2.remote.parser.MealParser;
import com.elnovio.bizinv2.remote.parser.MeetListParser;
import com.elnovio.bizinv2.remote.parser.MeetingMaterialListParser;
import com.elnovio.bizinv2.remote.parser.MeetingPhonebookParser;
import com.elnovio.bizinv2.remote.parser.MeetingSituationParser;
import com.elnovio.bizinv2.remote.parser.ReceivedCarteListParser;
import com.elnovio.bizinv2.remote.parser.SearchUsersByCellphoneParser;
import com.elnovio.bizinv2.remote.parser.SelfInfoParser;
import com.elnovio.bizinv2.remote.parser.SendNumParser;
import com.elnovio.bizinv2.remote.parser.SignInStatusParser;
import com.elnovio.bizinv2.remote.parser.SignedUpMeetListParser;
import com.elnovio.bizinv2.remote.parser.SummitMaterialMeetingListParser;
import com.elnovio.bizinv2.remote.parser.SummitMeetingListParser;
import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BizinServiceProcess extends BaseServiceProcess
        implements BizinDefine, IBizinServiceProcess {

    public static final String TAG = "BizinServiceProcess";
    /**
     * Bound to the looper of the thread started in the constructor, so work posted to it runs on
     * that thread, not the caller's.
     */
    private final Handler mProcessWorkHandler;
    /**
     * volatile lets the double-checked locking in getInstance hand out only a fully constructed
     * instance.
     */
    private static volatile BizinServiceProcess instance;

    private BizinServiceProcess() {
        HandlerThread handlerThread = new HandlerThread("AT_PROCESS_THREAD");
        // start must come before getLooper: on a thread not yet started getLooper returns null,
        // and once started it blocks until the looper is ready.
        handlerThread.start();
        mProcessWorkHandler = new Handler(handlerThread.getLooper());
    }

    public static BizinServiceProcess getInstance() {
        if (instance == null) {
            synchronized (BizinServiceProcess.class) {
                if (instance == null) {
                    instance = new BizinServiceProcess();
                }
            }
        }
        return instance;
    }

    @Override
    public int getServiceId() {
        return MOD_ID;
    }

    /**
     * Returns the BizinServiceShare singleton on each call rather than holding its own reference.
     */
    @Override
    public BizinServiceShare getServiceShare() {
        return BizinServiceShare.getInstance();
    }

    /**
     * Wakes one thread waiting on this instance's monitor; notify must run while holding that
     * monitor, hence the synchronized block, or it throws IllegalMonitorStateException.
     */
    @Override
    protected void syncModuleData() {
        synchronized (this) {
            notify();
        }
    }

    /**
     * Does nothing; no work runs before module sync.
     */
    @Override
    public void beforeSyncModuleData() {

    }

    /**
     * Status changes trigger no action in this class.
     */
    @Override
    public void onStatusChanged() {

    }

    @Override
    public void handleSelfInfo(final RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                // Whatever the parser returns, null included, is what onSuccess yields.
                return SelfInfoParser.parserSelfInfo(sharedRspParam.getParam());
            }
        });
    }

    @Override
    public void handleMeetList(final RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                return MeetListParser.parserMeetList(sharedRspParam.getParam());
            }
        });
    }

    /**
     * Passes the response to commonHandle with no parser, so no result object is built here; the
     * same holds for scan attention, summit join, carte send, removal, summit sign-in, meet card
     * deletion and handleSucc.
     */
    @Override
    public void handleCarteInput(final RspParam param) {
        commonHandle(param);
    }

    @Override
    public void handleMeetSignUp(final RspParam param) {
        // The meet id is the value stored under this response's message id; if it is null or empty
        // the method returns before commonHandle, so this response gets no handling here.
        final String meetId = (String) getParam(param.getMsgId());
        if (TextUtils.isEmpty(meetId)) {
            return;
        }

        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                // The returned entity carries only the meet id, and it is added to the signed-up
                // cache before being handed back.
                BizinMeetEntity meetEntity = new BizinMeetEntity();
                meetEntity.setMeetId(meetId);
                BizinCacheManager.getInstance().addSignedUpMeet(meetEntity);
                return meetEntity;
            }
        });
    }

    @Override
    public void handleScanAttention(RspParam param) {
        commonHandle(param);
    }

    @Override
    public void handleJoinSummitMeeting(RspParam param) {
        commonHandle(param);
    }

    @Override
    public void handleSignedUpMeetList(final RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                List<BizinMeetEntity> allMeetEntities =
                        SignedUpMeetListParser.parserSignedUpMeetList(sharedRspParam.getParam());
                // The cache is updated with the parsed list before that list is returned as the
                // result.
                BizinCacheManager.getInstance().updateSignedUpMeetList(allMeetEntities);
                return allMeetEntities;
            }
        });
    }

    @Override
    public void handleSummitMeetingList(final RspParam sharedRspParam) {
        // Same guard as handleMeetSignUp; the summit id from the message-id lookup is passed to
        // the parser along with the body.
        final String summitId = (String) getParam(sharedRspParam.getMsgId());
        if (TextUtils.isEmpty(summitId)) {
            YLog.d(TAG, "handleSummitMeetingList: local param error");
            return;
        }

        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                return SummitMeetingListParser.parserSummitMeetingList(summitId,
                        sharedRspParam.getParam());
            }
        });
    }

    @Override
    public void handleMeetingSituation(final RspParam sharedRspParam) {
        // Here the summit id is the parser's second argument, the reverse of the order in
        // handleSummitMeetingList.
        final String summitId = (String) getParam(sharedRspParam.getMsgId());
        if (TextUtils.isEmpty(summitId)) {
            YLog.d(TAG, "handleMeetingSituation: local param error");
            return;
        }

        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                SummitMeetSituation summitMeetSituation = MeetingSituationParser.parseMeetingSituation(
                        sharedRspParam.getParam(), summitId);
                YLog.d(TAG, "handleMeetingSituation onSuccess: " + summitMeetSituation);
                return summitMeetSituation;
            }
        });
    }

    @Override
    public void handleMeetingPhonebook(RspParam sharedRspParam) {
        // The stored value is a MeetingPhonebookSearchResult rather than a string, and a null
        // lookup ends the call before commonHandle; the cast throws ClassCastException if another
        // type was stored.
        final MeetingPhonebookSearchResult result = (MeetingPhonebookSearchResult) getParam(sharedRspParam.getMsgId());
        if (result == null) {
            return;
        }
        YLog.d(TAG, "handleMeetingPhonebook : ");
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                List<IBizinUserBasic> userBasics = MeetingPhonebookParser.parserMeetingPhonebook(
                        sharedRspParam.getParam());
                // Fills the stored result object in place and returns it, so the object kept under
                // the message id and the returned result are the same instance.
                result.setUserBasics(userBasics);
                YLog.d(TAG, "handleMeetingPhonebook onSuccess: " + result);
                return result;
            }
        });
    }

    @Override
    public void handleCarteSend(RspParam param) {
        commonHandle(param);
    }

    @Override
    public void handleSignInStatus(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                return SignInStatusParser.parserSignInStatus(sharedRspParam.getParam());
            }
        });
    }

    @Override
    public void handleRemoveCarte(RspParam param) {
        commonHandle(param);
    }

    @Override
    public void handleSummitMaterialMeetingList(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                // Raw List types are returned here and in handleMeetingMaterialList, so element
                // types are not checked at compile time.
                List meetList = SummitMaterialMeetingListParser.parseSummitMaterialMeetingList(
                        sharedRspParam.getParam());
                YLog.d(TAG, "handleSummitMaterialMeetingList onSuccess: " + meetList);
                return meetList;
            }
        });
    }

    @Override
    public void handleMeetingMaterialList(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                List materialList = MeetingMaterialListParser.parseMeetingMaterialList(
                        sharedRspParam.getParam());
                YLog.d(TAG, "handleMeetingMaterialList onSuccess: " + materialList);
                return materialList;
            }
        });
    }

    @Override
    public void handleSendNum(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {

                return SendNumParser.parseSendNum(
                        sharedRspParam.getParam());
            }
        });
    }

    @Override
    public void handleReceivedCarteList(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {

                return ReceivedCarteListParser.parseReceivedCarteList(
                        sharedRspParam.getParam());
            }
        });
    }

    @Override
    public void handleSendCarteList(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {

                // The sent-carte list reuses ReceivedCarteListParser, through its
                // parseSendCarteList method.
                return ReceivedCarteListParser.parseSendCarteList(
                        sharedRspParam.getParam());
            }
        });
    }

    @Override
    public void handleCarteDetail(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {

                return CarteDetailParser.parserCarteDetail(
                        sharedRspParam.getParam());
            }
        });
    }

    @Override
    public void handleUpdateCarteList(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {

                // Update lists also come from CarteDetailParser, via parserCarteUpdateList.
                return CarteDetailParser.parserCarteUpdateList(
                        sharedRspParam.getParam());
            }
        });
    }

    @Override
    public void handleSummitSignIn(RspParam param) {
        commonHandle(param);
    }

    @Override
    public void handleCarteSendPush(RspParam param) {
        YLog.d(TAG, "handleCarteSendPush: ");
        // Writes true under the self id plus "-hasNewFriend"; with self id 1001 the key is
        // "1001-hasNewFriend".
        JSPUtil.put(YueyunClient.getInstance().getAppContext(),
                YueyunClient.getInstance().getSelfId() + "-hasNewFriend", true);
        // fiid is read from the push parameter itself, not from the message-id lookup the request
        // handlers use.
        int fiid = param.getFiid();
        // The UI is notified with the push's fiid before the nickname request, so this step does
        // not wait on that request.
        notifyUI(FUN_RECEIVE, fiid);
        // The broadcast is sent only from callbackSucc with the returned nick; on error nothing
        // further happens.
        YueyunClient.getInstance().getFriendService().reqUserNick2(fiid,
                new IFriendCallback.UserNickCallback() {
                    @Override
                    public void callbackSucc(String nick) {
                        Context context = YueyunClient.getInstance().getAppContext();
                        Intent intent = new Intent("com.dravivan.basePro.service.ACTION_CARTE_PUSH.bizin");
                        // The nick goes under EXTRA_CARTE_PUSH, the key a receiver must read.
                        intent.putExtra("EXTRA_CARTE_PUSH", nick);
                        // explicit package, as the IM broadcast: from API 26 a receiver declared in
                        // the manifest gets no implicit broadcast
                        intent.setPackage(context.getPackageName());
                        context.sendBroadcast(intent);
                    }

                    @Override
                    public void callbackErr(int errCode) {
                    }
                });
    }

    @Override
    public void handleMealOffPush(RspParam param) {
        YLog.d(TAG, "handleMealOffPush: ");
        // -1 is kept when the body is not valid JSON, because the JSONException is caught; a valid
        // body without key "a" gives 0 from optInt instead. For body {"a":12}, notifyUI gets 12.
        int fiid = -1;
        try {
            JSONObject object = new JSONObject(param.getParam());
            fiid = object.optInt("a");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Like the carte push, this bypasses commonHandle and reports straight to the UI.
        notifyUI(NOTIFY_OFF_MEAL, fiid);
    }

    @Override
    public void handleBusiCircleList(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {

                // Returns the whole BusinessCircleListData, while handleBusiCircleByGroup below
                // keeps only its first entry.
                return BusiCircleListParser.parserBusiCircleList(
                        sharedRspParam.getParam());
            }
        });
    }

    @Override
    public void handleBusiCircleMemList(RspParam sharedRspParam) {
        // A null busiCircleId ends the call before commonHandle; a value stored as a type other
        // than Integer throws ClassCastException at the cast.
        final Integer busiCircleId = (Integer) getParam(sharedRspParam.getMsgId());
        if (busiCircleId == null) {
            return;
        }
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {

                // The circle id from the lookup is handed to the parser with the body.
                return BusiCircleMemListParser.parserBusiCircleMemList(busiCircleId,
                        sharedRspParam.getParam());
            }
        });
    }

    @Override
    public void handleArticleSearchList(RspParam sharedRspParam) {
        // A null or empty search condition returns before commonHandle; otherwise it is passed to
        // the parser with the body.
        final String condition = (String) getParam(sharedRspParam.getMsgId());
        if (TextUtils.isEmpty(condition)) {
            return;
        }
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {

                return ArticleSearchListParser.parserArticleSearchList(condition,
                        sharedRspParam.getParam());
            }
        });
    }

    @Override
    public void handleBusiCircleByGroup(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                // Parses with the circle-list parser but returns only the first page entry; for a
                // null result, or a null or empty page list, onSuccess returns null.
                BusinessCircleListData data = BusiCircleListParser.parserBusiCircleList(
                        sharedRspParam.getParam());
                if (data == null) {
                    return null;
                }
                if (data.getPageData() == null || data.getPageData().isEmpty()) {
                    return null;
                }

                return data.getPageData().get(0);
            }
        });
    }

    @Override
    public void handleOngoingMeetList(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {

                // Ongoing meets use the same parser as handleMeetList, so both produce the same
                // result type.
                return MeetListParser.parserMeetList(
                        sharedRspParam.getParam());

            }
        });
    }

    @Override
    public void handleArticleUrlHead(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {

                return ArticleUrlHeadParser.parserArticleUrlHead(
                        sharedRspParam.getParam());
            }
        });
    }

    @Override
    public void handleIsCircleMem(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {

                return IsCircleMemParser.parserIsCircleMem(
                        sharedRspParam.getParam());
            }
        });
    }

    @Override
    public void handleDeleteMeetCard(RspParam param) {
        commonHandle(param);
    }

    @Override
    public void handleSearchUsersByCellphone(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {

                return SearchUsersByCellphoneParser.parserSearchUsersByCellphone(sharedRspParam.getParam());
            }
        });
    }

    /**
     * Shared by several command ids that need no parsed result; it behaves like the other
     * parser-less handlers.
     */
    @Override
    public void handleSucc(RspParam param) {
        commonHandle(param);
    }

    @Override
    public void handleMealListSucc(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {

                // List and write-off responses both go through MealParser, via parserMealList here
                // and parserMealOff below.
                return MealParser.parserMealList(sharedRspParam.getParam());
            }
        });
    }

    @Override
    public void handleMealOffSucc(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {

                return MealParser.parserMealOff(sharedRspParam.getParam());
            }
        });
    }
}
