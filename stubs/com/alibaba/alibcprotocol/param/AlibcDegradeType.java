// Stand-in for Alibaba Baichuan trade SDK (com.alibaba.alibcprotocol.param.AlibcDegradeType), not on
// Maven Central: what to do when the Taobao app is missing.
package com.alibaba.alibcprotocol.param;

public enum AlibcDegradeType {
    NONE, H5, DOWNLOAD
}
