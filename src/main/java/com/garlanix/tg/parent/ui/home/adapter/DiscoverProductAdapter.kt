/*
 * Builds the discover feed as sections, each with a title and a nested list.
 * BaseMultiItemQuickAdapter picks the layout from each item's type: 0 holds articles, 1 goods and
 * 2 textbooks. Each branch sets the title, wires its click, picks the nested layout manager from
 * model.style and creates a fresh child adapter over model.productList. Item clicks are resolved
 * against that same list by position, so the child adapter's data and productList must stay the
 * same list.
 */
package com.garlanix.tg.parent.ui.home.adapter

import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.network.down.DocumentViewer
import com.garlanix.tg.parent.ui.home.activity.GoodsCategoryAct
import com.garlanix.tg.parent.ui.home.activity.KnowledgeAct
import com.garlanix.tg.parent.ui.home.model.ProductPageBean
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils
import java.util.ArrayList
import java.util.HashMap

class DiscoverProductAdapter(var list: ArrayList<ProductPageBean>?) : BaseMultiItemQuickAdapter<ProductPageBean,BaseViewHolder>(list) {
    /**
     * These values must match the item types reported by the ProductPageBean entries. The init
     * block maps each type to its layout.
     */
    companion object{
        val TYPE_PRODUCT0 = 0
        val TYPE_PRODUCT1 = 1
        val TYPE_PRODUCT2 = 2
    }
    init {
        addItemType(TYPE_PRODUCT0, R.layout.item_discover_product)
        addItemType(TYPE_PRODUCT1,R.layout.item_discover_commodity)
        addItemType(TYPE_PRODUCT2,R.layout.item_discover_textbook)
    }
    override fun convert(holder: BaseViewHolder, model: ProductPageBean) {
        when(holder.itemViewType){
            TYPE_PRODUCT0 -> {
                holder.setText(R.id.tv_title, model.title)
                holder.setOnClickListener(R.id.tv_title){ KnowledgeAct.startIntent(mContext,model.title,model.id)}
                val recyclerView: RecyclerView = holder.getView(R.id.rv_discover_product)
                // Style 1 gives a two-column staggered grid; any other style gives a single
                // column. The same style is passed to the child adapter so its row layout matches.
                if (model.style == 1) {
                    recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                } else {
                    recyclerView.layoutManager = GridLayoutManager(mContext, 1)
                }
                // A new adapter and click listener are made on each bind, so a recycled section
                // does not keep the previous section's items.
                val productAdapter = DiscoverParentingAdaper(model.productList, model.style)
                productAdapter.setOnItemClickListener { adapter, view, position ->
                    val bean = model.productList!![position]
                    // Types 1 to 3 open the Flutter article page with the article id, and type 4
                    // opens a link. Other types do nothing.
                    when(bean.articleType){
                        1,2,3->{
                            val param = HashMap<String,Any>()
                            param["articleId"] = bean.id
                            JumpUtil.jumpFlutterWithParam(mContext,"/articleDetails",param)
                        }
                        4->{
                            // Mode 1 with a non-empty address opens that address in the local
                            // browser. Every other case, including an empty address, goes to
                            // RouteParseUtils, which builds the intent that is started.
                            if (bean.coverLinkJumpMode != null&&bean.coverLinkJumpMode==1&&!StringUtils.isEmpty(bean.coverLinkAddress)) {
                                JumpUtil.toLocalBrower(mContext,bean.coverLinkAddress)
                            }else {
                                mContext.startActivity(RouteParseUtils.getTargetIntent(mContext,bean.coverLinkAddress))
                            }
                        }
                    }
                }
                recyclerView.adapter = productAdapter
            }
            TYPE_PRODUCT1 -> {
                holder.setText(R.id.tv_title, model.title)
                holder.setOnClickListener(R.id.tv_title){ GoodsCategoryAct.startIntent(mContext,model.title,model.id)}
                val recyclerView: RecyclerView = holder.getView(R.id.rv_discover_product)
                if (model.style == 1) {
                    recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                } else {
                    recyclerView.layoutManager = GridLayoutManager(mContext, 1)
                }
                val productAdapter = DiscoverCommodityAdaper(model.productList, model.style)
                productAdapter.setOnItemClickListener { adapter, view, position ->
                    val bean = model.productList!![position]
                    // The id is passed to the details screen as a string built by concatenation.
                    mContext.startActivity(GoodsDetailsAct.getIntent(mContext,""+bean.id))
                }
                recyclerView.adapter = productAdapter
            }
            TYPE_PRODUCT2 -> {
                holder.setText(R.id.tv_title, model.title)
                holder.setOnClickListener(R.id.tv_title){
                    val param = HashMap<String,Any>()
                    // The textbook list page is opened with index 3 in its parameters.
                    param["index"] = 3
                    JumpUtil.jumpFlutterWithParam(mContext,"/textbookList",param)
                }
                // This layout's nested list has the id rv rather than rv_discover_product.
                val recyclerView: RecyclerView = holder.getView(R.id.rv)
                if (model.style == 1) {
                    recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                } else {
                    recyclerView.layoutManager = GridLayoutManager(mContext, 1)
                }
                val productAdapter = DiscoverTextbookAdaper(model.productList, model.style)
                productAdapter.setOnItemClickListener { adapter, view, position ->
                    val filePath = model.productList!![position].filePath
                    // A null or empty path shows the short toast "链接为空" instead of opening the
                    // document viewer.
                    if (filePath != null && "" != filePath){
                        DocumentViewer.open(mContext, filePath)
                    }else{
                        Toast.makeText(mContext,"链接为空",Toast.LENGTH_SHORT).show()
                    }
                }
                recyclerView.adapter = productAdapter
            }
        }
    }
}
