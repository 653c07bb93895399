/*
 * Builds the objects that activities need. A Builder takes an ActivityModule and an AppComponent,
 * and build() refuses to continue unless both are set. initialize() then links providers into a
 * chain: small adapter providers read APIs, the DAO and the login manager from the AppComponent;
 * the presenter factories draw on those adapters; and per-activity members injectors draw on the
 * presenter factories. Each inject overload passes its activity to the matching injector. Only the
 * Activity provider caches its value, so getActivity returns one instance for the life of this
 * component.
 */
package com.garlanix.tg.parent.di.component;

import android.app.Activity;

import com.garlanix.tg.parent.api.app.AppVersionApi;
import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.api.home.MainApi;
import com.garlanix.tg.parent.api.login.LoginApi;
import com.garlanix.tg.parent.api.setting.SettingApi;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.di.module.ActivityModule;
import com.garlanix.tg.parent.di.module.ActivityModule_ProvideActivityFactory;
import com.garlanix.tg.parent.model.db.CardTypeEntityDao;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.home.MainActivity_MembersInjector;
import com.garlanix.tg.parent.ui.home.presenter.MainPresenter;
import com.garlanix.tg.parent.ui.home.presenter.MainPresenter_Factory;
import com.garlanix.tg.parent.ui.im.activity.ForceOfflineActivity;
import com.garlanix.tg.parent.ui.im.activity.ForceOfflineActivity_MembersInjector;
import com.garlanix.tg.parent.ui.setting.activity.ChangePassWordActivity;
import com.garlanix.tg.parent.ui.setting.activity.ChangePassWordActivity_MembersInjector;
import com.garlanix.tg.parent.ui.setting.activity.SettingActivity;
import com.garlanix.tg.parent.ui.setting.activity.SettingActivity_MembersInjector;
import com.garlanix.tg.parent.ui.setting.presenter.ChangePassWordPresenter;
import com.garlanix.tg.parent.ui.setting.presenter.ChangePassWordPresenter_Factory;
import com.garlanix.tg.parent.ui.setting.presenter.SettingPresenter;
import com.garlanix.tg.parent.ui.setting.presenter.SettingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped in DoubleCheck in initialize, so the module's provide method runs at most once and
   * later calls get the stored Activity.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<AppVersionApi> getAppVersionApiProvider;

  private Provider<MainApi> getMainApiProvider;

  private Provider<ChildApi> getChildApiProvider;

  private Provider<CardTypeEntityDao> getCardTypeEntityDaoProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<SettingApi> getSettingApiProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private Provider<LoginApi> getLoginApiProvider;

  private Provider<UserLoginManager> getLoginManagerProvider;

  private Provider<ChangePassWordPresenter> changePassWordPresenterProvider;

  private MembersInjector<ChangePassWordActivity> changePassWordActivityMembersInjector;

  private MembersInjector<ForceOfflineActivity> forceOfflineActivityMembersInjector;

  /**
   * Reached only through Builder.build, which has already rejected a missing module or
   * AppComponent.
   */
  private DaggerActivityComponent(Builder builder) {
    // Checked only when the JVM runs with assertions enabled; build() is the check that always
    // runs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck turns the module factory into a lazy, thread-safe single instance: the first
    // get() calls the module, and each later get() returns that same Activity.
    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // The adapters store the AppComponent and ask it for a value on each get(), so nothing is
    // fetched from the app level while initialize runs.
    this.getAppVersionApiProvider = new AppVersionApiProvider(builder.appComponent);
    this.getMainApiProvider = new MainApiProvider(builder.appComponent);
    this.getChildApiProvider = new ChildApiProvider(builder.appComponent);
    this.getCardTypeEntityDaoProvider = new CardTypeEntityDaoProvider(builder.appComponent);
    // The order of these assignments matters, because each create call takes the current value of
    // a provider field. If the presenter factory were built before the four API/DAO providers were
    // assigned, it would hold nulls. The no-op members injector means the presenter gets no extra
    // field injection after it is constructed.
    this.mainPresenterProvider = MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp(), getAppVersionApiProvider, getMainApiProvider, getChildApiProvider, getCardTypeEntityDaoProvider);
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPresenterProvider);
    this.getSettingApiProvider = new SettingApiProvider(builder.appComponent);
    // Shares the same AppVersionApi adapter with the main presenter factory rather than making a
    // second one.
    this.settingPresenterProvider = SettingPresenter_Factory.create(MembersInjectors.<SettingPresenter>noOp(), getSettingApiProvider, getAppVersionApiProvider);
    this.settingActivityMembersInjector = SettingActivity_MembersInjector.create(settingPresenterProvider);
    this.getLoginApiProvider = new LoginApiProvider(builder.appComponent);
    this.getLoginManagerProvider = new LoginManagerProvider(builder.appComponent);
    this.changePassWordPresenterProvider = ChangePassWordPresenter_Factory.create(MembersInjectors.<ChangePassWordPresenter>noOp(), getLoginApiProvider, getLoginManagerProvider);
    this.changePassWordActivityMembersInjector = ChangePassWordActivity_MembersInjector.create(changePassWordPresenterProvider);
    // ForceOfflineActivity is filled from the same SettingPresenter factory as SettingActivity.
    // The factory is not wrapped in DoubleCheck, so this component does not cache any presenter
    // between injections.
    this.forceOfflineActivityMembersInjector = ForceOfflineActivity_MembersInjector.create(settingPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    // Returns the cached instance set up by the DoubleCheck provider, never a newly provided
    // Activity after the first call.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    // BaseActivity has no members to inject here, so the no-op injector leaves it unchanged.
    MembersInjectors.<BaseActivity>noOp().injectMembers(baseActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  @Override
  public void inject(ChangePassWordActivity changePassWordActivity) {
    changePassWordActivityMembersInjector.injectMembers(changePassWordActivity);
  }

  @Override
  public void inject(ForceOfflineActivity forceOfflineActivity) {
    forceOfflineActivityMembersInjector.injectMembers(forceOfflineActivity);
  }

  /**
   * Both setters are required and both reject null at once, so a Builder can only hold real
   * values. Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, builder().activityModule(m).build() with no appComponent call throws an
     * IllegalStateException whose message is AppComponent's canonical name followed by "must be
     * set". The module is checked first, so if both are missing, the message names ActivityModule.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws NullPointerException when the argument is null, so the failure shows
      // up where the value is set, not later in build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns one AppComponent getter into a Provider so factories can depend on it. Each get() calls
   * the component again and fails with NullPointerException if the component returns null. The
   * other adapters below follow the same pattern for their own getter.
   */
  private static class AppVersionApiProvider implements Provider<AppVersionApi> {
    private final AppComponent appComponent;

    AppVersionApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppVersionApi get() {
      return Preconditions.checkNotNull(appComponent.getAppVersionApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MainApiProvider implements Provider<MainApi> {
    private final AppComponent appComponent;

    MainApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MainApi get() {
      return Preconditions.checkNotNull(appComponent.getMainApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ChildApiProvider implements Provider<ChildApi> {
    private final AppComponent appComponent;

    ChildApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChildApi get() {
      return Preconditions.checkNotNull(appComponent.getChildApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CardTypeEntityDaoProvider implements Provider<CardTypeEntityDao> {
    private final AppComponent appComponent;

    CardTypeEntityDaoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CardTypeEntityDao get() {
      return Preconditions.checkNotNull(appComponent.getCardTypeEntityDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SettingApiProvider implements Provider<SettingApi> {
    private final AppComponent appComponent;

    SettingApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SettingApi get() {
      return Preconditions.checkNotNull(appComponent.getSettingApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoginApiProvider implements Provider<LoginApi> {
    private final AppComponent appComponent;

    LoginApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LoginApi get() {
      return Preconditions.checkNotNull(appComponent.getLoginApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Unlike the others, this adapter's getter name (getLoginManager) differs from the type it
   * supplies, UserLoginManager.
   */
  private static class LoginManagerProvider implements Provider<UserLoginManager> {
    private final AppComponent appComponent;

    LoginManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserLoginManager get() {
      return Preconditions.checkNotNull(appComponent.getLoginManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
