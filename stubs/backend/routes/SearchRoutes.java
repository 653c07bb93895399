package backend.routes;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.Areas;
import backend.Codes;
import backend.Db;
import backend.J;
import backend.Png;
import backend.Reply;
import backend.Req;
import backend.Router;
import backend.Views;

/**
 * Backend stand-in (see backend.Backend), home and search area beyond the tabs' first loads: the
 * discover search (articles, "goods" and users for a word), a user's plaza home page (profile, posts
 * or the posts and articles collected, follow), the goods or articles of a discover section ("discoverSections" with "products" or
 * "articles"), the replay of a school live room ("liveRooms"), and the popular course list with
 * its filters ("popularProducts"), the care institutions' search by care type ("ents"), the mall
 * home and its catalogs' goods ("goods", config.mallCatalogs) and the preferred institutions ("shops").
 */
public class SearchRoutes implements Areas.Area {

    /** Search result types of /discover-home-page/searchContentHotWord. */
    static final int SEARCH_ARTICLES = 1, SEARCH_USERS = 2, SEARCH_GOODS = 3;

    @Override
    public void register(Router r) {
        r.post("/discover-home-page/searchContentHotWord", SearchRoutes::search);
        r.get("/plaza/post-userinfo/details", req -> {
            JsonObject owner = req.db().user(req.longParam("userKey", -1));
            if (owner == null) return Reply.fail(Codes.NOT_FOUND, "用户不存在");
            return Reply.ok(homepage(req, owner, req.user()));
        });
        r.get("/plaza/post-userinfo/page", req -> {
            Db db = req.db();
            long owner = req.longParam("userKey", -1);
            JsonObject user = req.user();
            // type 0: the owner's posts; type 1: the posts and articles the owner collected
            boolean collected = req.intParam("type", 0) == 1;
            List<JsonObject> rows = db.where("posts", p -> collected ? J.contains(J.a(p, "collects"), owner)
                    : J.l(p, "authorUserId", -2) == owner);
            if (collected) rows.addAll(db.where("articles", a -> J.contains(J.a(a, "collects"), owner)));
            List<JsonObject> all = J.desc(rows, "publishTime");
            int page = Math.max(1, req.intParam("page", 1));
            int pageSize = Math.max(1, req.intParam("pageSize", J.i(db.config(), "pageSize", 10)));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : J.slice(all, page, pageSize)) {
                list.add(p.has("title") ? articleSquare(req, p, user) : squarePost(req, p, user));
            }
            return Reply.ok(J.page(list, page, pageSize, all.size()));
        });
        r.post("/plaza/my-homepage/follow", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            long target = J.l(body, "userKey", -1);
            if (req.db().user(target) == null) return Reply.fail(Codes.NOT_FOUND, "用户不存在");
            if (target == J.l(user, "id", 0)) return Reply.fail(Codes.BAD_REQUEST, "不能关注自己");
            JsonArray follows = J.a(user, "follows");
            user.add("follows", follows);
            if (J.i(body, "isFollow", 1) == 1) {
                if (!J.contains(follows, target)) follows.add(target);
                return Reply.ok(null, "关注成功");
            }
            J.remove(follows, target);
            return Reply.ok(null, "已取消关注");
        });
        r.get("/home-search/index/product-category/detail/v2", SearchRoutes::section);
        r.get("/home/v2/popular-product/v2", SearchRoutes::popular);
        r.get("/vip/mall/product/v3/popular-search-key", req -> {
            Db db = req.db();
            List<String> contents = new ArrayList<>();
            List<JsonObject> grades = new ArrayList<>(), brands = new ArrayList<>();
            for (JsonObject p : db.table("popularProducts")) {
                String content = J.s(p, "contentTag", "");
                if (!content.isEmpty() && !contents.contains(content)) contents.add(content);
                addOption(grades, J.l(p, "gradeId", 0), J.s(p, "gradeName", ""));
                addOption(brands, J.l(p, "brandId", 0), J.s(p, "brandName", ""));
            }
            return Reply.ok(J.obj("ageTypeList", grades, "brandList", brands, "contentList", contents));
        });
        r.post("/vip/mall/product/v2/share-poster/{id}", req -> {
            long id = Long.parseLong(req.path("id"));
            if (req.db().first("popularProducts", p -> J.l(p, "productId", -1) == id) == null && req.db().find("goods", id) == null) {
                return Reply.fail(Codes.NOT_FOUND, "商品不存在");
            }
            return Reply.bytes(Png.placeholder("poster-" + id, 600, 900), "image/png");
        });
        r.get("/search/searchEnts", SearchRoutes::searchEnts);
        r.get("/xjp/mall/product/index/v2", SearchRoutes::mallHome);
        r.get("/vip/mall/product/v3/searchV3", SearchRoutes::mallCatalog);
        r.get("/search/preferred-shop/index-home-keyword-shop/", SearchRoutes::preferredShops);
        r.get("/online-course/live-room/school/replay", req -> {
            long roomId = req.longParam("liveRoomId", -1);
            JsonObject room = req.db().first("liveRooms", l -> J.l(l, "liveRoomId", -2) == roomId);
            if (room == null || J.i(room, "status", 1) == 2) return Reply.fail(Codes.NOT_FOUND, "直播已被删除");
            JsonObject view = room.deepCopy();
            view.addProperty("teacherUrl", req.abs(J.s(room, "teacherUrl", "")));
            view.addProperty("videoUrl", req.abs(J.s(room, "videoUrl", "")));
            return Reply.ok(view);
        });
    }

    /**
     * Body: cruxWord, type (1 articles, 2 users, 3 goods), page, pageSize. Titles or nicknames that
     * contain the word, in the ArticlePageBean form.
     */
    static Reply search(Req req) {
        Db db = req.db();
        JsonObject body = req.json();
        String word = J.s(body, "cruxWord", "").trim();
        int type = J.i(body, "type", SEARCH_ARTICLES);
        int page = Math.max(1, J.i(body, "page", 1));
        int pageSize = Math.max(1, J.i(body, "pageSize", 20));
        JsonObject user = req.user();
        if (type == SEARCH_USERS) {
            List<JsonObject> all = db.where("users", u -> !word.isEmpty() && J.s(u, "nickName", "").contains(word));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : J.slice(all, page, pageSize)) list.add(userHit(req, u, user));
            JsonObject out = J.page(list, page, pageSize, all.size());
            out.add("contentRecommendModels", new JsonArray());
            out.addProperty("contentRecommendTitle", "");
            return Reply.ok(out);
        }
        List<JsonObject> rows = type == SEARCH_GOODS
                ? J.desc(db.where("goods", g -> J.i(g, "displayStatus", 1) == 1), "publishTime") : FindRoutes.articles(db);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject a : rows) {
            if (!word.isEmpty() && J.s(a, "title", "").contains(word)) all.add(a);
        }
        return Reply.ok(FindRoutes.articlePage(req, J.slice(all, page, pageSize), page, pageSize, all.size()));
    }

    /** A found user as ui.home.bean.ArticleBean's user fields (SearchUserAdapter). */
    static JsonObject userHit(Req req, JsonObject u, JsonObject viewer) {
        long id = J.l(u, "id", 0);
        int posts = req.db().where("posts", p -> J.l(p, "authorUserId", -1) == id).size();
        return J.obj("id", String.valueOf(id), "type", 2, "sourceDataId", 0, "displayStatus", 1,
                "nickName", J.s(u, "nickName", ""), "logoUrl", req.abs(J.s(u, "img_url", "")),
                "followQuantity", followers(req.db(), id), "contentQuantity", posts,
                "followFlag", viewer != null && J.longs(viewer, "follows").contains(id) ? 1 : 0,
                "beFollowUserId", id, "followUserId", viewer == null ? 0 : J.l(viewer, "id", 0),
                "behaviorTimeStr", "", "alaActivityAdvertFlag", 0, "labelId", new ArrayList<>());
    }

    static int followers(Db db, long userId) {
        return db.where("users", u -> J.longs(u, "follows").contains(userId)).size();
    }

    /** ui.home.bean.MyHomepageBean of owner as seen by viewer (who may be logged out). */
    static JsonObject homepage(Req req, JsonObject owner, JsonObject viewer) {
        long id = J.l(owner, "id", 0);
        return J.obj("beFollowNumber", followers(req.db(), id), "followNumber", J.longs(owner, "follows").size(),
                "gender", String.valueOf(J.i(owner, "gender", 0)), "headPhoto", req.abs(J.s(owner, "img_url", "")),
                "isFollow", viewer != null && J.longs(viewer, "follows").contains(id) ? 1 : 0,
                "nickName", J.s(owner, "nickName", ""), "personalizedSignature", J.s(owner, "signature", ""));
    }

    /** ui.home.bean.SquareBean of a post. */
    static JsonObject squarePost(Req req, JsonObject p, JsonObject viewer) {
        JsonObject author = req.db().user(J.l(p, "authorUserId", 0));
        JsonArray likes = J.a(p, "likes");
        JsonArray images = J.a(p, "images");
        return J.obj("postId", J.l(p, "id", 0), "childId", 0, "postType", 1, "linkingType", 1,
                "postTitle", J.s(p, "textContent", ""), "postContents", J.s(p, "textContent", ""),
                "headPhoto", author == null ? "" : req.abs(J.s(author, "img_url", "")),
                "nickName", author == null ? "" : J.s(author, "nickName", ""), "userId", J.l(p, "authorUserId", 0),
                "coverLinking", images.size() == 0 ? "" : req.abs(images.get(0).getAsString()),
                "likeNumber", likes.size(), "isLike", viewer != null && J.contains(likes, J.l(viewer, "id", 0)) ? 1 : 0);
    }

    /** An article in the SquareBean form of the plaza lists. */
    static JsonObject articleSquare(Req req, JsonObject a, JsonObject viewer) {
        JsonObject author = req.db().user(J.l(a, "authorUserId", 0));
        JsonArray likes = J.a(a, "likes");
        return J.obj("postId", J.l(a, "id", 0), "childId", 0, "postType", 1, "linkingType", 1,
                "postTitle", J.s(a, "title", ""), "headPhoto", author == null ? "" : req.abs(J.s(author, "img_url", "")),
                "nickName", author == null ? "" : J.s(author, "nickName", ""), "userId", J.l(a, "authorUserId", 0),
                "coverLinking", req.abs(J.s(a, "coverPhoto", "")), "likeNumber", likes.size() + J.i(a, "virtualLikes", 0),
                "isLike", viewer != null && J.contains(likes, J.l(viewer, "id", 0)) ? 1 : 0);
    }

    /**
     * A discover section (arrposidId): its setting and one page of its items, the goods of a goods
     * section (columnType 1, HomeShopBean) or the articles of an article section (KnowledgeBean).
     */
    static Reply section(Req req) {
        Db db = req.db();
        long id = req.longParam("arrposidId", -1);
        JsonObject section = db.find("discoverSections", id);
        if (section == null) return Reply.fail(Codes.NOT_FOUND, "栏目不存在");
        int page = Math.max(1, req.intParam("page", 1));
        int pageSize = Math.max(1, req.intParam("pageSize", 20));
        List<JsonObject> list = new ArrayList<>();
        if (J.i(section, "columnType", 0) == 1) {
            for (JsonObject p : J.slice(db.where("products", p -> J.l(p, "sectionId", -1) == id), page, pageSize)) {
                JsonObject view = J.without(p, "sectionId");
                view.addProperty("coverUrl", req.abs(J.s(p, "coverUrl", "")));
                list.add(view);
            }
        } else {
            List<JsonObject> all = db.where("articles", a -> J.l(a, "sectionId", -1) == id);
            for (JsonObject a : J.slice(J.desc(all, "publishTime"), page, pageSize)) {
                list.add(J.obj("id", J.l(a, "id", 0), "post_title", J.s(a, "title", ""),
                        "cover_photo", req.abs(J.s(a, "coverPhoto", "")), "classification", J.s(section, "title", ""),
                        "view_count", J.i(a, "views", 0), "article_type", 1, "knowledge_column", 1));
            }
        }
        return Reply.ok(J.obj("discoverIndexSettingModel", section, "list", list));
    }

    /**
     * The mall home (Vip4Bean / Vip5Bean): the user's VIP flag, the "mallBanner" ads, the free goods
     * (price 0) with their stock, and the catalogs of config.mallCatalogs as tags.
     */
    static Reply mallHome(Req req) {
        Db db = req.db();
        JsonObject user = req.user();
        List<JsonObject> free = new ArrayList<>();
        for (JsonObject g : db.where("goods", g -> J.i(g, "displayStatus", 1) == 1
                && Double.parseDouble(J.s(g, "price", "0")) == 0)) {
            free.add(J.obj("productId", J.l(g, "id", 0), "title", J.s(g, "title", ""),
                    "coverUrl", req.abs(J.s(g, "coverPhoto", "")), "stock", J.i(g, "stock", 0)));
        }
        List<JsonObject> tags = new ArrayList<>();
        for (com.google.gson.JsonElement e : J.a(db.config(), "mallCatalogs")) {
            JsonObject c = e.getAsJsonObject();
            tags.add(J.obj("catalogId", J.l(c, "id", 0), "catalogName", J.s(c, "name", ""), "tagVoList", new ArrayList<>()));
        }
        return Reply.ok(J.obj("isVip", user == null ? 0 : J.i(user, "vipCard", 0),
                "banner", Views.advertisements(req, Views.ads(req, db, "mallBanner")),
                "isFree", !free.isEmpty(), "freeProductList", free, "catalogTagList", tags));
    }

    /**
     * One page of a mall catalog's goods (OfflineCourseBean): goods of catalogId (goods without a
     * catalog are in every catalog), titles containing the keyword when one is sent.
     */
    static Reply mallCatalog(Req req) {
        long catalogId = req.longParam("catalogId", 0);
        String word = req.param("keyword", "").trim();
        int page = Math.max(1, req.intParam("page", 1));
        int pageSize = Math.max(1, req.intParam("pageSize", 20));
        List<JsonObject> all = req.db().where("goods", g -> J.i(g, "displayStatus", 1) == 1
                && (!J.has(g, "catalogId") || catalogId == 0 || J.l(g, "catalogId", 0) == catalogId)
                && J.s(g, "title", "").contains(word));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject g : J.slice(all, page, pageSize)) {
            items.add(J.obj("id", J.l(g, "id", 0), "itemType", 0, "title", J.s(g, "title", ""),
                    "coverUrl", req.abs(J.s(g, "coverPhoto", "")), "price", J.s(g, "price", "0"),
                    "originPrice", J.s(g, "originalPrice", J.s(g, "price", "0")), "vipPrice", J.s(g, "price", "0"),
                    "saleNum", J.s(g, "saleNum", "0"), "subtitle", "", "distance", "", "hintName", ""));
        }
        return Reply.ok(J.obj("vipProductResultVoList", java.util.Collections.singletonList(
                J.obj("itemType", 0, "title", "", "vipProductItemVoList", items))));
    }

    /**
     * Preferred institutions ("shops"), nearest the lat/lon first, names or addresses containing the
     * keyword; each with its distance and the goods it offers (productIds in "goods").
     */
    static Reply preferredShops(Req req) {
        Db db = req.db();
        String word = req.param("keyword", "").trim();
        double lat = Double.parseDouble(req.param("lat", "0")), lon = Double.parseDouble(req.param("lon", "0"));
        List<JsonObject> all = StoreRoutes.nearest(db.where("shops", s -> J.s(s, "name", "").contains(word)
                || J.s(s, "address", "").contains(word)), lat, lon);
        int page = Math.max(1, req.intParam("page", 1));
        int pageSize = Math.max(1, req.intParam("pageSize", 20));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject shop : J.slice(all, page, pageSize)) {
            List<JsonObject> goods = new ArrayList<>();
            for (Long id : J.longs(shop, "productIds")) {
                JsonObject g = db.find("goods", id);
                if (g == null) continue;
                goods.add(J.obj("id", id, "title", J.s(g, "title", ""), "coverUrl", req.abs(J.s(g, "coverPhoto", "")),
                        "saleNum", J.s(g, "saleNum", "0"), "price", J.s(g, "originalPrice", J.s(g, "price", "0")),
                        "vipPrice", J.s(g, "price", "0")));
            }
            list.add(J.obj("itemType", 0, "id", J.l(shop, "id", 0), "name", J.s(shop, "name", ""),
                    "address", J.s(shop, "address", ""), "hintName", "", "viewDiscountRate", "", "mainImgUrl", "",
                    "distance", String.format(java.util.Locale.ROOT, "%.1fkm", StoreRoutes.distance(shop, lat, lon) / 1000),
                    "productItemVoList", goods));
        }
        return Reply.ok(J.page(list, page, pageSize, all.size()));
    }

    static void addOption(List<JsonObject> options, long id, String name) {
        if (id <= 0) return;
        for (JsonObject o : options) if (J.l(o, "id", 0) == id) return;
        options.add(J.obj("id", id, "name", name));
    }

    /**
     * Popular courses matching the filters (tag, comma-separated gradeIds, contentTags, brandIds),
     * page by page: [nearby page] when no location is sent, else [courses within "nearKm" of it,
     * and from the last nearby page on the others (recommendations), paged from there], nearest
     * first, each with its distance.
     */
    static Reply popular(Req req) {
        Db db = req.db();
        String tag = req.param("tag", "综合");
        List<String> grades = csv(req.param("gradeIds", "")), contents = csv(req.param("contentTags", "")),
                brands = csv(req.param("brandIds", ""));
        int page = Math.max(1, req.intParam("page", 1));
        int pageSize = Math.max(1, req.intParam("pageSize", 20));
        String lon = req.param("lon"), lat = req.param("lat");
        double nearKm = J.i(db.config(), "nearKm", 5);
        List<JsonObject> near = new ArrayList<>(), far = new ArrayList<>();
        for (JsonObject p : db.table("popularProducts")) {
            if (!"综合".equals(tag) && !tag.equals(J.s(p, "tag", ""))) continue;
            if (!grades.isEmpty() && !grades.contains(String.valueOf(J.l(p, "gradeId", 0)))) continue;
            if (!contents.isEmpty() && !contents.contains(J.s(p, "contentTag", ""))) continue;
            if (!brands.isEmpty() && !brands.contains(String.valueOf(J.l(p, "brandId", 0)))) continue;
            JsonObject view = J.without(p, "gradeId", "gradeName", "brandId", "brandName", "contentTag", "lon", "lat");
            view.addProperty("itemType", 0);
            view.addProperty("coverUrl", req.abs(J.s(p, "coverUrl", "")));
            JsonArray pictures = new JsonArray();
            pictures.add(req.abs(J.s(p, "coverUrl", "")));
            view.add("pictureList", pictures);
            double km = lon == null || lat == null ? 0 : distanceKm(Double.parseDouble(lat), Double.parseDouble(lon),
                    J.has(p, "lat") ? p.get("lat").getAsDouble() : 0, J.has(p, "lon") ? p.get("lon").getAsDouble() : 0);
            view.addProperty("distance", lon == null ? "" : String.format(java.util.Locale.ROOT, "%.1fkm", km));
            view.addProperty("km", km);
            (lon == null || km <= nearKm ? near : far).add(view);
        }
        java.util.Comparator<JsonObject> byKm = java.util.Comparator.comparingDouble(v -> v.get("km").getAsDouble());
        near.sort(byKm);
        far.sort(byKm);
        List<JsonObject> out = new ArrayList<>();
        out.add(J.obj("title", "附近", "itemType", 0, "popularProductVoList", strip(J.slice(near, page, pageSize))));
        int nearPages = Math.max(1, (near.size() + pageSize - 1) / pageSize);
        if (lon != null && page >= nearPages) {
            out.add(J.obj("title", "推荐", "itemType", 0,
                    "popularProductVoList", strip(J.slice(far, page - nearPages + 1, pageSize))));
        }
        return Reply.ok(out);
    }

    static List<JsonObject> strip(List<JsonObject> views) {
        for (JsonObject v : views) v.remove("km");
        return views;
    }

    static List<String> csv(String s) {
        List<String> out = new ArrayList<>();
        for (String part : s.split(",")) if (!part.trim().isEmpty()) out.add(part.trim());
        return out;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Institutions (EntSearchResultParcelableBean), optionally one by eId or eCode; with careId (and
     * ageId, classId, timePointId) only those with a matching course, that course as "course".
     */
    static Reply searchEnts(Req req) {
        long eId = req.longParam("eId", 0);
        String eCode = req.param("eCode", "");
        String careId = req.param("careId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ent : req.db().table("ents")) {
            if (eId != 0 && J.l(ent, "id", -1) != eId) continue;
            if (!eCode.isEmpty() && !eCode.equals(J.s(ent, "ecode", ""))) continue;
            JsonObject course = null;
            for (com.google.gson.JsonElement e : J.a(ent, "courses")) {
                JsonObject c = e.getAsJsonObject();
                if (careId == null || (careId.equals(J.s(c, "care_type_id", "")) && same(req, "ageId", c, "age_id")
                        && same(req, "classId", c, "class_size_id") && same(req, "timePointId", c, "nightcare_point_id"))) {
                    course = c;
                    break;
                }
            }
            if (careId != null && course == null) continue;
            JsonObject view = J.without(ent, "courses");
            view.addProperty("logo", req.abs(J.s(ent, "logo", "")));
            if (course != null) view.add("course", course);
            out.add(view);
        }
        if (careId != null && out.isEmpty()) return Reply.fail(Codes.NOTHING, "该机构不开设该托管课程");
        return Reply.ok(out);
    }

    /** True when the request leaves the filter out or it equals the course's field. */
    static boolean same(Req req, String param, JsonObject course, String field) {
        String v = req.param(param);
        return v == null || v.equals(J.s(course, field, ""));
    }
}
