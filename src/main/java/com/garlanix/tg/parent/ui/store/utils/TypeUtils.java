/*
 * Turns a nullable Integer into text, giving an empty string for null and, e.g., "5" for 5.
 */
package com.garlanix.tg.parent.ui.store.utils;

public class TypeUtils {

	public static String toString(Integer val) {
		return val == null ? "" : String.valueOf(val);
	}

}
