package com.garlanix.tg.parent.api.comment;

import com.pelratro.soft.httplibrary.bean.HttpResult;

/**
 * 提交评价的返回
 */
public class AddComment extends HttpResult<Object> {
}
