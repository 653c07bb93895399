/*
 * Shows one child's profile for reading only. initEventAndData reads the child id from the host
 * activity's intent under CHILD_ID and asks the presenter to load it when the id is positive.
 * getChildSucceed then finishes the activity on failure or fills the fields on success. A missing
 * gender or a grade of 0 shows empty text, and the id card number is passed through
 * FormatUtils.maskMiddle.
 */
package com.garlanix.tg.parent.ui.child.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.utils.FormatUtils;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.enums.Gender;
import com.garlanix.tg.parent.enums.GradeType;
import com.garlanix.tg.parent.ui.child.contract.ChildrenContract;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;
import com.garlanix.tg.parent.ui.child.presenter.ChildrenPresenter;

import java.util.List;

public class ChildrenInfoFragment extends MVPFragment<ChildrenPresenter> implements ChildrenContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_id_card)
    TextView tvIdcard;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_linkman)
    TextView tvLinkman;
    @BindView(R.id.tv_linkman_phone)
    TextView tvLinkmanPhone;
    @BindView(R.id.tv_allergy)
    TextView tvAllergy;

    /**
     * Intent extra key also used by ChildManageFragment, which puts the id on the intent that
     * opens this screen.
     */
    public static final String CHILD_ID = "CHILD_ID";


    /**
     * childId is unboxed by putLong, so it must not be null.
     */
    public static ChildrenInfoFragment newInstance(Long childId) {
        ChildrenInfoFragment fragment = new ChildrenInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(CHILD_ID, childId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getChildSucceed(boolean result, ChildInfo child) {
        // A failed load closes the screen instead of showing empty fields.
        if (!result) {
            mActivity.finish();
        } else {

            String linkman = child.getLinkman();
            String linkman_phone = child.getLinkman_phone();
            String allergies = "没有";

            List<ChildInfo.AllergyBean> list = child.getAllergy();
            // Example: the names "egg" and "milk" give "下列食物应避免：egg , milk". The separator goes
            // before every entry after the first, even when that entry's name is empty and
            // skipped. With no entries the text stays "没有".
            if (list != null && list.size() > 0) {
                allergies = "下列食物应避免：";
                for (int i = 0; i < list.size(); i++) {
                    String allergyName = list.get(i).getAllergy_name();
                    if (i >= 1) {
                        allergies += " , ";
                    }
                    if (!StringUtils.isEmptyString(allergyName)) {
                        allergies += allergyName;
                    }
                }
            }
            // The free-text allergies are appended with no separator, after either the built list
            // or the default text.
            if (!TextUtils.isEmpty(child.getAllergies())) {
                allergies += child.getAllergies();
            }


            // A null head URL becomes an empty string before the image is loaded.
            ImageHelper.loadImage(mContext, child.getHead_url() == null ? "" : child.getHead_url(), imgHeader, true);
            tvName.setText(child.getName());
            String gender = "";
            if (child.getGender() != null) {
                gender = Gender.getGender(child.getGender());
            }
            tvGender.setText(gender);
            tvIdcard.setText(FormatUtils.maskMiddle(child.getId_card()));
            String gradeName = "";
            tvSchoolName.setText(child.getSchool_name());
            // A grade of 0 is treated as unset and shows nothing.
            if (child.getGrade() != 0) {
                gradeName = GradeType.getStage(child.getGrade());
            }
            tvGrade.setText(gradeName);


            tvLinkman.setText(linkman);
            tvLinkmanPhone.setText(linkman_phone);
            tvAllergy.setText(allergies);
            tvClassName.setText(child.getClassName());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_children_info;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "小孩信息");
        // A missing extra defaults to 0, and only positive ids start a load, so otherwise the
        // views keep their layout contents.
        Long childId = mActivity.getIntent().getLongExtra(CHILD_ID, 0);
        if (childId > 0) {
            mPresenter.getChild(childId);
        }

    }

    @Override
    protected void load() {

    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectChildrenInfoFragment(this);
    }
}
