/*
 * Marker interface with no methods; types implement it only to be tagged.
 */
package com.garlanix.tg.parent.common.mvp;

public interface BaseLightView {

}
