/*
 * Hands out Retrofit service proxies for the app's API interfaces. Each static getter goes through
 * the lazily created singleton to getRetrofit, which reads the base URL from AppSettings and asks
 * RetrofitHelper for a Retrofit bound to the application context, then calls create on the
 * interface class. Because the URL is read on every call, a changed app URL affects the next
 * getter call, while proxies obtained earlier keep the Retrofit they were built from.
 */
package com.garlanix.tg.parent.network.api;

import com.garlanix.tg.parent.api.ad.AdvertisementApi;
import com.garlanix.tg.parent.api.bank_card.BankCardApi;
import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.api.course.CourseApi;
import com.garlanix.tg.parent.api.mine.wallet.WalletApi;
import com.garlanix.tg.parent.api.order.OrderApi;
import com.garlanix.tg.parent.api.setting.SettingApi;
import com.garlanix.tg.parent.api.store.StoreApi;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.storage.AppSettings;
import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;
import com.pelratro.soft.httplibrary.http.RetrofitHelper;

import retrofit2.Retrofit;

/**
 * Desc 统一管理接口
 */
public class ApiFactory {


    /**
     * Set lazily by getInstance; the object has no fields of its own and only serves as the
     * receiver for getRetrofit.
     */
    private static ApiFactory instance;

    public static AdvertisementApi getAdvertisementApi() {
        return getInstance().getRetrofit().create(AdvertisementApi.class);
    }

    /**
     * Generic form of the named getters, for any Retrofit-annotated interface without a getter of
     * its own; it goes through getRetrofit in the same way.
     */
    public static <T> T createService(Class<T> mClazz) {
        return getInstance().getRetrofit().create(mClazz);
    }

    /**
     * 提现银行卡相关接口
     */
    public static BankCardApi getBankCardApi() {
        return getInstance().getRetrofit().create(BankCardApi.class);
    }

    /**
     * 孩子
     */
    public static ChildApi getChildApi() {
        return getInstance().getRetrofit().create(ChildApi.class);
    }

    /**
     * 课程
     */
    public static CourseApi getCourseApi() {
        return getInstance().getRetrofit().create(CourseApi.class);
    }

    /**
     * 资讯
     */
    public static NewsStoreApi getNewsStoreApi() {
        return getInstance().getRetrofit().create(NewsStoreApi.class);
    }

    public static OrderApi getOrderApi() {
        return getInstance().getRetrofit().create(OrderApi.class);
    }

    //设置模块
    public static SettingApi getSettingApi() {
        return getInstance().getRetrofit().create(SettingApi.class);
    }

    //商店模块
    public static StoreApi getStoreApi() {
        return getInstance().getRetrofit().create(StoreApi.class);
    }

    /**
     * 钱包
     */
    public static WalletApi getWalletApi() {
        return getInstance().getRetrofit().create(WalletApi.class);
    }



    /**
     * 单例
     */
    public static ApiFactory getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner one stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (ApiFactory.class) {
                if (instance == null) {
                    instance = new ApiFactory();
                }
            }
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        String appUrl = AppSettings.getAppUrl();
        return RetrofitHelper.createRetrofit(BaseApplication.getAppContext(), appUrl);
    }

}
