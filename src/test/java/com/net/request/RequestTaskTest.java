/*
 * Runs RequestTask against a local HTTP server and against a closed port, recording what reaches
 * the listener. A request that gets a response calls no listener method at all; one that gets none
 * reports THM_CONNECTION_FAILED through setStatus and then calls finish, and execute is never
 * called.
 */
package com.net.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RequestTaskTest {

    // records what the task tells its listener
    static class RecordingListener implements ResultListener {
        final List<String> calls = new CopyOnWriteArrayList<String>();

        public void execute() { calls.add("execute"); }
        public void setStatus(ResultCode status) { calls.add("status " + status); }
        public void finish() { calls.add("finish"); }
    }

    @Test
    public void getsTheResponse() throws Exception {
        final List<String> seen = new CopyOnWriteArrayList<String>();
        // Port 0 lets the system pick a free port; the task is then pointed at the port actually
        // bound.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ping", exchange -> {
            // Records method, path and the X-Test header, so the test can check the task sent all
            // three.
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()
                    + " " + exchange.getRequestHeaders().getFirst("X-Test"));
            byte[] body = "pong".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            RecordingListener listener = new RecordingListener();
            Map<String, String> headers = Collections.singletonMap("X-Test", "yes");
            RequestTask task = new RequestTask("http", "127.0.0.1:" + server.getAddress().getPort(),
                    "/ping", com.f.a.l.GET, 2000, headers, listener);

            task.run();

            assertEquals(Arrays.asList("GET /ping yes"), seen);
            // Success leaves the listener untouched; not even finish is called.
            assertTrue(listener.calls.isEmpty());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void reportsNoResponseToTheListener() throws Exception {
        // Binding and then closing gives a local port with nothing listening, so the connection is
        // refused.
        ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        int port = socket.getLocalPort();
        socket.close();
        RecordingListener listener = new RecordingListener();
        // A null header map is passed here, and the task still runs.
        RequestTask task = new RequestTask("http", "127.0.0.1:" + port, "/ping",
                com.f.a.l.GET, 2000, null, listener);

        task.run();

        assertEquals(Arrays.asList("status " + ResultCode.THM_CONNECTION_FAILED, "finish"),
                listener.calls);
    }
}
