/*
 * An empty class whose instances carry no data; only the type itself distinguishes it.
 */
package com.garlanix.tg.parent.ui.h5.model;

public class WebGoBackEvent {
}
