/*
 * Dagger component that injects activity screens: each void inject method takes one activity type
 * and fills that type's @Inject fields from ActivityModule bindings and from the getters
 * AppComponent exposes. AppComponent is a component dependency, not a parent, so only the types
 * its getters return are visible here; anything bound only inside its modules is not. Building the
 * generated component therefore needs an AppComponent instance. Bindings marked @ActivityScope are
 * cached once per built ActivityComponent, so separately built instances hold separate copies.
 */
package com.garlanix.tg.parent.di.component;

import android.app.Activity;

import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.common.di.scope.ActivityScope;
import com.garlanix.tg.parent.di.module.ActivityModule;
import com.garlanix.tg.parent.ui.contact.activity.ChangeRemarkActivity;
import com.garlanix.tg.parent.ui.contact.activity.ComplainActivity;
import com.garlanix.tg.parent.ui.contact.activity.ContactInfoActivity;
import com.garlanix.tg.parent.ui.coupons.activity.CouponsListActivity;
import com.garlanix.tg.parent.ui.coupons.activity.SelectCouponsActivity;
import com.garlanix.tg.parent.ui.course.activity.SignUpActivity;
import com.garlanix.tg.parent.ui.course_in_progress.activity.CourseInProgressDetailActivity;
import com.garlanix.tg.parent.ui.course_in_progress.activity.CourseInProgressListActivity;
import com.garlanix.tg.parent.ui.h5.BankABCPayMoneyActivity;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.home.activity.MallHomeNewActivity;
import com.garlanix.tg.parent.ui.im.activity.ForceOfflineActivity;
import com.garlanix.tg.parent.ui.login.activity.BindPhoneAct;
import com.garlanix.tg.parent.ui.member.activity.MemberCardActivity;
import com.garlanix.tg.parent.ui.member.activity.MemberInviteActivity;
import com.garlanix.tg.parent.ui.mooc.activity.MineOnlineCourseListActivity;
import com.garlanix.tg.parent.ui.mooc.activity.OnlineCourseLiveActivity;
import com.garlanix.tg.parent.ui.mooc.activity.OnlineCoursePlayerActivity;
import com.garlanix.tg.parent.ui.newstore.activity.ChooseAddressActivity;
import com.garlanix.tg.parent.ui.newstore.activity.ChooseSchoolActivity;
import com.garlanix.tg.parent.ui.newstore.activity.ConfirmOrderActivity;
import com.garlanix.tg.parent.ui.newstore.activity.FillOrderActivity;
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct;
import com.garlanix.tg.parent.ui.newstore.activity.NewSchoolDetailActivity;
import com.garlanix.tg.parent.ui.newstore.activity.NewsEditAddressActivity;
import com.garlanix.tg.parent.ui.newstore.activity.NewsStoreListActivity;
import com.garlanix.tg.parent.ui.pay.PayMoneyActivity;
import com.garlanix.tg.parent.ui.setting.activity.ChangePassWordActivity;
import com.garlanix.tg.parent.ui.setting.activity.SettingActivity;
import com.garlanix.tg.parent.ui.video.HomeVideoActivity;
import com.garlanix.tg.parent.ui.video.VideoListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * AppComponent has no Activity getter, so ActivityModule is the only place this binding can
     * come from.
     */
    Activity getActivity();

    void injectBaseActivity(BaseActivity baseActivity);

    void injectMainActivity(MainActivity mainActivity);

    void injectChangePassWordActivity(ChangePassWordActivity changePassWordActivity);

    void injectSettingActivity(SettingActivity settingActivity);

    void injectMallHomeNewActivity(MallHomeNewActivity mallHomeNewActivity);

    void injectChooseAddressActivity(ChooseAddressActivity chooseAddressActivity);

    void injectFillOrderActivity(FillOrderActivity fillOrderActivity);

    void injectNewsEditAddressActivity(NewsEditAddressActivity newsEditAddressActivity);

    void injectBankABCPayMoneyActivity(BankABCPayMoneyActivity bankABCPayMoneyActivity);

    void injectHomeVideoActivity(HomeVideoActivity homeVideoActivity);

    void injectVideoListActivity(VideoListActivity videoListActivity);

    void injectOnlineCourseLiveActivity(OnlineCourseLiveActivity onlineCourseLiveActivity);

    void injectOnlineCoursePlayerActivity(OnlineCoursePlayerActivity onlineCoursePlayerActivity);

    void injectMineOnlineCourseListActivity(MineOnlineCourseListActivity mineOnlineCourseListActivity);

    void injectNewSchoolDetailActivity(NewSchoolDetailActivity newSchoolDetailActivity);

    void injectNewsStoreListActivity(NewsStoreListActivity newsStoreListActivity);

    /**
     * Dagger ignores the method name; only the parameter type, here GoodsDetailsAct, matters, and
     * the method must keep exactly one parameter.
     */
    void injectGoodsDetailsAct(GoodsDetailsAct goodsDetailsAct);

    void injectBindPhoneAct(BindPhoneAct bindPhoneAct);

    void injectContactInfoActivity(ContactInfoActivity contactInfoActivity);

    void injectChangeRemarkActivity(ChangeRemarkActivity changeRemarkActivity);

    void injectChooseSchoolActivity(ChooseSchoolActivity chooseSchoolActivity);

    void injectConfirmOrderActivity(ConfirmOrderActivity confirmOrderActivity);

    void injectMemberCardActivity(MemberCardActivity memberCardActivity);

    void injectSignUpActivity(SignUpActivity signUpActivity);

    void injectForceOfflineActivity(ForceOfflineActivity forceOfflineActivity);

    void injectCouponsListActivity(CouponsListActivity couponsListActivity);

    void injectSelectCouponsActivity(SelectCouponsActivity selectCouponsActivity);

    void injectCourseInProgressDetailActivity(CourseInProgressDetailActivity courseInProgressDetailActivity);

    void injectCourseInProgressListActivity(CourseInProgressListActivity courseInProgressListActivity);

    void injectPayMoneyActivity(PayMoneyActivity payMoneyActivity);

    void injectMemberInviteActivity(MemberInviteActivity memberInviteActivity);

    void injectComplainActivity(ComplainActivity complainActivity);
}
