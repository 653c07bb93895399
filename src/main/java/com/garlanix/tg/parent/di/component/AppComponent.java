/*
 * Root Dagger component for application-wide objects, built from AppModule, ApiModule, UserModule
 * and DatabaseModule. Its getter methods are the only bindings the activity, fragment and dialog
 * components can reach, because those list this interface as a dependency and see nothing else of
 * its modules. A type that an activity or fragment injects must therefore be returned by a getter
 * here, or those components fail to compile. @Singleton bindings are created once per AppComponent
 * instance, so they act as singletons only when a single instance is shared by all dependent
 * components.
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
import com.garlanix.tg.parent.di.module.ApiModule;
import com.garlanix.tg.parent.di.module.AppModule;
import com.garlanix.tg.parent.di.module.DatabaseModule;
import com.garlanix.tg.parent.di.module.UserModule;
import com.garlanix.tg.parent.model.db.CardTypeEntityDao;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {AppModule.class, ApiModule.class, UserModule.class, DatabaseModule.class})
public interface AppComponent {

    BaseApplication getApplication();

    // Exposes the Retrofit instance itself to dependent components, alongside the individual Api
    // interfaces returned further down.
    Retrofit getRetrofit();

    CardTypeEntityDao getCardTypeEntityDao();

    // Region table (cities, districts) of the location picker.
    com.garlanix.tg.parent.model.db.RegionEntityDao getRegionEntityDao();

    // Members injection for the application object fills @Inject fields declared in
    // BaseApplication and its superclasses, not those of a subclass passed in, since Dagger works
    // from the parameter's static type.
    void injectBaseApplication(BaseApplication baseApplication);

    // Whether these two login objects are shared or created on each request depends on the scope
    // of their bindings in the modules; only @Singleton ones live as long as this component.
    UserLoginInfo getUserLoginInfo();

    UserLoginManager getUserLoginManager();

    LoginApi getLoginApi();

    AppVersionApi getAppVersionApi();

    UploadApi getUploadApi();

    NotifyApi getNotifyApi();

    FamilyUserApi getFamilyUserApi();

    BankCardApi getBankCardApi();

    PushApi getPushApi();

    ConfigApi getConfigApi();

    WalletApi getWalletApi();

    CourseApi getCourseApi();

    MemberApi getMemberApi();

    ProductApi getProductApi();

    TeacherApi getTeacherApi();

    NewsApi getNewsApi();

    CommunityApi getCommunityApi();

    MessageWallApi getMessageWallApi();

    CameraDeviceApi getCameraDeviceApi();

    ChildCircleApi getChildCircleApi();

    MyInfoApi getMyInfoApi();

    RealnameVerifyApi getRealnameVerifyApi();

    WorkApi getWorkApi();

    ChildApi getChildApi();

    CouponsApi getCouponsApi();

    NewsStoreApi getNewsStoreApi();

    StoreApi getStoreApi();

    OrderApi getOrderApi();

    SecureBagApi getSecureBagApi();

    CommentApi getCommentApi();

    MoocApi getMoocApi();

    ShareApi getShareApi();

    SettingApi getSettingApi();

    ContactApi getContactApi();

    OauthApi getOauthApi();

    SchoolApi getSchoolApi();
}
