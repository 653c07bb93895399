/*
 * Supplies a grid of home menu entries, each an Advertisement shown as a title and a remotely
 * loaded icon, reusing row views through the MenuHolder kept in each view's tag. While binding, it
 * parses each entry's url and, for the entry whose route action is "xjpIndex", may post a guide
 * overlay built with the guideview library. Posting defers showGuideView until the row is laid
 * out, so its window position is real. The showTimes counter, raised in showGuideView, stops the
 * guide from being posted again on later rebinds. mContext must be an Activity when the guide is
 * enabled, because it is cast to one to show the overlay.
 */
package com.garlanix.tg.parent.ui.store.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.binioter.guideview.Component;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.blankj.utilcode.util.SizeUtils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.ui.route.model.Request;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GridMenuAdapter extends BaseAdapter {

    protected Context mContext;
    private List<Advertisement> mItems;
    private int mLayoutIdRes;
    /**
     * Counts guide displays; getView posts the guide only while this is still 0.
     */
    private int showTimes = 0;
    boolean isDisplayGuideView;

    public GridMenuAdapter(Context context) {
        // The short constructor starts with an empty list, the home menu grid layout and the guide
        // turned off.
        this(context, null, R.layout.item_home_menu_grid, false);
    }

    public GridMenuAdapter(Context context, List<Advertisement> dataList, int layoutId, boolean isDisplayGuide) {
        this.mContext = context;
        // A null list is replaced with an empty one so getCount returns 0 instead of failing
        // before data arrives.
        this.mItems = (dataList == null) ? new ArrayList<Advertisement>() : dataList;
        this.mLayoutIdRes = layoutId;
        this.isDisplayGuideView = isDisplayGuide;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Advertisement getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an entry when the list is replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MenuHolder holder;
        final View view;

        // A new row is inflated only when no recycled view is offered; the holder stored in the
        // tag saves repeating findViewById on reuse.
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(mLayoutIdRes, parent, false);
            holder = new MenuHolder();
            holder.icon = (ImageView) view.findViewById(R.id.iv_menu_icon);
            holder.title = (TextView) view.findViewById(R.id.tv_menu_title);
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (MenuHolder) view.getTag();
        }
        Advertisement item = getItem(position);

        holder.title.setText(item.getTitle());
        ImageLoader2.load(mContext, item.getThumb())
                .placeholder(R.drawable.shape_home_menu_holder)
                .error(R.drawable.shape_home_menu_holder)
                .into(holder.icon);

        // Show the guide once, anchored to the "xjpIndex" menu entry
        Request request = RouteParseUtils.parseRequest(item.getUrl());
        String action = request != null ? request.getAction() : null;
        // All four must hold: the route action matches, the guide has not been shown, the entry is
        // not in the first cell, and the guide was enabled in the constructor.
        if ("xjpIndex".equals(action) && showTimes == 0 && position > 0 && isDisplayGuideView) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    showGuideView(view);
                }
            });
        }

        return view;
    }

    /**
     * Only swaps the list reference; the caller must call notifyDataSetChanged for the grid to
     * redraw.
     */
    public void setItems(List<Advertisement> items) {
        mItems = items;
    }

    public static class MenuHolder {
        ImageView icon;
        TextView title;
    }

    public void showGuideView(View view) {
        // getLocationInWindow fills x then y in pixels; only x is used, to shift the first guide
        // bubble.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int screenx = location[0];
        Timber.e("test","Screenx--->" + screenx + "  dp--->" + SizeUtils.px2dp(screenx));
        // Raised before the guide is built so any later getView sees a nonzero count and does not
        // post the guide again.
        showTimes ++;
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view)
                .setAlpha(150)
                .setHighTargetGraphStyle(1)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {

            }
        });
        // The first component takes the row's x position for its offset; the second sits at a
        // fixed offset.
        builder.addComponent(new SimpleComponent(screenx));
        builder.addComponent(new SimpleComponent2());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show((Activity) mContext);
    }

    /**
     * A guide bubble inflated from dialog_mall_outside whose horizontal offset depends on the
     * target row's window x; setting an empty click listener makes the bubble clickable, so taps
     * on it are taken by the bubble.
     */
    public class SimpleComponent implements Component {
        int x;

        public SimpleComponent(int x){
            this.x = x;
        }

        @Override
        public View getView(LayoutInflater inflater) {
            LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.dialog_mall_outside, null);
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return ll;
        }

        @Override
        public int getAnchor() {
            return 4;
        }

        @Override
        public int getFitPosition() {
            return 16;
        }

        @Override
        public int getXOffset() {
            // x is converted to dp before subtracting, so the offset grows more negative the
            // further right the row sits; a row at a window x worth 100 dp gives 22 - 100 - 8 =
            // -86.
            return 22 - SizeUtils.px2dp(x) - 8;
        }

        @Override
        public int getYOffset() {
            return 10;
        }
    }

    /**
     * A second bubble from dialog_mall_outside2 with no horizontal offset; it shares the anchor
     * and y offset of SimpleComponent but uses a different fit position.
     */
    public class SimpleComponent2 implements Component {
        @Override
        public View getView(LayoutInflater inflater) {
            LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.dialog_mall_outside2, null);
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return ll;
        }

        @Override
        public int getAnchor() {
            return 4;
        }

        @Override
        public int getFitPosition() {
            return 48;
        }

        @Override
        public int getXOffset() {
            return 0;
        }

        @Override
        public int getYOffset() {
            return 10;
        }
    }
}
