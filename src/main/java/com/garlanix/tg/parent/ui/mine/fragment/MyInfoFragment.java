/*
 * Edits the signed-in user's profile: avatar, name, gender, birthday, nickname, signature,
 * real-name verification state and Weixin binding. initEventAndData registers for EventBus, builds
 * the birthday picker and calls getData, which asks the presenter for profile, verification and
 * bind status; the presenter answers through the on* view callbacks, which fill the widgets and
 * the state fields. A new avatar is compressed, handed to UploadManager, and the uploaded result
 * goes back to the presenter through onSuccess. Weixin binding starts from a code delivered over
 * EventBus and may end in a rebind through changeWechatBinding. Saving needs the agreement
 * checkbox ticked and finishes the host activity on success.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.common.util.DensityUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.api.login.WechatBindStatusInfo;
import com.garlanix.tg.parent.api.mine.MyInfo;
import com.garlanix.tg.parent.api.mine.RealnameVerify;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.permissions.Permissions;
import com.garlanix.tg.parent.common.permissions.PermissionsHelper;
import com.garlanix.tg.parent.common.upload.IUploadListener;
import com.garlanix.tg.parent.common.upload.UploadManager;
import com.garlanix.tg.parent.common.upload.model.UploadModel;
import com.garlanix.tg.parent.common.upload.model.UploadStatus;
import com.garlanix.tg.parent.common.utils.KeyboardUtils2;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.common.utils.AppUtils;
import com.garlanix.tg.parent.common.utils.CameraUtils;
import com.garlanix.tg.parent.common.utils.ResourceUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.popup.PhotoPopupWindow;
import com.garlanix.tg.parent.enums.AuthStatusType;
import com.garlanix.tg.parent.enums.Gender;
import com.garlanix.tg.parent.flutter.bean.IsLoginEvent;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.dialog.CommonHintDialog;
import com.garlanix.tg.parent.ui.file.model.ImageItem;
import com.garlanix.tg.parent.ui.image.activity.ImageSelectActivity;
import com.garlanix.tg.parent.ui.image.utils.ImageCompressUtil;
import com.garlanix.tg.parent.ui.login.bean.ShowLoadingBean;
import com.garlanix.tg.parent.ui.login.bean.WxCodeBean;
import com.garlanix.tg.parent.ui.mine.activity.RealnameVerifyActivity;
import com.garlanix.tg.parent.ui.mine.activity.SignatureActivity;
import com.garlanix.tg.parent.ui.mine.contract.MyInfoContract;
import com.garlanix.tg.parent.ui.mine.presenter.MyInfoPresenter;
import com.garlanix.tg.parent.ui.mine.widget.TipPopupWindow;
import com.garlanix.tg.parent.ui.newstore.utils.DateUtils;
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil;
import com.garlanix.tg.parent.utils.EventBusUtils;
import com.tencent.qcloud.uikit.common.component.datepicker.builder.TimePickerBuilder;
import com.tencent.qcloud.uikit.common.component.datepicker.listener.OnTimeSelectListener;
import com.tencent.qcloud.uikit.common.component.datepicker.view.TimePickerView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class MyInfoFragment extends MVPFragment<MyInfoPresenter> implements MyInfoContract.View, IUploadListener {
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, together with
     * TAKE_PHOTO below.
     */
    private static final int PHOTO_CHOICE = 3;
    private static final int SELECT_LOCATION = 0x4;
    private static final int REAL_NAME_VERIFY = 5;
    private static final int EDIT_SIGNATURE = 6;

    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.layout_identity)
    View identityV;
    @BindView(R.id.img_identity)
    ImageView imgIdentity;
    @BindView(R.id.txt_identify)
    TextView txtIdentify;
    @BindView(R.id.txt_identify_desc)
    TextView txtIdentifyDesc;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.ll_male)
    LinearLayout mLlMale;
    @BindView(R.id.iv_male)
    ImageView mIvMale;
    @BindView(R.id.tv_male)
    TextView mTvMale;
    @BindView(R.id.ll_female)
    LinearLayout mLlFemale;
    @BindView(R.id.iv_female)
    ImageView mIvFemale;
    @BindView(R.id.tv_female)
    TextView mTvFemale;
    @BindView(R.id.ll_birthday)
    LinearLayout mLlBirthday;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.edit_nickname)
    EditText editNickname;
    @BindView(R.id.ll_weixin_empower)
    LinearLayout mLlWeixinEmpower;
    @BindView(R.id.tv_weixin_bind_status)
    TextView mTvWeixinBindStatus;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.checkbox_agree)
    CheckBox mCheckBox;
    @BindView(R.id.tv_register_protocol)
    TextView mTvRegisterProtocol;

    /**
     * Built once by initTimePicker; initUI calls setDate on it, so initTimePicker must run before
     * any profile data arrives, as initEventAndData arranges.
     */
    private TimePickerView mTimePickerView;
    private CommonHintDialog mAgreementHintDialog;

    /**
     * Real-name verification status from onRealnameVerify; -1 means no answer yet, and
     * checkPermission then refuses to open the verification page.
     */
    private int mIdCareStatus = -1;

    /**
     * Request code matched by the first case of onActivityResult for a camera shot.
     */
    private static final int TAKE_PHOTO = 0x0;
    /**
     * File path returned by CameraUtils.takePhoto; the TAKE_PHOTO result is ignored while it is
     * empty.
     */
    private String mCurrentPhotoPath;
    /**
     * Avatar URL last passed to loadImgHeader; saveMyInfo sends it unchanged as img_url, so a new
     * avatar only reaches the save request after setImgHeader or initUI has run.
     */
    private String img_url = "";
    /**
     * Birthday in epoch milliseconds, set only by the picker's onTimeSelect; initUI shows a loaded
     * birthday without writing it here, so saveMyInfo sends a birthday only after the user picks a
     * date.
     */
    private long birthday;

    /**
     * Which row started checkPermission: 0 for the avatar, 1 for real-name verification, -1 before
     * any tap.
     */
    private int mTag = -1;
    private CommonHintDialog mBindWeixinDialog;
    private CommonHintDialog mChangeBindNewWeixinDialog;
    /**
     * Weixin authorization code from the last WxCodeBean event.
     */
    private String weixinCode;
    /**
     * Platform account id from onWechatBindStatus, replaced by onWechatBindingByUserId when a
     * non-empty id comes back, and passed to changeWechatBinding.
     */
    private String platformUserId;
    /**
     * Phone shown masked in the rebind dialog; kept from an earlier response when a later one has
     * no phone.
     */
    private String changeBindingPhone;
    /**
     * Binding state as a string: "1" shows as bound, "2" as not yet authorized; doBindWeixin does
     * nothing while it is null or any other value.
     */
    private String bindingStatus;
    private TipPopupWindow popupWindow;
    /**
     * Gender choice drawn by selectSex; stays true when the profile has no gender.
     */
    boolean isMale = true;
    /**
     * Set by the save button so the agreement dialog's accept action saves instead of starting a
     * Weixin bind; nothing in this class sets it back to false.
     */
    boolean isSumbitInfo = false;

    /**
     * Attaches an empty argument bundle; the fragment reads no arguments.
     */
    public static MyInfoFragment newInstance() {
        MyInfoFragment fragment = new MyInfoFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_info;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(IsLoginEvent event) {
        if (event.isLogin()) {
            getData();
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectMyInfoFragment(this);
    }

    @Override
    protected void initEventAndData() {
        EventBusUtils.register(this);
        initTimePicker(birthday);
        setToolBar(mToolbar, "我的资料");
        getData();
        // Without LinkMovementMethod the ClickableSpans built by getRegisterProtocol would not
        // receive taps.
        mTvRegisterProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        mTvRegisterProtocol.setText(getRegisterProtocol(getString(R.string.check_user_agreement)));

        mLlBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTimePickerView.show();
            }
        });

        mLlWeixinEmpower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBindWeixin();
            }
        });
    }

    /**
     * A missing Weixin app stops here with a toast. Status "1" asks for confirmation before
     * re-authorizing, "2" authorizes at once, and any other value does nothing. The dialog is
     * built once and reused, while its callback is replaced on each call.
     */
    private void doBindWeixin() {
        if (!AppUtils.isWeixinInstalled(getContext())) {
            showToast("未安装应用");
            return;
        }
        if ("1".equals(bindingStatus)) {
            if (mBindWeixinDialog == null) {
                mBindWeixinDialog = new CommonHintDialog(mContext,
                        "是否需要更换授权的微信？",
                        "更换后将无法使用原微信账号登录此APP",
                        new String[]{"暂不更换", "去授权"});

            }

            mBindWeixinDialog.setCallback(new CommonHintDialog.Callback() {
                @Override
                public void callback() {
                    mBindWeixinDialog.dismiss();
                    bindWeixin();
                }

                @Override
                public void cancel() {

                }
            });
            mBindWeixinDialog.show();
        } else if ("2".equals(bindingStatus)) {
            bindWeixin();
        }
    }

    private void initTimePicker(long time) {
        // Preselects the given time when it is positive, otherwise today. It also makes the save
        // button (tv_right) visible.
        Calendar selectedDate = Calendar.getInstance();
        tvRight.setVisibility(View.VISIBLE);
        if (time > 0) {
            Date date = new Date(time);
            selectedDate.setTime(date);
        }

        // The selectable range ends at the current moment, so future birthdays cannot be picked;
        // the start is moved back to the year 1900.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.get(Calendar.YEAR);
        startDate.set(1900, startDate.get(Calendar.MONTH) + 1, startDate.get(Calendar.DAY_OF_MONTH));

        mTimePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Keeps the millisecond value in birthday for saveMyInfo's check, while the
                // formatted text is what the save request actually sends.
                birthday = date.getTime();
                mTvBirthday.setText(DateUtils.formateDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setTitleText("选择出生日期")
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.color_666))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.color_999))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.color_0064F4))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.color_333))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.color_ccc))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)//设置实际的选中日期
                .build();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ShowLoadingBean bindingBean) {
        if (bindingBean.getType() == 0) {
            showLoadingDialog("等待授权中");
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        UploadManager.getInstance().addUploadListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        UploadManager.getInstance().removeUploadListener(this);
    }

    @Override
    protected void load() {

    }

    /**
     * 获取资料
     */
    private void getData() {
        mPresenter.getMyInfo();
        mPresenter.getRealnameVerify();
        if (UserLoginManager.getInstance().isLoggedIn()) {
            mPresenter.wechatBindStatus("" + UserLoginManager.getInstance().getUserId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWxCodeBean(WxCodeBean message) {
        if (message != null) {
            weixinCode = message.getCode();
            mPresenter.wechatBindingByUserId("" + UserLoginManager.getInstance().getUserId(), message.getCode());
        }
    }


    @Override
    public void onGetMyInfo(boolean success, MyInfo data) {
        if (success) {
            initUI(data);
        } else {
            showLongToast(getString(R.string.server_busy));
        }
    }

    /**
     * Fills the form from the server profile. A null gender keeps the current isMale (male by
     * default). A positive birthday moves the picker and sets the label. An empty nickname, or one
     * starting with "用户_", shows a tip under the name field, 100 dp to the right and 45 px up,
     * which closes itself after 3000 ms.
     */
    private void initUI(MyInfo data) {
        if (data.getGender() != null) {
            isMale = data.getGender() == Gender.MALE.covert2Code();
            selectSex();
        } else {
            selectSex();
        }

        loadImgHeader(data.getImgUrl());
        editName.setText(data.getName() == null ? "" : data.getName());
        editNickname.setText(data.getImNickName() == null ? "" : data.getImNickName());
        tvSignature.setText(data.getUserSignature() != null ? data.getUserSignature() : "");
        if (data.getBirthday() != null && data.getBirthday() > 0) {
            Calendar cd = Calendar.getInstance();
            Date date = new Date(data.getBirthday());
            cd.setTime(date);
            mTimePickerView.setDate(cd);
            mTvBirthday.setText(DateUtils.formateDate(date));
        }
        if (StringUtils.isEmpty(data.getImNickName()) || data.getImNickName().startsWith("用户_")) {
            popupWindow = new TipPopupWindow(mActivity);
            popupWindow.showAsDropDown(editName, DensityUtils.dpToPx(100.0F), -45);
            // The delayed close checks mActivity and popupWindow so it does nothing once the
            // fragment has lost its activity.
            new Handler().postDelayed(() -> {
                if (mActivity != null) {
                    mActivity.runOnUiThread(() -> {
                        if (popupWindow != null) {
                            popupWindow.close();
                        }
                    });
                }
            }, 3000);
        }
    }

    /**
     * Highlights the chosen gender row with the selected border, icon and blue text, and resets
     * the other row to grey. It also re-enables the chosen row.
     */
    private void selectSex() {
        if (isMale) {
            mLlMale.setEnabled(true);
            mLlMale.setBackgroundResource(R.drawable.shape_15_stroke_0064f4_color_1a0064f4);
            mIvMale.setBackgroundResource(R.mipmap.iv_male_checked);
            mTvMale.setTextColor(getResources().getColor(R.color.color_0064F4));
            mLlFemale.setBackgroundResource(R.drawable.shape_15_stroke_cc_color_ff);
            mIvFemale.setBackgroundResource(R.mipmap.iv_female_check);
            mTvFemale.setTextColor(getResources().getColor(R.color.color_999));
        } else {
            mLlFemale.setEnabled(true);
            mLlFemale.setBackgroundResource(R.drawable.shape_15_stroke_0064f4_color_1a0064f4);
            mIvFemale.setBackgroundResource(R.mipmap.iv_female_checked);
            mTvFemale.setTextColor(getResources().getColor(R.color.color_0064F4));
            mLlMale.setBackgroundResource(R.drawable.shape_15_stroke_cc_color_ff);
            mIvMale.setBackgroundResource(R.mipmap.iv_male_check);
            mTvMale.setTextColor(getResources().getColor(R.color.color_999));
        }
    }

    @Override
    public void onRealnameVerify(boolean success, RealnameVerify data) {
        if (success) {
            int status = data.getAuthInfo().getStatus();
            updateRealnameVerifyUI(status);
            mIdCareStatus = status;
            if (mIdCareStatus == AuthStatusType.AUTHED.getCode()) {
                mLlFemale.setEnabled(false);
                mLlMale.setEnabled(false);
                editName.setEnabled(false);
            }
        }
    }

    @Override
    public void onWechatBindStatus(boolean status, WechatBindStatusInfo info) {
        if (info != null) {
            this.platformUserId = info.getPlatformUserId();
            bindingStatus = String.valueOf(info.getBindingStatus());
            if (info.getBindingStatus() == 1) {
                mTvWeixinBindStatus.setTextColor(getResources().getColor(R.color.color_6608162b));
                mTvWeixinBindStatus.setText("已绑定");
            } else if (info.getBindingStatus() == 2) {
                mTvWeixinBindStatus.setTextColor(getResources().getColor(R.color.color_0064F4));
                mTvWeixinBindStatus.setText("去授权");
            }
        }
    }

    @Override
    public void onWechatBindingByUserId(boolean status, int code, WechatBindStatusInfo info) {
        this.dismissLoadingDialog();
        if (!StringUtils.isEmpty(info.getPlatformUserId())) {
            LogUtils.d("--onWechatBindingByUserId--旧platformUserId=" + this.platformUserId);
            this.platformUserId = info.getPlatformUserId();
            LogUtils.d("--onWechatBindingByUserId--换绑定新的platformUserId=" + this.platformUserId);
        }
        bindingStatus = "1";
        if (info.getChangeBindingStatus() == 1) {
            if (!StringUtils.isEmpty(info.getChangeBindingPhone())) {
                changeBindingPhone = info.getChangeBindingPhone();
            }
            if (!StringUtils.isEmpty(changeBindingPhone)) {
                changeBindNewWeixinWithDialog(info);
            } else {
                changeBindWeixin(info);
            }
        } else {
            changeBindingPhone = UserLoginManager.getInstance().getLoginInfo().getUserInfo().getPhone();
            showToast("绑定成功");
            mTvWeixinBindStatus.setTextColor(getResources().getColor(R.color.color_6608162b));
            mTvWeixinBindStatus.setText("已绑定");
        }
    }


    /**
     * The masked phone text is written only when the dialog is first built, so later calls reuse
     * that text. The callback is replaced each time so the rebind uses the latest info.
     */
    private void changeBindNewWeixinWithDialog(final WechatBindStatusInfo info) {
        if (mChangeBindNewWeixinDialog == null) {
            String tip = StringUtils.mask(changeBindingPhone, 3, 4, "*");
            mChangeBindNewWeixinDialog = new CommonHintDialog(mContext, "",
                    "",
                    new String[]{"取消", "解除并绑定"});
            mChangeBindNewWeixinDialog.getTv_content().setText(StringUtils.buildChangeBindTip(tip));
        }

        mChangeBindNewWeixinDialog.setCallback(new CommonHintDialog.Callback() {
            @Override
            public void callback() {
                changeBindWeixin(info);
            }

            @Override
            public void cancel() {

            }
        });
        mChangeBindNewWeixinDialog.show();
    }

    private void changeBindWeixin(WechatBindStatusInfo info) {
        // Uses the user id from the response when it is present and positive; for example, a null
        // or 0 id falls back to the logged-in user's id. Ids are sent as strings.
        String bindingUserId = "";
        if (info.getUserId() != null && info.getUserId() > 0) {
            bindingUserId += info.getUserId();
        } else {
            bindingUserId += "" + UserLoginManager.getInstance().getLoginInfo().getId();
        }
        mPresenter.changeWechatBinding(platformUserId, bindingUserId, info.getBindingTypes());
    }


    @Override
    public void onChangeWechatBinding(boolean success, UserLoginInfo info) {
        if (success) {
            disChangeBindNewWeixinDialog();
            showToast("换绑成功");
            bindingStatus = "1";
            mTvWeixinBindStatus.setTextColor(getResources().getColor(R.color.color_6608162b));
            mTvWeixinBindStatus.setText("已绑定");
        }
    }

    /**
     * Only AUTHED changes the icon and text color and disables the identity row; the other known
     * statuses only set the text, and an unknown status leaves the row untouched.
     */
    private void updateRealnameVerifyUI(int status) {
        if (status == AuthStatusType.EMPTY.getCode()) {
            txtIdentify.setText(AuthStatusType.EMPTY.getType());
        } else if (status == AuthStatusType.UNAUTH.getCode()) {
            txtIdentify.setText(AuthStatusType.UNAUTH.getType());
        } else if (status == AuthStatusType.AUTHED.getCode()) {//已认证
            imgIdentity.setImageResource(R.mipmap.icon_certificate_true);
            txtIdentify.setText(AuthStatusType.AUTHED.getType());
            txtIdentify.setTextColor(ResourceUtils.getColor(R.color.text_policy));
            identityV.setEnabled(false);
        } else if (status == AuthStatusType.UNPASS.getCode()) {//认证未通过
            txtIdentify.setText(AuthStatusType.UNPASS.getType());
        }
    }

    @Override
    public void setImgHeader(String imgUrl) {
        loadImgHeader(imgUrl);
    }

    private void loadImgHeader(String imgUrl) {
        // Storing the URL here makes saveMyInfo send whichever avatar is currently shown.
        img_url = imgUrl;
        ImageHelper.loadImage(mContext, imgUrl, imgHeader, true, false);
    }

    /**
     * 头像：弹出选图窗口；实名认证：尚未认证时跳转到认证页
     */
    private void checkPermission() {
        // mTag 0 opens the avatar picker. Otherwise the verification page opens only when the
        // status is known and not yet authenticated; the current status goes along as AUTH_STATE,
        // and the return is handled under REAL_NAME_VERIFY.
        if (mTag == 0) {
            headerPopupWindow();
        } else {
            if (mIdCareStatus == AuthStatusType.AUTHED.getCode() || mIdCareStatus == -1) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(mActivity, RealnameVerifyActivity.class);
            intent.putExtra("AUTH_STATE", mIdCareStatus);
            startActivityForResult(intent, REAL_NAME_VERIFY);
        }
    }

    private void headerPopupWindow() {
        // Shooting stores the camera file path for the TAKE_PHOTO result; any other choice opens
        // the image selector limited to one image.
        PhotoPopupWindow photoPopupWindow = new PhotoPopupWindow(getActivity());
        photoPopupWindow.setOnItemSelectedListener(index -> {
            if (index == PhotoPopupWindow.TYPE_SHOOT) {
                mCurrentPhotoPath = CameraUtils.takePhoto(this);
            } else {
                Intent intent = ImageSelectActivity.getIntent(mActivity);
                intent.putExtra("size", 1);
                startActivityForResult(intent, PHOTO_CHOICE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch leads to uploadHeadImg or refreshes the form; the loading dialog is shown
        // before the compression work starts.
        switch (requestCode) {
            case TAKE_PHOTO:
                // Needs RESULT_OK and a stored path. The shot is compressed, decoded to a Bitmap
                // with Glide, and only when the bitmap is ready is the compressed file uploaded.
                if (resultCode == Activity.RESULT_OK && !StringUtils.isEmpty(mCurrentPhotoPath)) {
                    showLoadingDialog("");
                    File thumbnail = CameraUtils.toFile(ImageCompressUtil.thirdCompress(mCurrentPhotoPath));
                    Glide.with(mActivity).asBitmap().load(thumbnail.getAbsoluteFile()).into(new SimpleTarget<Bitmap>() {

                                @Override
                                public void onResourceReady(@NonNull @NotNull Bitmap bitmap, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                                    uploadHeadImg(thumbnail.getAbsolutePath());
                                }
                            });
                }

                break;
            case PHOTO_CHOICE:
                // The result code is not checked; only a non-null intent with at least one image
                // leads to an upload, and only the first image in the list is used.
                if (data == null) {
                    break;
                }
                List<ImageItem> imageItems = (List<ImageItem>) data.getSerializableExtra("GET_IMAGE_LIST_FLAG");
                if (imageItems != null && imageItems.size() > 0) {
                    showLoadingDialog("");
                    File path = ImageCompressUtil.thirdCompress(imageItems.get(0).imagePath);
                    uploadHeadImg(CameraUtils.toFile(path).getAbsolutePath());
                }
                break;
            case REAL_NAME_VERIFY:
                // Runs for any result code: it re-reads the verification status and copies the
                // name from the login info when one is present.
                mPresenter.getRealnameVerify();
                UserLoginInfo im = UserLoginManager.getInstance().getLoginInfo();
                if (im != null && im.getUserInfo() != null && !StringUtils.isEmpty(im.getUserInfo().getName())) {
                    editName.setText(im.getUserInfo().getName());
                }
                break;
            case EDIT_SIGNATURE:
                if (resultCode == Activity.RESULT_OK) {
                    String signature = data.getStringExtra("signature");
                    tvSignature.setText(signature);
                }
                break;
        }
    }

    private void uploadHeadImg(String ossPathKey) {
        // A random UUID serves as the task id, and the local compressed file path serves as both
        // the source and the cover image; the uploaded result comes back through onSuccess.
        UploadModel model = new UploadModel(ossPathKey, UUID.randomUUID().toString());
        model.setCoverImagePath(ossPathKey);
        model.setStatus(UploadStatus.UPLOAD);
        UploadManager.getInstance().upload(model);
    }


    @OnClick({R.id.layout_header, R.id.layout_identity, R.id.ll_male, R.id.ll_female, R.id.ll_signature_item,R.id.tv_right})
    public void onViewClicked(View view) {
        // tv_right marks the action as a save before the agreement check, so that accepting the
        // agreement dialog continues with saveMyInfo.
        switch (view.getId()) {
            case R.id.layout_header:
                // Hides the keyboard first so it does not stay over the photo popup.
                KeyboardUtils2.hideSoftInput(mActivity);
                mTag = 0;
                checkPermission();
                break;
            case R.id.layout_identity://实名认证
                mTag = 1;
                checkPermission();
                break;
            case R.id.ll_male:
                isMale = true;
                selectSex();
                break;
            case R.id.ll_female:
                isMale = false;
                selectSex();
                break;
            case R.id.ll_signature_item:
                Intent intent = SignatureActivity.getIntent(mActivity, tvSignature.getText().toString(), "个性签名");
                startActivityForResult(intent, EDIT_SIGNATURE);
                break;
            case R.id.tv_right:
                isSumbitInfo = true;
                if (!mCheckBox.isChecked()) {
                    showAgreement();
                } else {
                    saveMyInfo();
                }
                break;
        }
    }

    private void showAgreement() {
        // Built once and reused; its content and callback are set again on each call. Accepting
        // ticks the checkbox and then either saves or starts a Weixin bind, depending on
        // isSumbitInfo. Cancel does nothing.
        if (mAgreementHintDialog == null) {
            mAgreementHintDialog = new CommonHintDialog(mContext, "", "", new String[]{"取消", "同意"});
        }
        mAgreementHintDialog.getTv_content().setMovementMethod(LinkMovementMethod.getInstance());
        mAgreementHintDialog.getTv_content().setText(getRegisterProtocol(getString(R.string.check_user_agreement)));
        mAgreementHintDialog.setCallback(new CommonHintDialog.Callback() {
            @Override
            public void callback() {
                mCheckBox.setChecked(true);
                mAgreementHintDialog.dismiss();
                if (isSumbitInfo) {
                    saveMyInfo();
                } else {
                    doBindWeixin();
                }
            }

            @Override
            public void cancel() {

            }
        });
        mAgreementHintDialog.show();
    }

    private CharSequence getRegisterProtocol(String content) {
        // Links three bracketed titles, each spanning the full bracketed length: 8 characters for
        // 《用户服务协议》, 6 for 《隐私声明》 and 8 for 《儿童隐私政策》. The text must contain all three, because a
        // missing title gives indexOf -1 and setSpan rejects a negative start.
        SpannableString spannable = new SpannableString(content);
        int userServerStartIndex = content.indexOf("《用户服务协议》");
        ClickableSpan userServerClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                JumpUtil.jumpUserAgreenment(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the color is set and super is not called, so the links are blue but not
                // underlined.
                ds.setColor(getResources().getColor(R.color.color_0064F4));
            }
        };
        spannable.setSpan(userServerClickSpan, userServerStartIndex, userServerStartIndex + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int privacyStartIndex = content.indexOf("《隐私声明》");
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                JumpUtil.jumpPrivacyPolicy(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_0064F4));
            }
        };
        spannable.setSpan(privacySpan, privacyStartIndex, privacyStartIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        //添加儿童隐私政策保护的点击效果
        int childPrivacyStartIndex = content.indexOf("《儿童隐私政策》");
        ClickableSpan childPrivacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                JumpUtil.jumpChildAgreenment(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_0064F4));
            }
        };
        spannable.setSpan(childPrivacySpan, childPrivacyStartIndex, childPrivacyStartIndex + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }


    /**
     * Name and nickname must be non-empty, otherwise a toast shows and nothing is sent. Gender is
     * mapped from "男"/"女" through Gender.getCode. The birthday goes out as the displayed formatted
     * text, and only when a date was picked in this session.
     */
    public void saveMyInfo() {
        String name = editName.getText().toString();
        String genderStr = isMale ? "男" : "女";
        String nickName = editNickname.getText().toString();
        String signature = tvSignature.getText().toString();
        if (StringUtils.isEmpty(name)) {
            showToast("姓名不能为空");
            return;
        }
        if (StringUtils.isEmpty(nickName)) {
            showToast("昵称不能为空");
            return;
        }
        int gender = Gender.getCode(genderStr);
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("img_url", img_url);
        map.put("gender", gender);
        map.put("imNickName", nickName);
        map.put("personal_Signature", signature);
        if (birthday > 0) {
            map.put("birthday", mTvBirthday.getText().toString());
        }
        mPresenter.saveMyInfo(map);
    }

    @Override
    public void saveMyInfoResult(boolean success, String msg) {
        if (success) {
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        } else {
            showToast(msg);
        }
    }

    private void bindWeixin() {
        // Starts Weixin authorization through UMShareAPI; its outcome only reaches authListener,
        // while the binding itself starts from the WxCodeBean event.
        UMShareAPI.get(mContext).getPlatformInfo(this.getActivity(), SHARE_MEDIA.WEIXIN, authListener);
    }

    private void disChangeBindNewWeixinDialog() {
        if (mChangeBindNewWeixinDialog != null && mChangeBindNewWeixinDialog.isShowing()) {
            mChangeBindNewWeixinDialog.dismiss();
        }
    }

    /**
     * Reports the authorization outcome with toasts only; on completion it logs just the key names
     * of the returned map and the status integer.
     */
    UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, final Map<String, String> map) {
            // 只记录字段名，不把授权凭据写进日志
            Log.d("打印QQ的数据", map.keySet().toString() + ";" + i);
            Toast.makeText(mContext, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(mContext, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onProgressChange(String taskId, int progress) {

    }

    @Override
    public void onSuccess(String taskId, Object result) {
        if (result != null) {
            mPresenter.updateHeader((String) result);
        }
    }

    @Override
    public void onFailure(String taskId, Throwable error) {
        showToast(error.getMessage());
    }

    private String[] getApplyPermissions() {
        // Returns the storage permission group merged into a single array.
        return PermissionsHelper.mergePermissions(new String[][]{Permissions.STORAGE_PERMISSIONS});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
