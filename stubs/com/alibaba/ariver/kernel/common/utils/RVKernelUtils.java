// Stand-in for Alibaba's mini-program kernel helper (com.alibaba.ariver.kernel.common.utils.RVKernelUtils),
// not served: gives the resources of the running device, which callers read screen sizes from.
package com.alibaba.ariver.kernel.common.utils;

import android.content.res.Resources;

public class RVKernelUtils {

    public static Resources getResources() {
        return Resources.getSystem();
    }
}
