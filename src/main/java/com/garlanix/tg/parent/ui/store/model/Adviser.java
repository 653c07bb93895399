/*
 * Holds one adviser's avatar, cert and name. Gson's @SerializedName maps the JSON keys avatar,
 * cert and name onto the m-prefixed fields, so renaming a field leaves parsing intact, but
 * changing an annotation value does not.
 */
package com.garlanix.tg.parent.ui.store.model;

import com.google.gson.annotations.SerializedName;

public class Adviser {

    @SerializedName("avatar")
    private String mAvatar;
    @SerializedName("cert")
    private String mCert;
    @SerializedName("name")
    private String mName;

    public String getAvatar() {
        return mAvatar;
    }

    public String getCert() {
        return mCert;
    }

    public String getName() {
        return mName;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setCert(String cert) {
        mCert = cert;
    }

    public void setName(String name) {
        mName = name;
    }
}
