/*
 * Checks that a packet fed into the network manager reaches the module registered for its mid with
 * every field unchanged. The test registers a TaskProcess for mid 0x7E on ServerManager.business
 * before calling ServerManager.netWorkMgmt.addData, so the packet has a receiver. The callback
 * runs on the module's worker thread and copies each field into a Packet, which it puts on a
 * blocking queue. The test thread then takes each Packet from that queue and compares it.
 */
package com.dravivan.sdklib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dravivan.sdklib.modulebus.conf.ServerManager;
import com.dravivan.sdklib.yueyunsdk.common.TaskProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ModuleBusTest {

    /** What the module's worker thread was handed for one packet. */
    private static final class Packet {
        int mid, cid, fiid, tiid, errcode, len;
        byte[] msgId, body;
        long timestamp;
    }

    /**
     * A received packet reaches the registered module with every field as received: a push's
     * errcode -1, large ids, the server time, the 18-byte id, and a body of the largest size
     * (8142 bytes) or none.
     */
    @Test
    public void packetFieldsReachTheModuleIntact() throws Exception {
        // Capacity 4 leaves room for the two packets sent; add would throw if the queue were full.
        final BlockingQueue<Packet> got = new ArrayBlockingQueue<>(4);
        ServerManager.business.regiest(0x7E, new TaskProcess() {
            @Override
            public void dataProcess(int mid, int cid, int fiid, int tiid, byte[] msgId, long timestamp,
                                    int errcode, int len, byte[] body) {
                Packet p = new Packet();
                p.mid = mid;
                p.cid = cid;
                p.fiid = fiid;
                p.tiid = tiid;
                // The test keeps its own copies of the id and body, so the comparison does not
                // depend on whether the caller later reuses those arrays.
                p.msgId = msgId.clone();
                p.timestamp = timestamp;
                p.errcode = errcode;
                p.len = len;
                // With len 0 the body is stored as null, so the second packet's null body never
                // reaches Arrays.copyOf.
                p.body = len > 0 ? Arrays.copyOf(body, len) : null;
                got.add(p);
            }

            @Override
            public void notifyStatus(int status) {
            }
        });
        byte[] id = "0123abcd00000000ff".getBytes(StandardCharsets.US_ASCII);
        byte[] body = new byte[8142];
        for (int i = 0; i < body.length; i++) {
            // Values run 0 to 250 and then repeat, so a shifted or truncated copy of the 8142
            // bytes would not match.
            body[i] = (byte) (i % 251);
        }

        ServerManager.netWorkMgmt.addData(0x7E, 0xF1, id, 1734400000123L, -1, 2000000001, 70000, body, body.length);
        // poll returns null after 5 s with no packet, and the next line then fails the test with a
        // NullPointerException.
        Packet p = got.poll(5, TimeUnit.SECONDS);
        assertEquals(0x7E, p.mid);
        assertEquals(0xF1, p.cid);
        assertEquals(2000000001, p.fiid);
        assertEquals(70000, p.tiid);
        assertEquals(-1, p.errcode);
        assertEquals(1734400000123L, p.timestamp);
        assertArrayEquals(id, p.msgId);
        assertArrayEquals(body, p.body);

        // A reply with errcode 261, no body and length 0.
        ServerManager.netWorkMgmt.addData(0x7E, 0x02, id, 5L, 261, 1, 2, null, 0);
        p = got.poll(5, TimeUnit.SECONDS);
        assertEquals(261, p.errcode);
        assertEquals(0, p.len);
    }
}
