package backend.routes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
 * Backend stand-in (see backend.Backend), home tab (HomeKeFragment / HomeVM) and children: the
 * header (selected child, banners and menu bars from "ads", unpaid-bill notice from "orders"), the
 * school feed of the selected child's school ("dailies", paged by the last id), the child's courses
 * ("homeCourses", and the row that links a course timetable to its product timetable), the children lists, likes on feed items, picking a child, and the new
 * semester's class confirmation before signing up (child.semesterCode, config.classSettings), and the
 * school's students of the same name that the parent may link before signing up (children rows
 * without userId).
 */
public class HomeRoutes implements Areas.Area {

    @Override
    public void register(Router r) {
        r.get("/course-daily/home", HomeRoutes::header);
        r.get("/course-daily/index", HomeRoutes::feed);
        r.get("/jsz/course/quality/product/page", req -> {
            JsonObject user = req.requireUser();
            Db db = req.db();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject child : Views.children(db, user)) {
                long childId = J.l(child, "id", 0);
                for (JsonObject c : J.asc(db.where("homeCourses", c -> J.l(c, "childId", -1) == childId), "id")) {
                    JsonObject school = db.find("schools", J.l(child, "schoolId", 0));
                    JsonObject view = J.over(J.obj("courseId", 0, "desc", "", "childName", J.s(child, "name", ""),
                            "descStatus", 0, "lockStatus", 0, "schoolId", J.l(child, "schoolId", 0),
                            "schoolName", school == null ? "" : J.s(school, "name", ""),
                            "courseQualityProductTimetableId", 0, "courseQualityProductTimetableTitle", "",
                            "courseQualityProductId", 0, "qualityTimetableCoverUrl", "", "courseQualityProductTitle", "",
                            "courseTimetableStatus", 0, "courseTimetableId", 0, "schoolStudentId", childId), c);
                    view.addProperty("qualityTimetableCoverUrl", req.abs(J.s(view, "qualityTimetableCoverUrl")));
                    out.add(view);
                }
            }
            return Reply.ok(out);
        });
        // the id of the child's course row that links the course timetable to the product's timetable
        r.get("/jsz/course/quality/product/timetable/get-timetable-to-quality-id", req -> {
            JsonObject user = req.requireUser();
            String quality = req.param("qualityTimetableId", ""), timetable = req.param("courseTimetableId", "");
            for (JsonObject child : Views.children(req.db(), user)) {
                JsonObject c = req.db().first("homeCourses", h -> J.l(h, "childId", -1) == J.l(child, "id", 0)
                        && quality.equals(J.s(h, "courseQualityProductTimetableId")) && timetable.equals(J.s(h, "courseTimetableId")));
                if (c != null) return Reply.ok(J.l(c, "id", 0));
            }
            return Reply.fail(Codes.NOT_FOUND, "课表不存在");
        });
        r.get("/childrenJson/children/list/get-v4", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Views.children(req.db(), user)) out.add(Views.childrenInfo(req, req.db(), c));
            return Reply.ok(out);
        });
        r.get("/childrenJson/childrenList", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> out = new ArrayList<>();
            // api.child.ChildInfo fields too (ChildApi.queryChildrenList)
            for (JsonObject c : Views.children(req.db(), user)) {
                out.add(J.over(Views.childListBean(req, req.db(), c, user), ChildRoutes.childInfo(req, req.db(), c)));
            }
            return Reply.ok(out);
        });
        r.post("/children-daily/{id}/v2/like", req -> {
            JsonObject user = req.requireUser();
            Db db = req.db();
            JsonObject daily = db.find("dailies", Long.parseLong(req.path("id")));
            if (daily == null) return Reply.fail(Codes.NOT_FOUND, "动态不存在");
            long userId = J.l(user, "id", 0);
            JsonArray likes = J.a(daily, "likes");
            boolean liked = !J.contains(likes, userId);
            if (liked) likes.add(userId); else J.remove(likes, userId);
            return Reply.ok(likeModel(daily, user, liked ? 1 : 0, db.now()), liked ? "点赞成功" : "已取消点赞");
        });
        r.get("/academic-upgrade/confirn-popup", req -> {
            JsonObject child = ownChild(req, req.longParam("childId", -1));
            JsonObject semesters = req.db().config("semesters");
            String current = J.s(semesters, "currentSemesterCode", "");
            // the child's class is asked for once a semester, for the grade it moves up to
            if (child == null || current.equals(J.s(child, "semesterCode", ""))) return Reply.ok(J.obj("popupFlag", 0));
            int next = J.i(child, "grade", 0) + 1;
            return Reply.ok(J.obj("popupFlag", 1, "childName", J.s(child, "name", ""), "grade", gradeName(next),
                    "semester", J.s(semesters, "currentSemester", ""), "semesterCode", current,
                    "className", classes(req.db(), J.l(child, "schoolId", 0), next)));
        });
        r.post("/academic-upgrade/confirn-annIntern", req -> {
            Db db = req.db();
            for (JsonElement e : J.a(req.json(), "childSchools")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject child = ownChild(req, J.l(item, "childId", -1));
                if (child == null) return Reply.fail(Codes.NOT_FOUND, "孩子不存在");
                int next = J.i(child, "grade", 0) + 1;
                String className = J.s(item, "className", "");
                if (!classes(db, J.l(child, "schoolId", 0), next).contains(className)) {
                    return Reply.fail(Codes.BAD_REQUEST, "请选择班别");
                }
                child.addProperty("grade", next);
                child.addProperty("gradeName", gradeName(next));
                child.addProperty("className", className);
                child.addProperty("semesterCode", J.s(db.config("semesters"), "currentSemesterCode", ""));
            }
            return Reply.ok("升级成功");
        });
        r.get("/childrenJson/association-reminder-children", req -> {
            Db db = req.db();
            JsonObject child = ownChild(req, req.longParam("childId", -1));
            long schoolId = req.longParam("schoolId", -1);
            JsonObject school = db.find("schools", schoolId);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : child == null ? new ArrayList<JsonObject>() : unclaimedNamesakes(db, schoolId, J.s(child, "name", ""))) {
                out.add(J.obj("childId", J.l(c, "id", 0), "name", J.s(c, "name", ""), "headUrl", req.abs(J.s(c, "headUrl", "")),
                        "grade", J.s(c, "gradeName", ""), "gradeId", J.i(c, "grade", 0), "className", J.s(c, "className", ""),
                        "schoolId", schoolId, "schoolStudentId", J.l(c, "id", 0), "parentUserId", 0,
                        "parentPhone", J.s(c, "linkmanPhone", ""), "semesterCode", J.s(c, "semesterCode", "")));
            }
            return Reply.ok(J.obj("schoolId", schoolId, "schoolName", school == null ? "" : J.s(school, "name", ""),
                    "associationReminderChildrenList", out));
        });
        r.post("/childrenJson/link-and-select/{childId}", req -> {
            JsonObject user = req.requireUser();
            Db db = req.db();
            long childId = Long.parseLong(req.path("childId"));
            JsonObject c = db.find("children", childId);
            // a school's student of no parent account is linked to the user who asks (the same name as one of theirs)
            if (c != null && J.l(c, "userId", 0) <= 0) {
                for (JsonObject own : Views.children(db, user)) {
                    if (J.l(own, "schoolId", -1) == J.l(c, "schoolId", -2) && J.s(own, "name", "").equals(J.s(c, "name"))) {
                        c.addProperty("userId", J.l(user, "id", 0));
                        break;
                    }
                }
            }
            if (c == null || J.l(c, "userId", -1) != J.l(user, "id", 0)) return Reply.fail(Codes.NOT_FOUND, "孩子不存在");
            user.addProperty("selectedChildId", childId);
            JsonObject school = db.find("schools", J.l(c, "schoolId", 0));
            // ui.newstore.bean.LinkAndSelectBean (snake-case fields)
            return Reply.ok(J.obj("id", childId, "u_id", J.l(user, "id", 0), "name", J.s(c, "name", ""),
                    "gender", J.i(c, "gender", 0), "grade", J.i(c, "grade", 0), "grade_name", J.s(c, "gradeName", ""),
                    "class_name", J.s(c, "className", ""), "school_id", J.l(c, "schoolId", 0),
                    "school_name", school == null ? "" : J.s(school, "name", ""), "linkman", J.s(c, "linkman", ""),
                    "linkman_phone", J.s(c, "linkmanPhone", ""), "has_allergy", J.i(c, "hasAllergy", 0)));
        });
    }

    /** The logged-in user's child with the id, or null. */
    static JsonObject ownChild(Req req, long childId) {
        for (JsonObject c : Views.children(req.db(), req.requireUser())) {
            if (J.l(c, "id", 0) == childId) return c;
        }
        return null;
    }

    /** Students of a school with the name that no parent account has taken yet (children rows without userId). */
    static List<JsonObject> unclaimedNamesakes(Db db, long schoolId, String name) {
        return J.asc(db.where("children", c -> J.l(c, "userId", 0) <= 0 && J.l(c, "schoolId", -2) == schoolId
                && name.equals(J.s(c, "name"))), "id");
    }

    /** The class names of a grade at a school (config.classSettings). */
    static List<String> classes(Db db, long schoolId, int grade) {
        List<String> out = new ArrayList<>();
        JsonObject school = J.o(db.config("classSettings"), String.valueOf(schoolId));
        for (JsonElement e : J.a(school, String.valueOf(grade))) out.add(e.getAsString());
        return out;
    }

    /** The name of a grade in the app's numbering (enums.GradeType: 2 幼儿园小小班 ... 6 一年级 ... 17 高三). */
    static String gradeName(int grade) {
        String[] names = {"幼儿园小小班", "幼儿园小班", "幼儿园中班", "幼儿园大班", "一年级", "二年级", "三年级", "四年级",
                "五年级", "六年级", "初一", "初二", "初三", "高一", "高二", "高三"};
        return grade >= 2 && grade <= 17 ? names[grade - 2] : grade + "年级";
    }

    /** ui.newstore.bean.HomeKeHeaderBean */
    static Reply header(Req req) {
        JsonObject user = req.requireUser();
        Db db = req.db();
        JsonObject child = Views.selectedChild(db, user);
        JsonObject school = child == null ? null : db.find("schools", J.l(child, "schoolId", 0));
        JsonObject notice = unpaidNotice(req, user);
        return Reply.ok(J.obj(
                "childrenInfo", child == null ? null : Views.childrenInfo(req, db, child),
                "isHaveChildren", child != null,
                "schoolId", school == null ? null : String.valueOf(J.l(school, "id", 0)),
                "schoolName", school == null ? null : J.s(school, "name", ""),
                "homepageBannerList", Views.advertisements(req, Views.ads(req, db, "homeBanner")),
                "homepageBar1List", Views.advertisements(req, Views.ads(req, db, "homeBar1")),
                "homepageBar2List", Views.advertisements(req, Views.ads(req, db, "homeBar2")),
                "bottomPaymentNotify", notice,
                "arrearagePaymentNotifyVo", notice,
                "schoolRegistrationPlanNew", false,
                "schoolLiveList", new ArrayList<>()));
    }

    /** ArrearagePaymentBean for the user's unpaid bills ("orders" of kind "bill", status "unpaid"), or null. */
    static JsonObject unpaidNotice(Req req, JsonObject user) {
        Db db = req.db();
        long userId = J.l(user, "id", 0);
        List<JsonObject> bills = db.where("orders", o -> J.l(o, "userId", -1) == userId
                && "bill".equals(J.s(o, "kind")) && "unpaid".equals(J.s(o, "status")));
        if (bills.isEmpty()) return null;
        Set<String> names = new HashSet<>();
        for (JsonObject b : bills) {
            JsonObject c = db.find("children", J.l(b, "childId", 0));
            if (c != null) names.add(J.s(c, "name", ""));
        }
        return J.obj("showFlag", 1, "childNameList", String.join(",", names),
                "childName", names.isEmpty() ? "" : names.iterator().next(),
                "notifyContent", "您有" + bills.size() + "笔账单待缴费", "actionUrl", req.abs(J.s(db.config(), "billListUrl", "")));
    }

    /** The feed of a school, newest first; lastDailyId pages on from that item, else page/pageSize. */
    static Reply feed(Req req) {
        JsonObject user = req.requireUser();
        Db db = req.db();
        long schoolId = req.longParam("selectedSchoolId", 0);
        if (schoolId <= 0) {
            JsonObject child = Views.selectedChild(db, user);
            schoolId = child == null ? -1 : J.l(child, "schoolId", -1);
        }
        final long school = schoolId;
        long lastId = req.longParam("lastDailyId", 0);
        int pageSize = Math.max(1, req.intParam("pageSize", 10));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject d : J.desc(db.where("dailies", d -> J.l(d, "schoolId", -2) == school), "id")) {
            if (lastId <= 0 || J.l(d, "id", 0) < lastId) all.add(d);
        }
        List<JsonObject> rows = lastId > 0 ? J.slice(all, 1, pageSize) : J.slice(all, req.intParam("page", 1), pageSize);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : rows) out.add(daily(req, db, d, user));
        return Reply.ok(out);
    }

    /** ui.newstore.bean.HomeKeListBean (itemType: KeAdapter's row type, 1 a school post unless the row says) */
    static JsonObject daily(Req req, Db db, JsonObject d, JsonObject user) {
        long userId = J.l(user, "id", 0);
        JsonObject view = J.over(J.obj("itemType", 1, "type", 0, "buzzType", 1, "content", "", "isTop", 0, "sourceName", "",
                        "commentModelList", new ArrayList<>(), "childModelList", new ArrayList<>(),
                        "scoreModelList", new ArrayList<>(), "multimediaModelList", new ArrayList<>()),
                J.without(d, "likes", "images", "schoolId"));
        JsonArray likes = J.a(d, "likes");
        view.addProperty("isLike", J.contains(likes, userId));
        List<JsonObject> likeModels = new ArrayList<>();
        for (JsonElement e : likes) {
            JsonObject liker = db.user(e.getAsLong());
            if (liker != null) likeModels.add(likeModel(d, liker, 1, J.l(d, "dateCreated", 0)));
        }
        view.add("likeModelList", J.arr(likeModels));
        List<JsonObject> images = new ArrayList<>();
        for (JsonElement e : J.a(d, "images")) {
            images.add(J.obj("link", req.abs(e.getAsString()), "width", 300, "height", 200));
        }
        view.add("imgModelList", J.arr(images));
        JsonObject school = db.find("schools", J.l(d, "schoolId", 0));
        JsonObject sender = J.over(J.obj("schoolId", J.l(d, "schoolId", 0),
                "schoolName", school == null ? "" : J.s(school, "name", ""),
                "logo", req.abs(school == null ? "" : J.s(school, "logo", "")), "title", "", "userName", "",
                "userId", 0, "courseId", 0, "courseName", ""), J.o(d, "senderModel"));
        view.add("senderModel", sender);
        view.addProperty("lastUpdated", J.l(d, "dateCreated", 0));
        return view;
    }

    /** HomeKeListBean.LikeModelListBean */
    static JsonObject likeModel(JsonObject daily, JsonObject user, int status, long time) {
        long userId = J.l(user, "id", 0);
        return J.obj("id", J.l(daily, "id", 0) * 100000 + userId, "userId", userId,
                "userName", J.s(user, "nickName", J.s(user, "name", "")), "status", status,
                "dateCreated", time, "lastUpdated", time);
    }
}
