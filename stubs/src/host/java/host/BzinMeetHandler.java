// Stand-in for the message server behind libI_LX_SDK, old meeting module (mid 0x46): the first
// generation of the card and meeting services. Its summits are the meetings of the bizin module
// (BizinHandler), with their sub-meetings, sign-ups and sign-ins; its card is one card per user in
// the old layout (the keys of the card entry request, cid 12), and cards sent or exchanged reach
// the receiver as push 15.
package host;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Comparator;
import java.util.List;

public final class BzinMeetHandler implements ModuleHandler {

    static final int MID = 0x46;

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
            case 1: basicInfo(req, out); break;
            case 3: BizinHandler.phonebook(req, out); break;
            case 4: cardDetail(req, out); break;
            case 5:
            case 9: sendCard(req, out); break;
            case 7:
            case 18: signIn(req, out); break;
            case 8: receivedList(req, out); break;
            case 10: summits(req, out); break;
            case 11: summitMeetings(req, out); break;
            case 12: enterCard(req, out); break;
            case 14: BizinHandler.signInStatus(req, out); break;
            case 17: BizinHandler.situation(req, out); break;
            case 21: BizinHandler.sendNum(req, out, part(out.state(), "received")); break;
            case 22: markRead(req, out); break;
            case 23: BizinHandler.removeRecords(req, out, part(out.state(), "received"), "to", "from"); break;
            case 26: {
                JSONObject r = new JSONObject();
                BackendState.put(r, "b", 1);
                out.reply(0, r);
                break;
            }
            case 27: BizinHandler.scanAttention(req, out); break;
            case 28: receiveNum(req, out); break;
            default:
                System.out.println("backend: old meet has no answer for " + req);
                break;
        }
    }

    private static JSONObject part(BackendState s, String name) {
        return BackendState.child(s.section("bzinmeet"), name);
    }

    private static JSONObject cardOf(BackendState s, int iid) {
        return part(s, "cards").optJSONObject(String.valueOf(iid));
    }

    /** {a: picture 1, b: type, c: company, d: position, e: cellphone, f: email, g: name, h: address, i: profile, j: picture 2}. */
    private static void enterCard(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        JSONObject card = new JSONObject();
        for (String k : new String[]{"a", "c", "d", "f", "g", "h", "i", "j"}) {
            BackendState.put(card, k, j.optString(k));
        }
        BackendState.put(card, "b", j.optInt("b"));
        BackendState.put(card, "e", j.optLong("e"));
        BackendState.put(part(out.state(), "cards"), String.valueOf(req.self), card);
        out.reply(0, null);
    }

    /** → {b: role, c, d, e, f, g, l: picture 1, m: picture 2} from my card, or my nick and phone. */
    private static void basicInfo(Request req, Backend.Out out) {
        JSONObject r = BizinHandler.selfInfo(out.state(), req.self, cardOf(out.state(), req.self), "a", "j");
        BackendState.put(r, "b", 0);
        out.reply(0, r);
    }

    private static List<JSONObject> receivedBy(BackendState s, int iid) {
        return BizinHandler.records(part(s, "received"), "to", iid);
    }

    /** {a: userId}, tiid = them → their card, s = 1 when they sent it to me. */
    private static void cardDetail(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        int user = req.json().optInt("a", req.tiid);
        JSONObject card = cardOf(s, user);
        JSONObject u = AuthHandler.user(s, user);
        if (u == null) {
            out.reply(BizinHandler.ERR_INVALID, null);
            return;
        }
        JSONObject r = card == null ? new JSONObject() : new JSONObject(card.toString());
        if (card == null) {
            BackendState.put(r, "g", u.optString("nick"));
        }
        BackendState.put(r, "u", user);
        BackendState.put(r, "r", 0);
        int received = 0;
        for (JSONObject rec : receivedBy(s, req.self)) {
            if (rec.optInt("from") == user) {
                received = 1;
            }
        }
        BackendState.put(r, "s", received);
        out.reply(0, r);
    }

    /** tiid = the receiver, the body is my card's fields {c, d, e, f, g, h, a?: type}; they get push 15. */
    private static void sendCard(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        if (AuthHandler.user(s, req.tiid) == null || req.tiid == req.self) {
            out.reply(BizinHandler.ERR_INVALID, null);
            return;
        }
        JSONObject card = new JSONObject(req.body.isEmpty() ? "{}" : req.body);
        JSONObject mine = cardOf(s, req.self);
        BackendState.put(card, "pic1", mine == null ? "" : mine.optString("a"));
        BackendState.put(card, "pic2", mine == null ? "" : mine.optString("j"));
        BackendState.put(card, "from", req.self);
        BackendState.put(card, "to", req.tiid);
        BackendState.put(card, "read", 0);
        BackendState.put(card, "t", s.now());
        BackendState.put(part(s, "received"), String.valueOf(s.nextId("oldCardRecord", 1)), card);
        out.reply(0, null);
        out.push(req.tiid, MID, 15, req.self, new JSONObject());
    }

    /** {b: page} → {a: [{a: user, b: company, c: position, d: cellphone, e: email, f, g: pictures, h: name, i: 1 read}]}. */
    private static void receivedList(Request req, Backend.Out out) throws Exception {
        JSONArray a = new JSONArray();
        for (JSONObject rec : BizinHandler.page(receivedBy(out.state(), req.self), req.json().optInt("b", 1), 20)) {
            JSONObject o = new JSONObject();
            BackendState.put(o, "a", rec.optInt("from"));
            BackendState.put(o, "b", rec.optString("c"));
            BackendState.put(o, "c", rec.optString("d"));
            BackendState.put(o, "d", rec.optLong("e"));
            BackendState.put(o, "e", rec.optString("f"));
            BackendState.put(o, "f", rec.optString("pic1"));
            BackendState.put(o, "g", rec.optString("pic2"));
            BackendState.put(o, "h", rec.optString("g"));
            BackendState.put(o, "i", rec.optInt("read"));
            a.put(o);
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "a", a);
        out.reply(0, r);
    }

    /** {a: userId}: the cards they sent me are read. */
    private static void markRead(Request req, Backend.Out out) throws Exception {
        int from = req.json().optInt("a");
        for (JSONObject rec : receivedBy(out.state(), req.self)) {
            if (rec.optInt("from") == from) {
                BackendState.put(rec, "read", 1);
            }
        }
        out.reply(0, null);
    }

    /** → {a: all read 1 / 0, b: cards received}. */
    private static void receiveNum(Request req, Backend.Out out) {
        List<JSONObject> list = receivedBy(out.state(), req.self);
        int unread = 0;
        for (JSONObject rec : list) {
            if (rec.optInt("read") == 0) {
                unread++;
            }
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "a", unread == 0 ? 1 : 0);
        BackendState.put(r, "b", list.size());
        out.reply(0, r);
    }

    /** {d: "2023"} → {h: [{a: id, b: logo, c: name, e: type, f: created, g: poster}]}, latest first. */
    private static void summits(Request req, Backend.Out out) {
        List<JSONObject> all = BizinHandler.values(BizinHandler.bizin(out.state(), "meetings"));
        all.sort(Comparator.comparingLong((JSONObject m) -> m.optLong("s")).reversed());
        JSONArray h = new JSONArray();
        for (JSONObject m : all) {
            JSONObject o = new JSONObject();
            BackendState.put(o, "a", m.optString("a"));
            BackendState.put(o, "b", m.optString("b"));
            BackendState.put(o, "c", m.optString("c"));
            BackendState.put(o, "e", 1);
            BackendState.put(o, "f", m.optLong("f"));
            BackendState.put(o, "g", m.optString("g"));
            h.put(o);
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "h", h);
        out.reply(0, r);
    }

    /** {a: summitId} → {h: [sub-meeting]}. */
    private static void summitMeetings(Request req, Backend.Out out) throws Exception {
        JSONObject m = BizinHandler.meeting(out.state(), req.json().optString("a"));
        JSONArray h = new JSONArray();
        if (m != null) {
            for (JSONObject sub : BizinHandler.subs(m, req.self, false)) {
                h.put(BizinHandler.listedSub(sub));
            }
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "h", h);
        out.reply(0, r);
    }

    /**
     * Sign-in (cid 7) and joining (18) share the body {a: summitId, h: name, i: meetId, j: groupId}:
     * I am at the summit, and in the sub-meeting i when it is one of its groups.
     */
    private static void signIn(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject j = req.json();
        JSONObject m = BizinHandler.meeting(s, j.optString("a"));
        if (m == null) {
            out.reply(BizinHandler.ERR_INVALID, null);
            return;
        }
        BackendState.put(BackendState.child(m, "signins"), String.valueOf(req.self), s.now());
        JSONObject sub = BackendState.child(m, "subs").optJSONObject(j.optString("i"));
        if (sub != null) {
            BackendState.put(BackendState.child(sub, "members"), String.valueOf(req.self), 1);
        }
        out.reply(0, null);
    }
}
