/*
 * An empty class whose only content is the data binding @BindingBuildInfo annotation.
 */
package com.garlanix.tg.parent;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingMarker {
}
