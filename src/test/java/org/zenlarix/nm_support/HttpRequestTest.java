/*
 * Each test gets a fresh StandInServer, with one recording route under /test-http/ for GET, POST
 * and DELETE, and the server is stopped after the test. The test builds and executes HttpRequest
 * objects, then checks two things: what the route recorded in `received`, in arrival order, and
 * what the client kept, namely cookies and the status code. The route echoes the name parameter
 * back as JSON and sets a session cookie. Paths ending in /missing get a 404 JSON error instead.
 */
package org.zenlarix.nm_support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.zenlarix.nm_support.https.HttpMethods;
import org.zenlarix.nm_support.https.HttpRequest;

import server.StandInServer;

/** HttpRequest's wire format against the stand-in server on loopback: multipart POST, GET query, DELETE, cookies, error bodies. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

    private StandInServer server;
    /**
     * JUnit 4 makes a new test instance per test method, so this list starts empty in every test
     * and the indexes 0, 1 and 2 refer only to that test's requests.
     */
    private final List<StandInServer.Request> received = new ArrayList<StandInServer.Request>();

    @Before
    public void startServer() throws Exception {
        // The tests read the address from baseUrl() and never hard-code a host or port.
        server = StandInServer.start(0);
        StandInServer.Route record = req -> {
            received.add(req);
            if (req.path.endsWith("/missing"))
                return StandInServer.Response.json(404, "{\"error\":\"not here\"}");
            // For name Bilberry the body is {"name":"Bilberry"}.
            StandInServer.Response answer = StandInServer.Response.json(200, "{\"name\":\"" + req.params.get("name") + "\"}");
            // Every 200 answer carries this cookie, which is what lets the POST test check that
            // the client stored it.
            answer.headers.put("Set-Cookie", "sessionid=abc123; Path=/");
            return answer;
        };
        // The tests' deeper paths, such as test-http/upload and test-http/missing, are expected to
        // reach this one route.
        for (String method : new String[]{"GET", "POST", "DELETE"})
            server.add(method, "/test-http/", record);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void multipartPostCarriesTextAndBytesAndKeepsTheCookie() {
        HttpRequest request = new HttpRequest(server.baseUrl() + "test-http/upload", HttpMethods.POST)
                .addParam("name", "Bilberry").addParam("count", 3).addParam("photo", new byte[]{1, 2, 3});
        // execute() returns the response body as bytes.
        assertEquals("{\"name\":\"Bilberry\"}", new String(request.execute()));

        StandInServer.Request sent = received.get(0);
        assertEquals("POST", sent.method);
        // The int 3 arrives as the text "3", while the byte array arrives as a file part rather
        // than a plain field.
        assertEquals("3", sent.params.get("count"));
        assertArrayEquals(new byte[]{1, 2, 3}, sent.files.get("photo"));
        // getCookies() is cast element by element, and the value checked here comes from the
        // Set-Cookie header added by the route.
        assertEquals("abc123", ((HttpCookie) request.getCookies().get(0)).getValue());
    }

    @Test
    public void getSendsParamsInTheQueryAndDeleteUsesItsMethod() {
        new HttpRequest(server.baseUrl() + "test-http/list", HttpMethods.GET).addParam("name", "Rubus").execute();
        new HttpRequest(server.baseUrl() + "test-http/photo", HttpMethods.DELETE).execute();
        assertEquals("Rubus", received.get(0).params.get("name"));
        assertEquals("GET", received.get(0).method);
        assertEquals("DELETE", received.get(1).method);
        // The space and ampersand must be encoded in the query; otherwise the server would split
        // at the ampersand and the full string would not come back.
        new HttpRequest(server.baseUrl() + "test-http/list", HttpMethods.GET).addParam("name", "Rubus & Rosa").execute();
        assertEquals("Rubus & Rosa", received.get(2).params.get("name"));
    }

    @Test
    public void errorStatusReturnsTheErrorBody() {
        HttpRequest request = new HttpRequest(server.baseUrl() + "test-http/missing", HttpMethods.GET);
        // A 404 does not throw; execute() still returns the error body, and the status code can be
        // read afterwards.
        assertEquals("{\"error\":\"not here\"}", new String(request.execute()));
        assertEquals(404, request.getResponseCodeValue());
    }
}
