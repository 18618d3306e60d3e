// Stand-in for the native library libI_LX_SDK behind com.lx.lxlib.LXLib (its native methods),
// which keeps the long connection to the message server. Requests go to the backend stand-in
// (host.Backend); its replies and pushes come back through LXLib.NotifyCallBack and connection
// states through LXLib.NotifyNetConnectState, from the backend's thread, after the request call
// has returned (the SDK stores the request's callback only after SendMsgRequest returns).
package host.shadows;

import android.os.Handler;
import android.os.Looper;

import com.lx.lxlib.LXLib;

import host.Backend;
import host.FileServer;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

@Implements(LXLib.class)
public class ShadowLXLib {

    /** The states the library reports: 257 connecting (the SDK sets the logged-in states itself). */
    static final int STATE_CONNECTING = 257;

    private static final Backend.Transport TRANSPORT = new Backend.Transport() {
        @Override
        public void deliver(int mid, int cid, int errCode, byte[] msgId, byte[] body, int fiid, int tiid, long timestamp) {
            LXLib.NotifyCallBack(0, mid, cid, errCode, msgId, body, body.length, fiid, tiid, timestamp);
        }

        @Override
        public void connectState(int state) {
            // NotifyNetConnectState goes through SdkProtocol.getInstance(), which throws until
            // the SDK marks the protocol initialised right after InitSDK returns: retry briefly.
            for (int i = 0; i < 200; i++) {
                try {
                    Method m = LXLib.class.getDeclaredMethod("NotifyNetConnectState", int.class);
                    m.setAccessible(true);
                    m.invoke(null, state);
                    return;
                } catch (InvocationTargetException e) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException ie) {
                        return;
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            System.err.println("LXLib stand-in: SDK never initialised, state " + state + " not reported");
        }
    };

    @Implementation
    protected int Create() {
        return 0;
    }

    /** {"i": server ip, "p": port, "b": key, "f": log path, "c": client type, "g": app dir} */
    @Implementation
    protected int InitSDK(byte[] data) {
        Backend backend = Backend.get();
        backend.attach(TRANSPORT);
        try {
            JSONObject cfg = new JSONObject(new String(data, StandardCharsets.UTF_8));
            System.out.println("LXLib stand-in: message server " + cfg.optString("i") + ":" + cfg.optInt("p"));
        } catch (Exception e) {
            return -1;
        }
        startFileServer(backend);
        backend.sendState(STATE_CONNECTING);
        return 0;
    }

    /**
     * The file server named by YueyunConfigs (res server_address "file:ip:port"). When that port is
     * taken (another app process on this machine serves it), the stand-in serves on a free port
     * and the SDK's file address is pointed there, so this process keeps its own files.
     */
    private static void startFileServer(Backend backend) {
        try {
            Class<?> c = Class.forName("com.dravivan.sdklib.yueyunsdk.YueyunConfigs");
            String ip = (String) c.getField("FILE_SERVER_IP").get(null);
            int port = Integer.parseInt((String) c.getField("FILE_TCP_UP_DOWN_PORT").get(null));
            if (!"127.0.0.1".equals(ip) && !"localhost".equals(ip)) {
                System.err.println("LXLib stand-in: file server " + ip + " is not local, not started");
                return;
            }
            FileServer fs = backend.startFileServer(ip, port);
            if (fs == null) {
                fs = backend.startFileServer(ip, 0);
            }
            if (fs != null && fs.port() != port) {
                c.getField("FILE_TCP_UP_DOWN_PORT").set(null, String.valueOf(fs.port()));
                // the screens load pictures over HTTP from the same server
                Class<?> http = Class.forName("com.elnovio.baselib.utils.OkHttpUtils");
                for (String url : new String[]{"getPhotoUrls", "getPhotoUrlZoom"}) {
                    String was = (String) http.getField(url).get(null);
                    http.getField(url).set(null, was.replace(":" + port + "/", ":" + fs.port() + "/"));
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            System.err.println("LXLib stand-in: no file server: " + e);
        }
    }

    @Implementation
    protected int Release() {
        return 0;
    }

    @Implementation
    protected void SetNetState(int netState) {
    }

    @Implementation
    protected void SetLocation(byte[] data) {
    }

    @Implementation
    protected void GetIDResult(byte[] data) {
    }

    /** No encryption on this connection: the bytes stay as they are. */
    @Implementation
    protected int EnDecode(byte[] data, int mode) {
        return 0;
    }

    @Implementation
    protected int SendMsgRequest(final int mid, final int cid, final int fromIId, final int toIId,
                                 final byte[] data, byte[] msgId) {
        final Backend backend = Backend.get();
        byte[] id = backend.newMsgId();
        System.arraycopy(id, 0, msgId, 0, 18);
        final byte[] body = data == null ? null : data.clone();
        // The sender stores the callback after this call returns, in the same task on its own
        // looper: hand the request over once that task is done.
        Looper looper = Looper.myLooper();
        if (looper != null && looper != Looper.getMainLooper()) {
            new Handler(looper).post(() -> backend.receive(mid, cid, fromIId, toIId, id, body));
        } else {
            backend.receiveLater(50, mid, cid, fromIId, toIId, id, body);
        }
        return 1;
    }

    @Implementation
    protected boolean SendMsgAck(byte[] msgId, byte[] data, int mid, int cid, int fromIId, int toIId) {
        Backend.get().ack(mid, cid, msgId);
        return true;
    }

    @Implementation
    protected boolean SendRevokeMsgRequest(byte[] msgId, byte[] data, int mid, int cid, int fromIId, int toIId) {
        final Backend backend = Backend.get();
        final byte[] id = msgId.clone();
        final byte[] body = data == null ? null : data.clone();
        // as for SendMsgRequest: the callback is stored after this call returns
        Looper looper = Looper.myLooper();
        if (looper != null && looper != Looper.getMainLooper()) {
            new Handler(looper).post(() -> backend.receiveRevoke(mid, cid, fromIId, toIId, id, body));
        } else {
            new Thread(() -> {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ignored) {
                    return;
                }
                backend.receiveRevoke(mid, cid, fromIId, toIId, id, body);
            }).start();
        }
        return true;
    }
}
