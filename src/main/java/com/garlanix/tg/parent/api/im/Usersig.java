/*
 * Serializable holder for a signature string and its expiry time; expireTime is a boxed Long, so
 * it stays null until set.
 */
package com.garlanix.tg.parent.api.im;

import java.io.Serializable;

public class Usersig implements Serializable {
    private String sig;
    private Long expireTime;

    public Long getExpireTime() {
        return this.expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public String getSig() {
        return this.sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }
}
