/*
 * Holds a family member's id, name, phone and avatar, and travels either as Serializable or as an
 * Android Parcelable. The parcel constructor reads the fields in the order writeToParcel writes
 * them (id, name, phone, headImg), so any change to one must be made in the other as well.
 */
package com.garlanix.tg.parent.api.mine;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 家庭成员: a relative added by relation name (e.g. 爸爸) and phone number.
 */
public class FamilyUser implements Serializable, Parcelable {

    private Long id;
    private String name;
    private String phone;
    private String headImg;

    public FamilyUser() {
    }

    protected FamilyUser(Parcel in) {
        // readValue paired with writeValue keeps a null id as null, which a plain long write could
        // not carry.
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        phone = in.readString();
        headImg = in.readString();
    }

    public static final Creator<FamilyUser> CREATOR = new Creator<FamilyUser>() {
        @Override
        public FamilyUser createFromParcel(Parcel in) {
            return new FamilyUser(in);
        }

        @Override
        public FamilyUser[] newArray(int size) {
            return new FamilyUser[size];
        }
    };

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadImg() {
        return headImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(headImg);
    }
}
