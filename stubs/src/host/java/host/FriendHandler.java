// Stand-in for the message server behind libI_LX_SDK, friend module (mid 0x13): user search and
// basic/extra info, nick/extra/avatar changes, invites, replies, deletions and the paged full
// friend sync. What concerns another user reaches them as a push (errcode -1) at once when they are
// the session's user, else at their next login.
package host;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class FriendHandler implements ModuleHandler {

    static final int MID = 0x13;
    static final int ERR_USER_NOT_EXIST = 19;

    @Override
    public int[] mids() {
        return new int[]{MID};
    }

    @Override
    public void handle(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        if (req.cid == 0x0E) { // verification code (deprecated path of find-password)
            new AuthHandler().getCode(req.json().optString("m"), out);
            return;
        }
        JSONObject me = AuthHandler.user(s, req.self);
        if (me == null) {
            out.reply(AuthHandler.ERR_NOT_REGISTERED, null);
            return;
        }
        switch (req.cid) {
            case 0x01: search(req, out); break;
            case 0x02: addFriend(req, out); break;
            case 0x04: replyInvite(req, out); break;
            case 0x05: deleteFriend(req, out); break;
            case 0x08: basicInfo(req, out); break;
            case 0x09: extraInfo(req, out); break;
            case 0x0A: modifyExtra(req, me, out); break;
            case 0x0D:
                BackendState.put(me, "nick", req.json().optString("n"));
                out.reply(0, null);
                break;
            case 0x0F: batchInfo(req, out); break;
            case 0x10: fullSync(req, out); break;
            case 0x12: addPass(req, out); break;
            case 0x13: newHead(req, me, out); break;
            default:
                System.out.println("backend: friend has no answer for " + req);
                break;
        }
    }

    // ---------------------------------------------------------------- users

    private static JSONObject basic(int iid, JSONObject u) {
        JSONObject o = new JSONObject();
        BackendState.put(o, "i", iid);
        BackendState.put(o, "n", u.optString("nick"));
        BackendState.put(o, "h", u.optInt("h"));
        if (!u.optString("phone").isEmpty()) {
            BackendState.put(o, "p", Long.parseLong(u.optString("phone")));
        }
        // extra data: the company and position of the user's main card, joined by "d;d"
        JSONObject card = BizinHandler.mainCardOf(Backend.get().state(), iid);
        BackendState.put(o, "k", card == null ? u.optString("extra") : card.optString("c") + "d;d" + card.optString("d"));
        return o;
    }

    /** {a: key}: users whose phone or id is the key, or whose nick contains it. */
    private static void search(Request req, Backend.Out out) throws Exception {
        String key = req.json().optString("a").trim();
        JSONObject users = AuthHandler.users(out.state());
        JSONArray found = new JSONArray();
        for (Iterator<String> it = users.keys(); it.hasNext(); ) {
            String k = it.next();
            JSONObject u = users.optJSONObject(k);
            String nick = u.optString("nick");
            if (!key.isEmpty() && (key.equals(u.optString("phone")) || key.equals(k)
                    || nick.toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT)))) {
                JSONObject o = new JSONObject();
                BackendState.put(o, "i", Integer.parseInt(k));
                BackendState.put(o, "n", nick);
                BackendState.put(o, "f", u.optInt("h"));
                found.put(o);
            }
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "u", found);
        out.reply(0, r);
    }

    /** tiid = the user; the reply's fiid names them. */
    private static void basicInfo(Request req, Backend.Out out) {
        JSONObject u = AuthHandler.user(out.state(), req.tiid);
        if (u == null) {
            out.reply(ERR_USER_NOT_EXIST, null);
            return;
        }
        JSONObject o = basic(req.tiid, u);
        o.remove("i");
        out.reply(0, o);
    }

    private static void extraInfo(Request req, Backend.Out out) {
        JSONObject u = AuthHandler.user(out.state(), req.tiid);
        if (u == null) {
            out.reply(ERR_USER_NOT_EXIST, null);
            return;
        }
        JSONObject o = new JSONObject();
        BackendState.put(o, "a", u.optInt("gender"));
        BackendState.put(o, "b", u.optString("birthday"));
        BackendState.put(o, "c", u.optString("sign"));
        out.reply(0, o);
    }

    /** [{i}, ...] → {u: [{i, n, h, p, k}]} for the users that exist. */
    private static void batchInfo(Request req, Backend.Out out) throws Exception {
        JSONArray ids = req.jsonArray();
        JSONArray list = new JSONArray();
        for (int i = 0; i < ids.length(); i++) {
            int iid = ids.optJSONObject(i).optInt("i");
            JSONObject u = AuthHandler.user(out.state(), iid);
            if (u != null) {
                list.put(basic(iid, u));
            }
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "u", list);
        out.reply(0, r);
    }

    /** {s: gender, b: birthday, d: signature}, each only when sent. */
    private static void modifyExtra(Request req, JSONObject me, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        if (j.has("s")) {
            BackendState.put(me, "gender", j.optInt("s"));
        }
        if (j.has("b")) {
            BackendState.put(me, "birthday", j.optString("b"));
        }
        if (j.has("d")) {
            BackendState.put(me, "sign", j.optString("d"));
        }
        out.reply(0, null);
    }

    /**
     * The avatar file was uploaded just before (bizKey "3", type 8): it becomes the user's head,
     * served under the head file id the client derives from the user id.
     */
    private static void newHead(Request req, JSONObject me, Backend.Out out) {
        String fileId = FileServer.latestUpload(out.state(), "3", 8);
        if (fileId == null) {
            out.reply(ERR_FILE_NOT_EXIST, null);
            return;
        }
        BackendState.put(me, "head", fileId);
        BackendState.put(me, "h", 1);
        FileServer.alias(out.state(), headFileId(req.self), fileId);
        out.reply(0, null);
    }

    /** ErrorCode.ERRCODE_FILENOTEXIST */
    static final int ERR_FILE_NOT_EXIST = 15;

    /** The avatar's file id for a user: the rule the client uses (YFileHelper.getHeadFileId). */
    static String headFileId(int iid) {
        try {
            return (String) Class.forName("com.dravivan.sdklib.yueyunsdk.utils.YFileHelper")
                    .getMethod("getHeadFileId", int.class).invoke(null, iid);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("YFileHelper.getHeadFileId unavailable", e);
        }
    }

    // ---------------------------------------------------------------- friends

    private static JSONObject friendsOf(BackendState s, int iid) {
        return BackendState.child(s.section("friends"), String.valueOf(iid));
    }

    private static void befriend(BackendState s, int a, int b, String remarksOfB) {
        BackendState.put(friendsOf(s, a), String.valueOf(b), remarksOfB == null ? "" : remarksOfB);
        if (!friendsOf(s, b).has(String.valueOf(a))) {
            BackendState.put(friendsOf(s, b), String.valueOf(a), "");
        }
    }

    private static JSONObject increment(int friend, String remarks, long t, int type) {
        JSONObject o = new JSONObject();
        BackendState.put(o, "i", friend);
        BackendState.put(o, "b", remarks);
        BackendState.put(o, "t", t);
        BackendState.put(o, "c", type);
        return o;
    }

    /** tiid = the user invited, {n: inviter's nick, b: remarks}; the invite is pushed to them. */
    private static void addFriend(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        if (AuthHandler.user(s, req.tiid) == null) {
            out.reply(ERR_USER_NOT_EXIST, null);
            return;
        }
        JSONObject j = req.json();
        JSONObject invite = new JSONObject();
        BackendState.put(invite, "n", j.optString("n"));
        BackendState.put(invite, "b", j.optString("b"));
        BackendState.put(invite, "t", s.now());
        BackendState.put(BackendState.child(s.section("invites"), String.valueOf(req.tiid)),
                String.valueOf(req.self), invite);
        JSONObject push = new JSONObject();
        BackendState.put(push, "n", j.optString("n"));
        out.reply(0, null);
        out.push(req.tiid, MID, 0x03, req.self, push);
    }

    /** tiid = the inviter, {a: 1 agree / 2 refuse, b: remarks for them, n: my nick}. */
    private static void replyInvite(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject mine = BackendState.child(s.section("invites"), String.valueOf(req.self));
        if (AuthHandler.user(s, req.tiid) == null || !mine.has(String.valueOf(req.tiid))) {
            out.reply(ERR_USER_NOT_EXIST, null);
            return;
        }
        JSONObject j = req.json();
        mine.remove(String.valueOf(req.tiid));
        long t = s.now();
        JSONObject r = new JSONObject();
        BackendState.put(r, "t", t);
        out.reply(0, r);
        if (j.optInt("a") == 1) {
            befriend(s, req.self, req.tiid, j.optString("b"));
            out.push(req.tiid, MID, 0x06, req.self, increment(req.self, "", t, 1));
        }
    }

    /** tiid = the user added at once (QR code); the reply's fiid names them. */
    private static void addPass(Request req, Backend.Out out) {
        BackendState s = out.state();
        if (AuthHandler.user(s, req.tiid) == null) {
            out.reply(ERR_USER_NOT_EXIST, null);
            return;
        }
        befriend(s, req.self, req.tiid, "");
        out.reply(0, null);
        out.push(req.tiid, MID, 0x06, req.self, increment(req.self, "", s.now(), 1));
    }

    /** tiid = the friend; both sides lose each other, the other side by an increment push. */
    private static void deleteFriend(Request req, Backend.Out out) {
        BackendState s = out.state();
        friendsOf(s, req.self).remove(String.valueOf(req.tiid));
        friendsOf(s, req.tiid).remove(String.valueOf(req.self));
        long t = s.now();
        JSONObject r = new JSONObject();
        BackendState.put(r, "t", t);
        out.reply(0, r);
        out.push(req.tiid, MID, 0x06, req.self, increment(req.self, "", t, 2));
    }

    /**
     * {t}: the reply carries only the errcode; the friend list follows as pushes 0x13/0x11 sharing
     * one id, each page under the body limit, t = 0 on all pages but the last.
     */
    private static void fullSync(Request req, Backend.Out out) {
        BackendState s = out.state();
        JSONObject friends = friendsOf(s, req.self);
        List<JSONObject> pages = new ArrayList<>();
        JSONArray page = new JSONArray();
        int size = 0;
        for (Iterator<String> it = friends.keys(); it.hasNext(); ) {
            String k = it.next();
            JSONObject f = new JSONObject();
            BackendState.put(f, "i", Integer.parseInt(k));
            BackendState.put(f, "b", friends.optString(k));
            int len = f.toString().getBytes(StandardCharsets.UTF_8).length + 1;
            if (size + len > Backend.MAX_BODY - 64 && page.length() > 0) {
                pages.add(page(page, 0));
                page = new JSONArray();
                size = 0;
            }
            page.put(f);
            size += len;
        }
        pages.add(page(page, s.now()));
        out.reply(0, null);
        out.pushPages(req.self, MID, 0x11, 0, pages);
    }

    private static JSONObject page(JSONArray a, long t) {
        JSONObject o = new JSONObject();
        BackendState.put(o, "t", t);
        BackendState.put(o, "a", a);
        return o;
    }
}
