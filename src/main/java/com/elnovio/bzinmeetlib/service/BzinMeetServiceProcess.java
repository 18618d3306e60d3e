/*
 * Turns each server response of the meeting module into a result object. Every handle method
 * passes its RspParam to the inherited commonHandle, either alone or with an RspHandle whose
 * onSuccess parses the response parameter string. Parsing sits inside onSuccess, so it runs only
 * when commonHandle invokes it. The summit list and summit meeting list handlers also refresh
 * BzinMeetCacheManager and record the reply time, and the situation handler first looks up the
 * summit id stored for the request's message id. The class is a lazily built singleton that starts
 * its own HandlerThread when constructed.
 */
package com.elnovio.bzinmeetlib.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.elnovio.bzinmeetlib.cache.BzinMeetCacheManager;
import com.elnovio.bzinmeetlib.constant.BzinMeetDefine;
import com.elnovio.bzinmeetlib.entities.CarteEntity;
import com.elnovio.bzinmeetlib.entities.ReceiveNumEntity;
import com.elnovio.bzinmeetlib.entities.SendNumEntity;
import com.elnovio.bzinmeetlib.entities.SummitMeetEntity;
import com.elnovio.bzinmeetlib.entities.SummitMeetSituation;
import com.elnovio.bzinmeetlib.entities.interfaces.IMeetUserBasic;
import com.elnovio.bzinmeetlib.entities.interfaces.ISummitEntity;
import com.elnovio.bzinmeetlib.remote.parsers.MeetingPhonebookParser;
import com.elnovio.bzinmeetlib.remote.parsers.MeetingSituationParser;
import com.elnovio.bzinmeetlib.remote.parsers.ReceivedCarteListParser;
import com.elnovio.bzinmeetlib.remote.parsers.SignInStatusParser;
import com.elnovio.bzinmeetlib.remote.parsers.SummitListParser;
import com.elnovio.bzinmeetlib.remote.parsers.SummitMeetingListParser;
import com.elnovio.bzinmeetlib.remote.parsers.UserBasicInfoParser;
import com.elnovio.bzinmeetlib.util.FastJsonUtils;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.ReqTimeIntervalUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BzinMeetServiceProcess extends BaseServiceProcess implements BzinMeetDefine,IBzinMeetServiceProcess {
    public static final String TAG = "BzinMeetServiceProcess";
    /**
     * A Handler bound to the looper of the worker thread that the constructor creates.
     */
    private final Handler mProcessWorkHandler;

    /**
     * volatile, together with the two null checks in getInstance, lets only one instance, and with
     * it one worker thread, be created even when the first calls arrive concurrently.
     */
    private static volatile BzinMeetServiceProcess instance;
    public static BzinMeetServiceProcess getInstance() {
        if(instance==null) {
            synchronized (BzinMeetServiceProcess.class) {
                if(instance==null) {
                    instance=new BzinMeetServiceProcess();
                }
            }
        }
        return instance;
    }

    private BzinMeetServiceProcess() {
        // The thread has to be started first, because getLooper waits for a looper only on a
        // started thread and returns null otherwise.
        HandlerThread mProcessWorkThread = new HandlerThread("BZ_SERVICE_PROCESS_THREAD");
        mProcessWorkThread.start();
        mProcessWorkHandler = new Handler(mProcessWorkThread.getLooper());
    }
    //服务中共享数据
    @Override
    public BaseServiceShare getServiceShare() {
        return BzinMeetServiceShare.getInstance();
    }

    //业务服务ID
    @Override
    public int getServiceId() {
        // This is the module id the service reports to the base class, taken from the
        // MID_BZIN_MEET constant inherited through the implemented interfaces.
        return MID_BZIN_MEET;
    }

    /**
     * 只通过其他模块的通知，此模块不同步业务
     */
    @Override
    protected void syncModuleData() {
        // notify requires the monitor it signals, so the block locks the singleton itself; it
        // wakes one thread waiting on that same object and does nothing if no thread is waiting.
        synchronized (getInstance()) {
            YLog.protocolLog("buzimeet notify");
            getInstance().notify();
        }
    }

    @Override
    public void onStatusChanged() {

    }

    @Override
    public void beforeSyncModuleData() {

    }

    @Override
    public void handleUserBasicInfo(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                return UserBasicInfoParser.parseInfo(sharedRspParam.getParam());
            }
        });
    }

    @Override
    public void handleMeetingPhonebook(RspParam sharedRspParam) {
        YLog.d(TAG, "handleMeetingPhonebook : ");
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                List<IMeetUserBasic> result = MeetingPhonebookParser.parserMeetingPhonebook(sharedRspParam.getParam());
                YLog.d(TAG, "handleMeetingPhonebook onSuccess: " + result);
                return result;
            }
        });
    }

    @Override
    public void handleCarteDetail(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                // FastJsonUtils maps the parameter string onto a CarteEntity; handleReceiveNum and
                // handleSendNum make the same call with their own entity classes.
                return FastJsonUtils.getJsonToBean(sharedRspParam.getParam(), CarteEntity.class);
            }
        });
    }

    @Override
    public void handleCarteSend(RspParam sharedRspParam) {
        // No RspHandle is passed, so commonHandle has no parsing step; the same one-argument form
        // is used by handleSummitSignIn, handleCarteInput, handleCarteExchange,
        // handleJoinSummitMeeting, handleScanAttention, handleRemoveCarte, handleReaded and
        // handleCarteSendPush.
        commonHandle(sharedRspParam);
    }

    @Override
    public void handleSummitSignIn(RspParam sharedRspParam) {
        commonHandle(sharedRspParam);
    }

    @Override
    public void handleMeetingSituation(RspParam sharedRspParam) {
        // The summit id comes from the value getParam keeps for this message id, not from the
        // response; the cast throws ClassCastException if a non-String value was stored.
        String summitId = (String) getParam(sharedRspParam.getMsgId());
        // When no id is stored, the method returns before commonHandle, so the response gets no
        // handling at all.
        if (TextUtils.isEmpty(summitId)) {
            YLog.d(TAG, "handleMeetingSituation: local param error");
            return;
        }
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                // The parser receives the summit id alongside the response string, captured from
                // the effectively final local variable above.
                SummitMeetSituation data = MeetingSituationParser.parseMeetingSituation(sharedRspParam.getParam(), summitId);
                YLog.d(TAG, "handleMeetingSituation onSuccess: "+data);
                return data;
            }
        });
    }

    @Override
    public void handleCarteInput(RspParam sharedRspParam) {
        commonHandle(sharedRspParam);
    }

    @Override
    public void handleSummitMeetingList(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                List<SummitMeetEntity> result = SummitMeetingListParser.parserSummitMeetingList(sharedRspParam.getParam());
                // The cache update comes before the request time is logged, and both run inside
                // onSuccess, so neither happens unless commonHandle calls it.
                BzinMeetCacheManager.getInstance().updateSummitMeetCache(result);
                // The current time is stored under a key separate from the summit list's key, so
                // the two lists keep independent timestamps.
                ReqTimeIntervalUtils.getReqTimeManager().addOrUpdateLog("BIZIN_SUMMIT_MEET_REQ_TIME",DateUtil.currentTime() );
                return result;
            }
        });
    }

    @Override
    public void handleSummitList(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                List<ISummitEntity> summitEntities =SummitListParser.parseInfo(sharedRspParam.getParam());
                BzinMeetCacheManager.getInstance().updateSummitCache(summitEntities);
                // This follows the same pattern as handleSummitMeetingList, using the summit cache
                // and its own time key.
                ReqTimeIntervalUtils.getReqTimeManager().addOrUpdateLog("BIZIN_SUMMIT_REQ_TIME",DateUtil.currentTime() );
                return summitEntities;
            }
        });
    }

    @Override
    public void handleCarteExchange(RspParam sharedRspParam) {
        commonHandle(sharedRspParam);
    }

    @Override
    public void handleReceivedCarteList(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                return ReceivedCarteListParser.parseReceivedCarteList(sharedRspParam.getParam());
            }
        });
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
    public void handleJoinSummitMeeting(RspParam sharedRspParam) {
        commonHandle(sharedRspParam);
    }

    @Override
    public void handleScanAttention(RspParam sharedRspParam) {
        commonHandle(sharedRspParam);
    }

    @Override
    public void handleReceiveNum(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                return FastJsonUtils.getJsonToBean(sharedRspParam.getParam(), ReceiveNumEntity.class);
            }
        });
    }

    @Override
    public void handleCanEdit(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                // The result defaults to true. A value of 1 under b gives true; 0 or a missing b
                // gives false, because optInt returns 0. A string that fails to parse as a JSON
                // object leaves the result true.
                boolean res = true;
                try {
                    JSONObject jsonObject = new JSONObject(sharedRspParam.getParam());
                    res = jsonObject.optInt("b") == 1 ;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return res;
            }
        });

    }

    @Override
    public void handleRemoveCarte(RspParam sharedRspParam) {
        commonHandle(sharedRspParam);
    }

    @Override
    public void handleAssociationDetails(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                // Returns the i field of the first array element, so [{"i":"p1"},{"i":"p2"}] gives
                // "p1". A null parameter, an empty array, a missing i, or a parse failure
                // (including a first element that is not an object) all give the empty string.
                String imgId = "";
                try {
                    if(sharedRspParam.getParam() == null) {
                        return imgId;
                    }
                    JSONArray jsonArray = new JSONArray(sharedRspParam.getParam());
                    if (jsonArray.length() > 0) {
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        imgId = jsonObject.optString("i");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return imgId;
            }
        });
    }

    @Override
    public void handleReaded(RspParam rspParam) {
        commonHandle(rspParam);
    }

    @Override
    public void handleSendNum(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                return FastJsonUtils.getJsonToBean(sharedRspParam.getParam(), SendNumEntity.class);
            }
        });
    }

    @Override
    public void handleCarteSendPush(RspParam sharedRspParam) {
        YLog.d(TAG, "handleCarteSendPush: ");
        commonHandle(sharedRspParam);
    }

    @Override
    public void handleCarteExchangePush(RspParam sharedRspParam) {
        YLog.d(TAG, "handleCarteExchangePush: ");
    }
}
