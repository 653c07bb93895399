/*
 * Holds one teacher's id, name, type and avatar and can be passed between Android components as a
 * Parcelable. Only teacherId and teacherName are written and read back, in that order, so an
 * instance rebuilt from a parcel has teacherType 0 and teacherAvatar null whatever the sender
 * held. toString likewise shows only id and name.
 */
package com.garlanix.tg.parent.ui.mooc.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassTeacher implements Parcelable {
    private String teacherId;
    private String teacherName;
    private int teacherType;
    private String teacherAvatar;

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getTeacherType() {
        return teacherType;
    }

    public void setTeacherAvatar(String avatar) {
        teacherAvatar = avatar;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherType(int teacherType) {
        this.teacherType = teacherType;
    }

    @Override
    public String toString() {
        return "ClassTeacher{" +
                "teacherId='" + teacherId + '\'' +
                ", teacherName='" + teacherName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the private Parcel constructor, which reads the same two strings in
        // sequence; swapping one side swaps id and name.
        dest.writeString(teacherId);
        dest.writeString(teacherName);
    }

    /**
     * Fields stay null or 0 until the setters fill them.
     */
    public ClassTeacher() {
    }

    /**
     * Android finds this public static CREATOR field by name when unparcelling single instances
     * and arrays.
     */
    public static final Creator<ClassTeacher> CREATOR = new Creator<ClassTeacher>() {
        @Override
        public ClassTeacher createFromParcel(Parcel in) {
            return new ClassTeacher(in);
        }

        @Override
        public ClassTeacher[] newArray(int size) {
            return new ClassTeacher[size];
        }
    };

    private ClassTeacher(Parcel in) {
        teacherId = in.readString();
        teacherName = in.readString();
    }
}
