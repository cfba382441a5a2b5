// Stands for the app's API server: its in-memory state, read from seed.json at each start.
package apiserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.ToIntFunction;

final class Store {
    static final class Fees {
        BigDecimal transfer_charge, change_guild, update_guild_brokerage, cash_charge_number, watch_profit, share_profit;
        int daily_profit_cap, card_price, card_limit, guild_create_invites, guild_create_cards;
        String alipay_switch, bank_switch, alipay_qr_code, bank_transfer;
    }
    static final class Splash { String video, image; }
    static final class User {
        int id, inviter, guild, can_create_guild;
        String mobile, password, fund_password = "", invite_code, nickname = "", create_time;
    }
    static final class Guild { int id, owner; String guild_code, name; }
    static final class Video {
        int id, uid, is_top, is_hot, status = 1, share_count;
        String video, cover, synopsis, create_time;
        List<Integer> likers = new ArrayList<>();
    }
    static final class Card { int id, uid; String name, start_time, end_time, discount_scale; }
    /** One money movement; a user's balance is the sum of his rows. */
    static final class Ledger {
        int uid, relation_uid, video_id;
        String action, status, create_time;
        BigDecimal number;
    }
    static final class Activity { int id, number; String name, image, start_time, end_time; }
    static final class Notice { int id; String title, content, image, create_time; }
    static final class ShareImage { int id; String file; }
    static final class Adv { int id; String serial_no, source, title, image, start_time, end_time; }
    static final class Address { int id, uid, is_default; String name, mobile, address; }
    static final class Bank {
        int id, uid, province_id, city_id, district_id;
        long create_time, update_time;
        String user_name, bank_number, bank_name, reserved_name, province, city, district;
    }
    static final class Order { int id, uid, number; String real_name, status, pay_type = "", create_time; BigDecimal amount; }
    static final class Feedback { int uid; String content, create_time; }
    static final class Code { String code; long expires; }

    /** A refusal: answered as status 0 with this message. */
    static final class Refuse extends RuntimeException {
        Refuse(String message) { super(message, null, false, false); }
    }

    static final long TEN_MINUTES = 10 * 60 * 1000L;

    Fees fees;
    Splash splash;
    List<String> banks = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Guild> guilds = new ArrayList<>();
    List<Video> videos = new ArrayList<>();
    List<Card> cards = new ArrayList<>();
    List<Ledger> ledger = new ArrayList<>();
    List<Activity> activities = new ArrayList<>();
    List<Notice> notices = new ArrayList<>();
    List<ShareImage> share_images = new ArrayList<>();
    List<Adv> advs = new ArrayList<>();
    List<Address> addresses = new ArrayList<>();
    List<Bank> user_banks = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<Feedback> feedback = new ArrayList<>();
    /** Verification codes by purpose + ":" + mobile. */
    transient Map<String, Code> codes = new HashMap<>();
    transient Map<String, String> lastCode = new HashMap<>();
    /** Registration: mobile -> until when it may set its password. */
    transient Map<String, Long> verified = new HashMap<>();
    /** Forgotten password: uid -> until when it may reset. */
    transient Map<Integer, Long> resets = new HashMap<>();
    private final transient Random random = new SecureRandom();

    static Store load() {
        return new Gson().fromJson(new InputStreamReader(
                Store.class.getResourceAsStream("/apiserver/seed.json"), StandardCharsets.UTF_8), Store.class);
    }

    static void need(boolean ok, String message) {
        if (!ok) throw new Refuse(message);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static <T> int nextId(List<T> list, ToIntFunction<T> id) {
        return list.stream().mapToInt(id).max().orElse(0) + 1;
    }

    User user(String uid) {
        return users.stream().filter(u -> String.valueOf(u.id).equals(uid)).findFirst().orElse(null);
    }

    /** A registered user (users exist only once their password is set). */
    User byMobile(String mobile) {
        return users.stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
    }

    Guild guild(int id) {
        return guilds.stream().filter(g -> g.id == id).findFirst().orElse(null);
    }

    /** A guild by its code or its numeric id. */
    Guild guildByCodeOrId(String v) {
        return guilds.stream().filter(g -> g.guild_code.equalsIgnoreCase(v) || String.valueOf(g.id).equals(v))
                .findFirst().orElse(null);
    }

    Guild owned(User u) {
        return guilds.stream().filter(g -> g.owner == u.id).findFirst().orElse(null);
    }

    Video video(String id) {
        return videos.stream().filter(v -> String.valueOf(v.id).equals(id)).findFirst().orElse(null);
    }

    BigDecimal balance(User u) {
        return ledger.stream().filter(l -> l.uid == u.id).map(l -> l.number).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    BigDecimal sum(User u, String action) {
        return ledger.stream().filter(l -> l.uid == u.id && l.action.equals(action))
                .map(l -> l.number).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    List<User> invitees(User u) {
        List<User> out = new ArrayList<>();
        for (User x : users) if (x.inviter == u.id) out.add(x);
        return out;
    }

    List<User> members(Guild g) {
        List<User> out = new ArrayList<>();
        for (User x : users) if (x.guild == g.id && x.id != g.owner) out.add(x);
        return out;
    }

    int cardCount(int uid) {
        return (int) cards.stream().filter(c -> c.uid == uid).count();
    }

    int cardCount(List<User> of) {
        return of.stream().mapToInt(x -> cardCount(x.id)).sum();
    }

    int cardHolders(List<User> of) {
        return (int) of.stream().filter(x -> cardCount(x.id) > 0).count();
    }

    int canBuyCards(User u) {
        return Math.max(0, fees.card_limit - cardCount(u.id));
    }

    /** May create a guild: an admin flag, or enough direct referrals holding enough cards. */
    boolean eligible(User u) {
        List<User> inv = invitees(u);
        return u.can_create_guild == 1
                || inv.size() >= fees.guild_create_invites && cardCount(inv) >= fees.guild_create_cards;
    }

    void book(User u, String action, BigDecimal amount, String status, int relationUid, int videoId) {
        Ledger l = new Ledger();
        l.uid = u.id;
        l.action = action;
        l.number = amount;
        l.status = status;
        l.relation_uid = relationUid;
        l.video_id = videoId;
        l.create_time = now();
        ledger.add(l);
    }

    /** A fresh 5-character code, unused by any invite or guild code. */
    String newCode() {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 5; i++) b.append(abc.charAt(random.nextInt(abc.length())));
            String c = b.toString();
            if (users.stream().noneMatch(u -> c.equals(u.invite_code))
                    && guilds.stream().noneMatch(g -> c.equals(g.guild_code))) return c;
        }
    }

    /** "Sends" a 6-digit code: the SMS gateway is an outside service, so the code goes to the log. */
    void sendSms(String purpose, String mobile) {
        Code c = new Code();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.expires = System.currentTimeMillis() + TEN_MINUTES;
        codes.put(purpose + ":" + mobile, c);
        lastCode.put(mobile, c.code);
        System.out.println("[sms] to " + mobile + " (" + purpose + "): " + c.code);
    }

    /** Checks and consumes the last unexpired code of this purpose sent to the mobile. */
    void useSms(String purpose, String mobile, String code) {
        Code c = codes.get(purpose + ":" + mobile);
        need(c != null && c.expires > System.currentTimeMillis() && c.code.equals(code), "验证码错误");
        codes.remove(purpose + ":" + mobile);
    }
}
