/*
 * Collects a real-name verification: the typed name and ID number plus two card photos, each
 * uploaded as soon as it is taken or picked. choosePhoto records which side is wanted in
 * mPhotoType, and onActivityResult hands the photo path to the presenter. onUploadFileFinish then
 * stores the returned address for that side. submit checks all four values and sends them through
 * updateIdCardInfo. The status line starts from the argument code and is refreshed from
 * getIdCardInfo.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.mine.RealnameVerify;
import com.garlanix.tg.parent.api.mine.UserCertFile;
import com.garlanix.tg.parent.api.upload.UploadBean;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.utils.CameraUtils;
import com.garlanix.tg.parent.enums.AuthStatusType;
import com.garlanix.tg.parent.ui.file.model.ImageItem;
import com.garlanix.tg.parent.ui.image.activity.ImageSelectActivity;
import com.garlanix.tg.parent.ui.mine.component.RealNameVerifyPopupWindow;
import com.garlanix.tg.parent.ui.mine.contract.RealnameVerifyContract;
import com.garlanix.tg.parent.ui.mine.presenter.RealnameVerifyPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实名认证: name, ID number and the two sides of the ID card. Each photo is uploaded when it is
 * taken or chosen; submitting sends the fields with the uploaded addresses. Success closes the
 * screen with RESULT_OK.
 */
public class RealnameVerifyFragment extends MVPFragment<RealnameVerifyPresenter> implements RealnameVerifyContract.View {

    /**
     * onActivityResult treats request code 0 as the camera result. The camera itself is started by
     * CameraUtils.takePhoto, not by this class.
     */
    private static final int TAKE_PHOTO = 0;
    private static final int PHOTO_CHOICE = 3;

    private TextView mTvState;
    private EditText mEditName;
    private EditText mEditIdCard;
    private TextView mTvFront;
    private TextView mTvBack;
    /**
     * Set on every tap and read when an upload returns, so a result is filed under whichever side
     * was tapped last.
     */
    private int mPhotoType;
    /**
     * The path the camera writes to, kept until its result arrives.
     */
    private String mCurrentPhotoPath;
    /**
     * Server addresses of the uploaded sides. submit sends nothing until both are non-empty.
     */
    private String mFrontUrl;
    private String mBackUrl;

    public static RealnameVerifyFragment newInstance(int authState) {
        Bundle args = new Bundle();
        args.putInt("AUTH_STATE", authState);
        RealnameVerifyFragment fragment = new RealnameVerifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_realname_verify;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectRealnameVerifyFragment(this);
    }

    @Override
    protected void initEventAndData() {
        setToolBar((Toolbar) mView.findViewById(R.id.toolbar), "实名认证");
        mTvState = mView.findViewById(R.id.tv_verify_state);
        mEditName = mView.findViewById(R.id.edit_name);
        mEditIdCard = mView.findViewById(R.id.edit_id_card);
        mTvFront = mView.findViewById(R.id.tv_front_photo);
        mTvBack = mView.findViewById(R.id.tv_back_photo);
        // With no arguments, -1 is passed. showState changes the text only if some AuthStatusType
        // has that code.
        showState(getArguments() != null ? getArguments().getInt("AUTH_STATE", -1) : -1);
        mTvFront.setOnClickListener(v -> choosePhoto(RealNameVerifyPopupWindow.FRONT_PHOTO));
        mTvBack.setOnClickListener(v -> choosePhoto(RealNameVerifyPopupWindow.BACK_PHOTO));
        mView.findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        mPresenter.getIdCardInfo();
    }

    private void showState(int state) {
        // Every status is checked, and the text changes only on a matching code. Otherwise the
        // previous text stays.
        for (AuthStatusType type : AuthStatusType.values()) {
            if (type.getCode() == state) {
                mTvState.setText(type.getType());
            }
        }
    }

    private void choosePhoto(int type) {
        mPhotoType = type;
        RealNameVerifyPopupWindow popupWindow = new RealNameVerifyPopupWindow(getActivity());
        popupWindow.setOnItemSelectedListener(flag -> {
            if (flag == RealNameVerifyPopupWindow.TAKE_PHOTO) {
                // The returned path is kept so the result handler knows which file to upload.
                mCurrentPhotoPath = CameraUtils.takePhoto(this);
            } else {
                Intent intent = ImageSelectActivity.getIntent(mActivity);
                intent.putExtra("size", 1);
                startActivityForResult(intent, PHOTO_CHOICE);
            }
        });
        popupWindow.showPopopWindow(type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera (result not OK) uploads nothing. The picker branch checks for null
        // data and an empty list instead of the result code.
        if (requestCode == TAKE_PHOTO && resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(mCurrentPhotoPath)) {
            mPresenter.uploadPicture(mCurrentPhotoPath);
        } else if (requestCode == PHOTO_CHOICE && data != null) {
            // The picker returns its choice as a serialized list under this key. The cast is
            // unchecked, and only the first image is used.
            List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra("GET_IMAGE_LIST_FLAG");
            if (images != null && !images.isEmpty()) {
                mPresenter.uploadPicture(images.get(0).imagePath);
            }
        }
    }

    private void submit() {
        String name = mEditName.getText().toString().trim();
        String idCard = mEditIdCard.getText().toString().trim();
        // Checks run in field order and stop at the first gap, so one toast shows at a time.
        // Values are trimmed, so whitespace alone counts as empty.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            showToast("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(mFrontUrl) || TextUtils.isEmpty(mBackUrl)) {
            showToast("请上传身份证正反面照片");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("idCard", idCard);
        map.put("frontUrl", mFrontUrl);
        map.put("backUrl", mBackUrl);
        mPresenter.updateIdCardInfo(map);
    }

    @Override
    protected void load() {
    }

    @Override
    public void onGetIdCardInfoFinish(boolean success, RealnameVerify idCardInfo) {
        // Any failure or missing part leaves the state text unchanged.
        if (success && idCardInfo != null && idCardInfo.getAuthInfo() != null) {
            showState(idCardInfo.getAuthInfo().getStatus());
        }
    }

    @Override
    public void onUpdateIdCardInfoFinish(boolean success, String errorMsg) {
        showToast(success ? "提交成功，请等待审核" : errorMsg);
        if (success) {
            // On failure the screen stays open with the error toast, so the form can be sent
            // again.
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }

    @Override
    public void onUploadFileFinish(boolean success, UploadBean uploadBean, String errorMsg) {
        // A failed upload keeps any earlier address for that side.
        if (!success || uploadBean == null) {
            showToast(errorMsg);
            return;
        }
        // Any type other than FRONT_PHOTO is filed as the back.
        if (mPhotoType == RealNameVerifyPopupWindow.FRONT_PHOTO) {
            mFrontUrl = uploadBean.getFUrl();
            mTvFront.setText("身份证正面（已上传）");
        } else {
            mBackUrl = uploadBean.getFUrl();
            mTvBack.setText("身份证反面（已上传）");
        }
    }

    @Override
    public void onGetAuthImages(boolean success, List<UserCertFile> authImageList) {
    }
}
