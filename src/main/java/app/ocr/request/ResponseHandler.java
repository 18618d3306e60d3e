/*
 * Main-thread handler for a 200 reply: parses the Response object and reports the result to the
 * SDK listener. Every parsed path finishes the host fragment before calling the listener, while an
 * empty body only dismisses the dialog.
 */
package app.ocr.request;

import app.ocr.sdk.OcrSdkKit;
import app.ocr.ui.camera.FrameworkEventBridge;
import app.ocr.ui.camera.OcrDetectFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseHandler implements Runnable {

    public final HandlerHolder holder;
    public final String responseBody;

    public ResponseHandler(HandlerHolder holderTaskOwner, String resBody) {
        holder = holderTaskOwner;
        responseBody = resBody;
    }

    @Override
    public void run() {
        //隐藏进度条dialog
        ((FrameworkEventBridge) holder.owner).fragment.progressDialog.dismiss();

        if (responseBody == null || responseBody.isEmpty()) return;
        try {
            JSONObject response = new JSONObject(responseBody).getJSONObject("Response");
            String requestId = response.getString("RequestId");
            // An Error object means a service-side failure, which is reported with its code, its
            // message and the RequestId.
            if (response.has("Error")) {
                JSONObject err = response.getJSONObject("Error");
                String code = err.getString("Code");
                String msg = err.getString("Message");
                OcrDetectFragment.finishHost(((FrameworkEventBridge) holder.owner).fragment);
                OcrSdkKit.InstanceHolder.instance.listener.onProcessFailed(code, msg, requestId);
            } else {
                OcrDetectFragment.finishHost(((FrameworkEventBridge) holder.owner).fragment);
                // On success the listener receives the whole Response JSON together with the
                // fragment's imageBase64.
                OcrSdkKit.InstanceHolder.instance.listener.onProcessSucceed(response.toString(), ((FrameworkEventBridge) holder.owner).fragment.imageBase64, requestId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            OcrDetectFragment.finishHost(((FrameworkEventBridge) holder.owner).fragment);
            OcrSdkKit.InstanceHolder.instance.listener.onProcessFailed("400", e.getMessage(), "");
        }
    }
}
