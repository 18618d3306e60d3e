package com.dravivan.sdklib.utils;

import android.content.Context;
import android.os.PowerManager;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

/**
 * brief 电源锁工具类，包括获取电源锁
 */
public class WakeLockUtils {

    private static PowerManager.WakeLock mWakeLock;
    private static Context mContext;

    static {
        // Read once when the class loads, so YueyunClient.init must have run before the first call
        // here, or mContext is null.
        mContext = YueyunClient.getInstance().getAppContext();
    }

    /**
     * 电源锁，阻止设备休眠
     */
    public static synchronized void acquireWakeLock() {
        // At most one lock exists. While one is stored and held, further acquire calls do nothing,
        // so a single release ends it.
        if (null == mWakeLock || !mWakeLock.isHeld()) {
            PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WakeLockUtils");
            if (null != mWakeLock) {
                mWakeLock.acquire();
            }
        }
    }

	/**
	 * 设定获取电源锁时间  
	 * @param timeout
	 */
	public static synchronized void acquireWakeLockTimeout(long timeout)
	{
        YLog.d("acquireWakeLockTimeout");
		if (null == mWakeLock || !mWakeLock.isHeld()) {
			PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
			mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WakeLockUtils");
			if (null != mWakeLock) {
                YLog.d("acquireWakeLockTimeout2");                
			    // A timed lock lapses on its own after timeout milliseconds; the field stays set
			    // until releaseWakeLock clears it or the next acquire replaces the lapsed lock.
			    mWakeLock.acquire(timeout);
			}
		}
	}
	
    /**
     * 释放设备电源锁
     */
    public static synchronized void releaseWakeLock() {
        if (null != mWakeLock) {
            // A lapsed timed lock is no longer held, and releasing an unheld lock throws, so only
            // a held lock is released; the field is cleared either way.
            if(mWakeLock.isHeld()){
                mWakeLock.release();
                mWakeLock = null;
            }else{
                mWakeLock = null;
            }
        }
    }
}
