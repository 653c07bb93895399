package backend.routes;

import java.util.ArrayList;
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
 * Backend stand-in (see backend.Backend), orders and payment (ui/order, ui/orders, ui/pay):
 * <ul>
 * <li>the wallet balance, and paying an order of the "orders" table from the wallet (the pay
 * password is the user's "payPassword"; the balance must cover the amount), for free (amount 0),
 * or through a channel: a channel payment makes an unpaid "payOrders" row and answers what the
 * channel's SDK needs (wxAppUser, aliPayApp, a bank SMS code ...). No channel pays here: a pay
 * order becomes paid only by {@link #channelPaid} (what a channel's notification would do; only
 * tests call it) or by the SMS code a bank card payment sends to the card's phone ("sms" table);
 * then its order is paid (a goods order waits for delivery) and the wallet part is taken;</li>
 * <li>the pay status polls of the old pay screen and the new cashier (channel list from
 * config.payChannels with the user's bank cards, pay parameters, pay order status), and the ads
 * of the pay-result page ("ads" with positionCode "paySuccess");</li>
 * <li>"My orders": the user's goods orders ("tg-mall") and school bills ("tg-school") by tab,
 * mall order detail, cancel / confirm receipt / delete, logistics (the order's "express",
 * "traceNo" and "tracks"), the refund list ("refunds"), the member card, the goods search of
 * SearchListActivity ("goods" by keyword, catalogs from config.mallCatalogs) and the older order
 * list of /order/page.</li>
 * </ul>
 */
public class PayRoutes implements Areas.Area {

    static final int GROUP_WALLET = 1;
    static final int GROUP_CHARGE = 2;
    static final int GROUP_WALLET_AND_CHARGE = 3;

    @Override
    public void register(Router r) {
        registerWallet(r);
        registerStatus(r);
        registerCashier(r);
        registerMyOrders(r);
    }

    // ---- old pay screen: wallet, business orders, free orders ----

    private void registerWallet(Router r) {
        r.post("/account/getAccount", req -> {
            JsonObject user = req.requireUser();
            return Reply.ok(J.obj("id", J.l(user, "id", 0), "u_id", J.l(user, "id", 0),
                    "money_id", req.intParam("moneyId", 1), "amount", balance(user)));
        });
        Router.Handler payBusinessOrder = req -> {
            JsonObject user = req.requireUser();
            JsonObject order = payableOrder(req, req.need("orderId", "订单不存在"));
            int group = req.intParam("payGroup", GROUP_CHARGE);
            double amount = amount(order);
            double wallet = 0;
            if (group == GROUP_WALLET || group == GROUP_WALLET_AND_CHARGE) {
                if (J.s(user, "payPassword", "").isEmpty()) return Reply.fail(Codes.BAD_REQUEST, "请先设置支付密码");
                if (!J.s(user, "payPassword").equals(req.param("password", ""))) {
                    return Reply.fail(Codes.WRONG_PASSWORD, "支付密码错误");
                }
                wallet = Math.min(balance(user), amount);
                if (group == GROUP_WALLET && wallet < amount) return Reply.fail(Codes.BAD_REQUEST, "余额不足");
            }
            if (group == GROUP_WALLET) {
                JsonObject payOrder = newPayOrder(req.db(), order, 0, 0, 0, wallet);
                settle(req.db(), payOrder);
                return Reply.ok(J.obj("payOrderId", J.l(payOrder, "id", 0), "channel", J.obj("code", "钱包", "name", "钱包")));
            }
            int channelId = req.intParam("channelId", 1);
            return Reply.ok(charge(req, order, channelId, channelType(channelId), amount - wallet, wallet));
        };
        // the old form (a sign-up's pay screen) reads the channel's "name", the new one its "code"
        r.post("/account/payOrder/pay-business-order", payBusinessOrder);
        r.post("/account/payOrder/pay-business-order/v2", payBusinessOrder);
        r.post("/account/payOrder/payZeroAmountOrderV2", req -> {
            JsonObject order = payableOrder(req, req.need("orderId", "订单不存在"));
            if (amount(order) > 0) return Reply.fail(Codes.BAD_REQUEST, "订单金额不为0");
            settle(req.db(), newPayOrder(req.db(), order, 0, 0, 0, 0));
            return Reply.ok(null, "支付成功");
        });
        r.post("/school/school-order/pay", req -> {
            JsonObject order = payableOrder(req, req.need("orderId", "订单不存在"));
            int channelId = req.intParam("channelId", 1);
            return Reply.ok(charge(req, order, channelId, channelType(channelId), amount(order), 0));
        });
        r.post("/resume/home-tutor-order/home-tutor-order/{orderId}/request-payment/", req -> {
            JsonObject order = payableOrder(req, req.path("orderId"));
            int channelId = req.intParam("channelId", 1);
            return Reply.ok(charge(req, order, channelId, channelType(channelId), amount(order), 0));
        });
        r.post("/vipcard/vipcard-order/pay", req -> {
            JsonObject order = payableOrder(req, req.need("orderId", "订单不存在"));
            int channelId = req.intParam("payChannelId", 1);
            return Reply.ok(charge(req, order, channelId, channelType(channelId), amount(order), 0));
        });
    }

    // ---- pay status polls ----

    private void registerStatus(Router r) {
        r.get("/query-order/{orderId}", req -> Reply.ok(J.obj("orderVo", payStatus(req, myOrder(req, req.path("orderId")), null))));
        r.get("/online-course/order/{orderId}", req -> Reply.ok(payStatus(req, myOrder(req, req.path("orderId")), null)));
        r.get("/resume/home-tutor-order/{orderId}/detail", req -> {
            JsonObject order = myOrder(req, req.path("orderId"));
            // 1V1 orders count "paid" as payment status 2
            return Reply.ok(J.obj("id", J.l(order, "id", 0), "paymentStatus", isPaid(order) ? 2 : 1));
        });
    }

    // ---- the new cashier ----

    private void registerCashier(Router r) {
        r.get("/payment/index-v2", req -> {
            JsonObject user = req.requireUser();
            Db db = req.db();
            JsonObject order = payableOrder(req, req.need("orderNo", "订单不存在"));
            long userId = J.l(user, "id", 0);
            List<JsonObject> channels = new ArrayList<>();
            for (JsonElement e : channelsOf(db)) {
                JsonObject c = e.getAsJsonObject();
                List<JsonObject> cards = new ArrayList<>();
                int type = J.i(c, "type", 1);
                if (type == 3 || type == 8) {
                    for (JsonObject card : db.where("bankCards", b -> J.l(b, "userId", -1) == userId)) {
                        cards.add(bankAccount(req, db, card, amount(order)));
                    }
                }
                channels.add(J.obj("channelId", J.l(c, "channelId", 0), "title", J.s(c, "title"), "type", type,
                        "logo", req.abs(J.s(c, "logo", "")), "bankAccountList", J.arr(cards)));
            }
            double balance = J.b(order, "balanceDeduction", false) ? balance(user) : 0;
            long expire = J.l(order, "dateCreated", db.now()) + 30 * 60 * 1000L;
            return Reply.ok(J.obj("channelList", J.arr(channels), "orderAmount", amount(order),
                    "orderNo", String.valueOf(J.l(order, "id", 0)), "payType", req.intParam("payType", 0),
                    "leftSeconds", Math.max(0, (expire - db.now()) / 1000), "orderExpireDate", expire,
                    "settleType", J.s(order, "settleType", "1"), "availableBalanceAmount", balance,
                    "showContentFlag", "0", "showPriceFLag", "1", "balanceDeductionConfigTitle", "",
                    "balanceDeductionConfigTotalBalance", "", "balanceDeductionConfigContent", "",
                    "balanceDeductionConfigShowPriceFLag", "0", "showBalanceDeductionFrameFlag", "0"));
        });
        r.post("/payment/order-pay", req -> {
            JsonObject user = req.requireUser();
            Db db = req.db();
            JsonObject order = payableOrder(req, req.need("orderId", "订单不存在"));
            long channelId = req.longParam("channelId", 0);
            JsonObject channel = null;
            for (JsonElement e : channelsOf(db)) {
                if (J.l(e.getAsJsonObject(), "channelId", -1) == channelId) channel = e.getAsJsonObject();
            }
            if (channel == null) return Reply.fail(Codes.BAD_REQUEST, "请选择支付方式");
            double deduction = Math.min(Double.parseDouble(req.param("totalDeductionAmount", "0")),
                    Math.min(balance(user), amount(order)));
            return Reply.ok(charge(req, order, (int) channelId, J.i(channel, "type", 1), amount(order) - deduction, deduction));
        });
        r.get("/payment/pay-order/{payOrderId}", req -> {
            JsonObject payOrder = myPayOrder(req, req.path("payOrderId"));
            return Reply.ok(payStatus(req, req.db().find("orders", J.l(payOrder, "orderId", 0)), payOrder));
        });
        // union-pay bank card: the code sent to the card's phone pays the pay order
        r.post("/common/joinpay/verify-sms-code", req -> verifySms(req, req.need("payOrderId", "支付单不存在"),
                req.need("code", "请输入验证码")));
        // MinSheng quick pay: the same with its own SMS receipt calls
        r.post("/cmbc/quick/pay/bind/bank/overpayment/sms-receipt", req -> verifySms(req,
                req.need("payOrderId", "支付单不存在"), req.need("verifyMsg", "请输入验证码")));
        r.post("/cmbc/quick/pay/bind/bank/overpayment/sms/re-send", req -> {
            JsonObject payOrder = myPayOrder(req, req.need("payOrderId", "支付单不存在"));
            LoginRoutes.sendCode(req.db(), J.s(payOrder, "phone", ""), "sms");
            return Reply.ok(null, "验证码已发送");
        });
        r.get("/payment/get-adList-by-App", req -> Reply.ok(J.obj("adList",
                Views.advertisements(req, Views.ads(req, req.db(), "paySuccess")))));
    }

    // ---- my orders ----

    private void registerMyOrders(Router r) {
        r.get("/user/order/list/v3", req -> {
            long userId = J.l(req.requireUser(), "id", 0);
            String tab = req.param("statusType", "1");
            List<JsonObject> rows = J.desc(req.db().where("orders", o -> J.l(o, "userId", -1) == userId
                    && ("goods".equals(J.s(o, "kind")) || "bill".equals(J.s(o, "kind"))) && inTab(o, tab)), "dateCreated");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : rows) out.add(orderInfo(req, o));
            int page = Math.max(1, req.intParam("page", 1));
            int size = req.intParam("pageSize", 10);
            return Reply.ok(J.page(J.slice(out, page, size), page, size, out.size()));
        });
        r.get("/vip/mall/order/detailV2/{orderId}", req -> Reply.ok(orderDetail(req, myOrder(req, req.path("orderId")))));
        r.put("/vip/mall/order/cancel/{orderId}", req -> {
            JsonObject order = myOrder(req, req.path("orderId"));
            if (!"unpaid".equals(J.s(order, "status"))) return Reply.fail(Codes.BAD_REQUEST, "订单不能取消");
            order.addProperty("status", "cancelled");
            return Reply.ok(null, "订单已取消");
        });
        r.put("/vip/mall/order/receive-confirm/{orderId}", req -> {
            JsonObject order = myOrder(req, req.path("orderId"));
            if (!"delivered".equals(J.s(order, "status"))) return Reply.fail(Codes.BAD_REQUEST, "订单未发货");
            order.addProperty("status", "finished");
            return Reply.ok(null, "已确认收货");
        });
        r.delete("/vip/mall/order/delete/{orderId}", req -> deleteOrder(req, req.path("orderId")));
        r.delete("/school/school-order/{orderId}", req -> deleteOrder(req, req.path("orderId")));
        r.delete("/period-end-bill-second/delete-order-batch/{orderId}", req -> deleteOrder(req, req.path("orderId")));
        r.delete("/school/school-order/cancel/{orderId}", req -> {
            JsonObject order = myOrder(req, req.path("orderId"));
            if (!"unpaid".equals(J.s(order, "status"))) return Reply.fail(Codes.BAD_REQUEST, "订单不能取消");
            order.addProperty("status", "cancelled");
            return Reply.ok(null, "订单已取消");
        });
        r.post("/vip/mall/order/paid/", req -> {
            JsonObject order = payableOrder(req, req.need("orderId", "订单不存在"));
            // the mall pay picker sends payChannelId 1 for WeChat and 2 for Alipay
            int type = req.intParam("payChannelId", req.intParam("payType", 1)) == 2 ? 2 : 1;
            return Reply.ok(charge(req, order, type, type, amount(order), 0));
        });
        r.get("/vip/mall/order/{orderId}/delivery-information/", req -> {
            JsonObject order = myOrder(req, req.path("orderId"));
            if (!J.has(order, "express")) return Reply.fail(Codes.NOT_FOUND, "暂无物流信息");
            List<JsonObject> tracks = new ArrayList<>();
            for (JsonElement t : J.a(order, "tracks")) {
                JsonObject track = t.getAsJsonObject();
                tracks.add(0, J.obj("status", J.s(track, "status"), "time", Views.time(J.l(track, "time", 0))));
            }
            return Reply.ok(J.obj("expressCompany", J.s(order, "express"), "respTraceNumber", J.s(order, "traceNo", ""),
                    "vpDeliveryStatusList", J.arr(tracks)));
        });
        r.get("/vip/mall/order/{orderId}/shop-coupon-card-id", req -> {
            JsonObject order = myOrder(req, req.path("orderId"));
            return Reply.ok(J.s(order, "couponCardId", ""));
        });
        r.get("/school/school-order/refund-order-list/", req -> {
            long userId = J.l(req.requireUser(), "id", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : J.desc(req.db().where("refunds", f -> J.l(f, "userId", -1) == userId), "dateCreated")) {
                out.add(J.obj("id", J.l(f, "id", 0), "orderProductTitle", J.s(f, "title", ""), "status", J.i(f, "status", 0),
                        "totalPrice", Double.parseDouble(J.s(f, "amount", "0")), "dateCreated", J.l(f, "dateCreated", 0)));
            }
            int page = Math.max(1, req.intParam("page", 1));
            int size = req.intParam("pageSize", 10);
            return Reply.ok(J.page(J.slice(out, page, size), page, size, out.size()));
        });
        r.get("/vipcard/vipcard/index", req -> {
            JsonObject user = req.requireUser();
            if (J.i(user, "vipCard", 0) == 0) return Reply.ok(J.obj("vipcardModel", null));
            return Reply.ok(J.obj("vipcardModel", J.obj("id", J.l(user, "id", 0), "userId", J.l(user, "id", 0),
                    "cardSn", J.s(user, "vipCardNum", ""), "status", 1, "expiredTime", J.l(user, "vipExpiredTime", 0))));
        });
        // goods search of SearchListActivity: catalogs from config.mallCatalogs, goods by keyword
        r.get("/vip/mall/product/catalog/", req -> Reply.ok(J.a(req.db().config(), "mallCatalogs")));
        r.get("/vip/mall/product/index/", req -> {
            String word = req.param("keyword", "").trim();
            long catalogId = req.longParam("catalogId", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : req.db().where("goods", g -> J.s(g, "title", "").contains(word)
                    && (!J.has(g, "catalogId") || catalogId == 0 || J.l(g, "catalogId", 0) == catalogId))) {
                out.add(J.obj("id", J.l(g, "id", 0), "title", J.s(g, "title", ""), "des", J.s(g, "des", ""),
                        "coverUrl", req.abs(J.s(g, "coverPhoto", "")), "price", J.s(g, "originalPrice", J.s(g, "price", "0")),
                        "vipPrice", J.s(g, "price", "0")));
            }
            int page = Math.max(1, req.intParam("page", 1));
            int size = req.intParam("pageSize", 10);
            return Reply.ok(J.page(J.slice(out, page, size), page, size, out.size()));
        });
        r.get("/order/page", req -> {
            long userId = J.l(req.requireUser(), "id", 0);
            int type = req.intParam("orderType", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : J.desc(req.db().where("orders", o -> J.l(o, "userId", -1) == userId
                    && "course".equals(J.s(o, "kind")) && orderType(o, type)), "dateCreated")) {
                out.add(J.obj("id", J.l(o, "id", 0), "code", "NO" + J.l(o, "id", 0), "amount", amount(o),
                        "status", isPaid(o) ? 1 : 0, "type", J.i(o, "courseType", 1), "ctime", J.l(o, "dateCreated", 0),
                        "start_time", J.l(o, "startTime", 0), "end_time", J.l(o, "endTime", 0),
                        "bill_cycle_id", J.i(o, "billCycle", 0), "care_type_id", J.i(o, "careTypeId", 0),
                        "age_id", J.i(o, "ageId", 0), "class_size_id", J.i(o, "classSizeId", 0),
                        "nightcare_point_id", J.i(o, "nightcarePointId", 0), "breakfast", J.i(o, "breakfast", 0),
                        "lunch", J.i(o, "lunch", 0), "dinner", J.i(o, "dinner", 0), "entInfoBean", J.obj("name", J.s(o, "title", ""),
                                "address", J.s(o, "address", ""), "doorNum", "", "logo", ""),
                        "keyValue", J.obj("care_type_id", "", "age_id", "", "class_size_id", "", "nightcare_point_id", ""),
                        "childInfo", J.obj("id", J.l(o, "childId", 0), "name", J.s(o, "childName", ""))));
            }
            int page = Math.max(1, req.intParam("page", 1));
            int size = req.intParam("pageSize", 10);
            return Reply.ok(J.page(J.slice(out, page, size), page, size, out.size()));
        });
    }

    // ---- paying ----

    /**
     * What a channel's notification does: the pay order and its order are paid. Only tests call
     * it, as no channel exists here.
     */
    public static void channelPaid(Db db, long payOrderId) {
        JsonObject payOrder = db.find("payOrders", payOrderId);
        if (payOrder != null) settle(db, payOrder);
    }

    /** Marks the pay order and its order paid and takes the wallet part from the balance. */
    static void settle(Db db, JsonObject payOrder) {
        if ("paid".equals(J.s(payOrder, "status"))) return;
        JsonObject order = db.find("orders", J.l(payOrder, "orderId", 0));
        JsonObject user = db.user(J.l(payOrder, "userId", 0));
        double wallet = Double.parseDouble(J.s(payOrder, "walletAmount", "0"));
        if (user != null && wallet > 0) {
            user.addProperty("balance", money(balance(user) - wallet));
        }
        payOrder.addProperty("status", "paid");
        payOrder.addProperty("paidAt", db.now());
        if (order != null) {
            order.addProperty("status", "goods".equals(J.s(order, "kind")) ? "waitDelivery" : "paid");
            order.addProperty("payTime", db.now());
            order.addProperty("payChannel", J.i(payOrder, "type", 0));
        }
    }

    static JsonObject newPayOrder(Db db, JsonObject order, int channelId, int type, double charge, double wallet) {
        return db.insert("payOrders", J.obj("orderId", J.l(order, "id", 0), "userId", J.l(order, "userId", 0),
                "channelId", channelId, "type", type, "amount", money(charge), "walletAmount", money(wallet),
                "status", "unpaid", "dateCreated", db.now()));
    }

    /**
     * An unpaid pay order for the channel and what the channel's SDK or page needs to pay it (by
     * the channel types of PayMethodAdapter).
     */
    static JsonObject charge(Req req, JsonObject order, int channelId, int type, double charge, double wallet) {
        Db db = req.db();
        JsonObject payOrder = newPayOrder(db, order, channelId, type, charge, wallet);
        long id = J.l(payOrder, "id", 0);
        String no = "P" + id;
        JsonObject out = J.obj("payOrderId", id, "orderId", J.l(order, "id", 0), "amount", money(charge));
        switch (type) {
            case 1:
                out.add("channel", J.obj("code", "wx", "name", "微信"));
                out.add("wxAppUser", J.obj("appid", "wx-standin", "partnerid", "1000000", "prepayid", "wx" + no,
                        "noncestr", db.randomDigits(16), "timestamp", String.valueOf(db.now() / 1000),
                        "package", "Sign=WXPay", "sign", db.randomDigits(32)));
                break;
            case 2:
                out.add("channel", J.obj("code", "alipay", "name", "支付宝"));
                out.addProperty("aliPayApp", "app_id=standin&out_trade_no=" + no + "&total_amount=" + money(charge));
                break;
            case 3:
            case 8: {
                JsonObject card = db.find("bankCards", req.longParam("userPayBankId", -1));
                if (card == null || J.l(card, "userId", -1) != J.l(order, "userId", -2)) {
                    throw new Reply.Abort(Reply.fail(Codes.BAD_REQUEST, "请选择银行卡"));
                }
                String phone = J.s(card, "accountPhone", "");
                payOrder.addProperty("phone", phone);
                LoginRoutes.sendCode(db, phone, "sms");
                out.add("channel", J.obj("code", type == 3 ? "unionpay" : "cmbc"));
                out.add("jpfastpay", J.obj("channelPayId", no, "jp_order_no", no, "order_amount", money(charge)));
                out.addProperty("cmbcNeedSmsReceipt", true);
                out.addProperty("reservedPhone", phone);
                break;
            }
            case 4:
                out.add("jpapp3pay", J.obj("original_id", "gh_standin", "pay_order_no", no));
                break;
            case 5:
                out.addProperty("alipayH5Url", req.abs("/alipay/h5?payOrder=" + no));
                break;
            case 6:
                out.add("jtgWxApplet", J.obj("wxAppletUsername", "gh_standin", "wxAppletUrl", "pages/pay/pay?payOrder=" + no));
                break;
            case 7:
                out.add("abcpay", J.obj("token", db.randomDigits(20)));
                break;
            case 9:
                out.add("jtgAlipayApplet", J.obj("alipayAppletCompleteUrl", "alipays://platformapi/startapp?appId=standin&payOrder=" + no));
                break;
            default:
                throw new Reply.Abort(Reply.fail(Codes.BAD_REQUEST, "暂不支持该支付方式"));
        }
        return out;
    }

    static Reply verifySms(Req req, String payOrderId, String code) {
        Db db = req.db();
        JsonObject payOrder = myPayOrder(req, payOrderId);
        if ("paid".equals(J.s(payOrder, "status"))) return Reply.fail(Codes.BAD_REQUEST, "订单已支付");
        String phone = J.s(payOrder, "phone", "");
        JsonObject sms = null;
        for (JsonObject s : db.table("sms")) {
            if (phone.equals(J.s(s, "mobile"))) sms = s;
        }
        if (phone.isEmpty() || sms == null || J.b(sms, "used", false) || J.l(sms, "expiresAt", 0) < db.now()
                || !code.equals(J.s(sms, "code"))) {
            return Reply.fail(Codes.SMS_CODE_WRONG, "验证码错误");
        }
        sms.addProperty("used", true);
        settle(db, payOrder);
        return Reply.ok(null, "订单已支付");
    }

    // ---- reading ----

    static JsonArray channelsOf(Db db) {
        JsonArray channels = J.a(db.config(), "payChannels");
        return channels == null ? new JsonArray() : channels;
    }

    /** The type of a channel id of the old pay screen (ChannelType: 1 WeChat, 2 Alipay). */
    static int channelType(int channelId) {
        return channelId == 2 ? 2 : 1;
    }

    static JsonObject myOrder(Req req, String id) {
        long userId = J.l(req.requireUser(), "id", 0);
        JsonObject order;
        try {
            order = req.db().find("orders", Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            order = null;
        }
        if (order == null || J.l(order, "userId", -1) != userId) throw new Reply.Abort(Reply.fail(Codes.NOT_FOUND, "订单不存在"));
        return order;
    }

    static JsonObject payableOrder(Req req, String id) {
        JsonObject order = myOrder(req, id);
        if (!"unpaid".equals(J.s(order, "status"))) throw new Reply.Abort(Reply.fail(Codes.BAD_REQUEST, "订单无需支付"));
        return order;
    }

    static JsonObject myPayOrder(Req req, String id) {
        long userId = J.l(req.requireUser(), "id", 0);
        JsonObject payOrder;
        try {
            payOrder = req.db().find("payOrders", Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            payOrder = null;
        }
        if (payOrder == null || J.l(payOrder, "userId", -1) != userId) {
            throw new Reply.Abort(Reply.fail(Codes.NOT_FOUND, "支付单不存在"));
        }
        return payOrder;
    }

    static Reply deleteOrder(Req req, String id) {
        JsonObject order = myOrder(req, id);
        String status = J.s(order, "status");
        if (!"cancelled".equals(status) && !"finished".equals(status)) return Reply.fail(Codes.BAD_REQUEST, "订单不能删除");
        req.db().delete("orders", J.l(order, "id", 0));
        return Reply.ok(null, "订单已删除");
    }

    static boolean isPaid(JsonObject order) {
        String s = J.s(order, "status", "");
        return !"unpaid".equals(s) && !"cancelled".equals(s) && !"booked".equals(s);
    }

    static double amount(JsonObject order) {
        return Double.parseDouble(J.s(order, "amount", "0"));
    }

    static double balance(JsonObject user) {
        return Double.parseDouble(J.s(user, "balance", "0"));
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** ui.course.bean.OrderPayStatus of the order (and of the pay order, if there is one). */
    static JsonObject payStatus(Req req, JsonObject order, JsonObject payOrder) {
        boolean paid = payOrder != null ? "paid".equals(J.s(payOrder, "status")) : isPaid(order);
        long orderId = order == null ? 0 : J.l(order, "id", 0);
        return J.obj("id", orderId, "orderNo", String.valueOf(orderId),
                "amount", order == null ? "0.00" : J.s(order, "amount", "0.00"),
                "payOrderId", payOrder == null ? "" : String.valueOf(J.l(payOrder, "id", 0)),
                "payStatus", paid ? 1 : 0, "payType", payOrder == null ? 0 : J.i(payOrder, "type", 0),
                "payTypeStr", payOrder == null ? "" : payTypeName(J.i(payOrder, "type", 0)),
                "createType", order == null ? 0 : J.i(order, "createType", 0),
                "appActionHomeUrl", "", "appActionOrderUrl", "", "courseEnrollPlan", 0,
                "schoolId", order == null ? 0 : J.l(order, "schoolId", 0), "childId", order == null ? 0 : J.l(order, "childId", 0),
                "semester", "", "semesterCode", 0);
    }

    static String payTypeName(int type) {
        switch (type) {
            case 1: return "微信支付";
            case 2: return "支付宝支付";
            case 3: case 8: return "银行卡支付";
            case 0: return "余额支付";
            default: return "在线支付";
        }
    }

    /** The order tabs: "1" all, "2" unpaid, "5" waiting for delivery, "4" delivered, "3" finished. */
    static boolean inTab(JsonObject order, String tab) {
        String s = J.s(order, "status", "");
        switch (tab) {
            case "2": return "unpaid".equals(s);
            case "5": return "waitDelivery".equals(s) || ("bill".equals(J.s(order, "kind")) && "paid".equals(s));
            case "4": return "delivered".equals(s);
            case "3": return "finished".equals(s);
            default: return true;
        }
    }

    /** OrderType codes of the older order list: 0 all, 1 paid, 2 unpaid. */
    static boolean orderType(JsonObject order, int type) {
        if (type == 1) return isPaid(order);
        if (type == 2) return "unpaid".equals(J.s(order, "status"));
        return true;
    }

    static int vpStatus(JsonObject order) {
        switch (J.s(order, "status", "")) {
            case "unpaid": return 0;
            case "waitDelivery":
            case "delivered": return 1;
            case "finished": return 2;
            default: return -1;
        }
    }

    /** 1 on the way, 3 received (a finished order), else 0. */
    static int shippingStatus(JsonObject order) {
        String s = J.s(order, "status", "");
        return "delivered".equals(s) ? 1 : "finished".equals(s) ? 3 : 0;
    }

    static String statusName(JsonObject order) {
        switch (J.s(order, "status", "")) {
            case "unpaid": return "待付款";
            case "waitDelivery": return "待发货";
            case "delivered": return "待收货";
            case "finished": return "已完成";
            case "paid": return "已支付";
            default: return "已取消";
        }
    }

    /** An unpaid order's time left to pay, in milliseconds (the app counts down from now plus it). */
    static long leftMillis(Db db, JsonObject order) {
        long expire = J.l(order, "dateCreated", db.now()) + 30 * 60 * 1000L;
        return "unpaid".equals(J.s(order, "status")) ? Math.max(0, expire - db.now()) : 0;
    }

    static JsonArray products(Req req, JsonObject order) {
        JsonArray out = new JsonArray();
        JsonArray products = J.a(order, "products");
        if (products == null || products.size() == 0) {
            out.add(J.obj("productId", 0, "productTitle", J.s(order, "title", ""), "productImg", "", "quantity", "1",
                    "unitPrice", amount(order), "specsComposeValue", "", "relationProductId", 0));
            return out;
        }
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            out.add(J.obj("productId", J.l(p, "productId", 0), "productTitle", J.s(p, "title", ""),
                    "productImg", req.abs(J.s(p, "img", "")), "quantity", String.valueOf(J.i(p, "quantity", 1)),
                    "unitPrice", Double.parseDouble(J.s(p, "price", "0")), "specsComposeValue", J.s(p, "specs", ""),
                    "relationProductId", J.l(p, "productId", 0)));
        }
        return out;
    }

    /** ui.order.model.OrderInfoBean */
    static JsonObject orderInfo(Req req, JsonObject o) {
        long id = J.l(o, "id", 0);
        boolean school = "bill".equals(J.s(o, "kind"));
        JsonObject out = J.obj("id", String.valueOf(id), "dateCreated", J.l(o, "dateCreated", 0),
                "buzzType", school ? "tg-school" : "tg-mall", "payType", 1, "buzzStatus", vpStatus(o));
        if (school) {
            JsonObject child = req.db().find("children", J.l(o, "childId", 0));
            JsonObject s = req.db().find("schools", J.l(o, "schoolId", 0));
            out.add("schoolOrder", J.obj("id", id, "productTitle", J.s(o, "title", ""), "statusName", statusName(o),
                    "status", "cancelled".equals(J.s(o, "status")) ? -1 : (isPaid(o) ? 1 : 0), "payStatus", isPaid(o) ? 1 : 0,
                    "schoolId", J.l(o, "schoolId", 0), "schoolName", s == null ? "" : J.s(s, "name", ""),
                    "childName", child == null ? "" : J.s(child, "name", ""), "semester", J.s(o, "semester", ""),
                    "payAmount", amount(o), "totalPrice", amount(o), "priceFlag", 1, "type", 1, "bookType", 1,
                    "leftTime", leftMillis(req.db(), o), "needReplenishPay", 0, "courseServiceProductList", new JsonArray()));
        } else {
            out.add("vpOrder", J.obj("id", id, "status", vpStatus(o), "statusName", statusName(o), "payAmount", amount(o),
                    "payStatus", isPaid(o) ? 1 : 0, "shippingStatus", shippingStatus(o),
                    "leftTime", leftMillis(req.db(), o), "productCommentFlag", J.b(o, "reviewed", false) ? 1 : 0,
                    "addresseeFlag", 1, "couponCardNum", J.has(o, "couponCardId") ? 1 : 0, "onlineCourseNum", 0, "updateAddressFlag", 0,
                    "orderProductList", products(req, o)));
        }
        return out;
    }

    /** ui.order.model.OrderDetailBean of a mall order. */
    static JsonObject orderDetail(Req req, JsonObject o) {
        Db db = req.db();
        JsonObject address = J.has(o, "deliveryAddress") ? J.o(o, "deliveryAddress")
                : J.has(o, "addressId") ? db.find("addresses", J.l(o, "addressId", 0)) : null;
        if (address == null) {
            long userId = J.l(o, "userId", 0);
            address = db.first("addresses", a -> J.l(a, "userId", -1) == userId && J.i(a, "isDefault", 0) == 1);
        }
        JsonObject tracks = null;
        JsonArray all = J.a(o, "tracks");
        if (all != null && all.size() > 0) {
            JsonObject last = all.get(all.size() - 1).getAsJsonObject();
            tracks = J.obj("status", J.s(last, "status"), "time", Views.time(J.l(last, "time", 0)));
        }
        // the price of the lines before the coupon (the amount paid when the order keeps no lines), and the coupon's part
        double total = J.a(o, "products").size() == 0 ? amount(o) : 0;
        for (com.google.gson.JsonElement e : J.a(o, "products")) {
            total += Double.parseDouble(J.s(e.getAsJsonObject(), "price", "0")) * J.i(e.getAsJsonObject(), "quantity", 1);
        }
        JsonObject coupon = db.find("coupons", J.l(o, "userCouponId", -1));
        double discount = coupon == null ? 0 : Math.min(total, Double.parseDouble(J.s(coupon, "amount", "0")));
        return J.obj("id", J.l(o, "id", 0), "userId", J.l(o, "userId", 0), "status", vpStatus(o), "statusName", statusName(o),
                "payStatus", isPaid(o) ? 1 : 0, "payAmount", amount(o), "totalAmount", total, "discountAmount", discount,
                "vipCardOrderAmount", 0, "vipReduceAmount", 0, "dateCreated", J.l(o, "dateCreated", 0),
                "payTime", J.l(o, "payTime", 0), "payType", J.has(o, "payChannel") ? payTypeName(J.i(o, "payChannel", 0)) : "",
                "leftTime", leftMillis(db, o), "shippingStatus", shippingStatus(o),
                "shippingTypeName", "快递", "remark", J.s(o, "remark", ""), "addresseeFlag", 1, "couponCardNum", J.has(o, "couponCardId") ? 1 : 0,
                "onlineCourseNum", 0, "refundStatus", null, "timeLimitedFlag", 0, "popup", 0, "needToPop", 0,
                "addressModel", address == null ? null : J.obj("id", J.l(address, "id", 0), "name", J.s(address, "name"),
                        "phone", J.s(address, "phone"), "province", J.s(address, "province", ""), "city", J.s(address, "city", ""),
                        "area", J.s(address, "area", ""), "address", J.s(address, "detail", ""), "areaCode", J.s(address, "areaCode", "")),
                "vpDeliveryStatus", tracks, "orderProductList", products(req, o), "userInfoList", new JsonArray());
    }

    /** ui.pay.model.BankAccountModel of a bound card, with the limits of its bank. */
    static JsonObject bankAccount(Req req, Db db, JsonObject card, double amount) {
        JsonObject bank = db.find("banks", J.l(card, "bankId", 0));
        double single = bank == null ? 0 : J.l(bank, "debitSingleQuota", 0);
        double daily = bank == null ? 0 : J.l(bank, "debitDailyQuota", 0);
        String no = J.s(card, "accountNo", "");
        String phone = J.s(card, "accountPhone", "");
        return J.obj("id", J.l(card, "id", 0), "bankName", bank == null ? "" : J.s(bank, "name", ""),
                "bankLogo", bank == null ? "" : req.abs(J.s(bank, "logoUrl", "")), "bankType", J.i(card, "bankType", 1),
                "accountNoLast", no.length() > 4 ? no.substring(no.length() - 4) : no,
                "accountPhoneLast", phone.length() > 4 ? phone.substring(phone.length() - 4) : phone,
                "singleQuota", single, "dailyQuota", daily,
                "overSingleQuota", single > 0 && amount > single ? 1 : 0, "overDailyQuota", daily > 0 && amount > daily ? 1 : 0);
    }
}
