/*
 * Holds one grade's prices per month, semester, day and stage, together with its code, name and
 * attribute code, and passes between components as a Parcelable. Each of the four boxed Double
 * prices is written after a presence byte, 0 for null and 1 for a value. The three strings are
 * written directly, since Parcel.writeString accepts null. The Parcel constructor reads in the
 * order writeToParcel writes: month, semester, day and stage prices, then code, name and
 * attributeCode, so both must change together.
 */
package com.garlanix.tg.parent.ui.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GradePriceBean implements Parcelable {

    private Double monthPrice;
    private Double semesterPrice;
    private Double dayPrice;
    private Double stagePrice;
    private String code;
    private String name;
    private String attributeCode;

    /**
     * Example: monthPrice = 300.0 and semesterPrice = null produce byte 1, double 300.0, then byte
     * 0, and reading restores 300.0 and null. Skipping a presence read would interpret the next
     * field's bytes as this price.
     */
    protected GradePriceBean(Parcel in) {
        if (in.readByte() == 0) {
            monthPrice = null;
        } else {
            monthPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            semesterPrice = null;
        } else {
            semesterPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            dayPrice = null;
        } else {
            dayPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            stagePrice = null;
        } else {
            stagePrice = in.readDouble();
        }
        // readString returns null where writeString was given null, so the strings need no
        // presence byte.
        code = in.readString();
        name = in.readString();
        attributeCode = in.readString();
    }

    /**
     * Android looks this field up by name when the Parcel is read, so its name and modifiers must
     * stay.
     */
    public static final Creator<GradePriceBean> CREATOR = new Creator<GradePriceBean>() {
        @Override
        public GradePriceBean createFromParcel(Parcel in) {
            return new GradePriceBean(in);
        }

        @Override
        public GradePriceBean[] newArray(int size) {
            return new GradePriceBean[size];
        }
    };

    public String getAttributeCode() {
        return attributeCode;
    }

    public String getCode() {
        return code;
    }

    public Double getDayPrice() {
        return dayPrice;
    }

    public Double getMonthPrice() {
        return monthPrice;
    }

    public String getName() {
        return name;
    }

    public Double getSemesterPrice() {
        return semesterPrice;
    }

    public Double getStagePrice() {
        return stagePrice;
    }

    public void setAttributeCode(String attributeCode) {
        this.attributeCode = attributeCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDayPrice(Double dayPrice) {
        this.dayPrice = dayPrice;
    }

    public void setMonthPrice(Double monthPrice) {
        this.monthPrice = monthPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSemesterPrice(Double semesterPrice) {
        this.semesterPrice = semesterPrice;
    }

    public void setStagePrice(Double stagePrice) {
        this.stagePrice = stagePrice;
    }

    /**
     * Prints all seven fields and quotes the three strings; a null price or string appears as the
     * word null.
     */
    @Override
    public String toString() {
        return "GradePriceBean{" +
                "monthPrice=" + monthPrice +
                ", semesterPrice=" + semesterPrice +
                ", dayPrice=" + dayPrice +
                ", stagePrice=" + stagePrice +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", attributeCode='" + attributeCode + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted, so every field is written the same way in every case.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (monthPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(monthPrice);
        }
        if (semesterPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(semesterPrice);
        }
        if (dayPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(dayPrice);
        }
        if (stagePrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(stagePrice);
        }
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(attributeCode);
    }
}
