package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's points backend ({api}/persona/...): a small HTTP server on this machine
 * that keeps each person's points in memory.
 */
public final class ApiServer {
    // Points by person id
    public final Map<String, Integer> people = new ConcurrentHashMap<>();
    private final HttpServer server;

    /** Starts on the port, or on a free one for 0. */
    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/persona/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int codigo = 0;
        JSONObject answer = new JSONObject();
        try {
            if (path.startsWith("/persona/obtener/")) {
                Integer points = people.get(path.substring("/persona/obtener/".length()));
                if (points != null) {
                    answer.put("puntos", points);
                    codigo = 1;
                }
            } else {
                JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String uid = body.optString("uid");
                if (path.equals("/persona/nueva") && !uid.isEmpty()) {
                    people.putIfAbsent(uid, 0);
                    codigo = 1;
                } else if (path.equals("/persona/puntos")) {
                    int earned = body.getInt("puntos");
                    codigo = people.computeIfPresent(uid, (id, points) -> points + earned) != null ? 1 : 0;
                }
            }
            answer.put("codigo", codigo);
        } catch (JSONException e) {
            answer = new JSONObject(Map.of("codigo", 0));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
