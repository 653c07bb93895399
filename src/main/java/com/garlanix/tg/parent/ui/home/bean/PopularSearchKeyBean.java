/*
 * Bundles three lists for popular search keys: age type entries, brand entries and plain content
 * strings.
 */
package com.garlanix.tg.parent.ui.home.bean;

import java.util.List;

public class PopularSearchKeyBean {

    private List<AgeTypeListBean> ageTypeList;
    private List<BrandListBean> brandList;
    private List<String> contentList;

    /**
     * Each getter returns its list as stored, so it is null until set and callers must check
     * before iterating.
     */
    public List<AgeTypeListBean> getAgeTypeList() {
        return ageTypeList;
    }

    public List<BrandListBean> getBrandList() {
        return brandList;
    }

    public List<String> getContentList() {
        return contentList;
    }

    public void setAgeTypeList(List<AgeTypeListBean> ageTypeList) {
        this.ageTypeList = ageTypeList;
    }

    public void setBrandList(List<BrandListBean> brandList) {
        this.brandList = brandList;
    }

    public void setContentList(List<String> contentList) {
        this.contentList = contentList;
    }
}
