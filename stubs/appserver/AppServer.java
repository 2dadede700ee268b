package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Small working replacement of the app's own server, which can't be had here. An HTTP server on
 * 127.0.0.1 that answers the three form-encoded POSTs of RequestInterface from its data file,
 * server-data.json beside it: device registration (remembers each device's coin balance and
 * replies with the android ad settings), the more-apps list and the frame search. The two calls
 * that send an apikey are refused with status "0" unless it is the key the server was started
 * with. It also serves the apps' logos, small images in logos/ beside it, whose full URLs the app
 * list gives.
 */
public class AppServer {
    static final String DEVICE_REGISTRATION = "/device_registration_blend/postdata/format/json";
    static final String APP_LIST = "/app_list/postdata/format/json";
    static final String SEARCH_FRAME = "/search_frame/postdata/format/json";

    private final String apiKey;
    private final JsonObject data;
    private final Map<String, Integer> coinsByDevice = new HashMap<>();
    private final HttpServer server;

    /**
     * Starts serving at once on 127.0.0.1 and the given port (0: a free one).
     */
    public AppServer(String apiKey, int port) throws IOException {
        this.apiKey = apiKey;
        try (InputStream in = AppServer.class.getResourceAsStream("server-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The base URL that the app's service builders take.
     */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = readForm(exchange);
        String path = exchange.getRequestURI().getPath();
        JsonObject reply;
        if (isLogo(path.substring(1))) {
            sendLogo(exchange, path.substring(1));
            return;
        } else if (!path.equals(DEVICE_REGISTRATION) && !path.equals(APP_LIST) && !path.equals(SEARCH_FRAME)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        } else if (!path.equals(SEARCH_FRAME) && !apiKey.equals(form.get("apikey"))) {
            reply = failure("Invalid API key");
        } else if (path.equals(DEVICE_REGISTRATION)) {
            reply = register(form);
        } else if (path.equals(APP_LIST)) {
            reply = apps();
        } else {
            reply = searchFrames(form);
        }
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JsonObject register(Map<String, String> form) {
        String device = text(form, "device_unique_id");
        if (device.isEmpty()) {
            device = text(form, "device_token");
        }
        Integer coins = coinsByDevice.get(device);
        if (coins == null) {
            coins = text(form, "coins").isEmpty() ? 0 : Integer.parseInt(text(form, "coins"));
            coinsByDevice.put(device, coins);
        }
        JsonObject reply = data.getAsJsonObject("ads").deepCopy();
        reply.addProperty("status", "1");
        reply.addProperty("message", "Device registered");
        reply.addProperty("device_unique_id", text(form, "device_unique_id"));
        reply.addProperty("device_token", text(form, "device_token"));
        reply.addProperty("coin", String.valueOf(coins));
        return reply;
    }

    private JsonObject apps() {
        JsonArray apps = data.getAsJsonArray("apps").deepCopy();
        for (JsonElement app : apps) {
            String logo = app.getAsJsonObject().get("logo").getAsString();
            app.getAsJsonObject().addProperty("logo", url() + logo);
        }
        JsonObject appList = new JsonObject();
        appList.add("more_app_list", apps);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "1");
        reply.addProperty("message", "App list");
        reply.add("app_list", appList);
        return reply;
    }

    private boolean isLogo(String name) {
        for (JsonElement app : data.getAsJsonArray("apps")) {
            if (app.getAsJsonObject().get("logo").getAsString().equals(name)) {
                return true;
            }
        }
        return false;
    }

    private static void sendLogo(HttpExchange exchange, String name) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = AppServer.class.getResourceAsStream(name)) {
            copy(in, bytes);
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.size());
        try (OutputStream out = exchange.getResponseBody()) {
            bytes.writeTo(out);
        }
    }

    private JsonObject searchFrames(Map<String, String> form) {
        String key = text(form, "search_key").toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("frames")) {
            JsonObject frame = element.getAsJsonObject();
            if (matches(form, "group_id", frame) && matches(form, "app_id", frame)
                    && frame.get("frame_img_name").getAsString().toLowerCase(Locale.ROOT).contains(key)) {
                found.add(frame.deepCopy());
            }
        }
        if (found.size() == 0) {
            return failure("No frames found");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "1");
        reply.addProperty("message", "Frames found");
        reply.add("frame_list", found);
        return reply;
    }

    /**
     * A filter that was not sent matches every frame.
     */
    private static boolean matches(Map<String, String> form, String field, JsonObject frame) {
        return !form.containsKey(field) || form.get(field).equals(frame.get(field).getAsString());
    }

    private static JsonObject failure(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "0");
        reply.addProperty("message", message);
        return reply;
    }

    private static String text(Map<String, String> form, String field) {
        String value = form.get(field);
        return value == null ? "" : value.trim();
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            copy(in, bytes);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
