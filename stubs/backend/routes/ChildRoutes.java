/*
 * Most handlers call requireUser first and then reach rows only through that user. ownChild and
 * ownHomeworkStudent answer 404 for a row that belongs to another user, and cameraStores keeps
 * only stores whose schoolIds hold the school of one of the user's children. Paged lists raise
 * page and pageSize to at least 1 and sort newest first. The circle pages by queryTimeStamp
 * instead and answers the dateCreated of its last row as the next stamp.
 */
package backend.routes;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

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
 * Backend stand-in (see backend.Backend), children, school, homework and comments (ui/child,
 * child/circle, work, comment): a child's details, adding and editing children (rows of
 * "children"), the child's pick-up code, sign-in records ("childSigns"), daily feedback
 * ("childFeedbacks"), growth records ("growthRecords") and class trends ("classTrends"); the
 * cameras of the stores the children attend ("cameraStores", a store's safety pack is bought when
 * "safeguardUsers" holds the user) with their play addresses; the circle (the "dailies" of the
 * children's schools, with likes and "comments"); the student's homework ("homeworks",
 * "homeworkStudents", "homeworkCommits"), the homework check by photo (Qiniu upload tokens from
 * config.qiniu, also for video and voice clips; recognition records "homeworkRecords"); and reviews ("reviews", "evaluations", tag lists in
 * config.commentTags) and booking cancellations of orders; the state of a school live room ("liveRooms")
 * and the rooms a user watched ("liveWatches").
 */
public class ChildRoutes implements Areas.Area {

    @Override
    public void register(Router r) {
        // ---- children ----
        r.get("/childrenJson/getChildrenV2", ChildRoutes::child);
        r.get("/childrenJson/getChildrenV3", ChildRoutes::child);
        r.post("/childrenJson/updateChildrenV2", ChildRoutes::saveChild);
        r.get("/familyUser/children", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Views.children(req.db(), user)) out.add(Views.childListBean(req, req.db(), c, user));
            return Reply.ok(out);
        });
        r.get("/dt/getChildCertList", req -> Reply.ok(J.a(req.db().config(), "certTypes")));
        r.get("/user/tg-school/class-name-settings/{schoolId}", req -> {
            JsonObject settings = J.o(req.db().config("classSettings"), req.path("schoolId"));
            return Reply.ok(settings);
        });
        r.get("/user/child/{id}/pick-up-code", req -> {
            JsonObject user = req.requireUser();
            JsonObject child = ownChild(req, user, Long.parseLong(req.path("id")));
            // a new code every 5 minutes
            long window = req.db().now() / (5 * 60_000L);
            return Reply.ok("TGPICK-" + J.l(child, "id", 0) + "-" + window + "-"
                    + Long.toHexString((J.l(child, "id", 0) * 31 + window) * 7919 % 0xFFFFFF));
        });
        r.get("/childrenJson/getSchoolStudent", req -> {
            JsonObject user = req.requireUser();
            JsonObject child = ownChild(req, user, req.longParam("childId", -1));
            long schoolId = req.longParam("schoolId", J.l(child, "schoolId", -1));
            JsonObject student = req.db().first("schoolStudents", s -> J.l(s, "schoolId", -2) == schoolId
                    && J.s(s, "name", "").equals(J.s(child, "name", "")));
            return Reply.ok(student == null ? null
                    : J.obj("className", J.s(student, "className", ""), "gradeId", J.i(student, "gradeId", 0)));
        });
        r.get("/course-school-student/loadNumberByForm", req -> {
            req.requireUser();
            long schoolId = req.longParam("schoolId", -1);
            int gradeId = req.intParam("gradeId", -1);
            String name = req.param("name", "");
            String className = req.param("className", "");
            JsonObject student = req.db().first("schoolStudents", s -> J.l(s, "schoolId", -2) == schoolId
                    && J.i(s, "gradeId", -2) == gradeId && name.equals(J.s(s, "name")) && className.equals(J.s(s, "className")));
            return Reply.ok(student == null ? null : J.obj("number", J.s(student, "number", "")));
        });
        r.post("/course-school-student/binding/{number}", req -> {
            JsonObject user = req.requireUser();
            String number = req.path("number");
            JsonObject student = req.db().first("schoolStudents", s -> number.equals(J.s(s, "number")));
            if (student == null) return Reply.fail(Codes.NOT_FOUND, "学生不存在");
            Reply saved = saveChild(req);
            long userId = J.l(user, "id", 0);
            String name = J.s(student, "name", "");
            for (JsonObject c : req.db().where("children", c -> J.l(c, "userId", -1) == userId && name.equals(J.s(c, "name")))) {
                c.addProperty("studentNumber", number);
            }
            return saved.isSuccess() ? Reply.ok(null, "绑定成功") : saved;
        });
        r.get("/childrenJson/sign/list", req -> childPage(req, "childSigns", ChildRoutes::sign));
        r.get("/childrenJson/feedback/list", req -> childPage(req, "childFeedbacks", ChildRoutes::feedback));
        r.get("/childrenJson/growth/list", req -> childPage(req, "growthRecords", ChildRoutes::growth));
        r.get("/childrenJson/dynamic/list", req -> classTrends(req));

        // ---- cameras ----
        r.get("/ys/device/childDeviceListV4", ChildRoutes::cameraList);
        r.get("/ys/device/getAccessToken", req -> {
            JsonObject user = req.requireUser();
            // This access token is built here from the user id and the expiry time. It is not
            // issued by the EZVIZ open platform, so the EZVIZ player service would not accept it,
            // unlike a token from that platform.
            long expire = req.db().now() + 7L * 24 * 3600_000L;
            return Reply.ok(J.obj("accessToken", "ys." + J.l(user, "id", 0) + "." + expire, "expireTime", expire));
        });
        r.get("/ys/device/getVideoAddressV2", ChildRoutes::videoAddress);
        r.get("/ys/device/deviceStatusV3", req -> {
            req.requireUser();
            JsonObject device = device(req.db(), req.param("deviceSerial"));
            if (device == null) return Reply.fail(Codes.NOT_FOUND, "设备不存在");
            return Reply.ok(capture(req, device, J.s(device, "storeId")));
        });
        r.post("/ys/device/alertCameraOpen", req -> {
            JsonObject user = req.requireUser();
            String storeId = req.need("eId", "缺少门店");
            req.db().insert("cameraReminders", J.obj("userId", J.l(user, "id", 0), "storeId", storeId,
                    "camera", req.param("camera", ""), "time", req.db().now()));
            return Reply.ok(null, "提醒成功");
        });

        // ---- school live rooms ("liveRooms"): the state a class post's or a link's room opens in, and the rooms watched ----
        r.get("/online-course/live-room/school/live-status/", req -> {
            req.requireUser();
            long roomId = req.longParam("liveRoomId", -1);
            JsonObject room = req.db().first("liveRooms", l -> J.l(l, "liveRoomId", -2) == roomId);
            if (room == null) return Reply.fail(Codes.NOT_FOUND, "直播不存在");
            JsonObject view = room.deepCopy();
            view.addProperty("teacherUrl", req.abs(J.s(room, "teacherUrl", "")));
            view.addProperty("videoUrl", J.s(room, "videoUrl", "").isEmpty() ? "" : req.abs(J.s(room, "videoUrl", "")));
            return Reply.ok(view);
        });
        r.post("/online-course/live-room/school/user-watch-live-history", req -> {
            JsonObject user = req.requireUser();
            long roomId = J.l(req.json(), "liveRoomId", -1);
            if (req.db().first("liveRooms", l -> J.l(l, "liveRoomId", -2) == roomId) == null) {
                return Reply.fail(Codes.NOT_FOUND, "直播不存在");
            }
            req.db().insert("liveWatches", J.obj("userId", J.l(user, "id", 0), "liveRoomId", roomId, "time", req.db().now()));
            return Reply.ok(null);
        });

        // ---- circle (children's daily posts) ----
        r.get("/children-daily/user-daily/{direction}", ChildRoutes::circle);
        r.get("/children-daily/{id}", req -> {
            JsonObject user = req.requireUser();
            JsonObject daily = req.db().find("dailies", Long.parseLong(req.path("id")));
            if (daily == null) return Reply.fail(Codes.NOT_FOUND, "该条动态已经删除");
            return Reply.ok(trends(req, req.db(), daily, user));
        });
        r.post("/children-daily/{id}/like", ChildRoutes::like);
        r.post("/children-daily/{id}/comment", ChildRoutes::comment);
        r.post("/children-daily/{id}/v2/comment", ChildRoutes::comment);

        // ---- homework ----
        r.get("/home-work/student-homework", req -> {
            JsonObject user = req.requireUser();
            int page = Math.max(1, req.intParam("page", 1));
            int pageSize = Math.max(1, req.intParam("pageSize", 10));
            List<JsonObject> all = J.desc(studentHomeworks(req.db(), user, h -> true), "createdTime");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject hs : J.slice(all, page, pageSize)) out.add(studentHomework(req.db(), hs));
            return Reply.ok(J.page(out, page, pageSize, all.size()));
        });
        r.get("/home-work/list-uncheck-student-homework", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject hs : J.desc(studentHomeworks(req.db(), user, h -> J.i(h, "completionStatus", 1) == 2), "createdTime")) {
                out.add(studentHomework(req.db(), hs));
            }
            return Reply.ok(out);
        });
        r.get("/home-work/student/{homeworkStudentId}/home-work-detail/{homeworkId}", ChildRoutes::homeworkDetail);
        // homework check by photo (HomeWorkPhotoActivity, IdentifyVM): the upload token, then the
        // photo sent for recognition; the stand-in has no recognition service: a record whose photo
        // reached the upload host ("uploads") is finished with that photo as its one item, in doubt
        r.get("/qiniu/uptoken", ChildRoutes::uploadToken);
        // a video or voice clip (common.upload.UploadManager): a token for a new key, and the
        // addresses the clip and its first frame are served at once uploaded
        r.get("/online-course/video/uptoken-with-thumb", req -> {
            req.requireUser();
            int n = req.db().counter("uploads", "media") + 1;
            req.db().setCounter("uploads", "media", n);
            String key = "media-" + n;
            return Reply.ok(J.obj("name", key, "upToken", qiniuToken(req.db()), "videoUrl", req.abs("/files/" + key),
                    "thumbUrl", req.abs("/files/" + key + "-thumb.png")));
        });
        r.post("/correct-math-homework-record/identification", req -> {
            JsonObject user = req.requireUser();
            String photoUrl = req.need("photoUrl", "请先上传作业照片");
            if (req.db().first("uploads", u -> photoUrl.endsWith("/" + J.s(u, "key"))) == null) {
                return Reply.fail(Codes.NOT_FOUND, "作业照片不存在");
            }
            JsonObject row = req.db().insert("homeworkRecords", J.obj("userId", J.l(user, "id", 0),
                    "originPhotoUrl", photoUrl, "createdTime", req.db().now(), "result", J.obj("totalItemsNum", 1,
                            "rightItemsNum", 0, "doubtItemsNum", 1, "photoUrl", photoUrl, "modelLists", new JsonArray())));
            row.addProperty("resultId", "R" + J.l(row, "id", 0));
            return Reply.ok(J.s(row, "resultId"));
        });
        r.get("/correct-math-homework-record/getIdentificationStatus", req -> homeworkRecord(req, "resultId", true));
        r.get("/correct-math-homework-record/getIdentificationResult", req -> homeworkRecord(req, "resultId", true));
        r.get("/correct-math-homework-record/detail", req -> homeworkRecord(req, "id", false));
        r.post("/home-work/work-commit/student/publish", ChildRoutes::commitHomework);
        r.delete("/home-work/work-commit/{id}", req -> {
            JsonObject user = req.requireUser();
            Db db = req.db();
            JsonObject commit = db.find("homeworkCommits", Long.parseLong(req.path("id")));
            if (commit == null || J.l(commit, "userId", -1) != J.l(user, "id", 0)) {
                return Reply.fail(Codes.NOT_FOUND, "作业不存在");
            }
            db.delete("homeworkCommits", J.l(commit, "id", 0));
            long hsId = J.l(commit, "homeworkStudentId", 0);
            if (db.where("homeworkCommits", c -> J.l(c, "homeworkStudentId", -1) == hsId).isEmpty()) {
                JsonObject hs = db.find("homeworkStudents", hsId);
                if (hs != null) hs.addProperty("completionStatus", 1);
            }
            return Reply.ok(null, "删除成功");
        });

        // ---- reviews and bookings ----
        r.get("/evaluation/comment-list", req -> {
            JsonArray tags = J.a(req.db().config("commentTags"), String.valueOf(req.intParam("type", 1)));
            return Reply.ok(tags);
        });
        r.post("/evaluation/ent", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            if (!body.has("overallScore")) return Reply.fail(Codes.BAD_REQUEST, "请先给机构打分");
            JsonObject row = body.deepCopy();
            row.addProperty("userId", J.l(user, "id", 0));
            row.addProperty("time", req.db().now());
            req.db().insert("evaluations", row);
            return Reply.ok(null, "评价成功");
        });
        r.post("/evaluation", ChildRoutes::review);
        r.post("/course/trial/order", req -> {
            JsonObject user = req.requireUser();
            long courseId = req.longParam("trainingCourseId", -1);
            long storeId = req.longParam("eId", -1);
            if (courseId <= 0 || storeId <= 0) return Reply.fail(Codes.BAD_REQUEST, "请选择体验课程");
            long userId = J.l(user, "id", 0);
            if (req.db().first("orders", o -> J.l(o, "userId", -1) == userId && "trial".equals(J.s(o, "kind"))
                    && J.l(o, "courseId", -1) == courseId && !"cancelled".equals(J.s(o, "status"))) != null) {
                return Reply.fail(Codes.BAD_REQUEST, "您已预约过该课程的体验");
            }
            req.db().insert("orders", J.obj("userId", userId, "kind", "trial", "status", "booked", "courseId", courseId,
                    "eId", storeId, "amount", req.param("trialPrice", "0"), "dateCreated", req.db().now()));
            return Reply.ok(null, "预约成功");
        });
        r.get("/course/compute-fee", req -> {
            req.requireUser();
            if (StoreRoutes.storeCourse(req) != null) return Reply.ok(StoreRoutes.courseFee(req));
            JsonObject course = req.db().find("trialCourses", req.longParam("courseId", -1));
            if (course == null) return Reply.fail(Codes.NOT_FOUND, "课程不存在");
            int quantity = Math.max(1, req.intParam("quantity", 1));
            double price = J.l(course, "price", 0) / 100.0;
            return Reply.ok(J.obj("amount", price * quantity, "course_fee", price * quantity,
                    "trial_price", J.l(course, "trialPrice", 0) / 100.0, "work_days", quantity));
        });
        r.post("/course/trial/cancel", req -> cancelOrder(req, "trial"));
        r.post("/course/visit/cancel", req -> cancelOrder(req, "visit"));
        r.post("/course/order/cancel", req -> cancelOrder(req, "signup"));
    }

    // ---------------- children ----------------

    /** The user's child with the id; answers 404 when it is not the user's. */
    static JsonObject ownChild(Req req, JsonObject user, long id) {
        for (JsonObject c : Views.children(req.db(), user)) {
            if (J.l(c, "id", 0) == id) return c;
        }
        throw new Reply.Abort(Reply.fail(Codes.NOT_FOUND, "孩子不存在"));
    }

    /** ui.child.model.ChildInfo */
    public static JsonObject childInfo(Req req, Db db, JsonObject child) {
        JsonObject school = db.find("schools", J.l(child, "schoolId", 0));
        JsonArray allergy = new JsonArray();
        for (JsonElement e : J.a(child, "allergyIds")) {
            allergy.add(J.obj("allergy_id", e.getAsInt(), "allergy_name", ""));
        }
        JsonArray certs = new JsonArray();
        for (JsonElement e : J.a(child, "certs")) certs.add(J.obj("fUrl", req.abs(e.getAsString())));
        return J.obj(
                "id", J.l(child, "id", 0),
                "name", J.s(child, "name", ""),
                "gender", J.i(child, "gender", 1),
                "birthday", J.l(child, "birthday", 0),
                "head_url", req.abs(J.s(child, "headUrl", "")),
                "id_card", J.s(child, "idCard", ""),
                "id_card_new", J.s(child, "idCard", ""),
                "school_id", J.l(child, "schoolId", 0),
                "school_name", school == null ? "" : J.s(school, "name", ""),
                "grade", J.i(child, "grade", 0),
                "className", J.s(child, "className", ""),
                "province_id", J.i(child, "provinceId", 0),
                "city_id", J.i(child, "cityId", 0),
                "area_id", J.i(child, "areaId", 0),
                "street_id", J.i(child, "streetId", 0),
                "linkman", J.s(child, "linkman", ""),
                "linkman_phone", J.s(child, "linkmanPhone", ""),
                "has_allergy", J.i(child, "hasAllergy", 0),
                "allergies", J.s(child, "allergies", ""),
                "allergy", allergy,
                "certs", certs,
                "u_id", J.l(child, "userId", 0));
    }

    static Reply child(Req req) {
        JsonObject user = req.requireUser();
        JsonObject child = ownChild(req, user, req.longParam("id", -1));
        return Reply.ok(childInfo(req, req.db(), child));
    }

    /** Adds a child (no id) or changes the user's child with the id, from the form of AddOrEditChildInfoFragment. */
    static Reply saveChild(Req req) {
        JsonObject user = req.requireUser();
        Db db = req.db();
        String name = req.need("name", "请输入孩子姓名");
        long id = req.longParam("id", 0);
        JsonObject child = id > 0 ? ownChild(req, user, id) : new JsonObject();
        child.addProperty("name", name);
        child.addProperty("userId", J.l(user, "id", 0));
        copyInt(req, child, "gender", "gender");
        if (req.param("birthday") != null) child.addProperty("birthday", dayStart(req.param("birthday")));
        copyInt(req, child, "grade", "grade");
        if (req.param("grade") != null) child.addProperty("gradeName", HomeRoutes.gradeName(J.i(child, "grade", 0)));
        copyLong(req, child, "school_id", "schoolId");
        copyString(req, child, "class_name", "className");
        copyString(req, child, "id_card", "idCard");
        copyString(req, child, "linkman", "linkman");
        copyString(req, child, "linkman_phone", "linkmanPhone");
        copyString(req, child, "allergies", "allergies");
        copyInt(req, child, "has_allergy", "hasAllergy");
        copyInt(req, child, "province_id", "provinceId");
        copyInt(req, child, "city_id", "cityId");
        copyInt(req, child, "area_id", "areaId");
        copyInt(req, child, "street_id", "streetId");
        copyString(req, child, "head_url", "headUrl");
        if (id <= 0) db.insert("children", child);
        return Reply.ok(null, id > 0 ? "修改成功" : "添加成功");
    }

    /** China-time midnight of the form's "yyyy-M-d" birth date (the app's days are China time); 0 for an unreadable date. */
    private static long dayStart(String date) {
        try {
            return java.time.LocalDate.parse(date, java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d"))
                    .atStartOfDay(java.time.ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static void copyString(Req req, JsonObject row, String param, String field) {
        String v = req.param(param);
        if (v != null) row.addProperty(field, v);
    }

    private static void copyInt(Req req, JsonObject row, String param, String field) {
        if (req.param(param) != null) row.addProperty(field, req.intParam(param, 0));
    }

    private static void copyLong(Req req, JsonObject row, String param, String field) {
        if (req.param(param) != null) row.addProperty(field, req.longParam(param, 0));
    }

    /** One page (HttpPager) of the rows of a table that belong to the child (childId param, the user's child). */
    static Reply childPage(Req req, String table, RowView view) {
        JsonObject user = req.requireUser();
        Db db = req.db();
        JsonObject child = ownChild(req, user, req.longParam("childId", -1));
        long childId = J.l(child, "id", 0);
        int page = Math.max(1, req.intParam("page", 1));
        int pageSize = Math.max(1, req.intParam("pageSize", 10));
        List<JsonObject> all = J.desc(db.where(table, row -> J.l(row, "childId", -1) == childId), "time");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : J.slice(all, page, pageSize)) out.add(view.view(req, db, row, child));
        return Reply.ok(J.page(out, page, pageSize, all.size()));
    }

    interface RowView {
        JsonObject view(Req req, Db db, JsonObject row, JsonObject child);
    }

    /** api.child.ChildSign */
    static JsonObject sign(Req req, Db db, JsonObject row, JsonObject child) {
        return J.obj("id", J.l(row, "id", 0), "c_name", J.s(child, "name", ""),
                "head_url", req.abs(J.s(child, "headUrl", "")), "shop_name", J.s(row, "shopName", ""),
                "type", J.i(row, "type", 1), "operator", J.s(row, "operator", ""), "ctime", J.l(row, "time", 0));
    }

    /** api.child.FeedbackList */
    static JsonObject feedback(Req req, Db db, JsonObject row, JsonObject child) {
        JsonObject school = db.find("schools", J.l(child, "schoolId", 0));
        return J.over(J.obj("id", J.l(row, "id", 0), "c_id", J.l(child, "id", 0), "c_name", J.s(child, "name", ""),
                "head_url", req.abs(J.s(child, "headUrl", "")), "c_gender", J.i(child, "gender", 1) == 2 ? "女" : "男",
                "c_school", school == null ? "" : J.s(school, "name", ""), "c_grade", J.s(child, "gradeName", ""),
                "ctime", J.l(row, "time", 0), "back_date", J.l(row, "time", 0), "details", new JsonArray(),
                "knowledges", new JsonArray()), J.without(row, "childId", "time"));
    }

    /** api.child.GrowthRecordList */
    static JsonObject growth(Req req, Db db, JsonObject row, JsonObject child) {
        JsonObject school = db.find("schools", J.l(child, "schoolId", 0));
        return J.obj("head_url", req.abs(J.s(child, "headUrl", "")), "c_name", J.s(child, "name", ""),
                "c_gender", J.i(child, "gender", 1) == 2 ? "女" : "男",
                "c_school", school == null ? "" : J.s(school, "name", ""), "c_grade", J.s(child, "gradeName", ""),
                "ctime", J.l(row, "time", 0));
    }

    /** One page (HttpPager) of ui.child.model.Trends: the trends of the child's class. */
    static Reply classTrends(Req req) {
        JsonObject user = req.requireUser();
        Db db = req.db();
        JsonObject child = ownChild(req, user, req.longParam("childId", -1));
        long schoolId = J.l(child, "schoolId", -1);
        String className = J.s(child, "className", "");
        int page = Math.max(1, req.intParam("page", 1));
        int pageSize = Math.max(1, req.intParam("pageSize", 10));
        List<JsonObject> all = J.desc(db.where("classTrends", t -> J.l(t, "schoolId", -2) == schoolId
                && (J.i(t, "isOpen", 0) == 1 || className.equals(J.s(t, "className", "")))), "time");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : J.slice(all, page, pageSize)) {
            List<String> files = new ArrayList<>();
            for (JsonElement e : J.a(t, "files")) files.add(req.abs(e.getAsString()));
            out.add(J.obj("id", J.l(t, "id", 0), "eName", J.s(t, "teacher", ""), "postName", J.s(t, "post", ""),
                    "postUheader", req.abs(J.s(t, "avatar", "")), "ctime", J.l(t, "time", 0),
                    "isOpen", J.i(t, "isOpen", 0), "content", J.s(t, "content", ""), "files", files));
        }
        return Reply.ok(J.page(out, page, pageSize, all.size()));
    }

    // ---------------- cameras ----------------

    /** The camera stores of the schools the user's children attend. */
    static List<JsonObject> cameraStores(Db db, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject store : J.asc(db.table("cameraStores"), "sort")) {
            for (JsonObject c : Views.children(db, user)) {
                if (J.longs(store, "schoolIds").contains(J.l(c, "schoolId", -1))) {
                    out.add(store);
                    break;
                }
            }
        }
        return out;
    }

    static boolean safeguard(JsonObject store, JsonObject user) {
        return J.longs(store, "safeguardUsers").contains(J.l(user, "id", 0));
    }

    static JsonObject device(Db db, String serial) {
        if (serial == null) return null;
        for (JsonObject store : db.table("cameraStores")) {
            for (JsonElement e : J.a(store, "devices")) {
                JsonObject d = e.getAsJsonObject();
                if (serial.equals(J.s(d, "deviceSerial"))) {
                    JsonObject copy = d.deepCopy();
                    copy.addProperty("storeId", J.s(store, "id", ""));
                    return copy;
                }
            }
        }
        return null;
    }

    /** ui.child.model.CameraCapture */
    static JsonObject capture(Req req, JsonObject device, String storeId) {
        return J.obj("deviceSerial", J.s(device, "deviceSerial", ""), "institutionId", storeId,
                "captureUrl", req.abs(J.s(device, "captureUrl", "")), "consumerStatus", J.i(device, "consumerStatus", 1),
                "deviceName", J.s(device, "deviceName", ""), "status", J.i(device, "status", 1),
                "openStatus", J.i(device, "openStatus", 1), "sceneStatus", J.i(device, "sceneStatus", 1),
                "title", J.s(device, "deviceName", ""));
    }

    /** ui.child.model.AllCameraList: the stores (entCamera) with their devices. */
    static Reply cameraList(Req req) {
        JsonObject user = req.requireUser();
        List<JsonObject> stores = new ArrayList<>();
        for (JsonObject store : cameraStores(req.db(), user)) {
            boolean safeguard = safeguard(store, user);
            List<JsonObject> devices = new ArrayList<>();
            for (JsonElement e : J.a(store, "devices")) {
                JsonObject c = capture(req, e.getAsJsonObject(), J.s(store, "id", ""));
                c.addProperty("safeguard", safeguard);
                devices.add(c);
            }
            stores.add(J.obj("id", J.s(store, "id", ""), "name", J.s(store, "name", ""),
                    "logo", req.abs(J.s(store, "logo", "")), "safeguard", safeguard, "videoList", devices));
        }
        return Reply.ok(J.obj("courseCamera", new ArrayList<>(), "entCamera", stores));
    }

    /** api.child.VideoAddress of a device of one of the user's stores; 403 without the store's safety pack. */
    static Reply videoAddress(Req req) {
        JsonObject user = req.requireUser();
        String serial = req.need("deviceSerial", "缺少设备");
        for (JsonObject store : cameraStores(req.db(), user)) {
            for (JsonElement e : J.a(store, "devices")) {
                JsonObject d = e.getAsJsonObject();
                if (!serial.equals(J.s(d, "deviceSerial"))) continue;
                if (!safeguard(store, user)) return Reply.fail(Codes.FORBIDDEN, "您未购买该门店的安全包");
                if (J.i(d, "status", 1) != 1) return Reply.fail(Codes.BAD_REQUEST, "设备不在线");
                return Reply.ok(J.obj("ezopenLiveHd", "ezopen://open.ys7.com/" + serial + "/1.hd.live"));
            }
        }
        return Reply.fail(Codes.NOT_FOUND, "设备不存在");
    }

    // ---------------- circle ----------------

    /** The posts of the schools of the user's children, newest first, older than queryTimeStamp. */
    static Reply circle(Req req) {
        JsonObject user = req.requireUser();
        Db db = req.db();
        List<Long> schools = new ArrayList<>();
        for (JsonObject c : Views.children(db, user)) schools.add(J.l(c, "schoolId", -1));
        long stamp = req.longParam("queryTimeStamp", 0);
        final long before = stamp > 0 ? stamp : Long.MAX_VALUE;
        int pageSize = Math.max(1, req.intParam("pageSize", 10));
        List<JsonObject> all = J.desc(db.where("dailies", d -> schools.contains(J.l(d, "schoolId", -2))
                && J.l(d, "dateCreated", 0) < before), "dateCreated");
        List<JsonObject> rows = J.slice(all, 1, pageSize);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : rows) out.add(trends(req, db, d, user));
        long next = rows.isEmpty() ? stamp : J.l(rows.get(rows.size() - 1), "dateCreated", 0);
        return Reply.ok(J.obj("list", out, "queryTimeStamp", next, "page", req.intParam("page", 1),
                "pageSize", pageSize, "total", all.size()));
    }

    /** common.ui.trends.model.TrendsModel */
    static JsonObject trends(Req req, Db db, JsonObject d, JsonObject user) {
        JsonObject view = HomeRoutes.daily(req, db, d, user);
        List<JsonObject> comments = new ArrayList<>();
        for (JsonElement e : J.a(d, "comments")) comments.add(e.getAsJsonObject().deepCopy());
        view.add("commentModelList", J.arr(comments));
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject c : Views.children(db, user)) {
            if (J.l(c, "schoolId", -1) == J.l(d, "schoolId", -2)) {
                children.add(J.obj("id", J.l(c, "id", 0), "childId", J.l(c, "id", 0), "name", J.s(c, "name", ""),
                        "logo", req.abs(J.s(c, "headUrl", ""))));
            }
        }
        view.add("childModelList", J.arr(children));
        return view;
    }

    /** Adds the user's like (the list shows "已赞过" itself when the user liked already). */
    static Reply like(Req req) {
        JsonObject user = req.requireUser();
        JsonObject daily = req.db().find("dailies", Long.parseLong(req.path("id")));
        if (daily == null) return Reply.fail(Codes.NOT_FOUND, "该条动态已经删除");
        long userId = J.l(user, "id", 0);
        JsonArray likes = J.a(daily, "likes");
        if (!J.contains(likes, userId)) likes.add(userId);
        daily.add("likes", likes);
        return Reply.ok(HomeRoutes.likeModel(daily, user, 1, req.db().now()), "点赞成功");
    }

    /** Adds a comment (or a reply: parentId, refUserId, refUserName) from the JSON body. */
    static Reply comment(Req req) {
        JsonObject user = req.requireUser();
        Db db = req.db();
        JsonObject daily = db.find("dailies", Long.parseLong(req.path("id")));
        if (daily == null) return Reply.fail(Codes.NOT_FOUND, "该条动态已经删除");
        JsonObject body = req.json();
        String content = J.s(body, "content", "").trim();
        if (content.isEmpty()) return Reply.fail(Codes.BAD_REQUEST, "请输入评论内容");
        JsonArray comments = J.a(daily, "comments");
        long max = 0;
        for (JsonObject d : db.table("dailies")) {
            for (JsonElement e : J.a(d, "comments")) max = Math.max(max, J.l(e.getAsJsonObject(), "id", 0));
        }
        JsonObject comment = J.obj("id", max + 1, "content", content,
                "parentId", body.has("parentId") ? body.get("parentId") : null,
                "refUserId", body.has("refUserId") ? body.get("refUserId") : null,
                "refUserName", body.has("refUserName") ? body.get("refUserName") : null,
                "userId", J.l(user, "id", 0), "userName", J.s(user, "nickName", J.s(user, "name", "")),
                "dateCreated", db.now(), "status", 1);
        comments.add(comment);
        daily.add("comments", comments);
        return Reply.ok(comment, "评论成功");
    }

    // ---------------- homework ----------------

    static List<JsonObject> studentHomeworks(Db db, JsonObject user, Predicate<JsonObject> filter) {
        long userId = J.l(user, "id", 0);
        return db.where("homeworkStudents", h -> J.l(h, "userId", -1) == userId && filter.test(h));
    }

    /** ui.work.model.StudentHomeworkItemList */
    static JsonObject studentHomework(Db db, JsonObject hs) {
        JsonObject hw = db.find("homeworks", J.l(hs, "homeworkId", 0));
        JsonObject child = db.find("children", J.l(hs, "childId", 0));
        return J.obj("id", String.valueOf(J.l(hs, "id", 0)), "createdTime", J.l(hs, "createdTime", 0),
                "completionStatus", J.i(hs, "completionStatus", 1), "approvalCheckStatus", J.i(hs, "approvalCheckStatus", 0),
                "merchantStudentId", String.valueOf(J.l(hs, "childId", 0)), "status", 1,
                "studentName", child == null ? "" : J.s(child, "name", ""), "userId", String.valueOf(J.l(hs, "userId", 0)),
                "homeworkModel", hw == null ? null : J.obj("id", String.valueOf(J.l(hw, "id", 0)),
                        "title", J.s(hw, "title", ""), "content", J.s(hw, "content", ""),
                        "teacherName", J.s(hw, "teacherName", ""), "createdTime", J.l(hw, "createdTime", 0)));
    }

    static JsonObject ownHomeworkStudent(Req req, JsonObject user, long id) {
        JsonObject hs = req.db().find("homeworkStudents", id);
        if (hs == null || J.l(hs, "userId", -1) != J.l(user, "id", 0)) {
            throw new Reply.Abort(Reply.fail(Codes.NOT_FOUND, "作业不存在"));
        }
        return hs;
    }

    /** ui.work.model.HomeworkCommitDetail: the homework and the student's submissions, newest first. */
    static Reply homeworkDetail(Req req) {
        JsonObject user = req.requireUser();
        Db db = req.db();
        JsonObject hs = ownHomeworkStudent(req, user, Long.parseLong(req.path("homeworkStudentId")));
        JsonObject hw = db.find("homeworks", J.l(hs, "homeworkId", 0));
        if (hw == null || !String.valueOf(J.l(hw, "id", 0)).equals(req.path("homeworkId"))) {
            return Reply.fail(Codes.NOT_FOUND, "作业不存在");
        }
        JsonObject child = db.find("children", J.l(hs, "childId", 0));
        long hsId = J.l(hs, "id", 0);
        List<JsonObject> commits = new ArrayList<>();
        for (JsonObject c : J.desc(db.where("homeworkCommits", c -> J.l(c, "homeworkStudentId", -1) == hsId), "createdTime")) {
            commits.add(J.obj("id", String.valueOf(J.l(c, "id", 0)), "homeworkId", String.valueOf(J.l(hw, "id", 0)),
                    "createdTime", J.l(c, "createdTime", 0), "content", J.s(c, "content", ""),
                    "publisherName", child == null ? "" : J.s(child, "name", ""),
                    "publisherUrl", child == null ? "" : req.abs(J.s(child, "headUrl", "")),
                    "publisherId", String.valueOf(J.l(user, "id", 0)),
                    "photoList", J.a(c, "photoList"), "audioList", J.a(c, "audioList"), "videoList", J.a(c, "videoList")));
        }
        return Reply.ok(J.obj("id", String.valueOf(J.l(hw, "id", 0)), "createdTime", J.l(hw, "createdTime", 0),
                "title", J.s(hw, "title", ""), "teacherName", J.s(hw, "teacherName", ""),
                "teacherId", String.valueOf(J.l(hw, "teacherId", 0)), "teacherUrl", req.abs(J.s(hw, "teacherUrl", "")),
                "content", J.s(hw, "content", ""), "photoList", J.a(hw, "photoList"), "audioList", J.a(hw, "audioList"),
                "videoList", J.a(hw, "videoList"), "workCommitItems", commits));
    }

    /**
     * A submission of homework (CommitHomeworkFragment's JSON body: publisherId is the student's
     * homework entry, id the submission when it is edited); it marks the homework done.
     */
    static Reply commitHomework(Req req) {
        JsonObject user = req.requireUser();
        Db db = req.db();
        JsonObject body = req.json();
        long hsId = J.l(body, "publisherId", -1);
        JsonObject hs = ownHomeworkStudent(req, user, hsId);
        String content = J.s(body, "content", "").trim();
        if (content.isEmpty() && J.a(body, "photoList").size() == 0 && J.a(body, "audioList").size() == 0
                && J.a(body, "videoList").size() == 0) {
            return Reply.fail(Codes.BAD_REQUEST, "请输入作业内容");
        }
        String commitId = J.s(body, "id", "");
        JsonObject commit = commitId.isEmpty() ? null : db.find("homeworkCommits", Long.parseLong(commitId));
        if (commit == null) commit = db.insert("homeworkCommits", J.obj("homeworkStudentId", hsId,
                "userId", J.l(user, "id", 0), "createdTime", db.now()));
        commit.addProperty("content", content);
        commit.add("photoList", J.a(body, "photoList"));
        commit.add("audioList", J.a(body, "audioList"));
        commit.add("videoList", J.a(body, "videoList"));
        hs.addProperty("completionStatus", 2);
        return Reply.ok(null, "提交成功");
    }

    // ---------------- homework check by photo ----------------

    /** Code IdentifyVM reads as "still being recognised, ask again". */
    static final int PROCESSING = 40000;

    /**
     * A Qiniu upload token for the user (access key, HMAC-SHA1 signature and the put policy of
     * config.qiniu's bucket, valid one hour), as Qiniu's own servers issue them.
     */
    static Reply uploadToken(Req req) throws Exception {
        req.requireUser();
        return Reply.ok(qiniuToken(req.db()));
    }

    /**
     * When config.qiniu has no accessKey or secretKey, the token is signed with the fixed fallback
     * keys below. Qiniu's own upload service checks a token against a real account's keys, so it
     * would reject a token signed this way.
     */
    static String qiniuToken(Db db) throws Exception {
        JsonObject qiniu = db.config("qiniu");
        String policy = java.util.Base64.getUrlEncoder().encodeToString(J.obj("scope", J.s(qiniu, "bucket", "homework"),
                "deadline", db.now() / 1000 + 3600).toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
        mac.init(new javax.crypto.spec.SecretKeySpec(J.s(qiniu, "secretKey", "stand-in-secret")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8), "HmacSHA1"));
        String sign = java.util.Base64.getUrlEncoder().encodeToString(mac.doFinal(policy.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        return J.s(qiniu, "accessKey", "stand-in-access") + ":" + sign + ":" + policy;
    }

    /** ui.work.model.HomeWorkRecordBean of the user's record (by resultId or id); 40000 while it has no result. */
    static Reply homeworkRecord(Req req, String key, boolean waitForResult) {
        JsonObject user = req.requireUser();
        String value = req.need(key, "缺少识别记录");
        JsonObject row = req.db().first("homeworkRecords", r -> J.l(r, "userId", -1) == J.l(user, "id", 0)
                && value.equals(key.equals("id") ? String.valueOf(J.l(r, "id", 0)) : J.s(r, "resultId")));
        if (row == null) return Reply.fail(Codes.NOT_FOUND, "识别记录不存在");
        JsonObject result = J.o(row, "result");
        if (result.size() == 0) {
            return waitForResult ? Reply.fail(PROCESSING, "作业识别中") : Reply.fail(Codes.NOTHING, "作业还未识别完成");
        }
        return Reply.ok(J.over(result, J.obj("id", J.l(row, "id", 0), "resultId", J.s(row, "resultId"),
                "userId", J.l(user, "id", 0), "originPhotoUrl", J.s(row, "originPhotoUrl"),
                "photoUrl", J.s(result, "photoUrl", J.s(row, "originPhotoUrl")), "date", Views.time(J.l(row, "createdTime", 0)))));
    }

    // ---------------- reviews and bookings ----------------

    /** An order review (UploadCommentBody): the order must be the user's and not reviewed yet, unless re-reviewed. */
    static Reply review(Req req) {
        JsonObject user = req.requireUser();
        Db db = req.db();
        JsonObject body = req.json();
        JsonObject orderModel = J.o(body, "orderModel");
        String orderId = J.s(orderModel, "id", "");
        long userId = J.l(user, "id", 0);
        JsonObject order = orderId.isEmpty() ? null : db.first("orders",
                o -> orderId.equals(String.valueOf(J.l(o, "id", -1))) && J.l(o, "userId", -1) == userId);
        if (order == null) return Reply.fail(Codes.NOT_FOUND, "订单不存在");
        if (J.l(body, "score", 0) <= 0) return Reply.fail(Codes.BAD_REQUEST, "请给商家打分");
        db.deleteWhere("reviews", rv -> orderId.equals(J.s(rv, "orderId")));
        JsonObject row = body.deepCopy();
        row.addProperty("orderId", orderId);
        row.addProperty("userId", userId);
        row.addProperty("time", db.now());
        db.insert("reviews", row);
        order.addProperty("reviewed", true);
        return Reply.ok(null, "评价成功");
    }

    /** Cancels the user's order of the kind (trial, visit, signup) with the reasons given. */
    static Reply cancelOrder(Req req, String kind) {
        JsonObject user = req.requireUser();
        Db db = req.db();
        long orderId = req.longParam("orderId", req.longParam("oId", -1));
        JsonObject order = db.find("orders", orderId);
        if (order == null || J.l(order, "userId", -1) != J.l(user, "id", 0)) {
            return Reply.fail(Codes.NOT_FOUND, "订单不存在");
        }
        if ("cancelled".equals(J.s(order, "status"))) return Reply.fail(Codes.BAD_REQUEST, "订单已取消");
        order.addProperty("status", "cancelled");
        order.addProperty("cancelKind", kind);
        order.addProperty("cancelReasons", req.param("commentIds", ""));
        return Reply.ok(1, "取消成功");
    }
}
