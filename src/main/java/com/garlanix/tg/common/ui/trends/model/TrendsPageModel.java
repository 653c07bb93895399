package com.garlanix.tg.common.ui.trends.model;

import java.util.List;

/**
 * One page of the circle list: the trends and the time stamp the next page is asked from.
 */
public class TrendsPageModel {

    private List<TrendsModel> list;
    /**
     * Returned so the next page can be asked for from this time stamp.
     */
    private long queryTimeStamp;
    private int page;
    private int pageSize;
    private int total;

    /**
     * May be null when the answer has no list; nothing here replaces it with an empty one.
     */
    public List<TrendsModel> getList() {
        return list;
    }

    public long getQueryTimeStamp() {
        return queryTimeStamp;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }
}
