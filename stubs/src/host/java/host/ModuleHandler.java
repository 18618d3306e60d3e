// Stand-in for the message server behind libI_LX_SDK: the server side of one SDK module. Each
// module's handler answers the requests of its mids; Backend.registerHandlers() lists them.
//
// Adding a module: one class implementing this interface (package host) and one line
// `register(new XHandler());` in Backend.registerHandlers(). In handle():
//  - req: mid, cid, fiid, tiid, body (req.json() / req.jsonArray()), self (the session's user),
//    revoke (a revoke of message req.msgId);
//  - out.reply(err, body) answers with the request's mid/cid/id, fiid = req.tiid (replyFrom(fiid,
//    ...) and replyAs(mid, cid, ...) for other forms); body is a JSONObject, JSONArray or String,
//    at most Backend.MAX_BODY bytes, so long lists go out in pages;
//  - out.push(to, mid, cid, from, body) / out.pushPages(...) (errcode -1, fresh id): sent at once
//    when `to` is the session's user, else kept and sent after that user's next login (after the
//    login sync's 0x12/0x0B report);
//  - out.state(): the JSON state (BackendState.section("name") for the module's own top-level
//    object; nextId, now); saved after every request. AuthHandler.user(state, iid) reads an account.
package host;

public interface ModuleHandler {

    /** The request mids this handler answers. */
    int[] mids();

    /**
     * Answers one request: replies, pushes and state changes go through out. Runs on the backend
     * thread, one request at a time; the state is saved afterwards.
     */
    void handle(Request req, Backend.Out out) throws Exception;
}
