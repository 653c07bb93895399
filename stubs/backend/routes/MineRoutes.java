package backend.routes;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

import backend.Areas;
import backend.Db;
import backend.J;
import backend.Reply;
import backend.Req;
import backend.Router;
import backend.Views;

/**
 * Backend stand-in (see backend.Backend), mine tab (MemberFragment / MineVM): the member info (user
 * row, children, order counts from "orders"), the number of unpaid bills, the follow/fan/collect/
 * history/coupon/coin counts, and the VIP card setting (config.vipSetting).
 */
public class MineRoutes implements Areas.Area {

    @Override
    public void register(Router r) {
        r.get("/user/my-info-v4", MineRoutes::memberInfo);
        r.get("/childrenJson/get-user-period-end-bill-num-by-status", req -> {
            long userId = J.l(req.requireUser(), "id", 0);
            return Reply.ok(req.db().where("orders", o -> J.l(o, "userId", -1) == userId
                    && "bill".equals(J.s(o, "kind")) && "unpaid".equals(J.s(o, "status"))).size());
        });
        r.get("/plaza/userinfo/statistics", req -> {
            JsonObject me = req.requireUser();
            Db db = req.db();
            long key = req.longParam("userKey", J.l(me, "id", 0));
            JsonObject user = db.user(key);
            if (user == null) user = me;
            long id = J.l(user, "id", 0);
            int fans = db.where("users", u -> J.longs(u, "follows").contains(id)).size();
            int collects = db.where("articles", a -> J.contains(J.a(a, "collects"), id)).size()
                    + db.where("posts", p -> J.contains(J.a(p, "collects"), id)).size();
            int coupons = db.where("coupons", c -> J.l(c, "userId", -1) == id && "unused".equals(J.s(c, "status"))
                    && J.l(c, "expireTime", Long.MAX_VALUE) > db.now()).size();
            return Reply.ok(J.obj("followNumber", J.longs(user, "follows").size(), "beFollowNumber", fans,
                    "collectNumber", collects, "historyNumber", J.a(user, "history").size(),
                    "couponNumber", coupons, "coinNumber", J.i(user, "coin", 0)));
        });
        r.get("/vipcard/vipcard/load-vip-vard-setting", req -> Reply.ok(req.db().config("vipSetting")));
    }

    /** ui.member.model.MemberInfo */
    static Reply memberInfo(Req req) {
        JsonObject user = req.requireUser();
        Db db = req.db();
        long userId = J.l(user, "id", 0);
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject c : Views.children(db, user)) children.add(Views.childListBean(req, db, c, user));
        List<JsonObject> orders = db.where("orders", o -> J.l(o, "userId", -1) == userId && !"bill".equals(J.s(o, "kind")));
        JsonObject count = J.obj("action", 0, "title", "我的订单", "label", null, "iconRes", 0,
                "unPayCount", status(orders, "unpaid"), "waitDeliveryCount", status(orders, "waitDelivery"),
                "unDeliveryCount", status(orders, "delivered"), "finishCount", status(orders, "finished"),
                "cancelCount", status(orders, "cancelled"));
        return Reply.ok(J.obj(
                "userLevel", J.i(user, "userLevel", 0),
                "avatar", req.abs(J.s(user, "img_url", "")),
                "userName", J.s(user, "name", ""),
                "nickName", J.s(user, "nickName", ""),
                "partnerLevel", J.i(user, "partnerLevel", 0),
                "partnerName", J.s(user, "partnerName", ""),
                "balance", J.s(user, "balance", "0.00"),
                "integral", J.i(user, "integral", 0),
                "coin", String.valueOf(J.i(user, "coin", 0)),
                "cardCount", String.valueOf(db.where("coupons", c -> J.l(c, "userId", -1) == userId
                        && "unused".equals(J.s(c, "status"))).size()),
                "vipCard", J.i(user, "vipCard", 0),
                "vipCardNum", J.s(user, "vipCardNum", ""),
                "vipExpiredTime", J.l(user, "vipExpiredTime", 0),
                "inviteTipsFormat", "", "inviteBoldTips", "",
                "childList", children,
                "orderCount", count,
                "courseOrderCount", kind(orders, "course"),
                "goodsOrderCount", kind(orders, "goods"),
                "mealOrderCount", kind(orders, "meal"),
                "schoolOrderCount", kind(orders, "school"),
                "subscribeOnlineCourseList", new ArrayList<>(),
                "middleAdList", new ArrayList<>()));
    }

    private static int status(List<JsonObject> orders, String status) {
        int n = 0;
        for (JsonObject o : orders) if (status.equals(J.s(o, "status"))) n++;
        return n;
    }

    private static int kind(List<JsonObject> orders, String kind) {
        int n = 0;
        for (JsonObject o : orders) if (kind.equals(J.s(o, "kind"))) n++;
        return n;
    }
}
