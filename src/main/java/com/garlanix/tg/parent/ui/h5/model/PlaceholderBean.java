/*
 * An empty class with no fields and no methods beyond the default constructor.
 */
package com.garlanix.tg.parent.ui.h5.model;

public class PlaceholderBean {

}
