// Stand-in for the message server behind libI_LX_SDK, circle module (mid 0x41): the post feed.
// Posts (text, pictures, videos, forwarded articles), their praises and comments, the feed of a
// user (own posts, friends' and followed users' posts) and one user's posts, and the article
// collections. What concerns another user reaches them as a push (new post 3, praise 5, deleted
// post 7, comment 13, deleted comment 17). Reply keys are those the circle parsers read.
package host;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CircleHandler implements ModuleHandler {

    static final int MID = 0x41;
    /** ErrorCode.ERRCODE_MSGBODYERR: the request names nothing this user may act on. */
    static final int ERR_INVALID = 1;
    private static final int PAGE = 10;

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
            case 1: publish(req, out); break;
            case 2: deletePost(req, out); break;
            case 4: praise(req, out, true); break;
            case 0xFF:
            case -1: praise(req, out, false); break;
            case 6: forward(req, out); break;
            case 8: collect(req, out); break;
            case 9: uncollect(req, out); break;
            case 10: postDetail(req, out); break;
            case 11: // login report (deprecated): nothing to keep
                out.reply(0, null);
                break;
            case 19: report(req, out); break;
            case 12: comment(req, out); break;
            case 14: commentAddition(req, out); break;
            case 15: commentIds(req, out); break;
            case 16: deleteComment(req, out); break;
            case 18: postIds(req, out); break;
            case 20: collections(req, out); break;
            case 21: posts(req, out); break;
            case 22: commentDetails(req, out); break;
            case 23:
            case 24: follow(req, out); break;
            default:
                System.out.println("backend: circle has no answer for " + req);
                break;
        }
    }

    // ---------------------------------------------------------------- state

    private static JSONObject posts(BackendState s) {
        return BackendState.child(s.section("circle"), "posts");
    }

    private static JSONObject comments(BackendState s) {
        return BackendState.child(s.section("circle"), "comments");
    }

    private static JSONObject collectionsOf(BackendState s, int iid) {
        return BackendState.child(BackendState.child(s.section("circle"), "collections"), String.valueOf(iid));
    }

    private static JSONObject followsOf(BackendState s, int iid) {
        return BackendState.child(BackendState.child(s.section("circle"), "follows"), String.valueOf(iid));
    }

    /** The ids of the user's friends. */
    static List<Integer> friends(BackendState s, int iid) {
        List<Integer> ids = new ArrayList<>();
        JSONObject f = s.section("friends").optJSONObject(String.valueOf(iid));
        if (f != null) {
            for (Iterator<String> it = f.keys(); it.hasNext(); ) {
                ids.add(Integer.parseInt(it.next()));
            }
        }
        return ids;
    }

    /** Who sees the user's posts in their feed: friends and followers. */
    private static Set<Integer> audience(BackendState s, int iid) {
        Set<Integer> to = new LinkedHashSet<>(friends(s, iid));
        JSONObject follows = BackendState.child(s.section("circle"), "follows");
        for (Iterator<String> it = follows.keys(); it.hasNext(); ) {
            String k = it.next();
            if (follows.optJSONObject(k).has(String.valueOf(iid))) {
                to.add(Integer.parseInt(k));
            }
        }
        to.remove(iid);
        return to;
    }

    private static JSONObject newPost(BackendState s, int self) {
        JSONObject p = new JSONObject();
        BackendState.put(p, "d", "c" + s.nextId("circle", 1));
        BackendState.put(p, "i", self);
        BackendState.put(p, "t", s.now());
        BackendState.put(p, "praises", new JSONObject());
        return p;
    }

    private static void stored(Request req, Backend.Out out, JSONObject p) {
        BackendState s = out.state();
        BackendState.put(posts(s), p.optString("d"), p);
        JSONObject r = new JSONObject();
        BackendState.put(r, "d", p.optString("d"));
        BackendState.put(r, "t", p.optLong("t"));
        out.reply(0, r);
        JSONObject push = new JSONObject();
        BackendState.put(push, "i", req.self);
        for (int to : audience(s, req.self)) {
            out.push(to, MID, 3, req.self, push);
        }
    }

    // ---------------------------------------------------------------- posts

    /** {t: kind, c?: title, p?: detail text, f?: text file id, s?: [{t, l, a}]} */
    private static void publish(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        JSONObject p = newPost(out.state(), req.self);
        BackendState.put(p, "c", j.optString("c"));
        BackendState.put(p, "p", j.optString("p"));
        BackendState.put(p, "f", j.optString("f"));
        BackendState.put(p, "s", j.optJSONArray("s") == null ? new JSONArray() : j.optJSONArray("s"));
        stored(req, out, p);
    }

    /** {k?: topic, c: article title, l: its logo, h: its publish time, n: its id}: a post linking its page. */
    private static void forward(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        JSONObject p = newPost(out.state(), req.self);
        BackendState.put(p, "c", j.optString("k"));
        BackendState.put(p, "h", j.optString("c"));
        BackendState.put(p, "n", j.optString("l"));
        BackendState.put(p, "l", BizinHandler.URL_HEAD + "?viewContentId=" + j.optString("n"));
        BackendState.put(p, "k", j.optString("n"));
        BackendState.put(p, "s", new JSONArray());
        stored(req, out, p);
    }

    /** {f: circleId}: the publisher deletes it; the audience is told. */
    private static void deletePost(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        String id = req.json().optString("f");
        JSONObject p = posts(s).optJSONObject(id);
        if (p == null || p.optInt("i") != req.self) {
            out.reply(ERR_INVALID, null);
            return;
        }
        posts(s).remove(id);
        JSONObject all = comments(s);
        for (Iterator<String> it = all.keys(); it.hasNext(); ) {
            if (id.equals(all.optJSONObject(it.next()).optString("f"))) {
                it.remove();
            }
        }
        out.reply(0, null);
        JSONObject push = new JSONObject();
        BackendState.put(push, "f", id);
        for (int to : audience(s, req.self)) {
            out.push(to, MID, 7, req.self, push);
        }
    }

    /**
     * {f: circleId}: praise (or take it back); the publisher is told who did, by fiid, unless it is
     * the publisher (the praiser's app counts its own praise).
     */
    private static void praise(Request req, Backend.Out out, boolean add) throws Exception {
        String id = req.json().optString("f");
        JSONObject p = posts(out.state()).optJSONObject(id);
        if (p == null) {
            out.reply(ERR_INVALID, null);
            return;
        }
        JSONObject praises = BackendState.child(p, "praises");
        String me = String.valueOf(req.self);
        if (add == praises.has(me)) {
            out.reply(0, null);
            return;
        }
        if (add) {
            BackendState.put(praises, me, out.state().now());
        } else {
            praises.remove(me);
        }
        out.reply(0, null);
        if (p.optInt("i") == req.self) {
            return;
        }
        JSONObject push = new JSONObject();
        BackendState.put(push, "f", id);
        BackendState.put(push, "t", add ? 3 : 4);
        out.push(p.optInt("i"), MID, 5, req.self, push);
    }

    /** {f: circleId}: a user reports the post; the report is kept for the operators. */
    private static void report(Request req, Backend.Out out) throws Exception {
        JSONObject p = posts(out.state()).optJSONObject(req.json().optString("f"));
        if (p == null) {
            out.reply(ERR_INVALID, null);
            return;
        }
        BackendState.put(BackendState.child(p, "reports"), String.valueOf(req.self), out.state().now());
        out.reply(0, null);
    }

    /** {f: circleId} → {c: detail text} */
    private static void postDetail(Request req, Backend.Out out) throws Exception {
        JSONObject p = posts(out.state()).optJSONObject(req.json().optString("f"));
        if (p == null) {
            out.reply(ERR_INVALID, null);
            return;
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "c", p.optString("p"));
        out.reply(0, r);
    }

    /** The post as the list reply gives it; the detail text is left for cid 10. */
    private static JSONObject listed(BackendState s, JSONObject p) {
        JSONObject o = new JSONObject();
        for (String k : new String[]{"d", "i", "t", "c", "f", "h", "l", "n", "k"}) {
            if (p.has(k)) {
                BackendState.put(o, k, p.opt(k));
            }
        }
        BackendState.put(o, "e", p.optString("p").isEmpty() ? 0 : 1);
        BackendState.put(o, "s", p.optJSONArray("s") == null ? new JSONArray() : p.optJSONArray("s"));
        BackendState.put(o, "z", BackendState.child(p, "praises").length());
        int count = 0;
        JSONObject all = comments(s);
        for (Iterator<String> it = all.keys(); it.hasNext(); ) {
            if (p.optString("d").equals(all.optJSONObject(it.next()).optString("f"))) {
                count++;
            }
        }
        BackendState.put(o, "m", count);
        return o;
    }

    /** {q: [{d, t}]} → {q: [post]} for the posts that still exist. */
    private static void posts(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONArray q = req.json().optJSONArray("q");
        JSONArray list = new JSONArray();
        for (int i = 0; q != null && i < q.length(); i++) {
            JSONObject p = posts(s).optJSONObject(q.optJSONObject(i).optString("d"));
            if (p != null) {
                list.put(listed(s, p));
            }
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "q", list);
        out.reply(0, r);
    }

    /**
     * {c: 1 my feed / 2 one user's posts (tiid), f: from time, t: 1 newer / 2 older} → {q: [{d, t}]},
     * newest first, a page of 10 (older) or all newer ones.
     */
    private static void postIds(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject j = req.json();
        Set<Integer> authors = new LinkedHashSet<>();
        if (j.optInt("c") == 1) {
            authors.add(req.self);
            authors.addAll(friends(s, req.self));
            for (Iterator<String> it = followsOf(s, req.self).keys(); it.hasNext(); ) {
                authors.add(Integer.parseInt(it.next()));
            }
        } else {
            authors.add(req.tiid);
        }
        long from = j.optLong("f");
        boolean newer = j.optInt("t") == 1;
        List<JSONObject> found = new ArrayList<>();
        JSONObject all = posts(s);
        for (Iterator<String> it = all.keys(); it.hasNext(); ) {
            JSONObject p = all.optJSONObject(it.next());
            long t = p.optLong("t");
            if (authors.contains(p.optInt("i")) && (from <= 0 || (newer ? t > from : t < from))) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparingLong((JSONObject p) -> p.optLong("t")).reversed());
        JSONArray q = new JSONArray();
        for (int i = 0; i < found.size() && (newer || i < PAGE); i++) {
            JSONObject o = new JSONObject();
            BackendState.put(o, "d", found.get(i).optString("d"));
            BackendState.put(o, "t", found.get(i).optLong("t"));
            q.put(o);
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "q", q);
        out.reply(0, r);
    }

    /** from = the user, tiid = the one they follow (hints on scanning a card or sending one). */
    private static void follow(Request req, Backend.Out out) {
        BackendState s = out.state();
        int who = req.fiid != 0 ? req.fiid : req.self;
        if (AuthHandler.user(s, req.tiid) != null && req.tiid != who) {
            BackendState.put(followsOf(s, who), String.valueOf(req.tiid), s.now());
        }
        out.reply(0, null);
    }

    // ---------------------------------------------------------------- comments

    /** {f: circleId, h: title, c?: rest, a?: user answered} → {m, t}; publisher and answered are told. */
    private static void comment(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject j = req.json();
        JSONObject p = posts(s).optJSONObject(j.optString("f"));
        if (p == null) {
            out.reply(ERR_INVALID, null);
            return;
        }
        JSONObject c = new JSONObject();
        BackendState.put(c, "m", "m" + s.nextId("circleComment", 1));
        BackendState.put(c, "f", j.optString("f"));
        BackendState.put(c, "h", j.optString("h"));
        BackendState.put(c, "c", j.optString("c"));
        BackendState.put(c, "e", j.optString("c").isEmpty() ? 0 : 1);
        BackendState.put(c, "i", req.self);
        BackendState.put(c, "a", j.optInt("a"));
        BackendState.put(c, "t", s.now());
        BackendState.put(comments(s), c.optString("m"), c);
        JSONObject r = new JSONObject();
        BackendState.put(r, "m", c.optString("m"));
        BackendState.put(r, "t", c.optLong("t"));
        out.reply(0, r);
        Set<Integer> to = new LinkedHashSet<>();
        to.add(p.optInt("i"));
        if (j.optInt("a") > 0) {
            to.add(j.optInt("a"));
        }
        to.remove(req.self);
        for (int u : to) {
            out.push(u, MID, 13, req.self, commentBody(c, true));
        }
    }

    /** The comment without its addition (fetched by cid 14); with the post id when pushed. */
    private static JSONObject commentBody(JSONObject c, boolean withPost) {
        JSONObject o = new JSONObject();
        for (String k : new String[]{"m", "h", "e", "i", "a", "t"}) {
            BackendState.put(o, k, c.opt(k));
        }
        if (withPost) {
            BackendState.put(o, "f", c.optString("f"));
        }
        return o;
    }

    /** {m: commentId} → {c: addition} */
    private static void commentAddition(Request req, Backend.Out out) throws Exception {
        JSONObject c = comments(out.state()).optJSONObject(req.json().optString("m"));
        if (c == null) {
            out.reply(ERR_INVALID, null);
            return;
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "c", c.optString("c"));
        out.reply(0, r);
    }

    /** {q: circleId, f: from time, t: 1 newer / 2 older} → {q, c: [{m, t}]}, newest first. */
    private static void commentIds(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        String post = j.optString("q");
        long from = j.optLong("f");
        boolean newer = j.optInt("t") == 1;
        List<JSONObject> found = new ArrayList<>();
        JSONObject all = comments(out.state());
        for (Iterator<String> it = all.keys(); it.hasNext(); ) {
            JSONObject c = all.optJSONObject(it.next());
            long t = c.optLong("t");
            if (post.equals(c.optString("f")) && (from <= 0 || (newer ? t > from : t < from))) {
                found.add(c);
            }
        }
        found.sort(Comparator.comparingLong((JSONObject c) -> c.optLong("t")).reversed());
        JSONArray list = new JSONArray();
        for (int i = 0; i < found.size() && (newer || i < PAGE); i++) {
            JSONObject o = new JSONObject();
            BackendState.put(o, "m", found.get(i).optString("m"));
            BackendState.put(o, "t", found.get(i).optLong("t"));
            list.put(o);
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "q", post);
        BackendState.put(r, "c", list);
        out.reply(0, r);
    }

    /** {c: [{m, t}]} → {c: [comment]} for the comments that still exist. */
    private static void commentDetails(Request req, Backend.Out out) throws Exception {
        JSONArray ids = req.json().optJSONArray("c");
        JSONObject all = comments(out.state());
        JSONArray list = new JSONArray();
        for (int i = 0; ids != null && i < ids.length(); i++) {
            JSONObject c = all.optJSONObject(ids.optJSONObject(i).optString("m"));
            if (c != null) {
                list.put(commentBody(c, false));
            }
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "c", list);
        out.reply(0, r);
    }

    /** {m: commentId, f: circleId}: by the commenter or the publisher; the other one is told. */
    private static void deleteComment(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject j = req.json();
        JSONObject c = comments(s).optJSONObject(j.optString("m"));
        JSONObject p = c == null ? null : posts(s).optJSONObject(c.optString("f"));
        if (c == null || (c.optInt("i") != req.self && (p == null || p.optInt("i") != req.self))) {
            out.reply(ERR_INVALID, null);
            return;
        }
        comments(s).remove(j.optString("m"));
        out.reply(0, null);
        Set<Integer> to = new LinkedHashSet<>();
        to.add(c.optInt("i"));
        if (p != null) {
            to.add(p.optInt("i"));
        }
        to.remove(req.self);
        JSONObject push = new JSONObject();
        BackendState.put(push, "m", c.optString("m"));
        BackendState.put(push, "f", c.optString("f"));
        for (int u : to) {
            out.push(u, MID, 17, req.self, push);
        }
    }

    // ---------------------------------------------------------------- collections

    /** {a: title, b: logo, c: url, z: orgId, d: articleId} → {a: collectId, t: time}; once per article. */
    private static void collect(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject j = req.json();
        JSONObject mine = collectionsOf(s, req.self);
        for (Iterator<String> it = mine.keys(); it.hasNext(); ) {
            JSONObject c = mine.optJSONObject(it.next());
            if (!j.optString("d").isEmpty() && j.optString("d").equals(c.optString("d"))) {
                out.reply(0, idAndTime(c));
                return;
            }
        }
        JSONObject c = new JSONObject();
        BackendState.put(c, "a", "k" + s.nextId("collection", 1));
        BackendState.put(c, "t", s.now());
        BackendState.put(c, "x", j.optString("a"));
        BackendState.put(c, "b", j.optString("b"));
        BackendState.put(c, "u", j.optString("c"));
        BackendState.put(c, "z", j.optString("z"));
        BackendState.put(c, "d", j.optString("d"));
        BackendState.put(mine, c.optString("a"), c);
        out.reply(0, idAndTime(c));
    }

    private static JSONObject idAndTime(JSONObject c) {
        JSONObject r = new JSONObject();
        BackendState.put(r, "a", c.optString("a"));
        BackendState.put(r, "t", c.optLong("t"));
        return r;
    }

    /** {a: collectId} */
    private static void uncollect(Request req, Backend.Out out) throws Exception {
        JSONObject mine = collectionsOf(out.state(), req.self);
        if (mine.remove(req.json().optString("a")) == null) {
            out.reply(ERR_INVALID, null);
            return;
        }
        out.reply(0, null);
    }

    /** {f: from time (0 newest), t: 2 older} → {c: [{a, t, x, b, u, z, d}]}, newest first, 10. */
    private static void collections(Request req, Backend.Out out) throws Exception {
        long from = req.json().optLong("f");
        List<JSONObject> found = new ArrayList<>();
        JSONObject mine = collectionsOf(out.state(), req.self);
        for (Iterator<String> it = mine.keys(); it.hasNext(); ) {
            JSONObject c = mine.optJSONObject(it.next());
            if (from <= 0 || c.optLong("t") < from) {
                found.add(c);
            }
        }
        found.sort(Comparator.comparingLong((JSONObject c) -> c.optLong("t")).reversed());
        JSONArray list = new JSONArray();
        for (int i = 0; i < found.size() && i < PAGE; i++) {
            list.put(found.get(i));
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "c", list);
        out.reply(0, r);
    }
}
