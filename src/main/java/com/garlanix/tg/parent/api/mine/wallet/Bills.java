/*
 * Holds one account bill line: time, payment method, source icon, signed amount and balance. The
 * payment method is a loose map, so callers read its name key themselves.
 */
package com.garlanix.tg.parent.api.mine.wallet;

import java.util.Map;
import java.io.Serializable;

/**
 * 账单
 */
public class Bills implements Serializable {

    private long trade_time;  // 交易时间（毫秒）
    private Map<String, Object> pay_type;  // 支付方式，name 为名称
    private String formImg;  // 来源图标
    private double amount;  // 金额，支出为负
    private double balance;  // 余额

    public long getTrade_time() {
        return trade_time;
    }

    public Map<String, Object> getPay_type() {
        return pay_type;
    }

    public String getFormImg() {
        return formImg;
    }

    public double getAmount() {
        return amount;
    }

    public double getBalance() {
        return balance;
    }
}
