package com.garlanix.tg.parent.api.child;

import java.io.Serializable;

/**
 * 孩子签到记录
 */
public class ChildSign implements Serializable {
}
