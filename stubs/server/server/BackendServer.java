/*
 * A stand-in for the app's backend, which can't be had here: a small HTTP server on a free localhost port
 * that answers the WebServiceAPI endpoints the app's jobs call, from the plain data file
 * stubs/server/data.json (users, settings, ...), keeping what the app sends in memory.
 * Tests and the start command run it in-process: BackendServer.start().
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    /**
     * One request as a handler sees it: the query parameters and the JSON body, if any; a multipart/form-data
     * body (Retrofit's @Multipart) gives its text parts by name and its file parts.
     */
    public static class Request {
        public final Map<String, String> query;
        public final JsonObject body;
        public final Map<String, String> parts = new LinkedHashMap<>();
        public final List<FilePart> files = new ArrayList<>();

        Request(Map<String, String> query, JsonObject body) {
            this.query = query;
            this.body = body;
        }

        public String param(String name) {
            return query.get(name);
        }
    }

    /** A file part of a multipart/form-data body: its part name, file name and bytes. */
    public static class FilePart {
        public final String name;
        public final String filename;
        public final byte[] bytes;

        FilePart(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    private final HttpServer http;
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();
    private final Gson gson = new Gson();
    /** The data file's contents; handlers read and change it. */
    public final JsonObject data;
    /** Signed-in sessions by their JWT: the user's id and the device they signed in on. */
    public final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();

    private BackendServer(JsonObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        Endpoints.register(this);
    }

    /** Starts the server on a free localhost port with the data of stubs/server/data.json. */
    public static BackendServer start() throws IOException {
        String text = Files.readString(Path.of("stubs/server/data.json"));
        BackendServer server = new BackendServer(JsonParser.parseString(text).getAsJsonObject());
        server.http.start();
        return server;
    }

    /** The base URL the app's WebServiceAPI paths ("api/...") are resolved against. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    void route(String method, String path, Function<Request, Object> handler) {
        routes.put(method + " " + path, handler);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Function<Request, Object> handler = routes.get(exchange.getRequestMethod() + " " + path);
        byte[] out;
        int code = 200;
        if (handler == null) {
            code = 404;
            out = ("no endpoint " + path).getBytes(StandardCharsets.UTF_8);
        } else {
            Map<String, String> query = new LinkedHashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
            JsonObject body = null;
            byte[] bytes;
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            try (InputStream in = exchange.getRequestBody()) {
                bytes = in.readAllBytes();
                String text = new String(bytes, StandardCharsets.UTF_8);
                if (!text.isBlank() && type != null && type.contains("json")) {
                    JsonElement element = JsonParser.parseString(text);
                    body = element.isJsonObject() ? element.getAsJsonObject() : null;
                }
            }
            Request request = new Request(query, body);
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(bytes, type.substring(type.indexOf("boundary=") + "boundary=".length()), request);
            }
            Object answer = handler.apply(request);
            // A handler's bytes (a stored file) go out as they are; anything else as JSON.
            if (answer instanceof byte[]) {
                out = (byte[]) answer;
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            } else {
                out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
        }
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Splits a multipart/form-data body at its boundary into the request's text parts and file parts. */
    private static void multipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int from = start + delimiter.length;
            // "--" after the boundary closes the body.
            if (from + 1 < body.length && body[from] == '-' && body[from + 1] == '-') {
                return;
            }
            int end = indexOf(body, delimiter, from);
            int headersEnd = indexOf(body, blankLine, from);
            if (end < 0 || headersEnd < 0) {
                return;
            }
            String headers = new String(body, from, headersEnd - from, StandardCharsets.ISO_8859_1);
            // The part's content runs to the line break before the next boundary.
            byte[] content = Arrays.copyOfRange(body, headersEnd + blankLine.length, end - 2);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename == null) {
                request.parts.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                request.files.add(new FilePart(name, filename, content));
            }
            start = end;
        }
    }

    /** An attribute of a part's Content-Disposition header (name="..."), or null. */
    private static String attribute(String headers, String name) {
        Matcher matcher = Pattern.compile("[;\\s]" + name + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static int indexOf(byte[] bytes, byte[] part, int from) {
        outer:
        for (int i = from; i <= bytes.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (bytes[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * The answer most endpoints give: a one-element array of MainModel (Status, ErrorCode, ErrorText + results).
     * ErrorCode stays 0: the app shows a "Fail" answer's text itself, and reads a non-zero code as the end of
     * the session (AppUtils.handleServerMessage).
     */
    static JsonArray mainModel(String status, String errorText, Map<String, JsonElement> results) {
        JsonObject model = new JsonObject();
        model.addProperty("Status", status);
        model.addProperty("ErrorCode", 0);
        model.addProperty("ErrorText", errorText);
        results.forEach(model::add);
        JsonArray array = new JsonArray();
        array.add(model);
        return array;
    }
}
