// Stand-in for the message server behind libI_LX_SDK: the server side of one SDK module. Each
// module's handler answers the requests of its mids; Backend.registerHandlers() lists them.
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
