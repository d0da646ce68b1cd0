/*
 * Stand-in for the app's server, which can't be had here: it logs in at a location and checks in
 * with NFC tags, nothing else. Run: java stubs/SlitteServer.java [port] [minVersionCode]
 * (defaults 8080 and 1; the app's string resource server_url points at http://localhost:8080/).
 *
 *   GET /relogin?locationId=L  {statusCode:0, statusMessage, token, minVersionCode} with a new token
 *                              that it remembers; status 1 when locationId is missing
 *   GET /nfc?tagId=T           status 0 and a message naming the tag for a request whose bearer
 *                              token it issued, else status 2, "not logged in"
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SlitteServer {
    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int minVersionCode = args.length > 1 ? Integer.parseInt(args[1]) : 1;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/relogin", exchange -> {
            String locationId = query(exchange).get("locationId");
            if (locationId == null || locationId.isEmpty()) {
                answer(exchange, "{\"statusCode\":1,\"statusMessage\":\"locationId is missing\"}");
                return;
            }
            String token = UUID.randomUUID().toString();
            TOKENS.add(token);
            answer(exchange, "{\"statusCode\":0,\"statusMessage\":" + quote("Logged in at " + locationId)
                    + ",\"token\":\"" + token + "\",\"minVersionCode\":" + minVersionCode + "}");
        });
        server.createContext("/nfc", exchange -> {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (authorization == null || !TOKENS.contains(authorization.replaceFirst("^Bearer ", ""))) {
                answer(exchange, "{\"statusCode\":2,\"statusMessage\":\"not logged in\"}");
                return;
            }
            answer(exchange, "{\"statusCode\":0,\"statusMessage\":" + quote("Checked in with tag " + query(exchange).get("tagId")) + "}");
        });
        server.start();
        System.out.println("SlitteServer on http://localhost:" + port + "/");
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new HashMap<>();
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] keyValue = pair.split("=", 2);
                values.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
        }
        return values;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
