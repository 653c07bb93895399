/*
 * Empty class with no fields or methods of its own.
 */
package com.garlanix.tg.parent.flutter.bean;

public class FinishBean {
}
