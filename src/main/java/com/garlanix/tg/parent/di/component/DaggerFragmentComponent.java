/*
 * Supplies presenters to the app's fragments. Each public inject method hands the fragment to a
 * private injector, which builds a new presenter through a factory method and writes it into the
 * fragment with one of four static injectMPresenter helpers. The factories take network services,
 * a DAO and a login manager from the AppComponent given to the builder, checking each one for
 * null, or build some services from that component's Retrofit. The builder needs both a
 * FragmentModule and an AppComponent before build(). The module only feeds the Activity provider,
 * which keeps its first result for the life of the component, while presenters are never kept, so
 * each injection that sets one builds a fresh instance.
 */
package com.garlanix.tg.parent.di.component;

import android.app.Activity;

import com.garlanix.tg.parent.ui.mine.fragment.RechargeFragment;
import com.garlanix.tg.parent.ui.mine.presenter.RechargePresenter;
import com.garlanix.tg.parent.api.mine.wallet.RechargeApi;
import com.garlanix.tg.parent.api.home.MainApi;
import com.garlanix.tg.parent.api.im.ImApi;
import com.garlanix.tg.parent.api.mine.wallet.BillListApi;
import com.garlanix.tg.parent.api.mine.wallet.CashApi;
import com.garlanix.tg.parent.api.orders.OrdersApi;
import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragmentMembersInjector;
import com.garlanix.tg.parent.common.base.fragment.MVPFragmentMembersInjector;
import com.garlanix.tg.parent.common.base.fragment.SimpleFragment;
import com.garlanix.tg.parent.di.module.FragmentActivityFactory;
import com.garlanix.tg.parent.di.module.FragmentModule;
import com.garlanix.tg.parent.ui.bank_card.fragment.BankCardAddFragment;
import com.garlanix.tg.parent.ui.bank_card.fragment.BankCardDetailFragment;
import com.garlanix.tg.parent.ui.bank_card.fragment.BankCardFragment;
import com.garlanix.tg.parent.ui.bank_card.fragment.BankCardQuotaFragment;
import com.garlanix.tg.parent.ui.bank_card.fragment.BankSelectFragment;
import com.garlanix.tg.parent.ui.bank_card.presenter.BankCardAddPresenter;
import com.garlanix.tg.parent.ui.bank_card.presenter.BankCardDetailPresenter;
import com.garlanix.tg.parent.ui.bank_card.presenter.BankCardPresenter;
import com.garlanix.tg.parent.ui.bank_card.presenter.BankCardQuotaPresenter;
import com.garlanix.tg.parent.ui.bank_card.presenter.BankSelectPresenter;
import com.garlanix.tg.parent.ui.child.circle.fragment.ChildCircleFragment;
import com.garlanix.tg.parent.ui.child.circle.fragment.CircleDetailFragment;
import com.garlanix.tg.parent.ui.child.circle.fragment.ReplyCircleFragment;
import com.garlanix.tg.parent.ui.child.circle.presenter.ChildCirclePresenter;
import com.garlanix.tg.parent.ui.child.circle.presenter.CircleDetailPresenter;
import com.garlanix.tg.parent.ui.child.circle.presenter.ReplyCirclePresenter;
import com.garlanix.tg.parent.ui.child.fragment.AddOrEditChildInfoFragment;
import com.garlanix.tg.parent.ui.child.fragment.Camera360Fragment;
import com.garlanix.tg.parent.ui.child.fragment.ChildListFragment;
import com.garlanix.tg.parent.ui.child.fragment.ChildManageFragment;
import com.garlanix.tg.parent.ui.child.fragment.ChildQRCodeFragment;
import com.garlanix.tg.parent.ui.child.fragment.ChildrenInfoFragment;
import com.garlanix.tg.parent.ui.child.fragment.FeedbackFragment;
import com.garlanix.tg.parent.ui.child.fragment.GrowthRecordFragment;
import com.garlanix.tg.parent.ui.child.fragment.SignFragment;
import com.garlanix.tg.parent.ui.child.fragment.TrendsFragment;
import com.garlanix.tg.parent.ui.child.presenter.AddOrEditChildInfoPresenter;
import com.garlanix.tg.parent.ui.child.presenter.Camera360Presenter;
import com.garlanix.tg.parent.ui.child.presenter.ChildInfoPresenter;
import com.garlanix.tg.parent.ui.child.presenter.ChildQRCodePresenter;
import com.garlanix.tg.parent.ui.child.presenter.ChildrenPresenter;
import com.garlanix.tg.parent.ui.child.presenter.FeedbackPresenter;
import com.garlanix.tg.parent.ui.child.presenter.GrowthRecordPresenter;
import com.garlanix.tg.parent.ui.child.presenter.SignPresenter;
import com.garlanix.tg.parent.ui.child.presenter.TrendsPresenter;
import com.garlanix.tg.parent.ui.comment.fragment.CancelBookingFragment;
import com.garlanix.tg.parent.ui.comment.fragment.CommentFragment;
import com.garlanix.tg.parent.ui.comment.fragment.EditCommentFragment;
import com.garlanix.tg.parent.ui.comment.presenter.CancelBookingPresenter;
import com.garlanix.tg.parent.ui.comment.presenter.CommentPresenter;
import com.garlanix.tg.parent.ui.comment.presenter.EditCommentPresenter;
import com.garlanix.tg.parent.ui.community.fragment.BaseCommunityMVPFragment_MembersInjector;
import com.garlanix.tg.parent.ui.community.fragment.FanFollowFragment;
import com.garlanix.tg.parent.ui.community.fragment.InteractMsgFragment;
import com.garlanix.tg.parent.ui.community.fragment.PostDetailFragment;
import com.garlanix.tg.parent.ui.community.fragment.PostEditFragment;
import com.garlanix.tg.parent.ui.community.fragment.PostListFragment;
import com.garlanix.tg.parent.ui.community.fragment.PublishPostFragment;
import com.garlanix.tg.parent.ui.community.fragment.UserProfileListFragment;
import com.garlanix.tg.parent.ui.community.presenter.FanFollowPresenter;
import com.garlanix.tg.parent.ui.community.presenter.InteractMsgPresenter;
import com.garlanix.tg.parent.ui.community.presenter.PostDetailPresenter;
import com.garlanix.tg.parent.ui.community.presenter.PostEditPresenter;
import com.garlanix.tg.parent.ui.community.presenter.PostListPresenter;
import com.garlanix.tg.parent.ui.community.presenter.PublishPostPresenter;
import com.garlanix.tg.parent.ui.community.presenter.UserProfileListPresenter;
import com.garlanix.tg.parent.ui.contact.fragment.ContactListFragment;
import com.garlanix.tg.parent.ui.contact.presenter.ContactListPresenter;
import com.garlanix.tg.parent.ui.conversation.fragment.AfficheListFragment;
import com.garlanix.tg.parent.ui.conversation.fragment.PushConversationListFragment;
import com.garlanix.tg.parent.ui.conversation.presenter.AfficheListPresenter;
import com.garlanix.tg.parent.ui.conversation.presenter.PushConversationPresenter;
import com.garlanix.tg.parent.ui.coupons.fragment.CouponsListFragment;
import com.garlanix.tg.parent.ui.coupons.fragment.DrawCouponsFragment;
import com.garlanix.tg.parent.ui.coupons.fragment.SelectCouponsFragment;
import com.garlanix.tg.parent.ui.coupons.presenter.CouponsListPresenter;
import com.garlanix.tg.parent.ui.coupons.presenter.DrawCouponsPresenter;
import com.garlanix.tg.parent.ui.coupons.presenter.SelectCouponsListPresenter;
import com.garlanix.tg.parent.ui.course.fragment.BaseSignUpFragment;
import com.garlanix.tg.parent.ui.course.fragment.ConfirmEnrollFragment;
import com.garlanix.tg.parent.ui.course.fragment.CourseDetailFragment;
import com.garlanix.tg.parent.ui.course.fragment.CourseFragment;
import com.garlanix.tg.parent.ui.course.fragment.FillEnrollInfoFragment;
import com.garlanix.tg.parent.ui.course.fragment.InvoiceFragment;
import com.garlanix.tg.parent.ui.course.fragment.MyCourseFragment;
import com.garlanix.tg.parent.ui.course.fragment.RefundCourseFragment;
import com.garlanix.tg.parent.ui.course.fragment.SpecialOfferCourseSignUpFragment;
import com.garlanix.tg.parent.ui.course.presenter.ConfirmEnrollPresenter;
import com.garlanix.tg.parent.ui.course.presenter.CourseDetailPresenter;
import com.garlanix.tg.parent.ui.course.presenter.CoursePresenter;
import com.garlanix.tg.parent.ui.course.presenter.CourseSignUpPresenter;
import com.garlanix.tg.parent.ui.course.presenter.FillEnrollInfoPresenter;
import com.garlanix.tg.parent.ui.course.presenter.MyCoursePresenter;
import com.garlanix.tg.parent.ui.course.presenter.RefundCoursePresenter;
import com.garlanix.tg.parent.ui.course_in_progress.fragment.CourseEvaluateFragment;
import com.garlanix.tg.parent.ui.course_in_progress.fragment.MyEvaluateFragment;
import com.garlanix.tg.parent.ui.course_in_progress.presenter.CourseEvaluatePresenter;
import com.garlanix.tg.parent.ui.course_in_progress.presenter.MyEvaluatePresenter;
import com.garlanix.tg.parent.ui.home.fragment.ChildFragment;
import com.garlanix.tg.parent.ui.home.fragment.HomeExplosionFragment;
import com.garlanix.tg.parent.ui.home.fragment.LimitedPurchaseFragment;
import com.garlanix.tg.parent.ui.home.fragment.MechanismFragment;
import com.garlanix.tg.parent.ui.home.fragment.PreferredAgencyFragment;
import com.garlanix.tg.parent.ui.home.fragment.SearchItemFragment;
import com.garlanix.tg.parent.ui.search.fragment.ScanSerachEntFragment;
import com.garlanix.tg.parent.ui.search.presenter.ScanSearchEntPresenter;
import com.garlanix.tg.parent.ui.home.presenter.ChildPresenter;
import com.garlanix.tg.parent.ui.home.presenter.HomeExplosionPresenter;
import com.garlanix.tg.parent.ui.home.presenter.LimitedPurchasePresenter;
import com.garlanix.tg.parent.ui.home.presenter.MechanismPresenter;
import com.garlanix.tg.parent.ui.home.presenter.PreferredAgencyPresenter;
import com.garlanix.tg.parent.ui.home.presenter.SearchPresenter;
import com.garlanix.tg.parent.ui.im.fragment.AddGroupContactFragment;
import com.garlanix.tg.parent.ui.im.presenter.GroupMemberPresenter;
import com.garlanix.tg.parent.ui.login.LoginPresenter;
import com.garlanix.tg.parent.ui.login.fragment.NewForgetPwdFragment;
import com.garlanix.tg.parent.ui.login.fragment.NewLoginByPwdFragment;
import com.garlanix.tg.parent.ui.login.fragment.OldLoginByPwdFragment;
import com.garlanix.tg.parent.ui.member.fragment.MemberCenterFragment;
import com.garlanix.tg.parent.ui.member.presenter.MemberCenterPresenter;
import com.garlanix.tg.parent.ui.mine.fragment.AddBankCardFragment;
import com.garlanix.tg.parent.ui.mine.fragment.AddFamilyUserFragment;
import com.garlanix.tg.parent.ui.mine.fragment.AddMessageWallFragment;
import com.garlanix.tg.parent.ui.mine.fragment.BillListFragment;
import com.garlanix.tg.parent.ui.mine.fragment.CashFragment;
import com.garlanix.tg.parent.ui.mine.fragment.ChooseACourseDetailFragment;
import com.garlanix.tg.parent.ui.mine.fragment.ChooseACourseFragment;
import com.garlanix.tg.parent.ui.mine.fragment.FamilyUserFragment;
import com.garlanix.tg.parent.ui.mine.fragment.FamilyUserListFragment;
import com.garlanix.tg.parent.ui.mine.fragment.HomeRecommendFragment;
import com.garlanix.tg.parent.ui.mine.fragment.MessageWallFragment;
import com.garlanix.tg.parent.ui.mine.fragment.MyInfoFragment;
import com.garlanix.tg.parent.ui.mine.fragment.MyQrcodeFragment;
import com.garlanix.tg.parent.ui.mine.fragment.PayManagerFragment;
import com.garlanix.tg.parent.ui.mine.fragment.PayPasswordFragment;
import com.garlanix.tg.parent.ui.mine.fragment.PhoneContactsFragment;
import com.garlanix.tg.parent.ui.mine.fragment.RealnameVerifyFragment;
import com.garlanix.tg.parent.ui.mine.presenter.AddFamilyUserPresenter;
import com.garlanix.tg.parent.ui.mine.presenter.AddMessageWallPresenter;
import com.garlanix.tg.parent.ui.mine.presenter.BillListPresenter;
import com.garlanix.tg.parent.ui.mine.presenter.CashPresenter;
import com.garlanix.tg.parent.ui.mine.presenter.ChooseACourseDetailPresenter;
import com.garlanix.tg.parent.ui.mine.presenter.ChooseACoursePresenter;
import com.garlanix.tg.parent.ui.mine.presenter.FamilyUserListPresenter;
import com.garlanix.tg.parent.ui.mine.presenter.FamilyUserPresenter;
import com.garlanix.tg.parent.ui.mine.presenter.MessageWallPresenter;
import com.garlanix.tg.parent.ui.mine.presenter.MyInfoPresenter;
import com.garlanix.tg.parent.ui.mine.presenter.MyQrcodePresenter;
import com.garlanix.tg.parent.ui.mine.presenter.PayManagerPresenter;
import com.garlanix.tg.parent.ui.mine.presenter.PhoneContactsPresenter;
import com.garlanix.tg.parent.ui.mine.presenter.RealnameVerifyPresenter;
import com.garlanix.tg.parent.ui.mine.presenter.SharePresenter;
import com.garlanix.tg.parent.ui.mooc.fragment.MineOnlineCourseListFragment;
import com.garlanix.tg.parent.ui.mooc.fragment.OnlineCourseDetailFragment;
import com.garlanix.tg.parent.ui.mooc.fragment.OnlineCourseHomeFragment;
import com.garlanix.tg.parent.ui.mooc.fragment.OnlineCourseListFragment;
import com.garlanix.tg.parent.ui.mooc.fragment.OnlineCourseSearchListFragment;
import com.garlanix.tg.parent.ui.mooc.fragment.OnlineCourseSignUpFragment;
import com.garlanix.tg.parent.ui.mooc.presenter.OnlineCourseDetailPresenter;
import com.garlanix.tg.parent.ui.mooc.presenter.OnlineCourseHomePresenter;
import com.garlanix.tg.parent.ui.mooc.presenter.OnlineCourseListPresenter;
import com.garlanix.tg.parent.ui.mooc.presenter.OnlineCourseSignUpPresenter;
import com.garlanix.tg.parent.ui.news.Presenter.NewsListPresenter;
import com.garlanix.tg.parent.ui.news.Presenter.PriseNewsListPresenter;
import com.garlanix.tg.parent.ui.news.fragment.NewsListFragment;
import com.garlanix.tg.parent.ui.news.fragment.PriseNewsListFragment;
import com.garlanix.tg.parent.ui.newstore.fragment.ConfirmOrderFragment;
import com.garlanix.tg.parent.ui.newstore.fragment.EducationBrandFragment;
import com.garlanix.tg.parent.ui.newstore.fragment.GoodsDetailsFragment;
import com.garlanix.tg.parent.ui.newstore.fragment.GoodsSpecificationFragment;
import com.garlanix.tg.parent.ui.newstore.fragment.NewsAddressListFragment;
import com.garlanix.tg.parent.ui.newstore.fragment.NewsStoreListFragment;
import com.garlanix.tg.parent.ui.newstore.fragment.OfflineCourseFragment;
import com.garlanix.tg.parent.ui.newstore.fragment.OfflineCourseNewFragment;
import com.garlanix.tg.parent.ui.newstore.presenter.EducationBrandPresenter;
import com.garlanix.tg.parent.ui.newstore.presenter.FillOrderPresenter;
import com.garlanix.tg.parent.ui.newstore.presenter.GoodsSpecificationPresenter;
import com.garlanix.tg.parent.ui.newstore.presenter.NewsAddressPresenter;
import com.garlanix.tg.parent.ui.newstore.presenter.NewsDetailsPresenter;
import com.garlanix.tg.parent.ui.newstore.presenter.NewsStoreListPresenter;
import com.garlanix.tg.parent.ui.newstore.presenter.OfflineCoursePresenter;
import com.garlanix.tg.parent.ui.notify.fragment.NotifySettingFragment;
import com.garlanix.tg.parent.ui.notify.presenter.NotifyListPresenter;
import com.garlanix.tg.parent.ui.oauth.fragment.OauthLoginFragment;
import com.garlanix.tg.parent.ui.oauth.presenter.OauthLoginPresenter;
import com.garlanix.tg.parent.ui.order.fragment.LikeCardFragment;
import com.garlanix.tg.parent.ui.order.fragment.LogisticsFragment;
import com.garlanix.tg.parent.ui.order.fragment.MyOrderListFragment;
import com.garlanix.tg.parent.ui.order.fragment.OrderDetailsFragment;
import com.garlanix.tg.parent.ui.order.fragment.SearchListFragment;
import com.garlanix.tg.parent.ui.order.presenter.LikeCardPresenter;
import com.garlanix.tg.parent.ui.order.presenter.LogisticsPresenter;
import com.garlanix.tg.parent.ui.order.presenter.MyOrderListPresenter;
import com.garlanix.tg.parent.ui.order.presenter.OrderDetailsPresenter;
import com.garlanix.tg.parent.ui.order.presenter.SearchListPresenter;
import com.garlanix.tg.parent.ui.orders.fragment.OrderFragment;
import com.garlanix.tg.parent.ui.orders.presenter.OrderPresenter;
import com.garlanix.tg.parent.ui.pay.fragment.PayResultFragment;
import com.garlanix.tg.parent.ui.school.fragment.FamilyFunFragment;
import com.garlanix.tg.parent.ui.school.presenter.FamilyFunPresenter;
import com.garlanix.tg.parent.ui.securebag.fragment.SecureBagBuyFragment;
import com.garlanix.tg.parent.ui.securebag.presenter.SecureBagBuyPresenter;
import com.garlanix.tg.parent.ui.store.fragment.SignUpFragment;
import com.garlanix.tg.parent.ui.store.fragment.StoreInfoFragment;
import com.garlanix.tg.parent.ui.store.fragment.StoreListFragment;
import com.garlanix.tg.parent.ui.store.fragment.StoreMVPFragment_MembersInjector;
import com.garlanix.tg.parent.ui.store.presenter.SignUpPresenter;
import com.garlanix.tg.parent.ui.store.presenter.StoreHomePresenter;
import com.garlanix.tg.parent.ui.store.presenter.StoreInfoPresenter;
import com.garlanix.tg.parent.ui.teacher.fragment.FamilyTeacherListFragment;
import com.garlanix.tg.parent.ui.teacher.fragment.HomeTeacherSignUpFragment;
import com.garlanix.tg.parent.ui.teacher.presenter.FamilyTeacherPresenter;
import com.garlanix.tg.parent.ui.teacher.presenter.HomeTeacherSignUpPresenter;
import com.garlanix.tg.parent.ui.work.fragment.EditHomeworkFragment;
import com.garlanix.tg.parent.ui.work.fragment.HomeWorkDetailListFragment;
import com.garlanix.tg.parent.ui.work.fragment.HomeWorkListFragment;
import com.garlanix.tg.parent.ui.work.fragment.HomeworkCommitDetailFragment;
import com.garlanix.tg.parent.ui.work.presenter.EditHomeworkPresenter;
import com.garlanix.tg.parent.ui.work.presenter.HomeWorkDetailListPresenter;
import com.garlanix.tg.parent.ui.work.presenter.HomeWorkListPresenter;
import com.garlanix.tg.parent.ui.work.presenter.HomeworkCommitDetailPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements FragmentComponent over a parent AppComponent. The constructor is private, so
 * FragmentComponentBuilder is the only way to get an instance. The class holds two fields: the
 * AppComponent, which every presenter factory reads, and a memoizing Activity provider, which only
 * getActivity reads.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Assigned once in initialize rather than at its declaration, which is why it is not final.
   * DoubleCheck wraps the module's Activity factory, so repeated getActivity calls on one
   * component return the same object.
   */
  private Provider<Activity> activityProvider;

  /**
   * Source of every service passed to the presenters. If one of its getters returns null, the
   * factory that called it throws NullPointerException with the message shown, before any
   * presenter is built, so a missing binding fails at injection time instead of later inside the
   * fragment.
   */
  private final AppComponent appComponent;

  /**
   * Builds a new presenter on every call. Java evaluates arguments left to right, so
   * getFamilyUserApi is read and checked before getUploadApi, and a null from the first stops the
   * second getter from ever running. The argument order must match the constructor's parameter
   * order.
   */
  private AddFamilyUserPresenter newAddFamilyUserPresenter() {
    return new AddFamilyUserPresenter(
        Preconditions.checkNotNull(
            appComponent.getFamilyUserApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getUploadApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * MessageWallApi also feeds the two ChooseACourse presenters and MessageWallPresenter. Each of
   * these screens gets its own presenter object from its own factory call.
   */
  private AddMessageWallPresenter newAddMessageWallPresenter() {
    return new AddMessageWallPresenter(
        Preconditions.checkNotNull(
            appComponent.getMessageWallApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes three dependencies in a fixed order: the child service, the upload service, then the
   * card-type DAO. It is the only factory here that calls a DAO getter, so a null DAO fails only
   * the add-or-edit-child screen.
   */
  private AddOrEditChildInfoPresenter newAddOrEditChildInfoPresenter() {
    return new AddOrEditChildInfoPresenter(
        Preconditions.checkNotNull(
            appComponent.getChildApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getUploadApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getCardTypeEntityDao(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Four presenters get the push service: this one, InteractMsgPresenter,
   * PushConversationPresenter and ReplyCirclePresenter. Only AfficheListFragment is given this
   * particular presenter.
   */
  private AfficheListPresenter newAfficheListPresenter() {
    return new AfficheListPresenter(
        Preconditions.checkNotNull(appComponent.getPushApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The five bank_card presenters that follow (add, detail, list, quota and select) each take
   * BankCardApi and nothing else. Because every call builds a separate presenter, these screens
   * share no presenter state even when one opens another.
   */
  private BankCardAddPresenter newBankCardAddPresenter() {
    return new BankCardAddPresenter(
        Preconditions.checkNotNull(
            appComponent.getBankCardApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by BankCardDetailFragment. It is built the same way as its four bank_card siblings,
   * from BankCardApi alone.
   */
  private BankCardDetailPresenter newBankCardDetailPresenter() {
    return new BankCardDetailPresenter(
        Preconditions.checkNotNull(
            appComponent.getBankCardApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns the bank_card package's BankCardPresenter. The mine package has a class with the same
   * simple name, built by newBankCardPresenter2, and the import list decides which class this
   * unqualified name refers to.
   */
  private BankCardPresenter newBankCardPresenter() {
    return new BankCardPresenter(
        Preconditions.checkNotNull(
            appComponent.getBankCardApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by BankCardQuotaFragment, through MVPFragmentMembersInjector, as with the other
   * bank_card screens.
   */
  private BankCardQuotaPresenter newBankCardQuotaPresenter() {
    return new BankCardQuotaPresenter(
        Preconditions.checkNotNull(
            appComponent.getBankCardApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by BankSelectFragment; it needs nothing beyond BankCardApi.
   */
  private BankSelectPresenter newBankSelectPresenter() {
    return new BankSelectPresenter(
        Preconditions.checkNotNull(
            appComponent.getBankCardApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Camera360Fragment receives this presenter through StoreMVPFragment_MembersInjector, not
   * through the MVP helper that most other child screens use.
   */
  private Camera360Presenter newCamera360Presenter() {
    return new Camera360Presenter(
        Preconditions.checkNotNull(
            appComponent.getCameraDeviceApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only ChildCircleFragment uses this factory. CircleDetailPresenter takes the same circle
   * service, but the reply screen's ReplyCirclePresenter takes the push service instead.
   */
  private ChildCirclePresenter newChildCirclePresenter() {
    return new ChildCirclePresenter(
        Preconditions.checkNotNull(
            appComponent.getChildCircleApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ChildListFragment and ChildManageFragment both call this factory, and each gets its own
   * ChildInfoPresenter over the child service.
   */
  private ChildInfoPresenter newChildInfoPresenter() {
    return new ChildInfoPresenter(
        Preconditions.checkNotNull(appComponent.getChildApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The QR-code, children, feedback, growth-record, sign and trends presenters each take the child
   * service as their only argument.
   */
  private ChildQRCodePresenter newChildQRCodePresenter() {
    return new ChildQRCodePresenter(
        Preconditions.checkNotNull(appComponent.getChildApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Backs ChildrenInfoFragment; the presenter and fragment names differ, and this is the only
   * route that produces a ChildrenPresenter.
   */
  private ChildrenPresenter newChildrenPresenter() {
    return new ChildrenPresenter(
        Preconditions.checkNotNull(appComponent.getChildApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The course-choice presenters are built on the message-wall service, the same service
   * AddMessageWallPresenter and MessageWallPresenter use.
   */
  private ChooseACourseDetailPresenter newChooseACourseDetailPresenter() {
    return new ChooseACourseDetailPresenter(
        Preconditions.checkNotNull(
            appComponent.getMessageWallApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ChooseACourseFragment's presenter. It is separate from the detail screen's presenter, even
   * though both take the same single service.
   */
  private ChooseACoursePresenter newChooseACoursePresenter() {
    return new ChooseACoursePresenter(
        Preconditions.checkNotNull(
            appComponent.getMessageWallApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Gets the child-circle service, like ChildCirclePresenter, and is used only by
   * CircleDetailFragment.
   */
  private CircleDetailPresenter newCircleDetailPresenter() {
    return new CircleDetailPresenter(
        Preconditions.checkNotNull(
            appComponent.getChildCircleApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ContactListFragment is its only user and receives it through the Store helper.
   */
  private ContactListPresenter newContactListPresenter() {
    return new ContactListPresenter(
        Preconditions.checkNotNull(
            appComponent.getContactApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * CouponsApi feeds six factories: coupons list, course evaluate, course sign-up, my evaluate,
   * select coupons and store home. A null coupons service therefore breaks all six screens at
   * injection time.
   */
  private CouponsListPresenter newCouponsListPresenter() {
    return new CouponsListPresenter(
        Preconditions.checkNotNull(
            appComponent.getCouponsApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The course service alone. CourseDetailFragment receives this through
   * BaseMVPFragmentMembersInjector.
   */
  private CourseDetailPresenter newCourseDetailPresenter() {
    return new CourseDetailPresenter(
        Preconditions.checkNotNull(appComponent.getCourseApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the coupons service, not the course service. MyEvaluatePresenter is wired the same way.
   */
  private CourseEvaluatePresenter newCourseEvaluatePresenter() {
    return new CourseEvaluatePresenter(
        Preconditions.checkNotNull(
            appComponent.getCouponsApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads the course, child and coupons getters in that order. SpecialOfferCourseSignUpFragment
   * and BaseSignUpFragment both receive a presenter from here, and each gets its own instance.
   */
  private CourseSignUpPresenter newCourseSignUpPresenter() {
    return new CourseSignUpPresenter(
        Preconditions.checkNotNull(appComponent.getCourseApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getChildApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getCouponsApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * DrawCouponsPresenter takes the store service rather than the coupons service.
   */
  private DrawCouponsPresenter newDrawCouponsPresenter() {
    return new DrawCouponsPresenter(
        Preconditions.checkNotNull(appComponent.getStoreApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by EditCommentFragment, with the comment service as its single argument.
   */
  private EditCommentPresenter newEditCommentPresenter() {
    return new EditCommentPresenter(
        Preconditions.checkNotNull(
            appComponent.getCommentApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each of the four homework presenters (edit, detail list, list and commit detail) takes WorkApi
   * alone.
   */
  private EditHomeworkPresenter newEditHomeworkPresenter() {
    return new EditHomeworkPresenter(
        Preconditions.checkNotNull(appComponent.getWorkApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * NewsStoreApi backs the largest group here: the education brand, family fun, fill order, goods
   * specification, news address, news details, news store list and offline course presenters. It
   * is also the second argument of the my-order-list and order-details presenters.
   */
  private EducationBrandPresenter newEducationBrandPresenter() {
    return new EducationBrandPresenter(
        Preconditions.checkNotNull(
            appComponent.getNewsStoreApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reached through injectSchoolFragment, whose parameter is a FamilyFunFragment.
   */
  private FamilyFunPresenter newFamilyFunPresenter() {
    return new FamilyFunPresenter(
        Preconditions.checkNotNull(
            appComponent.getNewsStoreApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * FamilyTeacherListFragment's presenter, built from the teacher service only. The teacher
   * sign-up presenter adds the child service as well.
   */
  private FamilyTeacherPresenter newFamilyTeacherPresenter() {
    return new FamilyTeacherPresenter(
        Preconditions.checkNotNull(
            appComponent.getTeacherApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Given to FamilyUserListFragment through the Store helper. FamilyUserPresenter, the next
   * factory, uses the same service but goes through the MVP helper.
   */
  private FamilyUserListPresenter newFamilyUserListPresenter() {
    return new FamilyUserListPresenter(
        Preconditions.checkNotNull(
            appComponent.getFamilyUserApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Holds only the family-user service. AddFamilyUserPresenter adds the upload service after it.
   */
  private FamilyUserPresenter newFamilyUserPresenter() {
    return new FamilyUserPresenter(
        Preconditions.checkNotNull(
            appComponent.getFamilyUserApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * CommunityApi serves six presenters: fan/follow, post detail, post edit, post list, publish
   * post and user profile list.
   */
  private FanFollowPresenter newFanFollowPresenter() {
    return new FanFollowPresenter(
        Preconditions.checkNotNull(
            appComponent.getCommunityApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ConfirmOrderFragment is the only fragment that receives this presenter.
   */
  private FillOrderPresenter newFillOrderPresenter() {
    return new FillOrderPresenter(
        Preconditions.checkNotNull(
            appComponent.getNewsStoreApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by GoodsSpecificationFragment with only the news-store service.
   */
  private GoodsSpecificationPresenter newGoodsSpecificationPresenter() {
    return new GoodsSpecificationPresenter(
        Preconditions.checkNotNull(
            appComponent.getNewsStoreApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The store service backs this presenter and the limited-purchase, mechanism, preferred-agency,
   * draw-coupons and sign-up presenters. It is also the first argument of StoreInfoPresenter and
   * StoreHomePresenter.
   */
  private HomeExplosionPresenter newHomeExplosionPresenter() {
    return new HomeExplosionPresenter(
        Preconditions.checkNotNull(
            appComponent.getStoreApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The teacher service comes first and the child service second. A null teacher service throws
   * before the child getter is called.
   */
  private HomeTeacherSignUpPresenter newHomeTeacherSignUpPresenter() {
    return new HomeTeacherSignUpPresenter(
        Preconditions.checkNotNull(
            appComponent.getTeacherApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getChildApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * HomeWorkDetailListFragment gets this presenter through the Store helper.
   */
  private HomeWorkDetailListPresenter newHomeWorkDetailListPresenter() {
    return new HomeWorkDetailListPresenter(
        Preconditions.checkNotNull(appComponent.getWorkApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * HomeWorkListFragment's presenter, built the same way as the detail list's.
   */
  private HomeWorkListPresenter newHomeWorkListPresenter() {
    return new HomeWorkListPresenter(
        Preconditions.checkNotNull(appComponent.getWorkApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * HomeworkCommitDetailFragment receives it through BaseMVPFragmentMembersInjector, unlike the
   * other homework screens.
   */
  private HomeworkCommitDetailPresenter newHomeworkCommitDetailPresenter() {
    return new HomeworkCommitDetailPresenter(
        Preconditions.checkNotNull(appComponent.getWorkApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The push service again. InteractMsgFragment is the only user.
   */
  private InteractMsgPresenter newInteractMsgPresenter() {
    return new InteractMsgPresenter(
        Preconditions.checkNotNull(appComponent.getPushApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * OrderApi alone backs the like-card, logistics and search-list presenters. It is also the first
   * argument of the my-order-list and order-details presenters.
   */
  private LikeCardPresenter newLikeCardPresenter() {
    return new LikeCardPresenter(
        Preconditions.checkNotNull(appComponent.getOrderApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * LimitedPurchaseFragment's presenter, built from the store service.
   */
  private LimitedPurchasePresenter newLimitedPurchasePresenter() {
    return new LimitedPurchasePresenter(
        Preconditions.checkNotNull(
            appComponent.getStoreApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * All three login fragments (forgot password, new login and old login) get a fresh
   * LoginPresenter from here, so no login state is carried between them by the presenter.
   */
  private LoginPresenter newLoginPresenter() {
    return new LoginPresenter(
        Preconditions.checkNotNull(
            appComponent.getLoginApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * LogisticsFragment's presenter, built from the order service alone.
   */
  private LogisticsPresenter newLogisticsPresenter() {
    return new LogisticsPresenter(
        Preconditions.checkNotNull(appComponent.getOrderApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * MechanismFragment's presenter, built from the store service.
   */
  private MechanismPresenter newMechanismPresenter() {
    return new MechanismPresenter(
        Preconditions.checkNotNull(
            appComponent.getStoreApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The member service is read only here, for MemberCenterFragment.
   */
  private MemberCenterPresenter newMemberCenterPresenter() {
    return new MemberCenterPresenter(
        Preconditions.checkNotNull(
            appComponent.getMemberApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Like CourseEvaluatePresenter, it is built from the coupons service.
   */
  private MyEvaluatePresenter newMyEvaluatePresenter() {
    return new MyEvaluatePresenter(
        Preconditions.checkNotNull(
            appComponent.getCouponsApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * At four, this factory has the most dependencies of any here: the login manager, then the
   * my-info, upload and real-name-verify services, checked in that order. A null from any one of
   * them stops the remaining getters from running.
   */
  private MyInfoPresenter newMyInfoPresenter() {
    return new MyInfoPresenter(
        Preconditions.checkNotNull(
            appComponent.getUserLoginManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getMyInfoApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getUploadApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getRealnameVerifyApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The order service comes first and the news-store service second. OrderDetailsPresenter takes
   * the same pair in the same order.
   */
  private MyOrderListPresenter newMyOrderListPresenter() {
    return new MyOrderListPresenter(
        Preconditions.checkNotNull(appComponent.getOrderApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getNewsStoreApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * NewsAddressListFragment's presenter, built from the news-store service.
   */
  private NewsAddressPresenter newNewsAddressPresenter() {
    return new NewsAddressPresenter(
        Preconditions.checkNotNull(
            appComponent.getNewsStoreApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * GoodsDetailsFragment receives this presenter.
   */
  private NewsDetailsPresenter newNewsDetailsPresenter() {
    return new NewsDetailsPresenter(
        Preconditions.checkNotNull(
            appComponent.getNewsStoreApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The news-list and prise-news-list presenters both take NewsApi.
   */
  private NewsListPresenter newNewsListPresenter() {
    return new NewsListPresenter(
        Preconditions.checkNotNull(appComponent.getNewsApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * NewsStoreListFragment's presenter, delivered through the Store helper.
   */
  private NewsStoreListPresenter newNewsStoreListPresenter() {
    return new NewsStoreListPresenter(
        Preconditions.checkNotNull(
            appComponent.getNewsStoreApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * NotifySettingFragment receives this list presenter.
   */
  private NotifyListPresenter newNotifyListPresenter() {
    return new NotifyListPresenter(
        Preconditions.checkNotNull(
            appComponent.getNotifyApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The oauth service comes first and the child service second. The oauth getter is read only
   * here.
   */
  private OauthLoginPresenter newOauthLoginPresenter() {
    return new OauthLoginPresenter(
        Preconditions.checkNotNull(
            appComponent.getOauthApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getChildApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Both offline course fragments receive an instance from here, one each.
   */
  private OfflineCoursePresenter newOfflineCoursePresenter() {
    return new OfflineCoursePresenter(
        Preconditions.checkNotNull(
            appComponent.getNewsStoreApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * MoocApi serves the four online-course presenters and is the second argument of
   * StoreInfoPresenter.
   */
  private OnlineCourseDetailPresenter newOnlineCourseDetailPresenter() {
    return new OnlineCourseDetailPresenter(
        Preconditions.checkNotNull(
            appComponent.getMoocApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * OnlineCourseHomeFragment receives this through BaseCommunityMVPFragment_MembersInjector.
   */
  private OnlineCourseHomePresenter newOnlineCourseHomePresenter() {
    return new OnlineCourseHomePresenter(
        Preconditions.checkNotNull(
            appComponent.getMoocApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by three fragments (online course list, mine online course list and online course
   * search list), each of which gets its own instance.
   */
  private OnlineCourseListPresenter newOnlineCourseListPresenter() {
    return new OnlineCourseListPresenter(
        Preconditions.checkNotNull(
            appComponent.getMoocApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * OnlineCourseSignUpFragment's presenter, built from the mooc service alone.
   */
  private OnlineCourseSignUpPresenter newOnlineCourseSignUpPresenter() {
    return new OnlineCourseSignUpPresenter(
        Preconditions.checkNotNull(
            appComponent.getMoocApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same two services as MyOrderListPresenter, order first and news-store second.
   */
  private OrderDetailsPresenter newOrderDetailsPresenter() {
    return new OrderDetailsPresenter(
        Preconditions.checkNotNull(appComponent.getOrderApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getNewsStoreApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * PayManagerFragment and PayPasswordFragment both get this presenter; it holds only the
   * real-name-verify service.
   */
  private PayManagerPresenter newPayManagerPresenter() {
    return new PayManagerPresenter(
        Preconditions.checkNotNull(
            appComponent.getRealnameVerifyApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * PostDetailFragment's presenter, injected through the community helper.
   */
  private PostDetailPresenter newPostDetailPresenter() {
    return new PostDetailPresenter(
        Preconditions.checkNotNull(
            appComponent.getCommunityApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * PostEditFragment's presenter. Unlike the other community screens, it is injected through
   * MVPFragmentMembersInjector.
   */
  private PostEditPresenter newPostEditPresenter() {
    return new PostEditPresenter(
        Preconditions.checkNotNull(
            appComponent.getCommunityApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * PostListFragment's presenter, built from the community service.
   */
  private PostListPresenter newPostListPresenter() {
    return new PostListPresenter(
        Preconditions.checkNotNull(
            appComponent.getCommunityApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * PreferredAgencyFragment's presenter, built from the store service.
   */
  private PreferredAgencyPresenter newPreferredAgencyPresenter() {
    return new PreferredAgencyPresenter(
        Preconditions.checkNotNull(
            appComponent.getStoreApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * PriseNewsListFragment's presenter, built from the same NewsApi as the news list.
   */
  private PriseNewsListPresenter newPriseNewsListPresenter() {
    return new PriseNewsListPresenter(
        Preconditions.checkNotNull(appComponent.getNewsApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * PublishPostFragment receives this through BaseMVPFragmentMembersInjector.
   */
  private PublishPostPresenter newPublishPostPresenter() {
    return new PublishPostPresenter(
        Preconditions.checkNotNull(
            appComponent.getCommunityApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * PushConversationListFragment's presenter, built from the push service.
   */
  private PushConversationPresenter newPushConversationPresenter() {
    return new PushConversationPresenter(
        Preconditions.checkNotNull(appComponent.getPushApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The real-name-verify service comes first and the upload service second.
   */
  private RealnameVerifyPresenter newRealnameVerifyPresenter() {
    return new RealnameVerifyPresenter(
        Preconditions.checkNotNull(
            appComponent.getRealnameVerifyApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getUploadApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the push service, unlike the circle-service presenters that the other circle screens
   * use.
   */
  private ReplyCirclePresenter newReplyCirclePresenter() {
    return new ReplyCirclePresenter(
        Preconditions.checkNotNull(appComponent.getPushApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * SearchListFragment's presenter, built from the order service.
   */
  private SearchListPresenter newSearchListPresenter() {
    return new SearchListPresenter(
        Preconditions.checkNotNull(appComponent.getOrderApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The secure-bag getter is read only here.
   */
  private SecureBagBuyPresenter newSecureBagBuyPresenter() {
    return new SecureBagBuyPresenter(
        Preconditions.checkNotNull(
            appComponent.getSecureBagApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * SelectCouponsFragment's presenter, built from the coupons service.
   */
  private SelectCouponsListPresenter newSelectCouponsListPresenter() {
    return new SelectCouponsListPresenter(
        Preconditions.checkNotNull(
            appComponent.getCouponsApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * HomeRecommendFragment is given this share presenter; the share getter is read only here.
   */
  private SharePresenter newSharePresenter() {
    return new SharePresenter(
        Preconditions.checkNotNull(appComponent.getShareApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * UserProfileListFragment's presenter, injected through the community helper.
   */
  private UserProfileListPresenter newUserProfileListPresenter() {
    return new UserProfileListPresenter(
        Preconditions.checkNotNull(
            appComponent.getCommunityApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feedback, growth record, sign and trends each take the child service as their only argument.
   */
  private FeedbackPresenter newFeedbackPresenter() {
    return new FeedbackPresenter(
        Preconditions.checkNotNull(appComponent.getChildApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private GrowthRecordPresenter newGrowthRecordPresenter() {
    return new GrowthRecordPresenter(
        Preconditions.checkNotNull(appComponent.getChildApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private SignPresenter newSignPresenter() {
    return new SignPresenter(
        Preconditions.checkNotNull(appComponent.getChildApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private TrendsPresenter newTrendsPresenter() {
    return new TrendsPresenter(
        Preconditions.checkNotNull(appComponent.getChildApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * CommentApi comes first and CourseApi second. CommentPresenter takes the same pair in the same
   * order.
   */
  private CancelBookingPresenter newCancelBookingPresenter() {
    return new CancelBookingPresenter(
        Preconditions.checkNotNull(appComponent.getCommentApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getCourseApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * CommentFragment's presenter.
   */
  private CommentPresenter newCommentPresenter() {
    return new CommentPresenter(
        Preconditions.checkNotNull(appComponent.getCommentApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getCourseApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ConfirmEnrollFragment and InvoiceFragment both get a ConfirmEnrollPresenter from this factory.
   */
  private ConfirmEnrollPresenter newConfirmEnrollPresenter() {
    // The course service comes first and the wallet service second. CashPresenter also takes the
    // wallet service, as its third argument.
    return new ConfirmEnrollPresenter(
        Preconditions.checkNotNull(appComponent.getCourseApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getWalletApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * CourseFragment's presenter, built from the course service.
   */
  private CoursePresenter newCoursePresenter() {
    return new CoursePresenter(
        Preconditions.checkNotNull(appComponent.getCourseApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * FillEnrollInfoFragment's presenter, built from the course service.
   */
  private FillEnrollInfoPresenter newFillEnrollInfoPresenter() {
    return new FillEnrollInfoPresenter(
        Preconditions.checkNotNull(appComponent.getCourseApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * MyCourseFragment's presenter, built from the course service.
   */
  private MyCoursePresenter newMyCoursePresenter() {
    return new MyCoursePresenter(
        Preconditions.checkNotNull(appComponent.getCourseApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * RefundCourseFragment's presenter, built from the course service.
   */
  private RefundCoursePresenter newRefundCoursePresenter() {
    return new RefundCoursePresenter(
        Preconditions.checkNotNull(appComponent.getCourseApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * AppComponent has no MainApi getter, so the service is created from its Retrofit, as ApiModule
   * does for the others. The same holds for the ImApi, wallet BankCardApi, BillListApi, CashApi
   * and OrdersApi services below.
   */
  private SearchPresenter newSearchPresenter() {
    // Retrofit.create builds a new MainApi proxy on every call, so each SearchPresenter has its
    // own. create throws IllegalArgumentException if given a class that is not an interface. The
    // app-version service is the second argument, and this is the only place it is read.
    return new SearchPresenter(
        Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method")
            .create(MainApi.class),
        Preconditions.checkNotNull(appComponent.getAppVersionApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * GroupMemberPresenter gets an ImApi proxy created from the same Retrofit.
   * AddGroupContactFragment is its only user.
   */
  private GroupMemberPresenter newGroupMemberPresenter() {
    return new GroupMemberPresenter(
        Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method")
            .create(ImApi.class));
  }

  /**
   * The older mine-package presenter; it uses the wallet calls of the same BankCardApi.
   */
  private com.garlanix.tg.parent.ui.mine.presenter.BankCardPresenter newBankCardPresenter2() {
    // Fully qualified because the bank_card BankCardPresenter is imported under the same simple
    // name. AddBankCardFragment and the mine BankCardFragment both use this factory.
    return new com.garlanix.tg.parent.ui.mine.presenter.BankCardPresenter(
        Preconditions.checkNotNull(appComponent.getBankCardApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * BillListApi does not come from an AppComponent getter. Each call builds a new proxy from the
   * component's Retrofit.
   */
  private BillListPresenter newBillListPresenter() {
    return new BillListPresenter(
        Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method")
            .create(BillListApi.class));
  }

  /**
   * RechargeFragment's presenter, with a RechargeApi proxy made the same way.
   */
  private RechargePresenter newRechargePresenter() {
    return new RechargePresenter(
        Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method")
            .create(RechargeApi.class));
  }

  /**
   * Takes three arguments in order: a CashApi proxy built from Retrofit, then BankCardApi and
   * WalletApi from AppComponent. getRetrofit is checked first, so a null Retrofit throws before
   * the other two getters run.
   */
  private CashPresenter newCashPresenter() {
    return new CashPresenter(
        Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method")
            .create(CashApi.class),
        Preconditions.checkNotNull(appComponent.getBankCardApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getWalletApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * MessageWallFragment's presenter, built from the message-wall service.
   */
  private MessageWallPresenter newMessageWallPresenter() {
    return new MessageWallPresenter(
        Preconditions.checkNotNull(appComponent.getMessageWallApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the my-info service, which is also MyInfoPresenter's second argument.
   */
  private MyQrcodePresenter newMyQrcodePresenter() {
    return new MyQrcodePresenter(
        Preconditions.checkNotNull(appComponent.getMyInfoApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * OrderFragment's presenter, backed by an OrdersApi proxy built from Retrofit.
   */
  private OrderPresenter newOrderPresenter() {
    return new OrderPresenter(
        Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method")
            .create(OrdersApi.class));
  }

  /**
   * SignUpFragment's presenter, built from the store service.
   */
  private SignUpPresenter newSignUpPresenter() {
    return new SignUpPresenter(
        Preconditions.checkNotNull(appComponent.getStoreApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The store service comes first and the mooc service second.
   */
  private StoreInfoPresenter newStoreInfoPresenter() {
    return new StoreInfoPresenter(
        Preconditions.checkNotNull(appComponent.getStoreApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getMoocApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * StoreListFragment and StoreHomeFragment take this presenter.
   */
  private StoreHomePresenter newStoreHomePresenter() {
    // Takes the store, school and coupons services in that order. getSchoolApi is called only
    // here.
    return new StoreHomePresenter(
        Preconditions.checkNotNull(appComponent.getStoreApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getSchoolApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getCouponsApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each injector below writes a new presenter into the fragment and returns the same fragment
   * object, a return value the public inject methods ignore. The static helper named on the first
   * line decides which injector assigns mPresenter, and the choice differs from fragment to
   * fragment.
   */
  private BankCardAddFragment injectBankCardAddFragment2(BankCardAddFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newBankCardAddPresenter());
    return instance;
  }

  private BankCardDetailFragment injectBankCardDetailFragment2(BankCardDetailFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newBankCardDetailPresenter());
    return instance;
  }

  private BankCardFragment injectBankCardFragment2(BankCardFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newBankCardPresenter());
    return instance;
  }

  private BankCardQuotaFragment injectBankCardQuotaFragment2(BankCardQuotaFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newBankCardQuotaPresenter());
    return instance;
  }

  private BankSelectFragment injectBankSelectFragment2(BankSelectFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newBankSelectPresenter());
    return instance;
  }

  /**
   * Uses StoreMVPFragment_MembersInjector rather than the MVP helper used by the bank_card screens
   * above.
   */
  private Camera360Fragment injectCamera360Fragment2(Camera360Fragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, newCamera360Presenter());
    return instance;
  }

  private ChildCircleFragment injectChildCircleFragment2(ChildCircleFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, newChildCirclePresenter());
    return instance;
  }

  /**
   * Shares its factory with ChildManageFragment, but the two fragments receive separate instances.
   */
  private ChildListFragment injectChildListFragment2(ChildListFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newChildInfoPresenter());
    return instance;
  }

  private ChildManageFragment injectChildManageFragment2(ChildManageFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newChildInfoPresenter());
    return instance;
  }

  private ChildQRCodeFragment injectChildQRCodeFragment2(ChildQRCodeFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newChildQRCodePresenter());
    return instance;
  }

  private ChildrenInfoFragment injectChildrenInfoFragment2(ChildrenInfoFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newChildrenPresenter());
    return instance;
  }

  private ChooseACourseDetailFragment injectChooseACourseDetailFragment2(
      ChooseACourseDetailFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newChooseACourseDetailPresenter());
    return instance;
  }

  private ChooseACourseFragment injectChooseACourseFragment2(ChooseACourseFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newChooseACoursePresenter());
    return instance;
  }

  private CircleDetailFragment injectCircleDetailFragment2(CircleDetailFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newCircleDetailPresenter());
    return instance;
  }

  private CourseEvaluateFragment injectCourseEvaluateFragment2(CourseEvaluateFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newCourseEvaluatePresenter());
    return instance;
  }

  private EditCommentFragment injectEditCommentFragment2(EditCommentFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newEditCommentPresenter());
    return instance;
  }

  private EditHomeworkFragment injectEditHomeworkFragment2(EditHomeworkFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newEditHomeworkPresenter());
    return instance;
  }

  private FamilyUserFragment injectFamilyUserFragment2(FamilyUserFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newFamilyUserPresenter());
    return instance;
  }

  /**
   * The recommend screen is given SharePresenter, not a presenter named after itself.
   */
  private HomeRecommendFragment injectHomeRecommendFragment2(HomeRecommendFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newSharePresenter());
    return instance;
  }

  private HomeTeacherSignUpFragment injectHomeTeacherSignUpFragment2(
      HomeTeacherSignUpFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newHomeTeacherSignUpPresenter());
    return instance;
  }

  private HomeworkCommitDetailFragment injectHomeworkCommitDetailFragment2(
      HomeworkCommitDetailFragment instance) {
    // Goes through BaseMVPFragmentMembersInjector, the helper also used for the logistics,
    // order-detail, course-detail and store-list screens.
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, newHomeworkCommitDetailPresenter());
    return instance;
  }

  private LikeCardFragment injectLikeCardFragment2(LikeCardFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newLikeCardPresenter());
    return instance;
  }

  private LogisticsFragment injectLogisticsFragment2(LogisticsFragment instance) {
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, newLogisticsPresenter());
    return instance;
  }

  private MyEvaluateFragment injectMyEvaluateFragment2(MyEvaluateFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newMyEvaluatePresenter());
    return instance;
  }

  private MyInfoFragment injectMyInfoFragment2(MyInfoFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newMyInfoPresenter());
    return instance;
  }

  private MyOrderListFragment injectMyOrderListFragment2(MyOrderListFragment instance) {
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, newMyOrderListPresenter());
    return instance;
  }

  /**
   * Forgot-password, new login and old login all resolve to newLoginPresenter.
   */
  private NewForgetPwdFragment injectNewForgetPwdFragment2(NewForgetPwdFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newLoginPresenter());
    return instance;
  }

  private NewLoginByPwdFragment injectNewLoginByPwdFragment2(NewLoginByPwdFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newLoginPresenter());
    return instance;
  }

  private OauthLoginFragment injectOauthLoginFragment2(OauthLoginFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newOauthLoginPresenter());
    return instance;
  }

  private OldLoginByPwdFragment injectOldLoginByPwdFragment2(OldLoginByPwdFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newLoginPresenter());
    return instance;
  }

  private OrderDetailsFragment injectOrderDetailsFragment2(OrderDetailsFragment instance) {
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, newOrderDetailsPresenter());
    return instance;
  }

  private PayManagerFragment injectPayManagerFragment2(PayManagerFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newPayManagerPresenter());
    return instance;
  }

  /**
   * Uses the pay-manager factory; there is no pay-password presenter.
   */
  private PayPasswordFragment injectPayPasswordFragment2(PayPasswordFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newPayManagerPresenter());
    return instance;
  }

  private PhoneContactsFragment injectPhoneContactsFragment2(PhoneContactsFragment instance) {
    // PhoneContactsPresenter is built with no arguments and reads nothing from AppComponent, so no
    // null check can stop this injection.
    MVPFragmentMembersInjector.injectMPresenter(instance, new PhoneContactsPresenter());
    return instance;
  }

  private RealnameVerifyFragment injectRealnameVerifyFragment2(RealnameVerifyFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newRealnameVerifyPresenter());
    return instance;
  }

  private ReplyCircleFragment injectReplyCircleFragment2(ReplyCircleFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, newReplyCirclePresenter());
    return instance;
  }

  private SecureBagBuyFragment injectSecureBagBuyFragment2(SecureBagBuyFragment instance) {
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, newSecureBagBuyPresenter());
    return instance;
  }

  private AddFamilyUserFragment injectAddFamilyUserFragment2(AddFamilyUserFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newAddFamilyUserPresenter());
    return instance;
  }

  private AddMessageWallFragment injectAddMessageWallFragment2(AddMessageWallFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newAddMessageWallPresenter());
    return instance;
  }

  private AddOrEditChildInfoFragment injectAddOrEditChildInfoFragment2(
      AddOrEditChildInfoFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newAddOrEditChildInfoPresenter());
    return instance;
  }

  private FamilyUserListFragment injectFamilyUserListFragment2(FamilyUserListFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, newFamilyUserListPresenter());
    return instance;
  }

  private PushConversationListFragment injectPushConversationListFragment2(
      PushConversationListFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, newPushConversationPresenter());
    return instance;
  }

  private CourseDetailFragment injectCourseDetailFragment2(CourseDetailFragment instance) {
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, newCourseDetailPresenter());
    return instance;
  }

  private OfflineCourseFragment injectOfflineCourseFragment2(OfflineCourseFragment instance) {
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, newOfflineCoursePresenter());
    return instance;
  }

  private OfflineCourseNewFragment injectOfflineCourseNewFragment2(
      OfflineCourseNewFragment instance) {
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, newOfflineCoursePresenter());
    return instance;
  }

  private OnlineCourseDetailFragment injectOnlineCourseDetailFragment2(
      OnlineCourseDetailFragment instance) {
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, newOnlineCourseDetailPresenter());
    return instance;
  }

  private OnlineCourseListFragment injectOnlineCourseListFragment2(
      OnlineCourseListFragment instance) {
    // The three online-course list screens here all use the Store helper and the same list
    // factory.
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, newOnlineCourseListPresenter());
    return instance;
  }

  private OnlineCourseSignUpFragment injectOnlineCourseSignUpFragment2(
      OnlineCourseSignUpFragment instance) {
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, newOnlineCourseSignUpPresenter());
    return instance;
  }

  private LimitedPurchaseFragment injectLimitedPurchaseFragment2(LimitedPurchaseFragment instance) {
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, newLimitedPurchasePresenter());
    return instance;
  }

  private MechanismFragment injectMechanismFragment2(MechanismFragment instance) {
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, newMechanismPresenter());
    return instance;
  }

  private MemberCenterFragment injectMemberCenterFragment2(MemberCenterFragment instance) {
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, newMemberCenterPresenter());
    return instance;
  }

  private NewsListFragment injectNewsListFragment2(NewsListFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, newNewsListPresenter());
    return instance;
  }

  private PreferredAgencyFragment injectPreferredAgencyFragment2(PreferredAgencyFragment instance) {
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, newPreferredAgencyPresenter());
    return instance;
  }

  private SpecialOfferCourseSignUpFragment injectSpecialOfferCourseSignUpFragment2(
      SpecialOfferCourseSignUpFragment instance) {
    // SpecialOfferCourseSignUpFragment and BaseSignUpFragment both take CourseSignUpPresenter
    // through the BaseMVP helper.
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, newCourseSignUpPresenter());
    return instance;
  }

  private BaseSignUpFragment injectBaseSignUpFragment2(BaseSignUpFragment instance) {
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, newCourseSignUpPresenter());
    return instance;
  }

  private HomeExplosionFragment injectHomeExplosionFragment2(HomeExplosionFragment instance) {
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, newHomeExplosionPresenter());
    return instance;
  }

  private PriseNewsListFragment injectPriseNewsListFragment2(PriseNewsListFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, newPriseNewsListPresenter());
    return instance;
  }

  private MineOnlineCourseListFragment injectMineOnlineCourseListFragment2(
      MineOnlineCourseListFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, newOnlineCourseListPresenter());
    return instance;
  }

  private EducationBrandFragment injectEducationBrandFragment2(EducationBrandFragment instance) {
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, newEducationBrandPresenter());
    return instance;
  }

  private FamilyFunFragment injectFamilyFunFragment2(FamilyFunFragment instance) {
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, newFamilyFunPresenter());
    return instance;
  }

  private GoodsDetailsFragment injectGoodsDetailsFragment2(GoodsDetailsFragment instance) {
    // GoodsDetailsFragment gets NewsDetailsPresenter.
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, newNewsDetailsPresenter());
    return instance;
  }

  private GoodsSpecificationFragment injectGoodsSpecificationFragment2(
      GoodsSpecificationFragment instance) {
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, newGoodsSpecificationPresenter());
    return instance;
  }

  private ConfirmOrderFragment injectConfirmOrderFragment2(ConfirmOrderFragment instance) {
    // ConfirmOrderFragment gets FillOrderPresenter.
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, newFillOrderPresenter());
    return instance;
  }

  private NewsAddressListFragment injectNewsAddressListFragment2(NewsAddressListFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, newNewsAddressPresenter());
    return instance;
  }

  private NewsStoreListFragment injectNewsStoreListFragment2(NewsStoreListFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, newNewsStoreListPresenter());
    return instance;
  }

  private FamilyTeacherListFragment injectFamilyTeacherListFragment2(
      FamilyTeacherListFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, newFamilyTeacherPresenter());
    return instance;
  }

  private PostListFragment injectPostListFragment2(PostListFragment instance) {
    // BaseCommunityMVPFragment_MembersInjector serves the post list, user profile list, post
    // detail and online course home screens. PostEditFragment uses the MVP helper,
    // PublishPostFragment the BaseMVP helper and FanFollowFragment the Store helper.
    BaseCommunityMVPFragment_MembersInjector.injectMPresenter(instance, newPostListPresenter());
    return instance;
  }

  private CouponsListFragment injectCouponsListFragment2(CouponsListFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, newCouponsListPresenter());
    return instance;
  }

  private DrawCouponsFragment injectDrawCouponsFragment2(DrawCouponsFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, newDrawCouponsPresenter());
    return instance;
  }

  private SelectCouponsFragment injectSelectCouponsFragment2(SelectCouponsFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, newSelectCouponsListPresenter());
    return instance;
  }

  private SearchListFragment injectSearchListFragment2(SearchListFragment instance) {
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, newSearchListPresenter());
    return instance;
  }

  private AfficheListFragment injectAfficheListFragment2(AfficheListFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, newAfficheListPresenter());
    return instance;
  }

  private ContactListFragment injectContactListFragment2(ContactListFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, newContactListPresenter());
    return instance;
  }

  private UserProfileListFragment injectUserProfileListFragment2(UserProfileListFragment instance) {
    BaseCommunityMVPFragment_MembersInjector.injectMPresenter(instance, newUserProfileListPresenter());
    return instance;
  }

  private HomeWorkDetailListFragment injectHomeWorkDetailListFragment2(
      HomeWorkDetailListFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, newHomeWorkDetailListPresenter());
    return instance;
  }

  private InteractMsgFragment injectInteractMsgFragment2(InteractMsgFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, newInteractMsgPresenter());
    return instance;
  }

  private NotifySettingFragment injectNotifySettingFragment2(NotifySettingFragment instance) {
    // The notify-setting screen is given NotifyListPresenter.
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, newNotifyListPresenter());
    return instance;
  }

  private PostDetailFragment injectPostDetailFragment2(PostDetailFragment instance) {
    BaseCommunityMVPFragment_MembersInjector.injectMPresenter(instance, newPostDetailPresenter());
    return instance;
  }

  private HomeWorkListFragment injectHomeWorkListFragment2(HomeWorkListFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, newHomeWorkListPresenter());
    return instance;
  }

  private PostEditFragment injectPostEditFragment2(PostEditFragment instance) {
    // The community screen that goes through MVPFragmentMembersInjector.
    MVPFragmentMembersInjector.injectMPresenter(instance, newPostEditPresenter());
    return instance;
  }

  private FanFollowFragment injectFanFollowFragment2(FanFollowFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, newFanFollowPresenter());
    return instance;
  }

  private PublishPostFragment injectPublishPostFragment2(PublishPostFragment instance) {
    BaseMVPFragmentMembersInjector.injectMPresenter(instance, newPublishPostPresenter());
    return instance;
  }

  private OnlineCourseSearchListFragment injectOnlineCourseSearchListFragment2(
      OnlineCourseSearchListFragment instance) {
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, newOnlineCourseListPresenter());
    return instance;
  }

  private OnlineCourseHomeFragment injectOnlineCourseHomeFragment2(
      OnlineCourseHomeFragment instance) {
    BaseCommunityMVPFragment_MembersInjector.injectMPresenter(instance, newOnlineCourseHomePresenter());
    return instance;
  }

  private FeedbackFragment injectFeedbackFragment2(FeedbackFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newFeedbackPresenter());
    return instance;
  }

  private GrowthRecordFragment injectGrowthRecordFragment2(GrowthRecordFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newGrowthRecordPresenter());
    return instance;
  }

  private SignFragment injectSignFragment2(SignFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newSignPresenter());
    return instance;
  }

  private TrendsFragment injectTrendsFragment2(TrendsFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newTrendsPresenter());
    return instance;
  }

  private CancelBookingFragment injectCancelBookingFragment2(CancelBookingFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newCancelBookingPresenter());
    return instance;
  }

  private CommentFragment injectCommentFragment2(CommentFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newCommentPresenter());
    return instance;
  }

  private ConfirmEnrollFragment injectConfirmEnrollFragment2(ConfirmEnrollFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newConfirmEnrollPresenter());
    return instance;
  }

  private CourseFragment injectCourseFragment2(CourseFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newCoursePresenter());
    return instance;
  }

  private FillEnrollInfoFragment injectFillEnrollInfoFragment2(FillEnrollInfoFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newFillEnrollInfoPresenter());
    return instance;
  }

  private InvoiceFragment injectInvoiceFragment2(InvoiceFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newConfirmEnrollPresenter());
    return instance;
  }

  private MyCourseFragment injectMyCourseFragment2(MyCourseFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newMyCoursePresenter());
    return instance;
  }

  private RefundCourseFragment injectRefundCourseFragment2(RefundCourseFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newRefundCoursePresenter());
    return instance;
  }

  private ChildFragment injectChildFragment2(ChildFragment instance) {
    // ChildPresenter is built with no arguments and uses no AppComponent service.
    MVPFragmentMembersInjector.injectMPresenter(instance, new ChildPresenter());
    return instance;
  }

  private SearchItemFragment injectSearchItemFragment2(SearchItemFragment instance) {
    // SearchItemFragment is the only fragment that receives SearchPresenter.
    MVPFragmentMembersInjector.injectMPresenter(instance, newSearchPresenter());
    return instance;
  }

  private ScanSerachEntFragment injectScanSerachEntFragment2(ScanSerachEntFragment instance) {
    // Builds its presenter inline rather than through a factory method. The MainApi proxy made
    // here is separate from the one SearchPresenter gets, and a null Retrofit throws before any
    // presenter exists.
    MVPFragmentMembersInjector.injectMPresenter(instance, new ScanSearchEntPresenter(
        Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method")
            .create(MainApi.class)));
    return instance;
  }

  private AddGroupContactFragment injectAddGroupContactFragment2(AddGroupContactFragment instance) {
    // AddGroupContactFragment receives GroupMemberPresenter.
    MVPFragmentMembersInjector.injectMPresenter(instance, newGroupMemberPresenter());
    return instance;
  }

  private AddBankCardFragment injectAddBankCardFragment2(AddBankCardFragment instance) {
    // Gets the mine BankCardPresenter from newBankCardPresenter2, not the bank_card one from
    // newBankCardPresenter.
    MVPFragmentMembersInjector.injectMPresenter(instance, newBankCardPresenter2());
    return instance;
  }

  /**
   * Overloads injectBankCardFragment2 by parameter type. A mine BankCardFragment lands here and a
   * bank_card BankCardFragment at the earlier overload, with the choice made at compile time from
   * the argument's declared type.
   */
  private com.garlanix.tg.parent.ui.mine.fragment.BankCardFragment injectBankCardFragment2(com.garlanix.tg.parent.ui.mine.fragment.BankCardFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newBankCardPresenter2());
    return instance;
  }

  private BillListFragment injectBillListFragment2(BillListFragment instance) {
    // The wallet screens (bill list, recharge and cash) each get presenters whose Retrofit-built
    // services are new per injection.
    MVPFragmentMembersInjector.injectMPresenter(instance, newBillListPresenter());
    return instance;
  }

  private RechargeFragment injectRechargeFragment2(RechargeFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newRechargePresenter());
    return instance;
  }

  private CashFragment injectCashFragment2(CashFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newCashPresenter());
    return instance;
  }

  private MessageWallFragment injectMessageWallFragment2(MessageWallFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newMessageWallPresenter());
    return instance;
  }

  private MyQrcodeFragment injectMyQrcodeFragment2(MyQrcodeFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newMyQrcodePresenter());
    return instance;
  }

  private OrderFragment injectOrderFragment2(OrderFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newOrderPresenter());
    return instance;
  }

  private SignUpFragment injectSignUpFragment2(SignUpFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newSignUpPresenter());
    return instance;
  }

  private StoreInfoFragment injectStoreInfoFragment2(StoreInfoFragment instance) {
    MVPFragmentMembersInjector.injectMPresenter(instance, newStoreInfoPresenter());
    return instance;
  }

  private StoreListFragment injectStoreListFragment2(StoreListFragment instance) {
    // StoreListFragment receives StoreHomePresenter through the Store helper.
    StoreMVPFragment_MembersInjector.injectMPresenter(instance, newStoreHomePresenter());
    return instance;
  }

  /**
   * Reads only the module. It wraps the module's Activity factory in DoubleCheck, so that factory
   * runs lazily, on the first getActivity call, and not during construction.
   */
  private void initialize(final FragmentModule fragmentModule, final AppComponent appComponent) {
    this.activityProvider =
        DoubleCheck.provider(FragmentActivityFactory.create(fragmentModule));
  }

  @Override
  public Activity getActivity() {
    // Delegates to the memoizing provider: the first call asks the module's factory, and later
    // calls on this component return that same Activity. Another component built from a builder
    // has its own cache and may hold a different Activity.
    return activityProvider.get();
  }

  @Override
  public void injectAddFamilyUserFragment(AddFamilyUserFragment fragment) {
    // The public inject methods only forward to the private injector for the same fragment type;
    // the fragment is changed in place and nothing is returned.
    injectAddFamilyUserFragment2(fragment);
  }

  @Override
  public void injectAddMessageWallFragment(AddMessageWallFragment fragment) {
    injectAddMessageWallFragment2(fragment);
  }

  @Override
  public void injectAddOrEditChildInfoFragment(AddOrEditChildInfoFragment fragment) {
    injectAddOrEditChildInfoFragment2(fragment);
  }

  @Override
  public void injectFamilyUserListFragment(FamilyUserListFragment fragment) {
    injectFamilyUserListFragment2(fragment);
  }

  @Override
  public void injectPushConversationListFragment(PushConversationListFragment fragment) {
    injectPushConversationListFragment2(fragment);
  }

  @Override
  public void injectCourseDetailFragment(CourseDetailFragment fragment) {
    injectCourseDetailFragment2(fragment);
  }

  @Override
  public void injectOfflineCourseFragment(OfflineCourseFragment fragment) {
    injectOfflineCourseFragment2(fragment);
  }

  @Override
  public void injectOfflineCourseNewFragment(OfflineCourseNewFragment fragment) {
    injectOfflineCourseNewFragment2(fragment);
  }

  /**
   * The interface method name differs from the fragment type, but it still routes an
   * OnlineCourseDetailFragment to the mooc detail presenter.
   */
  @Override
  public void injectPostOnlineCourseDetailFragment(OnlineCourseDetailFragment fragment) {
    injectOnlineCourseDetailFragment2(fragment);
  }

  @Override
  public void injectOnlineCourseListFragment(OnlineCourseListFragment fragment) {
    injectOnlineCourseListFragment2(fragment);
  }

  @Override
  public void injectOnlineCourseSignUpFragment(OnlineCourseSignUpFragment fragment) {
    injectOnlineCourseSignUpFragment2(fragment);
  }

  @Override
  public void injectPayResultFragment(PayResultFragment fragment) {}

  @Override
  public void injectSimpleFragment(SimpleFragment fragment) {
    // Do nothing.
  }

  @Override
  public void injectLimitedPurchaseFragment(LimitedPurchaseFragment fragment) {
    injectLimitedPurchaseFragment2(fragment);
  }

  @Override
  public void injectMechanismFragment(MechanismFragment fragment) {
    injectMechanismFragment2(fragment);
  }

  @Override
  public void injectMemberCenterFragment(MemberCenterFragment fragment) {
    injectMemberCenterFragment2(fragment);
  }

  @Override
  public void injectNewsListFragment(NewsListFragment fragment) {
    injectNewsListFragment2(fragment);
  }

  @Override
  public void injectPreferredAgencyFragment(PreferredAgencyFragment fragment) {
    injectPreferredAgencyFragment2(fragment);
  }

  @Override
  public void injectSpecialOfferCourseSignUpFragment(SpecialOfferCourseSignUpFragment fragment) {
    injectSpecialOfferCourseSignUpFragment2(fragment);
  }

  @Override
  public void injectBaseSignUpFragment(BaseSignUpFragment fragment) {
    injectBaseSignUpFragment2(fragment);
  }

  @Override
  public void injectHomeExplosionFragment(HomeExplosionFragment fragment) {
    injectHomeExplosionFragment2(fragment);
  }

  @Override
  public void injectPriseNewsListFragment(PriseNewsListFragment fragment) {
    injectPriseNewsListFragment2(fragment);
  }

  @Override
  public void injectMineOnlineCourseListFragment(MineOnlineCourseListFragment fragment) {
    injectMineOnlineCourseListFragment2(fragment);
  }

  @Override
  public void injectEducationBrandFragment(EducationBrandFragment fragment) {
    injectEducationBrandFragment2(fragment);
  }

  /**
   * Takes a FamilyFunFragment despite its name and gives it FamilyFunPresenter.
   */
  @Override
  public void injectSchoolFragment(FamilyFunFragment fragment) {
    injectFamilyFunFragment2(fragment);
  }

  @Override
  public void injectGoodsDetailsFragment(GoodsDetailsFragment fragment) {
    injectGoodsDetailsFragment2(fragment);
  }

  @Override
  public void injectGoodsSpecificationFragment(GoodsSpecificationFragment fragment) {
    injectGoodsSpecificationFragment2(fragment);
  }

  @Override
  public void injectConfirmOrderFragment(ConfirmOrderFragment fragment) {
    injectConfirmOrderFragment2(fragment);
  }

  @Override
  public void injectNewsAddressListFragment(NewsAddressListFragment fragment) {
    injectNewsAddressListFragment2(fragment);
  }

  @Override
  public void injectNewsStoreListFragment(NewsStoreListFragment fragment) {
    injectNewsStoreListFragment2(fragment);
  }

  @Override
  public void injectFamilyTeacherListFragment(FamilyTeacherListFragment fragment) {
    injectFamilyTeacherListFragment2(fragment);
  }

  @Override
  public void injectPostListFragment(PostListFragment fragment) {
    injectPostListFragment2(fragment);
  }

  @Override
  public void injectCouponsListFragment(CouponsListFragment fragment) {
    injectCouponsListFragment2(fragment);
  }

  @Override
  public void injectDrawCouponsFragment(DrawCouponsFragment fragment) {
    injectDrawCouponsFragment2(fragment);
  }

  @Override
  public void injectSelectCouponsFragment(SelectCouponsFragment fragment) {
    injectSelectCouponsFragment2(fragment);
  }

  @Override
  public void injectSearchListFragment(SearchListFragment fragment) {
    injectSearchListFragment2(fragment);
  }

  @Override
  public void injectAfficheListFragment(AfficheListFragment fragment) {
    injectAfficheListFragment2(fragment);
  }

  @Override
  public void injectContactListFragment(ContactListFragment fragment) {
    injectContactListFragment2(fragment);
  }

  @Override
  public void injectUserProfileListFragment(UserProfileListFragment fragment) {
    injectUserProfileListFragment2(fragment);
  }

  @Override
  public void injectHomeWorkDetailListFragment(HomeWorkDetailListFragment fragment) {
    injectHomeWorkDetailListFragment2(fragment);
  }

  @Override
  public void injectInteractMsgFragment(InteractMsgFragment fragment) {
    injectInteractMsgFragment2(fragment);
  }

  @Override
  public void injectNotifySettingFragment(NotifySettingFragment fragment) {
    injectNotifySettingFragment2(fragment);
  }

  @Override
  public void injectPostDetailFragment(PostDetailFragment fragment) {
    injectPostDetailFragment2(fragment);
  }

  @Override
  public void injectChildCircleFragment(ChildCircleFragment fragment) {
    injectChildCircleFragment2(fragment);
  }

  @Override
  public void injectHomeWorkListFragment(HomeWorkListFragment fragment) {
    injectHomeWorkListFragment2(fragment);
  }

  @Override
  public void injectPostEditFragment(PostEditFragment fragment) {
    injectPostEditFragment2(fragment);
  }

  @Override
  public void injectFanFollowFragment(FanFollowFragment fragment) {
    injectFanFollowFragment2(fragment);
  }

  @Override
  public void injectPublishPostFragment(PublishPostFragment fragment) {
    injectPublishPostFragment2(fragment);
  }

  /**
   * Despite its name, this takes an OnlineCourseSearchListFragment. SearchItemFragment is handled
   * by injectSearchItemFragment instead.
   */
  @Override
  public void injectSearchFragment(OnlineCourseSearchListFragment fragment) {
    injectOnlineCourseSearchListFragment2(fragment);
  }

  @Override
  public void injectOnlineCourseHomeFragment(OnlineCourseHomeFragment fragment) {
    injectOnlineCourseHomeFragment2(fragment);
  }

  @Override
  public void injectBankCardAddFragment(BankCardAddFragment fragment) {
    injectBankCardAddFragment2(fragment);
  }

  @Override
  public void injectBankCardDetailFragment(BankCardDetailFragment fragment) {
    injectBankCardDetailFragment2(fragment);
  }

  /**
   * This overload takes the bank_card BankCardFragment, while the one near the end of the class
   * takes the mine fragment of the same simple name.
   */
  @Override
  public void injectBankCardFragment(BankCardFragment fragment) {
    injectBankCardFragment2(fragment);
  }

  @Override
  public void injectBankCardQuotaFragment(BankCardQuotaFragment fragment) {
    injectBankCardQuotaFragment2(fragment);
  }

  @Override
  public void injectBankSelectFragment(BankSelectFragment fragment) {
    injectBankSelectFragment2(fragment);
  }

  @Override
  public void injectCamera360Fragment(Camera360Fragment fragment) {
    injectCamera360Fragment2(fragment);
  }

  @Override
  public void injectChildListFragment(ChildListFragment fragment) {
    injectChildListFragment2(fragment);
  }

  @Override
  public void injectChildManageFragment(ChildManageFragment fragment) {
    injectChildManageFragment2(fragment);
  }

  @Override
  public void injectChildQRCodeFragment(ChildQRCodeFragment fragment) {
    injectChildQRCodeFragment2(fragment);
  }

  @Override
  public void injectChildrenInfoFragment(ChildrenInfoFragment fragment) {
    injectChildrenInfoFragment2(fragment);
  }

  @Override
  public void injectChooseACourseDetailFragment(ChooseACourseDetailFragment fragment) {
    injectChooseACourseDetailFragment2(fragment);
  }

  @Override
  public void injectChooseACourseFragment(ChooseACourseFragment fragment) {
    injectChooseACourseFragment2(fragment);
  }

  @Override
  public void injectCircleDetailFragment(CircleDetailFragment fragment) {
    injectCircleDetailFragment2(fragment);
  }

  @Override
  public void injectCourseEvaluateFragment(CourseEvaluateFragment fragment) {
    injectCourseEvaluateFragment2(fragment);
  }

  @Override
  public void injectEditCommentFragment(EditCommentFragment fragment) {
    injectEditCommentFragment2(fragment);
  }

  @Override
  public void injectEditHomeworkFragment(EditHomeworkFragment fragment) {
    injectEditHomeworkFragment2(fragment);
  }

  @Override
  public void injectFamilyUserFragment(FamilyUserFragment fragment) {
    injectFamilyUserFragment2(fragment);
  }

  @Override
  public void injectHomeRecommendFragment(HomeRecommendFragment fragment) {
    injectHomeRecommendFragment2(fragment);
  }

  @Override
  public void injectHomeTeacherSignUpFragment(HomeTeacherSignUpFragment fragment) {
    injectHomeTeacherSignUpFragment2(fragment);
  }

  @Override
  public void injectHomeworkCommitDetailFragment(HomeworkCommitDetailFragment fragment) {
    injectHomeworkCommitDetailFragment2(fragment);
  }

  @Override
  public void injectLikeCardFragment(LikeCardFragment fragment) {
    injectLikeCardFragment2(fragment);
  }

  @Override
  public void injectLogisticsFragment(LogisticsFragment fragment) {
    injectLogisticsFragment2(fragment);
  }

  @Override
  public void injectMyEvaluateFragment(MyEvaluateFragment fragment) {
    injectMyEvaluateFragment2(fragment);
  }

  @Override
  public void injectMyInfoFragment(MyInfoFragment fragment) {
    injectMyInfoFragment2(fragment);
  }

  @Override
  public void injectMyOrderListFragment(MyOrderListFragment fragment) {
    injectMyOrderListFragment2(fragment);
  }

  @Override
  public void injectNewForgetPwdFragment(NewForgetPwdFragment fragment) {
    injectNewForgetPwdFragment2(fragment);
  }

  @Override
  public void injectNewLoginByPwdFragment(NewLoginByPwdFragment fragment) {
    injectNewLoginByPwdFragment2(fragment);
  }

  @Override
  public void injectOauthLoginFragment(OauthLoginFragment fragment) {
    injectOauthLoginFragment2(fragment);
  }

  @Override
  public void injectOldLoginByPwdFragment(OldLoginByPwdFragment fragment) {
    injectOldLoginByPwdFragment2(fragment);
  }

  @Override
  public void injectOrderDetailsFragment(OrderDetailsFragment fragment) {
    injectOrderDetailsFragment2(fragment);
  }

  @Override
  public void injectPayManagerFragment(PayManagerFragment fragment) {
    injectPayManagerFragment2(fragment);
  }

  @Override
  public void injectPayPasswordFragment(PayPasswordFragment fragment) {
    injectPayPasswordFragment2(fragment);
  }

  @Override
  public void injectPhoneContactsFragment(PhoneContactsFragment fragment) {
    injectPhoneContactsFragment2(fragment);
  }

  @Override
  public void injectRealnameVerifyFragment(RealnameVerifyFragment fragment) {
    injectRealnameVerifyFragment2(fragment);
  }

  @Override
  public void injectReplyCircleFragment(ReplyCircleFragment fragment) {
    injectReplyCircleFragment2(fragment);
  }

  @Override
  public void injectSecureBagBuyFragment(SecureBagBuyFragment fragment) {
    injectSecureBagBuyFragment2(fragment);
  }

  @Override
  public void injectFeedbackFragment(FeedbackFragment fragment) {
    injectFeedbackFragment2(fragment);
  }

  @Override
  public void injectGrowthRecordFragment(GrowthRecordFragment fragment) {
    injectGrowthRecordFragment2(fragment);
  }

  @Override
  public void injectSignFragment(SignFragment fragment) {
    injectSignFragment2(fragment);
  }

  @Override
  public void injectTrendsFragment(TrendsFragment fragment) {
    injectTrendsFragment2(fragment);
  }

  @Override
  public void injectCancelBookingFragment(CancelBookingFragment fragment) {
    injectCancelBookingFragment2(fragment);
  }

  @Override
  public void injectCommentFragment(CommentFragment fragment) {
    injectCommentFragment2(fragment);
  }

  @Override
  public void injectConfirmEnrollFragment(ConfirmEnrollFragment fragment) {
    injectConfirmEnrollFragment2(fragment);
  }

  @Override
  public void injectCourseFragment(CourseFragment fragment) {
    injectCourseFragment2(fragment);
  }

  @Override
  public void injectFillEnrollInfoFragment(FillEnrollInfoFragment fragment) {
    injectFillEnrollInfoFragment2(fragment);
  }

  @Override
  public void injectInvoiceFragment(InvoiceFragment fragment) {
    injectInvoiceFragment2(fragment);
  }

  @Override
  public void injectMyCourseFragment(MyCourseFragment fragment) {
    injectMyCourseFragment2(fragment);
  }

  @Override
  public void injectRefundCourseFragment(RefundCourseFragment fragment) {
    injectRefundCourseFragment2(fragment);
  }

  @Override
  public void injectChildFragment(ChildFragment fragment) {
    injectChildFragment2(fragment);
  }

  @Override
  public void injectSearchItemFragment(SearchItemFragment fragment) {
    injectSearchItemFragment2(fragment);
  }

  @Override
  public void injectScanSerachEntFragment(ScanSerachEntFragment fragment) {
    injectScanSerachEntFragment2(fragment);
  }

  @Override
  public void injectAddGroupContactFragment(AddGroupContactFragment fragment) {
    injectAddGroupContactFragment2(fragment);
  }

  @Override
  public void injectAddBankCardFragment(AddBankCardFragment fragment) {
    injectAddBankCardFragment2(fragment);
  }

  /**
   * Fully qualified to keep it apart from the bank_card overload. Both resolve to
   * injectBankCardFragment2, but to different overloads with different presenters.
   */
  @Override
  public void injectBankCardFragment(com.garlanix.tg.parent.ui.mine.fragment.BankCardFragment fragment) {
    injectBankCardFragment2(fragment);
  }

  @Override
  public void injectBillListFragment(BillListFragment fragment) {
    injectBillListFragment2(fragment);
  }

  @Override
  public void injectCashFragment(CashFragment fragment) {
    injectCashFragment2(fragment);
  }

  @Override
  public void injectRechargeFragment(RechargeFragment fragment) {
    injectRechargeFragment2(fragment);
  }

  @Override
  public void injectMessageWallFragment(MessageWallFragment fragment) {
    injectMessageWallFragment2(fragment);
  }

  @Override
  public void injectMyQrcodeFragment(MyQrcodeFragment fragment) {
    injectMyQrcodeFragment2(fragment);
  }

  @Override
  public void injectOrderFragment(OrderFragment fragment) {
    injectOrderFragment2(fragment);
  }

  @Override
  public void injectSignUpFragment(SignUpFragment fragment) {
    injectSignUpFragment2(fragment);
  }

  @Override
  public void injectStoreInfoFragment(StoreInfoFragment fragment) {
    injectStoreInfoFragment2(fragment);
  }

  @Override
  public void injectStoreListFragment(StoreListFragment fragment) {
    injectStoreListFragment2(fragment);
  }

  /**
   * Private, so only the builder creates components. The field is set before initialize runs, and
   * both arguments are non-null because the builder's setters and build() check them.
   */
  private DaggerFragmentComponent(FragmentModule fragmentModule, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(fragmentModule, appComponentParam);
  }

  /**
   * Each call returns a fresh builder with both inputs unset.
   */
  public static FragmentComponentBuilder builder() {
    return new FragmentComponentBuilder();
  }

  /**
   * Collects the two required inputs. The setters may be called in any order, and a repeated call
   * replaces the earlier value. build() can run more than once, each time creating a separate
   * component over the same module and AppComponent, each with its own Activity cache.
   */
  public static final class FragmentComponentBuilder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private FragmentComponentBuilder() {}

    public FragmentComponentBuilder appComponent(AppComponent appComponent) {
      // The one-argument checkNotNull throws NullPointerException here for a null argument, so
      // build() never sees a null that was passed in explicitly.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FragmentComponent build() {
      // The module is checked first. With neither input set, the exception reads
      // "com.garlanix.tg.parent.di.module.FragmentModule must be set", and a missing AppComponent
      // is reported only once the module is present.
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      // AppComponent is not imported, so it resolves to this package, and the message reads
      // "com.garlanix.tg.parent.di.component.AppComponent must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Returned as the FragmentComponent interface, so callers reach only the interface methods,
      // not the private factories.
      return new DaggerFragmentComponent(fragmentModule, appComponent);
    }

    public FragmentComponentBuilder fragmentModule(FragmentModule fragmentModule) {
      // Like the other setter, this rejects null at once and returns this builder for chaining.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }
  }
}
