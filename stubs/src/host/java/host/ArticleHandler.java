// Stand-in for the message server behind libI_LX_SDK, content-management module (mid 0x20): the
// home feed's article list (cid 0x12, user refresh). The feed is made of the articles published
// on the server, kept in the state's "articles" section as {contentId: {"time": publish time ms,
// "f": feed type 1 top / 2 recommend / 3 push / 4 ad}} (written by the content module's handler
// when an article is published). Newest first; "a" > 0 asks for those older than it.
package host;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ArticleHandler implements ModuleHandler {

    static final int MID = 0x20;
    static final int CMD_CD_USER_REF = 0x12;

    /** ArticleBase.ArticleType.RECOMMEND, the type of an article published without one. */
    static final int TYPE_RECOMMEND = 2;
    /** Articles a page. */
    static final int PAGE = 10;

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
        if (req.cid == CMD_CD_USER_REF) {
            refresh(req, out);
        } else {
            System.out.println("backend: article has no answer for " + req);
        }
    }

    /**
     * {a: last timestamp (0 = newest), b: what the home feed calls its type (1)} → {a: [{n: content
     * id, t: time, f: type}], b: the time of the newest article sent (0 when none)}, a page at most.
     */
    private static void refresh(Request req, Backend.Out out) throws Exception {
        JSONObject j = req.json();
        long last = j.optLong("a");
        final JSONObject all = out.state().section("articles");
        List<String> ids = new ArrayList<>();
        for (Iterator<String> it = all.keys(); it.hasNext(); ) {
            String id = it.next();
            if (last <= 0 || all.optJSONObject(id).optLong("time") < last) {
                ids.add(id);
            }
        }
        ids.sort((x, y) -> {
            int c = Long.compare(all.optJSONObject(y).optLong("time"), all.optJSONObject(x).optLong("time"));
            return c != 0 ? c : y.compareTo(x);
        });
        JSONArray list = new JSONArray();
        for (int i = 0; i < Math.min(PAGE, ids.size()); i++) {
            JSONObject a = all.optJSONObject(ids.get(i));
            JSONObject o = new JSONObject();
            BackendState.put(o, "n", ids.get(i));
            BackendState.put(o, "t", a.optLong("time"));
            BackendState.put(o, "f", a.optInt("f", TYPE_RECOMMEND));
            list.put(o);
        }
        JSONObject r = new JSONObject();
        BackendState.put(r, "a", list);
        BackendState.put(r, "b", list.length() > 0 ? list.optJSONObject(0).optLong("t") : 0L);
        out.reply(0, r);
    }
}
