package app.ocr.api;

import org.json.JSONObject;

import app.ocr.request.DelayedHttpTask;
import app.ocr.request.HandlerHolder;
import app.ocr.request.HttpRequestWorker;
import app.ocr.request.HttpThreadPool;
import app.ocr.request.TaskOwner;

/**
 * Sends a picture to the OCR service; the answer comes back to owner on the main thread.
 */
public class OcrApi {

    public static void sendRequest(JSONObject params, String base64, TaskOwner owner) {
        DelayedHttpTask task = new DelayedHttpTask(new HttpRequestWorker(), new HandlerHolder(owner), params, base64);
        HttpThreadPool.InstanceHolder.instance.executor.execute(task);
    }
}
