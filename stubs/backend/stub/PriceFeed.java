/*
 * Stand-in for the live price feed: the SignalR 2 hub "PriceHub" that the app reaches at
 * https://{signal,prices,backoffice,signalr}.example/signalr through server-sent events. It serves
 * negotiate and connect on the back-end stand-in's server, and pushes every move of the stand-in's
 * Market to each open event stream, with the arguments that MelleRenConnection reads.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.IntStream;

public final class PriceFeed {

    private final Set<String> connectionTokens = ConcurrentHashMap.newKeySet();
    private final List<HttpExchange> streams = new CopyOnWriteArrayList<>();
    private long messageId;
    private final Backend backend;

    private PriceFeed(Backend backend) {
        this.backend = backend;
    }

    public static void register(HttpsServer server, Backend backend) {
        PriceFeed feed = new PriceFeed(backend);
        server.createContext("/signalr/negotiate", feed::negotiate);
        server.createContext("/signalr/connect", feed::connect);
        backend.market.addListener(feed::push);
    }

    private void negotiate(HttpExchange exchange) throws IOException {
        String token = UUID.randomUUID().toString();
        connectionTokens.add(token);
        byte[] body = ("{\"Url\":\"/signalr\",\"ConnectionToken\":" + quote(token)
                + ",\"ConnectionId\":" + quote(UUID.randomUUID().toString())
                + ",\"TryWebSockets\":false,\"ProtocolVersion\":\"1.3\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Opens the event stream and leaves it open; push writes to it until the client goes.
     * Synchronized with push, so no move falls between "initialized" and the stream joining.
     */
    private synchronized void connect(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (!("serverSentEvents".equals(parameter(query, "transport"))
                && connectionTokens.contains(String.valueOf(parameter(query, "connectionToken"))))) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(200, 0);
        OutputStream out = exchange.getResponseBody();
        out.write("data: initialized\n\n".getBytes(StandardCharsets.UTF_8));
        out.flush();
        streams.add(exchange);
    }

    private synchronized void push(Market.Prices p) {
        StringBuilder calls = new StringBuilder();
        // The user levels that sessions have: a guest's 0 and each account's own; each gets its
        // own setMobileSpotRateLv and setMobilePriceLv call.
        int[] levels = IntStream.concat(IntStream.of(0), backend.data.accounts.stream().mapToInt(a -> a.userLevel))
                .distinct().sorted().toArray();
        for (int level : levels) {
            call(calls, "setMobileSpotRateLv" + level, p.goldSpot, p.goldSpotChange, p.goldSpotBuy, p.goldSpotBuyChange,
                    p.goldSpotSell, p.goldSpotSellChange, p.rate, p.rateChange, quote(p.updatedDate), quote(p.updatedTime));
        }
        call(calls, "setMobilePriceGta", p.gta96Buy, p.gta96BuyChange, p.gta96Sell, p.gta96SellChange);
        for (int level : levels) {
            call(calls, "setMobilePriceLv" + level, p.gold99Buy, p.gold99BuyChange, p.gold99Sell, p.gold99SellChange,
                    p.gold96Buy, p.gold96BuyChange, p.gold96Sell, p.gold96SellChange,
                    quote(p.updatedDate), quote(p.updatedTime), p.marketStatus);
        }
        byte[] frame = ("data: {\"C\":\"d-" + (++messageId) + "\",\"M\":[" + calls + "]}\n\n").getBytes(StandardCharsets.UTF_8);
        for (HttpExchange stream : streams) {
            try {
                stream.getResponseBody().write(frame);
                stream.getResponseBody().flush();
            } catch (IOException e) {
                streams.remove(stream);
                stream.close();
            }
        }
    }

    /** Appends one hub invocation; strings come already quoted, numbers as they are. */
    private static void call(StringBuilder calls, String method, Object... args) {
        if (calls.length() > 0) {
            calls.append(',');
        }
        calls.append("{\"H\":\"PriceHub\",\"M\":").append(quote(method)).append(",\"A\":[");
        for (int i = 0; i < args.length; i++) {
            calls.append(i > 0 ? "," : "").append(args[i]);
        }
        calls.append("]}");
    }

    private static String quote(String text) {
        return text == null ? "null" : "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String parameter(String query, String name) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0 && pair.substring(0, equals).equals(name)) {
                return URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
