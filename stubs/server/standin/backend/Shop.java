// The stand-in backend's state (seeded from data.json beside it) and the rules its calls share: goods views, seckill sessions, coupons, freight, orders.
package standin.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 内存里的商城数据：仓库、分类、商品、首页栏目、秒杀、用户、优惠券、地址、购物车、订单、评价。
 * 金额一律以分存放，钱包类金额按元的字符串输出。
 */
final class Shop {
    static final long HOUR = 3600_000L, DAY = 24 * HOUR;

    final JSONObject db;
    /** Verification codes by phone (the SMS stand-in). */
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** WeChat profiles of openIds that have no phone bound yet. */
    final Map<String, JSONObject> wechat = new HashMap<>();
    final Random random = new SecureRandom();
    private final Map<Integer, Integer> parentCategory = new HashMap<>();
    private int nextId = 10000;

    Shop() {
        try (InputStream in = Shop.class.getResourceAsStream("data.json")) {
            db = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("standin/backend/data.json is not on the class path", e);
        }
        long now = System.currentTimeMillis();
        for (Object value : db.values()) {
            if (!(value instanceof JSONArray)) continue;
            for (Object o : (JSONArray) value) {
                if (!(o instanceof JSONObject)) continue;
                JSONObject row = (JSONObject) o;
                if (row.containsKey("ago")) row.put("gmtCreate", now - row.getLongValue("ago") * HOUR);
                if (row.containsKey("start")) row.put("gmtStart", now + row.getLongValue("start") * DAY);
                if (row.containsKey("end")) row.put("gmtEnd", now + row.getLongValue("end") * DAY);
            }
        }
        rows("categories").forEach(c -> linkCategories(c, 0));
        rows("users").forEach(u -> u.put("avatarUrl", "/img/avatar-" + u.get("id") + ".png"));
        for (JSONObject c : rows("carts").collect(Collectors.toList())) {
            c.fluentPut("id", String.valueOf(nextId())).fluentPut("skuId", goods(c.getString("spuId")).getString("skuId"))
                    .fluentPut("activityId", "0").fluentPut("couponId", "0").fluentPut("groupShopId", "0");
        }
        for (JSONObject a : rows("appraises").collect(Collectors.toList())) a.put("skuId", goods(a.getString("spuId")).getString("skuId"));
        JSONArray seeds = db.getJSONArray("orders");
        db.put("orders", new JSONArray());
        for (Object o : seeds) {
            JSONObject s = (JSONObject) o;
            List<JSONObject> lines = new ArrayList<>();
            for (Object i : s.getJSONArray("items")) {
                JSONObject g = goods(((JSONObject) i).getString("spuId"));
                lines.add(new JSONObject(true).fluentPut("spuId", g.get("id")).fluentPut("skuId", g.get("skuId"))
                        .fluentPut("num", ((JSONObject) i).getIntValue("num")).fluentPut("price", g.getLongValue("price")));
            }
            JSONObject user = user(s.getIntValue("userId"));
            JSONObject order = placeOrder(user, lines, find("addresses", "id", s.getString("addressId")), null,
                    s.getIntValue("isPre"), "1", s.getString("mono"), "", s.getLongValue("gmtCreate"));
            order.put("status", s.getIntValue("status"));
        }
    }

    private void linkCategories(JSONObject c, int parent) {
        parentCategory.put(c.getIntValue("id"), parent);
        c.put("picUrl", "/img/category-" + c.get("id") + ".png");
        if (c.containsKey("children")) c.getJSONArray("children").forEach(x -> linkCategories((JSONObject) x, c.getIntValue("id")));
    }

    int nextId() {
        return ++nextId;
    }

    JSONArray list(String name) {
        return db.getJSONArray(name);
    }

    Stream<JSONObject> rows(String name) {
        return list(name).stream().map(o -> (JSONObject) o);
    }

    /** The first row whose key has this value (compared as text), or null. */
    JSONObject find(String name, String key, Object value) {
        return rows(name).filter(o -> String.valueOf(o.get(key)).equals(String.valueOf(value))).findFirst().orElse(null);
    }

    /** A row of the list that belongs to this user, or the given refusal. */
    JSONObject mine(String name, String key, Object value, JSONObject user, String missing) {
        JSONObject row = find(name, key, value);
        if (row == null || row.getIntValue("userId") != user.getIntValue("id")) throw new BackendServer.Fail(missing);
        return row;
    }

    Stream<JSONObject> mine(String name, JSONObject user) {
        return rows(name).filter(o -> o.getIntValue("userId") == user.getIntValue("id"));
    }

    // ---------------------------------------------------------------- users

    JSONObject user(int id) {
        return find("users", "id", id);
    }

    JSONObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    String issueToken(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getIntValue("id"));
        return token;
    }

    /** The user with this phone, created on first use. */
    JSONObject userByPhone(String phone, String nickname, String avatarUrl) {
        JSONObject u = find("users", "phone", phone);
        if (u != null) return u;
        int id = nextId();
        u = new JSONObject(true).fluentPut("id", id).fluentPut("phone", phone)
                .fluentPut("nickname", nickname.isEmpty() ? "鲜友" + phone.substring(phone.length() - 4) : nickname)
                .fluentPut("avatarUrl", avatarUrl.isEmpty() ? "/img/avatar-" + id + ".png" : avatarUrl)
                .fluentPut("money", 0).fluentPut("reward", 0).fluentPut("isChief", -1).fluentPut("androidOpenId", "")
                .fluentPut("inviterId", 0).fluentPut("redPacket", false).fluentPut("gmtCreate", System.currentTimeMillis());
        list("users").add(u);
        return u;
    }

    /** Orders that count as bought: every order that was not cancelled. */
    int orderNum(JSONObject user) {
        return (int) mine("orders", user).filter(o -> o.getIntValue("status") != 80).count();
    }

    /** What login and getUserInfoByToken answer about a user. */
    JSONObject profile(JSONObject u) {
        return new JSONObject(true).fluentPut("id", u.getIntValue("id")).fluentPut("phone", u.get("phone"))
                .fluentPut("nickname", u.get("nickname")).fluentPut("avatarUrl", u.get("avatarUrl"))
                .fluentPut("money", yuan(u.getLongValue("money"))).fluentPut("reward", yuan(u.getLongValue("reward")))
                .fluentPut("isChief", u.getIntValue("isChief")).fluentPut("androidOpenId", u.getString("androidOpenId"))
                .fluentPut("orderNum", orderNum(u));
    }

    // ---------------------------------------------------------------- money

    static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    /** Yuan text ("12.5") in fen; anything else is refused. */
    static long fen(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            throw new BackendServer.Fail("金额格式不正确");
        }
    }

    long freightFor(long goodsFen) {
        JSONObject f = db.getJSONObject("freight");
        return goodsFen >= f.getLongValue("freightMax") ? 0 : f.getLongValue("freightMoney");
    }

    // ---------------------------------------------------------------- goods

    JSONObject goods(String spuId) {
        return find("goods", "id", spuId);
    }

    JSONObject goodsBySku(String skuId) {
        return find("goods", "skuId", skuId);
    }

    static String img(JSONObject g) {
        return "/img/goods-" + g.get("id") + ".png";
    }

    /** Whether the goods sit in this category or below it. */
    boolean inCategory(JSONObject g, int categoryId) {
        for (Integer c = g.getInteger("categoryId"); c != null && c != 0; c = parentCategory.get(c)) {
            if (c == categoryId) return true;
        }
        return false;
    }

    /** The goods as the spu-style lists read them (spuId, spuTitle, spuPrice, ...). */
    JSONObject card(JSONObject g) {
        return new JSONObject(true).fluentPut("spuId", g.get("id")).fluentPut("skuId", g.get("skuId"))
                .fluentPut("spuImg", img(g)).fluentPut("spuTitle", g.get("title")).fluentPut("spuDescription", g.get("description"))
                .fluentPut("spuPrice", g.getLongValue("price")).fluentPut("spuOriginalPrice", g.getLongValue("originalPrice"))
                .fluentPut("stock", g.getIntValue("stock")).fluentPut("spuUnit", g.get("unit"))
                .fluentPut("spuCategoryId", String.valueOf(g.get("categoryId"))).fluentPut("spuSales", String.valueOf(g.get("sales")))
                .fluentPut("recommendType", String.valueOf(topCategory(g)));
    }

    /** The goods as the search and category lists read them (id, img, title, stockDto). */
    JSONObject item(JSONObject g) {
        return new JSONObject(true).fluentPut("id", g.get("id")).fluentPut("skuId", g.get("skuId")).fluentPut("img", img(g))
                .fluentPut("title", g.get("title")).fluentPut("goodsName", g.get("goodsName"))
                .fluentPut("originalPrice", g.getLongValue("originalPrice")).fluentPut("stockDto", stockDto(g));
    }

    JSONObject stockDto(JSONObject g) {
        return new JSONObject(true).fluentPut("price", g.getLongValue("price")).fluentPut("stock", g.getIntValue("stock"))
                .fluentPut("sales", g.getIntValue("sales")).fluentPut("views", g.getIntValue("views"));
    }

    private int topCategory(JSONObject g) {
        int c = g.getIntValue("categoryId");
        while (parentCategory.getOrDefault(c, 0) != 0) c = parentCategory.get(c);
        return c;
    }

    /** The page (1-based) of a list, with the list's size. */
    static JSONObject page(List<?> all, int pageNo, int pageSize) {
        int size = Math.max(pageSize, 1), from = Math.min(Math.max(pageNo - 1, 0) * size, all.size());
        return new JSONObject(true).fluentPut("count", all.size()).fluentPut("pageNo", pageNo).fluentPut("pageSize", size)
                .fluentPut("items", new JSONArray(new ArrayList<>(all.subList(from, Math.min(from + size, all.size())))));
    }

    // ---------------------------------------------------------------- seckill

    /** Today's seckill sessions, each with its status now (0 ended, 1 on sale, 2 upcoming) and goods. */
    List<JSONObject> sessions() {
        JSONObject sk = db.getJSONObject("seckill");
        JSONArray hours = sk.getJSONArray("hours"), items = sk.getJSONArray("items");
        int length = sk.getIntValue("length"), hour = LocalTime.now().getHour();
        List<JSONObject> sessions = new ArrayList<>();
        for (int i = 0; i < hours.size(); i++) {
            int h = hours.getIntValue(i), status = hour < h ? 2 : hour < h + length ? 1 : 0;
            JSONArray arr = new JSONArray();
            for (int k = 0; k < sk.getIntValue("perSession"); k++) {
                int index = (i + k) % items.size();
                JSONObject item = items.getJSONObject(index), g = goods(item.getString("spuId"));
                int sold = status == 0 ? item.getIntValue("total") : status == 2 ? 0 : item.getIntValue("sold");
                arr.add(new JSONObject(true).fluentPut("skuId", g.get("skuId")).fluentPut("spuId", g.get("id"))
                        .fluentPut("groupShopId", String.valueOf(h * 100 + index)).fluentPut("img", img(g)).fluentPut("title", g.get("title"))
                        .fluentPut("minPrice", item.getLongValue("minPrice")).fluentPut("originalPrice", g.getLongValue("originalPrice"))
                        .fluentPut("price", g.getLongValue("price")).fluentPut("progressBar", sold * 100 / item.getIntValue("total")));
            }
            sessions.add(new JSONObject(true).fluentPut("index", i).fluentPut("name", h + ":00场").fluentPut("star", h + ":00")
                    .fluentPut("end", (h + length) + ":00").fluentPut("status", status).fluentPut("arr", arr));
        }
        return sessions;
    }

    /** The seckill goods of this groupShopId if its session is on sale now; otherwise refused. */
    JSONObject seckillOnSale(String groupShopId) {
        for (JSONObject s : sessions()) {
            for (Object o : s.getJSONArray("arr")) {
                JSONObject item = (JSONObject) o;
                if (!item.getString("groupShopId").equals(groupShopId)) continue;
                if (s.getIntValue("status") != 1) throw new BackendServer.Fail(s.getIntValue("status") == 0 ? "本场秒杀已结束" : "本场秒杀尚未开始");
                if (item.getIntValue("progressBar") >= 100) throw new BackendServer.Fail("秒杀商品已抢光");
                return item;
            }
        }
        throw new BackendServer.Fail("秒杀商品不存在");
    }

    // ---------------------------------------------------------------- coupons

    JSONObject couponDef(int id) {
        return find("couponDefs", "id", id);
    }

    /** 1 unused, 2 used, 3 expired: an unused coupon past its end has expired. */
    int couponStatus(JSONObject uc) {
        int status = uc.getIntValue("status");
        return status == 1 && uc.getLongValue("gmtEnd") < System.currentTimeMillis() ? 3 : status;
    }

    /** The discount in fen this user coupon gives on goods worth goodsFen, or -1 when it can't be used. */
    long discount(JSONObject uc, long goodsFen) {
        JSONObject def = couponDef(uc.getIntValue("couponId"));
        if (couponStatus(uc) != 1 || def.getIntValue("type") != 1 || goodsFen < fen(def.getString("min"))) return -1;
        return Math.min(fen(def.getString("discount")), goodsFen);
    }

    // ---------------------------------------------------------------- orders

    /**
     * A new order (status 10) of these lines ({spuId, skuId, num, price}), delivered to the address,
     * with the user coupon (or null) applied.
     */
    JSONObject placeOrder(JSONObject user, List<JSONObject> lines, JSONObject address, JSONObject coupon, int isPre,
                          String storageId, String mono, String predictTime, long time) {
        long goodsFen = 0;
        JSONArray skuList = new JSONArray();
        for (JSONObject line : lines) {
            JSONObject g = goods(line.getString("spuId"));
            goodsFen += line.getLongValue("price") * line.getIntValue("num");
            skuList.add(new JSONObject(true).fluentPut("spuId", g.get("id")).fluentPut("skuId", g.get("skuId")).fluentPut("img", img(g))
                    .fluentPut("spuTitle", g.get("title")).fluentPut("price", line.getLongValue("price")).fluentPut("num", line.getIntValue("num")));
        }
        long off = coupon == null ? 0 : discount(coupon, goodsFen), freight = freightFor(goodsFen);
        if (off < 0) throw new BackendServer.Fail("该优惠券不满足使用条件");
        if (coupon != null) coupon.put("status", 2);
        int id = nextId();
        String when = new SimpleDateFormat("HH:mm").format(new Date(time + 30 * 60_000L));
        JSONObject order = new JSONObject(true).fluentPut("orderId", String.valueOf(id))
                .fluentPut("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(time)) + id)
                .fluentPut("userId", user.getIntValue("id")).fluentPut("status", 10).fluentPut("isPre", isPre).fluentPut("storageId", storageId)
                .fluentPut("gmtCreate", time).fluentPut("goodsPrice", goodsFen).fluentPut("freightPrice", freight).fluentPut("couponPrice", off)
                .fluentPut("actualPrice", goodsFen + freight - off).fluentPut("userCouponId", coupon == null ? 0 : coupon.getIntValue("id"))
                .fluentPut("predictTime", !predictTime.isEmpty() ? predictTime : isPre == 0 ? "尽快送达 (预计" + when + "送达 )" : "次日达(预计11:00 - 11:30送达)")
                .fluentPut("mono", mono).fluentPut("consignee", address.get("consignee")).fluentPut("phone", address.get("phone"))
                .fluentPut("province", address.get("province")).fluentPut("city", address.get("city")).fluentPut("county", address.get("county"))
                .fluentPut("address", address.getString("street") + address.getString("addressDetail") + " " + address.getString("address"))
                .fluentPut("riderPhone", "1860000" + String.format("%04d", id % 10000)).fluentPut("skuList", skuList);
        list("orders").add(order);
        return order;
    }

    /** An order as the order screens read it (status and isPre as text). */
    static JSONObject orderView(JSONObject order) {
        return new JSONObject(true).fluentPutAll(order).fluentPut("status", order.getString("status")).fluentPut("isPre", order.getString("isPre"));
    }
}
