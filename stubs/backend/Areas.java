package backend;

import backend.routes.AdRoutes;
import backend.routes.ChildRoutes;
import backend.routes.CommunityRoutes;
import backend.routes.CouponRoutes;
import backend.routes.CourseRoutes;
import backend.routes.AppRoutes;
import backend.routes.EventRoutes;
import backend.routes.FileRoutes;
import backend.routes.FindRoutes;
import backend.routes.HomeRoutes;
import backend.routes.LoginRoutes;
import backend.routes.MemberRoutes;
import backend.routes.MineRoutes;
import backend.routes.PayRoutes;
import backend.routes.WebRoutes;
import backend.routes.SearchRoutes;
import backend.routes.StoreRoutes;

/**
 * Part of the backend stand-in (see {@link Backend}): the one place that lists the route tables.
 * Each area of the app keeps its endpoints in its own class under backend/routes implementing
 * {@link Area}, and adds one line here.
 */
public final class Areas {

    /** A route table of one area of the app. */
    public interface Area {
        void register(Router router);
    }

    private static final Area[] AREAS = {
            new FileRoutes(),
            new LoginRoutes(),
            new AdRoutes(),
            new AppRoutes(),
            new HomeRoutes(),
            new FindRoutes(),
            new MineRoutes(),
            new MemberRoutes(),
            new SearchRoutes(),
            new EventRoutes(),
            new WebRoutes(),
            new StoreRoutes(),
            new CouponRoutes(),
            new ChildRoutes(),
            new CommunityRoutes(),
            new CourseRoutes(),
            new PayRoutes(),
            // other areas: add their route tables here
    };

    private Areas() {
    }

    static void registerAll(Router router) {
        for (Area area : AREAS) {
            area.register(router);
        }
    }
}
