/*
 * Pairs a list position with its Android View in two public mutable fields.
 */
package com.garlanix.tg.parent.ui.home.bean;

import android.view.View;

public class ExpItem {
    public int position;
    public View itemView;
}
