/*
 * The first open call starts the encoder and decoder together; any later call leaves them as they
 * are, so compression takes effect only the first time. encode and decode copy samples through JNA
 * Memory buffers of one frame, at two bytes a sample, and encode resets the encoder's bits on each
 * call. close frees both states, and the shared library is loaded once, on first use.
 */
package host.shadows;

import com.dravivan.speex.Speex;
import com.sun.jna.Function;
import com.sun.jna.Memory;
import com.sun.jna.NativeLibrary;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the app's libspeex JNI (com.dravivan.speex.Speex; its .so is built for Android
 * ABIs only). Each native is done by the host's own libspeex (Debian's libspeex1), called through
 * JNA: a narrowband encoder and decoder per Speex object, as the JNI opened them.
 */
@Implements(value = Speex.class, isInAndroidSdk = false)
public class ShadowSpeex {

    private static final int SPEEX_GET_FRAME_SIZE = 3;
    private static final int SPEEX_SET_QUALITY = 4;
    /** sizeof(SpeexBits) is 48 on 64-bit hosts; room to spare */
    private static final int SPEEX_BITS_SIZE = 64;

    private static NativeLibrary library;

    private Pointer encoder;
    private Pointer decoder;
    private Memory encodeBits;
    private Memory decodeBits;
    private int encodeFrameSize;
    private int decodeFrameSize;

    private static synchronized NativeLibrary speex() {
        if (library == null) {
            library = NativeLibrary.getInstance("speex");
        }
        return library;
    }

    private static Function fn(String name) {
        return speex().getFunction(name);
    }

    @Implementation
    protected int open(int compression) {
        if (encoder != null) {
            return 0;
        }
        Pointer mode = speex().getGlobalVariableAddress("speex_nb_mode");
        encodeBits = new Memory(SPEEX_BITS_SIZE);
        decodeBits = new Memory(SPEEX_BITS_SIZE);
        fn("speex_bits_init").invokeVoid(new Object[]{encodeBits});
        fn("speex_bits_init").invokeVoid(new Object[]{decodeBits});
        encoder = fn("speex_encoder_init").invokePointer(new Object[]{mode});
        decoder = fn("speex_decoder_init").invokePointer(new Object[]{mode});
        fn("speex_encoder_ctl").invokeInt(new Object[]{encoder, SPEEX_SET_QUALITY, new IntByReference(compression)});
        IntByReference size = new IntByReference();
        fn("speex_encoder_ctl").invokeInt(new Object[]{encoder, SPEEX_GET_FRAME_SIZE, size});
        encodeFrameSize = size.getValue();
        fn("speex_decoder_ctl").invokeInt(new Object[]{decoder, SPEEX_GET_FRAME_SIZE, size});
        decodeFrameSize = size.getValue();
        return 0;
    }

    @Implementation
    protected int getFrameSize() {
        return encodeFrameSize;
    }

    /**
     * One frame of samples into its encoded bytes; answers their count.
     */
    @Implementation
    protected int encode(short[] lin, byte[] encoded) {
        Memory samples = new Memory((long) encodeFrameSize * 2);
        samples.write(0, lin, 0, Math.min(lin.length, encodeFrameSize));
        fn("speex_bits_reset").invokeVoid(new Object[]{encodeBits});
        fn("speex_encode_int").invokeInt(new Object[]{encoder, samples, encodeBits});
        Memory out = new Memory(Math.max(1, encoded.length));
        int bytes = fn("speex_bits_write").invokeInt(new Object[]{encodeBits, out, encoded.length});
        out.read(0, encoded, 0, bytes);
        return bytes;
    }

    /**
     * size encoded bytes into one frame of samples; answers the frame size.
     */
    @Implementation
    protected int decode(byte[] encoded, short[] lin, int size) {
        Memory in = new Memory(Math.max(1, size));
        in.write(0, encoded, 0, size);
        fn("speex_bits_read_from").invokeVoid(new Object[]{decodeBits, in, size});
        Memory samples = new Memory((long) decodeFrameSize * 2);
        fn("speex_decode_int").invokeInt(new Object[]{decoder, decodeBits, samples});
        samples.read(0, lin, 0, Math.min(lin.length, decodeFrameSize));
        return decodeFrameSize;
    }

    @Implementation
    protected void close() {
        if (encoder == null) {
            return;
        }
        fn("speex_bits_destroy").invokeVoid(new Object[]{encodeBits});
        fn("speex_bits_destroy").invokeVoid(new Object[]{decodeBits});
        fn("speex_encoder_destroy").invokeVoid(new Object[]{encoder});
        fn("speex_decoder_destroy").invokeVoid(new Object[]{decoder});
        encoder = null;
        decoder = null;
    }
}
