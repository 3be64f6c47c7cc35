// The stand-in backend's catalogue calls: warehouses, categories, goods, home sections, seckill, reviews, app update and the map's geocoder.
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalTime;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 商品与首页：仓库、分类、商品列表与详情、首页各栏目、秒杀场次、评价、版本更新、地图逆地址解析。
 */
final class CatalogueCalls {

    private CatalogueCalls() {
    }

    static void register(BackendServer server) {
        Shop shop = server.shop;
        byte[] apk = new byte[256 * 1024];
        shop.random.nextBytes(apk);
        JSONObject version = shop.db.getJSONObject("apk");
        server.files.put("/files/fresh-" + version.getString("versionName") + ".apk", apk);

        server.on("user/getRecentlyStorageInfo", r -> nearest(shop.rows("storages"), r.d("lat"), r.d("lng")));
        server.on("apk/getApkInfo", r -> new JSONObject(true).fluentPutAll(version)
                .fluentPut("downloadUrl", "/files/fresh-" + version.getString("versionName") + ".apk"));

        server.on("category/categoryListInsert", r -> shop.rows("categories").map(CatalogueCalls::category).collect(Collectors.toList()));
        server.on("category/categoryListInsertTwo", r -> {
            JSONObject top = shop.find("categories", "id", r.i("categoryId", 0));
            if (top == null) throw new BackendServer.Fail("分类不存在");
            return top.getJSONArray("children").stream().map(c -> category((JSONObject) c)).collect(Collectors.toList());
        });

        server.on("goods/getGoodsByStorage", r -> {
            JSONObject g = shop.goods(r.s("spuId"));
            if (g == null) throw new BackendServer.Fail("商品不存在或已下架");
            g.put("views", g.getIntValue("views") + 1);
            StringBuilder detail = new StringBuilder("<h3>" + g.get("title") + "</h3><p>" + g.get("description") + "</p>");
            JSONArray attributes = new JSONArray();
            g.getJSONObject("attrs").forEach((k, v) -> {
                attributes.add(new JSONObject(true).fluentPut("attribute", k).fluentPut("value", v));
                detail.append("<p>").append(k).append("：").append(v).append("</p>");
            });
            detail.append("<img src=\"").append(r.base).append(img(g, 2)).append("\" style=\"width:100%\"/>");
            List<JSONObject> reviews = appraises(shop, g);
            return new JSONObject(true).fluentPut("id", g.get("id")).fluentPut("skuId", g.get("skuId")).fluentPut("title", g.get("title"))
                    .fluentPut("imgList", List.of(img(g, 1), img(g, 2))).fluentPut("detail", detail.toString())
                    .fluentPut("originalPrice", g.getLongValue("originalPrice")).fluentPut("stockDto", shop.stockDto(g))
                    .fluentPut("attributeList", attributes).fluentPut("appraisePage", Shop.page(reviews, 1, 3));
        });
        server.on("goods/getGoodsPageAndStorage", r -> goodsPage(shop, r, g -> r.i("categoryId", 0) == 0
                || shop.inCategory(g, r.i("categoryId", 0)), r.s("title")));
        server.on("goods/getGoodsPageAndStorageInsert", r -> goodsPage(shop, r, g -> shop.inCategory(g, r.i("categoryId", 0)), ""));
        server.on("recommend/getRecommendByStorage", r -> Shop.page(sorted(shop, g -> shop.inCategory(g, r.i("recommendType", -1)),
                Comparator.comparingInt(g -> -g.getIntValue("sales"))).map(shop::card).collect(Collectors.toList()), r.i("pageNo", 1), r.i("pageSize", 24)));
        server.on("appraise/getSpuAllAppraise", r -> {
            JSONObject g = shop.goods(r.s("spuId"));
            if (g == null) throw new BackendServer.Fail("商品不存在或已下架");
            return Shop.page(appraises(shop, g), r.i("pageNo", 1), r.i("pageSize", 20));
        });

        server.on("integral/selectAdvertisement", r -> shop.list("banners").stream().map(u -> new JSONObject().fluentPut("imgUrl", u)).collect(Collectors.toList()));
        server.on("integral/selectIndexPopup", r -> List.of(new JSONObject().fluentPut("imgUrl", shop.db.getString("popup"))));
        JSONArray tiles = shop.list("tiles");
        server.on("integral/selectLastFiveList", r -> tiles.stream().map(t -> new JSONObject(true).fluentPut("title", t)
                .fluentPut("imgUrl", "/img/tile-" + tiles.indexOf(t) + ".png")).collect(Collectors.toList()));
        server.on("integral/selectclassifyList", r -> shop.list("tabs"));
        server.on("integral/selectNewTimesContent", r -> {
            JSONObject d = shop.db.getJSONObject("delivery");
            LocalTime now = LocalTime.now();
            if (now.getHour() >= d.getIntValue("from") && now.getHour() < d.getIntValue("to")) {
                return "现在下单，预计" + now.plusMinutes(d.getIntValue("minutes")).withSecond(0).withNano(0) + "前送达";
            }
            return "今日配送已结束（" + d.get("from") + ":00-" + d.get("to") + ":00），现在下单次日" + d.get("nextDay") + "前送达";
        });
        server.on("integral/homeToDayGoods", r -> cards(shop, shop.list("todayGoods")));
        server.on("integral/homeNewFootGoods", r -> cards(shop, shop.list("newFootGoods")));
        Predicate<JSONObject> onSale = g -> g.getLongValue("price") < g.getLongValue("originalPrice");
        Comparator<JSONObject> deepestCut = Comparator.comparingDouble(g -> g.getDoubleValue("price") / g.getDoubleValue("originalPrice"));
        Comparator<JSONObject> bestSelling = Comparator.comparingInt(g -> -g.getIntValue("sales"));
        server.on("integral/selectInfoTop", r -> Shop.page(sorted(shop, onSale, deepestCut).map(g -> new JSONObject(true)
                .fluentPut("code", 1).fluentPut("data", shop.card(g))).collect(Collectors.toList()), r.i("pageNo", 1), r.i("pageSize", 20))
                .getJSONArray("items"));
        // type 0 今日疯抢: goods on sale, best-selling first; type 1 热卖好货: all goods, best-selling first
        server.on("integral/bestSellersPageInsert", r -> Shop.page(sorted(shop, r.i("type", 0) == 0 ? onSale : g -> true, bestSelling)
                .map(shop::card).collect(Collectors.toList()), r.i("pageNo", 1), r.i("pageSize", 10)));
        // type 0 特价爆款: the deepest price cuts; type 1 超值好货: the lowest prices
        server.on("integral/goodValuePageInsert", r -> new JSONObject().fluentPut("specialHotSalePage", Shop.page(
                sorted(shop, r.i("type", 0) == 0 ? onSale : g -> true, r.i("type", 0) == 0 ? deepestCut
                        : Comparator.comparingLong(g -> g.getLongValue("price"))).map(shop::card).collect(Collectors.toList()), r.i("pageNo", 1), r.i("pageSize", 10))));

        server.on("integral/berserk", r -> shop.sessions().stream().map(s -> new JSONObject(true).fluentPut("title", s.get("name"))
                .fluentPut("star", s.get("star")).fluentPut("end", s.get("end"))).collect(Collectors.toList()));
        server.on("groupshop/getGroupShopPageTimes", r -> {
            List<JSONObject> sessions = shop.sessions();
            JSONObject shown = sessions.stream().filter(s -> s.getIntValue("status") != 0).findFirst().orElse(sessions.get(sessions.size() - 1));
            return Shop.page(shown.getJSONArray("arr"), r.i("page", 1), r.i("pageSize", 24));
        });
        server.on("groupshop/getIOSSpikeDateList", r -> {
            List<JSONObject> sessions = shop.sessions();
            return new JSONObject(true).fluentPut("dateDTOList", sessions.stream().map(s -> new JSONObject(true)
                    .fluentPut("key", s.get("star")).fluentPut("status", " " + List.of("已结束", "抢购中", "即将开始").get(s.getIntValue("status"))))
                    .collect(Collectors.toList()))
                    .fluentPut("listMap", sessions);
        });
        server.on("groupshop/getNowTimeCC", r -> System.currentTimeMillis());
        server.on("activity/activityGoodsList", r -> shop.rows("activities").filter(a -> a.getIntValue("type") == r.i("activityType", 2))
                .flatMap(a -> a.getJSONArray("items").stream().map(i -> {
                    JSONObject item = (JSONObject) i, g = shop.goods(item.getString("spuId"));
                    return new JSONObject(true).fluentPut("skuId", g.get("skuId")).fluentPut("spuId", g.get("id"))
                            .fluentPut("activityId", a.getIntValue("id")).fluentPut("couponId", item.getIntValue("couponId"))
                            .fluentPut("title", g.get("title")).fluentPut("goodsName", g.get("goodsName")).fluentPut("img", Shop.img(g))
                            .fluentPut("originalPrice", g.getLongValue("originalPrice"))
                            .fluentPut("stockDto", new JSONObject().fluentPut("price", item.getLongValue("price")));
                })).collect(Collectors.toList()));

        // Reverse geocoding here draws only on the stored places, whatever the coordinate: the
        // address fields are copied from the nearest place, and the pois list holds every stored
        // place ordered by distance. The map service instead resolves any coordinate against its
        // own map data.
        server.on("ws/geocoder/v1", r -> geocode(shop, r.s("location")));
    }

    private static JSONObject category(JSONObject c) {
        return new JSONObject(true).fluentPut("id", c.getIntValue("id")).fluentPut("title", c.get("title")).fluentPut("picUrl", c.get("picUrl"));
    }

    private static String img(JSONObject g, int n) {
        return "/img/goods-" + g.get("id") + "-" + n + ".png";
    }

    private static Stream<JSONObject> sorted(Shop shop, Predicate<JSONObject> which, Comparator<JSONObject> order) {
        return shop.rows("goods").filter(which).sorted(order);
    }

    private static List<JSONObject> cards(Shop shop, JSONArray spuIds) {
        return spuIds.stream().map(id -> shop.card(shop.goods((String) id))).collect(Collectors.toList());
    }

    /** A goods page matching a filter and a search term, sorted by orderBy (b.sales, b.price, a.gmt_create) and isAsc. */
    private static JSONObject goodsPage(Shop shop, BackendServer.Req r, Predicate<JSONObject> filter, String term) {
        String orderBy = r.s("orderBy");
        Comparator<JSONObject> order = orderBy.endsWith("sales") ? Comparator.comparingInt(g -> g.getIntValue("sales"))
                : orderBy.endsWith("price") ? Comparator.comparingLong(g -> g.getLongValue("price"))
                : Comparator.comparingInt(g -> g.getIntValue("id"));
        boolean asc = r.s("isAsc").equals("true") || r.s("isAsc").equals("1");
        List<JSONObject> found = sorted(shop, filter.and(g -> term.isEmpty() || (g.getString("title") + g.getString("goodsName")
                + g.getString("description")).contains(term)), orderBy.isEmpty() || asc ? order : order.reversed())
                .map(shop::item).collect(Collectors.toList());
        return Shop.page(found, r.i("pageNo", 1), r.i("pageSize", 10));
    }

    /** The reviews of a spu, newest first, as the review lists read them. */
    private static List<JSONObject> appraises(Shop shop, JSONObject g) {
        return shop.rows("appraises").filter(a -> a.getString("spuId").equals(g.getString("id")))
                .sorted(Comparator.comparingLong(a -> -a.getLongValue("gmtCreate"))).map(a -> {
                    JSONObject u = shop.user(a.getIntValue("userId"));
                    return new JSONObject(true).fluentPut("userAvatarUrl", u.get("avatarUrl")).fluentPut("userNickName", u.get("nickname"))
                            .fluentPut("content", a.get("content")).fluentPut("score", a.getIntValue("score"))
                            .fluentPut("skuTitle", g.get("title")).fluentPut("gmtCreate", a.getLongValue("gmtCreate"));
                }).collect(Collectors.toList());
    }

    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static JSONObject nearest(Stream<JSONObject> places, double lat, double lng) {
        return places.min(Comparator.comparingDouble(p -> meters(lat, lng, p.getDoubleValue("lat"), p.getDoubleValue("lng")))).orElseThrow();
    }

    /** The map service's reverse geocoding: the region of the nearest known place and the places by distance. */
    private static JSONObject geocode(Shop shop, String location) {
        String[] ll = location.split(",");
        if (ll.length != 2) return new JSONObject(true).fluentPut("status", 310).fluentPut("message", "请求参数信息有误");
        double lat = Double.parseDouble(ll[0].trim()), lng = Double.parseDouble(ll[1].trim());
        JSONObject near = nearest(shop.rows("places"), lat, lng);
        JSONArray pois = new JSONArray();
        shop.rows("places").sorted(Comparator.comparingDouble(p -> meters(lat, lng, p.getDoubleValue("lat"), p.getDoubleValue("lng"))))
                .forEach(p -> pois.add(new JSONObject(true).fluentPut("id", String.valueOf(pois.size() + 1)).fluentPut("title", p.get("title"))
                        .fluentPut("address", p.get("address")).fluentPut("category", "地点")
                        .fluentPut("location", new JSONObject(true).fluentPut("lat", p.get("lat")).fluentPut("lng", p.get("lng")))
                        .fluentPut("_distance", Math.round(meters(lat, lng, p.getDoubleValue("lat"), p.getDoubleValue("lng"))))));
        JSONObject component = new JSONObject(true).fluentPut("nation", "中国").fluentPut("province", near.get("province"))
                .fluentPut("city", near.get("city")).fluentPut("district", near.get("district")).fluentPut("street", near.get("street"))
                .fluentPut("street_number", near.get("address"));
        return new JSONObject(true).fluentPut("status", 0).fluentPut("message", "query ok").fluentPut("result", new JSONObject(true)
                .fluentPut("location", new JSONObject(true).fluentPut("lat", lat).fluentPut("lng", lng))
                .fluentPut("address", near.getString("province") + near.getString("district") + near.getString("street"))
                .fluentPut("address_component", component).fluentPut("pois", pois)
                .fluentPut("address_reference", new JSONObject().fluentPut("town", new JSONObject().fluentPut("title", near.get("town")))));
    }
}
