/*
 * Chains the detail-text requests for a set of posts. Each startReq call removes the head post
 * from a private copy and requests it; a successful answer re-enters startReq, and an empty list
 * ends the chain with requestSuccess. Two posts, for example, give two requests followed by one
 * success call.
 */
package com.elnovio.businesscirclelib.service;

import com.elnovio.businesscirclelib.constant.ICircleCallbackNotify;
import com.elnovio.businesscirclelib.entities.interfaces.ICircleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the detail text of each post (cid 10), one request after the other; each answer is stored by its reply handler. The first failure ends the chain.
 */
public class MultiCircleDetailRequest {

    private final List<ICircleEntity> entities = new ArrayList<>();

    private RequestCallback requestCallback;

    private final ICircleCallbackNotify.CircleTxtCallback txtCallback = new ICircleCallbackNotify.CircleTxtCallback() {
        @Override
        public void callbackSucc(String content) {
            startReq();
        }

        @Override
        public void callbackErr(int errorCode) {
            if (requestCallback != null) {
                requestCallback.requestFailed(errorCode);
            }
        }
    };

    public MultiCircleDetailRequest(List<ICircleEntity> entities) {
        // The posts are copied in, so the caller's own list stays untouched while requests are
        // sent.
        this.entities.addAll(entities);
    }

    public MultiCircleDetailRequest setRequestCallback(RequestCallback requestCallback) {
        this.requestCallback = requestCallback;
        return this;
    }

    public void startReq() {
        // With nothing left, which includes an empty list at the start, success is reported
        // without a request.
        if (entities.isEmpty()) {
            if (requestCallback != null) {
                requestCallback.requestSuccess();
            }
            return;
        }
        // The post leaves the list before it is requested. A failed post is therefore gone, and
        // calling startReq again carries on with the posts after it.
        ICircleEntity entity = entities.remove(0);
        CircleService.getInstance().reqCircleContent(entity.getCircleId(), txtCallback);
    }

    public interface RequestCallback {
        void requestSuccess();

        void requestFailed(int err);
    }
}
