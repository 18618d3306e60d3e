// The organisers' back office (stand-in: the backend's own is outside the app): meetings, their
// sub-meetings and attendees, meals, staff, materials, photo-live pictures and business circles,
// written into the backend's state as the app's backend keeps them.
// `mvn -q test-compile exec:exec -Dapp.main=host.BackOffice` reads one action a line from standard
// input, `addX|argument|argument...`, and calls BizinHandler's static addX with those arguments in
// their order; it prints each action's number and the id it made; `quit` ends. `@N` stands for
// the id the N-th action made; a user may be given by id or by phone; addMaterial's file id is
// given as the path of a file, which is stored on the file server under a new id first.
package host;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public final class BackOffice {

    public static void main(String[] args) throws Exception {
        BackendState s = Backend.get().state();
        List<String> made = new ArrayList<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().equals("quit")) {
                break;
            } else if (line.trim().isEmpty()) {
                continue;
            }
            String id = "";
            try {
                id = run(s, line.trim().split("\\|", -1), made);
            } catch (Exception e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                System.out.println("back office: " + line + " failed: " + cause);
            }
            made.add(id);
            System.out.println(made.size() + " " + line.split("\\|")[0] + " " + id);
        }
        System.exit(0);
    }

    /** One action: the add* method named f[0] called with f[1..]; returns the id it made. */
    private static String run(BackendState s, String[] f, List<String> made) throws Exception {
        Method m = null;
        for (Method c : BizinHandler.class.getMethods()) {
            if (f[0].startsWith("add") && c.getName().equals(f[0]) && c.getParameterCount() == f.length - 1) {
                m = c;
            }
        }
        if (m == null) {
            throw new IllegalArgumentException("no such action");
        }
        Class<?>[] types = m.getParameterTypes();
        Object[] a = new Object[types.length];
        for (int i = 0; i < a.length; i++) {
            String v = f[i + 1].matches("@\\d+") ? made.get(Integer.parseInt(f[i + 1].substring(1)) - 1) : f[i + 1];
            if (f[0].equals("addMaterial") && i == 3) {
                v = store(s, new File(v));
            }
            synchronized (s) {
                s.refresh();
                int user = types[i] == int.class ? AuthHandler.findAccount(s, v) : 0;
                a[i] = types[i] == long.class ? Long.parseLong(v)
                        : types[i] == boolean.class ? Boolean.parseBoolean(v)
                        : types[i] != int.class ? v : user != 0 ? user : Integer.parseInt(v);
            }
        }
        Object id = m.invoke(null, a);
        return String.valueOf(id != null ? id : f[0].equals("addMaterial") ? a[3] : "");
    }

    /** Copies the file to where the file server keeps its files and records it; returns its id. */
    private static String store(BackendState s, File file) throws Exception {
        synchronized (s) {
            s.refresh();
            String id = "office" + s.nextId("officeFile", 1);
            File dir = new File(System.getProperty("bzin.backend.files", "target/backend/files"));
            dir.mkdirs();
            Files.copy(file.toPath(), new File(dir, id).toPath(), StandardCopyOption.REPLACE_EXISTING);
            JSONObject f = new JSONObject();
            BackendState.put(f, "biz", "office");
            BackendState.put(f, "type", 0);
            BackendState.put(f, "size", file.length());
            BackendState.put(f, "t", s.now());
            BackendState.put(s.section("files"), id, f);
            s.save();
            return id;
        }
    }
}
