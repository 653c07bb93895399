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
import backend.Views;

/**
 * Backend stand-in (see backend.Backend), mine tab (MemberFragment / MineVM): the member info (user
 * row, children, order counts from "orders"), the number of unpaid bills, the follow/fan/collect/
 * history/coupon/coin counts, the VIP card setting (config.vipSetting), and the member center
 * (MemberCenterFragment: the VIP card, member courses of "onlineCourses" with a vipPrice, and the
 * "shops" with a vipDiscountRate, nearest first), and the wallet (WalletVM: the wallets opened,
 * reading an ID-card photo).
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
        r.get("/vipcard/center", MineRoutes::memberCenter);
        // wallet (WalletVM, called by the Flutter pages): the wallets the user has opened (user.wallets
        // holds "abcChencun", "abcXinfeng", "pingan"), and reading an uploaded ID-card photo
        r.get("/account/all/wallet/type/v2", req -> {
            JsonObject user = req.requireUser();
            com.google.gson.JsonArray wallets = J.a(user, "wallets");
            return Reply.ok(J.arr(java.util.Collections.singletonList(J.obj(
                    "abcChencunWallet", wallets.contains(new com.google.gson.JsonPrimitive("abcChencun")),
                    "abcXinfengWallet", wallets.contains(new com.google.gson.JsonPrimitive("abcXinfeng")),
                    "pinganWallet", wallets.contains(new com.google.gson.JsonPrimitive("pingan"))))));
        });
        r.post("/id-card-Identify/upload", MineRoutes::idCardIdentify);
        r.get("/vipcard/center/vip-course", req -> {
            int page = Math.max(1, req.intParam("page", 1)), pageSize = Math.max(1, req.intParam("pageSize", 20));
            List<JsonObject> all = vipCourses(req.db());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : J.slice(all, page, pageSize)) out.add(memberCourse(req, c));
            return Reply.ok(J.page(out, page, pageSize, all.size()));
        });
        r.get("/search/shop/index-vip-card-type-shop", req -> {
            int page = Math.max(1, req.intParam("page", 1)), pageSize = Math.max(1, req.intParam("pageSize", 20));
            double lat = Double.parseDouble(req.param("lat", "0")), lon = Double.parseDouble(req.param("lon", "0"));
            List<JsonObject> all = new ArrayList<>(req.db().where("shops", s -> J.has(s, "vipDiscountRate")));
            all.sort((a, b) -> Double.compare(StoreRoutes.distance(a, lat, lon), StoreRoutes.distance(b, lat, lon)));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : J.slice(all, page, pageSize)) {
                out.add(J.obj("id", J.s(s, "id"), "entCode", J.s(s, "id"), "name", J.s(s, "name", ""),
                        "address", J.s(s, "address", ""), "logo", req.abs(J.s(s, "logo", "")),
                        "mainImgUrl", req.abs(J.s(s, "logo", "")), "subTags", J.s(s, "subTags", ""),
                        "viewDiscountRate", J.s(s, "vipDiscountRate"),
                        "distance", String.format(java.util.Locale.ROOT, "%.1fkm", StoreRoutes.distance(s, lat, lon) / 1000)));
            }
            return Reply.ok(J.page(out, page, pageSize, all.size()));
        });
    }

    /**
     * ui.member.model.MemberCenterInfo: the user's VIP card (none unless vipCard is 1), the member
     * banner (ads "memberCenter"), the user's newest subscribed online course and the member-priced
     * courses not subscribed yet.
     */
    static Reply memberCenter(Req req) {
        JsonObject user = req.user();
        Db db = req.db();
        long userId = user == null ? -1 : J.l(user, "id", 0);
        List<String> mine = new ArrayList<>();
        for (JsonObject s : J.desc(db.where("onlineCourseSubscriptions", s -> J.l(s, "userId", -2) == userId), "time")) {
            mine.add(J.s(s, "courseId"));
        }
        JsonObject newest = mine.isEmpty() ? null : db.first("onlineCourses", c -> mine.get(0).equals(J.s(c, "id")));
        JsonObject own = newest == null ? null : memberCourse(req, newest);
        List<JsonObject> recommend = new ArrayList<>();
        for (JsonObject c : vipCourses(db)) if (!mine.contains(J.s(c, "id"))) recommend.add(memberCourse(req, c));
        JsonObject card = user == null || J.i(user, "vipCard", 0) != 1 ? null
                : J.obj("cardSn", J.s(user, "vipCardNum", ""), "expiredTime", J.l(user, "vipExpiredTime", 0));
        return Reply.ok(J.obj("vipCardVo", card, "onlineCourseVo", own, "vipRecommendCoursesVo", recommend,
                "banner", Views.advertisements(req, Views.ads(req, db, "memberCenter")), "catalogVoList", new ArrayList<>()));
    }

    /**
     * ui.wallet.model.IdCardIdentifyModel of the multipart form (idCardSide, idcardFile). The
     * stand-in reads no pictures: a card photo (a non-empty idcardFile part) is read as the card of the
     * user's real-name record (user.auth: name, idCard, address, validDate); without a record the
     * card cannot be read.
     */
    static Reply idCardIdentify(Req req) {
        JsonObject user = req.requireUser();
        String body = req.body();
        java.util.regex.Matcher side = java.util.regex.Pattern.compile("name=\"idCardSide\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)").matcher(body);
        java.util.regex.Matcher file = java.util.regex.Pattern.compile("name=\"idcardFile\"; filename=\"[^\"]*\"\r\n(?:[^\r\n]+\r\n)*\r\n(.)").matcher(body);
        if (!file.find()) return Reply.fail(Codes.BAD_REQUEST, "请上传身份证照片");
        if (!side.find() || !(side.group(1).equals("front") || side.group(1).equals("back"))) {
            return Reply.fail(Codes.BAD_REQUEST, "请选择身份证正面或反面");
        }
        JsonObject auth = J.o(user, "auth");
        String idCard = J.s(auth, "idCard", "");
        if (idCard.length() != 18) return Reply.fail(Codes.BAD_REQUEST, "身份证识别失败，请重新拍摄");
        if (side.group(1).equals("back")) return Reply.ok(J.obj("validDate", J.s(auth, "validDate", "")));
        return Reply.ok(J.obj("name", J.s(auth, "name", ""), "idCard", idCard,
                "gender", (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女", "address", J.s(auth, "address", "")));
    }

    /** Online courses on sale with a member price. */
    private static List<JsonObject> vipCourses(Db db) {
        return db.where("onlineCourses", c -> J.i(c, "status", 1) == 1 && J.has(c, "vipPrice"));
    }

    /** ui.member.model.MemberCourse */
    private static JsonObject memberCourse(Req req, JsonObject c) {
        return J.obj("id", J.s(c, "id"), "name", J.s(c, "name", ""), "courseDes", J.s(c, "courseDes", ""),
                "cover", req.abs(J.s(c, "coverUrl", "")), "price", J.s(c, "price", "0.00"), "vipPrice", J.s(c, "vipPrice"));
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
                "userLogo", req.abs(J.s(user, "img_url", "")),
                "userName", J.s(user, "name", ""),
                "nickName", J.s(user, "nickName", ""),
                "partnerLevel", J.i(user, "partnerLevel", 0),
                "topPartnerName", J.s(user, "partnerName", ""),
                "money", J.s(user, "balance", "0.00"),
                "balanceOfLastSemester", Double.parseDouble(J.s(user, "balance", "0")),
                "loveHeart", J.i(user, "integral", 0),
                "coin", String.valueOf(J.i(user, "coin", 0)),
                "cardCount", String.valueOf(db.where("coupons", c -> J.l(c, "userId", -1) == userId
                        && "unused".equals(J.s(c, "status"))).size()),
                "vipcard", J.i(user, "vipCard", 0),
                "vipcardSn", J.s(user, "vipCardNum", ""),
                "vipcardExpiredTime", J.l(user, "vipExpiredTime", 0),
                "inviteTips", "", "peopleCountTips", "",
                "childrenList", children,
                "orderCount", count,
                "courseOrderCount", kind(orders, "course"),
                "goodsOrderCount", kind(orders, "goods"),
                "schoolDealOrderCount", kind(orders, "meal"),
                "schoolOrderCount", kind(orders, "school"),
                "onlineCourseList", new ArrayList<>(),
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
