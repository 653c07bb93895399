// Stand-in for Alibaba Baichuan trade SDK (com.alibaba.alibcprotocol.param.OpenType), not on Maven
// Central: open a page in the Taobao app or in a web page.
package com.alibaba.alibcprotocol.param;

public enum OpenType {
    Auto, Native, H5
}
