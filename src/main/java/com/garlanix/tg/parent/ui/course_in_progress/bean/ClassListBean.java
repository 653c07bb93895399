/*
 * Declares an empty type with no fields or behavior.
 */
package com.garlanix.tg.parent.ui.course_in_progress.bean;

public class ClassListBean {
}
