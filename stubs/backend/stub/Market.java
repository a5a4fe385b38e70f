/*
 * Stand-in for the exchange's price source: gold prices that move, for the REST stand-in and the price feed.
 */
package stub;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Gold prices that move; shared by the REST stand-in and the price feed. Stands in for the
 * exchange's price source: gold spot (USD/ounce) and the baht rate take a seeded random walk, and
 * the Thai prices per baht-weight (15.244 g) follow from them, rounded to 50 baht like the posted
 * prices. Each change is counted from the first snapshot of the run (the day's opening).
 */
public final class Market {
    /** One snapshot of every price the app shows. */
    public static final class Prices {
        public double goldSpot, goldSpotChange, goldSpotBuy, goldSpotBuyChange, goldSpotSell, goldSpotSellChange, rate, rateChange;
        public double gta96Buy, gta96BuyChange, gta96Sell, gta96SellChange;
        public double gold99Buy, gold99BuyChange, gold99Sell, gold99SellChange, gold96Buy, gold96BuyChange, gold96Sell, gold96SellChange;
        public String updatedDate, updatedTime;
        public int marketStatus;

        Prices copy() {
            Prices p = new Prices();
            for (java.lang.reflect.Field f : Prices.class.getFields()) {
                try { f.set(p, f.get(this)); } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
            }
            return p;
        }
    }

    /** Grams in a troy ounce and in a baht-weight. */
    private static final double OZ = 31.1035, BAHT = 15.244;
    private final Random random;
    private final List<Consumer<Prices>> listeners = new CopyOnWriteArrayList<>();
    private final Prices open;
    private Prices now;
    private double spot, rate;

    public Market(long seed, double spot, double rate, int marketStatus) {
        this.random = new Random(seed);
        this.spot = spot;
        this.rate = rate;
        now = price(marketStatus);
        open = now.copy();
    }

    /** Latest snapshot (a copy). */
    public synchronized Prices current() {
        return now.copy();
    }

    /** One step of the walk; notifies the listeners and returns the new snapshot. */
    public Prices move() {
        Prices p;
        synchronized (this) {
            // 4 to 10 dollars a step, so every Thai price moves by at least one 50-baht tick.
            spot = Math.max(100, spot + (random.nextBoolean() ? 1 : -1) * (4 + random.nextDouble() * 6));
            rate = Math.max(1, rate + random.nextGaussian() * 0.03);
            now = price(now.marketStatus);
            p = now.copy();
        }
        for (Consumer<Prices> l : listeners) l.accept(p.copy());
        return p;
    }

    /** 0 closed, 2 halted, any other value open; notifies the listeners. */
    public void setStatus(int marketStatus) {
        Prices p;
        synchronized (this) {
            now.marketStatus = marketStatus;
            p = now.copy();
        }
        for (Consumer<Prices> l : listeners) l.accept(p.copy());
    }

    public void addListener(Consumer<Prices> listener) {
        listeners.add(listener);
    }

    private Prices price(int marketStatus) {
        Prices p = new Prices();
        double thbPerGram = spot * rate / OZ;
        p.goldSpot = round(spot, 0.01);
        p.goldSpotBuy = round(spot + 0.3, 0.01);
        p.goldSpotSell = round(spot - 0.3, 0.01);
        p.rate = round(rate, 0.01);
        p.gold99Buy = round(thbPerGram * BAHT * 0.9999 + 150, 50);
        p.gold99Sell = p.gold99Buy - 100;
        p.gold96Buy = round(thbPerGram * BAHT * 0.965 + 150, 50);
        p.gold96Sell = p.gold96Buy - 100;
        p.gta96Buy = round(thbPerGram * BAHT * 0.965 + 250, 50);
        p.gta96Sell = p.gta96Buy - 150;
        if (open != null) {
            p.goldSpotChange = round(p.goldSpot - open.goldSpot, 0.01);
            p.goldSpotBuyChange = round(p.goldSpotBuy - open.goldSpotBuy, 0.01);
            p.goldSpotSellChange = round(p.goldSpotSell - open.goldSpotSell, 0.01);
            p.rateChange = round(p.rate - open.rate, 0.01);
            p.gold99BuyChange = p.gold99Buy - open.gold99Buy;
            p.gold99SellChange = p.gold99Sell - open.gold99Sell;
            p.gold96BuyChange = p.gold96Buy - open.gold96Buy;
            p.gold96SellChange = p.gold96Sell - open.gold96Sell;
            p.gta96BuyChange = p.gta96Buy - open.gta96Buy;
            p.gta96SellChange = p.gta96Sell - open.gta96Sell;
        }
        LocalDateTime t = LocalDateTime.now();
        p.updatedDate = t.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        p.updatedTime = t.format(DateTimeFormatter.ofPattern("HH:mm:ss"));
        p.marketStatus = marketStatus;
        return p;
    }

    private static double round(double v, double step) {
        double n = Math.round(v / step);
        return step < 1 ? n / Math.round(1 / step) : n * step;
    }
}
