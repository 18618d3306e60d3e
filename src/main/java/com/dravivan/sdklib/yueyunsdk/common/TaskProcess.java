/*
 * Callback contract that receives transferred data chunks with offsets, and status codes.
 */
package com.dravivan.sdklib.yueyunsdk.common;

public interface TaskProcess {

    void dataProcess(int cmd, int mId, int userData, int totalSize, byte[] data, long offset, int length, int totalLen, byte[] serverName);

    void notifyStatus(int status);

}
