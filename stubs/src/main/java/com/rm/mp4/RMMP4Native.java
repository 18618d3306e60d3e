package com.rm.mp4;

/**
 * Stand-in for com.rm.mp4.RMMP4Native, the JNI face of the RM MP4 library (H.264 and AAC
 * encoders and an MP4 writer in native code; neither the class nor its library is in the tree).
 * It declares the natives medialib's RMMP4, RMVideoRecoder and RMAudioRecoder call; on the host
 * a Robolectric shadow implements them.
 */
public class RMMP4Native {

    static {
        try {
            System.loadLibrary("rmmp4");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final RMMP4Native INSTANCE = new RMMP4Native();

    private RMMP4Native() {
    }

    public static RMMP4Native getInstance() {
        return INSTANCE;
    }

    public native int mp4Open(String path);

    public native int mp4Close();

    public native int mp4Muxer();

    public native int demuxH264FromMp4();

    public native int VideoEncOpen(int codec, int fps, int width, int height, int bitRate);

    public native int VideoEncEncode(byte[] yuv, long timestamp, byte[] out, int orientation);

    public native int VideoEncClose();

    public native int audioEncOpen(int bitRate, int channels, int sampleRate, int bitsPerSample);

    public native int audioEncGetMaxInputBytes();

    public native int audioEncEncode(byte[] pcm, long startTime, byte[] out);

    public native int audioEncClose();
}
