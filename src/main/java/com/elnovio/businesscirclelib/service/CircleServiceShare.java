package com.elnovio.businesscirclelib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * State shared by the circle service and its reply handlers: the posts being sent and the praise,
 * un-praise and un-collect requests still waiting for their reply.
 */
public class CircleServiceShare extends BaseServiceShare {

    private static volatile CircleServiceShare instance;

    private final Set<String> sendingTasks = Collections.synchronizedSet(new HashSet<String>());
    private final Set<String> pariseReqs = Collections.synchronizedSet(new HashSet<String>());
    private final Set<String> unPariseReqs = Collections.synchronizedSet(new HashSet<String>());
    private final Set<String> unCollectReqs = Collections.synchronizedSet(new HashSet<String>());

    private CircleServiceShare() {
    }

    public static CircleServiceShare getInstance() {
        if (instance == null) {
            synchronized (CircleServiceShare.class) {
                if (instance == null) {
                    instance = new CircleServiceShare();
                }
            }
        }
        return instance;
    }

    @Override
    protected BaseService getService() {
        return CircleService.getInstance();
    }

    public void removeSendingTask(String circleId) {
        sendingTasks.remove(circleId);
    }

    public void removePariseReq(String shareId) {
        pariseReqs.remove(shareId);
    }

    public void removeUnPariseReq(String shareId) {
        unPariseReqs.remove(shareId);
    }

    /** False when a delete of this collection is already waiting for its reply. */
    public boolean insertUnCollectReq(String collectId) {
        return unCollectReqs.add(collectId);
    }

    public void removeUnCollectReq(String collectId) {
        unCollectReqs.remove(collectId);
    }
}
