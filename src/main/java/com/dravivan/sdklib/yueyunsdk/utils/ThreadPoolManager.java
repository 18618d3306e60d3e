/*
 * One shared instance holds two executors: a fixed pool for work that may run in parallel and a
 * single-thread executor that runs its tasks one at a time in submission order.
 */
package com.dravivan.sdklib.yueyunsdk.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background pools: a fixed pool and a single-thread pool.
 */
public class ThreadPoolManager {

    private static final ThreadPoolManager ins = new ThreadPoolManager();

    /**
     * At least two threads even on a one-core device; eight cores give eight threads.
     */
    private final ExecutorService fixedPool = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()));

    private final ExecutorService singlePool = Executors.newSingleThreadExecutor();

    public static ThreadPoolManager getIns() {
        return ins;
    }

    public void executeInFixedPool(Runnable runnable) {
        fixedPool.execute(runnable);
    }

    public void executeInSiglePool(Runnable runnable) {
        singlePool.execute(runnable);
    }
}
