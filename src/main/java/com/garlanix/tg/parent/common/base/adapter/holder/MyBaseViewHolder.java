package com.garlanix.tg.parent.common.base.adapter.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The app's row holder: BRVAH's BaseViewHolder, created for every MyBaseQuickAdapter row.
 */
public class MyBaseViewHolder extends BaseViewHolder {

    /**
     * Built by MyBaseQuickAdapter.createBaseViewHolder for each row view.
     */
    public MyBaseViewHolder(View view) {
        super(view);
    }
}
