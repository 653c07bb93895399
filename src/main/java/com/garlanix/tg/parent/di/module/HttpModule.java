/*
 * Builds the HTTP client layer for injection. provideRetrofit makes one Retrofit for the app's
 * base URL through RetrofitHelper, and every other provider turns that Retrofit into an
 * implementation of one API interface with retrofit.create. The Retrofit is @Singleton, so all
 * interfaces share its base URL and client setup. The interface providers are unscoped and build a
 * new proxy for each injection. The package-private methods are reached by the factory classes in
 * this same package.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.TestApi;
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
import com.garlanix.tg.parent.common.base.config.AppConstants;
import com.pelratro.soft.httplibrary.http.RetrofitHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class HttpModule {
    @Provides
    @Singleton
    Retrofit provideRetrofit(BaseApplication application) {
        String baseUrl = AppConstants.APP_URL;
        return RetrofitHelper.getRetrofit(application, baseUrl);
    }

    /**
     * retrofit.create throws IllegalArgumentException if the class is not an interface, so each
     * API type here must be declared as one; the call itself sends no request.
     */
    @Provides
    TestApi provideTestApi(Retrofit retrofit) {
        return retrofit.create(TestApi.class);
    }

    @Provides
    LoginApi provideLoginApi(Retrofit retrofit) {
        return retrofit.create(LoginApi.class);
    }

    @Provides
    UploadApi provideUploadApi(Retrofit retrofit) {
        return retrofit.create(UploadApi.class);
    }

    @Provides
    ChildApi provideChildApi(Retrofit retrofit) {
        return retrofit.create(ChildApi.class);
    }
    @Provides
    CourseApi provideCourseApi(Retrofit retrofit) {
        return retrofit.create(CourseApi.class);
    }

    @Provides
    MainApi provideMainApi(Retrofit retrofit) {
        return retrofit.create(MainApi.class);
    }
    @Provides
    MyInfoApi provideMyInfoApi(Retrofit retrofit) {
        return retrofit.create(MyInfoApi.class);
    }
    @Provides
    WalletApi provideWalletApi(Retrofit retrofit) {
        return retrofit.create(WalletApi.class);
    }
    /**
     * The method name, not the return type, fixes the factory's name: this one is served by
     * HttpModule_ProvideBillApiFactory, so renaming a method means renaming the class that calls
     * it.
     */
    @Provides
    BillListApi provideBillApi(Retrofit retrofit) {
        return retrofit.create(BillListApi.class);

    }
    @Provides
    RechargeApi provideRechargeApi(Retrofit retrofit) {
        return retrofit.create(RechargeApi.class);
    }
    @Provides
    CashApi provideCashApi(Retrofit retrofit) {
        return retrofit.create(CashApi.class);
    }

    @Provides
    BankCardApi provideBankCardApi(Retrofit retrofit) {
        return retrofit.create(BankCardApi.class);

    }

    @Provides
    DtApi provideDtApi(Retrofit retrofit) {
        return retrofit.create(DtApi.class);

    }

    @Provides
    CommentApi provideCommentApi(Retrofit retrofit) {
        return retrofit.create(CommentApi.class);

    }

    @Provides
    MessageWallApi provideMessageWallApi(Retrofit retrofit) {
        return retrofit.create(MessageWallApi.class);

    }

    @Provides
    SettingApi provideSettingApi(Retrofit retrofit) {
        return retrofit.create(SettingApi.class);

    }

    @Provides
    AppVersionApi provideAppVersionApi(Retrofit retrofit) {
        return retrofit.create(AppVersionApi.class);

    }

    /**
     * Returns AppCrashInfoApi under the name provideAppCrashApi, which
     * HttpModule_ProvideAppCrashApiFactory and its proxy method call directly.
     */
    @Provides
    AppCrashInfoApi provideAppCrashApi(Retrofit retrofit) {
        return retrofit.create(AppCrashInfoApi.class);

    }

    @Provides
    CameraDeviceApi provideCameraDeviceApi(Retrofit retrofit) {
        return retrofit.create(CameraDeviceApi.class);

    }
    @Provides
    RealnameVerifyApi provideRealnameVerifyApi(Retrofit retrofit) {
        return retrofit.create(RealnameVerifyApi.class);

    }
    @Provides
    OrdersApi provideOrdersApi(Retrofit retrofit) {
        return retrofit.create(OrdersApi.class);
    }
    /**
     * Like the others this is unscoped, so two injections of ImApi get two distinct proxies over
     * the same Retrofit.
     */
    @Provides
    ImApi provideImApi(Retrofit retrofit) {
        return retrofit.create(ImApi.class);
    }

    @Provides
    FamilyUserApi provideFamilyUserApi(Retrofit retrofit) {
        return retrofit.create(FamilyUserApi.class);
    }
    @Provides
    StoreApi provideStoreApi(Retrofit retrofit) {
        return retrofit.create(StoreApi.class);
    }
}
