// Stands for the app's API server (Api.APP_DOMAIN): every GET endpoint of kudou/model/api/service, answered from
// the in-memory Store, plus the placeholder media under storage/.
package apiserver;

import apiserver.Store.Activity;
import apiserver.Store.Address;
import apiserver.Store.Adv;
import apiserver.Store.Bank;
import apiserver.Store.Card;
import apiserver.Store.Feedback;
import apiserver.Store.Guild;
import apiserver.Store.Ledger;
import apiserver.Store.Notice;
import apiserver.Store.Order;
import apiserver.Store.Refuse;
import apiserver.Store.User;
import apiserver.Store.Video;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import static apiserver.Store.money;
import static apiserver.Store.need;
import static apiserver.Store.nextId;
import static apiserver.Store.now;

/**
 * Every request runs one path through `handle`. A path under `storage/` is served as a classpath
 * resource; a nested or missing name gets a 404. Any other path has its query string decoded into
 * a map, where a missing key reads as the empty string through `p`. `route` then runs on the
 * lower-cased path while holding the lock on the store, and an unknown path also gets a 404. Each
 * endpoint checks its input with `need`, which throws `Refuse`. A refusal becomes status 0 with
 * its message, and a success becomes status 1 with the `Ok` message, data and page. Both get a
 * `time` in seconds and are written by Gson with nulls kept.
 */
public final class ApiServer {
    private static final String MOBILE = "1\\d{10}";

    private final HttpServer http;
    private final Store s = Store.load();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A success: status 1 with this message, data and page. */
    private static final class Ok {
        final String message;
        final Object data;
        final Object page;

        Ok(String message, Object data, Object page) {
            this.message = message;
            this.data = data;
            this.page = page;
        }
    }

    private ApiServer(HttpServer http) {
        this.http = http;
    }

    /** Starts a fresh server on 127.0.0.1 (port 0 = a free port). */
    public static ApiServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ApiServer server = new ApiServer(http);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The code last "sent" to this phone, or null. */
    public String lastSmsCode(String mobile) {
        synchronized (s) {
            return s.lastCode.get(mobile);
        }
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server at " + server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        if (path.startsWith("storage/")) {
            String name = path.substring(8);
            InputStream in = name.contains("/") ? null : ApiServer.class.getResourceAsStream("/apiserver/storage/" + name);
            if (in == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            in.close();
            send(ex, 200, name.endsWith(".mp4") ? "video/mp4" : "image/png", out.toByteArray());
            return;
        }
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                q.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8").trim());
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        synchronized (s) {
            try {
                Ok ok = route(path.toLowerCase(Locale.ROOT), q);
                if (ok == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                reply.put("status", 1);
                reply.put("message", ok.message);
                reply.put("data", ok.data);
                reply.put("page", ok.page);
            } catch (Refuse r) {
                reply.put("status", 0);
                reply.put("message", r.getMessage());
                reply.put("data", null);
                reply.put("page", null);
            }
        }
        reply.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Ok route(String path, Map<String, String> q) {
        switch (path) {
            // Splash, login, registration, forgotten password
            case "mobile/common/getscreenvideourl":
                return ok("ok", map("video_url", url(s.splash.video), "image_url", url(s.splash.image)));
            case "mobile/common/login": return login(q);
            case "mobile/common/sendcode": return sendCode(q);
            case "mobile/common/register": return register(q);
            case "mobile/common/setpassword": return setPassword(q);
            case "mobile/common/sendforgetcode": return sendForgetCode(q);
            case "mobile/common/forget": return forget(q);
            case "mobile/common/resetpassword": return resetPassword(q);
            case "mobile/user/getusermobile": {
                User u = caller(q);
                return ok("ok", map("uid", u.id, "mobile", u.mobile));
            }
            // Feed and videos
            case "mobile/index/index": return index(q);
            case "mobile/video/like": return like(q);
            case "mobile/video/addwatchprofit": return profit(q, "观看收益", s.fees.watch_profit);
            case "mobile/share/addshareprofit": return profit(q, "分享收益", s.fees.share_profit);
            case "mobile/video/updatesharecount": {
                Video v = s.video(p(q, "video_id"));
                need(v != null, "视频不存在");
                v.share_count++;
                return ok("ok", map("share_count", v.share_count));
            }
            case "mobile/video/publish": return publish(q);
            // Campaign
            case "mobile/activity/index": {
                Activity a = current();
                return ok("ok", map("id", a.id, "name", a.name, "image", url(a.image), "number", a.number));
            }
            case "mobile/activity/ranking": return ranking(q);
            // User centre, guilds, transfers
            case "mobile/user/center": return center(q);
            case "mobile/user/transfer": return transfer(q);
            case "mobile/guild/change": return changeGuild(q);
            case "mobile/guild/changename": return renameGuild(q);
            case "mobile/guild/create": return createGuild(q);
            case "mobile/user/addfeedback": {
                User u = caller(q);
                need(!p(q, "content").isEmpty(), "请输入意见建议");
                Feedback f = new Feedback();
                f.uid = u.id;
                f.content = p(q, "content");
                f.create_time = now();
                s.feedback.add(f);
                return ok("提交成功", null);
            }
            // Settings
            case "mobile/user/sendcommonmessage": {
                caller(q);
                String m = p(q, "mobile");
                need(m.matches(MOBILE), "手机号格式不正确");
                s.sendSms("common", m);
                return ok("验证码已发送", null);
            }
            case "mobile/user/setfundpassword": return setFundPassword(q);
            case "mobile/user/changemobile": return changeMobile(q);
            case "mobile/bank/getbankinfo": {
                User u = caller(q);
                Bank b = s.user_banks.stream().filter(x -> x.uid == u.id).findFirst().orElse(null);
                return ok("ok", map("user_bank", b, "bank_list", s.banks));
            }
            case "mobile/bank/setuserbank": return setUserBank(q);
            case "mobile/address/getlist": {
                User u = caller(q);
                return ok("ok", s.addresses.stream().filter(a -> a.uid == u.id)
                        .sorted(Comparator.comparingInt((Address a) -> -a.is_default).thenComparingInt(a -> a.id))
                        .map(a -> map("id", a.id, "name", a.name, "mobile", a.mobile, "address", a.address,
                                "is_default", a.is_default))
                        .collect(Collectors.toList()));
            }
            case "mobile/address/add": return saveAddress(q, false);
            case "mobile/address/update": return saveAddress(q, true);
            case "mobile/address/delete": return deleteAddress(q);
            case "mobile/address/setdefault": {
                Address a = address(q);
                s.addresses.stream().filter(x -> x.uid == a.uid).forEach(x -> x.is_default = x == a ? 1 : 0);
                return ok("设置成功", null);
            }
            // Withdrawal, ledger, notices
            case "mobile/cash/getcashpagedata": {
                User u = caller(q);
                BigDecimal pct = s.fees.cash_charge_number;
                return ok("ok", map("balance", money(s.balance(u)), "card_number", "" + s.cardCount(u.id),
                        "cash_rate", pct.divide(BigDecimal.valueOf(100)).toPlainString(),
                        "cash_charge_number", pct.toPlainString()));
            }
            case "mobile/cash/cash": return cash(q);
            case "mobile/user/profit": {
                User u = caller(q);
                List<Ledger> rows = new ArrayList<>();
                for (int i = s.ledger.size() - 1; i >= 0; i--) if (s.ledger.get(i).uid == u.id) rows.add(s.ledger.get(i));
                rows.sort(Comparator.comparing((Ledger l) -> l.create_time).reversed());
                return ok("ok", rows.stream().map(l -> map("action", l.action, "create_time", l.create_time,
                        "number", (l.number.signum() > 0 ? "+" : "") + money(l.number), "status", l.status))
                        .collect(Collectors.toList()));
            }
            case "mobile/notice/getlist": {
                List<Notice> all = new ArrayList<>(s.notices);
                all.sort(Comparator.comparing((Notice n) -> n.create_time).reversed());
                int page = positive(p(q, "page"), 1);
                return ok("ok", slice(all, page, 10).stream().map(n -> map("title", n.title, "id", n.id,
                        "image", url(n.image), "content", n.content, "create_time", n.create_time))
                        .collect(Collectors.toList()), page(page, all.size(), 10));
            }
            // Cards and orders
            case "mobile/user/getusercardlist": {
                User u = caller(q);
                List<Card> mine = s.cards.stream().filter(c -> c.uid == u.id)
                        .sorted(Comparator.comparingInt((Card c) -> -c.id)).collect(Collectors.toList());
                int page = positive(p(q, "page"), 1);
                return ok("ok", map("can_card_number", s.canBuyCards(u), "list", slice(mine, page, 10)),
                        page(page, mine.size(), 10));
            }
            case "mobile/order/buycardpage": {
                User u = caller(q);
                // The app turns any non-null switch into "on", so a channel that is off is sent as null.
                return ok("ok", map("bank_switch", "1".equals(s.fees.bank_switch) ? "1" : null,
                        "alipay_switch", "1".equals(s.fees.alipay_switch) ? "1" : null,
                        "alipay_qr_code", url(s.fees.alipay_qr_code), "card_number", "" + s.cardCount(u.id),
                        "card_price", "" + s.fees.card_price, "can_card_number", s.canBuyCards(u)));
            }
            case "mobile/order/create": return createOrder(q);
            case "mobile/order/pay": return pay(q);
            // Promotion
            case "mobile/user/popularize": return popularize(q);
            case "mobile/user/getsharedata": {
                User u = caller(q);
                Guild g = s.guild(u.guild);
                return ok("ok", map("invite", map("invite_code", u.invite_code, "guild_code", g == null ? "" : g.guild_code),
                        "images", s.share_images.stream().map(i -> map("id", i.id, "uid", u.id, "image_id", i.id,
                                "guild_id", u.guild, "original_url", url(i.file), "oss_url", url(i.file)))
                                .collect(Collectors.toList())));
            }
            // TV adverts
            case "store/tvadv/queryadvbyserialno": return adv(q, false);
            case "store/tvadv/queryadvbyserialnointime": return adv(q, true);
            default:
                return null;
        }
    }

    // ---- login and registration

    private Ok login(Map<String, String> q) {
        User u = s.byMobile(p(q, "mobile"));
        need(u != null && !p(q, "password").isEmpty() && u.password.equals(p(q, "password")), "手机号或密码错误");
        return ok("登录成功", userBean(u));
    }

    private Ok sendCode(Map<String, String> q) {
        String m = p(q, "mobile");
        need(m.matches(MOBILE), "手机号格式不正确");
        need(s.byMobile(m) == null, "该手机号已注册");
        s.sendSms("register", m);
        return ok("验证码已发送", null);
    }

    private Ok register(Map<String, String> q) {
        String m = p(q, "mobile");
        need(s.byMobile(m) == null, "该手机号已注册");
        s.useSms("register", m, p(q, "code"));
        s.verified.put(m, System.currentTimeMillis() + Store.TEN_MINUTES);
        return ok("验证成功，请设置密码", null);
    }

    private Ok setPassword(Map<String, String> q) {
        String m = p(q, "mobile");
        Long until = s.verified.get(m);
        need(until != null && until > System.currentTimeMillis(), "请先验证手机号");
        need(s.byMobile(m) == null, "该手机号已注册");
        String pwd = p(q, "password");
        need(!pwd.isEmpty(), "密码不能为空");
        need(pwd.equals(p(q, "rep_password")), "两次密码不一致");
        Guild g = null;
        if (!p(q, "guild_id").isEmpty()) {
            g = s.guildByCodeOrId(p(q, "guild_id"));
            need(g != null, "商会不存在");
        }
        User inviter = null;
        if (!p(q, "invite_id").isEmpty()) {
            inviter = s.users.stream().filter(x -> x.invite_code.equalsIgnoreCase(p(q, "invite_id"))).findFirst().orElse(null);
            need(inviter != null, "邀请码不存在");
        }
        User u = new User();
        u.id = nextId(s.users, x -> x.id);
        u.mobile = m;
        u.password = pwd;
        u.invite_code = s.newCode();
        u.inviter = inviter == null ? 0 : inviter.id;
        u.guild = g == null ? 0 : g.id;
        u.create_time = now();
        s.users.add(u);
        s.verified.remove(m);
        return ok("注册成功", null);
    }

    private Ok sendForgetCode(Map<String, String> q) {
        User u = s.byMobile(p(q, "mobile"));
        need(u != null, "该手机号未注册");
        s.sendSms("forget", u.mobile);
        return ok("验证码已发送", userBean(u));
    }

    private Ok forget(Map<String, String> q) {
        User u = s.byMobile(p(q, "mobile"));
        need(u != null, "该手机号未注册");
        s.useSms("forget", u.mobile, p(q, "code"));
        s.resets.put(u.id, System.currentTimeMillis() + Store.TEN_MINUTES);
        return ok("验证成功，请设置新密码", null);
    }

    private Ok resetPassword(Map<String, String> q) {
        User u = s.user(p(q, "uid"));
        Long until = u == null ? null : s.resets.get(u.id);
        need(until != null && until > System.currentTimeMillis(), "请先验证手机号");
        need(!p(q, "password").isEmpty(), "密码不能为空");
        need(p(q, "password").equals(p(q, "rep_password")), "两次密码不一致");
        u.password = p(q, "password");
        s.resets.remove(u.id);
        return ok("密码已重置，请登录", null);
    }

    private Map<String, Object> userBean(User u) {
        List<User> inv = s.invitees(u);
        return map("id", u.id, "group_id", 1, "username", u.mobile, "nickname", u.nickname, "mobile", u.mobile,
                "avatar", "", "level", 0, "gender", 0, "birthday", "0000-00-00", "score", 0, "invite_count", inv.size(),
                "status", 1, "email", "", "balance", money(s.balance(u)), "invite_user_card_count", s.cardCount(inv));
    }

    // ---- feed and videos

    private Ok index(Map<String, String> q) {
        User u = s.user(p(q, "uid"));
        int uid = u == null ? 0 : u.id;
        List<Video> shown = s.videos.stream().filter(v -> v.status == 1)
                .sorted(Comparator.comparingInt((Video v) -> -v.is_top)
                        .thenComparing((Video v) -> v.create_time, Comparator.reverseOrder())
                        .thenComparingInt(v -> -v.id))
                .collect(Collectors.toList());
        int page = positive(p(q, "page"), 1);
        int limit = positive(p(q, "limit"), 30);
        // Banner items only on the first page: an empty hot_list leaves the banner as it was.
        List<Object> hot = page > 1 ? new ArrayList<>() : shown.stream().filter(v -> v.is_hot == 1)
                .map(v -> item(v, uid)).collect(Collectors.toList());
        List<Object> list = slice(shown, page, limit).stream().map(v -> item(v, uid)).collect(Collectors.toList());
        return ok("ok", map("hot_list", hot, "video_list", list), page(page, shown.size(), limit));
    }

    private Map<String, Object> item(Video v, int uid) {
        String video = url(v.video);
        return map("id", v.id, "uid", v.uid, "image_url", url(v.cover), "url", video,
                "is_like", v.likers.contains(uid) ? 1 : 0, "is_top", v.is_top, "is_hot", v.is_hot,
                "share_count", v.share_count, "status", v.status, "oss_url", video,
                "up", "" + v.likers.size(), "synopsis", v.synopsis);
    }

    private Ok like(Map<String, String> q) {
        User u = caller(q);
        Video v = s.video(p(q, "video_id"));
        need(v != null, "视频不存在");
        boolean liked = !v.likers.remove(Integer.valueOf(u.id));
        if (liked) v.likers.add(u.id);
        return ok(liked ? "点赞成功" : "已取消点赞", map("up", "" + v.likers.size(), "type", liked ? 1 : 0));
    }

    /** Watch or share reward: once per user, video and day, and at most daily_profit_cap a day. */
    private Ok profit(Map<String, String> q, String action, BigDecimal amount) {
        User u = caller(q);
        Video v = s.video(p(q, "video_id"));
        need(v != null, "视频不存在");
        String today = now().substring(0, 10);
        List<Ledger> todays = s.ledger.stream().filter(l -> l.uid == u.id && l.action.equals(action)
                && l.create_time.startsWith(today)).collect(Collectors.toList());
        need(todays.stream().noneMatch(l -> l.video_id == v.id), "今天已领取过该视频的" + action);
        need(todays.size() < s.fees.daily_profit_cap, "今日" + action + "已达上限");
        s.book(u, action, amount, "已到账", 0, v.id);
        return ok(action + " +" + money(amount), null);
    }

    private Ok publish(Map<String, String> q) {
        User u = caller(q);
        String link = p(q, "url");
        need(link.matches("https?://\\S+"), "请输入正确的视频链接");
        Video v = new Video();
        v.id = nextId(s.videos, x -> x.id);
        v.uid = u.id;
        v.video = link;
        v.cover = "cover_default.png";
        v.synopsis = p(q, "synopsis");
        v.create_time = now();
        s.videos.add(v);
        return ok("发布成功", null);
    }

    // ---- campaign

    /** The campaign running now, else the latest one. */
    private Activity current() {
        String now = now();
        need(!s.activities.isEmpty(), "暂无活动");
        return s.activities.stream().filter(a -> a.start_time.compareTo(now) <= 0 && a.end_time.compareTo(now) >= 0)
                .findFirst().orElseGet(() -> s.activities.stream()
                        .max(Comparator.comparing((Activity a) -> a.start_time)).get());
    }

    /** Users ranked by the referrals they registered during the campaign; ties share a place. */
    private Ok ranking(Map<String, String> q) {
        String id = p(q, "activity_id");
        Activity a = id.isEmpty() || id.equals("0") ? current()
                : s.activities.stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst().orElse(null);
        need(a != null, "活动不存在");
        Map<Integer, Integer> counts = new HashMap<>();
        for (User x : s.users) {
            if (x.inviter != 0 && x.create_time.compareTo(a.start_time) >= 0 && x.create_time.compareTo(a.end_time) <= 0) {
                counts.merge(x.inviter, 1, Integer::sum);
            }
        }
        List<Map.Entry<Integer, Integer>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort(Map.Entry.<Integer, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
        List<Object> list = new ArrayList<>();
        int place = 0;
        for (int i = 0; i < sorted.size() && i < a.number; i++) {
            if (i == 0 || !sorted.get(i).getValue().equals(sorted.get(i - 1).getValue())) place = i + 1;
            list.add(map("uid", sorted.get(i).getKey(), "number", place, "count", sorted.get(i).getValue()));
        }
        return ok("ok", map("end_date", a.end_time, "list", list));
    }

    // ---- user centre, guilds, transfers

    private Ok center(Map<String, String> q) {
        User u = caller(q);
        List<User> inv = s.invitees(u);
        Guild g = s.guild(u.guild);
        int canCreate = s.owned(u) != null || s.eligible(u) ? 1 : 0;
        return ok("ok", map(
                "user", map("id", u.id, "mobile", u.mobile, "invite_code", u.invite_code, "balance", money(s.balance(u)),
                        "change_guild", money(s.fees.change_guild),
                        "update_guild_brokerage", money(s.fees.update_guild_brokerage),
                        "transfer_charge", money(s.fees.transfer_charge), "invite_user_card_count", s.cardCount(inv),
                        "is_set_fund_password", u.fund_password.isEmpty() ? "0" : "1"),
                "guild", map("id", g == null ? 0 : g.id, "guild_code", g == null ? "" : g.guild_code,
                        "is_can_create_guild", canCreate, "name", g == null ? "" : g.name,
                        "lower_card_count", g == null ? 0 : s.cardCount(s.members(g)))));
    }

    private Ok transfer(Map<String, String> q) {
        User u = caller(q);
        User to = s.user(p(q, "transfer_uid"));
        need(to != null, "用户不存在");
        need(to != u, "不能转账给自己");
        BigDecimal amount = amount(p(q, "money"));
        BigDecimal fee = s.fees.transfer_charge;
        need(s.balance(u).compareTo(amount.add(fee)) >= 0, "余额不足");
        s.book(u, "转账", amount.negate(), "成功", to.id, 0);
        if (fee.signum() > 0) s.book(u, "转账手续费", fee.negate(), "成功", to.id, 0);
        s.book(to, "收到转账", amount, "成功", u.id, 0);
        return ok("转账成功", null);
    }

    /** Join a guild (free) or move to another (change_guild fee); by guild code or id. */
    private Ok changeGuild(Map<String, String> q) {
        User u = caller(q);
        Guild g = s.guildByCodeOrId(p(q, "guild_id"));
        need(g != null, "商会不存在");
        need(u.guild != g.id, "您已在该商会");
        boolean move = s.guild(u.guild) != null;
        if (move) {
            need(s.owned(u) == null, "会长不能转会");
            need(s.balance(u).compareTo(s.fees.change_guild) >= 0, "余额不足");
            if (s.fees.change_guild.signum() > 0) s.book(u, "转会手续费", s.fees.change_guild.negate(), "成功", 0, 0);
        }
        u.guild = g.id;
        return ok(move ? "转会成功" : "加入成功", null);
    }

    private Ok renameGuild(Map<String, String> q) {
        User u = caller(q);
        Guild g = s.owned(u);
        need(g != null, "您还没有创建商会");
        String name = p(q, "name");
        need(!name.isEmpty(), "请输入商会名称");
        need(s.guilds.stream().noneMatch(x -> x != g && x.name.equals(name)), "商会名称已存在");
        BigDecimal fee = s.fees.update_guild_brokerage;
        need(s.balance(u).compareTo(fee) >= 0, "余额不足");
        if (fee.signum() > 0) s.book(u, "修改商会名称", fee.negate(), "成功", 0, 0);
        g.name = name;
        return ok("修改成功", null);
    }

    private Ok createGuild(Map<String, String> q) {
        User u = caller(q);
        need(s.eligible(u), "未达到创建商会的条件");
        need(s.owned(u) == null, "您已创建商会");
        String name = p(q, "name");
        need(!name.isEmpty(), "请输入商会名称");
        need(s.guilds.stream().noneMatch(x -> x.name.equals(name)), "商会名称已存在");
        Guild g = new Guild();
        g.id = nextId(s.guilds, x -> x.id);
        g.guild_code = s.newCode();
        g.name = name;
        g.owner = u.id;
        s.guilds.add(g);
        u.guild = g.id;
        return ok("创建成功", map("uid", "" + u.id, "number", g.guild_code, "name", g.name, "mobile", u.mobile,
                "id", "" + g.id));
    }

    // ---- settings

    private Ok setFundPassword(Map<String, String> q) {
        User u = caller(q);
        need(p(q, "mobile").equals(u.mobile), "请使用本账号的手机号");
        need(!p(q, "fund_password").isEmpty(), "资金密码不能为空");
        need(p(q, "fund_password").equals(p(q, "rep_fund_password")), "两次密码不一致");
        s.useSms("common", u.mobile, p(q, "code"));
        u.fund_password = p(q, "fund_password");
        return ok("资金密码设置成功", null);
    }

    private Ok changeMobile(Map<String, String> q) {
        User u = caller(q);
        String m = p(q, "mobile");
        need(m.matches(MOBILE), "手机号格式不正确");
        need(s.byMobile(m) == null, "该手机号已被使用");
        need(u.password.equals(p(q, "password")), "登录密码错误");
        s.useSms("common", m, p(q, "code"));
        u.mobile = m;
        return ok("手机号修改成功", null);
    }

    private Ok setUserBank(Map<String, String> q) {
        User u = caller(q);
        need(!u.fund_password.isEmpty(), "请先设置资金密码");
        need(u.fund_password.equals(p(q, "fund_password")), "资金密码错误");
        need(s.banks.contains(p(q, "bank_name")), "请选择银行");
        need(!p(q, "reserved_name").isEmpty(), "请输入开户行");
        need(!p(q, "user_name").isEmpty(), "请输入户主姓名");
        need(p(q, "bank_number").matches("\\d{12,19}"), "请输入正确的卡号");
        need(p(q, "bank_number").equals(p(q, "rep_bank_number")), "两次卡号不一致");
        Bank b = s.user_banks.stream().filter(x -> x.uid == u.id).findFirst().orElse(null);
        long now = System.currentTimeMillis() / 1000;
        if (b == null) {
            b = new Bank();
            b.id = nextId(s.user_banks, x -> x.id);
            b.uid = u.id;
            b.create_time = now;
            s.user_banks.add(b);
        } else {
            b.update_time = now;
        }
        b.reserved_name = p(q, "reserved_name");
        b.bank_name = p(q, "bank_name");
        b.bank_number = p(q, "bank_number");
        b.user_name = p(q, "user_name");
        b.province = p(q, "province");
        b.city = p(q, "city");
        b.district = p(q, "district");
        b.province_id = positive(p(q, "province_id"), 0);
        b.city_id = positive(p(q, "city_id"), 0);
        b.district_id = positive(p(q, "district_id"), 0);
        return ok("保存成功", null);
    }

    private Ok saveAddress(Map<String, String> q, boolean update) {
        User u = caller(q);
        Address a = update ? address(q) : new Address();
        need(!p(q, "name").isEmpty() && !p(q, "address").isEmpty(), "请填写收货人和地址");
        need(p(q, "mobile").matches(MOBILE), "手机号格式不正确");
        if (!update) {
            a.id = nextId(s.addresses, x -> x.id);
            a.uid = u.id;
            a.is_default = s.addresses.stream().anyMatch(x -> x.uid == u.id) ? 0 : 1;
            s.addresses.add(a);
        }
        a.name = p(q, "name");
        a.address = p(q, "address");
        a.mobile = p(q, "mobile");
        return ok(update ? "修改成功" : "添加成功", null);
    }

    private Ok deleteAddress(Map<String, String> q) {
        Address a = address(q);
        s.addresses.remove(a);
        if (a.is_default == 1) s.addresses.stream().filter(x -> x.uid == a.uid).findFirst().ifPresent(x -> x.is_default = 1);
        return ok("删除成功", null);
    }

    /** The address "id" of the logged-in "uid". */
    private Address address(Map<String, String> q) {
        User u = caller(q);
        Address a = s.addresses.stream().filter(x -> x.uid == u.id && String.valueOf(x.id).equals(p(q, "id")))
                .findFirst().orElse(null);
        need(a != null, "地址不存在");
        return a;
    }

    // ---- withdrawal, cards, orders, promotion

    private Ok cash(Map<String, String> q) {
        User u = caller(q);
        BigDecimal amount = amount(p(q, "money"));
        String type = p(q, "cash_type");
        String way = type.equals("0") || type.equals("alipay") ? "支付宝" : type.equals("1") || type.equals("wx") ? "微信"
                : type.equals("2") || type.equals("bank") ? "银行卡" : null;
        need(way != null, "请选择提现方式");
        need(!way.equals("银行卡") || s.user_banks.stream().anyMatch(b -> b.uid == u.id), "请先绑定银行卡");
        BigDecimal fee = amount.multiply(s.fees.cash_charge_number).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        need(s.balance(u).compareTo(amount.add(fee)) >= 0, "余额不足");
        s.book(u, "提现", amount.negate(), "审核中（" + way + "）", 0, 0);
        if (fee.signum() > 0) s.book(u, "提现手续费", fee.negate(), "已扣除", 0, 0);
        return ok("提现申请已提交，等待审核", null);
    }

    private Ok createOrder(Map<String, String> q) {
        User u = caller(q);
        int n = positive(p(q, "number"), 0);
        need(n >= 1, "请输入购买数量");
        need(n <= s.canBuyCards(u), "超出可购买数量");
        need(!p(q, "real_name").isEmpty(), "请输入姓名");
        Order o = new Order();
        o.id = nextId(s.orders, x -> x.id);
        o.uid = u.id;
        o.number = n;
        o.real_name = p(q, "real_name");
        o.amount = BigDecimal.valueOf((long) n * s.fees.card_price);
        o.status = "待支付";
        o.create_time = now();
        s.orders.add(o);
        return ok("订单已创建", "" + o.id);
    }

    /** Records the chosen way and returns what the user needs to pay; the billing service reports nothing paid,
     *  so the order stays unpaid and no card is added. */
    private Ok pay(Map<String, String> q) {
        User u = caller(q);
        Order o = s.orders.stream().filter(x -> x.uid == u.id && String.valueOf(x.id).equals(p(q, "order_id")))
                .findFirst().orElse(null);
        need(o != null, "订单不存在");
        String type = p(q, "pay_type");
        String reply;
        if (type.equals("0") || type.equals("alipay")) {
            need("1".equals(s.fees.alipay_switch), "暂不支持该支付方式");
            o.pay_type = "alipay";
            reply = url(s.fees.alipay_qr_code);
        } else if (type.equals("2") || type.equals("bank")) {
            need("1".equals(s.fees.bank_switch), "暂不支持该支付方式");
            o.pay_type = "bank";
            reply = "<p>订单号：" + o.id + "</p><p>应付金额：￥" + money(o.amount) + "</p>" + s.fees.bank_transfer;
        } else {
            throw new Refuse("暂不支持该支付方式");
        }
        return ok("订单待支付，请按提示完成付款", reply);
    }

    private Ok popularize(Map<String, String> q) {
        User u = caller(q);
        List<User> inv = s.invitees(u);
        Guild g = s.owned(u);
        List<User> members = g == null ? new ArrayList<>() : s.members(g);
        List<Object> guildRows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Ledger l : s.ledger) {
            if (l.uid != u.id || !l.action.equals("商会收益")) continue;
            total = total.add(l.number);
            guildRows.add(map("relation_uid", "" + l.relation_uid, "create_time", l.create_time,
                    "money", money(l.number), "total_money", money(total)));
        }
        List<Object> cardRows = inv.stream().filter(x -> s.cardCount(x.id) > 0)
                .map(x -> map("transfer_id", "" + x.id, "number", "" + s.cardCount(x.id), "create_time", x.create_time))
                .collect(Collectors.toList());
        return ok("ok", map("popularize_profit", money(s.sum(u, "推广收益")),
                "card_user_number", "" + s.cardHolders(inv), "invite_count", "" + inv.size(),
                "guild_card_number", "" + s.cardCount(members), "total_guild_profit", money(total),
                "guild_user_number", "" + members.size(), "guild_card_user_number", "" + s.cardHolders(members),
                "guild_profit_list", guildRows, "popularize_list", cardRows));
    }

    private Ok adv(Map<String, String> q, boolean inTime) {
        String now = now();
        Adv a = s.advs.stream().filter(x -> x.serial_no.equals(p(q, "serialNo"))
                && (p(q, "source").isEmpty() || x.source.equals(p(q, "source")))
                && (!inTime || x.start_time.compareTo(now) <= 0 && x.end_time.compareTo(now) >= 0))
                .findFirst().orElse(null);
        need(a != null, "暂无广告");
        return ok("ok", map("id", a.id, "serial_no", a.serial_no, "source", a.source, "title", a.title,
                "image_url", url(a.image), "start_time", a.start_time, "end_time", a.end_time));
    }

    // ---- helpers

    /** The user of "uid"; uid 0 or unknown is not logged in. */
    private User caller(Map<String, String> q) {
        User u = s.user(p(q, "uid"));
        need(u != null, "请先登录");
        return u;
    }

    private static String p(Map<String, String> q, String key) {
        return q.getOrDefault(key, "");
    }

    private static int positive(String v, int def) {
        try {
            return Math.max(def == 0 ? 0 : 1, Integer.parseInt(v));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A positive amount with at most two decimals. */
    private static BigDecimal amount(String v) {
        need(v.matches("\\d+(\\.\\d{1,2})?") && new BigDecimal(v).signum() > 0, "请输入正确的金额");
        return new BigDecimal(v);
    }

    /** Absolute URL of a file under storage/ (links typed by users stay as they are). */
    private String url(String file) {
        if (file == null || file.isEmpty()) return "";
        return file.startsWith("http") ? file : baseUrl() + "storage/" + file;
    }

    private static <T> List<T> slice(List<T> all, int page, int size) {
        int from = (int) Math.min(all.size(), (long) (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Map<String, Object> page(int page, int total, int size) {
        return map("page", page, "total", total, "lastPage", Math.max(1, (total + size - 1) / size));
    }

    private static Ok ok(String message, Object data) {
        return new Ok(message, data, null);
    }

    private static Ok ok(String message, Object data, Object page) {
        return new Ok(message, data, page);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
