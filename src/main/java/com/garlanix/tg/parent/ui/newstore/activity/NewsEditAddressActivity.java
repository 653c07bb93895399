/*
 * Form screen that adds a new address or edits an existing AddressBean, then reports the outcome
 * to the caller through the activity result. startActForResult passes the bean, and when it is
 * present initEventAndData fills the form from it; without it the form starts empty. The region
 * popup supplies a numeric region code, kept in mCodeStr and also written into the bean in edit
 * mode. Saving checks the four text fields, builds a parameter map for the presenter, and
 * getSuccess closes the screen with RESULT_OK once the save succeeds. A privacy dialog appears on
 * entry unless AppSettings records acceptance, and cancelling it closes the screen.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.common.tools.region.RegionHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.common.tools.region.model.RegionEntity;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.MVPActivity;
import com.garlanix.tg.parent.common.utils.KeyboardUtils2;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.storage.AppSettings;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.bank_card.dialog.PersionalInfoProtectDialog;
import com.garlanix.tg.parent.ui.newstore.bean.AddressBean;
import com.garlanix.tg.parent.ui.newstore.contract.NewsEditAddressContract;
import com.garlanix.tg.parent.ui.newstore.dialog.AreaPopupWindow;
import com.garlanix.tg.parent.ui.newstore.presenter.NewsEditAddressPresenter;
import com.garlanix.tg.parent.ui.newstore.utils.ToastCustomUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsEditAddressActivity extends MVPActivity<NewsEditAddressPresenter> implements NewsEditAddressContract.View {
    /**
     * Request code that startActForResult passes to startActivityForResult; the caller gets
     * RESULT_OK under it only after a successful save.
     */
    public static final int REQUEST_EDIT_ADDRESS = 10;
    @BindView(R.id.mSwitchAddress)
    Switch mSwitchAddress;

    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_details)
    EditText etDetails;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    /**
     * 1 marks the default address and 0 any other; both the checkbox and the switch listeners
     * write it, and save sends it as defaultFlag.
     */
    private int mDefaultFlag;
    /**
     * Region code as a decimal string; save takes its first 2, 4 and 6 characters as the province,
     * city and area codes.
     */
    private String mCodeStr;
    /**
     * Non-null only in edit mode; save reads its id and area code from it.
     */
    private AddressBean mAddressBean;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;

    /**
     * 选择所在区域
     */
    private void schoolAreaSelector() {
        // Regions whose parent id is 1 fill the first level of the popup.
        RegionHelper regionHelper = RegionHelper.getInstance();
        List<RegionEntity> rootRegions = regionHelper.getRegionsByParentId(1);
        AreaPopupWindow areaView = new AreaPopupWindow();
        areaView.showPopupWindow(this, rootRegions);
        areaView.getDateSelected(new AreaPopupWindow.OnDataSelectedListener() {
            @Override
            public void getData(String name, int code, int pCode, int level) {
                Log.d("FDSFSD", "AAA==" + code);
                // In edit mode the code is also written into the bean, because save reads the area
                // code back from the bean and replaces mCodeStr with it.
                mCodeStr = String.valueOf(code);
                if (mAddressBean!=null) {
                    mAddressBean.setAreaCode(mCodeStr);
                }
                // Save checks that this text is not empty, and that check is what forces a region
                // to be chosen.
                tvCode.setText(name);
            }
        });

    }
    /**
     * Puts the bean, which may be null for a new address, into the extras along with the privacy
     * flag, and starts the screen for a result under REQUEST_EDIT_ADDRESS.
     */
    public static void startActForResult(android.app.Activity activity, AddressBean bean, boolean mIsAccept) {
        Intent intent = new Intent();
        intent.setClass(activity, NewsEditAddressActivity.class);
        intent.putExtra("bean",bean);
        intent.putExtra("isShowPrivacy",mIsAccept);
        activity.startActivityForResult(intent, REQUEST_EDIT_ADDRESS);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_news_edit_address;
    }





    @Override
    public void getSuccess(boolean isSuccess, AddressBean bean, ErrorResponse error) {
        if (isSuccess) {
            ToastCustomUtil.showToastView("保持成功", R.mipmap.ic_news_save);
            // The result Intent carries no data, so the caller receives only the result code.
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            // On failure the form stays open with its input intact, so the user can retry.
            ToastHelper.showToast(error.getMessage());
        }

    }


    @Override
    protected void initEventAndData() {
        // A null bean here means add mode, and mAddressBean stays null.
        AddressBean bean = (AddressBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            setToolBar(findViewById(R.id.toolbar), "编辑地址");
            mAddressBean = bean;
            String name = bean.getName();//姓名
            String phone = bean.getPhone();
            etName.setText(name);
            etPhone.setText(phone);
            // The region line joins the province, city and area names with no separator.
            tvCode.setText(bean.getProvince() + bean.getCity() + bean.getArea());
            etDetails.setText(bean.getAddress());
            mDefaultFlag = bean.getDefaultFlag();
            // Both controls are set before their listeners are attached, so prefilling does not
            // fire them; mDefaultFlag is assigned directly just above.
            checkBox.setChecked(mDefaultFlag == 1);
            mSwitchAddress.setChecked(mDefaultFlag == 1);
        } else {
            setToolBar(findViewById(R.id.toolbar), "新增地址");
        }

        // The checkbox and the switch each write the same field, so whichever was changed last
        // decides the flag that is sent.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mDefaultFlag = 1;
                } else {
                    mDefaultFlag = 0;
                }
            }
        });
        mSwitchAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mDefaultFlag = 1;
                } else {
                    mDefaultFlag = 0;
                }
            }
        });

        // Runs after the views are set up, because the cancel path finishes the activity.
        showPricacyDialog();
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectNewsEditAddressActivity(this);
    }

    @OnClick({R.id.iv_choose, R.id.tv_code, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Fields are checked in form order, and the first empty one shows a toast and
                // stops the save.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastHelper.showToast("请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastHelper.showToast("请填写手机号码");
                    return;
                }
                if (TextUtils.isEmpty(tvCode.getText().toString())) {
                    ToastHelper.showToast("请选择所在区域");
                    return;
                }
                if (TextUtils.isEmpty(etDetails.getText().toString())) {
                    ToastHelper.showToast("请填写详细地址");
                    return;
                }
                Map<Object, Object> params = new HashMap<>();
                if (mAddressBean!=null) {
                    params.put("id", mAddressBean.getId());
                    // In edit mode the bean's area code wins over mCodeStr; a region picked from
                    // the popup still gets through, because the callback also stored it in the
                    // bean.
                    mCodeStr = mAddressBean.getAreaCode();
                }

                Log.d("ADAFDDS","AA==="+mCodeStr);

                params.put("name", etName.getText().toString());
                params.put("address", etDetails.getText().toString());
                params.put("phone", etPhone.getText().toString());
                // Prefixes of one code, for example "110105" gives "11", "1101" and "110105".
                params.put("provinceCode", mCodeStr.substring(0,2));
                params.put("cityCode", mCodeStr.substring(0,4));
                params.put("areaCode", mCodeStr.substring(0,6));
                params.put("defaultFlag",mDefaultFlag);

                // The presenter performs the save and answers through getSuccess.
                mPresenter.savaAddress(params);
                break;
            case R.id.iv_choose:
            case R.id.tv_code:
                // The keyboard is hidden first so the popup is not covered.
                KeyboardUtils2.hideKeyboard(this);
                schoolAreaSelector();
                break;
        }
    }
    /**
     * Shows the dialog only when AppSettings has no recorded acceptance; cancelling finishes the
     * screen and the confirm listener takes no action here, so the form stays open.
     */
    void showPricacyDialog() {
        boolean mIsAccept = AppSettings.isAddressAgreementAccepted();
        if (!mIsAccept){
            PersionalInfoProtectDialog dialog = new PersionalInfoProtectDialog(this,
                    getString(R.string.address_info_protect), false);

            dialog.setIClickCancelListener(() -> {
                this.finish();
                return null;
            });
            dialog.setIClickConfirmListener(() -> {
                return null;
            });
            dialog.show();

        }
    }
}
