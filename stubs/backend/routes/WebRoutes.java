/*
 * Registers a set of HTTP handlers on the given Router, each of which reads the request, works on
 * rows of named tables from req.db() and returns a Reply built from those rows. Writes happen in
 * two ways: by inserting rows, or by changing a found row in place through addProperty or its JSON
 * arrays. Those arrays include a vlog's "likes" and a user's "disabledAlerts", which are first
 * cleared of the id and then re-added only when switching on. Some flows depend on an earlier
 * call: an ABC pay token can be looked up only after the pay call has inserted it, and a QR login
 * number can be confirmed only while its row is "waiting" and not expired. Lists are sorted and
 * then cut into pages with J.slice and J.page, with page and pageSize raised to at least 1 where
 * the request supplies them.
 */
package backend.routes;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import com.google.gson.JsonArray;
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
 * Backend stand-in (see backend.Backend), web pages, news, notices, videos, updates: the parenting
 * news columns and articles ("newsColumns", "cmsArticles", with the users who praised each), the
 * push-notice switches ("notifyTypes" and each user's "disabledAlerts"), the QR-code logins of other
 * devices ("authNumbers"), the short videos with their likes and comments ("vlogs", "vlogComments"),
 * the comments on plaza posts ("plazaComments"),
 * the mall's marketing popup (ads of position "mallPopup<type>"), app packages ("/apk/NAME"), the ABC
 * bank payment of a school order ("abcPayTokens"; the bank never reports a payment, so orders stay
 * unpaid), the child of a school, the child update log and file-share records.
 */
public class WebRoutes implements Areas.Area {

    @Override
    public void register(Router r) {
        news(r);
        notices(r);
        authNumbers(r);
        vlogs(r);
        plazaComments(r);
        r.get("/xjp/mall/popup-tips/{type}", req -> {
            List<JsonObject> ads = Views.ads(req, req.db(), "mallPopup" + req.path("type"));
            if (ads.isEmpty()) return Reply.ok(J.obj("popupTips", false));
            JsonObject ad = ads.get(0);
            return Reply.ok(J.obj("popupTips", true, "tips", J.obj("id", J.l(ad, "id", 0), "title", J.s(ad, "title", ""),
                    "thumb", req.abs(J.s(ad, "thumb", "")), "url", J.s(ad, "url", ""),
                    "is_need_login", J.i(ad, "needLogin", 0), "status", 1)));
        });
        r.get("/apk/{name}", req -> {
            String name = req.path("name");
            JsonObject apk = req.db().first("apks", a -> name.equals(J.s(a, "name")));
            if (apk == null) return Reply.fail(Codes.NOT_FOUND, "文件不存在");
            return Reply.bytes(J.s(apk, "content", "").getBytes(java.nio.charset.StandardCharsets.UTF_8),
                    "application/vnd.android.package-archive");
        });
        abcPay(r);
        r.get("/childrenJson/school/{schoolId}/child", req -> {
            JsonObject user = req.requireUser();
            long schoolId = Long.parseLong(req.path("schoolId"));
            for (JsonObject c : Views.children(req.db(), user)) {
                if (J.l(c, "schoolId", -1) == schoolId) {
                    return Reply.ok(J.obj("childId", J.l(c, "id", 0), "childName", J.s(c, "name", "")));
                }
            }
            return Reply.fail(Codes.NOTHING, "该学校下没有您的孩子");
        });
        r.get("/user/my-child-update-log", req -> {
            JsonObject user = req.requireUser();
            long userId = J.l(user, "id", 0);
            List<JsonObject> logs = J.desc(req.db().where("childUpdateLogs",
                    l -> J.l(l, "userId", -1) == userId && !J.b(l, "read", false)), "id");
            if (logs.isEmpty()) return Reply.ok("");
            JsonObject log = logs.get(0);
            log.addProperty("read", true);
            return Reply.ok(J.s(log, "content", ""));
        });
        r.post("/kpp-online-course/kpp-file-share-record", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            req.db().insert("fileShares", J.obj("userId", J.l(user, "id", 0), "fileType", J.s(body, "fileType", ""),
                    "targetTypeId", J.s(body, "targetTypeId", ""), "time", req.db().now()));
            return Reply.ok("");
        });
    }

    private static void news(Router r) {
        r.get("/cms/getColumnName/2", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : J.asc(req.db().table("newsColumns"), "sort")) {
                out.add(J.obj("id", String.valueOf(J.l(c, "id", 0)), "name", J.s(c, "name", "")));
            }
            return Reply.ok(out);
        });
        r.get("/cms/pageArticlesV2/{page}/2/{menuId}", req -> {
            long menuId = Long.parseLong(req.path("menuId"));
            int page = Math.max(1, Integer.parseInt(req.path("page")));
            int pageSize = J.i(req.db().config(), "pageSize", 10);
            List<JsonObject> rows = req.db().where("cmsArticles", a -> J.l(a, "columnId", -1) == menuId);
            rows.sort(Comparator.comparing((JsonObject a) -> J.i(a, "top", 0)).reversed()
                    .thenComparing(a -> -J.l(a, "createTime", 0)));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : J.slice(rows, page, pageSize)) out.add(article(req, a));
            return Reply.ok(J.page(out, page, pageSize, rows.size()));
        });
        r.get("/cms/getCmsPraiseList", req -> {
            List<JsonObject> rows = req.db().where("cmsArticles", a -> J.a(a, "praises").size() > 0);
            rows.sort(Comparator.comparing((JsonObject a) -> J.a(a, "praises").size()).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : rows) out.add(article(req, a));
            return Reply.ok(out);
        });
    }

    /** ui.news.bean.News; the page address is on this server, several thumbnails joined by commas. */
    private static JsonObject article(Req req, JsonObject a) {
        List<String> thumbs = new ArrayList<>();
        for (int i = 0; i < J.a(a, "thumbs").size(); i++) thumbs.add(req.abs(J.a(a, "thumbs").get(i).getAsString()));
        return J.obj("id", J.l(a, "id", 0), "title", J.s(a, "title", ""), "thumb", String.join(",", thumbs),
                "is_top", String.valueOf(J.i(a, "top", 0)), "create_time", J.l(a, "createTime", 0),
                "update_time", J.l(a, "createTime", 0), "url", req.abs("/cms/article/" + J.l(a, "id", 0)));
    }

    private static void notices(Router r) {
        r.get("/notify/receiveSettingJson/list", req -> {
            JsonObject user = req.requireUser();
            JsonArray disabled = J.a(user, "disabledAlerts");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : J.asc(req.db().table("notifyTypes"), "buzzType")) {
                long type = J.l(t, "buzzType", 0);
                out.add(J.obj("buzzType", type, "title", J.s(t, "title", ""), "tips", J.s(t, "tips", ""),
                        "alert", J.contains(disabled, type) ? 0 : 1));
            }
            return Reply.ok(out);
        });
        r.get("/notify/receiveSettingJson/disableAlert", req -> switchAlert(req, false));
        r.get("/notify/receiveSettingJson/enableAlert", req -> switchAlert(req, true));
    }

    private static Reply switchAlert(Req req, boolean on) {
        JsonObject user = req.requireUser();
        long type = Long.parseLong(req.need("buzzType", "缺少推送类型"));
        if (req.db().first("notifyTypes", t -> J.l(t, "buzzType", -1) == type) == null) {
            return Reply.fail(Codes.NOT_FOUND, "推送类型不存在");
        }
        JsonArray disabled = J.a(user, "disabledAlerts");
        J.remove(disabled, type);
        if (!on) disabled.add(type);
        return Reply.ok(null, on ? "已开启" : "已关闭");
    }

    private static void authNumbers(Router r) {
        String path = "/user-account/code-link-auth/verify-auth-qr-code/auth-number/{number}";
        r.put(path, req -> {
            JsonObject user = req.requireUser();
            JsonObject auth = authNumber(req);
            if (auth == null) return Reply.fail(Codes.NOT_FOUND, "二维码不存在");
            if (!"waiting".equals(J.s(auth, "status")) || expired(req.db(), auth)) {
                return Reply.fail(Codes.BAD_REQUEST, "二维码已失效");
            }
            auth.addProperty("status", "confirmed");
            auth.addProperty("userId", J.l(user, "id", 0));
            return Reply.ok(null, "登录成功");
        });
        r.delete(path, req -> {
            req.requireUser();
            JsonObject auth = authNumber(req);
            if (auth == null) return Reply.fail(Codes.NOT_FOUND, "二维码不存在");
            auth.addProperty("status", "cancelled");
            return Reply.ok(null, "已取消登录");
        });
    }

    private static JsonObject authNumber(Req req) {
        String number = req.path("number");
        return req.db().first("authNumbers", a -> number.equals(J.s(a, "number")));
    }

    private static boolean expired(Db db, JsonObject auth) {
        long expire = J.l(auth, "expireTime", 0);
        return expire != 0 && expire <= db.now();
    }

    /**
     * Comments on plaza posts (AttentionCommentPresenter): top-level comments (level 1) and replies
     * (level 2, under their root comment), paged; deleting one's own comment removes its replies.
     */
    private static void plazaComments(Router r) {
        r.post("/plaza/post-comment/save", req -> {
            JsonObject user = req.requireUser();
            Db db = req.db();
            String postId = req.need("postId", "缺少帖子");
            String contents = req.need("contents", "请输入评论内容");
            long parentId = req.longParam("parentId", 0);
            JsonObject parent = parentId == 0 ? null : db.find("plazaComments", parentId);
            if (parentId != 0 && (parent == null || !postId.equals(J.s(parent, "postId")))) {
                return Reply.fail(Codes.NOT_FOUND, "评论不存在");
            }
            JsonObject row = db.insert("plazaComments", J.obj("postId", postId, "commentType", req.intParam("commentType", 1),
                    "contents", contents, "createUser", J.l(user, "id", 0),
                    "userName", req.param("nickName", J.s(user, "nickName", J.s(user, "name", ""))),
                    "headPhoto", J.s(user, "img_url", ""), "createTime", db.now(), "parentId", parentId,
                    "rootCommentId", parent == null ? 0 : J.l(parent, "rootCommentId", 0) != 0
                            ? J.l(parent, "rootCommentId", 0) : J.l(parent, "id", 0),
                    "replyUserId", parent == null ? 0 : J.l(parent, "createUser", 0),
                    "replyUser", parent == null ? "" : J.s(parent, "userName", "")));
            return Reply.ok(String.valueOf(J.l(row, "id", 0)), "评论成功");
        });
        r.post("/plaza/post-comment/page", req -> {
            String postId = req.need("postId", "缺少帖子");
            int level = req.intParam("commentLevel", 1);
            long root = req.longParam("commentId", 0);
            int page = Math.max(1, req.intParam("page", 1));
            int pageSize = Math.max(1, req.intParam("pageSize", 10));
            List<JsonObject> rows = req.db().where("plazaComments", c -> postId.equals(J.s(c, "postId"))
                    && (level == 1 ? J.l(c, "rootCommentId", 0) == 0 : J.l(c, "rootCommentId", -1) == root));
            rows = level == 1 ? J.desc(rows, "createTime") : J.asc(rows, "createTime");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : J.slice(rows, page, pageSize)) out.add(plazaComment(req, c));
            return Reply.ok(J.page(out, page, pageSize, rows.size()));
        });
        r.post("/plaza/post-comment/delete", req -> {
            JsonObject user = req.requireUser();
            long id = Long.parseLong(req.need("commentId", "缺少评论"));
            JsonObject c = req.db().find("plazaComments", id);
            if (c == null) return Reply.fail(Codes.NOT_FOUND, "评论不存在");
            if (J.l(c, "createUser", -1) != J.l(user, "id", 0)) return Reply.fail(Codes.FORBIDDEN, "只能删除自己的评论");
            req.db().deleteWhere("plazaComments", x -> J.l(x, "id", 0) == id || J.l(x, "rootCommentId", 0) == id);
            return Reply.ok(J.obj("commentId", id), "删除成功");
        });
    }

    /** ui.video.bean.AttentionCommentBean (and its ChildrenBean) */
    private static JsonObject plazaComment(Req req, JsonObject c) {
        long id = J.l(c, "id", 0);
        int replies = req.db().where("plazaComments", x -> J.l(x, "rootCommentId", 0) == id).size();
        return J.obj("commentId", id, "commentLevel", J.l(c, "rootCommentId", 0) == 0 ? 1 : 2,
                "contents", J.s(c, "contents", ""), "createTime", J.l(c, "createTime", 0),
                "createTimeStr", Views.time(J.l(c, "createTime", 0)), "createUser", J.l(c, "createUser", 0),
                "headPhoto", req.abs(J.s(c, "headPhoto", "")), "userName", J.s(c, "userName", ""),
                "parentId", J.l(c, "parentId", 0), "rootCommentId", J.l(c, "rootCommentId", 0),
                "replyUser", J.s(c, "replyUser", ""), "replyUserId", J.l(c, "replyUserId", 0),
                "childrenCommentNumber", replies, "haveLowerComment", replies > 0 ? 1 : 0, "children", new JsonArray());
    }

    private static void vlogs(Router r) {
        r.get("/user-content-vlog/vlog/user-index", req -> {
            int page = Math.max(1, req.intParam("page", 1));
            int pageSize = Math.max(1, req.intParam("pageSize", 10));
            List<JsonObject> rows = J.desc(req.db().where("vlogs", v -> J.i(v, "status", 1) == 1), "dateCreated");
            JsonObject user = req.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : J.slice(rows, page, pageSize)) out.add(vlog(req, v, user));
            return Reply.ok(J.page(out, page, pageSize, rows.size()));
        });
        r.get("/user-content-vlog/vlog/{id}", req -> {
            JsonObject v = req.db().find("vlogs", Long.parseLong(req.path("id")));
            return v == null ? Reply.fail(Codes.NOT_FOUND, "视频不存在") : Reply.ok(vlog(req, v, req.user()));
        });
        r.post("/user-content-vlog/vlog/{id}/like", req -> like(req, true));
        r.delete("/user-content-vlog/vlog/{id}/like", req -> like(req, false));
        r.get("/user-content-vlog/vlog/{id}/like/user/{userId}", req -> {
            JsonObject v = req.db().find("vlogs", Long.parseLong(req.path("id")));
            if (v == null) return Reply.fail(Codes.NOT_FOUND, "视频不存在");
            return Reply.ok(J.obj("likeType", J.contains(J.a(v, "likes"), Long.parseLong(req.path("userId"))) ? 2 : 1));
        });
        r.put("/user-content-vlog/vlog/{id}/add-realViewedCount", req -> {
            JsonObject v = req.db().find("vlogs", Long.parseLong(req.path("id")));
            if (v == null) return Reply.fail(Codes.NOT_FOUND, "视频不存在");
            v.addProperty("views", J.i(v, "views", 0) + 1);
            return Reply.ok(null);
        });
        r.get("/user-content-vlog/comment/list", req -> {
            long vlogId = Long.parseLong(req.need("vlogId", "缺少视频"));
            int page = Math.max(1, req.intParam("page", 1));
            int pageSize = Math.max(1, req.intParam("pageSize", 10));
            List<JsonObject> rows = J.desc(req.db().where("vlogComments",
                    c -> J.l(c, "vlogId", -1) == vlogId && J.l(c, "parentId", 0) == 0 && J.i(c, "status", 1) == 1), "dateCreated");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : J.slice(rows, page, pageSize)) {
                JsonObject view = comment(c);
                List<JsonObject> replies = replies(req.db(), J.l(c, "id", 0));
                List<JsonObject> shown = new ArrayList<>();
                for (JsonObject reply : J.slice(replies, 1, 2)) shown.add(comment(reply));
                view.add("childCommentModelList", J.arr(shown));
                view.addProperty("commentNumber", replies.size());
                view.addProperty("moreValue", replies.size() > 2 ? 0 : 1);
                out.add(view);
            }
            return Reply.ok(J.page(out, page, pageSize, rows.size()));
        });
        r.get("/user-content-vlog/comment", req -> {
            long parentId = Long.parseLong(req.need("parentId", "缺少评论"));
            int page = Math.max(1, req.intParam("page", 1));
            int pageSize = Math.max(1, req.intParam("pageSize", 10));
            List<JsonObject> rows = replies(req.db(), parentId);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : J.slice(rows, page, pageSize)) out.add(comment(c));
            return Reply.ok(J.page(out, page, pageSize, rows.size()));
        });
        r.post("/user-content-vlog/comment", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            String content = J.s(body, "content", "").trim();
            if (content.isEmpty()) return Reply.fail(Codes.BAD_REQUEST, "评论内容不能为空");
            long vlogId = J.l(body, "vlogId", -1);
            if (req.db().find("vlogs", vlogId) == null) return Reply.fail(Codes.NOT_FOUND, "视频不存在");
            JsonObject row = req.db().insert("vlogComments", J.obj("vlogId", vlogId, "content", content,
                    "userId", J.l(user, "id", 0), "userName", J.s(user, "nickName", ""), "logo", J.s(user, "img_url", ""),
                    "parentId", J.l(body, "parentId", 0), "refUserId", J.l(body, "refUserId", 0),
                    "refUserName", J.s(body, "refUserName", ""), "status", 1, "dateCreated", req.db().now()));
            return Reply.ok(comment(row), "评论成功");
        });
        r.put("/user-content-vlog/comment/{id}", req -> {
            JsonObject user = req.requireUser();
            JsonObject c = req.db().find("vlogComments", Long.parseLong(req.path("id")));
            if (c == null || J.i(c, "status", 1) != 1) return Reply.fail(Codes.NOT_FOUND, "评论不存在");
            if (J.l(c, "userId", -1) != J.l(user, "id", -2)) return Reply.fail(Codes.FORBIDDEN, "只能删除自己的评论");
            c.addProperty("status", 0);
            return Reply.ok(null, "删除成功");
        });
    }

    private static Reply like(Req req, boolean like) {
        JsonObject user = req.requireUser();
        JsonObject v = req.db().find("vlogs", Long.parseLong(req.path("id")));
        if (v == null) return Reply.fail(Codes.NOT_FOUND, "视频不存在");
        long userId = J.l(user, "id", 0);
        JsonArray likes = J.a(v, "likes");
        J.remove(likes, userId);
        if (like) likes.add(userId);
        return Reply.ok(J.obj("likeType", like ? 2 : 1, "realLikeCount", likes.size()), like ? "点赞成功" : "已取消点赞");
    }

    /** ui.video.bean.VideoBean; likeType 2 when the user likes it. */
    private static JsonObject vlog(Req req, JsonObject v, JsonObject user) {
        long vlogId = J.l(v, "id", 0);
        int comments = req.db().where("vlogComments", c -> J.l(c, "vlogId", -1) == vlogId && J.i(c, "status", 1) == 1).size();
        boolean liked = user != null && J.contains(J.a(v, "likes"), J.l(user, "id", 0));
        return J.obj("id", vlogId, "title", J.s(v, "title", ""), "subtitle", J.s(v, "subtitle", ""),
                "author", J.s(v, "author", ""), "authorLogo", req.abs(J.s(v, "authorLogo", "")),
                "videoUrl", req.abs(J.s(v, "videoUrl", "")), "videoLogo", req.abs(J.s(v, "videoLogo", "")),
                "videoLogoWidth", 720, "videoLogoHeight", 1280, "status", J.i(v, "status", 1), "homeWatch", 1,
                "realLikeCount", J.a(v, "likes").size(), "mockLikeCount", J.i(v, "mockLikes", 0),
                "realViewedCount", J.i(v, "views", 0), "mockViewedCount", J.i(v, "mockViews", 0),
                "realCommentCount", String.valueOf(comments), "commentValue", comments,
                "likeType", liked ? 2 : 1, "dateCreated", J.l(v, "dateCreated", 0),
                "videoH5ShareUrl", req.abs("/vlog/share/" + vlogId));
    }

    private static List<JsonObject> replies(Db db, long parentId) {
        return J.asc(db.where("vlogComments", c -> J.l(c, "parentId", -1) == parentId && J.i(c, "status", 1) == 1), "dateCreated");
    }

    /** ui.video.bean.VideoCommentListBean (and its child comment form). */
    private static JsonObject comment(JsonObject c) {
        return J.obj("id", J.l(c, "id", 0), "vlogId", J.l(c, "vlogId", 0), "content", J.s(c, "content", ""),
                "userId", J.l(c, "userId", 0), "userName", J.s(c, "userName", ""), "logo", J.s(c, "logo", ""),
                "parentId", J.l(c, "parentId", 0), "refUserId", J.l(c, "refUserId", 0),
                "refUserName", J.s(c, "refUserName", ""), "status", J.i(c, "status", 1),
                "dateCreated", J.l(c, "dateCreated", 0), "createTime", Views.time(J.l(c, "dateCreated", 0)));
    }

    private static void abcPay(Router r) {
        r.post("/school/school-order/no-login/pay", req -> {
            String orderId = req.need("orderId", "订单不存在");
            JsonObject order = req.db().find("orders", Long.parseLong(orderId));
            if (order == null) return Reply.fail(Codes.NOT_FOUND, "订单不存在");
            if (!"unpaid".equals(J.s(order, "status"))) return Reply.fail(Codes.BAD_REQUEST, "订单无需支付");
            String token = UUID.randomUUID().toString().replace("-", "");
            req.db().insert("abcPayTokens", J.obj("token", token, "orderId", Long.parseLong(orderId),
                    "channelId", req.intParam("channelId", 0), "time", req.db().now()));
            return Reply.ok(J.obj("abcpay", J.obj("token", token, "oneQRForAll", "",
                    "paymentURL", req.abs("/abc/pay?TokenID=" + token))));
        });
        r.get("/school/school-order/no-login/find-order-id/channel-pay-id/{token}", req -> {
            String token = req.path("token");
            JsonObject row = req.db().first("abcPayTokens", t -> token.equals(J.s(t, "token")));
            return row == null ? Reply.fail(Codes.NOT_FOUND, "支付信息不存在")
                    : Reply.ok(J.obj("orderId", String.valueOf(J.l(row, "orderId", 0))));
        });
        r.get("/school/school-order/{orderId}", req -> {
            JsonObject order = req.db().find("orders", Long.parseLong(req.path("orderId")));
            if (order == null) return Reply.fail(Codes.NOT_FOUND, "订单不存在");
            boolean paid = "paid".equals(J.s(order, "status"));
            return Reply.ok(J.obj("id", J.l(order, "id", 0), "amount", J.s(order, "amount", "0"),
                    "orderNo", "NO" + J.l(order, "id", 0), "payOrderId", "", "payStatus", paid ? 1 : 0,
                    "payType", 0, "createType", 0, "payTypeStr", "", "appActionHomeUrl", "", "appActionOrderUrl", "",
                    "schoolId", J.l(order, "schoolId", 0), "childId", J.l(order, "childId", 0)));
        });
    }
}
