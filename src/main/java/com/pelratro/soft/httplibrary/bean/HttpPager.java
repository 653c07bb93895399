package com.pelratro.soft.httplibrary.bean;

/**
 * 旧接口的分页结果，与 Pager 相同
 */
public class HttpPager<T> extends Pager<T> {
}
