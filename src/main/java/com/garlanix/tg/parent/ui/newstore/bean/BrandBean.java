package com.garlanix.tg.parent.ui.newstore.bean;

import com.pelratro.soft.httplibrary.bean.Pager;

import java.io.Serializable;
import java.util.List;

/**
 * Education brand page: the main brand, the other brands of the filter, the content labels and
 * the brand's goods (productPagination on the first load, courseItemPagination for a search).
 */
public class BrandBean implements Serializable {
    private BrandVoListBean mainBrandVo;
    private List<BrandVoListBean> brandVoList;
    private List<String> contentList;
    /**
     * Read productPagination or courseItemPagination depending on which load this is; the other
     * one may be null.
     */
    private Pager<CommonBrandBean> productPagination;
    private Pager<CommonBrandBean> courseItemPagination;

    public BrandVoListBean getMainBrandVo() {
        return mainBrandVo;
    }

    public List<BrandVoListBean> getBrandVoList() {
        return brandVoList;
    }

    public List<String> getContentList() {
        return contentList;
    }

    public Pager<CommonBrandBean> getProductPagination() {
        return productPagination;
    }

    public Pager<CommonBrandBean> getCourseItemPagination() {
        return courseItemPagination;
    }

    /**
     * There are no setters, so the values come only from however the object is built.
     */
    public static class BrandVoListBean implements Serializable {
        private int id;
        private String name;
        private String detail;
        private String logo;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDetail() {
            return detail;
        }

        public String getLogo() {
            return logo;
        }
    }
}
