/*
 * Drives the safeguard-bag section of an order form: it shows the bag's unit price, the priced
 * quantity and the notice text, collects the child's name, certificate number, certificate type,
 * birthday and gender, and turns those views back into order and insured models. Callers push
 * server data in through updateSafeguardForm, updateSafeguardPrice, updateSafeguardTips and
 * updateChildInfo, which lock fields that already have a value and leave empty ones editable.
 * Every bound click lands in onHolderViewClicked, which opens pickers or, for the selector and
 * quantity buttons, hands a quantity string to the subclass's computeSafeguardPrice. The shared
 * state is the selection flag, the repeat-buy flag, the current certificate type and the last
 * price model, and isAllowSubmit checks the views before getSafeguardOrderForm or
 * getSafeguardInsured read them.
 */
package com.garlanix.tg.parent.ui.securebag.component;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.DateUtils2;
import com.garlanix.tg.parent.common.utils.HighlightUtils;
import com.garlanix.tg.parent.common.utils.KeyboardUtils2;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.UiUtils;
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.common.widget.popup.AdapterPopupWindow;
import com.garlanix.tg.parent.enums.ChildIdentityType;
import com.garlanix.tg.parent.enums.Gender;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.child.component.DateOfBirthPopupWindow;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardInsuredFormModel;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardInsuredModel;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardOrderFormModel;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardPriceModel;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardProductModel;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardTipsModel;

import java.util.Arrays;

/**
 * @描述 保单信息
 */

public abstract class SafeguardHolder {

    /**
     * View fields are filled by ButterKnife.bind in the constructor and cleared again by the
     * binding's unbind, so none of them may be touched before construction finishes or after
     * unbinding.
     */
    @BindView(R.id.tv_child_gender)
    TextView mTvChildGender;
    @BindView(R.id.tv_child_birthday)
    TextView mTvChildBirthday;
    @BindView(R.id.tv_certificate_type)
    TextView mTvCertificateType;
    @BindView(R.id.et_child_name)
    EditText mEtChildName;
    @BindView(R.id.et_child_identity)
    EditText mEtChildIdentity;
    @BindView(R.id.tv_bag_quality)
    TextView mTvBagQuality;
    @BindView(R.id.tv_secure_bag_period)
    TextView mTvSecureBagPeriod;
    @BindView(R.id.tv_secure_bag_remark)
    TextView mTvSecureBagRemark;
    @BindView(R.id.tv_secure_bag)
    TextView mTvSecureBag;
    @BindView(R.id.tv_secure_bag_tips)
    TextView mTvSecureBagTips;
    @BindView(R.id.ll_secure_bag_container)
    LinearLayout mSecureBagContainer;
    @BindView(R.id.iv_secure_bag_select)
    ImageView mIvSecureBagSelect;
    /**
     * Row holding the birthday and gender pickers; it is shown only while the certificate type is
     * 6, the only type for which isAllowSubmit requires those two values.
     */
    @BindView(R.id.ll_birthday_sex)
    LinearLayout llBirthdaySex;

    /**
     * Last price model passed to updateSafeguardPrice; it stays null until then, and while it is
     * null computeQuantity does nothing.
     */
    private SafeguardPriceModel mSafeguardPriceModel;
    //是否选中安全包
    private boolean mSelected = true;
    /**
     * Set by updateSafeguardTips, or built from the insured form in updateSafeguardForm when no
     * tips were given; the remark row opens nothing while it is null.
     */
    private SafeguardTipsModel mSafeguardTipsModel;
    //是否重复购买安全包
    private boolean mRepeatBuySafeguard = false;
    /**
     * Only 1 and 6 are ever assigned here, by the certificate picker and updateChildInfo; it
     * decides whether birthday and gender are validated.
     */
    private int identiityType = 1;//默认： 身份证
    private Activity mActivity;

    public SafeguardHolder(Activity activity, View holderView) {
        // The selector icon starts hidden with this constructor.
        this(activity, holderView, false);
    }

    public SafeguardHolder(Activity activity, View holderView, boolean isSelectBag) {
        // Must run first: the visibility call below uses mIvSecureBagSelect, which is null until
        // binding fills it.
        ButterKnife.bind(this, holderView);
        this.mActivity = activity;
        mIvSecureBagSelect.setVisibility(isSelectBag ? View.VISIBLE : View.GONE);
    }



    @OnClick({R.id.iv_help, R.id.iv_secure_bag_select, R.id.tv_secure_bag_remark, R.id.btn_quality_reduce, R.id.btn_quality_add,
            R.id.tv_certificate_type,
            R.id.tv_child_gender,
            R.id.tv_child_birthday,})
    public void onHolderViewClicked(View view) {
        // Reached through the debouncing listeners attached by SafeguardHolder_ViewBinding, so
        // rapid repeated taps on the same view are dropped.
        switch (view.getId()) {
            case R.id.iv_help:
                showSafeguardDescriptionDialog();
                break;
            case R.id.iv_secure_bag_select:
                // Toggling selection reprices using the quantity currently shown, so the subclass
                // can recompute the total for the new selection state.
                mSelected = !mSelected;
                mIvSecureBagSelect.setImageResource(mSelected ? R.mipmap.icon_radio_selected : R.mipmap.icon_radio_unselected);
                computeSafeguardPrice(mTvBagQuality.getText().toString());
                break;
            case R.id.tv_child_gender:
                // Each picker first hides the soft keyboard so that the popup is not covered while
                // a name or certificate field still has focus.
                KeyboardUtils2.hideKeyboard(view);
                showGenderPopupWindow();
                break;
            case R.id.tv_child_birthday:
                KeyboardUtils2.hideKeyboard(view);
                showBirthdayPopupWindow();
                break;
            case R.id.tv_certificate_type:
                KeyboardUtils2.hideKeyboard(view);
                showCertificatePopupWindow();
                break;
            case R.id.btn_quality_add:
                // Quantity steps are 0.5 in either direction; computeQuantity enforces the lower
                // bound.
                computeQuantity(0.5f);
                break;
            case R.id.btn_quality_reduce:
                computeQuantity(-0.5f);
                break;
            case R.id.tv_secure_bag_remark:
                if (mSafeguardTipsModel != null) {
                    mActivity.startActivity(CommonH5ParentActivity.getBrowserIntent(mActivity, mSafeguardTipsModel.getMustKnownUrl(), true));
                }
                break;
            default:
                break;
        }
    }

    private void computeQuantity(float quality) {
        if (mSafeguardPriceModel == null) return;
        // Reads the quantity from the stored price model rather than from the text view. Example:
        // model quantity "1.5" with reduce gives "1.0"; with quantity "1.0" reduce shows a toast
        // and stops; add from "1.0" gives "1.5".
        float quality_tv = NumberUtils.toFloat(mSafeguardPriceModel.getQuantity());
        if (quality < 0) {//减
            if (quality_tv <= 1.0f) {
                ToastHelper.showToast("购买时效最小1个月");
                return;
            }
            computeSafeguardPrice(String.valueOf(quality_tv + quality));
        } else {//加
            computeSafeguardPrice(String.valueOf(quality_tv + quality));
        }
    }

    /**
     * Implemented by the subclass; it receives the quantity as a string such as "1.5" and is
     * expected to feed the new price back through updateSafeguardPrice.
     */
    public abstract void computeSafeguardPrice(String quantity);


    private void showCertificatePopupWindow() {
        AdapterPopupWindow<ChildIdentityType> adapterPopupWindow = new AdapterPopupWindow(mActivity);
        adapterPopupWindow.setOnSelectDataListener(new AdapterPopupWindow.OnSelectDataListener<ChildIdentityType>() {
            @Override
            public void onSelect(ChildIdentityType childIdentityType) {
                mTvCertificateType.setText(childIdentityType.getTitle());
                // Only types 1 and 6 change identiityType and the row's visibility; choosing any
                // other type updates only the label text.
                if (childIdentityType.getType() == 1) {//身份证
                    identiityType = 1;
                    llBirthdaySex.setVisibility(View.GONE);
                } else if (childIdentityType.getType() == 6) {
                    identiityType = 6;
                    llBirthdaySex.setVisibility(View.VISIBLE);
                }
            }
        });
        adapterPopupWindow.show("选择证件类型", Arrays.asList(ChildIdentityType.values()));
    }

    private void showBirthdayPopupWindow() {
        DateOfBirthPopupWindow birthday = new DateOfBirthPopupWindow();
        birthday.showPopupWindow(mActivity, "请选择出生年月", 0);
        // The chosen text is written straight into the view and is parsed later by
        // getSafeguardInsured with the yyyy-MM-dd pattern.
        birthday.getDateSelected(s -> mTvChildBirthday.setText(s));
    }

    private void showGenderPopupWindow() {
        AdapterPopupWindow<Gender> adapterPopupWindow = new AdapterPopupWindow<>(mActivity);
        adapterPopupWindow.setOnSelectDataListener(gender -> mTvChildGender.setText(gender.getTitle()));
        adapterPopupWindow.show("选择小孩性别", Arrays.asList(Gender.values()));
    }

    private void showSafeguardDescriptionDialog() {
        new AlertCommonDialog.Builder(mActivity)
                .setTitle("安全包")
                .setMessage(mActivity.getString(R.string.txt_secure_bag_info))
                .setPositiveButton("我知道了", (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    /**
     * Keeps the product's notice links; the remark row opens its mustKnownUrl.
     */
    public void updateSafeguardTips(SafeguardTipsModel safeguardTips) {
        // A null argument leaves any earlier tips model in place.
        if (safeguardTips != null) {
            mSafeguardTipsModel = safeguardTips;
        }
    }

    /**
     * Returns the raw selection flag, unlike isSelectSafeguard, which also reports true for a
     * repeat purchase.
     */
    public boolean isLastSelectSafeguard() {
        return this.mSelected;
    }

    public void reset() {
        // Only the displayed quantity is reset; the stored price model and its quantity stay as
        // they were.
        mTvBagQuality.setText("1.0");
    }

    public void updateSafeguardUnitPrice(SafeguardProductModel bagGood) {
        if (bagGood != null) {
            // The price part of the label is passed separately so HighlightUtils can highlight
            // just that substring inside the full title.
            String content = String.format("¥%s/月", bagGood.getBagPrice());
            mTvSecureBag.setText(HighlightUtils.highlightText(String.format("安全包：%s", content), content));
        }
    }

    public void updateSafeguardPrice(SafeguardPriceModel mSafeguardPriceModel) {
        if (mSafeguardPriceModel == null) return;
        // The parameter shadows the field, so this. tells them apart. The first model ever
        // received records its own quantity as the total; each later model inherits the total from
        // the previous one. Example: first quantity "1.0" gives total "1.0"; a later model with
        // quantity "2.0" still gets total "1.0".
        if (this.mSafeguardPriceModel == null) {
            mSafeguardPriceModel.setTotalQuantity(mSafeguardPriceModel.getQuantity());
        } else {
            mSafeguardPriceModel.setTotalQuantity(this.mSafeguardPriceModel.getTotalQuantity());
        }
        this.mSafeguardPriceModel = mSafeguardPriceModel;
        String content = mSafeguardPriceModel.getSafeguardServiceTips();
        // Service tips are HTML; an empty value clears the view rather than rendering empty
        // markup.
        mTvSecureBagPeriod.setText(StringUtils.isEmpty(content) ? "" : Html.fromHtml(mSafeguardPriceModel.getSafeguardServiceTips()));
        mTvBagQuality.setText(mSafeguardPriceModel.getQuantity());
    }

    public boolean isSelectSafeguard() {
        // A repeat purchase counts as selected regardless of the selection toggle.
        if (mRepeatBuySafeguard) {
            return true;
        }
        return mSelected;
    }

    public boolean isRepeatBuySafeguard() {
        return mRepeatBuySafeguard;
    }

    public void updateSafeguardForm(SafeguardPriceModel safeguardPrice, SafeguardProductModel bagGood,
                                    boolean isRepeatBuySafeguard,
                                    String repeatBuySafeguardTips) {
        mRepeatBuySafeguard = isRepeatBuySafeguard;
        // Repeat purchase: hides the price container and selector, shows the supplied tips and a
        // plain title, and skips all price and child updates.
        if (isRepeatBuySafeguard) {
            if (mSecureBagContainer.getVisibility() == View.VISIBLE) {
                mSecureBagContainer.setVisibility(View.GONE);
            }
            if (mIvSecureBagSelect.getVisibility() == View.VISIBLE) {
                mIvSecureBagSelect.setVisibility(View.GONE);
            }
            mTvSecureBagTips.setVisibility(View.VISIBLE);
            mTvSecureBagTips.setText(repeatBuySafeguardTips);
            mTvSecureBag.setText("安全包");
        } else {
            mTvSecureBagTips.setVisibility(View.GONE);
            // This re-shows the selector even if the constructor hid it, so in the non-repeat path
            // the selector is always visible afterwards.
            if (mIvSecureBagSelect.getVisibility() == View.GONE) {
                mIvSecureBagSelect.setVisibility(View.VISIBLE);
            }
            // The container visibility follows the selection flag, so a deselected bag keeps its
            // price details hidden.
            if (isSelectSafeguard()) {
                if (mSecureBagContainer.getVisibility() == View.GONE) {
                    mSecureBagContainer.setVisibility(View.VISIBLE);
                }
            } else {
                if (mSecureBagContainer.getVisibility() == View.VISIBLE) {
                    mSecureBagContainer.setVisibility(View.GONE);
                }
            }
            updateSafeguardUnitPrice(bagGood);
            if (safeguardPrice != null) {
                updateSafeguardPrice(safeguardPrice);
                if (safeguardPrice.getSafeguardInsuredForm() != null) {
                    // Tips supplied earlier through updateSafeguardTips win; the insured form's
                    // URL is used only when none exist.
                    if (mSafeguardTipsModel == null) {
                        mSafeguardTipsModel = new SafeguardTipsModel();
                        mSafeguardTipsModel.setMustKnownUrl(safeguardPrice.getSafeguardInsuredForm().getMustKnownUrl());
                    }
                    updateChildInfo(safeguardPrice.getSafeguardInsuredForm().getSafeguardInsuredModel());
                    String mustKnonTips = safeguardPrice.getSafeguardInsuredForm().getMustKnownTips();
                    mTvSecureBagRemark.setText(StringUtils.isEmpty(mustKnonTips) ? "" : Html.fromHtml(mustKnonTips));
                }
            }
        }
    }

    /**
     * Lighter variant: fills child info, price and notice text from an insured form without
     * touching visibility or the repeat-buy flag.
     */
    public void updateSafeguardForm(SafeguardInsuredFormModel safeguardInsuredForm) {
        if (safeguardInsuredForm != null) {
            this.updateChildInfo(safeguardInsuredForm.getSafeguardInsuredModel());
            this.updateSafeguardPrice(safeguardInsuredForm.getSafeguardPrice());
            String content = safeguardInsuredForm.getMustKnownTips();
            this.mTvSecureBagRemark.setText(StringUtils.isEmpty(content) ? "" : Html.fromHtml(content));
        }
    }

    public void updateChildInfo(SafeguardInsuredModel childInfo) {
        if (childInfo != null) {
            // Each value that arrives filled is shown and locked; an empty one is cleared and left
            // editable for the user.
            if (StringUtils.isEmpty(childInfo.getChildName())) {
                mEtChildName.setText("");
                mEtChildName.setEnabled(true);
            } else {
                mEtChildName.setText(childInfo.getChildName());
                mEtChildName.setEnabled(false);
            }
            if (StringUtils.isEmpty(childInfo.getChildIdCard())) {
                mEtChildIdentity.setText("");
                mEtChildIdentity.setEnabled(true);
            } else {
                mEtChildIdentity.setText(childInfo.getChildIdCard());
                mEtChildIdentity.setEnabled(false);
            }
            boolean isSupportIdentity = ChildIdentityType.isSupportIdentity(childInfo.getChildCardType()); //是否属于支持的类型
            // A supported card type is locked in and drives the birthday/gender row; an
            // unsupported one clears the label so the user must pick a type.
            if (isSupportIdentity) {
                identiityType = childInfo.getChildCardType();
                llBirthdaySex.setVisibility(identiityType == 6 ? View.VISIBLE : View.GONE);
                mTvCertificateType.setEnabled(false);
                mTvCertificateType.setText(ChildIdentityType.getChildIdentityType(childInfo.getChildCardType()).getTitle());
            } else {
                llBirthdaySex.setVisibility(View.GONE);
                mTvCertificateType.setEnabled(true);
                mTvCertificateType.setText("");
            }

            // A birthday of zero or less counts as unknown; a positive value is taken as epoch
            // milliseconds and formatted as yyyy-MM-dd.
            if (childInfo.getChildBirthday() > 0L) {
                mTvChildBirthday.setEnabled(false);
                mTvChildBirthday.setText(DateUtils2.formatMillis(Long.valueOf(childInfo.getChildBirthday()), "yyyy-MM-dd"));
            } else {
                mTvChildBirthday.setEnabled(true);
                mTvChildBirthday.setText("");
            }

            // Gender is always locked when child info exists: 1 shows the male label and any other
            // value shows the female label.
            mTvChildGender.setText(childInfo.getChildGender() == 1 ? "男" : "女");
            mTvChildGender.setEnabled(false);
        } else {
            // With no child info every field is cleared, unlocked and the certificate type falls
            // back to type 1 with the birthday/gender row hidden.
            mEtChildName.setEnabled(true);
            mEtChildIdentity.setEnabled(true);

            mEtChildName.setText("");
            mEtChildIdentity.setText("");

            mTvCertificateType.setEnabled(true);
            mTvCertificateType.setText("");

            mTvChildGender.setText("");
            mTvChildGender.setEnabled(true);

            mTvChildBirthday.setText("");
            mTvChildBirthday.setEnabled(true);

            identiityType = 1;
            mTvCertificateType.setText("身份证");
            llBirthdaySex.setVisibility(View.GONE);
        }
    }

    /**
     * 是否允许提交安全包信息所有数据项是否都已填写
     *
     * @return boolean
     */
    public boolean isAllowSubmit() {
        // Validation is skipped entirely for repeat purchases and when the bag is not selected;
        // otherwise checks run in order and the first failure shows a toast and returns false.
        if (mRepeatBuySafeguard) {
            return true;
        }
        if (!mSelected) {
            return true;
        }
        if (UiUtils.isTextEmpty(mTvCertificateType)) {
            ToastHelper.showToast("请选择证件类型");
            return false;
        }
        if (UiUtils.isTextEmpty(mEtChildName)) {
            ToastHelper.showToast("请输入小孩姓名");
            return false;
        }
        if (UiUtils.isTextEmpty(mEtChildIdentity)) {
            ToastHelper.showToast("请输入小孩证件号");
            return false;
        }
        if (identiityType == 6 && UiUtils.isTextEmpty(mTvChildBirthday)) {
            ToastHelper.showToast("请选择出生年月");
            return false;
        }
        if (identiityType == 6 && UiUtils.isTextEmpty(mTvChildGender)) {
            ToastHelper.showToast("请选择性别");
            return false;
        }
        return true;
    }

    public String getSafeguardQuantity() {
        // Returns the displayed text, which matches the price model's quantity after
        // updateSafeguardPrice and is "1.0" after reset.
        return mTvBagQuality.getText().toString();
    }

    /**
     * Expects updateSafeguardPrice to have stored a price model, since total and quantity come
     * from it; the second argument is passed on and becomes the insured model's child id.
     */
    public SafeguardOrderFormModel getSafeguardOrderForm(String productId, String valueOf) {
        SafeguardOrderFormModel securityForm = new SafeguardOrderFormModel();
        securityForm.setShopId(productId);
        securityForm.setTotalAmount(this.mSafeguardPriceModel.getTotalPrice());
        securityForm.setQuantity(this.mSafeguardPriceModel.getQuantity());
        securityForm.setSafeguardInsuredModel(getSafeguardInsured(valueOf));
        return securityForm;
    }

    public SafeguardInsuredModel getSafeguardInsured(String productId) {
        // Name and certificate number are trimmed, so surrounding spaces are never sent.
        String childName = mEtChildName.getText().toString().trim();
        String childIdCard = mEtChildIdentity.getText().toString().trim();
        SafeguardInsuredModel securityInsuredModel = new SafeguardInsuredModel();
        securityInsuredModel.setChildName(childName);
        securityInsuredModel.setChildIdCard(childIdCard);
        securityInsuredModel.setChildId(productId);
        securityInsuredModel.setChildBirthday(DateUtils2.parseToMillis(mTvChildBirthday.getText().toString(), "yyyy-MM-dd"));
        // Gender maps back to 1 only when the label equals the male text written by
        // updateChildInfo; any other text, including empty, gives 0.
        securityInsuredModel.setChildGender(StringUtils.isEqual("男", mTvChildGender.getText().toString()) ? 1 : 0);
        // The card type is recovered by looking up ChildIdentityType by the label text shown in
        // the certificate view.
        securityInsuredModel.setChildCardType(ChildIdentityType.getChildIdentityType(mTvCertificateType.getText().toString()).getType());
        securityInsuredModel.setUserId(String.valueOf(UserLoginManager.getInstance().getUserId()));
        return securityInsuredModel;
    }

}
