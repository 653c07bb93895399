/*
 * Lets a screen report its status bar color and whether dark mode applies.
 */
package com.garlanix.tg.parent.common.component;

public interface IStatusBar {

    int getStatusBarColor();

    boolean isDarkMode();
}
