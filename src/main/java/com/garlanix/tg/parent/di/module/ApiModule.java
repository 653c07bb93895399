/*
 * Declares how the app's HTTP service interfaces are built for Dagger. One Retrofit binding comes
 * from the ApiFactory singleton, and nearly every service method takes that Retrofit and calls
 * create with its interface class, which returns a proxy whose methods perform the HTTP calls. The
 * community service alone builds its own Retrofit through RetrofitHelper. The Retrofit binding is
 * the only one here with a scope, so every other method runs again, and returns a new proxy, each
 * time its type is injected.
 */
package com.garlanix.tg.parent.di.module;

import com.garlanix.tg.parent.api.ad.AdvertisementApi;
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
import com.garlanix.tg.parent.api.orders.OrdersApi;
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
import com.garlanix.tg.parent.common.base.config.ApiConfig;
import com.garlanix.tg.parent.network.api.ApiFactory;
import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;
import com.pelratro.soft.httplibrary.http.RetrofitHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Consumed by the per-type factories in this package, each of which holds an instance of this
 * module and calls one of its methods from get().
 */
@Module
public class ApiModule {

    @Provides
    @Singleton
    Retrofit retrofit(BaseApplication application) {
        // The application argument is not read here, yet declaring it means the graph must be able
        // to supply a BaseApplication before this binding can be built. The Retrofit, and so its
        // base address and client setup, comes entirely from ApiFactory.getInstance().
        return ApiFactory.getInstance().getRetrofit();
    }

    /**
     * Each Retrofit-based method from here on follows this pattern: create checks that the class
     * is an interface and returns a proxy bound to the injected Retrofit's base address.
     */
    @Provides
    AdvertisementApi advertisementApi(Retrofit retrofit) {
        return retrofit.create(AdvertisementApi.class);
    }

    @Provides
    AppVersionApi appVersionApi(Retrofit retrofit) {
        return retrofit.create(AppVersionApi.class);
    }

    @Provides
    BankCardApi bankCardApi(Retrofit retrofit) {
        return retrofit.create(BankCardApi.class);
    }

    @Provides
    CameraDeviceApi cameraDeviceApi(Retrofit retrofit) {
        return retrofit.create(CameraDeviceApi.class);
    }

    @Provides
    ChildApi childApi(Retrofit retrofit) {
        return retrofit.create(ChildApi.class);
    }

    @Provides
    ChildCircleApi childCircleApi(Retrofit retrofit) {
        return retrofit.create(ChildCircleApi.class);
    }

    @Provides
    CommentApi commentApi(Retrofit retrofit) {
        return retrofit.create(CommentApi.class);
    }

    // The community API is served from its own base address, not the shared Retrofit.
    @Provides
    CommunityApi communityApi() {
        // The method takes no Retrofit, so it does not depend on the scoped binding above. It
        // reaches the application through the static BaseApplication.getInstance() instead of
        // through injection, and it calls createRetrofit every time this service is requested.
        return RetrofitHelper.createRetrofit(BaseApplication.getInstance(),
                ApiConfig.COMMUNITY_BASE_URL).create(CommunityApi.class);
    }

    @Provides
    ConfigApi configApi(Retrofit retrofit) {
        return retrofit.create(ConfigApi.class);
    }

    @Provides
    ContactApi contactApi(Retrofit retrofit) {
        return retrofit.create(ContactApi.class);
    }

    @Provides
    CouponsApi couponsApi(Retrofit retrofit) {
        return retrofit.create(CouponsApi.class);
    }

    @Provides
    CourseApi courseApi(Retrofit retrofit) {
        return retrofit.create(CourseApi.class);
    }

    @Provides
    FamilyUserApi familyUserApi(Retrofit retrofit) {
        return retrofit.create(FamilyUserApi.class);
    }

    @Provides
    LoginApi loginApi(Retrofit retrofit) {
        return retrofit.create(LoginApi.class);
    }

    @Provides
    MemberApi memberApi(Retrofit retrofit) {
        return retrofit.create(MemberApi.class);
    }

    @Provides
    MessageWallApi messageWallApi(Retrofit retrofit) {
        return retrofit.create(MessageWallApi.class);
    }

    @Provides
    MoocApi moocApi(Retrofit retrofit) {
        return retrofit.create(MoocApi.class);
    }

    @Provides
    MyInfoApi myInfoApi(Retrofit retrofit) {
        return retrofit.create(MyInfoApi.class);
    }

    @Provides
    NewsApi newsApi(Retrofit retrofit) {
        return retrofit.create(NewsApi.class);
    }

    /**
     * Its interface lives in the ui.newstore package rather than under api, but it is bound
     * through the shared Retrofit like the others.
     */
    @Provides
    NewsStoreApi newsStoreApi(Retrofit retrofit) {
        return retrofit.create(NewsStoreApi.class);
    }

    @Provides
    NotifyApi notifyApi(Retrofit retrofit) {
        return retrofit.create(NotifyApi.class);
    }

    @Provides
    OauthApi oauthApi(Retrofit retrofit) {
        return retrofit.create(OauthApi.class);
    }

    @Provides
    OrderApi orderApi(Retrofit retrofit) {
        return retrofit.create(OrderApi.class);
    }

    @Provides
    OrdersApi ordersApi(Retrofit retrofit) {
        return retrofit.create(OrdersApi.class);
    }

    @Provides
    PushApi pushApi(Retrofit retrofit) {
        return retrofit.create(PushApi.class);
    }

    @Provides
    ProductApi productApi(Retrofit retrofit) {
        return retrofit.create(ProductApi.class);
    }

    @Provides
    RealnameVerifyApi realnameVerifyApi(Retrofit retrofit) {
        return retrofit.create(RealnameVerifyApi.class);
    }

    @Provides
    SchoolApi schoolApi(Retrofit retrofit) {
        return retrofit.create(SchoolApi.class);
    }

    @Provides
    SecureBagApi secureBagApi(Retrofit retrofit) {
        return retrofit.create(SecureBagApi.class);
    }

    @Provides
    SettingApi settingApi(Retrofit retrofit) {
        return retrofit.create(SettingApi.class);
    }

    @Provides
    ShareApi shareApi(Retrofit retrofit) {
        return retrofit.create(ShareApi.class);
    }

    @Provides
    StoreApi storeApi(Retrofit retrofit) {
        return retrofit.create(StoreApi.class);
    }

    @Provides
    TeacherApi teacherApi(Retrofit retrofit) {
        return retrofit.create(TeacherApi.class);
    }

    @Provides
    UploadApi uploadApi(Retrofit retrofit) {
        return retrofit.create(UploadApi.class);
    }

    @Provides
    WalletApi walletApi(Retrofit retrofit) {
        return retrofit.create(WalletApi.class);
    }

    /**
     * Being unscoped like its neighbours, this binding yields a new WorkApi proxy for each
     * request, though every such proxy shares the one scoped Retrofit.
     */
    @Provides
    WorkApi workApi(Retrofit retrofit) {
        return retrofit.create(WorkApi.class);
    }
}
