/*
 * Most ad routes read the "ads" table sorted by "sort". They keep rows that match the position,
 * pass Views.active and, when no user is logged in, have needLogin 0. The billboard route answers
 * only the first such ad, or null when none is left. The colour route lays config.systemColour
 * over fixed defaults. For a logged-in user it also counts the check-in streak backwards in
 * China-time day numbers, starting from today, or from yesterday when today has no check-in.
 */
package backend.routes;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.Areas;
import backend.Db;
import backend.J;
import backend.Reply;
import backend.Req;
import backend.Router;
import backend.Views;

/**
 * Backend stand-in (see backend.Backend), advertisements and colours: the splash ad
 * (AdvertisementApi.getAdList by positionId), ads by position code (getAdListV2: "schoolpopup",
 * "homeBanner" ...), the discover header and billboard, the grey mode and check-in switch
 * (/system-colour/get), and the telecom-region check. Ads are rows of the "ads" table (positionId,
 * positionCode, sort, status, startTime/endTime, needLogin); only active ones are answered.
 */
public class AdRoutes implements Areas.Area {

    @Override
    public void register(Router r) {
        r.get("/ad/v2/getAdList", req -> {
            String positionId = req.need("positionId", "缺少广告位");
            Db db = req.db();
            boolean loggedIn = req.user() != null;
            List<JsonObject> ads = new ArrayList<>();
            for (JsonObject ad : J.asc(db.table("ads"), "sort")) {
                if (positionId.equals(J.s(ad, "positionId")) && Views.active(db, ad)
                        && (loggedIn || J.i(ad, "needLogin", 0) == 0)) {
                    ads.add(ad);
                }
            }
            return Reply.ok(Views.advertisements(req, ads));
        });
        r.get("/ad/ad-position/list-advert-detail/v2", req ->
                Reply.ok(Views.advertisements(req, Views.ads(req, req.db(), req.need("adPositionCode", "缺少广告位")))));
        r.get("/system-colour/get", AdRoutes::colours);
        r.get("/discover-home-page/get-advertisement", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject ad : Views.ads(req, req.db(), "findHeader")) list.add(headerBean(req, ad));
            return Reply.ok(J.obj("list", list));
        });
        r.get("/search/shop/v3/popup-ad", req -> {
            List<JsonObject> ads = Views.ads(req, req.db(), "billboard");
            return Reply.ok(ads.isEmpty() ? null : billAd(req, ads.get(0)));
        });
        r.get("/home/v2/is-telecom-region", req -> {
            boolean in = false;
            for (JsonElement e : J.a(req.db().config(), "telecomRegions")) {
                String region = e.getAsString();
                in |= region.equals(req.param("province")) || region.equals(req.param("city"))
                        || region.equals(req.param("area"));
            }
            return Reply.ok(in);
        });
    }

    /** api.home.SystemColorSetBean: the grey switches and check-in page of the config, and the user's check-in. */
    static Reply colours(Req req) {
        Db db = req.db();
        JsonObject out = J.over(J.obj("id", 1, "userThemeStatus", 0, "webThemeStatus", 0, "entThemeStatus", 0),
                db.config("systemColour"));
        out.addProperty("integralSwitch", J.s(db.config(), "integralSwitch", "0"));
        out.addProperty("checkInPageUrl", req.abs(J.s(db.config(), "checkInPageUrl", "")));
        JsonObject user = req.user();
        if (user != null) {
            List<Long> days = J.longs(user, "checkInDays");
            long today = Math.floorDiv(db.now() + 8 * 3600_000L, 24 * 3600_000L);
            int streak = 0;
            for (long d = days.contains(today) ? today : today - 1; days.contains(d); d--) streak++;
            out.addProperty("todayCheckInStatus", days.contains(today) ? "1" : "0");
            out.addProperty("continuousCheckInDays", String.valueOf(streak));
        }
        return Reply.ok(out);
    }

    /** ui.home.bean.HeaderBean */
    static JsonObject headerBean(Req req, JsonObject ad) {
        return J.obj("id", J.l(ad, "id", 0), "title", J.s(ad, "title", ""), "thumb", req.abs(J.s(ad, "thumb", "")),
                "url", J.s(ad, "url", ""), "positionId", J.i(ad, "positionId", 0), "status", J.i(ad, "status", 1),
                "isOnLine", 1, "isNeedLogin", J.i(ad, "needLogin", 0), "startTime", J.l(ad, "startTime", 0),
                "endTime", J.l(ad, "endTime", 0), "dateCreated", J.l(ad, "dateCreated", 0),
                "lastUpdated", J.l(ad, "dateCreated", 0), "allGradeFlag", 1, "locationRuleLevel", 0,
                "advertGradeRuleModelList", new ArrayList<>(), "advertLocationRuleList", new ArrayList<>());
    }

    /** ui.home.model.BillAdBean (snake-case fields) */
    static JsonObject billAd(Req req, JsonObject ad) {
        return J.obj("id", J.l(ad, "id", 0), "title", J.s(ad, "title", ""), "thumb", req.abs(J.s(ad, "thumb", "")),
                "url", J.s(ad, "url", ""), "position_id", J.i(ad, "positionId", 0), "status", J.i(ad, "status", 1),
                "is_need_login", J.i(ad, "needLogin", 0), "is_on_line", 1, "start_time", J.l(ad, "startTime", 0),
                "end_time", J.l(ad, "endTime", 0), "date_created", J.l(ad, "dateCreated", 0),
                "last_updated", J.l(ad, "dateCreated", 0), "ad_index", J.i(ad, "sort", 0),
                "location_rule_level", 0, "applet_above", "", "applet_below", "");
    }
}
