/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers the calls the app's client (defaultpackage.StatsManager) makes. Each call is
 * "POST /<path>" with a JSON body; each reply is {"code","message","data"} (code "200" = success).
 * Users, coins and records live in memory (Store) while it runs; config comes from config.json.
 * Each area registers its endpoints from its own file (AccountEndpoints, ...) in registerAll().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BackendServer {

    /** One endpoint: gets the request body and the shared store, returns the reply's data. */
    public interface Handler {
        Object handle(JsonObject body, Store store) throws Exception;
    }

    /** Thrown by a handler for an error reply with the given code and message. */
    public static final class Fail extends RuntimeException {
        public final String code;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final Gson GSON = new Gson();
    public static final int DEFAULT_PORT = 8320;

    private final HttpServer http;
    private final Store store = new Store();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final JsonObject config;

    private BackendServer(int port) throws IOException {
        config = loadConfig();
        registerAll();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::dispatch);
        http.start();
    }

    /** Every area's endpoints, one line each. */
    private void registerAll() {
        AccountEndpoints.register(this);
        ProfileEndpoints.register(this);
        IdiomEndpoints.register(this);
        TurntableEndpoints.register(this);
        CardEndpoints.register(this);
        CoinEndpoints.register(this);
        WalletEndpoints.register(this);
        HomeEndpoints.register(this);
        LotteryEndpoints.register(this);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port (see {@link #port()}). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer server = start(port);
        System.out.println("backend stand-in listening on " + server.baseUrl());
    }

    public void post(String path, Handler handler) {
        routes.put(path.startsWith("/") ? path.substring(1) : path, handler);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    /** The settings file's content (config.json). */
    public JsonObject config() {
        return config;
    }

    public void stop() {
        http.stop(0);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Handler handler = routes.get(path);
        if (handler == null || !"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 404, "{\"code\":\"404\",\"message\":\"no such endpoint: " + path + "\"}");
            return;
        }
        JsonObject reply = new JsonObject();
        try {
            JsonElement body = JsonParser.parseString(readAll(exchange.getRequestBody()));
            if (!body.isJsonObject()) {
                throw new Fail("400", "请求格式错误");
            }
            Object data;
            synchronized (store) {
                data = handler.handle(body.getAsJsonObject(), store);
            }
            reply.addProperty("code", "200");
            reply.addProperty("message", "success");
            reply.add("data", GSON.toJsonTree(data));
        } catch (Fail f) {
            reply.addProperty("code", f.code);
            reply.addProperty("message", f.getMessage());
        } catch (com.google.gson.JsonParseException e) {
            reply.addProperty("code", "400");
            reply.addProperty("message", "请求格式错误");
        } catch (Exception e) {
            reply.addProperty("code", "500");
            reply.addProperty("message", "服务器错误: " + e);
        }
        send(exchange, 200, GSON.toJson(reply));
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** config.json: the system property backend.config, else stubs/backend/config.json, else the class path. */
    private static JsonObject loadConfig() throws IOException {
        File file = new File(System.getProperty("backend.config", "stubs/backend/config.json"));
        Reader reader;
        if (file.isFile()) {
            reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8);
        } else {
            InputStream in = BackendServer.class.getResourceAsStream("config.json");
            if (in == null) {
                throw new IOException("config.json not found: " + file.getAbsolutePath());
            }
            reader = new InputStreamReader(in, StandardCharsets.UTF_8);
        }
        try (Reader r = reader) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---- helpers for handlers ----

    public static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A coin dialog's layout (coinLayoutParam): whether it offers the doubling video, and by how much. */
    public static Map<String, Object> coinLayout(boolean displayIncentiveVideo, int multiple) {
        Map<String, Object> layout = new LinkedHashMap<>();
        layout.put("displayIncentiveVideo", displayIncentiveVideo);
        layout.put("multiple", multiple);
        layout.put("activeCoin", 0);
        layout.put("activeCoinPage", 0);
        return layout;
    }

    public static String required(JsonObject body, String key) {
        String value = str(body, key);
        if (value == null || value.isEmpty()) {
            throw new Fail("400", "缺少参数 " + key);
        }
        return value;
    }
}
