/*
 * Holds per-entity meal prices and an open flag, built either by Gson from JSON through
 * objectFromData or from a Parcel through CREATOR. Every field is a boxed type, so a missing value
 * stays null rather than zero. writeToParcel and the Parcel constructor must agree field by field:
 * each value follows a presence byte, 0 for null and 1 for a value, in the order lunch, isOpen,
 * eId, id, breakfast, dinner. Adding or reordering a field means changing both methods the same
 * way.
 */
package com.garlanix.tg.parent.ui.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class EntSettingBean implements Parcelable {

    private Float lunch;
    /**
     * is_open and e_id are snake_case keys, while the other fields rely on matching Java names.
     */
    @SerializedName("is_open")
    private Integer isOpen;
    @SerializedName("e_id")
    private Integer eId;
    private Integer id;
    private Float breakfast;
    private Float dinner;

    /**
     * Reads exactly what writeToParcel wrote. For lunch = null and isOpen = 1, it sees byte 0 and
     * sets lunch to null, then sees byte 1 and reads the int 1 into isOpen. Reading in another
     * order would shift every later field.
     */
    protected EntSettingBean(Parcel in) {
        if (in.readByte() == 0) {
            lunch = null;
        } else {
            lunch = in.readFloat();
        }
        if (in.readByte() == 0) {
            isOpen = null;
        } else {
            isOpen = in.readInt();
        }
        if (in.readByte() == 0) {
            eId = null;
        } else {
            eId = in.readInt();
        }
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            breakfast = null;
        } else {
            breakfast = in.readFloat();
        }
        if (in.readByte() == 0) {
            dinner = null;
        } else {
            dinner = in.readFloat();
        }
    }

    /**
     * Android looks this field up by name when it unparcels the class, so it must stay public
     * static final and named CREATOR.
     */
    public static final Creator<EntSettingBean> CREATOR = new Creator<EntSettingBean>() {
        @Override
        public EntSettingBean createFromParcel(Parcel in) {
            return new EntSettingBean(in);
        }

        @Override
        public EntSettingBean[] newArray(int size) {
            return new EntSettingBean[size];
        }
    };

    /**
     * Gson returns null for null or empty input and throws JsonSyntaxException for malformed JSON.
     */
    public static EntSettingBean objectFromData(String str) {

        return new Gson().fromJson(str, EntSettingBean.class);
    }

    public Float getBreakfast() {
        return breakfast;
    }

    public Float getDinner() {
        return dinner;
    }

    public Integer getEId() {
        return eId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsOpen() {
        return isOpen;
    }

    public Float getLunch() {
        return lunch;
    }

    public void setBreakfast(Float breakfast) {
        this.breakfast = breakfast;
    }

    public void setDinner(Float dinner) {
        this.dinner = dinner;
    }

    public void setEId(Integer eId) {
        this.eId = eId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsOpen(Integer isOpen) {
        this.isOpen = isOpen;
    }

    public void setLunch(Float lunch) {
        this.lunch = lunch;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unboxing happens only after the null check, so a null value writes a single 0 byte
        // instead of throwing NullPointerException.
        if (lunch == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(lunch);
        }
        if (isOpen == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isOpen);
        }
        if (eId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(eId);
        }
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (breakfast == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(breakfast);
        }
        if (dinner == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(dinner);
        }
    }
}
