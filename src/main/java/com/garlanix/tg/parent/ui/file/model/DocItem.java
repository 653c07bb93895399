/*
 * Empty model type with no fields or behaviour of its own.
 */
package com.garlanix.tg.parent.ui.file.model;

public class DocItem  {
}
