package com.garlanix.tg.parent.api.mine;

import java.io.Serializable;

/**
 * 家庭成员
 */
public class FamilyUser implements Serializable {
}
