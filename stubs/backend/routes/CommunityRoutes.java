package backend.routes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import backend.Areas;
import backend.Codes;
import backend.Db;
import backend.ImServer;
import backend.J;
import backend.Reply;
import backend.Req;
import backend.Router;

/**
 * Backend stand-in (see backend.Backend), community, messages, chat and contacts:
 * <ul>
 * <li>The community forum (CommunityApi, "wp-json/jtg/..."): post lists by category, feature topic or
 * author, post detail, comments, praise, collect, follow, publish, delete, profiles and share info.
 * Its session is the forum token from "wpforum-account/access-token" (LoginApi.getWPToken), sent as
 * "Authorization: Bearer"; actions without a valid one answer 403 (CommunityResult's login lost).
 * Tables: forumPosts, forumComments, wpTokens; follows in users[].wpFollows.</li>
 * <li>Pushed messages (PushApi): pages per push type, unread counts per type key, the last message
 * of each group, mark read. Table pushMessages (per user).</li>
 * <li>IM accounts (LoginApi.getIMUserInfo / getIMShopInfo) on the IM service (backend.ImServer),
 * group invitations (ImApi), and the contact pages (ContactApi): teacher address book, a contact's
 * card with the caller's remark and blacklist mark, remark, blacklist, complaint. Tables
 * imContacts, imComplaints; teachers are users with userType 4 and a schoolId.</li>
 * </ul>
 */
public class CommunityRoutes implements Areas.Area {

    private static final String WP = "/wp-json/jtg/v1/";
    private static final int FORBIDDEN = Codes.FORBIDDEN;

    @Override
    public void register(Router r) {
        // ---- forum session ----
        r.get("/wpforum-account/access-token", req -> {
            JsonObject user = req.requireUser();
            Db db = req.db();
            String token = db.randomHex(32);
            db.insert("wpTokens", J.obj("token", token, "userId", J.l(user, "id", 0)));
            return Reply.ok(J.obj("wpToken", token, "wpUserId", wpId(user)));
        });

        // ---- forum ----
        r.get(WP + "{res}", CommunityRoutes::forumGet);
        r.post(WP + "{res}", CommunityRoutes::forumPost);
        r.delete(WP + "{res}", CommunityRoutes::forumDelete);

        // ---- pushed messages ----
        r.get("/notify/pushNotifyJson/queryMessage", req -> {
            JsonObject user = req.requireUser();
            int type = req.intParam("buzzType", -1);
            int page = Math.max(1, req.intParam("currentPage", 1));
            int size = req.intParam("pageSize", 10);
            List<JsonObject> rows = J.desc(pushes(req.db(), user, type), "pushTime");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : J.slice(rows, page, size)) out.add(pushView(req, m));
            return Reply.ok(J.arr(out));
        });
        r.get("/notify/pushNotifyJson/getUnreadNumber", req -> {
            JsonObject user = req.requireUser();
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject m : pushes(req.db(), user, -1)) {
                String key = pushKey(J.i(m, "buzzType", 0));
                if (key == null) continue;
                counts.putIfAbsent(key, 0);
                if (J.i(m, "readFlag", 0) == 0) counts.put(key, counts.get(key) + 1);
            }
            return Reply.ok(J.tree(counts));
        });
        r.get("/notify/pushNotifyJson/queryLastMessage", req -> {
            JsonObject user = req.requireUser();
            Db db = req.db();
            return Reply.ok(J.obj("activity", last(db, user, 3), "interactiveMessage", last(db, user, 11),
                    "notify", last(db, user, 4), "system", last(db, user, 5)));
        });
        r.post("/notify/pushNotifyJson/setRead", req -> {
            JsonObject user = req.requireUser();
            long id = req.longParam("msgId", -1);
            JsonObject m = req.db().first("pushMessages", p -> J.l(p, "id", -2) == id && J.l(p, "userId", -1) == J.l(user, "id", 0));
            if (m == null) return Reply.fail(Codes.NOT_FOUND, "消息不存在");
            m.addProperty("readFlag", 1);
            return Reply.ok(true);
        });

        // ---- IM accounts and groups ----
        r.post("/user-account/im-user/load-or-create-current-user-im-user", req -> {
            JsonObject user = req.requireUser();
            ImServer.get().attach(req.db());
            JsonObject a = ImServer.get().openAccount(imId(user), J.l(user, "id", 0), J.s(user, "nickName", ""),
                    req.abs(J.s(user, "img_url", "")));
            return Reply.ok(J.obj("clientId", J.s(a, "identifier"), "nickName", J.s(a, "nickName"),
                    "faceUrl", J.s(a, "faceUrl"), "userSig", J.s(a, "userSig")));
        });
        r.get("/user-account/im-user/load-shop-default-im-user/shop/{shopId}", req -> {
            ImServer.get().attach(req.db());
            String shopId = req.path("shopId");
            JsonObject ent = req.db().first("ents", e -> shopId.equals(J.s(e, "id")) || shopId.equals(J.s(e, "ecode")));
            if (ent == null) return Reply.fail(Codes.NOT_FOUND, "商家不存在");
            String clientId = "shop_" + J.l(ent, "id", 0);
            JsonObject a = ImServer.get().account(clientId);
            if (a == null) a = ImServer.get().openAccount(clientId, 0, J.s(ent, "name", ""), req.abs(J.s(ent, "logo", "")));
            return Reply.ok(J.obj("clientId", clientId, "nickName", J.s(a, "nickName")));
        });
        r.post("/im/group/addGroupMember", req -> {
            JsonObject user = req.requireUser();
            ImServer.get().attach(req.db());
            String groupId = req.need("groupId", "缺少群组");
            JsonObject g = ImServer.get().group(groupId);
            if (g == null || ImServer.member(g, imId(user)) == null) return Reply.fail(Codes.FORBIDDEN, "不在该群中");
            List<String> ids = new ArrayList<>();
            for (String s : req.need("members", "请选择成员").split(",")) {
                if (!s.trim().isEmpty()) ids.add(s.trim());
            }
            return Reply.ok(J.arr(ImServer.get().addMembers(groupId, ids)), "邀请成功");
        });

        // ---- contacts ----
        r.get("/user-account/im-use-address-book/list", req -> {
            JsonObject user = req.requireUser();
            Db db = req.db();
            JsonArray items = new JsonArray();
            List<Long> schools = new ArrayList<>();
            for (JsonObject c : db.where("children", c -> J.l(c, "userId", -1) == J.l(user, "id", 0))) {
                long school = J.l(c, "schoolId", -1);
                if (schools.contains(school)) continue;
                schools.add(school);
                JsonObject s = db.find("schools", school);
                JsonArray books = new JsonArray();
                for (JsonObject t : db.where("users", u -> J.i(u, "userType", 0) == 4 && J.l(u, "schoolId", -2) == school)) {
                    books.add(J.obj("imUserId", imId(t), "nickName", J.s(t, "nickName", ""),
                            "headUrl", req.abs(J.s(t, "img_url", "")), "userSignature", J.s(t, "signature", ""),
                            "catalogName", J.s(t, "catalogName", "")));
                }
                items.add(J.obj("belongId", String.valueOf(school), "belongName", s == null ? "" : J.s(s, "name", ""),
                        "count", books.size(), "teacherAddressBooks", books));
            }
            return Reply.ok(J.obj("teacherAddressBookItems", items));
        });
        r.get("/user-account/im-user-profile/load/user-info", req -> {
            req.requireUser();
            Db db = req.db();
            String from = req.need("fromUserId", "缺少用户"), to = req.need("toUserId", "缺少用户");
            JsonObject target = userByImId(db, to);
            if (target == null) return Reply.fail(Codes.NOT_FOUND, "用户不存在");
            JsonObject rel = relation(db, from, to, false);
            return Reply.ok(J.obj("id", to, "userId", String.valueOf(J.l(target, "id", 0)), "clientId", to,
                    "remark", rel == null ? null : J.s(rel, "remark"), "hidden", rel == null ? 0 : J.i(rel, "hidden", 0),
                    "logoURL", req.abs(J.s(target, "img_url", "")), "nickName", J.s(target, "nickName", ""),
                    "gender", J.i(target, "gender", 0), "userMobile", J.s(target, "phone", ""),
                    "userSignature", J.s(target, "signature", "")));
        });
        r.post("/user-account/im-user-profile/set-remark", req -> {
            req.requireUser();
            String remark = req.param("remark", "").trim();
            if (remark.length() > 12) return Reply.fail(Codes.BAD_REQUEST, "备注最多12个字");
            JsonObject rel = relation(req.db(), req.need("fromUserId", "缺少用户"), req.need("toUserId", "缺少用户"), true);
            rel.addProperty("remark", remark);
            return Reply.ok(true, "修改成功");
        });
        r.post("/user-account/im-user-profile/update-black-list", req -> {
            req.requireUser();
            JsonObject rel = relation(req.db(), req.need("fromUserId", "缺少用户"), req.need("toUserId", "缺少用户"), true);
            rel.addProperty("hidden", req.intParam("choose", 0) == 1 ? 1 : 0);
            return Reply.ok(true);
        });
        r.post("/user-account/im-user-complaint/comlaint-user", req -> {
            req.requireUser();
            String type = req.need("complaintType", "请选择投诉原因");
            req.db().insert("imComplaints", J.obj("from", req.need("imUserId", "缺少用户"),
                    "to", req.need("beComplainImUserId", "缺少用户"), "complaintType", type, "createdAt", req.db().now()));
            return Reply.ok("投诉成功", "投诉成功");
        });
    }

    // ---- accounts ----

    /** A user's IM identifier (ImLoginPresenter.geteIdentify). */
    public static String imId(JsonObject user) {
        return "user_" + J.l(user, "id", 0);
    }

    static JsonObject userByImId(Db db, String imId) {
        if (imId == null || !imId.startsWith("user_")) return null;
        try {
            return db.user(Long.parseLong(imId.substring(5)));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String wpId(JsonObject user) {
        return J.s(user, "wpUserId", "wp" + J.l(user, "id", 0));
    }

    static JsonObject userByWpId(Db db, String wpId) {
        return db.first("users", u -> wpId(u).equals(wpId));
    }

    /** The forum user of the request's "Authorization: Bearer" token, or null. */
    static JsonObject forumUser(Req req) {
        String auth = req.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        String token = auth.substring(7);
        JsonObject t = req.db().first("wpTokens", r -> token.equals(J.s(r, "token")));
        return t == null ? null : req.db().user(J.l(t, "userId", -1));
    }

    static JsonObject requireForumUser(Req req) {
        JsonObject u = forumUser(req);
        if (u == null) throw new Reply.Abort(Reply.fail(FORBIDDEN, "请先登录"));
        return u;
    }

    static JsonObject relation(Db db, String from, String to, boolean create) {
        JsonObject rel = db.first("imContacts", c -> from.equals(J.s(c, "from")) && to.equals(J.s(c, "to")));
        if (rel == null && create) rel = db.insert("imContacts", J.obj("from", from, "to", to, "hidden", 0));
        return rel;
    }

    // ---- forum ----

    static Reply forumGet(Req req) {
        String res = req.path("res");
        Db db = req.db();
        JsonObject me = forumUser(req);
        int page = Math.max(1, req.intParam("page", 1));
        int size = req.intParam("pre_page", 15);
        if (res.equals("comments")) {
            long postId = req.longParam("post_id", -1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : J.slice(J.asc(db.where("forumComments", c -> J.l(c, "postId", -1) == postId), "createdAt"), page, size)) {
                out.add(commentView(req, c));
            }
            return Reply.ok(J.arr(out));
        }
        if (res.equals("users.follow")) {
            JsonObject owner = userByWpId(db, req.param("user_id", ""));
            if (owner == null) return Reply.fail(Codes.NOT_FOUND, "用户不存在");
            boolean fans = req.intParam("type", 0) == 1;
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> rows = fans ? db.where("users", u -> J.contains(J.a(u, "wpFollows"), J.l(owner, "id", 0)))
                    : users(db, J.longs(owner, "wpFollows"));
            for (JsonObject u : J.slice(rows, page, size)) {
                out.add(J.obj("id", wpId(u), "user_id", fans ? wpId(u) : wpId(owner), "follow_user_id", fans ? wpId(owner) : wpId(u),
                        "display_name", J.s(u, "nickName", ""), "headimgurl", req.abs(J.s(u, "img_url", "")),
                        "post_count", String.valueOf(postsOf(db, u).size()),
                        "follow", me != null && J.contains(J.a(me, "wpFollows"), J.l(u, "id", 0)) ? 1 : 0));
            }
            return Reply.ok(J.arr(out));
        }
        String[] p = res.split("\\.");
        if (p.length >= 2 && p[0].equals("users")) {
            JsonObject u = userByWpId(db, p[1]);
            if (u == null) return Reply.fail(Codes.NOT_FOUND, "用户不存在");
            long uid = J.l(u, "id", 0);
            return Reply.ok(J.obj("id", wpId(u), "nickname", J.s(u, "nickName", ""), "logo_url", req.abs(J.s(u, "img_url", "")),
                    "user_signature", J.s(u, "signature", ""), "gender", J.i(u, "gender", 0), "city", J.s(u, "city", ""),
                    "follow", me != null && J.contains(J.a(me, "wpFollows"), uid) ? 1 : 0,
                    "fan_count", db.where("users", x -> J.contains(J.a(x, "wpFollows"), uid)).size(),
                    "follow_count", J.a(u, "wpFollows").size(), "post_count", postsOf(db, u).size(),
                    "my", me != null && J.l(me, "id", -1) == uid ? 1 : 0));
        }
        if (p.length == 3 && p[0].equals("category") && p[2].equals("posts")) {
            String topic = p[1];
            return Reply.ok(page(req, me, J.desc(db.where("forumPosts", x -> topic.equals(J.s(x, "topicId"))
                    && region(req, x)), "modifiedAt"), page, size));
        }
        if (p.length >= 2 && p[0].equals("posts")) {
            JsonObject post = p[1].matches("\\d+") ? db.find("forumPosts", Long.parseLong(p[1])) : null;
            if (post != null && p.length == 4 && p[2].equals("share") && p[3].equals("info")) {
                return Reply.ok(J.obj("title", J.s(post, "title", ""), "desc", J.s(post, "content", ""),
                        "img", J.a(post, "images").size() > 0 ? req.abs(J.a(post, "images").get(0).getAsString()) : "",
                        "url", req.abs("/community/post/" + J.l(post, "id", 0)), "wechatType", 0));
            }
            if (post != null && p.length == 2) {
                post.addProperty("views", J.i(post, "views", 0) + 1);
                return Reply.ok(postView(req, me, post));
            }
            if (!p[1].matches("\\d+")) {
                // a category may hold dots itself ("cutting.edge.policy", "my.collection")
                String category = res.substring("posts.".length());
                return Reply.ok(page(req, me, J.desc(categoryPosts(req, me, category), "modifiedAt"), page, size));
            }
            return Reply.fail(Codes.NOT_FOUND, "帖子不存在");
        }
        return Reply.fail(Codes.NOT_FOUND, "not found");
    }

    static List<JsonObject> categoryPosts(Req req, JsonObject me, String category) {
        Db db = req.db();
        switch (category) {
            case "user": {
                JsonObject author = userByWpId(db, req.param("user_id", ""));
                return author == null ? new ArrayList<>() : postsOf(db, author);
            }
            case "my.collection":
                if (me == null) throw new Reply.Abort(Reply.fail(FORBIDDEN, "请先登录"));
                return db.where("forumPosts", x -> J.contains(J.a(x, "collects"), J.l(me, "id", 0)));
            case "hot":
            case "home.recommend":
                return db.where("forumPosts", x -> J.i(x, "hot", 0) == 1 && region(req, x));
            default:
                return db.where("forumPosts", x -> category.equals(J.s(x, "category")) && region(req, x));
        }
    }

    /** Posts without a region show everywhere; others only where the request's region matches. */
    static boolean region(Req req, JsonObject post) {
        String region = req.param("region");
        return region == null || region.isEmpty() || !J.has(post, "region") || region.equals(J.s(post, "region"));
    }

    static List<JsonObject> postsOf(Db db, JsonObject user) {
        return db.where("forumPosts", x -> J.l(x, "authorUserId", -1) == J.l(user, "id", 0));
    }

    static List<JsonObject> users(Db db, List<Long> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (long id : ids) {
            JsonObject u = db.user(id);
            if (u != null) out.add(u);
        }
        return out;
    }

    static JsonArray page(Req req, JsonObject me, List<JsonObject> rows, int page, int size) {
        JsonArray a = new JsonArray();
        for (JsonObject x : J.slice(rows, page, size)) a.add(postView(req, me, x));
        return a;
    }

    static JsonArray absList(Req req, JsonArray paths) {
        JsonArray a = new JsonArray();
        for (JsonElement e : paths) a.add(req.abs(e.getAsString()));
        return a;
    }

    /** ui.community.model.PostDetail */
    static JsonObject postView(Req req, JsonObject me, JsonObject post) {
        Db db = req.db();
        JsonObject author = db.user(J.l(post, "authorUserId", -1));
        long myId = me == null ? -1 : J.l(me, "id", 0);
        String category = J.s(post, "category", "forum");
        return J.obj("id", String.valueOf(J.l(post, "id", 0)), "post_modified", date(J.l(post, "modifiedAt", 0)),
                "view_count", J.i(post, "views", 0), "post_title", J.s(post, "title", ""),
                "post_author", author == null ? "" : wpId(author),
                "post_author_name", author == null ? "" : J.s(author, "nickName", ""),
                "post_author_headimgurl", author == null ? "" : req.abs(J.s(author, "img_url", "")),
                "category_id", J.s(post, "categoryId", "1"), "like_count", J.a(post, "likes").size(),
                "like", J.contains(J.a(post, "likes"), myId) ? 1 : 0,
                "follow", me != null && author != null && J.contains(J.a(me, "wpFollows"), J.l(author, "id", 0)) ? 1 : 0,
                "show_type", J.i(post, "showType", 2), "videos", absList(req, J.a(post, "videos")),
                "images", absList(req, J.a(post, "images")), "is_hot", J.i(post, "hot", 0),
                "collection", J.contains(J.a(post, "collects"), myId) ? 1 : 0,
                "post_content", J.s(post, "content", ""), "content", J.s(post, "content", ""),
                "comment_count", db.where("forumComments", c -> J.l(c, "postId", -1) == J.l(post, "id", 0)).size(),
                "tags", J.a(post, "tags"), "tag", J.a(post, "tags").size() > 0 ? J.a(post, "tags").get(0).getAsString() : "",
                "is_parent_child_activity", "parent.child.activity".equals(category) ? 1 : 0,
                "is_cutting_edge_policy", "cutting.edge.policy".equals(category) ? 1 : 0,
                "my", author != null && J.l(author, "id", 0) == myId ? 1 : 0);
    }

    /** ui.community.model.CommentBean */
    static JsonObject commentView(Req req, JsonObject c) {
        Db db = req.db();
        JsonObject u = db.user(J.l(c, "userId", -1));
        JsonObject replyTo = J.has(c, "replyToCommentId") ? db.find("forumComments", J.l(c, "replyToCommentId", -1)) : null;
        JsonObject replyUser = replyTo == null ? null : db.user(J.l(replyTo, "userId", -1));
        return J.obj("id", String.valueOf(J.l(c, "id", 0)), "post_id", String.valueOf(J.l(c, "postId", 0)),
                "user_id", u == null ? "" : wpId(u), "author_name", u == null ? "" : J.s(u, "nickName", ""),
                "author_headimgurl", u == null ? "" : req.abs(J.s(u, "img_url", "")), "content", J.s(c, "content", ""),
                "date", date(J.l(c, "createdAt", 0)), "reply_to_name", replyUser == null ? null : J.s(replyUser, "nickName", ""));
    }

    static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(ms));
    }

    static JsonObject postOf(Req req) {
        long id = req.longParam("post_id", -1);
        JsonObject post = req.db().find("forumPosts", id);
        if (post == null) throw new Reply.Abort(Reply.fail(Codes.NOT_FOUND, "帖子不存在"));
        return post;
    }

    static JsonObject followTarget(Req req, JsonObject me) {
        JsonObject u = userByWpId(req.db(), req.need("user_id", "缺少用户"));
        if (u == null) throw new Reply.Abort(Reply.fail(Codes.NOT_FOUND, "用户不存在"));
        if (J.l(u, "id", 0) == J.l(me, "id", -1)) throw new Reply.Abort(Reply.fail(Codes.BAD_REQUEST, "不能关注自己"));
        return u;
    }

    static Reply forumPost(Req req) {
        String res = req.path("res");
        Db db = req.db();
        JsonObject me = requireForumUser(req);
        long myId = J.l(me, "id", 0);
        switch (res) {
            case "posts.like": {
                JsonObject post = postOf(req);
                if (J.contains(J.a(post, "likes"), myId)) return Reply.fail(Codes.BAD_REQUEST, "已点赞");
                J.a(post, "likes").add(myId);
                return Reply.ok(true, "点赞成功");
            }
            case "posts.collection": {
                JsonObject post = postOf(req);
                if (J.contains(J.a(post, "collects"), myId)) return Reply.fail(Codes.BAD_REQUEST, "已收藏");
                J.a(post, "collects").add(myId);
                return Reply.ok(true, "收藏成功");
            }
            case "users.follow": {
                JsonObject u = followTarget(req, me);
                if (J.contains(J.a(me, "wpFollows"), J.l(u, "id", 0))) return Reply.fail(Codes.BAD_REQUEST, "已关注");
                J.a(me, "wpFollows").add(J.l(u, "id", 0));
                return Reply.ok(true, "关注成功");
            }
            case "comments": {
                JsonObject post = postOf(req);
                String content = req.need("content", "请输入评论内容");
                JsonObject c = J.obj("postId", J.l(post, "id", 0), "userId", myId, "content", content, "createdAt", db.now());
                String replyTo = req.param("comment_id");
                if (replyTo != null && !replyTo.isEmpty()) {
                    JsonObject parent = db.find("forumComments", Long.parseLong(replyTo));
                    if (parent == null || J.l(parent, "postId", -1) != J.l(post, "id", 0)) {
                        return Reply.fail(Codes.NOT_FOUND, "评论不存在");
                    }
                    c.addProperty("replyToCommentId", J.l(parent, "id", 0));
                }
                db.insert("forumComments", c);
                return Reply.ok(true, "评论成功");
            }
            case "posts": {
                String content = req.need("content", "请输入内容");
                JsonArray images = new JsonArray();
                String imgs = req.param("img_urls");
                if (imgs != null && imgs.startsWith("[")) images = JsonParser.parseString(imgs).getAsJsonArray();
                JsonArray videos = new JsonArray();
                if (req.param("video_url") != null && !req.param("video_url").isEmpty()) videos.add(req.param("video_url"));
                db.insert("forumPosts", J.obj("category", "forum", "categoryId", "1", "authorUserId", myId,
                        "title", content.length() > 20 ? content.substring(0, 20) : content, "content", content,
                        "images", images, "videos", videos, "tags", new JsonArray(), "hot", 0, "views", 0,
                        "likes", new JsonArray(), "collects", new JsonArray(), "modifiedAt", db.now(), "showType", 2));
                return Reply.ok(true, "发布成功");
            }
            default:
                return Reply.fail(Codes.NOT_FOUND, "not found");
        }
    }

    static Reply forumDelete(Req req) {
        String res = req.path("res");
        Db db = req.db();
        JsonObject me = requireForumUser(req);
        long myId = J.l(me, "id", 0);
        switch (res) {
            case "posts.like": {
                JsonObject post = postOf(req);
                if (!J.contains(J.a(post, "likes"), myId)) return Reply.fail(Codes.BAD_REQUEST, "未点赞");
                J.remove(J.a(post, "likes"), myId);
                return Reply.ok(true, "已取消点赞");
            }
            case "posts.collection": {
                JsonObject post = postOf(req);
                if (!J.contains(J.a(post, "collects"), myId)) return Reply.fail(Codes.BAD_REQUEST, "未收藏");
                J.remove(J.a(post, "collects"), myId);
                return Reply.ok(true, "已取消收藏");
            }
            case "users.follow": {
                JsonObject u = followTarget(req, me);
                if (!J.contains(J.a(me, "wpFollows"), J.l(u, "id", 0))) return Reply.fail(Codes.BAD_REQUEST, "未关注");
                J.remove(J.a(me, "wpFollows"), J.l(u, "id", 0));
                return Reply.ok(true, "已取消关注");
            }
            case "comments": {
                long id = req.longParam("comment_id", -1);
                JsonObject c = db.find("forumComments", id);
                if (c == null) return Reply.fail(Codes.NOT_FOUND, "评论不存在");
                if (J.l(c, "userId", -1) != myId) return Reply.fail(Codes.BAD_REQUEST, "只能删除自己的评论");
                db.delete("forumComments", id);
                return Reply.ok(true, "删除成功");
            }
            default:
                if (res.startsWith("posts.") && res.substring(6).matches("\\d+")) {
                    long id = Long.parseLong(res.substring(6));
                    JsonObject post = db.find("forumPosts", id);
                    if (post == null) return Reply.fail(Codes.NOT_FOUND, "帖子不存在");
                    if (J.l(post, "authorUserId", -1) != myId) return Reply.fail(Codes.BAD_REQUEST, "只能删除自己的帖子");
                    db.delete("forumPosts", id);
                    db.deleteWhere("forumComments", c -> J.l(c, "postId", -1) == id);
                    return Reply.ok(true, "删除成功");
                }
                return Reply.fail(Codes.NOT_FOUND, "not found");
        }
    }

    // ---- pushed messages ----

    /** PushType keys by code (ui.conversation.model.PushType). */
    static String pushKey(int code) {
        switch (code) {
            case 1: return "situation";
            case 2: return "chat";
            case 3: return "coupon";
            case 4: return "alert";
            case 5: return "notice";
            case 11: return "reply";
            case 12: return "shop";
            case 18: return "forum";
            case 19: return "homework";
            case 20: return "totalHomework";
            default: return null;
        }
    }

    static List<JsonObject> pushes(Db db, JsonObject user, int type) {
        long uid = J.l(user, "id", 0);
        return db.where("pushMessages", m -> J.l(m, "userId", -1) == uid && (type < 0 || J.i(m, "buzzType", 0) == type));
    }

    /** ui.conversation.model.PushConversation */
    static JsonObject pushView(Req req, JsonObject m) {
        return J.obj("id", String.valueOf(J.l(m, "id", 0)), "title", J.s(m, "title", ""), "textBody", J.s(m, "textBody", ""),
                "imgUrl", req.abs(J.s(m, "imgUrl", "")), "contentUrl", J.s(m, "contentUrl", ""),
                "pushTimeStr", date(J.l(m, "pushTime", 0)), "readFlag", J.i(m, "readFlag", 0),
                "jsonContent", J.s(m, "jsonContent"), "version", 0);
    }

    static JsonObject last(Db db, JsonObject user, int type) {
        List<JsonObject> rows = J.desc(pushes(db, user, type), "pushTime");
        if (rows.isEmpty()) return null;
        JsonObject m = rows.get(0);
        return J.obj("id", J.l(m, "id", 0), "title", J.s(m, "title", ""), "content", J.s(m, "textBody", ""),
                "textBody", J.s(m, "textBody", ""), "msgType", J.i(m, "msgType", 0), "pushTime", J.l(m, "pushTime", 0),
                "buzzType", type, "contentUrl", J.s(m, "contentUrl", ""), "status", J.i(m, "readFlag", 0),
                "dateCreated", J.l(m, "pushTime", 0));
    }
}
