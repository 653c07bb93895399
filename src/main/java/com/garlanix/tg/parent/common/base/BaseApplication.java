/*
 * Sets up the app process. The constructor registers sharing keys, attachBaseContext installs
 * MultiDex, and onCreate runs only in the main process, where it stores the static instance and
 * context and then calls initSdks. initSdks does nothing until the user licence is accepted. After
 * that it starts storage, logging, dependency injection, HTTP, analytics, push, crash reporting,
 * shopping, login and IM SDKs in a fixed order. Static getters give the rest of the app the
 * instance, the context, the QQ Tencent handle and a lazily built AppComponent. Before onCreate or
 * outside the main process, these getters return null or throw.
 */
package com.garlanix.tg.parent.common.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.alibaba.baichuan.trade.common.AlibcBaseTradeCommon;
import com.alibaba.baichuan.trade.common.security.AlibcSecurityGuard;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.baichuan.nb_trade.callback.AlibcTradeInitCallback;
import com.baichuan.nb_trade.core.AlibcTradeBaseBiz;
import com.baichuan.nb_trade.core.AlibcTradeSDK;
import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.Utils;
import com.garlanix.tg.parent.ui.customer.utils.CustomerHelper;
import com.garlanix.tg.parent.ui.mooc.component.OnlineCourseManager;
import com.garlanix.tg.parent.common.base.config.AppConfig;
import com.garlanix.tg.parent.common.base.http.ReLoginOperator;
import com.garlanix.tg.parent.common.service.xg.XGPushHelper;
import com.garlanix.tg.parent.common.utils.ActivityStackUtils;
import com.garlanix.tg.parent.common.utils.LogUtils2;
import com.garlanix.tg.parent.common.utils.CacheDirManager;
import com.garlanix.tg.parent.di.component.AppComponent;
import com.garlanix.tg.parent.di.component.AppComponentImpl;
import com.garlanix.tg.parent.di.module.AppModule;
import com.garlanix.tg.parent.di.module.ApiModule;
import com.garlanix.tg.parent.di.module.DatabaseModule;
import com.garlanix.tg.parent.di.module.UserModule;
import com.garlanix.tg.parent.storage.AppSettings;
import com.garlanix.tg.parent.ui.community.CommunityManager;
import com.garlanix.tg.parent.ui.im.IMOpenSDK;
import com.liulishuo.filedownloader.FileDownloader;
import com.meituan.android.walle.WalleChannelReader;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.moor.imkf.utils.YKFUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class BaseApplication extends Application {

    /**
     * Runs when the system creates the application object, before attachBaseContext and onCreate.
     * These sharing keys are therefore set in every process, whatever the licence state.
     */
    public BaseApplication() {
        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        //新浪微博 appkey appsecret
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "");
        //QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.garlanix.tg.parent.fileprovider");
        PlatformConfig.setWXFileProvider("com.garlanix.tg.parent.fileprovider");
    }

    //添加一个退出方法,可以在适当的时刻调用
    public static void exitApp() {
        //正常退出,关闭Activity栈
        ActivityStackUtils.finishAll();
        //杀死进程,释放资源
        android.os.Process.killProcess(android.os.Process.myPid());
        //结束当前JAVA虚拟机
        System.exit(0);
    }

    /**
     * Assigned only inside initSdks, so it stays null until the licence is accepted in the main
     * process.
     */
    public static Tencent tencent;
    /**
     * Set only by onCreate in the main process; in any other process getInstance throws.
     */
    private static BaseApplication instance;
    /**
     * Like instance, it is set only in the main process, so getAppContext returns null elsewhere.
     */
    public static Context appContext;//应用全局上下文
    /**
     * Filled by getAppComponent().injectBaseApplication inside initSdks and null before that
     * point; HttpInitializer receives it on the very next step.
     */
    @Inject
    ReLoginOperator reLoginOperator;

    /**
     * 获取Application实例的方法
     * 因为需要提供当前实例（单例模式），
     * 所以这里返回当前实例即可，降低了耦合度
     *
     * @return BaseApplication
     */
    public static synchronized BaseApplication getInstance() {
        // Throwing rather than returning null makes a read before onCreate, or from a secondary
        // process, fail at once.
        if (null == instance) {
            throw new NullPointerException("Application实例为空,请" +
                    "于Application的onCreate()方法中将其实例化");
        }
        return instance;
    }

    /**
     * Same as getInstance().
     */
    public static BaseApplication getApp() {
        return getInstance();
    }

    /**
     * Starts false and is held only in memory, so it resets whenever the process restarts.
     */
    private boolean loginState;

    /**
     * The application's login flag; a login dialog clears it when it is destroyed.
     */
    public void setLoginState(boolean loginState) {
        this.loginState = loginState;
    }

    public boolean getLoginState() {
        return loginState;
    }

    public static AppComponent appComponent;

    public static AppComponent getAppComponent() {
        // Built on first call, with AppModule wrapping the current instance. If the first call
        // comes before onCreate sets instance, the module gets null and the cached component keeps
        // that null.
        if (appComponent == null) {
            appComponent = AppComponentImpl.builder()
                    .appModule(new AppModule(instance))
                    .apiModule(new ApiModule())
                    .userModule(new UserModule())
                    .databaseModule(new DatabaseModule())
                    .build();
        }
        return appComponent;
    }

    /**
     * 获取全局的上下文
     */
    public static Context getAppContext() {
        return appContext;
    }

    public static Tencent getTencent() {
        return tencent;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed before onCreate so classes in secondary dex files can be loaded when SDK setup
        // runs.
        MultiDex.install(this);
    }


    /**
     * 程序初始化
     */

    @Override
    public void onCreate() {
        super.onCreate();
        //各种主进程初始化一次就行了
        if (!TextUtils.isEmpty(getCurProcessName(this)) && getCurProcessName(this).equals("com.garlanix.tg.parent")) {
            // Both are set before initSdks because getAppComponent and several SDK steps read
            // them.
            instance = this;
            appContext = this;
            initSdks();
        }
    }

    private void initPlaceholderM() {

    }


    private void initPlaceholderK() {
    }

    //初始化 第三方KIT包
    public void initSdks() {
        // initSdks is public, so it can run again after the licence is accepted later.
        if (AppSettings.isUserLicenseAccepted()) {
            org.scilab.forge.jlatexmath.core.AjLatexMath.init(this);
            MMKV.initialize(this);
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, "com.tencent.sample.fileprovider");
            ActivityStackUtils.init(new ArrayList<>());
            CacheDirManager.getInstance().init(this);
            // LogUtils2 uses the directory that CacheDirManager.init has just resolved, so these
            // two calls must stay in this order.
            LogUtils2.init(CacheDirManager.getInstance().getDirPath());
            // Umeng is only pre-initialised here; the full UMConfigure.init follows after the
            // Baidu statistics setup.
            initUmeng();
            // Injection must come before the next line; otherwise HttpInitializer would receive a
            // null reLoginOperator.
            getAppComponent().injectBaseApplication(this);
            com.pelratro.soft.httplibrary.HttpInitializer.init(this, reLoginOperator);
            com.garlanix.tg.parent.common.oauth.WeChatOauthManager.getInstance().init(this, "YOUR_WECHAT_APP_ID");
            CommunityManager.getInstance().login(CommunityManager.getInstance().getToken());
            initPlaceholderM();
            Utils.init(this);
            // FileDownloader needs the context before its save path is read (UpdateHelper).
            FileDownloader.setup(this);
            initBugly();
            AppConfig.init(this);
            // Server config cache (news tabs, review stars/tags) that ServerConfig's users read.
            com.garlanix.tg.parent.common.config.ServerConfig.getInstance().init();
            initStatistics();
            //友盟统计初始化
            UMConfigure.init(this,"YOUR_UMENG_APP_KEY"
                    ,WalleChannelReader.getChannel(getApplicationContext(),"ofo"), 1, "");
            YKFUtils.init(this);
            CustomerHelper.init(this);
            initXgPush();
            // Alibc debug output and error logs are turned off before the trade SDK starts
            // initialising.
            turnOffAlibcDebug();
            initAlibc();
            // Universal Image Loader gets default settings here and must be initialised before any
            // display call, or it throws.
            ImageLoaderConfiguration e = ImageLoaderConfiguration.createDefault(this);
            ImageLoader.getInstance().init(e);
            initPhoneAuth();
            OnlineCourseManager.getInstance().init(this);
            IMOpenSDK.getInstance(this).initSdk();
            // Locates at once when the location permission is already granted.
            com.garlanix.tg.framework.service.location.LocationManager.getInstance().init(this);
        }
    }

    /**
     * 初始化配置一键登录sdk
     */
    private void initPhoneAuth() {
        // The token callbacks only log, and the helper is kept only in this local variable.
        PhoneNumberAuthHelper mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                Log.d("MyApplication", "Token success");
            }

            @Override
            public void onTokenFailed(String ret) {
                Log.e("MyApplication", "Token failed: " + ret);
            }
        });
        // A null helper is only logged, so startup continues with one-click login unconfigured.
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
            mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET");
        } else {
            Log.e("MyApplication", "PhoneNumberAuthHelper 初始化失败");
        }
    }

    /**
     * 初始化阿里百川sdk
     */
    private void initAlibc() {

        // The security guard is initialised before the asynchronous trade SDK init that follows.
        AlibcSecurityGuard.getInstance().init();

        // Init runs asynchronously with an empty parameter map (16 is only its initial capacity).
        // Both callbacks just log, so a failure leaves the trade SDK unusable without stopping
        // startup.
        AlibcTradeSDK.asyncInit(this, new HashMap<String, String>(16), new AlibcTradeInitCallback() {
            @Override
            public void onFailure(int code, String msg) {
                AlibcLogger.e("alibaichunan","init sdk fail: code = " + code +", msg = " + msg);
                Log.d("alibaichunan", "onFailure: "+code+"msg="+msg);
            }

            @Override
            public void onSuccess() {
                AlibcLogger.i("alibaichunan", "init sdk success");
                Log.d("alibaichunan", "onSuccess: ");
            }
        });
    }

    private void initUmeng() {
        // Pairs with the later UMConfigure.init call in initSdks, which supplies the app key and
        // channel.
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(this, null, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
    }

    private void initXgPush() {
        XGPushConfig.enableDebug(this, true);
        /*
         * 推送相关配置
         * OPPO 平台接入信息配置
         */

        XGPushConfig.setOppoPushAppId(getApplicationContext(), "YOUR_OPPO_PUSH_APP_ID");
        XGPushConfig.setOppoPushAppKey(getApplicationContext(), "YOUR_OPPO_PUSH_APP_KEY");

        // 小米推送接入信息配置
        XGPushConfig.setMiPushAppId(getApplicationContext(), "YOUR_MI_PUSH_APP_ID");
        XGPushConfig.setMiPushAppKey(getApplicationContext(), "YOUR_MI_PUSH_APP_KEY");

        // 开启第三方推送
        XGPushConfig.enableOtherPush(getApplicationContext(), true);
        // Registration comes last, after the OPPO and Xiaomi credentials and third-party push are
        // configured.
        XGPushHelper.registerPush(getApplicationContext());
    }

    /**
     * 初始化百度统计服务
     */
    private void initStatistics() {
        //是否开启自动用户统计，为true时将自动统计用户在应用内的活跃时间、打开次数等指标
        StatService.setAuthorizedState(this, true);
        //是否开启自动埋点统计，为true时SDK自动统计页面打开/退出和控件点击事件
        StatService.autoTrace(this, true, true);
        //是否输出调试日志
        StatService.setDebugOn(false);
        //百度统计渠道
        String channel = WalleChannelReader.getChannel(getApplicationContext(), "ofo");
        // The channel comes from the APK's Walle metadata, with "ofo" used when none is present.
        StatService.setAppChannel(getApplicationContext(), channel, true);
    }

    /**
     * 关闭阿里百川打印
     */
    private void turnOffAlibcDebug() {
        AlibcBaseTradeCommon.turnOffDebug();
        AlibcBaseTradeCommon.closeErrorLog();
        AlibcTradeBaseBiz.turnOffDebug();
    }

    /**
     * 开启百川调试信息
     */
    private void turnOnAlibcDebug() {
        AlibcBaseTradeCommon.turnOnDebug();
        AlibcBaseTradeCommon.openErrorLog();
        AlibcTradeBaseBiz.turnOnDebug();
    }

    /**
     * Scans the running processes for the entry whose pid equals this process's pid and returns
     * its name, or null if no entry matches.
     */
    public static String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();

        Log.d("", "getCurProcessName: " + pid);


        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {

            if (appProcess.pid == pid) {

                return appProcess.processName;

            }

        }

        return null;

    }

    private void initBugly() {
        String channel = WalleChannelReader.getChannel(getApplicationContext(), "ofo");
        BuglyStrategy strategy = new CrashReport.UserStrategy(this);
        // The version is a literal here, not read from package info, so crash reports carry
        // "4.95.5" until this line is edited.
        strategy.setAppChannel(channel) //设置渠道
                .setAppVersion("4.95.5")      //App的版本
                .setAppPackageName("com.garlanix.tg.parent");  //App的包名
        // The third argument, true, turns on Bugly's debug mode.
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
    }
}
