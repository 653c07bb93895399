// Stand-in for TUIKit's picture picker (com.tencent.qcloud.uikit, not in the tree nor served): the
// image loader the picker's grid would use. The stand-in picker shows no grid, so it loads nothing.
package com.tencent.qcloud.uikit.common.component.picture.imageEngine;

public interface ImageEngine {
}
