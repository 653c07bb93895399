/*
 * Holds the title and subtitle text views of one store service row, found once by id in the
 * constructor, and copies a StoreService's title and subtitle into them on each bindData call.
 */
package com.garlanix.tg.parent.ui.store.component;

import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.store.model.StoreService;

public class StoreApproveHolder {
    private TextView mSubTitle;
    private TextView mTitle;

    public StoreApproveHolder(View itemView){
        mSubTitle = (TextView)itemView.findViewById(R.id.tv_store_service_subtitle);
        mTitle = (TextView)itemView.findViewById(R.id.tv_store_service_title);
    }

    public void bindData(StoreService storeService){
        mSubTitle.setText(storeService.getSubTitle());
        mTitle.setText(storeService.getTitle());
    }
}
