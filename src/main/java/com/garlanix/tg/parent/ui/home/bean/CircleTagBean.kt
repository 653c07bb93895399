/*
 * Pairs a mutable, nullable tag with a fixed type. It can be built without arguments, giving a
 * null tag and type 0.
 */
package com.garlanix.tg.parent.ui.home.bean

class CircleTagBean(var tag: String? = null,val type:Int= 0)
