/*
 * Holds one shared public int constant, defaultValue, fixed at zero.
 */
package com.garlanix.tg.parent;

public class ZeroValues {
    public static final int defaultValue=0;
}
