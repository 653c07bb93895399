/*
 * Declares an empty type with no fields, methods or behaviour.
 */
package com.garlanix.tg.parent.ui.mine.bean;

public class StartBean
{
}
