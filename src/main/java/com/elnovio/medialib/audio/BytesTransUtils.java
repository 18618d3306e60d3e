package com.elnovio.medialib.audio;

/**
 * Sample conversions for 16-bit PCM.
 */
public class BytesTransUtils {

    /**
     * 16-bit samples to bytes, low byte first (little endian, as AudioTrack plays PCM_16BIT).
     */
    public byte[] Shorts2Bytes(short[] s) {
        byte[] bytes = new byte[s.length * 2];
        for (int i = 0; i < s.length; i++) {
            bytes[2 * i] = (byte) (s[i] & 0xFF);
            bytes[2 * i + 1] = (byte) ((s[i] >> 8) & 0xFF);
        }
        return bytes;
    }
}
