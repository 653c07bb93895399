package com.tencent.imsdk;

/** Stand-in for Tencent IM SDK (TIM v3/v4 API). */
public class TIMTextElem extends TIMElem {
    private String text = "";

    public TIMTextElem() {
        type = TIMElemType.Text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
