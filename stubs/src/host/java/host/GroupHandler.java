// Stand-in for the message server behind libI_LX_SDK, group module (mid 0x17): create, invite,
// exit, disband, kick, rename, group info, member list (paged "p"/"b" as GroupMemberParser reads
// it) and my groups. Every reply names the group as fiid. Each change is told to the members by
// the group broadcast (cid 6, fiid = the group, {"t": status, "u": [{"a": user}]}): at once to the
// session's user, at their next login to the others. Group ids start at 900001, far above user ids
// (10001 on), because the client keys chat boxes by the bare id.
// Error codes as ResourceUtil names them: 17 group closed, 18 not a member (kicked), 19 user does
// not exist, 50 no right (only the sponsor disbands and kicks).
package host;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GroupHandler implements ModuleHandler {

    static final int MID = 0x17;

    static final int ERR_GROUP_CLOSED = 17;
    static final int ERR_NOT_MEMBER = 18;
    static final int ERR_USER_NOT_EXIST = 19;
    static final int ERR_NO_RIGHT = 50;

    /** Group broadcast statuses (GroupServiceProcess.handleBroadcastGroupInfoChange). */
    static final int T_CREATE = 1, T_EXIT = 2, T_ENTER = 3, T_KICK = 4, T_DISBAND = 5, T_INFO = 6;

    /** Members per page of the member list; a page stays well under Backend.MAX_BODY. */
    static final int MEMBERS_PER_PAGE = 100;

    @Override
    public int[] mids() {
        return new int[]{MID};
    }

    @Override
    public void handle(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        if (AuthHandler.user(s, req.self) == null) {
            out.reply(AuthHandler.ERR_NOT_REGISTERED, null);
            return;
        }
        switch (req.cid) {
            case 1: create(req, out); break;
            case 9: myGroups(req, out); break;
            case 2: invite(req, out); break;
            case 4: exit(req, out); break;
            case 5: disband(req, out); break;
            case 8: kick(req, out); break;
            case 10: rename(req, out); break;
            case 11: info(req, out); break;
            case 15: members(req, out); break;
            default:
                System.out.println("backend: group has no answer for " + req);
                break;
        }
    }

    // ---------------------------------------------------------------- state

    static JSONObject groups(BackendState s) {
        return s.section("groups");
    }

    /** The group, or null when it never existed. */
    static JSONObject group(BackendState s, int gid) {
        return gid <= 0 ? null : groups(s).optJSONObject(String.valueOf(gid));
    }

    static JSONObject memberMap(JSONObject g) {
        return BackendState.child(g, "members");
    }

    static boolean isMember(JSONObject g, int uid) {
        return memberMap(g).has(String.valueOf(uid));
    }

    /** The members in the order they entered. */
    static List<Integer> members(JSONObject g) {
        final JSONObject m = memberMap(g);
        List<Integer> ids = new ArrayList<>();
        for (Iterator<String> it = m.keys(); it.hasNext(); ) {
            ids.add(Integer.parseInt(it.next()));
        }
        ids.sort((a, b) -> {
            int c = Long.compare(m.optJSONObject(String.valueOf(a)).optLong("t"),
                    m.optJSONObject(String.valueOf(b)).optLong("t"));
            return c != 0 ? c : Integer.compare(a, b);
        });
        return ids;
    }

    private static void addMember(JSONObject g, int uid, long t) {
        JSONObject m = new JSONObject();
        BackendState.put(m, "t", t);
        BackendState.put(m, "nick", "");
        BackendState.put(memberMap(g), String.valueOf(uid), m);
    }

    /**
     * 0 when the group exists, is not disbanded and has uid as a member; else the error code for
     * the reply.
     */
    static int checkMember(JSONObject g, int uid) {
        if (g == null || g.optBoolean("disbanded")) {
            return ERR_GROUP_CLOSED;
        }
        return isMember(g, uid) ? 0 : ERR_NOT_MEMBER;
    }

    private static JSONArray users(List<Integer> ids) {
        JSONArray a = new JSONArray();
        for (int id : ids) {
            JSONObject o = new JSONObject();
            BackendState.put(o, "a", id);
            a.put(o);
        }
        return a;
    }

    /** The broadcast (cid 6) of status t about users, from the group, to each of the receivers. */
    private static void broadcast(Backend.Out out, int gid, int t, List<Integer> users, List<Integer> receivers) {
        JSONObject body = new JSONObject();
        BackendState.put(body, "t", t);
        if (users != null) {
            BackendState.put(body, "u", users(users));
        }
        for (int to : receivers) {
            out.push(to, MID, 6, gid, body);
        }
    }

    private static List<Integer> one(int id) {
        List<Integer> l = new ArrayList<>();
        l.add(id);
        return l;
    }

    // ---------------------------------------------------------------- requests

    /** {n: name, u: [{a: user}]}: the requester is the sponsor; unknown users are left out. */
    private static void create(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject j = req.json();
        int gid = s.nextId("group", 900001);
        long t = s.now();
        JSONObject g = new JSONObject();
        BackendState.put(g, "name", j.optString("n"));
        BackendState.put(g, "sponsor", req.self);
        BackendState.put(g, "type", 0);
        BackendState.put(g, "created", t);
        addMember(g, req.self, t);
        JSONArray u = j.optJSONArray("u");
        for (int i = 0; u != null && i < u.length(); i++) {
            int uid = u.optJSONObject(i).optInt("a");
            if (uid != req.self && AuthHandler.user(s, uid) != null) {
                addMember(g, uid, t);
            }
        }
        BackendState.put(groups(s), String.valueOf(gid), g);
        out.replyFrom(gid, 0, null);
        List<Integer> others = members(g);
        others.remove(Integer.valueOf(req.self));
        broadcast(out, gid, T_CREATE, members(g), others);
    }

    /** {g: [{d: group, n: name}]}: the groups the requester is a member of. */
    private static void myGroups(Request req, Backend.Out out) {
        JSONObject all = groups(out.state());
        JSONArray list = new JSONArray();
        for (Iterator<String> it = all.keys(); it.hasNext(); ) {
            String k = it.next();
            JSONObject g = all.optJSONObject(k);
            if (checkMember(g, req.self) == 0) {
                JSONObject o = new JSONObject();
                BackendState.put(o, "d", Integer.parseInt(k));
                BackendState.put(o, "n", g.optString("name"));
                list.put(o);
            }
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "g", list);
        out.reply(0, r);
    }

    /** tiid = the group, {g, n, u: [{a: user}]}: existing users not yet in it enter. */
    private static void invite(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        int gid = req.tiid;
        JSONObject g = group(s, gid);
        int err = checkMember(g, req.self);
        if (err != 0) {
            out.replyFrom(gid, err, null);
            return;
        }
        JSONArray u = req.json().optJSONArray("u");
        List<Integer> entered = new ArrayList<>();
        long t = s.now();
        for (int i = 0; u != null && i < u.length(); i++) {
            int uid = u.optJSONObject(i).optInt("a");
            if (AuthHandler.user(s, uid) != null && !isMember(g, uid) && !entered.contains(uid)) {
                addMember(g, uid, t);
                entered.add(uid);
            }
        }
        out.replyFrom(gid, 0, null);
        if (!entered.isEmpty()) {
            broadcast(out, gid, T_ENTER, entered, members(g));
        }
    }

    /** tiid = the group, {x: the user leaving} (the requester). */
    private static void exit(Request req, Backend.Out out) {
        BackendState s = out.state();
        int gid = req.tiid;
        JSONObject g = group(s, gid);
        int err = checkMember(g, req.self);
        if (err != 0) {
            out.replyFrom(gid, err, null);
            return;
        }
        memberMap(g).remove(String.valueOf(req.self));
        out.replyFrom(gid, 0, null);
        List<Integer> rest = members(g);
        if (rest.isEmpty()) {
            BackendState.put(g, "disbanded", true);
        }
        broadcast(out, gid, T_EXIT, one(req.self), rest);
    }

    /** tiid = the group; only its sponsor may. */
    private static void disband(Request req, Backend.Out out) {
        BackendState s = out.state();
        int gid = req.tiid;
        JSONObject g = group(s, gid);
        int err = checkMember(g, req.self);
        if (err == 0 && g.optInt("sponsor") != req.self) {
            err = ERR_NO_RIGHT;
        }
        if (err != 0) {
            out.replyFrom(gid, err, null);
            return;
        }
        BackendState.put(g, "disbanded", true);
        out.replyFrom(gid, 0, null);
        List<Integer> others = members(g);
        others.remove(Integer.valueOf(req.self));
        broadcast(out, gid, T_DISBAND, null, others);
    }

    /** tiid = the group, {t: the member to remove}; only the sponsor may. One reply only. */
    private static void kick(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        int gid = req.tiid;
        JSONObject g = group(s, gid);
        int kicked = req.json().optInt("t");
        int err = checkMember(g, req.self);
        if (err == 0 && g.optInt("sponsor") != req.self) {
            err = ERR_NO_RIGHT;
        }
        if (err == 0 && (kicked == req.self || !isMember(g, kicked))) {
            err = ERR_USER_NOT_EXIST;
        }
        if (err != 0) {
            out.replyFrom(gid, err, null);
            return;
        }
        memberMap(g).remove(String.valueOf(kicked));
        out.replyFrom(gid, 0, null);
        List<Integer> receivers = members(g);
        receivers.add(kicked);
        broadcast(out, gid, T_KICK, one(kicked), receivers);
    }

    /** tiid = the group, {n: new name}; every member, the renamer too, hears of it. */
    private static void rename(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        int gid = req.tiid;
        JSONObject g = group(s, gid);
        int err = checkMember(g, req.self);
        if (err != 0) {
            out.replyFrom(gid, err, null);
            return;
        }
        BackendState.put(g, "name", req.json().optString("n"));
        out.replyFrom(gid, 0, null);
        broadcast(out, gid, T_INFO, null, members(g));
    }

    /** tiid = the group → {d: group, n: name, i: sponsor}. */
    private static void info(Request req, Backend.Out out) {
        int gid = req.tiid;
        JSONObject g = group(out.state(), gid);
        int err = checkMember(g, req.self);
        if (err != 0) {
            out.replyFrom(gid, err, null);
            return;
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "d", gid);
        BackendState.put(r, "n", g.optString("name"));
        BackendState.put(r, "i", g.optInt("sponsor"));
        out.replyFrom(gid, 0, r);
    }

    /**
     * tiid = the group → pages sharing the request's id: {i: sponsor, n: name, b: page count,
     * p: page index, u: [{a: user, b: group nick}]}. The client is done when it has as many pages
     * as "b" of page 0 says.
     */
    private static void members(Request req, Backend.Out out) {
        int gid = req.tiid;
        JSONObject g = group(out.state(), gid);
        int err = checkMember(g, req.self);
        if (err != 0) {
            out.replyFrom(gid, err, null);
            return;
        }
        List<Integer> ids = members(g);
        int pages = (ids.size() + MEMBERS_PER_PAGE - 1) / MEMBERS_PER_PAGE;
        for (int p = 0; p < pages; p++) {
            JSONArray u = new JSONArray();
            for (int i = p * MEMBERS_PER_PAGE; i < Math.min(ids.size(), (p + 1) * MEMBERS_PER_PAGE); i++) {
                JSONObject o = new JSONObject();
                BackendState.put(o, "a", ids.get(i));
                BackendState.put(o, "b", memberMap(g).optJSONObject(String.valueOf(ids.get(i))).optString("nick"));
                u.put(o);
            }
            JSONObject r = new JSONObject();
            BackendState.put(r, "i", g.optInt("sponsor"));
            BackendState.put(r, "n", g.optString("name"));
            BackendState.put(r, "b", pages);
            BackendState.put(r, "p", p);
            BackendState.put(r, "u", u);
            out.replyFrom(gid, 0, r);
        }
    }
}
