/*
 * Packs a received packet's fields into one flat buffer and hands it, along with connection state
 * changes, to the single BusinessDataProcess. The instance is created eagerly and shared.
 */
package com.dravivan.sdklib.modulebus.net;

import com.dravivan.sdklib.modulebus.util.ByteTools;

/**
 * Entry of received packets and connection states into the module bus. A packet is packed into
 * the buffer ModThread.parseMsg reads: mid(1) cid(1) msgId(18) unused(8) timestamp(8) errcode(4)
 * fiid(4) tiid(4) bodyLength(2) body.
 */
public class NetWorkMgmt {

    /**
     * 1 mid + 1 cid + 18 msgId + 8 unused + 8 timestamp + 4 errcode + 4 fiid + 4 tiid + 2 length =
     * 50.
     */
    private static final int HEAD_LEN = 50;

    private static final NetWorkMgmt instance = new NetWorkMgmt();

    private NetWorkMgmt() {
    }

    public static NetWorkMgmt getNetWork() {
        return instance;
    }

    public void netStatus(int status) {
        BusinessMgmt.PROCESS.netStatusChange(status);
    }

    public void addData(int mid, int cid, byte[] msgIdFullBytes, long timestamp, int ecode, int fiid, int tiid,
                        byte[] data, int len) {
        // Null data or a negative length both give an empty body.
        if (data == null || len < 0) {
            len = 0;
        }
        // Caps len at the array size so the body copy further down cannot read past data.
        if (data != null && len > data.length) {
            len = data.length;
        }
        byte[] buf = new byte[HEAD_LEN + len];
        int pos = 0;
        buf[pos++] = (byte) mid;
        buf[pos++] = (byte) cid;
        if (msgIdFullBytes != null) {
            // Copies at most 18 id bytes; a shorter or null id leaves the remaining bytes zero.
            System.arraycopy(msgIdFullBytes, 0, buf, pos, Math.min(18, msgIdFullBytes.length));
        }
        // Skips the 18 id bytes and the 8 unused zero bytes, so the timestamp starts at offset 28.
        pos += 26;
        ByteTools.longToByte8(timestamp, buf, pos);
        pos += 8;
        ByteTools.intToByte4(ecode, buf, pos);
        pos += 4;
        ByteTools.intToByte4(fiid, buf, pos);
        pos += 4;
        ByteTools.intToByte4(tiid, buf, pos);
        pos += 4;
        ByteTools.unsignedShortToByte2(len, buf, pos);
        pos += 2;
        if (len > 0) {
            System.arraycopy(data, 0, buf, pos, len);
        }
        BusinessMgmt.PROCESS.dispatchTask(buf);
    }
}
