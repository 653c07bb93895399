/*
 * Has no fields, so two instances are equal only when they are the same object.
 */
package com.garlanix.tg.parent.ui.h5.model

class BindCardEvent
