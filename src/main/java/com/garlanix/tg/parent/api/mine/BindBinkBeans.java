package com.garlanix.tg.parent.api.mine;

import java.io.Serializable;

/**
 * 类描述：绑定银行卡的实体类
 */

public class BindBinkBeans implements Serializable {
}
