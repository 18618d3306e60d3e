/*
 * Keeps shared request state for a service: one callback per trace id, lists of callbacks per
 * trace id, request objects and ReqParam values by id, counts per ReqParam, notifier lists by
 * integer type, and two observer lists. Most readers and writers synchronize on one private lock,
 * and getLock returns that same monitor to callers. Methods named get for callbacks, objects and
 * ReqParam values remove the entry as they read it, so each stored value is handed out once. The
 * "just" and NotRemove variants leave the entry in place. Subclasses supply the service through
 * getService.
 */
package com.dravivan.sdklib.yueyunsdk.common.service;

import android.util.SparseArray;

import com.dravivan.sdklib.component.rmlib.ReqParam;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.StatusObserver;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 基础服务共享类
 */

public abstract class BaseServiceShare {
    /**
     * Single monitor guarding the plain HashMaps, LinkedLists and SparseArray below; getLock
     * returns it, so callers can hold it while iterating the live collections returned by the
     * getters.
     */
    private final Object lock = new Object();
    public final Map<String, INotifyCallBack> callbacks = new HashMap<>();
    /**
     * A concurrent map, which lets removeReqCallbacks work without taking the lock; each value is
     * a Vector.
     */
    public final Map<String,List<INotifyCallBack>> reqCallbacks = new ConcurrentHashMap<>();

    protected Map<String, Object> reqObjs = new HashMap<String, Object>();
    protected Map<String, ReqParam> reqParams = new HashMap<String, ReqParam>();
    /**
     * Keyed by the ReqParam object itself, so whether two requests share a count depends on
     * ReqParam's equals and hashCode.
     */
    protected Map<ReqParam, Integer> reqCounts = new HashMap<>();
    private SparseArray<List<INotifyCallBack>> notifiers = new SparseArray<List<INotifyCallBack>>();
    protected List<StatusObserver> connectStatusObservers = new LinkedList<>();
    protected List<StatusObserver> dataSyncStatusObserver = new LinkedList<>();

    protected BaseServiceShare() {
    }
    protected abstract BaseService getService();

    public Object getLock() {
        return lock;
    }

    /**
     * Appends rather than replaces, so several callbacks can wait on one trace id. The list is
     * created on the first put, and the check and the create happen under the lock, so two threads
     * cannot each create a list.
     */
    public void putReqCallback(String traceid, INotifyCallBack back){
        synchronized (lock){
            List<INotifyCallBack> notifyCallBacks = reqCallbacks.get(traceid);
            if (notifyCallBacks == null){
                notifyCallBacks = new Vector<>();
                reqCallbacks.put(traceid, notifyCallBacks);
            }
            notifyCallBacks.add(back);
        }
    }

    /**
     * Returns the whole list, or null if nothing was registered, and leaves no entry behind.
     */
    public List<INotifyCallBack> removeReqCallbacks(String id){
        return reqCallbacks.remove(id);
    }


    /**
     * Replaces any earlier callback with the same id, so only the last one put is kept.
     */
    public void putCallback(String traceid, INotifyCallBack back){
        synchronized (lock){
            callbacks.put(traceid, back);
        }
    }

    /**
     * Read and remove happen in one lock hold, so when two threads ask for the same id only one
     * gets the callback and the other gets null.
     */
    public INotifyCallBack getCallback(String id) {
        synchronized (lock) {
            INotifyCallBack callBack = callbacks.get(id);
            callbacks.remove(id);
            return callBack;
        }
    }

    public INotifyCallBack justGetCallback(String id) {
        synchronized (lock) {
            return callbacks.get(id);
        }
    }

    public boolean hasCallback(String id) {
        synchronized (lock) {
            return callbacks.get(id) != null;
        }
    }

    public void removeCallBack(String id) {
        synchronized (lock) {
            callbacks.remove(id);
        }
    }

    public void clearCallBacks() {
        synchronized (lock) {
            callbacks.clear();
        }
    }

    /**
     * Duplicates are skipped by an equals check, so adding the same observer twice leaves one
     * entry.
     */
    public void addConnectObserver(StatusObserver statusObserver) {
        synchronized (lock) {
            if (!connectStatusObservers.contains(statusObserver)) {
                connectStatusObservers.add(statusObserver);
            }
        }
    }

    public void removeConnectObserver(StatusObserver statusObserver) {
        synchronized (lock) {
            if (connectStatusObservers.contains(statusObserver)) {
                connectStatusObservers.remove(statusObserver);
            }
        }
    }

    public void addDataSyncObserver(StatusObserver statusObserver) {
        synchronized (lock) {
            if (!dataSyncStatusObserver.contains(statusObserver)) {
                dataSyncStatusObserver.add(statusObserver);
            }
        }
    }

    public void removeDataSyncObserver(StatusObserver statusObserver) {
        synchronized (lock) {
            if (dataSyncStatusObserver.contains(statusObserver)) {
                dataSyncStatusObserver.remove(statusObserver);
            }
        }
    }

    /**
     * Returns the live list, not a copy; iterating it while another thread adds or removes should
     * be done under getLock.
     */
    public List<StatusObserver> getConnectStatusObservers() {
        return connectStatusObservers;
    }

    public List<StatusObserver> getDataSyncStatusObserver() {
        return dataSyncStatusObserver;
    }

    public Object getParam(String id) {
        synchronized (lock) {
            Object param = reqObjs.get(id);
            reqObjs.remove(id);
            return param;
        }
    }

    public ReqParam getReqParam(String id) {
        synchronized (lock) {
            ReqParam param = reqParams.get(id);
            reqParams.remove(id);
            return param;
        }
    }

    //只获取不删除
    public Object justGetParam(String id) {
        synchronized (lock) {
            return reqObjs.get(id);
        }
    }

    //只获取不删除
    public ReqParam justGetReqParam(String id) {
        synchronized (lock) {
            return reqParams.get(id);
        }
    }

    public void removeParam(String id) {
        synchronized (lock) {
            reqObjs.remove(id);
        }
    }

    public void removeReqParam(String id) {
        synchronized (lock) {
            reqParams.remove(id);
        }
    }

    public void clearParams() {
        synchronized (lock) {
            reqObjs.clear();
        }
    }

    public void clearReqParams() {
        synchronized (lock) {
            reqParams.clear();
        }
    }

    /**
     * Returns the stored object and leaves it in place, the same result as justGetParam.
     */
    public Object getParamNotRemove(String id) {
        synchronized (lock) {
            Object param = reqObjs.get(id);
            reqObjs.get(id);
            return param;
        }
    }

    public ReqParam getReqParamNotRemove(String id) {
        synchronized (lock) {
            ReqParam param = reqParams.get(id);
            reqParams.get(id);
            return param;
        }
    }

    public void putParam(String id, Object param) {
        synchronized (lock) {
            reqObjs.put(id, param);
        }

    }

    public void putReqParam(String id, ReqParam param) {
        synchronized (lock) {
            reqParams.put(id, param);
        }

    }

    public SparseArray<List<INotifyCallBack>> getNotifiers() {
        return notifiers;
    }

    /**
     * Creates each type's list on first use; the same callback added twice under one type is kept
     * once.
     */
    public void addNotify(int type, INotifyCallBack back) {
        synchronized (lock) {
            List<INotifyCallBack> list = notifiers.get(type);
            if (list == null) {
                list = new Vector<>();
                notifiers.put(type, list);
            }
            if (!list.contains(back)) {
                list.add(back);
            }

        }
    }

    /**
     * An unknown type does nothing; a list emptied by removals stays in the array.
     */
    public void removeNotify(int type, INotifyCallBack back) {
        synchronized (lock) {
            List<INotifyCallBack> list = notifiers.get(type);
            if (list == null) {
                return;
            }
            list.remove(back);

        }
    }

    /**
     * The first call for a param stores 1 and each later call adds one, so three calls give 3.
     */
    public void addReqCount(ReqParam param) {
        synchronized (lock) {
            Integer integer = reqCounts.get(param);
            if (integer == null) {
                reqCounts.put(param, 1);
            } else {
                reqCounts.put(param, integer + 1);
            }
        }
    }

    /**
     * A param never counted yields 0 instead of null.
     */
    public int getReqCount(ReqParam param) {
        synchronized (lock) {
            Integer integer = reqCounts.get(param);
            return integer == null ? 0 : integer;
        }
    }
}
