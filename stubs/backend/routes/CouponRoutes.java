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
            double total = Double.parseDouble(J.s(g, "price", "0")) * Math.max(1, req.intParam("productCount", 1));
            JsonObject best = null;
            List<JsonObject> usable = usable(req, total);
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
        r.get("/vp-order-coupon/get-coupon-detail", req -> {
            long userId = J.l(req.requireUser(), "id", 0);
            JsonObject c = req.db().find("coupons", req.longParam("userCouponId", 0));
            if (c == null || J.l(c, "userId", -1) != userId) return Reply.fail(Codes.NOT_FOUND, "优惠券不存在");
            return Reply.ok(coupon(req.db(), c));
        });
    }

    static List<JsonObject> mine(Req req) {
        long userId = J.l(req.requireUser(), "id", 0);
        return J.asc(req.db().where("coupons", c -> J.l(c, "userId", -1) == userId), "expireTime");
    }

    /** The signed-in user's unused, unexpired coupons whose threshold the amount reaches. */
    static List<JsonObject> usable(Req req, double amount) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : mine(req)) {
            if ("0".equals(status(req.db(), c)) && Double.parseDouble(J.s(c, "threshold", "0")) <= amount) out.add(c);
        }
        return out;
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
