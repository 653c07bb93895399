/*
 * Shows each HotWord as one row that holds only its cruxWord, and also keeps the list in a public
 * field.
 */
package com.garlanix.tg.parent.ui.home.adapter

import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder
import com.garlanix.tg.parent.ui.home.model.HotWord

class SearchHotAdapter :MyBaseQuickAdapter<HotWord>{
    constructor(list:List<HotWord>?=null):super(R.layout.item_find_search_hot,list){
        this.list = list
    }
    /**
     * This null initializer runs before the constructor body, so the constructor's assignment is
     * the value that stays.
     */
    var list: List<HotWord>? =null

    override fun convert(hodler: MyBaseViewHolder, bean: HotWord) {
        hodler.setText(R.id.item_tv, bean.cruxWord)
    }
}
