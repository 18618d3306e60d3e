/*
 * Builds an OCR request from a settings JSON and a base64 image, loads it into an
 * HttpRequestWorker, and runs it on a pool thread with delayed retry. The constructor calls
 * buildRequestBody to fill requestBody, cardType and the header map params, then copies URL,
 * callback, body and headers into the worker, which must be an HttpRequestWorker. A failed run
 * sets executeAtMillis three seconds ahead and requeues the task on the shared pool's retryQueue,
 * where getDelay holds it back until it is due.
 */
package app.ocr.request;

import com.tencent.youtu.sdkkitframework.framework.YtFSM;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.cloud.api.OcrApi;
import app.ocr.log.Logger;

public class DelayedHttpTask<T> implements Runnable, Delayed {

    public String resultApiUrl = null;
    public HashMap<String, String> params = null;
    public String requestBody;
    public int cardType;

    public RequestWorker worker;
    public int retryCount;
    public long executeAtMillis;

    public DelayedHttpTask(RequestWorker worker, RequestTarget requestTarget, JSONObject data, String base64) {
        this.worker = worker;
        buildRequestBody(data, base64, requestTarget);
        try {
            resultApiUrl = data.getString("result_api_url");
            ((HttpRequestWorker) this.worker).setUrl(resultApiUrl);
            ((HttpRequestWorker) this.worker).setCallback(requestTarget);
            // requestBody is null when ocrType matches no case or building failed, which leaves
            // the worker without a body or headers.
            if (requestBody == null) {
                return;
            }
            ((HttpRequestWorker) this.worker).setBody(requestBody.getBytes(StandardCharsets.UTF_8));
            ((HttpRequestWorker) this.worker).setHeaders(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing key yields null, and with disableEmpty an empty value also counts as missing; both
     * cases send a failure event to YtFSM, but the value is still returned and the caller carries
     * on.
     */
    public static String getRequiredString(JSONObject jsonObject, String key, boolean disableEmpty) {
        String str = null;
        try {
            str = jsonObject.getString(key);
        } catch (JSONException e) {
            Logger.getInstance().log("HttpTask", "Parse json object failed " + e.getLocalizedMessage() + "-key：" + key);
        }
        if (str == null || (disableEmpty && str.equals(""))) {
            Logger.getInstance().log("HttpTask", "Parse json object failed " + key + "参数解析失败, 不存在或者不能为空");
            HashMap<String, Object> eventData = new HashMap<>();
            eventData.put("process_action", "failed");
            eventData.put("error_code", 3145729);
            eventData.put("message", key + "参数解析失败, 不存在或者不能为空");
            YtFSM.getInstance().sendFSMEvent(eventData);
        }
        return str;
    }

    public final void buildRequestBody(JSONObject jsonObject, String base64, RequestTarget requestTarget) {
        try {
            resultApiUrl = getRequiredString(jsonObject, "result_api_url", true);
            String secretId = getRequiredString(jsonObject, "secret_id", true);
            String secretKey = getRequiredString(jsonObject, "secret_key", true);
            String action = getRequiredString(jsonObject, "action", true);
            String ocrType = getRequiredString(jsonObject, "ocrType", true);
            String token = jsonObject.has("temp_token") ? jsonObject.getString("temp_token") : "";

            if (jsonObject.has("cardType")) cardType = jsonObject.getInt("cardType");

            // Settings are read from the object keyed by the ocrType value, and each entry is read
            // as a string.
            JSONObject settings = jsonObject.getJSONObject(ocrType);
            Iterator<String> iterator = settings.keys();
            HashMap<String, String> map = new HashMap<>();
            while (iterator.hasNext()) {
                String key = iterator.next();
                map.put(key, settings.getString(key));
            }
            String ocrConfig = "";
            switch (ocrType) {
                case "id_card": {
                    for (HashMap.Entry<String, String> item : map.entrySet()) {
                        // Each pair gets a leading comma and backslash-escaped quotes around the
                        // key, so {k: v} becomes ,\"k\":v and substring(1) strips the first comma;
                        // empty settings make substring(1) throw into the catch.
                        ocrConfig = String.format("%s,\\\"%s\\\":%s", ocrConfig, item.getKey(), item.getValue());
                    }
                    requestBody = String.format("{\"ImageBase64\":\"%s\",\"CardSide\":\"%s\",\"Config\":\"{%s}\"}", base64, cardType == 0 ? "FRONT" : "BACK", ocrConfig.substring(1));
                    break;
                }
                case "bank_card": {
                    requestBody = String.format("{\"ImageBase64\":\"%s\"}", base64);
                    break;
                }
                case "business_card": {
                    for (HashMap.Entry<String, String> item : map.entrySet()) {
                        // Works as in id_card, but the value is quoted as well, and empty settings
                        // leave out Config.
                        ocrConfig = String.format("%s,\\\"%s\\\":\\\"%s\\\"", ocrConfig, item.getKey(), item.getValue());
                    }
                    requestBody = map.size() > 0 ? String.format("{\"ImageBase64\":\"%s\",\"Config\":\"{%s}\"}", base64, ocrConfig.substring(1)) : String.format("{\"ImageBase64\":\"%s\"}", base64);
                    break;
                }
            }
            // Headers are built from the finished body, so this step must come after the switch.
            params = OcrApi.buildHeaders(requestBody, secretId, secretKey, token, action, "2018-11-19", "ap-guangzhou");
        } catch (Exception e) {
            e.printStackTrace();
            ((HandlerHolder) requestTarget).mainHandler.post(new FailureHandler((HandlerHolder) requestTarget));
        }
    }

    @Override
    public int compareTo(Delayed o) {
        return 0;
    }

    @Override
    public long getDelay(TimeUnit unit) {
        // Converts the remaining milliseconds to the requested unit with truncation, so 1200 ms
        // left reads as 1 second; zero or less marks the task due.
        return unit.convert(executeAtMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public void run() {
        // The worker posts successful results itself and throws on IO errors or non-200 codes, so
        // only failures reach the catch.
        try {
            ((HttpRequestWorker) worker).execute();
        } catch (Exception e) {
            // 3秒后放入延时队列重试
            HttpThreadPool pool = HttpThreadPool.InstanceHolder.instance;
            executeAtMillis = System.currentTimeMillis() + 3000L;
            pool.retryQueue.offer(this);
        }
    }
}
