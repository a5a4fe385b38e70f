/*
 * Stand-in for the back end's GoldPriceData, Trade, LeaveOrder and portfolio services (the back end
 * can't be had here).
 */
package stub;

import static stub.Backend.fail;
import static stub.Backend.map;
import static stub.Accounts.DAY;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import stub.Backend.Fail;
import stub.Backend.Reply;
import stub.Backend.Req;
import stub.Data.Account;
import stub.Data.Alert;
import stub.Data.Order;
import stub.Data.Ticket;
import stub.Market.Prices;

/**
 * Stand-in for the back end's GoldPriceData, Trade, LeaveOrder and portfolio services: prices
 * from Market, buy/sell quotes that expire and become tickets, tickets that a later opposite
 * trade clears (oldest first), profit/loss alerts, limit orders that fill when the price reaches
 * them, price alerts, the portfolio, the calendar and the statement PDF. Asset 1 is gold 99.99
 * (traded in kg, priced per baht-weight), 2 gold 96.50 (traded and priced per baht-weight),
 * 8 gold spot (alerts only), 3 cash; command 1 is sell, 2 buy.
 */
final class Trading {
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
    static final String[] STATUS = {"", "Matched", "Cancelled", "Waiting", "Expired"};

    static void register(Backend b) {
        b.routes.put("GoldPriceData/getGoldPrice", r -> {
            // Guests send no token; a member's token must still name a session (else FORCE_LOGOUT).
            if (!r.header("authToken").isEmpty()) r.session();
            return goldPrice(r.backend.market.current());
        });
        b.routes.put("GoldPriceData/getGoldChart", r -> map("url", r.url("/chart")));
        b.routes.put("GoldPriceData/getGoldPriceTrade", Trading::goldPriceTrade);
        b.routes.put("GoldPriceData/setPriceAlert", Trading::setPriceAlert);
        b.routes.put("GoldPriceData/getTradePriceAlertPage", r -> alerts(r, 0, 5));
        b.routes.put("GoldPriceData/getTradePriceAlertHistory", r -> alerts(r, r.i("lastMobilePriceAlertId"), 10));
        b.routes.put("GoldPriceData/cancelPriceAlert", Trading::cancelPriceAlert);
        b.routes.put("Utility/getMasterDataSearch", r -> map(
                "assets", List.of(map("dataId", 0, "dataName", "All"), map("dataId", 1, "dataName", assetName(1)), map("dataId", 2, "dataName", assetName(2))),
                "commands", List.of(map("dataId", 0, "dataName", "All"), map("dataId", 1, "dataName", "Sell"), map("dataId", 2, "dataName", "Buy"))));
        b.routes.put("Trade/getConfirmGoldTrade", Trading::quote);
        b.routes.put("Trade/setGoldTrade", Trading::commit);
        b.routes.put("Trade/exitGoldTrade", Trading::dropQuote);
        b.routes.put("Trade/timeupGoldTrade", Trading::dropQuote);
        b.routes.put("Trade/getGoldTrade", r -> {
            List<Object> items = new ArrayList<>();
            tickets(r.data, r.account(), t -> t.cleared == null).stream().limit(5).forEach(t -> items.add(ticketItem(r.backend, t)));
            return items;
        });
        b.routes.put("Trade/getGoldTradeHistory", r -> ticketPage(r, t -> t.cleared == null, false));
        b.routes.put("Trade/getClearHistory", Trading::clearHistory);
        b.routes.put("Trade/calculateProfitLoss", Trading::calculate);
        b.routes.put("Trade/setProfitLossAlertStatus", r -> {
            Ticket t = ownTicket(r);
            t.notificationEnable = r.i("notificationEnable") == 1;
            t.plNotified = false;
            return ticketItem(r.backend, t);
        });
        b.routes.put("Trade/getSettingProfitLoss", r -> {
            Ticket t = ownTicket(r);
            return map("priceLoss", t.priceLoss, "priceProfit", t.priceProfit, "ticketId", t.id);
        });
        b.routes.put("Trade/setPriceProfitLoss", Trading::setPriceProfitLoss);
        b.routes.put("LeaveOrder/getConfirmPlaceOrder", Trading::confirmOrder);
        b.routes.put("LeaveOrder/setPlaceOrder", Trading::placeOrder);
        b.routes.put("LeaveOrder/getPlaceOrderIndex", r -> orders(r, 5));
        b.routes.put("LeaveOrder/getPlaceOrderHistory", r -> orders(r, Integer.MAX_VALUE));
        b.routes.put("LeaveOrder/cancelPlaceOrder", Trading::cancelOrder);
        b.routes.put("portfolio/getCustomerPortfolio", r -> portfolio(r.backend, r.account()));
        b.routes.put("portfolio/getCustomerCalendar", Trading::calendar);
        b.routes.put("portfolio/getCustomerCalendarDetail", Trading::calendarDetail);
        b.routes.put("portfolio/getCustomerStatement", Trading::statement);
    }

    // Prices

    static double price(Prices p, int asset, int command) {
        boolean buy = command == 2;
        switch (asset) {
            case 1: return buy ? p.gold99Buy : p.gold99Sell;
            case 2: return buy ? p.gold96Buy : p.gold96Sell;
            case 8: return buy ? p.goldSpotBuy : p.goldSpotSell;
            default: throw fail("Please choose a product.");
        }
    }

    static boolean open(Prices p) {
        return p.marketStatus != 0 && p.marketStatus != 2;
    }

    static Map<String, Object> pair(double price, double change) {
        return map("change", change, "price", price);
    }

    static Object goldPrice(Prices p) {
        return map("marketStatus", p.marketStatus, "priceData", map(
                "goldSpot", map("rate", p.rate, "spot", p.goldSpot, "changeSport", p.goldSpotChange, "changeRate", p.rateChange,
                        "buy", pair(p.goldSpotBuy, p.goldSpotBuyChange), "sell", pair(p.goldSpotSell, p.goldSpotSellChange)),
                "melleren9650", map("buy", pair(p.gold96Buy, p.gold96BuyChange), "sell", pair(p.gold96Sell, p.gold96SellChange)),
                "gta9650", map("buy", pair(p.gta96Buy, p.gta96BuyChange), "sell", pair(p.gta96Sell, p.gta96SellChange)),
                "lbma9999", map("buy", pair(p.gold99Buy, p.gold99BuyChange), "sell", pair(p.gold99Sell, p.gold99SellChange))));
    }

    /** Tradable prices; each limit is what the member may still buy or sell (none for a guest). */
    static Object goldPriceTrade(Req r) {
        Prices p = r.backend.market.current();
        Data.Session s = r.optional();
        Account a = s == null ? null : s.account;
        double[] can = a == null ? new double[4] : canTrade(r.backend, a);
        return map("marketStatus", p.marketStatus, "priceData", map(
                "melleren9999", map("buy", limited(p.gold99Buy, p.gold99BuyChange, can[0]), "sell", limited(p.gold99Sell, p.gold99SellChange, can[1])),
                "melleren9650", map("buy", limited(p.gold96Buy, p.gold96BuyChange, can[2]), "sell", limited(p.gold96Sell, p.gold96SellChange, can[3]))));
    }

    static Map<String, Object> limited(double price, double change, double limit) {
        return map("change", change, "limit", limit, "price", price);
    }

    // Amounts and money

    static String assetName(int asset) {
        return asset == 1 ? "Gold 99.99" : asset == 2 ? "Gold 96.50" : asset == 8 ? "Gold Spot" : "Cash";
    }

    static String unit(int asset) {
        return asset == 1 ? "kg" : asset == 2 ? "baht-weight" : asset == 8 ? "USD" : "baht";
    }

    static String command(int command) {
        return command == 1 ? "Sell" : "Buy";
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Price per kg from a price per baht-weight (15.244 g). */
    static double perKg(double price) {
        return round2(price * 1000 / 15.244);
    }

    static double value(int asset, double amount, double price) {
        return round2(asset == 1 ? amount * perKg(price) : amount * price);
    }

    /** canBuy9999, canSell9999, canBuy9650, canSell9650 from the member's limits and open position. */
    static double[] canTrade(Backend b, Account a) {
        double net99 = net(b.data, a, 1), net96 = net(b.data, a, 2);
        return new double[] {Math.max(0, a.limit9999 - net99), Math.max(0, a.limit9999 + net99),
                Math.max(0, a.limit9650 - net96), Math.max(0, a.limit9650 + net96)};
    }

    /** Bought less sold, over the open tickets of one asset. */
    static double net(Data d, Account a, int asset) {
        double n = 0;
        for (Ticket t : tickets(d, a, t -> t.cleared == null && t.assetId == asset)) n += t.commandId == 2 ? t.amount : -t.amount;
        return n;
    }

    static void checkOrder(Backend b, Account a, int asset, int command, double amount) {
        if (asset != 1 && asset != 2) throw fail("Please choose a product.");
        if (command != 1 && command != 2) throw fail("Please choose buy or sell.");
        if (amount <= 0) throw fail("Please fill in the amount.");
        double limit = canTrade(b, a)[(asset - 1) * 2 + (command == 2 ? 0 : 1)];
        if (amount > limit) throw fail(String.format("The amount is over your limit of %,.2f %s.", limit, unit(asset)));
    }

    // Tickets

    static String ticketCode(Ticket t) {
        return "T" + t.created.format(DateTimeFormatter.ofPattern("yyMMdd")) + String.format("%04d", t.id % 10000);
    }

    /** The member's tickets that pass the filter, newest first. */
    static List<Ticket> tickets(Data d, Account a, Predicate<Ticket> filter) {
        List<Ticket> list = new ArrayList<>();
        for (Ticket t : d.tickets) if (t.username.equals(a.username) && filter.test(t)) list.add(t);
        list.sort((x, y) -> x.created.equals(y.created) ? y.id - x.id : y.created.compareTo(x.created));
        return list;
    }

    static Ticket ownTicket(Req r) {
        Account a = r.account();
        int id = r.i("ticketId");
        for (Ticket t : r.data.tickets) if (t.id == id && t.username.equals(a.username)) return t;
        throw fail("This ticket is not found.");
    }

    static LocalDate dueDate(Ticket t) {
        return t.created.toLocalDate().plusDays(2);
    }

    /** Profit or loss of a ticket: at its clearing price once cleared, else at today's price to undo it. */
    static double profit(Backend b, Ticket t) {
        double close = t.cleared != null ? t.clearPrice : price(b.market.current(), t.assetId, 3 - t.commandId);
        double diff = value(t.assetId, t.amount, close) - value(t.assetId, t.amount, t.price);
        return round2(t.commandId == 2 ? diff : -diff);
    }

    static Map<String, Object> ticketItem(Backend b, Ticket t) {
        double total = value(t.assetId, t.amount, t.price);
        long late = Math.max(0, ChronoUnit.DAYS.between(dueDate(t), LocalDate.now()));
        double fine = t.cleared == null ? round2(total * 0.0005 * late) : 0;
        return map("amount", t.amount, "assetId", t.assetId, "assetName", assetName(t.assetId), "commandId", t.commandId,
                "commandName", command(t.commandId), "createDate", t.created.format(STAMP), "dueDate", dueDate(t).format(DAY),
                "finalPrice", round2(total + fine), "fine", fine, "fromPlaceOrder", t.fromPlaceOrder, "inTime", late == 0,
                "price", t.price, "pricePerKilogram", perKg(t.price), "ticketBy", t.ticketBy, "ticketCode", t.code,
                "ticketId", t.id, "totalPrice", total, "tradeDay", t.created.format(DAY), "unitName", unit(t.assetId),
                "unrealize", profit(b, t), "notificationEnable", t.notificationEnable,
                "clearDate", t.cleared == null ? null : t.cleared.format(STAMP));
    }

    /**
     * Ten tickets after the one coded lastTicketCode (from the newest when it is empty), grouped by
     * trade day (clearing day for cleared ones); lastTicketCode comes back empty on the last page.
     * isTakeAll, which the app always sends as true, changes nothing here.
     */
    static Object ticketPage(Req r, Predicate<Ticket> filter, boolean cleared) {
        List<Ticket> list = tickets(r.data, r.account(), filter);
        if (cleared) list.sort((x, y) -> y.cleared.compareTo(x.cleared));
        String after = r.s("lastTicketCode");
        int from = 0;
        for (int i = 0; i < list.size() && !after.isEmpty(); i++) if (list.get(i).code.equals(after)) from = i + 1;
        List<Ticket> page = list.subList(from, Math.min(list.size(), from + 10));
        Map<String, List<Object>> days = new LinkedHashMap<>();
        for (Ticket t : page)
            days.computeIfAbsent((cleared ? t.cleared : t.created).format(DAY), k -> new ArrayList<>()).add(ticketItem(r.backend, t));
        List<Object> groups = new ArrayList<>();
        days.forEach((day, items) -> groups.add(map("ticketItem", items, "tradeDate", day)));
        boolean more = from + page.size() < list.size();
        return map("lastTicketCode", more ? page.get(page.size() - 1).code : "", "ticketHistory", groups, "profitConfigEnable", true);
    }

    /** Cleared tickets of a product (0 all) and a command (0 all), cleared between dd-MM-yyyy dates. */
    static Object clearHistory(Req r) {
        int asset = r.i("assetId"), command = r.i("commandId");
        LocalDate start = date(r.s("startDate"), LocalDate.MIN), end = date(r.s("endDate"), LocalDate.MAX);
        return ticketPage(r, t -> t.cleared != null && (asset == 0 || t.assetId == asset) && (command == 0 || t.commandId == command)
                && !t.cleared.toLocalDate().isBefore(start) && !t.cleared.toLocalDate().isAfter(end), true);
    }

    static LocalDate date(String ddMMyyyy, LocalDate none) {
        if (ddMMyyyy.isEmpty()) return none;
        try {
            return LocalDate.parse(ddMMyyyy, DateTimeFormatter.ofPattern("d-M-yyyy"));
        } catch (RuntimeException e) {
            throw fail("Please check the date.");
        }
    }

    static Ticket split(Data d, Ticket t, double amount) {
        Ticket part = new Ticket();
        part.id = d.id();
        part.username = t.username;
        part.assetId = t.assetId;
        part.commandId = t.commandId;
        part.price = t.price;
        part.ticketBy = t.ticketBy;
        part.fromPlaceOrder = t.fromPlaceOrder;
        part.created = t.created;
        part.code = ticketCode(part);
        part.amount = amount;
        t.amount = round2(t.amount - amount);
        d.tickets.add(part);
        return part;
    }

    /** Records a trade; it clears the member's opposite open tickets, oldest first, as far as it goes. */
    static Ticket trade(Backend b, Account a, int asset, int command, double amount, double price, boolean fromOrder) {
        Data d = b.data;
        LocalDateTime now = LocalDateTime.now();
        Ticket mine = new Ticket();
        mine.id = d.id();
        mine.username = a.username;
        mine.assetId = asset;
        mine.commandId = command;
        mine.amount = amount;
        mine.price = price;
        mine.fromPlaceOrder = fromOrder;
        mine.created = now;
        mine.code = ticketCode(mine);
        double left = amount;
        List<Ticket> opposite = tickets(d, a, t -> t.cleared == null && t.assetId == asset && t.commandId != command);
        for (int i = opposite.size() - 1; i >= 0 && left > 0; i--) {
            Ticket t = opposite.get(i);
            double m = Math.min(left, t.amount);
            Ticket done = m < t.amount ? split(d, t, m) : t;
            done.cleared = now;
            done.clearPrice = price;
            left = round2(left - m);
        }
        d.tickets.add(mine);
        if (left < amount) {
            Ticket done = left > 0 ? split(d, mine, round2(amount - left)) : mine;
            done.cleared = now;
            done.clearPrice = price;
        }
        return mine;
    }

    static Object quote(Req r) {
        Account a = r.account();
        Prices p = r.backend.market.current();
        if (!open(p)) throw fail("The market is closed.");
        int asset = r.i("assetId"), command = r.i("commandId");
        double amount = r.d("amount");
        checkOrder(r.backend, a, asset, command, amount);
        Data.Quote q = new Data.Quote();
        q.refId = UUID.randomUUID().toString();
        q.username = a.username;
        q.assetId = asset;
        q.commandId = command;
        q.amount = amount;
        q.price = price(p, asset, command);
        q.expires = System.currentTimeMillis() + 10_000;
        r.data.quotes.put(q.refId, q);
        return map("amount", amount, "assetId", asset, "assetName", assetName(asset), "commandId", command,
                "commandName", command(command), "customerCode", a.customerCode, "customerName", a.customerName,
                "price", q.price, "pricePerKilogram", perKg(q.price), "totalPrice", value(asset, amount, q.price),
                "unitName", unit(asset), "refId", q.refId);
    }

    static Data.Quote ownQuote(Req r) {
        Account a = r.account();
        Data.Quote q = r.data.quotes.remove(r.s("refId"));
        if (q == null || !q.username.equals(a.username)) throw fail("This price is no longer offered. Please try again.");
        return q;
    }

    /** Commits a quote that hasn't expired into a ticket at the quoted price. */
    static Object commit(Req r) {
        Data.Quote q = ownQuote(r);
        if (System.currentTimeMillis() > q.expires) throw new Fail("30003", "The price has expired. Please try again.", Backend.INFORMATION);
        if (q.assetId != r.i("assetId") || q.commandId != r.i("commandId") || q.amount != r.d("amount"))
            throw fail("The order does not match the price offered.");
        checkOrder(r.backend, r.account(), q.assetId, q.commandId, q.amount);
        Ticket t = trade(r.backend, r.account(), q.assetId, q.commandId, q.amount, q.price, false);
        return new Reply(Backend.OK, String.format("%s %s %,.2f %s at %,.0f baht: ticket %s.",
                command(t.commandId), assetName(t.assetId), t.amount, unit(t.assetId), t.price, t.code), null);
    }

    static Object dropQuote(Req r) {
        ownQuote(r);
        return null;
    }

    /** Selected open tickets undone at today's prices: amount and average prices per product. */
    static Object calculate(Req r) {
        Account a = r.account();
        double total = 0, profit = 0;
        double[][] sums = new double[3][4]; // per asset: bought, bought value, sold, sold value
        for (String id : r.all("ticketId")) {
            Ticket t = null;
            for (Ticket x : r.data.tickets) if (String.valueOf(x.id).equals(id) && x.username.equals(a.username) && x.cleared == null) t = x;
            if (t == null) throw fail("Ticket " + id + " is not open.");
            double v = value(t.assetId, t.amount, t.price);
            total += v;
            profit += profit(r.backend, t);
            int k = t.commandId == 2 ? 0 : 2;
            sums[t.assetId][k] += t.amount;
            sums[t.assetId][k + 1] += t.amount * t.price;
        }
        return map("gold9650", side(sums[2]), "gold9999", side(sums[1]), "profitLoss", round2(profit), "totalPrice", round2(total));
    }

    static Map<String, Object> side(double[] s) {
        return map("amount", round2(s[0] + s[2]), "priceBuy", s[0] == 0 ? 0.0 : round2(s[1] / s[0]), "priceSell", s[2] == 0 ? 0.0 : round2(s[3] / s[2]));
    }

    /** A bought ticket's profit price lies above its price and its loss price below; a sold one's the other way. */
    static Object setPriceProfitLoss(Req r) {
        Ticket t = ownTicket(r);
        double profit = r.d("priceProfit"), loss = r.d("priceLoss");
        if (profit <= 0 || loss <= 0) throw fail("Please fill in both prices.");
        if (t.commandId == 2 ? profit <= t.price || loss >= t.price : profit >= t.price || loss <= t.price)
            throw fail(String.format("The profit and loss prices must lie on either side of %,.0f.", t.price));
        t.priceProfit = profit;
        t.priceLoss = loss;
        t.plNotified = false;
        return null;
    }

    // Limit orders

    static List<LocalDate> expiryDays() {
        LocalDate today = LocalDate.now();
        return List.of(today, today.plusDays(1), today.plusDays(3), today.plusDays(7));
    }

    static Object confirmOrder(Req r) {
        Account a = r.account();
        int asset = r.i("assetId"), command = r.i("commandId");
        double amount = r.d("amount"), price = r.d("goldPrice");
        checkOrder(r.backend, a, asset, command, amount);
        if (price <= 0) throw fail("Please fill in the price.");
        List<Object> days = new ArrayList<>();
        for (LocalDate day : expiryDays())
            days.add(map("expiredDate", day.format(DAY), "value", day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))));
        return map("expireDate", map("defaultExpireDateIndex", 0, "expiredDate", days), "info", map(
                "amount", amount, "assetId", asset, "assetName", assetName(asset), "commandId", command, "commandName", command(command),
                "customerCode", a.customerCode, "customerName", a.customerName, "price", price, "pricePerKilogram", perKg(price),
                "totalPrice", value(asset, amount, price), "unitName", unit(asset)));
    }

    static Object placeOrder(Req r) {
        Account a = r.account();
        Order o = new Order();
        o.assetId = r.i("assetId");
        o.commandId = r.i("commandId");
        o.amount = r.d("amount");
        o.price = r.d("goldPrice");
        checkOrder(r.backend, a, o.assetId, o.commandId, o.amount);
        if (o.price <= 0) throw fail("Please fill in the price.");
        LocalDate expires = date(r.s("expiredDate"), null);
        if (expires == null || expires.isBefore(LocalDate.now())) throw fail("Please choose the expiry date.");
        o.id = r.data.id();
        o.username = a.username;
        o.created = LocalDateTime.now();
        o.expires = expires.plusDays(1).atStartOfDay();
        o.code = "P" + o.created.format(DateTimeFormatter.ofPattern("yyMMdd")) + String.format("%04d", o.id % 10000);
        r.data.orders.add(o);
        match(r.backend, r.backend.market.current());
        return new Reply(Backend.OK, String.format("Order %s: %s %s %,.2f %s at %,.0f baht, until %s.", o.code, command(o.commandId),
                assetName(o.assetId), o.amount, unit(o.assetId), o.price, expires.format(DAY)), null);
    }

    static Map<String, Object> orderItem(Order o) {
        return map("amount", o.amount, "assetId", o.assetId, "assetName", assetName(o.assetId), "commandId", o.commandId,
                "commandName", command(o.commandId), "dateTime", o.created.format(STAMP), "expiredDate", o.expires.minusDays(1).format(DAY),
                "placeOrderCode", o.code, "placeOrderId", o.id, "price", o.price, "pricePerKilogram", perKg(o.price),
                "status", o.status, "statusName", STATUS[o.status], "sumPrice", value(o.assetId, o.amount, o.price),
                "ticketBy", "mobile", "unitName", unit(o.assetId));
    }

    /** The member's newest orders; the fields of the filtered form, which no screen sends, are not applied. */
    static Object orders(Req r, int limit) {
        Account a = r.account();
        List<Object> items = new ArrayList<>();
        for (int i = r.data.orders.size() - 1; i >= 0 && items.size() < limit; i--)
            if (r.data.orders.get(i).username.equals(a.username)) items.add(orderItem(r.data.orders.get(i)));
        return items;
    }

    static Object cancelOrder(Req r) {
        Account a = r.account();
        int id = r.i("placeOrderId");
        for (Order o : r.data.orders) if (o.id == id && o.username.equals(a.username)) {
            if (o.status != 3) throw fail("This order is already " + STATUS[o.status].toLowerCase() + ".");
            o.status = 2;
            return new Reply(Backend.OK, "Order " + o.code + " is cancelled.", null);
        }
        throw fail("This order is not found.");
    }

    // Price alerts

    static Map<String, Object> alertItem(Alert a) {
        return map("assetId", a.assetId, "assetName", assetName(a.assetId), "canDelete", !a.fired, "commandId", a.commandId,
                "commandName", command(a.commandId), "dateTime", a.created.format(STAMP), "mobilePriceAlertId", a.id,
                "price", a.price, "unitName", a.assetId == 8 ? "USD" : "baht");
    }

    /** An alert fires once the price moves from where it stood to its level. */
    static Object setPriceAlert(Req r) {
        Account a = r.account();
        Alert al = new Alert();
        al.assetId = r.i("assetId");
        al.commandId = r.i("commandId");
        al.price = r.d("goldPrice");
        if (al.commandId != 1 && al.commandId != 2) throw fail("Please choose buy or sell.");
        if (al.price <= 0) throw fail("Please fill in the price.");
        al.rising = al.price > price(r.backend.market.current(), al.assetId, al.commandId);
        al.id = r.data.id();
        al.username = a.username;
        al.created = LocalDateTime.now();
        r.data.alerts.add(al);
        return new Reply(Backend.OK, String.format("We will let you know when the %s %s price reaches %,.2f.",
                assetName(al.assetId), command(al.commandId).toLowerCase(), al.price), alertItem(al));
    }

    /** Newest alerts older than lastMobilePriceAlertId (from the newest when 0); it comes back 0 on the last page. */
    static Object alerts(Req r, int last, int size) {
        Account a = r.account();
        List<Alert> list = new ArrayList<>();
        for (Alert al : r.data.alerts) if (al.username.equals(a.username) && (last <= 0 || al.id < last)) list.add(al);
        list.sort((x, y) -> y.id - x.id);
        List<Object> items = new ArrayList<>();
        for (Alert al : list.subList(0, Math.min(size, list.size()))) items.add(alertItem(al));
        return map("lastMobilePriceAlertId", list.size() > size ? list.get(size - 1).id : 0, "priceAlertHistory", items);
    }

    static Object cancelPriceAlert(Req r) {
        Account a = r.account();
        int id = r.i("mobilePriceAlertId");
        for (Alert al : r.data.alerts) if (al.id == id && al.username.equals(a.username)) {
            if (al.fired) throw fail("This alert has already been sent.");
            r.data.alerts.remove(al);
            return null;
        }
        throw fail("This alert is not found.");
    }

    // What a price move sets off

    static void note(Data d, String username, String type, String display, String title, String body) {
        Data.Note n = new Data.Note();
        n.id = d.id();
        n.username = username;
        n.type = type;
        n.typeDisplay = display;
        n.title = title;
        n.body = body;
        n.date = LocalDateTime.now();
        d.notes.add(n);
    }

    static void onMove(Backend b, Prices p) {
        Data d = b.data;
        d.history.add(p);
        if (d.history.size() > 60) d.history.remove(0);
        for (Alert al : d.alerts) {
            double now = price(p, al.assetId, al.commandId);
            if (!al.fired && (al.rising ? now >= al.price : now <= al.price)) {
                al.fired = true;
                note(d, al.username, "PRICE_ALERT", "Price alert", assetName(al.assetId) + " " + command(al.commandId).toLowerCase() + " price",
                        String.format("The %s %s price is %,.2f (your alert: %,.2f).", assetName(al.assetId), command(al.commandId).toLowerCase(), now, al.price));
            }
        }
        match(b, p);
        for (Ticket t : new ArrayList<>(d.tickets)) {
            if (t.cleared != null || !t.notificationEnable || t.plNotified || t.priceProfit <= 0 && t.priceLoss <= 0) continue;
            double close = price(p, t.assetId, 3 - t.commandId);
            boolean up = t.commandId == 2;
            boolean gain = t.priceProfit > 0 && (up ? close >= t.priceProfit : close <= t.priceProfit);
            boolean lose = t.priceLoss > 0 && (up ? close <= t.priceLoss : close >= t.priceLoss);
            if (gain || lose) {
                t.plNotified = true;
                note(d, t.username, "PROFIT_LOSS", "Profit/loss", "Ticket " + t.code,
                        String.format("Ticket %s has reached its %s price: %,.0f.", t.code, gain ? "profit" : "loss", close));
            }
        }
    }

    /** Expires the waiting orders past their day and fills those the price has reached. */
    static void match(Backend b, Prices p) {
        Data d = b.data;
        for (Order o : d.orders) {
            if (o.status != 3) continue;
            if (LocalDateTime.now().isAfter(o.expires)) {
                o.status = 4;
                continue;
            }
            double now = price(p, o.assetId, o.commandId);
            if (!open(p) || (o.commandId == 2 ? now > o.price : now < o.price)) continue;
            Account a = d.account(o.username);
            Ticket t = trade(b, a, o.assetId, o.commandId, o.amount, o.price, true);
            o.status = 1;
            note(d, o.username, "PLACE_ORDER", "Place order", "Order " + o.code + " matched", String.format("%s %s %,.2f %s at %,.0f baht: ticket %s.",
                    command(o.commandId), assetName(o.assetId), o.amount, unit(o.assetId), o.price, t.code));
        }
    }

    // Portfolio, calendar, statement

    static Map<String, Object> money(double cash, double g96, double g99) {
        return map("cashMoney", round2(cash), "gold9650", round2(g96), "gold9999", round2(g99));
    }

    static Map<String, Object> holdings(Account a, int type) {
        double[] sum = new double[4];
        for (Data.Txn t : a.transactions) if (t.paymentType == type) sum[t.assetId == 3 ? 0 : t.assetId] += t.amount;
        return money(sum[0], sum[2], sum[1]);
    }

    static Object portfolio(Backend b, Account a) {
        double owed = 0;
        double[] pl = new double[3];
        for (Ticket t : tickets(b.data, a, t -> t.cleared == null)) {
            owed += (t.commandId == 2 ? 1 : -1) * value(t.assetId, t.amount, t.price);
            pl[t.assetId] += profit(b, t);
        }
        double[] can = canTrade(b, a);
        return map("customerCanTrade", map("canBuy9650", can[2], "canBuy9999", can[0], "canSell9650", can[3], "canSell9999", can[1]),
                "customerDeposit", holdings(a, 1), "customerM2M", money(pl[1] + pl[2], pl[2], pl[1]),
                "customerOutstanding", money(owed, net(b.data, a, 2), net(b.data, a, 1)),
                "customerProfile", map("customerCode", a.customerCode, "customerCodeNickname", a.username, "customerName", a.customerName,
                        "emailAddress", a.email, "mobileNumber", a.phone, "tradeType", a.tradeType),
                "customerSaving", holdings(a, 2));
    }

    /** One entry a day of the month "M-yyyy": deposits, savings and open tickets due. */
    static Object calendar(Req r) {
        Account a = r.account();
        YearMonth month;
        try {
            month = YearMonth.parse(r.s("date"), DateTimeFormatter.ofPattern("M-yyyy"));
        } catch (RuntimeException e) {
            throw fail("Please check the date.");
        }
        List<Object> days = new ArrayList<>();
        for (int i = 1; i <= month.lengthOfMonth(); i++) {
            LocalDate day = month.atDay(i);
            days.add(map("date", day.format(DateTimeFormatter.ofPattern("d-M-yyyy")), "depositStatus", hasTxn(a, day, 1),
                    "savingStatus", hasTxn(a, day, 2), "ticketStatus", !tickets(r.data, a, t -> t.cleared == null && dueDate(t).equals(day)).isEmpty()));
        }
        return days;
    }

    static boolean hasTxn(Account a, LocalDate day, int type) {
        for (Data.Txn t : a.transactions) if (t.paymentType == type && t.date.toLocalDate().equals(day)) return true;
        return false;
    }

    /** The deposits and savings of day "d-M-yyyy", then the open tickets due on it (paymentType 3). */
    static Object calendarDetail(Req r) {
        Account a = r.account();
        LocalDate day = date(r.s("date"), LocalDate.now());
        List<Object> items = new ArrayList<>();
        int n = 0;
        for (Data.Txn t : a.transactions) if (t.date.toLocalDate().equals(day))
            items.add(map("amount", t.amount, "assetId", t.assetId, "assetName", assetName(t.assetId), "paymentName", t.paymentName,
                    "paymentType", t.paymentType, "transactionDate", t.date.format(STAMP), "transactionName", t.transactionName,
                    "transactionId", ++n, "unitName", t.unitName));
        for (Ticket t : tickets(r.data, a, t -> t.cleared == null && dueDate(t).equals(day))) {
            Map<String, Object> item = ticketItem(r.backend, t);
            item.put("paymentType", 3);
            item.put("paymentName", "Due date");
            items.add(item);
        }
        return map("date", day.format(DAY), "item", items);
    }

    /** Makes the member's statement as a one-page PDF and hands out its address. */
    static Object statement(Req r) {
        Account a = r.account();
        List<String> lines = new ArrayList<>(List.of("Customer statement " + LocalDate.now().format(DAY),
                a.customerCode + "  " + a.customerName, "", "Open tickets:"));
        for (Ticket t : tickets(r.data, a, t -> t.cleared == null))
            lines.add(String.format("%s  %s  %s %s %,.2f %s at %,.0f  due %s", t.code, t.created.format(DAY), command(t.commandId),
                    assetName(t.assetId), t.amount, unit(t.assetId), t.price, dueDate(t).format(DAY)));
        lines.add("Cleared tickets:");
        for (Ticket t : tickets(r.data, a, t -> t.cleared != null))
            lines.add(String.format("%s  %s %s %,.2f %s at %,.0f, cleared %s at %,.0f: %,.2f baht", t.code, command(t.commandId),
                    assetName(t.assetId), t.amount, unit(t.assetId), t.price, t.cleared.format(DAY), t.clearPrice, profit(r.backend, t)));
        String name = "statement-" + HexFormat.of().formatHex(Accounts.RANDOM.generateSeed(8)) + ".pdf";
        r.data.files.put(name, pdf(lines));
        return map("url", r.url("/files/" + name));
    }

    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 10 Tf 40 800 Td 14 TL\n");
        for (String l : lines) text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The price history of the run as a page (the app shows the chart's address in a WebView). */
    static byte[] chart(Backend b) {
        StringBuilder rows = new StringBuilder("<table><tr><th>Time</th><th>Spot</th><th>99.99 buy</th><th>96.50 buy</th></tr>");
        List<Prices> history = new ArrayList<>(b.data.history);
        history.add(b.market.current());
        for (Prices p : history)
            rows.append(String.format("<tr><td>%s %s</td><td>%,.2f</td><td>%,.0f</td><td>%,.0f</td></tr>", p.updatedDate, p.updatedTime,
                    p.goldSpot, p.gold99Buy, p.gold96Buy));
        return Accounts.html("Gold price", rows + "</table>");
    }

    /** What /stub/state shows of a member. */
    static Object state(Backend b, Account a) {
        Data d = b.data;
        List<Object> tickets = new ArrayList<>(), orders = new ArrayList<>(), alerts = new ArrayList<>(), inbox = new ArrayList<>();
        for (Ticket t : tickets(d, a, t -> true)) tickets.add(ticketItem(b, t));
        for (Order o : d.orders) if (o.username.equals(a.username)) orders.add(orderItem(o));
        for (Alert al : d.alerts) if (al.username.equals(a.username)) alerts.add(alertItem(al));
        for (Data.Note n : d.notes) if (n.username == null || n.username.equals(a.username))
            inbox.add(map("notificationId", n.id, "notificationType", n.type, "title", n.title, "body", n.body, "isRead", n.readBy.contains(a.username)));
        long sessions = d.sessions.values().stream().filter(s -> s.account == a).count();
        long quotes = d.quotes.values().stream().filter(q -> q.username.equals(a.username)).count();
        return map("username", a.username, "termVersion", a.termVersion, "pinSet", a.pin != null, "sessions", sessions, "quotes", quotes,
                "tickets", tickets, "orders", orders, "alerts", alerts, "inbox", inbox, "settings", d.settings, "firebaseTokens", d.firebaseTokens);
    }
}
