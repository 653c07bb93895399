package backend.routes;

import com.google.gson.JsonObject;

import backend.Areas;
import backend.Codes;
import backend.Db;
import backend.J;
import backend.Png;
import backend.Reply;
import backend.Req;
import backend.Router;
import backend.Views;

/**
 * Backend stand-in (see backend.Backend), login: password login with the image captcha after
 * repeated failures (LoginApi.login, getCaptcha), SMS and voice codes with the web check when a
 * mobile asks too often (trySendCode, sendCode/captcha, sendCode/voice, sms-verify), SMS-code login
 * that registers new mobiles (loginBySmsCode), forget password (userExist,
 * changPasswordAfterSMSLogin), token renewal and logout, WeChat binding status, and what the app
 * loads after login (getUserInfoV2, cacheUserInfo, invitation code, device report); binding a WeChat or
 * QQ account to a phone (quick-login/binding, binding-without-code), sign-in with WeChat
 * (quick-login/wechat) and WeChat binding of a logged-in user (wechat-binding: the WeChat code
 * stands for the account "wx-"+code; change-binding moves it).
 *
 * Codes sent by SMS/voice go to the "sms" table (the user's phone): Db.lastSmsCode(mobile); the
 * image captcha text: Db.lastCaptchaText(). Rules come from config.login and config.sms of the seed.
 */
public class LoginRoutes implements Areas.Area {

    private static final String MOBILE = "^1\\d{10}$";

    @Override
    public void register(Router r) {
        r.post("/user/logindo", LoginRoutes::passwordLogin);
        r.get("/user/captcha", LoginRoutes::captchaImage);
        r.get("/smsCodeJson/trySendCode", req -> {
            Db db = req.db();
            String mobile = mobile(req);
            if (humanCheckNeeded(db, mobile)) {
                // no code yet: the app opens the web check, then calls sendCode/captcha
                return Reply.ok(null, "请完成安全验证");
            }
            return Reply.ok(sendCode(db, mobile, "sms"), "验证码已发送");
        });
        r.get("/smsCodeJson/sendCode/captcha", req -> {
            String mobile = mobile(req);
            humanCheck(req);
            return Reply.ok(sendCode(req.db(), mobile, "sms"), "验证码已发送");
        });
        r.get("/smsCodeJson/sendCode/voice", req -> {
            Db db = req.db();
            String mobile = mobile(req);
            if (req.param("ticket") != null || humanCheckNeeded(db, mobile)) humanCheck(req);
            return Reply.ok(sendCode(db, mobile, "voice"), "验证码将以电话告知");
        });
        r.post("/smsCodeJson/sendCode/sms-verify", req ->
                Reply.ok(sendCode(req.db(), mobile(req), "sms"), "验证码已发送"));
        r.post("/user/loginBySmsCode", LoginRoutes::smsLogin);
        r.get("/user/userExist", req -> {
            JsonObject user = req.db().userByPhone(mobile(req));
            return Reply.ok(user == null ? 0 : J.i(user, "userType", 2));
        });
        r.post("/user/changPasswordAfterSMSLogin", req -> {
            JsonObject user = req.requireUser();
            String password = req.need("password", "请输入新密码");
            if (password.length() < 6 || password.length() > 20) {
                return Reply.fail(Codes.BAD_REQUEST, "密码长度为6-20位");
            }
            user.addProperty("password", password);
            return Reply.ok(true, "密码设置成功");
        });
        r.post("/user/refresh/token", LoginRoutes::renew);
        r.post("/user/logout", req -> {
            req.db().revokeToken(req.token());
            return Reply.ok(true, "已退出登录").clearCookie(req.db().ssoName());
        });
        r.get("/user/get-user-wechat-binding-status", req -> {
            long userId = req.longParam("userId", -1);
            JsonObject user = userId > 0 ? req.db().user(userId) : req.user();
            if (user == null) return Reply.fail(Codes.NOT_FOUND, "用户不存在");
            return Reply.ok(wechatStatus(user));
        });
        r.post("/user/quick-login/binding", req -> {
            String phone = phone(req);
            if (!useSmsCode(req.db(), phone, req.need("verifyCode", "请输入验证码"))) {
                return Reply.fail(Codes.SMS_CODE_WRONG, "验证码错误或已过期");
            }
            return bindPlatform(req, phone);
        });
        r.post("/user/quick-login/binding-without-code", req -> bindPlatform(req, phone(req)));
        r.get("/user/quick-login/wechat", req -> {
            // sign-in with WeChat: the code stands for the account "wx-"+code; not bound yet: 400
            // with that account, which the app then binds to a phone
            String platformUserId = "wx-" + req.need("code", "微信授权失败");
            JsonObject user = req.db().first("users", u -> platformUserId.equals(J.s(u, "platformUserId")));
            if (user != null) return login(req, user, true, false);
            Reply unbound = Reply.fail(Codes.BAD_REQUEST, "请先绑定手机号");
            unbound.envelope().add("result", J.obj("platformUserId", platformUserId));
            return unbound;
        });
        r.post("/user/quick-login/wechat-binding", req -> {
            long userId = req.longParam("userId", -1);
            JsonObject user = userId > 0 ? req.db().user(userId) : req.requireUser();
            if (user == null) return Reply.fail(Codes.NOT_FOUND, "用户不存在");
            String platformUserId = "wx-" + req.need("code", "微信授权失败");
            JsonObject other = req.db().first("users", u -> u != user && platformUserId.equals(J.s(u, "platformUserId")));
            JsonObject status = wechatStatus(user);
            if (other != null) {
                // that WeChat belongs to another account: the app asks before moving it
                status.addProperty("platformUserId", platformUserId);
                status.addProperty("changeBindingStatus", 1);
                status.addProperty("changeBindingPhone", J.s(other, "phone"));
                return Reply.ok(status);
            }
            user.addProperty("platformUserId", platformUserId);
            return Reply.ok(wechatStatus(user), "绑定成功");
        });
        r.post("/user/quick-login/change-binding", req -> {
            JsonObject user = req.db().user(req.longParam("userId", -1));
            if (user == null) return Reply.fail(Codes.NOT_FOUND, "用户不存在");
            String platformUserId = req.need("platformUserId", "缺少微信账号");
            for (JsonObject u : req.db().where("users", u -> platformUserId.equals(J.s(u, "platformUserId")))) {
                u.remove("platformUserId");
            }
            user.addProperty("platformUserId", platformUserId);
            return login(req, user, true, false);
        });
        r.get("/user/getUserInfoV2", req -> Reply.ok(Views.userInfo(req, req.requireUser())));
        r.post("/user/cacheUserInfo", req -> {
            JsonObject user = req.requireUser();
            user.add("cachedInfo", req.json());
            return Reply.ok("ok");
        });
        r.post("/user/invitation/{code}", req -> {
            JsonObject user = req.requireUser();
            String code = req.path("code");
            JsonObject inviter = req.db().first("users", u -> code.equalsIgnoreCase(J.s(u, "inviteCode", "")));
            if (inviter == null) return Reply.fail(Codes.NOT_FOUND, "邀请码不存在");
            if (inviter == user) return Reply.fail(Codes.BAD_REQUEST, "不能填写自己的邀请码");
            if (J.has(user, "invitedBy")) return Reply.fail(Codes.BAD_REQUEST, "已填写过邀请码");
            user.addProperty("invitedBy", J.l(inviter, "id", 0));
            return Reply.ok(true, "邀请码填写成功");
        });
        r.post("/device/management/save", req -> {
            JsonObject user = req.requireUser();
            String sole = req.need("sole", "缺少设备标识");
            long userId = J.l(user, "id", 0);
            Db db = req.db();
            JsonObject row = db.first("devices", d -> J.l(d, "userId", -1) == userId && sole.equals(J.s(d, "sole")));
            if (row == null) row = db.insert("devices", J.obj("userId", userId, "sole", sole));
            row.addProperty("savedAt", db.now());
            return Reply.ok(true);
        });
    }

    // ---- password login ----

    static Reply passwordLogin(Req req) {
        Db db = req.db();
        JsonObject rules = db.config("login");
        String mobile = req.need("mobile", "请输入手机号");
        String password = req.need("password", "请输入密码");
        int threshold = J.i(rules, "captchaAfterFailures", 3);
        int failures = db.counter("loginFailures", mobile);
        if (failures >= threshold) {
            String verifyCode = req.param("verifyCode");
            if (verifyCode == null || verifyCode.trim().isEmpty()) {
                return Reply.fail(Codes.CAPTCHA_NEEDED, "请输入图形验证码");
            }
            if (!checkCaptcha(req, verifyCode.trim())) {
                return Reply.fail(Codes.CAPTCHA_WRONG, "图形验证码错误，请重新输入");
            }
        }
        JsonObject user = db.userByPhone(mobile);
        if (user == null || !password.equals(J.s(user, "password"))) {
            db.setCounter("loginFailures", mobile, ++failures);
            return failures >= threshold
                    ? Reply.fail(Codes.CAPTCHA_NEEDED, "账号或密码错误，请输入图形验证码")
                    : Reply.fail(Codes.WRONG_PASSWORD, "账号或密码错误");
        }
        db.setCounter("loginFailures", mobile, 0);
        return login(req, user, "true".equals(req.param("keepLogin")), false);
    }

    static Reply captchaImage(Req req) {
        Db db = req.db();
        String client = req.clientKey();
        String text = db.randomDigits(J.i(db.config("login"), "captchaLength", 4));
        db.deleteWhere("captchas", c -> client.equals(J.s(c, "client")));
        db.insert("captchas", J.obj("client", client, "text", text, "createdAt", db.now()));
        return Reply.bytes(Png.captcha(text), "image/png");
    }

    /** The captcha of this client matches (each captcha is good for one try, for 5 minutes). */
    static boolean checkCaptcha(Req req, String text) {
        Db db = req.db();
        String client = req.clientKey();
        JsonObject row = db.first("captchas", c -> client.equals(J.s(c, "client")));
        if (row == null) return false;
        db.delete("captchas", J.l(row, "id", 0));
        return text.equalsIgnoreCase(J.s(row, "text"))
                && db.now() - J.l(row, "createdAt", 0) < J.l(db.config("login"), "captchaSeconds", 300) * 1000L;
    }

    /** Issues a token and answers with UserLoginInfo; the SSO cookie carries the token too. */
    public static Reply login(Req req, JsonObject user, boolean keepLogin, boolean newUser) {
        Db db = req.db();
        JsonObject token = db.issueToken(user, keepLogin);
        user.addProperty("lastLoginAt", db.now());
        return Reply.ok(Views.loginInfo(req, db, user, token, newUser), "登录成功")
                .cookie(db.ssoName(), J.s(token, "token"));
    }

    // ---- SMS ----

    static Reply smsLogin(Req req) {
        Db db = req.db();
        String mobile = mobile(req);
        String code = req.need("veirfyCode", "请输入验证码");
        if (!useSmsCode(db, mobile, code)) {
            return Reply.fail(Codes.SMS_CODE_WRONG, "验证码错误或已过期");
        }
        JsonObject user = db.userByPhone(mobile);
        boolean created = false;
        if (user == null) {
            user = db.insert("users", J.obj(
                    "phone", mobile,
                    "userType", 2,
                    "name", "",
                    "nickName", "家长" + mobile.substring(7),
                    "img_url", "",
                    "regFrom", req.intParam("regFrom", 1),
                    "registeredAt", db.now()));
            created = true;
        }
        db.setCounter("loginFailures", mobile, 0);
        return login(req, user, "true".equals(req.param("keepLogin")), created);
    }

    static String mobile(Req req) {
        String mobile = req.need("mobile", "请输入手机号");
        if (!mobile.matches(MOBILE)) throw new Reply.Abort(Reply.fail(Codes.BAD_REQUEST, "手机号格式不正确"));
        return mobile;
    }

    /** The mobile has had config.sms.sendsBeforeCheck codes in the last day: the web check comes first. */
    static boolean humanCheckNeeded(Db db, String mobile) {
        long since = db.now() - 24L * 3600_000L;
        int sent = db.where("sms", s -> mobile.equals(J.s(s, "mobile")) && J.l(s, "sentAt", 0) > since).size();
        return sent >= J.i(db.config("sms"), "sendsBeforeCheck", 3);
    }

    /** The web (slider) check's answer: a ticket and a random string; "fail" means the check failed. */
    static void humanCheck(Req req) {
        String ticket = req.param("ticket"), randstr = req.param("randstr");
        if (ticket == null || ticket.isEmpty() || randstr == null || randstr.isEmpty() || "fail".equals(randstr)) {
            throw new Reply.Abort(Reply.fail(Codes.HUMAN_CHECK_FAILED, "安全验证未通过，请重试"));
        }
    }

    /** Sends a new code to the mobile (into the "sms" outbox); answers 50005 when asked again too soon. */
    public static JsonObject sendCode(Db db, String mobile, String channel) {
        JsonObject rules = db.config("sms");
        long resend = J.l(rules, "resendSeconds", 60) * 1000L;
        JsonObject last = null;
        for (JsonObject s : db.table("sms")) {
            if (mobile.equals(J.s(s, "mobile"))) last = s;
        }
        if (last != null && db.now() - J.l(last, "sentAt", 0) < resend) {
            long wait = (resend - (db.now() - J.l(last, "sentAt", 0)) + 999) / 1000;
            throw new Reply.Abort(Reply.fail(Codes.SMS_TOO_OFTEN, "验证码已发送，请" + wait + "秒后再试"));
        }
        String code = db.randomDigits(J.i(rules, "codeLength", 6));
        long ttl = J.l(rules, "codeSeconds", 300);
        db.insert("sms", J.obj("mobile", mobile, "code", code, "channel", channel,
                "sentAt", db.now(), "expiresAt", db.now() + ttl * 1000L, "used", false));
        System.out.println("[backend] " + channel + " code to " + mobile + ": " + code);
        return J.obj("mobile", mobile, "channel", channel, "expireSeconds", ttl);
    }

    /** The code is the mobile's latest unused one and not expired; it is used up. */
    public static boolean useSmsCode(Db db, String mobile, String code) {
        JsonObject last = null;
        for (JsonObject s : db.table("sms")) {
            if (mobile.equals(J.s(s, "mobile"))) last = s;
        }
        if (last == null || J.b(last, "used", false) || J.l(last, "expiresAt", 0) <= db.now()
                || !code.equals(J.s(last, "code"))) {
            return false;
        }
        last.addProperty("used", true);
        return true;
    }

    // ---- binding a WeChat/QQ account to a phone ----

    static String phone(Req req) {
        String phone = req.need("phone", "请输入手机号");
        if (!phone.matches(MOBILE)) throw new Reply.Abort(Reply.fail(Codes.BAD_REQUEST, "手机号格式不正确"));
        return phone;
    }

    /** The phone's account (created when new) takes the WeChat ("platformUserId") or QQ ("qqUserId") account. */
    static Reply bindPlatform(Req req, String phone) {
        Db db = req.db();
        String platformUserId = req.need("platformUserId", "缺少第三方账号");
        String field = "qq".equalsIgnoreCase(req.param("platformType")) ? "qqUserId" : "platformUserId";
        JsonObject user = db.userByPhone(phone);
        boolean created = user == null;
        if (created) {
            user = db.insert("users", J.obj("phone", phone, "userType", 2, "name", "",
                    "nickName", "家长" + phone.substring(7), "img_url", "", "registeredAt", db.now()));
        }
        JsonObject owner = user;
        if (db.first("users", u -> u != owner && platformUserId.equals(J.s(u, field))) != null) {
            return Reply.fail(Codes.BAD_REQUEST, "该账号已绑定其他手机号");
        }
        user.addProperty(field, platformUserId);
        return login(req, user, true, created);
    }

    // ---- token renewal ----

    static Reply renew(Req req) {
        Db db = req.db();
        String refresh = req.param("refreshToken");
        String current = req.token();
        long renewDays = J.l(db.config("login"), "renewDays", 60);
        JsonObject row = db.first("tokens", t -> (refresh != null && refresh.equals(J.s(t, "refreshToken")))
                || (refresh == null && current != null && current.equals(J.s(t, "token"))));
        if (row == null || J.l(row, "issuedAt", 0) + renewDays * 24L * 3600_000L <= db.now()) {
            return Reply.fail(Codes.BAD_REQUEST, "登录已过期，请重新登录");
        }
        JsonObject user = db.user(J.l(row, "userId", -1));
        if (user == null) return Reply.fail(Codes.BAD_REQUEST, "用户不存在");
        db.delete("tokens", J.l(row, "id", 0));
        return login(req, user, J.b(row, "keepLogin", true), false);
    }

    // ---- WeChat ----

    /** api.login.WechatBindStatusInfo: bound = 1; not bound = 2 (the app offers binding). */
    public static JsonObject wechatStatus(JsonObject user) {
        String platformUserId = J.s(user, "platformUserId");
        boolean bound = platformUserId != null && !platformUserId.isEmpty();
        return J.obj(
                "userId", J.l(user, "id", 0),
                "bindingStatus", bound ? 1 : 2,
                "platformUserId", platformUserId,
                "changeBindingStatus", 0,
                "changeBindingPhone", null,
                "bindingTypes", bound ? java.util.Collections.singletonList("0") : java.util.Collections.emptyList());
    }
}
