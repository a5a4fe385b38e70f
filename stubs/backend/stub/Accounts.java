/*
 * Stand-in for the back end's log-in, Utility, notification and Contents services (the back end can't
 * be had here).
 */
package stub;

import static stub.Backend.fail;
import static stub.Backend.map;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import stub.Backend.Fail;
import stub.Backend.Reply;
import stub.Backend.Req;
import stub.Data.Account;
import stub.Data.Session;

/**
 * Stand-in for the back end's log-in, Utility, notification and Contents services: the r1/r2 key
 * exchange, password, PIN and guest log-in, OTP, forgotten password, terms, announcement, app
 * versions, the More menu's pages, push tokens, notification settings, the inbox and the news.
 */
final class Accounts {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy"), TIME = DateTimeFormatter.ofPattern("HH:mm");
    static final SecureRandom RANDOM = new SecureRandom();
    static final String[] NEWS = {"getGlobalNews", "getWeeklyNews", "getAnalysis", "getArticleInvestor", "getBeginnerInvestor"};
    static final String[] SETTINGS = {"admin", "review", "news", "profitLoss", "priceAlert", "duedate", "placeOrder"};

    static void register(Backend b) {
        b.routes.put("Utility/getR2", Accounts::getR2);
        b.routes.put("Login/login", r -> logIn(r, r.data.account(r.decrypted("username")), r.decrypted("password"), false));
        b.routes.put("Login/loginPIN", r -> logIn(r, r.data.account(r.decrypted("username")), r.decrypted("pin"), true));
        b.routes.put("Login/loginWithGuest", r -> loginResult(r.data, newSession(r.data, null, true)));
        b.routes.put("Login/logout", r -> {
            r.data.sessions.remove(r.header("authToken"));
            return null;
        });
        b.routes.put("Login/forgotPassword", Accounts::forgotPassword);
        b.routes.put("Utility/requestOTP", Accounts::requestOtp);
        b.routes.put("Utility/sendOTP", Accounts::sendOtp);
        b.routes.put("Login/setPIN", Accounts::setPin);
        b.routes.put("Login/setNewPassword", Accounts::setNewPassword);
        b.routes.put("Utility/getTermAndCondition", r -> map("text", r.data.terms, "termVersion", r.data.termVersion));
        b.routes.put("Utility/setTermAndCondition", Accounts::setTerms);
        b.routes.put("Utility/getAnnouncement", r -> map("text", r.data.announcement));
        b.routes.put("Utility/getAppVersion", r -> map("items", r.data.versions));
        b.routes.put("Utility/checkAppVersion", r -> compareVersions(r.s("appVersion"), r.data.minAppVersion) < 0
                ? new Reply("30004", "A new version of the app is available. Please update to continue.", null) : null);
        b.routes.put("Utility/getMoreURL", r -> map("aboutUs", r.url("/pages/aboutUs"), "contactUs", r.url("/pages/contactUs"),
                "openAccount", r.url("/pages/openAccount"), "openDemoAccount", r.url("/pages/openDemoAccount"),
                "productAndService", r.url("/pages/productAndService")));
        b.routes.put("Utility/getURLOpenAccount", r -> map("url", r.url("/pages/openAccount")));
        b.routes.put("Utility/setFirebaseToken", r -> {
            r.data.firebaseTokens.put(r.s("deviceId"), r.s("firebaseToken"));
            return null;
        });
        b.routes.put("notification/getSettingNotification", r -> settings(r.data, r.s("deviceId")));
        b.routes.put("notification/setSettingNotification", Accounts::setSettings);
        b.routes.put("notification/getInboxNotification", Accounts::inbox);
        b.routes.put("notification/setReadInboxNotification", Accounts::setRead);
        b.routes.put("notification/getStatusInboxNotification", r -> visibleNotes(r).stream().anyMatch(n -> !n.readBy.contains(reader(r))));
        for (String type : NEWS) b.routes.put("Contents/" + type, r -> news(r, type));
    }

    static Object getR2(Req r) {
        if (!r.s("r1").matches("[0-9a-f]{16}")) return new Reply("10011", "The request key is not valid.", null);
        String r2 = HexFormat.of().formatHex(RANDOM.generateSeed(8));
        r.data.r2.put(r.s("r1"), r2);
        return map("r2", r2);
    }

    /**
     * Reverses the app's CryptoUtil: the key is the lower-case first 16 hex digits of
     * SHA-256(r1 + r2) taken as ASCII, AES/ECB with PKCS#5 (= PKCS#7 for AES) padding, lower-case
     * hex. The app sends the plain text when its cipher fails, so text that doesn't decrypt is
     * taken as it is.
     */
    static String decrypt(String hex, String r1, String r2) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest((r1 + r2).getBytes(StandardCharsets.UTF_8));
            String key = HexFormat.of().formatHex(hash).substring(0, 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "AES"));
            return new String(cipher.doFinal(HexFormat.of().parseHex(hex)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return hex;
        }
    }

    static Session newSession(Data d, Account a, boolean otpOk) {
        Session s = new Session();
        s.token = UUID.randomUUID().toString().replace("-", "");
        s.account = a;
        s.otpOk = otpOk;
        d.sessions.put(s.token, s);
        return s;
    }

    /** A password log-in still needs the OTP (then a PIN); a PIN log-in is complete. */
    static Object logIn(Req r, Account a, String secret, boolean pin) {
        String expected = a == null ? null : pin ? a.pin : a.password;
        if (expected == null || !expected.equals(secret))
            throw new Fail("20001", pin ? "The PIN is incorrect." : "The username or password is incorrect.", Backend.INFORMATION);
        return loginResult(r.data, newSession(r.data, a, pin));
    }

    static Map<String, Object> loginResult(Data d, Session s) {
        return map("authToken", s.token, "isShowTerm", s.account != null && !d.termVersion.equals(s.account.termVersion),
                "termVersion", d.termVersion, "userLevel", s.account == null ? 0 : s.account.userLevel,
                "isShowAnnouncement", d.announcement != null && !d.announcement.isEmpty());
    }

    static Object forgotPassword(Req r) {
        Account a = r.data.account(r.decrypted("username"));
        if (a == null || !a.cardNo.equals(r.decrypted("cardNo")) || !a.birthday.equals(r.s("birthday")))
            throw new Fail("20003", "The details do not match our records.", Backend.INFORMATION);
        Session s = newSession(r.data, a, false);
        s.reset = true;
        return new Reply("00004", "Please confirm with the OTP sent to your phone.", map("authToken", s.token));
    }

    static Object requestOtp(Req r) {
        Session s = r.session();
        if (s.account == null) throw fail("Please log in first.");
        if (s.account.phone == null || s.account.phone.isEmpty())
            return new Reply("30008", "No mobile number is registered for this account. Please contact us.", null);
        s.otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        s.refCode = HexFormat.of().withUpperCase().formatHex(RANDOM.generateSeed(3));
        s.otpExpires = System.currentTimeMillis() + 5 * 60_000;
        s.otpOk = false;
        r.data.sms.put(s.account.username.toLowerCase(), map("username", s.account.username, "phone", s.account.phone,
                "otp", s.otp, "refCode", s.refCode, "text", "Your OTP is " + s.otp + " (ref " + s.refCode + "), valid for 5 minutes."));
        return map("refCode", s.refCode);
    }

    /** "from" 1 is the log-in, 2 the forgotten password; each has its own success code. */
    static Object sendOtp(Req r) {
        Session s = r.session();
        String otp = r.decrypted("otp"), refCode = r.decrypted("refCode");
        if (s.otp == null || !s.refCode.equals(refCode)) throw fail("Please request a new OTP.");
        if (System.currentTimeMillis() > s.otpExpires) throw new Fail("20005", "The OTP has expired. Please request a new one.", Backend.INFORMATION);
        if (!s.otp.equals(otp)) throw new Fail("20002", "The OTP is incorrect.", Backend.INFORMATION);
        s.otp = null;
        s.otpOk = true;
        return new Reply(r.i("from") == 2 ? "00002" : "00001", "The OTP is confirmed.", null);
    }

    static Object setPin(Req r) {
        Session s = r.session();
        if (s.account == null || s.reset || !s.otpOk) throw fail("Please confirm the OTP first.");
        String pin = r.decrypted("pin");
        if (!pin.matches("\\d{6}")) throw fail("The PIN must be 6 digits.");
        s.account.pin = pin;
        return new Reply("00003", "Your PIN is set.", null);
    }

    static Object setNewPassword(Req r) {
        Session s = r.session();
        if (!s.reset || !s.otpOk || !s.account.username.equalsIgnoreCase(r.decrypted("username")))
            throw fail("Please confirm the OTP first.");
        String password = r.decrypted("newPassword");
        if (password.isEmpty()) throw fail("Please fill in the new password.");
        s.account.password = password;
        r.data.sessions.values().removeIf(x -> x.account == s.account);
        return new Reply("00005", "Your password is changed. Please log in again.", null);
    }

    static Object setTerms(Req r) {
        Session s = r.session();
        if (s.account == null) throw fail("Please log in first.");
        if (!r.data.termVersion.equals(r.s("termVersion"))) throw fail("Please read the latest terms and conditions.");
        s.account.termVersion = r.data.termVersion;
        return null;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** A device's notification switches; all on until it sets them. */
    static Map<String, Object> settings(Data d, String deviceId) {
        if (deviceId.isEmpty()) throw fail("Please check deviceId.");
        Map<String, Object> m = d.settings.get(deviceId);
        if (m != null) return m;
        m = map("deviceId", deviceId);
        for (String k : SETTINGS) m.put(k, true);
        return m;
    }

    static Object setSettings(Req r) {
        Map<String, Object> m = settings(r.data, r.s("deviceId"));
        for (String k : SETTINGS) m.put(k, Boolean.parseBoolean(r.s(k)));
        // the language the device's pushes go out in: the one its requests carry
        m.put("lang", r.header("lang"));
        r.data.settings.put(r.s("deviceId"), m);
        return null;
    }

    /** Whose read marks count: a member's name, or a guest's session. */
    static String reader(Req r) {
        Session s = r.session();
        return s.account != null ? s.account.username : s.token;
    }

    static List<Data.Note> visibleNotes(Req r) {
        Session s = r.session();
        List<Data.Note> notes = new ArrayList<>();
        for (Data.Note n : r.data.notes)
            if (n.username == null || s.account != null && n.username.equals(s.account.username)) notes.add(n);
        notes.sort((a, b) -> Long.compare(b.id, a.id));
        return notes;
    }

    /** Ten notifications older than lastNotificationId (all when it is not above 0), by day. */
    static Object inbox(Req r) {
        long last = Long.parseLong(r.s("lastNotificationId").isEmpty() ? "-1" : r.s("lastNotificationId"));
        Map<String, List<Object>> days = new LinkedHashMap<>();
        String reader = reader(r);
        int count = 0;
        for (Data.Note n : visibleNotes(r)) {
            if (last > 0 && n.id >= last || count++ >= 10) continue;
            days.computeIfAbsent(n.date.format(DAY), k -> new ArrayList<>()).add(map("body", n.body, "time", n.date.format(TIME),
                    "title", n.title, "typeDisplay", n.typeDisplay, "url", n.url, "notificationType", n.type,
                    "notificationId", n.id, "isRead", n.readBy.contains(reader)));
        }
        List<Object> result = new ArrayList<>();
        days.forEach((date, items) -> result.add(map("date", date, "items", items)));
        return result;
    }

    static Object setRead(Req r) {
        long id = Long.parseLong(r.s("notificationId").trim());
        for (Data.Note n : visibleNotes(r)) if (n.id == id) {
            n.readBy.add(reader(r));
            return null;
        }
        throw fail("This notification is no longer available.");
    }

    /** Five items of one kind older than lastContentId (the newest when it is 0); open to guests, not to an ended session. */
    static Object news(Req r, String op) {
        if (!r.header("authToken").isEmpty()) r.session();
        int last = r.i("lastContentId"), page = r.i("nextPage");
        String type = op.substring(3);
        List<Object> items = new ArrayList<>();
        r.data.news.stream().filter(n -> n.type.equals(type) && (last <= 0 || n.id < last))
                .sorted((a, b) -> b.id - a.id).limit(5)
                .forEach(n -> items.add(map("contentId", n.id, "title", n.title, "date", n.date.format(DAY),
                        "image", r.url("/images/" + n.id + ".png"), "link", r.url("/news/" + n.id))));
        int lastId = items.isEmpty() ? last : (Integer) ((Map<?, ?>) items.get(items.size() - 1)).get("contentId");
        return map("contentList", items, "lastContentId", lastId, "nextPage", page + 1);
    }

    /** The pages, articles, pictures, chart and statements whose addresses the API hands out. */
    static Object file(Backend b, String path) throws IOException {
        Data d = b.data;
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/files/")) return d.files.get(name);
        if (path.equals("/chart")) return Trading.chart(b);
        if (path.startsWith("/pages/") && d.pages.containsKey(name)) return html(name, d.pages.get(name));
        for (Data.News n : d.news) {
            if (path.equals("/news/" + n.id)) return html(n.title, "<p>" + n.date.format(DAY) + "</p><p>" + n.body + "</p>");
            if (path.equals("/images/" + n.id + ".png")) {
                BufferedImage img = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g = img.createGraphics();
                g.setColor(Color.getHSBColor((n.id * 0.13f) % 1, 0.5f, 0.8f));
                g.fillRect(0, 0, 64, 40);
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                return out.toByteArray();
            }
        }
        return null;
    }

    static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
