package com.dravivan.speex;

/** 
 * An interface to native libspeex functionality.
 */
public class Speex {
    /**
     * Static, so all instances share it; set only after a successful load, so a failed load is
     * retried by the next constructor.
     */
    private static boolean loaded = false;

    private static final int DEFAULT_COMPRESSION = 8;
    private void load() {
        try {
            System.loadLibrary("speex");
            loaded = true;
        } catch(Throwable e) {
        	e.printStackTrace();
        }
    }

    public Speex() {
        init();
    }

    private void init() {
        if (!loaded) {
            load();
        }
    }

    public native int open(int compression);
    public native int getFrameSize();
    public native int encode(short lin[], byte encoded[]);
    public native void close();
    
    /** 
     * Decodes encoded into lin[]. See getFrameSize to determine the decoded size.
     */
    public native int decode(byte encoded[], short lin[], int size);
}
