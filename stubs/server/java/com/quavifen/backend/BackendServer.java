/*
 * Stand-in for the app's backend (no such server can be had): a small HTTP server on this machine
 * with an in-memory store seeded from seed.json beside it. It answers the endpoints the app calls
 * with the envelope the app parses: always HTTP 200, {code, msg, data, hasMore, totalCount}, code 0
 * on success. The token header names the user. Start it on port 0 for a free port.
 */
package com.quavifen.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BackendServer {
    /** A business error: answered as code != 0 with the message. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: method, path, query, JSON body and the user the token names (null if none). */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final JsonObject body;
        public final JsonObject user;

        Call(String method, String path, Map<String, String> query, JsonObject body, JsonObject user) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.user = user;
        }

        public JsonObject requireUser() {
            if (user == null) {
                throw new Fail(401, "请先登录");
            }
            return user;
        }
    }

    /** A page of a list, answered with hasMore and totalCount. */
    public static class Page {
        final Object list;
        final boolean hasMore;
        final int totalCount;

        public Page(Object list, boolean hasMore, int totalCount) {
            this.list = list;
            this.hasMore = hasMore;
            this.totalCount = totalCount;
        }
    }

    public interface Route {
        Object handle(Call call);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** Files stored OSS-style: PUT /bucket/key stores, GET serves them back. */
    private final Map<String, byte[]> objects = new HashMap<>();
    public final Store store;

    private BackendServer(int port) throws IOException {
        JsonObject seed = Store.seed();
        store = new Store(seed);
        seedPictures(seed);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        Endpoints.register(this);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        log("listening on " + server.url());
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    static void log(String message) {
        System.out.println("[backend] " + message);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        // In this stub, a GET for a path with no stored object falls through to the JSON routes
        // and gets HTTP 200 with code 404 in the envelope; OSS answers HTTP 404 with a NoSuchKey
        // error.
        if (method.equals("PUT") || (method.equals("GET") && objects.containsKey(path))) {
            serveObject(exchange, method, path);
            return;
        }
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        log(method + " " + exchange.getRequestURI() + (raw.isEmpty() ? "" : " " + raw));
        Map<String, Object> envelope = new LinkedHashMap<>();
        Route route = routes.get(method + " " + path);
        if (route == null) {
            envelope.put("code", 404);
            envelope.put("msg", "no such endpoint: " + method + " " + path);
        } else {
            try {
                JsonObject body = raw.isEmpty() ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
                Object data;
                synchronized (store) {
                    data = route.handle(new Call(method, path, query, body, store.userByToken(exchange.getRequestHeaders().getFirst("token"))));
                }
                envelope.put("code", 0);
                envelope.put("msg", "ok");
                if (data instanceof Page) {
                    envelope.put("data", ((Page) data).list);
                    envelope.put("hasMore", ((Page) data).hasMore);
                    envelope.put("totalCount", ((Page) data).totalCount);
                } else {
                    envelope.put("data", data);
                }
            } catch (Fail fail) {
                envelope.put("code", fail.code);
                envelope.put("msg", fail.getMessage());
            } catch (RuntimeException e) {
                envelope.put("code", 500);
                envelope.put("msg", String.valueOf(e));
            }
        }
        byte[] answer = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private void serveObject(HttpExchange exchange, String method, String path) throws IOException {
        byte[] answer = new byte[0];
        if (method.equals("PUT")) {
            // Any PUT is stored without looking at its Authorization header, unlike OSS, which
            // checks the request signature unless the bucket allows public writes.
            try (InputStream in = exchange.getRequestBody()) {
                objects.put(path, in.readAllBytes());
            }
            log("PUT " + path + " (" + objects.get(path).length + " bytes stored)");
            // The ETag here is the hex of Java's array hash of the bytes, while OSS sends the MD5
            // of the content for a simple PUT.
            exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(objects.get(path))) + "\"");
        } else {
            answer = objects.get(path);
            log("GET " + path);
            // The Content-Type sent with the PUT is dropped, and one is guessed from the name at
            // GET time, while OSS serves back the type stored with the object.
            String type = java.net.URLConnection.guessContentTypeFromName(path);
            exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        }
        exchange.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /**
     * One plain placeholder picture per picture the seed names, stored under the path of its URL
     * (or of its key, for the keys the app puts behind its CDN host): a small solid PNG, a
     * different colour each.
     */
    private void seedPictures(JsonElement element) {
        if (element.isJsonObject()) {
            element.getAsJsonObject().entrySet().forEach(entry -> seedPictures(entry.getValue()));
        } else if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(this::seedPictures);
        } else if (element.isJsonPrimitive() && element.getAsString().matches("(?i)[^ ]+\\.(png|jpe?g)")) {
            String name = element.getAsString();
            String path = name.contains("://") ? java.net.URI.create(name).getPath() : "/" + name;
            if (!objects.containsKey(path)) {
                java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D canvas = picture.createGraphics();
                canvas.setColor(java.awt.Color.getHSBColor(objects.size() * 0.618f % 1, 0.45f, 0.85f));
                canvas.fillRect(0, 0, 64, 64);
                canvas.dispose();
                java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
                try {
                    javax.imageio.ImageIO.write(picture, "png", png);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                objects.put(path, png.toByteArray());
            }
        }
    }

    /** The stored file at the path, or null. */
    public byte[] object(String path) {
        return objects.get(path);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** Runs the stand-in on its own: java ... com.quavifen.backend.BackendServer [port] */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    static JsonElement tree(Object value) {
        return GSON.toJsonTree(value);
    }
}
