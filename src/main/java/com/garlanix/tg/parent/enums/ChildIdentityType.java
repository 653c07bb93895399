/*
 * Lists the identity documents a child may have, each with a numeric type and a title that popup
 * lists show through IAdapterItem. The lookups by type or title fall back to ID_CARD, so
 * isSupportIdentity is the only way to tell a real match from the fallback.
 */
package com.garlanix.tg.parent.enums;

import com.garlanix.tg.parent.common.widget.popup.IAdapterItem;

public enum ChildIdentityType implements IAdapterItem{

    /**
     * Types are not contiguous: only 1 and 6 exist.
     */
    ID_CARD(1, "身份证"),

    HOME_RETURN(6, "港澳回乡证或台胞证");

    private String mTitle;

    private int mType;

    ChildIdentityType(int type, String title) {
        this.mTitle = title;
        this.mType = type;
    }

    public int getType() {
        return mType;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    /**
     * Any unmatched type gives ID_CARD, so getChildIdentityType(2) returns ID_CARD even though
     * isSupportIdentity(2) is false.
     */
    public static ChildIdentityType getChildIdentityType(int type) {
        ChildIdentityType[] allTypes = ChildIdentityType.values();
        for (ChildIdentityType identityType : allTypes) {
            if (identityType.getType() == type) {
                return identityType;
            }
        }
        return ID_CARD;
    }

    /**
     * A null title matches nothing, because getTitle().equals(null) is false, and so falls back to
     * ID_CARD.
     */
    public static ChildIdentityType getChildIdentityType(String title) {
        ChildIdentityType[] allTypes = ChildIdentityType.values();
        for (ChildIdentityType identityType : allTypes) {
            if (identityType.getTitle().equals(title)) {
                return identityType;
            }
        }
        return ID_CARD;
    }

    public static boolean isSupportIdentity(int type) {
        ChildIdentityType[] allTypes = ChildIdentityType.values();
        for (ChildIdentityType identityType : allTypes) {
            if (identityType.getType() == type) {
                return true;
            }
        }
        return false;
    }
}
