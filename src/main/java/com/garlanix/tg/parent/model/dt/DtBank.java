package com.garlanix.tg.parent.model.dt;

import java.io.Serializable;

/**
 * A bank the wallet can pay out to (BankCardApi.queryDtBanks), as listed in the bank picker.
 */
public class DtBank implements Serializable {

    /**
     * Boxed, so an absent id reads as null rather than 0.
     */
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
