/*
 * Parcelable child header for growth records (avatar, name, gender, school, grade, creation time);
 * the Parcel constructor and writeToParcel must keep the same field order.
 */
package com.garlanix.tg.parent.api.child;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 成长记录
 */
public class GrowthRecordList implements Parcelable {

    private String head_url;   // 孩子头像
    private String c_name;     // 孩子姓名
    private String c_gender;
    private String c_school;
    private String c_grade;
    private long ctime;

    /**
     * Reads five strings and then one long, exactly as writeToParcel writes them; changing one
     * side alone shifts every later field.
     */
    protected GrowthRecordList(Parcel in) {
        head_url = in.readString();
        c_name = in.readString();
        c_gender = in.readString();
        c_school = in.readString();
        c_grade = in.readString();
        ctime = in.readLong();
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<GrowthRecordList> CREATOR = new Creator<GrowthRecordList>() {
        @Override
        public GrowthRecordList createFromParcel(Parcel in) {
            return new GrowthRecordList(in);
        }

        @Override
        public GrowthRecordList[] newArray(int size) {
            return new GrowthRecordList[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(head_url);
        dest.writeString(c_name);
        dest.writeString(c_gender);
        dest.writeString(c_school);
        dest.writeString(c_grade);
        dest.writeLong(ctime);
    }

    public String getHead_url() {
        return head_url;
    }

    public String getC_name() {
        return c_name;
    }

    public String getC_gender() {
        return c_gender;
    }

    public String getC_school() {
        return c_school;
    }

    public String getC_grade() {
        return c_grade;
    }

    public long getCtime() {
        return ctime;
    }
}
