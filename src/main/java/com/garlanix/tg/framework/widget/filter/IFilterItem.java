/*
 * Serializable filter entry with an id, a display name, and separate enabled and selected flags.
 */
package com.garlanix.tg.framework.widget.filter;

import java.io.Serializable;

public interface IFilterItem extends Serializable {
    String getId();

    String getName();

    boolean isEnabled();

    boolean isSelect();

    void setEnabled(boolean enabled);

    void setName(String name);

    void setSelect(boolean select);
}
