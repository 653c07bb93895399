/*
 * Holds one marquee entry, a user name and an income mapped by Gson, which getTitle turns into a
 * display line.
 */
package com.garlanix.tg.parent.ui.member.model;

import com.google.gson.annotations.SerializedName;

public class MarqueeBonus {

    @SerializedName("userName")
    private String mUserName;

    @SerializedName("income")
    private String mIncome;

    public String getIncome() {
        return mIncome;
    }

    /**
     * A name longer than 8 chars is cut to 8 chars plus "...", and then a fixed phrase around the
     * income is appended. For example, "abcdefghij" with income "5" becomes "abcdefgh..." plus
     * that phrase. A null name throws NullPointerException, and a null income prints as "null".
     */
    public String getTitle() {
        String title = mUserName;
        if (title.length() > 8) {
            title = title.substring(0, 8) + "...";
        }
        title += "刚获得" + mIncome + "元推广收益";
        return title;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setIncome(String income) {
        mIncome = income;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }
}
