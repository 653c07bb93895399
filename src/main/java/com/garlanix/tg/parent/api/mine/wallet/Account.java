/*
 * Serializable holder for one account record with six boxed fields, each exposed through a plain
 * getter and setter that do no checks, so any field stays null until set. Instances can be written
 * through Java serialization as they stand.
 */
package com.garlanix.tg.parent.api.mine.wallet;

import java.io.Serializable;

public class Account  implements Serializable {
    /**
     * Double means binary floating point, so sums of amounts can carry rounding error; for example
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    private Double amount;
    private Integer  channel_id;
    private Long  id;
    private Long last_play;
    private Integer money_id;
    private Long u_id;

    public Double getAmount() {
        return amount;
    }

    public Integer getChannel_id() {
        return channel_id;
    }

    public Long getId() {
        return id;
    }

    public Long getLast_play() {
        return last_play;
    }

    public Integer getMoney_id() {
        return money_id;
    }

    public Long getU_id() {
        return u_id;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setChannel_id(Integer channel_id) {
        this.channel_id = channel_id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLast_play(Long last_play) {
        this.last_play = last_play;
    }

    public void setMoney_id(Integer money_id) {
        this.money_id = money_id;
    }

    public void setU_id(Long u_id) {
        this.u_id = u_id;
    }
}
