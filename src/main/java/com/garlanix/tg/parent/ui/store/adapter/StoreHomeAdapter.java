/*
 * Feeds a mixed RecyclerView list of store entries and school entries. Store entries get a view
 * type from their product count and sub-tag, and school entries get their own type and layout.
 * convert sends each item to initStoreInfo or initSchoolInfo by its class, and these fill in
 * names, addresses, tags, distance and a rounded logo. The adapter also sizes one footer so the
 * list fills its container. The host reports the container height through updateContainerHeight
 * before calling addEndView, which sums the item heights that the attached
 * OffsetLinearLayoutManager gives per view type and hands the footer the space left over.
 */
package com.garlanix.tg.parent.ui.store.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlanix.tg.framework.widget.OffsetLinearLayoutManager;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.store.StoreInfoItem;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.DisplayUtils;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.school.components.IconTextSpan;
import com.garlanix.tg.parent.ui.school.model.SchoolInfo;
import com.garlanix.tg.parent.ui.store.component.StoreHelper;

import java.util.ArrayList;

public class StoreHomeAdapter extends MyBaseQuickAdapter {
    private final static int ITEM_TYPE_WITH_TAG = 1;
    private final static int ITEM_TYPE_STORE = 2;
    private final static int ITEM_TYPE_SCHOOL = 3;

    private int mTotalCount;
    /**
     * Captured in onAttachedToRecyclerView and stays null when the RecyclerView uses another
     * layout manager; measureChildHeight then catches the failure and reports 0.
     */
    private OffsetLinearLayoutManager mOffsetLinearLayoutManager;
    /**
     * Set only through updateContainerHeight; while it is still 0, a non-negative measured total
     * gives getFooterHeight -1, so the footer wraps its content.
     */
    private int mContainerHeight;

    public StoreHomeAdapter() {
        super(new ArrayList());
    }

    @Override
    public void clear() {
        // Footers are removed along with the data so a footer sized for the old rows does not stay
        // behind.
        getData().clear();
        removeAllFooterView();
        notifyDataSetChanged();
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Store entries map to 2 when they have no products, to 4 or 5 (one or several products)
        // without a sub-tag, and to 6 or 7 with one; e.g. a sub-tag and three products gives 7.
        // measureChildHeight asks the layout manager for a height per type, so each shape is
        // counted by its own type.
        Object item = getItem(position);
        if (item instanceof StoreInfoItem) {
            StoreInfoItem temp = (StoreInfoItem) item;
            int childCount = ListUtils.size(temp.getProductList());
            if (childCount == 0) {
                return 2;
            }
            if (StringUtils.isEmpty(temp.getSubTag())) {
                // 无副标签
                if (childCount == 1) {
                    return 4;
                } else {
                    return 5;
                }
            } else {
                // 有副标签
                if (childCount == 1) {
                    return 6;
                } else {
                    return 7;
                }
            }
        } else if (item instanceof SchoolInfo) {
            return ITEM_TYPE_SCHOOL;
        }
        // Anything that is neither a store nor a school falls back to the base adapter's type.
        return super.getDefItemViewType(position);
    }

    /**
     * Only the school type gets the school layout; store types 2, 4, 5, 6 and 7 all inflate the
     * store layout.
     */
    protected int getLayoutId(int viewType) {
        if (viewType == ITEM_TYPE_SCHOOL) {
            return R.layout.item_school_info;
        } else {
            return R.layout.item_home_store_with_tag;
        }
    }

    @Override
    protected MyBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return (MyBaseViewHolder) createBaseViewHolder(parent, getLayoutId(viewType));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Items of any other class are left unbound.
        if (o instanceof StoreInfoItem) {
            initStoreInfo((MyBaseViewHolder) baseViewHolder, (StoreInfoItem) o);
        } else if (o instanceof SchoolInfo) {
            initSchoolInfo((MyBaseViewHolder) baseViewHolder, (SchoolInfo) o);
        }
    }


    protected void initStoreInfo(MyBaseViewHolder holder, StoreInfoItem item) {
        holder.setText(R.id.tv_store_name, item.getStoreName());
        holder.setText(R.id.tv_store_address, item.getStoreAddress());

        // "Chain" shows 连锁 and "Group" shows 机构; any other value, null included, hides the label
        // so a recycled row never keeps an old one.
        TextView tvStoreType = (TextView) holder.getView(R.id.tv_store_type);
        String shopTypeTag = item.getShopTypeTag();
        if (StringUtils.equals("Chain", shopTypeTag)) {
            tvStoreType.setVisibility(View.VISIBLE);
            tvStoreType.setText("连锁");
        } else if (StringUtils.equals("Group", shopTypeTag)) {
            tvStoreType.setVisibility(View.VISIBLE);
            tvStoreType.setText("机构");
        } else {
            tvStoreType.setVisibility(View.GONE);
        }

        String mainTag = item.getMainTag();
        TextView tvStoreTag = (TextView) holder.getView(R.id.tv_store_tag);
        // The label is hidden for an empty main tag, and its text is still overwritten so no stale
        // tag remains.
        tvStoreTag.setVisibility(StringUtils.isEmpty(mainTag) ? View.GONE : View.VISIBLE);
        tvStoreTag.setText(mainTag);

        String subTag = item.getSubTag();
        StoreHelper.handleStoreSubTags((LinearLayout) holder.getView(R.id.ll_store_tag), subTag);
        StoreHelper.setDistance(item.getStoreDistance(), (TextView) holder.getView(R.id.tv_store_distance));

        // The logo is center-cropped and then rounded with radius 4; the default logo covers both
        // loading and failure.
        ImageLoader2.load(mContext, item.getStoreLogo())
                .transform(new CenterCrop(), new GlideRoundTransform(BaseApplication.getInstance(), 4))
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo)
                .into((ImageView) holder.getView(R.id.iv_store_logo));
        StoreHelper.bindCourseInfo((LinearLayout) holder.getView(R.id.ll_course_container), item);
    }

    /**
     * 初始化学校信息
     */
    private void initSchoolInfo(MyBaseViewHolder holder, SchoolInfo info) {
        if (info.isLatestNotice()) {
            // Badge drawn in front of the school name only when the school has a latest notice.
            IconTextSpan iconTextSpan = new IconTextSpan(mContext, "新公告") {
                @Override
                protected int getBgColor() {
                    return 0xff1ad1b5;
                }

                @Override
                protected int getHeight() {
                    return 16;
                }

                @Override
                protected int getRadius() {
                    return 8;
                }

                @Override
                protected int getRightMargin() {
                    return 5;
                }
            };
            String schoolName = info.getSchoolName();
            // The leading space is the character the badge span replaces, so the badge sits before
            // the name and no character of the name is covered.
            SpannableString spannableString = new SpannableString(" " + schoolName);
            spannableString.setSpan(iconTextSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_school_name, spannableString);
        } else {
            holder.setText(R.id.tv_school_name, info.getSchoolName());
        }

        holder.setText(R.id.tv_school_address, info.getAddress());
        // The null check comes first because comparing a null Integer with an int would unbox it
        // and throw; 1 shows 私立, 0 shows 公立, and anything else, or null, clears the text.
        Integer nature = info.getNature();
        if (nature != null) {
            if (nature == 1) {
                holder.setText(R.id.tv_school_type, "私立");
            } else if (nature == 0) {
                holder.setText(R.id.tv_school_type, "公立");
            } else {
                holder.setText(R.id.tv_school_type, "");
            }
        } else {
            holder.setText(R.id.tv_school_type, "");
        }

        StoreHelper.setDistance(info.getDistance(), (TextView) holder.getView(R.id.tv_school_distance));
        ImageLoader2.load(mContext, info.getLogo())
                .transform(new CenterCrop(), new GlideRoundTransform(BaseApplication.getInstance(), 4))
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo)
                .into((ImageView) holder.getView(R.id.iv_school_logo));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The reference is kept only for this layout manager type, since measureChildHeight needs
        // its per-type heights.
        if (recyclerView.getLayoutManager() instanceof OffsetLinearLayoutManager) {
            mOffsetLinearLayoutManager = (OffsetLinearLayoutManager) recyclerView.getLayoutManager();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Sums the layout manager's height for each item's view type; e.g. three items of types 2, 3
     * and 7 with heights 300, 250 and 400 give 950. Any exception, such as no layout manager
     * captured, returns 0.
     */
    private int measureChildHeight() {
        int totalHeight = 0;
        try {
            for (int i = 0; i < getItems().size(); i++) {
                int itemHeight = mOffsetLinearLayoutManager.getItemHeight(getDefItemViewType(i));
                totalHeight += itemHeight;
            }
            return totalHeight;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns the container space left after the items, or -1 when nothing is left; e.g. a 1800
     * container with 950 of items gives 850, and with 2000 of items gives -1. On an exception it
     * falls back to screen height minus 200dp.
     */
    private int getFooterHeight() {
        try {
            int temp = measureChildHeight();
            return mContainerHeight - temp > 0 ? (mContainerHeight - temp) : -1;
        } catch (Exception e) {
            e.printStackTrace();
            return DisplayUtils.getScreenHeight(mContext) - DensityUtils.dpToPx(mContext, 200);
        }
    }

    @Override
    public void addEndView(View view) {
        // Existing footers are cleared first so the list only ever carries this one end view.
        removeAllFooterView();
        if (view != null) {
            // A -1 result is turned into WRAP_CONTENT because -1 passed on directly would equal
            // MATCH_PARENT.
            int height = getFooterHeight() == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : getFooterHeight();
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        // A null view skips the sizing but is still handed to the base adapter.
        super.addEndView(view);
    }

    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }

    public void updateContainerHeight(int height) {
        mContainerHeight = height;
    }
}
