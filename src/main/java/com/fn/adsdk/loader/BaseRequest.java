/*
 * Runs one POST exchange for a subclass that supplies the url, headers, body bytes and response
 * parser. send() queues the work on TaskExecutor, writes getBody() to getUrl() with getHeaders()
 * as request properties, and reads a 200 reply fully as UTF-8 before handing it to parseResponse.
 * A non-200 status goes to onRequestFailed and a thrown exception to onRequestError; in both cases
 * the callback still runs, with null, on the executor's thread.
 */
package com.fn.adsdk.loader;

import com.fn.adsdk.core.AdError;
import com.fn.adsdk.task.TaskExecutor;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * An HTTP request of the SDK: the subclass gives the url, headers and body and parses the
 * answer; send() posts it on the task thread.
 */
public abstract class BaseRequest {

    public abstract int getRequestType();

    public abstract Object parseResponse(String response);

    public abstract void onRequestError(AdError error);

    public abstract void onRequestFailed(AdError error);

    public abstract Map<String, String> getHeaders();

    public abstract String getPostData();

    public abstract String getUrl();

    public abstract byte[] getBody();

    public abstract JSONObject buildBaseJson();

    public abstract String buildBody();

    /**
     * Posts the body to getUrl(); the parsed answer of a 200 reply is passed to onResult, and null
     * after a failed request.
     */
    public void send(final Callback callback) {
        // Everything below runs later on the executor, so send() returns before the request is
        // made.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                Object result = null;
                try {
                    connection = (HttpURLConnection) new URL(getUrl()).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    for (Map.Entry<String, String> header : getHeaders().entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                    OutputStream out = connection.getOutputStream();
                    out.write(getBody());
                    out.close();
                    if (connection.getResponseCode() != 200) {
                        onRequestFailed(new AdError("9990", "", "http status " + connection.getResponseCode(), getUrl()));
                        // Returning here still passes through finally, so the connection is closed
                        // and the callback gets null.
                        return;
                    }
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    // read gives -1 at end of stream, which ends the loop; bytes accumulate, so
                    // replies larger than 4096 bytes are kept whole.
                    while ((n = in.read(buffer)) > 0) {
                        bytes.write(buffer, 0, n);
                    }
                    in.close();
                    result = parseResponse(bytes.toString("UTF-8"));
                } catch (Exception e) {
                    onRequestError(new AdError("9999", "", e.getMessage(), getUrl()));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    if (callback != null) {
                        // result stays null unless parseResponse was reached and returned, so a
                        // parser that returns null looks the same to the caller as a failure.
                        callback.onResult(result);
                    }
                }
            }
        });
    }

    public interface Callback {
        void onResult(Object result);
    }
}
