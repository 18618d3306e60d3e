package app.ocr.request;

/**
 * Does the network part of a task; DelayedHttpTask casts it to HttpRequestWorker.
 */
public interface RequestWorker {
    void execute();
}
