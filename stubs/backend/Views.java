package backend;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in (see {@link Backend}): the JSON forms of state rows that several
 * areas answer with (user, login, child, advertisement), in the field names of the app's beans
 * (api.login.UserLoginInfo/UserInfo, api.home.ChildrenInfo, ui.home.model.ChildListBean,
 * api.home.Advertisement).
 */
public final class Views {

    private Views() {
    }

    /** api.login.UserInfo */
    public static JsonObject userInfo(Req req, JsonObject user) {
        return J.obj(
                "id", J.l(user, "id", 0),
                "name", J.s(user, "name", ""),
                "nickName", J.s(user, "nickName", ""),
                "phone", J.s(user, "phone", ""),
                "img_url", req.abs(J.s(user, "img_url", "")),
                "birthday", J.l(user, "birthday", 0),
                "gender", J.i(user, "gender", 0),
                "address", J.s(user, "address", ""),
                "linkman", J.s(user, "linkman", ""),
                "linkman_phone", J.s(user, "linkman_phone", ""),
                "door_num", J.s(user, "door_num", ""),
                "signature", J.s(user, "signature", ""),
                // the same fields under the names api.mine.MyInfo reads (profile screen)
                "imNickName", J.s(user, "nickName", ""),
                "imgUrl", req.abs(J.s(user, "img_url", "")),
                "userSignature", J.s(user, "signature", ""));
    }

    /** api.login.UserLoginInfo for a tokens row (see Db.issueToken). */
    public static JsonObject loginInfo(Req req, Db db, JsonObject user, JsonObject token, boolean newUser) {
        long id = J.l(user, "id", 0);
        JsonObject child = selectedChild(db, user);
        JsonObject school = child == null ? null : db.find("schools", J.l(child, "schoolId", 0));
        return J.obj(
                "id", id,
                "userId", String.valueOf(id),
                "ssoName", db.ssoName(),
                "ssoValue", J.s(token, "token"),
                "refreshToken", J.s(token, "refreshToken"),
                "wpUserId", J.s(user, "wpUserId", "wp" + id),
                "tgSchoolId", child == null ? 0 : J.l(child, "schoolId", 0),
                "schoolName", school == null ? "" : J.s(school, "name", ""),
                "platformUserId", J.s(user, "platformUserId"),
                "new_reg_user", newUser,
                "bindingStatus", 0,
                "changeBindingStatus", 0,
                "phone", J.s(user, "phone", ""),
                "userInfo", userInfo(req, user));
    }

    /** The user's children (rows of "children" with userId = the user). */
    public static List<JsonObject> children(Db db, JsonObject user) {
        long id = J.l(user, "id", -1);
        return J.asc(db.where("children", c -> J.l(c, "userId", -2) == id), "id");
    }

    /** The child the user picked (user.selectedChildId), else the first child, else null. */
    public static JsonObject selectedChild(Db db, JsonObject user) {
        List<JsonObject> children = children(db, user);
        long selected = J.l(user, "selectedChildId", -1);
        for (JsonObject c : children) {
            if (J.l(c, "id", 0) == selected) return c;
        }
        return children.isEmpty() ? null : children.get(0);
    }

    /** api.home.ChildrenInfo (grade as its name). */
    public static JsonObject childrenInfo(Req req, Db db, JsonObject child) {
        JsonObject school = db.find("schools", J.l(child, "schoolId", 0));
        return J.obj(
                "id", J.l(child, "id", 0),
                "name", J.s(child, "name", ""),
                "headUrl", req.abs(J.s(child, "headUrl", "")),
                "schoolId", J.l(child, "schoolId", 0),
                "schoolName", school == null ? "" : J.s(school, "name", ""),
                "grade", J.s(child, "gradeName", ""),
                "className", J.s(child, "className", ""));
    }

    /** ui.home.model.ChildListBean / api.child.ChildInfo (grade as its number). */
    public static JsonObject childListBean(Req req, Db db, JsonObject child, JsonObject user) {
        JsonObject school = db.find("schools", J.l(child, "schoolId", 0));
        long childId = J.l(child, "id", 0);
        return J.obj(
                "id", childId,
                "name", J.s(child, "name", ""),
                "headUrl", req.abs(J.s(child, "headUrl", "")),
                "gender", J.i(child, "gender", 0),
                "grade", J.i(child, "grade", 0),
                "gradeName", J.s(child, "gradeName", ""),
                "className", J.s(child, "className", ""),
                "schoolId", J.l(child, "schoolId", 0),
                "schoolName", school == null ? "" : J.s(school, "name", ""),
                "phone", J.s(user, "phone", ""),
                "linkman_phone", J.s(user, "phone", ""),
                "hasFamilyUser", db.where("familyUsers", f -> J.l(f, "childId", -1) == childId).isEmpty() ? 0 : 1);
    }

    /** True when the row is switched on and within its start/end time (0 = open). */
    public static boolean active(Db db, JsonObject row) {
        long now = db.now();
        long start = J.l(row, "startTime", 0), end = J.l(row, "endTime", 0);
        return J.i(row, "status", 1) == 1 && start <= now && (end == 0 || end > now);
    }

    /** Active ads of a position code, in their "sort" order; ads that need a login only for users. */
    public static List<JsonObject> ads(Req req, Db db, String positionCode) {
        boolean loggedIn = req.user() != null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ad : J.asc(db.table("ads"), "sort")) {
            if (positionCode.equals(J.s(ad, "positionCode")) && active(db, ad)
                    && (loggedIn || J.i(ad, "needLogin", 0) == 0)) {
                out.add(ad);
            }
        }
        return out;
    }

    /** api.home.Advertisement */
    public static JsonObject advertisement(Req req, JsonObject ad) {
        return J.obj(
                "id", J.l(ad, "id", 0),
                "title", J.s(ad, "title", ""),
                "thumb", req.abs(J.s(ad, "thumb", "")),
                "url", J.s(ad, "url", ""),
                "needLogin", J.i(ad, "needLogin", 0),
                "positionId", J.s(ad, "positionId", ""));
    }

    public static List<JsonObject> advertisements(Req req, List<JsonObject> ads) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ad : ads) out.add(advertisement(req, ad));
        return out;
    }

    /** "yyyy-MM-dd HH:mm" of a time in ms (China time, as the app shows it). */
    public static String time(long millis) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        f.setTimeZone(java.util.TimeZone.getTimeZone("GMT+8"));
        return f.format(new java.util.Date(millis));
    }
}
