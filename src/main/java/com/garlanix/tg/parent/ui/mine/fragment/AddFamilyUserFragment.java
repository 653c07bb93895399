/*
 * Drives the screen for adding a family contact or editing an existing one; a non-zero
 * "familyUserId" argument selects edit mode. The presenter loads the relationship list and, in
 * edit mode, the saved record, and its callbacks fill the fields. A new avatar comes from the
 * camera or the gallery, is compressed and sent through UploadManager, and the upload callback
 * stores its URL in headImg. Manageable children are loaded once through the view model and picked
 * in a dialog. save() checks the input and builds the parameter map for presenter.addFamilyUserV2.
 * The fragment receives upload callbacks only between onAttach and onDetach.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.mine.FamilyUserListBean;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.upload.IUploadListener;
import com.garlanix.tg.parent.common.upload.UploadManager;
import com.garlanix.tg.parent.common.upload.model.UploadModel;
import com.garlanix.tg.parent.common.upload.model.UploadStatus;
import com.garlanix.tg.parent.common.utils.CameraUtils;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.KeyboardUtils2;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.UiUtils;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.common.widget.popup.PhotoPopupWindow;
import com.garlanix.tg.parent.ui.file.model.ImageItem;
import com.garlanix.tg.parent.ui.home.utils.DataUtil;
import com.garlanix.tg.parent.ui.image.activity.ImageSelectActivity;
import com.garlanix.tg.parent.ui.image.utils.ImageCompressUtil;
import com.garlanix.tg.parent.ui.member.dialog.SelectChildlDialog;
import com.garlanix.tg.parent.ui.mine.activity.PhoneContactsActivity;
import com.garlanix.tg.parent.ui.mine.bean.FilterChildBean;
import com.garlanix.tg.parent.ui.mine.bean.ManageableChildBean;
import com.garlanix.tg.parent.ui.mine.component.FamilyUserPopupWindow;
import com.garlanix.tg.parent.ui.mine.contract.AddFamilyContract;
import com.garlanix.tg.parent.ui.mine.presenter.AddFamilyUserPresenter;
import com.garlanix.tg.parent.ui.mine.viewmodel.AddOrEditFamilyVM;
import com.m7.imkfsdk.chat.dialog.PermissionDescDialog;
import com.m7.imkfsdk.utils.permission.PermissionX;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AddFamilyUserFragment extends MVPFragment<AddFamilyUserPresenter> implements
        AddFamilyContract.View, IUploadListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_family_user)
    TextView tvFamilyUser;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.sw_change_status)
    ImageView swChangeStatus;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.rl_edit_phone)
    RelativeLayout rlEditPhone;
    @BindView(R.id.rl_edit_phone_disable)
    RelativeLayout rlEditPhoneDisable;
    @BindView(R.id.tv_family_user_phone)
    TextView tvFamilyUserPhone;
    @BindView(R.id.tv_btn_delete)
    TextView tvBtnDelete;
    @BindView(R.id.tv_manage_child)
    TextView tvManageChild;

    /**
     * Zero means add mode; otherwise it is the record being edited, and it is used for loading,
     * deleting, the "id" save parameter and the child lookup.
     */
    private int familyUserId;

    /**
     * Avatar URL, set from the loaded record or a finished upload; save sends it only when it is
     * non-empty.
     */
    private String headImg;
    /**
     * Set when the camera starts and read back in onActivityResult to find the captured file.
     */
    private String mCurrentPhotoPath;
    /**
     * 请求CODE
     */
    private static final int TAKE_PHOTO = 0;
    /**
     * Request codes must differ from each other and from CONTACT (1), because onActivityResult
     * switches on them.
     */
    private static final int PHOTO_CHOICE = 3;
    /**
     * A single child passed in by the caller. While it is non-null, save sends only this child's
     * id; confirming the selection dialog clears it.
     */
    private FilterChildBean mFilterChildBean;


    public static AddFamilyUserFragment newInstance(Bundle bundle) {
        AddFamilyUserFragment fragment = new AddFamilyUserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Derived in onCreate from familyUserId; it controls the title, the field visibility, the
     * phone validation and the save parameters.
     */
    private boolean isEdit;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = FragmentArgs.getArguments(this);
        // Example: a missing argument gives 0, so isEdit is false and the screen adds a new
        // contact.
        familyUserId = bundle.getInt("familyUserId", 0);
        isEdit = !(familyUserId == 0);
        mFilterChildBean = (FilterChildBean) bundle.getSerializable("str_fliter_child");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_family_user;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectAddFamilyUserFragment(this);
    }

    private AddOrEditFamilyVM viewModel;

    /**
     * Created lazily and scoped to this fragment, so repeated calls share one instance and its
     * LiveData.
     */
    private AddOrEditFamilyVM getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(AddOrEditFamilyVM.class);
        }
        return viewModel;
    }

    /**
     * Filled by getFamilyUserListFinished and passed to PhoneContactsActivity under the key mList.
     */
    private ArrayList<FamilyUserListBean> listBeans = new ArrayList<>();

    /**
     * The chosen relationship text goes into tvFamilyUser, which save requires to be non-empty.
     */
    private void getFamilyUserPopup() {
        FamilyUserPopupWindow window =
                new FamilyUserPopupWindow(mActivity);
        window.showPopupWindow();
        window.setOnClickListener(text -> tvFamilyUser.setText(text));
    }


    @Override
    protected void initEventAndData() {
        KeyboardUtils.fixSoftInputLeaks(requireActivity());
        KeyboardUtils.fixAndroidBug5497(requireActivity());
        // Add mode shows an editable phone field and no delete button; edit mode shows the stored
        // phone read-only and allows deletion.
        if (!isEdit) {
            setToolBar(toolbar, "添加亲友");
            tvBtnDelete.setVisibility(View.GONE);
            rlEditPhone.setVisibility(View.VISIBLE);
            rlEditPhoneDisable.setVisibility(View.GONE);
        } else {
            setToolBar(toolbar, "修改信息");
            tvBtnDelete.setVisibility(View.VISIBLE);
            rlEditPhone.setVisibility(View.GONE);
            rlEditPhoneDisable.setVisibility(View.VISIBLE);
        }
        // The relationship list is always fetched, while the record is fetched only when editing;
        // both results arrive through the callbacks below.
        mPresenter.getFamilyUserList();
        if (isEdit) {
            mPresenter.getFamilyUser(familyUserId);
        }
        // Turning the switch on needs confirmation in a risk dialog, and only the positive button
        // activates it; turning it off is immediate. save maps the activated state to
        // permissionStatus 1 or 0.
        swChangeStatus.setOnClickListener(v -> {
            if (!swChangeStatus.isActivated()) {
                AlertCommonDialog.Builder builder =
                        DialogFactory.createAlertBuilder(getContext());
                builder.setMessage("开启后该手机号用户可使用接退码接孩子离校，为了孩子安全，请确认用户身份");
                builder.setTitle("风险提示");
                builder.setPositiveButton("确定", (dialog, which) ->
                        swChangeStatus.setActivated(true));
                builder.create().show();
            } else {
                swChangeStatus.setActivated(false);
            }
        });
        if (mFilterChildBean != null) {
            tvManageChild.setText(mFilterChildBean.getName());
        }
    }

    /**
     * 拍照 或者相册 选择图片
     */
    private void headerPopupWindow() {
        // Camera: without CAMERA permission an explanation dialog stays open while the permission
        // request runs and is dismissed on either outcome. Gallery: opens directly if either
        // storage permission is granted, otherwise requests write permission first. The extra
        // "size" of 1 goes to the selector, and the result handler uses only the first image.
        new PhotoPopupWindow(getActivity()).setOnItemSelectedListener(index -> {
            if (index == PhotoPopupWindow.TYPE_SHOOT) {
                if (!PermissionX.isGranted(mActivity, Manifest.permission.CAMERA)) {
                    PermissionDescDialog permissionDialog = new PermissionDescDialog(mActivity,
                            getResources().getString(R.string.permission_camera_title),
                            getResources().getString(R.string.permission_camera_content));
                    permissionDialog.show();
                    PermissionXUtil.checkPermission((FragmentActivity) mActivity,
                            new OnRequestCallback() {
                                @Override
                                public void requestFail() {
                                    permissionDialog.dismiss();
                                }

                                @Override
                                public void requestSuccess() {
                                    permissionDialog.dismiss();
                                    // The path is kept until the camera result returns to
                                    // onActivityResult.
                                    mCurrentPhotoPath = CameraUtils.takePhoto(mActivity);
                                }
                            }, Manifest.permission.CAMERA);
                } else {
                    mCurrentPhotoPath = CameraUtils.takePhoto(mActivity);
                }
            } else {
                if (PermissionX.isGranted(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                        PermissionX.isGranted(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Intent intent = ImageSelectActivity.getIntent(mActivity);
                    intent.putExtra("size", 1);
                    startActivityForResult(intent, PHOTO_CHOICE);
                } else {
                    PermissionDescDialog permissionDialog = new PermissionDescDialog(mActivity,
                            getResources().getString(R.string.permission_store_title),
                            getResources().getString(R.string.permission_store_content));
                    permissionDialog.show();
                    PermissionXUtil.checkPermission((FragmentActivity) mActivity, new
                            OnRequestCallback() {
                                @Override
                                public void requestFail() {
                                    permissionDialog.dismiss();
                                }

                                @Override
                                public void requestSuccess() {
                                    permissionDialog.dismiss();
                                    Intent intent = ImageSelectActivity.getIntent(mActivity);
                                    intent.putExtra("size", 1);
                                    startActivityForResult(intent, PHOTO_CHOICE);
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

            }
        });
    }

    @Override
    public void setImgHeader(String imgUrl) {
        // Stored so that a later save sends this URL even if no new image is uploaded.
        headImg = imgUrl;
        ImageHelper.loadImage(mContext, imgUrl,
                ivHeadImg, true, false);
    }

    @OnClick({R.id.tv_contact, R.id.tv_family_user, R.id.ll_change_head,
            R.id.tv_btn_delete, R.id.btn_add, R.id.tv_manage_child})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_change_head:
                KeyboardUtils2.hideKeyboard(mActivity);
                headerPopupWindow();
                break;
            case R.id.tv_family_user:
                UiUtils.hideSoftInput(mActivity);
                getFamilyUserPopup();
                break;
            case R.id.tv_contact:
                Intent intent = PhoneContactsActivity.getIntent(mContext);
                // The loaded relationship list goes to the contacts screen.
                intent.putExtra(mList, listBeans);
                startActivityForResult(intent, CONTACT);
                break;
            case R.id.tv_btn_delete:
                AlertCommonDialog.Builder builder = DialogFactory.createAlertBuilder(mActivity);
                builder.setMessage("确认删除该亲友？");
                builder.setTitle("删除提示");
                // Deletion starts only after confirmation; deleteFamilyUserFinished closes the
                // screen on success.
                builder.setPositiveButton("确定", (dialog, which) ->
                        mPresenter.deleteFamilyUser(familyUserId));
                builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                builder.create().show();
                break;
            case R.id.btn_add:
                save();
                break;
            case R.id.tv_manage_child:
                manageChild(true);
                break;
            default:
                break;
        }
    }


    /**
     * Joins the names of the selected children with "、". For example, if A and C of A, B, C are
     * selected, the text is "A、C"; if none are selected, it is empty. Clearing mFilterChildBean
     * makes save use the dialog selection in mListChild instead of the preset child.
     */
    void refreshManageChildText() {
        ArrayList<ManageableChildBean> newList = new ArrayList<>();
        for (ManageableChildBean manageableChildBean : mListChild) {
            if (manageableChildBean.getSelected()) {
                newList.add(manageableChildBean);
            }
        }
        String text = "";
        for (int i = 0; i < newList.size(); i++) {
            ManageableChildBean childBean = newList.get(i);
            if (i > 0) {
                text += "、";
            }
            text += childBean.getName();
        }
        tvManageChild.setText(text);
        mFilterChildBean = null;
    }

    private void save() {
        // The checks run in order and stop at the first failure. The phone is checked only in add
        // mode, because edit mode sends the fixed phone shown in tvFamilyUserPhone.
        if (tvFamilyUser.getText().toString().isEmpty()) {
            ToastHelper.showToast("请选择亲友关系");
            return;
        }
        if (!isEdit) {
            if (editPhone.getText().toString().isEmpty()) {
                ToastHelper.showToast("请输入手机号码");
                return;
            }
            if (!StringUtils.isMobileNumber(editPhone.getText().toString())) {
                ToastHelper.showToast("手机号码不正确");
                return;
            }
        }

        Map<String, Object> param = new HashMap<>();
        param.put("name", tvFamilyUser.getText().toString());
        if (!TextUtils.isEmpty(headImg)) {
            param.put("headUrl", headImg);
        }
        param.put("permissionStatus", swChangeStatus.isActivated() ? 1 : 0);

        if (isEdit) {
            param.put("id", familyUserId);
            param.put("phone", tvFamilyUserPhone.getText().toString());
        } else {
            param.put("phone", editPhone.getText().toString());
        }

        // A preset child that was never replaced through the dialog wins; otherwise the ids come
        // from the loaded child list.
        if (mFilterChildBean != null) {
            ArrayList<Long> childIds = new ArrayList<>();
            childIds.add(mFilterChildBean.getId());
            param.put("manageableChildList", childIds.toArray(new Long[]{}));
        } else {
            param.put("manageableChildList", DataUtil.getChildIdArr(mListChild));
        }
        mPresenter.addFamilyUserV2(param);
    }

    @Override
    public void addFamilyFinished(boolean isSucceed, String data, String msg) {
        // On success the activity finishes after the server's data text is shown; msg is shown in
        // either case.
        if (isSucceed) {
            ToastHelper.showToast(data);
            getActivity().finish();
        }
        ToastHelper.showToast(msg);
    }

    @Override
    public void getFamilyUserFinished(boolean isSucceed, FamilyUserListBean data, String msg,
                                      String errorCode) {
        // Copies the record into both the editable and read-only phone views and sets the switch
        // only for permission status 1.
        if (isSucceed) {
            setImgHeader(data.getF_head_url());
            tvFamilyUser.setText(data.getF_name());
            editPhone.setText(data.getF_phone());
            swChangeStatus.setActivated(data.getF_permission_status() == 1);
            tvFamilyUserPhone.setText(data.getF_phone());
            ArrayList<String> manageableChildList = data.getManageableChildList();

            // Shows the server's child names joined with "、"; an empty or missing list leaves the
            // current text.
            if (ListUtils.isNotEmpty(manageableChildList)) {
                String text = "";
                for (int i = 0; i < manageableChildList.size(); i++) {
                    String childBean = manageableChildList.get(i);
                    if (i > 0) text += "、";
                    text += childBean;
                }
                tvManageChild.setText(text);
            }

            // Preloads the child list without opening the dialog, so a later tap can open it at
            // once.
            manageChild(false);
        } else {
            // Error code "400" closes the screen; other errors only show the message.
            if (TextUtils.equals(errorCode, "400")) {
                requireActivity().finish();
            }
            ToastHelper.showToast(msg);
        }
    }

    @Override
    public void getFamilyUserListFinished(boolean isSucceed, ArrayList<FamilyUserListBean> data, String msg) {
        if (isSucceed) {
            listBeans.clear();
            listBeans.addAll(data);
        }
    }

    @Override
    public void deleteFamilyUserFinished(boolean isSuccess, String message) {
        ToastHelper.showToast(message);
        if (isSuccess) {
            getActivity().finish();
        }
    }

    /**
     * Null until the first successful load, then cached so that manageChild skips the network.
     */
    ArrayList<ManageableChildBean> mListChild;

    /**
     * Uses the cached list if it is non-empty; otherwise loads it with a loading dialog and opens
     * the selection dialog only when showDialog is true. An empty result with showDialog shows a
     * prompt to add a child first.
     */
    void manageChild(boolean showDialog) {
        if (ListUtils.isNotEmpty(mListChild)) {
            if (showDialog) {
                showSelectChildDialog();
            }
            return;
        }
        showLoadingDialog("");
        // Observing with this fragment as owner ties the callback to the fragment's lifecycle.
        getViewModel().manageableChildList(familyUserId).observe(this,
                response -> {
                    dismissLoadingDialog();
                    if (response.isSuccess()) {
                        mListChild = response.getResult();
                        if (showDialog) {
                            if (ListUtils.isEmpty(mListChild)) {
                                ToastUtils.showLong("请先添加小孩");
                                return;
                            }
                            showSelectChildDialog();
                        }
                    }
                });
    }

    private void showSelectChildDialog() {
        SelectChildlDialog dialog = new SelectChildlDialog(requireContext(),
                "可管理小孩", "只可选择您使用本账号添加的小孩", mListChild, mFilterChildBean);
        // Confirming refreshes the label from the selection flags in mListChild; null satisfies
        // the listener's return type.
        dialog.setIClickConfirmListener(() -> {
            refreshManageChildText();
            return null;
        });
        dialog.show();
    }

    @Override
    protected void load() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // On RESULT_OK the photo is compressed and uploaded; the loading dialog stays open
            // until onSuccess or onFailure dismisses it.
            case TAKE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    showLoadingDialog("");
                    File thumb = ImageCompressUtil.thirdCompress(mCurrentPhotoPath);
                    //生成压缩文件
                    File file = CameraUtils.createCompressedFile(thumb);
                    String filePath = file.getAbsolutePath();
                    uploadHeadImg(filePath);
                }

                break;
            case PHOTO_CHOICE:
                // The selector returns a serializable list under "GET_IMAGE_LIST_FLAG"; only its
                // first image is compressed and uploaded, and a null or empty list does nothing.
                @SuppressWarnings("unchecked")
                List<ImageItem> imageItems = data == null ? null : (List<ImageItem>) data.getSerializableExtra
                        ("GET_IMAGE_LIST_FLAG");
                if (imageItems != null && imageItems.size() > 0) {
                    showLoadingDialog("");
                    //压缩文件
                    File thumb = ImageCompressUtil.thirdCompress(imageItems.get(0).imagePath);
                    //生成压缩文件
                    File file = CameraUtils.createCompressedFile(thumb);
                    String filePath = file.getAbsolutePath();
                    uploadHeadImg(filePath);
                }
                break;
            case CONTACT:
                // Result code 1 carries the picked number; any other result clears the phone
                // field.
                if (resultCode == 1) {
                    String number = data.getStringExtra("number");
                    editPhone.setText(number);
                } else {
                    editPhone.setText("");
                }
                break;
            default:
                break;
        }
    }

    private void uploadHeadImg(String imgPath) {
        //上传图片
        UploadModel uploadModel = new UploadModel(imgPath, UUID.randomUUID().toString());
        uploadModel.setCoverImagePath(imgPath);
        uploadModel.setStatus(UploadStatus.UPLOAD);
        UploadManager.getInstance().upload(uploadModel);
    }

    /**
     * Request code for the contacts screen and the extra key under which listBeans is sent.
     */
    public static final int CONTACT = 1;
    public static final String mList = "mList";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here and removing in onDetach limits upload callbacks to the time the
        // fragment is attached.
        UploadManager.getInstance().addUploadListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        UploadManager.getInstance().removeUploadListener(this);
    }

    @Override
    public void onProgressChange(String key, int percent) {

    }


    @Override
    public void onSuccess(String key, Object result) {
        dismissLoadingDialog();
        // The upload result is the image URL; it becomes headImg for the next save.
        headImg = (String) result;
        ImageHelper.loadImage(mContext, headImg, ivHeadImg, true, false);
    }

    @Override
    public void onFailure(String key, Throwable e) {
        dismissLoadingDialog();
        // Closes the loading dialog opened before the upload and shows the error text.
        showToast(e.getMessage());
    }

}
