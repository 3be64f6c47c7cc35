// The stand-in backend's cart and order calls: cart rows, checkout totals and coupons, orders and their states, reviews, WeChat prepay parameters.
package standin.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * 购物车与订单：加购（即时达 / 次日达、活动价、秒杀价）、结算金额与最优优惠券、下单、订单列表与详情、
 * 取消、退款、评价，以及微信支付的预支付参数（订单从不因此变为已支付）。
 */
final class OrderCalls {

    private OrderCalls() {
    }

    static void register(BackendServer server) {
        Shop shop = server.shop;

        server.on("cart/addCartItemInsert", r -> addToCart(shop, r, 0));
        server.on("cart/preGoodsAddCartItem", r -> addToCart(shop, r, 1));
        server.on("cart/countCart", r -> shop.mine("carts", r.user()).filter(c -> r.s("storageId").isEmpty() || c.getString("storageId")
                .equals(r.s("storageId"))).mapToInt(c -> c.getIntValue("num")).sum());
        server.on("cart/getCartListInsert", r -> {
            List<JSONObject> rows = shop.mine("carts", r.user()).filter(c -> c.getIntValue("isPre") == r.i("isPre", 0))
                    .filter(c -> r.s("storageId").isEmpty() || c.getString("storageId").equals(r.s("storageId"))).collect(Collectors.toList());
            Set<String> inCart = rows.stream().map(c -> c.getString("spuId")).collect(Collectors.toSet());
            return new JSONObject(true).fluentPut("cartList", rows.stream().map(c -> {
                JSONObject g = shop.goods(c.getString("spuId"));
                return new JSONObject(true).fluentPut("id", c.get("id")).fluentPut("spuId", g.get("id")).fluentPut("skuId", g.get("skuId"))
                        .fluentPut("spuImg", Shop.img(g)).fluentPut("title", g.get("title")).fluentPut("price", price(shop, c))
                        .fluentPut("originalPrice", g.getLongValue("originalPrice")).fluentPut("num", c.getString("num"))
                        .fluentPut("activityId", c.getString("activityId")).fluentPut("groupShopId", c.getString("groupShopId"))
                        .fluentPut("isPre", c.getIntValue("isPre"));
            }).collect(Collectors.toList())).fluentPut("guessLikeGoods", shop.rows("goods").filter(g -> !inCart.contains(g.getString("id")))
                    .sorted(Comparator.comparingInt(g -> -g.getIntValue("sales"))).limit(6).map(shop::card).collect(Collectors.toList()));
        });
        server.on("cart/updateCartItemNum", r -> {
            JSONObject c = shop.mine("carts", "id", r.s("cartId"), r.user(), "购物车商品不存在");
            int num = r.i("num", 0);
            if (num < 1) throw new BackendServer.Fail("数量不能少于1件");
            if (!c.getString("activityId").equals("0")) throw new BackendServer.Fail("活动商品限购一件");
            if (c.getIntValue("isPre") == 0 && num > shop.goods(c.getString("spuId")).getIntValue("stock")) throw new BackendServer.Fail("库存不足");
            c.put("num", num);
            return num;
        });
        server.on("cart/updateGoodsToPreGoods", r -> {
            JSONObject u = r.user(), c = shop.mine("carts", "id", r.s("cartId"), u, "购物车商品不存在");
            if (c.getIntValue("isPre") == 1) throw new BackendServer.Fail("已是次日达商品");
            if (!c.getString("activityId").equals("0") || !c.getString("groupShopId").equals("0")) throw new BackendServer.Fail("活动商品不支持次日达");
            JSONObject same = sameRow(shop, u, c.getString("storageId"), c.getString("skuId"), 1, "0", "0");
            if (same == null) {
                c.put("isPre", 1);
            } else {
                same.put("num", same.getIntValue("num") + c.getIntValue("num"));
                shop.list("carts").remove(c);
            }
            r.msg = "已转为次日达";
            return null;
        });
        server.on("cart/removeCartItem", r -> {
            shop.list("carts").remove(shop.mine("carts", "id", r.s("cartId"), r.user(), "购物车商品不存在"));
            r.msg = "删除成功";
            return null;
        });
        server.on("cart/removeCartAll", r -> {
            List<JSONObject> rows = shop.mine("carts", r.user()).filter(c -> c.getIntValue("isPre") == r.i("isPre", 0)).collect(Collectors.toList());
            shop.list("carts").removeAll(rows);
            r.msg = "清空成功";
            return rows.size();
        });
        server.on("cart/getFreight", r -> {
            JSONObject f = shop.db.getJSONObject("freight");
            return new JSONObject(true).fluentPut("freightMax", Shop.yuan(f.getLongValue("freightMax")))
                    .fluentPut("freightMoney", Shop.yuan(f.getLongValue("freightMoney")));
        });

        server.on("order/selectOrderInfos", r -> {
            JSONObject u = r.user();
            List<JSONObject> rows = chosen(shop, r, u, "ids");
            long goodsFen = rows.stream().mapToLong(c -> price(shop, c) * c.getIntValue("num")).sum();
            JSONObject best = shop.mine("userCoupons", u).filter(c -> shop.discount(c, goodsFen) > 0)
                    .max(Comparator.comparingLong(c -> shop.discount(c, goodsFen))).orElse(null);
            long off = best == null ? 0 : shop.discount(best, goodsFen);
            JSONObject def = best == null ? null : shop.couponDef(best.getIntValue("couponId"));
            return new JSONObject(true).fluentPut("moneys", Shop.yuan(goodsFen + shop.freightFor(goodsFen) - off))
                    .fluentPut("goodsPrice", Shop.yuan(goodsFen)).fluentPut("freightPrice", Shop.yuan(shop.freightFor(goodsFen)))
                    .fluentPut("carts", rows.stream().map(c -> {
                        JSONObject g = shop.goods(c.getString("spuId"));
                        return new JSONObject(true).fluentPut("spuImg", Shop.img(g)).fluentPut("title", g.get("title"))
                                .fluentPut("skuTitle", g.getJSONObject("attrs").getString("规格")).fluentPut("num", c.getIntValue("num"))
                                .fluentPut("price", price(shop, c)).fluentPut("originalPrice", g.getLongValue("originalPrice"));
                    }).collect(Collectors.toList()))
                    .fluentPut("discountCoupon", best == null ? new JSONObject(true).fluentPut("id", 0).fluentPut("title", "暂无可用优惠券").fluentPut("discount", "")
                            : new JSONObject(true).fluentPut("id", best.getIntValue("id")).fluentPut("title", def.get("title")).fluentPut("discount", Shop.yuan(off)));
        });
        server.on("order/ChooseDiscount", r -> {
            JSONObject u = r.user();
            long goodsFen = Shop.fen(r.need("totalPrice", "金额格式不正确"));
            long off = r.i("couponId", 0) == 0 ? 0 : shop.discount(shop.mine("userCoupons", "id", r.s("couponId"), u, "优惠券不存在"), goodsFen);
            if (off < 0) throw new BackendServer.Fail("该优惠券不满足使用条件");
            return new JSONObject(true).fluentPut("moneys", Shop.yuan(goodsFen + shop.freightFor(goodsFen) - off)).fluentPut("discount", Shop.yuan(off));
        });
        server.on("order/takeOrderInsert", r -> {
            JSONObject u = r.user();
            List<JSONObject> rows = chosen(shop, r, u, "OrderRequestSkuDTO");
            JSONObject address = shop.mine("addresses", "id", r.s("addressId"), u, "请选择收货地址");
            JSONObject coupon = r.i("userCouponId", 0) == 0 ? null : shop.mine("userCoupons", "id", r.s("userCouponId"), u, "优惠券不存在");
            for (JSONObject c : rows) {
                JSONObject g = shop.goods(c.getString("spuId"));
                if (c.getIntValue("isPre") == 0 && c.getIntValue("num") > g.getIntValue("stock")) throw new BackendServer.Fail(g.get("title") + " 库存不足");
            }
            List<JSONObject> lines = rows.stream().map(c -> new JSONObject().fluentPut("spuId", c.get("spuId"))
                    .fluentPut("num", c.getIntValue("num")).fluentPut("price", price(shop, c))).collect(Collectors.toList());
            JSONObject order = shop.placeOrder(u, lines, address, coupon, r.i("isPre", rows.get(0).getIntValue("isPre")),
                    r.s("storageId"), r.s("mono"), r.s("predictTime"), System.currentTimeMillis());
            for (JSONObject c : rows) {
                JSONObject g = shop.goods(c.getString("spuId"));
                if (c.getIntValue("isPre") == 0) g.put("stock", g.getIntValue("stock") - c.getIntValue("num"));
                g.put("sales", g.getIntValue("sales") + c.getIntValue("num"));
                if (!c.getString("groupShopId").equals("0")) {
                    JSONObject item = shop.db.getJSONObject("seckill").getJSONArray("items").getJSONObject(c.getIntValue("groupShopId") % 100);
                    item.put("sold", Math.min(item.getIntValue("total"), item.getIntValue("sold") + c.getIntValue("num")));
                }
            }
            shop.list("carts").removeAll(rows);
            r.msg = "下单成功";
            return order.getString("orderNo");
        });
        server.on("order/getOrderPage", r -> {
            List<String> statuses = Arrays.stream(r.s("status").split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
            return Shop.page(shop.mine("orders", r.user()).filter(o -> statuses.isEmpty() || statuses.contains(o.getString("status")))
                    .sorted(Comparator.comparingLong(o -> -o.getLongValue("gmtCreate"))).map(Shop::orderView)
                    .collect(Collectors.toList()), r.i("pageNo", 1), r.i("pageSize", 10));
        });
        server.on("order/getOrderDetail", r -> Shop.orderView(shop.mine("orders", "orderId", r.s("orderId"), r.user(), "订单不存在")));
        server.on("order/cancel", r -> {
            JSONObject o = shop.mine("orders", "orderNo", r.s("orderNo"), r.user(), "订单不存在");
            if (o.getIntValue("status") != 10) throw new BackendServer.Fail("只有待付款的订单可以取消");
            o.put("status", 80);
            JSONObject coupon = shop.find("userCoupons", "id", o.getIntValue("userCouponId"));
            if (coupon != null) coupon.put("status", 1);
            if (o.getIntValue("isPre") == 0) {
                o.getJSONArray("skuList").forEach(s -> {
                    JSONObject g = shop.goods(((JSONObject) s).getString("spuId"));
                    g.put("stock", g.getIntValue("stock") + ((JSONObject) s).getIntValue("num"));
                });
            }
            r.msg = "订单取消成功";
            return null;
        });
        server.on("order/refund", r -> {
            JSONObject o = shop.mine("orders", "orderNo", r.s("orderNo"), r.user(), "订单不存在");
            if (!List.of(14, 16, 20, 30).contains(o.getIntValue("status"))) throw new BackendServer.Fail("该订单不能申请退款");
            o.put("status", 70);
            r.msg = "退款申请成功";
            return null;
        });
        // The prepay parameters are made up locally. The prepayid is a random value rather than
        // one issued by a WeChat Pay unified order, and there is no sign field, which a real app
        // payment request carries. This call does not change the order's status.
        server.on("order/wxPrepay", r -> {
            JSONObject o = shop.mine("orders", "orderNo", r.s("orderNo"), r.user(), "订单不存在");
            if (o.getIntValue("status") != 10) throw new BackendServer.Fail("该订单无需支付");
            JSONObject wx = shop.db.getJSONObject("wechat");
            return new JSONObject(true).fluentPut("appid", wx.get("appid")).fluentPut("partnerid", wx.get("partnerid"))
                    .fluentPut("prepayid", "wx" + UUID.randomUUID().toString().replace("-", "")).fluentPut("package", "Sign=WXPay")
                    .fluentPut("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16))
                    .fluentPut("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        });

        server.on("appraise/addAppraiseInsert", r -> {
            JSONObject u = r.user(), o = shop.mine("orders", "orderId", r.s("orderId"), u, "订单不存在");
            if (o.getIntValue("status") != 40) throw new BackendServer.Fail("该订单不能评价");
            JSONArray reviews = JSON.parseArray(r.need("appraiseRequestDTO", "请填写评价"));
            Set<String> bought = o.getJSONArray("skuList").stream().map(s -> ((JSONObject) s).getString("spuId")).collect(Collectors.toSet());
            for (Object x : reviews) {
                JSONObject a = (JSONObject) x;
                if (!bought.contains(a.getString("spuId")) || !o.getString("orderId").equals(a.getString("orderId"))) throw new BackendServer.Fail("评价的商品不在该订单中");
                shop.list("appraises").add(new JSONObject(true).fluentPut("spuId", a.getString("spuId"))
                        .fluentPut("skuId", shop.goods(a.getString("spuId")).get("skuId")).fluentPut("userId", u.getIntValue("id"))
                        .fluentPut("score", Math.max(1, Math.min(5, a.getIntValue("score")))).fluentPut("gmtCreate", System.currentTimeMillis())
                        .fluentPut("content", a.getString("content") == null ? "" : a.getString("content")));
            }
            o.put("status", 50);
            r.msg = "评价成功";
            return null;
        });
    }

    /** Adds goods to the cart: same-day (stock checked; activity and seckill prices) or next-day. */
    private static Object addToCart(Shop shop, BackendServer.Req r, int isPre) {
        JSONObject u = r.user(), g = shop.goodsBySku(r.s("skuId"));
        if (g == null) throw new BackendServer.Fail("商品不存在或已下架");
        String activityId = r.s("activityId").isEmpty() ? "0" : r.s("activityId"), groupShopId = r.s("groupShopId").isEmpty() ? "0" : r.s("groupShopId");
        int num = Math.max(1, r.i("num", 1));
        if (!groupShopId.equals("0") && !shop.seckillOnSale(groupShopId).getString("skuId").equals(g.getString("skuId"))) {
            throw new BackendServer.Fail("秒杀商品不存在");
        }
        JSONObject same = sameRow(shop, u, r.s("storageId"), g.getString("skuId"), isPre, activityId, groupShopId);
        if (!activityId.equals("0")) {
            if (activityItem(shop, activityId, g.getString("id")) == null) throw new BackendServer.Fail("活动商品不存在");
            if (shop.orderNum(u) > 0) throw new BackendServer.Fail("新人专享商品仅限首单购买");
            if (same != null) throw new BackendServer.Fail("活动商品限购一件");
        }
        int total = num + (same == null ? 0 : same.getIntValue("num"));
        if (isPre == 0 && total > g.getIntValue("stock")) throw new BackendServer.Fail("库存不足，可选择次日达");
        if (same != null) {
            same.put("num", total);
        } else {
            shop.list("carts").add(new JSONObject(true).fluentPut("id", String.valueOf(shop.nextId())).fluentPut("userId", u.getIntValue("id"))
                    .fluentPut("storageId", r.s("storageId")).fluentPut("spuId", g.get("id")).fluentPut("skuId", g.get("skuId")).fluentPut("num", num)
                    .fluentPut("isPre", isPre).fluentPut("activityId", activityId).fluentPut("groupShopId", groupShopId)
                    .fluentPut("couponId", r.s("couponId").isEmpty() ? "0" : r.s("couponId")));
        }
        r.msg = "加入成功";
        return null;
    }

    private static JSONObject sameRow(Shop shop, JSONObject u, String storageId, String skuId, int isPre, String activityId, String groupShopId) {
        return shop.mine("carts", u).filter(c -> c.getString("storageId").equals(storageId) && c.getString("skuId").equals(skuId)
                && c.getIntValue("isPre") == isPre && c.getString("activityId").equals(activityId) && c.getString("groupShopId").equals(groupShopId))
                .findFirst().orElse(null);
    }

    private static JSONObject activityItem(Shop shop, String activityId, String spuId) {
        JSONObject a = shop.find("activities", "id", activityId);
        return a == null ? null : a.getJSONArray("items").stream().map(i -> (JSONObject) i)
                .filter(i -> i.getString("spuId").equals(spuId)).findFirst().orElse(null);
    }

    /** A cart row's unit price: the seckill price while its session is on sale, the activity price, or the goods' price. */
    private static long price(Shop shop, JSONObject c) {
        if (!c.getString("groupShopId").equals("0")) {
            for (JSONObject s : shop.sessions()) {
                for (Object i : s.getJSONArray("arr")) {
                    JSONObject item = (JSONObject) i;
                    if (s.getIntValue("status") == 1 && item.getString("groupShopId").equals(c.getString("groupShopId"))) return item.getLongValue("minPrice");
                }
            }
        }
        JSONObject item = activityItem(shop, c.getString("activityId"), c.getString("spuId"));
        return item != null ? item.getLongValue("price") : shop.goods(c.getString("spuId")).getLongValue("price");
    }

    /** The user's cart rows named by the comma-joined ids in this parameter. */
    private static List<JSONObject> chosen(Shop shop, BackendServer.Req r, JSONObject u, String param) {
        List<JSONObject> rows = Arrays.stream(r.s(param).split(",")).map(String::trim).filter(id -> !id.isEmpty())
                .map(id -> shop.mine("carts", "id", id, u, "购物车商品已失效，请刷新后重试")).collect(Collectors.toList());
        if (rows.isEmpty()) throw new BackendServer.Fail("请选择商品");
        return rows;
    }
}
