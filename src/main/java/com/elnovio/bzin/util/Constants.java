/*
 * Holds app-wide key strings and web addresses, plus helpers that ask BizinManager for users' card
 * lists and report the answer through callbacks. The helpers chain asynchronous requests: a second
 * lookup starts only inside the first lookup's success callback, and any lookup error ends the
 * chain with a negative result. exchangeTwoCarte goes further and, based on what the two lookups
 * returned, either exchanges cards or accepts a friend request.
 */
package com.elnovio.bzin.util;

import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.businesscirclelib.iservice.CircleManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.List;

/**
 *
 * 一些静态成员
 *
 */
public class Constants {

    /**
     * Not final, so this base address can be reassigned at run time.
     */
    public static String BASE_URL = "https://www.api-host.example/";

    // web
    public static final String WEB_URL = "url";
    public static final String WEB_TITLE = "title";

    /**
     * Fixed web page addresses grouped as interface constants.
     */
    public interface URL{
        String AGENDA = "https://www.site-host.example/h5/agenda.html";
        String USER = "https://www.site-host.example/pact.html";
        String PRIVACY = "https://www.site-host.example/privacy.html";
        String GUEST = "https://www.site-host.example/h5/guest.html";
        String GUIDE = "https://www.site-host.example/h5/guide.html";
    }

    public static final String VIEW_ID = "viewId";
    public static final String IS_CAN_EDIT = "isCanEdit" ;
    public static final String IS_OTHER = "isOther";
    public static final String IS_HISTORY = "isHistory";
    public static final String IS_DRIVER = "isDriver";
    public static final String IS_C = "isC";

    public static final String BILL_ID = "billId";


    /**
     * Looks up the cards of the signed-in user, taken from YueyunClient's self id, and reports
     * true only for a non-empty list. An empty list and a request error both report false.
     */
    public static void hasCarteList(HasCarteCallBack callBack){
        BizinManager.getService().reqCarteDetail(YueyunClient.getInstance().getSelfId(), new IBizinNotifyCallback.BizinCarteDetailListCallback() {
            @Override
            public void callbackSucc(List<IBizinUserBasic> content) {
                if(!ArrayUtils.isEmpty(content)){
                    callBack.hasCarte(true);
                } else {
                    callBack.hasCarte(false);
                }
            }

            @Override
            public void callbackErr(int errorCode) {
                callBack.hasCarte(false);
            }
        });
    }

    /**
     * The two lookups run one after the other, and true is reported only when both selfId and
     * otherId have at least one card. An error on either lookup reports false, and if the first
     * lookup fails the second is never sent.
     */
    public static void hasTwoCarteList(final int selfId, final int otherId, HasCarteCallBack callBack){
        BizinManager.getService().reqCarteDetail(selfId, new IBizinNotifyCallback.BizinCarteDetailListCallback() {
            @Override
            public void callbackSucc(List<IBizinUserBasic> userBasicList) {
                BizinManager.getService().reqCarteDetail(otherId, new IBizinNotifyCallback.BizinCarteDetailListCallback() {
                    @Override
                    public void callbackSucc(List<IBizinUserBasic> content) {
                        if(!ArrayUtils.isEmpty(content) && !ArrayUtils.isEmpty(userBasicList)){
                            callBack.hasCarte(true);
                        } else {
                            callBack.hasCarte(false);
                        }
                    }

                    @Override
                    public void callbackErr(int errorCode) {
                        callBack.hasCarte(false);
                    }
                });
            }

            @Override
            public void callbackErr(int errorCode) {
                callBack.hasCarte(false);
            }
        });
    }

    /**
     * 互换名片
     */
    public static void exchangeTwoCarte(int selfId, int whoId, INotifyCallBack.CommonCallback callback) {
        // Both card lists are fetched first: selfId's list here, then whoId's list inside its
        // success callback.
        BizinManager.getService().reqCarteDetail(selfId, new IBizinNotifyCallback.BizinCarteDetailListCallback() {
            @Override
            public void callbackSucc(List<IBizinUserBasic> userBasicList) {
                BizinManager.getService().reqCarteDetail(whoId, new IBizinNotifyCallback.BizinCarteDetailListCallback() {
                    @Override
                    public void callbackSucc(List<IBizinUserBasic> content) {
                        // When both lists are non-empty, the exchange request gets selfId, then
                        // the first card id from whoId's list, then the first card id from
                        // selfId's list. Only the first card of each list takes part.
                        if(!ArrayUtils.isEmpty(content) && !ArrayUtils.isEmpty(userBasicList)){
                            BizinManager.getService().reqCarteExchange(selfId, content.get(0).getCarId(), userBasicList.get(0).getCarId(), new INotifyCallBack.CommonCallback() {
                                @Override
                                public void callbackSucc() {
                                    // The caller is told of success before the follow request is
                                    // sent, so the follow outcome never reaches the callback.
                                    callback.callbackSucc();
                                    // 互相关注
                                    CircleManager.getService().reqFollow(YueyunClient.getInstance().getSelfId(), selfId);
                                }

                                @Override
                                public void callbackErr(int errorCode) {
                                    callback.callbackErr(errorCode);
                                }
                            });

                        }  else {
                            // 同意好友
                            YueyunClient.getInstance().getFriendService().reqAddFriendPass(selfId, new INotifyCallBack.CommonCallback() {
                                // This callback belongs to accepting selfId's friend request, the
                                // branch taken when either card list is empty. Its result is
                                // passed straight through to the caller.
                                @Override
                                public void callbackSucc() {
                                    callback.callbackSucc();
                                }

                                @Override
                                public void callbackErr(int errorCode) {
                                    callback.callbackErr(errorCode);
                                }
                            });
                        }
                    }

                    @Override
                    public void callbackErr(int errorCode) {
                        // Any lookup failure is reported as -2 in place of the lookup's own error
                        // code, which is not passed on.
                        callback.callbackErr(-2);
                    }
                });
            }

            @Override
            public void callbackErr(int errorCode) {
                callback.callbackErr(-2);
            }
        });
    }

    /**
     * Receives the single yes/no answer from hasCarteList or hasTwoCarteList.
     */
    public interface HasCarteCallBack {
        void hasCarte(boolean b);
    }


}
