package com.garlanix.tg.parent.placeholder;

/**
 * 空的entity占位
 */
public class EmptyEntity {
}
