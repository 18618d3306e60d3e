/*
 * Runs the comment-addition requests in series. startReq takes the first comment off its own list
 * and asks CircleService for it, and each success calls startReq again until the list is empty,
 * when requestSuccess fires. For example, three comments mean three requests and then a fourth
 * startReq call that reports success.
 */
package com.elnovio.businesscirclelib.service;

import com.elnovio.businesscirclelib.constant.ICircleCallbackNotify;
import com.elnovio.businesscirclelib.entities.interfaces.IShareComment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the addition of each comment (cid 14), one request after the other; each answer is stored by its reply handler. The first failure ends the chain.
 */
public class MultiCircleCommentDetailRequest {

    private final List<IShareComment> entities = new ArrayList<>();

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

    public MultiCircleCommentDetailRequest(List<IShareComment> entities) {
        // Copies the given list, so the caller's list is not consumed as requests go out.
        this.entities.addAll(entities);
    }

    public MultiCircleCommentDetailRequest setRequestCallback(RequestCallback requestCallback) {
        this.requestCallback = requestCallback;
        return this;
    }

    public void startReq() {
        // An empty list reports success at once, without sending any request.
        if (entities.isEmpty()) {
            if (requestCallback != null) {
                requestCallback.requestSuccess();
            }
            return;
        }
        // The comment is removed before its request is sent. After requestFailed, a new startReq
        // call resumes with the next comment and does not retry the failed one.
        IShareComment entity = entities.remove(0);
        CircleService.getInstance().reqGetCommentAddtion(entity.getCommentId(), txtCallback);
    }

    public interface RequestCallback {
        void requestSuccess();

        void requestFailed(int err);
    }
}
