/*
 * Stand-in for the back end's database: its records, held in memory.
 */
package stub;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The back end's records, held in memory (stands in for its database). The run starts from
 * stubs/backend/seed.json, whose lists fill these classes; day counts there ("daysAgo") are taken
 * back from the start of the run.
 */
final class Data {
    static final class Account {
        String username, password, pin, cardNo, birthday, phone, termVersion;
        String customerCode, customerName, email, tradeType;
        int userLevel;
        double limit9999, limit9650;
        List<Txn> transactions = new ArrayList<>();
    }

    /** A deposit (paymentType 1) or saving (paymentType 2) of cash (asset 3) or gold. */
    static final class Txn {
        int daysAgo, paymentType, assetId;
        String paymentName, transactionName, unitName;
        double amount;
        transient LocalDateTime date;
    }

    static final class Ticket {
        int id, assetId, commandId, daysAgo, clearedDaysAgo = -1;
        String username, code, ticketBy = "mobile";
        double amount, price, clearPrice, priceProfit, priceLoss;
        boolean fromPlaceOrder, notificationEnable, plNotified;
        transient LocalDateTime created, cleared;
    }

    /** A limit order; status 3 pending, 1 matched, 2 cancelled, 4 expired. */
    static final class Order {
        int id, assetId, commandId, status = 3;
        String username, code;
        double amount, price;
        transient LocalDateTime created, expires;
    }

    static final class Alert {
        int id, assetId, commandId, daysAgo;
        String username;
        double price;
        /** Rising: the alert fires when the price reaches it from below. */
        boolean rising, fired;
        transient LocalDateTime created;
    }

    /** An inbox notification; username null means every reader. */
    static final class Note {
        long id;
        int daysAgo;
        String username, type, typeDisplay, title, body, url;
        transient LocalDateTime date;
        transient Set<String> readBy = new HashSet<>();
    }

    static final class News {
        int id, daysAgo;
        String type, title, body;
        transient LocalDateTime date;
    }

    static final class Version {
        String version, date, description;
    }

    static final class Quote {
        String refId, username;
        int assetId, commandId;
        double amount, price;
        long expires;
    }

    static final class Session {
        String token, otp, refCode;
        Account account;
        /** A forgot-password session, good only for the OTP and the new password. */
        boolean reset, otpOk;
        long otpExpires;
    }

    // From seed.json
    String termVersion, terms, announcement, minAppVersion;
    long marketSeed;
    double spot, rate;
    int marketStatus;
    List<Version> versions = new ArrayList<>();
    Map<String, String> pages = new LinkedHashMap<>();
    List<Account> accounts = new ArrayList<>();
    List<Ticket> tickets = new ArrayList<>();
    List<Alert> alerts = new ArrayList<>();
    List<Note> notes = new ArrayList<>();
    List<News> news = new ArrayList<>();

    // Made during the run
    transient List<Order> orders = new ArrayList<>();
    transient Map<String, Session> sessions = new HashMap<>();
    transient Map<String, String> r2 = new HashMap<>();
    transient Map<String, Quote> quotes = new HashMap<>();
    transient Map<String, Map<String, Object>> sms = new HashMap<>();
    transient Map<String, Map<String, Object>> settings = new HashMap<>();
    transient Map<String, String> firebaseTokens = new HashMap<>();
    transient Map<String, byte[]> files = new HashMap<>();
    transient List<Market.Prices> history = new ArrayList<>();
    transient int nextId = 1000;

    /** Gson builds these through their no-argument constructors, so the field initialisers run. */
    static Data load(Path seed) throws IOException {
        Data d;
        try (Reader in = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            d = new Gson().fromJson(in, Data.class);
        }
        LocalDateTime now = LocalDateTime.now();
        for (Account a : d.accounts) for (Txn t : a.transactions) t.date = now.minusDays(t.daysAgo);
        for (Ticket t : d.tickets) {
            t.created = now.minusDays(t.daysAgo);
            t.cleared = t.clearedDaysAgo < 0 ? null : now.minusDays(t.clearedDaysAgo);
            t.code = Trading.ticketCode(t);
        }
        for (Alert a : d.alerts) a.created = now.minusDays(a.daysAgo);
        for (Note n : d.notes) n.date = now.minusDays(n.daysAgo);
        for (News n : d.news) n.date = now.minusDays(n.daysAgo);
        return d;
    }

    int id() {
        return nextId++;
    }

    Account account(String username) {
        for (Account a : accounts) if (a.username.equalsIgnoreCase(username)) return a;
        return null;
    }
}
