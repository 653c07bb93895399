/*
 * Builds and holds the app's object graph behind AppComponent. A Builder collects four modules,
 * and the private constructor passes them to initialize, which chains factory providers so each
 * one receives the providers it depends on. The Application, Retrofit, UserLoginManager and
 * DaoSession providers are wrapped in DoubleCheck, so each object is created once per component
 * and then reused. Every other provider calls its module method again on each get(). All HTTP API
 * providers share the one cached Retrofit, the three DAO providers share the one cached
 * DaoSession, and inject fills BaseApplication's fields from two of these providers.
 */
package com.garlanix.tg.parent.di.component;

import com.garlanix.tg.parent.api.app.AppCrashInfoApi;
import com.garlanix.tg.parent.api.app.AppVersionApi;
import com.garlanix.tg.parent.api.child.CameraDeviceApi;
import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.api.comment.CommentApi;
import com.garlanix.tg.parent.api.course.CourseApi;
import com.garlanix.tg.parent.api.dt.DtApi;
import com.garlanix.tg.parent.api.home.MainApi;
import com.garlanix.tg.parent.api.im.ImApi;
import com.garlanix.tg.parent.api.login.LoginApi;
import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.api.messageWall.MessageWallApi;
import com.garlanix.tg.parent.api.mine.FamilyUserApi;
import com.garlanix.tg.parent.api.mine.MyInfoApi;
import com.garlanix.tg.parent.api.mine.RealnameVerifyApi;
import com.garlanix.tg.parent.api.mine.wallet.BankCardApi;
import com.garlanix.tg.parent.api.mine.wallet.BillListApi;
import com.garlanix.tg.parent.api.mine.wallet.CashApi;
import com.garlanix.tg.parent.api.mine.wallet.RechargeApi;
import com.garlanix.tg.parent.api.mine.wallet.WalletApi;
import com.garlanix.tg.parent.api.orders.OrdersApi;
import com.garlanix.tg.parent.api.setting.SettingApi;
import com.garlanix.tg.parent.api.store.StoreApi;
import com.garlanix.tg.parent.api.upload.UploadApi;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.base.BaseApplication_MembersInjector;
import com.garlanix.tg.parent.common.base.http.ReLoginOperator;
import com.garlanix.tg.parent.common.base.http.ReLoginOperator_Factory;
import com.garlanix.tg.parent.di.module.AppModule;
import com.garlanix.tg.parent.di.module.AppModule_ProvideApplicationFactory;
import com.garlanix.tg.parent.di.module.DBModule;
import com.garlanix.tg.parent.di.module.DBModule_GetDaoSessionFactory;
import com.garlanix.tg.parent.di.module.DBModule_ProvideAllergyEntityDaoFactory;
import com.garlanix.tg.parent.di.module.DBModule_ProvideCardTypeEntityDaoFactory;
import com.garlanix.tg.parent.di.module.DBModule_ProvideRegionEntityDaoFactory;
import com.garlanix.tg.parent.di.module.HttpModule;
import com.garlanix.tg.parent.di.module.HttpModule_ProvideAppCrashApiFactory;
import com.garlanix.tg.parent.di.module.HttpModule_ProvideAppVersionApiFactory;
import com.garlanix.tg.parent.di.module.HttpModule_ProvideBankCardApiFactory;
import com.garlanix.tg.parent.di.module.HttpModule_ProvideBillApiFactory;
import com.garlanix.tg.parent.di.module.HttpModule_ProvideCameraDeviceApiFactory;
import com.garlanix.tg.parent.di.module.HttpModule_ProvideCashApiFactory;
import com.garlanix.tg.parent.di.module.HttpModule_ProvideChildApiFactory;
import com.garlanix.tg.parent.di.module.HttpModule_ProvideCommentApiFactory;
import com.garlanix.tg.parent.di.module.HttpModule_ProvideCourseApiFactory;
import com.garlanix.tg.parent.di.module.HttpModule_ProvideDtApiFactory;
import com.garlanix.tg.parent.di.module.HttpModule_ProvideFamilyUserApiFactory;
import com.garlanix.tg.parent.di.module.HttpModule_ProvideImApiFactory;
import com.garlanix.tg.parent.di.module.HttpModule_ProvideLoginApiFactory;
import com.garlanix.tg.parent.di.module.HttpModule_ProvideMainApiFactory;
import com.garlanix.tg.parent.di.module.HttpModule_ProvideMessageWallApiFactory;
import com.garlanix.tg.parent.di.module.HttpModule_ProvideMyInfoApiFactory;
import com.garlanix.tg.parent.di.module.HttpModule_ProvideOrdersApiFactory;
import com.garlanix.tg.parent.di.module.HttpModule_ProvideRealnameVerifyApiFactory;
import com.garlanix.tg.parent.di.module.HttpModule_ProvideRechargeApiFactory;
import com.garlanix.tg.parent.di.module.HttpModule_ProvideRetrofitFactory;
import com.garlanix.tg.parent.di.module.HttpModule_ProvideSettingApiFactory;
import com.garlanix.tg.parent.di.module.HttpModule_ProvideStoreApiFactory;
import com.garlanix.tg.parent.di.module.HttpModule_ProvideUploadApiFactory;
import com.garlanix.tg.parent.di.module.HttpModule_ProvideWalletApiFactory;
import com.garlanix.tg.parent.di.module.UserModule;
import com.garlanix.tg.parent.di.module.UserModule_ProvideLoginInfoFactory;
import com.garlanix.tg.parent.di.module.UserModule_ProvideLoginUserFactory;
import com.garlanix.tg.parent.model.db.AllergyEntityDao;
import com.garlanix.tg.parent.model.db.CardTypeEntityDao;
import com.garlanix.tg.parent.model.db.DaoSession;
import com.garlanix.tg.parent.model.db.RegionEntityDao;
import com.garlanix.tg.parent.model.user.UserLoginManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Every field is assigned exactly once, in initialize, before the constructor returns, so no
 * getter can see a null provider.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * DoubleCheck-wrapped, so every getApplication call and every dependent factory gets the same
     * BaseApplication instance that AppModule supplied.
     */
    private Provider<BaseApplication> provideApplicationProvider;

    /**
     * Cached single Retrofit, built from the application, which every HttpModule API factory below
     * is handed; replacing the DoubleCheck wrapper would build a new Retrofit for each API
     * request.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Unscoped: each get() calls HttpModule again, once for getLoginApi and once for every
     * ReLoginOperator that is created.
     */
    private Provider<LoginApi> provideLoginApiProvider;

    /**
     * Plain factory for ReLoginOperator, so each get(), including each injection into
     * BaseApplication, constructs a new operator with a LoginApi of its own.
     */
    private Provider<ReLoginOperator> reLoginOperatorProvider;

    private Provider<AppCrashInfoApi> provideAppCrashApiProvider;

    /**
     * Fills BaseApplication's injectable members from the re-login and crash-API providers; it is
     * only used by inject.
     */
    private MembersInjector<BaseApplication> baseApplicationMembersInjector;

    /**
     * Cached single UserLoginManager from UserModule; getCurrentLoginUser derives its result from
     * this same instance.
     */
    private Provider<UserLoginManager> provideLoginInfoProvider;

    /**
     * Unscoped: each getCurrentLoginUser call asks UserModule again, passing it the shared
     * UserLoginManager, so the result is not memoized here.
     */
    private Provider<UserLoginInfo> provideLoginUserProvider;

    /**
     * Cached single DaoSession, created from the application; the three DAO providers all read
     * from it.
     */
    private Provider<DaoSession> getDaoSessionProvider;

    /**
     * Unscoped DAO provider: each get() goes back to DBModule with the same cached DaoSession.
     */
    private Provider<RegionEntityDao> provideRegionEntityDaoProvider;

    private Provider<AllergyEntityDao> provideAllergyEntityDaoProvider;

    private Provider<CardTypeEntityDao> provideCardTypeEntityDaoProvider;

    /**
     * From here down to the store API, each field is an unscoped HttpModule factory fed the shared
     * Retrofit provider, so every getter call re-invokes the module method.
     */
    private Provider<UploadApi> provideUploadApiProvider;

    private Provider<ChildApi> provideChildApiProvider;

    private Provider<CourseApi> provideCourseApiProvider;

    private Provider<MyInfoApi> provideMyInfoApiProvider;

    private Provider<MainApi> provideMainApiProvider;

    private Provider<WalletApi> provideWalletApiProvider;

    private Provider<BillListApi> provideBillApiProvider;

    private Provider<RechargeApi> provideRechargeApiProvider;

    private Provider<CashApi> provideCashApiProvider;

    private Provider<BankCardApi> provideBankCardApiProvider;

    private Provider<DtApi> provideDtApiProvider;

    private Provider<CommentApi> provideCommentApiProvider;

    private Provider<MessageWallApi> provideMessageWallApiProvider;

    private Provider<AppVersionApi> provideAppVersionApiProvider;

    private Provider<SettingApi> provideSettingApiProvider;

    private Provider<CameraDeviceApi> provideCameraDeviceApiProvider;
    private Provider<RealnameVerifyApi> provideRealnameVerifyApiProvider;
    private Provider<OrdersApi> provideOrdersApiProvider;
    private Provider<ImApi> provideImApiProvider;
    private Provider<FamilyUserApi> provideFamilyUserApiProvider;
    private Provider<StoreApi> provideStoreApiProvider;

    /**
     * Only reachable through Builder.build, which has already checked or defaulted every module
     * before this runs.
     */
    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory receives the field values as they stand when create is called,
     * so a provider must be assigned before any line that passes it on, otherwise the dependent
     * factory would hold null and fail on first get().
     */
    private void initialize(final Builder builder) {
        // Assigned first because the Retrofit and DaoSession providers are both built from it.
        this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
        // Wrapped in DoubleCheck so the Retrofit, once built, is reused by all API providers and
        // by getRetrofit.
        this.provideRetrofitProvider =
                DoubleCheck.provider(
                        HttpModule_ProvideRetrofitFactory.create(
                                builder.httpModule, provideApplicationProvider));
        this.provideLoginApiProvider =
                HttpModule_ProvideLoginApiFactory.create(builder.httpModule, provideRetrofitProvider);
        // Needs provideLoginApiProvider to be set already, which is why the login API is created
        // before any other API.
        this.reLoginOperatorProvider = ReLoginOperator_Factory.create(provideLoginApiProvider);
        this.provideAppCrashApiProvider =
                HttpModule_ProvideAppCrashApiFactory.create(builder.httpModule, provideRetrofitProvider);
        // Both inputs must exist first, so the re-login operator and crash API providers are
        // assigned above this line.
        this.baseApplicationMembersInjector =
                BaseApplication_MembersInjector.create(reLoginOperatorProvider, provideAppCrashApiProvider);
        // UserModule builds the manager only on the first get(); later calls return that same
        // object.
        this.provideLoginInfoProvider =
                DoubleCheck.provider(UserModule_ProvideLoginInfoFactory.create(builder.userModule));
        this.provideLoginUserProvider =
                UserModule_ProvideLoginUserFactory.create(builder.userModule, provideLoginInfoProvider);
        // The DaoSession is also built lazily, on its first get(), and reused after that.
        this.getDaoSessionProvider =
                DoubleCheck.provider(
                        DBModule_GetDaoSessionFactory.create(builder.dBModule, provideApplicationProvider));
        // The three DAO factories below differ only in the DAO type they request from DBModule.
        this.provideRegionEntityDaoProvider =
                DBModule_ProvideRegionEntityDaoFactory.create(builder.dBModule, getDaoSessionProvider);
        this.provideAllergyEntityDaoProvider =
                DBModule_ProvideAllergyEntityDaoFactory.create(builder.dBModule, getDaoSessionProvider);
        this.provideCardTypeEntityDaoProvider =
                DBModule_ProvideCardTypeEntityDaoFactory.create(builder.dBModule, getDaoSessionProvider);
        // The API providers from here on depend only on Retrofit, so their order among themselves
        // does not matter.
        this.provideUploadApiProvider =
                HttpModule_ProvideUploadApiFactory.create(builder.httpModule, provideRetrofitProvider);
        this.provideChildApiProvider =
                HttpModule_ProvideChildApiFactory.create(builder.httpModule, provideRetrofitProvider);
        this.provideCourseApiProvider =
                HttpModule_ProvideCourseApiFactory.create(builder.httpModule, provideRetrofitProvider);
        this.provideMyInfoApiProvider =
                HttpModule_ProvideMyInfoApiFactory.create(builder.httpModule, provideRetrofitProvider);
        this.provideMainApiProvider =
                HttpModule_ProvideMainApiFactory.create(builder.httpModule, provideRetrofitProvider);
        this.provideWalletApiProvider =
                HttpModule_ProvideWalletApiFactory.create(builder.httpModule, provideRetrofitProvider);
        this.provideBillApiProvider =
                HttpModule_ProvideBillApiFactory.create(builder.httpModule, provideRetrofitProvider);
        this.provideRechargeApiProvider =
                HttpModule_ProvideRechargeApiFactory.create(builder.httpModule, provideRetrofitProvider);
        this.provideCashApiProvider =
                HttpModule_ProvideCashApiFactory.create(builder.httpModule, provideRetrofitProvider);
        this.provideBankCardApiProvider =
                HttpModule_ProvideBankCardApiFactory.create(builder.httpModule, provideRetrofitProvider);
        this.provideDtApiProvider =
                HttpModule_ProvideDtApiFactory.create(builder.httpModule, provideRetrofitProvider);
        this.provideCommentApiProvider =
                HttpModule_ProvideCommentApiFactory.create(builder.httpModule, provideRetrofitProvider);
        this.provideMessageWallApiProvider =
                HttpModule_ProvideMessageWallApiFactory.create(builder.httpModule, provideRetrofitProvider);
        this.provideAppVersionApiProvider =
                HttpModule_ProvideAppVersionApiFactory.create(builder.httpModule, provideRetrofitProvider);
        this.provideSettingApiProvider =
                HttpModule_ProvideSettingApiFactory.create(builder.httpModule, provideRetrofitProvider);
        this.provideCameraDeviceApiProvider =
                HttpModule_ProvideCameraDeviceApiFactory.create(builder.httpModule, provideRetrofitProvider);
        this.provideRealnameVerifyApiProvider =
                HttpModule_ProvideRealnameVerifyApiFactory.create(builder.httpModule, provideRetrofitProvider);
        this.provideOrdersApiProvider =
                HttpModule_ProvideOrdersApiFactory.create(builder.httpModule, provideRetrofitProvider);
        this.provideImApiProvider =
                HttpModule_ProvideImApiFactory.create(builder.httpModule, provideRetrofitProvider);
        this.provideFamilyUserApiProvider =
                HttpModule_ProvideFamilyUserApiFactory.create(builder.httpModule, provideRetrofitProvider);
        this.provideStoreApiProvider =
                HttpModule_ProvideStoreApiFactory.create(builder.httpModule, provideRetrofitProvider);
    }

    @Override
    public BaseApplication getApplication() {
        // Returns the one cached application object each time.
        return provideApplicationProvider.get();
    }

    @Override
    public void inject(BaseApplication application) {
        // Call this once the application object exists; until it runs, the fields filled from the
        // re-login and crash providers stay unset.
        baseApplicationMembersInjector.injectMembers(application);
    }

    @Override
    public UserLoginManager getLoginManager() {
        return provideLoginInfoProvider.get();
    }

    @Override
    public UserLoginInfo getCurrentLoginUser() {
        // Each call re-runs UserModule's provider against the cached manager, so two calls may
        // return different objects.
        return provideLoginUserProvider.get();
    }

    @Override
    public DaoSession getDaoSession() {
        // The same DaoSession each time; the DAO getters below use it too.
        return getDaoSessionProvider.get();
    }

    @Override
    public RegionEntityDao getRegionEntityDao() {
        return provideRegionEntityDaoProvider.get();
    }

    @Override
    public AllergyEntityDao getAllergyEntityDao() {
        return provideAllergyEntityDaoProvider.get();
    }

    @Override
    public CardTypeEntityDao getCardTypeEntityDao() {
        return provideCardTypeEntityDaoProvider.get();
    }

    @Override
    public Retrofit getRetrofit() {
        // The same Retrofit instance each time, shared with every API getter.
        return provideRetrofitProvider.get();
    }

    @Override
    public LoginApi getLoginApi() {
        // Each call yields whatever HttpModule returns at that moment; no instance is kept here.
        return provideLoginApiProvider.get();
    }


    @Override
    public UploadApi getUploadApi() {
        return provideUploadApiProvider.get();
    }

    @Override
    public ChildApi getChildApi() {
        return provideChildApiProvider.get();
    }

    @Override
    public CourseApi getCourseApi() {
        return provideCourseApiProvider.get();
    }

    @Override
    public MyInfoApi getMyInfoApi() {
        return provideMyInfoApiProvider.get();
    }

    @Override
    public MainApi getMainApi() {
        return provideMainApiProvider.get();
    }

    @Override
    public WalletApi getWalletApi() {
        return provideWalletApiProvider.get();
    }

    @Override
    public BillListApi getBillListApi() {
        return provideBillApiProvider.get();
    }

    @Override
    public RechargeApi getRechargeApi() {
        return provideRechargeApiProvider.get();
    }

    @Override
    public CashApi getCashApi() {
        return provideCashApiProvider.get();
    }

    @Override
    public BankCardApi getBankCardApi() {
        return provideBankCardApiProvider.get();
    }

    @Override
    public DtApi getDtApi() {
        return provideDtApiProvider.get();
    }

    @Override
    public CommentApi getCommentApi() {
        return provideCommentApiProvider.get();
    }

    @Override
    public MessageWallApi getMessageWallApi() {
        return provideMessageWallApiProvider.get();
    }

    @Override
    public AppVersionApi getAppVersionApi() {
        return provideAppVersionApiProvider.get();
    }

    @Override
    public SettingApi getSettingApi() {
        return provideSettingApiProvider.get();
    }

    @Override
    public CameraDeviceApi getCameraDeviceApi() {
        return provideCameraDeviceApiProvider.get();
    }

    @Override
    public AppCrashInfoApi getAppCrashInfoApi() {
        // Uses the same provider that feeds BaseApplication's injected crash API, but a new get()
        // call each time.
        return provideAppCrashApiProvider.get();
    }

    @Override
    public RealnameVerifyApi getRealnameVerifyApi() {
        return provideRealnameVerifyApiProvider.get();
    }

    @Override
    public OrdersApi getOrdersApi() {
        return provideOrdersApiProvider.get();
    }

    @Override
    public ImApi getImApi() {
        return provideImApiProvider.get();
    }

    @Override
    public FamilyUserApi getFamilyUserApi() {
        return provideFamilyUserApiProvider.get();
    }

    @Override
    public StoreApi getStoreApi() {
        // Like the other API getters, this goes through HttpModule on every call.
        return provideStoreApiProvider.get();
    }

    /**
     * Collects the modules for one component; apart from the required AppModule, an unset module
     * is default-constructed in build.
     */
    public static final class Builder {
        private AppModule appModule;

        private HttpModule httpModule;

        private UserModule userModule;

        private DBModule dBModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException when appModule was never set, since it cannot be created
         * without arguments here; the other three modules fall back to their no-argument
         * constructors. Calling build twice gives two separate components, each with its own
         * cached singletons.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (httpModule == null) {
                this.httpModule = new HttpModule();
            }
            if (userModule == null) {
                this.userModule = new UserModule();
            }
            if (dBModule == null) {
                this.dBModule = new DBModule();
            }
            return new DaggerAppComponent(this);
        }

        /**
         * Required before build; a null argument makes checkNotNull throw NullPointerException at
         * once rather than later inside a factory.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Optional; calling again replaces the earlier module, and the last value set is the one
         * build uses.
         */
        public Builder httpModule(HttpModule httpModule) {
            this.httpModule = Preconditions.checkNotNull(httpModule);
            return this;
        }

        /**
         * Optional; if left unset, build supplies a new UserModule().
         */
        public Builder userModule(UserModule userModule) {
            this.userModule = Preconditions.checkNotNull(userModule);
            return this;
        }

        /**
         * Optional; if left unset, build supplies a new DBModule(), and like the other setters
         * this returns the builder for chaining.
         */
        public Builder dBModule(DBModule dBModule) {
            this.dBModule = Preconditions.checkNotNull(dBModule);
            return this;
        }
    }
}
