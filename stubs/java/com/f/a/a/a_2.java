// Stand-in for an outside HTTP library that can't be had: a small client on HttpURLConnection.
package com.f.a.a;

import com.f.a.k;
import com.f.a.l;
import com.f.a.n;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class a_2 {

    private final String baseUrl;
    private final n handler;
    private n requestHandler = null;
    private int connectTimeout = 0;
    private int readTimeout = 0;
    private final Map<String, String> headers = new LinkedHashMap<String, String>();

    public a_2(String baseUrl, n handler) {
        this.baseUrl = baseUrl;
        this.handler = handler;
    }

    /** connect timeout in ms */
    public void a(int ms) {
        connectTimeout = ms;
    }

    /** read timeout in ms */
    public void b(int ms) {
        readTimeout = ms;
    }

    /** sets the request handler (told as well as the client's own handler) */
    public void a(n handler) {
        requestHandler = handler;
    }

    /** adds a request header */
    public void a(String name, String value) {
        headers.put(name, value);
    }

    /**
     * Requests baseUrl + path. Returns the response, whatever its status, or null when none came
     * (or the request was cancelled).
     */
    public k a(String path, l method) {
        if (cancelled(handler) || cancelled(requestHandler))
            return null;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            conn.setRequestMethod(method.name());
            for (Map.Entry<String, String> header : headers.entrySet())
                conn.setRequestProperty(header.getKey(), header.getValue());
            if (handler != null)
                handler.a(conn, null);
            if (requestHandler != null)
                requestHandler.a(conn, null);

            int status = conn.getResponseCode();
            // error statuses have their body on the error stream
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            k response = new k(status, read(in));
            if (handler != null)
                handler.a(response);
            if (requestHandler != null)
                requestHandler.a(response);
            return response;
        } catch (IOException e) {
            String msg = e.toString();
            if (handler != null)
                handler.a(msg);
            if (requestHandler != null)
                requestHandler.a(msg);
            return null;
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }

    private static boolean cancelled(n h) {
        return h != null && h.a();
    }

    private static String read(InputStream in) throws IOException {
        if (in == null)
            return "";
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1)
                out.write(buf, 0, len);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
