// Stand-in for the message server behind libI_LX_SDK, org module (mid 0x16): orgs (create, detail,
// intro, delete, search, recommend, home tabs), membership and subscription (sync, follow/unfollow,
// apply, invite, members, member-change pushes), org articles (publish, list, praise) and leave messages (send, reply,
// lists, details). What concerns another user reaches them as a push (errcode -1): at once when
// they are the session's user, else at their next login.
package host;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class OrgHandler implements ModuleHandler {

    static final int MID = 0x16;
    /** ErrorCode.ERRCODE_ORG_NAME_EXIST, ERRCODE_ORG_NOT_EXIST, ERRCODE_ORG_NO_RIGHT, ERRCODE_PARAMETERS_ERROR */
    static final int ERR_NAME_EXIST = 20;
    static final int ERR_NOT_EXIST = 21;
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
            case 5: myOrgIds(req, out); break;
            case 6: batchInfo(req, out); break;
            case 7: detail(req, out); break;
            case 8: publishArticle(req, out); break;
            case 10: articleIds(req, out); break;
            case 14: invite(req, out); break;
            case 16: answerInvite(req, out); break;
            case 17: apply(req, out); break;
            case 19: answerApply(req, out); break;
            case 21: create(req, out); break;
            case 22: delete(req, out); break;
            case 24: search(req, out); break;
            case 25: subscribe(req, out); break;
            case 26: release(req, out); break;
            case 27: members(req, out); break;
            case 28: removeMember(req, out); break;
            case 32: leaveMsg(req, out); break;
            case 35: myLeaveMsgIds(req, out); break;
            case 36: leaveMsgContent(req, out); break;
            case 37: leaveMsgReply(req, out); break;
            case 38: replyLeaveMsg(req, out); break;
            case 40: orgLeaveMsgIds(req, out); break;
            case 41: leaveMsgInfos(req, out); break;
            case 43:
            case 58: recommend(req, out); break;
            case 48: praise(req, out); break;
            case 50: searchWithCate(req, out); break;
            case 52: tabs(req, out); break;
            case 95: updateSubject(req, out); break;
            default:
                System.out.println("backend: org has no answer for " + req);
                break;
        }
    }

    // ---------------------------------------------------------------- state

    private static JSONObject orgs(BackendState s) {
        return s.section("orgs");
    }

    private static JSONObject org(BackendState s, String orgId) {
        return orgId == null ? null : orgs(s).optJSONObject(orgId);
    }

    /** The users (ids as keys) in a set of org, e.g. "members" or "subs". */
    private static JSONObject set(JSONObject org, String name) {
        return BackendState.child(org, name);
    }

    private static boolean in(JSONObject org, String name, int iid) {
        return set(org, name).has(String.valueOf(iid));
    }

    private static void add(JSONObject org, String name, int iid) {
        BackendState.put(set(org, name), String.valueOf(iid), true);
    }

    private static List<Integer> users(JSONObject org, String name) {
        List<Integer> list = new ArrayList<>();
        for (Iterator<String> it = set(org, name).keys(); it.hasNext(); ) {
            list.add(Integer.parseInt(it.next()));
        }
        return list;
    }

    /** Push 31 {z, i: user, c: 1 joined / 2 left} to the org's other members. */
    private static void memberChanged(JSONObject org, String orgId, int iid, int change, int from, Backend.Out out) {
        JSONObject push = new JSONObject();
        BackendState.put(push, "z", orgId);
        BackendState.put(push, "i", iid);
        BackendState.put(push, "c", change);
        for (int u : users(org, "members")) {
            if (u != iid && u != from) {
                out.push(u, MID, 31, from, push);
            }
        }
    }

    private static JSONObject info(String orgId, JSONObject org) {
        JSONObject o = new JSONObject();
        BackendState.put(o, "z", orgId);
        BackendState.put(o, "n", org.optString("n"));
        BackendState.put(o, "t", org.optString("t"));
        BackendState.put(o, "d", org.optInt("d", 6));
        BackendState.put(o, "i", org.optInt("i"));
        return o;
    }

    private static JSONObject list(String key, JSONArray a) {
        JSONObject o = new JSONObject();
        BackendState.put(o, key, a);
        return o;
    }

    // ---------------------------------------------------------------- orgs

    /** {n: name, c: subject, t: logo file id, m: creator's nick} → {z: org id, t: time}; the creator is a member. */
    private static void create(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject j = req.json();
        String name = j.optString("n").trim();
        if (name.isEmpty()) {
            out.reply(ERR_PARAMETERS, null);
            return;
        }
        for (Iterator<String> it = orgs(s).keys(); it.hasNext(); ) {
            if (name.equals(orgs(s).optJSONObject(it.next()).optString("n"))) {
                out.reply(ERR_NAME_EXIST, null);
                return;
            }
        }
        String orgId = String.valueOf(s.nextId("org", 160001));
        long t = s.now();
        JSONObject org = new JSONObject();
        BackendState.put(org, "n", name);
        BackendState.put(org, "c", j.optString("c"));
        BackendState.put(org, "t", j.optString("t"));
        BackendState.put(org, "i", req.self);
        BackendState.put(org, "d", 6);
        BackendState.put(org, "ct", t);
        BackendState.put(orgs(s), orgId, org);
        add(org, "members", req.self);
        JSONObject r = new JSONObject();
        BackendState.put(r, "z", orgId);
        BackendState.put(r, "t", t);
        out.reply(0, r);
    }

    /** {c: 2 joined / 1 subscribed, t} → {t, a: [{z}]}. */
    private static void myOrgIds(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        String name = req.json().optInt("c") == 2 ? "members" : "subs";
        JSONArray a = new JSONArray();
        for (Iterator<String> it = orgs(s).keys(); it.hasNext(); ) {
            String id = it.next();
            if (in(orgs(s).optJSONObject(id), name, req.self)) {
                JSONObject o = new JSONObject();
                BackendState.put(o, "z", id);
                a.put(o);
            }
        }
        JSONObject r = list("a", a);
        BackendState.put(r, "t", s.now());
        out.reply(0, r);
    }

    /** {c: [{z}]} → {a: [{z, n, t, d, i}]} for the orgs that exist. */
    private static void batchInfo(Request req, Backend.Out out) throws Exception {
        JSONArray ids = req.json().optJSONArray("c");
        JSONArray a = new JSONArray();
        for (int i = 0; ids != null && i < ids.length(); i++) {
            String id = ids.optJSONObject(i).optString("z");
            JSONObject org = org(out.state(), id);
            if (org != null) {
                a.put(info(id, org));
            }
        }
        out.reply(0, list("a", a));
    }

    private static int praiseCount(JSONObject org) {
        int n = 0;
        JSONObject praises = set(org, "praises");
        for (Iterator<String> it = praises.keys(); it.hasNext(); ) {
            n += praises.optJSONObject(it.next()).length();
        }
        return n;
    }

    /** {z} → {z, n, t, i, d, a, u, c: subject, b: subscribers, e: articles, f: praises}. */
    private static void detail(Request req, Backend.Out out) throws Exception {
        String orgId = req.json().optString("z");
        JSONObject org = org(out.state(), orgId);
        if (org == null) {
            out.reply(ERR_NOT_EXIST, null);
            return;
        }
        JSONObject r = info(orgId, org);
        BackendState.put(r, "a", org.optString("a"));
        BackendState.put(r, "u", org.optString("u"));
        BackendState.put(r, "c", org.optString("c"));
        BackendState.put(r, "b", set(org, "subs").length());
        BackendState.put(r, "e", BackendState.array(org, "articles").length());
        BackendState.put(r, "f", praiseCount(org));
        out.reply(0, r);
    }

    /** {z, c: new subject, n?: new name}: the creator only. */
    private static void updateSubject(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        JSONObject org = org(out.state(), j.optString("z"));
        if (org == null) {
            out.reply(ERR_NOT_EXIST, null);
            return;
        }
        if (org.optInt("i") != req.self) {
            out.reply(ERR_NO_RIGHT, null);
            return;
        }
        BackendState.put(org, "c", j.optString("c"));
        if (j.has("n")) {
            BackendState.put(org, "n", j.optString("n"));
        }
        out.reply(0, null);
    }

    /** {z}: the creator only; members and subscribers get push 23 {z, i: deleter}. */
    private static void delete(Request req, Backend.Out out) throws Exception {
        String orgId = req.json().optString("z");
        JSONObject org = org(out.state(), orgId);
        if (org == null) {
            out.reply(ERR_NOT_EXIST, null);
            return;
        }
        if (org.optInt("i") != req.self) {
            out.reply(ERR_NO_RIGHT, null);
            return;
        }
        List<Integer> told = new ArrayList<>(users(org, "members"));
        for (int u : users(org, "subs")) {
            if (!told.contains(u)) {
                told.add(u);
            }
        }
        orgs(out.state()).remove(orgId);
        out.reply(0, null);
        JSONObject push = new JSONObject();
        BackendState.put(push, "z", orgId);
        BackendState.put(push, "i", req.self);
        for (int u : told) {
            if (u != req.self) {
                out.push(u, MID, 23, req.self, push);
            }
        }
    }

    private static List<String> matching(BackendState s, String key, int type) {
        List<String> ids = new ArrayList<>();
        for (Iterator<String> it = orgs(s).keys(); it.hasNext(); ) {
            String id = it.next();
            JSONObject org = orgs(s).optJSONObject(id);
            if ((key == null || org.optString("n").toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT)))
                    && (type <= 0 || org.optInt("d", 6) == type)) {
                ids.add(id);
            }
        }
        Collections.sort(ids);
        return ids;
    }

    private static JSONArray briefs(BackendState s, List<String> ids, int from, int count) {
        JSONArray a = new JSONArray();
        for (int i = Math.max(0, from); i < ids.size() && a.length() < count; i++) {
            JSONObject o = info(ids.get(i), org(s, ids.get(i)));
            o.remove("d");
            o.remove("i");
            a.put(o);
        }
        return a;
    }

    /** {c: keyword, p: page (from 0)} → {a: [{z, n, t}]}, 20 a page, name containing the keyword. */
    private static void search(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        String key = j.optString("c").trim();
        List<String> ids = key.isEmpty() ? new ArrayList<String>() : matching(out.state(), key, 0);
        out.reply(0, list("a", briefs(out.state(), ids, Math.max(0, j.optInt("p")) * 20, 20)));
    }

    /** {p: page (from 1), a: org type (0 any), b, c} → {a: [{z, n, t}]}, 10 a page. */
    private static void searchWithCate(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        List<String> ids = matching(out.state(), null, j.optInt("a"));
        out.reply(0, list("a", briefs(out.state(), ids, (Math.max(1, j.optInt("p")) - 1) * 10, 10)));
    }

    /** {p: product} → {a: [{z, n, t, d, i}]}: the 10 orgs with most subscribers. */
    private static void recommend(Request req, Backend.Out out) {
        final BackendState s = out.state();
        List<String> ids = matching(s, null, 0);
        Collections.sort(ids, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return set(org(s, b), "subs").length() - set(org(s, a), "subs").length();
            }
        });
        JSONArray a = new JSONArray();
        for (int i = 0; i < ids.size() && i < 10; i++) {
            a.put(info(ids.get(i), org(s, ids.get(i))));
        }
        out.reply(0, list("a", a));
    }

    /** "" → {d: [{e: org id, b: tab name}]}: the session user's subscribed orgs. */
    private static void tabs(Request req, Backend.Out out) {
        BackendState s = out.state();
        JSONArray d = new JSONArray();
        for (String id : matching(s, null, 0)) {
            if (in(org(s, id), "subs", req.self)) {
                JSONObject o = new JSONObject();
                BackendState.put(o, "e", id);
                BackendState.put(o, "b", org(s, id).optString("n"));
                d.put(o);
            }
        }
        out.reply(0, list("d", d));
    }

    // ---------------------------------------------------------------- relationship

    /** {z}: subscribe. */
    private static void subscribe(Request req, Backend.Out out) throws Exception {
        JSONObject org = org(out.state(), req.json().optString("z"));
        if (org == null) {
            out.reply(ERR_NOT_EXIST, null);
            return;
        }
        add(org, "subs", req.self);
        out.reply(0, null);
    }

    /** {z, c: 1 unsubscribe / 3 leave}; the creator cannot leave. */
    private static void release(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        JSONObject org = org(out.state(), j.optString("z"));
        if (org == null) {
            out.reply(ERR_NOT_EXIST, null);
            return;
        }
        if (j.optInt("c") == 3) {
            if (org.optInt("i") == req.self) {
                out.reply(ERR_NO_RIGHT, null);
                return;
            }
            set(org, "members").remove(String.valueOf(req.self));
            out.reply(0, null);
            memberChanged(org, j.optString("z"), req.self, 2, req.self, out);
            return;
        }
        set(org, "subs").remove(String.valueOf(req.self));
        out.reply(0, null);
    }

    /** {z, x, n: nick, c: 3 join at once / else ask}: an application goes to the creator as push 18. */
    private static void apply(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        String orgId = j.optString("z");
        JSONObject org = org(out.state(), orgId);
        if (org == null) {
            out.reply(ERR_NOT_EXIST, null);
            return;
        }
        if (j.optInt("c") == 3) {
            add(org, "members", req.self);
            out.reply(0, null);
            memberChanged(org, orgId, req.self, 1, req.self, out);
            return;
        }
        add(org, "applicants", req.self);
        out.reply(0, null);
        JSONObject push = new JSONObject();
        BackendState.put(push, "z", orgId);
        BackendState.put(push, "i", req.self);
        BackendState.put(push, "n", j.optString("n"));
        BackendState.put(push, "x", org.optString("n"));
        out.push(org.optInt("i"), MID, 18, req.self, push);
    }

    /** tiid = applicant, {z, x, c, a: 1 agree}: the creator only; the applicant gets push 20. */
    private static void answerApply(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        String orgId = j.optString("z");
        JSONObject org = org(out.state(), orgId);
        if (org == null || !in(org, "applicants", req.tiid)) {
            out.reply(org == null ? ERR_NOT_EXIST : ERR_PARAMETERS, null);
            return;
        }
        if (org.optInt("i") != req.self) {
            out.reply(ERR_NO_RIGHT, null);
            return;
        }
        set(org, "applicants").remove(String.valueOf(req.tiid));
        if (j.optInt("a") == 1) {
            add(org, "members", req.tiid);
        }
        out.reply(0, null);
        if (j.optInt("a") == 1) {
            memberChanged(org, orgId, req.tiid, 1, req.self, out);
        }
        JSONObject push = new JSONObject();
        BackendState.put(push, "z", orgId);
        BackendState.put(push, "i", req.tiid);
        BackendState.put(push, "p", req.self);
        BackendState.put(push, "a", j.optInt("a"));
        BackendState.put(push, "c", j.optInt("c"));
        out.push(req.tiid, MID, 20, req.self, push);
    }

    /** tiid = invitee, {z, x: org name, n: nick, t: logo}: members only; the invitee gets push 15. */
    private static void invite(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        JSONObject org = org(out.state(), j.optString("z"));
        if (org == null || AuthHandler.user(out.state(), req.tiid) == null) {
            out.reply(org == null ? ERR_NOT_EXIST : FriendHandler.ERR_USER_NOT_EXIST, null);
            return;
        }
        if (!in(org, "members", req.self)) {
            out.reply(ERR_NO_RIGHT, null);
            return;
        }
        add(org, "invited", req.tiid);
        out.reply(0, null);
        JSONObject push = new JSONObject();
        BackendState.put(push, "z", j.optString("z"));
        BackendState.put(push, "x", j.optString("x"));
        BackendState.put(push, "n", j.optString("n"));
        BackendState.put(push, "t", j.optString("t"));
        BackendState.put(push, "c", 3);
        out.push(req.tiid, MID, 15, req.self, push);
    }

    /** tiid = inviter, {z, n, c, a: 1 agree}: only an invited user; agreeing makes them a member. */
    private static void answerInvite(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        JSONObject org = org(out.state(), j.optString("z"));
        if (org == null || !in(org, "invited", req.self)) {
            out.reply(org == null ? ERR_NOT_EXIST : ERR_PARAMETERS, null);
            return;
        }
        set(org, "invited").remove(String.valueOf(req.self));
        if (j.optInt("a") == 1) {
            add(org, "members", req.self);
        }
        out.reply(0, null);
        if (j.optInt("a") == 1) {
            memberChanged(org, j.optString("z"), req.self, 1, req.self, out);
        }
    }

    /** {z} → {m: [{i}]}. */
    private static void members(Request req, Backend.Out out) throws Exception {
        JSONObject org = org(out.state(), req.json().optString("z"));
        if (org == null) {
            out.reply(ERR_NOT_EXIST, null);
            return;
        }
        JSONArray m = new JSONArray();
        for (int u : users(org, "members")) {
            JSONObject o = new JSONObject();
            BackendState.put(o, "i", u);
            m.put(o);
        }
        out.reply(0, list("m", m));
    }

    /** tiid = member, {z, c}: the creator only; the member gets push 29 {z, c}. */
    private static void removeMember(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        JSONObject org = org(out.state(), j.optString("z"));
        if (org == null) {
            out.reply(ERR_NOT_EXIST, null);
            return;
        }
        if (org.optInt("i") != req.self || req.tiid == req.self) {
            out.reply(ERR_NO_RIGHT, null);
            return;
        }
        set(org, "members").remove(String.valueOf(req.tiid));
        out.reply(0, null);
        memberChanged(org, j.optString("z"), req.tiid, 2, req.self, out);
        JSONObject push = new JSONObject();
        BackendState.put(push, "z", j.optString("z"));
        BackendState.put(push, "c", j.optInt("c"));
        out.push(req.tiid, MID, 29, req.self, push);
    }

    // ---------------------------------------------------------------- articles

    /**
     * {z, e: content id, t: publish time}: members only; the article joins the org's list and each
     * subscriber (but the publisher) gets push 9 {z, t, e}.
     */
    private static void publishArticle(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        String orgId = j.optString("z");
        JSONObject org = org(out.state(), orgId);
        if (org == null) {
            out.reply(ERR_NOT_EXIST, null);
            return;
        }
        if (!in(org, "members", req.self)) {
            out.reply(ERR_NO_RIGHT, null);
            return;
        }
        JSONObject a = new JSONObject();
        BackendState.put(a, "e", j.optString("e"));
        BackendState.put(a, "t", j.optLong("t"));
        BackendState.array(org, "articles").put(a);
        out.reply(0, null);
        JSONObject push = new JSONObject();
        BackendState.put(push, "z", orgId);
        BackendState.put(push, "t", j.optLong("t"));
        BackendState.put(push, "e", j.optString("e"));
        for (int u : users(org, "subs")) {
            if (u != req.self) {
                out.push(u, MID, 9, req.self, push);
            }
        }
    }

    /** {z, e: before this time (0: newest)} → {z, c: [{e: time, a: content id}]}, 20 at most, newest first. */
    private static void articleIds(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        String orgId = j.optString("z");
        JSONObject org = org(out.state(), orgId);
        if (org == null) {
            out.reply(ERR_NOT_EXIST, null);
            return;
        }
        long before = j.optLong("e");
        List<JSONObject> list = new ArrayList<>();
        JSONArray articles = BackendState.array(org, "articles");
        for (int i = 0; i < articles.length(); i++) {
            JSONObject a = articles.optJSONObject(i);
            if (before <= 0 || a.optLong("t") < before) {
                list.add(a);
            }
        }
        Collections.sort(list, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject x, JSONObject y) {
                return Long.compare(y.optLong("t"), x.optLong("t"));
            }
        });
        JSONArray c = new JSONArray();
        for (int i = 0; i < list.size() && i < 20; i++) {
            JSONObject o = new JSONObject();
            BackendState.put(o, "e", list.get(i).optLong("t"));
            BackendState.put(o, "a", list.get(i).optString("e"));
            c.put(o);
        }
        JSONObject r = list("c", c);
        BackendState.put(r, "z", orgId);
        out.reply(0, r);
    }

    /** {z, e: content id, a: 1 praise / 2 cancel}. */
    private static void praise(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        JSONObject org = org(out.state(), j.optString("z"));
        if (org == null) {
            out.reply(ERR_NOT_EXIST, null);
            return;
        }
        JSONObject users = BackendState.child(set(org, "praises"), j.optString("e"));
        if (j.optInt("a") == 1) {
            BackendState.put(users, String.valueOf(req.self), true);
        } else {
            users.remove(String.valueOf(req.self));
        }
        out.reply(0, null);
    }

    // ---------------------------------------------------------------- leave messages

    private static JSONObject leaveMsgs(BackendState s) {
        return s.section("orgLeaveMsgs");
    }

    /** One message in the form the client parses (OrgLeaveMsgParser). */
    private static JSONObject leaveMsg(String msgId, JSONObject m) {
        JSONObject o = new JSONObject();
        BackendState.put(o, "m", msgId);
        for (String k : new String[]{"z", "i", "u", "t", "l", "h", "c", "f", "s"}) {
            if (m.has(k)) {
                BackendState.put(o, k, m.opt(k));
            }
        }
        BackendState.put(o, "e", m.optString("c").isEmpty() ? 1 : 2);
        BackendState.put(o, "r", m.has("reply") ? 2 : 1);
        JSONObject reply = m.optJSONObject("reply");
        if (reply != null) {
            for (String k : new String[]{"h", "c", "f", "s"}) {
                if (reply.has(k)) {
                    BackendState.put(o, "r" + k, reply.opt(k));
                }
            }
            BackendState.put(o, "re", reply.optString("c").isEmpty() ? 1 : 2);
        }
        return o;
    }

    private static void copyMsg(JSONObject from, JSONObject to) {
        BackendState.put(to, "h", from.optString("h"));
        for (String k : new String[]{"c", "f", "s"}) {
            if (from.has(k)) {
                BackendState.put(to, k, from.opt(k));
            }
        }
    }

    /**
     * tiid = the user addressed (0: the org's creator), {z, h: title, c?: detail, f?: text file,
     * s?: [{t, a}]} → {m: id, t: time}; the addressed user gets push 33 with the whole message.
     */
    private static void leaveMsg(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject j = req.json();
        String orgId = j.optString("z");
        JSONObject org = org(s, orgId);
        if (org == null) {
            out.reply(ERR_NOT_EXIST, null);
            return;
        }
        int target = req.tiid != 0 ? req.tiid : org.optInt("i");
        if (!in(org, "members", target)) {
            out.reply(ERR_PARAMETERS, null);
            return;
        }
        String msgId = "lm" + s.nextId("orgLeaveMsg", 1);
        long t = s.now();
        JSONObject m = new JSONObject();
        BackendState.put(m, "z", orgId);
        BackendState.put(m, "i", req.self);
        BackendState.put(m, "u", target);
        BackendState.put(m, "t", t);
        BackendState.put(m, "l", t);
        copyMsg(j, m);
        BackendState.put(leaveMsgs(s), msgId, m);
        JSONObject r = new JSONObject();
        BackendState.put(r, "m", msgId);
        BackendState.put(r, "t", t);
        out.reply(0, r);
        out.push(target, MID, 33, req.self, leaveMsg(msgId, m));
    }

    /**
     * {m, h, c?, f?, s?}: the addressed user answers → {t: time}; the asker gets push 39 {m, z}.
     */
    private static void replyLeaveMsg(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject j = req.json();
        String msgId = j.optString("m");
        JSONObject m = leaveMsgs(s).optJSONObject(msgId);
        if (m == null) {
            out.reply(ERR_PARAMETERS, null);
            return;
        }
        if (m.optInt("u") != req.self) {
            out.reply(ERR_NO_RIGHT, null);
            return;
        }
        long t = s.now();
        JSONObject reply = new JSONObject();
        copyMsg(j, reply);
        BackendState.put(reply, "t", t);
        BackendState.put(m, "reply", reply);
        BackendState.put(m, "l", t);
        JSONObject r = new JSONObject();
        BackendState.put(r, "t", t);
        out.reply(0, r);
        JSONObject push = new JSONObject();
        BackendState.put(push, "m", msgId);
        BackendState.put(push, "z", m.optString("z"));
        out.push(m.optInt("i"), MID, 39, req.self, push);
    }

    private static boolean mayRead(JSONObject m, int iid) {
        return m.optInt("i") == iid || m.optInt("u") == iid;
    }

    /** {m} → {c: detail}. */
    private static void leaveMsgContent(Request req, Backend.Out out) throws Exception {
        JSONObject m = leaveMsgs(out.state()).optJSONObject(req.json().optString("m"));
        if (m == null || !mayRead(m, req.self)) {
            out.reply(m == null ? ERR_PARAMETERS : ERR_NO_RIGHT, null);
            return;
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "c", m.optString("c"));
        out.reply(0, r);
    }

    /** {m} → the reply {h, c?, e, f?, s?, t}, {} while there is none. */
    private static void leaveMsgReply(Request req, Backend.Out out) throws Exception {
        JSONObject m = leaveMsgs(out.state()).optJSONObject(req.json().optString("m"));
        if (m == null || !mayRead(m, req.self)) {
            out.reply(m == null ? ERR_PARAMETERS : ERR_NO_RIGHT, null);
            return;
        }
        JSONObject r = new JSONObject();
        JSONObject reply = m.optJSONObject("reply");
        if (reply != null) {
            copyMsg(reply, r);
            BackendState.put(r, "e", reply.optString("c").isEmpty() ? 1 : 2);
            BackendState.put(r, "t", reply.optLong("t"));
        }
        out.reply(0, r);
    }

    /** The ids {m, z, t} of the messages that pass, before time a (0: newest), 20 at most, newest first. */
    private static JSONObject ids(BackendState s, long before, java.util.function.Predicate<JSONObject> pass) {
        List<String> list = new ArrayList<>();
        final JSONObject all = leaveMsgs(s);
        for (Iterator<String> it = all.keys(); it.hasNext(); ) {
            String id = it.next();
            JSONObject m = all.optJSONObject(id);
            if (pass.test(m) && (before <= 0 || m.optLong("t") < before)) {
                list.add(id);
            }
        }
        Collections.sort(list, new Comparator<String>() {
            @Override
            public int compare(String x, String y) {
                return Long.compare(all.optJSONObject(y).optLong("t"), all.optJSONObject(x).optLong("t"));
            }
        });
        JSONArray a = new JSONArray();
        for (int i = 0; i < list.size() && i < 20; i++) {
            JSONObject o = new JSONObject();
            BackendState.put(o, "m", list.get(i));
            BackendState.put(o, "z", all.optJSONObject(list.get(i)).optString("z"));
            BackendState.put(o, "t", all.optJSONObject(list.get(i)).optLong("t"));
            a.put(o);
        }
        return list("a", a);
    }

    /** {a: before, c: 1 sent / 2 received, b} → {a: [{m, z, t}]}. */
    private static void myLeaveMsgIds(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        final String who = j.optInt("c") == 1 ? "i" : "u";
        final int self = req.self;
        out.reply(0, ids(out.state(), j.optLong("a"), m -> m.optInt(who) == self));
    }

    /** {a: before, z, b} → {a: [{m, z, t}]}: the org's messages. */
    private static void orgLeaveMsgIds(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        final String orgId = j.optString("z");
        if (org(out.state(), orgId) == null) {
            out.reply(ERR_NOT_EXIST, null);
            return;
        }
        out.reply(0, ids(out.state(), j.optLong("a"), m -> orgId.equals(m.optString("z"))));
    }

    /** {c: [{m}]} → {a: [message]} for the messages that exist. */
    private static void leaveMsgInfos(Request req, Backend.Out out) throws Exception {
        JSONArray c = req.json().optJSONArray("c");
        JSONArray a = new JSONArray();
        for (int i = 0; c != null && i < c.length(); i++) {
            String id = c.optJSONObject(i).optString("m");
            JSONObject m = leaveMsgs(out.state()).optJSONObject(id);
            if (m != null) {
                a.put(leaveMsg(id, m));
            }
        }
        out.reply(0, list("a", a));
    }
}
