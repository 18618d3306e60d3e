// Stand-in for the message server behind libI_LX_SDK, bizin module (mid 0x47): business cards
// (create, edit with history, main card, delete, send, exchange, received and sent lists), meetings
// (list, ongoing, sign-up, signed-up list, sign-in and its status, phonebook, situation, sub-meetings
// and joining them, materials), meal coupons (granted by signing up for a meeting that serves
// meals, written off by the meeting's staff scanning the holder's code), business circles, article
// search, phone-number lookup. A card sent reaches the receiver as push 15, a coupon written off
// reaches its holder as push 81. Meetings, meals, staff, materials and business circles are made
// by the organisers, outside the app: the static add* methods are that back office.
package host;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BizinHandler implements ModuleHandler {

    static final int MID = 0x47;
    /** ErrorCode.ERRCODE_MSGBODYERR: the request names nothing this user may act on. */
    static final int ERR_INVALID = 1;
    /** Cards a user may send a day. */
    static final int SEND_PER_DAY = 20;
    static final String URL_HEAD = "http://127.0.0.1:8081/article/";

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
            case 1: out.reply(0, selfInfo(out.state(), req.self, mainCardOf(out.state(), req.self), "k", null)); break;
            case 3: phonebook(req, out); break;
            case 7: signIn(req, out); break;
            case 10: meetList(req, out); break;
            case 11: subMeetings(req, out); break;
            case 14: signInStatus(req, out); break;
            case 17: situation(req, out); break;
            case 18: joinSub(req, out); break;
            case 21: sendNum(req, out, bizin(out.state(), "received")); break;
            case 27: scanAttention(req, out); break;
            case 29: signUp(req, out); break;
            case 31: signedUp(req, out); break;
            case 36: materials(req, out); break;
            case 37: materialMeetings(req, out); break;
            case 49: createCard(req, out); break;
            case 50: sendCard(req, out); break;
            case 51: removeRecords(req, out, bizin(out.state(), "received"), "to", "card"); break;
            case 52: removeRecords(req, out, bizin(out.state(), "received"), "from", "card"); break;
            case 53: receivedList(req, out); break;
            case 54: sentList(req, out); break;
            case 57: editCard(req, out); break;
            case 65: cardHistory(req, out); break;
            case 68: cardsOf(req, out); break;
            case 69: mainCard(req, out); break;
            case 70: deleteCard(req, out); break;
            case 80: mealOff(req, out); break;
            case 82: coupons(req, out); break;
            case 83: circleList(req, out); break;
            case 84: circleMembers(req, out); break;
            case 85: articleSearch(req, out); break;
            case 86: circleOf(req, out); break;
            case 87: ongoing(req, out); break;
            case 88: {
                JSONObject r = new JSONObject();
                BackendState.put(r, "a", URL_HEAD);
                out.reply(0, r);
                break;
            }
            case 89: isCircleMember(req, out); break;
            case 96: deleteCoupon(req, out); break;
            case 97: phoneLookup(req, out); break;
            default:
                System.out.println("backend: bizin has no answer for " + req);
                break;
        }
    }

    // ---------------------------------------------------------------- state

    static JSONObject bizin(BackendState s, String part) {
        return BackendState.child(s.section("bizin"), part);
    }

    static JSONObject meeting(BackendState s, String meetId) {
        return bizin(s, "meetings").optJSONObject(meetId);
    }

    static List<JSONObject> values(JSONObject o) {
        List<JSONObject> list = new ArrayList<>();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            list.add(o.optJSONObject(it.next()));
        }
        return list;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(page, 1) * size - size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    // ---------------------------------------------------------------- back office

    /** A meeting organised by an org (orgId may be empty); returns its id. */
    public static String addMeeting(String name, String orgId, String orgName, String location, long start, long end) {
        BackendState s = Backend.get().state();
        synchronized (s) {
            s.refresh();
            String id = String.valueOf(s.nextId("meeting", 1001));
            JSONObject m = new JSONObject();
            BackendState.put(m, "a", id);
            BackendState.put(m, "c", name);
            BackendState.put(m, "f", s.now());
            BackendState.put(m, "b", "");
            BackendState.put(m, "g", "");
            BackendState.put(m, "l", "");
            BackendState.put(m, "m", "");
            BackendState.put(m, "n", "");
            BackendState.put(m, "j", orgName);
            BackendState.put(m, "d", location);
            BackendState.put(m, "s", start);
            BackendState.put(m, "e", end);
            BackendState.put(m, "org", orgId);
            BackendState.put(bizin(s, "meetings"), id, m);
            s.save();
            return id;
        }
    }

    /** A meal the meeting serves (type 0 breakfast, 1 lunch, 2 dinner); signing up grants a coupon. */
    public static int addMeal(String meetId, int type, long start, long end, String addr) {
        BackendState s = Backend.get().state();
        synchronized (s) {
            s.refresh();
            int id = s.nextId("meal", 1);
            JSONObject meal = new JSONObject();
            BackendState.put(meal, "meet", meetId);
            BackendState.put(meal, "type", type);
            BackendState.put(meal, "start", start);
            BackendState.put(meal, "end", end);
            BackendState.put(meal, "addr", addr);
            BackendState.put(bizin(s, "meals"), String.valueOf(id), meal);
            s.save();
            return id;
        }
    }

    /** A user who may write off the meeting's meal coupons. */
    public static void addStaff(String meetId, int userId) {
        BackendState s = Backend.get().state();
        synchronized (s) {
            s.refresh();
            BackendState.put(BackendState.child(meeting(s, meetId), "staff"), String.valueOf(userId), 1);
            s.save();
        }
    }

    // ---------------------------------------------------------------- cards

    private static JSONObject cards(BackendState s) {
        return bizin(s, "cards");
    }

    private static List<JSONObject> cardsOf(BackendState s, int owner) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : values(cards(s))) {
            if (c.optInt("owner") == owner) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparingInt((JSONObject c) -> c.optInt("def")).reversed()
                .thenComparingInt(c -> c.optInt("id")));
        return list;
    }

    static JSONObject mainCardOf(BackendState s, int owner) {
        List<JSONObject> list = cardsOf(s, owner);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The card fields as sent: c company, d position, e cellphone, f email, g name, h address, i profile, k photo. */
    private static void fill(JSONObject card, JSONObject j) {
        for (String k : new String[]{"c", "d", "f", "g", "h", "k"}) {
            BackendState.put(card, k, j.optString(k));
        }
        if (j.has("i")) {
            BackendState.put(card, "i", j.optString("i"));
        }
        BackendState.put(card, "e", j.optLong("e"));
    }

    /** {b: 1, c, d, e, f, g, h, i, k} → a new card; the first one is the main card. */
    private static void createCard(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject card = new JSONObject();
        int id = s.nextId("card", 1);
        BackendState.put(card, "id", id);
        BackendState.put(card, "owner", req.self);
        BackendState.put(card, "def", cardsOf(s, req.self).isEmpty() ? 1 : 0);
        BackendState.put(card, "q", s.now());
        fill(card, req.json());
        BackendState.put(cards(s), String.valueOf(id), card);
        out.reply(0, null);
    }

    /** {b, c, d, e, f, g, k, h, r: tell holders, s: card id} → the card changes; the old version is kept. */
    private static void editCard(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject j = req.json();
        JSONObject card = cards(s).optJSONObject(String.valueOf(j.optInt("s")));
        if (card == null || card.optInt("owner") != req.self) {
            out.reply(ERR_INVALID, null);
            return;
        }
        JSONObject old = new JSONObject(card.toString());
        old.remove("history");
        BackendState.array(card, "history").put(old);
        fill(card, j);
        BackendState.put(card, "q", s.now());
        out.reply(0, null);
        if (j.optInt("r") == 1) {
            for (JSONObject rec : values(bizin(s, "received"))) {
                if (rec.optInt("card") == card.optInt("id") && rec.optInt("to") != req.self) {
                    out.push(rec.optInt("to"), MID, 15, req.self, new JSONObject());
                }
            }
        }
    }

    /** tiid = the user, {b: userId, x, y} → {a: [{a: id, c, d, e, f, g, i: photo, j: main, k: address}]} */
    private static void cardsOf(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        int user = j.optInt("b", req.tiid);
        JSONArray list = new JSONArray();
        for (JSONObject c : page(cardsOf(out.state(), user), j.optInt("x", 1), j.optInt("y", 10))) {
            JSONObject o = new JSONObject();
            BackendState.put(o, "a", c.optInt("id"));
            for (String k : new String[]{"c", "d", "e", "f", "g"}) {
                BackendState.put(o, k, c.opt(k));
            }
            BackendState.put(o, "i", c.optString("k"));
            BackendState.put(o, "j", c.optInt("def"));
            BackendState.put(o, "k", c.optString("h"));
            list.put(o);
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "a", list);
        out.reply(0, r);
    }

    /** {a: card id, b?: user, x, y} → the card's versions, newest first. */
    private static void cardHistory(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        JSONObject card = cards(out.state()).optJSONObject(String.valueOf(j.optInt("a")));
        JSONArray list = new JSONArray();
        if (card != null) {
            List<JSONObject> versions = new ArrayList<>();
            versions.add(card);
            JSONArray history = card.optJSONArray("history");
            for (int i = history == null ? -1 : history.length() - 1; i >= 0; i--) {
                versions.add(history.optJSONObject(i));
            }
            for (JSONObject v : page(versions, j.optInt("x", 1), j.optInt("y", 10))) {
                JSONObject o = new JSONObject();
                BackendState.put(o, "p", v.optInt("id"));
                BackendState.put(o, "b", v.optString("g"));
                BackendState.put(o, "d", v.optString("c"));
                BackendState.put(o, "e", v.optString("d"));
                BackendState.put(o, "h", v.optLong("e"));
                BackendState.put(o, "j", v.optString("f"));
                BackendState.put(o, "r", v.optString("k"));
                BackendState.put(o, "k", v.optString("h"));
                BackendState.put(o, "q", v.optLong("q"));
                list.put(o);
            }
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "a", list);
        out.reply(0, r);
    }

    /** {a: card id, b: 1}: my main card. */
    private static void mainCard(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject card = cards(s).optJSONObject(String.valueOf(req.json().optInt("a")));
        if (card == null || card.optInt("owner") != req.self) {
            out.reply(ERR_INVALID, null);
            return;
        }
        for (JSONObject c : cardsOf(s, req.self)) {
            BackendState.put(c, "def", c == card ? 1 : 0);
        }
        BackendState.put(card, "def", 1);
        out.reply(0, null);
    }

    /** {a: card id}: my card goes; if it was the main one, the next becomes main. */
    private static void deleteCard(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        String id = String.valueOf(req.json().optInt("a"));
        JSONObject card = cards(s).optJSONObject(id);
        if (card == null || card.optInt("owner") != req.self) {
            out.reply(ERR_INVALID, null);
            return;
        }
        cards(s).remove(id);
        JSONObject next = mainCardOf(s, req.self);
        if (card.optInt("def") == 1 && next != null) {
            BackendState.put(next, "def", 1);
        }
        out.reply(0, null);
    }

    private static void received(Backend.Out out, int from, int to, int card, String remarks, int exchange) {
        BackendState s = out.state();
        JSONObject rec = new JSONObject();
        BackendState.put(rec, "from", from);
        BackendState.put(rec, "to", to);
        BackendState.put(rec, "card", card);
        BackendState.put(rec, "u", remarks);
        BackendState.put(rec, "exch", exchange);
        BackendState.put(rec, "t", s.now());
        BackendState.put(bizin(s, "received"), String.valueOf(s.nextId("cardRecord", 1)), rec);
        out.push(to, MID, 15, from, new JSONObject());
    }

    /**
     * Send: tiid = the receiver, {a: my card, b: remarks}. Exchange: {a: card, c: card}, each card's
     * owner receives the other one.
     */
    private static void sendCard(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject j = req.json();
        JSONObject a = cards(s).optJSONObject(String.valueOf(j.optInt("a")));
        if (j.has("c")) {
            JSONObject c = cards(s).optJSONObject(String.valueOf(j.optInt("c")));
            if (a == null || c == null || a.optInt("owner") == c.optInt("owner")
                    || (a.optInt("owner") != req.self && c.optInt("owner") != req.self)) {
                out.reply(ERR_INVALID, null);
                return;
            }
            out.reply(0, null);
            received(out, a.optInt("owner"), c.optInt("owner"), a.optInt("id"), "", c.optInt("id"));
            received(out, c.optInt("owner"), a.optInt("owner"), c.optInt("id"), "", a.optInt("id"));
            return;
        }
        if (a == null || a.optInt("owner") != req.self || AuthHandler.user(s, req.tiid) == null
                || req.tiid == req.self) {
            out.reply(ERR_INVALID, null);
            return;
        }
        out.reply(0, null);
        received(out, req.self, req.tiid, a.optInt("id"), j.optString("b"), 0);
    }

    private static boolean matches(JSONObject card, String text) {
        if (text == null || text.isEmpty()) {
            return true;
        }
        String t = text.toLowerCase(Locale.ROOT);
        for (String k : new String[]{"g", "c", "d"}) {
            if (card.optString(k).toLowerCase(Locale.ROOT).contains(t)) {
                return true;
            }
        }
        return String.valueOf(card.optLong("e")).contains(t);
    }

    /** The card records (of either module) where side ("to" or "from") is the user, newest first. */
    static List<JSONObject> records(JSONObject received, String side, int user) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject rec : values(received)) {
            if (rec.optInt(side) == user) {
                list.add(rec);
            }
        }
        list.sort(Comparator.comparingLong((JSONObject r) -> r.optLong("t")).reversed());
        return list;
    }

    /** {a: search text, b?: from user, x, y} → the cards I received, newest first. */
    private static void receivedList(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject j = req.json();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject rec : records(bizin(s, "received"), "to", req.self)) {
            JSONObject card = cards(s).optJSONObject(String.valueOf(rec.optInt("card")));
            if (card != null && (j.optInt("b") <= 0 || rec.optInt("from") == j.optInt("b"))
                    && matches(card, j.optString("a"))) {
                JSONObject o = new JSONObject();
                BackendState.put(o, "b", rec.optInt("from"));
                BackendState.put(o, "c", card.optString("g"));
                BackendState.put(o, "e", card.optString("c"));
                BackendState.put(o, "f", card.optString("d"));
                BackendState.put(o, "i", card.optLong("e"));
                BackendState.put(o, "l", card.optString("h"));
                BackendState.put(o, "u", rec.optString("u"));
                BackendState.put(o, "k", card.optString("f"));
                BackendState.put(o, "q", card.optInt("id"));
                BackendState.put(o, "s", card.optString("k"));
                BackendState.put(o, "t", rec.optInt("exch"));
                found.add(o);
            }
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "a", new JSONArray(page(found, j.optInt("x", 1), j.optInt("y", 10))));
        out.reply(0, r);
    }

    /** {a: search text, x, y} → the cards I sent and to whom, newest first. */
    private static void sentList(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject j = req.json();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject rec : records(bizin(s, "received"), "from", req.self)) {
            JSONObject to = mainCardOf(s, rec.optInt("to"));
            JSONObject user = AuthHandler.user(s, rec.optInt("to"));
            JSONObject o = new JSONObject();
            BackendState.put(o, "a", rec.optInt("card"));
            BackendState.put(o, "g", rec.optInt("to"));
            BackendState.put(o, "c", to == null ? "" : to.optString("c"));
            BackendState.put(o, "d", to == null ? "" : to.optString("d"));
            BackendState.put(o, "e", to != null ? to.optString("g") : user == null ? "" : user.optString("nick"));
            String shown = o.optString("e") + "\n" + o.optString("c") + "\n" + o.optString("d");
            if (shown.toLowerCase(Locale.ROOT).contains(j.optString("a").toLowerCase(Locale.ROOT))) {
                found.add(o);
            }
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "a", new JSONArray(page(found, j.optInt("x", 1), j.optInt("y", 10))));
        out.reply(0, r);
    }

    /**
     * {a: card id, or the sender in the old module}: the records of it (key) that I received (side
     * "to") or sent (side "from") go.
     */
    static void removeRecords(Request req, Backend.Out out, JSONObject all, String side, String key) throws Exception {
        int a = req.json().optInt("a");
        for (Iterator<String> it = all.keys(); it.hasNext(); ) {
            JSONObject rec = all.optJSONObject(it.next());
            if (rec.optInt(side) == req.self && rec.optInt(key) == a) {
                it.remove();
            }
        }
        out.reply(0, null);
    }

    /** {a: userId} → {a: sent today, b: still allowed today, c: sent in all, d: received in all, e: vip}. */
    static void sendNum(Request req, Backend.Out out, JSONObject received) throws Exception {
        int user = req.json().optInt("a", req.self);
        long dayStart = System.currentTimeMillis() - System.currentTimeMillis() % 86400000L;
        int today = 0;
        List<JSONObject> sent = records(received, "from", user);
        for (JSONObject rec : sent) {
            if (rec.optLong("t") >= dayStart) {
                today++;
            }
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "a", today);
        BackendState.put(r, "b", Math.max(0, SEND_PER_DAY - today));
        BackendState.put(r, "c", sent.size());
        BackendState.put(r, "d", records(received, "to", user).size());
        BackendState.put(r, "e", 0);
        out.reply(0, r);
    }

    /** {a: userId} scanned from their code: I follow their posts (the friend pass follows apart). */
    static void scanAttention(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        int user = req.json().optInt("a");
        if (AuthHandler.user(s, user) == null) {
            out.reply(ERR_INVALID, null);
            return;
        }
        JSONObject follows = BackendState.child(BackendState.child(s.section("circle"), "follows"),
                String.valueOf(req.self));
        BackendState.put(follows, String.valueOf(user), s.now());
        out.reply(0, null);
    }

    /** → {c, d, e, f, g, l, m: its pictures pic1, pic2 (none: "")} from the card, or my nick and phone when there is none. */
    static JSONObject selfInfo(BackendState s, int self, JSONObject card, String pic1, String pic2) {
        JSONObject me = AuthHandler.user(s, self);
        JSONObject r = new JSONObject();
        if (card != null) {
            for (String k : new String[]{"c", "d", "e", "f", "g"}) {
                BackendState.put(r, k, card.opt(k));
            }
            BackendState.put(r, "l", card.optString(pic1));
            BackendState.put(r, "m", pic2 == null ? "" : card.optString(pic2));
        } else {
            BackendState.put(r, "g", me.optString("nick"));
            BackendState.put(r, "e", me.optString("phone").isEmpty() ? 0 : Long.parseLong(me.optString("phone")));
        }
        return r;
    }

    /** {a: "phone,phone,…"} → {a: [{a: phone, b: nick, c: userId}]} for the phones that have an account. */
    private static void phoneLookup(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONArray list = new JSONArray();
        for (String phone : req.json().optString("a").split(",")) {
            int iid = phone.trim().isEmpty() ? 0 : AuthHandler.findAccount(s, phone.trim());
            if (iid != 0 && phone.trim().equals(AuthHandler.user(s, iid).optString("phone"))) {
                JSONObject o = new JSONObject();
                BackendState.put(o, "a", phone.trim());
                BackendState.put(o, "b", AuthHandler.user(s, iid).optString("nick"));
                BackendState.put(o, "c", iid);
                list.put(o);
            }
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "a", list);
        out.reply(0, r);
    }

    // ---------------------------------------------------------------- meetings

    private static JSONObject listed(JSONObject m) {
        JSONObject o = new JSONObject();
        for (String k : new String[]{"a", "f", "b", "c", "g", "l", "m", "n", "j", "d", "s", "e"}) {
            BackendState.put(o, k, m.opt(k));
        }
        return o;
    }

    private static void replyMeetings(Backend.Out out, List<JSONObject> meetings) {
        meetings.sort(Comparator.comparingLong((JSONObject m) -> m.optLong("s")).reversed());
        JSONArray h = new JSONArray();
        for (JSONObject m : meetings) {
            h.put(listed(m));
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "h", h);
        out.reply(0, r);
    }

    /** {x: page, b?: user (their meetings), c?: org, y: size} → {h: [meeting]}, latest start first. */
    private static void meetList(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject m : values(bizin(out.state(), "meetings"))) {
            if ((j.optInt("b") <= 0 || BackendState.child(m, "signups").has(String.valueOf(j.optInt("b"))))
                    && (j.optString("c").isEmpty() || j.optString("c").equals(m.optString("org")))) {
                found.add(m);
            }
        }
        found.sort(Comparator.comparingLong((JSONObject m) -> m.optLong("s")).reversed());
        replyMeetings(out, new ArrayList<>(page(found, j.optInt("x", 1), j.optInt("y", 20))));
    }

    /** → {h: [meeting]} that I signed up for. */
    private static void signedUp(Request req, Backend.Out out) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject m : values(bizin(out.state(), "meetings"))) {
            if (BackendState.child(m, "signups").has(String.valueOf(req.self))) {
                found.add(m);
            }
        }
        replyMeetings(out, found);
    }

    /** → {h: [meeting]} going on now. */
    private static void ongoing(Request req, Backend.Out out) {
        long now = System.currentTimeMillis();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject m : values(bizin(out.state(), "meetings"))) {
            if (m.optLong("s") <= now && now <= m.optLong("e")) {
                found.add(m);
            }
        }
        replyMeetings(out, found);
    }

    /** {a: meetId, c: company, d: position, e: cellphone, g: name}; a coupon for each of its meals. */
    private static void signUp(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject j = req.json();
        JSONObject m = meeting(s, j.optString("a"));
        if (m == null) {
            out.reply(ERR_INVALID, null);
            return;
        }
        JSONObject signups = BackendState.child(m, "signups");
        boolean first = !signups.has(String.valueOf(req.self));
        JSONObject info = new JSONObject();
        for (String k : new String[]{"c", "d", "g"}) {
            BackendState.put(info, k, j.optString(k));
        }
        BackendState.put(info, "e", j.optLong("e"));
        BackendState.put(info, "t", s.now());
        BackendState.put(signups, String.valueOf(req.self), info);
        if (first) {
            JSONObject meals = bizin(s, "meals");
            for (Iterator<String> it = meals.keys(); it.hasNext(); ) {
                String mealId = it.next();
                if (j.optString("a").equals(meals.optJSONObject(mealId).optString("meet"))) {
                    JSONObject coupon = new JSONObject();
                    BackendState.put(coupon, "meal", Integer.parseInt(mealId));
                    BackendState.put(coupon, "owner", req.self);
                    BackendState.put(coupon, "used", 0);
                    BackendState.put(bizin(s, "coupons"), String.valueOf(s.nextId("coupon", 1)), coupon);
                }
            }
        }
        out.reply(0, null);
    }

    /** {a: summitId, h, i: the sub-meeting picked (none: the whole day), j: groupId}: I am at the meeting. */
    static void signIn(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject m = meeting(s, req.json().optString("a"));
        if (m == null) {
            out.reply(ERR_INVALID, null);
            return;
        }
        BackendState.put(BackendState.child(m, "signins"), String.valueOf(req.self), s.now());
        JSONObject sub = BackendState.child(m, "subs").optJSONObject(req.json().optString("i"));
        if (sub != null) {
            BackendState.put(BackendState.child(sub, "signins"), String.valueOf(req.self), s.now());
        }
        out.reply(0, null);
    }

    /** {a: meetId} → {b: 1 signed in / 0 not}. */
    static void signInStatus(Request req, Backend.Out out) throws Exception {
        JSONObject m = meeting(out.state(), req.json().optString("a"));
        JSONObject r = new JSONObject();
        BackendState.put(r, "b", m != null && BackendState.child(m, "signins").has(String.valueOf(req.self)) ? 1 : 0);
        out.reply(0, r);
    }

    /** The attendee as the phonebook shows them: their sign-up, else their main card, else their nick. */
    private static JSONObject attendee(BackendState s, JSONObject m, int iid) {
        JSONObject info = BackendState.child(m, "signups").optJSONObject(String.valueOf(iid));
        if (info == null) {
            info = mainCardOf(s, iid);
        }
        JSONObject o = new JSONObject();
        BackendState.put(o, "e", iid);
        JSONObject u = AuthHandler.user(s, iid);
        BackendState.put(o, "f", info != null ? info.optString("g") : u == null ? "" : u.optString("nick"));
        BackendState.put(o, "g", info != null ? info.optString("d") : "");
        BackendState.put(o, "company", info != null ? info.optString("c") : "");
        return o;
    }

    /** Type 1 on site: who signed in; type 2 in the cloud: who signed up but did not sign in. */
    static List<JSONObject> attendees(BackendState s, JSONObject m, int type) {
        List<JSONObject> list = new ArrayList<>();
        JSONObject signins = BackendState.child(m, "signins");
        if (type == 1) {
            for (Iterator<String> it = signins.keys(); it.hasNext(); ) {
                list.add(attendee(s, m, Integer.parseInt(it.next())));
            }
        } else {
            for (Iterator<String> it = BackendState.child(m, "signups").keys(); it.hasNext(); ) {
                String k = it.next();
                if (!signins.has(k)) {
                    list.add(attendee(s, m, Integer.parseInt(k)));
                }
            }
        }
        list.sort(Comparator.comparing((JSONObject o) -> o.optString("company")).thenComparing(o -> o.optString("f")));
        return list;
    }

    /** [{b: company, d: [{e, f, g}]}] in list order. */
    static JSONArray byCompany(List<JSONObject> people) throws JSONException {
        Map<String, JSONArray> groups = new LinkedHashMap<>();
        for (JSONObject p : people) {
            String company = p.optString("company");
            JSONObject o = new JSONObject(p.toString());
            o.remove("company");
            groups.computeIfAbsent(company, k -> new JSONArray()).put(o);
        }
        JSONArray c = new JSONArray();
        for (Map.Entry<String, JSONArray> e : groups.entrySet()) {
            JSONObject g = new JSONObject();
            BackendState.put(g, "b", e.getKey());
            BackendState.put(g, "d", e.getValue());
            c.put(g);
        }
        return c;
    }

    /** {a: meetId, b: page, c: 1 on site / 2 cloud, d: name or company} → {c: [{b: company, d: [{e, f, g}]}]}. */
    static void phonebook(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject j = req.json();
        JSONObject m = meeting(s, j.optString("a"));
        if (m == null) {
            out.reply(ERR_INVALID, null);
            return;
        }
        String key = j.optString("d").toLowerCase(Locale.ROOT);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject p : attendees(s, m, j.optInt("c"))) {
            if (key.isEmpty() || p.optString("f").toLowerCase(Locale.ROOT).contains(key)
                    || p.optString("company").toLowerCase(Locale.ROOT).contains(key)) {
                found.add(p);
            }
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "c", byCompany(page(found, j.optInt("b", 1), 20)));
        out.reply(0, r);
    }

    /** {a: summitId} → {a: on site, b: in the cloud, c: on site by company}. */
    static void situation(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject m = meeting(s, req.json().optString("a"));
        if (m == null) {
            out.reply(ERR_INVALID, null);
            return;
        }
        List<JSONObject> onSite = attendees(s, m, 1);
        JSONObject r = new JSONObject();
        BackendState.put(r, "a", onSite.size());
        BackendState.put(r, "b", attendees(s, m, 2).size());
        BackendState.put(r, "c", byCompany(onSite));
        out.reply(0, r);
    }

    /** The meeting's sub-meetings (groups); onlyMine: those I joined. */
    static List<JSONObject> subs(JSONObject m, int self, boolean onlyMine) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject sub : values(BackendState.child(m, "subs"))) {
            if (!onlyMine || BackendState.child(sub, "members").has(String.valueOf(self))) {
                list.add(sub);
            }
        }
        list.sort(Comparator.comparingLong((JSONObject o) -> o.optLong("f")));
        return list;
    }

    static JSONObject listedSub(JSONObject sub) {
        JSONObject o = new JSONObject();
        for (String k : new String[]{"a", "b", "c", "d", "e", "f"}) {
            BackendState.put(o, k, sub.opt(k));
        }
        BackendState.put(o, "g", BackendState.child(sub, "members").length());
        return o;
    }

    /** A sub-meeting (group) of the meeting; type 1 main, 0 side. Returns its id. */
    public static String addSubMeeting(String summitId, String name, int groupId, int type) {
        BackendState s = Backend.get().state();
        synchronized (s) {
            s.refresh();
            String id = String.valueOf(s.nextId("meeting", 1001));
            JSONObject sub = new JSONObject();
            BackendState.put(sub, "a", id);
            BackendState.put(sub, "b", "");
            BackendState.put(sub, "c", name);
            BackendState.put(sub, "d", groupId);
            BackendState.put(sub, "e", type);
            BackendState.put(sub, "f", s.now());
            BackendState.put(BackendState.child(meeting(s, summitId), "subs"), id, sub);
            s.save();
            return id;
        }
    }

    /** {a: summitId, b: 1 only mine} → {h: [{a, b, c, d, e, f, g: members}]}. */
    private static void subMeetings(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        JSONObject m = meeting(out.state(), j.optString("a"));
        JSONArray h = new JSONArray();
        if (m != null) {
            for (JSONObject sub : subs(m, req.self, j.optInt("b") == 1)) {
                h.put(listedSub(sub));
            }
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "h", h);
        out.reply(0, r);
    }

    /** {a: summitId, i: sub-meeting, b: [{a: user}]}: they join it. */
    static void joinSub(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        JSONObject m = meeting(out.state(), j.optString("a"));
        JSONObject sub = m == null ? null : BackendState.child(m, "subs").optJSONObject(j.optString("i"));
        if (sub == null) {
            out.reply(ERR_INVALID, null);
            return;
        }
        JSONArray b = j.optJSONArray("b");
        for (int i = 0; b != null && i < b.length(); i++) {
            BackendState.put(BackendState.child(sub, "members"), String.valueOf(b.optJSONObject(i).optInt("a")), 1);
        }
        out.reply(0, null);
    }

    /** An attendee of a sub-meeting: it is among their groups of the meeting. */
    public static void addSubMeetingAttendee(String summitId, String meetId, int userId) {
        BackendState s = Backend.get().state();
        synchronized (s) {
            s.refresh();
            JSONObject sub = BackendState.child(meeting(s, summitId), "subs").optJSONObject(meetId);
            BackendState.put(BackendState.child(sub, "members"), String.valueOf(userId), 1);
            s.save();
        }
    }

    /** A file of the meeting (function type 1: speech material, 2: photo live), already on the file server. */
    public static void addMaterial(String summitId, String meetId, int functionType, String fileId,
                                   String fileName, String fileType, int authorId, String authorName) {
        BackendState s = Backend.get().state();
        synchronized (s) {
            s.refresh();
            JSONObject f = new JSONObject();
            BackendState.put(f, "a", fileId);
            BackendState.put(f, "b", fileType);
            BackendState.put(f, "c", authorId);
            BackendState.put(f, "d", meetId);
            BackendState.put(f, "e", functionType);
            BackendState.put(f, "f", s.now());
            BackendState.put(f, "h", authorId);
            BackendState.put(f, "j", summitId);
            BackendState.put(f, "k", fileName);
            BackendState.put(f, "l", authorName);
            BackendState.array(s.section("bizin"), "materials").put(f);
            s.save();
        }
    }

    private static List<JSONObject> materialsOf(BackendState s, String summitId, String meetId, int type) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray all = BackendState.array(s.section("bizin"), "materials");
        for (int i = 0; i < all.length(); i++) {
            JSONObject f = all.optJSONObject(i);
            if (f.optString("j").equals(summitId) && (meetId.isEmpty() || meetId.equals(f.optString("d")))
                    && (type <= 0 || f.optInt("e") == type)) {
                list.add(f);
            }
        }
        return list;
    }

    /** {a: summitId, b?: meetId, c: function type, x, y} → {d: [file]}. */
    private static void materials(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        List<JSONObject> found = materialsOf(out.state(), j.optString("a"), j.optString("b"), j.optInt("c"));
        JSONObject r = new JSONObject();
        BackendState.put(r, "d", new JSONArray(page(found, j.optInt("x", 1), j.optInt("y", 10))));
        out.reply(0, r);
    }

    /** {c: summitId, x, y} → {c: summitId, h: [sub-meetings that have materials]}. */
    private static void materialMeetings(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject j = req.json();
        String summitId = j.optString("c");
        JSONObject m = meeting(s, summitId);
        JSONArray h = new JSONArray();
        if (m != null) {
            List<JSONObject> with = new ArrayList<>();
            for (JSONObject sub : subs(m, req.self, false)) {
                if (!materialsOf(s, summitId, sub.optString("a"), 0).isEmpty()) {
                    with.add(sub);
                }
            }
            for (JSONObject sub : page(with, j.optInt("x", 1), j.optInt("y", 20))) {
                h.put(listedSub(sub));
            }
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "c", summitId);
        BackendState.put(r, "h", h);
        out.reply(0, r);
    }

    // ---------------------------------------------------------------- meal coupons

    /** {a?: meetId} → my coupons {a: [{a: coupon, b: meal, d, e, f: used, i: meeting, j: place, l: meal type}]}. */
    private static void coupons(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        String meetId = req.json().optString("a");
        JSONArray list = new JSONArray();
        JSONObject all = bizin(s, "coupons");
        for (Iterator<String> it = all.keys(); it.hasNext(); ) {
            String id = it.next();
            JSONObject c = all.optJSONObject(id);
            JSONObject meal = bizin(s, "meals").optJSONObject(String.valueOf(c.optInt("meal")));
            if (c.optInt("owner") != req.self || meal == null
                    || (!meetId.isEmpty() && !meetId.equals(meal.optString("meet")))) {
                continue;
            }
            JSONObject m = meeting(s, meal.optString("meet"));
            JSONObject o = new JSONObject();
            BackendState.put(o, "a", Integer.parseInt(id));
            BackendState.put(o, "b", c.optInt("meal"));
            BackendState.put(o, "d", meal.optLong("start"));
            BackendState.put(o, "e", meal.optLong("end"));
            BackendState.put(o, "f", c.optInt("used"));
            BackendState.put(o, "i", m == null ? "" : m.optString("c"));
            BackendState.put(o, "j", meal.optString("addr"));
            BackendState.put(o, "l", meal.optInt("type"));
            list.put(o);
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "a", list);
        out.reply(0, r);
    }

    /**
     * Staff scan a holder's coupon code: tiid = the holder, {a: coupon} → {a: 1 written off, 0 not a
     * valid coupon (unknown, not theirs, used), 2 the scanner is not the meeting's staff}. The
     * holder is told by push 81.
     */
    private static void mealOff(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        int id = req.json().optInt("a");
        JSONObject c = bizin(s, "coupons").optJSONObject(String.valueOf(id));
        JSONObject meal = c == null ? null : bizin(s, "meals").optJSONObject(String.valueOf(c.optInt("meal")));
        JSONObject m = meal == null ? null : meeting(s, meal.optString("meet"));
        int result;
        if (m == null || c.optInt("owner") != req.tiid || c.optInt("used") == 1) {
            result = 0;
        } else if (!BackendState.child(m, "staff").has(String.valueOf(req.self))) {
            result = 2;
        } else {
            BackendState.put(c, "used", 1);
            result = 1;
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "a", result);
        out.reply(0, r);
        if (result == 1) {
            JSONObject push = new JSONObject();
            BackendState.put(push, "a", id);
            out.push(req.tiid, MID, 81, req.self, push);
        }
    }

    /** {a: coupon}: it leaves my card package. */
    private static void deleteCoupon(Request req, Backend.Out out) throws Exception {
        String id = String.valueOf(req.json().optInt("a"));
        JSONObject c = bizin(out.state(), "coupons").optJSONObject(id);
        if (c == null || c.optInt("owner") != req.self) {
            out.reply(ERR_INVALID, null);
            return;
        }
        bizin(out.state(), "coupons").remove(id);
        out.reply(0, null);
    }

    // ---------------------------------------------------------------- business circles, articles

    /** An org's business circle, whose chat is the IM group groupId. Returns its id. */
    public static int addBusinessCircle(String orgId, String orgName, String shortName, String name,
                                        String subject, int groupId, boolean vip) {
        BackendState s = Backend.get().state();
        synchronized (s) {
            s.refresh();
            int id = s.nextId("busiCircle", 1);
            JSONObject c = new JSONObject();
            BackendState.put(c, "a", id);
            BackendState.put(c, "b", orgName);
            BackendState.put(c, "c", shortName);
            BackendState.put(c, "d", "");
            BackendState.put(c, "e", name);
            BackendState.put(c, "f", subject);
            BackendState.put(c, "g", groupId);
            BackendState.put(c, "h", orgId);
            BackendState.put(c, "i", vip ? 1 : 0);
            BackendState.put(bizin(s, "circles"), String.valueOf(id), c);
            s.save();
            return id;
        }
    }

    /** A member of a business circle, with the identity shown beside their name. */
    public static void addBusinessCircleMember(int circleId, int userId, String identity) {
        BackendState s = Backend.get().state();
        synchronized (s) {
            s.refresh();
            JSONObject c = bizin(s, "circles").optJSONObject(String.valueOf(circleId));
            BackendState.put(BackendState.child(c, "members"), String.valueOf(userId), identity);
            s.save();
        }
    }

    private static JSONObject listedCircle(JSONObject c) throws JSONException {
        JSONObject o = new JSONObject(c.toString());
        o.remove("members");
        return o;
    }

    /** {b: page} → {a: [circle], b: count}, 20 a page. */
    private static void circleList(Request req, Backend.Out out) throws Exception {
        List<JSONObject> all = values(bizin(out.state(), "circles"));
        all.sort(Comparator.comparingInt((JSONObject c) -> c.optInt("a")));
        JSONArray a = new JSONArray();
        for (JSONObject c : page(all, req.json().optInt("b", 1), 20)) {
            a.put(listedCircle(c));
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "a", a);
        BackendState.put(r, "b", all.size());
        out.reply(0, r);
    }

    /** {a: circle, b: page} → {a: [{a: user, b: name, c: position, d: company, e: identity, f}], b: count}. */
    private static void circleMembers(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject j = req.json();
        JSONObject c = bizin(s, "circles").optJSONObject(String.valueOf(j.optInt("a")));
        List<JSONObject> members = new ArrayList<>();
        JSONObject ids = c == null ? new JSONObject() : BackendState.child(c, "members");
        for (Iterator<String> it = ids.keys(); it.hasNext(); ) {
            String k = it.next();
            JSONObject card = mainCardOf(s, Integer.parseInt(k));
            JSONObject u = AuthHandler.user(s, Integer.parseInt(k));
            JSONObject o = new JSONObject();
            BackendState.put(o, "a", Integer.parseInt(k));
            BackendState.put(o, "b", card != null ? card.optString("g") : u == null ? "" : u.optString("nick"));
            BackendState.put(o, "c", card == null ? "" : card.optString("d"));
            BackendState.put(o, "d", card == null ? "" : card.optString("c"));
            BackendState.put(o, "e", ids.optString(k));
            BackendState.put(o, "f", "");
            members.add(o);
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "a", new JSONArray(page(members, j.optInt("b", 1), 20)));
        BackendState.put(r, "b", members.size());
        out.reply(0, r);
    }

    /** {a: groupId, b: 1} or {b: 1, c: orgId} → {a: [circle]} (the one found, if any). */
    private static void circleOf(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        JSONArray a = new JSONArray();
        for (JSONObject c : values(bizin(out.state(), "circles"))) {
            if (j.has("c") ? j.optString("c").equals(c.optString("h")) : j.optInt("a") == c.optInt("g")) {
                a.put(listedCircle(c));
                break;
            }
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "a", a);
        BackendState.put(r, "b", a.length());
        out.reply(0, r);
    }

    /** {a: orgId} → {a: 1 when I am in the org's business circle}. */
    private static void isCircleMember(Request req, Backend.Out out) throws Exception {
        String org = req.json().optString("a");
        int member = 0;
        for (JSONObject c : values(bizin(out.state(), "circles"))) {
            if (org.equals(c.optString("h")) && BackendState.child(c, "members").has(String.valueOf(req.self))) {
                member = 1;
            }
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "a", member);
        out.reply(0, r);
    }

    /**
     * {a: text, b: page} → {a: [{a: id, b: title, c: pictures, d: time, g: org name, h: org, i: id,
     * j: type}]} over the published articles (the state's "articles" section) whose title or org
     * name has it.
     */
    private static void articleSearch(Request req, Backend.Out out) throws Exception {
        BackendState s = out.state();
        JSONObject j = req.json();
        String text = j.optString("a").toLowerCase(Locale.ROOT);
        JSONObject all = s.section("articles");
        List<JSONObject> found = new ArrayList<>();
        for (Iterator<String> it = all.keys(); it.hasNext(); ) {
            String id = it.next();
            JSONObject art = all.optJSONObject(id);
            JSONObject org = s.section("orgs").optJSONObject(art.optString("e"));
            String orgName = org != null ? org.optString("n") : art.optString("f");
            if (!text.isEmpty() && (art.optString("c") + "\n" + orgName).toLowerCase(Locale.ROOT).contains(text)) {
                JSONObject o = new JSONObject();
                BackendState.put(o, "a", id);
                BackendState.put(o, "b", art.optString("c"));
                BackendState.put(o, "c", art.optString("a"));
                BackendState.put(o, "d", art.optLong("time"));
                BackendState.put(o, "g", orgName);
                BackendState.put(o, "h", art.optString("e"));
                BackendState.put(o, "i", id);
                BackendState.put(o, "j", art.optInt("k"));
                found.add(o);
            }
        }
        found.sort(Comparator.comparingLong((JSONObject o) -> o.optLong("d")).reversed());
        JSONObject r = new JSONObject();
        BackendState.put(r, "a", new JSONArray(page(found, j.optInt("b", 1), 20)));
        out.reply(0, r);
    }
}
