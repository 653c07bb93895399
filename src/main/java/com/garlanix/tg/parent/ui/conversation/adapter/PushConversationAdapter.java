/*
 * Binds push-message items to item_push_msg rows. It shows a rounded banner only when a banner URL
 * exists, then the title and content, then a time stamp in one of two text views. The adapter's
 * type picks the time view: for PushType.NOTIFY's code the time appears in tv_msg_date, and for
 * any other type tv_msg_date is hidden and tv_time_two shows it. The type is fixed when the
 * adapter is built, so one adapter instance serves one push category.
 */
package com.garlanix.tg.parent.ui.conversation.adapter;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.ui.conversation.model.PushConversation;
import com.garlanix.tg.parent.ui.conversation.model.PushType;

public class PushConversationAdapter extends MyBaseQuickAdapter<PushConversation> {
    /**
     * Context handed to Glide.with when loading banners.
     */
    private Context mContext;
    /**
     * Compared with PushType.NOTIFY.getCode() on each bind to choose which view shows the push
     * time.
     */
    private int type;

    public PushConversationAdapter(Context context,int type) {
        super(R.layout.item_push_msg, null);
        this.mContext = context;
        this.type = type;
    }

    /**
     * Requires API 21 because setClipToOutline and ViewOutlineProvider exist only from that level.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void convert(MyBaseViewHolder helper, PushConversation item) {
        // With no banner, the image is GONE while its container is INVISIBLE, so the container
        // still keeps its space. Both visibilities are set on every bind because recycled rows may
        // carry the state of an earlier item that had a banner.
        if (TextUtils.isEmpty(item.getBanner())) {
            helper.getView(R.id.iv_msg_banner).setVisibility(View.GONE);
            helper.getView(R.id.rel_msg_banner).setVisibility( View.INVISIBLE);
        } else {
            helper.getView(R.id.iv_msg_banner).setVisibility(View.VISIBLE);
            helper.getView(R.id.rel_msg_banner).setVisibility( View.VISIBLE);
            Glide.with(mContext)
                    .load(item.getBanner())
                    .into(((ImageView) helper.getView(R.id.iv_msg_banner)));
            ((ImageView) helper.getView(R.id.iv_msg_banner)).setClipToOutline(true);
            ((ImageView) helper.getView(R.id.iv_msg_banner)).setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 18);
                }
            });
        }

        helper.setText(R.id.tv_msg_title, item.getTitle());
        helper.setText(R.id.tv_msg_content, item.getContent());
        if (TextUtils.isEmpty(item.getLink())) {
            helper.setVisible(R.id.ll_msg_entry, false);
        } else {
            helper.setVisible(R.id.ll_msg_entry, false);
            helper.addOnClickListener(R.id.rl_msg_entry);
        }
        String pushTime = item.getPushTime();
        // The date visibility follows pushTime on every bind, so a recycled row does not keep an
        // earlier item's date.
        if (TextUtils.isEmpty(pushTime)) {
            helper.setVisible(R.id.tv_msg_date, false);
        } else {
            helper.setVisible(R.id.tv_msg_date, true);
            helper.setText(R.id.tv_msg_date, pushTime);
        }

        // 类型为通知
        if (type == PushType.NOTIFY.getCode()) {
            helper.setVisible(R.id.tv_time_two,false);
        } else {
            // For non-notify types the date set above is hidden again and the same pushTime goes
            // to tv_time_two. For example, with pushTime "10:00" a notify adapter shows it in
            // tv_msg_date, while any other type shows it in tv_time_two.
            helper.setVisible(R.id.tv_msg_date, false);
            helper.setVisible(R.id.tv_time_two,true);
            // This check overrides the setVisible(true) just above. With an empty pushTime,
            // tv_time_two ends up hidden.
            if (TextUtils.isEmpty(pushTime)) {
                helper.setVisible(R.id.tv_time_two, false);
            } else {
                helper.setVisible(R.id.tv_time_two, true);
                helper.setText(R.id.tv_time_two, pushTime);
            }

        }

        if (NumberUtils.toInt(item.getReadStatus()) == 0) {
            helper.getView(R.id.tv_msg_status).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.tv_msg_status).setVisibility(View.INVISIBLE);
        }
    }
}
