package com.tencent.qcloud.im.config;

/**
 * Group types of the IM service, with the names the service takes.
 */
public enum GroupType {
    PRIVATE("Private"),
    PUBLIC("Public"),
    CHAT_ROOM("ChatRoom"),
    AV_CHAT_ROOM("AVChatRoom");

    private final String name;

    GroupType(String name) {
        this.name = name;
    }

    /**
     * Returns the service's name, for example "ChatRoom" for CHAT_ROOM, not the constant's name().
     */
    public String getName() {
        return name;
    }
}
