/*
 * Runs a form screen for adding a new child or editing an existing one. Views are bound by
 * ButterKnife, and lookups, uploads and saves go through the injected presenter, which answers
 * through the Contract.View callbacks below. initEventAndData reads the fragment arguments, sets
 * up the school header and, for a non-zero id, asks for the child record, which getChildrenSucceed
 * copies into the form. Pickers, image selection and the school chooser write into fields such as
 * mGrade, mSchoolId, mSchoolArea, headUrl and mCertUrlList. addChildInfo then validates these and
 * copies them into the shared mParams map before calling the presenter. Head photos go through the
 * UploadManager singleton, whose listener is added in onAttach and removed in onDetach.
 */
package com.garlanix.tg.parent.ui.child.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlanix.tg.common.tools.region.model.RegionEntity;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.child.PapersList;
import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.api.upload.UploadBean;
import com.garlanix.tg.parent.common.base.config.CircleTransform;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.upload.IUploadListener;
import com.garlanix.tg.parent.common.upload.UploadManager;
import com.garlanix.tg.parent.common.upload.model.UploadModel;
import com.garlanix.tg.parent.common.upload.model.UploadStatus;
import com.garlanix.tg.parent.common.utils.CameraUtils;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.KeyboardUtils2;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.ResourceUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.UmengStats;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.common.widget.popup.PhotoPopupWindow;
import com.garlanix.tg.parent.enums.GradeType;
import com.garlanix.tg.parent.flutter.bean.SchoolBean;
import com.garlanix.tg.parent.model.db.AllergyEntity;
import com.garlanix.tg.parent.model.db.CardTypeEntity;
import com.garlanix.tg.parent.storage.AppSettings;
import com.garlanix.tg.parent.ui.bank_card.dialog.PersionalInfoProtectDialog;
import com.garlanix.tg.parent.ui.child.adapter.RecyclerImageAdapter;
import com.garlanix.tg.parent.ui.child.component.ClassesPopupWindow;
import com.garlanix.tg.parent.ui.child.component.DateOfBirthPopupWindow;
import com.garlanix.tg.parent.ui.child.component.GradePopupWindow;
import com.garlanix.tg.parent.ui.child.component.PapersPopupWindow;
import com.garlanix.tg.parent.ui.child.component.SchoolAreaPopupWindow;
import com.garlanix.tg.parent.ui.child.contract.AddOrEditChildInfoContract;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;
import com.garlanix.tg.parent.ui.child.model.ClassesListModel;
import com.garlanix.tg.parent.ui.child.model.LoadNumberByFormBean;
import com.garlanix.tg.parent.ui.child.model.RecyclerImage;
import com.garlanix.tg.parent.ui.child.model.ResumeEvent;
import com.garlanix.tg.parent.ui.child.model.SchoolStudentBean;
import com.garlanix.tg.parent.ui.child.presenter.AddOrEditChildInfoPresenter;
import com.garlanix.tg.parent.ui.file.model.ImageItem;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;
import com.garlanix.tg.parent.ui.image.activity.ImageSelectActivity;
import com.garlanix.tg.parent.ui.image.activity.PreviewActivity;
import com.garlanix.tg.parent.ui.image.utils.ImageCompressUtil;
import com.garlanix.tg.parent.ui.member.model.MemberInfo;
import com.garlanix.tg.parent.ui.newstore.activity.ChooseSchoolActivity;
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;
import com.garlanix.tg.parent.utils.EventBusUtils;
import com.m7.imkfsdk.chat.dialog.PermissionDescDialog;
import com.m7.imkfsdk.utils.permission.PermissionX;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;
import com.videogo.util.CollectionUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 新增或编辑小孩信息
 */
public class AddOrEditChildInfoFragment extends MVPFragment<AddOrEditChildInfoPresenter> implements AddOrEditChildInfoContract.View, IUploadListener {
    /**
     * Bound by ButterKnife from the layout returned by getLayoutId, so these references are usable
     * only after the view has been bound.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.edit_child_name)
    EditText mEditName;
    @BindView(R.id.radio_sex)
    RadioGroup mRadioSex;
    @BindView(R.id.txt_year_month)
    TextView tvYearMonth;
    @BindView(R.id.radio_gender_male)
    RadioButton radioMale;
    @BindView(R.id.radio_gender_female)
    RadioButton radioFemale;
    @BindView(R.id.txt_child_grade)
    TextView tvChildGrade;
    /**
     * Mirrors the chosen school name; tvSchoolNameNew is the label the validation and header
     * styling actually read.
     */
    @BindView(R.id.edit_child_school)
    TextView mTvSchool;
    @BindView(R.id.txt_child_class)
    TextView mTvClass;
    @BindView(R.id.edit_sensitive)
    EditText mSensitive;
    @BindView(R.id.edit_connect)
    EditText editConnect;
    @BindView(R.id.edit_connect_phone)
    EditText editConnectPhone;
    @BindView(R.id.img_child_advertisement)
    ImageView imgChildAdvertisement;
    @BindView(R.id.ll_child_info)
    LinearLayout mLlChildInfo;
    @BindView(R.id.radio_group_allergy)
    RadioGroup radioGroupAllergy;

    @BindView(R.id.radio_button_allergy_no)
    RadioButton radioAllergyNo;
    @BindView(R.id.radio_button_allergy_yes)
    RadioButton radioAllergyYes;
    @BindView(R.id.layout_allergy)
    LinearLayout layoutAllergy;

    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Enabled or greyed out by setClassesEnable according to mSchoolId, and clicking its text
     * opens the class list.
     */
    @BindView(R.id.ll_child_class)
    LinearLayout mLLChildClass;//班级
    @BindView(R.id.recycler_image)
    RecyclerView recyclerImage;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.layout_add_img)
    LinearLayout layoutAddImg;//上传照片

    @BindView(R.id.txt_age_point)
    TextView txtAgePoint;
    @BindView(R.id.txt_grade_point)
    TextView txtGradePoint;
    @BindView(R.id.txt_point)
    TextView txtPoint;
    @BindView(R.id.txt_classes_point)
    TextView tvClassPoint;
    @BindView(R.id.txt_child_area)
    TextView txtSchoolArea;
    @BindView(R.id.txt_sex_point)
    TextView txtSexPoint;
    @BindView(R.id.txt_sensitive_point)
    TextView txtSensitivePoint;

    @BindView(R.id.tv_school_name_new)
    TextView tvSchoolNameNew;
    @BindView(R.id.tv_add_message)
    TextView tvAddMessage;//添加或更换学校
    @BindView(R.id.tv_no_school_title)
    TextView tvNoSchoolTitle;//暂无学校


    @BindView(R.id.edit_id)
    EditText editId;
    @BindView(R.id.tv_id_tishi)
    TextView tvIdTishi;

    /**
     * The two ll_man/ll_gril tiles act as the sex toggle; setSex restyles them and sets sexStr,
     * which is the value saved as gender.
     */
    @BindView(R.id.img_man)
    ImageView imgMan;
    @BindView(R.id.img_gril)
    ImageView imgGril;
    @BindView(R.id.ll_man)
    LinearLayout llMan;
    @BindView(R.id.ll_gril)
    LinearLayout llGril;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.tv_gril)
    TextView tvGril;

    /**
     * getChildrenSucceed reads these only when mAllergyList is non-null, marking matching
     * allergies as selected in mAdapter.
     */
    private List<AllergyEntity> mAllergyList;
    private AddOrEditChildInfoFragment.AllergyAdapter mAdapter;

    /**
     * 孩子编号
     */
    private Long mId;
    /**
     * Set in initEventAndData to the add or edit title; onResume and onPause use it as the page
     * name for stats.
     */
    private String mTitle;

    /**
     * TAKE_PHOTO and CHOICE_PHOTO serve as request codes in onActivityResult, and
     * showPhotoPopupWindow also compares the popup item type with TAKE_PHOTO.
     */
    private static final int TAKE_PHOTO = 0;
    private static final int CHOICE_PHOTO = 1;
    /**
     * Result code passed to setResult after a successful save; it differs from Activity.RESULT_OK
     * (-1), which is what onActivityResult checks for incoming results.
     */
    public static final int RESULT_OK = 200;
    private static final int DEFAULT_VALUE = 0;
    /**
     * Request code for ChooseSchoolActivity; its result is applied in the CHOICE_SCHOOL case of
     * onActivityResult.
     */
    private static final int CHOICE_SCHOOL = 2;
    /**
     * Head-photo request codes; their results are compressed and sent through uploadHeadImg
     * instead of through the presenter.
     */
    private static final int HEAD_PHOTO_TACK = 3002;        //相机
    private static final int HEAD_PHOTO_CHOICE = 3001;      //照片
    /**
     * Path of the file the camera writes to. It is set when the camera opens and read back in
     * onActivityResult, so it must still hold that path when the result arrives.
     */
    private String mCurrentPhotoPath;

    /**
     * Space-separated region names, for example "province city district street". The area picker
     * or getChildrenSucceed sets it, and addChildInfo splits it back into ids.
     */
    private String mSchoolArea;
    /**
     * Holds the district name only when a loaded child had a district and no street. The area
     * picker clears it, so a three-part text the user picked is read as province, city and street.
     */
    private String mLoadedDistrict;
    /**
     * Grade code from GradeType, where 0 means no grade. It filters the class list and is sent
     * only when non-zero.
     */
    private int mGrade;

    /**
     * 添加，编辑小孩请求参数
     */
    private HashMap<String, Object> mParams;

    /**
     * 上传身份证，户口本照片
     */
    private List<RecyclerImage> mImageList;
    private RecyclerImageAdapter mImageAdapter;
    private List<String> mCertUrlList;

    /**
     * 1 when the child has allergies and 0 otherwise. The allergy radio group and the loaded child
     * set it, and it is sent as has_allergy.
     */
    private Integer mHasAllergy = 0;
    /**
     * Age handed to the birth-date popup as its starting point.
     */
    private final int DEFAULT_CHILD_AGE = 7;

    /**
     * Stays null until a head upload succeeds or setImgHeader runs, and addChildInfo sends headUrl
     * only when it is non-null. A head image loaded with an existing child does not set it.
     */
    private String headUrl = null;

    /**
     * -1 means no school. setClassesEnable and addChildInfo treat only values above 0 as a chosen
     * school.
     */
    private int mSchoolId = -1;
    private String mSchoolName;

    /**
     * From the "mode" argument. "simple" hides the detail section, and addChildInfo then sends
     * only the basic fields.
     */
    private String mMode;

    /**
     * Camera and storage permissions are checked per choice inside the popup, so this only opens
     * it.
     */
    private void checkPermission() {
        headerPopupWindow();
    }

    /**
     * The chosen date text goes straight into tvYearMonth, and addChildInfo sends that text
     * unchanged as birthday.
     */
    private void dateOfBirthSelector() {
        DateOfBirthPopupWindow dateOfBirthSelector = new DateOfBirthPopupWindow();
        dateOfBirthSelector.showPopupWindow(mActivity, "请选择出生年月", DEFAULT_CHILD_AGE);
        dateOfBirthSelector.getDateSelected(date -> {
            tvYearMonth.setText(date);
        });
    }

    /**
     * 获取证件类型
     */
    private void getCardType() {

        // Uses card types the presenter already holds when there are any. Otherwise it fetches
        // them, and getChildPapersSucceed calls back into this method on success.
        List<CardTypeEntity> cardTypeAll = mPresenter.getCardTypeAll();

        if (cardTypeAll != null && cardTypeAll.size() > 0) {
            PapersPopupWindow papersPopupWindow = new PapersPopupWindow();
            papersPopupWindow.showPopupWindow(getActivity(), cardTypeAll);
            papersPopupWindow.setOnPapersSelectedListener((papers, name) -> {

            });
        } else {
            mPresenter.getChildPapers();
        }
    }


    /**
     * Picking a grade clears the class, because getClassListFinish filters classes by mGrade and
     * the old class may not belong to the new grade.
     */
    private void gradeSelector() {
        GradePopupWindow gradePopupWindow = new GradePopupWindow();
        gradePopupWindow.showPopupWindow(mActivity);
        gradePopupWindow.setOnGradeSelectedListener(grade -> {
            tvChildGrade.setText(grade);
            // GradeType.getCode turns the displayed grade label into the numeric code kept in
            // mGrade.
            mGrade = GradeType.getCode(grade);
            setClassesEnable();
            mTvClass.setText("");
        });
    }

    /**
     * Builds the head-photo popup. Shooting needs CAMERA, while choosing from the gallery opens
     * ImageSelectActivity limited to one image under HEAD_PHOTO_CHOICE. In both paths, when
     * permission is missing, an explanatory dialog stays up while the request runs and is
     * dismissed on success or failure.
     */
    private void headerPopupWindow() {
        PhotoPopupWindow photoPopupWindow = new PhotoPopupWindow(getActivity());
        photoPopupWindow.setOnItemSelectedListener(type -> {
            if (type == PhotoPopupWindow.TYPE_SHOOT) {
                // Without the grant, the camera opens only from requestSuccess; with it, the
                // camera opens right away and its file path is kept.
                if (!PermissionX.isGranted(mActivity, Manifest.permission.CAMERA)) {
                    PermissionDescDialog permissionDialog = new PermissionDescDialog(mActivity,
                            getResources().getString(R.string.permission_camera_title),
                            getResources().getString(R.string.permission_camera_content));
                    permissionDialog.show();
                    PermissionXUtil.checkPermission(((FragmentActivity) mActivity), new OnRequestCallback() {

                        @Override
                        public void requestFail() {
                            permissionDialog.dismiss();
                        }

                        @Override
                        public void requestSuccess() {
                            permissionDialog.dismiss();
                            mCurrentPhotoPath = CameraUtils.openCamera(AddOrEditChildInfoFragment.this);
                        }
                    }, Manifest.permission.CAMERA);
                } else {
                    mCurrentPhotoPath = CameraUtils.openCamera(AddOrEditChildInfoFragment.this);
                }
            } else {
                // The explanatory dialog appears only when neither storage permission is granted,
                // and only write access is then requested; if either is already granted the picker
                // opens directly.
                if (!PermissionX.isGranted(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && !PermissionX.isGranted(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    PermissionDescDialog permissionDialog = new PermissionDescDialog(mActivity,
                            getResources().getString(R.string.permission_store_title),
                            getResources().getString(R.string.permission_store_content));
                    permissionDialog.show();
                    PermissionXUtil.checkPermission(((FragmentActivity) mActivity), new OnRequestCallback() {

                        @Override
                        public void requestFail() {
                            permissionDialog.dismiss();
                        }

                        @Override
                        public void requestSuccess() {
                            permissionDialog.dismiss();
                            Intent intent = ImageSelectActivity.getIntent(mActivity);
                            intent.putExtra("size", 1);
                            startActivityForResult(intent, HEAD_PHOTO_CHOICE);
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    Intent intent = ImageSelectActivity.getIntent(mActivity);
                    intent.putExtra("size", 1);
                    startActivityForResult(intent, HEAD_PHOTO_CHOICE);
                }
            }
        });
    }

    /**
     * Hides the certificate upload row and its marker, then renders the tip text with
     * Html.fromHtml so its leading font tag is coloured instead of shown as raw markup.
     */
    private void initView() {
        layoutAddImg.setVisibility(View.GONE);
        txtPoint.setVisibility(View.GONE);

        String tips = "<font color='#33333'>温馨提示:</font>若您的小孩报名了校内托管课程，示例平台将会用该身份证为小孩投保学生意外险，以保障您孩子在校期间的安全。（目前暂不支持使用其他证件投保，敬请谅解。）";
        Spanned spanTips = Html.fromHtml(tips);
        tvTips.setText(spanTips);

    }


    /**
     * Ids other than the two allergy buttons leave mHasAllergy and the detail layout unchanged.
     */
    private void onCheckedChangeAllergy() {
        radioGroupAllergy.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_button_allergy_yes:
                    mHasAllergy = 1;
                    layoutAllergy.setVisibility(View.VISIBLE);
                    break;
                case R.id.radio_button_allergy_no:
                    mHasAllergy = 0;
                    layoutAllergy.setVisibility(View.GONE);
                    break;
            }

        });
    }

    /**
     * The bundle is read in initEventAndData under the keys "id", "isSwitch", "schoolId" (a
     * string), "schoolName" and "mode".
     */
    public static AddOrEditChildInfoFragment newInstance(Bundle bundle) {
        AddOrEditChildInfoFragment fragment = new AddOrEditChildInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns true after showing a toast when a school is shown but no grade is picked. When the
     * label is empty or shows the no-school placeholder, the grade is optional and this returns
     * false. Both the save path and the class click stop on true.
     */
    private boolean noGrade() {

        String school_name = tvSchoolNameNew.getText().toString();

        if (school_name != null && !school_name.equals("") && !school_name.equals("暂无学校")) {
            String grade = tvChildGrade.getText().toString().trim();
            if (TextUtils.isEmpty(grade)) {
                showToast(getString(R.string.please_select) + "就读年级");
                return true;
            }
        }
        return false;
    }

    private void schoolAreaSelector() {
        // Passes the region list from getRegionList(1) to the popup, which returns the chosen
        // names as one space-separated string.
        List<RegionEntity> list = mPresenter.getRegionList(1);
        SchoolAreaPopupWindow schoolAreaPopupWindow = new SchoolAreaPopupWindow();
        schoolAreaPopupWindow.showPopupWindow(this, list);
        schoolAreaPopupWindow.getDateSelected(date -> {
            mSchoolArea = date;
            // Clearing the loaded district makes addChildInfo read a freshly picked three-part
            // area as province, city and street.
            mLoadedDistrict = null;
            txtSchoolArea.setText(date);
        });
    }

    /**
     * 当学校ID大于0时允许选择班级
     */
    private void setClassesEnable() {
        // The enabled branch restores alpha and a white background. The disabled branch changes
        // only the background colour, the marker and the enabled flag, and addChildInfo skips the
        // class check while mTvClass is disabled.
        if (mSchoolId > 0) {
            mLLChildClass.setAlpha(1f);
            mLLChildClass.setBackgroundColor(ResourceUtils.getColor(R.color.white));
            mTvClass.setEnabled(true);
            tvClassPoint.setVisibility(View.VISIBLE);

        } else {
            mLLChildClass.setBackgroundColor(ResourceUtils.getColor(R.color.color_eee_appha_50));
            tvClassPoint.setVisibility(View.GONE);
            mTvClass.setEnabled(false);
        }
    }

    /**
     * Copied from editId only when the save button is clicked, just before addChildInfo reads it.
     */
    private String idCard = "";
    /**
     * "1" for male and "2" for female, starting as male, and sent as gender.
     */
    private String sexStr = "1";

    /**
     * A flag of 0 selects male and 1 selects female; any other value changes nothing.
     */
    private void setSex(int flag) {
        if (flag == 0) {
            sexStr = "1";//男
            llMan.setBackgroundResource(R.drawable.message_man_arc);
            imgMan.setBackgroundResource(R.mipmap.man_icon_new);
            tvMan.setTextColor(Color.parseColor("#333333"));

            llGril.setBackgroundResource(R.drawable.message_girl_src);
            imgGril.setBackgroundResource(R.mipmap.message_girl_src);
            tvGril.setTextColor(Color.parseColor("#999999"));
        } else if (flag == 1) {
            sexStr = "2";//女
            llMan.setBackgroundResource(R.drawable.message_girl_src);
            imgMan.setBackgroundResource(R.mipmap.man_gray_icon_1);
            tvMan.setTextColor(Color.parseColor("#999999"));

            llGril.setBackgroundResource(R.drawable.message_girl_red_src);
            imgGril.setBackgroundResource(R.mipmap.girl_red);
            tvGril.setTextColor(Color.parseColor("#333333"));
        }

    }


    @Override
    protected void initEventAndData() {

        // Reads the arguments first, because mSchoolId and mSchoolName drive the header styling
        // and setClassesEnable below.
        Bundle bundle = FragmentArgs.getArgs(this);
        mId = bundle.getLong("id", 0);
        isSwitch = bundle.getBoolean("isSwitch");
        // schoolId arrives as a string, and the literal "null" is treated as missing;
        // Integer.valueOf throws NumberFormatException on any other non-numeric text.
        if (bundle.getString("schoolId") != null && !bundle.getString("schoolId").equals("") && !bundle.getString("schoolId").equals("null")) {
            mSchoolId = Integer.valueOf("" + bundle.getString("schoolId"));
        }
        mSchoolName = bundle.getString("schoolName");

        // Registered here and unregistered in onDestroyView, so ResumeEvent and SchoolBean events
        // reach this fragment only while its view exists.
        EventBusUtils.register(this);

        // With a school, the button becomes a "change school" style and its left icon is removed.
        // Without one, the placeholder title shows and the icon, bounded to 15 px wide by 0 high,
        // sits left of the "add" text.
        if (mSchoolName != null && !mSchoolName.equals("")) {
            tvNoSchoolTitle.setVisibility(View.GONE);
            tvSchoolNameNew.setText(mSchoolName);
            tvAddMessage.setText("更换学校");
            tvAddMessage.setBackgroundResource(R.drawable.change_bg_message);
            tvAddMessage.setTextColor(Color.parseColor("#ffffff"));
            Drawable drawable = getResources().getDrawable(R.mipmap.message_add);
            drawable.setBounds(0, 0, 15, 0);
            tvAddMessage.setCompoundDrawables(null, null, null, null);
        } else {
            tvNoSchoolTitle.setVisibility(View.VISIBLE);
            tvSchoolNameNew.setText("暂无学校");
            tvAddMessage.setTextColor(Color.parseColor("#FF0064F4"));
            tvAddMessage.setText("添加");
            tvAddMessage.setBackgroundResource(R.drawable.arc_add_message);
            Drawable drawable = getResources().getDrawable(R.mipmap.message_add);
            drawable.setBounds(0, 0, 15, 0);
            tvAddMessage.setCompoundDrawables(drawable, null, null, null);
        }

        if (tvSchoolNameNew.getText().toString() != null && !tvSchoolNameNew.getText().toString().equals("") && !tvSchoolNameNew.getText().toString().equals("暂无学校")) {
            txtGradePoint.setVisibility(View.VISIBLE);
            tvClassPoint.setVisibility(View.VISIBLE);
        } else {
            txtGradePoint.setVisibility(View.GONE);
            tvClassPoint.setVisibility(View.GONE);
        }

        // Grade and class start empty. In edit mode getChildrenSucceed fills them once the child
        // arrives.
        tvChildGrade.setText("");

        mTvClass.setText("");
        setClassesEnable();
        mParams = new HashMap<>();

        mImageList = new ArrayList<>();
        mCertUrlList = new ArrayList<>();

        // mImageList is shared with the adapter, so changes to the list followed by
        // notifyDataSetChanged are what the grid shows, four images per row.
        mImageAdapter = new RecyclerImageAdapter(mActivity, mImageList, 0);
        recyclerImage.setLayoutManager(new GridLayoutManager(mActivity, 4));
        recyclerImage.setAdapter(mImageAdapter);

        mImageAdapter.setOnAddClickListener(new AddClickListener());
        mImageAdapter.setOnPreClickListener(new PreClickListener());
        mImageAdapter.setOnDelClickListener(new DelClickListener());

        mMode = bundle.getString("mode");

        // An id of 0 means a new child and needs no load. A non-zero id requests the child, and
        // the reply arrives in getChildrenSucceed.
        if (mId == 0) {
            mTitle = "新增小孩信息";
            setToolBar(toolbar, mTitle);
            layoutAllergy.setVisibility(View.GONE);

        } else {
            mTitle = "修改小孩信息";
            setToolBar(toolbar, mTitle);
            mPresenter.getChildren(mId);

        }

        // Simple mode hides the detail section, and addChildInfo returns before reading any of
        // those fields.
        if (StringUtils.isEqual(mMode, "simple")) {
            mLlChildInfo.setVisibility(View.GONE);
        }

        onCheckedChangeAllergy();
        initView();

        // 文字变化时
        editId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editId.setTextColor(Color.parseColor("#333333"));
                tvIdTishi.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Repeats the school-name check after setClassesEnable has run, so the class marker ends
        // up following the school label and not mSchoolId.
        if (tvSchoolNameNew.getText().toString() != null && !tvSchoolNameNew.getText().toString().equals("") && !tvSchoolNameNew.getText().toString().equals("暂无学校")) {
            txtGradePoint.setVisibility(View.VISIBLE);
            tvClassPoint.setVisibility(View.VISIBLE);
        } else {
            txtGradePoint.setVisibility(View.GONE);
            tvClassPoint.setVisibility(View.GONE);
        }

        // Loads the "childinfo" advertisement slot and the member info, whose reply decides
        // whether the agreement dialog is shown.
        if (mPresenter != null) {
            mPresenter.getAdListV2("childinfo");

            // 新增小孩协议拦截
            mPresenter.getMemberInfo();
        }
    }

    @Override
    protected void initInject() {
        // Supplies mPresenter through the fragment component, which is why initEventAndData can
        // call the presenter.
        getFragmentComponent().injectAddOrEditChildInfoFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_child_info;
    }

    @Override
    protected void load() {

    }

    /**
     * Only the first advertisement is used. An empty thumb hides the image, an empty list leaves
     * it as it was, and a tap opens the link in the H5 screen only when a URL is present.
     */
    @Override
    public void getAdListV2Finish(boolean isSucceed, List<Advertisement> advertisementList) {
        if (!CollectionUtil.isEmpty(advertisementList)) {
            if (!StringUtils.isEmpty(advertisementList.get(0).getThumb())) {
                imgChildAdvertisement.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(advertisementList.get(0).getThumb()).into(imgChildAdvertisement);
                imgChildAdvertisement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (advertisementList.get(0).getUrl() != null && !advertisementList.get(0).getUrl().equals("")) {
                            startActivity(CommonH5ParentActivity.getBrowserIntent(getContext(), advertisementList.get(0).getUrl()));
                        }
                    }
                });
            } else {
                imgChildAdvertisement.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Hides the keyboard before the certificate photo popup opens.
     */
    class AddClickListener implements RecyclerImageAdapter.OnAddClickListener {

        @Override
        public void onAddClick() {
            KeyboardUtils2.hideKeyboard(mActivity);
            showPhotoPopupWindow();
        }
    }


    /**
     * Opens a read-only preview of all certificate images, starting at the tapped one.
     */
    class PreClickListener implements RecyclerImageAdapter.OnPreClickListener {

        @Override
        public void onPreClick(View view, int position) {
            toPreviewActivity(mImageList, position);
        }
    }

    /**
     * Removes the same position from both lists to keep them aligned, so the saved certs match
     * what is shown.
     */
    class DelClickListener implements RecyclerImageAdapter.OnDelClickListener {

        @Override
        public void onDelClick(int position) {
            mImageList.remove(position);
            mCertUrlList.remove(position);
            mImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The certificate picker allows up to 9 images. A camera shot keeps its path for the
     * TAKE_PHOTO result, and gallery picks return under CHOICE_PHOTO.
     */
    private void showPhotoPopupWindow() {
        PhotoPopupWindow photoPopupWindow = new PhotoPopupWindow(getActivity());

        photoPopupWindow.setOnItemSelectedListener(type -> {

            if (type == TAKE_PHOTO) {

                mCurrentPhotoPath = CameraUtils.openCameraIntent(AddOrEditChildInfoFragment.this);
            } else {
                Intent intent = new Intent(getActivity(), ImageSelectActivity.class);
                intent.putExtra("size", 9);
                startActivityForResult(intent, CHOICE_PHOTO);
            }
        });
    }

    /**
     * Collects each image URL in list order so that CURRENT_ITEM indexes the same image the user
     * tapped; the "delete" flag is false.
     */
    private void toPreviewActivity(List<RecyclerImage> imageInfo, int position) {
        ArrayList<String> imgList = new ArrayList<>();
        Intent intent = new Intent(mActivity, PreviewActivity.class);
        for (RecyclerImage image : imageInfo) {
            imgList.add(image.getImgUrl());
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("delete", false);
        bundle.putStringArrayList("IMAGE_INFO", imgList);
        bundle.putInt("CURRENT_ITEM", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Each upload gets a random UUID as its id. The result comes back through this fragment's
     * IUploadListener methods, and onSuccess does not compare ids.
     */
    private void uploadHeadImg(String filePath) {
        UploadModel mUploadModel = new UploadModel(filePath, UUID.randomUUID().toString());
        mUploadModel.setCoverImagePath(filePath);
        mUploadModel.setStatus(UploadStatus.UPLOAD);
        UploadManager.getInstance().upload(mUploadModel);
    }

    /**
     * Paired with removeUploadListener in onDetach, so head-upload results are delivered only
     * while the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        UploadManager.getInstance().addUploadListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PHOTO:
                // The camera file is rotated and resized to RESIZE_PIX, then saved. Its presenter
                // upload ends in uploadPicResult, which appends it to the certificate list.
                if (resultCode == Activity.RESULT_OK) {
                    List<String> fileUrlList = new ArrayList<>();
                    fileUrlList.add(mCurrentPhotoPath);
                    String filePath = mCurrentPhotoPath;
                    File file = CameraUtils.saveBitmapToFile(ImageCompressUtil.getBitmapAdjustOritation(filePath, ImageCompressUtil.RESIZE_PIX, ImageCompressUtil.RESIZE_PIX));
                    mPresenter.uploadPic(file);
                }
                break;
            case CHOICE_PHOTO:
                // No result-code check is made here; a cancelled pick gives null data and nothing
                // happens. Luban compresses each chosen file, and CompressCallback uploads each
                // one separately.
                List<ImageItem> images = data == null ? null : (List<ImageItem>) data.getSerializableExtra("GET_IMAGE_LIST_FLAG");
                if (images != null && images.size() > 0) {
                    List<String> fileUrlList = new ArrayList<>();
                    for (ImageItem item : images) {
                        fileUrlList.add(item.imagePath);
                    }
                    Luban.with(mActivity).load(fileUrlList).setCompressListener(new CompressCallback()).launch();
                }
                break;
            case HEAD_PHOTO_TACK:
                // The loading dialog shown here is dismissed by onSuccess or onFailure once
                // UploadManager finishes.
                if (resultCode == Activity.RESULT_OK) {
                    showLoadingDialog("");
                    File file = ImageCompressUtil.thirdCompress(mCurrentPhotoPath);
                    uploadHeadImg(file.getAbsolutePath());
                }
                break;
            case HEAD_PHOTO_CHOICE:
                // Only the first chosen image becomes the head photo.
                List<ImageItem> headImages = data == null ? null : (List<ImageItem>) data.getSerializableExtra("GET_IMAGE_LIST_FLAG");
                if (headImages != null && headImages.size() > 0) {
                    showLoadingDialog("");
                    File file = ImageCompressUtil.thirdCompress(headImages.get(0).imagePath);
                    Log.d("ZKW", "HEAD_PHOTO_CHOICE");
                    uploadHeadImg(file.getAbsolutePath());
                }
                break;
            case CHOICE_SCHOOL:
                if (resultCode == Activity.RESULT_OK) {
                    // SchoolId defaults to -1 when missing, which setClassesEnable treats as no
                    // school. Grade and class are cleared afterwards because they belonged to the
                    // previous school.
                    mSchoolId = data.getIntExtra("SchoolId", -1);
                    mSchoolName = data.getStringExtra("SchoolName");
                    mTvSchool.setText(mSchoolName);
                    if (mSchoolName != null && !mSchoolName.equals("")) {
                        tvNoSchoolTitle.setVisibility(View.GONE);
                        tvSchoolNameNew.setText(mSchoolName);
                        tvAddMessage.setText("更换学校");
                        tvAddMessage.setBackgroundResource(R.drawable.change_bg_message);
                        tvAddMessage.setTextColor(Color.parseColor("#ffffff"));
                        Drawable drawable = getResources().getDrawable(R.mipmap.message_add);
                        drawable.setBounds(0, 0, 15, 0);
                        tvAddMessage.setCompoundDrawables(null, null, null, null);
                    } else {
                        tvNoSchoolTitle.setVisibility(View.VISIBLE);
                        tvSchoolNameNew.setText("暂无学校");
                        tvAddMessage.setTextColor(Color.parseColor("#FF0064F4"));
                        tvAddMessage.setText("添加");
                        tvAddMessage.setBackgroundResource(R.drawable.arc_add_message);
                        Drawable drawable = getResources().getDrawable(R.mipmap.message_add);
                        drawable.setBounds(0, 0, 15, 0);
                        tvAddMessage.setCompoundDrawables(drawable, null, null, null);
                    }

                    if (tvSchoolNameNew.getText().toString() != null && !tvSchoolNameNew.getText().toString().equals("") && !tvSchoolNameNew.getText().toString().equals("暂无学校")) {
                        txtGradePoint.setVisibility(View.VISIBLE);
                        tvClassPoint.setVisibility(View.VISIBLE);
                    } else {
                        txtGradePoint.setVisibility(View.GONE);
                        tvClassPoint.setVisibility(View.GONE);
                    }

                    tvChildGrade.setText("");

                    mTvClass.setText("");
                    setClassesEnable();

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the files CameraUtils cached for this activity once the fragment is destroyed.
        CameraUtils.deleteCacheFiles(getActivity());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the register call in initEventAndData.
        EventBusUtils.unregister(this);
    }


    /**
     * Only an edited child with a chosen school is refreshed; the class and grade answer arrives
     * in getSchoolStudentFinish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResumeEvent bean) {
        if (mId != 0 && mSchoolId > 0) {
            mPresenter.getSchoolStudent("" + mId, "" + mSchoolId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SchoolBean bean) {
        // A child id is taken only when it is present and not "0". Setting it turns a new-child
        // form into an edit, so addChildInfo then sends "id" and skips the number lookup.
        if (bean.getChildId1() != null && !bean.getChildId1().equals("") && !bean.getChildId1().equals("0")) {
            mId = Long.valueOf(bean.getChildId1());
        }
        // Integer.valueOf throws on a non-numeric school id. An empty id leaves mSchoolId
        // unchanged while the name is still replaced.
        if (bean.getSchoolId() != null && !bean.getSchoolId().equals("")) {
            mSchoolId = Integer.valueOf(bean.getSchoolId());
        }
        mSchoolName = bean.getSchoolName();
        if (mSchoolName != null && !mSchoolName.equals("")) {
            tvNoSchoolTitle.setVisibility(View.GONE);
            tvSchoolNameNew.setText(mSchoolName);
            tvAddMessage.setText("更换学校");
            tvAddMessage.setBackgroundResource(R.drawable.change_bg_message);
            tvAddMessage.setTextColor(Color.parseColor("#ffffff"));
            Drawable drawable = getResources().getDrawable(R.mipmap.message_add);
            drawable.setBounds(0, 0, 15, 0);
            tvAddMessage.setCompoundDrawables(null, null, null, null);
        } else {
            tvNoSchoolTitle.setVisibility(View.VISIBLE);
            tvSchoolNameNew.setText("暂无学校");
            tvAddMessage.setTextColor(Color.parseColor("#FF0064F4"));
            tvAddMessage.setText("添加");
            tvAddMessage.setBackgroundResource(R.drawable.arc_add_message);
            Drawable drawable = getResources().getDrawable(R.mipmap.message_add);
            drawable.setBounds(0, 0, 15, 0);
            tvAddMessage.setCompoundDrawables(drawable, null, null, null);
        }

        if (tvSchoolNameNew.getText().toString() != null && !tvSchoolNameNew.getText().toString().equals("") && !tvSchoolNameNew.getText().toString().equals("暂无学校")) {
            txtGradePoint.setVisibility(View.VISIBLE);
            tvClassPoint.setVisibility(View.VISIBLE);
        } else {
            txtGradePoint.setVisibility(View.GONE);
            tvClassPoint.setVisibility(View.GONE);
        }

        // Grade and class are reset because they belonged to the previous school, and
        // setClassesEnable then reflects the new school id.
        tvChildGrade.setText("");

        mTvClass.setText("");
        setClassesEnable();
    }

    /**
     * Each successfully compressed file is uploaded on its own, so N picked images produce N
     * uploadPicResult calls. onError does nothing, so a file that fails compression adds no image.
     */
    class CompressCallback implements OnCompressListener {

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(int index, File file) {
            mPresenter.uploadPic(file);
        }

        @Override
        public void onError(int index, Throwable e) {

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        UploadManager.getInstance().removeUploadListener(this);
    }

    /**
     * Closes the dialog that the head-photo upload opened and shows the error message as a toast.
     */
    @Override
    public void onFailure(String id, Throwable error) {
        dismissLoadingDialog();
        showToast(error.getMessage());
    }

    @Override
    public void onProgressChange(String id, int progress) {

    }

    /**
     * Page timing starts and ends under mTitle, which is set to the add or edit title in
     * initEventAndData.
     */
    @Override
    public void onResume() {
        super.onResume();
        UmengStats.pageStart(mTitle);
    }

    @Override
    public void onPause() {
        super.onPause();
        UmengStats.pageEnd(mTitle);
    }

    @Override
    public void onSuccess(String id, Object data) {
        dismissLoadingDialog();
        if (data != null) {
            headUrl = (String) data;
            ((RequestBuilder) Glide.with(mActivity).load((String) data)
                    .transform(new CircleTransform(mActivity))).into(imgHeader);
        }
    }

    @Override
    public synchronized void uploadPicResult(UploadBean uploadBean) {
        showEntPhotos(uploadBean.getFUrl());
    }

    @Override
    public void setImgHeader(UploadBean  uploadBean) {
        headUrl = uploadBean.getFUrl();
        ((RequestBuilder) Glide.with(mActivity).load(uploadBean.getFUrl())
                .transform(new CircleTransform(mActivity))).into(imgHeader);
    }


    /**
     * From the "isSwitch" argument; every save path sends it as 1 or 0.
     */
    private boolean isSwitch = false;

    @Override
    public void addChildInfoCompleted(boolean isSucceed, int code, String msg) {

        // On success the route hook runs, then the activity returns RESULT_OK (200) with a
        // "refresh" extra and finishes.
        if (isSucceed) {
            showToast("保存成功");
            // 发送页面刷新
            Intent intent = new Intent();
            //把返回数据存入Intent
            intent.putExtra("refresh", true);
            RouteParseUtils.parseRequestAfterFinish(this);
            //设置返回数据
            mActivity.setResult(RESULT_OK, intent);
            mActivity.finish();
        } else {
            // A failure marks the ID number field red, and a non-empty server message is shown
            // under that field as well as in the toast.
            if (null == msg || msg.equals("")) {
                tvIdTishi.setVisibility(View.GONE);
                editId.setTextColor(Color.parseColor("#FF4A4A"));
            } else {
                tvIdTishi.setVisibility(View.VISIBLE);
                tvIdTishi.setText("" + msg);
                editId.setTextColor(Color.parseColor("#FF4A4A"));
            }

            showToast("保存失败");
        }

    }

    @Override
    public void getBindingStudentFinish(boolean isSucceed, String msg) {
        // After a successful bind the activity finishes without setting a result, unlike the plain
        // save path.
        if (isSucceed) {
            ToastHelper.showToast("绑定成功");
            getActivity().finish();
        } else {
            ToastHelper.showToast("" + msg);
        }
    }

    @Override
    public void getSchoolStudentFinish(boolean isSuccess, SchoolStudentBean schoolStudentBean, String msg) {
        // The grade is applied only together with a non-empty class name and a non-zero grade id;
        // GradeType.getStage turns the id back into its label.
        if (schoolStudentBean != null) {
            if (schoolStudentBean.getClassName() != null && schoolStudentBean.getClassName().length() > 0) {
                mTvClass.setText("" + schoolStudentBean.getClassName());
                if (schoolStudentBean.getGradeId() != 0) {
                    mGrade = schoolStudentBean.getGradeId();
                    tvChildGrade.setText(GradeType.getStage(schoolStudentBean.getGradeId()));
                }
            }
        }
    }

    @Override
    public void getChildPapersSucceed(boolean success, List<PapersList> papersList, String msg) {
        // On success this returns to getCardType, which now finds the fetched types in the
        // presenter.
        if (success) {
            getCardType();
        } else {
            showToast(msg);
        }
    }

    @Override
    public void getClassListFinish(boolean isSucceed, ClassesListModel classesListModel, String msg) {
        if (isSucceed && classesListModel != null) {
            // Classes are filtered by the current mGrade. An empty result shows a toast and opens
            // no popup, and a failed or null reply does nothing.
            List<String> classesList = classesListModel.getClassesList(mGrade);
            if (ListUtils.isEmpty(classesList)) {
                Toast.makeText(getContext(), "所选班级没有人", Toast.LENGTH_SHORT).show();
                return;
            }
            KeyboardUtils2.hideKeyboard(mActivity);
            ClassesPopupWindow classesPopupWindow = new ClassesPopupWindow();
            classesPopupWindow.setOnGradeSelectedListener(new ClassesPopupWindow.OnClassesSelectedListener() {
                @Override
                public void onClick(String classes) {
                    mTvClass.setText(classes);
                }
            });
            classesPopupWindow.showPopupWindow(mActivity, classesList);
        }
    }


    /**
     * Appends to both lists together so a delete at index i removes the matching URL from each.
     */
    private synchronized void showEntPhotos(String url) {
        mCertUrlList.add(url);
        mImageList.add(new RecyclerImage(0L, url, url));
        mImageAdapter.notifyDataSetChanged();
    }


    /**
     * Checks run in this order: name filled, grade needed when a school is shown, class needed
     * when a school is shown and the class row is enabled, then a name of at most 30 chars. The
     * first failure shows a toast and sends nothing.
     */
    public void addChildInfo() {

        String strChildName = mEditName.getText().toString();//姓名
        String cardName = tvSchoolNameNew.getText().toString();//学校名称
        String strClass = mTvClass.getText().toString();

        if (StringUtils.isEmpty(strChildName)) {
            showToast("请填写小孩姓名");
            return;
        }

        if (noGrade()) {
            return;
        }

        if (tvSchoolNameNew.getText().toString() != null && !tvSchoolNameNew.getText().toString().equals("") && !tvSchoolNameNew.getText().toString().equals("暂无学校")
                && StringUtils.isEmpty(strClass) && mTvClass.isEnabled()) {
            showToast("请选择所在班级");
            return;
        }


        if (!TextUtils.isEmpty(strChildName) && strChildName.length() > 30) {
            showToast("姓名不能大于30字");
            return;
        }

        // Only an edit sends "id"; the presenter's save call serves both adding and editing.
        if (mId != 0) {
            mParams.put("id", mId);
        }

        if (headUrl != null) {
            mParams.put("headUrl", headUrl);
        }

        // 身份证号码不写入日志
        Log.d("身份证号码", (TextUtils.isEmpty(idCard) ? "" : "******") + ";");
        mParams.put("IDCardNum", idCard);

        int checkedId = mRadioSex.getCheckedRadioButtonId();
        String strSex = ((RadioButton) getView().findViewById(checkedId)).getText().toString();

        // The saved gender comes from sexStr set by setSex, whatever the radio group holds.
        mParams.put("gender", sexStr);

        if (isSwitch) {
            mParams.put("isSwitch", 1);
        } else {
            mParams.put("isSwitch", 0);
        }

        if (!strChildName.isEmpty()) {
            mParams.put("name", strChildName);
        }

        // Simple mode sends only id, headUrl, IDCardNum, gender, isSwitch and name, plus any keys
        // left in mParams from an earlier attempt.
        if (StringUtils.isEqual(mMode, "simple")) {
            mPresenter.addChildInfo(mParams);
            return;
        }

        String strBirth = tvYearMonth.getText().toString();
        String strConnect = editConnect.getText().toString();
        String strPhone = editConnectPhone.getText().toString();

        // All region ids stay 0 when no area was chosen.
        int provinceId = 0;
        int cityId = 0;
        int areaId = 0;
        int streetId = 0;
        if (!StringUtils.isEmpty(mSchoolArea)) {
            // The area text is split on single spaces. getChildrenSucceed builds it as "province
            // city street" (3 parts, no district), "province city district" (3 parts, no street,
            // recorded in mLoadedDistrict) or "province city district street" (4 parts). So
            // "P C S" gives areaId 0 and streetId from S, and "P C D S" fills both areaId and
            // streetId.
            String[] schoolAreas = mSchoolArea.split(" ");
            provinceId = mPresenter.getRegionId(schoolAreas[0]);
            cityId = mPresenter.getRegionId(schoolAreas[1]);
            // The district branch matches only when the text is still the one getChildrenSucceed
            // built, since schoolAreaSelector clears mLoadedDistrict.
            if (schoolAreas.length == 3 && schoolAreas[2].equals(mLoadedDistrict)) {
                areaId = mPresenter.getRegionId(schoolAreas[2]);
                streetId = 0;
            } else if (schoolAreas.length == 3) {
                areaId = 0;
                streetId = mPresenter.getRegionId(schoolAreas[2]);
            } else {
                areaId = mPresenter.getRegionId(schoolAreas[2]);
                streetId = mPresenter.getRegionId(schoolAreas[3]);
            }
        }

        //区 社区/乡镇可以为null

        if (!TextUtils.isEmpty(strConnect) && strConnect.length() > 20) {
            showToast("紧急联系人姓名不能大于20字");
            return;
        }

        // Joins certificate URLs with commas and drops the trailing comma, so ["a", "b"] becomes
        // "a,b" and an empty list gives "".
        StringBuilder certs = new StringBuilder();
        for (String url : mCertUrlList) {
            certs.append(url).append(",");
        }
        if (certs.length() > 0) {
            certs.deleteCharAt(certs.length() - 1);
        }
        mParams.put("certs", certs.toString());


        mParams.put("birthday", strBirth);
        mParams.put("area_id", areaId);
        mParams.put("city_id", cityId);
        // Grade is sent only when chosen. A 0 adds no key, though a grade put by an earlier
        // attempt stays in mParams.
        if (mGrade != 0) {
            mParams.put("grade", mGrade);
        }
        mParams.put("has_allergy", mHasAllergy);


        if (!strConnect.isEmpty()) {
            mParams.put("linkman", strConnect);
        }

        if (!strPhone.isEmpty()) {
            mParams.put("linkman_phone", strPhone);
        }
        mParams.put("province_id", provinceId);
        // The no-school placeholder label is never sent as a school name.
        if (!cardName.isEmpty() && !cardName.equals("暂无学校")) {
            mParams.put("school_name", cardName);
        }
        // Any id of 0 or below is sent as -1.
        if (mSchoolId > 0) {
            mParams.put("school_id", mSchoolId);
        } else {
            mParams.put("school_id", -1);
        }
        if (!strClass.isEmpty()) {
            mParams.put("class_name", strClass);
        }

        mParams.put("street_id", streetId);
        mParams.put("isCourse", false);

        if (isSwitch) {
            mParams.put("isSwitch", 1);
        } else {
            mParams.put("isSwitch", 0);
        }

        // For a new child with school id, grade, name and class filled, the student number is
        // looked up first and the flow continues in getLoadNumberByFormFinish. Otherwise the child
        // is saved directly.
        if (mId == 0) {

            if (mSchoolId != 0 && mGrade != 0 && mEditName.getText() != null && mEditName.getText().toString().length() > 0 && mTvClass.getText() != null && mTvClass.getText().toString().length() > 0) {
                mPresenter.getLoadNumberByForm(mSchoolId + "", mGrade + "", mEditName.getText().toString(), mTvClass.getText().toString());
            } else {
                mPresenter.addChildInfo(mParams);
            }

        } else {
            mPresenter.addChildInfo(mParams);
        }
    }

    @Override
    public void getLoadNumberByFormFinish(boolean isSuccess, LoadNumberByFormBean loadNumberByFormBean) {
        // A found number binds the child to that student with the same params, and a null bean
        // falls back to a plain save. When the lookup fails, no save request is sent.
        if (isSuccess) {
            if (loadNumberByFormBean != null) {

                if (isSwitch) {
                    mParams.put("isSwitch", 1);
                } else {
                    mParams.put("isSwitch", 0);
                }
                if (mPresenter != null) {
                    mPresenter.getBindingStudent(loadNumberByFormBean.getNumber() + "", mParams);
                }
            } else {
                mPresenter.addChildInfo(mParams);
            }
        }
    }

    @Override
    public void getChildrenSucceed(boolean success, ChildInfo childInfo) {

        String strChildName = childInfo.getName();//姓名
        // The birthday is a day of the server's calendar (China time, as TimeUtils.parseServerTime reads
        // server times), so it is shown, and sent back on save, as that day whatever the device's zone.
        java.text.SimpleDateFormat birthFormat = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINESE);
        birthFormat.setTimeZone(java.util.TimeZone.getTimeZone("GMT+8:00"));
        String strBirth = birthFormat.format(new java.util.Date(childInfo.getBirthday()));
        // A missing gender is treated as 1 (male); any value other than 1 styles the female tile.
        Integer strSex = childInfo.getGender();
        if (strSex == null) {
            strSex = 1;
        }

        if (strSex == 1) {
            setSex(0);
        } else {
            setSex(1);
        }

        mGrade = childInfo.getGrade();
        // The argument's school id is kept when the record has none above 0, and setClassesEnable
        // then reflects whichever id is in effect.
        if (childInfo.getSchool_id() > 0) {
            mSchoolId = childInfo.getSchool_id();
        }

        setClassesEnable();

        String strSchool = mSchoolName;
        if (childInfo.getSchool_name() != null && childInfo.getSchool_name() != "") {
            strSchool = childInfo.getSchool_name();
        }
        int provinceId = childInfo.getProvince_id();
        int cityId = childInfo.getCity_id();
        int areaId = childInfo.getArea_id();
        int streetId = childInfo.getStreet_id();
        String strConnect = childInfo.getLinkman();
        String strPhone = childInfo.getLinkman_phone();
        mHasAllergy = childInfo.getHas_allergy();

        String allergies = childInfo.getAllergies();
        List<ChildInfo.AllergyBean> allergyList = childInfo.getAllergy();

        List<ChildInfo.Certs> certsList = childInfo.getCerts();
        // Loaded certificates go through showEntPhotos, so they join mCertUrlList and are sent
        // again as certs on save.
        for (ChildInfo.Certs certs : certsList) {
            showEntPhotos(certs.getfUrl());
        }

        if (allergyList != null && allergyList.size() > 0 && mAllergyList != null) {
            for (int i = 0; i < mAllergyList.size(); i++) {

                for (ChildInfo.AllergyBean allergyBean : allergyList) {
                    if (mAllergyList.get(i).getId() == allergyBean.getAllergy_id()) {
                        // Allergy id n is selected at tag position n − 1, so id 3 marks the third
                        // tag.
                        mAdapter.setSelectedList(new int[]{allergyBean.getAllergy_id() - 1});
                    }
                }
            }
        }

        if (strSex == 1) {
            radioMale.setChecked(true);
        } else if (strSex == 2) {
            radioFemale.setChecked(true);
        }

        if (mHasAllergy == 0) {
            radioAllergyNo.setChecked(true);
            layoutAllergy.setVisibility(View.GONE);
        } else {
            radioAllergyYes.setChecked(true);
            layoutAllergy.setVisibility(View.VISIBLE);
        }

        mEditName.setText(strChildName);
        tvYearMonth.setText(strBirth);

        if (mGrade != 0) {
            tvChildGrade.setText(GradeType.getStage(mGrade));
        }

        // Uses the same header styling as initEventAndData, now based on the loaded or argument
        // school name.
        if (strSchool != null && !strSchool.equals("") && !strSchool.equals("暂无学校")) {
            tvNoSchoolTitle.setVisibility(View.GONE);
            tvSchoolNameNew.setText(strSchool);
            tvAddMessage.setText("更换学校");
            tvAddMessage.setBackgroundResource(R.drawable.change_bg_message);
            tvAddMessage.setTextColor(Color.parseColor("#ffffff"));
            Drawable drawable = getResources().getDrawable(R.mipmap.message_add);
            drawable.setBounds(0, 0, 15, 0);
            tvAddMessage.setCompoundDrawables(null, null, null, null);
        } else {
            tvNoSchoolTitle.setVisibility(View.VISIBLE);
            tvSchoolNameNew.setText("暂无学校");
            tvAddMessage.setTextColor(Color.parseColor("#FF0064F4"));
            tvAddMessage.setText("添加");
            tvAddMessage.setBackgroundResource(R.drawable.arc_add_message);
            Drawable drawable = getResources().getDrawable(R.mipmap.message_add);
            drawable.setBounds(0, 0, 15, 0);
            tvAddMessage.setCompoundDrawables(drawable, null, null, null);
        }

        if (tvSchoolNameNew.getText().toString() != null && !tvSchoolNameNew.getText().toString().equals("") && !tvSchoolNameNew.getText().toString().equals("暂无学校")) {
            txtGradePoint.setVisibility(View.VISIBLE);
            tvClassPoint.setVisibility(View.VISIBLE);
        } else {
            txtGradePoint.setVisibility(View.GONE);
            tvClassPoint.setVisibility(View.GONE);
        }

        String idNumberNo = "";
        // The stored ID number is shown in editId, and a save reads it back from there into
        // idCard.
        if (childInfo.getId_card_new() != null) {
            idNumberNo = "" + childInfo.getId_card_new();
        }
        editId.setText(idNumberNo);
        mTvSchool.setText(strSchool);
        mTvClass.setText(childInfo.getClassName());
        mSensitive.setText(allergies);
        editConnect.setText(strConnect);
        editConnectPhone.setText(strPhone);
        // The area text is rebuilt only when a province is set. With areaId 2 and streetId 0 the
        // text ends with the district name, and that name is kept in mLoadedDistrict so
        // addChildInfo reads it back as a district.
        if (provinceId > 0) {
            StringBuilder areaText = new StringBuilder();
            areaText.append(mPresenter.getRegion(provinceId)).append(" ");
            areaText.append(mPresenter.getRegion(cityId)).append(" ");
            if (areaId == 0) {
                areaText.append(mPresenter.getRegion(streetId));
            } else if (streetId == 0) {
                mLoadedDistrict = String.valueOf(mPresenter.getRegion(areaId));
                areaText.append(mLoadedDistrict);
            } else {
                areaText.append(mPresenter.getRegion(areaId)).append(" ");
                areaText.append(mPresenter.getRegion(streetId));
            }

            mSchoolArea = areaText.toString();
            txtSchoolArea.setText(mSchoolArea);
        }
        Log.d("FFDSFSD", "fsdf==" + childInfo.getHead_url());
        // The head image is shown here, but headUrl stays null, so a save without a new photo
        // sends no headUrl.
        if (childInfo.getHead_url() != null) {
            ((RequestBuilder) Glide.with(mActivity).load(childInfo.getHead_url())
                    .transform(new CircleTransform(mActivity))).into(imgHeader);
        }

        if (tvSchoolNameNew.getText().toString() != null && !tvSchoolNameNew.getText().toString().equals("") && !tvSchoolNameNew.getText().toString().equals("暂无学校")) {
            txtGradePoint.setVisibility(View.VISIBLE);
            tvClassPoint.setVisibility(View.VISIBLE);
        } else {
            txtGradePoint.setVisibility(View.GONE);
            tvClassPoint.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.txt_child_grade, //年级
            R.id.layout_header,
            R.id.txt_year_month,//生日
            R.id.txt_child_class,//班级
            R.id.txt_child_area,//选择地区
            R.id.edit_child_school, R.id.tv_add_message, R.id.ll_man, R.id.ll_gril, R.id.tv_add_message_bottom
    })
    public void onViewClicked(View view) {
        // Pickers hide the keyboard first. The class row requires a grade before fetching the
        // school's classes, and save copies the ID field into idCard before calling addChildInfo.
        switch (view.getId()) {
            case R.id.txt_year_month:
                KeyboardUtils2.hideKeyboard(mActivity);
                dateOfBirthSelector();
                break;
            case R.id.txt_child_grade:
                KeyboardUtils2.hideKeyboard(mActivity);
                gradeSelector();
                break;
            case R.id.layout_header:
                KeyboardUtils2.hideKeyboard(mActivity);
                checkPermission();
                break;
            case R.id.txt_child_class:
                if (noGrade()) {
                    return;
                }
                mPresenter.getClassList(mSchoolId);
                break;
            case R.id.txt_child_area:
                KeyboardUtils2.hideKeyboard(mActivity);
                schoolAreaSelector();
                break;
            case R.id.edit_child_school:
                Intent intent = ChooseSchoolActivity.getIntent(getContext(), 1);
                startActivityForResult(intent, CHOICE_SCHOOL);
                break;
            case R.id.tv_add_message:
                JumpUtil.jumpChildNumber(getActivity(), "0",2);

                break;
            case R.id.ll_man:
                //男
                setSex(0);
                break;
            case R.id.ll_gril:
                //女
                setSex(1);
                break;

            case R.id.tv_add_message_bottom: // 保存
                idCard = editId.getText().toString();//身份证号码
                addChildInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void getMemberInfoFinish(boolean success, MemberInfo memberInfo, String msg) {
        /**
         *   拦截逻辑
         *   当前账号下没有小孩且尚未同意保护协议时，向用户展示保护协议弹窗
         *
         * */
        if (success && memberInfo != null) {

            if (ListUtils.isEmpty(memberInfo.getChildList())) {
                if (!AppSettings.isChildInfoAgreementAccepted()) {
                    PersionalInfoProtectDialog persionalInfoProtectDialog = new PersionalInfoProtectDialog(getContext(), getString(R.string.child_info_protect));

                    persionalInfoProtectDialog.setIClickCancelListener(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // 关闭当前页面
                            requireActivity().finish();
                            return null;
                        }
                    });

                    persionalInfoProtectDialog.setIClickConfirmListener(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            AppSettings.setChildInfoAgreementAccepted(true);
                            return null;
                        }
                    });

                    persionalInfoProtectDialog.show();
                }
            }
        }
    }

    /**
     * Inflates one item_sensitive label per allergy and shows its name, using this fragment's
     * activity for the inflater.
     */
    public class AllergyAdapter extends TagAdapter<AllergyEntity> {
        public AllergyAdapter(List<AllergyEntity> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, AllergyEntity o) {
            TextView allergy = (TextView) LayoutInflater.from(mActivity)
                    .inflate(R.layout.item_sensitive, parent, false);
            allergy.setText(o.getName());
            return allergy;
        }
    }


}
