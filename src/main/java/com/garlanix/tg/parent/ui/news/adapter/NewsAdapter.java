/*
 * Binds News items to list rows, using one of three layouts chosen by how many thumbnails an item
 * has. getDefItemViewType picks the type for each position, onCreateDefViewHolder turns that type
 * into a layout through getLayoutId, and convert fills the row from the same item. Both image
 * cases in convert read getThumbs() without a check, so they depend on the type having been chosen
 * from that list. Every row also gets a title, the stick marker and one date.
 */
package com.garlanix.tg.parent.ui.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.utils.DateUtils2;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.UiUtils;
import com.garlanix.tg.parent.ui.news.bean.News;

public class NewsAdapter extends MyBaseQuickAdapter<News> {
    // 普通文本
    public static final int ITEM_TXT_NEWS = 1;
    // 单图
    public static final int ITEM_SINGLE_IMAGE = 2;
    // 多图
    public static final int ITEM_MULTI_IMAGE = 3;

    private Context mContext;

    public NewsAdapter(Context context) {
        super(null);
        mContext = context;
    }

    @Override
    protected int getDefItemViewType(int position) {
        News news = getItem(position);
        // A null item, or a thumbnail list that ListUtils.isEmpty reports as empty, gets the text
        // layout, so convert never reads thumbnails for that row.
        if (news == null || ListUtils.isEmpty(news.getThumbs())) {
            return ITEM_TXT_NEWS;
        }

        // One or two thumbnails give the single-image row, and three or more give the grid; for
        // example, 5 thumbnails choose ITEM_MULTI_IMAGE and the grid shows only the first 3.
        return news.getThumbs().size() < 3 ? ITEM_SINGLE_IMAGE : ITEM_MULTI_IMAGE;
    }

    @Override
    protected void convert(MyBaseViewHolder helper, News item) {
        switch (helper.getItemViewType()) {
            case ITEM_SINGLE_IMAGE:
                String image = item.getThumbs().get(0);
                ImageLoader2.load(mContext, image)
                        .placeholder(R.drawable.shape_image_holder)
                        .error(R.drawable.shape_image_holder)
                        .centerCrop()
                        .into((ImageView) helper.getView(R.id.iv_news_thumb));
                break;
            case ITEM_MULTI_IMAGE:
                // Builds a new NewsGridAdapter on every bind and hands it the item's own thumbnail
                // list.
                helper.setAdapter(R.id.grid_news, new NewsGridAdapter(mContext, item.getThumbs()));
                break;
        }

        helper.setText(R.id.tv_news_title, item.getTitle())
                .setVisible(R.id.tv_news_stick, item.isStick());
        TextView tvTime = helper.getView(R.id.tv_news_time);
        // Creation time takes priority over update time, and the date is hidden only when both are
        // null; for example, an item with no create time but with an update time shows the update
        // date.
        if (item.getCreateTime() == null && item.getUpdateTime() == null) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            if (item.getCreateTime() != null) {
                tvTime.setText(DateUtils2.formatMillis(item.getCreateTime(), "yyyy年MM月dd日"));
            } else {
                tvTime.setText(DateUtils2.formatMillis(item.getUpdateTime(), "yyyy年MM月dd日"));
            }
        }

        //限制资讯标题只显示3行
        UiUtils.ellipsizeToThreeLines(helper.getView(R.id.tv_news_title));
    }

    @Override
    protected MyBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

    private int getLayoutId(int viewType) {
        if (ITEM_SINGLE_IMAGE == viewType) {
            return R.layout.item_signle_image_news;
        } else if (ITEM_MULTI_IMAGE == viewType) {
            return R.layout.item_multi_image_news;
        } else {
            return R.layout.item_txt_news;
        }
    }
}
