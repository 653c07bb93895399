package backend.routes;

import java.util.ArrayList;
import java.util.Comparator;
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
 * Backend stand-in (see backend.Backend), mall and stores (ui/newstore, NewsStoreApi, StoreApi):
 * shipping addresses of the signed-in user ("addresses": list, add/edit with one default and the
 * region names of the codes sent, from config.regions; delete),
 * choosing a school near the device's location ("schools" with lat/lon; "nearby" = within 5 km of
 * the lat/lon the app sends, nearest first; search by name) and a school's detail, and the shops
 * where a product can be used ("shops" with productIds), nearest first with their distance (a
 * product's detail names the nearest and their count); a care centre's store page ("ents" by ecode).
 * The mall: a product's detail ("goods": price, originalPrice, stock, collects), what the order
 * confirm page shows (the product, the default address), and placing an order: the stock must
 * cover the quantity, goods need an address, the chosen (or best) coupon is taken off and marked
 * used; the new "orders" row (kind "goods") is unpaid and is paid through PayRoutes. An order not
 * yet shipped can take a new delivery address ("deliveryAddress" on the order).
 * The education brand page: "brands" and their courses ("popularProducts" with brandId).
 * A product with "specs" (groups: name and values) and "specDetails" (id, condition = the values
 * joined by ",", price, stock) is bought by one of those details, at its price and from its stock.
 * A product's detail lists the signed-in user's coupons that take it; its share poster (an image) is in SearchRoutes.
 * The reviews ("reviews", stored by the order review) of a goods order, or of a product, page by page.
 * A care centre's sign-up: its options (care types, ages, class sizes, times, prices and meals of
 * its "courses"), its meal prices, the fee of a sign-up and the order, an unpaid "orders" row of kind "course".
 */
public class StoreRoutes implements Areas.Area {

    static final double NEARBY_METERS = 5000;

    @Override
    public void register(Router r) {
        r.get("/vp-product-comment/page", req -> {
            Db db = req.db();
            String orderId = req.param("orderId", "");
            String productId = req.param("productId", "");
            int page = req.intParam("page", 1);
            int size = req.intParam("pageSize", 20);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rv : db.table("reviews")) {
                JsonObject order = db.find("orders", Long.parseLong(J.s(rv, "orderId", "0")));
                if (order == null || !"goods".equals(J.s(order, "kind"))) continue;
                JsonObject p = J.a(order, "products").size() == 0 ? new JsonObject() : J.a(order, "products").get(0).getAsJsonObject();
                if (!orderId.isEmpty() ? !orderId.equals(J.s(rv, "orderId")) : !productId.equals(String.valueOf(J.l(p, "productId", -1)))) continue;
                JsonObject user = db.find("users", J.l(rv, "userId", 0));
                String text = J.s(rv, "comment", "");
                out.add(J.obj("id", J.l(rv, "id", 0), "userId", J.l(rv, "userId", 0), "userName", J.s(user, "nickName", ""),
                        "avatar", req.abs(J.s(user, "img_url", "")), "content", text, "contentWordCount", text.length(),
                        "opinion", J.l(rv, "score", 0), "photoList", J.arr(List.of()), "productId", J.l(p, "productId", 0),
                        "productName", J.s(p, "title", ""), "productInfo", J.s(p, "specs", ""), "commentTime", J.l(rv, "time", 0),
                        "dateCreated", J.l(rv, "time", 0)));
            }
            out.sort(Comparator.comparingLong((JsonObject c) -> J.l(c, "commentTime", 0)).reversed());
            return Reply.ok(J.page(J.slice(out, page, size), page, size, out.size()));
        });
        r.get("/vip/mall/address/list", StoreRoutes::addressList);
        r.post("/vip/mall/address/save/", StoreRoutes::saveAddress);
        r.delete("/vip/mall/address/del/{addressId}", req -> {
            long userId = J.l(req.requireUser(), "id", 0);
            long id = Long.parseLong(req.path("addressId"));
            JsonObject row = req.db().find("addresses", id);
            if (row == null || J.l(row, "userId", -1) != userId) return Reply.fail(Codes.NOT_FOUND, "地址不存在");
            req.db().delete("addresses", id);
            return Reply.ok(null, "删除成功");
        });
        r.get("/school/tg-school-search/", req -> {
            Db db = req.db();
            double lat = Double.parseDouble(req.need("lat", "缺少定位"));
            double lon = Double.parseDouble(req.need("lon", "缺少定位"));
            JsonObject user = req.user();
            List<JsonObject> mine = new ArrayList<>();
            if (user != null) {
                long userId = J.l(user, "id", 0);
                for (JsonObject c : db.where("children", c -> J.l(c, "userId", -1) == userId)) {
                    JsonObject s = db.find("schools", J.l(c, "schoolId", 0));
                    if (s != null && !mine.contains(s)) mine.add(s);
                }
            }
            List<JsonObject> hot = new ArrayList<>();
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject s : nearest(db.table("schools"), lat, lon)) {
                if (distance(s, lat, lon) > NEARBY_METERS) continue;
                (J.b(s, "hot", false) ? hot : near).add(schoolItem(s));
            }
            List<JsonObject> mineItems = new ArrayList<>();
            for (JsonObject s : mine) mineItems.add(schoolItem(s));
            return Reply.ok(J.obj("mySchoolList", J.arr(mineItems), "nearByHotSchoolList", J.arr(hot),
                    "nearBySchoolList", J.arr(near)));
        });
        r.get("/home-search/index/index-home-school/", req -> {
            String word = req.param("keyword", req.param("name", "")).trim();
            int page = req.intParam("page", req.intParam("pageNum", 1));
            int size = req.intParam("pageSize", 20);
            List<JsonObject> found = new ArrayList<>();
            String lat = req.param("lat");
            String lon = req.param("lon");
            List<JsonObject> schools = lat == null || lon == null ? req.db().table("schools")
                    : nearest(req.db().table("schools"), Double.parseDouble(lat), Double.parseDouble(lon));
            for (JsonObject s : schools) {
                if (J.s(s, "name", "").contains(word)) found.add(schoolItem(s));
            }
            return Reply.ok(J.page(J.slice(found, page, size), page, size, found.size()));
        });
        r.get("/user/tg-school/load-common-school", req -> {
            JsonObject s = req.db().find("schools", req.longParam("id", 0));
            if (s == null) return Reply.fail(Codes.NOT_FOUND, "学校不存在");
            return Reply.ok(J.obj("id", J.l(s, "id", 0), "tgSchoolId", J.l(s, "id", 0), "logoUrl", req.abs(J.s(s, "logo")),
                    "schoolName", J.s(s, "name"), "nature", J.i(s, "nature", 0), "phone", J.s(s, "phone"),
                    "address", J.s(s, "address"), "lat", s.get("lat"), "lon", s.get("lon"),
                    "content", J.s(s, "content"), "showContent", J.s(s, "showContent"),
                    "tgSchoolFlag", J.s(s, "tgSchoolFlag", "1"), "gradeLabel", J.s(s, "gradeLabel"), "urlList", J.a(s, "urlList")));
        });
        r.get("/vip/mall/product/{productId}", StoreRoutes::goodsDetail);
        r.get("/vip/mall/product/info/v2/{productId}", StoreRoutes::goodsDetail);
        r.get("/vip/mall/order/view-info/v4", req -> {
            long userId = J.l(req.requireUser(), "id", 0);
            JsonObject g = goods(req, req.need("productIds", "商品不存在"));
            JsonObject spec = spec(g, req.longParam("specsDetailIds", -1));
            JsonObject address = req.db().first("addresses", a -> J.l(a, "userId", -1) == userId && J.i(a, "isDefault", 0) == 1);
            double price = Double.parseDouble(unitPrice(g, spec));
            JsonObject product = J.obj("productId", J.l(g, "id", 0), "productTitle", J.s(g, "title"),
                    "productImg", req.abs(J.s(g, "coverPhoto", "")), "unitPrice", unitPrice(g, spec), "quantity", 1,
                    "originalPrice", Double.parseDouble(J.s(g, "originalPrice", J.s(g, "price", "0"))),
                    "payAmount", price, "stock", J.i(spec == null ? g : spec, "stock", 0),
                    "userInfoForm", J.obj("id", 0, "name", "", "productId", J.l(g, "id", 0), "fieldList", J.arr(List.of())));
            return Reply.ok(J.obj("addresseeFlag", 1, "defaultAddress", address == null ? null : address(address),
                    "productList", J.arr(List.of(product)), "payAmount", price, "totalAmount", price,
                    "userCouponCount", CouponRoutes.usable(req, J.l(g, "id", 0), price).size()));
        });
        // a goods order not yet shipped takes a new delivery address
        r.post("/vip/mall/address/update-delivery-Info", req -> {
            JsonObject order = PayRoutes.myOrder(req, req.need("vpOrderId", "订单不存在"));
            String status = J.s(order, "status", "");
            if (!"goods".equals(J.s(order, "kind")) || !("unpaid".equals(status) || "waitDelivery".equals(status))) {
                return Reply.fail(Codes.BAD_REQUEST, "订单已发货，不能修改地址");
            }
            order.add("deliveryAddress", J.obj("name", req.need("consignee", "请填写收货人"), "phone", req.need("phone", "请填写手机号码"),
                    "detail", req.need("address", "请填写详细地址"), "areaCode", req.need("areaCode", "请选择所在地区")));
            return Reply.ok("", "修改地址成功");
        });
        r.post("/vip/mall/order/add/v2", StoreRoutes::addOrder);
        r.post("/vip/mall/order/time-limit-add/v2", StoreRoutes::addOrder);
        r.get("/vip/mall/product/v2/brand/index", req -> brandPage(req, false));
        r.get("/vip/mall/product/v2/brand/search", req -> brandPage(req, true));
        r.get("/vip/mall/product/{productId}/applicable-shop-list", req -> {
            long productId = Long.parseLong(req.path("productId"));
            double lat = Double.parseDouble(req.param("lat", "0"));
            double lon = Double.parseDouble(req.param("lng", req.param("lon", "0")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : nearest(req.db().where("shops", s -> J.contains(J.a(s, "productIds"), productId)), lat, lon)) {
                out.add(J.obj("id", J.l(s, "id", 0), "name", J.s(s, "name"), "address", J.s(s, "address"),
                        "contact", J.s(s, "contact"), "distance", formatDistance(distance(s, lat, lon)),
                        "lat", J.s(s, "lat"), "lon", J.s(s, "lon")));
            }
            return Reply.ok(J.arr(out));
        });
        // the store page of a care centre ("ents") by its code (api.store.StoreInfo): its care types
        // (StoreCourseType of its courses) and its subsidy rate ("discount", the part paid; 0: none)
        r.get("/entJson/getEntDetail", req -> {
            JsonObject ent = ent(req);
            List<JsonObject> types = new ArrayList<>();
            for (com.google.gson.JsonElement e : J.a(ent, "courses")) {
                int care = J.i(e.getAsJsonObject(), "care_type_id", 0);
                JsonObject type = J.obj("name", CourseRoutes.CARES[care], "course_type", String.valueOf(care));
                if (!types.contains(type)) types.add(type);
            }
            return Reply.ok(J.obj("id", J.l(ent, "id", 0), "u_id", J.l(ent, "uId", 0), "name", J.s(ent, "name", ""),
                    "address", J.s(ent, "address", ""), "door_num", J.s(ent, "door_num", ""), "phone", J.s(ent, "phone", ""),
                    "logo", req.abs(J.s(ent, "logo", "")), "lat", ent.get("lat").getAsDouble(), "lon", ent.get("lon").getAsDouble(),
                    "discount", J.has(ent, "discount") ? ent.get("discount").getAsDouble() : 0, "courseList", J.arr(types)));
        });
        // the store's sign-up options (api.store.StoreApi.getStoreCourseFilter) and its meal prices
        r.get("/entJson/getEntCourseFilter", req -> Reply.ok(courseFilter(ent(req))));
        r.get("/course/ent-setting/{eId}", req -> {
            JsonObject ent = req.db().find("ents", (long) Double.parseDouble(req.path("eId")));
            if (ent == null) return Reply.fail(Codes.NOT_FOUND, "门店不存在");
            JsonObject meals = J.o(ent, "meals");
            return Reply.ok(J.obj("id", J.l(ent, "id", 0), "e_id", J.l(ent, "id", 0), "breakfast", J.i(meals, MEALS[0], 0),
                    "lunch", J.i(meals, MEALS[1], 0), "dinner", J.i(meals, MEALS[2], 0)));
        });
        // the inviter of a first-order sign-up: another registered user's mobile
        r.get("/course/inviter/check", req -> {
            JsonObject user = req.requireUser();
            String phone = req.param("inviterPhone", "").trim();
            if (phone.equals(J.s(user, "phone"))) return Reply.fail(Codes.BAD_REQUEST, "推荐人不能是自己");
            if (req.db().first("users", u -> phone.equals(J.s(u, "phone"))) == null) return Reply.fail(Codes.NOT_FOUND, "推荐人不存在");
            return Reply.ok(null);
        });
        // a sign-up for a store's course: an unpaid "orders" row of kind "course" at the price of
        // courseFee (/course/compute-fee answers that price for a store's course), paid through PayRoutes
        r.post("/course/order", req -> {
            long userId = J.l(req.requireUser(), "id", 0);
            Db db = req.db();
            JsonObject fee = courseFee(req);
            if (Math.abs(Double.parseDouble(req.param("amount", "-1")) - fee.get("amount").getAsDouble()) > 0.005) {
                return Reply.fail(Codes.BAD_REQUEST, "价格已变动，请重新确认");
            }
            JsonObject[] store = storeCourse(req);
            JsonObject ent = store[0], course = store[1];
            JsonObject child = db.find("children", req.longParam("childId", -1));
            int[] meals = new int[3];
            for (int i = 0; i < 3; i++) meals[i] = req.intParam(MEALS[i], 0) > 0 ? J.i(J.o(ent, "meals"), MEALS[i], 0) : 0;
            JsonObject order = db.insert("orders", J.obj("userId", userId, "kind", "course", "status", "unpaid",
                    "title", J.s(ent, "name", ""), "address", J.s(ent, "address", "") + J.s(ent, "door_num", ""),
                    "eId", J.l(ent, "id", 0), "courseId", J.l(course, "id", 0), "childId", J.l(child, "id", 0),
                    "childName", J.s(child, "name", ""), "careTypeId", J.i(course, "care_type_id", 0), "ageId", J.i(course, "age_id", 0),
                    "classSizeId", J.i(course, "class_size_id", 0), "nightcarePointId", J.i(course, "nightcare_point_id", 0),
                    "billCycle", req.intParam("billCycleId", 0), "quantity", fee.get("quantity"), "breakfast", meals[0],
                    "lunch", meals[1], "dinner", meals[2], "courseFee", fee.get("course_fee"), "mealFee", fee.get("meal_fee"),
                    "amount", String.format(java.util.Locale.ROOT, "%.2f", fee.get("amount").getAsDouble()),
                    "startTime", fee.get("start_time"), "endTime", fee.get("end_time"), "orderDetail", fee.get("orderDetail"),
                    "dateCreated", db.now()));
            return Reply.ok(J.obj("id", J.l(order, "id", 0), "u_id", userId, "e_id", J.l(ent, "id", 0), "e_u_id", J.l(ent, "uId", 0),
                    "course_id", J.l(course, "id", 0), "child_id", J.l(child, "id", 0), "care_type_id", J.i(order, "careTypeId", 0),
                    "age_id", J.i(order, "ageId", 0), "class_size_id", J.i(order, "classSizeId", 0),
                    "nightcare_point_id", J.i(order, "nightcarePointId", 0), "bill_cycle_id", J.i(order, "billCycle", 0),
                    "quantity", fee.get("quantity"), "breakfast", meals[0], "lunch", meals[1], "dinner", meals[2],
                    "amount", fee.get("amount"), "course_fee", fee.get("course_fee"), "init_course_fee", fee.get("init_course_fee"),
                    "meal_fee", fee.get("meal_fee"), "insurance_fee", 0, "price", fee.get("price"), "start_time", fee.get("start_time"),
                    "end_time", fee.get("end_time"), "ctime", J.l(order, "dateCreated", 0), "status", 0, "type", 1,
                    "order_detail", fee.get("orderDetail").toString()), "报名成功");
        });
    }

    static final String[] MEALS = {"breakfast", "lunch", "dinner"};
    /** A store course's price per bill cycle (DurationType: 1 term, 2 month, 3 day, 4 hour). */
    static final String[] CYCLE_PRICES = {"", "tprice", "mprice", "dprice", "hprice"};

    /** The store ("ents") of the code sent as "ecode"; 404 when there is none. */
    static JsonObject ent(Req req) {
        String code = req.param("ecode", "");
        JsonObject ent = req.db().first("ents", e -> code.equals(J.s(e, "ecode")));
        if (ent == null) throw new Reply.Abort(Reply.fail(Codes.NOT_FOUND, "门店不存在"));
        return ent;
    }

    /**
     * ui.store.model.StoreFilterMap of a store: the platform's care types, ages, class sizes and
     * pick-up times; the ones its courses take (ages by care type, sizes by "care_age", times by
     * "care_age_size"); each course with its prices under the key "care_age[_size[_time]]"; the
     * meals each care type's courses serve ("breakfast"/"lunch"/"dinner": 1) and the store's price
     * of each meal ("meals").
     */
    static JsonObject courseFilter(JsonObject ent) {
        JsonObject ages = new JsonObject(), sizes = new JsonObject(), times = new JsonObject(), prices = new JsonObject();
        java.util.Map<Integer, int[]> served = new java.util.TreeMap<>();
        for (com.google.gson.JsonElement e : J.a(ent, "courses")) {
            JsonObject c = e.getAsJsonObject();
            int care = J.i(c, "care_type_id", 0), age = J.i(c, "age_id", 0);
            int size = J.i(c, "class_size_id", 0), time = J.i(c, "nightcare_point_id", 0);
            String key = care + "_" + age;
            option(ages, String.valueOf(care), age);
            if (size > 0) {
                option(sizes, key, size);
                key += "_" + size;
                if (time > 0) {
                    option(times, key, time);
                    key += "_" + time;
                }
            }
            JsonObject course = J.obj("course_id", J.l(c, "id", 0), "care_type_id", care, "age_id", age,
                    "class_size_id", size, "nightcare_point_id", time);
            for (String p : CYCLE_PRICES) if (!p.isEmpty() && J.has(c, p)) course.add(p, c.get(p));
            prices.add(key, course);
            int[] meals = served.computeIfAbsent(care, k -> new int[3]);
            for (int i = 0; i < 3; i++) meals[i] |= J.i(c, MEALS[i], 0);
        }
        List<JsonObject> mealList = new ArrayList<>();
        served.forEach((care, m) -> mealList.add(J.obj("id", String.valueOf(care), "care_type_id", String.valueOf(care),
                MEALS[0], m[0], MEALS[1], m[1], MEALS[2], m[2])));
        JsonObject setting = J.o(ent, "meals");
        return J.obj("careTypeList", options(CourseRoutes.CARES), "ageList", options(CourseRoutes.AGES),
                "classSizeList", options(CourseRoutes.SIZES), "timePointList", options(CourseRoutes.NIGHTS),
                "ageIdInCareTypeMap", ages, "classSizeInAgeIdMap", sizes, "timePointInclassSizeMap", times,
                "coursePriceMap", prices, "courseMealList", J.arr(mealList), "entSetting", J.obj(MEALS[0],
                        J.i(setting, MEALS[0], 0), MEALS[1], J.i(setting, MEALS[1], 0), MEALS[2], J.i(setting, MEALS[2], 0)));
    }

    private static void option(JsonObject map, String key, int id) {
        if (!map.has(key)) map.add(key, new com.google.gson.JsonArray());
        if (!J.contains(map.getAsJsonArray(key), id)) map.getAsJsonArray(key).add(id);
    }

    private static com.google.gson.JsonArray options(String[] names) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 1; i < names.length; i++) out.add(J.obj("id", String.valueOf(i), "name", names[i].trim()));
        return J.arr(out);
    }

    /** The store ("ents" by the "eId" sent) and its course ("courseId"); null when the store has no such course. */
    public static JsonObject[] storeCourse(Req req) {
        JsonObject ent = req.db().find("ents", req.longParam("eId", -1));
        long courseId = req.longParam("courseId", -1);
        for (com.google.gson.JsonElement e : ent == null ? new com.google.gson.JsonArray() : J.a(ent, "courses")) {
            if (J.l(e.getAsJsonObject(), "id", -1) == courseId) return new JsonObject[]{ent, e.getAsJsonObject()};
        }
        return null;
    }

    /**
     * ui.course.bean.FeeBean of a sign-up for a store's course: the course's price of the bill
     * cycle times the quantity (a term is one), less the store's subsidy (the part of "discount"
     * not paid); the chosen meals at the store's prices for each weekday from the start to the
     * end (a term ends with its half of the year, as the app names terms: 上学期 from July).
     */
    public static JsonObject courseFee(Req req) {
        JsonObject user = req.requireUser();
        JsonObject[] store = storeCourse(req);
        if (store == null) throw new Reply.Abort(Reply.fail(Codes.NOT_FOUND, "课程不存在"));
        JsonObject ent = store[0], course = store[1];
        int cycle = req.intParam("billCycleId", 0);
        if (cycle < 1 || cycle > 4 || !J.has(course, CYCLE_PRICES[cycle])) {
            throw new Reply.Abort(Reply.fail(Codes.BAD_REQUEST, "该课程不支持此缴费方式"));
        }
        double quantity = cycle == 1 ? 1 : Double.parseDouble(req.param("quantity", "0"));
        if (quantity <= 0) throw new Reply.Abort(Reply.fail(Codes.BAD_REQUEST, "请选择报名时长"));
        long childId = req.longParam("childId", -1);
        if (req.db().first("children", c -> J.l(c, "id", -1) == childId && J.l(c, "userId", -2) == J.l(user, "id", 0)) == null) {
            throw new Reply.Abort(Reply.fail(Codes.BAD_REQUEST, "请先选择报名小孩"));
        }
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        java.time.LocalDateTime start;
        try {
            String time = req.param("startTime", "").trim();
            start = java.time.LocalDateTime.parse(time.length() > 16 ? time.substring(0, 16) : time,
                    java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        } catch (RuntimeException e) {
            throw new Reply.Abort(Reply.fail(Codes.BAD_REQUEST, "请选择开始时间"));
        }
        if (start.toLocalDate().isBefore(java.time.Instant.ofEpochMilli(req.db().now()).atZone(zone).toLocalDate())) {
            throw new Reply.Abort(Reply.fail(Codes.BAD_REQUEST, "开始时间不能早于今天"));
        }
        long whole = (long) quantity;
        java.time.LocalDateTime end = cycle == 1 ? start.toLocalDate().withDayOfYear(1).plusMonths(start.getMonthValue() > 6 ? 12 : 6).atStartOfDay()
                : cycle == 2 ? start.plusMonths(whole).plusWeeks(Math.round((quantity - whole) * 4))
                : cycle == 3 ? start.plusDays(whole) : start.plusHours(whole);
        int days = 0;
        for (java.time.LocalDate d = start.toLocalDate(); d.isBefore(end.toLocalDate()); d = d.plusDays(1)) {
            if (d.getDayOfWeek().getValue() <= 5) days++;
        }
        days = Math.max(1, days);
        double perDay = 0;
        for (String meal : MEALS) {
            if (Double.parseDouble(req.param(meal, "0")) <= 0) continue;
            int price = J.i(J.o(ent, "meals"), meal, 0);
            if (price <= 0) throw new Reply.Abort(Reply.fail(Codes.BAD_REQUEST, "门店不提供该餐食"));
            perDay += price;
        }
        double unit = course.get(CYCLE_PRICES[cycle]).getAsDouble();
        double courseFee = round(unit * quantity), mealFee = round(perDay * days);
        double discount = J.has(ent, "discount") ? ent.get("discount").getAsDouble() : 0;
        double subsidy = discount > 0 && discount < 1 ? round(courseFee * (1 - discount)) : 0;
        List<JsonObject> details = new ArrayList<>(List.of(J.obj("name", "托管费", "money", courseFee, "type", 1)));
        if (mealFee > 0) details.add(J.obj("name", "餐费", "money", mealFee, "type", 1));
        if (subsidy > 0) details.add(J.obj("name", "平台补贴", "money", subsidy, "type", 0));
        boolean first = req.db().first("orders", o -> J.l(o, "userId", -1) == J.l(user, "id", 0) && "course".equals(J.s(o, "kind"))
                && !"cancelled".equals(J.s(o, "status"))) == null;
        return J.obj("amount", round(courseFee - subsidy + mealFee), "init_amount", round(courseFee + mealFee),
                "course_fee", round(courseFee - subsidy), "init_course_fee", courseFee, "meal_fee", mealFee, "insurance_fee", 0,
                "price", unit, "init_price", unit, "quantity", quantity, "work_days", days,
                "start_time", start.atZone(zone).toInstant().toEpochMilli(), "end_time", end.atZone(zone).toInstant().toEpochMilli(),
                "isFirstOrder", first, "hasInviter", false, "orderDetail", J.arr(details));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /**
     * The education brand page (ui.newstore.bean.BrandBean): the brand named (else the first of
     * "brands"), all brands for the filter, the content labels of its courses and their first page;
     * the search pages the brand's courses ("popularProducts" by brandId) of one label (subject).
     */
    static Reply brandPage(Req req, boolean search) {
        Db db = req.db();
        String name = req.param("brand", "");
        JsonObject brand = db.first("brands", b -> J.s(b, "name", "").equals(name));
        if (brand == null && search && !name.isEmpty()) return Reply.fail(Codes.NOT_FOUND, "品牌不存在");
        if (brand == null && !db.table("brands").isEmpty()) brand = db.table("brands").get(0);
        if (brand == null) return Reply.fail(Codes.NOT_FOUND, "品牌不存在");
        long brandId = J.l(brand, "id", 0);
        String subject = req.param("subject", "");
        List<String> labels = new ArrayList<>();
        List<JsonObject> courses = new ArrayList<>();
        for (JsonObject p : db.where("popularProducts", p -> J.l(p, "brandId", -1) == brandId)) {
            String tag = J.s(p, "contentTag", "");
            if (!tag.isEmpty() && !labels.contains(tag)) labels.add(tag);
            if (!subject.isEmpty() && !subject.equals(tag)) continue;
            courses.add(J.obj("id", J.l(p, "productId", 0), "title", J.s(p, "title"), "subtitle", J.s(p, "tag", ""),
                    "coverUrl", req.abs(J.s(p, "coverUrl", "")), "price", J.s(p, "price", "0"),
                    "vipPrice", J.s(p, "vipPrice", "0"), "originPrice", J.s(p, "price", "0")));
        }
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, req.intParam("pageSize", 6));
        JsonObject pager = J.page(J.slice(courses, page, size), page, size, courses.size());
        if (search) return Reply.ok(J.obj("courseItemPagination", pager));
        List<JsonObject> brands = new ArrayList<>();
        for (JsonObject b : db.table("brands")) brands.add(brandVo(req, b));
        return Reply.ok(J.obj("mainBrandVo", brandVo(req, brand), "brandVoList", J.arr(brands),
                "contentList", J.arr(labels), "productPagination", pager));
    }

    static JsonObject brandVo(Req req, JsonObject b) {
        return J.obj("id", J.l(b, "id", 0), "name", J.s(b, "name"), "detail", J.s(b, "detail", ""), "logo", req.abs(J.s(b, "logo", "")));
    }

    /** The product's spec detail of the id (none for -1 or a product without specs); 404 for an unknown one. */
    static JsonObject spec(JsonObject g, long detailId) {
        if (detailId <= 0 || !J.has(g, "specDetails")) return null;
        for (com.google.gson.JsonElement d : J.a(g, "specDetails")) {
            if (J.l(d.getAsJsonObject(), "id", 0) == detailId) return d.getAsJsonObject();
        }
        throw new Reply.Abort(Reply.fail(Codes.NOT_FOUND, "商品规格不存在"));
    }

    static String unitPrice(JsonObject g, JsonObject spec) {
        return J.s(spec == null ? g : spec, "price", "0");
    }

    /**
     * The spec groups (ui.newstore.bean.GoodsSpecificationBean), the details (ProductSpecsDetailBean)
     * and the price range of a product's "specs" and "specDetails".
     */
    static JsonObject specModels(JsonObject g) {
        long id = J.l(g, "id", 0);
        List<JsonObject> groups = new ArrayList<>();
        if (!J.has(g, "specs")) return J.obj("groups", J.arr(groups), "details", J.arr(groups), "range", J.s(g, "price", "0"));
        int n = 0;
        for (com.google.gson.JsonElement e : J.a(g, "specs")) {
            JsonObject group = e.getAsJsonObject();
            int specsId = ++n;
            List<JsonObject> items = new ArrayList<>();
            for (com.google.gson.JsonElement v : J.a(group, "values")) {
                items.add(J.obj("id", specsId * 100 + items.size() + 1, "specsId", specsId, "productId", id,
                        "specsName", J.s(group, "name"), "value", v.getAsString()));
            }
            groups.add(J.obj("id", specsId, "productId", id, "name", J.s(group, "name"), "productSpecsItemModels", J.arr(items)));
        }
        List<JsonObject> details = new ArrayList<>();
        double min = Double.MAX_VALUE, max = 0;
        for (com.google.gson.JsonElement e : J.a(g, "specDetails")) {
            JsonObject d = e.getAsJsonObject();
            double price = Double.parseDouble(J.s(d, "price", "0"));
            min = Math.min(min, price);
            max = Math.max(max, price);
            details.add(J.obj("id", J.l(d, "id", 0), "productId", id, "condition", J.s(d, "condition"), "price", price,
                    "costPrice", price, "stock", J.i(d, "stock", 0), "coverUrl", "", "specsComposeValue", J.s(d, "condition")));
        }
        String range = String.format(java.util.Locale.ROOT, min == max ? "%.2f" : "%.2f-%.2f", min, max);
        return J.obj("groups", J.arr(groups), "details", J.arr(details), "range", range);
    }

    static JsonObject goods(Req req, String id) {
        JsonObject g = null;
        try {
            g = req.db().find("goods", Long.parseLong(id.trim()));
        } catch (NumberFormatException ignored) {
        }
        if (g == null) throw new Reply.Abort(Reply.fail(Codes.NOT_FOUND, "商品不存在"));
        return g;
    }

    /** ui.newstore.bean.NewsDetailsBean of a "goods" row. */
    static Reply goodsDetail(Req req) {
        JsonObject g = goods(req, req.path("productId"));
        JsonObject user = req.user();
        com.google.gson.JsonArray collects = J.a(g, "collects");
        String cover = req.abs(J.s(g, "coverPhoto", ""));
        JsonObject specs = specModels(g);
        // the nearest of the shops where the goods are used, from the location sent (if any), and their count
        double lat = Double.parseDouble(req.param("lat", "0")), lon = Double.parseDouble(req.param("lon", "0"));
        List<JsonObject> shops = nearest(req.db().where("shops", s -> J.contains(J.a(s, "productIds"), J.l(g, "id", 0))), lat, lon);
        JsonObject near = shops.isEmpty() ? new JsonObject() : shops.get(0);
        return Reply.ok(J.obj("id", J.l(g, "id", 0), "name", J.s(g, "title"), "subtitle", J.s(g, "des", ""),
                "nearShopCount", String.valueOf(shops.size()), "nearShopName", J.s(near, "name", ""),
                "nearShopAddress", J.s(near, "address", ""),
                "distance", shops.isEmpty() || req.param("lat") == null ? "" : formatDistance(distance(near, lat, lon)),
                "coverUrl", cover, "carouselPicList", J.arr(List.of(cover)), "desPicList", J.arr(List.of()),
                "price", Double.parseDouble(J.s(g, "price", "0")),
                "originalPrice", Double.parseDouble(J.s(g, "originalPrice", J.s(g, "price", "0"))),
                "sellCount", J.s(g, "saleNum", "0"), "stock", J.i(g, "stock", 0), "specsFlag", J.has(g, "specs") ? 1 : 0,
                "productSpecsModels", specs.get("groups"), "productSpecsDetailModels", specs.get("details"),
                "specsComposePrice", J.s(specs, "range"),
                "collectionsCount", collects == null ? 0 : collects.size(),
                "isCollection", user != null && collects != null && J.contains(collects, J.l(user, "id", 0)) ? 1 : 0,
                "shareTitle", J.s(g, "title"), "vpOrderUserCouponModels", J.arr(user == null ? List.of() : CouponRoutes.goodsCoupons(req, g)), "vpProductCommentModels", J.arr(List.of())));
    }

    /** Places a goods order (ui.newstore.bean.NewsCreateOrderBean), unpaid unless nothing is left to pay. */
    static Reply addOrder(Req req) {
        long userId = J.l(req.requireUser(), "id", 0);
        Db db = req.db();
        JsonObject body = req.json();
        com.google.gson.JsonArray list = J.a(body, "productList");
        if (list == null || list.size() == 0) return Reply.fail(Codes.BAD_REQUEST, "请选择商品");
        JsonObject item = list.get(0).getAsJsonObject();
        JsonObject g = goods(req, String.valueOf(J.l(item, "productId", 0)));
        JsonObject spec = spec(g, J.l(item, "specsDetailId", -1));
        if (spec == null && J.has(g, "specs")) return Reply.fail(Codes.BAD_REQUEST, "请选择商品规格");
        int quantity = J.i(item, "quantity", 0);
        if (quantity <= 0) return Reply.fail(Codes.BAD_REQUEST, "请先输入数量");
        if (J.i(spec == null ? g : spec, "stock", 0) < quantity) return Reply.fail(Codes.BAD_REQUEST, "库存不足");
        JsonObject address = db.find("addresses", J.l(body, "addressId", 0));
        if (address == null || J.l(address, "userId", -1) != userId) return Reply.fail(Codes.BAD_REQUEST, "请填写收货人信息");
        double total = Double.parseDouble(unitPrice(g, spec)) * quantity;
        double discount = 0;
        JsonObject coupon = null;
        if (J.has(body, "userCouponId")) {
            long couponId = J.l(body, "userCouponId", 0);
            for (JsonObject c : CouponRoutes.usable(req, J.l(g, "id", 0), total)) {
                if (J.l(c, "id", 0) == couponId) coupon = c;
            }
            if (coupon == null) return Reply.fail(Codes.BAD_REQUEST, "优惠券不可用");
            discount = Math.min(total, Double.parseDouble(J.s(coupon, "amount", "0")));
            coupon.addProperty("status", "used");
        }
        g.addProperty("stock", J.i(g, "stock", 0) - quantity);
        if (spec != null) spec.addProperty("stock", J.i(spec, "stock", 0) - quantity);
        double pay = total - discount;
        JsonObject order = db.insert("orders", J.obj("userId", userId, "kind", "goods", "status", pay > 0 ? "unpaid" : "waitDelivery",
                "title", J.s(g, "title"), "amount", String.format(java.util.Locale.ROOT, "%.2f", pay), "dateCreated", db.now(),
                "addressId", J.l(address, "id", 0), "remark", J.s(body, "remark", ""),
                "userCouponId", coupon == null ? null : J.l(coupon, "id", 0),
                "products", J.arr(List.of(J.obj("productId", J.l(g, "id", 0), "title", J.s(g, "title"),
                        "price", unitPrice(g, spec), "quantity", quantity, "img", J.s(g, "coverPhoto", ""),
                        "specs", spec == null ? null : J.s(spec, "condition"))))));
        return Reply.ok(J.obj("id", J.l(order, "id", 0), "userId", userId, "addressId", J.l(address, "id", 0),
                "addresseeFlag", 1, "payStatus", pay > 0 ? 0 : 1, "status", 0, "payAmount", pay, "totalAmount", total,
                "leftTime", PayRoutes.leftMillis(db, order), "dateCreated", J.l(order, "dateCreated", 0)));
    }

    /** ui.newstore.bean.AddressBean, default address first. */
    static Reply addressList(Req req) {
        long userId = J.l(req.requireUser(), "id", 0);
        List<JsonObject> rows = req.db().where("addresses", a -> J.l(a, "userId", -1) == userId);
        rows.sort(Comparator.comparingInt((JsonObject a) -> -J.i(a, "isDefault", 0)).thenComparingLong(a -> -J.l(a, "id", 0)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows) out.add(address(a));
        return Reply.ok(J.page(out, 1, out.size(), out.size()));
    }

    /** Adds an address, or edits the signed-in user's address "id"; a new default clears the others. */
    static Reply saveAddress(Req req) {
        long userId = J.l(req.requireUser(), "id", 0);
        Db db = req.db();
        String name = req.need("name", "请输入收货人姓名");
        String phone = req.need("phone", "请输入手机号码");
        if (!phone.matches("1\\d{10}")) return Reply.fail(Codes.BAD_REQUEST, "请输入正确的手机号码");
        String detail = req.need("address", "请输入详细地址");
        String areaCode = req.need("areaCode", "请选择所在地区");
        int isDefault = req.intParam("defaultFlag", 0) == 1 ? 1 : 0;
        JsonObject row;
        long id = req.longParam("id", 0);
        if (id > 0) {
            row = db.find("addresses", id);
            if (row == null || J.l(row, "userId", -1) != userId) return Reply.fail(Codes.NOT_FOUND, "地址不存在");
        } else {
            row = db.insert("addresses", J.obj("userId", userId));
        }
        if (db.where("addresses", a -> J.l(a, "userId", -1) == userId).size() == 1) isDefault = 1;
        if (isDefault == 1) {
            for (JsonObject a : db.where("addresses", a -> J.l(a, "userId", -1) == userId)) a.addProperty("isDefault", 0);
        }
        row.addProperty("name", name);
        row.addProperty("phone", phone);
        row.addProperty("detail", detail);
        row.addProperty("areaCode", areaCode);
        row.addProperty("provinceCode", req.param("provinceCode", areaCode.length() >= 2 ? areaCode.substring(0, 2) : ""));
        row.addProperty("cityCode", req.param("cityCode", areaCode.length() >= 4 ? areaCode.substring(0, 4) : ""));
        // the names of the codes (config.regions, by six-digit code: "33" is "330000")
        JsonObject regions = db.config("regions");
        row.addProperty("province", J.s(regions, (J.s(row, "provinceCode") + "000000").substring(0, 6), ""));
        row.addProperty("city", J.s(regions, (J.s(row, "cityCode") + "000000").substring(0, 6), ""));
        row.addProperty("area", J.s(regions, areaCode, ""));
        row.addProperty("isDefault", isDefault);
        return Reply.ok(address(row), "保存成功");
    }

    static JsonObject address(JsonObject a) {
        return J.obj("id", J.l(a, "id", 0), "name", J.s(a, "name"), "phone", J.s(a, "phone"),
                "province", J.s(a, "province", ""), "city", J.s(a, "city", ""), "area", J.s(a, "area", ""),
                "address", J.s(a, "detail", ""), "areaCode", J.s(a, "areaCode"), "provinceCode", J.s(a, "provinceCode", ""),
                "cityCode", J.s(a, "cityCode", ""), "defaultFlag", J.i(a, "isDefault", 0));
    }

    /** ui.newstore.bean.SchoolBean.NearBySchoolListBean */
    static JsonObject schoolItem(JsonObject s) {
        return J.obj("id", J.l(s, "id", 0), "tgSchoolId", J.l(s, "id", 0), "schoolName", J.s(s, "name"),
                "province", J.s(s, "province", ""), "city", J.s(s, "city", ""), "area", J.s(s, "area", ""),
                "address", J.s(s, "address", ""), "logoUrl", J.s(s, "logo"));
    }

    static List<JsonObject> nearest(List<JsonObject> rows, double lat, double lon) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingDouble(s -> distance(s, lat, lon)));
        return out;
    }

    /** Great-circle distance in meters from the row's lat/lon; rows without one are far away. */
    static double distance(JsonObject row, double lat, double lon) {
        if (!J.has(row, "lat") || !J.has(row, "lon")) return Double.MAX_VALUE;
        double lat2 = Double.parseDouble(J.s(row, "lat")), lon2 = Double.parseDouble(J.s(row, "lon"));
        double dLat = Math.toRadians(lat2 - lat), dLon = Math.toRadians(lon2 - lon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String formatDistance(double meters) {
        if (meters == Double.MAX_VALUE) return "";
        return meters < 1000 ? Math.round(meters) + "m" : String.format("%.1fkm", meters / 1000);
    }
}
