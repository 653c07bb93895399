package com.garlanix.tg.parent.ui.conversation.model;

/**
 * Each type pairs the key string the server uses with its numeric code; codes are not contiguous.
 */
public enum PushType {
    /*1-动态 2-聊天 3-优惠券 4-提醒 5-系统消息 11-回复我的 12-学校公告\班级公告*/
    DYNAMIC("situation", 1),
    CHAT("chat", 2),
    ACTIVE("coupon", 3),
    NOTIFY("alert", 4),
    SYSTEM("notice", 5),
    REPLY("reply", 11),
    AFFICHE("shop", 12),
    FORUM("forum", 18),
    HOMEWORK("homework",19),
    TOTALHOMEWORK("totalHomework",20),
    ;

    private int mCode;
    private String mKey;

    PushType(String key, int code) {
        mCode = code;
        mKey = key;
    }

    public int getCode() {
        return mCode;
    }

    public String getKey() {
        return mKey;
    }

    /**
     * The array is index-sensitive; the null entry holds a position and must stay so later entries
     * keep their indexes.
     */
    public static String[] getSupportType() {
        return new String[]{
                ACTIVE.getKey(),
                NOTIFY.getKey(),
                SYSTEM.getKey(),
                DYNAMIC.getKey(),
                REPLY.getKey(),
                AFFICHE.getKey(),
                // slot 6 is left empty
                null,
                FORUM.getKey(),
                HOMEWORK.getKey(),
                TOTALHOMEWORK.getKey()
        };
    }

    /**
     * True for any code listed in this enum, including CHAT, which getSupportType leaves out.
     */
    public static boolean isSupportType(int code) {
        PushType[] types = PushType.values();
        for (PushType pt : types) {
            if (pt.getCode() == code) {
                return true;
            }
        }
        return false;
    }

    public static PushType[] getMessagePushType() {
        return new PushType[]{
                ACTIVE,
                NOTIFY,
                SYSTEM,
                AFFICHE,
                FORUM,
                HOMEWORK
        };
    }

    /**
     * Returns null for an unknown code, so callers must check the result.
     */
    public static PushType getPushType(int code) {
        for (PushType type : PushType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return null;
    }
}
