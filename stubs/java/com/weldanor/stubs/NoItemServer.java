package com.weldanor.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.weldanor.utils.api.ApiTokenValues;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Stand-in for the maker's request server, which is not available here. It takes the "missing
 * drug/calculator" requests that com.weldanor.libsendnoitem.SendNoItem sends (HTTP POST, form
 * fields name, type, email, app), checks them, keeps them in memory (and, when a file is given,
 * appends them to it) and answers with the name of an ApiTokenValues constant:
 * SUCCESS_TOKEN (200), ALREADY_SENDED_TOKEN (409) for a request already taken, BAD_REQUEST_TOKEN
 * (400) for a missing name, an unknown type, a bad e-mail or a method other than POST, and
 * SERVER_ERROR_TOKEN (500) when it fails itself.
 *
 * It listens on the loopback address only, under the path /noitem; requests to /noitem/test (the
 * app's test address) are kept apart from the others.
 * Start: java -cp target/classes com.weldanor.stubs.NoItemServer [port] [file]
 */
public class NoItemServer {

    public static final int DEFAULT_PORT = 8089;
    public static final String PATH = "/noitem";

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s.]+(\\.[^@\\s.]+)+");

    /**
     * One request as the server took it.
     */
    public static final class Request {
        public final String name;
        public final String type;
        public final String email;
        public final String app;
        public final boolean test;

        Request(String name, String type, String email, String app, boolean test) {
            this.name = name;
            this.type = type;
            this.email = email;
            this.app = app;
            this.test = test;
        }

        String key() {
            return (test ? "test" : "prod") + "\t" + type + "\t" + name.toLowerCase(Locale.ROOT) + "\t" + app;
        }

        String line() {
            return (test ? "test" : "prod") + "\t" + type + "\t" + name + "\t" + email + "\t" + app;
        }
    }

    private final Path file;
    private final List<Request> requests = new ArrayList<>();
    private final Set<String> keys = new HashSet<>();
    private HttpServer server;

    public NoItemServer() {
        this(null);
    }

    /**
     * @param file where requests are appended (one tab-separated line each), or null to keep
     *             them only in memory. Requests already in the file count as sent.
     */
    public NoItemServer(Path file) {
        this.file = file;
    }

    /**
     * Starts listening on 127.0.0.1; port 0 picks a free port. Returns the port.
     */
    public synchronized int start(int port) throws IOException {
        if (file != null && Files.exists(file)) {
            for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                String[] f = line.split("\t", -1);
                if (f.length == 5) {
                    keys.add(new Request(f[2], f[1], f[3], f[4], "test".equals(f[0])).key());
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::handle);
        server.start();
        return getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public synchronized int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The address to give the app (system property "sendnoitem.url").
     */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + PATH;
    }

    /**
     * The requests taken since start, oldest first.
     */
    public synchronized List<Request> getRequests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        ApiTokenValues answer;
        int code;
        try {
            answer = take(exchange);
            code = answer == ApiTokenValues.SUCCESS_TOKEN ? 200 : answer == ApiTokenValues.ALREADY_SENDED_TOKEN ? 409 : 400;
        } catch (Exception e) {
            answer = ApiTokenValues.SERVER_ERROR_TOKEN;
            code = 500;
        }
        byte[] body = answer.name().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized ApiTokenValues take(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean test = path.equals(PATH + "/test");
        if (!"POST".equals(exchange.getRequestMethod()) || !(test || path.equals(PATH))) {
            return ApiTokenValues.BAD_REQUEST_TOKEN;
        }
        Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
        String name = form.getOrDefault("name", "").trim();
        String type = form.getOrDefault("type", "");
        String email = form.getOrDefault("email", "").trim();
        String app = form.getOrDefault("app", "").trim();
        if (name.isEmpty() || !(type.equals("DRUG") || type.equals("CALCULATOR"))
                || (!email.isEmpty() && !EMAIL.matcher(email).matches())) {
            return ApiTokenValues.BAD_REQUEST_TOKEN;
        }
        Request request = new Request(name.replaceAll("\\s+", " "), type, email, app, test);
        if (!keys.add(request.key())) {
            return ApiTokenValues.ALREADY_SENDED_TOKEN;
        }
        requests.add(request);
        if (file != null) {
            Files.write(file, (request.line() + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        return ApiTokenValues.SUCCESS_TOKEN;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * Arguments: [port (default 8089)] [file to append the requests to].
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        NoItemServer noItemServer = new NoItemServer(args.length > 1 ? Paths.get(args[1]) : null);
        noItemServer.start(port);
        System.out.println("NoItemServer: " + noItemServer.getUrl());
    }
}
