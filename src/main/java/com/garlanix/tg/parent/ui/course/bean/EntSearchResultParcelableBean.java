/*
 * Holds one search-result record parsed from JSON with Gson and lets it be passed between Android
 * components as a Parcelable. Gson fills the fields through objectFromData, using the
 * SerializedName keys where the JSON names differ. writeToParcel and the Parcel constructor must
 * handle exactly the same fields in exactly the same order. The nested CourseBean travels as one
 * Java-serialized value, and the PhotosBean items travel inside a parcel list. PhotosBean and
 * CourseBean are plain Serializable holders with their own Gson entry points.
 */
package com.garlanix.tg.parent.ui.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EntSearchResultParcelableBean implements Parcelable {

    /**
     * Parses a JSON object with a new Gson instance on each call. Keys with no matching field are
     * ignored, and fields whose keys are absent keep their defaults. Malformed JSON makes Gson
     * throw JsonSyntaxException, and a null string yields null.
     */
    public static EntSearchResultParcelableBean objectFromData(String str) {

        return new Gson().fromJson(str, EntSearchResultParcelableBean.class);
    }

    private String address;
    /**
     * This is a primitive, so a result without a distance key reads as 0 rather than null, unlike
     * the boxed lon and lat.
     */
    private float distance;
    /**
     * This is boxed so that a missing coordinate stays null; writeValue and readValue keep that
     * null through a parcel.
     */
    private Float lon;
    private String linkman;
    /**
     * Gson fills this from the "u_id" key; the other fields without an annotation use their own
     * names as keys.
     */
    @SerializedName(value = "u_id")
    private Long uId;
    private String phone;
    private String intro;
    private String name;
    private String logo;
    private CourseBean course;
    private Long id;
    /**
     * This is a primitive int, so it is 0 when the key is absent. It is kept separately from the
     * nested course object's id.
     */
    private int courseId;
    private Float lat;
    private int status;
    private String ecode;
    @SerializedName("door_num")
    private String doorNum;
    private List<PhotosBean> photos;
    /**
     * This is a primitive double, so it is 0.0 when the JSON has no discount key.
     */
    private double discount;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public Float getLon() {
        return lon;
    }

    public void setLon(Float lon) {
        this.lon = lon;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public Long getUId() {
        return uId;
    }

    public void setUId(Long uId) {
        this.uId = uId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public Float getLat() {
        return lat;
    }

    public void setLat(Float lat) {
        this.lat = lat;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public String getEcode() {
        return ecode;
    }

    public String getDoorNum() {
        return doorNum;
    }

    public void setDoorNum(String doorNum) {
        this.doorNum = doorNum;
    }

    public List<PhotosBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotosBean> photos) {
        this.photos = photos;
    }

    public double getDiscount() {
        return discount;
    }

    /**
     * The Double argument is unboxed into the primitive field, so callers must pass a non-null
     * value.
     */
    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor below reads values back positionally. Each write here must keep the same
        // order and the same Parcel method as its matching read, or every later field is read from
        // the wrong bytes.
        dest.writeString(this.address);
        dest.writeFloat(this.distance);
        // writeValue stores a type tag before the value, so a null Float is restored as null, not
        // 0. The same applies to uId, id and lat.
        dest.writeValue(this.lon);
        dest.writeString(this.linkman);
        dest.writeValue(this.uId);
        dest.writeString(this.phone);
        dest.writeString(this.intro);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        // The whole course object is stored with Java serialization, so CourseBean and everything
        // it holds must stay Serializable.
        dest.writeSerializable(this.course);
        dest.writeValue(this.id);
        dest.writeInt(this.courseId);
        dest.writeValue(this.lat);
        dest.writeInt(this.status);
        dest.writeString(this.ecode);
        dest.writeString(this.doorNum);
        // writeList writes the size and then each element with writeValue, which works because
        // PhotosBean is Serializable.
        dest.writeList(this.photos);
        dest.writeDouble(this.discount);
    }

    public EntSearchResultParcelableBean() {
    }

    /**
     * Rebuilds the object from a parcel that writeToParcel filled, reading each field in the same
     * sequence it was written.
     */
    protected EntSearchResultParcelableBean(Parcel in) {
        this.address = in.readString();
        this.distance = in.readFloat();
        this.lon = (Float) in.readValue(Float.class.getClassLoader());
        this.linkman = in.readString();
        this.uId = (Long) in.readValue(Long.class.getClassLoader());
        this.phone = in.readString();
        this.intro = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.course = (CourseBean) in.readSerializable();
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.courseId = in.readInt();
        this.lat = (Float) in.readValue(Float.class.getClassLoader());
        this.status = in.readInt();
        this.ecode = in.readString();
        this.doorNum = in.readString();
        // readList appends into a list the caller supplies, so a fresh list is created first. As a
        // result, photos is never null after unparcelling.
        this.photos = new ArrayList<PhotosBean>();
        in.readList(this.photos, PhotosBean.class.getClassLoader());
        this.discount = in.readDouble();
    }

    /**
     * The Android framework finds this static field by name to recreate instances.
     * createFromParcel delegates to the protected constructor, and newArray builds typed arrays.
     */
    public static final Parcelable.Creator<EntSearchResultParcelableBean> CREATOR = new Parcelable.Creator<EntSearchResultParcelableBean>() {
        @Override
        public EntSearchResultParcelableBean createFromParcel(Parcel source) {
            return new EntSearchResultParcelableBean(source);
        }

        @Override
        public EntSearchResultParcelableBean[] newArray(int size) {
            return new EntSearchResultParcelableBean[size];
        }
    };


    /**
     * Describes one photo entry. It is Serializable so it can sit in the parcel list written by
     * writeToParcel, and its snake_case JSON keys are mapped by the annotations.
     */
    public static class PhotosBean implements Serializable {


        /**
         * A fixed serialVersionUID stops Java serialization from computing one from the class
         * shape. Data written by one build can still be read by another as long as the fields stay
         * compatible.
         */
        private static final long serialVersionUID = -7060310544600464483L;

        @SerializedName(value = "file_url")
        private String fileUrl;
        @SerializedName(value = "file_type")
        private Integer fileType;
        private String title;

        /**
         * Parses a single photo JSON object with its own Gson instance, independent of the outer
         * bean.
         */
        public static PhotosBean objectFromData(String str) {

            return new Gson().fromJson(str, PhotosBean.class);
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public Integer getFileType() {
            return fileType;
        }

        public void setFileType(Integer fileType) {
            this.fileType = fileType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Holds the course and price data nested in a search result. Gson fills it from the "course"
     * object, and writeToParcel stores it as one Serializable value. The boxed fields stay null
     * when their keys are missing.
     */
    public static class CourseBean implements Serializable {
        private static final long serialVersionUID = -7060210544600464488L;
        /**
         * dprice : 4.0
         * class_size_id : 4
         * mprice : 6.0
         * tprice : 8.0
         * price_id : 2
         * nightcare_point_id : 4
         * trial_note : 十公分十
         * init_hprice : 600.0
         * init_mprice : 2000.0
         * init_tprice : 3000.0
         * trial_price : 100.0
         * hprice : 2.0
         * care_type_id : 3
         * id : 77
         * init_dprice : 7500.0
         * age_id : 12
         */

        private Double dprice;
        @SerializedName("class_size_id")
        private Integer classSizeId;
        private Double mprice;
        private Double tprice;
        /**
         * Unlike the other ids this is a primitive. getPriceId boxes it, so it returns 0 rather
         * than null when the key is absent. setPriceId unboxes its Integer argument, so it must
         * not receive null.
         */
        @SerializedName("price_id")
        private int priceId;
        @SerializedName("nightcare_point_id")
        private Integer nightcarePointId;
        @SerializedName("trial_note")
        private String trialNote;
        @SerializedName("init_hprice")
        private Double initHprice;
        @SerializedName("init_mprice")
        private Double initMprice;
        @SerializedName("init_tprice")
        private Double initTprice;
        @SerializedName("trial_price")
        private Double trialPrice;
        /**
         * This has no annotation, so the JSON key is "hprice", the same as the field name. dprice,
         * mprice, tprice and tdiscount work the same way.
         */
        private Double hprice;
        @SerializedName("care_type_id")
        private Integer careTypeId;
        private Integer id;
        @SerializedName("init_dprice")
        private Double initDprice;
        @SerializedName("age_id")
        private Integer ageId;
        /**
         * tdiscount : 8.0
         */

        private Double tdiscount;

        public static CourseBean objectFromData(String str) {

            return new Gson().fromJson(str, CourseBean.class);
        }

        public Double getDprice() {
            return dprice;
        }

        public void setDprice(Double dprice) {
            this.dprice = dprice;
        }

        public Integer getClassSizeId() {
            return classSizeId;
        }

        public void setClassSizeId(Integer classSizeId) {
            this.classSizeId = classSizeId;
        }

        public Double getMprice() {
            return mprice;
        }

        public void setMprice(Double mprice) {
            this.mprice = mprice;
        }

        public Double getTprice() {
            return tprice;
        }

        public void setTprice(Double tprice) {
            this.tprice = tprice;
        }

        public Integer getPriceId() {
            return priceId;
        }

        public void setPriceId(Integer priceId) {
            this.priceId = priceId;
        }

        public Integer getNightcarePointId() {
            return nightcarePointId;
        }

        public void setNightcarePointId(Integer nightcarePointId) {
            this.nightcarePointId = nightcarePointId;
        }

        public String getTrialNote() {
            return trialNote;
        }

        public void setTrialNote(String trialNote) {
            this.trialNote = trialNote;
        }

        public Double getInitHprice() {
            return initHprice;
        }

        public void setInitHprice(Double initHprice) {
            this.initHprice = initHprice;
        }

        public Double getInitMprice() {
            return initMprice;
        }

        public void setInitMprice(Double initMprice) {
            this.initMprice = initMprice;
        }

        public Double getInitTprice() {
            return initTprice;
        }

        public void setInitTprice(Double initTprice) {
            this.initTprice = initTprice;
        }

        public Double getTrialPrice() {
            return trialPrice;
        }

        public void setTrialPrice(Double trialPrice) {
            this.trialPrice = trialPrice;
        }

        public Double getHprice() {
            return hprice;
        }

        public void setHprice(Double hprice) {
            this.hprice = hprice;
        }

        public Integer getCareTypeId() {
            return careTypeId;
        }

        public void setCareTypeId(Integer careTypeId) {
            this.careTypeId = careTypeId;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getAgeId() {
            return ageId;
        }

        public void setAgeId(Integer ageId) {
            this.ageId = ageId;
        }

        public Double getInitDprice() {
            return initDprice;
        }

        public void setInitDprice(Double initDprice) {
            this.initDprice = initDprice;
        }

        public Double getTdiscount() {
            return tdiscount;
        }

        public void setTdiscount(Double tdiscount) {
            this.tdiscount = tdiscount;
        }
    }

}
