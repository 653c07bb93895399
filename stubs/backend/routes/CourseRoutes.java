package backend.routes;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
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
 * Backend stand-in (see backend.Backend), courses, online courses, courses in progress and home
 * tutors (ui/course, mooc, course_in_progress, teacher):
 * <ul>
 * <li>home tutors ("familyTeachers"): the list filtered by grade, subject and price, one tutor's
 * booking page, and booking lessons, which makes an unpaid "orders" row of kind "homeTeacher";</li>
 * <li>online courses ("onlineCourses" with their chapters): search with grade/subject/type
 * filters and keyword, the filter options, the home page, details with the user's favourite and
 * subscription state ("onlineCourseFavorites", "onlineCourseSubscriptions"), free subscribing,
 * ordering a paid course (an unpaid "orders" row of kind "onlineCourse"), redeeming a course card
 * ("onlineCourseCards"), watch records ("onlineCourseRecords"), play addresses, the chapter ad
 * ("onlineCourseAds", with click/exposure counts), the PC link, the share link, and the live rooms
 * of live chapters ("onlineLiveRooms");</li>
 * <li>courses in progress ("studentCourses" of the user's children, per semester of
 * config.semesters): the class list and detail, the timetable, the parent's rating
 * ("courseEvaluations"), and renewing one class or several (the priced products of each class's
 * courseProductList / mealProductList), a school order ("orders" kind "bill") of their total,
 * unpaid, or paid at once when it is 0;</li>
 * <li>centre courses: the user's enrolled courses ("entCourses", priced by the centre's course
 * options in "ents"), refund applications with the amount for the days from the last date to the end, their
 * state and cancelling ("courseRefunds"); a centre's course products ("entProducts", promotionFlag 2 for a
 * special offer with its remindMsg): the detail and sign-up pages, the price of a sign-up (days, meals, each fee line's
 * "des"; less the chosen usable coupon's amount) and the order, an unpaid "orders" row of kind "course" that uses the coupon.</li>
 * </ul>
 */
public class CourseRoutes implements Areas.Area {

    @Override
    public void register(Router r) {
        // ---- home tutors ----
        r.post("/resume/resume-home-tutor-search/index/", CourseRoutes::teacherList);
        r.get("/resume/home-tutor-order/{resumeId}/home-tutor-order/", req -> {
            JsonObject t = teacher(req.db(), req.path("resumeId"));
            if (t == null) return Reply.fail(Codes.NOT_FOUND, "家教不存在");
            return Reply.ok(J.obj("resumeHomeTutor", J.obj("id", J.s(t, "id"), "name", J.s(t, "name"),
                    "headUrl", req.abs(J.s(t, "headUrl", "")), "homeTutor", homeTutor(t))));
        });
        r.post("/resume/home-tutor-order/home-tutor-order/", CourseRoutes::teacherOrder);

        // ---- online courses ----
        r.get("/online-course/", CourseRoutes::onlineCourseSearch);
        r.get("/online-course/course-search-options", req -> {
            Set<String> grades = new LinkedHashSet<>();
            Set<String> subjects = new LinkedHashSet<>();
            for (JsonObject c : onSale(req.db())) {
                grades.add(J.s(c, "grade", ""));
                subjects.add(J.s(c, "subject", ""));
            }
            grades.remove("");
            subjects.remove("");
            return Reply.ok(J.obj("gradeOptions", new ArrayList<>(grades), "subjectOptions", new ArrayList<>(subjects)));
        });
        r.get("/online-course/index-home", req -> {
            Db db = req.db();
            JsonObject user = req.user();
            List<JsonObject> subscribed = new ArrayList<>();
            List<JsonObject> recommended = new ArrayList<>();
            for (JsonObject c : onSale(db)) {
                if (user != null && subscribed(db, user, J.s(c, "id"))) subscribed.add(listItem(req, c));
                if (J.i(c, "homeRecommended", 0) == 1) recommended.add(listItem(req, c));
            }
            return Reply.ok(J.obj("bannerAd", Views.advertisements(req, Views.ads(req, db, "onlineCourse")),
                    "iconAd", new JsonArray(),
                    "homeOnlineCourses", J.obj("subscribedCourses", subscribed, "homeRecommendedCourses", recommended)));
        });
        r.get("/online-course/detail/{courseId}", req -> {
            JsonObject c = course(req.db(), req.path("courseId"));
            if (c == null) return Reply.fail(Codes.NOT_FOUND, "课程不存在");
            return Reply.ok(detail(req, c));
        });
        r.get("/online-course/detail/{courseId}/share-url", req -> {
            JsonObject c = course(req.db(), req.path("courseId"));
            if (c == null) return Reply.fail(Codes.NOT_FOUND, "课程不存在");
            return Reply.ok(J.obj("url", req.abs("/share/online-course/" + J.s(c, "id")), "title", J.s(c, "name"),
                    "content", J.s(c, "summary", J.s(c, "name")), "coverUrl", req.abs(J.s(c, "coverUrl", ""))));
        });
        r.post("/online-course/course-favorite/course/{courseId}/", req -> favorite(req, true));
        r.delete("/online-course/course-favorite/course/{courseId}/", req -> favorite(req, false));
        r.post("/online-course/subscribed-course/free-subscribed/{courseId}", req -> {
            JsonObject user = req.requireUser();
            JsonObject c = course(req.db(), req.path("courseId"));
            if (c == null) return Reply.fail(Codes.NOT_FOUND, "课程不存在");
            if (J.i(c, "sellTypeFlag", 0) != 0 && !(vip(user) && J.i(c, "vipSellTypeFlag", 1) == 0)) {
                return Reply.fail(Codes.BAD_REQUEST, "该课程需购买后观看");
            }
            subscribe(req.db(), user, J.s(c, "id"), "free");
            return Reply.ok(null, "报名成功");
        });
        r.post("/online-course/order/", CourseRoutes::onlineCourseOrder);
        r.post("/user-coupon-card/card/online-course-coupon-card/", req -> {
            JsonObject user = req.requireUser();
            JsonObject card = card(req.db(), req.param("serialNumber", ""));
            if (card == null) return Reply.fail(Codes.NOT_FOUND, "兑换码无效");
            if (J.b(card, "used", false)) return Reply.fail(Codes.BAD_REQUEST, "兑换码已使用");
            card.addProperty("used", true);
            card.addProperty("userId", J.l(user, "id", 0));
            subscribe(req.db(), user, J.s(card, "courseId"), "card");
            return Reply.ok(null, "兑换成功");
        });
        r.get("/user-coupon-card/card/online-course-coupon-card", req -> {
            req.requireUser();
            JsonObject card = card(req.db(), req.param("serialNumber", ""));
            if (card == null || J.b(card, "used", false)) return Reply.fail(Codes.NOT_FOUND, "兑换码无效");
            JsonObject c = course(req.db(), J.s(card, "courseId"));
            if (c == null) return Reply.fail(Codes.NOT_FOUND, "课程不存在");
            return Reply.ok(detail(req, c));
        });
        r.put("/online-course/subscribed-course/batch-unsubscribed", req -> {
            JsonObject user = req.requireUser();
            long userId = J.l(user, "id", 0);
            int n = 0;
            for (String id : req.param("courseIdArray", "").split(",")) {
                if (id.isEmpty()) continue;
                n += req.db().deleteWhere("onlineCourseSubscriptions",
                        s -> J.l(s, "userId", -1) == userId && id.equals(J.s(s, "courseId")));
            }
            if (n == 0) return Reply.fail(Codes.NOT_FOUND, "未找到要删除的课程");
            return Reply.ok(null, "删除成功");
        });
        r.get("/online-course/subscribed-course/", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : J.desc(userRows(req.db(), "onlineCourseSubscriptions", user), "time")) {
                JsonObject c = course(req.db(), J.s(s, "courseId"));
                if (c != null) rows.add(listItem(req, c));
            }
            return page(req, rows);
        });
        r.get("/online-course/course-favorite/index", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : J.desc(userRows(req.db(), "onlineCourseFavorites", user), "time")) {
                JsonObject c = course(req.db(), J.s(f, "courseId"));
                if (c != null) rows.add(listItem(req, c));
            }
            return page(req, rows);
        });
        r.post("/online-course/student/{courseId}/{chapterId}", req -> {
            JsonObject user = req.requireUser();
            JsonObject record = req.db().insert("onlineCourseRecords", J.obj("userId", J.l(user, "id", 0),
                    "courseId", req.path("courseId"), "chapterId", req.path("chapterId"), "time", req.db().now()));
            return Reply.ok(J.obj("id", String.valueOf(J.l(record, "id", 0)), "userName", J.s(user, "nickName", J.s(user, "name", ""))));
        });
        r.post("/online-course/student/", req -> {
            JsonObject user = req.requireUser();
            req.db().insert("onlineCourseRecords", J.obj("userId", J.l(user, "id", 0), "courseId", req.param("courseId", ""),
                    "chapterId", req.param("chapterId", ""), "liveRoomId", req.param("liveRoomId", ""),
                    "childId", req.param("childrenId", ""), "time", req.db().now()));
            return Reply.ok(null);
        });
        r.post("online-course/chapter/view-log/", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            req.db().insert("onlineCourseViewLogs", J.over(body, J.obj("userId", J.l(user, "id", 0), "time", req.db().now())));
            return Reply.ok(null);
        });
        r.get("/online-course/chapter/video/play/", req -> {
            req.requireUser();
            JsonObject[] cc = chapter(req.db(), req.param("chapterId", ""));
            if (cc == null) return Reply.fail(Codes.NOT_FOUND, "课次不存在");
            JsonObject ch = cc[1];
            return Reply.ok(J.obj("courseChapterId", J.s(ch, "id"), "onlineType", J.i(ch, "onlineType", 1),
                    "buzzType", J.i(ch, "onlineType", 1) == 2 ? "CHAPTER_LIVE" : "CHAPTER_REPLAY",
                    "buzzStatus", J.s(ch, "buzzStatus", ""), "liveRoomId", J.s(ch, "liveRoomId", ""),
                    "realPlayUrl", req.abs(J.s(ch, "videoUrl", ""))));
        });
        r.get("/video/advert/online-course/{onlineCourseId}", req -> {
            JsonObject ad = req.db().first("onlineCourseAds", a -> req.path("onlineCourseId").equals(J.s(a, "courseId"))
                    && Views.active(req.db(), a));
            if (ad == null) return Reply.ok(null);
            JsonObject out = J.without(ad, "courseId", "status");
            out.addProperty("id", String.valueOf(J.l(ad, "id", 0)));
            for (String k : new String[]{"imageUrl", "contentUrl"}) {
                if (!J.s(ad, k, "").isEmpty()) out.addProperty(k, req.abs(J.s(ad, k)));
            }
            return Reply.ok(out);
        });
        r.post("/video/advert/click", req -> adCount(req, "clickCount"));
        r.post("/video/advert/exposure", req -> adCount(req, "exposureCount"));
        r.get("/online-course/course-video-code/buzz-id/{buzzId}/buzz-type/{buzzType}", req -> {
            req.requireUser();
            JsonObject[] cc = chapter(req.db(), req.path("buzzId"));
            if (cc == null) return Reply.fail(Codes.NOT_FOUND, "课次不存在");
            String code = String.format(Locale.ROOT, "%06d", (J.s(cc[1], "id").hashCode() & 0x7fffffff) % 1000000);
            return Reply.ok(J.obj("buzzId", req.path("buzzId"), "buzzType", req.path("buzzType"),
                    "courseChapterId", J.s(cc[1], "id"), "courseId", J.s(cc[0], "id"),
                    "pcUrl", req.abs("/pc/online-course"), "uuidCode", code));
        });
        r.get("/online-course/no-login/copy-share-info", req -> {
            String type = req.param("type", "");
            String id = req.param("id", "");
            JsonObject c = course(req.db(), id);
            if (c == null) return Reply.ok(J.obj("status", 2, "errorMsg", "分享的课程已下架", "type", type, "targetId", id));
            return Reply.ok(J.obj("status", 1, "type", type, "targetId", id, "title", J.s(c, "name"),
                    "coverUrl", req.abs(J.s(c, "coverUrl", "")), "ecode", J.s(c, "institutionId", "")));
        });
        // live rooms of live chapters
        r.get("online-course/live-room/{roomId}", req -> {
            req.requireUser();
            JsonObject room = liveRoom(req.db(), req.path("roomId"));
            if (room == null) return Reply.fail(Codes.NOT_FOUND, "直播间不存在");
            return Reply.ok(J.obj("webUrl", req.abs(J.s(room, "webUrl", "")), "liveUrl", J.s(room, "liveUrl", ""),
                    "channelNo", J.s(room, "channelNo", ""), "pcUrl", req.abs(J.s(room, "pcUrl", "")),
                    "uuidCode", J.s(room, "uuidCode", ""), "delStatus", J.i(room, "delStatus", 1)));
        });
        r.get("/online-course/live-room/{roomId}/live-url", req -> {
            req.requireUser();
            JsonObject room = liveRoom(req.db(), req.path("roomId"));
            if (room == null) return Reply.fail(Codes.NOT_FOUND, "直播间不存在");
            return Reply.ok(req.abs(J.s(room, "pcUrl", "")));
        });
        r.get("online-course/live-room/{liveRoomId}/calc-live-room-status/", req -> {
            JsonObject room = liveRoom(req.db(), req.path("liveRoomId"));
            if (room == null) return Reply.fail(Codes.NOT_FOUND, "直播间不存在");
            JsonObject[] cc = chapterOfRoom(req.db(), J.s(room, "id"));
            return Reply.ok(J.obj("courseId", cc == null ? "" : J.s(cc[0], "id"),
                    "ecode", cc == null ? "" : J.s(cc[0], "institutionId", ""), "buzzStatus", J.i(room, "buzzStatus", 1)));
        });
        r.get("/online-course/live-room/{liveRoomId}/video-play/", req -> {
            JsonObject room = liveRoom(req.db(), req.path("liveRoomId"));
            if (room == null || J.s(room, "lastPlayVideoId", "").isEmpty()) return Reply.ok(null);
            return Reply.ok(J.obj("liveStatus", J.s(room, "liveStatus", ""), "liveRoomId", J.s(room, "id"),
                    "channelId", J.s(room, "channelNo", ""), "lastPlayVideoId", J.s(room, "lastPlayVideoId"),
                    "lastPlayVideoUrl", req.abs(J.s(room, "lastPlayVideoUrl", "")), "lastPingLiveTime", J.l(room, "lastPingLiveTime", 0)));
        });

        // ---- courses in progress ----
        r.get("/school-student-course/semester/list", req -> {
            req.requireUser();
            JsonObject semesters = req.db().config("semesters");
            return Reply.ok(J.obj("currentSemester", J.s(semesters, "currentSemester", ""),
                    "currentSemesterCode", J.s(semesters, "currentSemesterCode", ""),
                    "semesterList", J.a(semesters, "list")));
        });
        r.get("/school-student-course/list/v3", req -> {
            JsonObject user = req.requireUser();
            String semester = req.param("semesterCode", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sc : studentCourses(req.db(), user)) {
                if (semester.isEmpty() || semester.equals(J.s(sc, "semesterCode"))) out.add(progressItem(req.db(), sc));
            }
            return Reply.ok(out);
        });
        r.get("/school-student-course/v2/{id}/{studentMealManagementId}/{courseProductId}", req -> {
            JsonObject user = req.requireUser();
            JsonObject sc = studentCourse(req.db(), user, req.path("id"));
            if (sc == null) return Reply.fail(Codes.NOT_FOUND, "课程不存在");
            return Reply.ok(classDetail(req.db(), sc));
        });
        r.get("/school-student-course/course-timetable/{courseStudentId}", req -> {
            JsonObject user = req.requireUser();
            JsonObject sc = studentCourse(req.db(), user, req.path("courseStudentId"));
            if (sc == null) return Reply.fail(Codes.NOT_FOUND, "课程不存在");
            int check = 0, leave = 0, none = 0;
            for (JsonElement e : J.a(sc, "timetable")) {
                int a = J.i(e.getAsJsonObject(), "attendanceStatus", 0);
                if (a == -1) leave++;
                else if (a == 0) none++;
                else check++;
            }
            return Reply.ok(J.obj("catalogId", J.s(sc, "catalogType", ""), "checkNum", check, "leaveNum", leave,
                    "unAttendanceNum", none, "list", J.a(sc, "timetable")));
        });
        r.post("/school-student-course/evaluation/create", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            String id = J.s(body, "studentCourseId", "");
            JsonObject sc = studentCourse(req.db(), user, id);
            if (sc == null) return Reply.fail(Codes.NOT_FOUND, "课程不存在");
            if (J.i(body, "evaluation", 0) <= 0) return Reply.fail(Codes.BAD_REQUEST, "请选择评价");
            if (J.i(sc, "evaluated", 0) == 1) return Reply.fail(Codes.BAD_REQUEST, "已评价");
            sc.addProperty("evaluated", 1);
            JsonObject row = req.db().insert("courseEvaluations", J.over(body, J.obj("userId", J.l(user, "id", 0),
                    "time", req.db().now())));
            return Reply.ok(J.without(row, "userId", "time"));
        });
        r.get("/school-student-course/evaluation/get", req -> {
            JsonObject user = req.requireUser();
            String id = req.param("studentCourseId", "");
            JsonObject row = req.db().first("courseEvaluations", e -> J.l(e, "userId", -1) == J.l(user, "id", 0)
                    && id.equals(String.valueOf(J.l(e, "studentCourseId", -1))));
            if (row == null) return Reply.fail(Codes.NOT_FOUND, "暂无评价");
            return Reply.ok(J.without(row, "userId", "time"));
        });
        r.post("/school/school-order/combo/renew/v2", req -> {
            JsonArray items = new JsonArray();
            items.add(req.json());
            return renew(req, items);
        });
        r.post("/school/school-order/course-and-meal/renew", req -> renew(req, J.a(req.json(), "schoolOrderMergeRenewItemList")));

        // ---- centre courses (my courses) and their refunds ----
        r.get("/course/user-course", req -> {
            JsonObject user = req.requireUser();
            long childId = req.longParam("child_id", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : req.db().where("entCourses", c -> J.l(c, "userId", -1) == J.l(user, "id", 0)
                    && (childId <= 0 || J.l(c, "childId", -1) == childId))) {
                rows.add(userCourse(req, c));
            }
            int page = Math.max(1, req.intParam("currentPage", 1));
            int size = req.intParam("pageCount", 10);
            return Reply.ok(J.page(J.slice(rows, page, size), page, size, rows.size()));
        });
        r.get("/course/refund/check", req -> {
            JsonObject c = entCourse(req, req.longParam("userCourseId", -1));
            String lastDate = req.param("lastDate", "");
            if (lastDate.isEmpty()) {
                // the course's current refund
                JsonObject refund = openRefund(req.db(), c);
                if (refund == null) return Reply.fail(Codes.NOT_FOUND, "退款申请不存在");
                return Reply.ok(refund(refund));
            }
            long last = dayStart(lastDate);
            long end = J.l(period(req.db(), c), "endTime", 0);
            if (last <= dayStart(req.db().now()) || last > end) return Reply.fail(Codes.BAD_REQUEST, "该日期不可退课");
            return Reply.ok(J.obj("user_course_id", J.l(c, "id", 0), "end_time", last,
                    "refund_days", refundDays(last, end), "amount", refundAmount(req.db(), c, last, end)));
        });
        r.post("/course/refund", req -> {
            JsonObject c = entCourse(req, req.longParam("userCourseId", -1));
            String content = req.param("content", "").trim();
            if (content.isEmpty()) return Reply.fail(Codes.BAD_REQUEST, "请填写退款原因");
            if (openRefund(req.db(), c) != null) return Reply.fail(Codes.BAD_REQUEST, "退款申请处理中");
            long last = dayStart(req.param("lastDate", ""));
            long end = J.l(period(req.db(), c), "endTime", 0);
            if (last <= dayStart(req.db().now()) || last > end) return Reply.fail(Codes.BAD_REQUEST, "该日期不可退课");
            req.db().insert("courseRefunds", J.obj("userCourseId", J.l(c, "id", 0), "uId", J.l(c, "userId", 0),
                    "eId", J.l(c, "eId", 0), "content", content, "endTime", last, "refundDays", refundDays(last, end),
                    "amount", refundAmount(req.db(), c, last, end), "status", 1, "ctime", req.db().now()));
            c.addProperty("refundStatus", 1);
            return Reply.ok(null, "退款申请已提交");
        });
        r.post("/course/refund/cancel", req -> {
            JsonObject user = req.requireUser();
            JsonObject refund = req.db().find("courseRefunds", req.longParam("refundId", -1));
            if (refund == null || J.l(refund, "uId", -1) != J.l(user, "id", 0)) return Reply.fail(Codes.NOT_FOUND, "退款申请不存在");
            int status = J.i(refund, "status", 0);
            if (status == 3 || status == 4 || status == 9) return Reply.fail(Codes.BAD_REQUEST, "该退款不能取消");
            refund.addProperty("status", 9);
            req.db().find("entCourses", J.l(refund, "userCourseId", -1)).addProperty("refundStatus", 9);
            return Reply.ok(null, "已取消");
        });

        // ---- centre course products: detail, sign-up form, price and order ----
        r.get("/product/load-product-entInfoV2/{productId}", req -> {
            JsonObject p = entProduct(req.db(), req.path("productId"));
            if (p == null) return Reply.fail(Codes.NOT_FOUND, "课程不存在");
            JsonObject ent = req.db().find("ents", J.l(p, "eId", -1));
            return Reply.ok(J.obj("product", productView(req, p), "platformBonuses", new JsonArray(), "remindMsg", J.s(p, "remindMsg", ""),
                    "entInfo", ent == null ? null : J.obj("id", J.s(ent, "id"), "name", J.s(ent, "name", ""),
                            "address", J.s(ent, "address", "") + J.s(ent, "door_num", ""), "average_score", ent.has("averageScore") ? ent.get("averageScore").getAsDouble() : 0, "lat", ent.get("lat").getAsDouble(),
                            "lon", ent.get("lon").getAsDouble(), "phone", J.s(ent, "phone", ""), "logo", req.abs(J.s(ent, "logo", "")),
                            "entCode", J.s(ent, "ecode", ""))));
        });
        r.get("/product/load-product-signUpV2/{productId}", req -> {
            req.requireUser();
            JsonObject p = entProduct(req.db(), req.path("productId"));
            if (p == null) return Reply.fail(Codes.NOT_FOUND, "课程不存在");
            JsonObject ent = req.db().find("ents", J.l(p, "eId", -1));
            return Reply.ok(J.obj("product", productView(req, p), "simpleProductAttrList", new JsonArray(),
                    "entInfo", ent == null ? null : J.obj("id", J.l(ent, "id", 0), "name", J.s(ent, "name", ""),
                            "address", J.s(ent, "address", ""), "door_num", J.s(ent, "door_num", ""),
                            "logo", req.abs(J.s(ent, "logo", "")))));
        });
        r.post("/user-order/order-price-v2", req -> {
            JsonObject user = req.requireUser();
            JsonObject fee = productFee(req, user, req.json());
            return fee.has("error") ? Reply.fail(Codes.BAD_REQUEST, J.s(fee, "error")) : Reply.ok(fee);
        });
        r.post("/user-order/v2", req -> {
            JsonObject user = req.requireUser();
            JsonObject body = req.json();
            JsonObject fee = productFee(req, user, body);
            if (fee.has("error")) return Reply.fail(Codes.BAD_REQUEST, J.s(fee, "error"));
            if (!J.s(fee, "paymentAmount").equals(J.s(body, "totalPrice", ""))) return Reply.fail(Codes.BAD_REQUEST, "价格已变动，请重新确认");
            JsonObject item = J.a(body, "orderItems").get(0).getAsJsonObject();
            JsonObject p = entProduct(req.db(), J.s(item, "productId", ""));
            JsonObject order = req.db().insert("orders", J.obj("userId", J.l(user, "id", 0), "kind", "course",
                    "status", "unpaid", "title", J.s(p, "title"), "amount", J.s(fee, "paymentAmount"),
                    "productId", J.l(p, "id", 0), "eId", J.l(p, "eId", 0), "childId", J.l(item, "childId", 0),
                    "quantity", J.i(item, "quality", 0), "unitCode", J.s(item, "unitCode", ""),
                    "startTime", J.l(item, "startTime", 0), "meals", mealsChosen(item), "dateCreated", req.db().now()));
            for (JsonObject c : CouponRoutes.mine(req)) {
                if (J.s(fee, "selectedCouponCodes").equals(J.s(c, "code", "C" + J.l(c, "id", 0)))) c.addProperty("status", "used");
            }
            return Reply.ok(J.obj("orderCustomer", J.obj("orderId", J.l(order, "id", 0))), "下单成功");
        });
    }

    // ---- centre course products ----

    private static JsonObject entProduct(Db db, String id) {
        return db.first("entProducts", p -> id != null && id.equals(J.s(p, "id")));
    }

    /** ui.course.model.SimpleCourseProductModel */
    private static JsonObject productView(Req req, JsonObject p) {
        return J.obj("id", J.s(p, "id"), "title", J.s(p, "title", ""), "catalogCode", J.s(p, "catalogCode", ""),
                "name", J.s(p, "catalogName", ""), "content", J.s(p, "content", ""), "tags", J.s(p, "tags", ""),
                "mainImgUrl", req.abs(J.s(p, "mainImgUrl", "")), "promotionFlag", J.i(p, "promotionFlag", 1), "minSignUpLength", 1,
                "productImgVoList", new JsonArray(), "productPriceVo", J.obj("code", J.s(p, "catalogCode", ""),
                        "dayCourse", J.s(p, "dayCourse", ""), "dayMeals", J.s(p, "dayMeals", "")));
    }

    private static boolean mealsChosen(JsonObject item) {
        for (JsonElement a : J.a(item, "productAttributeModels")) {
            if ("MEAL_ENABLE_CODE".equals(J.s(a.getAsJsonObject(), "code"))) return true;
        }
        return false;
    }

    /**
     * ui.course.bean.CourseFeeDetail of the one product line of the body (a day product: the day's
     * price and, with meals, the day's meals, times the days); {"error": ..} when the line is not valid.
     */
    private static JsonObject productFee(Req req, JsonObject user, JsonObject body) {
        JsonArray items = J.a(body, "orderItems");
        if (items.size() != 1) return J.obj("error", "请选择课程");
        JsonObject item = items.get(0).getAsJsonObject();
        JsonObject p = entProduct(req.db(), J.s(item, "productId", ""));
        if (p == null) return J.obj("error", "课程不存在");
        long childId = J.l(item, "childId", 0);
        if (req.db().first("children", c -> J.l(c, "id", -1) == childId && J.l(c, "userId", -2) == J.l(user, "id", 0)) == null) {
            return J.obj("error", "请先选择报名小孩");
        }
        int days = J.i(item, "quality", 0);
        if (days < 1) return J.obj("error", "请选择托管天数");
        long start = J.l(item, "startTime", 0);
        if (start != 0 && start < dayStart(req.db().now())) return J.obj("error", "入学时间不能早于今天");
        double course = Double.parseDouble(J.s(p, "dayCourse", "0")) * days;
        double meals = mealsChosen(item) ? Double.parseDouble(J.s(p, "dayMeals", "0")) * days : 0;
        JsonArray fees = new JsonArray();
        fees.add(J.obj("title", "托管费", "fee", money(course), "feeStr", "¥" + money(course), "type", "course",
                "des", "¥" + money(course / days) + "/天 × " + days + "天"));
        if (meals > 0) fees.add(J.obj("title", "餐费", "fee", money(meals), "feeStr", "¥" + money(meals), "type", "meals",
                "des", "¥" + money(meals / days) + "/天 × " + days + "天"));
        String total = money(course + meals);
        List<String> chosen = java.util.Arrays.asList(J.s(body, "couponCodes", "").split(","));
        List<JsonObject> usable = CouponRoutes.usable(req, Long.parseLong(J.s(p, "id")), course + meals);
        double off = 0;
        List<String> used = new ArrayList<>();
        for (JsonObject c : usable) {
            String code = J.s(c, "code", "C" + J.l(c, "id", 0));
            if (used.isEmpty() && chosen.contains(code)) {
                used.add(code);
                off = Math.min(course + meals, Double.parseDouble(J.s(c, "amount", "0")));
            }
        }
        return J.obj("feeItems", fees, "totalFee", total, "paymentAmount", money(course + meals - off), "discountAmount", money(off),
                "usedCouponCount", used.size(), "canUserCouponCount", usable.size(), "selectedCouponCodes", String.join(",", used), "repeatBuySafeguard", false);
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    // ---- centre courses ----

    private static final long DAY = 24L * 3600_000L;
    private static final String[] REFUND_STATES = {"未申请", "申请中", "商家确认", "正在退款", "已经退款", "商家拒绝", "", "", "", "已取消"};
    static final String[] CARES = {"", "午托", "晚托", "全托", "日托", "时托", "兴趣班", "一对一"};
    static final String[] AGES = {"", "0~2周岁", "2~4周岁", "4~6周岁", "1~3年级", "4~5年级", "6年级", "初中以上"};
    static final String[] SIZES = {"", "小班 (2-5人) ", "中班 (6-10人) ", "大班 (11-15人) "};
    static final String[] NIGHTS = {"", "17:30", "18:00", "18:30", "19:00", "19:30", "20:00"};

    /** The user's enrolled centre course ("entCourses") with the id; 404 when it is not theirs. */
    private static JsonObject entCourse(Req req, long id) {
        JsonObject user = req.requireUser();
        JsonObject c = req.db().find("entCourses", id);
        if (c == null || J.l(c, "userId", -1) != J.l(user, "id", 0)) throw new Reply.Abort(Reply.fail(Codes.NOT_FOUND, "课程不存在"));
        return c;
    }

    /** Local midnight of a "yyyy-MM-dd" date; 0 for an unreadable date. */
    private static long dayStart(String date) {
        try {
            return LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static long dayStart(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * The course's period; a seeded row gives it in days from the stand-in's first look at it
     * ("startDay", "endDay"), which is then kept as startTime/endTime.
     */
    private static JsonObject period(Db db, JsonObject c) {
        if (!c.has("startTime")) {
            long today = dayStart(db.now());
            c.addProperty("startTime", today + J.l(c, "startDay", 0) * DAY);
            c.addProperty("endTime", today + J.l(c, "endDay", 0) * DAY);
        }
        return c;
    }

    private static int refundDays(long last, long end) {
        return (int) ((end - last) / DAY) + 1;
    }

    /** The centre course's monthly price per day plus the day's meals, for each day from the last date to the end. */
    private static int refundAmount(Db db, JsonObject c, long last, long end) {
        JsonObject option = entCourseOption(db, c);
        double month = option == null ? 0 : option.get("mprice").getAsDouble();
        double meals = J.l(c, "breakfast", 0) + J.l(c, "lunch", 0) + J.l(c, "dinner", 0);
        return (int) Math.round((month / 30 + meals) * refundDays(last, end));
    }

    private static JsonObject entCourseOption(Db db, JsonObject c) {
        JsonObject ent = db.find("ents", J.l(c, "eId", -1));
        if (ent == null) return null;
        for (JsonElement e : J.a(ent, "courses")) {
            if (J.l(e.getAsJsonObject(), "id", -1) == J.l(c, "courseId", -2)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The course's latest refund unless it was cancelled. */
    private static JsonObject openRefund(Db db, JsonObject c) {
        List<JsonObject> rows = db.where("courseRefunds", f -> J.l(f, "userCourseId", -1) == J.l(c, "id", 0));
        JsonObject last = rows.isEmpty() ? null : rows.get(rows.size() - 1);
        return last == null || J.i(last, "status", 0) == 9 ? null : last;
    }

    /** api.course.Refund: the row's fields under their snake-case names (userCourseId as user_course_id). */
    private static JsonObject refund(JsonObject f) {
        int status = J.i(f, "status", 0);
        JsonObject out = J.obj("dt", J.obj("status", J.obj("id", status, "name", REFUND_STATES[status])));
        for (String k : f.keySet()) out.add(k.replaceAll("([A-Z])", "_$1").toLowerCase(Locale.ROOT), f.get(k));
        return out;
    }

    /** api.course.Course */
    private static JsonObject userCourse(Req req, JsonObject c) {
        Db db = req.db();
        period(db, c);
        JsonObject ent = db.find("ents", J.l(c, "eId", -1));
        JsonObject option = entCourseOption(db, c);
        JsonObject child = db.find("children", J.l(c, "childId", -1));
        int care = option == null ? 0 : J.i(option, "care_type_id", 0);
        int age = option == null ? 0 : J.i(option, "age_id", 0);
        int size = option == null ? 0 : J.i(option, "class_size_id", 0);
        int night = option == null ? 0 : J.i(option, "nightcare_point_id", 0);
        long end = J.l(c, "endTime", 0);
        return J.obj("id", J.l(c, "id", 0), "eId", J.l(c, "eId", 0), "careTypeId", care, "ageId", age,
                "classSizeId", size, "nightcarePointId", night, "billCycleId", J.i(c, "billCycleId", 2),
                "breakfast", J.l(c, "breakfast", 0), "lunch", J.l(c, "lunch", 0), "dinner", J.l(c, "dinner", 0),
                "startTime", J.l(c, "startTime", 0), "endTime", end,
                "leftdays", Math.floorDiv(end - dayStart(db.now()), DAY),
                "refundStatus", J.i(c, "refundStatus", 0), "childName", child == null ? "" : J.s(child, "name", ""),
                "entInfo", ent == null ? null : J.obj("id", J.l(ent, "id", 0), "uId", J.l(ent, "uId", 0),
                        "ecode", J.s(ent, "ecode", ""), "name", J.s(ent, "name", ""), "address", J.s(ent, "address", ""),
                        "doorNum", J.s(ent, "door_num", ""), "logo", req.abs(J.s(ent, "logo", "")), "phone", J.s(ent, "phone", "")),
                "dt", J.obj("care_type_id", CARES[care], "age_id", AGES[age], "class_size_id", SIZES[size],
                        "nightcare_point_id", NIGHTS[night]),
                "childInfo", child == null ? null : J.obj("id", J.l(child, "id", 0), "name", J.s(child, "name", ""),
                        "idCard", J.s(child, "idCard", ""), "headUrl", req.abs(J.s(child, "headUrl", ""))),
                "userInfo", J.obj("name", ent == null ? "" : J.s(ent, "name", "")));
    }

    // ---- home tutors ----

    private static JsonObject teacher(Db db, String id) {
        return db.first("familyTeachers", t -> id.equals(J.s(t, "id")));
    }

    private static JsonObject homeTutor(JsonObject t) {
        return J.obj("recruitGradeList", J.a(t, "recruitGradeList"), "interestTypeCourseList", J.a(t, "interestTypeCourseList"),
                "trainTypeList", J.a(t, "trainTypeList"), "tags", J.a(t, "tags"),
                "servicePrice", J.obj("price", J.o(t, "servicePrice").get("price").getAsDouble(),
                        "unitCode", J.s(J.o(t, "servicePrice"), "unitCode", ""), "unitName", J.s(J.o(t, "servicePrice"), "unitName", "")));
    }

    /** Values of a filter key of the JSON body: an array, or one value. */
    private static List<String> values(JsonObject body, String key) {
        List<String> out = new ArrayList<>();
        JsonElement v = body.get(key);
        if (v == null || v.isJsonNull()) return out;
        if (v.isJsonArray()) {
            for (JsonElement e : v.getAsJsonArray()) out.add(e.getAsString());
        } else {
            for (String s : v.getAsString().split(",")) if (!s.isEmpty()) out.add(s);
        }
        return out;
    }

    private static boolean anyIn(JsonArray have, List<String> wanted) {
        if (wanted.isEmpty()) return true;
        for (JsonElement e : have) if (wanted.contains(e.getAsString())) return true;
        return false;
    }

    private static Reply teacherList(Req req) {
        Db db = req.db();
        JsonObject body = req.json();
        List<String> grades = values(body, "recruitGradeList");
        List<String> interests = values(body, "interestTypeCourseList");
        List<String> trains = values(body, "trainTypeList");
        double min = parse(J.s(body, "minPrice", ""), 0);
        double max = parse(J.s(body, "maxPrice", ""), Double.MAX_VALUE);
        double lat = parse(J.s(body, "lat", ""), Double.NaN);
        double lon = parse(J.s(body, "lon", ""), Double.NaN);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : J.asc(db.table("familyTeachers"), "id")) {
            double price = J.o(t, "servicePrice").get("price").getAsDouble();
            if (!anyIn(J.a(t, "recruitGradeList"), grades) || !anyIn(J.a(t, "interestTypeCourseList"), interests)
                    || !anyIn(J.a(t, "trainTypeList"), trains) || price < min || price > max) {
                continue;
            }
            double distance = Double.isNaN(lat) || Double.isNaN(lon) ? 0
                    : Math.round(Math.hypot(lat - J.o(t, "location").get("lat").getAsDouble(),
                    lon - J.o(t, "location").get("lon").getAsDouble()) * 111.0 * 10) / 10.0;
            rows.add(J.obj("id", J.s(t, "id"), "name", J.s(t, "name"), "headUrl", req.abs(J.s(t, "headUrl", "")),
                    "gender", J.i(t, "gender", 0), "age", J.i(t, "age", 0), "graduation", J.i(t, "graduation", 0),
                    "currentIdentity", J.i(t, "currentIdentity", 0), "workAge", J.i(t, "workAge", 0),
                    "distance", distance, "homeTutor", homeTutor(t)));
        }
        int page = req.intParam("page", 1), pageSize = req.intParam("pageSize", 10);
        return Reply.ok(J.obj("homeTutorList", J.page(J.slice(rows, page, pageSize), page, pageSize, rows.size()),
                "adList", Views.advertisements(req, Views.ads(req, db, "homeTeacher"))));
    }

    private static Reply teacherOrder(Req req) {
        JsonObject user = req.requireUser();
        JsonObject body = req.json();
        JsonObject t = teacher(req.db(), J.s(body, "resumeId", ""));
        if (t == null) return Reply.fail(Codes.NOT_FOUND, "家教不存在");
        int quantity = (int) parse(J.s(body, "quantity", ""), 0);
        if (quantity < 1 || quantity > 99) return Reply.fail(Codes.BAD_REQUEST, "购买节数为1-99节");
        long childId = (long) parse(J.s(body, "childId", ""), 0);
        if (req.db().first("children", c -> J.l(c, "id", -1) == childId && J.l(c, "userId", -2) == J.l(user, "id", 0)) == null) {
            return Reply.fail(Codes.BAD_REQUEST, "请选择小孩");
        }
        double price = J.o(t, "servicePrice").get("price").getAsDouble();
        String amount = String.format(Locale.ROOT, "%.2f", price * quantity);
        JsonObject order = req.db().insert("orders", J.obj("userId", J.l(user, "id", 0), "kind", "homeTeacher",
                "status", "unpaid", "title", J.s(t, "name") + " 家教" + quantity + "节", "amount", amount,
                "quantity", quantity, "teacherId", J.s(t, "id"), "childId", childId, "dateCreated", req.db().now()));
        return Reply.ok(J.obj("id", String.valueOf(J.l(order, "id", 0)), "paymentAmount", amount));
    }

    private static double parse(String s, double def) {
        try {
            return s == null || s.isEmpty() ? def : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ---- online courses ----

    private static List<JsonObject> onSale(Db db) {
        return db.where("onlineCourses", c -> J.i(c, "status", 1) == 1 && J.i(c, "delStatus", 1) == 1);
    }

    private static JsonObject course(Db db, String id) {
        return db.first("onlineCourses", c -> id != null && id.equals(J.s(c, "id")));
    }

    /** The course and the chapter of this id, or null. */
    private static JsonObject[] chapter(Db db, String chapterId) {
        for (JsonObject c : db.table("onlineCourses")) {
            for (JsonElement e : J.a(c, "chapters")) {
                if (chapterId.equals(J.s(e.getAsJsonObject(), "id"))) return new JsonObject[]{c, e.getAsJsonObject()};
            }
        }
        return null;
    }

    private static JsonObject[] chapterOfRoom(Db db, String roomId) {
        for (JsonObject c : db.table("onlineCourses")) {
            for (JsonElement e : J.a(c, "chapters")) {
                if (roomId.equals(J.s(e.getAsJsonObject(), "liveRoomId"))) return new JsonObject[]{c, e.getAsJsonObject()};
            }
        }
        return null;
    }

    private static JsonObject liveRoom(Db db, String id) {
        return db.first("onlineLiveRooms", r -> id.equals(J.s(r, "id")));
    }

    private static JsonObject card(Db db, String serial) {
        return db.first("onlineCourseCards", c -> serial.equalsIgnoreCase(J.s(c, "serialNumber")));
    }

    private static List<JsonObject> userRows(Db db, String table, JsonObject user) {
        long userId = J.l(user, "id", 0);
        return db.where(table, r -> J.l(r, "userId", -1) == userId);
    }

    private static boolean subscribed(Db db, JsonObject user, String courseId) {
        long userId = J.l(user, "id", 0);
        return db.first("onlineCourseSubscriptions", s -> J.l(s, "userId", -1) == userId && courseId.equals(J.s(s, "courseId"))) != null;
    }

    private static void subscribe(Db db, JsonObject user, String courseId, String how) {
        if (!subscribed(db, user, courseId)) {
            db.insert("onlineCourseSubscriptions", J.obj("userId", J.l(user, "id", 0), "courseId", courseId, "how", how, "time", db.now()));
        }
    }

    private static boolean vip(JsonObject user) {
        return user != null && J.i(user, "vipCard", 0) == 1;
    }

    private static JsonObject listItem(Req req, JsonObject c) {
        return J.obj("id", J.s(c, "id"), "coverUrl", req.abs(J.s(c, "coverUrl", "")), "name", J.s(c, "name"),
                "summary", J.s(c, "summary", ""), "price", J.s(c, "price", "0.00"), "delStatus", J.i(c, "delStatus", 1),
                "status", J.i(c, "status", 1), "institutionId", J.s(c, "institutionId", ""),
                "institutionName", J.s(c, "institutionName", ""), "onlineType", J.i(c, "onlineType", 1),
                "sellTypeFlag", J.i(c, "sellTypeFlag", 0), "courseType", J.i(c, "courseType", 1));
    }

    private static Reply onlineCourseSearch(Req req) {
        // the filters send comma-joined options (gradeStr, courseContentStr); a subject's list page sends subject
        List<String> grades = java.util.Arrays.asList(req.param("gradeStr", "").split(","));
        List<String> subjects = java.util.Arrays.asList(req.param("courseContentStr", req.param("subject", "")).split(","));
        String type = req.param("onlineType", "");
        String keyword = req.param("keyword", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : onSale(req.db())) {
            if (!grades.contains("") && !grades.contains(J.s(c, "grade"))) continue;
            if (!subjects.contains("") && !subjects.contains(J.s(c, "subject"))) continue;
            if (!type.isEmpty() && !type.equals(String.valueOf(J.i(c, "onlineType", 1)))) continue;
            if (!keyword.isEmpty() && !J.s(c, "name", "").contains(keyword)) continue;
            rows.add(listItem(req, c));
        }
        return page(req, rows);
    }

    private static Reply page(Req req, List<JsonObject> rows) {
        int page = req.intParam("page", 1), pageSize = req.intParam("pageSize", 10);
        return Reply.ok(J.page(J.slice(rows, page, pageSize), page, pageSize, rows.size()));
    }

    /** OnlineCourseDetailBean of the course for the caller (favourite and subscription state when logged in). */
    private static JsonObject detail(Req req, JsonObject c) {
        Db db = req.db();
        JsonObject user = req.user();
        String id = J.s(c, "id");
        boolean fav = user != null && db.first("onlineCourseFavorites",
                f -> J.l(f, "userId", -1) == J.l(user, "id", 0) && id.equals(J.s(f, "courseId"))) != null;
        boolean sub = user != null && subscribed(db, user, id);
        JsonArray chapters = new JsonArray();
        for (JsonElement e : J.a(c, "chapters")) {
            JsonObject ch = e.getAsJsonObject().deepCopy();
            ch.addProperty("courseId", id);
            if (J.has(ch, "videoUrl")) ch.addProperty("videoUrl", req.abs(J.s(ch, "videoUrl")));
            chapters.add(ch);
        }
        JsonObject model = J.obj("id", id, "name", J.s(c, "name"), "summary", J.s(c, "summary", ""),
                "courseDes", J.s(c, "courseDes", ""), "coverUrl", req.abs(J.s(c, "coverUrl", "")),
                "gradeLabel", J.s(c, "grade", ""), "courseContentLabel", J.s(c, "subject", ""),
                "institutionId", J.s(c, "institutionId", ""), "institutionName", J.s(c, "institutionName", ""),
                "createdType", J.i(c, "createdType", 1), "status", J.i(c, "status", 1), "onlineType", J.i(c, "onlineType", 1),
                "sellTypeFlag", J.i(c, "sellTypeFlag", 0), "vipSellTypeFlag", J.i(c, "vipSellTypeFlag", 1),
                "price", Double.parseDouble(J.s(c, "price", "0")), "vipPrice", Double.parseDouble(J.s(c, "vipPrice", J.s(c, "price", "0"))),
                "subscribedCount", db.where("onlineCourseSubscriptions", s -> id.equals(J.s(s, "courseId"))).size(),
                "totalChapter", String.valueOf(chapters.size()), "validChapterCount", String.valueOf(chapters.size()),
                "coursePictureModelList", new JsonArray(), "courseDesPictureModelList", new JsonArray(),
                "courseTeacherModelList", J.a(c, "teachers"));
        return J.obj("ecode", J.s(c, "institutionId", ""), "imaccount", J.s(c, "imaccount", ""),
                "preferentialTips", J.s(c, "preferentialTips", ""), "isFreeRegion", J.i(c, "isFreeRegion", 0),
                "favoriteStatus", fav ? 1 : 2, "subscribedStatus", sub ? 1 : 2, "isVip", vip(user) ? 1 : 2,
                "pcPlayUrl", req.abs("/pc/online-course/" + id), "bugTips", J.s(c, "buyTips", ""),
                "onlineCourseModel", model, "classGuideModel", J.o(c, "guide"), "courseChapterModelList", chapters,
                "simpleShopModel", J.o(c, "shop"));
    }

    private static Reply favorite(Req req, boolean add) {
        JsonObject user = req.requireUser();
        String id = req.path("courseId");
        if (course(req.db(), id) == null) return Reply.fail(Codes.NOT_FOUND, "课程不存在");
        long userId = J.l(user, "id", 0);
        int removed = req.db().deleteWhere("onlineCourseFavorites", f -> J.l(f, "userId", -1) == userId && id.equals(J.s(f, "courseId")));
        if (add) {
            req.db().insert("onlineCourseFavorites", J.obj("userId", userId, "courseId", id, "time", req.db().now()));
            return Reply.ok(null, "收藏成功");
        }
        if (removed == 0) return Reply.fail(Codes.NOT_FOUND, "未收藏该课程");
        return Reply.ok(null, "已取消收藏");
    }

    private static Reply onlineCourseOrder(Req req) {
        JsonObject user = req.requireUser();
        JsonObject c = course(req.db(), req.param("courseId", ""));
        if (c == null) return Reply.fail(Codes.NOT_FOUND, "课程不存在");
        if (subscribed(req.db(), user, J.s(c, "id"))) return Reply.fail(Codes.BAD_REQUEST, "您已报名该课程");
        String price = vip(user) ? J.s(c, "vipPrice", J.s(c, "price", "0")) : J.s(c, "price", "0");
        String amount = String.format(Locale.ROOT, "%.2f", Double.parseDouble(price));
        JsonObject order = req.db().insert("orders", J.obj("userId", J.l(user, "id", 0), "kind", "onlineCourse",
                "status", "unpaid", "title", J.s(c, "name"), "amount", amount, "courseId", J.s(c, "id"),
                "shopId", req.param("recommendedShopId", ""), "dateCreated", req.db().now()));
        return Reply.ok(J.obj("id", String.valueOf(J.l(order, "id", 0)), "totalAmount", amount), "下单成功");
    }

    private static Reply adCount(Req req, String counter) {
        String id = req.param("videoAdvertId", "");
        JsonObject ad = req.db().first("onlineCourseAds", a -> id.equals(String.valueOf(J.l(a, "id", -1))));
        if (ad == null) return Reply.fail(Codes.NOT_FOUND, "广告不存在");
        ad.addProperty(counter, String.valueOf(J.l(ad, counter, 0) + 1));
        return Reply.ok(null);
    }

    // ---- courses in progress ----

    private static List<JsonObject> studentCourses(Db db, JsonObject user) {
        List<Long> children = new ArrayList<>();
        for (JsonObject c : Views.children(db, user)) children.add(J.l(c, "id", 0));
        return db.where("studentCourses", sc -> children.contains(J.l(sc, "childId", -1)));
    }

    private static JsonObject studentCourse(Db db, JsonObject user, String id) {
        for (JsonObject sc : studentCourses(db, user)) if (id.equals(J.s(sc, "id"))) return sc;
        return null;
    }

    private static JsonObject child(Db db, JsonObject sc) {
        return db.first("children", c -> J.l(c, "id", -1) == J.l(sc, "childId", -2));
    }

    /** ProgressListBean of a class. */
    private static JsonObject progressItem(Db db, JsonObject sc) {
        JsonObject child = child(db, sc);
        int total = J.i(sc, "orderCourseQuantity", 0);
        int done = 0;
        for (JsonElement e : J.a(sc, "timetable")) if (J.i(e.getAsJsonObject(), "attendanceStatus", 0) != 0) done++;
        return J.over(J.without(sc, "timetable", "teachers", "childId"), J.obj("childId", String.valueOf(J.l(sc, "childId", 0)),
                "childName", child == null ? "" : J.s(child, "name"), "remainingCourseQuantity", Math.max(0, total - done),
                "evaluated", J.i(sc, "evaluated", 0)));
    }

    /**
     * ComboRenewBean of the order renewing the items: each names a class ("studentCourseId") and the
     * product of its list that it renews (type 2: "mealProductId" of mealProductList, else
     * "courseProductId" of courseProductList).
     */
    private static Reply renew(Req req, JsonArray items) {
        JsonObject user = req.requireUser();
        Db db = req.db();
        JsonObject first = null;
        List<JsonObject> products = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        double total = 0;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject sc = studentCourse(db, user, J.s(item, "studentCourseId", ""));
            if (sc == null) return Reply.fail(Codes.NOT_FOUND, "课程不存在");
            boolean meal = J.i(item, "type", 1) == 2;
            String productId = J.s(item, meal ? "mealProductId" : "courseProductId", "");
            JsonObject p = null;
            for (JsonElement pe : J.a(sc, meal ? "mealProductList" : "courseProductList")) {
                if (productId.equals(J.s(pe.getAsJsonObject(), "productId"))) p = pe.getAsJsonObject();
            }
            if (p == null) return Reply.fail(Codes.BAD_REQUEST, "没有可续费商品");
            if (first == null) first = sc;
            total += Double.parseDouble(J.s(p, "price", "0"));
            titles.add(J.s(p, "productTitle", ""));
            products.add(J.obj("productId", productId, "title", J.s(p, "productTitle", ""), "price", J.s(p, "price", "0.00"),
                    "quantity", 1, "studentCourseId", J.l(sc, "id", 0)));
        }
        if (first == null) return Reply.fail(Codes.BAD_REQUEST, "请先选择课程");
        JsonObject order = db.insert("orders", J.obj("userId", J.l(user, "id", 0), "kind", "bill",
                "status", total == 0 ? "paid" : "unpaid", "title", String.join("、", titles), "amount", PayRoutes.money(total),
                "childId", J.l(first, "childId", 0), "schoolId", J.l(first, "schoolId", 0), "semester", J.s(first, "semester", ""),
                "products", products, "dateCreated", db.now()));
        return Reply.ok(J.obj("id", J.l(order, "id", 0), "totalPrice", total, "type", 1, "settleType", 1));
    }

    /** CourseInProgressDetailBean of a class. */
    private static JsonObject classDetail(Db db, JsonObject sc) {
        JsonObject item = progressItem(db, sc);
        JsonObject course = J.obj("courseId", J.s(sc, "id"), "courseName", J.s(sc, "merchantCourseName", J.s(sc, "label", "")),
                "courseStudentId", J.s(sc, "id"), "classRoom", J.s(sc, "classRoom", ""),
                "courseQuantity", String.valueOf(J.i(sc, "orderCourseQuantity", 0)), "startDate", J.s(sc, "startDate", ""),
                "status", J.i(sc, "status", 1), "weekDays", J.s(sc, "weekDays", ""), "teacherInfo", J.a(sc, "teachers"));
        JsonArray courses = new JsonArray();
        courses.add(course);
        return J.over(item, J.obj("courseList", courses));
    }
}
