/*
 * Stand-in for the app's own servers (login, sightings, image advisor, pack files, news feed and the
 * licence server), which can't be had here. It runs on the JDK's com.sun.net.httpserver, bound to
 * 127.0.0.1, keeps in memory what it is sent and answers from that. Each part's routes live in a
 * class of their own in this folder and are added through register(..).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {
    /** The port the app's setting "server_url" points at (the system property standin.port moves both). */
    public static final int DEFAULT_PORT = Integer.getInteger("standin.port", 18080);

    public interface Route {
        Response handle(Request request) throws IOException;
    }

    public static class Request {
        public String method;
        public String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public String cookie(String name) {
            String all = headers.get("cookie");
            if (all != null) {
                for (String part : all.split(";")) {
                    String[] pair = part.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals(name)) {
                        return pair[1];
                    }
                }
            }
            return null;
        }
    }

    public static class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;
        public final Map<String, String> headers = new HashMap<>();

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(int status, String json) {
            return new Response(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        public static Response text(int status, String contentType, String text) {
            return new Response(status, contentType, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private final HttpServer http;
    private final List<String[]> prefixes = new ArrayList<>();
    private final Map<String, Route> routes = new HashMap<>();

    public StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Adds a route for METHOD and a path prefix; the longest matching prefix wins. */
    public synchronized void add(String method, String pathPrefix, Route route) {
        prefixes.add(new String[] {method, pathPrefix});
        routes.put(method + " " + pathPrefix, route);
    }

    private Route find(String method, String path) {
        String best = null;
        synchronized (this) {
            for (String[] p : prefixes) {
                if (p[0].equals(method) && path.startsWith(p[1]) && (best == null || p[1].length() > best.length())) {
                    best = p[1];
                }
            }
            return best == null ? null : routes.get(method + " " + best);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getRawPath();
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = request.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).trim(), request);
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8), request.params);
        }
        Route route = find(request.method, request.path);
        Response response;
        try {
            response = route == null ? Response.json(404, "{\"success\":false,\"message\":\"not found\"}") : route.handle(request);
        } catch (RuntimeException e) {
            response = Response.json(500, "{\"success\":false,\"message\":\"" + e + "\"}");
        }
        response.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            String key = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            into.merge(key, value, (a, b) -> a + "," + b);
        }
    }

    /** Reads the multipart body HttpRequest sends: text fields into params, octet-stream parts into files. */
    static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String marker = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(marker))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            int n = head.indexOf("name=\"");
            if (n < 0) {
                continue;
            }
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                request.files.put(name, bytes);
            } else {
                request.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** Starts the server with every part's routes. */
    public static StandInServer startAll(int port) throws IOException {
        StandInServer server = start(port);
        AccountRoutes.register(server);
        HighscoreRoutes.register(server);
        ImageAdvisorRoutes.register(server);
        LicenseRoutes.register(server);
        NewsRoutes.register(server);
        PackRoutes.register(server);
        SightingsRoutes.register(server);
        SoundRoutes.register(server);
        return server;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = startAll(DEFAULT_PORT);
        System.out.println("stand-in server at " + server.baseUrl());
    }
}
