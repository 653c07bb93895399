/*
 * Holds a news category with its id and display name, read by Gson from id and name, and passed
 * between components as a Parcelable. writeToParcel and the Parcel constructor must use the same
 * field order, name first and then id, or the two values come back swapped.
 */
package com.garlanix.tg.parent.ui.news.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NewsTab implements Parcelable {
    @SerializedName("id")
    private String mId;
    @SerializedName("name")
    private String mTab;

    protected NewsTab(Parcel in) {
        mTab = in.readString();
        mId = in.readString();
    }

    public String getId() {
        return mId;
    }

    public String getTab() {
        return mTab;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setTab(String tab) {
        this.mTab = tab;
    }

    public static final Creator<NewsTab> CREATOR = new Creator<NewsTab>() {
        @Override
        public NewsTab createFromParcel(Parcel in) {
            return new NewsTab(in);
        }

        @Override
        public NewsTab[] newArray(int size) {
            return new NewsTab[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTab);
        dest.writeString(mId);
    }
}
