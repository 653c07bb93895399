/*
 * Turns route strings into Android Intents or into direct actions such as launching a WeChat mini
 * program, opening customer service or joining a live room. The route strings can be
 * http/https/file links, custom "tgparent" links and a few special URL shapes. Strings are first
 * sorted by scheme in parse or in getTargetIntent(Context, String, boolean). Custom-scheme strings
 * go through parseRequest(String), which builds a Request of host, action and query parameters;
 * the action switch in getTargetIntent(Context, String, HashMap, boolean) then picks a native
 * screen, a Flutter route, a browser page or a side effect. Login gating happens in two places:
 * the action list that isNeedLogin checks, and login checks inside single switch branches. The
 * only shared mutable state is the static WeChat API handle, created lazily and reused by both
 * dispatchMinProgram overloads; the other helpers open files, folders, store pages, ads and push
 * payloads.
 */
package com.garlanix.tg.parent.ui.route.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.pelratro.soft.httplibrary.util.LogUtils2;

import com.blankj.utilcode.util.FileUtils;
import com.google.gson.reflect.TypeToken;
import com.garlanix.tg.common.utils.Utils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.base.activity.TransparentActivity;
import com.garlanix.tg.parent.common.utils.ActivityStackUtils;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.UmengStats;
import com.garlanix.tg.parent.common.utils.UrlUtils2;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.flutter.TGFlutterActivity;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.network.api.ApiFactory;
import com.garlanix.tg.parent.storage.AppSettings;
import com.garlanix.tg.parent.storage.CacheManager;
import com.garlanix.tg.parent.ui.child.activity.Camera360MonitorActivity;
import com.garlanix.tg.parent.ui.child.activity.ChildrenInfoActivity;
import com.garlanix.tg.parent.ui.child.circle.activity.CircleDetailActivity;
import com.garlanix.tg.parent.ui.comment.activity.EditCommentActivity;
import com.garlanix.tg.parent.ui.community.activity.PostDetailActivity;
import com.garlanix.tg.parent.ui.community.activity.PostListActivity;
import com.garlanix.tg.parent.ui.contact.activity.ContactInfoActivity;
import com.garlanix.tg.parent.ui.conversation.model.PushType;
import com.garlanix.tg.parent.ui.coupons.activity.CouponsListActivity;
import com.garlanix.tg.parent.ui.coupons.activity.CouponsMgrListActivity;
import com.garlanix.tg.parent.ui.course.activity.CourseDetailActivity;
import com.garlanix.tg.parent.ui.course.activity.SignUpActivity;
import com.garlanix.tg.parent.ui.customer.utils.CustomerHelper;
import com.garlanix.tg.parent.ui.file.activity.PdfActivity;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;
import com.garlanix.tg.parent.ui.h5.model.DownloadFileBean;
import com.garlanix.tg.parent.ui.h5.utils.BrowserUtils;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.home.activity.ExplosionActivity;
import com.garlanix.tg.parent.ui.home.activity.GoodsCategoryAct;
import com.garlanix.tg.parent.ui.home.activity.InviteQRCodeActivity;
import com.garlanix.tg.parent.ui.home.activity.MallHomeActivity;
import com.garlanix.tg.parent.ui.home.activity.MyHomePageActivity;
import com.garlanix.tg.parent.ui.home.activity.PreferredAgencyActivity;
import com.garlanix.tg.parent.ui.home.model.BillAdBean;
import com.garlanix.tg.parent.ui.im.activity.ChatActivity;
import com.garlanix.tg.parent.ui.im.presenter.ImLoginPresenter;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.garlanix.tg.parent.ui.mine.activity.AddFamilyActivity;
import com.garlanix.tg.parent.ui.mine.activity.WalletActivity;
import com.garlanix.tg.parent.ui.mooc.activity.MineOnlineCourseListActivity;
import com.garlanix.tg.parent.ui.mooc.activity.OnlineCourseDetailActivity;
import com.garlanix.tg.parent.ui.mooc.activity.OnlineCourseHomeActivity;
import com.garlanix.tg.parent.ui.mooc.activity.OnlineCourseListActivity;
import com.garlanix.tg.parent.ui.mooc.component.OnlineCourseManager;
import com.garlanix.tg.parent.ui.mooc.component.OnlineCourseManagerNew;
import com.garlanix.tg.parent.ui.news.activity.NewsTabActivity;
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct;
import com.garlanix.tg.parent.ui.newstore.bean.MaiDianType;
import com.garlanix.tg.parent.ui.newstore.utils.BaiduStatService;
import com.garlanix.tg.parent.ui.notify.activity.MsgListActivity;
import com.garlanix.tg.parent.ui.notify.model.PushBean;
import com.garlanix.tg.parent.ui.order.activity.MyOrderListActivity;
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil;
import com.garlanix.tg.parent.ui.route.ChildCourseApi;
import com.garlanix.tg.parent.ui.route.model.Request;
import com.garlanix.tg.parent.ui.route.model.SchoolChildBean;
import com.garlanix.tg.parent.ui.securebag.activity.SecureBagBuyActivity;
import com.garlanix.tg.parent.ui.teacher.activity.FamilyTeacherListActivity;
import com.garlanix.tg.parent.ui.teacher.activity.HomeTeacherSignUpActivity;
import com.garlanix.tg.parent.ui.video.HomeVideoActivity;
import com.garlanix.tg.parent.ui.video.VideoListActivity;
import com.garlanix.tg.parent.ui.work.activity.HomeWorkPhotoActivity;
import com.garlanix.tg.parent.ui.work.activity.HomeworkCommitDetailActivity;
import com.garlanix.tg.parent.utils.AppHandler;
import com.garlanix.tg.parent.utils.BuryPointSender;
import com.garlanix.tg.parent.utils.TaobaoUtils;
import com.garlanix.tg.parent.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import io.flutter.embedding.android.FlutterFragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

/**
 * 解析应用内部路由地址
 */
public final class RouteParseUtils {

    /**
     * Null until the first dispatchMinProgram call creates it, and then reused. Whichever overload
     * runs first decides whether it is built from the application instance or from the caller's
     * Context.
     */
    private static IWXAPI sIWeChatApi;
    /**
     * These three paths are compared as whole strings against uri.getPath() in parse, to redirect
     * the matching H5 pages before the generic web handling.
     */
    public static final String PATH_MICRO_SHOP = "/h5/#/smallShop";

    public static final String PATH_GOODS_DETAIL = "/h5/#/smallShopDetail";

    public static final String PATH_SECURE_BAG = "/webView/index.html#/safeBagShare/share";

    /**
     * Passed as the mini program userName by the single-argument dispatchMinProgram; the school
     * variant is only declared here.
     */
    public static final String MIN_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    public static final String MIN_PROGRAM_ID_INSIDE_SCHOOL = "YOUR_SCHOOL_MINI_PROGRAM_ID";

    /**
     * Action values from here on are matched exactly, case-sensitively, against the "action" query
     * parameter in the big switch of getTargetIntent.
     */
    public static final String ACTION_INSTALL_APP = "installApp";

    public static final String ACTION_BROWSER = "browser";

    public static final String ACTION_HOMEWORK_DETAIL = "homeworkDetail";

    /**
     * Used only as a case label, where it opens HomeWorkPhotoActivity with no parameters.
     */
    public static final String HomeWorkRecord = "HomeWorkRecord";
    /**
     * 商家公告
     **/
    public static final String ACTION_MERCHANT_NOTICE = "messageShop";
    /**
     * Opens the mall notice page in the H5 container, using a link built from a string resource.
     */
    public static final String ACTION_MICRO_ORDER_NOTICE = "xjpOrderNotice";
    /**
     * 评价
     **/
    public static final String ACTION_STORE_COMMENT = "comment";
    /**
     * 我的订单列表
     **/
    public static final String ACTION_ORDER_LIST = "orderList";
    /**
     * Also listed in getPermissionAction, so parse sends not-logged-in users to LoginActivity for
     * this action.
     */
    public static final String ACTION_ADD_CHILD_INFO = "addChildInfo";
    public static final String ACTION_KE_HOME = "homeKe";

    public static final String ACTION_CHILD_DETAIL = "childDetail";

    public static final String ACTION_XJP_GUIDE_POPUP = "xjpGuidePopup";
    public static final String ACTION_XJP_INDEX = "xjpIndex";

    public static final String ACTION_RECOMMEND_NEWSDETAILS = "NewsDetails";

    public static final String ACTION_RECOMMEND_PREFERRED_AGENCY = "preferredAgency";

    public static final String ACTION_CHILDREN = "children";

    public static final String ACTION_CHILDREN_DYNAMIC = "childDynamicV2";

    /**
     * Sends the user to the "f_home" page of MainActivity, not to a separate list screen.
     */
    public static final String ACTION_kid_Dynamic_List = "kidDynamicList";

    public static final String ACTION_CONTACT_INFO = "cardInfo";

    public static final String ACTION_RECOMMEND_CAMERA_360_MONITOR = "camera360Monitor";
    public static final String ACTION_VIDEO_PLAY = "videoPlay";
    public static final String ACTION_RELATIVES_DETAIL = "relativesDetail";


    /**
     * 跳转某个课程列表
     **/
    public static final String CURRENT_COURSE_LIST = "currentCourseList";

    /**
     * 跳转某个课程详情
     **/
    public static final String CURRENT_COURSE_DETAIL = "currentCourseDetail";

    public static final String EXPLOSION_COURSE_LIST = "explosionCourseList";
    public static final String HOME_SHOP_DETAIL = "homeShopDetail";
    public static final String GOODS_DETAIL = "goodsDetail";

    /**
     * The action value is the text "flutter". It opens whatever Flutter route the "routeName"
     * parameter names, with special handling for a few route names.
     */
    public static final String GUARANTEESLIP_DETAIL = "flutter";
    public static final String ACTION_POST_ACTIVITY = "postActivity";
    public static final String ACTION_POST_POLICY = "postPolicy";

    public static final String ACTION_SINGLE_CHAT = "chat";


    public static final String ACTION_HOME = "home";
    public static final String ACTION_HOME_TAB = "homeTag";
    public static final String ACTION_LOGIN = "login";
    public static final String ACTION_COUPON_LIST = "couponList";
    public static final String ACTION_COUPON_CENTER = "couponCenter";
    public static final String ACTION_COUPON_DETAIL = "couponsDetail";
    public static final String ACTION_MY_ORDER_LIST = "myOrderList";
    public static final String MY_HOMEPAGE = "myHomepage";


    /** 跳转课程详情页 */
    public static final String ACTION_COURSE_DETAIL = "courseDetail";

    public static final String ACTION_ONLINE_SERVICE = "onlineService";

    public static final String ACTION_ORDER_DETAIL = "orderDetail";

    public static final String ACTION_MESSAGE_LIST = "messageList";

    /**
     * 我的钱包
     */
    public static final String ACTION_WALLET = "wallet";

    /**
     * 消息通知
     */
    public static final String ACTION_MSG_NOTIFY = "messageNotifition";

    /**
     * 打开pdf
     */
    public static final String ROUTENAME_OPEN_PDF = "openPdf";

    public static final String SHORT_VIDEO_LIST = "shortVideoList";

    /**
     * Also used as a routeName inside the "flutter" action, and as a substring test in
     * parseRequestDetails that decides whether the calling activity is kept open.
     */
    public static final String ROUTE_COURSE_DETAILS = "courseDetails";

    public static final String ACTION_PARENT_COURSE = "parentCourse";

    public static final String ACTION_DYNAMIC_DETAIL = "dynamicDetail";
    public static final String ACTION_DYNAMIC_FEEDBACK = "childDynamicFeedback";
    public static final String ACTION_DYNAMIC_COMMENT = "childDynamicComment";


    public static final String ACTION_POST_FEATURE = "postFeature";
    public static final String ACTION_POST_DISCUSSION = "postDiscussion";
    public static final String ACTION_POST_DETAIL = "postDetail";

    public static final String ACTION_REFUND_DETAIL = "refundDetail";

    /**
     * Same dual use as ROUTE_COURSE_DETAILS: a routeName that needs a childId, and a substring
     * test in parseRequestDetails.
     */
    public static final String ROUTE_SIGN_UP_LIST = "SignUpList";

    public static final String ACTION_INTERNAL_BROWSER = "internalBrowser";

    /**
     * Query key whose value becomes Request.action in both parseRequest overloads; makeSchemeUrl
     * writes it as the first parameter.
     */
    public static final String EXTRA_ACTION = "action";

    // 家教类
    public static final String ACTION_FAMILY_TEACHER = "homeTeacher";
    public static final String ACTION_HOME_TEACHER_BUY = "homeTeacherBuy";
    public static final String ACTION_HOME_TEACHER_DETAIL = "homeTeacherCourse";

    public static final String ACTION_SECURE_BAG = "buySafePackage";

    public static final String ACTION_AGAIN_ADD_ORDER = "againAddOrder";

    public static final String ACTION_SHARE_QRCODE = "shareQRCode";


    /**
     * Action that launches a mini program named by the userName and path parameters; the switch
     * returns null for it, so nothing is started by the caller.
     */
    public static final String ACTION_LAUNCHMINIWX = "LaunchMiniWX";
    // 格式：xxx/user-account/code-link-auth/verify-auth-qr-code/auth-number
    public static final String LINK_OAUTH_LOGIN = "user-account/code-link-auth/verify-auth-qr-code/auth-number";
    /**
     * The online-course actions either return a screen intent or, for player and live-room, start
     * playback or a room directly and return null.
     */
    public static final String ACTION_MY_ONLINE_COURSE_LIST = "myOnlineCourseList";
    public static final String ACTION_ONLINE_COURSE_HOME = "onlineCourseHome";
    public static final String ACTION_ONLINE_COURSE_LIST = "onlineCourseList";
    public static final String ACTION_ONLINE_COURSE_DETAIL = "onlineCourseDetail";
    public static final String ACTION_ONLINE_COURSE_PLAYER = "onlineCoursePlayer";
    public static final String ACTION_SCHOOL_COURSE_LIVE_ROOM = "schoolCourseLiveRoom";
    public static final String ACTION_ONLINE_COURSE_ROOM = "onlineCourseLiveRoom";

    /**
     * 获取文件扩展名对应的ContentType
     */
    public static Map<String, String> getFileMimeType() {
        Map<String, String> map = new HashMap<>();
        map.put("avi", "video/x-msvideo");
        map.put("doc", "application/msword");
        map.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        map.put("xls", "application/vnd.ms-excel");
        map.put("csv", "application/vnd.ms-excel");
        map.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        map.put("gif", "image/gif");
        map.put("jpeg", "image/jpeg");
        map.put("jpg", "image/jpeg");
        map.put("png", "image/png");
        map.put("bmp", "image/bmp");
        map.put("mp3", "audio/x-mpeg");
        map.put("wav", "audio/x-wav");
        map.put("wma", "audio/x-ms-wma");
        map.put("wmv", "audio/x-ms-wmv");
        map.put("mp4", "video/mp4");
        map.put("rmvb", "audio/x-pn-realaudio");
        map.put("mpg4", "video/mp4");
        map.put("mpeg", "video/mpeg");
        map.put("pdf", "application/pdf");
        map.put("ppt", "application/vnd.ms-powerpoint");
        map.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        map.put("wps", "application/vnd.ms-works");
        map.put("zip", "application/x-zip-compressed");
        map.put("gz", "application/x-gzip");
        map.put("z", "application/x-compress");
        map.put("rar", "application/x-rar-compressed");
        map.put("txt", "text/plain");
        return map;
    }

    /**
     * Opens the Flutter "/agreeMentFeedbackDetail" route with the reportId and enterType
     * parameters.
     */
    public static final String FEEDBACK_DETAILS = "feedbackDetails";

    /**
     * 小程序订单合并支付
     */
    public static final String ORDER_COMBINE_DETAIL_NEW = "orderCombineDetailNew";
    /**
     * These three are routeName values checked inside the "flutter" action, not top-level actions.
     */
    public static final String ROUTENAME_NEW_ARTICLEDETAILS = "newPlazaArticleDetails";
    public static final String ROUTE_DOWNLOAD_MGR = "downloadManagerPage";

    public static final String ROUTE_COUPON_MGR_LIST = "couponMgrList";
    /**
     * Used as a case label, so a route whose action parameter equals this exact script text opens
     * the wallet.
     */
    public static final String WINDOW_APP_FINISH_HTML = "window.APP.finishHtml()";

    /**
     * Holds static helpers only; it is never instantiated.
     */
    private RouteParseUtils() {
    }

    /**
     * 通过解析路由返回跳转进入应用内的对应Intent
     */
    public static Intent getInternalIntent(Context context, String route) {
        // parseRequest gives null for empty input, which yields a null intent here because the
        // fallback flag is false. It gives action "errorRoute" for non-custom schemes, which
        // reaches the switch default and opens the Flutter error route.
        return getTargetIntent(context, parseRequest(route), false);
    }

    /**
     * 通过解析路由打开应用内部
     */
    public static void dispatchInternal(Context context, String route) {
        // A null intent is ignored by the Intent overload, so unknown or side-effect-only routes
        // start nothing.
        dispatchInternal(context, getInternalIntent(context, route));
    }

    /**
     * 跳转系统浏览器
     */
    public static void jumpSystemIntent(Context context, String url) {
        // Adds NEW_TASK unconditionally so this works from non-Activity contexts. Failures, such
        // as no app handling the scheme, are printed and swallowed, and the caller is not told.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * NEW_TASK is needed only when the context is not an Activity. setFlags replaces any flags the
     * intent builder had already set, for example the flags on getDefaultTarget's intent.
     */
    public static void dispatchInternal(Context context, Intent intent) {
        if (intent != null) {
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * @param relativeUrl ，相对路径
     *                    拉取微信小程序
     */
    public static void dispatchMinProgram(String userName, String relativeUrl, int miniProgramType /*0:正式环境，1:测试环境，2:预发布环境*/) {
        // The first call creates the handle from the application context; later calls reuse
        // whatever handle exists, including one made by the Context overload.
        if (sIWeChatApi == null) {
            sIWeChatApi = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), "YOUR_WECHAT_APP_ID");
        }

        // Unlike the Context overload, this sends the request without registering the app or
        // checking the installed WeChat version.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = relativeUrl;
        req.miniprogramType = miniProgramType;// 可选打开 开发版，体验版和正式版

        sIWeChatApi.sendReq(req);
    }

    /**
     * Returns true only when the request was sent; false means the installed WeChat reported too
     * low an API level and nothing was sent.
     */
    public static boolean dispatchMinProgram(Context context, String userName, String relativeUrl, int miniProgramType) {
        if (sIWeChatApi == null) {
            sIWeChatApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        }

        // Registration runs on every call, before the support query.
        sIWeChatApi.registerApp("YOUR_WECHAT_APP_ID");
        // 判断微信版本是否支持小程序
        int wxSdkVersion = sIWeChatApi.getWXAppSupportAPI();
        // 检测是否支持拉起小程序
        if (wxSdkVersion >= 620757000) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName;
            req.path = relativeUrl;
            req.miniprogramType = miniProgramType;// 可选打开 开发版，体验版和正式版
            sIWeChatApi.sendReq(req);
            return true;
        }
        return false;
    }

    public static boolean isHttpScheme(String url) {
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            return "http".equals(scheme) || "https".equals(scheme);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Adds "file" to the web schemes; parse uses this to choose its web branch, so file links go
     * through the same H5 checks.
     */
    public static boolean isBrowserSupportScheme(String url) {
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            return "http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Accepts only "tgparent", although parseRequest(String) also accepts "tgcommon"; tgcommon
     * links therefore miss parse's internal branch.
     */
    public static boolean isInternalSupportScheme(String url) {
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            return "tgparent".equals(scheme);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Takes a full URL, despite the parameter name. The host must end with the suffix including
     * its leading dot, so "a.parent-app.example" matches but the bare "parent-app.example" does
     * not.
     */
    public static boolean isAppHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        Uri uri = Uri.parse(host);
        String h = uri.getHost();
        return ("https".equals(uri.getScheme()) || "http".equals(uri.getScheme())) && h != null && h.endsWith(".parent-app.example");
    }

    /**
     * 解析本次
     */
    public static void parse(Context context, String request) {
        // Order of checks: empty input is ignored; web links may be redirected through the app's
        // own host, a special H5 path or webView=1; tgparent links go through the action switch.
        // Everything else, including web links that match no rule, opens in the system browser.
        if (StringUtils.isEmpty(request)) {
            return;
        }

        if (isBrowserSupportScheme(request)) {
            try {
                Uri uri = Uri.parse(request);
                // isSameHost returns true once it has re-dispatched the nested target itself, so
                // nothing more is done here.
                if (isSameHost(context, uri)) return;

                // 优先处理部分H5的路由解析
                String path = uri.getPath();
                // Empty names and values are dropped, so a parameter sent as "shopId=" never
                // reaches SecureBagBuyActivity.
                HashMap<String, String> params = getQueryParams(uri);
                // The login screen receives the original request string, so the same link can be
                // resumed after login.
                if (PATH_SECURE_BAG.equals(path)) {
                    if (UserLoginManager.getInstance().isLoggedIn()) {
                        dispatchInternal(context, getTargetIntent(context, ACTION_SECURE_BAG, params, false));
                    } else {
                        dispatchInternal(context, LoginActivity.getIntent(context, request));
                    }
                    return;
                } else if (PATH_MICRO_SHOP.equals(path) ||
                        PATH_GOODS_DETAIL.equals(path)) {
                    // The whole original URL, encoded, becomes the link parameter of the mall
                    // detail page in the default mini program.
                    dispatchMinProgram("/pages/mall/detail/mallDetail?link=" + UrlUtils2.encodeUrl(request));
                    return;
                }

                // The marker is tested as a substring anywhere in the URL. A match opens the link
                // in the in-app H5 container through parseRequest(Context, String); other web
                // links fall through to the system browser.
                String webView = "webView=1";
                if (request.contains(webView)) {
                    parseRequest(context, request);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isInternalSupportScheme(request)) {
            // For a non-empty tgparent string this is null only if parsing throws; in that case
            // the method falls through to the system browser.
            Request req = parseRequest(request);
            if (req != null) {
                String action = req.getAction();

                // isNeedLogin already reports false once login info exists, so for listed actions
                // the isLoggedIn check below chooses between the target and a LoginActivity
                // carrying the original link.
                if (isNeedLogin(action)) {
                    if (UserLoginManager.getInstance().isLoggedIn()) {
                        dispatchInternal(context, getTargetIntent(context, action, req.getParams(), false));
                    } else {
                        dispatchInternal(context, LoginActivity.getIntent(context, request));
                    }
                } else {
                    dispatchInternal(context, getTargetIntent(context, action, req.getParams(), false));
                }
                // Returns even when the switch gave null, as side-effect actions do, so the link
                // is not also opened in a browser.
                return;
            }
        }
        // 如果啥都不是, 内部解析不了 直接调系统外部浏览器打开
        jumpSystemIntent(context, request);
    }

    /**
     * Waits 500 ms on AppHandler and then routes from whatever activity is on top at that moment.
     * Nothing happens if there is no top activity or if it is finishing.
     */
    public static void parseRequestAfterFinish(String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        AppHandler.getInstance().postDelayed(() -> {
            Activity activity = Utils.getTopActivity();
            if (activity != null) {
                if (activity.isFinishing()) {
                    return;
                }
                parseRequest(activity, url);
            }
        }, 500);
    }

    public static void parseRequestAfterFinish(Activity activity) {
        if (activity != null && activity.getIntent() != null) {
            // Reads "target" as a String extra; a target stored as another type is not read here.
            String url = activity.getIntent().getStringExtra("target");
            parseRequestAfterFinish(url);
        }
    }

    public static void parseRequestAfterFinish(Fragment fragment) {
        if (fragment == null) return;
        Bundle bundle = FragmentArgs.getArgs(fragment);
        // The route is read from the "target" key of the fragment's arguments.
        String url = bundle.getString("target");
        parseRequestAfterFinish(url);
    }

    /**
     * 是否是重置密码H5页面
     *
     */
    public static boolean isResetPasswordH5(String pageUrl, String targetRequest) {
        // True only when both URLs have the same host and the target path is exactly
        // "/setPassword". A target with no host makes getHost() null; the equals call then throws,
        // and the catch returns false.
        if (TextUtils.isEmpty(targetRequest)) {
            return false;
        }
        try {
            Uri targetUri = Uri.parse(targetRequest);
            Uri pageUri = Uri.parse(pageUrl);
            String resetPath = "/setPassword";
            return targetUri.getHost().equals(pageUri.getHost()) && resetPath.equals(targetUri.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 路由表是否需要处理权限登录拦截
     */
    public static boolean isNeedLogin(String action) {
        // Scans a freshly built array with an exact match; a null action matches nothing.
        boolean isNeedLogin = false;
        String[] permissionAction = getPermissionAction();
        int len = permissionAction.length;
        for (int i = 0; i < len; i++) {
            if (permissionAction[i].equals(action)) {
                isNeedLogin = true;
                break;
            }
        }

        // 已登录时不需要登录拦截
        UserLoginManager lmInstance = UserLoginManager.getInstance();
        // Any stored login info clears the requirement, even for listed actions.
        if (lmInstance.getLoginInfo() != null) {
            isNeedLogin = false;
        }

        return isNeedLogin;
    }

    public static boolean isSameHost(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        // The host of the configured app URL is the reference; only links on that host whose
        // non-empty "target" parameter normalizes to a tgparent or web URL are taken over.
        Request req = parseRequest(AppSettings.getAppUrl());
        if (StringUtils.isEqual(uri.getHost(), req.getHost())) {
            String target = uri.getQueryParameter("target");
            if (StringUtils.isEmpty(target)) {
                return false;
            }
            String targetUrl = UrlUtils2.normalizeUrl(target);
            if (StringUtils.isEmpty(targetUrl)) {
                return false;
            }
            if (isInternalSupportScheme(targetUrl) || isBrowserSupportScheme(targetUrl)) {
                parse(context, targetUrl);
            } else {
                return false;
            }
            return true;
        }
        return false;

    }

    /**
     * 获取对应的Intent
     */
    public static Intent getTargetIntent(Context context, Request request, boolean jumpLocalForDefault) {
        // jumpLocalForDefault chooses between the transparent fallback screen and null when there
        // is nothing to route.
        if (request == null) {
            return jumpLocalForDefault ? getDefaultTarget(context) : null;
        }
        String action = request.getAction();
        HashMap<String, String> params = request.getParams();
        return getTargetIntent(context, action, params, jumpLocalForDefault);
    }

    public static Intent getDefaultTarget(Context context) {
        // The fallback screen always gets NEW_TASK so it can start from any context.
        Intent intent = TransparentActivity.getIntent(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * This Request overload always falls back to the transparent screen instead of returning null.
     */
    public static Intent getTargetIntent(Context context, Request result) {
        return getTargetIntent(context, result, true);
    }

    public static Request parseRequest(String request) {
        if (TextUtils.isEmpty(request)) {
            return null;
        }
        try {
            Uri uri = Uri.parse(request);
            if (uri == null) {
                return null;
            }

            Request result = new Request();
            result.setHost(uri.getHost());
            String scheme = uri.getScheme();
            // A string with no scheme gives a null scheme, and contains() then throws; an opaque
            // form like "tgparent:abc" throws in getQueryParameterNames. Both cases reach the
            // catch and return null.
            if ("tgparent".equals(scheme) || "tgcommon".equals(scheme) || "action=login".contains(scheme)) {
                Set<String> names = uri.getQueryParameterNames();
                if (names != null && !names.isEmpty()) {
                    for (String name : names) {
                        if (EXTRA_ACTION.equals(name)) {
                            result.setAction(uri.getQueryParameter(name));
                        }
                        result.put(name, uri.getQueryParameter(name));
                    }
                }
            } else {
                // Other schemes keep their host but get action "errorRoute" and no parameters,
                // which leads to the Flutter error page.
                result.setAction("errorRoute");
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike the String overload, this returns null when the action parameter is missing or empty
     * and does not look at the scheme.
     */
    public static Request parseRequest(Uri uri) {
        if (uri == null) {
            return null;
        }

        try {
            String action = uri.getQueryParameter(EXTRA_ACTION);
            if (TextUtils.isEmpty(action)) {
                return null;
            }
            Request result = new Request();
            result.setHost(uri.getHost());
            result.setAction(action);

            Set<String> names = uri.getQueryParameterNames();
            if (names != null && !names.isEmpty()) {
                for (String name : names) {
                    result.put(name, uri.getQueryParameter(name));
                }
            }

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param relativeUrl ，相对路径
     *                    拉取微信小程序
     */
    public static void dispatchMinProgram(String relativeUrl) {
        // Uses the default mini program id and type 0, which the inline comment above marks as the
        // production release.
        dispatchMinProgram(MIN_PROGRAM_ID, relativeUrl, 0);
    }

    /**
     * Adds no NEW_TASK flag, so the context should be an Activity.
     */
    public static void startTargetIntent(Context context, String url) {
        Intent intent = getTargetIntent(context, url);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * authLogin is passed as the singleTask flag, so with true an http link opens through the
     * single-instance browser intent.
     */
    public static void parseRequest(Context context, String request, boolean authLogin) {
        if (context == null) {
            return;
        }
        Intent intent = getTargetIntent(context, request, authLogin);
        if (intent != null) {
            context.startActivity(intent);
        }
    }


    public static void parseRequest(Context context, String request) {
        parseRequest(context, request, false);
    }


    /**
     * Order of checks: empty input or "false" gives null; a mini program order-detail path maps to
     * the Flutter order page; any URL containing "billList" maps to the Flutter bill page; http(s)
     * opens the H5 container; everything else goes to the custom-route parser.
     */
    public static Intent getTargetIntent(Context context, String url, boolean singleTask) {
        if (!StringUtils.isEmpty(url) && !"false".equals(url)) {
            if (url.contains("pagesVice/orderDetail/orderDetail")) {
                // Needs exactly two parts. "x/orderDetail?orderId=12" gives orderId "12", while
                // "orderId=12&a=1" gives "12&a=1", because only the text after the marker is
                // taken.
                String[] array = url.split("orderId=");
                if (array.length == 2) {
                    HashMap<String, Object> parameter = new HashMap<>();
                    parameter.put("orderId", array[1]);
                    String mNativeUrl = TGFlutterActivity.getRouteUrl("/orderDetails", parameter);
                    return new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                            .initialRoute(mNativeUrl).build(context);
                }
                // Without a usable orderId the user sees a toast, and the URL continues to
                // getInternalIntent.
                ToastHelper.showToast("orderId为空");
            } else {
                if (url.contains("billList")) {
                    HashMap<String, Object> parameter = new HashMap<>();
                    // Parses everything after the first "?", or the whole string if there is none,
                    // since -1 + 1 is 0. Values are not URL-decoded. "p/billList?a=1&b" gives
                    // {a=1}, because "b" has no "=".
                    String[] pairs = url.substring(url.indexOf("?") + 1).split("&");
                    for (int i = 0; i < pairs.length; i++) {
                        String[] keyValue = pairs[i].split("=");
                        for (int j = 0; j < keyValue.length; j++) {
                            if (keyValue.length == 2) {
                                parameter.put(keyValue[0], keyValue[1]);
                            }
                        }
                    }
                    String mNativeUrl = TGFlutterActivity.getRouteUrl("/finalBill", parameter);
                    return new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                            .initialRoute(mNativeUrl).build(context);
                }
                if (isHttpScheme(url)) {
                    // The single-instance browser wins over the signCourtesy check when both
                    // apply.
                    if (singleTask) {
                        return CommonH5ParentActivity.getSingleBrowserIntent(context, url);
                    }
                    if (url.contains("iconExchange/signCourtesy")) {
                        return CommonH5ParentActivity.getBrowserIntent(context, url, "ParentTerminal");
                    }
                    return CommonH5ParentActivity.getBrowserIntent(context, url);
                }
            }
            // file: links, custom schemes and unmatched mini program paths all end up in the
            // custom-route parser.
            return getInternalIntent(context, url);
        }
        return null;
    }


    public static Intent getTargetIntent(Context context, String url) {
        return getTargetIntent(context, url, false);
    }

    /**
     * A plain substring test, so the marker can appear anywhere in the URL.
     */
    public static boolean isOauthLogin(String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        } else {
            return url.indexOf(LINK_OAUTH_LOGIN) != -1;
        }
    }

    /**
     * When MainActivity is alive, the target is wrapped as a Parcelable "target" extra on a
     * MainActivity intent. Otherwise the target, which may be null, is returned as is.
     */
    public static Intent getPushTargetIntent(Context context, String url) {
        Intent target = getTargetIntent(context, url);
        if (ActivityStackUtils.isMainActivityAlive()) {
            Intent intent = new Intent(context, MainActivity.class);
            if (target != null)
                intent.putExtra("target", target);
            return intent;
        } else {
            return target;
        }
    }

    /**
     * Routes by the push's content URL only; a null bean gives null.
     */
    public static Intent getPushTargetIntent(Context context, PushBean pushBean) {

        if (pushBean == null) {
            return null;
        }

        return getPushTargetIntent(context, pushBean.getContentUrl());
    }

    /**
     * 路由表跳转登录权限
     **/
    public static String[] getPermissionAction() {
        // Builds a new array each call; these actions need login only when they arrive through
        // parse's tgparent branch.
        return new String[]{ACTION_CHILDREN, ACTION_ORDER_LIST, ACTION_ORDER_DETAIL,
                ACTION_WALLET, ACTION_MESSAGE_LIST, ACTION_SINGLE_CHAT,
                ACTION_STORE_COMMENT, ACTION_ADD_CHILD_INFO, ACTION_CHILD_DETAIL,
                ACTION_SECURE_BAG, ACTION_HOME_TEACHER_BUY, ACTION_SHARE_QRCODE, ACTION_COUPON_LIST};
    }

    /**
     * 通过Uri获取url参数键值对
     */
    public static HashMap<String, String> getQueryParams(Uri uri) {
        // Skips empty names and values; for a repeated name, getQueryParameter returns the first
        // value.
        HashMap<String, String> params = new HashMap<>();
        if (uri != null) {
            for (String name : uri.getQueryParameterNames()) {
                if (StringUtils.isEmpty(name)) {
                    continue;
                }
                String value = uri.getQueryParameter(name);
                if (StringUtils.isEmpty(value)) {
                    continue;
                }
                params.put(name, value);
            }
        }
        return params;
    }

    /**
     * 打开应用内路由
     */
    public static Intent getTargetIntent(Context context, String action, HashMap<String, String> params, boolean jumpLocalForDefault) {
        // An empty action gives the default screen or null. Most branches read params without a
        // null check, so callers pass a non-null map.
        if (TextUtils.isEmpty(action)) {
            return jumpLocalForDefault ? getDefaultTarget(context) : null;
        }
        switch (action) {
            case ACTION_HOME: {
                // The optional "node" value is passed to MainActivity as the page to show.
                String pages = params.get("node");
                return MainActivity.getIntent(context, action, pages);
            }
            case ACTION_LOGIN:
                // Logs out as soon as the intent is built, even if the caller never starts it.
                UserLoginManager.getInstance().logout();
                return LoginActivity.getIntent(context);
            case ACTION_COUPON_LIST: {
                // Inverts the flag: type "1" gives 0, and any other value gives 1.
                int isWithdrawCard = NumberUtils.parseInt(params.get("type"));
                if (isWithdrawCard == 1) {
                    isWithdrawCard = 0;
                } else {
                    isWithdrawCard = 1;
                }
                return CouponsListActivity.getIntent(context, 1, isWithdrawCard);
            }
            case ACTION_MY_ORDER_LIST: {
                // "type" must be a decimal integer; Integer.parseInt throws on a missing or
                // non-numeric value, and nothing here catches it.
                int type = Integer.parseInt(params.get("type"));
                return MyOrderListActivity.getIntent(context, type);
            }
            case ACTION_PARENT_COURSE:
                return NewsTabActivity.getIntent(context);
            case ACTION_ORDER_DETAIL: {
                // The orderId, possibly null, is embedded in a Flutter route URL and opened on a
                // new Flutter engine.
                HashMap<String, Object> parameter = new HashMap<>();
                parameter.put("orderId", params.get("orderId"));
                String mNativeUrl = TGFlutterActivity.getRouteUrl("/orderDetails", parameter);
                return new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                        .initialRoute(mNativeUrl).build(context);
            }
            case ACTION_COURSE_DETAIL: {
                String productId = params.get("productId");
                return CourseDetailActivity.getIntent(context, productId);
            }
            case ACTION_ONLINE_SERVICE: {
                // 跳转在线客服
                CustomerHelper.login(context instanceof Activity ? (Activity) context : Utils.getTopActivity());
                return null;
            }
            case ACTION_AGAIN_ADD_ORDER:
                return SignUpActivity.getIntent(context, params.get("productId"));
            case ACTION_SHARE_QRCODE:
                return InviteQRCodeActivity.getIntent(context, params.get("invitationCode"));
            case ACTION_CHILDREN: {
                return MainActivity.getIntent(context, ACTION_CHILDREN);
            }
            case ACTION_ADD_CHILD_INFO: {
                String mNativeUrl = TGFlutterActivity.getRouteUrl("/childInformation");
                return new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                        .initialRoute(mNativeUrl).build(context);
            }

            case ACTION_CHILDREN_DYNAMIC: {
                return MainActivity.getIntent(context, ACTION_CHILDREN);
            }

            case ACTION_kid_Dynamic_List:
                return MainActivity.getIntent(context, "f_home");
            case ACTION_SECURE_BAG:
                // 购买保险
                if (UserLoginManager.getInstance().isLoggedIn()) {
                    return SecureBagBuyActivity.getIntent(context, params.get("shopId"));
                } else {
                    return MainActivity.getIntent(context, ACTION_HOME);
                }
            case HomeWorkRecord: {
                return HomeWorkPhotoActivity.getIntent(context);
            }

            case ACTION_XJP_GUIDE_POPUP:
                // Opens main tab 0 with the flag set to true.
                return MainActivity.getIntent(context, 0, true);
            case ACTION_XJP_INDEX:
                return new Intent(context, MallHomeActivity.class);
            case ACTION_KE_HOME: {
                String pages = params.get("node");
                return MainActivity.getIntent(context, "f_home", pages);
            }
            case ACTION_FAMILY_TEACHER:
                return FamilyTeacherListActivity.getIntent(context);
            case ACTION_HOME_TAB: {
                // The tab index is also stored under "jumpTabIndex" in SharedPreferences before
                // the intent is built.
                int type = NumberUtils.parseInt(params.get("index"));
                com.blankj.utilcode.util.SPUtils.getInstance().put("jumpTabIndex", type);
                return MainActivity.getIntent(context, type);
            }

            case ACTION_RELATIVES_DETAIL:
                // familyUserId must parse as an int, or Integer.parseInt throws.
                return AddFamilyActivity.getIntent(context, Integer.parseInt(params.get("familyUserId")));

            case ACTION_CHILD_DETAIL: {
                Intent intent = ChildrenInfoActivity.getIntent(context);
                // The childId is parsed to a long and passed as the "CHILD_ID" extra.
                intent.putExtra("CHILD_ID", NumberUtils.parseLong(params.get("childId")));
                return intent;
            }

            case GOODS_DETAIL:
                // Leaves the switch, so the tail returns the fallback screen or null.
                break;
            case HOME_SHOP_DETAIL: {
                // Integer.valueOf throws on a missing or non-numeric "type".
                int type = Integer.valueOf(params.get("type"));
                return GoodsCategoryAct.getIntent(context, type);
            }
            case ACTION_MERCHANT_NOTICE:
                return MsgListActivity.getIntent(context, PushType.AFFICHE.getCode(), "商家公告");

            case ACTION_MICRO_ORDER_NOTICE:
                return CommonH5ParentActivity.getBrowserIntent(context,
                        BrowserUtils.transformMallLink(context, R.string.mall_notice_link));

            case EXPLOSION_COURSE_LIST:
                return ExplosionActivity.getIntent(context);

            case ACTION_STORE_COMMENT: {
                String courseHeadUrl = params.get("logo");
                String couponName = params.get("name");
                String orderId = params.get("orderId");
                // Only the exact text "true" marks a re-evaluation.
                boolean isReevaluation = "true".equals(params.get("reevaluation"));
                return EditCommentActivity.getIntent(context, courseHeadUrl, couponName, orderId, isReevaluation);
            }

            case ACTION_WALLET:
                return WalletActivity.getIntent(context);
            case ACTION_MESSAGE_LIST:
                return MainActivity.getIntent(context, "message");
            case ACTION_ORDER_LIST:
                return CommonH5ParentActivity.getBrowserIntent(context,
                        String.format(context.getString(R.string.order_list_link), "0"), true);
            case MY_HOMEPAGE:
                // userId must be a valid long.
                return MyHomePageActivity.getIntent(context, Long.valueOf(Long.parseLong(params.get("userId"))), 0);

            case ACTION_BROWSER:
                // 跳转第三方浏览器
                try {
                    // The normalized link goes to an external ACTION_VIEW intent with NEW_TASK. A
                    // parse failure returns null, but a missing app only shows up when the caller
                    // starts the intent.
                    String link = UrlUtils2.normalizeUrl(params.get("link"));
                    Uri uri = Uri.parse(link);
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    return intent1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;

            case ACTION_LAUNCHMINIWX: {
                // 拉启小程序
                String userName = params.get("userName");
                String path = params.get("path");
                String flavorsType = params.get("flavorsType");
                String id = params.get("id");
                String extraParam = params.get("extraParam");
                // With a non-empty id, the path gets query text appended after "?" and a click
                // event is reported. Example: path "pages/a", user 7, id "9", extraParam "e" gives
                // "pages/a?userID=7&id=9&extraParam=e".
                if (id != null && !id.isEmpty()) {
                    //添加统计时需要的参数
                    path = path + "?userID=" + UserLoginManager.getInstance().getUserId() + "&id=" + id + "&extraParam=" + extraParam;
                    //上报点击事件
                    new BuryPointSender.BuryPointBuilder(ACTION_LAUNCHMINIWX).build().sendButtonVisit(id);
                }
                // flavorsType becomes the mini program type (0, 1 or 2, as noted in the first
                // dispatchMinProgram).
                int type1 = NumberUtils.parseInt(flavorsType);


                // Creates a separate API handle instead of the static one and sends without a
                // version check; null is returned because the launch already happened.
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName;
                req.path = path;
                req.miniprogramType = type1;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);

                return null;
            }
            case ACTION_RECOMMEND_NEWSDETAILS: {
                // The empty middle argument and sourceType are passed through to the goods detail
                // screen.
                return GoodsDetailsAct.getIntent(context, params.get("shopId"), "", params.get("sourceType"));
            }

            case ACTION_RECOMMEND_CAMERA_360_MONITOR:
                return Camera360MonitorActivity.getIntent(context);
            case ACTION_RECOMMEND_PREFERRED_AGENCY:
                return PreferredAgencyActivity.getIntent(context);

            case ACTION_VIDEO_PLAY:
                return HomeVideoActivity.getIntent(context, params.get("id"));

            case ACTION_CONTACT_INFO: {
                Intent intent3 = ContactInfoActivity.getIntent(context, params.get("clientId"));
                // NEW_TASK replaces any flags ContactInfoActivity set on its intent.
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent3;
            }

            case GUARANTEESLIP_DETAIL: {
                // Every incoming parameter, "action" and "routeName" included, goes into the route
                // URL; e.g. routeName "x" opens "/x".
                String routeName = params.get("routeName");
                String mNativeUrl = TGFlutterActivity.getRouteUrl("/" + routeName, params);
                Intent intent33 = new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                        .initialRoute(mNativeUrl).build(context);

                // These two routes need a childId. When it is missing, it is fetched from the
                // server by schoolId, navigation happens in the callback, and null is returned.
                if (StringUtils.isEqual(ROUTE_SIGN_UP_LIST, routeName) || StringUtils.isEqual(ROUTE_COURSE_DETAILS, routeName)) {
                    String childId = params.get("childId");
                    if (StringUtils.isEmpty(childId)) {
                        String schoolId = params.get("schoolId");
                        // schoolId must be a valid long; Long.parseLong throws before any request
                        // is sent.
                        ApiFactory.createService(ChildCourseApi.class).schoolChildId(Long.parseLong(schoolId))
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(new HttpSubscribe<Result<SchoolChildBean>>() {
                                    @Override
                                    public void onFailed(Throwable e) {
                                        String message = e.getMessage();
                                        if (!StringUtils.isEmpty(message)) {
                                            ToastHelper.showShortToast(message);
                                        }
                                        // On failure, only the main screen opens; a WeChat entry
                                        // activity used as context is finished.
                                        dispatchInternal(context, MainActivity.getIntent(context));
                                        if (context instanceof WXEntryActivity) {
                                            ((Activity) context).finish();
                                        }
                                    }

                                    @Override
                                    public void onSucceed(Result<SchoolChildBean> result) throws JSONException {
                                        // Main opens first and the Flutter page is then stacked
                                        // above it. The fetched childId is written into the
                                        // caller's params map before the route URL is rebuilt.
                                        dispatchInternal(context, MainActivity.getIntent(context));
                                        SchoolChildBean bean = result.getResult();
                                        int id = bean.getChildId();
                                        params.put("childId", "" + id);
                                        String url = TGFlutterActivity.getRouteUrl("/" + routeName, params);
                                        Activity activity = context instanceof Activity ? (Activity) context : null;
                                        dispatchInternal(context, new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                                                .initialRoute(url).build(context));
                                        if (activity instanceof WXEntryActivity) {
                                            activity.finish();
                                        }
                                    }
                                });
                        // Returning null keeps callers from starting anything before the callback
                        // runs.
                        return null;
                    }
                } else {
                    if (routeName.equals(ROUTENAME_NEW_ARTICLEDETAILS)) {
                        String articleId = params.get("sourceDataId");
                        String articleType = params.get("type");
                        String articleSourceType = params.get("enterType");
                        String studentFlag = params.get("discoveryBuyType");
                        String roleType = params.get("discoveryContentType");
                        String taskId = params.get("taskId");
                        String atTaskId = params.get("atTaskId");
                        String brwoseType = params.get("brwoseType");
                        String linkSectionId = params.get("linkSectionId");
                        // 店铺文章跳转
                        if ("3".equals(articleType)) {
                            return GoodsDetailsAct.getIntent(context, articleId, "", "4");
                        }

                        // Only non-empty optional values are forwarded, and sourceType is always
                        // 4. A present enterType also stores tab index 1 under "jumpTabIndex".
                        HashMap<String, Object> parameter1 = new HashMap<>();
                        parameter1.put("type", articleType);
                        parameter1.put("sourceDataId", articleId);
                        parameter1.put("sourceType", 4);
                        if (!StringUtils.isEmpty(articleSourceType)) {
                            parameter1.put("enterType", articleSourceType);
                            com.blankj.utilcode.util.SPUtils.getInstance().put("jumpTabIndex", 1);
                        }
                        if (!StringUtils.isEmpty(studentFlag)) {
                            parameter1.put("discoveryBuyType", studentFlag);
                        }
                        if (!StringUtils.isEmpty(roleType)) {
                            parameter1.put("discoveryContentType", roleType);
                        }
                        if (!StringUtils.isEmpty(taskId)) {
                            parameter1.put("taskId", taskId);
                        }
                        if (!StringUtils.isEmpty(atTaskId)) {
                            parameter1.put("atTaskId", atTaskId);
                        }
                        if (!StringUtils.isEmpty(brwoseType)) {
                            parameter1.put("brwoseType", brwoseType);
                        }
                        if (!StringUtils.isEmpty(linkSectionId)) {
                            // linkSectionId is sent as an int, so a non-numeric value throws.
                            parameter1.put("linkSectionId", Integer.parseInt(linkSectionId));
                        }
                        return JumpUtil.getFlutterIntentWithParam(context, "/newPlazaArticleDetails", parameter1);
                    } else if (routeName.equals(ROUTE_DOWNLOAD_MGR)) {
                        HashMap<String, Object> parameter11 = new HashMap<>();
                        // 下载文件列表
                        String cacheJson = CacheManager.getInstance().getDownloadList();
                        List<DownloadFileBean> list = new ArrayList<>();
                        if (!StringUtils.isEmpty(cacheJson)) {
                            list = GsonUtils2.fromJsonList(cacheJson, new TypeToken<List<DownloadFileBean>>() {
                            }.getType());
                            if (list != null && list.size() > 0) {
                                boolean needUpdateCache = false;
                                for (int i = 0; i < list.size(); i++) {
                                    DownloadFileBean fileBean = list.get(i);
                                    int status = fileBean.getStatus();
                                    // 本地文件不存在时更新状态
                                    if (status == 0) {
                                        if (StringUtils.isEmpty(fileBean.getLocalFileUrl())
                                                || !FileUtils.isFileExists(fileBean.getLocalFileUrl())) {
                                            fileBean.setStatus(4);
                                            list.set(i, fileBean);
                                            needUpdateCache = true;
                                        }
                                    }
                                }
                                if (needUpdateCache) {
                                    CacheManager.getInstance().saveDownloadList(list);
                                }
                            }
                        }
                        // The whole list is handed to Flutter as a JSON string under "listData".
                        parameter11.put("listData", GsonUtils2.toJsonString(list));
                        String mNativeUrl1 = TGFlutterActivity.getRouteUrl("/downloadManagerPage", parameter11);
                        return new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                                .initialRoute(mNativeUrl1).build(context);
                    } else if (routeName.equals(ORDER_COMBINE_DETAIL_NEW)) {
                        HashMap<String, Object> parameter12 = new HashMap<>();
                        String orderId1 = params.get("orderId");
                        // The orderId is passed to the Flutter page under the key "id".
                        parameter12.put("id", orderId1);
                        String mNativeUrl1 = TGFlutterActivity.getRouteUrl("/orderCombineDetailNew", parameter12);
                        return new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                                .initialRoute(mNativeUrl1).build(context);
                    }
                }

                // Other route names, and the two child routes when childId is present, use the
                // intent built at the start of this case.
                return intent33;
            }
            case ACTION_POST_POLICY:
                // These post-list cases pass fixed category keys; postFeature passes the
                // categoryId and title from the link.
                return PostListActivity.getIntent(context, "cutting.edge.policy");

            case ACTION_POST_ACTIVITY:
                return PostListActivity.getIntent(context, "parent.child.activity");

            case ACTION_POST_FEATURE: {
                String categoryId = params.get("categoryId");
                String title = params.get("title");
                return PostListActivity.getIntent(context, categoryId, title);
            }
            case ACTION_POST_DISCUSSION:
                return PostListActivity.getIntent(context, "forum");

            case ACTION_POST_DETAIL: {
                // "id" is preferred and "postId" is the fallback; if both are empty, nothing
                // opens.
                String id1 = params.get("id");
                if (StringUtils.isEmpty(id1)) {
                    id1 = params.get("postId");
                }
                if (!StringUtils.isEmpty(id1)) {
                    return PostDetailActivity.getIntent(context, id1);
                }
                return null;
            }

            // Comment and feedback links both open the dynamic detail screen for the parsed id.
            case ACTION_DYNAMIC_COMMENT:
            case ACTION_DYNAMIC_FEEDBACK: {
                //跳转到动态详情
                long dynamicId = NumberUtils.parseLong(params.get("id"));
                return CircleDetailActivity.getIntent(context, dynamicId);
            }
            case WINDOW_APP_FINISH_HTML:
                return WalletActivity.getIntent(context);
            case ACTION_HOMEWORK_DETAIL: {
                String homeworkStudentId = params.get("homeworkStudentId");
                String homeworkId = params.get("homeworkId");
                return HomeworkCommitDetailActivity.getIntent(context, homeworkStudentId, homeworkId);
            }

            case ACTION_DYNAMIC_DETAIL: {
                //跳转到动态详情
                long dynamicId1 = NumberUtils.parseLong(params.get("id"));
                return CircleDetailActivity.getIntent(context, dynamicId1);
            }

            case ACTION_HOME_TEACHER_DETAIL:
                // The id text is appended directly to the link from the string resource.
                return CommonH5ParentActivity.getBrowserIntent(context,
                        context.getString(R.string.cancel_class_detail_link) + params.get("id"), true);

            case ACTION_HOME_TEACHER_BUY: {
                String resumeId = params.get("resumeId");
                return HomeTeacherSignUpActivity.getIntent(context, resumeId);
            }

            case SHORT_VIDEO_LIST: {
                return VideoListActivity.getIntent(context);
            }

            case CURRENT_COURSE_LIST:
                // 进入flutter课程列表
                return JumpUtil.getFlutterIntent(context, "/onlineCourse");
            //跳转某个课程详情页
            case CURRENT_COURSE_DETAIL: {
                HashMap<String, Object> parameter13 = new HashMap<>();
                parameter13.put("id", params.get("id"));
                // A missing studentMealManagementId defaults to the string "0", and a missing
                // courseProductId to 0. A present courseProductId must parse as a long.
                parameter13.put("studentMealManagementId", params.get("studentMealManagementId") != null ? params.get("studentMealManagementId") : "0");
                parameter13.put("courseProductId", params.get("courseProductId") == null ? 0 : Long.parseLong(params.get("courseProductId")));
                return JumpUtil.getFlutterIntentWithParam(context, "/currentCourseDetail", parameter13);
            }

            case ACTION_REFUND_DETAIL:
                return CommonH5ParentActivity.getBrowserIntent(context, context.getString(R.string.refund_detail_link) + params.get("orderId"), true);

            case ROUTE_COUPON_MGR_LIST: {
                //优惠券
                String itemIndex = params.get("index");
                // Index 0 is used when the "index" parameter is absent or empty.
                int index = 0;
                if (!StringUtils.isEmpty(itemIndex)) {
                    index = Integer.parseInt(itemIndex);
                }
                return CouponsMgrListActivity.getIntent(context, index);
            }

            case ACTION_SINGLE_CHAT: {
                // Without "identify", an eId starts an IM shop lookup that handles navigation
                // itself. Either way null is returned.
                String chatId = params.get("identify");
                String title1 = params.get("name");
                if (StringUtils.isEmpty(chatId)) {
                    String eId = params.get("eId");
                    if (!StringUtils.isEmpty(eId)) {
                        new ImLoginPresenter().getIMShopInfo(eId, context);
                    }
                    return null;
                } else {
                    return ChatActivity.getIntent(context, chatId, title1);
                }
            }
            case ACTION_ONLINE_COURSE_DETAIL:
                return OnlineCourseDetailActivity.getIntent(context, params.get("courseId"), params.get("eId"));

            case ACTION_ONLINE_COURSE_PLAYER:
                // Playback starts right away, and null tells the caller there is nothing to
                // launch.
                OnlineCourseManager.getInstance().play(params.get("courseId"), params.get("chapterId"));
                return null;

            case ACTION_MSG_NOTIFY: {
                //跳转到消息列表
                String msgType = params.get("type");
                // Only types "0", "1" and "2" map to message lists; any other value reaches the
                // break below and the fallback tail.
                if ("0".equals(msgType)) {
                    return MsgListActivity.getIntent(context, PushType.NOTIFY.getCode(), "通知");
                } else if ("1".equals(msgType)) {
                    return MsgListActivity.getIntent(context, PushType.SYSTEM.getCode(), "系统");
                } else if ("2".equals(msgType)) {
                    return MsgListActivity.getIntent(context, PushType.ACTIVE.getCode(), "今托管");
                }
            }
            break;

            case ACTION_ONLINE_COURSE_ROOM:
                OnlineCourseManager.getInstance().joinRoom(params.get("courseId"), params.get("roomId"));
                return null;
            case ACTION_SCHOOL_COURSE_LIVE_ROOM:
                // Signed-out users are sent to login with a rebuilt tgparent link carrying roomId,
                // so the room can be reopened after login.
                if (UserLoginManager.getInstance().isLoggedIn()) {
                    OnlineCourseManagerNew.getInstance().schoolLiveStatus(params.get("roomId"));
                } else {
                    context.startActivity(
                            LoginActivity.getIntent(context, RouteParseUtils.makeSchemeUrl(action, "roomId", params.get("roomId")))
                    );
                }
                return null;

            case ACTION_MY_ONLINE_COURSE_LIST:
                return MineOnlineCourseListActivity.getIntent(context);
            case ACTION_ONLINE_COURSE_LIST:
                return OnlineCourseListActivity.getIntent(context, 2, params.get("subject"));
            case ACTION_ONLINE_COURSE_HOME:
                return OnlineCourseHomeActivity.getIntent(context);
            case ROUTENAME_OPEN_PDF: {
                // articleJumpType 为空或2：打开PDF查看模式，其他直接打开跳转连接
                String type = params.get("articleJumpType");

                String pdfUrl = params.get("pdfUrl");
                String originalUrl = params.get("originalUrl");
                // An empty articleJumpType or "2" opens the built-in PDF viewer. Download is shown
                // unless isShowDownload is exactly "false".
                if (StringUtils.isEmpty(type) || type.equals("2")) {
                    // 打开PDF查看
                    String title2 = params.get("title");
                    boolean flag = !"false".equals(params.get("isShowDownload"));
                    String jumpUrl = UrlUtils2.normalizeUrl(pdfUrl);
                    String orign = UrlUtils2.normalizeUrl(originalUrl);
                    return PdfActivity.getIntent(context, title2, jumpUrl, orign, flag);
                } else {
                    try {
                        // 直接打开外链
                        String jumpUrl = originalUrl;
                        if (StringUtils.isEmpty(originalUrl)) {
                            jumpUrl = pdfUrl;
                        }
                        Uri uri = Uri.parse(UrlUtils2.normalizeUrl(jumpUrl));
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        return intent1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            }

            case ACTION_INTERNAL_BROWSER: {
                // The normalized link is opened inside the app's H5 container, not in an external
                // browser.
                String url = UrlUtils2.normalizeUrl(params.get("link"));
                return CommonH5ParentActivity.getBrowserIntent(context, url);
            }
            case ACTION_INSTALL_APP: {
                String packageName = params.get("packageName");
                String downloadUrl = params.get("downloadUrl");
                // Only a non-empty downloadUrl is normalized; installApp decides the rest.
                if (!StringUtils.isEmpty(downloadUrl)) {
                    downloadUrl = UrlUtils2.normalizeUrl(downloadUrl);
                }
                installApp(context, packageName, downloadUrl);
                return null;
            }

            case FEEDBACK_DETAILS: {
                // The reportId and enterType are forwarded as given, even when null.
                HashMap<String, Object> parameter13 = new HashMap<>();
                String reportId1 = params.get("reportId");
                String type12 = params.get("enterType");
                parameter13.put("reportId", reportId1);
                parameter13.put("enterType", type12);
                String mNativeUrl1 = TGFlutterActivity.getRouteUrl("/agreeMentFeedbackDetail", parameter13);
                Intent intent2 = new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                        .initialRoute(mNativeUrl1).build(context);
                return intent2;

            }
            default:
                // Unknown actions always get the Flutter error page, so the fallback tail below is
                // reached only by a break.
                return JumpUtil.getFlutterIntent(context, "/errorRoute");
        }
        // Reached from the goodsDetail case and from unmatched message types.
        LogUtils2.debug("isOutside", "isOutside=" + jumpLocalForDefault);
        return jumpLocalForDefault ? getDefaultTarget(context) : null;
    }

    /**
     * 制作路由, 构建H5-Native交互路由请求
     */
    public static String makeSchemeUrl(String action, String... params) {
        String prefix = "tgparent://openPage";
        StringBuilder builder = new StringBuilder(prefix);
        builder.append("?").append(EXTRA_ACTION).append("=").append(action);
        if (params != null && params.length % 2 == 0) {
            for (int i = 0; i < params.length; i += 2) {
                builder.append("&").append(params[i]).append("=").append(params[i + 1]);
            }
        }
        return builder.toString();
    }

    /**
     * linkType "1" opens the link externally. For "2", tgparent links are sent through ACTION_VIEW
     * to whichever activity handles that scheme, and other links open in the H5 container. Any
     * other linkType does nothing.
     */
    public static void linkJump(Context context, String content, String linkType) {
        String action = "1";
        if (action.equals(linkType)) {
            try {
                Uri uri = Uri.parse(UrlUtils2.normalizeUrl(content));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastHelper.showToast("无法打开链接");
            }
        } else if ("2".equals(linkType)) {
            if (content.startsWith("tgparent://openPage")) {
                try {
                    Uri uri = Uri.parse(UrlUtils2.normalizeUrl(content));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.showToast("无法打开链接");
                }
            } else {
                // This branch adds no NEW_TASK and has no try, so it needs an Activity context.
                context.startActivity(CommonH5ParentActivity.getBrowserIntent(context, UrlUtils2.normalizeUrl(content), false));
            }
        }
    }

    public static void openDirectory(Context context, String localFileUrl) {
        try {

            // Only the last folder name is kept. "/storage/emulated/0/Download/a.pdf" gives
            // "/Download", encoded as "%2fDownload". A path with no "/" makes substring throw, and
            // the user sees a toast.
            String tmpPath = localFileUrl.substring(0, localFileUrl.lastIndexOf("/"));
            String path = tmpPath.substring(tmpPath.lastIndexOf("/"));
            path = path.replace("/", "%2f");

            LogUtils2.debug("openDirectory", "path:" + path);

            Uri fileUri = Uri
                    .parse("content://com.android.externalstorage.documents/document/primary:" + path);

            // The picker gets the folder as its initial-location hint and lets the user pick any
            // openable file.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, fileUri);


            context.startActivity(intent);
        } catch (Exception e) {
            ToastHelper.showToast("文件目录不存在");
            e.printStackTrace();
        }
    }

    /**
     * 用外部应用打开文件
     *
     */
    public static void openFileOutsideApp(Context context, String localFileUrl) {

        int position = localFileUrl.lastIndexOf(".");
        String extName = "";
        if (position != -1) {
            extName = localFileUrl.substring(position + 1);
        }
        File file = new File(localFileUrl);
        Map<String, String> map = RouteParseUtils.getFileMimeType();
        String mimeType = "*/*";
        if (map.containsKey(extName)) {
            mimeType = map.get(extName);
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 7.0 以上系统的读写权限
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".file.fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent openIntent = new Intent(Intent.ACTION_VIEW);
        openIntent.setDataAndType(uri, mimeType);
        // Grants the viewing app temporary read access to the content URI.
        openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(openIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到指定应用商店
     */
    public static void jump2Market(Context context, String packageName, String url) {
        // Opens url through jumpSystemIntent, so the result depends on the URL alone.
        jumpSystemIntent(context, url);
    }

    /**
     * If a target exists, main is started under it, the target gets the WeChat and share-source
     * extras, and the activity finishes.
     */
    public static void parseRequestDetails(Activity activity, String url, boolean isWechatPush) {
        if (activity == null) {
            return;
        }
        Intent intent = RouteParseUtils.getTargetIntent(activity, url);
        if (intent != null) {
            activity.startActivity(MainActivity.getIntent(activity));
            intent.putExtra("isWechat", isWechatPush);
            intent.putExtra("MaiDianType", MaiDianType.SOURCE_SHARE);//来自分享 MaiDianType
            activity.startActivity(intent);
            activity.finish();
        }
        // 课程详情和报名列表 完成之后不关闭activity
        if (StringUtils.isEmpty(url) || !(url.contains(ROUTE_COURSE_DETAILS)
                || url.contains(ROUTE_SIGN_UP_LIST))) {
            activity.finish();
        }
    }

    /**
     * isMainBrowse is passed as the singleTask flag. The ad's tracking type is attached only when
     * present.
     */
    public static void parseRequest(Context context, Advertisement adModel, boolean isMainBrowse) {
        if (adModel == null) {
            return;
        }
        if (StringUtils.isEmpty(adModel.getUrl())) {
            return;
        }

        // The statistics event fires before the login check, so it is recorded even when the user
        // is sent to login.
        UmengStats.onEvent(String.valueOf(adModel.getId()), adModel.getTitle());

        // Only the value 1 requires login; signed-out users get LoginActivity carrying the ad URL.
        if (adModel.getNeedLogin() == 1) {
            if (UserLoginManager.getInstance().isLoggedIn()) {
                Intent intent = getTargetIntent(context, adModel.getUrl(), isMainBrowse);
                if (intent != null) {
                    MaiDianType mMaiDianType = adModel.mMaiDianType;
                    if (mMaiDianType != null) {
                        intent.putExtra(BaiduStatService.MaiDianType, mMaiDianType);
                    }
                    context.startActivity(intent);
                }
            } else {
                context.startActivity(LoginActivity.getIntent(context, adModel.getUrl()));
            }
        } else {
            Intent intent = getTargetIntent(context, adModel.getUrl(), isMainBrowse);
            if (intent != null) {
                MaiDianType mMaiDianType = adModel.mMaiDianType;
                if (mMaiDianType != null) {
                    intent.putExtra(BaiduStatService.MaiDianType, mMaiDianType);
                }
                context.startActivity(intent);
            }
        }
    }


    public static void parseRequest(Context context, Advertisement adModel) {
        parseRequest(context, adModel, false);
    }

    /**
     * Same flow as the Advertisement overload, but always tags the source as a school ad and never
     * uses the single-instance browser.
     */
    public static void parseRequest(Context context, BillAdBean adModel) {
        if (adModel == null) {
            return;
        }
        if (StringUtils.isEmpty(adModel.getUrl())) {
            return;
        }
        UmengStats.onEvent(String.valueOf(adModel.getId()), adModel.getTitle());

        if (adModel.getIs_need_login() == 1) {
            if (UserLoginManager.getInstance().isLoggedIn()) {
                Intent intent = getTargetIntent(context, adModel.getUrl());
                if (intent != null) {
                    intent.putExtra(BaiduStatService.MaiDianType, MaiDianType.SOURCE_SCHOOL_AD);
                    context.startActivity(intent);
                }
            } else {
                context.startActivity(LoginActivity.getIntent(context, adModel.getUrl()));
            }
        } else {
            Intent intent = getTargetIntent(context, adModel.getUrl());
            if (intent != null) {
                intent.putExtra(BaiduStatService.MaiDianType, MaiDianType.SOURCE_SCHOOL_AD);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 联合登录链接中取出最后一段 auth number
     */
    public static String getOauthNumber(String oAuthNumber) {
        // Returns the text after the last "/". "a/b/xyz" gives "xyz". Trailing empty segments are
        // dropped by split, so "a/b/" gives "b", and "///" gives "".
        String[] array = oAuthNumber.split("/");
        if ((array != null) && (array.length > 0)) {
            return array[array.length - 1];
        }
        return "";
    }

    /**
     * 打开淘宝链接
     */
    public static void jumpToALiTrade(Activity context, HashMap<String, Object> data) {
        // Values are compared as toString text, so a Double 1 ("1.0") matches while an Integer 1
        // ("1") does not.
        String linkKey = data.get("linkKey").toString();
        if ("1.0".equals(linkKey) || "2.0".equals(linkKey)) {
            String couponClickUrl = data.get("couponClickUrl").toString();
            if (!StringUtils.isEmpty(couponClickUrl)) {
                TaobaoUtils.openTaobaoUrl(context, couponClickUrl);
            }
        }
    }

    /**
     * Does nothing when both values are empty. Without a package name, it opens downloadUrl.
     * Otherwise it opens the market page and falls back to downloadUrl if starting the market
     * intent throws.
     */
    private static void installApp(Context context, String packageName, String downloadUrl) {
        if (StringUtils.isEmpty(packageName) && StringUtils.isEmpty(downloadUrl)) {
            return;
        }
        // 若包名为空使用解析出的downloadUrl
        if (StringUtils.isEmpty(packageName)) {
            jumpSystemIntent(context, downloadUrl);
        } else {
            try {
                // 跳转市场
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                // 跳转市场失败，尝试通过downloadUrl下载安装
                jumpSystemIntent(context, downloadUrl);
            }
        }
    }


}
