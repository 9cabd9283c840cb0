// Stand-in for the app's config server, which can't be had here: on 127.0.0.1:8089, POST /config
// answers a configKey from the file of that name in the data folder (status 1), or status 0;
// POST /feedback appends each body as a line to feedback.txt there.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public final class ConfigServer {

    public static HttpServer start(Path data) throws IOException {
        Files.createDirectories(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        server.createContext("/config", exchange -> {
            String key = JsonParser.parseString(read(exchange)).getAsJsonObject().get("configKey").getAsString();
            Path file = data.resolve(key);
            JsonObject reply = new JsonObject();
            boolean held = Files.isRegularFile(file);
            reply.addProperty("status", held ? 1 : 0);
            if (held) {
                reply.addProperty("configValue", Files.readString(file));
            }
            send(exchange, reply.toString());
        });
        server.createContext("/feedback", exchange -> {
            Files.writeString(data.resolve("feedback.txt"), read(exchange) + "\n",
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            send(exchange, "{\"status\":1}");
        });
        server.start();
        return server;
    }

    private static String read(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Paths.get(args.length > 0 ? args[0] : "data"));
    }
}
