/*
 * Holds one named fee amount with an optional coupon code, parsed by Gson and passed through a
 * Parcel. The Float amount is written after a presence byte, 0 for null and 1 for a value,
 * followed by the name and coupon code as strings. The constructor reads them back in the same
 * order.
 */
package com.garlanix.tg.parent.ui.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderFeeDetail implements Parcelable {
    /**
     * A boxed Float, so a missing money key stays null. As a float it keeps only about seven
     * significant digits, so larger amounts lose precision.
     */
    @SerializedName("money")
    private Float mMoney;
    @SerializedName("name")
    private String mName;
    @SerializedName("couponCode")
    private String mCouponCode;

    /**
     * For money = 9.9 it reads byte 1, then the float 9.9, then name and couponCode. The presence
     * byte must be read first, or both strings would be read from the wrong position.
     */
    protected OrderFeeDetail(Parcel in) {
        if (in.readByte() == 0) {
            mMoney = null;
        } else {
            mMoney = in.readFloat();
        }
        mName = in.readString();
        mCouponCode = in.readString();
    }

    public static final Creator<OrderFeeDetail> CREATOR = new Creator<OrderFeeDetail>() {
        @Override
        public OrderFeeDetail createFromParcel(Parcel in) {
            return new OrderFeeDetail(in);
        }

        @Override
        public OrderFeeDetail[] newArray(int size) {
            return new OrderFeeDetail[size];
        }
    };

    public String getCouponCode() {
        return mCouponCode;
    }

    public Float getMoney() {
        return mMoney;
    }

    public String getName() {
        return mName;
    }

    public void setCouponCode(String couponCode) {
        mCouponCode = couponCode;
    }

    public void setMoney(Float money) {
        mMoney = money;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the constructor reads, and unboxes mMoney only after the null check,
     * which avoids a NullPointerException.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (mMoney == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(mMoney);
        }
        dest.writeString(mName);
        dest.writeString(mCouponCode);
    }
}
