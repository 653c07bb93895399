// Stand-in for TUIKit's picture picker (com.tencent.qcloud.uikit, not in the tree nor served): the
// Glide-backed image loader handed to the picker.
package com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl;

import com.tencent.qcloud.uikit.common.component.picture.imageEngine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
