/*
 * A read-only page holder whose fields can only be filled from JSON. Three fields take renamed
 * keys through SerializedName: "page" fills currentPage, "pageCount" fills pageSize and "pages"
 * fills totalPage. The other fields match their JSON keys by name.
 */
package com.pelratro.soft.httplibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 分页结果，字段名与 MultiplePager 一致
 */
public class Pager<T> {

    // 当前页码
    @SerializedName("page")
    private int currentPage;

    // 一页显示的数量
    @SerializedName("pageCount")
    private int pageSize;

    // 总页数
    @SerializedName("pages")
    private int totalPage;

    /**
     * Filled from the "total" key, separately from totalRow.
     */
    private int total;

    // 总行数
    private int totalRow;

    // 结果集
    private List<T> list;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalRow() {
        return totalRow;
    }

    /**
     * Null when the JSON has no "list" key.
     */
    public List<T> getList() {
        return list;
    }
}
