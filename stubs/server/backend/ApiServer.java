/*
 * Stand-in for the app's backend API: a JDK HTTP server on this machine with in-memory state. Each
 * area of the API registers its paths (LoginApi, HomeApi, …); every reply has the shape the app reads,
 * {"code":…, "desc":…, "data":{"result":…, "msg":…}}, computed from the request and the state.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class ApiServer {
    /** One API path: answers a call with the whole reply. */
    public interface Api {
        JsonObject handle(Call call);
    }

    /** A request: its path, its form fields and the signed-in user they name, if any. */
    public static class Call {
        public final String path;
        public final Map<String, String> params;
        public final State.User me;
        /** The address the app called, from the Host header: "http://host:port". */
        public String base = "";

        Call(String path, Map<String, String> params, State.User me) {
            this.path = path;
            this.params = params;
            this.me = me;
        }

        public String param(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        public int intParam(String key, int fallback) {
            try {
                return Integer.parseInt(param(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    public final State state = new State();
    /** Every request received, in order: path and form fields. */
    public final List<Call> calls = new CopyOnWriteArrayList<>();
    private final Map<String, Api> routes = new HashMap<>();
    /** Paths answered with a file rather than JSON: web pages (.html/.php) and uploads (.png/.jpg/.mp4). */
    public final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    private final HttpServer http;

    public ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        LoginApi.register(this);
        HomeApi.register(this);
        TopicApi.register(this);
        MineApi.register(this);
        SettingApi.register(this);
        VideoApi.register(this);
        http.start();
    }

    public void route(String path, Api api) {
        routes.put(path, api);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last call to a path, or null. */
    public Call lastCall(String path) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).path.equals(path)) {
                return calls.get(i);
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        byte[] file = files.get(path);
        if (file != null) {
            calls.add(new Call(path, params, null));
            exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : path.endsWith(".jpg")
                    ? "image/jpeg" : path.endsWith(".mp4") ? "video/mp4" : "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        Api api = routes.get(path);
        JsonObject reply;
        Call call;
        synchronized (state) {
            call = new Call(path, params, state.signedIn(params.get("uid"), params.get("session_id")));
            call.base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            calls.add(call);
            reply = api == null ? null : api.handle(call);
        }
        byte[] body = (reply == null ? "{\"code\":404,\"desc\":\"没有这个接口\"}" : reply.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> map = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** {"code":code,"desc":desc,"data":data}; data may be null. */
    public static JsonObject reply(int code, String desc, JsonObject data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("desc", desc);
        if (data != null) {
            json.add("data", data);
        }
        return json;
    }

    /** A 200 reply with data {"result":result,"msg":msg}. */
    public static JsonObject result(int result, String desc, JsonElement msg) {
        JsonObject data = new JsonObject();
        data.addProperty("result", result);
        if (msg != null) {
            data.add("msg", msg);
        }
        return reply(200, desc, data);
    }

    /** The reply for a call that needs a signed-in user and has none. */
    public static JsonObject notSignedIn() {
        return reply(401, "登录已失效，请重新登录", null);
    }
}
