/*
 * Process-wide executor for HTTP tasks, with two helper loops that each hold one pool thread for
 * good. Tasks the executor rejects go into pendingTasks, and dispatchLoop resubmits them one by
 * one. Failed DelayedHttpTasks wait in retryQueue until due; retryLoop then either runs them again
 * or, after three retries, posts a FailureHandler.
 */
package app.ocr.request;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.DelayQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.ocr.log.Logger;

public class HttpThreadPool {

    public ThreadPoolExecutor executor;
    public LinkedBlockingQueue<Runnable> pendingTasks = new LinkedBlockingQueue<>();
    public DelayQueue<DelayedHttpTask> retryQueue = new DelayQueue<>();

    public static final class InstanceHolder {
        /**
         * Created on first access to InstanceHolder.instance; class initialization ensures a
         * single instance.
         */
        public static final HttpThreadPool instance = new HttpThreadPool();
    }

    public HttpThreadPool() {
        // With 2 threads taken by the loops, 1 core thread runs tasks, 4 more tasks queue, then up
        // to 7 extra threads start; the next task after that is rejected into pendingTasks.
        executor = new ThreadPoolExecutor(3, 10,
                15, TimeUnit.SECONDS,
                new ArrayBlockingQueue<>(4),
                new RejectedExecutionHandler() {
                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                        // 将放入队列失败的任务保存起来
                        if (r != null) {
                            try {
                                pendingTasks.put(r);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
        // 开启分发循环
        executor.execute(dispatchLoop);
        executor.execute(retryLoop);
    }

    public Runnable retryLoop = new Runnable() {
        @Override
        public void run() {
            while (true) {
                try {
                    DelayedHttpTask task = retryQueue.take();
                    // retryCount values 0 to 2 allow another run, so a task executes at most four
                    // times in all.
                    if (task.retryCount < 3){
                        task.retryCount++;
                        executor.execute(task);
                        Logger.getInstance().log("ThreadManager", "http request 我是次数" + task.retryCount);
                    } else {
                        HandlerHolder owner = (HandlerHolder) ((HttpRequestWorker) task.worker).callback;
                        owner.mainHandler.post(new FailureHandler(owner));
                        Logger.getInstance().log("ThreadManager", "http request 失败超过三次，我尽力了");
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public Runnable dispatchLoop = new Runnable() {
        @Override
        public void run() {
            while (true) {
                Runnable runnable = null;
                try {
                    runnable = pendingTasks.take();
                    executor.execute(runnable);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };


}
