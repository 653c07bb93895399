/*
 * Dagger component that fills the @Inject fields of fragments, with each void inject method
 * handling one fragment type. Its bindings come from FragmentModule and from the getters
 * AppComponent exposes; AppComponent is a component dependency, so nothing its modules provide is
 * reachable here unless it has a getter there. Dagger checks at compile time that every @Inject
 * field of every listed type can be satisfied, so a missing binding is a build error rather than a
 * null at runtime. Bindings marked @FragmentScope are created once per built FragmentComponent and
 * shared by every fragment that the same instance injects.
 */
package com.garlanix.tg.parent.di.component;

import android.app.Activity;

import com.garlanix.tg.parent.common.base.fragment.SimpleFragment;
import com.garlanix.tg.parent.common.di.scope.FragmentScope;
import com.garlanix.tg.parent.di.module.FragmentModule;
import com.garlanix.tg.parent.ui.bank_card.fragment.BankCardAddFragment;
import com.garlanix.tg.parent.ui.bank_card.fragment.BankCardDetailFragment;
import com.garlanix.tg.parent.ui.bank_card.fragment.BankCardFragment;
import com.garlanix.tg.parent.ui.bank_card.fragment.BankCardQuotaFragment;
import com.garlanix.tg.parent.ui.bank_card.fragment.BankSelectFragment;
import com.garlanix.tg.parent.ui.child.circle.fragment.ChildCircleFragment;
import com.garlanix.tg.parent.ui.child.circle.fragment.CircleDetailFragment;
import com.garlanix.tg.parent.ui.child.circle.fragment.ReplyCircleFragment;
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
import com.garlanix.tg.parent.ui.comment.fragment.CancelBookingFragment;
import com.garlanix.tg.parent.ui.comment.fragment.CommentFragment;
import com.garlanix.tg.parent.ui.comment.fragment.EditCommentFragment;
import com.garlanix.tg.parent.ui.community.fragment.FanFollowFragment;
import com.garlanix.tg.parent.ui.community.fragment.InteractMsgFragment;
import com.garlanix.tg.parent.ui.community.fragment.PostDetailFragment;
import com.garlanix.tg.parent.ui.community.fragment.PostEditFragment;
import com.garlanix.tg.parent.ui.community.fragment.PostListFragment;
import com.garlanix.tg.parent.ui.community.fragment.PublishPostFragment;
import com.garlanix.tg.parent.ui.community.fragment.UserProfileListFragment;
import com.garlanix.tg.parent.ui.contact.fragment.ContactListFragment;
import com.garlanix.tg.parent.ui.conversation.fragment.AfficheListFragment;
import com.garlanix.tg.parent.ui.conversation.fragment.PushConversationListFragment;
import com.garlanix.tg.parent.ui.coupons.fragment.CouponsListFragment;
import com.garlanix.tg.parent.ui.coupons.fragment.DrawCouponsFragment;
import com.garlanix.tg.parent.ui.coupons.fragment.SelectCouponsFragment;
import com.garlanix.tg.parent.ui.course.fragment.BaseSignUpFragment;
import com.garlanix.tg.parent.ui.course.fragment.ConfirmEnrollFragment;
import com.garlanix.tg.parent.ui.course.fragment.CourseDetailFragment;
import com.garlanix.tg.parent.ui.course.fragment.CourseFragment;
import com.garlanix.tg.parent.ui.course.fragment.FillEnrollInfoFragment;
import com.garlanix.tg.parent.ui.course.fragment.InvoiceFragment;
import com.garlanix.tg.parent.ui.course.fragment.MyCourseFragment;
import com.garlanix.tg.parent.ui.course.fragment.RefundCourseFragment;
import com.garlanix.tg.parent.ui.course.fragment.SpecialOfferCourseSignUpFragment;
import com.garlanix.tg.parent.ui.course_in_progress.fragment.CourseEvaluateFragment;
import com.garlanix.tg.parent.ui.course_in_progress.fragment.MyEvaluateFragment;
import com.garlanix.tg.parent.ui.home.fragment.ChildFragment;
import com.garlanix.tg.parent.ui.home.fragment.HomeExplosionFragment;
import com.garlanix.tg.parent.ui.home.fragment.LimitedPurchaseFragment;
import com.garlanix.tg.parent.ui.home.fragment.MechanismFragment;
import com.garlanix.tg.parent.ui.home.fragment.PreferredAgencyFragment;
import com.garlanix.tg.parent.ui.home.fragment.SearchItemFragment;
import com.garlanix.tg.parent.ui.search.fragment.ScanSerachEntFragment;
import com.garlanix.tg.parent.ui.im.fragment.AddGroupContactFragment;
import com.garlanix.tg.parent.ui.login.fragment.NewForgetPwdFragment;
import com.garlanix.tg.parent.ui.login.fragment.NewLoginByPwdFragment;
import com.garlanix.tg.parent.ui.login.fragment.OldLoginByPwdFragment;
import com.garlanix.tg.parent.ui.member.fragment.MemberCenterFragment;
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
import com.garlanix.tg.parent.ui.mine.fragment.RechargeFragment;
import com.garlanix.tg.parent.ui.mooc.fragment.MineOnlineCourseListFragment;
import com.garlanix.tg.parent.ui.mooc.fragment.OnlineCourseDetailFragment;
import com.garlanix.tg.parent.ui.mooc.fragment.OnlineCourseHomeFragment;
import com.garlanix.tg.parent.ui.mooc.fragment.OnlineCourseListFragment;
import com.garlanix.tg.parent.ui.mooc.fragment.OnlineCourseSearchListFragment;
import com.garlanix.tg.parent.ui.mooc.fragment.OnlineCourseSignUpFragment;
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
import com.garlanix.tg.parent.ui.notify.fragment.NotifySettingFragment;
import com.garlanix.tg.parent.ui.oauth.fragment.OauthLoginFragment;
import com.garlanix.tg.parent.ui.order.fragment.LikeCardFragment;
import com.garlanix.tg.parent.ui.order.fragment.LogisticsFragment;
import com.garlanix.tg.parent.ui.order.fragment.MyOrderListFragment;
import com.garlanix.tg.parent.ui.order.fragment.OrderDetailsFragment;
import com.garlanix.tg.parent.ui.order.fragment.SearchListFragment;
import com.garlanix.tg.parent.ui.orders.fragment.OrderFragment;
import com.garlanix.tg.parent.ui.pay.fragment.PayResultFragment;
import com.garlanix.tg.parent.ui.school.fragment.FamilyFunFragment;
import com.garlanix.tg.parent.ui.securebag.fragment.SecureBagBuyFragment;
import com.garlanix.tg.parent.ui.store.fragment.SignUpFragment;
import com.garlanix.tg.parent.ui.store.fragment.StoreInfoFragment;
import com.garlanix.tg.parent.ui.store.fragment.StoreListFragment;
import com.garlanix.tg.parent.ui.teacher.fragment.FamilyTeacherListFragment;
import com.garlanix.tg.parent.ui.teacher.fragment.HomeTeacherSignUpFragment;
import com.garlanix.tg.parent.ui.work.fragment.EditHomeworkFragment;
import com.garlanix.tg.parent.ui.work.fragment.HomeWorkDetailListFragment;
import com.garlanix.tg.parent.ui.work.fragment.HomeWorkListFragment;
import com.garlanix.tg.parent.ui.work.fragment.HomeworkCommitDetailFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * AppComponent declares no Activity getter, so this binding must come from FragmentModule, and
     * any fragment field of type Activity injected here resolves to it.
     */
    Activity getActivity();


    void injectSimpleFragment(SimpleFragment simpleFragment);

    /**
     * Java chooses between this and the mine-package overload further down from the argument's
     * declared type at compile time, not from the runtime object, so the caller's variable type
     * decides which set of fields is injected.
     */
    void injectBankCardFragment(BankCardFragment bankCardFragment);

    void injectBankSelectFragment(BankSelectFragment bankSelectFragment);

    void injectBankCardDetailFragment(BankCardDetailFragment bankCardDetailFragment);

    void injectBankCardAddFragment(BankCardAddFragment bankCardAddFragment);

    /**
     * Fields stay null until the matching inject call has run, so any use of an injected field
     * must come after that call in the fragment's setup.
     */
    void injectPayPasswordFragment(PayPasswordFragment payPasswordFragment);

    void injectBankCardQuotaFragment(BankCardQuotaFragment bankCardQuotaFragment);

    void injectPayManagerFragment(PayManagerFragment payManagerFragment);

    /**
     * Coupon list, selection and drawing are separate types, so each gets its own method; a single
     * method typed to a shared base class would skip the fields each subclass declares.
     */
    void injectCouponsListFragment(CouponsListFragment couponsListFragment);

    void injectSelectCouponsFragment(SelectCouponsFragment selectCouponsFragment);

    void injectDrawCouponsFragment(DrawCouponsFragment drawCouponsFragment);

    void injectNewsListFragment(NewsListFragment newsListFragment);

    void injectPriseNewsListFragment(PriseNewsListFragment priseNewsListFragment);

    void injectOauthLoginFragment(OauthLoginFragment oauthLoginFragment);

    void injectSearchListFragment(SearchListFragment searchListFragment);

    /**
     * An Api type such as CommunityApi can be injected into fragments here only because
     * AppComponent declares a getter for it; removing such a getter breaks this component's build
     * wherever a listed fragment injects that type.
     */
    void injectPostListFragment(PostListFragment postListFragment);

    void injectFanFollowFragment(FanFollowFragment fanFollowFragment);

    void injectInteractMsgFragment(InteractMsgFragment interactMsgFragment);

    void injectAddMessageWallFragment(AddMessageWallFragment addMessageWallFragment);

    void injectPublishPostFragment(PublishPostFragment publishPostFragment);

    void injectCircleDetailFragment(CircleDetailFragment circleDetailFragment);

    void injectEditCommentFragment(EditCommentFragment editCommentFragment);

    void injectPostDetailFragment(PostDetailFragment postDetailFragment);

    void injectReplyCircleFragment(ReplyCircleFragment replyCircleFragment);

    void injectChildCircleFragment(ChildCircleFragment childCircleFragment);

    void injectRealnameVerifyFragment(RealnameVerifyFragment realnameVerifyFragment);

    void injectNewForgetPwdFragment(NewForgetPwdFragment newForgetPwdFragment);

    void injectNewLoginByPwdFragment(NewLoginByPwdFragment newLoginByPwdFragment);

    void injectContactListFragment(ContactListFragment contactListFragment);

    void injectMyInfoFragment(MyInfoFragment myInfoFragment);

    void injectAddFamilyUserFragment(AddFamilyUserFragment addFamilyUserFragment);

    void injectOldLoginByPwdFragment(OldLoginByPwdFragment oldLoginByPwdFragment);

    void injectConfirmOrderFragment(ConfirmOrderFragment confirmOrderFragment);

    void injectAddOrEditChildInfoFragment(AddOrEditChildInfoFragment addOrEditChildInfoFragment);

    void injectEditHomeworkFragment(EditHomeworkFragment editHomeworkFragment);

    void injectHomeWorkListFragment(HomeWorkListFragment homeWorkListFragment);

    void injectCamera360Fragment(Camera360Fragment camera360Fragment);

    void injectHomeWorkDetailListFragment(HomeWorkDetailListFragment homeWorkDetailListFragment);

    void injectHomeworkCommitDetailFragment(HomeworkCommitDetailFragment homeworkCommitDetailFragment);

    void injectPayResultFragment(PayResultFragment payResultFragment);

    void injectChildManageFragment(ChildManageFragment childManageFragment);

    void injectChildListFragment(ChildListFragment childListFragment);

    void injectChildQRCodeFragment(ChildQRCodeFragment childQRCodeFragment);

    void injectPushConversationListFragment(PushConversationListFragment pushConversationListFragment);

    void injectPreferredAgencyFragment(PreferredAgencyFragment preferredAgencyFragment);

    void injectMechanismFragment(MechanismFragment mechanismFragment);

    void injectChooseACourseFragment(ChooseACourseFragment chooseACourseFragment);

    void injectChooseACourseDetailFragment(ChooseACourseDetailFragment chooseACourseDetailFragment);

    void injectPhoneContactsFragment(PhoneContactsFragment phoneContactsFragment);

    void injectCourseDetailFragment(CourseDetailFragment courseDetailFragment);

    /**
     * Takes BaseSignUpFragment itself, so a subclass passed here would get only the fields
     * declared in BaseSignUpFragment and above; the other sign-up fragments listed have separate
     * methods taking their own types.
     */
    void injectBaseSignUpFragment(BaseSignUpFragment baseSignUpFragment);

    void injectMyOrderListFragment(MyOrderListFragment myOrderListFragment);

    void injectNewsAddressListFragment(NewsAddressListFragment newsAddressListFragment);

    void injectFamilyUserFragment(FamilyUserFragment familyUserFragment);

    void injectFamilyUserListFragment(FamilyUserListFragment familyUserListFragment);

    void injectChildrenInfoFragment(ChildrenInfoFragment childrenInfoFragment);

    void injectOrderDetailsFragment(OrderDetailsFragment orderDetailsFragment);

    void injectLogisticsFragment(LogisticsFragment logisticsFragment);

    void injectLimitedPurchaseFragment(LimitedPurchaseFragment limitedPurchaseFragment);

    void injectHomeExplosionFragment(HomeExplosionFragment homeExplosionFragment);

    void injectLikeCardFragment(LikeCardFragment likeCardFragment);

    void injectHomeRecommendFragment(HomeRecommendFragment homeRecommendFragment);

    void injectPostEditFragment(PostEditFragment postEditFragment);

    /**
     * OfflineCourseFragment and OfflineCourseNewFragment are separate parameter types with
     * separate methods; passing one's instance to the other's method compiles only if one
     * subclasses the other.
     */
    void injectOfflineCourseFragment(OfflineCourseFragment offlineCourseFragment);

    void injectGoodsDetailsFragment(GoodsDetailsFragment newGoodsDetailsFragment);

    void injectNewsStoreListFragment(NewsStoreListFragment newsStoreListFragment);

    void injectEducationBrandFragment(EducationBrandFragment educationBrandFragment);

    void injectGoodsSpecificationFragment(GoodsSpecificationFragment goodsSpecificationFragment);

    void injectOfflineCourseNewFragment(OfflineCourseNewFragment offlineCourseNewFragment);

    void injectAfficheListFragment(AfficheListFragment afficheListFragment);

    void injectCourseEvaluateFragment(CourseEvaluateFragment courseEvaluateFragment);

    void injectMyEvaluateFragment(MyEvaluateFragment myEvaluateFragment);

    /**
     * A new fragment type is added by importing it and declaring one more void method here;
     * without that method Dagger generates no injector for the class, and no other method fills
     * its own fields.
     */
    void injectFamilyTeacherListFragment(FamilyTeacherListFragment familyTeacherListFragment);

    void injectOnlineCourseHomeFragment(OnlineCourseHomeFragment onlineCourseHomeFragment);

    void injectOnlineCourseSignUpFragment(OnlineCourseSignUpFragment onlineCourseSignUpFragment);

    /**
     * Method and parameter names are free to differ from the type, as here and in the next two
     * methods; Dagger uses only the parameter type, so OnlineCourseDetailFragment,
     * FamilyFunFragment and OnlineCourseSearchListFragment are what get injected.
     */
    void injectPostOnlineCourseDetailFragment(OnlineCourseDetailFragment onlineCourseDetailFragment);

    void injectSchoolFragment(FamilyFunFragment schoolFragment);

    void injectSearchFragment(OnlineCourseSearchListFragment searchFragment);

    void injectMineOnlineCourseListFragment(MineOnlineCourseListFragment mineOnlineCourseListFragment);

    void injectOnlineCourseListFragment(OnlineCourseListFragment onlineCourseListFragment);

    void injectHomeTeacherSignUpFragment(HomeTeacherSignUpFragment homeTeacherSignUpFragment);

    void injectSpecialOfferCourseSignUpFragment(SpecialOfferCourseSignUpFragment specialOfferCourseSignUpFragment);

    /**
     * Injecting the same fragment a second time through this component reruns injection and
     * reassigns every field, with unscoped bindings yielding fresh objects.
     */
    void injectSecureBagBuyFragment(SecureBagBuyFragment secureBagBuyFragment);

    void injectMemberCenterFragment(MemberCenterFragment memberCenterFragment);

    void injectUserProfileListFragment(UserProfileListFragment userProfileListFragment);

    void injectNotifySettingFragment(NotifySettingFragment notifySettingFragment);

    void injectFeedbackFragment(FeedbackFragment feedbackFragment);

    /**
     * Members-injection methods must take exactly one parameter and return void or the injected
     * type; new entries follow the same one-line shape.
     */
    void injectGrowthRecordFragment(GrowthRecordFragment growthRecordFragment);

    void injectSignFragment(SignFragment signFragment);

    void injectTrendsFragment(TrendsFragment trendsFragment);

    void injectCancelBookingFragment(CancelBookingFragment cancelBookingFragment);

    void injectCommentFragment(CommentFragment commentFragment);

    void injectConfirmEnrollFragment(ConfirmEnrollFragment confirmEnrollFragment);

    void injectCourseFragment(CourseFragment courseFragment);

    void injectFillEnrollInfoFragment(FillEnrollInfoFragment fillEnrollInfoFragment);

    void injectInvoiceFragment(InvoiceFragment invoiceFragment);

    void injectMyCourseFragment(MyCourseFragment myCourseFragment);

    /**
     * Takes the base refund fragment type, as RefundCourseApplyFragment and
     * RefundCourseDetailsFragment add no injected fields of their own.
     */
    void injectRefundCourseFragment(RefundCourseFragment refundCourseFragment);

    void injectChildFragment(ChildFragment childFragment);

    void injectSearchItemFragment(SearchItemFragment searchItemFragment);

    void injectScanSerachEntFragment(ScanSerachEntFragment scanSerachEntFragment);

    void injectAddGroupContactFragment(AddGroupContactFragment addGroupContactFragment);

    void injectAddBankCardFragment(AddBankCardFragment addBankCardFragment);

    /**
     * The older mine-package BankCardFragment; it overloads the bank_card one above by type.
     */
    void injectBankCardFragment(com.garlanix.tg.parent.ui.mine.fragment.BankCardFragment bankCardFragment);

    /**
     * The bill, cash and recharge fragments resolve their fields the same way; any type they
     * inject must be reachable from FragmentModule or from an AppComponent getter such as
     * getWalletApi.
     */
    void injectBillListFragment(BillListFragment billListFragment);

    void injectCashFragment(CashFragment cashFragment);

    void injectRechargeFragment(RechargeFragment rechargeFragment);

    void injectMessageWallFragment(MessageWallFragment messageWallFragment);

    void injectMyQrcodeFragment(MyQrcodeFragment myQrcodeFragment);

    /**
     * OrderFragment from the orders package is a different type from the order package's fragments
     * above; the imported package of the parameter type decides which class gets injected.
     */
    void injectOrderFragment(OrderFragment orderFragment);

    void injectSignUpFragment(SignUpFragment signUpFragment);

    void injectStoreInfoFragment(StoreInfoFragment storeInfoFragment);

    /**
     * Also used by StoreHomeFragment, a subclass that adds no injected fields.
     */
    void injectStoreListFragment(StoreListFragment storeListFragment);
}
