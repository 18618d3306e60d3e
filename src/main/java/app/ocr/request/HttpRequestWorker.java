/*
 * Sends one POST with the preset URL, headers and body through HttpURLConnection and reports the
 * outcome. All setters must be called before execute. A 200 reply is read as text and posted as a
 * ResponseHandler on the callback's main-thread handler. IO errors and any other status code
 * surface as a RuntimeException for the caller to retry.
 */
package app.ocr.request;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * A simple http worker
 *
 */
public class HttpRequestWorker implements RequestWorker {

    public String url;
    public byte[] body;
    public HashMap<String,String> headers;
    public RequestTarget callback;
    public HttpURLConnection connection;

    public HttpRequestWorker(){}

    public void setUrl(String targetUrl){
        this.url = targetUrl;
    }

    public void setBody(byte[] reqBody){
        this.body = reqBody;
    }

    public void setHeaders(HashMap<String, String> headersMap){
        this.headers = headersMap;
    }

    public void setCallback(RequestTarget src) {
        callback = src;
    }

    public void execute() {
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Allows 6 seconds to connect but only 3 seconds for each read.
            connection.setConnectTimeout(6000);
            //disable cache
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(true);
            connection.setReadTimeout(3000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            //set header
            for (HashMap.Entry<String, String> item : headers.entrySet()) {
                connection.setRequestProperty(item.getKey(), item.getValue());
            }
            connection.connect();

            // 获取URLConnection对象对应的输出流
            OutputStream out = connection.getOutputStream();
            // 发送请求参数
            BufferedOutputStream bof = new BufferedOutputStream(out);
            bof.write(body);
            bof.flush();
            // 关闭流
            out.close();
            bof.close();

            StringBuilder resultString = new StringBuilder();
            int httpResultCode = connection.getResponseCode();
            if (httpResultCode == HttpURLConnection.HTTP_OK) {
                InputStream responseStream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream));
                String temp;
                // readLine drops line breaks, so a reply spread over several lines is joined into
                // one string without separators.
                while ((temp = reader.readLine()) != null) {
                    resultString.append(temp);
                }

                ((HandlerHolder)callback).mainHandler.post(new ResponseHandler(((HandlerHolder)callback), resultString.toString()));
            } else {
                throw new RuntimeException("请求失败");
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException("请求失败");
        }finally {
            // Runs on every path, including after the response has been posted.
            connection.disconnect();
        }
    }
}
