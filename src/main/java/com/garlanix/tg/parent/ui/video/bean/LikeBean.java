/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.garlanix.tg.parent.ui.video.bean;

public class LikeBean {
}
