/*
 * Shows search suggestions as text rows and colours the current search word wherever it appears in
 * a suggestion. The rows come from the first HotWordAssociate's associateBean, and convert reads
 * that same first entry's sss as the word to highlight.
 */
package com.garlanix.tg.parent.ui.home.adapter

import android.text.Html

import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder
import com.garlanix.tg.parent.ui.home.model.AssociateBean
import com.garlanix.tg.parent.ui.home.model.HotWordAssociate

class SearchAssociationalAdapter: MyBaseQuickAdapter<AssociateBean> {
    /**
     * Kept so convert can read the highlight word from element 0.
     */
    var list: List<HotWordAssociate>? =null

    /**
     * Only the first HotWordAssociate feeds the rows; a null or empty list leaves the adapter
     * with no data.
     */
    constructor(list:List<HotWordAssociate>?=null):super(R.layout.item_find_search_associational,list?.getOrNull(0)?.associateBean){
        this.list=list
    }

    override fun convert(hodler: MyBaseViewHolder, bean: AssociateBean) {
        var sss=list?.get(0)?.sss
        // An empty search word shows the suggestion unchanged.
        if (sss!=""){
            sss=list?.get(0)?.sss!!
            var cruxWord=bean.cruxWord
            // String.replace wraps every occurrence in a font tag, which Html.fromHtml renders as
            // coloured text; for example, the word "ab" in "abcab" colours both matches.
            if(cruxWord.contains(sss)){
                // highlight the search word inside the suggestion
                hodler.setText(R.id.item_tv, Html.fromHtml(cruxWord.replace(sss, "<font color='#0064F4'>"+ "$sss" +"</font>")))
            }else{
                hodler.setText(R.id.item_tv, bean.cruxWord)
            }
        }else{
            hodler.setText(R.id.item_tv, bean.cruxWord)
        }
    }

}
