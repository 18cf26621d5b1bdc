package com.galvatro.odreporting.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/** The shared Volley queue hands each answer, or its failure, to the caller's listener. */
@RunWith(RobolectricTestRunner.class)
public class VolleyRequestManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            byte[] body = ("{\"responseCode\":200,\"method\":\"" + exchange.getRequestMethod() + "\",\"got\":"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).length() + "}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/missing", exchange -> {
            exchange.sendResponseHeaders(404, 2);
            exchange.getResponseBody().write("{}".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void jsonAnswersReachOnSuccessAndFailuresOnError() throws Exception {
        AtomicReference<Object> got = new AtomicReference<>();
        VolleyRequestManager.OnResponseListener listener = new VolleyRequestManager.OnResponseListener() {
            @Override public void onSuccess(JSONObject response) { got.set(response); }
            @Override public void onError(VolleyError error) { got.set(error); }
        };

        VolleyRequestManager.getInstance(context).executePostJsonRequest(context, base + "/echo",
                new JSONObject().put("userId", 7), listener, false);
        JSONObject answer = (JSONObject) await(got);
        assertEquals("POST", answer.getString("method"));
        assertEquals("{\"userId\":7}".length(), answer.getInt("got"));

        got.set(null);
        VolleyRequestManager.getInstance(context).executeGetRequest(context, base + "/missing", listener, false);
        VolleyError error = (VolleyError) await(got);
        assertEquals(404, error.networkResponse.statusCode);

        got.set(null);
        VolleyRequestManager.getInstance(context).executeGetRequestString(context, base + "/echo",
                new VolleyRequestManager.OnResponseListenerString() {
                    @Override public void onSuccess(String response) { got.set(response); }
                    @Override public void onError(VolleyError e) { got.set(e); }
                }, false);
        assertEquals("{\"responseCode\":200,\"method\":\"GET\",\"got\":0}", await(got));
    }

    private static Object await(AtomicReference<Object> ref) throws InterruptedException {
        for (int i = 0; i < 250 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no answer within 5 s", ref.get());
        return ref.get();
    }
}
