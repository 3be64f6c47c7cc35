// The stand-in backend's account calls: login and SMS codes, profile, messages, red packet, invitations, rewards, withdrawals, addresses, coupons, uploads.
package standin.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 账户：验证码登录、微信登录与绑定、个人资料、消息、新人红包、邀请与奖励、提现、收货地址、优惠券、上传。
 */
final class AccountCalls {

    private AccountCalls() {
    }

    static void register(BackendServer server) {
        Shop shop = server.shop;

        server.on("user/sendVerifyCode", r -> {
            String phone = r.s("phone");
            if (!phone.matches("1\\d{10}")) throw new BackendServer.Fail("请输入正确的手机号");
            String code = String.format("%06d", shop.random.nextInt(1_000_000));
            shop.codes.put(phone, code);
            // The code is only printed to standard output here rather than texted to the phone;
            // BackendServer.lastCode reads back the same stored code.
            System.out.println("[SMS] " + phone + " 验证码 " + code);
            r.msg = "验证码已发送";
            return null;
        });
        server.on("user/checkVerifyCode", r -> {
            checkCode(shop, r);
            return null;
        });
        server.on("user/phoneLoginOrRegister", r -> {
            checkCode(shop, r);
            shop.codes.remove(r.s("phone"));
            r.msg = "登录成功";
            return login(shop, shop.userByPhone(r.s("phone"), "", ""));
        });
        server.on("user/thirdPartLoginIOS", r -> {
            String openId = r.need("appOpenId", "微信授权失败");
            JSONObject u = shop.find("users", "androidOpenId", openId);
            if (u != null) return login(shop, u).fluentPut("status", 1);
            shop.wechat.put(openId, new JSONObject().fluentPut("nickname", r.s("nickName")).fluentPut("avatarUrl", r.s("avatarUrl")));
            return new JSONObject().fluentPut("status", -1);
        });
        server.on("user/thirdBindPhone", r -> {
            String openId = r.need("openId", "微信授权失败");
            checkCode(shop, r);
            JSONObject u = shop.find("users", "phone", r.s("phone"));
            if (u != null && !u.getString("androidOpenId").isEmpty() && !u.getString("androidOpenId").equals(openId)) {
                throw new BackendServer.Fail("该手机号已绑定其他微信");
            }
            shop.codes.remove(r.s("phone"));
            JSONObject wx = shop.wechat.getOrDefault(openId, new JSONObject());
            u = shop.userByPhone(r.s("phone"), wx.getString("nickname") == null ? "" : wx.getString("nickname"),
                    wx.getString("avatarUrl") == null ? "" : wx.getString("avatarUrl"));
            bindWechat(shop, u, openId);
            r.msg = "绑定成功";
            return login(shop, u);
        });
        server.on("user/thirdBindAPPOpenId", r -> {
            bindWechat(shop, r.user(), r.need("openId", "微信授权失败"));
            r.msg = "绑定成功";
            return null;
        });
        server.on("user/getUserInfoByToken", r -> shop.profile(r.user()));
        server.on("user/updateUser", r -> {
            JSONObject u = r.user();
            if (!r.s("nickName").isEmpty()) u.put("nickname", r.s("nickName"));
            if (!r.s("avatarUrl").isEmpty()) u.put("avatarUrl", r.s("avatarUrl"));
            r.msg = "修改成功";
            return shop.profile(u);
        });
        server.on("user/getKFPhone", r -> shop.db.getString("kfPhone"));
        server.on("user/getUserOrderCount", r -> {
            List<Integer> statuses = shop.mine("orders", r.user()).map(o -> o.getIntValue("status")).collect(Collectors.toList());
            return new JSONObject(true).fluentPut("noPay", statuses.stream().filter(s -> s == 10).count())
                    .fluentPut("noGet", statuses.stream().filter(s -> s > 10 && s <= 30).count())
                    .fluentPut("noCon", statuses.stream().filter(s -> s == 40).count());
        });
        server.on("user/isNewRedPackage", r -> r.user().getBooleanValue("redPacket") ? 0 : 1);
        server.on("user/getRedPackage", r -> {
            JSONObject u = r.user();
            if (u.getBooleanValue("redPacket")) throw new BackendServer.Fail("您已领取过新人红包");
            long amount = 188 + shop.random.nextInt(700);
            u.fluentPut("redPacket", true).put("money", u.getLongValue("money") + amount);
            message(shop, u, "新人红包到账", "新人红包" + Shop.yuan(amount) + "元已存入您的余额。");
            return Shop.yuan(amount);
        });
        server.on("user/inviteCode", r -> "FX" + Integer.toString(r.user().getIntValue("id"), 36).toUpperCase());
        server.on("user/jPushInfoCount", r -> shop.mine("messages", r.user()).filter(m -> !m.getBooleanValue("read")).count());
        server.on("user/jPushInfoList", r -> {
            JSONObject page = Shop.page(shop.mine("messages", r.user()).sorted(newestFirst()).collect(Collectors.toList()),
                    r.i("pageNo", 1), r.i("pageSize", 10));
            page.getJSONArray("items").forEach(m -> ((JSONObject) m).put("read", true));
            return page;
        });
        server.on("user/deleteJPushInfo", r -> {
            shop.list("messages").remove(shop.mine("messages", "id", r.s("infoId"), r.user(), "消息不存在"));
            r.msg = "删除成功";
            return null;
        });
        server.on("user/myselfChiefReward", r -> Shop.page(rewards(shop, r.user(), "chief").stream().map(w -> {
            JSONObject from = shop.user(w.getIntValue("fromUserId"));
            return new JSONObject(true).fluentPut("avatarUrl", from.get("avatarUrl")).fluentPut("nickName", from.get("nickname"))
                    .fluentPut("phone", from.get("phone")).fluentPut("flowingMoney", Shop.yuan(w.getLongValue("money")))
                    .fluentPut("gmtCreate", w.getLongValue("gmtCreate"));
        }).collect(Collectors.toList()), r.i("pageNo", 1), r.i("limit", 24)));
        server.on("user/userGetMoneyWX", r -> {
            JSONObject u = r.user();
            if (Shop.fen(r.s("money").isEmpty() ? "0" : r.s("money")) > 980) throw new BackendServer.Fail("单次最高可提现9.8元");
            long amount = withdraw(shop, u, "money", r.s("money"));
            u.put("money", u.getLongValue("money") - amount);
            return "提现申请已提交，" + Shop.yuan(amount) + "元将转入您的微信钱包";
        });

        server.on("userReward/getUserReward", r -> {
            List<JSONObject> list = rewards(shop, r.user(), "invite");
            return new JSONObject(true).fluentPut("sumMoney", Shop.yuan(list.stream().mapToLong(w -> w.getLongValue("money")).sum()))
                    .fluentPut("list", list.stream().map(w -> {
                        JSONObject from = shop.user(w.getIntValue("fromUserId"));
                        return new JSONObject(true).fluentPut("toUserAvatarUrl", from.get("avatarUrl")).fluentPut("toUserNickName", from.get("nickname"))
                                .fluentPut("toUserPhone", from.get("phone")).fluentPut("money", Shop.yuan(w.getLongValue("money")));
                    }).collect(Collectors.toList()));
        });
        server.on("userWithDrawal/getUserWithList", r -> withdrawals(shop, r.user(), "wallet"));
        server.on("admin.chief/getUserRewardList", r -> withdrawals(shop, r.user(), "chief"));
        server.on("admin.chief/addObjIos", r -> {
            JSONObject u = r.user();
            if (u.getIntValue("isChief") != 1) throw new BackendServer.Fail("您还不是团长");
            long amount = withdraw(shop, u, "reward", r.s("money"));
            u.put("reward", u.getLongValue("reward") - amount);
            r.msg = "提现申请已提交，请等待审核";
            return null;
        });

        server.on("activity/invitationList", r -> invitees(shop, r.user()));
        server.on("activity/activityGoodsListInsert", r -> {
            List<JSONObject> invitees = invitees(shop, r.user());
            return new JSONObject(true).fluentPut("dtoCount", invitees.size()).fluentPut("dtoList", invitees);
        });
        server.on("activity/selectFatherInviteByUserId", r -> {
            JSONObject father = shop.user(r.user().getIntValue("inviterId"));
            return father == null ? List.of() : List.of(new JSONObject().fluentPut("userDO", new JSONObject(true)
                    .fluentPut("nickname", father.get("nickname")).fluentPut("phone", father.get("phone"))));
        });

        server.on("coupon/getUserCoupons", r -> shop.mine("userCoupons", r.user())
                .filter(c -> shop.couponDef(c.getIntValue("couponId")).getIntValue("type") == r.i("couponType", 1))
                .filter(c -> shop.couponStatus(c) == r.i("status", 1)).sorted(Comparator.comparingLong(c -> c.getLongValue("gmtEnd")))
                .map(c -> new JSONObject(true).fluentPut("id", c.getIntValue("id")).fluentPut("status", shop.couponStatus(c))
                        .fluentPut("gmtStart", c.getLongValue("gmtStart")).fluentPut("gmtEnd", c.getLongValue("gmtEnd"))
                        .fluentPut("couponDO", shop.couponDef(c.getIntValue("couponId")))).collect(Collectors.toList()));
        server.on("coupon/getFullReduceCoupons", r -> shop.rows("couponDefs")
                .filter(d -> d.getIntValue("type") == 1 && Shop.fen(d.getString("min")) > 0).collect(Collectors.toList()));

        server.on("address/getAllAddress", r -> shop.mine("addresses", r.user())
                .sorted(Comparator.comparingInt(a -> -a.getIntValue("defaultAddress"))).collect(Collectors.toList()));
        server.on("address/getAddressById", r -> shop.mine("addresses", "id", r.s("addressId"), r.user(), "地址不存在"));
        server.on("address/getDefAddress", r -> shop.mine("addresses", r.user())
                .max(Comparator.comparingInt(a -> a.getIntValue("defaultAddress"))).orElse(null));
        server.on("address/addAddressupdate", r -> {
            JSONObject u = r.user(), a = new JSONObject(true).fluentPut("id", String.valueOf(shop.nextId())).fluentPut("userId", u.getIntValue("id"));
            boolean first = shop.mine("addresses", u).count() == 0;
            shop.list("addresses").add(fillAddress(shop, r, a, u));
            if (first) makeDefault(shop, u, a);
            r.msg = "添加成功";
            return a;
        });
        server.on("address/updateAddressupdate", r -> {
            JSONObject u = r.user();
            r.msg = "修改成功";
            return fillAddress(shop, r, shop.mine("addresses", "id", r.s("addressId"), u, "地址不存在"), u);
        });
        server.on("address/updateAddressIsDefault", r -> {
            JSONObject u = r.user(), a = shop.mine("addresses", "id", r.s("addressId"), u, "地址不存在");
            if (r.i("defaultAddress", 1) == 1) makeDefault(shop, u, a);
            else a.put("defaultAddress", 0);
            r.msg = "设置成功";
            return null;
        });
        server.on("address/deleteAddress", r -> {
            JSONObject u = r.user(), a = shop.mine("addresses", "id", r.s("addressId"), u, "地址不存在");
            shop.list("addresses").remove(a);
            if (a.getIntValue("defaultAddress") == 1) shop.mine("addresses", u).findFirst().ifPresent(b -> makeDefault(shop, u, b));
            r.msg = "删除成功";
            return null;
        });

        server.on("api/upload/admin", r -> {
            byte[] file = r.files.get("file");
            if (file == null || file.length == 0) throw new BackendServer.Fail("请选择要上传的文件");
            String name = r.fileNames.get("file").replaceAll(".*[\\\\/]", "").replaceAll("[^A-Za-z0-9._-]", "");
            String path = "/files/" + shop.nextId() + "-" + (name.isEmpty() ? "upload" : name);
            server.files.put(path, file);
            return new JSONObject(true).fluentPut("errno", 200).fluentPut("errmsg", "上传成功").fluentPut("url", path);
        });
        server.on("api/upload/updateChiefUser", r -> {
            JSONObject u = r.user();
            if (u.getIntValue("isChief") == 1) throw new BackendServer.Fail("您已经是团长了");
            if (u.getIntValue("isChief") == 0) throw new BackendServer.Fail("您的申请正在审核中");
            JSONObject apply = new JSONObject(true);
            for (String key : List.of("realName", "idCard", "realAddress", "occupation", "idCardFront", "idCardBack")) {
                apply.put(key, r.need(key, "请完整填写申请资料"));
            }
            u.fluentPut("isChief", 0).put("chiefApply", apply.fluentPut("facade", r.s("facade")));
            return new JSONObject(true).fluentPut("errno", 200).fluentPut("errmsg", "申请已提交，请等待审核");
        });
    }

    private static void checkCode(Shop shop, BackendServer.Req r) {
        String code = shop.codes.get(r.s("phone"));
        if (code == null || !code.equals(r.s("verifyCode"))) throw new BackendServer.Fail("验证码错误");
    }

    private static JSONObject login(Shop shop, JSONObject u) {
        return shop.profile(u).fluentPut("accessToken", shop.issueToken(u));
    }

    private static void bindWechat(Shop shop, JSONObject u, String openId) {
        JSONObject other = shop.find("users", "androidOpenId", openId);
        if (other != null && other != u) throw new BackendServer.Fail("该微信已绑定其他账号");
        u.put("androidOpenId", openId);
    }

    static void message(Shop shop, JSONObject u, String title, String content) {
        shop.list("messages").add(new JSONObject(true).fluentPut("id", String.valueOf(shop.nextId())).fluentPut("userId", u.getIntValue("id"))
                .fluentPut("msgTitle", title).fluentPut("msgContent", content).fluentPut("gmtCreate", System.currentTimeMillis()).fluentPut("read", false));
    }

    private static Comparator<JSONObject> newestFirst() {
        return Comparator.comparingLong(o -> -o.getLongValue("gmtCreate"));
    }

    private static List<JSONObject> rewards(Shop shop, JSONObject u, String kind) {
        return shop.mine("rewards", u).filter(w -> w.getString("kind").equals(kind)).sorted(newestFirst()).collect(Collectors.toList());
    }

    /** Checks a withdrawal of the typed yuan amount from the user's balance field and records it as pending (status 0). */
    private static long withdraw(Shop shop, JSONObject u, String balance, String typed) {
        long amount = Shop.fen(typed.isEmpty() ? "0" : typed);
        if (amount <= 0) throw new BackendServer.Fail("请输入正确的提现金额");
        if (amount > u.getLongValue(balance)) throw new BackendServer.Fail("可提现金额不足");
        shop.list("withdrawals").add(new JSONObject(true).fluentPut("userId", u.getIntValue("id")).fluentPut("kind", balance.equals("money") ? "wallet" : "chief")
                .fluentPut("money", amount).fluentPut("status", 0).fluentPut("gmtCreate", System.currentTimeMillis()));
        return amount;
    }

    private static List<JSONObject> withdrawals(Shop shop, JSONObject u, String kind) {
        return shop.mine("withdrawals", u).filter(w -> w.getString("kind").equals(kind)).sorted(newestFirst())
                .map(w -> new JSONObject(true).fluentPut("status", w.getIntValue("status")).fluentPut("money", Shop.yuan(w.getLongValue("money")))
                        .fluentPut("moneyStr", Shop.yuan(w.getLongValue("money"))).fluentPut("gmtCreate", w.getLongValue("gmtCreate")))
                .collect(Collectors.toList());
    }

    private static List<JSONObject> invitees(Shop shop, JSONObject u) {
        return shop.rows("users").filter(i -> i.getIntValue("inviterId") == u.getIntValue("id")).sorted(newestFirst())
                .map(i -> new JSONObject(true).fluentPut("nickName", i.get("nickname")).fluentPut("avatarUrl", i.get("avatarUrl"))
                        .fluentPut("phone", i.get("phone")).fluentPut("gmtCreate", i.getLongValue("gmtCreate"))
                        .fluentPut("userDO", new JSONObject(true).fluentPut("nickname", i.get("nickname")).fluentPut("phone", i.get("phone"))))
                .collect(Collectors.toList());
    }

    private static JSONObject fillAddress(Shop shop, BackendServer.Req r, JSONObject a, JSONObject u) {
        for (String key : List.of("consignee", "phone", "addressDetail", "address")) a.put(key, r.need(key, "请完整填写收货地址"));
        for (String key : List.of("province", "city", "county", "street", "latitude", "longitude")) {
            if (r.params.containsKey(key) || !a.containsKey(key)) a.put(key, key.startsWith("l") ? (Object) r.d(key) : r.s(key));
        }
        if (r.i("defaultAddress", 0) == 1) makeDefault(shop, u, a);
        else a.put("defaultAddress", 0);
        return a;
    }

    private static void makeDefault(Shop shop, JSONObject u, JSONObject a) {
        shop.mine("addresses", u).forEach(b -> b.put("defaultAddress", 0));
        a.put("defaultAddress", 1);
    }
}
