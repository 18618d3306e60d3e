/*
 * Sends a picture to an OCR endpoint as JSON and signs the request with an access key and secret
 * key. The bitmap is JPEG-compressed and base64-encoded into the body's image field beside any
 * given options. The body bytes are hashed into a canonical request, which is hashed again into a
 * string to sign; HMAC-SHA256 under the secret key turns that into the Authorization signature.
 * The call runs asynchronously on OkHttp, and its answer goes only to the given callback.
 */
package com.elnovio.bzin.uiv2.ocr.hw;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Client of the Huawei cloud OCR service that signs each request with an access key / secret key
 * pair (the cloud API gateway's "SDK-HMAC-SHA256" signature). The picture travels as base64 JPEG
 * in the JSON body, beside the given options.
 */
public class HWOcrClientAKSK {
    private static final String ALGORITHM = "SDK-HMAC-SHA256";
    /**
     * Must name the same headers, lowercase and in the same order, as the canonical request below.
     */
    private static final String SIGNED_HEADERS = "content-type;host;x-sdk-date";
    /**
     * Where the requests go: the region's OCR service ("https://" + host) on a device; here the
     * local OCR service stand-in.
     */
    public static String ENDPOINT = "http://127.0.0.1:28112";
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf8");

    private final String ak;
    private final String sk;
    private final String host;
    private final OkHttpClient client = new OkHttpClient();

    public HWOcrClientAKSK(Context context, String ak, String sk, String region) {
        this.ak = ak;
        this.sk = sk;
        // The host that is signed is built from the region alone.
        this.host = "ocr." + region + ".myhuaweicloud.com";
    }

    /**
     * Posts the picture to uri (for example "/v1.0/ocr/business-card"); the answer goes to callback.
     */
    public void requestOcrAkskService(String uri, Bitmap bitmap, JSONObject options, Callback callback) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        JSONObject body = new JSONObject();
        if (options != null) {
            body.putAll(options);
        }
        // Set after the options, so an image key in options is replaced; NO_WRAP keeps the base64
        // on one line.
        body.put("image", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        byte[] content = body.toJSONString().getBytes(StandardCharsets.UTF_8);

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        // The timestamp is UTC in this compact form, and the same value is both signed and sent as
        // X-Sdk-Date.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = format.format(new Date());
        String contentType = "application/json;charset=utf8";
        // The signed path always ends in '/', so /v1.0/ocr/business-card is signed as
        // /v1.0/ocr/business-card/ while the URL keeps uri as given; the empty line after it is
        // the empty query string.
        String path = uri.endsWith("/") ? uri : uri + "/";
        String canonicalRequest = "POST\n" + path + "\n\n"
                + "content-type:" + contentType + "\n"
                + "host:" + host + "\n"
                + "x-sdk-date:" + date + "\n\n"
                + SIGNED_HEADERS + "\n" + hex(sha256(content));
        String stringToSign = ALGORITHM + "\n" + date + "\n" + hex(sha256(canonicalRequest.getBytes(StandardCharsets.UTF_8)));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(sk.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // Any change to the body, date, path or signed header values after this point makes the
        // signature no longer match them.
        String signature = hex(mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8)));

        Request request = new Request.Builder()
                .url(ENDPOINT + uri)
                .header("Content-Type", contentType)
                .header("X-Sdk-Date", date)
                .header("Authorization", ALGORITHM + " Access=" + ak + ", SignedHeaders=" + SIGNED_HEADERS
                        + ", Signature=" + signature)
                .post(RequestBody.create(JSON, content))
                .build();
        client.newCall(request).enqueue(callback);
    }

    private static byte[] sha256(byte[] data) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }

    private static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // Formatting a negative byte with %02x gives its unsigned value, so -1 becomes ff and
            // each byte yields exactly two digits.
            sb.append(String.format(Locale.ROOT, "%02x", b));
        }
        return sb.toString();
    }
}
