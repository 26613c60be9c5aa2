package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the remote-code server the IR library asks (IRextApi and the older OldIRextApi), on
 * 127.0.0.1 at the port of the app's setting ir_server_url. It serves the data files of
 * stubs/host/data/ircode (categories, brands, provinces, cities, operators, remote indexes) and the
 * remote binaries of src/main/assets/irbin:
 * - /v1/&lt;call&gt;: form posts, answered {code, message, data};
 * - /irext-server/...: JSON posts of the older protocol (login gives an id and token that the
 *   other calls must carry), answered {status:{code, cause}, entity}; operation/download_bin
 *   answers an index's binary as the body.
 */
public class IrCodeServer {
    private static final Path DATA = Paths.get("stubs/host/data/ircode");
    private static final Path BINS = Paths.get("src/main/assets/irbin");
    private static final Gson GSON = new Gson();

    private static HttpServer server;
    private static final AtomicInteger lastLoginId = new AtomicInteger();
    private static final Map<Integer, String> tokens = new ConcurrentHashMap<>();

    /** Starts the server once; when the port is already bound by a running instance, that one is used. */
    public static synchronized void ensureStarted() throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", Settings.port("ir_server_url")), 0);
        } catch (BindException e) {
            return;
        }
        server.createContext("/v1/", IrCodeServer::handleV1);
        server.createContext("/irext-server/", IrCodeServer::handleIrext);
        server.start();
    }


    private static void handleV1(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body(ex).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JsonArray data;
        switch (ex.getRequestURI().getPath().substring("/v1/".length())) {
            case "listCategories":
                data = rows("categories");
                break;
            case "listBrands":
                data = page(where(rows("brands"), "category_id", form.get("categoryId")),
                        (num(form.get("page"), 1) - 1) * num(form.get("pageSize"), 1000), num(form.get("pageSize"), 1000));
                break;
            case "listProvinces":
                data = rows("provinces");
                break;
            case "listCities":
                data = prefixed(rows("cities"), "code", form.get("code"));
                break;
            case "listOperators":
                data = where(rows("operators"), "city_code", form.get("code"));
                break;
            case "listIndexes":
                data = where(where(rows("indexes"), "category_id", form.get("categoryId")), "brand_id", form.get("brandId"));
                break;
            case "listStbIndexes":
                data = where(where(where(rows("indexes"), "category_id", "3"), "city_code", form.get("cityCode")),
                        "operator_id", form.get("operatorId"));
                break;
            default:
                send(ex, 404, "text/plain", "no such call".getBytes(StandardCharsets.UTF_8));
                return;
        }
        JsonObject ret = new JsonObject();
        ret.addProperty("code", 0);
        ret.addProperty("message", "ok");
        ret.add("data", data);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(ret).getBytes(StandardCharsets.UTF_8));
    }

    private static void handleIrext(HttpExchange ex) throws IOException {
        JsonObject req = JsonParser.parseString(body(ex)).getAsJsonObject();
        String call = ex.getRequestURI().getPath().substring("/irext-server/".length());
        if (call.equals("app/app_login")) {
            if (str(req, "appKey").isEmpty() || str(req, "appSecret").isEmpty()) {
                answer(ex, 1, "app key and secret required", null);
                return;
            }
            int id = lastLoginId.incrementAndGet();
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(id, token);
            JsonObject login = new JsonObject();
            login.addProperty("id", id);
            login.addProperty("token", token);
            answer(ex, 0, "success", login);
            return;
        }
        if (!str(req, "token").equals(tokens.get(num(str(req, "id"), -1)))) {
            answer(ex, 2, "invalid login", null);
            return;
        }
        int from = num(str(req, "from"), 0);
        int count = num(str(req, "count"), Integer.MAX_VALUE);
        switch (call) {
            case "indexing/list_categories":
                answer(ex, 0, "success", page(rows("categories"), from, count));
                return;
            case "indexing/list_brands":
                answer(ex, 0, "success", page(where(rows("brands"), "category_id", str(req, "categoryId")), from, count));
                return;
            case "indexing/list_provinces":
                answer(ex, 0, "success", rows("provinces"));
                return;
            case "indexing/list_cities":
                answer(ex, 0, "success", prefixed(rows("cities"), "code", str(req, "provincePrefix")));
                return;
            case "indexing/list_operators":
                answer(ex, 0, "success", page(where(rows("operators"), "city_code", str(req, "cityCode")), from, count));
                return;
            case "indexing/list_indexes": {
                JsonArray list = where(rows("indexes"), "category_id", str(req, "categoryId"));
                list = req.has("brandId") ? where(list, "brand_id", str(req, "brandId"))
                        : where(where(list, "city_code", str(req, "cityCode")), "operator_id", str(req, "operatorId"));
                answer(ex, 0, "success", page(list, from, count));
                return;
            }
            case "operation/download_bin":
                for (JsonElement index : where(rows("indexes"), "id", str(req, "indexId"))) {
                    Path bin = BINS.resolve(index.getAsJsonObject().get("binary_md5").getAsString() + ".bin");
                    if (Files.exists(bin)) {
                        send(ex, 200, "application/octet-stream", Files.readAllBytes(bin));
                        return;
                    }
                }
                send(ex, 404, "text/plain", "no such index".getBytes(StandardCharsets.UTF_8));
                return;
            default:
                send(ex, 404, "text/plain", "no such call".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonArray rows(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(DATA.resolve(name + ".json")), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    /** The rows whose field, read as text, equals value. */
    private static JsonArray where(JsonArray rows, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get(field).getAsString().equals(value)) {
                out.add(row);
            }
        }
        return out;
    }

    private static JsonArray prefixed(JsonArray rows, String field, String prefix) {
        JsonArray out = new JsonArray();
        for (JsonElement row : rows) {
            if (prefix != null && row.getAsJsonObject().get(field).getAsString().startsWith(prefix)) {
                out.add(row);
            }
        }
        return out;
    }

    private static JsonArray page(JsonArray rows, int from, int count) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < rows.size() && out.size() < count; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static void answer(HttpExchange ex, int code, String cause, JsonElement entity) throws IOException {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("cause", cause);
        JsonObject ret = new JsonObject();
        ret.add("status", status);
        ret.add("entity", entity);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(ret).getBytes(StandardCharsets.UTF_8));
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static String str(JsonObject obj, String name) {
        return obj.has(name) && !obj.get(name).isJsonNull() ? obj.get(name).getAsString() : "";
    }

    private static int num(String value, int def) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
