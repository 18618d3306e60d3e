// Stand-in for the message server that libI_LX_SDK connects to (SERVER_IP:SERVER_PORT). It
// receives the requests ShadowLXLib hands over, dispatches them by mid to one handler per module,
// and sends the replies and pushes back through the Transport (LXLib.NotifyCallBack), from its own
// thread, later than the request. Every answer is computed from the request and the state
// (BackendState), which lives in a JSON file so later starts see earlier accounts.
package host;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class Backend {

    /** The largest body one message may carry (8192-byte slot minus the 50-byte header). */
    public static final int MAX_BODY = 8142;

    /** Where replies, pushes and connection states go (the native library's upcalls). */
    public interface Transport {
        void deliver(int mid, int cid, int errCode, byte[] msgId, byte[] body, int fiid, int tiid, long timestamp);

        void connectState(int state);
    }

    private static Backend instance;

    public static synchronized Backend get() {
        if (instance == null) {
            instance = new Backend(new BackendState(BackendState.defaultFile()));
        }
        return instance;
    }

    private final BackendState state;
    private final Map<Integer, ModuleHandler> handlers = new HashMap<>();
    private final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private final ScheduledExecutorService delay = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "backend-delay");
        t.setDaemon(true);
        return t;
    });
    private final String idPrefix;
    private final AtomicLong idCounter = new AtomicLong();
    /** The app's connection (the native library's); other clients' ones follow it. */
    private final Connection main = new Connection(null);
    private final List<Connection> connections = new CopyOnWriteArrayList<>(java.util.Collections.singletonList(main));
    private FileServer fileServer;

    private Backend(BackendState state) {
        this.state = state;
        byte[] b = new byte[4];
        new SecureRandom().nextBytes(b);
        idPrefix = String.format(Locale.ROOT, "%02x%02x%02x%02x", b[0], b[1], b[2], b[3]);
        registerHandlers();
    }

    /** One line per module: the handler class and nothing else. */
    private void registerHandlers() {
        register(new AuthHandler());
        register(new FriendHandler());
        register(new OrgHandler());
        register(new ContentHandler());
        register(new CircleHandler());
        register(new BizinHandler());
        register(new BzinMeetHandler());
        register(new ImHandler());
        register(new GroupHandler());
        register(new ArticleHandler());
    }

    private void register(ModuleHandler h) {
        for (int mid : h.mids()) {
            handlers.put(mid, h);
        }
    }

    public BackendState state() {
        return state;
    }

    public int session() {
        return main.session;
    }

    public void attach(Transport t) {
        main.transport = t;
    }

    /** Opens another client's connection (another device), which logs in on its own. */
    public Connection connect(Transport t) {
        Connection c = new Connection(t);
        connections.add(c);
        return c;
    }

    /** One client's connection: where its replies and pushes go, and the user logged in on it (0: none). */
    public final class Connection {
        private volatile Transport transport;
        private volatile int session;

        private Connection(Transport t) {
            transport = t;
        }

        public int session() {
            return session;
        }

        /** Takes one request from this connection under a fresh id; answered later on the backend thread. */
        public byte[] send(int mid, int cid, int tiid, String body) {
            final byte[] id = newMsgId();
            final byte[] data = body == null ? null : body.getBytes(StandardCharsets.UTF_8);
            thread.execute(() -> process(new Request(mid, cid, session, tiid, id, data, session, false), this));
            return id;
        }
    }

    /**
     * Starts the file server stand-in on host:port (0: any free port) once; null when the port is
     * taken.
     */
    public synchronized FileServer startFileServer(String host, int port) {
        if (fileServer == null) {
            fileServer = FileServer.start(this, host, port);
        }
        return fileServer;
    }

    /** A fresh 18-byte ASCII message id: 8-char connection prefix + 10 hex digits of a counter. */
    public byte[] newMsgId() {
        String s = idPrefix + String.format(Locale.ROOT, "%010x", idCounter.incrementAndGet());
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    /** Queues a connection state for the client, after everything queued before it. */
    public void sendState(final int s) {
        thread.execute(() -> {
            Transport t = main.transport;
            if (t != null) {
                t.connectState(s);
            }
        });
    }

    /** Takes one request; it is answered later on the backend thread. */
    public void receive(int mid, int cid, int fiid, int tiid, byte[] msgId, byte[] data) {
        receive(mid, cid, fiid, tiid, msgId, data, false);
    }

    /** Takes one revoke of the message msgId (see Request.revoke). */
    public void receiveRevoke(int mid, int cid, int fiid, int tiid, byte[] msgId, byte[] data) {
        receive(mid, cid, fiid, tiid, msgId, data, true);
    }

    private void receive(int mid, int cid, int fiid, int tiid, byte[] msgId, byte[] data, boolean revoke) {
        final byte[] id = msgId == null ? newMsgId() : msgId.clone();
        final byte[] body = data == null ? null : data.clone();
        thread.execute(() -> process(new Request(mid, cid, fiid, tiid, id, body, main.session, revoke), main));
    }

    /** Same as receive, after delayMs (for senders whose storing of the callback can't be awaited). */
    public void receiveLater(long delayMs, int mid, int cid, int fiid, int tiid, byte[] msgId, byte[] data) {
        final byte[] id = msgId.clone();
        final byte[] body = data == null ? null : data.clone();
        delay.schedule(() -> receive(mid, cid, fiid, tiid, id, body), delayMs, TimeUnit.MILLISECONDS);
    }

    /** Acks of pushes: the client confirms it took a push; nothing is pending on them here. */
    public void ack(int mid, int cid, byte[] msgId) {
    }

    private void process(Request req, Connection conn) {
        System.out.println("backend <- " + req);
        ModuleHandler h = handlers.get(req.mid);
        Out out = new Out(req, conn);
        synchronized (state) {
            state.refresh();
            if (h == null) {
                System.out.println("backend: no handler for mid 0x" + Integer.toHexString(req.mid));
                return;
            }
            try {
                h.handle(req, out);
                state.save();
            } catch (Exception e) {
                // ErrorCode.ERRCODE_MSGBODYERR: the message body could not be read; the request's
                // half-made changes are dropped
                if (!(e instanceof JSONException)) {
                    e.printStackTrace();
                }
                state.reload();
                out.messages.clear();
                out.reply(1, null);
            }
        }
        for (Message m : out.messages) {
            send(m);
        }
    }

    private void send(Message m) {
        Transport t = m.to.transport;
        byte[] body = m.body == null ? new byte[0] : m.body.getBytes(StandardCharsets.UTF_8);
        System.out.println(String.format(Locale.ROOT, "backend -> 0x%02x/0x%02x err=%d fiid=%d tiid=%d id=%s body=%s",
                m.mid, m.cid, m.err, m.fiid, m.tiid, new String(m.id, StandardCharsets.US_ASCII), m.body));
        if (body.length > MAX_BODY) {
            System.err.println("backend: body over " + MAX_BODY + " bytes, the client drops it");
        }
        if (t != null) {
            try {
                t.deliver(m.mid, m.cid, m.err, m.id, body, m.fiid, m.tiid, state.now());
            } catch (RuntimeException e) {
                System.err.println("backend: the client did not take the message: " + e);
            }
        }
    }

    private static final class Message {
        final int mid, cid, err, fiid, tiid;
        final byte[] id;
        final String body;
        final Connection to;

        Message(int mid, int cid, int err, byte[] id, String body, int fiid, int tiid, Connection to) {
            this.to = to;
            this.mid = mid;
            this.cid = cid;
            this.err = err;
            this.id = id;
            this.body = body;
            this.fiid = fiid;
            this.tiid = tiid;
        }
    }

    /** What a handler sends back for one request; delivered in order after the handler returns. */
    public final class Out {
        private final Request req;
        private final Connection conn;
        private final List<Message> messages = new ArrayList<>();

        Out(Request req, Connection conn) {
            this.req = req;
            this.conn = conn;
        }

        public BackendState state() {
            return state;
        }

        /** Reply with the request's mid/cid/id; fiid = the request's tiid (the user asked about). */
        public void reply(int err, Object body) {
            replyAs(req.mid, req.cid, err, body, req.tiid);
        }

        /** Reply with the request's mid/cid/id and the given fiid. */
        public void replyFrom(int fiid, int err, Object body) {
            replyAs(req.mid, req.cid, err, body, fiid);
        }

        /** Reply under another mid/cid (logins are answered as 0x12/0x01), same id. */
        public void replyAs(int mid, int cid, int err, Object body, int fiid) {
            messages.add(new Message(mid, cid, err, req.msgId, body == null ? null : body.toString(), fiid,
                    conn.session, conn));
        }

        /**
         * A push (errcode -1, fresh id) to user to from user from. It is sent now when to is logged
         * in on a connection, else kept until to's next login (see flushPushes).
         */
        public void push(int to, int mid, int cid, int from, Object body) {
            pushPages(to, mid, cid, from, java.util.Collections.singletonList(body));
        }

        /** Several pushes sharing one fresh id (the pages of one sync). */
        public void pushPages(int to, int mid, int cid, int from, List<?> bodies) {
            String id = new String(newMsgId(), StandardCharsets.US_ASCII);
            for (Object b : bodies) {
                JSONObject p = new JSONObject();
                BackendState.put(p, "mid", mid);
                BackendState.put(p, "cid", cid);
                BackendState.put(p, "fiid", from);
                BackendState.put(p, "id", id);
                BackendState.put(p, "body", b == null ? "" : b.toString());
                Connection c = connectionOf(to);
                if (c != null) {
                    messages.add(toMessage(p, to, c));
                } else {
                    BackendState.array(state.section("pushes"), String.valueOf(to)).put(p);
                }
            }
        }

        /**
         * A push that keeps a given id (a chat message forwarded under the sender's id, so that a
         * later revoke names the same message for everyone); sent or kept as push() does.
         */
        public void pushWithId(int to, int mid, int cid, int from, byte[] msgId, Object body) {
            JSONObject p = new JSONObject();
            BackendState.put(p, "mid", mid);
            BackendState.put(p, "cid", cid);
            BackendState.put(p, "fiid", from);
            BackendState.put(p, "id", new String(msgId, StandardCharsets.US_ASCII));
            BackendState.put(p, "body", body == null ? "" : body.toString());
            Connection c = connectionOf(to);
            if (c != null) {
                messages.add(toMessage(p, to, c));
            } else {
                BackendState.array(state.section("pushes"), String.valueOf(to)).put(p);
            }
        }

        /** Sends the pushes kept for user iid (called once its login has completed). */
        public void flushPushes(int iid) {
            JSONObject pushes = state.section("pushes");
            JSONArray list = pushes.optJSONArray(String.valueOf(iid));
            if (list == null) {
                return;
            }
            pushes.remove(String.valueOf(iid));
            for (int i = 0; i < list.length(); i++) {
                messages.add(toMessage(list.optJSONObject(i), iid, conn));
            }
        }

        private Message toMessage(JSONObject p, int to, Connection c) {
            byte[] id = p.optString("id").getBytes(StandardCharsets.US_ASCII);
            return new Message(p.optInt("mid"), p.optInt("cid"), -1, id, p.optString("body"), p.optInt("fiid"), to, c);
        }

        private Connection connectionOf(int iid) {
            for (Connection c : connections) {
                if (iid != 0 && c.session == iid) {
                    return c;
                }
            }
            return null;
        }

        /**
         * Ends user iid's session on every other connection (the same account logging in again
         * elsewhere), each told so by an empty push mid/cid.
         */
        public void endOtherSessions(int iid, int mid, int cid) {
            for (Connection c : connections) {
                if (c != conn && iid != 0 && c.session == iid) {
                    messages.add(new Message(mid, cid, -1, newMsgId(), null, 0, iid, c));
                    c.session = 0;
                }
            }
        }

        /** The connection is now logged in as iid (0: logged out). */
        public void setSession(int iid) {
            conn.session = iid;
        }
    }
}
