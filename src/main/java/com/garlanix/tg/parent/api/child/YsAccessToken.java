/*
 * Serializable access token for the camera cloud service, together with its expiry time, both
 * read-only.
 */
package com.garlanix.tg.parent.api.child;

import java.io.Serializable;

/**
 * 萤石云 accessToken
 */
public class YsAccessToken implements Serializable {

    private String accessToken;
    private long expireTime;  // 过期时间（毫秒）

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
