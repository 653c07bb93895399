/*
 * Reports a filter choice as three TagBean selections plus the tab position it was made on.
 */
package com.garlanix.tg.parent.ui.newstore.contract;

import com.garlanix.tg.parent.ui.newstore.bean.TagBean;

public interface Vip4FilterChooseListener {
    void onClickFilter(TagBean mAgeFirstBean, TagBean mAgeChooses, TagBean productAttributeBean, int mTabLayoutPosition);
}
