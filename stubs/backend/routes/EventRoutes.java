package backend.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import backend.Areas;
import backend.J;
import backend.Reply;
import backend.Req;
import backend.Router;

/**
 * Backend stand-in (see backend.Backend), usage events: the app's own analytics endpoints
 * (BuryingPointUtils: behaviour, analysis source, material and download records, task clicks). Each
 * event is kept in the "events" table with its path, the user and the time.
 */
public class EventRoutes implements Areas.Area {

    private static final String[] PATHS = {
            "/jc/event", "/user-behavior/save", "/user-behavior/save-batch", "/user-event-analysis-source/save",
            "/user-event-analysis-source/save-batch", "/tb-material-event/save", "/at/activity/click-task",
            "/user-download-centre/historical-record/add-new-record"};

    @Override
    public void register(Router r) {
        for (String path : PATHS) {
            r.post(path, EventRoutes::store);
        }
    }

    static Reply store(Req req) {
        JsonObject user = req.user();
        JsonElement body;
        try {
            body = req.body().isEmpty() ? new JsonObject() : JsonParser.parseString(req.body());
        } catch (RuntimeException e) {
            body = J.tree(req.body());
        }
        req.db().insert("events", J.obj("path", req.path(), "userId", user == null ? null : J.l(user, "id", 0),
                "time", req.db().now(), "body", body));
        return Reply.ok(true);
    }
}
