package backend.routes;

import com.google.gson.JsonObject;

import backend.Areas;
import backend.Codes;
import backend.J;
import backend.Reply;
import backend.Router;

/**
 * Backend stand-in (see backend.Backend), app shell: the newest app version (AppVersionApi /
 * IRepository.checkAppVersion, from the "appVersions" table; a package path such as "/apk/NAME" is
 * answered as a full address on this server), the goods corner-mark setting and the
 * square (plaza) setting that the main screen loads (from config).
 */
public class AppRoutes implements Areas.Area {

    @Override
    public void register(Router r) {
        r.get("/app/versionJson/getVersionV3", req -> {
            String app = req.param("appName", "jtg");
            JsonObject newest = null;
            for (JsonObject v : req.db().where("appVersions", v -> app.equals(J.s(v, "appName")))) {
                if (newest == null || J.l(v, "versionNum", 0) > J.l(newest, "versionNum", 0)) newest = v;
            }
            if (newest == null) return Reply.fail(Codes.NOTHING, "暂无版本信息");
            JsonObject out = newest.deepCopy();
            out.addProperty("appUrl", req.abs(J.s(newest, "appUrl", "")));
            return Reply.ok(out);
        });
        r.get("/search/shop/v3/get/corner-mark-setting", req -> Reply.ok(req.db().config("cornerMarkSetting")));
        r.get("/plaza/detail", req -> Reply.ok(J.over(J.obj("id", 1, "plazaStatus", 1, "postStatus", 1,
                "commentStatus", 1), req.db().config("squareSetting"))));
    }
}
