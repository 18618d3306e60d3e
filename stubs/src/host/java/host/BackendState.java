// Stand-in for the backend's database (the message server behind libI_LX_SDK): the backend's state
// as one JSON document kept in a file, so that a later start of the app sees earlier accounts,
// friends and messages. Default file: target/backend/state.json; -Dbzin.backend.state moves it.
package host;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class BackendState {

    private final File file;
    private JSONObject root;
    /** The file's time and length after our last load or save, to see another writer's changes. */
    private long seenModified;
    private long seenLength;

    BackendState(File file) {
        this.file = file;
        root = load(file);
        seen();
    }

    private void seen() {
        seenModified = file.lastModified();
        seenLength = file.length();
    }

    /**
     * Reloads the file when someone else (another app process or test sandbox using the same
     * state file) has written it since; called before each request is answered.
     */
    public synchronized void refresh() {
        if (file.lastModified() != seenModified || file.length() != seenLength) {
            root = load(file);
            seen();
        }
    }

    static File defaultFile() {
        return new File(System.getProperty("bzin.backend.state", "target/backend/state.json"));
    }

    private static JSONObject load(File f) {
        if (f.isFile()) {
            try {
                return new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                System.err.println("backend: state file " + f + " unreadable, starting empty: " + e);
            }
        }
        return new JSONObject();
    }

    /** Drops the changes made since the last save. */
    public synchronized void reload() {
        root = load(file);
        seen();
    }

    /** A top-level object of the state (users, friends, groups ...), created on first use. */
    public synchronized JSONObject section(String name) {
        JSONObject o = root.optJSONObject(name);
        if (o == null) {
            o = new JSONObject();
            put(root, name, o);
        }
        return o;
    }

    /** The object under key in parent, created on first use. */
    public static JSONObject child(JSONObject parent, String key) {
        JSONObject o = parent.optJSONObject(key);
        if (o == null) {
            o = new JSONObject();
            put(parent, key, o);
        }
        return o;
    }

    /** The array under key in parent, created on first use. */
    public static JSONArray array(JSONObject parent, String key) {
        JSONArray a = parent.optJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            put(parent, key, a);
        }
        return a;
    }

    public static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Next value of a counter kept in the state, starting at first. */
    public synchronized int nextId(String counter, int first) {
        JSONObject counters = section("counters");
        int next = counters.optInt(counter, first);
        put(counters, counter, next + 1);
        return next;
    }

    /** Server time in ms, strictly increasing across calls and starts (used as sync timestamps). */
    public synchronized long now() {
        JSONObject counters = section("counters");
        long t = Math.max(System.currentTimeMillis(), counters.optLong("time", 0) + 1);
        put(counters, "time", t);
        return t;
    }

    public synchronized void save() {
        try {
            File dir = file.getAbsoluteFile().getParentFile();
            dir.mkdirs();
            File tmp = new File(dir, file.getName() + ".tmp");
            Files.write(tmp.toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            seen();
        } catch (IOException e) {
            System.err.println("backend: cannot save state to " + file + ": " + e);
        }
    }
}
