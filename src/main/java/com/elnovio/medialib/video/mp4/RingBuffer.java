package com.elnovio.medialib.video.mp4;

/**
 * Fixed-size byte ring buffer between the audio capture and the encoder thread.
 */
public class RingBuffer {

    private final byte[] buffer;
    private int readPos = 0;
    private int writePos = 0;
    private int available = 0;

    public RingBuffer(int capacity) {
        buffer = new byte[capacity];
    }

    /**
     * Moves up to size buffered bytes into data and returns how many were moved (0 when empty).
     */
    public synchronized int read(byte[] data, int size) {
        int count = Math.min(Math.min(size, data.length), available);
        for (int i = 0; i < count; i++) {
            data[i] = buffer[readPos];
            readPos = (readPos + 1) % buffer.length;
        }
        available -= count;
        return count;
    }
}
