/*
 * Gson-mapped page of a paged response: one list of items plus counters for page number, page
 * count, page size, row range and totals. The getters and setters only store and return fields, so
 * nothing here keeps the counts consistent with each other or with the list size.
 */
package com.pelratro.soft.httplibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MultiplePager<T> extends Result {

    // 当前页码
    @SerializedName("page")
    private int currentPage;

    // 总页数
    @SerializedName("pages")
    private int totalPage;

    // 一页显示的数量
    @SerializedName("pageCount")
    private int pageSize;

    // 分页方式
    private int pageMethod;

    // 当前页面第一个元素在数据库中的行号
    private int startIndex;

    // 当前页面最后一个元素在数据库中的行号
    private int endIndex;

    @SerializedName("total")
    private int total;

    // 结果集
    private ArrayList<T> list;

    /**
     * The JSON key is spelled maxConutRows, so the server must send that exact spelling for this
     * field to be filled.
     */
    @SerializedName("maxConutRows")
    private int maxCountRows;

    // 总行数
    @SerializedName("totalRow")
    private int totalRow;

    /**
     * The no-argument constructor leaves every int at 0 and list null until Gson or a setter fills
     * them.
     */
    public MultiplePager() {
    }


    public int getCurrentPage() {
        return currentPage;
    }


    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }


    public int getTotalPage() {
        return totalPage;
    }


    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }


    public int getPageSize() {
        return pageSize;
    }


    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }


    public int getPageMethod() {
        return pageMethod;
    }


    public void setPageMethod(int pageMethod) {
        this.pageMethod = pageMethod;
    }


    public int getStartIndex() {
        return startIndex;
    }


    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }


    public int getEndIndex() {
        return endIndex;
    }


    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }


    public int getTotal() {
        return total;
    }


    public void setTotal(int total) {
        this.total = total;
    }


    public ArrayList<T> getList() {
        return list;
    }


    public void setList(ArrayList<T> list) {
        this.list = list;
    }


    public int getMaxCountRows() {
        return maxCountRows;
    }


    public void setMaxCountRows(int maxCountRows) {
        this.maxCountRows = maxCountRows;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

}
