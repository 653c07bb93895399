/*
 * Holds one child in the safe bag's child list as Gson reads it from the childId and name keys,
 * and exposes it through the BaseChildInfo getters so code typed on the base class can read it.
 */
package com.garlanix.tg.parent.ui.securebag.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.parent.ui.child.model.BaseChildInfo;

/**
 * 安全包中孩子列表Model
 */
public class ChildModel extends BaseChildInfo {

    @SerializedName("childId")
    private String mChildId;
    @SerializedName("name")
    private String mName;

    @Override
    public String getChildId() {
        return mChildId;
    }

    @Override
    public String getChildName() {
        return mName;
    }

    /**
     * Returns the same mName that getChildName() returns.
     */
    public String getName() {
        return mName;
    }

    public void setChildId(String mChildId) {
        this.mChildId = mChildId;
    }

    public void setName(String name) {
        mName = name;
    }
}
