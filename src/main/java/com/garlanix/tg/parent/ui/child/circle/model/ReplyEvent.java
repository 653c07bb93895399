package com.garlanix.tg.parent.ui.child.circle.model;

/**
 * Posted when a circle post could not be opened (deleted); the reply list reloads on it.
 */
public class ReplyEvent {
}
