/*
 * An immutable value for one share-grid cell: the title shown, the drawable resource id of its
 * icon, and the SocialType reported when the cell is tapped.
 */
package com.garlanix.tg.parent.common.social;

public class SocialShareItem {
    public final String title;
    public final int iconRes;
    public final SocialType type;

    public SocialShareItem(String title, int socialIcon, SocialType type) {
        this.title = title;
        this.iconRes = socialIcon;
        this.type = type;
    }
}
