/*
 * Marks a response as an invalidated login exactly when its numeric code is 403.
 */
package com.garlanix.tg.parent.common.base.http;

import com.pelratro.soft.httplibrary.bean.Result;

public class CommunityResult<T> extends Result<T> {
    @Override
    public boolean isLoginInvalidate() {
        return getCode() == 403;
    }
}
