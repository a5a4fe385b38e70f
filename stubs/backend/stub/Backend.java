/*
 * Stand-in for the app's REST back end, which can't be had here: the HTTPS server, its routes and its
 * control API for tests.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's REST back end (th.co.melleren.Connection.RetrofitApi), which can't be had
 * here. It serves HTTPS on 127.0.0.1:443 (system properties stub.bind, stub.port) for every host the app names;
 * stubs/hosts (given as -Djdk.net.hosts.file) points those names here, and stubs/truststore.p12
 * (-Djavax.net.ssl.trustStore) trusts its certificate, stubs/backend/server.p12. It answers the
 * app's form posts under /api/ from its own state in memory (Data, started from
 * stubs/backend/seed.json) as {responseStatus:{code,message,messageType}, result}: Accounts holds
 * log-in, OTP, PIN, terms, settings, inbox and news, Trading the prices, tickets, orders, alerts
 * and portfolio, Market the moving prices. It also serves the pages, articles, images, chart and
 * statement PDFs whose addresses it hands out. The price feed registers its /signalr/ paths on
 * {@link #server} with {@link #market}.
 *
 * Control API for tests and the start run (not part of the app's API); any method, JSON answers:
 *   /stub/otp?username=U         the last OTP text sent to U's phone: {username, phone, otp, refCode, text}
 *   /stub/move[?status=N]        moves the prices one step (N sets the market status first: 0 closed,
 *                                1 open, 2 halted); answers the new Market.Prices
 *   /stub/state?username=U       U's account, open sessions, tickets, orders, alerts, inbox and
 *                                device settings, in the app's item shapes
 *   /stub/session?username=U     a new complete session for U, as a PIN log-in answers it
 *   /stub/endSession?username=U  ends U's sessions: the app's next call gets FORCE_LOGOUT
 *   /stub/reset                  starts the records again from seed.json (the market status too;
 *                                prices go on as they are)
 *   /stub/minAppVersion?version=V  the lowest app version that checkAppVersion lets through
 * Start: java -cp <test class path> stub.Backend, or Backend.ensureRunning() from a test.
 */
public final class Backend {
    static final String DIR = System.getProperty("stub.dir", "stubs");
    /** The loopback address it listens on (stub.bind); the hosts file given to the app maps every host there. */
    static final String BIND = System.getProperty("stub.bind", "127.0.0.1");
    static final char[] PASSWORD = "stubstore".toCharArray();
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String OK = "00000", INFORMATION = "INFORMATION";

    public final HttpsServer server;
    public final Market market;
    final Map<String, Endpoint> routes = new HashMap<>();
    Data data;

    interface Endpoint {
        Object handle(Req r) throws Exception;
    }

    /** An answer with a code other than "00000". */
    static final class Reply {
        final String code, message;
        final Object result;

        Reply(String code, String message, Object result) {
            this.code = code;
            this.message = message;
            this.result = result;
        }
    }

    /** A refused request: its code, message and messageType go back in responseStatus. */
    static final class Fail extends RuntimeException {
        final String code, type;

        Fail(String code, String message, String type) {
            super(message);
            this.code = code;
            this.type = type;
        }
    }

    static Fail fail(String message) {
        return new Fail("30001", message, INFORMATION);
    }

    public static void main(String[] args) throws Exception {
        Backend backend = new Backend(Integer.getInteger("stub.port", 443));
        System.out.println("stub.Backend listening on " + backend.server.getAddress());
    }

    public Backend(int port) throws Exception {
        data = Data.load(Path.of(DIR, "backend", "seed.json"));
        market = new Market(data.marketSeed, data.spot, data.rate, data.marketStatus);
        market.addListener(p -> {
            synchronized (this) {
                Trading.onMove(this, p);
            }
        });
        Accounts.register(this);
        Trading.register(this);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(DIR, "backend", "server.p12"))) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(BIND, port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        PriceFeed.register(server, this);
        server.start();
    }

    /** Starts the stand-in in a child JVM unless something already answers on its port. */
    public static synchronized void ensureRunning() {
        int port = Integer.getInteger("stub.port", 443);
        if (answers(port)) return;
        try {
            String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
            Process p = new ProcessBuilder(java, "-Dstub.port=" + port, "-Dstub.bind=" + BIND, "-Dstub.dir=" + new File(DIR).getAbsolutePath(),
                    "-cp", System.getProperty("java.class.path"), "stub.Backend")
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
            Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
            // It prints one line once it listens, or ends if it can't.
            new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8)).readLine();
        } catch (IOException e) {
            throw new IllegalStateException("can't start stub.Backend", e);
        }
        if (!answers(port)) throw new IllegalStateException("stub.Backend did not start on port " + port);
    }

    static boolean answers(int port) {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(BIND, port), 2000);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Calls the control API, e.g. control("otp?username=demo"), and returns its JSON. */
    public static String control(String pathAndQuery) throws IOException {
        ensureRunning();
        try (InputStream in = new URL("https://api.example/stub/" + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, List<String>> form = parse(new String(body, StandardCharsets.UTF_8));
        form.putAll(parse(ex.getRequestURI().getRawQuery()));
        Object answer;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            synchronized (this) {
                if (path.startsWith("/api/") && routes.containsKey(path.substring(5))) {
                    answer = api(routes.get(path.substring(5)), new Req(this, ex, form));
                } else if (path.startsWith("/stub/")) {
                    answer = command(path.substring(6), form);
                } else {
                    answer = Accounts.file(this, path);
                    if (answer instanceof byte[]) type = path.endsWith(".pdf") ? "application/pdf"
                            : path.endsWith(".png") ? "image/png" : "text/html; charset=utf-8";
                }
            }
            if (answer == null) {
                status = 404;
                answer = Map.of("error", "no such path: " + path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = Map.of("error", String.valueOf(e));
        }
        byte[] out = answer instanceof byte[] ? (byte[]) answer : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    private Object api(Endpoint endpoint, Req r) throws Exception {
        try {
            Object result = endpoint.handle(r);
            if (result instanceof Reply) {
                Reply reply = (Reply) result;
                return envelope(reply.code, reply.message, INFORMATION, reply.result);
            }
            return envelope(OK, "Success", INFORMATION, result);
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), f.type, null);
        }
    }

    static Map<String, Object> envelope(String code, String message, String type, Object result) {
        return map("responseStatus", map("code", code, "message", message, "messageType", type), "result", result);
    }

    private Object command(String op, Map<String, List<String>> q) throws IOException {
        String username = q.containsKey("username") ? q.get("username").get(0) : "";
        switch (op) {
            case "otp":
                return data.sms.get(username.toLowerCase());
            case "move":
                if (q.containsKey("status")) market.setStatus(Integer.parseInt(q.get("status").get(0)));
                return market.move();
            case "state":
                return data.account(username) == null ? null : Trading.state(this, data.account(username));
            case "session":
                return data.account(username) == null ? null
                        : Accounts.loginResult(data, Accounts.newSession(data, data.account(username), true));
            case "endSession":
                int before = data.sessions.size();
                data.sessions.values().removeIf(s -> s.account != null && s.account.username.equalsIgnoreCase(username));
                return map("ended", before - data.sessions.size());
            case "reset":
                data = Data.load(Path.of(DIR, "backend", "seed.json"));
                market.setStatus(data.marketStatus);
                return map("reset", true);
            case "minAppVersion":
                data.minAppVersion = q.get("version").get(0);
                return map("minAppVersion", data.minAppVersion);
            default:
                return null;
        }
    }

    static Map<String, List<String>> parse(String s) {
        Map<String, List<String>> form = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return form;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return form;
    }

    /** A map in the given key, value order; null values are left out of the JSON. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** One request: its headers, its form fields and the session its authToken names. */
    static final class Req {
        final Backend backend;
        final Data data;
        final HttpExchange ex;
        final Map<String, List<String>> form;

        Req(Backend backend, HttpExchange ex, Map<String, List<String>> form) {
            this.backend = backend;
            this.data = backend.data;
            this.ex = ex;
            this.form = form;
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        String s(String field) {
            List<String> v = form.get(field);
            return v == null || v.isEmpty() ? "" : v.get(0);
        }

        List<String> all(String field) {
            return form.getOrDefault(field, List.of());
        }

        int i(String field) {
            try {
                return Integer.parseInt(s(field).trim());
            } catch (NumberFormatException e) {
                throw fail("Please check " + field + ".");
            }
        }

        double d(String field) {
            try {
                return Double.parseDouble(s(field).replace(",", "").trim());
            } catch (NumberFormatException e) {
                throw fail("Please check " + field + ".");
            }
        }

        /** A field the app encrypted with the key of its r1 (see Accounts.decrypt). */
        String decrypted(String field) {
            String r2 = data.r2.get(s("r1"));
            if (r2 == null) throw new Fail("20004", "Your request has expired. Please try again.", INFORMATION);
            return Accounts.decrypt(s(field), s("r1"), r2);
        }

        /** The session of the authToken header, or null. */
        Data.Session optional() {
            return data.sessions.get(header("authToken"));
        }

        Data.Session session() {
            Data.Session s = optional();
            if (s == null) throw new Fail("40001", "Your session has ended. Please log in again.", "FORCE_LOGOUT");
            return s;
        }

        /** A member's logged-in session; guests are turned away. */
        Data.Account account() {
            Data.Session s = session();
            if (s.reset || !s.otpOk) throw new Fail("40001", "Your session has ended. Please log in again.", "FORCE_LOGOUT");
            if (s.account == null) throw new Fail("40002", "This function is for members only. Please log in.", INFORMATION);
            return s.account;
        }

        /** An address on the host this request came to. */
        String url(String path) {
            String host = header("Host");
            return "https://" + (host.isEmpty() ? "api.example" : host) + path;
        }
    }
}
