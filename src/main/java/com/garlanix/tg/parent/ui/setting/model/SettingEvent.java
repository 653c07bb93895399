/*
 * Declares an empty class with no fields, methods or constructor logic.
 */
package com.garlanix.tg.parent.ui.setting.model;

public class SettingEvent {

}
