// Stand-in for the file server (YueyunConfigs.FILE_SERVER_IP : FILE_TCP_UP_DOWN_PORT) that
// FTransManager moves files to and from. Protocol (brief files.md):
//   POST /files/<fileId>?biz=<bizKey>&type=<fileType>  body = bytes  -> 200, body = the file id
//   GET  /files/<fileId>                                             -> 200 bytes, or 404
// Files are kept under target/backend/files (-Dbzin.backend.files moves them); the backend state
// records each upload (biz, type, size, time) and the aliases the backend gives files (avatars).
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Iterator;

public final class FileServer {

    private final Backend backend;
    private final File dir;
    private final HttpServer server;

    private FileServer(Backend backend, File dir, HttpServer server) {
        this.backend = backend;
        this.dir = dir;
        this.server = server;
    }

    static FileServer start(Backend backend, String host, int port) {
        File dir = new File(System.getProperty("bzin.backend.files", "target/backend/files"));
        dir.mkdirs();
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 16);
            FileServer fs = new FileServer(backend, dir, server);
            server.createContext("/files/", fs::handle);
            // started from a daemon thread, so the server's own thread is a daemon too and the
            // app's process can end with it running
            Thread starter = new Thread(server::start, "file-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.out.println("file server on http://" + host + ":" + fs.port() + "/files/ , files in " + dir);
            return fs;
        } catch (IOException e) {
            System.err.println("file server: cannot listen on " + host + ":" + port + ": " + e);
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String id = URLDecoder.decode(ex.getRequestURI().getRawPath().substring("/files/".length()), "UTF-8");
            if (id.isEmpty() || id.contains("/") || id.contains("\\") || id.startsWith(".")) {
                send(ex, 400, new byte[0]);
            } else if ("POST".equals(ex.getRequestMethod()) || "PUT".equals(ex.getRequestMethod())) {
                upload(ex, id);
            } else if ("GET".equals(ex.getRequestMethod())) {
                download(ex, id);
            } else {
                send(ex, 405, new byte[0]);
            }
        } finally {
            ex.close();
        }
    }

    private void upload(HttpExchange ex, String id) throws IOException {
        byte[] bytes = readAll(ex.getRequestBody());
        String biz = "";
        int type = 0;
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                int eq = kv.indexOf('=');
                String k = eq < 0 ? kv : kv.substring(0, eq);
                String v = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8");
                if ("biz".equals(k)) {
                    biz = v;
                } else if ("type".equals(k)) {
                    try {
                        type = Integer.parseInt(v);
                    } catch (NumberFormatException e) {
                        type = 0;
                    }
                }
            }
        }
        File tmp = new File(dir, id + ".part");
        Files.write(tmp.toPath(), bytes);
        Files.move(tmp.toPath(), new File(dir, id).toPath(), StandardCopyOption.REPLACE_EXISTING);
        BackendState s = backend.state();
        synchronized (s) {
            s.refresh();
            JSONObject f = new JSONObject();
            BackendState.put(f, "biz", biz);
            BackendState.put(f, "type", type);
            BackendState.put(f, "size", bytes.length);
            BackendState.put(f, "t", s.now());
            BackendState.put(s.section("files"), id, f);
            s.section("fileAliases").remove(id);
            s.save();
        }
        System.out.println("file server: stored " + id + " (" + bytes.length + " bytes, biz " + biz + ", type " + type + ")");
        send(ex, 200, id.getBytes(StandardCharsets.UTF_8));
    }

    private void download(HttpExchange ex, String id) throws IOException {
        String real = id;
        BackendState s = backend.state();
        synchronized (s) {
            s.refresh();
            String alias = s.section("fileAliases").optString(id, null);
            if (alias != null) {
                real = alias;
            }
        }
        File f = new File(dir, real);
        if (!f.isFile()) {
            send(ex, 404, new byte[0]);
            return;
        }
        send(ex, 200, Files.readAllBytes(f.toPath()));
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }

    /** The id of the newest upload with this bizKey and file type, or null. */
    static String latestUpload(BackendState s, String biz, int type) {
        JSONObject files = s.section("files");
        String best = null;
        long bestT = -1;
        for (Iterator<String> it = files.keys(); it.hasNext(); ) {
            String k = it.next();
            JSONObject f = files.optJSONObject(k);
            if (biz.equals(f.optString("biz")) && f.optInt("type") == type && f.optLong("t") > bestT) {
                best = k;
                bestT = f.optLong("t");
            }
        }
        return best;
    }

    /** Serves file id under the name alias from now on. */
    static void alias(BackendState s, String alias, String id) {
        BackendState.put(s.section("fileAliases"), alias, id);
    }
}
