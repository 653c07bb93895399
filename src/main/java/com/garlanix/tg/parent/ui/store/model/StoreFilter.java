/*
 * Serves as one filter menu entry through IFilterMenuItem. It holds a name and id from JSON, plus
 * local state: an enabled flag, a params string, a default name, and a selection flag that the
 * menu reads and writes through isSelect and setSelect.
 */
package com.garlanix.tg.parent.ui.store.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.parent.ui.store.widget.filter.IFilterMenuItem;

public class StoreFilter implements IFilterMenuItem {
    /**
     * Starts true. Gson builds objects through the no-argument constructor when one exists, so
     * parsed filters stay enabled unless set otherwise, and the (name, id, params) constructor
     * also leaves this flag true.
     */
    @Expose
    private boolean mEnabled = true;
    @SerializedName("name")
    private String mName;
    @SerializedName("id")
    private String mId;
    @Expose
    private String mParams;
    @Expose
    private String mDefaultName;

    public String getDefaultName() {
        return mDefaultName;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getName() {
        return mName;
    }

    public String getParams() {
        return mParams;
    }

    public StoreFilter() {
    }

    public StoreFilter(String name, String id, String params) {
        mName = name;
        mParams = params;
        mId = id;
    }

    /**
     * This constructor leaves id, params and default name null, and takes the enabled flag from
     * the caller.
     */
    public StoreFilter(String name, boolean enabled) {
        mName = name;
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    @Override
    public boolean isSelect() {
        return mSelect;
    }

    /**
     * Starts false and changes only through setSelect.
     */
    private boolean mSelect;

    public void setDefaultName(String defaultName) {
        mDefaultName = defaultName;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setParams(String params) {
        mParams = params;
    }

    @Override
    public void setSelect(boolean select) {
        mSelect = select;
    }
}
