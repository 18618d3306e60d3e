// Stand-in for the message server behind libI_LX_SDK, IM module (mid 0x15): single and group chat
// messages of every type (cids 6-21, and 32-47 when the client asks for receipts), revokes (22
// single, 23 group) and read/receive receipts (48, 49). A message is answered to the sender (its
// id, the server time) and forwarded, body as sent and under the same id, to the other user or to
// every other member of the group: fiid = the sender, errcode -1; at once to the session's user,
// else at their next login. A revoke arrives with the id of the message it takes back and goes on
// under that id; a message not yet delivered to someone is withdrawn from their queue instead.
package host;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class ImHandler implements ModuleHandler {

    static final int MID = 0x15;

    static final int CID_REVOKE_SINGLE = 22;
    static final int CID_REVOKE_GROUP = 23;
    static final int CID_RECEIPT_RECEIVED = 48;
    static final int CID_RECEIPT_READ = 49;

    /** Not the sender's message, or a message the server never carried. */
    static final int ERR_NO_SUCH_MESSAGE = 1;

    @Override
    public int[] mids() {
        return new int[]{MID};
    }

    /** Single chat message cids: 6-13, with receipt 32-39. */
    static boolean isSingle(int cid) {
        return (cid >= 6 && cid <= 13) || (cid >= 32 && cid <= 39);
    }

    /** Group chat message cids: 14-21, with receipt 40-47. */
    static boolean isGroup(int cid) {
        return (cid >= 14 && cid <= 21) || (cid >= 40 && cid <= 47);
    }

    @Override
    public void handle(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        if (AuthHandler.user(s, req.self) == null) {
            out.reply(AuthHandler.ERR_NOT_REGISTERED, null);
            return;
        }
        if (isSingle(req.cid)) {
            single(req, out);
        } else if (isGroup(req.cid)) {
            group(req, out);
        } else if (req.revoke && (req.cid == CID_REVOKE_SINGLE || req.cid == CID_REVOKE_GROUP)) {
            revoke(req, out);
        } else if (req.cid == CID_RECEIPT_RECEIVED || req.cid == CID_RECEIPT_READ) {
            receipt(req, out);
        } else {
            System.out.println("backend: im has no answer for " + req);
        }
    }

    /** What the server keeps of each message: who sent it, where, and to whom it went. */
    private static JSONObject messages(BackendState s) {
        return s.section("im");
    }

    private static void record(BackendState s, Request req, int chatType, List<Integer> receivers) {
        JSONObject m = new JSONObject();
        BackendState.put(m, "from", req.self);
        BackendState.put(m, "chat", req.tiid);
        BackendState.put(m, "type", chatType);
        BackendState.put(m, "to", new JSONArray(receivers));
        BackendState.put(messages(s), id(req.msgId), m);
    }

    private static String id(byte[] msgId) {
        return new String(msgId, StandardCharsets.US_ASCII);
    }

    /** tiid = the other user. */
    private static void single(Request req, Backend.Out out) {
        BackendState s = out.state();
        if (AuthHandler.user(s, req.tiid) == null) {
            out.reply(FriendHandler.ERR_USER_NOT_EXIST, null);
            return;
        }
        List<Integer> to = new ArrayList<>();
        to.add(req.tiid);
        record(s, req, 1, to);
        out.reply(0, null);
        out.pushWithId(req.tiid, MID, req.cid, req.self, req.msgId, req.body);
    }

    /** tiid = the group ("g" of the body names it too); the sender must be a member. */
    private static void group(Request req, Backend.Out out) {
        BackendState s = out.state();
        JSONObject g = GroupHandler.group(s, req.tiid);
        int err = GroupHandler.checkMember(g, req.self);
        if (err != 0) {
            out.reply(err, null);
            return;
        }
        List<Integer> to = GroupHandler.members(g);
        to.remove(Integer.valueOf(req.self));
        record(s, req, 2, to);
        out.reply(0, null);
        for (int member : to) {
            out.pushWithId(member, MID, req.cid, req.self, req.msgId, req.body);
        }
    }

    /**
     * The request's id is the revoked message's; only its sender may take it back. Receivers that
     * still wait for it lose it from their queue; the others get the revoke (cid 22, or 23 with
     * {g: group}) under the message's id.
     */
    private static void revoke(Request req, Backend.Out out) {
        BackendState s = out.state();
        String msgId = id(req.msgId);
        JSONObject m = messages(s).optJSONObject(msgId);
        int chatType = req.cid == CID_REVOKE_SINGLE ? 1 : 2;
        if (m == null || m.optInt("from") != req.self || m.optInt("type") != chatType) {
            out.reply(ERR_NO_SUCH_MESSAGE, null);
            return;
        }
        BackendState.put(m, "revoked", true);
        out.reply(0, null);
        JSONArray to = m.optJSONArray("to");
        for (int i = 0; to != null && i < to.length(); i++) {
            int receiver = to.optInt(i);
            if (!withdraw(s, receiver, msgId)) {
                out.pushWithId(receiver, MID, req.cid, req.self, req.msgId, req.body);
            }
        }
    }

    /** Removes a message still queued for receiver; true if it was there. */
    private static boolean withdraw(BackendState s, int receiver, String msgId) {
        JSONArray queue = s.section("pushes").optJSONArray(String.valueOf(receiver));
        if (queue == null) {
            return false;
        }
        for (int i = 0; i < queue.length(); i++) {
            JSONObject p = queue.optJSONObject(i);
            int cid = p.optInt("cid");
            if (p.optInt("mid") == MID && msgId.equals(p.optString("id")) && (isSingle(cid) || isGroup(cid))) {
                queue.remove(i);
                return true;
            }
        }
        return false;
    }

    /** tiid = the sender of the message received or read: the receipt goes on to them. */
    private static void receipt(Request req, Backend.Out out) {
        BackendState s = out.state();
        if (AuthHandler.user(s, req.tiid) == null) {
            out.reply(FriendHandler.ERR_USER_NOT_EXIST, null);
            return;
        }
        out.reply(0, null);
        out.push(req.tiid, MID, req.cid, req.self, req.body);
    }
}
