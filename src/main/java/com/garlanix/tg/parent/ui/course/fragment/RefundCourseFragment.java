/*
 * Abstract base for the refund screens. It reads the order, status, name and course id from a
 * bundle nested in the arguments and fills the shared header: merchant logo, name, address, course
 * tags and the child's details. It keeps the merchant's phone, user id and the name in package
 * fields that subclasses use for chat and calls. After that it calls the subclass's initView. The
 * presenter type is fixed here through MVPFragment.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.orders.Order;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.enums.AgeStage;
import com.garlanix.tg.parent.enums.CareType;
import com.garlanix.tg.parent.enums.ClassesType;
import com.garlanix.tg.parent.enums.FoodType;
import com.garlanix.tg.parent.enums.TimeType;
import com.garlanix.tg.parent.ui.course.presenter.RefundCoursePresenter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class RefundCourseFragment extends MVPFragment<RefundCoursePresenter> {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.img_merchant_pic)
    ImageView entLogo;

    @BindView(R.id.txt_merchant_name)
    TextView nameTv;

    @BindView(R.id.txt_store_name)
    TextView storeNameTv;

    @BindView(R.id.layout_distance)
    View distanceV; // 隐藏距离

    @BindView(R.id.txt_store_location)
    TextView addressTv; // 详细地址


    @BindView(R.id.tag_flowlayout)
    TagFlowLayout mTagFlowlayout; // 标签列表


    @BindView(R.id.tv_label_child_name)
    TextView childNameTv; // 孩子姓名

    @BindView(R.id.tv_label_child_id_card)
    TextView childIDCardTv; // 孩子身份证

    /**
     * Package-private so subclasses can read them; uId and phone come from the order's merchant
     * info, and name comes from the bundle.
     */
    Long uId;
    String phone;
    String name;
    Long endTime;

    /**
     * Bundle.getInt returns 0 when the key is missing, so courseId and refundStatus are 0 then.
     */
    int refundStatus;
    int courseId;

    @Override
    protected void initEventAndData() {
        distanceV.setVisibility(View.GONE);
        // The fragment must have arguments, or getArguments() returns null and this line throws;
        // the values live in a bundle nested under "bundle".
        Bundle bundle = getArguments().getBundle("bundle");

        if (bundle != null) {
            // The order must be present, because initCommonView and getEnd_time dereference it
            // without a check.
            Order order = bundle.getParcelable("order");
            refundStatus = bundle.getInt("refundStatus");
            name = bundle.getString("name");
            courseId = bundle.getInt("courseId");

            initCommonView(order, name);
            endTime = order.getEnd_time();
        }

        // initView is called even when the nested bundle is missing, leaving the header empty and
        // the fields at their defaults.
        initView();
    }

    public abstract void initView();

    private void initCommonView(Order entry, String entName) {
        ImageHelper.loadImageCacheAvatar(mContext, entry.getEntInfoBean().getLogo(), entLogo, true);
        nameTv.setText(entName);
        storeNameTv.setText(entry.getEntInfoBean().getName());
        //详细地址
        addressTv.setText("地址：" + entry.getEntInfoBean().getAddress() + (entry.getEntInfoBean().getDoorNum() == null ? "" : entry.getEntInfoBean().getDoorNum()));

        phone = entry.getEntInfoBean().getPhone();
        uId = entry.getEntInfoBean().getuId();
        List<String> courseInfo = new ArrayList<>();

        // Each id above 0 adds one tag through its enum lookup; the class-size and night-care ids
        // can be null and are checked first.
        if (entry.getCare_type_id() > 0) {
            courseInfo.add(CareType.getType(entry.getCare_type_id()));
        }

        if (entry.getAge_id() > 0) {
            courseInfo.add(AgeStage.getStage(entry.getAge_id()));
        }

        if (entry.getClass_size_id() != null && entry.getClass_size_id() > 0) {
            courseInfo.add(ClassesType.getClasses(entry.getClass_size_id()));
        }

        if (entry.getNightcare_point_id() != null && entry.getNightcare_point_id() > 0) {
            courseInfo.add(TimeType.getTime(entry.getNightcare_point_id()));
        }

        // Meals with a price above 0 are joined with "+"; breakfast and dinner alone give
        // "breakfast+dinner" names with no lunch, and no meals adds no tag.
        String stringBuffer = "";
        if (entry.getBreakfast() > 0.0)
            stringBuffer += FoodType.BREAKFAST.getFood();

        if (entry.getLunch() > 0.0) {
            if (stringBuffer.length() > 0)
                stringBuffer += "+";
            stringBuffer += (FoodType.LUNCH.getFood());
        }

        if (entry.getDinner() > 0.0) {
            if (stringBuffer.length() > 0)
                stringBuffer += "+";
            stringBuffer += (FoodType.DINNER.getFood());
        }
        if (!StringUtils.isEmpty(stringBuffer))
            courseInfo.add(stringBuffer);

        LayoutInflater mInflater = LayoutInflater.from(mActivity);

        // Each tag is inflated from the item layout and disabled, so the tags only display and
        // cannot be selected.
        mTagFlowlayout.setAdapter(new TagAdapter<String>(courseInfo) {
            @Override
            public View getView(FlowLayout parent, int position, String str) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_confirm_enroll,
                        parent, false);
                tv.setText(str);
                tv.setEnabled(false);
                return tv;
            }
        });

        // The order's child info must be non-null.
        childNameTv.setText(entry.getChildInfo().getName());
        childIDCardTv.setText(entry.getChildInfo().getId_card());

    }

    /**
     * The generic message of a request the server could not handle.
     */
    protected void showBusyToast() {
        showToast("系统繁忙，请稍后再试");
    }
}
