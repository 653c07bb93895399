package backend.routes;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

import backend.Areas;
import backend.Codes;
import backend.Db;
import backend.J;
import backend.Reply;
import backend.Req;
import backend.Router;

/**
 * Backend stand-in (see backend.Backend), the signed-in user's coupons (ui/coupons, CouponsVM):
 * rows of "coupons" (userId, title, amount, threshold, status "unused"/"used", expireTime). In the
 * app's terms status "0" is unused and not yet expired, "1" used, "2" expired (an unused coupon
 * past its expireTime). The "almost expired" list holds the unused coupons that expire within
 * three days; the status "0" page leaves them out, as the screen shows that list first.
 * Also the coupon centre ("couponTemplates", claimed into "coupons") and the e-coupons
 * ("couponCards": userId, cardType, cardName, amount, balance, start/endValidDate, status "used").
 * A coupon takes only the products of its "productIds" (or those of the coupon activity it came
 * from); without any it takes every product. Coupons are checked against what an order costs:
 * mall goods (a product and spec, times the count) and centre courses at sign-up (a coupon "code").
 */
public class CouponRoutes implements Areas.Area {

    static final long ALMOST_EXPIRED_MS = 3L * 24 * 3600 * 1000;

    @Override
    public void register(Router r) {
        r.get("/vp-order-coupon/get-user-coupon-page", req -> {
            String status = req.param("status", "0");
            int page = req.intParam("page", 1);
            int size = req.intParam("pageSize", 20);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : mine(req)) {
                if (status.equals(status(req.db(), c)) && !("0".equals(status) && almostExpired(req.db(), c))) {
                    out.add(coupon(req.db(), c));
                }
            }
            return Reply.ok(J.page(J.slice(out, page, size), page, size, out.size()));
        });
        r.get("/vp-order-coupon/get-user-coupon-almost-expired-list", req -> {
            List<JsonObject> out = new ArrayList<>();
            if ("0".equals(req.param("status", "0"))) {
                for (JsonObject c : mine(req)) {
                    if ("0".equals(status(req.db(), c)) && almostExpired(req.db(), c)) out.add(coupon(req.db(), c));
                }
            }
            return Reply.ok(J.page(out, 1, out.size(), out.size()));
        });
        // the best coupon for buying productCount of a product (ui.coupons.model.CouponsAmountByProductInfo)
        r.get("/vp-order-coupon/getCouponAmountByProductInfo", req -> {
            JsonObject g = StoreRoutes.goods(req, req.need("productId", "商品不存在"));
            double total = goodsTotal(req, g, req.longParam("specsDetailId", -1));
            JsonObject best = null;
            List<JsonObject> usable = usable(req, J.l(g, "id", 0), total);
            for (JsonObject c : usable) {
                if (best == null || Double.parseDouble(J.s(c, "amount", "0")) > Double.parseDouble(J.s(best, "amount", "0"))) best = c;
            }
            return Reply.ok(J.obj("couponAmount", best == null ? 0 : Double.parseDouble(J.s(best, "amount", "0")),
                    "userCouponId", best == null ? null : String.valueOf(J.l(best, "id", 0)), "userCouponCount", usable.size()));
        });
        // the older coupon list (ui.coupons.model.CouponsBeanV2): "Active" = unused and not expired
        // (status 1), "Invalid" = expired (0) or used (2)
        r.get("/user-coupon/current-user-coupon/status/{status}", req -> {
            boolean active = "Active".equals(req.path("status"));
            int page = Math.max(1, req.intParam("page", 1));
            int size = req.intParam("pageSize", 20);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : mine(req)) {
                String st = status(req.db(), c);
                if (active != "0".equals(st)) continue;
                out.add(J.obj("id", J.l(c, "id", 0), "status", "0".equals(st) ? 1 : "1".equals(st) ? 2 : 0,
                        "startEffectDate", J.l(c, "startTime", 0), "endEffectDate", J.l(c, "expireTime", 0),
                        "couponTemplateModel", J.obj("id", J.l(c, "id", 0), "title", J.s(c, "title"), "des", J.s(c, "des", ""),
                                "amountSetting", Double.parseDouble(J.s(c, "threshold", "0")),
                                "discountModel", J.obj("type", 0, "amount", Double.parseDouble(J.s(c, "amount", "0"))))));
            }
            return Reply.ok(J.obj("couponList", J.obj("list", J.arr(J.slice(out, page, size)))));
        });
        // the user's coupons for buying productCount of a product (ui.coupons.model.CouponsPageBean)
        r.get("/vp-order-coupon/get-product-coupon-List", req -> {
            JsonObject g = StoreRoutes.goods(req, req.need("productId", "商品不存在"));
            List<JsonObject> usable = usable(req, J.l(g, "id", 0), goodsTotal(req, g, req.longParam("specsItemComposeDetailId", -1)));
            List<JsonObject> list = new ArrayList<>(), others = new ArrayList<>();
            for (JsonObject c : mine(req)) {
                if ("0".equals(status(req.db(), c))) (usable.contains(c) ? list : others).add(coupon(req.db(), c));
            }
            return Reply.ok(J.obj("list", J.arr(list), "unUsefulList", J.arr(others), "usefulCount", list.size(),
                    "unUsefulCount", others.size(), "page", 1, "pageSize", list.size(), "total", list.size()));
        });
        // the goods a coupon (of the coupon pop-up) takes
        r.get("/vp-product/product/getCouponProductList", req -> {
            Db db = req.db();
            JsonObject a = db.find("couponActivities", req.longParam("couponId", -1));
            if (a == null) return Reply.fail(Codes.NOT_FOUND, "优惠券不存在");
            return goodsPage(req, db.where("goods", g -> !J.has(a, "productIds") || J.contains(J.a(a, "productIds"), J.l(g, "id", 0))));
        });
        // every goods, for a coupon that takes all goods (AllGoodsCouponActivity), in the same form
        r.get("/vp-product/product/getProductList", req -> goodsPage(req, req.db().table("goods")));
        r.post("/user-order/check-product-coupons", CouponRoutes::courseCoupons);
        r.get("/search/ent-coupon/index", CouponRoutes::drawCoupons);
        r.post("/activity/obtainEntCoupon/{id}", CouponRoutes::obtainCoupon);
        r.get("/user-coupon-card/card/page-user-coupon-card/{status}", CouponRoutes::couponCards);
        // marks a valid e-coupon of the signed-in user used
        r.put("/user-coupon-card/card/{id}/status/used/", req -> {
            long userId = J.l(req.requireUser(), "id", 0);
            JsonObject c = req.db().find("couponCards", Long.parseLong(req.path("id")));
            if (c == null || J.l(c, "userId", -1) != userId) return Reply.fail(Codes.NOT_FOUND, "电子券不存在");
            if (cardStatus(req.db(), c) != 1) return Reply.fail(Codes.BAD_REQUEST, "电子券不可使用");
            c.addProperty("status", "used");
            return Reply.ok(null, "标记成功");
        });
        r.get("/vp-order-coupon/get-coupon-detail", req -> {
            long userId = J.l(req.requireUser(), "id", 0);
            JsonObject c = req.db().find("coupons", req.longParam("userCouponId", 0));
            if (c == null || J.l(c, "userId", -1) != userId) return Reply.fail(Codes.NOT_FOUND, "优惠券不存在");
            return Reply.ok(coupon(req.db(), c));
        });
    }

    /** A page of the goods as ui.newstore.bean.ArticleGoodsBean ("page" = the last page). */
    static Reply goodsPage(Req req, List<JsonObject> goods) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goods) {
            out.add(J.obj("id", J.l(g, "id", 0), "productId", J.l(g, "id", 0), "name", J.s(g, "title"),
                    "coverUrl", req.abs(J.s(g, "coverPhoto", "")), "price", Double.parseDouble(J.s(g, "price", "0")),
                    "originalPrice", Double.parseDouble(J.s(g, "originalPrice", "0")),
                    "virtualSaleNum", Integer.parseInt(J.s(g, "saleNum", "0"))));
        }
        int page = Math.max(1, req.intParam("page", 1)), size = Math.max(1, req.intParam("pageSize", 10));
        return Reply.ok(J.obj("list", J.arr(J.slice(out, page, size)), "total", out.size(), "page", Math.max(1, (out.size() + size - 1) / size)));
    }

    /**
     * The coupon centre (ui.coupons.model.DrawCouponsBean): the templates of "couponTemplates" still
     * in date, platform ones (no shopId) apart, the others under their shop ("shops", nearest the
     * lat/lon first, 10 shops a page from currentPage 1). buzzStatus: 2 claimed by the signed-in
     * user, 0 all claimed, 1 open. A claim adds an unused row to the user's "coupons".
     */
    static Reply drawCoupons(Req req) {
        Db db = req.db();
        JsonObject user = req.user();
        double lat = Double.parseDouble(req.param("lat", "0")), lon = Double.parseDouble(req.param("lon", "0"));
        int page = Math.max(1, req.intParam("currentPage", 1));
        List<JsonObject> platform = new ArrayList<>();
        for (JsonObject t : db.where("couponTemplates", t -> !J.has(t, "shopId") && J.l(t, "endDate", 0) > db.now())) {
            platform.add(merchantCoupon(db, t, user));
        }
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject s : StoreRoutes.nearest(db.table("shops"), lat, lon)) {
            List<JsonObject> coupons = new ArrayList<>();
            for (JsonObject t : db.where("couponTemplates", t -> J.l(t, "shopId", -1) == J.l(s, "id", 0) && J.l(t, "endDate", 0) > db.now())) {
                coupons.add(merchantCoupon(db, t, user));
            }
            if (coupons.isEmpty()) continue;
            shops.add(J.obj("ecode", String.valueOf(J.l(s, "id", 0)), "name", J.s(s, "name"), "address", J.s(s, "address", ""),
                    "logoUrl", req.abs(J.s(s, "logo", "")), "distance", StoreRoutes.distance(s, lat, lon),
                    "averageScore", Float.parseFloat(J.s(s, "score", "5")), "merchantCouponList", J.arr(coupons)));
        }
        return Reply.ok(J.obj("platformCouponList", J.arr(platform),
                "pager", J.page(J.slice(shops, page, 10), page, 10, shops.size())));
    }

    /** ui.store.model.MerchantCouponList of a template. */
    static JsonObject merchantCoupon(Db db, JsonObject t, JsonObject user) {
        long id = J.l(t, "id", 0);
        int obtained = db.where("coupons", c -> J.l(c, "templateId", -1) == id).size();
        int total = J.i(t, "totalCount", 0);
        boolean mine = user != null && db.first("coupons", c -> J.l(c, "templateId", -1) == id
                && J.l(c, "userId", -1) == J.l(user, "id", 0)) != null;
        return J.obj("buzzStatus", mine ? 2 : obtained >= total ? 0 : 1, "totalCount", total, "obtainCount", obtained,
                "couponTemplateModel", J.obj("id", id, "title", J.s(t, "title"), "amountSetting", Double.parseDouble(J.s(t, "threshold", "0")),
                        "discountModel", J.obj("type", 0, "amount", Double.parseDouble(J.s(t, "amount", "0"))),
                        "merchantSettingModel", J.obj("merchantType", J.has(t, "shopId") ? 1 : 0),
                        "effectDateSettingModel", J.obj("startDate", J.l(t, "startDate", 0), "endDate", J.l(t, "endDate", 0))));
    }

    /** Claims one coupon of a template for the signed-in user: once per user, while any are left. */
    static Reply obtainCoupon(Req req) {
        JsonObject user = req.requireUser();
        Db db = req.db();
        long id = Long.parseLong(req.path("id"));
        JsonObject t = db.find("couponTemplates", id);
        if (t == null || J.l(t, "endDate", 0) <= db.now()) return Reply.fail(Codes.NOT_FOUND, "优惠券不存在");
        int buzz = J.i(merchantCoupon(db, t, user), "buzzStatus", 0);
        if (buzz == 2) return Reply.fail(Codes.BAD_REQUEST, "您已领取过该优惠券");
        if (buzz == 0) return Reply.fail(Codes.BAD_REQUEST, "优惠券已领完");
        db.insert("coupons", J.obj("userId", J.l(user, "id", 0), "templateId", id, "title", J.s(t, "title"),
                "amount", J.s(t, "amount"), "threshold", J.s(t, "threshold"), "status", "unused",
                "startTime", J.l(t, "startDate", 0), "expireTime", J.l(t, "endDate", 0)));
        return Reply.ok(null, "领取成功");
    }

    /**
     * The signed-in user's e-coupons ("couponCards", ui.coupons.model.CouponCard) for the list
     * status of the path: 0 not yet valid, 1 valid, 2 used up, 3 expired. A card's own status is 0,
     * 1 (valid), 3 (expired) or 5 (used).
     */
    static Reply couponCards(Req req) {
        long userId = J.l(req.requireUser(), "id", 0);
        Db db = req.db();
        int status = Integer.parseInt(req.path("status"));
        int page = Math.max(1, req.intParam("page", 1));
        int size = req.intParam("pageSize", 20);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : J.asc(db.where("couponCards", c -> J.l(c, "userId", -1) == userId), "endValidDate")) {
            int st = cardStatus(db, c);
            if (st == status || (status == 2 && st == 5)) {
                out.add(J.obj("id", String.valueOf(J.l(c, "id", 0)), "userId", String.valueOf(userId), "status", st,
                        "cardType", J.s(c, "cardType"), "cardName", J.s(c, "cardName"), "description", J.s(c, "description", ""),
                        "amount", J.i(c, "amount", 1), "balance", st == 5 ? 0 : J.i(c, "balance", 1),
                        "startValidDate", J.l(c, "startValidDate", 0), "endValidDate", J.l(c, "endValidDate", 0),
                        "serialNumber", J.s(c, "serialNumber", ""), "showCardNumber", J.s(c, "showCardNumber", ""),
                        "logo", req.abs(J.s(c, "logo", ""))));
            }
        }
        return Reply.ok(J.obj("couponCardList", J.page(J.slice(out, page, size), page, size, out.size())));
    }

    static int cardStatus(Db db, JsonObject c) {
        if ("used".equals(J.s(c, "status"))) return 5;
        if (J.l(c, "endValidDate", Long.MAX_VALUE) <= db.now()) return 3;
        return J.l(c, "startValidDate", 0) > db.now() ? 0 : 1;
    }

    /** What productCount of the goods (at the price of the spec detail, if any) cost. */
    static double goodsTotal(Req req, JsonObject g, long specsDetailId) {
        return Double.parseDouble(StoreRoutes.unitPrice(g, StoreRoutes.spec(g, specsDetailId))) * Math.max(1, req.intParam("productCount", 1));
    }

    /**
     * The coupons for signing up to a centre course (ui.coupons.model.SelectCouponsBean): the order
     * line's course days (and meals) at the product's day prices; a coupon is available when it takes
     * the product and the amount reaches its threshold. One coupon an order: while one is selected
     * ("couponCodes"), the others cannot be added.
     */
    static Reply courseCoupons(Req req) {
        Db db = req.db();
        JsonObject body = req.json();
        com.google.gson.JsonArray items = J.a(body, "orderItems");
        if (items.size() != 1) return Reply.fail(Codes.BAD_REQUEST, "请选择课程");
        JsonObject item = items.get(0).getAsJsonObject();
        String productId = J.s(item, "productId", "");
        JsonObject p = db.first("entProducts", e -> productId.equals(J.s(e, "id")));
        if (p == null) return Reply.fail(Codes.NOT_FOUND, "课程不存在");
        int days = Math.max(0, J.i(item, "quality", 0));
        boolean meals = false;
        for (com.google.gson.JsonElement a : J.a(item, "productAttributeModels")) {
            meals |= "MEAL_ENABLE_CODE".equals(J.s(a.getAsJsonObject(), "code"));
        }
        double amount = days * (Double.parseDouble(J.s(p, "dayCourse", "0")) + (meals ? Double.parseDouble(J.s(p, "dayMeals", "0")) : 0));
        List<String> selected = java.util.Arrays.asList(J.s(body, "couponCodes", "").split(","));
        List<JsonObject> usable = usable(req, Long.parseLong(productId), amount);
        List<JsonObject> available = new ArrayList<>(), unavailable = new ArrayList<>();
        for (JsonObject c : mine(req)) {
            if (!"0".equals(status(db, c))) continue;
            String code = J.s(c, "code", "C" + J.l(c, "id", 0));
            boolean ok = usable.contains(c), chosen = ok && selected.contains(code);
            boolean otherChosen = false;
            for (JsonObject u : usable) otherChosen |= u != c && selected.contains(J.s(u, "code", "C" + J.l(u, "id", 0)));
            JsonObject model = J.obj("id", J.l(c, "id", 0), "code", code, "status", 1,
                    "startEffectDate", J.l(c, "startTime", 0), "endEffectDate", J.l(c, "expireTime", 0),
                    "couponTemplateModel", J.obj("title", J.s(c, "title"), "couponType", 0,
                            "amountSetting", Double.parseDouble(J.s(c, "threshold", "0")),
                            "discountModel", J.obj("type", 0, "amount", Double.parseDouble(J.s(c, "amount", "0")))));
            String message = ok ? "" : "未满" + J.s(c, "threshold", "0") + "元";
            (ok ? available : unavailable).add(J.obj("couponModel", model, "selected", chosen, "superimposable", ok && !otherChosen,
                    "testResult", J.obj("code", code, "pass", ok, "message", message)));
        }
        return Reply.ok(J.obj("available", J.arr(available), "unavailable", J.arr(unavailable)));
    }

    /** The signed-in user's unused coupons that take the goods (ui.newstore.bean.VpOrderUserCouponModels); currentFlag "1" on one usable for a piece. */
    static List<JsonObject> goodsCoupons(Req req, JsonObject g) {
        long productId = J.l(g, "id", 0);
        List<JsonObject> usable = usable(req, productId, Double.parseDouble(J.s(g, "price", "0")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : mine(req)) {
            if (!"0".equals(status(req.db(), c)) || !takes(req.db(), c, productId)) continue;
            String amount = J.s(c, "amount", "0");
            out.add(J.obj("id", J.l(c, "id", 0), "couponId", J.l(c, "id", 0), "type", 0, "title", J.s(c, "title"),
                    "productType", J.s(c, "productType", "0"), "thresholdAmount", J.s(c, "threshold", "0"), "discountType", "1",
                    "discountFormula", amount, "discountFormulaStr", "满" + J.s(c, "threshold", "0") + "减" + amount,
                    "currentFlag", !usable.isEmpty() && usable.get(0) == c ? "1" : "0",
                    "validityStartTime", J.l(c, "startTime", 0), "validityEndTime", J.l(c, "expireTime", 0)));
        }
        return out;
    }

    static List<JsonObject> mine(Req req) {
        long userId = J.l(req.requireUser(), "id", 0);
        return J.asc(req.db().where("coupons", c -> J.l(c, "userId", -1) == userId), "expireTime");
    }

    /** The signed-in user's unused, unexpired coupons that take the product and whose threshold the amount reaches. */
    static List<JsonObject> usable(Req req, long productId, double amount) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : mine(req)) {
            if ("0".equals(status(req.db(), c)) && Double.parseDouble(J.s(c, "threshold", "0")) <= amount && takes(req.db(), c, productId)) out.add(c);
        }
        return out;
    }

    /** Whether the coupon takes the product: its own "productIds", else those of its coupon activity, else any. */
    static boolean takes(Db db, JsonObject c, long productId) {
        JsonObject from = J.has(c, "productIds") ? c : db.find("couponActivities", J.l(c, "activityId", -1));
        return from == null || !J.has(from, "productIds") || J.contains(J.a(from, "productIds"), productId);
    }

    /** "0" unused, "1" used, "2" expired. */
    static String status(Db db, JsonObject c) {
        if ("used".equals(J.s(c, "status"))) return "1";
        return J.l(c, "expireTime", Long.MAX_VALUE) > db.now() ? "0" : "2";
    }

    static boolean almostExpired(Db db, JsonObject c) {
        return J.l(c, "expireTime", Long.MAX_VALUE) - db.now() <= ALMOST_EXPIRED_MS;
    }

    /** ui.coupons.model.Coupons; discountType "1" is an amount off. */
    static JsonObject coupon(Db db, JsonObject c) {
        String amount = J.s(c, "amount", "0");
        return J.obj("id", String.valueOf(J.l(c, "id", 0)), "couponId", String.valueOf(J.l(c, "id", 0)),
                "userId", String.valueOf(J.l(c, "userId", 0)), "title", J.s(c, "title"), "status", status(db, c),
                "validityEndTime", J.l(c, "expireTime", 0), "discountType", "1", "discountFormula", amount,
                "discountFormulaStr", amount, "thresholdAmount", J.s(c, "threshold", "0"),
                "productType", J.s(c, "productType", "0"), "platformType", "1");
    }
}
