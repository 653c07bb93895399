package backend.routes;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import backend.Areas;
import backend.J;
import backend.Pdf;
import backend.Png;
import backend.Reply;
import backend.Req;
import backend.Router;

/**
 * Backend stand-in (see backend.Backend), files: the pictures behind the image paths stored in the
 * state ("/files/NAME.png"; ?w=&h= give the size). Each is a one-colour placeholder; a NAME.pdf is a
 * document of blank pages (?pages= gives their number). Also Qiniu's
 * form upload ("POST /" with token, key and file, as the Qiniu SDK sends it to its upload host):
 * the token must be one the stand-in issued (/qiniu/uptoken, signed with config.qiniu) and not
 * expired; each upload is a row of "uploads" (key, bucket).
 */
public class FileRoutes implements Areas.Area {

    @Override
    public void register(Router r) {
        r.get("/files/{name}", req -> {
            if (req.path("name").endsWith(".pdf")) {
                return Reply.bytes(Pdf.document(req.path("name"), req.intParam("pages", 1)), "application/pdf");
            }
            int w = Math.min(2000, Math.max(1, req.intParam("w", 300)));
            int h = Math.min(2000, Math.max(1, req.intParam("h", 200)));
            return Reply.bytes(Png.placeholder(req.path("name"), w, h), "image/png");
        });
        r.post("/", FileRoutes::qiniuUpload);
    }

    /** The text of a multipart form field; null when absent. */
    private static String part(String body, String name) {
        // Values end at the first line break, cutting multi-line files; Qiniu keeps the whole
        // file.
        Matcher m = Pattern.compile("name=\"" + name + "\"(?:; filename=\"[^\"]*\")?\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)").matcher(body);
        return m.find() ? m.group(1) : null;
    }

    static Reply qiniuUpload(Req req) throws Exception {
        String body = req.body(), token = part(body, "token"), key = part(body, "key"), file = part(body, "file");
        JsonObject qiniu = req.db().config("qiniu");
        String[] t = token == null ? new String[0] : token.split(":");
        JsonObject policy = null;
        if (t.length == 3 && t[0].equals(J.s(qiniu, "accessKey", "stand-in-access"))) {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(J.s(qiniu, "secretKey", "stand-in-secret").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String sign = Base64.getUrlEncoder().encodeToString(mac.doFinal(t[2].getBytes(StandardCharsets.UTF_8)));
            if (sign.equals(t[1])) policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        if (policy == null || J.l(policy, "deadline", 0) < req.db().now() / 1000) {
            return Reply.bytes(J.obj("error", "bad token").toString().getBytes(StandardCharsets.UTF_8), "application/json").status(401);
        }
        if (key == null || file == null || file.isEmpty()) {
            return Reply.bytes(J.obj("error", "file or key is missing").toString().getBytes(StandardCharsets.UTF_8), "application/json").status(400);
        }
        req.db().insert("uploads", J.obj("key", key, "bucket", J.s(policy, "scope", ""), "time", req.db().now()));
        // Qiniu returns the content etag as hash; this stub hashes the text with String.hashCode.
        return Reply.bytes(J.obj("key", key, "hash", Integer.toHexString(file.hashCode())).toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }
}
