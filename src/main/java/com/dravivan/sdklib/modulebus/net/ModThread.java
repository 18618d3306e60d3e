/*
 * Runs as the worker thread for one registered module. addData copies each raw message into a ring
 * of 256 preallocated 8192-byte slots. run takes the messages out in order, parses the fixed
 * header and the body, and passes the fields to the module's TaskProcess.dataProcess. One
 * ReentrantLock guards the ring: addData waits on fullEmpty while every slot is full, and the
 * worker waits on notEmpty while none holds a message.
 */
package com.dravivan.sdklib.modulebus.net;

import com.dravivan.sdklib.modulebus.util.ByteTools;
import com.dravivan.sdklib.yueyunsdk.common.TaskProcess;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.Arrays;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 上层数据任务处理线程
 */
final class ModThread extends Thread {

    private final int MAX_QUENUE = 256;

    private byte queue[][] = null;

    private long timestamp;

    private int current = 0;

    private int   tiid;

    private int savePosi = 0;

    private int getPosi = 0;

    private int mid;

    private int   bodyLen;

    private int   cmd;

    private int status;

    private int   fiid;

    /**
     * Refilled in place for every message, so dataProcess receives the same array each time.
     */
    private byte[] msgIdFullBytes = new byte[18];

    private byte[] body;

    private ReentrantLock               lock     = null;

    private Condition                           notEmpty = null;

    private Condition                           fullEmpty = null;

    public ModThread(TaskProcess buess) throws Exception{

        if (null == buess) {
            throw new Exception("PROCESS IS NULL!!!");
        }
        this.buess = buess;
        queue = new byte[MAX_QUENUE][8192];

        lock = new ReentrantLock();

        notEmpty = lock.newCondition();

        fullEmpty = lock.newCondition();
    }


    private TaskProcess buess = null;

    /**
     * Loops with no exit, and getMsgByte catches its own exceptions.
     */
    public void run() {

        while(true){

            getMsgByte();
        }
    }


    /**
     * Header layout by offset: mid at 0, cmd at 1, message id at 2 to 19, unread bytes 20 to 27,
     * timestamp at 28, status at 36, fiid at 40, tiid at 44, and the body length at 48 as an
     * unsigned short. The body starts at 50, so a slot holds at most 8142 body bytes and a larger
     * length throws.
     */
    private void parseMsg()
    {
        int pos = 0;
        mid = 0xFF & queue[getPosi][pos];

        pos++;

        cmd = 0xFF & queue[getPosi][pos];

        pos++;

        System.arraycopy(queue[getPosi], pos, msgIdFullBytes, 0, 18);

        // 消息编号(18字节)之后另有8字节不解析
        pos += 26;

        timestamp = ByteTools.byte8ToLong(queue[getPosi], pos);

        pos += 8;

        status = ByteTools.byte4ToInt(queue[getPosi], pos);

        pos += 4;

        fiid = ByteTools.byte4ToInt(queue[getPosi], pos);

        pos += 4;

        tiid = ByteTools.byte4ToInt(queue[getPosi], pos);

        pos += 4;

        int tmp= ByteTools.byte2ToUnsignedShort(queue[getPosi],pos);

        bodyLen =tmp;

        if(0 != bodyLen)
        {
            pos += 2;

            if(tmp > queue[getPosi].length - pos)
            {
                throw new IndexOutOfBoundsException("body length " + tmp + " exceeds slot");
            }

            body = new byte[tmp];

            System.arraycopy(queue[getPosi], pos, body, 0, tmp);
        }
    }


    /**
     * Always returns 0, even when a null message or one longer than a slot is dropped with a log.
     */
    public int addData(byte[] bytes)
    {
        final ReentrantLock lock = this.lock;

        if(null == bytes || bytes.length > queue[0].length)
        {
            YLog.e("data length exceeds slot");
            return 0;
        }

        try
        {

            lock.lock();

            if(current >= MAX_QUENUE)
            {
                fullEmpty.await();
            }

            if(savePosi >= MAX_QUENUE)
            {
                savePosi = 0;
            }

            System.arraycopy(bytes, 0, queue[savePosi], 0, bytes.length);

            // Zeroes the rest of the slot so that older data there is not parsed again. A 40-byte
            // message therefore reads fiid, tiid and the body length as 0 and has no body.
            Arrays.fill(queue[savePosi], bytes.length, queue[savePosi].length, (byte) 0);

            savePosi++;

            current++;

            notEmpty.signalAll();
        }
        catch(Exception e)
        {

            YLog.e(e);
            return 0;

        }finally{

            lock.unlock();
        }

        return 0;
    }

    public TaskProcess getBuess()
    {
        return buess;
    }


    private void getMsgByte(){
        final ReentrantLock lock = this.lock;

        try{
            lock.lock();

            // Loops so that the worker waits again if it is woken while nothing is queued.
            while(current <=0){

                try {

                    notEmpty.await();
                } catch (Exception e) {

                    YLog.e(e);
                }
            }

            if(getPosi >= MAX_QUENUE)
            {
                getPosi = 0;
            }

            // The finally block advances past the slot even when parseMsg throws, so a bad message
            // is skipped rather than parsed forever. dataProcess is then not called for it.
            try {

                parseMsg();
            } finally {

                getPosi++;

                current--;

                fullEmpty.signalAll();
            }

            // Runs while lock is still held, so addData callers wait until dataProcess returns.
            buess.dataProcess(mid, cmd, fiid, tiid, msgIdFullBytes, timestamp, status,
                bodyLen, body);
        }catch(Exception e){

            YLog.e(e);
        }finally{

            lock.unlock();
        }
    }

}
