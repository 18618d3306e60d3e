// Stand-in for the message server behind libI_LX_SDK, article content module (mid 0x18):
// publishing (segments inline or as an uploaded text file), article lists, one article, details
// with attachments (read count), recommendations, praise, and comments (publish, ids, details,
// delete).
package host;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class ContentHandler implements ModuleHandler {

    static final int MID = 0x18;
    /** ErrorCode.ERRCODE_ORG_NO_CONTENT, ERRCODE_ORG_NO_RIGHT, ERRCODE_PARAMETERS_ERROR */
    static final int ERR_NO_CONTENT = 51;
    static final int ERR_NO_RIGHT = 50;
    static final int ERR_PARAMETERS = 77;

    @Override
    public int[] mids() {
        return new int[]{MID};
    }

    @Override
    public void handle(Request req, Backend.Out out) throws Exception {
        if (AuthHandler.user(out.state(), req.self) == null) {
            out.reply(AuthHandler.ERR_NOT_REGISTERED, null);
            return;
        }
        switch (req.cid) {
            case 16: publish(req, out); break;
            case 17: list(req, out); break;
            case 18: one(req, out); break;
            case 19: comment(req, out); break;
            case 20: commentIds(req, out); break;
            case 21: commentDetails(req, out); break;
            case 24: deleteComment(req, out); break;
            case 25: praise(req, out); break;
            case 26: recommend(req, out); break;
            case 48: detail(req, out); break;
            default:
                System.out.println("backend: content has no answer for " + req);
                break;
        }
    }

    private static JSONObject articles(BackendState s) {
        return s.section("articles");
    }

    private static JSONObject comments(BackendState s) {
        return s.section("articleComments");
    }

    /** An article in the list form {c, i, t, h, l, u, v, a, d, z, g}. */
    private static JSONObject brief(String id, JSONObject a) {
        JSONObject o = new JSONObject();
        BackendState.put(o, "c", id);
        BackendState.put(o, "i", a.optInt("i"));
        BackendState.put(o, "t", a.optLong("time"));
        BackendState.put(o, "h", a.optString("c"));
        BackendState.put(o, "l", a.optString("a"));
        BackendState.put(o, "v", a.optInt("t"));
        BackendState.put(o, "a", BackendState.array(a, "comments").length());
        BackendState.put(o, "d", a.optString("b"));
        BackendState.put(o, "z", a.optString("e"));
        BackendState.put(o, "g", BackendState.child(a, "praises").length());
        return o;
    }

    /**
     * {t: show type, c: title, a: logo, d: [segments] or b: text file id, k: article type, e: org id,
     * f: org name, n: nick} → {t: time, e: content id}.
     */
    private static void publish(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject j = req.json();
        if (j.optString("c").trim().isEmpty() || (!j.has("d") && j.optString("b").isEmpty())) {
            out.reply(ERR_PARAMETERS, null);
            return;
        }
        String id = "ct" + s.nextId("article", 1);
        long t = s.now();
        JSONObject a = new JSONObject();
        for (String k : new String[]{"t", "c", "a", "d", "b", "k", "e", "f", "n"}) {
            if (j.has(k)) {
                BackendState.put(a, k, j.opt(k));
            }
        }
        BackendState.put(a, "i", req.self);
        BackendState.put(a, "time", t);
        BackendState.put(articles(s), id, a);
        JSONObject r = new JSONObject();
        BackendState.put(r, "t", t);
        BackendState.put(r, "e", id);
        out.reply(0, r);
    }

    /** {c: [{a: content id, b}]} → {a: [brief]} for the articles that exist. */
    private static void list(Request req, Backend.Out out) throws Exception {
        JSONArray c = req.json().optJSONArray("c");
        JSONArray list = new JSONArray();
        for (int i = 0; c != null && i < c.length(); i++) {
            String id = c.optJSONObject(i).optString("a");
            JSONObject a = articles(out.state()).optJSONObject(id);
            if (a != null) {
                list.put(brief(id, a));
            }
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "a", list);
        out.reply(0, r);
    }

    /** {a: content id, b} → brief. */
    private static void one(Request req, Backend.Out out) throws Exception {
        String id = req.json().optString("a");
        JSONObject a = articles(out.state()).optJSONObject(id);
        if (a == null) {
            out.reply(ERR_NO_CONTENT, null);
            return;
        }
        out.reply(0, brief(id, a));
    }

    /**
     * {e: content id} → {t, c: title, a: logo, b?: text file id, n: publisher nick, i: publisher id,
     * h: reads, g: praises, e: org id, k: time, d?: segments}; each call counts one read.
     */
    private static void detail(Request req, Backend.Out out) throws Exception {
        String id = req.json().optString("e");
        JSONObject a = articles(out.state()).optJSONObject(id);
        if (a == null) {
            out.reply(ERR_NO_CONTENT, null);
            return;
        }
        BackendState.put(a, "reads", a.optInt("reads") + 1);
        JSONObject r = new JSONObject();
        BackendState.put(r, "t", a.optInt("t"));
        BackendState.put(r, "c", a.optString("c"));
        BackendState.put(r, "a", a.optString("a"));
        if (!a.optString("b").isEmpty()) {
            BackendState.put(r, "b", a.optString("b"));
        }
        BackendState.put(r, "n", a.optString("n"));
        BackendState.put(r, "i", a.optInt("i"));
        BackendState.put(r, "h", a.optInt("reads"));
        BackendState.put(r, "g", BackendState.child(a, "praises").length());
        BackendState.put(r, "e", a.optString("e"));
        BackendState.put(r, "k", a.optLong("time"));
        if (a.has("d")) {
            BackendState.put(r, "d", a.optJSONArray("d"));
        }
        out.reply(0, r);
    }

    /** {a: 2023} → {a: [brief]}: the 10 newest articles. */
    private static void recommend(Request req, Backend.Out out) {
        final JSONObject all = articles(out.state());
        List<String> ids = new ArrayList<>();
        for (Iterator<String> it = all.keys(); it.hasNext(); ) {
            ids.add(it.next());
        }
        Collections.sort(ids, new Comparator<String>() {
            @Override
            public int compare(String x, String y) {
                return Long.compare(all.optJSONObject(y).optLong("time"), all.optJSONObject(x).optLong("time"));
            }
        });
        JSONArray list = new JSONArray();
        for (int i = 0; i < ids.size() && i < 10; i++) {
            list.put(brief(ids.get(i), all.optJSONObject(ids.get(i))));
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "a", list);
        out.reply(0, r);
    }

    /** {d: content id, a: 1 praise / 2 cancel}. */
    private static void praise(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        JSONObject a = articles(out.state()).optJSONObject(j.optString("d"));
        if (a == null) {
            out.reply(ERR_NO_CONTENT, null);
            return;
        }
        JSONObject praises = BackendState.child(a, "praises");
        if (j.optInt("a") == 1) {
            BackendState.put(praises, String.valueOf(req.self), true);
        } else {
            praises.remove(String.valueOf(req.self));
        }
        out.reply(0, null);
    }

    /**
     * {d: content id, b: text, c: nick, e: answered comment id, a: answered comment text} →
     * {a: comment id, c: time}.
     */
    private static void comment(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject j = req.json();
        JSONObject a = articles(s).optJSONObject(j.optString("d"));
        if (a == null) {
            out.reply(ERR_NO_CONTENT, null);
            return;
        }
        if (j.optString("b").trim().isEmpty()) {
            out.reply(ERR_PARAMETERS, null);
            return;
        }
        String id = "cm" + s.nextId("articleComment", 1);
        long t = s.now();
        JSONObject c = new JSONObject();
        BackendState.put(c, "d", j.optString("d"));
        BackendState.put(c, "b", j.optString("b"));
        BackendState.put(c, "c", j.optString("c"));
        BackendState.put(c, "i", req.self);
        BackendState.put(c, "f", t);
        BackendState.put(c, "e", j.optString("e"));
        BackendState.put(c, "a", j.optString("a"));
        BackendState.put(comments(s), id, c);
        BackendState.array(a, "comments").put(id);
        JSONObject r = new JSONObject();
        BackendState.put(r, "a", id);
        BackendState.put(r, "c", t);
        out.reply(0, r);
    }

    /** {d: content id, c: before this time (0: newest), t} → {a: [{a: id, f: time}]}, 20 at most, newest first. */
    private static void commentIds(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject j = req.json();
        JSONObject a = articles(s).optJSONObject(j.optString("d"));
        if (a == null) {
            out.reply(ERR_NO_CONTENT, null);
            return;
        }
        long before = j.optLong("c");
        JSONArray ids = BackendState.array(a, "comments");
        JSONArray list = new JSONArray();
        for (int i = ids.length() - 1; i >= 0 && list.length() < 20; i--) {
            JSONObject c = comments(s).optJSONObject(ids.optString(i));
            if (c != null && (before <= 0 || c.optLong("f") < before)) {
                JSONObject o = new JSONObject();
                BackendState.put(o, "a", ids.optString(i));
                BackendState.put(o, "f", c.optLong("f"));
                list.put(o);
            }
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "a", list);
        out.reply(0, r);
    }

    /** {a: [{d: comment id}]} → {a: [{a, b, c, f, i, e, d, n: nick of the answered comment's author}]}. */
    private static void commentDetails(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONArray ids = req.json().optJSONArray("a");
        JSONArray list = new JSONArray();
        for (int i = 0; ids != null && i < ids.length(); i++) {
            String id = ids.optJSONObject(i).optString("d");
            JSONObject c = comments(s).optJSONObject(id);
            if (c == null) {
                continue;
            }
            JSONObject o = new JSONObject();
            BackendState.put(o, "a", id);
            BackendState.put(o, "b", c.optString("b"));
            BackendState.put(o, "c", c.optString("c"));
            BackendState.put(o, "f", c.optLong("f"));
            BackendState.put(o, "i", c.optInt("i"));
            BackendState.put(o, "e", c.optString("e"));
            BackendState.put(o, "d", c.optString("a"));
            JSONObject answered = comments(s).optJSONObject(c.optString("e"));
            BackendState.put(o, "n", answered == null ? "" : answered.optString("c"));
            list.put(o);
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "a", list);
        out.reply(0, r);
    }

    /** {d: content id, a: comment id}: the comment's author or the article's publisher. */
    private static void deleteComment(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject j = req.json();
        JSONObject a = articles(s).optJSONObject(j.optString("d"));
        JSONObject c = comments(s).optJSONObject(j.optString("a"));
        if (a == null || c == null) {
            out.reply(ERR_NO_CONTENT, null);
            return;
        }
        if (c.optInt("i") != req.self && a.optInt("i") != req.self) {
            out.reply(ERR_NO_RIGHT, null);
            return;
        }
        comments(s).remove(j.optString("a"));
        JSONArray ids = BackendState.array(a, "comments");
        for (int i = 0; i < ids.length(); i++) {
            if (j.optString("a").equals(ids.optString(i))) {
                ids.remove(i);
                break;
            }
        }
        out.reply(0, null);
    }
}
