/*
 * RecyclerView adapter that binds family teacher records into item rows and pads the list with a
 * footer so short lists still fill their container. The host passes the container height through
 * updateContainerHeight, and addEndView then sizes the footer from that height minus an estimate
 * of all rows. When there are no items it shows a lazily inflated empty layout instead. clear
 * empties the data and footers together, so a later addEndView starts fresh.
 */
package com.garlanix.tg.parent.ui.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.garlanix.tg.framework.widget.OffsetLinearLayoutManager;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.base.config.CircleTransform;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.utils.DisplayUtils;
import com.garlanix.tg.parent.ui.teacher.model.FamilyTeacher;
import com.garlanix.tg.parent.ui.teacher.utils.TeacherHelper;

public class FamilyTeacherAdapter extends MyBaseQuickAdapter<FamilyTeacher> {

    //上下文
    private Context mContext;

    //列表外层容器高度
    private int mContainerHeight;

    /**
     * Set only when the RecyclerView uses this layout manager type, in onAttachedToRecyclerView.
     */
    private OffsetLinearLayoutManager mOffsetLinearLayoutManager;

    private View emptyView;

    public FamilyTeacherAdapter(Context context) {
        super(R.layout.item_family_teacher, null);

        this.mContext = context;
    }

    /**
     * 获取Footer的高度
     */
    private int getFooterHeight() {
        // Returns the space left below the rows, or -1 when the rows fill or exceed the container,
        // which callers turn into WRAP_CONTENT. Example: a 1600 px container holding three rows of
        // 306 px leaves 682 px. If updateContainerHeight was never called, the height is 0 and the
        // result is -1.
        try {
            int userHeight = measureChildHeight();

            int superHeight = mContainerHeight;

            if (superHeight - userHeight > 0) {

                return superHeight - userHeight;
            }
            return -1;
        } catch (Exception e) {

            e.printStackTrace();

            return DisplayUtils.getScreenHeight(mContext) - DensityUtils.dpToPx(mContext, 200.0F);
        }
    }

    /***
     * 计算出所有Item所占的高度
     */
    private int measureChildHeight() {

        try {
            // Estimates a fixed 102 dp per row instead of measuring views, so the footer size
            // holds only while rows keep that height.
            return getItemSize() * DensityUtils.dpToPx(102f);
        } catch (Exception e) {
            e.printStackTrace();

            return 0;
        }
    }

    @Override
    public void clear() {
        getData().clear();

        // Footers are removed too, so a stale end view or empty view does not stay below the
        // cleared list.
        removeAllFooterView();

        notifyDataSetChanged();
    }

    @Override
    public void addEndView(View endView) {
        // Drops any previous footer first, so repeated calls never stack more than one end view.
        removeAllFooterView();

        if (emptyView == null) {
            emptyView = LayoutInflater.from(mContext).inflate(R.layout.home_teacher_empty_layout, null, false);
        }
        //兼容高度
        if (emptyView != null) {
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getFooterHeight() == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : getFooterHeight()));
        }

        if (endView != null) {
            endView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getFooterHeight() != -1 ? getFooterHeight() : ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // With no items, the caller's endView is ignored and the empty layout is shown; both views
        // get the same computed height.
        if (getItems().size() == 0) {
            super.addEndView(emptyView);
        } else {
            super.addEndView(endView);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        if (recyclerView.getLayoutManager() instanceof OffsetLinearLayoutManager) {

            mOffsetLinearLayoutManager = (OffsetLinearLayoutManager) recyclerView.getLayoutManager();

        }

    }

    public void updateContainerHeight(int mContainerHeight) {
        this.mContainerHeight = mContainerHeight;
    }

    @Override
    protected void convert(MyBaseViewHolder holder, FamilyTeacher teacherModel) {

        // The same default avatar covers both loading and failure, and the image is cropped to a
        // circle.
        ImageLoader2.load(mContext, teacherModel.getAvatar())
                .placeholder(R.mipmap.icon_morentouxiang)
                .error(R.mipmap.icon_morentouxiang)
                .transform(new CircleTransform(mContext))
                .into((ImageView) holder.getView(R.id.iv_avatar));

        holder.setText(R.id.tv_name, teacherModel.getName());

        // Tags and salary are read from the property object, while the property text is built from
        // the whole model.
        TeacherHelper.bindTags(teacherModel.getProperty(), (LinearLayout) holder.getView(R.id.ll_tag_container));

        TeacherHelper.displayDistance(teacherModel.getDistance(), (TextView) holder.getView(R.id.tv_distance));

        TeacherHelper.displayGender(teacherModel.getGender(), (ImageView) holder.getView(R.id.iv_gender));

        TeacherHelper.displayProperty(teacherModel, (TextView) holder.getView(R.id.tv_property));

        TeacherHelper.displaySalary(teacherModel.getProperty(), (TextView) holder.getView(R.id.tv_salary));
    }
}
