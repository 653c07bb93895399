// Stand-in for Alibaba Baichuan trade SDK (com.alibaba.alibcprotocol.param.AlibcTaokeParams), not on
// Maven Central: the affiliate (Taoke) ids sent with a Taobao page.
package com.alibaba.alibcprotocol.param;

import java.util.Map;

public class AlibcTaokeParams {
    public String pid;
    public String unionId;
    public String subPid;
    public String relationId;
    public String materialSourceUrl;
    public Map<String, String> extParams;

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        this.pid = pid;
        this.unionId = unionId;
        this.subPid = subPid;
    }
}
