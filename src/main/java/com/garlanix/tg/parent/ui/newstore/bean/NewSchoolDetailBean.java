/*
 * Holds one school's details and implements Parcelable so the object can cross Android component
 * or process boundaries, for example as an Intent extra. writeToParcel flattens the fields in a
 * fixed sequence, and the protected Parcel constructor, reached through CREATOR, reads them back
 * in that same sequence. The getters and setters otherwise just store and return values.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewSchoolDetailBean implements Parcelable {

    private int id;
    private int tgSchoolId;
    private String logoUrl;
    private String schoolName;
    private int nature;
    private String phone;
    private String address;
    private double lon;
    private double lat;
    private String content;
    private String showContent;
    private String tgSchoolFlag;
    private String gradeLabel;
    private List<String> urlList;


    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public String getGradeLabel() {
        return gradeLabel;
    }

    public int getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public double getLon() {
        return lon;
    }

    public int getNature() {
        return nature;
    }

    public String getPhone() {
        return phone;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getShowContent() {
        return showContent;
    }

    public String getTgSchoolFlag() {
        return tgSchoolFlag;
    }

    public int getTgSchoolId() {
        return tgSchoolId;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGradeLabel(String gradeLabel) {
        this.gradeLabel = gradeLabel;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setNature(int nature) {
        this.nature = nature;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    public void setTgSchoolFlag(String tgSchoolFlag) {
        this.tgSchoolFlag = tgSchoolFlag;
    }

    public void setTgSchoolId(int tgSchoolId) {
        this.tgSchoolId = tgSchoolId;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    /**
     * Leaves every field at its default of 0, 0.0 or null, for callers that fill the bean through
     * the setters.
     */
    public NewSchoolDetailBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format: the Parcel constructor reads the same types at
        // the same positions. A new field must therefore be added at matching positions on both
        // sides, otherwise every later read picks up the wrong bytes.
        dest.writeInt(this.id);
        dest.writeInt(this.tgSchoolId);
        dest.writeString(this.logoUrl);
        dest.writeString(this.schoolName);
        dest.writeInt(this.nature);
        dest.writeString(this.phone);
        dest.writeString(this.address);
        dest.writeDouble(this.lon);
        dest.writeDouble(this.lat);
        dest.writeString(this.content);
        dest.writeString(this.showContent);
        dest.writeString(this.tgSchoolFlag);
        // urlList is written before gradeLabel, unlike the declaration order; the reader follows
        // this write order, not the field order.
        dest.writeStringList(this.urlList);
        dest.writeString(this.gradeLabel);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them; in
     * this code it is reached only through CREATOR.
     */
    protected NewSchoolDetailBean(Parcel in) {
        this.id = in.readInt();
        this.tgSchoolId = in.readInt();
        this.logoUrl = in.readString();
        this.schoolName = in.readString();
        this.nature = in.readInt();
        this.phone = in.readString();
        this.address = in.readString();
        this.lon = in.readDouble();
        this.lat = in.readDouble();
        this.content = in.readString();
        this.showContent = in.readString();
        this.tgSchoolFlag = in.readString();
        // createStringArrayList mirrors writeStringList and returns a new ArrayList, or null when
        // a null list was written.
        this.urlList = in.createStringArrayList();
        this.gradeLabel = in.readString();
    }

    /**
     * Android looks up this public static field, named CREATOR, to rebuild instances and arrays of
     * them when unparcelling.
     */
    public static final Parcelable.Creator<NewSchoolDetailBean> CREATOR = new Parcelable.Creator<NewSchoolDetailBean>() {
        @Override
        public NewSchoolDetailBean createFromParcel(Parcel source) {
            return new NewSchoolDetailBean(source);
        }

        @Override
        public NewSchoolDetailBean[] newArray(int size) {
            return new NewSchoolDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened contents hold no file descriptors.
        return 0;
    }
}
