/*
 * An empty public class with no fields or methods.
 */
package com.garlanix.tg.parent.ui.map.util;

public class LocationSelectBean  {

}
