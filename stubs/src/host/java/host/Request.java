// Stand-in for the message server behind libI_LX_SDK: one request as the server receives it
// (mid/cid, from/to ids, the 18-byte message id and the JSON body) plus the session's user.
package host;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class Request {
    public final int mid;
    public final int cid;
    public final int fiid;
    public final int tiid;
    public final byte[] msgId;
    public final String body;
    /** The user logged in on this connection when the request arrived, 0 if none. */
    public final int self;
    /**
     * A revoke (LXLib.SendRevokeMsgRequest): msgId is then the id of the message to take back and
     * the body is what the client sends with it.
     */
    public final boolean revoke;

    Request(int mid, int cid, int fiid, int tiid, byte[] msgId, byte[] data, int self, boolean revoke) {
        this.revoke = revoke;
        this.mid = mid;
        this.cid = cid;
        this.fiid = fiid;
        this.tiid = tiid;
        this.msgId = msgId;
        this.body = data == null ? "" : new String(data, StandardCharsets.UTF_8);
        this.self = self;
    }

    /** The body as a JSON object; an empty body gives an empty object. */
    public JSONObject json() throws JSONException {
        return body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
    }

    /** The body as a JSON array; an empty body gives an empty array. */
    public JSONArray jsonArray() throws JSONException {
        return body.trim().isEmpty() ? new JSONArray() : new JSONArray(body);
    }

    @Override
    public String toString() {
        return (revoke ? "revoke " : "") + String.format("0x%02x/0x%02x fiid=%d tiid=%d self=%d id=%s body=%s", mid, cid, fiid, tiid, self,
                new String(msgId, StandardCharsets.US_ASCII), body);
    }
}
