/*
 * Stand-in for the app's own server (which can't be had): the in-memory state of the replacement
 * server. Users, SMS codes, tokens, addresses, orders, bank cards, withdrawals, join
 * applications, messages and uploads live here; the seed data (car types with fee tiers, goods
 * types, cancel reasons, rating labels, notices, app version, places) is read from seed.json.
 * Wallet, income and team figures are computed from the orders, never stored.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    // 订单状态（见各页面的用法）
    public static final String[] STATUS_TEXT = {
            "待支付", "等待接单", "前往装货地", "已到达装货地", "已过期", "已取消", "装货完成",
            "前往卸货地", "已到达卸货地", "卸货完成", "待支付额外费用", "已完成", "已评价"};

    public static class User {
        public int id;
        public String mobile;
        public String password;
        public String nickname;
        public String avatar;
        public String sex = "0";
        public String sign = "";
        public String inviteCode;
        public int inviterId;          // 0: nobody invited this user
        public long createTime;
        public int isCarCaptain;       // 车队长 (may set a price); nothing in the app grants it
        public Map<String, String> carInfo;   // 司机认证资料; "type": "0" pending, "1" approved, "2" rejected
        public String work = "0";      // 出车 "1" / 收车 "0"
        public String voice = "1";
        public double lat, lng;        // last reported position (0 = unknown)
        public String province = "", city = "", area = "", place = "", detailed = "";
        public final List<Integer> myDrivers = new ArrayList<>();
        public final List<Card> cards = new ArrayList<>();
        public final List<Withdrawal> withdrawals = new ArrayList<>();
        public final List<Map<String, Object>> messages = new ArrayList<>();
        public Join join;
    }

    public static class Address {
        public int id, userId;
        public String sign, detailed, name, phone, province, city, area, lng, lat;
        public boolean liked, deleted;
        public long time;
    }

    public static class Order {
        public int id, userId, driverId, carTypeId, goodsTypeId, isAtonce, pushDriverId;
        public String orderCode, phone, remarks, produtRemarks, source;
        public long createTime, offTime, acceptTime, finishTime;
        public double mileage;
        public BigDecimal money;                       // 运费
        public Address start;
        public List<Address> ends = new ArrayList<>();
        public List<String> images = new ArrayList<>();
        public List<String> zhuangImg = new ArrayList<>();
        public List<String> xieImg = new ArrayList<>();
        public int highSpeed, parking, carry, wait;  // 额外费用 (元)
        public int status;
        public int cancelId, cancelledBy, pjNum;
        public String cancelContent, evalIds;
        public String payType;                         // last pay parameters asked for ("2" WeChat, "3" Alipay)

        public BigDecimal extras() {
            return BigDecimal.valueOf(highSpeed + parking + carry + wait);
        }
    }

    public static class Card {
        public int id;
        public String username, mobile, carkname, carkNum;
    }

    public static class Withdrawal {
        public int id, cardId;
        public BigDecimal money;
        public long time;
        public String text;
    }

    public static class Join {
        public int id, status;        // 0 pending, 1 franchisee, 2 refused
        public Map<String, String> fields = new LinkedHashMap<>();
    }

    public static class Upload {
        public byte[] bytes;
        public String type;
    }

    /** One line of a wallet: income from a carried order, a commission, or a withdrawal. */
    public static class Entry {
        public long time;
        public BigDecimal amount;
        public String name, text, kind;   // kind: "income" or "extract"
    }

    public JsonObject seed;
    public final List<User> users = new ArrayList<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();   // phone|event -> code
    public final Map<String, String> lastSms = new HashMap<>();    // phone -> last code
    public final List<Address> addresses = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final Map<String, Upload> uploads = new LinkedHashMap<>();
    public int nextId = 1;

    public Store() {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not readable", e);
        }
    }

    public int newId() {
        return nextId++;
    }

    // ---------------------------------------------------------------- look-ups

    public User userById(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public User userByPhone(String phone) {
        if (phone == null) return null;
        for (User u : users) if (u.mobile.equals(phone.trim())) return u;
        return null;
    }

    public User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    public Address address(int id) {
        for (Address a : addresses) if (a.id == id) return a;
        return null;
    }

    /** The app sends an order's id in some places and its code in others under the same name. */
    public Order order(String idOrCode) {
        if (idOrCode == null) return null;
        String s = idOrCode.trim();
        for (Order o : orders) if (o.orderCode.equals(s)) return o;
        for (Order o : orders) if (String.valueOf(o.id).equals(s)) return o;
        return null;
    }

    public JsonObject carType(int id) {
        for (JsonElement e : seed.getAsJsonArray("car_types")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    public JsonObject seedItem(String list, int id) {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    public JsonArray seedList(String name) {
        return seed.getAsJsonArray(name);
    }

    public boolean isDriver(User u) {
        return u.carInfo != null && "1".equals(u.carInfo.get("type"));
    }

    // ---------------------------------------------------------------- price

    /**
     * Prices whole kilometres from the car type's tiers: tier 0 is the start price covering its
     * range, the next tiers are per kilometre. Load and consume fees are added to the total.
     */
    public Map<String, Object> price(JsonObject car, long km) {
        JsonArray tiers = car.getAsJsonArray("tiers");
        JsonObject first = tiers.get(0).getAsJsonObject();
        int start = first.get("money").getAsInt();
        int startKm = first.get("to").getAsInt();
        long fen = 0;
        for (int i = 1; i < tiers.size(); i++) {
            JsonObject t = tiers.get(i).getAsJsonObject();
            long from = t.get("from").getAsInt();
            long to = t.get("to").getAsInt() == 0 ? Long.MAX_VALUE : t.get("to").getAsInt();
            long inTier = Math.max(0, Math.min(km, to) - from);
            fen += inTier * t.get("money").getAsInt();
        }
        int load = car.get("load_money").getAsInt();
        int consume = car.get("consume_money").getAsInt();
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("name", car.get("car_type").getAsString());
        p.put("car_typeid", car.get("id").getAsInt());
        p.put("start_money", String.valueOf(start));
        p.put("start_mileage", String.valueOf(startKm));
        p.put("space", (int) km);
        p.put("fen_space", (int) Math.max(0, km - startKm));
        p.put("fen_money", (int) fen);
        p.put("mileage_money", (int) fen);
        p.put("load_money", String.valueOf(load));
        p.put("consume_money", String.valueOf(consume));
        p.put("total_money", (int) (start + fen + load + consume));
        return p;
    }

    // ---------------------------------------------------------------- orders

    /** Unpaid or waiting orders whose departure time is an hour past become expired (4). */
    public void sweep() {
        long now = System.currentTimeMillis() / 1000;
        for (Order o : orders) {
            if ((o.status == 0 || o.status == 1) && o.offTime + 3600 < now) o.status = 4;
        }
    }

    public void message(int userId, String title, String content) {
        User u = userById(userId);
        if (u == null) return;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("content", content);
        m.put("create_time", fmt(System.currentTimeMillis() / 1000));
        u.messages.add(0, m);
    }

    public boolean finished(Order o) {
        return o.status >= 10;
    }

    /** What the driver earned: the fare once finished, plus the extra fees once paid (11, 12). */
    public BigDecimal earned(Order o) {
        if (!finished(o)) return BigDecimal.ZERO;
        BigDecimal m = o.money;
        if (o.status >= 11) m = m.add(o.extras());
        return m;
    }

    /** Users invited by u (level 1) or by those (level 2). */
    public List<User> team(User u, int level) {
        List<User> one = new ArrayList<>();
        for (User x : users) if (x.inviterId == u.id) one.add(x);
        if (level == 1) return one;
        List<User> two = new ArrayList<>();
        for (User a : one) for (User x : users) if (x.inviterId == a.id) two.add(x);
        return two;
    }

    /** Finished orders placed or carried by a team member, with the member it counts for. */
    public List<Object[]> teamOrders(User u, int level) {
        List<Object[]> out = new ArrayList<>();
        for (User member : team(u, level)) {
            for (Order o : orders) {
                if (finished(o) && (o.userId == member.id || o.driverId == member.id)) {
                    out.add(new Object[]{o, member});
                }
            }
        }
        out.sort(Comparator.comparingLong((Object[] a) -> ((Order) a[0]).finishTime).reversed());
        return out;
    }

    public BigDecimal commission(Order o, int level) {
        double rate = seed.getAsJsonObject("commission").get(level == 1 ? "one" : "two").getAsDouble();
        return o.money.multiply(BigDecimal.valueOf(rate)).setScale(2, RoundingMode.HALF_UP);
    }

    /** The user's wallet lines, oldest first. */
    public List<Entry> ledger(User u) {
        List<Entry> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.driverId == u.id && finished(o)) {
                list.add(entry(o.finishTime, earned(o), "订单收入", "订单号：" + o.orderCode, "income"));
            }
        }
        for (int level = 1; level <= 2; level++) {
            for (Object[] t : teamOrders(u, level)) {
                Order o = (Order) t[0];
                list.add(entry(o.finishTime, commission(o, level), level == 1 ? "直推佣金" : "间推佣金",
                        "订单号：" + o.orderCode, "income"));
            }
        }
        for (Withdrawal w : u.withdrawals) {
            list.add(entry(w.time, w.money.negate(), "提现", w.text, "extract"));
        }
        list.sort(Comparator.comparingLong(e -> e.time));
        return list;
    }

    public BigDecimal balance(User u) {
        BigDecimal b = BigDecimal.ZERO;
        for (Entry e : ledger(u)) b = b.add(e.amount);
        return b;
    }

    private Entry entry(long time, BigDecimal amount, String name, String text, String kind) {
        Entry e = new Entry();
        e.time = time;
        e.amount = amount;
        e.name = name;
        e.text = text;
        e.kind = kind;
        return e;
    }

    // ---------------------------------------------------------------- formats

    public static String fmt(long epochSeconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(epochSeconds * 1000));
    }

    public static String money(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
