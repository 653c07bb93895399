// Stand-in for Alibaba Baichuan trade SDK (com.alibaba.alibcprotocol.param.AlibcShowParams), not on
// Maven Central: how a Taobao page is shown; stores what is set.
package com.alibaba.alibcprotocol.param;

public class AlibcShowParams {
    private String backUrl;
    private OpenType openType = OpenType.Auto;
    private AlibcDegradeType degradeType = AlibcDegradeType.NONE;

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public OpenType getOpenType() {
        return openType;
    }

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public AlibcDegradeType getDegradeType() {
        return degradeType;
    }

    public void setDegradeType(AlibcDegradeType degradeType) {
        this.degradeType = degradeType;
    }
}
