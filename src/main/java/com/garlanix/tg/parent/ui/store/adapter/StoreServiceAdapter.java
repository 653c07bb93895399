/*
 * Binds store service rows with title, content and subtitle. The auth status decides what shows
 * beside them: status 2 hides the auth icon and shows the subtitle, and any other status shows the
 * icon and hides the subtitle.
 */
package com.garlanix.tg.parent.ui.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.garlanix.tg.parent.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.garlanix.tg.parent.ui.store.model.StoreService;

public class StoreServiceAdapter extends SingleRecycleAdapter<StoreService> {

    public StoreServiceAdapter(Context context) {
        super(context, R.layout.item_store_service);
    }

    @Override
    public void bindData(BaseRecycleViewHolder holder, StoreService storeService, int position) {
        ImageView authImg = (ImageView) holder.itemView.findViewById(R.id.iv_service_auth_status);
        // The icon and the subtitle use opposite tests on the same status, so exactly one of them
        // is visible per row.
        authImg.setVisibility(storeService.getAuthStatus() == 2 ? View.GONE : View.VISIBLE);
        TextView tvSubTitle = (TextView) holder.itemView.findViewById(R.id.tv_store_service_subtitle);
        tvSubTitle.setVisibility(storeService.getAuthStatus() == 2 ? View.VISIBLE: View.GONE);
        // The subtitle text is set even when hidden, so it is already current if the row is reused
        // with status 2.
        holder.getTextView(R.id.tv_store_service_subtitle).setText(storeService.getSubTitle());
        holder.getTextView(R.id.tv_store_service_title).setText(storeService.getTitle());
        holder.getTextView(R.id.tv_store_service_content).setText(storeService.getContent());
    }
}
