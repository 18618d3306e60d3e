/*
 * Converts between numbers and big-endian byte runs at a given offset, with the most significant
 * byte first. Writers fill the caller's array in place, and nothing checks bounds.
 */
package com.dravivan.sdklib.modulebus.util;

/**
 * Big-endian reading and writing of the module bus buffer fields.
 */
public class ByteTools {

    public static long byte8ToLong(byte[] b, int off) {
        long v = 0;
        for (int i = 0; i < 8; i++) {
            // Masking with 0xFFL stops sign extension, so byte 0x80 adds 128 instead of -128.
            v = (v << 8) | (b[off + i] & 0xFFL);
        }
        return v;
    }

    public static int byte4ToInt(byte[] b, int off) {
        return ((b[off] & 0xFF) << 24) | ((b[off + 1] & 0xFF) << 16) | ((b[off + 2] & 0xFF) << 8) | (b[off + 3] & 0xFF);
    }

    public static int byte2ToUnsignedShort(byte[] b, int off) {
        return ((b[off] & 0xFF) << 8) | (b[off + 1] & 0xFF);
    }

    public static void longToByte8(long v, byte[] b, int off) {
        for (int i = 7; i >= 0; i--) {
            // The cast keeps the low 8 bits, and the loop fills from the last byte backwards, so
            // b[off] ends up most significant.
            b[off + i] = (byte) v;
            v >>>= 8;
        }
    }

    public static void intToByte4(int v, byte[] b, int off) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }

    /**
     * Only the low 16 bits of v are written.
     */
    public static void unsignedShortToByte2(int v, byte[] b, int off) {
        b[off] = (byte) (v >>> 8);
        b[off + 1] = (byte) v;
    }
}
