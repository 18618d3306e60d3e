// Stand-in for the message server behind libI_LX_SDK, auth module (mids 0x10 and 0x12): accounts,
// verification codes, password / code / tourist / auto login, register (or a first code login),
// find password, change password, logout, heartbeat and the post-login report; a login kicks the
// same user's session on another connection (push 0x12/0x04). Logins are answered as 0x12/0x01 with the
// request's id, as AuthProcess reads them. Error codes are those ErrorCode/ResourceUtil name:
// 6 wrong verification code, 7 wrong password, 8 account not registered, 12 phone registered.
package host;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Locale;

public final class AuthHandler implements ModuleHandler {

    static final int MID_GA = 0x10;
    static final int MID_AUTH = 0x12;

    static final int ERR_CODE_WRONG = 6;
    static final int ERR_PASSWORD = 7;
    static final int ERR_NOT_REGISTERED = 8;
    static final int ERR_PHONE_REGISTERED = 12;

    private final SecureRandom random = new SecureRandom();

    @Override
    public int[] mids() {
        return new int[]{MID_GA, MID_AUTH};
    }

    @Override
    public void handle(Request req, Backend.Out out) throws Exception {
        if (req.mid == MID_GA) {
            switch (req.cid) {
                case 0x01: passwordLogin(req, out); break;
                case 0x03: touristLogin(req, out); break;
                case 0x04: getCode(req.json().optString("m"), out); break;
                case 0x05: checkPhone(req, out); break;
                case 0x06: register(req, out); break;
                case 0x07: findPassword(req, out); break;
                case 0x10: codeLogin(req, out); break;
                default: unknown(req); break;
            }
        } else {
            switch (req.cid) {
                case 0x02: // logout
                    out.setSession(0);
                    out.reply(0, null);
                    break;
                case 0x03: // heartbeat
                    out.reply(0, null);
                    break;
                case 0x0A: modifyPassword(req, out); break;
                case 0x0B: // status report, the last step of the login sync: kept pushes follow
                    out.reply(0, null);
                    if (req.self != 0) {
                        out.flushPushes(req.self);
                    }
                    break;
                default: unknown(req); break;
            }
        }
    }

    private static void unknown(Request req) {
        System.out.println("backend: auth has no answer for " + req);
    }

    // ---------------------------------------------------------------- accounts

    static JSONObject users(BackendState s) {
        return s.section("users");
    }

    static JSONObject user(BackendState s, int iid) {
        return iid <= 0 ? null : users(s).optJSONObject(String.valueOf(iid));
    }

    /** The account whose phone (or, failing that, whose id) is account; 0 if none. */
    static int findAccount(BackendState s, String account) {
        if (account == null || account.isEmpty()) {
            return 0;
        }
        JSONObject users = users(s);
        for (Iterator<String> it = users.keys(); it.hasNext(); ) {
            String k = it.next();
            if (account.equals(users.optJSONObject(k).optString("phone"))) {
                return Integer.parseInt(k);
            }
        }
        return users.has(account) ? Integer.parseInt(account) : 0;
    }

    private static int newAccount(BackendState s, String phone, String pwd, String nick, boolean tourist) {
        int iid = s.nextId("user", 10001);
        JSONObject u = new JSONObject();
        BackendState.put(u, "phone", phone);
        BackendState.put(u, "pwd", pwd);
        BackendState.put(u, "nick", nick);
        BackendState.put(u, "h", 0);
        BackendState.put(u, "gender", 0);
        BackendState.put(u, "birthday", "");
        BackendState.put(u, "sign", "");
        BackendState.put(u, "tourist", tourist);
        BackendState.put(users(s), String.valueOf(iid), u);
        return iid;
    }

    /** MD5 as lower-case hex, as the client's MD5Utils makes it (code-login password token). */
    static String md5(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- codes

    void getCode(String phone, Backend.Out out) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        BackendState.put(out.state().section("codes"), phone, code);
        System.out.println("backend: verification code for " + phone + " is " + code);
        JSONObject r = new JSONObject();
        BackendState.put(r, "c", code);
        out.reply(0, r);
    }

    /** True (and the code used up) when code is the one last sent to phone. */
    private static boolean takeCode(BackendState s, String phone, String code) {
        JSONObject codes = s.section("codes");
        String sent = codes.optString(phone, null);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    // ---------------------------------------------------------------- logins

    private void passwordLogin(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        BackendState s = out.state();
        int iid = findAccount(s, j.optString("e"));
        if (iid == 0 || user(s, iid).optBoolean("tourist")) {
            out.replyAs(MID_AUTH, 0x01, ERR_NOT_REGISTERED, null, 0);
            return;
        }
        JSONObject u = user(s, iid);
        String pwd = u.optString("pwd");
        // an auto-login after a code login ("s":"aa") carries the password's MD5 the code login
        // handed out
        boolean ok = "aa".equals(j.optString("s")) ? md5(pwd).equals(j.optString("w"))
                : pwd.equals(j.optString("w"));
        if (!ok) {
            out.replyAs(MID_AUTH, 0x01, ERR_PASSWORD, null, 0);
            return;
        }
        loggedIn(iid, j, null, out);
    }

    private void codeLogin(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        BackendState s = out.state();
        String phone = j.optString("e");
        if (!takeCode(s, phone, j.optString("a"))) {
            out.replyAs(MID_AUTH, 0x01, ERR_CODE_WRONG, null, 0);
            return;
        }
        int iid = findAccount(s, phone);
        if (iid == 0) {
            // the first code login of a phone makes its account (the login pages carry the
            // register agreement): no password; the phone stands for the nick, which the app asks
            // for again, without end, while it is empty
            iid = newAccount(s, phone, "", phone, false);
        }
        loggedIn(iid, j, md5(user(s, iid).optString("pwd")), out);
    }

    private void touristLogin(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        BackendState s = out.state();
        String token = j.optString("w");
        int iid = 0;
        if (!token.isEmpty()) {
            JSONObject users = users(s);
            for (Iterator<String> it = users.keys(); it.hasNext(); ) {
                String k = it.next();
                JSONObject u = users.optJSONObject(k);
                if (u.optBoolean("tourist") && token.equals(u.optString("pwd"))) {
                    iid = Integer.parseInt(k);
                }
            }
        }
        if (iid == 0) {
            byte[] b = new byte[16];
            random.nextBytes(b);
            StringBuilder pwd = new StringBuilder();
            for (byte x : b) {
                pwd.append(String.format(Locale.ROOT, "%02x", x & 0xff));
            }
            iid = newAccount(s, "", pwd.toString(), j.optString("g"), true);
        }
        loggedIn(iid, j, user(s, iid).optString("pwd"), out);
    }

    /** Login reply 0x12/0x01: i = id, f = the device this account last logged in from, t = seconds. */
    private static void loggedIn(int iid, JSONObject j, String password, Backend.Out out) {
        JSONObject u = user(out.state(), iid);
        JSONObject r = new JSONObject();
        BackendState.put(r, "i", iid);
        BackendState.put(r, "f", u.optString("device"));
        BackendState.put(r, "t", out.state().now() / 1000);
        if (password != null) {
            BackendState.put(r, "p", password);
        }
        BackendState.put(u, "device", j.optString("d"));
        // one session per account: an older connection of the same user is kicked (push 0x12/0x04)
        out.endOtherSessions(iid, MID_AUTH, 0x04);
        out.setSession(iid);
        out.replyAs(MID_AUTH, 0x01, 0, r, iid);
    }

    // ---------------------------------------------------------------- account changes

    private static void checkPhone(Request req, Backend.Out out) throws Exception {
        String phone = req.json().optString("a");
        out.reply(findAccount(out.state(), phone) != 0 ? ERR_PHONE_REGISTERED : 0, null);
    }

    private static void register(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        BackendState s = out.state();
        String phone = j.optString("m");
        if (findAccount(s, phone) != 0) {
            out.reply(ERR_PHONE_REGISTERED, null);
            return;
        }
        if (!takeCode(s, phone, j.optString("c"))) {
            out.reply(ERR_CODE_WRONG, null);
            return;
        }
        newAccount(s, phone, j.optString("w"), j.optString("n"), false);
        out.reply(0, null);
    }

    private static void findPassword(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        BackendState s = out.state();
        String phone = j.optString("m");
        int iid = findAccount(s, phone);
        if (iid == 0) {
            out.reply(ERR_NOT_REGISTERED, null);
            return;
        }
        if (!takeCode(s, phone, j.optString("c"))) {
            out.reply(ERR_CODE_WRONG, null);
            return;
        }
        BackendState.put(user(s, iid), "pwd", j.optString("w"));
        out.reply(0, null);
    }

    /**
     * 0x12/0x0A {a: new password, b: current password}: "a" carries the new password on the wire,
     * as in the older friend-module request 0x13/0x0B ({a: new password, b: "a"}), and AuthService
     * sends it so (ModifyPwdPkg's parameter names say otherwise).
     */
    private static void modifyPassword(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        JSONObject u = user(out.state(), req.self);
        if (u == null) {
            out.reply(ERR_NOT_REGISTERED, null);
            return;
        }
        if (!u.optString("pwd").equals(j.optString("b"))) {
            out.reply(ERR_PASSWORD, null);
            return;
        }
        BackendState.put(u, "pwd", j.optString("a"));
        out.reply(0, null);
    }
}
