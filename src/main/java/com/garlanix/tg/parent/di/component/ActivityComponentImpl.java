/*
 * Wires presenters into the app's activities for one component that sits on top of an
 * AppComponent. A caller gets an instance through builder() by supplying an ActivityModule and an
 * AppComponent. The constructor then wraps the module's Activity provider so it is memoized. Most
 * public inject methods delegate to a private helper ending in 2; the rest hand a newly built
 * presenter to PresenterInjector themselves, or do nothing. Presenters are assembled from API
 * objects fetched from the AppComponent at injection time. Apart from the Activity, nothing is
 * cached between calls.
 */
package com.garlanix.tg.parent.di.component;

import android.app.Activity;

import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.common.base.activity.PresenterInjector;
import com.garlanix.tg.parent.di.module.ActivityFactory;
import com.garlanix.tg.parent.di.module.ActivityModule;
import com.garlanix.tg.parent.ui.contact.activity.ChangeRemarkActivity;
import com.garlanix.tg.parent.ui.contact.activity.ComplainActivity;
import com.garlanix.tg.parent.ui.contact.activity.ContactInfoActivity;
import com.garlanix.tg.parent.ui.contact.presenter.ChangeRemarkPresenter;
import com.garlanix.tg.parent.ui.contact.presenter.ComplainPresenter;
import com.garlanix.tg.parent.ui.contact.presenter.ContactInfoPresenter;
import com.garlanix.tg.parent.ui.coupons.activity.CouponsListActivity;
import com.garlanix.tg.parent.ui.coupons.activity.SelectCouponsActivity;
import com.garlanix.tg.parent.ui.coupons.presenter.CouponsCountPresenter;
import com.garlanix.tg.parent.ui.coupons.presenter.SelectCouponsPresenter;
import com.garlanix.tg.parent.ui.course.activity.SignUpActivity;
import com.garlanix.tg.parent.ui.course.presenter.SignUpPresenter;
import com.garlanix.tg.parent.ui.course_in_progress.activity.CourseInProgressDetailActivity;
import com.garlanix.tg.parent.ui.course_in_progress.activity.CourseInProgressListActivity;
import com.garlanix.tg.parent.ui.course_in_progress.presenter.CourseInProgressDetailPresenter;
import com.garlanix.tg.parent.ui.course_in_progress.presenter.CourseInProgressListPresenter;
import com.garlanix.tg.parent.ui.h5.BankABCPayMoneyActivity;
import com.garlanix.tg.parent.ui.h5.presenter.BankABCPayMoneyPresenter;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.home.activity.MallHomeNewActivity;
import com.garlanix.tg.parent.ui.home.presenter.MainPresenter_Factory;
import com.garlanix.tg.parent.ui.home.presenter.MallHomeNewPresenter;
import com.garlanix.tg.parent.ui.im.activity.ForceOfflineActivity;
import com.garlanix.tg.parent.ui.login.BindPhonePresenter;
import com.garlanix.tg.parent.ui.login.activity.BindPhoneAct;
import com.garlanix.tg.parent.ui.member.activity.MemberCardActivity;
import com.garlanix.tg.parent.ui.member.activity.MemberInviteActivity;
import com.garlanix.tg.parent.ui.member.presenter.MemberCardPresenter;
import com.garlanix.tg.parent.ui.member.presenter.MemberInvitePresenter;
import com.garlanix.tg.parent.ui.mooc.activity.MineOnlineCourseListActivity;
import com.garlanix.tg.parent.ui.mooc.activity.OnlineCourseLiveActivity;
import com.garlanix.tg.parent.ui.mooc.activity.OnlineCoursePlayerActivity;
import com.garlanix.tg.parent.ui.mooc.presenter.MineOnlineCourseListPresenter;
import com.garlanix.tg.parent.ui.mooc.presenter.OnlineCourseLivePresenter;
import com.garlanix.tg.parent.ui.mooc.presenter.VideoLivePresenter;
import com.garlanix.tg.parent.ui.newstore.activity.ChooseAddressActivity;
import com.garlanix.tg.parent.ui.newstore.activity.ChooseSchoolActivity;
import com.garlanix.tg.parent.ui.newstore.activity.ConfirmOrderActivity;
import com.garlanix.tg.parent.ui.newstore.activity.FillOrderActivity;
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct;
import com.garlanix.tg.parent.ui.newstore.activity.NewSchoolDetailActivity;
import com.garlanix.tg.parent.ui.newstore.activity.NewsEditAddressActivity;
import com.garlanix.tg.parent.ui.newstore.activity.NewsStoreListActivity;
import com.garlanix.tg.parent.ui.newstore.presenter.ChooseSchoolPresenter;
import com.garlanix.tg.parent.ui.newstore.presenter.FillOrderPresenter;
import com.garlanix.tg.parent.ui.newstore.presenter.NewsAddressPresenter;
import com.garlanix.tg.parent.ui.newstore.presenter.NewsDetailsPresenter;
import com.garlanix.tg.parent.ui.newstore.presenter.NewsEditAddressPresenter;
import com.garlanix.tg.parent.ui.newstore.presenter.NewsStoreListPresenter;
import com.garlanix.tg.parent.ui.pay.PayMoneyActivity;
import com.garlanix.tg.parent.ui.pay.presenter.PayMoneyPresenter;
import com.garlanix.tg.parent.ui.setting.activity.ChangePassWordActivity;
import com.garlanix.tg.parent.ui.setting.activity.SettingActivity;
import com.garlanix.tg.parent.ui.setting.presenter.ChangePassWordPresenter;
import com.garlanix.tg.parent.ui.setting.presenter.SettingPresenter;
import com.garlanix.tg.parent.ui.video.HomeVideoActivity;
import com.garlanix.tg.parent.ui.video.VideoListActivity;
import com.garlanix.tg.parent.ui.video.presenter.VideoListPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from ActivityComponentBuilder.build(), because the constructor is private.
 * That means the builder's null checks have always passed before any injection method can run.
 */
public final class ActivityComponentImpl implements ActivityComponent {
  /**
   * Parent component that supplies every API object the presenter helpers need. Its getters are
   * called again each time a presenter is built; their results are never stored here.
   */
  private final AppComponent appComponent;

  /**
   * Assigned in initialize() during construction and never reassigned afterwards. It cannot be
   * final, because Java only allows final fields to be assigned in a constructor or initializer,
   * not in a helper method.
   */
  private Provider<Activity> activityProvider;

  /**
   * The module itself is not kept. Only the provider derived from it in initialize() survives, so
   * later calls reach the module solely through getActivity().
   */
  private ActivityComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(activityModuleParam, appComponentParam);

  }

  /**
   * Wraps the factory built from the module in DoubleCheck. The first get() creates the Activity
   * and every later get() returns that same object. DoubleCheck locks on the first call, so
   * concurrent first calls still agree on one instance.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam, final AppComponent appComponentParam) {
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModuleParam));
  }

  /**
   * Delegates to a helper that builds MallHomeNewPresenter with no arguments. No AppComponent
   * getter runs for this screen.
   */
  @Override
  public void injectMallHomeNewActivity(MallHomeNewActivity mallHomeNewActivity) {
    injectMallHomeNewActivity2(mallHomeNewActivity);
  }

  /**
   * Gets the same presenter type as VideoListActivity: both helpers call videoListPresenter(),
   * which wraps the news-store API. Each injection still receives its own instance.
   */
  @Override
  public void injectHomeVideoActivity(HomeVideoActivity activity) {
    injectHomeVideoActivity2(activity);

  }

  /**
   * Builds a SettingPresenter directly, without a helper. This is the same type SettingActivity
   * receives, but each call constructs a separate object, so the two screens never share one
   * presenter.
   */
  @Override
  public void injectForceOfflineActivity(ForceOfflineActivity forceOfflineActivity) {
    PresenterInjector.injectPresenter(forceOfflineActivity, settingPresenter());
  }

  /**
   * The only presenter here obtained through MainPresenter_Factory.newInstance. It takes the
   * app-version API first and the child API second, each null-checked. Java evaluates arguments
   * left to right, so a null app-version API throws NullPointerException before getChildApi() is
   * even called.
   */
  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    PresenterInjector.injectPresenter(mainActivity, MainPresenter_Factory.newInstance(Preconditions.checkNotNull(appComponent.getAppVersionApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getChildApi(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Performs no injection. A BaseActivity passed here receives no presenter, and no AppComponent
   * getter is read.
   */
  @Override
  public void injectBaseActivity(BaseActivity baseActivity) {

  }

  @Override
  public void injectSelectCouponsActivity(SelectCouponsActivity selectCouponsActivity) {
    injectSelectCouponsActivity2(selectCouponsActivity);
  }

  /**
   * ChooseSchoolActivity and NewSchoolDetailActivity both end up with a ChooseSchoolPresenter
   * built on the store API, one new instance per call.
   */
  @Override
  public void injectChooseSchoolActivity(ChooseSchoolActivity activity) {
    injectChooseSchoolActivity2(activity);
  }

  /**
   * The helper builds BankABCPayMoneyPresenter with no arguments, so this screen cannot fail on a
   * null API getter.
   */
  @Override
  public void injectBankABCPayMoneyActivity(BankABCPayMoneyActivity bankABCPayMoneyActivity) {
    injectBankABCPayMoneyActivity2(bankABCPayMoneyActivity);
  }

  @Override
  public void injectMemberCardActivity(MemberCardActivity memberCardActivity) {
    injectMemberCardActivity2(memberCardActivity);
  }

  @Override
  public void injectCouponsListActivity(CouponsListActivity couponsListActivity) {
    injectCouponsListActivity2(couponsListActivity);
  }

  /**
   * SettingActivity gets a SettingPresenter built from the setting API and the app-version API,
   * the same recipe ForceOfflineActivity uses.
   */
  @Override
  public void injectSettingActivity(SettingActivity settingActivity) {
    injectSettingActivity2(settingActivity);
  }

  /**
   * The CourseInProgressListActivity arrives under the parameter name bindPhoneAct and is passed
   * on unchanged to the list helper.
   */
  @Override
  public void injectCourseInProgressListActivity(CourseInProgressListActivity bindPhoneAct) {
    injectCourseInProgressListActivity2(bindPhoneAct);
  }

  @Override
  public void injectMineOnlineCourseListActivity(MineOnlineCourseListActivity mineOnlineCourseListActivity) {
    injectMineOnlineCourseListActivity2(mineOnlineCourseListActivity);
  }

  @Override
  public void injectGoodsDetailsAct(GoodsDetailsAct activity) {
    injectGoodsDetailsAct2(activity);
  }

  @Override
  public void injectContactInfoActivity(ContactInfoActivity contactInfoActivity) {
    injectContactInfoActivity2(contactInfoActivity);
  }

  @Override
  public void injectNewsStoreListActivity(NewsStoreListActivity activity) {
    injectNewsStoreListActivity2(activity);
  }

  @Override
  public void injectCourseInProgressDetailActivity(CourseInProgressDetailActivity courseInProgressDetailActivity) {
    injectCourseInProgressDetailActivity2(courseInProgressDetailActivity);
  }

  @Override
  public void injectNewsEditAddressActivity(NewsEditAddressActivity activity) {
    injectNewsEditAddressActivity2(activity);
  }

  @Override
  public void injectVideoListActivity(VideoListActivity activity) {
    injectVideoListActivity2(activity);
  }

  @Override
  public void injectNewSchoolDetailActivity(NewSchoolDetailActivity activity) {
    injectNewSchoolDetailActivity2(activity);
  }

  @Override
  public void injectChooseAddressActivity(ChooseAddressActivity activity) {
    injectChooseAddressActivity2(activity);
  }

  @Override
  public void injectChangePassWordActivity(ChangePassWordActivity changePassWordActivity) {
    injectChangePassWordActivity2(changePassWordActivity);
  }

  @Override
  public void injectOnlineCourseLiveActivity(OnlineCourseLiveActivity onlineCourseLiveActivity) {
    injectOnlineCourseLiveActivity2(onlineCourseLiveActivity);
  }

  @Override
  public void injectSignUpActivity(SignUpActivity signUpActivity) {
    injectSignUpActivity2(signUpActivity);
  }

  @Override
  public void injectChangeRemarkActivity(ChangeRemarkActivity changeRemarkActivity) {
    injectChangeRemarkActivity2(changeRemarkActivity);
  }

  /**
   * FillOrderActivity and ConfirmOrderActivity both receive a FillOrderPresenter built on the
   * news-store API.
   */
  @Override
  public void injectFillOrderActivity(FillOrderActivity activity) {
    injectFillOrderActivity2(activity);
  }

  @Override
  public void injectMemberInviteActivity(MemberInviteActivity memberInviteActivity) {
    injectMemberInviteActivity2(memberInviteActivity);
  }

  @Override
  public void injectBindPhoneAct(BindPhoneAct bindPhoneAct) {
    injectBindPhoneAct2(bindPhoneAct);
  }

  @Override
  public void injectConfirmOrderActivity(ConfirmOrderActivity activity) {
    injectConfirmOrderActivity2(activity);
  }

  @Override
  public void injectComplainActivity(ComplainActivity complainActivity) {
    injectComplainActivity2(complainActivity);
  }

  /**
   * Note the naming mismatch: this player screen receives a VideoLivePresenter, not a player-named
   * presenter. It is built from the MOOC API.
   */
  @Override
  public void injectOnlineCoursePlayerActivity(OnlineCoursePlayerActivity onlineCoursePlayerActivity) {
    injectOnlineCoursePlayerActivity2(onlineCoursePlayerActivity);
  }

  /**
   * PayMoneyActivity needs two APIs, wallet and course, both fetched and null-checked at injection
   * time.
   */
  @Override
  public void injectPayMoneyActivity(PayMoneyActivity payMoneyActivity) {
    injectPayMoneyActivity2(payMoneyActivity);
  }

  /**
   * Every helper ending in 2 returns the activity it was given. The public wrappers ignore that
   * return value, so the only observable effect is the PresenterInjector call.
   */
  private BindPhoneAct injectBindPhoneAct2(BindPhoneAct instance) {
    PresenterInjector.injectPresenter(instance, bindPhonePresenter());
    return instance;
  }

  private BankABCPayMoneyActivity injectBankABCPayMoneyActivity2(BankABCPayMoneyActivity instance) {
    // Constructing with no arguments means this helper, unlike most, reads nothing from the
    // AppComponent.
    PresenterInjector.injectPresenter(instance, new BankABCPayMoneyPresenter());
    return instance;
  }

  private ChangeRemarkActivity injectChangeRemarkActivity2(ChangeRemarkActivity instance) {
    PresenterInjector.injectPresenter(instance, changeRemarkPresenter());
    return instance;
  }

  private ChangePassWordActivity injectChangePassWordActivity2(ChangePassWordActivity instance) {
    PresenterInjector.injectPresenter(instance, changePassWordPresenter());
    return instance;
  }

  private ComplainActivity injectComplainActivity2(ComplainActivity instance) {
    PresenterInjector.injectPresenter(instance, complainPresenter());
    return instance;
  }

  private ChooseSchoolActivity injectChooseSchoolActivity2(ChooseSchoolActivity instance) {
    PresenterInjector.injectPresenter(instance, chooseSchoolPresenter());
    return instance;
  }

  private ChooseAddressActivity injectChooseAddressActivity2(ChooseAddressActivity instance) {
    PresenterInjector.injectPresenter(instance, newsAddressPresenter());
    return instance;
  }

  private ContactInfoActivity injectContactInfoActivity2(ContactInfoActivity instance) {
    PresenterInjector.injectPresenter(instance, contactInfoPresenter());
    return instance;
  }

  private CouponsListActivity injectCouponsListActivity2(CouponsListActivity instance) {
    // The coupon list screen hosts CouponsListFragment, which gets its presenter from
    // FragmentComponent; the activity itself has no presenter to inject.
    return instance;
  }

  /**
   * Reuses fillOrderPresenter(). Confirming an order and filling one therefore use the same
   * presenter class, though never the same object.
   */
  private ConfirmOrderActivity injectConfirmOrderActivity2(ConfirmOrderActivity instance) {
    PresenterInjector.injectPresenter(instance, fillOrderPresenter());
    return instance;
  }

  private CourseInProgressDetailActivity injectCourseInProgressDetailActivity2(CourseInProgressDetailActivity instance) {
    PresenterInjector.injectPresenter(instance, courseInProgressDetailPresenter());
    return instance;
  }

  private CourseInProgressListActivity injectCourseInProgressListActivity2(CourseInProgressListActivity instance) {
    PresenterInjector.injectPresenter(instance, courseInProgressListPresenter());
    return instance;
  }

  private FillOrderActivity injectFillOrderActivity2(FillOrderActivity instance) {
    PresenterInjector.injectPresenter(instance, fillOrderPresenter());
    return instance;
  }

  private GoodsDetailsAct injectGoodsDetailsAct2(GoodsDetailsAct instance) {
    PresenterInjector.injectPresenter(instance, newsDetailsPresenter());
    return instance;
  }

  private MallHomeNewActivity injectMallHomeNewActivity2(MallHomeNewActivity instance) {
    PresenterInjector.injectPresenter(instance, new MallHomeNewPresenter());
    return instance;
  }

  private HomeVideoActivity injectHomeVideoActivity2(HomeVideoActivity instance) {
    // Same helper as injectVideoListActivity2. If videoListPresenter() gains a dependency, both
    // screens change together.
    PresenterInjector.injectPresenter(instance, videoListPresenter());
    return instance;
  }

  private MemberCardActivity injectMemberCardActivity2(MemberCardActivity instance) {
    PresenterInjector.injectPresenter(instance, memberCardPresenter());
    return instance;
  }

  private MemberInviteActivity injectMemberInviteActivity2(MemberInviteActivity instance) {
    PresenterInjector.injectPresenter(instance, memberInvitePresenter());
    return instance;
  }

  private MineOnlineCourseListActivity injectMineOnlineCourseListActivity2(MineOnlineCourseListActivity instance) {
    PresenterInjector.injectPresenter(instance, mineOnlineCourseListPresenter());
    return instance;
  }

  private NewSchoolDetailActivity injectNewSchoolDetailActivity2(NewSchoolDetailActivity instance) {
    // Shares chooseSchoolPresenter() with ChooseSchoolActivity. Changing that helper's
    // dependencies affects both the school list and the school detail screens.
    PresenterInjector.injectPresenter(instance, chooseSchoolPresenter());
    return instance;
  }

  private NewsEditAddressActivity injectNewsEditAddressActivity2(NewsEditAddressActivity instance) {
    PresenterInjector.injectPresenter(instance, newsEditAddressPresenter());
    return instance;
  }

  private NewsStoreListActivity injectNewsStoreListActivity2(NewsStoreListActivity instance) {
    PresenterInjector.injectPresenter(instance, newsStoreListPresenter());
    return instance;
  }

  private OnlineCoursePlayerActivity injectOnlineCoursePlayerActivity2(OnlineCoursePlayerActivity instance) {
    // Uses videoLivePresenter(), which builds a new VideoLivePresenter from the MOOC API on every
    // call.
    PresenterInjector.injectPresenter(instance, videoLivePresenter());
    return instance;
  }

  private OnlineCourseLiveActivity injectOnlineCourseLiveActivity2(OnlineCourseLiveActivity instance) {
    PresenterInjector.injectPresenter(instance, onlineCourseLivePresenter());
    return instance;
  }

  private PayMoneyActivity injectPayMoneyActivity2(PayMoneyActivity instance) {
    PresenterInjector.injectPresenter(instance, payMoneyPresenter());
    return instance;
  }

  private SelectCouponsActivity injectSelectCouponsActivity2(SelectCouponsActivity instance) {
    PresenterInjector.injectPresenter(instance, selectCouponsPresenter());
    return instance;
  }

  private SettingActivity injectSettingActivity2(SettingActivity instance) {
    // Mirrors injectForceOfflineActivity. If SettingPresenter's constructor changes, both call
    // sites must be updated.
    PresenterInjector.injectPresenter(instance, settingPresenter());
    return instance;
  }

  private SignUpActivity injectSignUpActivity2(SignUpActivity instance) {
    PresenterInjector.injectPresenter(instance, signUpPresenter());
    return instance;
  }

  private VideoListActivity injectVideoListActivity2(VideoListActivity instance) {
    PresenterInjector.injectPresenter(instance, videoListPresenter());
    return instance;
  }

  /**
   * Returns the memoized Activity. The first call asks the module-backed factory; every later call
   * on this component returns that same object, and a different component built from another
   * builder keeps its own.
   */
  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  /**
   * Each presenter helper from here down calls its AppComponent getters afresh and wraps each
   * result in Preconditions.checkNotNull. That throws NullPointerException with the given message
   * when a getter returns null. A new presenter is constructed on every call, so injecting two
   * screens in turn never shares a presenter object.
   */
  private BindPhonePresenter bindPhonePresenter() {
    return new BindPhonePresenter(Preconditions.checkNotNull(appComponent.getLoginApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private ChangePassWordPresenter changePassWordPresenter() {
    // Two dependencies in fixed order: the login API first, then the user login manager. If the
    // login API is null, the exception fires before getUserLoginManager() is called.
    return new ChangePassWordPresenter(Preconditions.checkNotNull(appComponent.getLoginApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserLoginManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ChangeRemarkPresenter changeRemarkPresenter() {
    // The contact API also feeds complainPresenter() and contactInfoPresenter(). Three contact
    // screens therefore depend on the same getter, while each receives its own presenter.
    return new ChangeRemarkPresenter(Preconditions.checkNotNull(appComponent.getContactApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private ChooseSchoolPresenter chooseSchoolPresenter() {
    return new ChooseSchoolPresenter(Preconditions.checkNotNull(appComponent.getStoreApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private ComplainPresenter complainPresenter() {
    return new ComplainPresenter(Preconditions.checkNotNull(appComponent.getContactApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private ContactInfoPresenter contactInfoPresenter() {
    return new ContactInfoPresenter(Preconditions.checkNotNull(appComponent.getContactApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private CouponsCountPresenter couponsCountPresenter() {
    return new CouponsCountPresenter(Preconditions.checkNotNull(appComponent.getCouponsApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private CourseInProgressDetailPresenter courseInProgressDetailPresenter() {
    return new CourseInProgressDetailPresenter(Preconditions.checkNotNull(appComponent.getCouponsApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private CourseInProgressListPresenter courseInProgressListPresenter() {
    return new CourseInProgressListPresenter(Preconditions.checkNotNull(appComponent.getCouponsApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private FillOrderPresenter fillOrderPresenter() {
    return new FillOrderPresenter(Preconditions.checkNotNull(appComponent.getNewsStoreApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Member card and member invite presenters both take the my-info API. Each is built
   * independently on every injection.
   */
  private MemberCardPresenter memberCardPresenter() {
    return new MemberCardPresenter(Preconditions.checkNotNull(appComponent.getMyInfoApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private MemberInvitePresenter memberInvitePresenter() {
    return new MemberInvitePresenter(Preconditions.checkNotNull(appComponent.getMyInfoApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * One of three helpers built on the MOOC API, alongside onlineCourseLivePresenter() and
   * videoLivePresenter().
   */
  private MineOnlineCourseListPresenter mineOnlineCourseListPresenter() {
    return new MineOnlineCourseListPresenter(Preconditions.checkNotNull(appComponent.getMoocApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private NewsAddressPresenter newsAddressPresenter() {
    return new NewsAddressPresenter(Preconditions.checkNotNull(appComponent.getNewsStoreApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private NewsDetailsPresenter newsDetailsPresenter() {
    // The news-store API feeds five helpers here: fill order, address, details, edit address and
    // store list, plus videoListPresenter(). If that getter returns null, every one of those
    // screens fails at injection time.
    return new NewsDetailsPresenter(Preconditions.checkNotNull(appComponent.getNewsStoreApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private NewsEditAddressPresenter newsEditAddressPresenter() {
    return new NewsEditAddressPresenter(Preconditions.checkNotNull(appComponent.getNewsStoreApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private NewsStoreListPresenter newsStoreListPresenter() {
    return new NewsStoreListPresenter(Preconditions.checkNotNull(appComponent.getNewsStoreApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private OnlineCourseLivePresenter onlineCourseLivePresenter() {
    return new OnlineCourseLivePresenter(Preconditions.checkNotNull(appComponent.getMoocApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private PayMoneyPresenter payMoneyPresenter() {
    // The wallet API is checked before the course API. With both null, the reported failure comes
    // from the wallet getter, and getCourseApi() is never reached.
    return new PayMoneyPresenter(Preconditions.checkNotNull(appComponent.getWalletApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getCourseApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private SelectCouponsPresenter selectCouponsPresenter() {
    return new SelectCouponsPresenter(Preconditions.checkNotNull(appComponent.getCouponsApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private SettingPresenter settingPresenter() {
    // The setting API comes first and the app-version API second. The app-version getter is also
    // read by MainActivity's injection, through a separate call.
    return new SettingPresenter(Preconditions.checkNotNull(appComponent.getSettingApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getAppVersionApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private SignUpPresenter signUpPresenter() {
    return new SignUpPresenter(Preconditions.checkNotNull(appComponent.getCourseApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private VideoListPresenter videoListPresenter() {
    return new VideoListPresenter(Preconditions.checkNotNull(appComponent.getNewsStoreApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private VideoLivePresenter videoLivePresenter() {
    return new VideoLivePresenter(Preconditions.checkNotNull(appComponent.getMoocApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Starts assembly of a component. A fresh builder holds no module and no parent, so both setters
   * must be called before build().
   */
  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }

  /**
   * Collects the two required inputs and enforces that both are present. Setters return the
   * builder so calls can be chained.
   */
  public static final class ActivityComponentBuilder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private ActivityComponentBuilder() {
    }

    public ActivityComponentBuilder setActivityModule(ActivityModule activityModule) {
      // Rejects null at set time with NullPointerException. A null seen later in build() can
      // therefore only mean this setter was never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public ActivityComponentBuilder setAppComponent(AppComponent appComponent) {
      // Same eager null check as the module setter. Calling it again replaces the earlier parent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Example: builder().setAppComponent(app).build() with no module throws IllegalStateException
     * with the message "com.garlanix.tg.parent.di.module.ActivityModule must be set". The module
     * is checked first, so when both inputs are missing only the module is reported.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() returns a distinct component with its own memoized Activity. Calling build()
      // twice on one builder yields two components that share the same module and parent but cache
      // the Activity separately.
      return new ActivityComponentImpl(activityModule, appComponent);
    }
  }
}
