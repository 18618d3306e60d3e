/*
 * Runs queued Runnables one after another on this thread and counts how many are still
 * outstanding, so a group of tasks can signal when all have finished. addTask counts a task and
 * queues it. Running a task does not lower the count, so each task or its owner must call
 * taskComplete. When the count reaches zero, the group notify runs on the calling thread and the
 * worker loop stops. addDataResult lets tasks collect results by key without duplicates.
 */
package com.dravivan.sdklib.component.sdk;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class GroupTaskSyncThread extends Thread {
    private int capacity = 128;

    private AtomicInteger runningTaskCount = new AtomicInteger(0);

    private ArrayBlockingQueue<Runnable> taskQueue = new ArrayBlockingQueue<>(capacity);

    public GroupTaskSyncThread() {
    }

    /**
     * The field initializers have already built a 128-slot queue; it is replaced here with one of
     * the given size before any task can be queued.
     */
    public GroupTaskSyncThread(int capacity) {
        this();
        this.capacity = capacity;
        taskQueue = new ArrayBlockingQueue<>(this.capacity);
    }

    private volatile boolean isGroupTaskComplete;

    private volatile boolean interruptTask;

    private Runnable groupNotify;

    private Map<String, List<Object>> dataResult = new ConcurrentHashMap<>();

    @Override
    public void run() {
        // The flags are checked between tasks. Setting one interrupts a blocked take, so the loop
        // re-checks them. An interrupt is logged and the loop continues.
        while (isGroupTaskComplete == false && interruptTask == false) {
            try {
                Runnable task = taskQueue.take();
                dispatchTask(task);
            } catch (InterruptedException e) {
                YLog.e(e);
            }
        }
    }

    /**
     * Synchronized so that two tasks adding under a new key cannot each create a list and lose one
     * of them. An item equal to one already in the list is skipped.
     */
    public synchronized void addDataResult(String key, Object data) {
        List<Object> list = dataResult.get(key);
        if (list == null) {
            list = new ArrayList<>();
            dataResult.put(key, list);
        }

        if (list.contains(data) == false)
            list.add(data);
    }

    public Map<String, List<Object>> getDataResult() {
        return dataResult;
    }

    /**
     * Unchecked cast: it returns null for an unknown key, and a wrong T fails only when elements
     * are read.
     */
    public <T> List<T> getDataResult(String key) {
        return (List<T>) dataResult.get(key);
    }

    public void addTask(Runnable runnable) {
        // The count rises before the task is queued, so the task can never run and call
        // taskComplete while uncounted. put blocks while the queue is full.
        runningTaskCount.incrementAndGet();

        try {
            taskQueue.put(runnable);
        } catch (InterruptedException e) {
            YLog.e(e);
        }
    }

    /**
     * With three tasks added, the third call takes the count from 1 to 0. Only that call sets the
     * flag, runs the notify and interrupts the thread, so a blocked take wakes and the loop exits.
     */
    public void taskComplete() {
        if (runningTaskCount.decrementAndGet() == 0) {
            isGroupTaskComplete = true;

            Runnable notify = groupNotify;
            if (notify != null)
                notify.run();

            interrupt();
        }
    }

    public void setGroupNotify(Runnable groupNotify) {
        this.groupNotify = groupNotify;
    }

    private void dispatchTask(Runnable runnable) {
        runnable.run();
    }

    public void interruptTask() {
        this.interruptTask = true;
        interrupt();
    }
}
