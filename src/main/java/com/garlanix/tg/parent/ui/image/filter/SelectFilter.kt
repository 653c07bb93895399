/*
 * Subclasses decide through canSelect whether an ImageItem may be picked.
 */
package com.garlanix.tg.parent.ui.image.filter

import com.garlanix.tg.parent.ui.file.model.ImageItem
import java.io.Serializable

abstract class SelectFilter : Serializable {
    abstract fun canSelect(imageItem: ImageItem): Boolean
}
