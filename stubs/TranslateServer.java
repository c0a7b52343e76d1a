/*
 * Stand-in for the Cloud Translation API v2 service, which can't be had here: a small server on
 * localhost:8765 that answers /language/translate/v2 (key, q, source, target) by handing q to
 * Debian's apertium, which names languages by their three-letter codes. It refuses a key other
 * than the one in the database file (stubs/firebase-data.json, or the file given as its argument)
 * and answers an error for a pair that apertium lacks.
 * Run from the project folder: java stubs/TranslateServer.java
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslateServer {

    public static void main(String[] args) throws IOException {
        String data = Files.readString(Path.of(args.length > 0 ? args[0] : "stubs/firebase-data.json"));
        Matcher keyMatcher = Pattern.compile("\"key\"\\s*:\\s*\"([^\"]*)\"").matcher(data);
        if (!keyMatcher.find()) {
            throw new IOException("no key in the database file");
        }
        String key = keyMatcher.group(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
        server.createContext("/language/translate/v2", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> params = new HashMap<>();
            // The format parameter is collected but never used, whereas the Cloud Translation API
            // treats q as HTML unless format=text is given.
            for (String param : (query + "&" + body).split("&")) {
                String[] nameValue = param.split("=", 2);
                if (nameValue.length == 2) {
                    params.put(nameValue[0], URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
                }
            }
            if (!key.equals(params.get("key"))) {
                reply(exchange, 403, "{\"error\":{\"code\":403,\"message\":\"API key not valid\"}}");
                return;
            }
            try {
                // Source and target are required here. Without source, new Locale(null) throws and
                // the reply is 400, whereas the real API detects the source language when it is
                // omitted.
                String pair = new Locale(params.get("source")).getISO3Language() + "-"
                        + new Locale(params.get("target")).getISO3Language();
                Process apertium = new ProcessBuilder("apertium", "-u", pair).start();
                try (OutputStream in = apertium.getOutputStream()) {
                    in.write(params.get("q").getBytes(StandardCharsets.UTF_8));
                }
                String out = new String(apertium.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
                if (apertium.waitFor() != 0) {
                    throw new IOException("apertium has no pair " + pair);
                }
                reply(exchange, 200, "{\"data\":{\"translations\":[{\"translatedText\":\"" + escape(out) + "\"}]}}");
            } catch (Exception e) {
                reply(exchange, 400, "{\"error\":{\"code\":400,\"message\":\"" + escape(e.toString()) + "\"}}");
            }
        });
        server.start();
    }

    private static String escape(String text) {
        StringBuilder escaped = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                escaped.append('\\').append(c);
            } else if (c < ' ') {
                escaped.append(String.format("\\u%04x", (int) c));
            } else {
                escaped.append(c);
            }
        }
        return escaped.toString();
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
