/*
 * Reports a filter click by two positions, a first-level id string and the chosen TagBean.
 */
package com.garlanix.tg.parent.ui.newstore.contract;

import com.garlanix.tg.parent.ui.newstore.bean.TagBean;

public interface Vip4FilterListener {
    void onClick(int mAgeFirstPosition, int mAgeChoosePosition, String mDataFirstId, TagBean bean);
}
