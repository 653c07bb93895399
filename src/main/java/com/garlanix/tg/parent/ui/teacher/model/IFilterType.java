/*
 * The shared contract for the filter enums: a string code, a string id, a display name and a
 * numeric value.
 */
package com.garlanix.tg.parent.ui.teacher.model;

public interface IFilterType{

    String getCode();

    String getId();

    String getName();

    int getValue();
}
