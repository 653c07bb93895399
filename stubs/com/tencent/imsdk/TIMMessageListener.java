package com.tencent.imsdk;

import java.util.List;

/** Stand-in for Tencent IM SDK (TIM v3/v4 API): new messages of the logged-in user. */
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
