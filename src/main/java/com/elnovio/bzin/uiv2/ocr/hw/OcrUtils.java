/*
 * Sends a bitmap to a business-card OCR endpoint through HWOcrClientAKSK and turns the JSON reply
 * into a ScanCarteInfo for the caller. The work starts on an IO thread. The request's OkHttp
 * Callback reads the response and hands the result to the AkskListener on the UI thread. A request
 * that reaches the callback ends in one of onSuccess or onFailed.
 */
package com.elnovio.bzin.uiv2.ocr.hw;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.ThreadUtils;
import com.elnovio.bizinv2.entities.ScanCarteInfo;
import com.elnovio.bzin.util.BusinessInfo1;
import com.elnovio.bzin.util.FastJsonUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class OcrUtils {
    public static void akskOcrService(Activity context, Bitmap bitmap, AkskListener listener) {
        // If the activity is already destroyed, no request is made and the listener is never
        // called.
        if (context.isDestroyed()) {
            return;
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // A new client is built on every call from the activity, key pair and region, so
                // nothing is cached between scans.
                HWOcrClientAKSK hwOcrClient = new HWOcrClientAKSK(context, "YOUR_ACCESS_KEY", "YOUR_SECRET_KEY", "cn-north-4");
                JSONObject jsonObject = new JSONObject();
                // This option is sent with the image in the request.
                jsonObject.put("detect_direction", true);
                hwOcrClient.requestOcrAkskService("/v1.0/ocr/business-card", bitmap, jsonObject, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The exception is turned into text here, so only a string crosses to the
                        // UI thread.
                        final String result = e.toString();
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("zxw", "failed: " + result);
                                listener.onFailed();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Status and body are read on the callback thread because string() does
                        // blocking IO and consumes the body, which can be read only once.
                        final boolean ok = response.isSuccessful();
                        final String result = response.body().string();
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A non-success status reports failure without parsing the body.
                                if (!ok) {
                                    Log.d("zxw", "failed: " + result);
                                    listener.onFailed();
                                    return;
                                }
                                // A card object is always delivered on success. If parsing yields
                                // null or has no result, the listener still gets onSuccess with an
                                // empty ScanCarteInfo.
                                ScanCarteInfo scanCarteInfo = new ScanCarteInfo();
                                BusinessInfo1 info = FastJsonUtils.getJsonToBean(result, BusinessInfo1.class);
                                if (info != null && info.getResult() != null) {
                                    // Each field arrives as a list of candidates. Only the first
                                    // entry is kept, and an empty list leaves that field unset.
                                    if(!ArrayUtils.isEmpty(info.getResult().getAddress())) {
                                        scanCarteInfo.setAddr(info.getResult().getAddress().get(0));
                                    }

                                    if (!ArrayUtils.isEmpty(info.getResult().getCompany())) {
                                        scanCarteInfo.setCompany(info.getResult().getCompany().get(0));
                                    }

                                    if (!ArrayUtils.isEmpty(info.getResult().getEmail())) {
                                        scanCarteInfo.setEmails(info.getResult().getEmail().get(0));
                                    }

                                    if (!ArrayUtils.isEmpty(info.getResult().getName())) {
                                        scanCarteInfo.setName(info.getResult().getName().get(0));
                                    }

                                    if (!ArrayUtils.isEmpty(info.getResult().getPhone())) {
                                        scanCarteInfo.setPhone(info.getResult().getPhone().get(0));
                                    }

                                    if (!ArrayUtils.isEmpty(info.getResult().getTitle())) {
                                        scanCarteInfo.setRole(info.getResult().getTitle().get(0));
                                    }
                                }

                                listener.onSuccess(scanCarteInfo);
                            }
                        });
                    }
                });
                // The task's own result is unused. The outcome reaches the listener only through
                // the HTTP callback above.
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }
        });
    }

    /**
     * Callers implement this to receive the parsed card or a failure, and both methods are invoked
     * on the UI thread.
     */
    public interface AkskListener {
        void onSuccess(ScanCarteInfo scanCarteInfo);
        void onFailed();
    }
}
