package com.garlanix.tg.parent.api.mine.wallet;

import java.io.Serializable;

/**
 * 提现银行卡
 */
public class BankAccount implements Serializable {
}
