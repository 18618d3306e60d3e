/*
 * Pairs a task owner with a Handler on the main looper, so posted result callbacks run on the UI
 * thread.
 */
package app.ocr.request;

import android.os.Handler;
import android.os.Looper;

/**
 * 持有任务发起方，并通过主线程handler回调结果
 */
public class HandlerHolder<T> implements RequestTarget {

    public TaskOwner owner;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public HandlerHolder(TaskOwner target) {
        owner = target;
    }

}
