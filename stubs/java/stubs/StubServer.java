package stubs;

import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in for the app's web services (the PHP pages on the department's hosts), which can't be had here.
 * A small HTTP server on 127.0.0.1 that answers each request the app sends, from the plain data files in
 * stubs/data, and records what it is sent. Each area of the app registers its requests in its own
 * stubs/java/stubs/*Stub.java. Start it alone with: java stubs.StubServer [port]
 */
public class StubServer {

    /** Answers one request: the form parameters (or query) in, the reply body out. */
    public interface Handler {
        String handle(Map<String, String> params, HttpExchange exchange) throws Exception;
    }

    private final HttpServer server;
    private final Map<String, Map<String, Handler>> actions = new HashMap<>();

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        AdvisoryStub.register(this);
        LoginStub.register(this);
        HubStub.register(this);
        TilesStub.register(this);
        DownloadStub.register(this);
        InboxStub.register(this);
        SurveyStub.register(this);
        ClinicStub.register(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.server.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in listening on " + s.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A path answered by one handler, whatever it is sent. */
    public void route(String path, Handler handler) {
        server.createContext("/" + path, exchange -> reply(exchange, handler));
    }

    /** A form post on path whose parameter "action" picks the handler. */
    public void action(String path, String action, Handler handler) {
        if (!actions.containsKey(path)) {
            Map<String, Handler> byAction = new HashMap<>();
            actions.put(path, byAction);
            route(path, (params, exchange) -> {
                Handler h = byAction.get(params.get("action"));
                return h == null ? "{\"status\":\"unknown action\"}" : h.handle(params, exchange);
            });
        }
        actions.get(path).put(action, handler);
    }

    private static void reply(HttpExchange exchange, Handler handler) throws IOException {
        byte[] out;
        int code = 200;
        try {
            out = handler.handle(params(exchange), exchange).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            code = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The query and, for a form post, the url-encoded body; a multipart body is left for the handler. */
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) decode(query, p);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("multipart/")) {
            decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void decode(String s, Map<String, String> p) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** A reply as JSON text, nulls written out (the app reads "error": null as the string "null"). */
    public static String json(Object reply) {
        return new GsonBuilder().serializeNulls().create().toJson(reply);
    }

    /** The rows of stubs/data/name.tsv: a header line of column names, then tab-separated rows. */
    public static List<Map<String, String>> table(String name) throws IOException {
        List<String> lines = Files.readAllLines(dataDir().resolve(name + ".tsv"), StandardCharsets.UTF_8);
        String[] head = lines.get(0).split("\t", -1);
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            if (line.isEmpty()) continue;
            String[] cells = line.split("\t", -1);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < head.length; i++) row.put(head[i], i < cells.length ? cells[i] : "");
            rows.add(row);
        }
        return rows;
    }

    static Path dataDir() {
        Path p = Paths.get("stubs", "data");
        return Files.isDirectory(p) ? p : Paths.get("..", "stubs", "data");
    }
}
