package backend.routes;

import backend.Areas;
import backend.Png;
import backend.Reply;
import backend.Router;

/**
 * Backend stand-in (see backend.Backend), files: the pictures behind the image paths stored in the
 * state ("/files/NAME.png"; ?w=&h= give the size). Each is a one-colour placeholder.
 */
public class FileRoutes implements Areas.Area {

    @Override
    public void register(Router r) {
        r.get("/files/{name}", req -> {
            int w = Math.min(2000, Math.max(1, req.intParam("w", 300)));
            int h = Math.min(2000, Math.max(1, req.intParam("h", 200)));
            return Reply.bytes(Png.placeholder(req.path("name"), w, h), "image/png");
        });
    }
}
