/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package com.garlanix.tg.parent.ui.community.holder;

public class FollowHolder {
}
