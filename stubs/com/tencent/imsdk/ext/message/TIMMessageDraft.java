package com.tencent.imsdk.ext.message;

import java.util.ArrayList;
import java.util.List;

import com.tencent.imsdk.TIMElem;

/** Stand-in for Tencent IM SDK (TIM v3 ext API): an unsent draft of a conversation. */
public class TIMMessageDraft {
    private final List<TIMElem> elems = new ArrayList<>();
    private long timestamp = System.currentTimeMillis() / 1000;

    public void addElem(TIMElem elem) {
        elems.add(elem);
        timestamp = System.currentTimeMillis() / 1000;
    }

    public List<TIMElem> getElems() {
        return elems;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
