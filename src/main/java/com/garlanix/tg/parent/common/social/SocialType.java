/*
 * Share targets that CommonShareDialog hands back to its listener when the matching cell is
 * tapped.
 */
package com.garlanix.tg.parent.common.social;

public enum SocialType {
    WECHAT,
    CIRCLE,
    QZONE,
    QQ,
    SINA,
    QRCODE,
    VOTE_CIRCLE
}
