/*
 * Serves as the application's object graph: it hands out HTTP API clients, DAOs, the login manager
 * and the application object, and fills in the application's ReLoginOperator. Four shared objects
 * (the application, the UserLoginManager, the DaoSession and the Retrofit client) are built
 * lazily, once per component, behind DoubleCheck providers. Every API getter passes the stored
 * ApiModule and the shared Retrofit into its factory on each call; the getters keep nothing
 * themselves. The DAO getters read from the shared DaoSession. Instances come from
 * AppComponentBuilder, which requires an AppModule and supplies default instances of the other
 * three modules.
 */
package com.garlanix.tg.parent.di.component;

import com.garlanix.tg.parent.api.app.AppVersionApi;
import com.garlanix.tg.parent.api.bank_card.BankCardApi;
import com.garlanix.tg.parent.api.child.CameraDeviceApi;
import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.api.child.ChildCircleApi;
import com.garlanix.tg.parent.api.comment.CommentApi;
import com.garlanix.tg.parent.api.community.CommunityApi;
import com.garlanix.tg.parent.api.config.ConfigApi;
import com.garlanix.tg.parent.api.contact.ContactApi;
import com.garlanix.tg.parent.api.coupons.CouponsApi;
import com.garlanix.tg.parent.api.course.CourseApi;
import com.garlanix.tg.parent.api.login.LoginApi;
import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.api.member.MemberApi;
import com.garlanix.tg.parent.api.messageWall.MessageWallApi;
import com.garlanix.tg.parent.api.mine.FamilyUserApi;
import com.garlanix.tg.parent.api.mine.MyInfoApi;
import com.garlanix.tg.parent.api.mine.RealnameVerifyApi;
import com.garlanix.tg.parent.api.mine.wallet.WalletApi;
import com.garlanix.tg.parent.api.mooc.MoocApi;
import com.garlanix.tg.parent.api.news.NewsApi;
import com.garlanix.tg.parent.api.notify.NotifyApi;
import com.garlanix.tg.parent.api.oauth.OauthApi;
import com.garlanix.tg.parent.api.order.OrderApi;
import com.garlanix.tg.parent.api.product.ProductApi;
import com.garlanix.tg.parent.api.push.PushApi;
import com.garlanix.tg.parent.api.school.SchoolApi;
import com.garlanix.tg.parent.api.securebag.SecureBagApi;
import com.garlanix.tg.parent.api.setting.SettingApi;
import com.garlanix.tg.parent.api.share.ShareApi;
import com.garlanix.tg.parent.api.store.StoreApi;
import com.garlanix.tg.parent.api.teacher.TeacherApi;
import com.garlanix.tg.parent.api.upload.UploadApi;
import com.garlanix.tg.parent.api.work.WorkApi;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.base.BaseApplicationMembersInjector;
import com.garlanix.tg.parent.common.base.http.ReLoginOperator;
import com.garlanix.tg.parent.di.module.LoginApiFactory;
import com.garlanix.tg.parent.di.module.UserLoginManagerFactory;
import com.garlanix.tg.parent.di.module.MemberApiFactory;
import com.garlanix.tg.parent.di.module.UserLoginInfoFactory;
import com.garlanix.tg.parent.di.module.MessageWallApiFactory;
import com.garlanix.tg.parent.di.module.AppModule;
import com.garlanix.tg.parent.di.module.MoocApiFactory;
import com.garlanix.tg.parent.di.module.BaseApplicationFactory;
import com.garlanix.tg.parent.di.module.MyInfoApiFactory;
import com.garlanix.tg.parent.di.module.DatabaseModule;
import com.garlanix.tg.parent.di.module.NewsApiFactory;
import com.garlanix.tg.parent.di.module.DaoSessionFactory;
import com.garlanix.tg.parent.di.module.NewsStoreApiFactory;
import com.garlanix.tg.parent.di.module.CardTypeEntityDaoFactory;
import com.garlanix.tg.parent.di.module.NotifyApiFactory;
import com.garlanix.tg.parent.di.module.OauthApiFactory;
import com.garlanix.tg.parent.di.module.OrderApiFactory;
import com.garlanix.tg.parent.di.module.ProductApiFactory;
import com.garlanix.tg.parent.di.module.ApiModule;
import com.garlanix.tg.parent.di.module.PushApiFactory;
import com.garlanix.tg.parent.di.module.RealnameVerifyApiFactory;
import com.garlanix.tg.parent.di.module.AppVersionApiFactory;
import com.garlanix.tg.parent.di.module.RetrofitFactory;
import com.garlanix.tg.parent.di.module.BankCardApiFactory;
import com.garlanix.tg.parent.di.module.SchoolApiFactory;
import com.garlanix.tg.parent.di.module.CameraDeviceApiFactory;
import com.garlanix.tg.parent.di.module.SecureBagApiFactory;
import com.garlanix.tg.parent.di.module.ChildApiFactory;
import com.garlanix.tg.parent.di.module.SettingApiFactory;
import com.garlanix.tg.parent.di.module.ChildCircleApiFactory;
import com.garlanix.tg.parent.di.module.ShareApiFactory;
import com.garlanix.tg.parent.di.module.CommentApiFactory;
import com.garlanix.tg.parent.di.module.StoreApiFactory;
import com.garlanix.tg.parent.di.module.CommunityApiFactory;
import com.garlanix.tg.parent.di.module.TeacherApiFactory;
import com.garlanix.tg.parent.di.module.ConfigApiFactory;
import com.garlanix.tg.parent.di.module.UploadApiFactory;
import com.garlanix.tg.parent.di.module.ContactApiFactory;
import com.garlanix.tg.parent.di.module.WalletApiFactory;
import com.garlanix.tg.parent.di.module.CouponsApiFactory;
import com.garlanix.tg.parent.di.module.WorkApiFactory;
import com.garlanix.tg.parent.di.module.CourseApiFactory;
import com.garlanix.tg.parent.di.module.FamilyUserApiFactory;
import com.garlanix.tg.parent.di.module.UserModule;
import com.garlanix.tg.parent.model.db.CardTypeEntityDao;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {

    /**
     * Kept so that getUserLoginInfo can pass it to its factory on every call.
     */
    private final UserModule userModule;

    /**
     * Kept only for getCardTypeEntityDao; the DaoSession itself is made through
     * daoSessionProvider.
     */
    private final DatabaseModule dbModule;

    /**
     * Built on first get() from the DatabaseModule and the application, then reused by both DAO
     * getters.
     */
    private Provider<com.garlanix.tg.parent.model.db.DaoSession> daoSessionProvider;

    private Provider<BaseApplication> baseApplicationProvider;

    private Provider<UserLoginManager> userLoginManagerProvider;

    /**
     * Shared by every API getter except getCommunityApi; the first get() builds the client from
     * ApiModule and the application.
     */
    private Provider<Retrofit> retrofitProvider;

    /**
     * Passed to the matching API factory each time a getter is called.
     */
    private final ApiModule httpModule;

    /**
     * The module fields are set first and the singleton providers second, so once the constructor
     * returns every getter can run.
     */
    private AppComponentImpl(AppModule appModuleParam, ApiModule httpModuleParam, UserModule userModuleParam, DatabaseModule dbModuleParam) {
        this.userModule = userModuleParam;
        this.dbModule = dbModuleParam;
        this.httpModule = httpModuleParam;
        this.initProviders(appModuleParam, httpModuleParam, userModuleParam, dbModuleParam);

    }

    /**
     * The only way to build this class, since the constructor is private.
     */
    public static AppComponentBuilder builder() {
        return new com.garlanix.tg.parent.di.component.AppComponentImpl.AppComponentBuilder();
    }

    /**
     * Builds a new operator on each call; because it goes through getLoginApi, the first call also
     * forces the shared Retrofit to be built.
     */
    private ReLoginOperator createReLoginOperator() {
        return new ReLoginOperator(getLoginApi());
    }

    /**
     * Order matters: baseApplicationProvider must exist before the DaoSession and Retrofit
     * providers, because both take it as a dependency. If it were assigned later, those factories
     * would receive null.
     */
    private void initProviders(final AppModule appModuleParam, final ApiModule httpModuleParam, final UserModule userModuleParam, final DatabaseModule dbModuleParam) {
        // DoubleCheck memoizes the factory, so the first get() creates the value and every later
        // get() on this component returns that same instance, even across threads.
        this.baseApplicationProvider = DoubleCheck.provider(BaseApplicationFactory.create(appModuleParam));
        this.userLoginManagerProvider = DoubleCheck.provider(UserLoginManagerFactory.create(userModuleParam));
        this.daoSessionProvider = DoubleCheck.provider(DaoSessionFactory.create(dbModuleParam, baseApplicationProvider));
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(httpModuleParam, baseApplicationProvider));

    }

    /**
     * Gives the passed application a fresh ReLoginOperator and returns the same instance.
     */
    private BaseApplication injectBaseApplication2(BaseApplication instance) {
        BaseApplicationMembersInjector.injectReLoginOperator(instance, createReLoginOperator());
        return instance;
    }

    @Override
    public NewsApi getNewsApi() {
        // Like most API getters below, this does no caching of its own: the factory is called on
        // each request with the module and the single shared Retrofit.
        return NewsApiFactory.proxyProvideNewsApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public ShareApi getShareApi() {
        return ShareApiFactory.proxyShareApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public ContactApi getContactApi() {
        return ContactApiFactory.proxyContactApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public Retrofit getRetrofit() {
        // Returns the same Retrofit instance that every API getter uses.
        return retrofitProvider.get();
    }

    @Override
    public CommunityApi getCommunityApi() {
        // Unlike the other API getters, this one passes only the module, so calling it does not
        // force the Retrofit client to be built.
        return CommunityApiFactory.proxyCommunityApi(this.httpModule);
    }

    @Override
    public WalletApi getWalletApi() {
        return WalletApiFactory.provideWalletApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public StoreApi getStoreApi() {
        return StoreApiFactory.proxyStoreApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public CommentApi getCommentApi() {
        return CommentApiFactory.proxyCommentApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public UserLoginManager getUserLoginManager() {
        // The same manager is returned for the component's whole life; getUserLoginInfo reads from
        // it.
        return this.userLoginManagerProvider.get();
    }

    @Override
    public ConfigApi getConfigApi() {
        return ConfigApiFactory.proxyConfigApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public MyInfoApi getMyInfoApi() {
        return MyInfoApiFactory.proxyProvideMyInfoApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public NotifyApi getNotifyApi() {
        return NotifyApiFactory.proxyProvideNotifyApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public OauthApi getOauthApi() {
        return OauthApiFactory.proxyProvideOauthApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public TeacherApi getTeacherApi() {
        return TeacherApiFactory.proxyTeacherApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public CouponsApi getCouponsApi() {
        return CouponsApiFactory.provideCouponsApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public CardTypeEntityDao getCardTypeEntityDao() {
        // The first call to any DAO getter builds the DaoSession; after that each call reuses it.
        return CardTypeEntityDaoFactory.proxyProvideCardTypeEntityDao(this.dbModule, daoSessionProvider.get());
    }

    @Override
    public com.garlanix.tg.parent.model.db.RegionEntityDao getRegionEntityDao() {
        // Taken straight from the shared session, without going through the DatabaseModule.
        return daoSessionProvider.get().getRegionEntityDao();
    }

    @Override
    public AppVersionApi getAppVersionApi() {
        return AppVersionApiFactory.proxyAppVersionApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public UserLoginInfo getUserLoginInfo() {
        // Derived on each call from the single shared UserLoginManager, so it follows whatever
        // state the manager holds at that moment.
        return UserLoginInfoFactory.proxyProvideUserLoginInfo(this.userModule, userLoginManagerProvider.get());
    }

    @Override
    public SettingApi getSettingApi() {
        return SettingApiFactory.proxySettingApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public BankCardApi getBankCardApi() {
        return BankCardApiFactory.proxyBankCardApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public BaseApplication getApplication() {
        // The application built by AppModule, created once and shared with the DaoSession and
        // Retrofit factories.
        return baseApplicationProvider.get();
    }

    @Override
    public PushApi getPushApi() {
        return PushApiFactory.proxyPushApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public LoginApi getLoginApi() {
        // Also used by createReLoginOperator, so the application's re-login path runs through this
        // same factory.
        return LoginApiFactory.proxyProvideLoginApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public FamilyUserApi getFamilyUserApi() {
        return FamilyUserApiFactory.provideFamilyUserApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public MemberApi getMemberApi() {
        return MemberApiFactory.proxyProvideMemberApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public ProductApi getProductApi() {
        return ProductApiFactory.proxyProvideProductApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public MoocApi getMoocApi() {
        return MoocApiFactory.proxyProvideMoocApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public void injectBaseApplication(BaseApplication baseApplication) {
        // Works on the caller's existing application object; nothing new is created except its
        // ReLoginOperator.
        injectBaseApplication2(baseApplication);
    }

    @Override
    public CourseApi getCourseApi() {
        return CourseApiFactory.provideCourseApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public NewsStoreApi getNewsStoreApi() {
        return NewsStoreApiFactory.proxyProvideNewsStoreApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public OrderApi getOrderApi() {
        return OrderApiFactory.proxyProvideOrderApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public UploadApi getUploadApi() {
        return UploadApiFactory.proxyUploadApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public MessageWallApi getMessageWallApi() {
        return MessageWallApiFactory.proxyProvideMessageWallApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public CameraDeviceApi getCameraDeviceApi() {
        return CameraDeviceApiFactory.proxyCameraDeviceApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public ChildCircleApi getChildCircleApi() {
        return ChildCircleApiFactory.proxyChildCircleApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public RealnameVerifyApi getRealnameVerifyApi() {
        return RealnameVerifyApiFactory.proxyRealnameVerifyApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public WorkApi getWorkApi() {
        return WorkApiFactory.provideWorkApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public ChildApi getChildApi() {
        return ChildApiFactory.proxyChildApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public SecureBagApi getSecureBagApi() {
        return SecureBagApiFactory.proxySecureBagApi(this.httpModule, retrofitProvider.get());
    }

    @Override
    public SchoolApi getSchoolApi() {
        return SchoolApiFactory.proxySchoolApi(this.httpModule, retrofitProvider.get());
    }

    /**
     * Collects the modules before construction. Each setter rejects null, and build fills in
     * whatever was left unset.
     */
    public static final class AppComponentBuilder {

        private AppModule appModule;

        private ApiModule httpModule;

        private UserModule userModule;

        private DatabaseModule dbModule;

        private AppComponentBuilder() {
        }

        public AppComponentBuilder appModule(AppModule appModule) {
            // Preconditions.checkNotNull throws a NullPointerException on null, so a missing
            // module shows up here and not later inside a getter.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }


        public AppComponent build() {
            // AppModule has no default because it supplies the application object that the
            // DaoSession and Retrofit providers depend on.
            if (appModule == null) {
                throw new IllegalStateException(com.garlanix.tg.parent.di.module.AppModule.class.getCanonicalName() + " must be set");
            }
            // The remaining modules fall back to their no-argument constructors, so callers only
            // set them to override the defaults.
            if (httpModule == null) {
                this.httpModule = new ApiModule();
            }
            if (userModule == null) {
                this.userModule = new UserModule();
            }
            if (dbModule == null) {
                this.dbModule = new DatabaseModule();
            }
            // Each build yields a separate component with its own providers, so the shared
            // instances are shared only within one component.
            return new com.garlanix.tg.parent.di.component.AppComponentImpl(appModule, httpModule, userModule, dbModule);
        }

        public AppComponentBuilder databaseModule(DatabaseModule dbModule) {
            this.dbModule = Preconditions.checkNotNull(dbModule);
            return this;
        }

        public AppComponentBuilder apiModule(ApiModule httpModule) {
            this.httpModule = Preconditions.checkNotNull(httpModule);
            return this;
        }

        public AppComponentBuilder userModule(UserModule userModule) {
            this.userModule = Preconditions.checkNotNull(userModule);
            return this;
        }
    }
}
