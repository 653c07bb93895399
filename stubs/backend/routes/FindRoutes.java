package backend.routes;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
 * Backend stand-in (see backend.Backend), discover tab (FindNewFragment / FindFragment /
 * AttentionFragment): the recommended articles ("articles"; search-list pages on by a per-client
 * cursor that dropDownFlag=1 resets, listByUserRecommend by page), the posts of the users one
 * follows ("posts", users.follows, less users.blockedPosts; paged by sortCursor) with their likes
 * and collections, the first-run guide, blocked/banned
 * account checks, nickname and info confirmation, the coupon pop-up ("couponActivities"; receiving
 * one adds the user to its receivedBy and a row to "coupons") and the
 * coin task (config.coinTask: browse unitBrowseTime seconds for unitAward coins, rounds times a
 * user; counters coinTaskRounds / coinTaskRemain per user/task).
 */
public class FindRoutes implements Areas.Area {

    @Override
    public void register(Router r) {
        r.get("/discover-home-page/search-list", req -> {
            Db db = req.db();
            int pageSize = J.i(db.config(), "pageSize", 10);
            String client = req.clientKey();
            int cursor = "1".equals(req.param("dropDownFlag")) ? 0 : db.counter("findCursor", client);
            List<JsonObject> all = articles(db);
            List<JsonObject> rows = new ArrayList<>(all.subList(Math.min(cursor, all.size()),
                    Math.min(all.size(), cursor + pageSize)));
            db.setCounter("findCursor", client, cursor + rows.size());
            return Reply.ok(articlePage(req, rows, cursor / pageSize + 1, pageSize, all.size()));
        });
        r.get("/discover-home-page/listByUserRecommend", req -> {
            List<JsonObject> all = articles(req.db());
            int page = Math.max(1, req.intParam("page", 1));
            int pageSize = Math.max(1, req.intParam("pageSize", J.i(req.db().config(), "pageSize", 10)));
            return Reply.ok(articlePage(req, J.slice(all, page, pageSize), page, pageSize, all.size()));
        });
        r.post("/search-content/list-follower-content", FindRoutes::followed);
        r.post("/plaza/like-or-collection", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            JsonObject post = req.db().find("posts", J.l(body, "postId", -1));
            if (post == null) post = req.db().find("articles", J.l(body, "postId", -1));
            // commentType 3: a goods item (the goods detail page's 收藏)
            if (post == null && J.i(body, "commentType", 0) == 3) post = req.db().find("goods", J.l(body, "postId", -1));
            if (post == null) return Reply.fail(Codes.NOT_FOUND, "内容不存在");
            // type 1 like, 2 collect; status 1 adds the user, 2 takes them off
            String field = J.i(body, "type", 1) == 2 ? "collects" : "likes";
            JsonArray users = J.a(post, field);
            long userId = J.l(user, "id", 0);
            if (J.i(body, "status", 1) == 1) {
                if (!J.contains(users, userId)) users.add(userId);
            } else {
                J.remove(users, userId);
            }
            return Reply.ok(null);
        });
        r.post("/plaza/block-post-v2", req -> {
            JsonObject user = req.requireUser();
            long postId = J.l(req.json(), "sourceDataId", -1);
            if (req.db().find("posts", postId) == null) return Reply.fail(Codes.NOT_FOUND, "内容不存在");
            JsonArray blocked = J.a(user, "blockedPosts");
            if (!J.contains(blocked, postId)) blocked.add(postId);
            return Reply.ok(null);
        });
        r.get("/discover-home-page/getUserGuidePopupShow", req -> {
            Db db = req.db();
            String key = req.param("pos", "0") + "/" + req.param("deviceId", req.clientKey());
            boolean first = db.counter("guideShown", key) == 0;
            db.setCounter("guideShown", key, 1);
            return Reply.ok(first);
        });
        r.get("/discover-home-page/blockedAccount", req -> {
            JsonObject user = req.requireUser();
            long until = J.l(user, "blockedUntil", 0);
            boolean blocked = until > req.db().now();
            return Reply.ok(J.obj("blockedStatus", blocked ? "1" : "0", "blockedTime", blocked ? Views.time(until) : ""));
        });
        r.get("/plaza/simple-post/blocked-status", req -> {
            JsonObject user = req.requireUser();
            long until = J.l(user, "bannedUntil", 0);
            if (until > req.db().now()) return Reply.fail(Codes.ACCOUNT_BANNED, "您的账号已被封禁至" + Views.time(until));
            return Reply.ok(null);
        });
        r.get("/discover-home-page/bannedAccount", req -> {
            long userId = req.longParam("userId", -1);
            JsonObject user = userId > 0 ? req.db().user(userId) : req.requireUser();
            if (user == null) return Reply.fail(Codes.NOT_FOUND, "用户不存在");
            long until = J.l(user, "bannedUntil", 0);
            boolean banned = until > req.db().now();
            return Reply.ok(J.obj("bannedStatus", banned ? "1" : "0", "bannedTime", banned ? Views.time(until) : "",
                    "myHomepageFlag", "0"));
        });
        r.get("/plaza/simple-post/fill-nickname", req -> {
            JsonObject user = req.requireUser();
            return Reply.ok(J.s(user, "nickName", J.s(user, "name", "")));
        });
        r.get("/plaza/confirm-user-info", req ->
                Reply.ok(J.obj("status", J.b(req.requireUser(), "plazaInfoConfirmed", false) ? 1 : 0)));
        r.get("/plaza/already-confirm", req -> {
            req.requireUser().addProperty("plazaInfoConfirmed", true);
            return Reply.ok(true);
        });
        r.get("/vip/mall/coupon-activity/get-pre-pop", req -> {
            JsonObject user = req.requireUser();
            Db db = req.db();
            String scene = req.param("sceneId", "1");
            long userId = J.l(user, "id", 0);
            for (JsonObject a : db.table("couponActivities")) {
                if (scene.equals(J.s(a, "sceneId")) && Views.active(db, a) && !J.contains(J.a(a, "receivedBy"), userId)) {
                    return Reply.ok(J.without(a, "receivedBy", "sceneId", "status", "startTime", "endTime"));
                }
            }
            return Reply.fail(Codes.NOTHING, "暂无可领取的优惠券");
        });
        r.get("/vip/mall/coupon-activity/getActivityCouponInfo", req -> {
            JsonObject user = req.requireUser();
            Db db = req.db();
            String scene = req.param("sceneId", "1");
            long userId = J.l(user, "id", 0);
            JsonObject a = db.find("couponActivities", req.longParam("couponId", -1));
            if (a == null || !scene.equals(J.s(a, "sceneId")) || !Views.active(db, a)) {
                return Reply.fail(Codes.NOT_FOUND, "优惠券不存在");
            }
            if (J.contains(J.a(a, "receivedBy"), userId)) return Reply.fail(Codes.BAD_REQUEST, "您已领取过该优惠券");
            J.a(a, "receivedBy").add(userId);
            // the coupon is the user's from now, valid validityLimitDay days
            JsonObject coupon = db.insert("coupons", J.obj("userId", userId, "activityId", J.l(a, "id", 0),
                    "title", J.s(a, "couponName", ""), "amount", J.s(a, "discountFormula", "0"),
                    "threshold", J.s(a, "thresholdAmount", "0"), "status", "unused",
                    "expireTime", db.now() + J.l(a, "validityLimitDay", 30) * 86_400_000L));
            JsonObject out = J.without(a, "receivedBy", "sceneId", "status", "startTime", "endTime");
            out.addProperty("userCouponId", String.valueOf(J.l(coupon, "id", 0)));
            return Reply.ok(out);
        });
        r.get("/jc/coin-task/gradient-info", req -> {
            req.requireUser();
            JsonObject task = req.db().config("coinTask");
            boolean on = J.b(task, "enabled", false);
            return Reply.ok(J.obj("taskId", on ? J.l(task, "taskId", -1) : -1, "brushTime", on ? J.l(task, "brushTime", 0) : 0));
        });
        r.get("/jc/coin-task/get/v2/{taskId}", req -> {
            JsonObject user = req.requireUser();
            JsonObject task = coinTask(req);
            if (task == null) return Reply.fail(Codes.NOT_FOUND, "任务不存在");
            return Reply.ok(coinTaskInfo(req.db(), task, user));
        });
        r.post("/jc/coin-task/finish/v2/{taskId}", req -> {
            JsonObject user = req.requireUser();
            JsonObject task = coinTask(req);
            if (task == null) return Reply.fail(Codes.NOT_FOUND, "任务不存在");
            Db db = req.db();
            String key = J.l(user, "id", 0) + "/" + J.l(task, "taskId", -1);
            int done = db.counter("coinTaskRounds", key);
            if (done >= J.i(task, "rounds", 0)) return Reply.fail(Codes.BAD_REQUEST, "今日奖励已领完");
            // a round is done: its award goes to the user's coins and the next round starts in full
            db.setCounter("coinTaskRounds", key, done + 1);
            db.setCounter("coinTaskRemain", key, 0);
            user.addProperty("coin", J.i(user, "coin", 0) + J.i(task, "unitAward", 0));
            return Reply.ok(coinTaskInfo(db, task, user));
        });
        r.post("/jc/coin-task/stop-user-gradient-task/{taskId}/{time}", req -> {
            JsonObject user = req.requireUser();
            JsonObject task = coinTask(req);
            if (task == null) return Reply.fail(Codes.NOT_FOUND, "任务不存在");
            // the seconds the round still lacks when the user leaves; the round goes on from there
            int left = Math.max(0, Math.min(J.i(task, "unitBrowseTime", 0), Integer.parseInt(req.path("time"))));
            req.db().setCounter("coinTaskRemain", J.l(user, "id", 0) + "/" + J.l(task, "taskId", -1), left);
            return Reply.ok(null);
        });
    }

    /** The coin task named by the path's taskId, when it is on; else null. */
    static JsonObject coinTask(Req req) {
        JsonObject task = req.db().config("coinTask");
        return J.b(task, "enabled", false) && String.valueOf(J.l(task, "taskId", -1)).equals(req.path("taskId")) ? task : null;
    }

    /** ui.home.model.IntegralSignTaskInfoNew: this user's round of the coin task (noRewardFlag 1 when all rounds are done). */
    static JsonObject coinTaskInfo(Db db, JsonObject task, JsonObject user) {
        String key = J.l(user, "id", 0) + "/" + J.l(task, "taskId", -1);
        int unit = J.i(task, "unitBrowseTime", 0), remain = db.counter("coinTaskRemain", key);
        return J.obj("unitBrowseTime", unit, "currentRemainBrowseTime", remain > 0 ? remain : unit,
                "unitAward", J.i(task, "unitAward", 0), "balance", J.i(user, "coin", 0),
                "noRewardFlag", db.counter("coinTaskRounds", key) >= J.i(task, "rounds", 0) ? 1 : 0);
    }

    /** Articles shown (displayStatus 1), newest first. */
    static List<JsonObject> articles(Db db) {
        return J.desc(db.where("articles", a -> J.i(a, "displayStatus", 1) == 1), "publishTime");
    }

    /** ui.home.bean.ArticlePageBean */
    static JsonObject articlePage(Req req, List<JsonObject> rows, int page, int pageSize, int total) {
        JsonObject user = req.user();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : rows) list.add(article(req, a, user));
        JsonObject out = J.page(list, page, pageSize, total);
        out.add("contentRecommendModels", new JsonArray());
        out.addProperty("contentRecommendTitle", "");
        return out;
    }

    /** ui.home.bean.ArticleBean */
    static JsonObject article(Req req, JsonObject a, JsonObject user) {
        Db db = req.db();
        JsonObject author = db.user(J.l(a, "authorUserId", 0));
        JsonArray likes = J.a(a, "likes");
        JsonObject view = J.over(J.obj("type", 1, "sourceDataId", 0, "displayStatus", 1, "title", "",
                "coverPhoto", "", "coverRatio", "4:3", "isLike", 0, "lapseFlag", 0, "platformType", 1, "userType", 0,
                "volume", 0, "alaActivityAdvertFlag", 0, "behaviorTimeStr", "", "labelId", new ArrayList<>(),
                "taoBaoPromotionModels", new ArrayList<>()), J.without(a, "likes", "collects", "publishTime"));
        view.addProperty("id", J.s(a, "id"));
        if (!a.has("sourceDataId")) view.addProperty("sourceDataId", J.l(a, "id", 0));
        view.addProperty("coverPhoto", req.abs(J.s(a, "coverPhoto", "")));
        view.addProperty("authorId", J.l(a, "authorUserId", 0));
        view.addProperty("userId", J.l(a, "authorUserId", 0));
        view.addProperty("authorName", author == null ? "" : J.s(author, "nickName", ""));
        view.addProperty("authorAvatar", author == null ? "" : req.abs(J.s(author, "img_url", "")));
        view.addProperty("likeCount", likes.size() + J.i(a, "virtualLikes", 0));
        view.addProperty("isLike", user != null && J.contains(likes, J.l(user, "id", 0)) ? 1 : 0);
        view.addProperty("behaviorTime", J.l(a, "publishTime", 0));
        return view;
    }

    /** ui.home.bean.AttentionBean: posts of followed users, newest first, after the sortCursor. */
    static Reply followed(Req req) {
        JsonObject user = req.requireUser();
        Db db = req.db();
        JsonObject body = req.json();
        int pageSize = Math.max(1, J.i(body, "pageSize", 10));
        List<Long> follows = J.longs(user, "follows");
        List<Long> blocked = J.longs(user, "blockedPosts");
        List<JsonObject> all = db.where("posts", p -> follows.contains(J.l(p, "authorUserId", -1))
                && !blocked.contains(J.l(p, "id", -1)));
        all.sort(Comparator.comparingLong((JsonObject p) -> J.l(p, "publishTime", 0))
                .thenComparingLong(p -> J.l(p, "id", 0)).reversed());
        int start = 0;
        JsonArray cursor = J.a(body, "sortCursor");
        if (cursor.size() == 2) {
            long t = cursor.get(0).getAsLong(), id = cursor.get(1).getAsLong();
            while (start < all.size() && (J.l(all.get(start), "publishTime", 0) > t
                    || (J.l(all.get(start), "publishTime", 0) == t && J.l(all.get(start), "id", 0) >= id))) {
                start++;
            }
        }
        List<JsonObject> rows = all.subList(start, Math.min(all.size(), start + pageSize));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : rows) list.add(post(req, p, user));
        List<String> next = new ArrayList<>();
        if (!rows.isEmpty()) {
            JsonObject last = rows.get(rows.size() - 1);
            next.add(String.valueOf(J.l(last, "publishTime", 0)));
            next.add(String.valueOf(J.l(last, "id", 0)));
        } else {
            for (JsonElement e : cursor) next.add(e.getAsString());
        }
        return Reply.ok(J.obj("list", list, "offSet", start, "page", start / pageSize + 1, "pageCount", pageSize,
                "pageSize", pageSize, "queryTimeStamp", (int) (db.now() / 1000), "sortCursor", next, "total", all.size()));
    }

    /** ui.home.bean.AttentionContentList */
    static JsonObject post(Req req, JsonObject p, JsonObject user) {
        Db db = req.db();
        long userId = J.l(user, "id", 0);
        JsonObject author = db.user(J.l(p, "authorUserId", 0));
        JsonArray likes = J.a(p, "likes"), collects = J.a(p, "collects");
        JsonObject view = J.over(J.obj("articleType", 0, "type", 1, "postType", 0, "textContent", "",
                "coverLinkAddress", "", "coverLinkJumpMode", 0, "picturesAndVideosFlag", 1, "sourceDataId", 0,
                "videoHeight", 0, "videoWidth", 0, "videoStreamUrl", "", "videoCoverPhoto", "", "videoUrl", "",
                "virtualCollections", 0, "virtualLikes", 0, "videoType", 1, "joinUrlNew", "", "joinContent", "",
                "joinTitle", "", "joinCoverPhoto", "", "commentsCount", 0, "contentAtlasModels", new ArrayList<>()),
                J.without(p, "likes", "collects", "publishTime", "images"));
        List<JsonObject> atlas = new ArrayList<>();
        int n = 0;
        for (JsonElement e : J.a(p, "images")) {
            String url = req.abs(e.getAsString());
            atlas.add(J.obj("id", ++n, "imgUrl", url, "originalImgUrl", url, "width", 300, "height", 200));
        }
        view.add("contentAtlasModels", J.arr(atlas));
        view.addProperty("sourceDataId", J.l(p, "id", 0));
        view.addProperty("sourceDataPublishTime", J.l(p, "publishTime", 0));
        view.addProperty("authorName", author == null ? "" : J.s(author, "nickName", ""));
        view.addProperty("authorAvatar", author == null ? "" : req.abs(J.s(author, "img_url", "")));
        view.addProperty("likeCount", likes.size() + J.i(p, "virtualLikes", 0));
        view.addProperty("collectionsCount", collects.size() + J.i(p, "virtualCollections", 0));
        view.addProperty("isLike", J.contains(likes, userId) ? 1 : 0);
        view.addProperty("isCollect", J.contains(collects, userId) ? 1 : 0);
        view.addProperty("isFollow", J.longs(user, "follows").contains(J.l(p, "authorUserId", -1)) ? 1 : 0);
        return view;
    }
}
