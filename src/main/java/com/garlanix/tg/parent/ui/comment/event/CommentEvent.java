/*
 * An empty class with no fields or methods.
 */
package com.garlanix.tg.parent.ui.comment.event;

public class CommentEvent {
}
