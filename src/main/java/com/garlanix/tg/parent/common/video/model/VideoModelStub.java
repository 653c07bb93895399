/*
 * Declares an empty class with no fields or methods.
 */
package com.garlanix.tg.parent.common.video.model;

public class VideoModelStub {
}
