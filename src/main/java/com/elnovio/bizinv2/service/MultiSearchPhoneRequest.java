/*
 * Looks up users for several cellphone numbers one after another and reports them together.
 * startReq takes the first number and sends it through BizinService; each success appends the
 * users found and calls startReq again, so lookups never overlap. An empty queue reports the
 * gathered list, and an error ends the chain with its code.
 */
package com.elnovio.bizinv2.service;

import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.PhoneSearchUser;

import java.util.ArrayList;
import java.util.List;

public class MultiSearchPhoneRequest {
    public static final String TAG = MultiSearchPhoneRequest.class.getSimpleName();

    private final List<String> userIds = new ArrayList<>();

    private final List<PhoneSearchUser> result = new ArrayList<>();

    private RequestCallback requestCallback;

    private IBizinNotifyCallback.SearchUserByCellphoneCallback phoneSearchCallback =
            new IBizinNotifyCallback.SearchUserByCellphoneCallback() {
                @Override
                public void callbackSucc(List<PhoneSearchUser> users) {
                    result.addAll(users);
                    startReq();
                }

                @Override
                public void callbackErr(int errorCode) {
                    if (requestCallback != null) {
                        requestCallback.requestFailed(errorCode);
                    }
                }
            };

    /**
     * The ids are copied into this object's own queue, so startReq does not consume the caller's
     * list.
     */
    public MultiSearchPhoneRequest(List<String> ids, RequestCallback requestCallback) {
        result.clear();
        userIds.clear();
        this.userIds.addAll(ids);
        this.requestCallback = requestCallback;
    }

    public void startReq() {
        // Also reached at once when the input list is empty, giving success with no users.
        if (userIds.isEmpty()) {
            if (requestCallback != null) {
                requestCallback.requestSuccess(result);
            }
            return;
        }
        String phone = userIds.remove(0);
        BizinService.getInstance().reqSearchUsersByCellphoneImpl(phone, phoneSearchCallback);
    }

    public MultiSearchPhoneRequest setRequestCallback(RequestCallback requestCallback) {
        this.requestCallback = requestCallback;
        return this;
    }

    interface RequestCallback {
        void requestFailed(int reason);

        void requestSuccess(List<PhoneSearchUser> users);
    }
}
