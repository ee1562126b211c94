/*
 * Stand-in for the app's formula server, written for local runs and tests; not the original server.
 */
package standin.formula;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * The HTTP core: binds 127.0.0.1, routes POST /Api/&lt;Controller&gt;/&lt;Action&gt; (and /api/...)
 * to the handlers that the area classes register, parses form and JSON bodies into one parameter
 * view, writes answers as UTF-8 JSON, and serves the seed's files and the posted ones under /files/.
 * <p>
 * An area class registers its endpoints in {@code static void register(FormulaServer server)} with
 * {@code server.on("Login/Login", (req) -> ...)}, or {@code server.onUser(..., (req, user) -> ...)} where
 * the endpoint needs a registered user; the constructor below calls each area's register.
 * A handler returns the answer object: a Map, a List or a Store entity is written as JSON, a
 * {@link Reply} is written as it stands (SOAP, files).
 */
public class FormulaServer {

    /** The port the README command and the app's bundled Network.xml use. */
    public static final int DEFAULT_PORT = 5092;

    /** Answered by every endpoint that needs a registered user when the request names none. */
    public static final String AUTH_FAILED = "V8801000";

    private static final String FILES_PREFIX = "/files/";
    private static final String SEED_FILES = "standin/formula/seed/files/";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One endpoint's work: reads the request, answers with an object to write. */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    /** The work of an endpoint that needs a registered user: the request and the user it speaks for. */
    public interface UserHandler {
        Object handle(Request req, Store.User user) throws Exception;
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Map<String, Handler> apiRoutes = new ConcurrentHashMap<String, Handler>();
    private final Map<String, Handler> pathRoutes = new ConcurrentHashMap<String, Handler>();
    /** Files the app posted (pictures), by their path under /files/; served like the seed's files. */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<String, byte[]>();

    private FormulaServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        SessionApi.register(this);
        HomeApi.register(this);
        SearchApi.register(this);
        DetailApi.register(this);
        CustomApi.register(this);
        MessageApi.register(this);
        SettingsApi.register(this);
        DataManagerApi.register(this);
        MeasureApi.register(this);
        UpdateService.register(this);
        PrintApi.register(this);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : DEFAULT_PORT;
        FormulaServer server = start(port);
        System.out.println("Formula server stand-in listening on http://127.0.0.1:" + server.getPort() + "/Api/");
        // The HTTP dispatcher thread is not a daemon, so the process runs until it is killed.
    }

    /**
     * Starts a server on 127.0.0.1 with a fresh store loaded from the seed. Port 0 takes any free
     * port; {@link #getPort()} tells which.
     */
    public static FormulaServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        FormulaServer server = new FormulaServer(http, Store.load());
        http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** Keeps a posted file and serves it under /files/&lt;relativePath&gt;; returns that address. */
    public String keepFile(String relativePath, byte[] bytes) {
        uploads.put(relativePath, bytes);
        return FILES_PREFIX + relativePath;
    }

    /** Registers the handler of POST /Api/&lt;controllerAction&gt;, e.g. "Login/Login" (any case). */
    public void on(String controllerAction, Handler handler) {
        register(apiRoutes, controllerAction, handler);
    }

    /**
     * Replaces the handler of POST /Api/&lt;controllerAction&gt;, e.g. with one that answers a body that is not
     * JSON; returns the handler it replaces.
     */
    public Handler replace(String controllerAction, Handler handler) {
        return apiRoutes.put(routeKey(controllerAction), handler);
    }

    /**
     * Registers the handler of POST /Api/&lt;controllerAction&gt; for a registered user ({@link #authenticate});
     * a request that names none is answered {@code fail(AUTH_FAILED)}.
     */
    public void onUser(String controllerAction, UserHandler handler) {
        on(controllerAction, (req) -> {
            Store.User user = authenticate(req);
            return user == null ? fail(AUTH_FAILED) : handler.handle(req, user);
        });
    }

    /** Registers the handler of a whole path outside /Api/, e.g. the SOAP service's .svc path. */
    public void onPath(String path, Handler handler) {
        register(pathRoutes, path, handler);
    }

    private static void register(Map<String, Handler> routes, String route, Handler handler) {
        String key = routeKey(route);
        if (routes.putIfAbsent(key, handler) != null) {
            throw new IllegalStateException("Endpoint registered twice: " + route);
        }
    }

    private static String routeKey(String route) {
        String key = route.trim().toLowerCase(Locale.ROOT);
        while (key.startsWith("/")) {
            key = key.substring(1);
        }
        while (key.endsWith("/")) {
            key = key.substring(0, key.length() - 1);
        }
        return key;
    }

    // ------------------------------------------------------------------ answers

    /** {IsSucess:true, ErrorCode:null, ErrorMsg:null}; put further top-level fields into it. */
    public static Map<String, Object> ok() {
        return map("IsSucess", true, "ErrorCode", null, "ErrorMsg", null);
    }

    /** {IsSucess:true, ErrorCode:null, ErrorMsg:null, Data:data}. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = ok();
        answer.put("Data", data);
        return answer;
    }

    /** {IsSucess:false, ErrorCode:errorCode, ErrorMsg:null, Data:null}. */
    public static Map<String, Object> fail(String errorCode) {
        return map("IsSucess", false, "ErrorCode", errorCode, "ErrorMsg", null, "Data", null);
    }

    /** {IsSucess:true, ErrorCode:errorCode, ErrorMsg:null, Data:data}: how several screens are told of a refusal. */
    public static Map<String, Object> refused(String errorCode, Object data) {
        Map<String, Object> answer = ok(data);
        answer.put("ErrorCode", errorCode);
        return answer;
    }

    /** An ordered map from key, value, key, value, ...; values may be null. */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    // ------------------------------------------------------------------ helpers for handlers

    /**
     * The registered user the request speaks for: its UserName and Password when both are sent
     * and match, else the user of its SID (a session opened by a login). Null when neither holds.
     */
    public Store.User authenticate(Request req) {
        String userName = req.param("UserName");
        String password = req.param("Password");
        if (!userName.isEmpty() && req.has("Password")) {
            Store.User user = store.findUser(userName);
            synchronized (store) {
                if (user != null && password.equals(user.Password)) {
                    return user;
                }
            }
        }
        return store.userBySession(req.intParam("SID", 0));
    }

    /** PageSize of the request when positive, else the fallback. */
    public static int pageSize(Request req, int fallback) {
        int size = req.intParam("PageSize", 0);
        return size > 0 ? size : fallback;
    }

    /** The 1-based page the request asks for, sent as CurrentPage, PageIndex or PageNumber. */
    public static int pageNumber(Request req) {
        for (String name : new String[] {"CurrentPage", "PageIndex", "PageNumber"}) {
            int page = req.intParam(name, 0);
            if (page > 0) {
                return page;
            }
        }
        return 1;
    }

    /** The rows of one 1-based page; empty past the end. */
    public static <T> List<T> page(List<T> all, int pageNumber, int pageSize) {
        int from = Math.max(0, (pageNumber - 1) * pageSize);
        if (from >= all.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    /**
     * ok(the rows of the page the request asks for, each made by row) with TotalCount, the number of
     * all rows; the page size is the request's PageSize, else the fallback.
     */
    public static <T> Map<String, Object> pageOf(List<T> all, Request req, int fallbackSize, Function<T, ?> row) {
        List<Object> rows = new ArrayList<Object>();
        for (T item : page(all, pageNumber(req), pageSize(req, fallbackSize))) {
            rows.add(row.apply(item));
        }
        Map<String, Object> answer = ok(rows);
        answer.put("TotalCount", all.size());
        return answer;
    }

    /** True when the day of the time ("yyyy-MM-dd HH:mm:ss") lies in the request's StartTime to EndTime (days; either may be empty). */
    public static boolean inPeriod(Request req, String dateTime) {
        String day = dateTime == null ? "" : dateTime.length() > 10 ? dateTime.substring(0, 10) : dateTime;
        String start = req.param("StartTime");
        String end = req.param("EndTime");
        return (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0);
    }

    /** The value rounded to that many decimals. */
    public static double round(double value, int decimals) {
        double scale = Math.pow(10, decimals);
        return Math.round(value * scale) / scale;
    }

    // ------------------------------------------------------------------ HTTP

    private void dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().trim();
        Reply reply;
        try {
            Request req = new Request(exchange);
            String key = routeKey(path);
            Handler handler = null;
            if (key.startsWith("api/")) {
                handler = apiRoutes.get(key.substring(4));
            } else if (!path.startsWith(FILES_PREFIX)) {
                handler = pathRoutes.get(key);
            }
            if (handler != null) {
                Object answer = handler.handle(req);
                reply = answer instanceof Reply ? (Reply) answer : Reply.json(200, answer);
            } else if (path.startsWith(FILES_PREFIX) && "GET".equals(method)) {
                reply = file(path.substring(FILES_PREFIX.length()));
            } else {
                reply = null;
            }
            if (reply == null) {
                System.out.println("[formula-server] no endpoint for " + method + " " + path);
                reply = Reply.json(404, map("IsSucess", false, "ErrorCode", "NotFound"));
            }
        } catch (Exception e) {
            System.out.println("[formula-server] " + method + " " + path + " failed: " + e);
            e.printStackTrace(System.out);
            reply = Reply.json(500, map("IsSucess", false, "ErrorCode", "ServerError", "ErrorMsg", String.valueOf(e)));
        }
        System.out.println("[formula-server] " + method + " " + path + " -> " + reply.status);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** A posted file, else a file of the seed's files folder, or null when there is none by that name. */
    private Reply file(String relativePath) throws IOException {
        if (relativePath.isEmpty() || relativePath.contains("..")) {
            return null;
        }
        byte[] posted = uploads.get(relativePath);
        if (posted != null) {
            return new Reply(200, contentType(relativePath), posted);
        }
        try (InputStream in = FormulaServer.class.getClassLoader().getResourceAsStream(SEED_FILES + relativePath)) {
            if (in == null) {
                return null;
            }
            return new Reply(200, contentType(relativePath), in.readAllBytes());
        }
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (lower.endsWith(".gif")) {
            return "image/gif";
        } else if (lower.endsWith(".html") || lower.endsWith(".htm")) {
            return "text/html; charset=utf-8";
        } else if (lower.endsWith(".json")) {
            return "application/json; charset=utf-8";
        } else if (lower.endsWith(".txt")) {
            return "text/plain; charset=utf-8";
        }
        return "application/octet-stream";
    }

    /** What is written back: status, content type and body bytes. */
    public static class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        public static Reply text(int status, String contentType, String text) {
            return new Reply(status, contentType, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * One request: its parameters (query string, form fields and the top-level members of a JSON
     * body, all as text), the JSON body itself, the raw body and the headers.
     */
    public static class Request {
        public final String body;
        /** The JSON body when there is one, else null; nested members (lists, objects) are read here. */
        public final JsonObject json;
        private final Map<String, String> params = new LinkedHashMap<String, String>();
        private final HttpExchange exchange;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.body = readBody(exchange.getRequestBody());
            parseForm(exchange.getRequestURI().getRawQuery());
            String contentType = header("Content-Type").toLowerCase(Locale.ROOT);
            String trimmed = body.trim();
            JsonObject parsed = null;
            if (contentType.contains("json") || trimmed.startsWith("{")) {
                if (!trimmed.isEmpty()) {
                    JsonElement element = JsonParser.parseString(trimmed);
                    if (element.isJsonObject()) {
                        parsed = element.getAsJsonObject();
                        for (Map.Entry<String, JsonElement> member : parsed.entrySet()) {
                            JsonElement value = member.getValue();
                            if (value.isJsonNull()) {
                                continue;
                            }
                            params.put(member.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                        }
                    }
                }
            } else {
                parseForm(body);
            }
            this.json = parsed;
        }

        private static String readBody(InputStream in) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }

        private void parseForm(String text) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        public boolean has(String name) {
            return params.containsKey(name);
        }

        /** The parameter's text, trimmed; "" when absent. */
        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        /** The parameter as an int; the fallback when absent or not a number. */
        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null ? "" : value;
        }

        /** "http://host:port" as the app addressed this server, for addresses handed back to it. */
        public String hostUrl() {
            String host = header("Host");
            if (host.isEmpty()) {
                InetSocketAddress local = exchange.getLocalAddress();
                host = local.getAddress().getHostAddress() + ":" + local.getPort();
            }
            return "http://" + host;
        }
    }
}
