package scratch5;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uraroji.garage.android.lame.RecMicToMp3;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

@RunWith(RobolectricTestRunner.class)
public class StubsScratchTest {
    @Test
    public void pull() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        SmartRefreshLayout l = new SmartRefreshLayout(a);
        RecyclerView rv = new RecyclerView(a); rv.setLayoutManager(new LinearLayoutManager(a));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int t) { android.widget.TextView tv = new android.widget.TextView(p.getContext()); tv.setText("row"); return new RecyclerView.ViewHolder(tv) {}; }
            public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {}
            public int getItemCount() { return 3; }
        });
        l.addView(rv, new ViewGroup.LayoutParams(-1, -1));
        a.setContentView(l);
        AtomicInteger n = new AtomicInteger();
        l.setOnRefreshListener(r -> n.incrementAndGet());
        ShadowLooper.idleMainLooper();
        System.out.println("size " + l.getWidth() + "x" + l.getHeight());
        long t = SystemClock.uptimeMillis();
        float x = 100;
        System.out.println("canUp " + l.canChildScrollUp() + " enabled " + l.isEnabled());
        System.out.println("down " + l.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0)));
        for (int i = 1; i <= 10; i++) System.out.println("move " + l.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 80, 0)));
        for (String fld : new String[]{"mTotalUnconsumed","mNestedScrollInProgress","mIsBeingDragged","mInitialMotionY","mInitialDownY","mTotalDragDistance","mTouchSlop"}) System.out.println(fld + "=" + org.robolectric.util.ReflectionHelpers.getField(l, fld));
        System.out.println("up " + l.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 810, 0)) + " refreshing " + l.isRefreshing());
        android.graphics.Canvas cv = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) { a.getWindow().getDecorView().draw(cv); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); }
        System.out.println("refreshing " + l.isRefreshing() + " calls " + n.get());
        assertEquals(1, n.get());
        l.finishRefresh();
        assertFalse(l.isRefreshing());
        l.autoRefresh(400, 300, 1, true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(l.isRefreshing());
        assertEquals(1, n.get());
    }

    @Test
    public void gifFromAfd() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        File f = new File("/tmp/scratch5.gif");
        AssetFileDescriptor afd = new AssetFileDescriptor(ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY), 0, f.length());
        GifDrawable d = new GifDrawable(afd);
        GifImageView v = new GifImageView(a);
        v.setImageDrawable(d);
        assertEquals(2, d.getNumberOfFrames());
        System.out.println("frame0 " + Integer.toHexString(d.getCurrentFrame().getPixel(0, 0)) + " running " + d.isRunning());
        Thread.sleep(300);
        System.out.println("later frame " + d.getCurrentFrameIndex() + " " + Integer.toHexString(d.getCurrentFrame().getPixel(0, 0)));
    }

    @Test
    public void mp3() throws Exception {
        File f = File.createTempFile("rec", ".mp3");
        List<Integer> msgs = new ArrayList<>();
        Handler h = new Handler(Looper.getMainLooper()) { @Override public void handleMessage(Message m) { msgs.add(m.what); } };
        RecMicToMp3 r = new RecMicToMp3(f.getPath(), 8000);
        r.setHandle(h);
        r.start();
        Thread.sleep(1200);
        assertTrue(r.isRecording());
        r.stop();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("msgs " + msgs + " size " + f.length());
        byte[] head = java.nio.file.Files.readAllBytes(f.toPath());
        System.out.println("head " + (head.length > 2 ? Integer.toHexString(head[0] & 0xff) + " " + Integer.toHexString(head[1] & 0xff) : "empty"));
    }

    @Test
    @org.robolectric.annotation.Config(shadows = host.shadows.ShadowSpeex.class)
    public void speex() {
        com.dravivan.speex.Speex sp = new com.dravivan.speex.Speex();
        sp.open(8);
        int fs = sp.getFrameSize();
        short[] in = new short[fs];
        for (int i = 0; i < fs; i++) in[i] = (short) (8000 * Math.sin(i * 2 * Math.PI * 440 / 8000));
        byte[] enc = new byte[fs];
        int n = 0; short[] out = new short[fs];
        for (int k = 0; k < 5; k++) { n = sp.encode(in, enc); sp.decode(enc, out, n); }
        long e = 0; for (short s2 : out) e += Math.abs(s2);
        System.out.println("speex frame " + fs + " bytes " + n + " energy " + e);
        sp.close();
    }
}
