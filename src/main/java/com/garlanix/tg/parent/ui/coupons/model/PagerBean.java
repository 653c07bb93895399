/*
 * Carries one page of store entries together with the paging counters that came with them. Each
 * field is set and read independently: nothing here works out pages, prePage, nextPage or hasPage
 * from currentPage or totalRow. Whatever values arrive are returned unchanged. The list element
 * type StoreInfoItem ties this pager to store listings, even though it lives in the coupons model
 * package.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import com.garlanix.tg.parent.api.store.StoreInfoItem;

import java.io.Serializable;
import java.util.List;

public class PagerBean implements Serializable{

    private int pageCount;
    private int currentPage;
    private int totalRow;
    private int pageBarSize;
    private int pages;
    private int prePage;
    private int nextPage;
    /**
     * This is an independent flag, not derived from pages or currentPage, so it can disagree with
     * the counters if the source sends inconsistent values.
     */
    private boolean hasPage;
    private int total;

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    public void setPageBarSize(int pageBarSize) {
        this.pageBarSize = pageBarSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setPrePage(int prePage) {
        this.prePage = prePage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setHasPage(boolean hasPage) {
        this.hasPage = hasPage;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show through
     * getList, and a null argument leaves getList returning null.
     */
    public void setList(List<StoreInfoItem> list) {
        this.list = list;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public int getPageBarSize() {
        return pageBarSize;
    }

    public int getPages() {
        return pages;
    }

    public int getPrePage() {
        return prePage;
    }

    public int getNextPage() {
        return nextPage;
    }

    public boolean isHasPage() {
        return hasPage;
    }

    public int getTotal() {
        return total;
    }

    public List<StoreInfoItem> getList() {
        return list;
    }

    /**
     * This is an ordinary instance field even though it is declared after the accessors. It stays
     * null until setList or deserialization fills it.
     */
    private List<StoreInfoItem> list;

    @Override
    public String toString() {
        // The list is printed through each StoreInfoItem's own toString, so a long page makes this
        // string long as well.
        return "PagerBean{" +
                "pageCount=" + pageCount +
                ", currentPage=" + currentPage +
                ", totalRow=" + totalRow +
                ", pageBarSize=" + pageBarSize +
                ", pages=" + pages +
                ", prePage=" + prePage +
                ", nextPage=" + nextPage +
                ", hasPage=" + hasPage +
                ", total=" + total +
                ", list=" + list +
                '}';
    }
}
