/*
 * Enum giving each of its fourteen constants an explicit number from 1 to 14, so reordering the
 * constants does not change what getSource returns.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

public  enum MaiDianType {
    SOURCE_AD(1),
    SOURCE_EXPLOSION(2),
    SOURCE_VIP(3),
    SOURCE_SEARCH(4),
    SOURCE_LIMIT(5),
    SOURCE_SHARE(6),
    SOURCE_BRAND(7),
    SOURCE_HOT(8),
    SOURCE_MALL_XJP(9),
    SOURCE_SCHOOL_OUTSIDE(10),
    SOURCE_SCHOOL_AD(11),
    SOURCE_MESSAGE_PUSH(12),
    SOURCE_START_PAGE(13),
    SOURCE_SCHOOL_INSIDE(14);
    private  int source;

    private MaiDianType(int source) {
        this.source = source;
    }

    public int getSource() {
        return source;
    }

    /**
     * Each constant is one shared instance, so this changes the number every caller sees for that
     * constant.
     */
    public void setSource(int source) {
        this.source = source;
    }
}
