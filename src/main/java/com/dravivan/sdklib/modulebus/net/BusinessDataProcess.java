/*
 * Routes incoming module data and status events to business modules. Each module registers a mid
 * and gets a ModThread in the static slot that matches its registration order, and dispatchTask
 * reads the mid from a buffer's first byte to pick that thread. Network status changes go through
 * StatusChangeNotifyThread, which broadcasts each status to every registered module. Per-module
 * statuses go through LoginSuccessNotifyThread, which delivers each one to the matching module and
 * fires the end callback once its queue drains. When either notify queue is full, its thread is
 * interrupted and a new thread takes the event.
 */
package com.dravivan.sdklib.modulebus.net;

import com.dravivan.sdklib.modulebus.business.NotifyFinishCallBack;
import com.dravivan.sdklib.yueyunsdk.common.TaskProcess;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

class BusinessDataProcess implements BusinessNotify, BusinessProcess {
    
    /**
     * Static and shared by every instance. Slot i holds the thread for the mid at index i of
     * registerList, so at most 16 modules can register.
     */
    private static ModThread modThread[] = new ModThread[16];

    /**
     * Holds the mids as decimal strings in registration order, and indexOf on this list gives the
     * modThread slot.
     */
    private static List<String> registerList = new ArrayList<String>();
    
    private StatusChangeNotifyThread notifyThread = null;

    private LoginSuccessNotifyThread loginSuccessNotifyThread = null;

    /**
     * Counts the registrations made through this instance. Both statusNotify methods do nothing
     * while it is 0, and the broadcast covers slots 0 to num-1.
     */
    private int num = 0;

    /**
     * Fired by LoginSuccessNotifyThread after its queue empties, then cleared, so it fires at most
     * once per set.
     */
    private NotifyFinishCallBack endCallBack = null;

    /**
     * Both notify threads start here and block until events are queued.
     */
    public BusinessDataProcess()
    {
        notifyThread = new StatusChangeNotifyThread();
        notifyThread.setName("STATUS_NOTIFY_THREAD");
        notifyThread.start();
        loginSuccessNotifyThread = new LoginSuccessNotifyThread();
        loginSuccessNotifyThread.setName("LOGIN_SUCCESS_THREAD");
        loginSuccessNotifyThread.start();
    }


    public synchronized void netStatusChange(int status) {

        int   ret =notifyThread.addData(status);

        // 1002 means the 32-entry status queue is full. A new thread with an empty queue replaces
        // the interrupted one and takes this status.
        if(1002 == ret)
        {
            try {
                notifyThread.interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }
            notifyThread = new StatusChangeNotifyThread();
            notifyThread.setName("STATUS_NOTIFY_THREAD");
            notifyThread.start();
            notifyThread.addData(status);
        }

    
    }

    /**
     * MID=16 的数据归类为MID=18注册的模块处理
     */
    public void dispatchTask(byte[] buffer) {
        // Masking gives the unsigned byte value, so 0x90 reads as 144 rather than -112.
        int mid = (0xFF & buffer[0]);

        if (mid == 16) {
            mid = 18;
        }

        // Example: after registering 5 and then 18, registerList is [5, 18], so a buffer starting
        // with 16 or 18 goes to modThread[1].
        int idx = registerList.indexOf(String.valueOf(mid));

        if(-1 == idx)
        {
            YLog.e("MID["+mid+"] not regist1");
            return;
        }

        ModThread thread =  modThread[idx];

        if(null == thread)
        {
            YLog.e("MID["+mid+"] not regist2");
            return;
        }

        try {

            // This call may block while that thread's 256-slot queue is full. The buffer is copied
            // into a slot, so the caller can reuse it once the call returns.
            int   ret =thread.addData(buffer);

            if(0 != ret)
            {
                YLog.e("ret = "+ret);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Returns 1001 when mid is already registered and 0 on success. Throws once all 16 slots are
     * taken, for example on the 17th distinct mid. The thread starts before it is stored in its
     * slot, and dispatchTask covers that gap by checking for a null slot.
     */
    @Override
    public synchronized int regiest(int mid, TaskProcess buess) throws Exception {

        String modId = String.valueOf(mid);
        if(registerList.contains(modId))
        {
            return 1001;
        }

        int idx = registerList.size();

        if(idx >= modThread.length)
        {
            throw new Exception("MID[" + mid + "] no free module slot");
        }

        registerList.add(modId);

        YLog.d("regist mid:" + mid + "--idx:" + idx);

        num++;

        ModThread thread = new ModThread(buess);

        thread.setName("THREAD_MID_"+mid);

        thread.start();

        modThread[idx] = thread;


        return 0;
    }
    
    /**
     * Always returns 0. A full 64-entry queue (1002) makes newThreadAddData replace the
     * interrupted thread and queue the status there.
     */
    @Override
    public synchronized int notifyBusinessModule(int mid, int status) {

        int   ret =  loginSuccessNotifyThread.addData(mid,status);

        if(1002 == ret)
        {
            try {
                loginSuccessNotifyThread.interrupt();
            } catch (Exception e) {
                YLog.e(e);
            }

            newThreadAddData(mid,status);
        }
        
        return 0;
    }


    /**
     * Called only from the synchronized notifyBusinessModule, so the thread swap and its first
     * addData happen under this object's lock.
     */
    private void newThreadAddData(int mid,int status)
    {
        loginSuccessNotifyThread = new LoginSuccessNotifyThread();
        loginSuccessNotifyThread.setName("LOGIN_SUCCESS_THREAD");
        loginSuccessNotifyThread.start();
        loginSuccessNotifyThread.addData(mid, status);
    }

    @Override
    public synchronized void setNotifyEndCallBack(NotifyFinishCallBack callBack) {
        endCallBack = callBack;
    }
    
    /**
     * Looks up the module by the bean's mid. An unregistered mid is dropped, including the 0
     * written by clear unless mid 0 is registered.
     */
    private void statusNotify(ModuleTaskBean body)
    {
        if(num ==0)
        {
            return;
        }

        int idx = registerList.indexOf(String.valueOf(body.getMid()));

        if(-1 == idx)
        {
            return;
        }

        ModThread thread =  modThread[idx];

        if(null == thread)
        {
            return ;
        }

        thread.getBuess().notifyStatus(body.getStatus());
    }



    /**
     * Zeroes the queued entries rather than removing them, as clear describes.
     */
    @Override
    public void clearLoginSuccessNotifyQueue() {

        loginSuccessNotifyThread.clear();
    }


    /**
     * Every registered module gets the same status, in slot order.
     */
    private void statusNotify(int status)
    {
        if(num ==0)
        {
            return;
        }

        for(int index=0; index < num; index++)
        {
            ModThread thread =  modThread[index];

            if(null == thread)
            {
                continue;
            }

            thread.getBuess().notifyStatus(status);
        }
    }

    /**
     * Ring buffer of 64 preallocated beans, filled in place by addData; getMsgByte hands a bean
     * out and puts a fresh one in its slot.
     */
    private class LoginSuccessNotifyThread extends Thread {

        /**
         * Counts the queued entries not yet taken and is guarded by lock. run also reads it
         * outside that lock to decide when to fire the end callback.
         */
        private int current = 0;

        private final int   MAX_QUENUE     = 64;

        private ModuleTaskBean[] queue;

        private int savePosi = 0;

        private int getPosi = 0;

        private ReentrantLock lock = null;

        private Condition notEmpty = null;

        private Condition fullEmpty = null;

        /**
         * The bean last taken by getMsgByte. run passes it to statusNotify after the lock is
         * released.
         */
        ModuleTaskBean takenTask = null;

        public LoginSuccessNotifyThread(){

            lock = new ReentrantLock();

            notEmpty = lock.newCondition();

            fullEmpty = lock.newCondition();

            init();
        }

        private void init()
        {
            queue = new ModuleTaskBean[MAX_QUENUE];

            for(int i=0; i<MAX_QUENUE ; i++)
            {
                queue[i] = new ModuleTaskBean();
            }

        }

        public void run() {

            while(!interrupted()){

                try {

                    // Blocks until an entry is queued.
                    getMsgByte();

                    statusNotify(takenTask);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {


                    // Once the queue has drained, the end callback is taken, cleared and fired once.
                    if(current < 1)
                    {
                        NotifyFinishCallBack callBack = null;
                        synchronized (BusinessDataProcess.this) {
                            // notifyBusinessModule queues under this lock: statuses queued while
                            // this thread waited for it, with a new callback, go out before it fires.
                            if(current < 1)
                            {
                                callBack = endCallBack;
                                endCallBack = null;
                            }
                        }

                        if(null != callBack)
                        {
                            callBack.notifyEnd();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public int addData(int mid,int status)
        {

            final ReentrantLock lock = this.lock;

            try{

                lock.lock();

                // Returns 1002 without storing anything when all 64 entries are pending.
                if(current >= MAX_QUENUE)
                {
                    return 1002;
                }

                // The position wraps lazily before the write. After 64 writes savePosi is 64, so
                // the next write goes to slot 0.
                if(savePosi >= MAX_QUENUE)
                {
                    savePosi = 0;
                }

                queue[savePosi].setMid( mid);
                queue[savePosi].setStatus(status);

                savePosi++;

                current++;

                notEmpty.signalAll();

            }catch(Exception e){

                e.printStackTrace();

            }finally{

                lock.unlock();
            }

            return 0;
        }

        public void getMsgByte(){

            final ReentrantLock lock = this.lock;

            try{

                lock.lock();

                // Waits for the signal from addData when nothing is queued.
                if(current <=0){

                    try {

                        notEmpty.await();

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }

                if(getPosi >= MAX_QUENUE)
                {
                    getPosi = 0;
                }

                takenTask =queue[getPosi];
                // A fresh bean goes into the slot, so a later addData that wraps around writes to
                // the new bean and not to takenTask while statusNotify still reads it.
                queue[getPosi] = new ModuleTaskBean();

                getPosi++;

                current--;

                fullEmpty.signalAll();

            }catch(Exception e){

                e.printStackTrace();

            }finally{

                lock.unlock();
            }
        }

        /**
         * Zeroes mid and status in every slot but keeps current and both positions. Pending
         * entries are still taken, now with mid 0, and statusNotify drops them unless mid 0 is
         * registered.
         */
        public void clear()
        {

            final ReentrantLock lock = this.lock;

            try{

                lock.lock();

                for(int i=0; i<MAX_QUENUE ; i++)
                {
                    queue[i].setMid(0);
                    queue[i].setStatus(0);
                }

            }catch(Exception e){

                e.printStackTrace();

            }finally{

                lock.unlock();
            }

        }

    }

    /**
     * Queue of up to 32 network statuses. run takes each one in order and broadcasts it through
     * statusNotify(int) to every registered module.
     */
    private class StatusChangeNotifyThread extends Thread {

        private final int   MAX_QUENUE     = 32;

        private int[] queue;

        private int current = 0;

        private int savePosi = 0;

        private int getPosi = 0;

        private ReentrantLock lock = null;

        private Condition notEmpty = null;

        private Condition fullEmpty = null;

        /**
         * The status last taken by getMsgByte, read by run after the lock is released.
         */
        private int status;

        public StatusChangeNotifyThread(){

            queue = new int[MAX_QUENUE];

            lock = new ReentrantLock();

            notEmpty = lock.newCondition();

            fullEmpty = lock.newCondition();
        }

        public void run() {
            while(!interrupted()){
                try {
                    getMsgByte();

                    statusNotify(status);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        /**
         * Returns 1002 without storing when 32 statuses are pending, otherwise 0. savePosi wraps
         * to 0 before a write would go past slot 31.
         */
        public int addData(int status)
        {

            final ReentrantLock lock = this.lock;

            try{
                lock.lock();

                if(current >= MAX_QUENUE)
                {
                    return 1002;
                }

                if(savePosi >= MAX_QUENUE)
                {
                    savePosi = 0;
                }

                queue[savePosi] = status;

                savePosi++;

                current++;

                notEmpty.signalAll();
            }catch(Exception e){
                e.printStackTrace();
            }finally{
                lock.unlock();
            }
            return 0;
        }

        /**
         * Waits for a status when the queue is empty, then reads the oldest one and advances
         * getPosi, wrapping at 32.
         */
        public void getMsgByte(){

            final ReentrantLock lock = this.lock;

            try{
                lock.lock();

                if(current <=0){

                    try {

                        notEmpty.await();

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }

                if(getPosi >= MAX_QUENUE)
                {
                    getPosi = 0;
                }

                this.status =queue[getPosi];

                getPosi++;

                current--;

                fullEmpty.signalAll();
            }catch(Exception e){
                e.printStackTrace();
            }finally{
                lock.unlock();
            }
        }

    }
    
}
