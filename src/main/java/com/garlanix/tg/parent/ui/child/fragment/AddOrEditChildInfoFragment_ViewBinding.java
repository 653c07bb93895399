/*
 * Connects an AddOrEditChildInfoFragment to the views under a layout root. The constructor finds
 * each view by resource id, stores it in the matching fragment field, and hooks ten clickable
 * views to the fragment's single onViewClicked handler through debouncing listeners. It keeps its
 * own references to those ten views so that unbind can later detach their listeners, clear every
 * fragment field and drop its target. The constructor must run once the layout exists and before
 * the fragment reads the fields. unbind may run only once, and the fields are null afterwards.
 */
package com.garlanix.tg.parent.ui.child.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class AddOrEditChildInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private AddOrEditChildInfoFragment target;

    /**
     * References kept only for the views that get click listeners, so unbind can remove each
     * listener without looking the view up again; the bottom add-message view is held here even
     * though the fragment has no field for it.
     */
    private View viewEditChildSchool;
    private View viewTxtYearMonth;
    private View viewTxtChildGrade;
    private View viewLlGril;
    private View viewLlMan;
    private View viewTvAddMessage;
    private View viewLayoutHeader;
    private View viewTxtChildArea;
    private View viewTvAddMessageBottom;
    private View viewTxtChildClass;

    @UiThread
    public AddOrEditChildInfoFragment_ViewBinding(final AddOrEditChildInfoFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing under source or
        // the view has the wrong class, so a layout change surfaces here rather than as a null
        // field later.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_child_name, "field 'mEditName'", EditText.class);
        // Clickable views take two steps: the untyped view is kept for its listener, then cast to
        // the field's type. The description names both uses so the error message can mention them.
        viewTxtYearMonth = Utils.findRequiredView(source, R.id.txt_year_month, "field 'tvYearMonth' and method 'onViewClicked'");
        // castView throws if the view is not a TextView, and its description names only the field.
        target.tvYearMonth = Utils.castView(viewTxtYearMonth, R.id.txt_year_month, "field 'tvYearMonth'", TextView.class);
        target.mRadioSex = Utils.findRequiredViewAsType(source, R.id.radio_sex, "field 'mRadioSex'", RadioGroup.class);
        viewEditChildSchool = Utils.findRequiredView(source, R.id.edit_child_school, "field 'mTvSchool' and method 'onViewClicked'");
        target.mTvSchool = Utils.castView(viewEditChildSchool, R.id.edit_child_school, "field 'mTvSchool'", TextView.class);
        viewTxtChildGrade = Utils.findRequiredView(source, R.id.txt_child_grade, "field 'tvChildGrade' and method 'onViewClicked'");
        target.tvChildGrade = Utils.castView(viewTxtChildGrade, R.id.txt_child_grade, "field 'tvChildGrade'", TextView.class);
        target.radioGroupAllergy = Utils.findRequiredViewAsType(source, R.id.radio_group_allergy, "field 'radioGroupAllergy'", RadioGroup.class);
        target.mSensitive = Utils.findRequiredViewAsType(source, R.id.edit_sensitive, "field 'mSensitive'", EditText.class);
        target.layoutAllergy = Utils.findRequiredViewAsType(source, R.id.layout_allergy, "field 'layoutAllergy'", LinearLayout.class);
        target.editConnect = Utils.findRequiredViewAsType(source, R.id.edit_connect, "field 'editConnect'", EditText.class);
        target.editConnectPhone = Utils.findRequiredViewAsType(source, R.id.edit_connect_phone, "field 'editConnectPhone'", EditText.class);
        viewTxtChildArea = Utils.findRequiredView(source, R.id.txt_child_area, "field 'txtSchoolArea' and method 'onViewClicked'");
        target.txtSchoolArea = Utils.castView(viewTxtChildArea, R.id.txt_child_area, "field 'txtSchoolArea'", TextView.class);
        target.radioMale = Utils.findRequiredViewAsType(source, R.id.radio_gender_male, "field 'radioMale'", RadioButton.class);
        target.radioFemale = Utils.findRequiredViewAsType(source, R.id.radio_gender_female, "field 'radioFemale'", RadioButton.class);
        target.radioAllergyYes = Utils.findRequiredViewAsType(source, R.id.radio_button_allergy_yes, "field 'radioAllergyYes'", RadioButton.class);
        target.radioAllergyNo = Utils.findRequiredViewAsType(source, R.id.radio_button_allergy_no, "field 'radioAllergyNo'", RadioButton.class);
        target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
        target.txtAgePoint = Utils.findRequiredViewAsType(source, R.id.txt_age_point, "field 'txtAgePoint'", TextView.class);
        target.txtSexPoint = Utils.findRequiredViewAsType(source, R.id.txt_sex_point, "field 'txtSexPoint'", TextView.class);
        target.txtGradePoint = Utils.findRequiredViewAsType(source, R.id.txt_grade_point, "field 'txtGradePoint'", TextView.class);
        target.tvClassPoint = Utils.findRequiredViewAsType(source, R.id.txt_classes_point, "field 'tvClassPoint'", TextView.class);
        target.txtSensitivePoint = Utils.findRequiredViewAsType(source, R.id.txt_sensitive_point, "field 'txtSensitivePoint'", TextView.class);
        target.layoutAddImg = Utils.findRequiredViewAsType(source, R.id.layout_add_img, "field 'layoutAddImg'", LinearLayout.class);
        // Bound as a plain RecyclerView; nothing here sets an adapter or a layout manager on it.
        target.recyclerImage = Utils.findRequiredViewAsType(source, R.id.recycler_image, "field 'recyclerImage'", RecyclerView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
        // The header is typed as RelativeLayout, so changing its layout class also requires
        // changing the field's type, or castView throws.
        viewLayoutHeader = Utils.findRequiredView(source, R.id.layout_header, "field 'layoutHeader' and method 'onViewClicked'");
        target.layoutHeader = Utils.castView(viewLayoutHeader, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
        target.mLlChildInfo = Utils.findRequiredViewAsType(source, R.id.ll_child_info, "field 'mLlChildInfo'", LinearLayout.class);
        viewTxtChildClass = Utils.findRequiredView(source, R.id.txt_child_class, "field 'mTvClass' and method 'onViewClicked'");
        target.mTvClass = Utils.castView(viewTxtChildClass, R.id.txt_child_class, "field 'mTvClass'", TextView.class);
        target.mLLChildClass = Utils.findRequiredViewAsType(source, R.id.ll_child_class, "field 'mLLChildClass'", LinearLayout.class);
        // The male and female rows are clickable containers, while the image and text inside them
        // are bound as separate fields with no listener.
        viewLlMan = Utils.findRequiredView(source, R.id.ll_man, "field 'llMan' and method 'onViewClicked'");
        target.llMan = Utils.castView(viewLlMan, R.id.ll_man, "field 'llMan'", LinearLayout.class);
        target.imgMan = Utils.findRequiredViewAsType(source, R.id.img_man, "field 'imgMan'", ImageView.class);
        target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
        viewLlGril = Utils.findRequiredView(source, R.id.ll_gril, "field 'llGril' and method 'onViewClicked'");
        target.llGril = Utils.castView(viewLlGril, R.id.ll_gril, "field 'llGril'", LinearLayout.class);
        target.imgGril = Utils.findRequiredViewAsType(source, R.id.img_gril, "field 'imgGril'", ImageView.class);
        target.tvGril = Utils.findRequiredViewAsType(source, R.id.tv_gril, "field 'tvGril'", TextView.class);
        target.tvNoSchoolTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_school_title, "field 'tvNoSchoolTitle'", TextView.class);
        target.tvSchoolNameNew = Utils.findRequiredViewAsType(source, R.id.tv_school_name_new, "field 'tvSchoolNameNew'", TextView.class);
        // The top add-message view is both a fragment field and a click source, unlike the bottom
        // one bound below.
        viewTvAddMessage = Utils.findRequiredView(source, R.id.tv_add_message, "field 'tvAddMessage' and method 'onViewClicked'");
        target.tvAddMessage = Utils.castView(viewTvAddMessage, R.id.tv_add_message, "field 'tvAddMessage'", TextView.class);
        target.editId = Utils.findRequiredViewAsType(source, R.id.edit_id, "field 'editId'", EditText.class);
        target.tvIdTishi = Utils.findRequiredViewAsType(source, R.id.tv_id_tishi, "field 'tvIdTishi'", TextView.class);
        target.imgChildAdvertisement = Utils.findRequiredViewAsType(source, R.id.img_child_advertisement, "field 'imgChildAdvertisement'", ImageView.class);
        // This view has no fragment field, only a click handler, so the description names just the
        // method.
        viewTvAddMessageBottom = Utils.findRequiredView(source, R.id.tv_add_message_bottom, "method 'onViewClicked'");
        // Every listener forwards to the same onViewClicked, which has to tell the views apart by
        // the id of the view it receives. DebouncingOnClickListener drops a click that arrives
        // before the re-enable it posts after the previous debounced click has run, so a double
        // tap does not call the handler twice.
        viewTvAddMessageBottom.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each listener captures target, so while it stays set the view keeps the fragment
        // reachable.
        viewTxtYearMonth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The school, grade, area and class pickers all share this handler, so onViewClicked needs
        // a case for each of their ids for them to react.
        viewEditChildSchool.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewTxtChildGrade.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewTxtChildArea.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewLayoutHeader.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewTxtChildClass.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewLlMan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewLlGril.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewTvAddMessage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local first lets the fields be cleared after this.target is
        // nulled.
        AddOrEditChildInfoFragment target = this.target;
        // Because this.target is nulled right after this check, a second unbind call fails here
        // instead of touching references that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's hold on these views; code that reads them after
        // unbind sees null.
        target.toolbar = null;
        target.mEditName = null;
        target.tvYearMonth = null;
        target.mRadioSex = null;
        target.mTvSchool = null;
        target.tvChildGrade = null;
        target.radioGroupAllergy = null;
        target.mSensitive = null;
        target.layoutAllergy = null;
        target.editConnect = null;
        target.editConnectPhone = null;
        target.txtSchoolArea = null;
        target.radioMale = null;
        target.radioFemale = null;
        target.radioAllergyYes = null;
        target.radioAllergyNo = null;
        target.txtPoint = null;
        target.txtAgePoint = null;
        target.txtSexPoint = null;
        target.txtGradePoint = null;
        target.tvClassPoint = null;
        target.txtSensitivePoint = null;
        target.layoutAddImg = null;
        target.recyclerImage = null;
        target.tvTips = null;
        target.imgHeader = null;
        target.layoutHeader = null;
        target.mLlChildInfo = null;
        target.mTvClass = null;
        target.mLLChildClass = null;
        target.llMan = null;
        target.imgMan = null;
        target.tvMan = null;
        target.llGril = null;
        target.imgGril = null;
        target.tvGril = null;
        target.tvNoSchoolTitle = null;
        target.tvSchoolNameNew = null;
        target.tvAddMessage = null;
        target.editId = null;
        target.tvIdTishi = null;
        target.imgChildAdvertisement = null;

        // Removing each listener breaks the link from the view back to target through its
        // listener, and the local reference is then dropped; the order among the views does not
        // matter.
        viewTxtYearMonth.setOnClickListener(null);
        viewTxtYearMonth = null;
        viewEditChildSchool.setOnClickListener(null);
        viewEditChildSchool = null;
        viewTxtChildGrade.setOnClickListener(null);
        viewTxtChildGrade = null;
        viewTxtChildArea.setOnClickListener(null);
        viewTxtChildArea = null;
        viewLayoutHeader.setOnClickListener(null);
        viewLayoutHeader = null;
        viewTxtChildClass.setOnClickListener(null);
        viewTxtChildClass = null;
        viewLlMan.setOnClickListener(null);
        viewLlMan = null;
        viewLlGril.setOnClickListener(null);
        viewLlGril = null;
        viewTvAddMessage.setOnClickListener(null);
        viewTvAddMessage = null;
        viewTvAddMessageBottom.setOnClickListener(null);
        viewTvAddMessageBottom = null;
    }
}
