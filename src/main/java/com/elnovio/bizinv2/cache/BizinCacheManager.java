/*
 * Keeps an in-memory list of signed-up meetings inside a single instance, created on first use
 * with double-checked locking. updateSignedUpMeetList replaces the whole list and marks it as
 * loaded. addSignedUpMeet appends an entry only after that point, so single additions made before
 * a full load are dropped. clearCache resets both the list and the flag.
 */
package com.elnovio.bizinv2.cache;

import android.util.Log;

import com.elnovio.bizinv2.entities.BizinMeetEntity;
import com.dravivan.sdklib.component.cache.ICacheManager;

import java.util.ArrayList;
import java.util.List;

public class BizinCacheManager implements ICacheManager {
    public static final String TAG = "BizinCacheManager";
    private boolean signedUpMeetListTag = false;
    private List<BizinMeetEntity> signedUpMeetList = new ArrayList<>();

    /**
     * The field is volatile so that the double-checked locking in getInstance hands other threads
     * a fully built instance.
     */
    private static volatile BizinCacheManager instance;
    private BizinCacheManager(){

    }

    public static BizinCacheManager getInstance(){
        if (instance == null){
            synchronized (BizinCacheManager.class){
                if (instance == null){
                    instance = new BizinCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the live list rather than a copy, so later updates or clears change what every
     * holder sees.
     */
    public List<BizinMeetEntity> getSignedUpMeetList() {
        return signedUpMeetList;
    }

    public void updateSignedUpMeetList(List<BizinMeetEntity> list) {
        signedUpMeetList.clear();
        // A null input leaves the cache empty but still marks it as loaded.
        if (list != null){
            signedUpMeetList.addAll(list);
        }
        signedUpMeetListTag = true;
    }

    public void addSignedUpMeet(BizinMeetEntity entity){
        if (signedUpMeetListTag){
            signedUpMeetList.add(entity);
        }
    }

    public boolean isSignedUpMeetListTag() {
        return signedUpMeetListTag;
    }

    @Override
    public void buildCache() {

    }

    @Override
    public void clearCache() {
        Log.d(TAG, "clearCache: ");
        signedUpMeetListTag = false;
        signedUpMeetList.clear();
    }
}
