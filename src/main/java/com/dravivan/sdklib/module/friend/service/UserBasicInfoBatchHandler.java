/*
 * Fetches basic profiles for a list of user ids in batches of 30, sending every batch through the
 * friend service with one shared callback. reqCount counts the batches that have not yet
 * succeeded. Each success appends its beans to resultData2, and when the count returns to zero the
 * merged list goes to onReqFinished. An error is passed to onReqErr as it arrives and does not
 * lower the count.
 */
package com.dravivan.sdklib.module.friend.service;

import com.dravivan.sdklib.yueyunsdk.auth.entities.UserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.ArrayList;
import java.util.List;

public class UserBasicInfoBatchHandler {

    private int reqCount;

    private List<UserBasicBean> resultData2;

    private HandlerInterface2 mHandlerInterface2;

    private List<String> mUserIds;

    interface HandlerInterface2 {

        void onReqFinished(List<UserBasicBean> data);

        void onReqErr(int err);
    }


    public UserBasicInfoBatchHandler(List<String> userIds, HandlerInterface2 handlerInterface) {
        reqCount = 0;
        resultData2 = new ArrayList<>();
        this.mUserIds = userIds;
        this.mHandlerInterface2 = handlerInterface;

    }

    /**
     * For 65 ids this sends batches of 30, 30 and 5 and sets reqCount to 3. An empty id list sends
     * nothing, so no callback ever fires. With a null handler reqCount still rises, but no request
     * is sent.
     */
    public void start() {
        List<String> userIds = new ArrayList<>();
        for (int i = 0; i < mUserIds.size(); i++) {
            userIds.add(mUserIds.get(i));
            // 每满30个编号发送一次批量请求
            if (userIds.size() == 30) {
                reqCount++;
                if (mHandlerInterface2 != null) {
                    FriendManager.getService().reqUserBasicInfoBatchPatch2(userIds, userBasicListCallback2);
                }
                userIds.clear();
            }
        }
        if (userIds.size() != 0) {
            reqCount++;
            if (mHandlerInterface2 != null) {
                FriendManager.getService().reqUserBasicInfoBatchPatch2(userIds, userBasicListCallback2);
            }
            userIds.clear();
        }
    }


    private IFriendCallback.UserBasicListCallback2 userBasicListCallback2 = new IFriendCallback.UserBasicListCallback2() {
        @Override
        public void callbackSucc(List<UserBasicBean> data) {
            // Results are appended in the order the callbacks arrive, not in batch order.
            reqCount--;
            resultData2.addAll(data);
            if (reqCount == 0) {
                if (mHandlerInterface2 != null) {
                    mHandlerInterface2.onReqFinished(resultData2);
                }
            }

        }

        @Override
        public void callbackErr(int errCode) {
            if (mHandlerInterface2 != null) {
                mHandlerInterface2.onReqErr(errCode);
            }

        }
    };


}
