/*
 * Builds the headers for a signed JSON POST to the OCR endpoint. buildHeaders hashes the body into
 * a canonical request and folds the current UTC date and timestamp into a string to sign. It
 * derives a signing key by chaining HMAC-SHA256 over the date, the service name and a fixed
 * terminator, then puts the hex signature into the Authorization header next to the action,
 * version and region headers. hmac256, sha256Hex and hex are stateless helpers, and no state is
 * kept between calls.
 */
package app.cloud.api;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs Tencent Cloud API 3.0 requests (TC3-HMAC-SHA256) for the OCR service.
 */
public class OcrApi {
    private static final String ALGORITHM = "TC3-HMAC-SHA256";
    private static final String SERVICE = "ocr";
    private static final String HOST = "ocr.tencentcloudapi.com";
    private static final String CONTENT_TYPE = "application/json; charset=utf-8";

    /**
     * The headers of a POST of body for action; an empty token sends no X-TC-Token.
     */
    public static HashMap<String, String> buildHeaders(String body, String secretId, String secretKey, String token,
                                                       String action, String version, String region) throws Exception {
        // Whole seconds since the epoch. The same value goes into the string to sign and into
        // X-TC-Timestamp, and the date is formatted from it, so the scope date and the timestamp
        // always describe the same instant.
        long timestamp = System.currentTimeMillis() / 1000;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // The credential scope date has to be the UTC day, not the device's local day; near
        // midnight the two differ.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = sdf.format(new Date(timestamp * 1000));

        String canonicalHeaders = "content-type:" + CONTENT_TYPE + "\n" + "host:" + HOST + "\n";
        String signedHeaders = "content-type;host";
        // Joins method, path "/", an empty query, the header block, the signed header list and the
        // body hash with newlines. The extra "\n" after canonicalHeaders is the blank line that
        // ends the header block, and these header names and values must match signedHeaders and
        // the headers put below.
        String canonicalRequest = "POST\n/\n\n" + canonicalHeaders + "\n" + signedHeaders + "\n" + sha256Hex(body);
        String credentialScope = date + "/" + SERVICE + "/tc3_request";
        String stringToSign = ALGORITHM + "\n" + timestamp + "\n" + credentialScope + "\n" + sha256Hex(canonicalRequest);

        // The secret prefixed with "TC3" keys an HMAC of the date. Its output keys the service
        // name, that output keys "tc3_request", and the last key signs stringToSign.
        byte[] secretDate = hmac256(("TC3" + secretKey).getBytes(StandardCharsets.UTF_8), date);
        byte[] secretService = hmac256(secretDate, SERVICE);
        byte[] secretSigning = hmac256(secretService, "tc3_request");
        String signature = hex(hmac256(secretSigning, stringToSign));

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", ALGORITHM + " Credential=" + secretId + "/" + credentialScope
                + ", SignedHeaders=" + signedHeaders + ", Signature=" + signature);
        headers.put("Content-Type", CONTENT_TYPE);
        headers.put("Host", HOST);
        headers.put("X-TC-Action", action);
        headers.put("X-TC-Timestamp", String.valueOf(timestamp));
        headers.put("X-TC-Version", version);
        headers.put("X-TC-Region", region);
        // A null or empty token leaves the header out instead of sending an empty value.
        if (token != null && !token.isEmpty()) {
            headers.put("X-TC-Token", token);
        }
        return headers;
    }

    private static byte[] hmac256(byte[] key, String msg) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(msg.getBytes(StandardCharsets.UTF_8));
    }

    private static String sha256Hex(String s) throws Exception {
        return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // Two lowercase hex digits per byte, so a 32-byte SHA-256 result becomes 64
            // characters. A negative byte such as -1 prints as "ff", and Locale.ROOT keeps the
            // digits ASCII.
            sb.append(String.format(Locale.ROOT, "%02x", b));
        }
        return sb.toString();
    }
}
