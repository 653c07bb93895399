package backend.routes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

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
 * Backend stand-in (see backend.Backend), the screens the "mine" tab opens: bank cards (bind with
 * an SMS code, list, detail, unbind; Minsheng quick-pay binding with the bank found by the card's
 * BIN (banks.cardBins); the wallet's withdrawal account), relatives, the safety pack
 * order, the profile and real-name verification, settings (logout, account write-off), the message
 * wall, bills and recharge, the share code, the QR code, the chosen courses and the browsing
 * history.
 *
 * Tables: banks, bankCards, bankCardVerifies (pending bindings), familyUsers, messageWall, bills,
 * userCourses; orders (kind "safeguard" / "recharge"); config.safeguard holds the safety pack.
 */
public class MemberRoutes implements Areas.Area {

    private static final String MOBILE = "^1\\d{10}$";

    @Override
    public void register(Router r) {
        registerBankCards(r);
        registerRelatives(r);
        registerSafeguard(r);
        registerProfile(r);
        registerWallet(r);
        registerMisc(r);
        registerHistory(r);
    }

    // ---- bank cards (ui.bank_card, api.bank_card.BankCardApi) ----

    private void registerBankCards(Router r) {
        r.get("/pay-user-bank/list", req -> {
            long userId = J.l(req.requireUser(), "id", 0);
            Db db = req.db();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.where("bankCards", c -> J.l(c, "userId", -1) == userId)) rows.add(bankCard(req, c));
            int page = Math.max(1, req.intParam("page", 1));
            int size = req.intParam("pageSize", 10);
            return Reply.ok(J.page(J.slice(rows, page, size), page, size, rows.size()));
        });
        r.get("/pay-user-bank/bank-list", req -> {
            req.requireUser();
            int type = req.intParam("type", 1);
            List<JsonObject> banks = new ArrayList<>();
            for (JsonObject b : req.db().where("banks", b -> J.longs(b, "types").contains((long) type))) banks.add(bank(req, b));
            return Reply.ok(banks);
        });
        r.get("/pay-user-bank/{id}", req -> {
            JsonObject card = myCard(req, parseLong(req.path("id")));
            return Reply.ok(bankCard(req, card));
        });
        r.post("/pay-user-bank/save-send-sms", req -> {
            JsonObject user = req.requireUser();
            Db db = req.db();
            int bankType = req.intParam("bankType", 1);
            JsonObject bank = db.find("banks", req.longParam("bankId", -1));
            if (bank == null || !J.longs(bank, "types").contains((long) bankType)) {
                return Reply.fail(Codes.BAD_REQUEST, "暂不支持该银行");
            }
            String name = req.need("accountName", "请输入姓名");
            String idNo = req.need("idNo", "请输入证件号");
            String accountNo = req.need("accountNo", "请输入卡号").replace(" ", "");
            String phone = req.need("accountPhone", "请输入手机号码");
            if (!accountNo.matches("\\d{12,19}")) return Reply.fail(Codes.BAD_REQUEST, "银行卡号格式不正确");
            if (!phone.matches(MOBILE)) return Reply.fail(Codes.BAD_REQUEST, "手机号码格式不正确");
            if ("1".equals(req.param("idType")) && !idNo.matches("\\d{17}[\\dXx]|\\d{15}")) {
                return Reply.fail(Codes.BAD_REQUEST, "身份证号格式不正确");
            }
            if (bankType == 2 && (req.param("cardExpirationDate", "").isEmpty() || req.param("cardCvvCode", "").isEmpty())) {
                return Reply.fail(Codes.BAD_REQUEST, "请填写信用卡有效期和CVV码");
            }
            long userId = J.l(user, "id", 0);
            if (db.first("bankCards", c -> J.l(c, "userId", -1) == userId && accountNo.equals(J.s(c, "accountNo"))) != null) {
                return Reply.fail(Codes.BAD_REQUEST, "该银行卡已绑定");
            }
            LoginRoutes.sendCode(db, phone, "sms");
            db.deleteWhere("bankCardVerifies", v -> J.l(v, "userId", -1) == userId);
            JsonObject verify = db.insert("bankCardVerifies", J.obj(
                    "userId", userId, "userPhone", J.s(user, "phone", ""),
                    "bankId", J.l(bank, "id", 0), "bankCode", J.s(bank, "code", ""), "bankName", J.s(bank, "name", ""),
                    "bankType", bankType, "idType", req.intParam("idType", 1), "idNo", idNo,
                    "accountName", name, "accountNo", accountNo, "accountPhone", phone,
                    "status", 0, "dateCreated", db.now(), "lastUpdated", db.now()));
            return Reply.ok(verify, "验证码已发送");
        });
        r.post("/pay-user-bank/bind", req -> {
            long userId = J.l(req.requireUser(), "id", 0);
            Db db = req.db();
            long id = req.longParam("id", -1);
            JsonObject verify = db.first("bankCardVerifies", v -> J.l(v, "id", -2) == id && J.l(v, "userId", -1) == userId);
            if (verify == null) return Reply.fail(Codes.BAD_REQUEST, "请先发送验证码");
            String code = req.need("code", "请输入验证码");
            if (!LoginRoutes.useSmsCode(db, J.s(verify, "accountPhone"), code)) {
                return Reply.fail(Codes.SMS_CODE_WRONG, "验证码错误或已过期");
            }
            db.delete("bankCardVerifies", id);
            db.insert("bankCards", J.obj("userId", userId, "bankId", J.l(verify, "bankId", 0),
                    "bankType", J.i(verify, "bankType", 1), "accountNo", J.s(verify, "accountNo"),
                    "accountName", J.s(verify, "accountName"), "accountPhone", J.s(verify, "accountPhone"),
                    "dateCreated", db.now()));
            return Reply.ok(true, "绑定成功");
        });
        r.post("/pay-user-bank/unbind", req -> {
            JsonObject card = myCard(req, req.longParam("id", -1));
            req.db().delete("bankCards", J.l(card, "id", 0));
            return Reply.ok(true, "解绑成功");
        });
        // Minsheng quick-pay binding (MinShengBankAddActivity): the bank from the card number's BIN,
        // a pending binding with an SMS code to the reserved phone, then the code confirms it
        r.get("/account/bank-account-v2/support-bank/search-by-card", req -> {
            String cardNo = req.need("cardNo", "请输入银行卡号").replace(" ", "");
            for (JsonObject b : req.db().table("banks")) {
                for (JsonElement bin : J.a(b, "cardBins")) {
                    if (cardNo.startsWith(bin.getAsString()) || bin.getAsString().startsWith(cardNo)) {
                        return Reply.ok(J.obj("id", String.valueOf(J.l(b, "id", 0)), "name", J.s(b, "name", ""),
                                "shortName", J.s(b, "code", ""), "level", 1));
                    }
                }
            }
            return Reply.ok(null);
        });
        r.post("/cmbc/quick/pay/bind/bank/band-bank-card", req -> {
            JsonObject user = req.requireUser();
            Db db = req.db();
            String name = req.need("cardholder", "请输入姓名");
            String idCard = req.need("cardholderIdCard", "请输入证件号码");
            String accountNo = req.need("bankCardNumber", "请输入银行卡号").replace(" ", "");
            String phone = req.need("reservedPhone", "请输入银行预留手机号");
            JsonObject bank = db.find("banks", req.longParam("bankId", -1));
            if (bank == null) return Reply.fail(Codes.BAD_REQUEST, "请选择开户行");
            if (!accountNo.matches("\\d{12,19}")) return Reply.fail(Codes.BAD_REQUEST, "银行卡号格式不正确");
            if (!phone.matches(MOBILE)) return Reply.fail(Codes.BAD_REQUEST, "手机号码格式不正确");
            long userId = J.l(user, "id", 0);
            if (db.first("bankCards", c -> J.l(c, "userId", -1) == userId && accountNo.equals(J.s(c, "accountNo"))) != null) {
                return Reply.fail(Codes.BAD_REQUEST, "该银行卡已绑定");
            }
            // asking again re-sends the code to the same pending binding
            JsonObject verify = db.first("bankCardVerifies", v -> J.l(v, "userId", -1) == userId && accountNo.equals(J.s(v, "accountNo")));
            if (verify == null) {
                verify = db.insert("bankCardVerifies", J.obj("userId", userId, "bankId", J.l(bank, "id", 0), "bankType", 1,
                        "idType", req.param("cardholderIdType", ""), "idNo", idCard, "accountName", name,
                        "accountNo", accountNo, "accountPhone", phone, "channel", "cmbc",
                        "collectionChannelId", req.intParam("collectionChannelId", 1), "dateCreated", db.now()));
            }
            LoginRoutes.sendCode(db, phone, "sms");
            return Reply.ok(J.obj("id", J.l(verify, "id", 0), "bankCardName", J.s(bank, "name", ""), "bankCardNumber", accountNo,
                    "bankId", String.valueOf(J.l(bank, "id", 0)), "cardholder", name, "cardholderIdCard", idCard,
                    "reservedPhone", phone, "collectionChannelId", J.i(verify, "collectionChannelId", 1)), "验证码已发送");
        });
        r.post("/cmbc/quick/pay/bind/bank/band-bank-card/sms-receipt", req -> {
            long userId = J.l(req.requireUser(), "id", 0);
            Db db = req.db();
            long id = req.longParam("quickPayBandBankCardId", -1);
            JsonObject verify = db.first("bankCardVerifies", v -> J.l(v, "id", -2) == id && J.l(v, "userId", -1) == userId);
            if (verify == null) return Reply.fail(Codes.BAD_REQUEST, "请先发送验证码");
            if (!LoginRoutes.useSmsCode(db, J.s(verify, "accountPhone"), req.need("verifyMsg", "请输入验证码"))) {
                return Reply.fail(Codes.SMS_CODE_WRONG, "验证码错误或已过期");
            }
            db.delete("bankCardVerifies", id);
            db.insert("bankCards", J.obj("userId", userId, "bankId", J.l(verify, "bankId", 0), "bankType", 1,
                    "accountNo", J.s(verify, "accountNo"), "accountName", J.s(verify, "accountName"),
                    "accountPhone", J.s(verify, "accountPhone"), "channel", "cmbc", "dateCreated", db.now()));
            return Reply.ok(true, "绑定成功");
        });
        // the wallet's withdrawal account (ui.mine AddBankCardFragment)
        r.get("/account/queryDtBanks", req -> {
            List<JsonObject> banks = new ArrayList<>();
            for (JsonObject b : req.db().table("banks")) banks.add(J.obj("id", J.l(b, "id", 0), "name", J.s(b, "name", "")));
            return Reply.ok(banks);
        });
        r.post("/account/saveBankAccount", req -> {
            JsonObject user = req.requireUser();
            String name = req.need("accountName", "请填写持卡人");
            String accountNo = req.need("accountNo", "请填写银行卡号").replace(" ", "");
            JsonObject bank = req.db().find("banks", req.longParam("bankId", -1));
            if (bank == null) return Reply.fail(Codes.BAD_REQUEST, "请选择银行");
            if (!accountNo.matches("\\d{12,19}")) return Reply.fail(Codes.BAD_REQUEST, "请填写正确的银行卡号");
            user.add("withdrawAccount", J.obj("accountName", name, "accountNo", accountNo, "bankId", J.l(bank, "id", 0),
                    "bankName", J.s(bank, "name", "")));
            return Reply.ok(true, "保存成功");
        });
        r.get("/account/getBankAccount", req -> Reply.ok(J.o(req.requireUser(), "withdrawAccount")));
    }

    private static JsonObject myCard(Req req, long id) {
        long userId = J.l(req.requireUser(), "id", 0);
        JsonObject card = req.db().first("bankCards", c -> J.l(c, "id", -2) == id && J.l(c, "userId", -1) == userId);
        if (card == null) throw new Reply.Abort(Reply.fail(Codes.NOT_FOUND, "银行卡不存在"));
        return card;
    }

    /** ui.bank_card.model.Bank */
    private static JsonObject bank(Req req, JsonObject b) {
        return J.obj("id", J.l(b, "id", 0), "code", J.s(b, "code", ""), "name", J.s(b, "name", ""),
                "logoUrl", req.abs(J.s(b, "logoUrl", "")), "backgroundUrl", req.abs(J.s(b, "backgroundUrl", "")),
                "debitSingleQuota", J.l(b, "debitSingleQuota", 0), "debitDailyQuota", J.l(b, "debitDailyQuota", 0),
                "creditSingleQuota", J.l(b, "creditSingleQuota", 0), "creditDailyQuota", J.l(b, "creditDailyQuota", 0),
                "status", J.i(b, "status", 1));
    }

    /** ui.bank_card.model.BankCard: the limits are the bank's for the card's type. */
    private static JsonObject bankCard(Req req, JsonObject c) {
        JsonObject bank = req.db().find("banks", J.l(c, "bankId", -1));
        if (bank == null) bank = new JsonObject();
        int type = J.i(c, "bankType", 1);
        String no = J.s(c, "accountNo", "");
        return J.obj("id", J.l(c, "id", 0), "bankType", type,
                "accountNoLast", no.length() > 4 ? no.substring(no.length() - 4) : no,
                "bankCode", J.s(bank, "code", ""), "bankName", J.s(bank, "name", ""),
                "bankLogo", req.abs(J.s(bank, "logoUrl", "")), "bankBackground", req.abs(J.s(bank, "backgroundUrl", "")),
                "singleQuota", J.l(bank, type == 2 ? "creditSingleQuota" : "debitSingleQuota", 0),
                "dailyQuota", J.l(bank, type == 2 ? "creditDailyQuota" : "debitDailyQuota", 0));
    }

    // ---- relatives (ui.mine FamilyUser*, api.mine.FamilyUserApi) ----

    private void registerRelatives(Router r) {
        r.get("/familyUser/getFamilyUserList", req -> {
            long userId = J.l(req.requireUser(), "id", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : req.db().where("familyUsers", f -> J.l(f, "userId", -1) == userId)) {
                out.add(J.obj("id", J.l(f, "id", 0), "name", J.s(f, "name", ""), "phone", J.s(f, "phone", ""),
                        "headImg", req.abs(J.s(f, "headImg", ""))));
            }
            return Reply.ok(out);
        });
        r.post("/familyUser/addFamilyUser", req -> {
            JsonObject user = req.requireUser();
            Db db = req.db();
            String name = req.need("name", "请选择亲友");
            String phone = req.need("phone", "请填写手机号码");
            if (!phone.matches(MOBILE)) return Reply.fail(Codes.BAD_REQUEST, "手机号码格式不正确");
            if (phone.equals(J.s(user, "phone"))) return Reply.fail(Codes.BAD_REQUEST, "不能添加自己为亲友");
            JsonObject member = db.userByPhone(phone);
            if (member == null) return Reply.fail(Codes.NOT_FOUND, "该手机号码未注册");
            long userId = J.l(user, "id", 0);
            if (db.first("familyUsers", f -> J.l(f, "userId", -1) == userId && phone.equals(J.s(f, "phone"))) != null) {
                return Reply.fail(Codes.BAD_REQUEST, "该亲友已添加");
            }
            db.insert("familyUsers", J.obj("userId", userId, "memberId", J.l(member, "id", 0), "name", name,
                    "phone", phone, "headImg", J.s(member, "img_url", ""), "permissionStatus", 1));
            return Reply.ok(true, "添加成功");
        });
        // the newer relatives screens (FamilyUserListFragment, AddFamilyUserFragment)
        r.get("/familyUser/getFamilyUserListV2", req -> {
            long userId = J.l(req.requireUser(), "id", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : req.db().where("familyUsers", f -> J.l(f, "userId", -1) == userId)) out.add(familyUserV2(req, f));
            return Reply.ok(out);
        });
        r.get("/familyUser/{id}", req -> Reply.ok(familyUserV2(req, myRelative(req, parseLong(req.path("id"))))));
        r.put("/familyUser/{id}/permission/status/{permissionStatus}", req -> {
            JsonObject f = myRelative(req, parseLong(req.path("id")));
            int status = (int) parseLong(req.path("permissionStatus"));
            if (status != 0 && status != 1) return Reply.fail(Codes.BAD_REQUEST, "状态有误");
            f.addProperty("permissionStatus", status);
            return Reply.ok(status == 1 ? "已开启" : "已关闭");
        });
        r.post("/familyUser/addFamilyUserV2", req -> {
            JsonObject user = req.requireUser();
            Db db = req.db();
            long userId = J.l(user, "id", 0);
            String name = req.need("name", "请选择亲友关系");
            String phone = req.need("phone", "请填写手机号码");
            if (!phone.matches(MOBILE)) return Reply.fail(Codes.BAD_REQUEST, "手机号码不正确");
            if (phone.equals(J.s(user, "phone"))) return Reply.fail(Codes.BAD_REQUEST, "不能添加自己为亲友");
            JsonArray childIds = new JsonArray();
            List<Long> mine = new ArrayList<>();
            for (JsonObject c : Views.children(db, user)) mine.add(J.l(c, "id", 0));
            for (long id : J.longs(req.json(), "manageableChildList")) {
                if (!mine.contains(id)) return Reply.fail(Codes.BAD_REQUEST, "只可选择您添加的小孩");
                childIds.add(id);
            }
            long id = req.longParam("id", 0);
            JsonObject f;
            if (id > 0) {
                f = myRelative(req, id);
            } else {
                JsonObject member = db.userByPhone(phone);
                if (member == null) return Reply.fail(Codes.NOT_FOUND, "该手机号码未注册");
                if (db.first("familyUsers", o -> J.l(o, "userId", -1) == userId && phone.equals(J.s(o, "phone"))) != null) {
                    return Reply.fail(Codes.BAD_REQUEST, "该亲友已添加");
                }
                f = db.insert("familyUsers", J.obj("userId", userId, "memberId", J.l(member, "id", 0), "phone", phone,
                        "headImg", J.s(member, "img_url", "")));
            }
            f.addProperty("name", name);
            f.addProperty("permissionStatus", req.intParam("permissionStatus", 0));
            if (req.param("headUrl") != null) f.addProperty("headImg", req.param("headUrl"));
            f.add("manageableChildList", childIds);
            return Reply.ok(id > 0 ? "修改成功" : "添加成功");
        });
        r.get("/familyUser/manageable/children/list/get", req -> {
            JsonObject user = req.requireUser();
            long familyUserId = req.longParam("familyUserId", 0);
            List<Long> selected = familyUserId > 0 ? J.longs(myRelative(req, familyUserId), "manageableChildList") : new ArrayList<>();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Views.children(req.db(), user)) {
                long id = J.l(c, "id", 0);
                out.add(J.obj("id", id, "name", J.s(c, "name", ""), "selected", selected.contains(id),
                        "head_url", req.abs(J.s(c, "headUrl", ""))));
            }
            return Reply.ok(out);
        });
        r.post("/familyUser/deleteFamilyUser", req -> {
            long userId = J.l(req.requireUser(), "id", 0);
            long id = req.longParam("id", -1);
            int n = req.db().deleteWhere("familyUsers", f -> J.l(f, "id", -2) == id && J.l(f, "userId", -1) == userId);
            return n == 0 ? Reply.fail(Codes.NOT_FOUND, "亲友不存在") : Reply.ok(true, "删除成功");
        });
    }

    private static JsonObject myRelative(Req req, long id) {
        long userId = J.l(req.requireUser(), "id", 0);
        JsonObject f = req.db().first("familyUsers", o -> J.l(o, "id", -2) == id && J.l(o, "userId", -1) == userId);
        if (f == null) throw new Reply.Abort(Reply.fail(Codes.NOT_FOUND, "亲友不存在"));
        return f;
    }

    /** api.mine.FamilyUserListBean */
    private static JsonObject familyUserV2(Req req, JsonObject f) {
        JsonArray children = new JsonArray();
        for (long id : J.longs(f, "manageableChildList")) children.add(String.valueOf(id));
        return J.obj("id", J.l(f, "id", 0), "f_name", J.s(f, "name", ""), "f_phone", J.s(f, "phone", ""),
                "f_permission_status", J.i(f, "permissionStatus", 0), "u_id", J.l(f, "userId", 0),
                "f_u_id", J.l(f, "memberId", 0), "f_head_url", req.abs(J.s(f, "headImg", "")),
                "manageableChildList", children);
    }

    // ---- safety pack (ui.securebag, api.securebag.SecureBagApi) ----

    private void registerSafeguard(Router r) {
        r.get("/safeguard/safeguard-product/{shopId}/buy-page", req -> {
            JsonObject user = req.requireUser();
            Db db = req.db();
            JsonObject product = db.config("safeguard");
            List<JsonObject> children = Views.children(db, user);
            List<JsonObject> childList = new ArrayList<>();
            for (JsonObject c : children) childList.add(J.obj("childId", String.valueOf(J.l(c, "id", 0)), "name", J.s(c, "name", "")));
            return Reply.ok(J.obj(
                    "childModelList", childList,
                    "safeguardInsuredForm", children.isEmpty() ? null : insuredForm(req, children.get(0), "1.0"),
                    "safeguardProduct", J.obj("title", J.s(product, "title", ""), "description", J.s(product, "description", ""),
                            "price", J.s(product, "price", "0"), "servicePrice", J.s(product, "servicePrice", "0"),
                            "insurancePrice", J.s(product, "insurancePrice", "0")),
                    "safeguardTips", J.obj("mustKnownUrl", J.s(product, "mustKnownUrl", ""),
                            "safeguardProductUrl", req.abs(J.s(product, "productUrl", "")))));
        });
        r.get("/safeguard-order/select-child", req -> Reply.ok(insuredForm(req, myChild(req, req.param("childId")), "1.0")));
        r.get("/safeguard-order/calculate-price", req -> {
            JsonObject child = myChild(req, req.param("childId"));
            return Reply.ok(price(req, child, req.need("quantity", "请选择购买时效")));
        });
        r.post("/safeguard-order/add-order", req -> {
            JsonObject user = req.requireUser();
            Db db = req.db();
            JsonObject body = req.json();
            JsonObject insured = J.o(body, "safeguardInsured");
            JsonObject child = myChild(req, J.s(insured, "childId"));
            if (J.s(insured, "childName", "").trim().isEmpty()) return Reply.fail(Codes.BAD_REQUEST, "请输入小孩姓名");
            if (J.s(insured, "childIdCard", "").trim().isEmpty()) return Reply.fail(Codes.BAD_REQUEST, "请输入小孩证件号");
            JsonObject price = price(req, child, J.s(body, "quantity", ""));
            if (!J.s(price, "totalFee").equals(J.s(body, "totalAmount"))) {
                return Reply.fail(Codes.BAD_REQUEST, "订单金额有误，请刷新后重试");
            }
            JsonObject order = db.insert("orders", J.obj("userId", J.l(user, "id", 0), "kind", "safeguard",
                    "status", "unpaid", "title", J.s(db.config("safeguard"), "title", "安全包"),
                    "amount", J.s(price, "totalFee"), "quantity", J.s(price, "quantity"),
                    "shopId", J.s(body, "shopId", ""), "childId", J.l(child, "id", 0),
                    "childName", J.s(insured, "childName"), "childIdCard", J.s(insured, "childIdCard"),
                    "childIdCardType", J.i(insured, "childIdCardType", 0), "dateCreated", db.now()));
            return Reply.ok(J.obj("id", String.valueOf(J.l(order, "id", 0)), "totalAmount", J.s(order, "amount")));
        });
    }

    private static JsonObject myChild(Req req, String childId) {
        JsonObject user = req.requireUser();
        long id = parseLong(childId);
        for (JsonObject c : Views.children(req.db(), user)) {
            if (J.l(c, "id", -2) == id) return c;
        }
        throw new Reply.Abort(Reply.fail(Codes.NOT_FOUND, "孩子不存在"));
    }

    /** securebag.model.SafeguardInsuredFormModel for a child. */
    private static JsonObject insuredForm(Req req, JsonObject child, String quantity) {
        JsonObject product = req.db().config("safeguard");
        String idCard = J.s(child, "idCard", "");
        return J.obj(
                "safeguardInsured", J.obj("childId", String.valueOf(J.l(child, "id", 0)), "childName", J.s(child, "name", ""),
                        "childIdCard", idCard, "childIdCardType", idCard.isEmpty() ? 0 : 1,
                        "childGender", J.i(child, "gender", 0), "childBornDate", J.l(child, "birthday", 0)),
                "safeguardPrice", price(req, child, quantity),
                "mustKnownUrl", J.s(product, "mustKnownUrl", ""),
                "mustKnownTips", J.s(product, "mustKnownTips", ""));
    }

    /** securebag.model.SafeguardPriceModel: months (steps of 0.5, at least 1) times the monthly price. */
    private static JsonObject price(Req req, JsonObject child, String quantityText) {
        double quantity;
        try {
            quantity = Double.parseDouble(quantityText);
        } catch (NumberFormatException e) {
            throw new Reply.Abort(Reply.fail(Codes.BAD_REQUEST, "购买时效有误"));
        }
        if (quantity < 1 || Math.round(quantity * 2) != quantity * 2) {
            throw new Reply.Abort(Reply.fail(Codes.BAD_REQUEST, "购买时效最小1个月"));
        }
        double monthly = Double.parseDouble(J.s(req.db().config("safeguard"), "price", "0"));
        long end = req.db().now() + Math.round(quantity * 30) * 24L * 3600_000L;
        return J.obj("quantity", String.format(Locale.ROOT, "%.1f", quantity),
                "totalFee", String.format(Locale.ROOT, "%.2f", monthly * quantity),
                "safeguardServiceEndDateTips", J.s(child, "name", "") + "的安全包保障至"
                        + new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(end)));
    }

    // ---- profile, real-name verification, settings ----

    private void registerProfile(Router r) {
        r.post("/user/updateUserInfoV3", req -> {
            JsonObject user = req.requireUser();
            // the profile form sends imNickName and personal_Signature, the birthday as yyyy-MM-dd
            String[][] fields = {{"name", "name"}, {"imNickName", "nickName"}, {"nickName", "nickName"},
                    {"personal_Signature", "signature"}, {"img_url", "img_url"}};
            for (String[] f : fields) {
                String v = req.param(f[0]);
                if (v != null && !(f[0].equals("img_url") && v.isEmpty())) user.addProperty(f[1], v.trim());
            }
            if (req.param("gender") != null) user.addProperty("gender", req.intParam("gender", 0));
            String birthday = req.param("birthday");
            if (birthday != null && !birthday.isEmpty()) {
                try {
                    user.addProperty("birthday", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(birthday).getTime());
                } catch (java.text.ParseException e) {
                    return Reply.fail(Codes.BAD_REQUEST, "生日格式有误");
                }
            }
            if (J.s(user, "name", "").isEmpty()) return Reply.fail(Codes.BAD_REQUEST, "姓名不能为空");
            if (J.s(user, "nickName", "").isEmpty()) return Reply.fail(Codes.BAD_REQUEST, "请输入昵称");
            return Reply.ok(Views.userInfo(req, user), "保存成功");
        });
        r.post("/user/updateUserInfoV4", req -> {
            JsonObject user = req.requireUser();
            // the discover pages' name and photo confirmation sends JSON: imgUrl and nickName
            JsonObject body = req.json();
            String nick = J.s(body, "nickName", "").trim(), img = J.s(body, "imgUrl", "");
            if (nick.isEmpty()) return Reply.fail(Codes.BAD_REQUEST, "请输入昵称");
            user.addProperty("nickName", nick);
            if (!img.isEmpty()) user.addProperty("img_url", img);
            user.addProperty("plazaInfoConfirmed", true); // a saved name and photo is the confirmation
            return Reply.ok(Views.userInfo(req, user), "保存成功");
        });
        r.post("/user/updateHeader", req -> {
            JsonObject user = req.requireUser();
            user.addProperty("img_url", req.need("img_url", "请上传头像"));
            return Reply.ok(J.obj("img_url", req.abs(J.s(user, "img_url"))), "头像已更新");
        });
        r.post("/uploadFileCtrl/uploadImage", req -> {
            req.requireUser();
            int n = req.db().counter("uploads", "all") + 1;
            req.db().setCounter("uploads", "all", n);
            String path = "/files/upload-" + n + ".png";
            // api.upload.UploadBean reads the f_ keys
            return Reply.ok(J.obj("f_name", "upload-" + n + ".png", "f_path", path, "f_size", req.body().length(),
                    "f_url", req.abs(path)));
        });
        r.get("/auth/getIdCardInfo", req -> {
            JsonObject auth = J.o(req.requireUser(), "auth");
            return Reply.ok(J.obj("authInfo", J.obj("id", J.l(auth, "id", 0), "status", J.i(auth, "status", 0))));
        });
        r.post("/auth/updateIdCardInfo", req -> {
            JsonObject user = req.requireUser();
            String name = req.need("name", "请输入真实姓名");
            String idCard = req.need("idCard", "请输入身份证号");
            if (!idCard.matches("\\d{17}[\\dXx]")) return Reply.fail(Codes.BAD_REQUEST, "身份证号格式不正确");
            if (J.i(J.o(user, "auth"), "status", 0) == 2) return Reply.fail(Codes.BAD_REQUEST, "已完成实名认证");
            user.add("auth", J.obj("id", J.l(user, "id", 0), "status", 1, "name", name, "idCard", idCard,
                    "frontUrl", req.param("frontUrl", ""), "backUrl", req.param("backUrl", "")));
            return Reply.ok(true, "提交成功");
        });
        // settings: log out (GET form of the login area's POST) and write off the account
        r.get("/user/logout", req -> {
            req.db().revokeToken(req.token());
            return Reply.ok(true, "已退出登录").clearCookie(req.db().ssoName());
        });
        r.delete("/user/destroyed", req -> {
            JsonObject user = req.requireUser();
            long userId = J.l(user, "id", 0);
            Db db = req.db();
            db.deleteWhere("tokens", t -> J.l(t, "userId", -1) == userId);
            db.delete("users", userId);
            return Reply.ok(true, "账号已注销");
        });
    }

    // ---- wallet: bills, recharge ----

    private void registerWallet(Router r) {
        r.get("/account/pageBills", req -> {
            long userId = J.l(req.requireUser(), "id", 0);
            List<JsonObject> rows = new ArrayList<>();
            // api.mine.wallet.Bills: trade time, the kind as pay_type.name, amount (spending negative), balance after
            for (JsonObject b : J.desc(req.db().where("bills", b -> J.l(b, "userId", -1) == userId), "ctime")) {
                rows.add(J.obj("id", J.l(b, "id", 0), "trade_time", J.l(b, "ctime", 0), "pay_type", J.obj("name", J.s(b, "type", "")),
                        "comment", J.s(b, "comment", ""), "formImg", req.abs(J.s(b, "formImg", "")),
                        "amount", b.get("amount"), "balance", b.get("balance")));
            }
            int page = Math.max(1, req.intParam("page", 1));
            int size = req.intParam("pageSize", 10);
            return Reply.ok(J.page(J.slice(rows, page, size), page, size, rows.size()));
        });
        r.post("/account/fundOrder", req -> {
            JsonObject user = req.requireUser();
            Db db = req.db();
            double amount = Double.parseDouble(req.param("amount", "0"));
            if (amount <= 0) return Reply.fail(Codes.BAD_REQUEST, "请输入充值金额");
            JsonObject order = db.insert("orders", J.obj("userId", J.l(user, "id", 0), "kind", "recharge",
                    "status", "unpaid", "title", "余额充值", "amount", String.format(Locale.ROOT, "%.2f", amount),
                    "channel", req.intParam("oChannel", 1), "dateCreated", db.now()));
            return Reply.ok(J.obj("orderId", J.l(order, "id", 0), "amount", J.s(order, "amount"), "payStatus", 0));
        });
        r.get("/share/getUserShareCode", req -> {
            JsonObject user = req.requireUser();
            String code = J.s(user, "inviteCode", "TG" + J.l(user, "id", 0));
            return Reply.ok(J.obj("qrcodeUrl", req.abs("/files/share-" + code + ".png"),
                    "linkUrl", req.abs("/recommend/register?inviteCode=" + code)));
        });
        // member card / invite posters (MemberCardActivity, MemberInviteActivity): a picture per member
        r.get("/vipcard/vipcard/poster", req -> Reply.bytes(
                backend.Png.placeholder("member-card-" + J.l(req.requireUser(), "id", 0), 750, 1334), "image/png"));
        r.get("/vipcard/vipcard/reg/poster", req -> Reply.bytes(
                backend.Png.placeholder("vip-invite-" + J.l(req.requireUser(), "id", 0), 750, 1334), "image/png"));
        r.get("/user/getQrCode", req -> {
            JsonObject user = req.requireUser();
            return Reply.ok(J.obj("name", J.s(user, "nickName", J.s(user, "name", "")),
                    "logo", req.abs(J.s(user, "img_url", "")), "address", J.s(user, "address", ""),
                    "qrcodeUrl", req.abs("/files/qrcode-" + J.l(user, "id", 0) + ".png")));
        });
    }

    // ---- message wall, chosen courses ----

    private void registerMisc(Router r) {
        r.post("/user/userMessageWallJson/pageMessageWall", req -> {
            long userId = J.l(req.requireUser(), "id", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : J.desc(req.db().where("messageWall", m -> J.l(m, "userId", -1) == userId), "ctime")) {
                JsonArray reply = new JsonArray();
                for (JsonElement e : J.a(m, "reply")) reply.add(J.obj("content", J.s(e.getAsJsonObject(), "content", ""),
                        "ctime", J.l(e.getAsJsonObject(), "ctime", 0)));
                rows.add(J.obj("content", J.s(m, "content", ""), "ctime", J.l(m, "ctime", 0), "reply", reply));
            }
            int page = Math.max(1, req.intParam("currentPage", 1));
            int size = req.intParam("pageCount", 10);
            return Reply.ok(J.page(J.slice(rows, page, size), page, size, rows.size()));
        });
        r.post("/user/userMessageWallJson/addMessageWall", req -> {
            long userId = J.l(req.requireUser(), "id", 0);
            String content = req.need("content", "请输入留言内容");
            if (content.length() > 500) return Reply.fail(Codes.BAD_REQUEST, "留言不能超过500字");
            req.db().insert("messageWall", J.obj("userId", userId, "content", content, "ctime", req.db().now()));
            return Reply.ok(true, "发布成功");
        });
        r.get("/user-course/list", req -> {
            long userId = J.l(req.requireUser(), "id", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : req.db().where("userCourses", c -> J.l(c, "userId", -1) == userId)) rows.add(userCourse(c));
            int page = Math.max(1, req.intParam("page", 1));
            int size = req.intParam("pageSize", 10);
            return Reply.ok(J.page(J.slice(rows, page, size), page, size, rows.size()));
        });
        r.get("/user-course/detail/{id}", req -> {
            long userId = J.l(req.requireUser(), "id", 0);
            long id = parseLong(req.path("id"));
            JsonObject c = req.db().first("userCourses", u -> J.l(u, "id", -2) == id && J.l(u, "userId", -1) == userId);
            if (c == null) return Reply.fail(Codes.NOT_FOUND, "课程不存在");
            JsonObject out = userCourse(c);
            out.add("timetableList", J.a(c, "timetable"));
            return Reply.ok(out);
        });
    }

    // ---- browsing history (member HistoryBrowsFragment; user.history lists article ids, newest first) ----

    private void registerHistory(Router r) {
        r.get("/user-browse-history/page", req -> {
            JsonObject user = req.requireUser();
            Db db = req.db();
            List<JsonObject> rows = new ArrayList<>();
            for (long id : J.longs(user, "history")) {
                JsonObject a = db.find("articles", id);
                if (a != null) rows.add(a);
            }
            int page = Math.max(1, req.intParam("page", 1));
            int size = req.intParam("pageSize", 10);
            JsonObject out = FindRoutes.articlePage(req, J.slice(rows, page, size), page, size, rows.size());
            for (JsonElement e : J.a(out, "list")) {
                JsonObject item = e.getAsJsonObject();
                item.addProperty("sourceDataId", J.l(item, "id", 0));
            }
            return Reply.ok(out);
        });
        r.post("/user-browse-history/delete", req -> {
            JsonObject user = req.requireUser();
            JsonArray history = J.a(user, "history");
            List<Long> ids = J.longs(req.json(), "idList");
            if (ids.isEmpty()) return Reply.fail(Codes.BAD_REQUEST, "请选择要删除的记录");
            for (long id : ids) J.remove(history, id);
            return Reply.ok(true, "删除成功");
        });
        r.delete("/user-browse-history/delete-by-user", req -> {
            req.requireUser().add("history", new JsonArray());
            return Reply.ok(true, "删除成功");
        });
    }

    /** mine.bean.ChooseACourseBean: the lesson counts come from the timetable's states. */
    private static JsonObject userCourse(JsonObject c) {
        int done = 0, leave = 0, suspended = 0;
        for (JsonElement e : J.a(c, "timetable")) {
            String state = J.s(e.getAsJsonObject(), "state", "");
            if ("done".equals(state)) done++;
            else if ("leave".equals(state)) leave++;
            else if ("suspended".equals(state)) suspended++;
        }
        return J.obj("id", String.valueOf(J.l(c, "id", 0)), "courseId", String.valueOf(J.l(c, "courseId", 0)),
                "childId", String.valueOf(J.l(c, "childId", 0)), "childName", J.s(c, "childName", ""),
                "title", J.s(c, "title", ""), "semester", J.s(c, "semester", ""),
                "doneTimetableCount", String.valueOf(done), "leaveTimetableCount", String.valueOf(leave),
                "suspendedTimetableCount", String.valueOf(suspended));
    }

    private static long parseLong(String s) {
        try {
            return s == null ? -1 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
