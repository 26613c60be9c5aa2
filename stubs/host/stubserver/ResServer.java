package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the tag-resource server of the movie corner, on 127.0.0.1 at the port of the app's
 * setting res_server_url. Its data is stubs/host/data/res-server.json (paths from the project root):
 * per tag id a list of items {name, desc, thumbUrl, url}, with thumbUrl and url as paths on this server.
 * - GET /api/tag/getTagResourceList/<tagId>?page=P&size=N: {"code":0,"msg":"ok","data":[items P*N
 *   to P*N+N-1, with absolute addresses]}; an unknown tag gets HTTP 404 {"code":404,...}.
 * - GET /img/<name>.png: the thumbnail, a small PNG of one colour drawn from the name.
 * - GET /page/<name>.html: the item's page (its name, description and thumbnail).
 */
public final class ResServer {
    private static final String DATA = "stubs/host/data/res-server.json";
    private static HttpServer server;

    /** Starts the server once; if the port is already held by a running instance, that one serves. */
    public static synchronized void ensureStarted() throws IOException {
        if (server != null) {
            return;
        }
        Map<String, List<Map<String, String>>> tags;
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA), StandardCharsets.UTF_8)) {
            tags = new Gson().fromJson(reader, new TypeToken<Map<String, List<Map<String, String>>>>() {
            }.getType());
        }
        HttpServer created;
        try {
            created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Settings.port("res_server_url")), 0);
        } catch (BindException e) {
            return;
        }
        created.createContext("/api/tag/getTagResourceList/", exchange -> list(exchange, tags));
        created.createContext("/img/", ResServer::image);
        created.createContext("/page/", exchange -> page(exchange, tags));
        created.start();
        server = created;
    }


    private static void list(HttpExchange exchange, Map<String, List<Map<String, String>>> tags) throws IOException {
        URI uri = exchange.getRequestURI();
        List<Map<String, String>> items = tags.get(uri.getPath().substring(uri.getPath().lastIndexOf('/') + 1));
        Map<String, Object> answer = new LinkedHashMap<>();
        if (items == null) {
            answer.put("code", 404);
            answer.put("msg", "no such tag");
            send(exchange, 404, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> query = new HashMap<>();
        if (uri.getQuery() != null) {
            for (String pair : uri.getQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        int size = Integer.parseInt(query.getOrDefault("size", "20"));
        int from = Integer.parseInt(query.getOrDefault("page", "0")) * size;
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        List<Map<String, String>> data = new ArrayList<>();
        for (int i = from; i < Math.min(from + size, items.size()); i++) {
            Map<String, String> item = new LinkedHashMap<>(items.get(i));
            item.put("thumbUrl", base + item.get("thumbUrl"));
            item.put("url", base + item.get("url"));
            data.add(item);
        }
        answer.put("code", 0);
        answer.put("msg", "ok");
        answer.put("data", data);
        send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void image(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(Color.getHSBColor((exchange.getRequestURI().getPath().hashCode() & 0xff) / 255f, 0.5f, 0.85f));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static void page(HttpExchange exchange, Map<String, List<Map<String, String>>> tags) throws IOException {
        String path = exchange.getRequestURI().getPath();
        for (List<Map<String, String>> items : tags.values()) {
            for (Map<String, String> item : items) {
                if (path.equals(item.get("url"))) {
                    String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + item.get("name")
                            + "</title></head><body><h1>" + item.get("name") + "</h1><img src=\"" + item.get("thumbUrl")
                            + "\"><p>" + item.get("desc") + "</p></body></html>";
                    send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
        }
        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
