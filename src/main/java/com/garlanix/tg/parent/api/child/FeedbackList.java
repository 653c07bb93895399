/*
 * Data holder for one entry of the paged feedback list, made of scalar fields plus two lists of
 * nested DetailsBean and KnowledgesBean items, all of which can be written to and rebuilt from an
 * Android Parcel. Each of the three classes writes its fields in writeToParcel and reads them back
 * in the same order in a protected constructor, which its CREATOR calls. The outer class writes
 * both lists with writeList, which parcels each item through that item's own writeToParcel. It
 * reads them with readList, which uses the nested class's loader to reach that class's CREATOR.
 */
package com.garlanix.tg.parent.api.child;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FeedbackList implements Parcelable {

    /**
     * Every field is a String or a boxed number, so an absent value stays null instead of
     * defaulting to 0, and the parcel code below carries that null across.
     */
    private String summary;
    private Long c_u_id;
    private Long back_date;
    private String study;
    private Integer drinks;
    private Integer urines;
    private Long u_id;
    private String head_url;
    private String c_school;
    private Integer shits;
    private Integer care_type_id;
    private String c_gender;
    private Long o_id;
    private Long c_id;
    private Long ctime;
    private Long e_id;
    private String c_name;
    private Long id;
    private String c_grade;
    /**
     * Item lists. The getters and setters below hand out and store the same list object, without
     * making a copy.
     */
    private List<DetailsBean> details;
    private List<KnowledgesBean> knowledges;

    /**
     * No-argument constructor for building an instance directly. The protected constructor further
     * down is the one used when reading from a Parcel.
     */
    public FeedbackList() {
    }

    public Long getBack_date() {
        return back_date;
    }

    public void setBack_date(Long back_date) {
        this.back_date = back_date;
    }

    public String getC_gender() {
        return c_gender;
    }

    public void setC_gender(String c_gender) {
        this.c_gender = c_gender;
    }

    public String getC_grade() {
        return c_grade;
    }

    public void setC_grade(String c_grade) {
        this.c_grade = c_grade;
    }

    public Long getC_id() {
        return c_id;
    }

    public void setC_id(Long c_id) {
        this.c_id = c_id;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public String getC_school() {
        return c_school;
    }

    public void setC_school(String c_school) {
        this.c_school = c_school;
    }

    public Long getC_u_id() {
        return c_u_id;
    }

    public void setC_u_id(Long c_u_id) {
        this.c_u_id = c_u_id;
    }

    public Integer getCare_type_id() {
        return care_type_id;
    }

    public void setCare_type_id(Integer care_type_id) {
        this.care_type_id = care_type_id;
    }

    public Long getCtime() {
        return ctime;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this object. It is null
     * after the no-argument constructor until set, but never null after reading from a Parcel.
     */
    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public Integer getDrinks() {
        return drinks;
    }

    public void setDrinks(Integer drinks) {
        this.drinks = drinks;
    }

    public Long getE_id() {
        return e_id;
    }

    public void setE_id(Long e_id) {
        this.e_id = e_id;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<KnowledgesBean> getKnowledges() {
        return knowledges;
    }

    public void setKnowledges(List<KnowledgesBean> knowledges) {
        this.knowledges = knowledges;
    }

    public Long getO_id() {
        return o_id;
    }

    public void setO_id(Long o_id) {
        this.o_id = o_id;
    }

    public Integer getShits() {
        return shits;
    }

    public void setShits(Integer shits) {
        this.shits = shits;
    }

    public String getStudy() {
        return study;
    }

    public void setStudy(String study) {
        this.study = study;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Long getU_id() {
        return u_id;
    }

    public void setU_id(Long u_id) {
        this.u_id = u_id;
    }

    public Integer getUrines() {
        return urines;
    }

    public void setUrines(Integer urines) {
        this.urines = urines;
    }

    /**
     * The write order here is the wire format, and it differs from the field declaration order
     * (back_date comes after drinks). The Parcel constructor must read the same types in the same
     * sequence, and a new field has to be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.summary);
        // writeValue puts a type tag before each boxed number, so a null is written as a null
        // marker and read back as null rather than failing to unbox.
        dest.writeValue(this.c_u_id);
        dest.writeString(this.study);
        dest.writeValue(this.drinks);
        dest.writeValue(this.back_date);
        dest.writeValue(this.urines);
        dest.writeValue(this.u_id);
        dest.writeString(this.head_url);
        dest.writeString(this.c_school);
        dest.writeValue(this.shits);
        dest.writeValue(this.care_type_id);
        dest.writeString(this.c_gender);
        dest.writeValue(this.o_id);
        dest.writeValue(this.c_id);
        dest.writeValue(this.ctime);
        dest.writeValue(this.e_id);
        dest.writeString(this.c_name);
        dest.writeValue(this.id);
        dest.writeString(this.c_grade);
        // writeList stores the size and then each element through writeValue. For these Parcelable
        // items that records the class name and calls the item's own writeToParcel. A null list is
        // written as size -1.
        dest.writeList(this.details);
        dest.writeList(this.knowledges);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A mismatch would shift every
     * later value onto the wrong field or fail on a cast of the wrong type.
     */
    protected FeedbackList(Parcel in) {
        this.summary = in.readString();
        this.c_u_id = (Long) in.readValue(Long.class.getClassLoader());
        this.study = in.readString();
        this.drinks = (Integer) in.readValue(Integer.class.getClassLoader());
        this.back_date = (Long) in.readValue(Long.class.getClassLoader());
        this.urines = (Integer) in.readValue(Integer.class.getClassLoader());
        this.u_id = (Long) in.readValue(Long.class.getClassLoader());
        this.head_url = in.readString();
        this.c_school = in.readString();
        this.shits = (Integer) in.readValue(Integer.class.getClassLoader());
        this.care_type_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.c_gender = in.readString();
        this.o_id = (Long) in.readValue(Long.class.getClassLoader());
        this.c_id = (Long) in.readValue(Long.class.getClassLoader());
        this.ctime = (Long) in.readValue(Long.class.getClassLoader());
        this.e_id = (Long) in.readValue(Long.class.getClassLoader());
        this.c_name = in.readString();
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.c_grade = in.readString();
        // The lists are created fresh before readList fills them, so after unparcelling they are
        // never null, and a list that was written as null arrives empty.
        this.details = new ArrayList<DetailsBean>();
        // DetailsBean's class loader lets readList find DetailsBean.CREATOR and rebuild each
        // element.
        in.readList(this.details, DetailsBean.class.getClassLoader());
        this.knowledges = new ArrayList<KnowledgesBean>();
        in.readList(this.knowledges, KnowledgesBean.class.getClassLoader());
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework looks up this public static field by the exact name CREATOR. createFromParcel
     * delegates to the protected constructor, and newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<FeedbackList> CREATOR = new Creator<FeedbackList>() {
        @Override
        public FeedbackList createFromParcel(Parcel source) {
            return new FeedbackList(source);
        }

        @Override
        public FeedbackList[] newArray(int size) {
            return new FeedbackList[size];
        }
    };

    /**
     * Item type held in the details list, parcelled the same way as the outer class. Its five
     * fields are written in declaration order and read back in that order by its protected
     * constructor.
     */
    public static class DetailsBean implements Parcelable {

        private Integer select_id;
        private Integer select_type;
        private String select_name;
        private Long id;
        private Long back_id;

        public DetailsBean() {
        }

        public Long getBack_id() {
            return back_id;
        }

        public void setBack_id(Long back_id) {
            this.back_id = back_id;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Integer getSelect_id() {
            return select_id;
        }

        public void setSelect_id(Integer select_id) {
            this.select_id = select_id;
        }

        public String getSelect_name() {
            return select_name;
        }

        public void setSelect_name(String select_name) {
            this.select_name = select_name;
        }

        public Integer getSelect_type() {
            return select_type;
        }

        public void setSelect_type(Integer select_type) {
            this.select_type = select_type;
        }

        /**
         * The order select_id, select_type, select_name, id, back_id must stay in step with the
         * constructor below.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.select_id);
            dest.writeValue(this.select_type);
            dest.writeString(this.select_name);
            dest.writeValue(this.id);
            dest.writeValue(this.back_id);
        }

        /**
         * Mirrors writeToParcel. Each cast on a readValue result must match the boxed type written
         * at that position, or a ClassCastException follows.
         */
        protected DetailsBean(Parcel in) {
            this.select_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.select_type = (Integer) in.readValue(Integer.class.getClassLoader());
            this.select_name = in.readString();
            this.id = (Long) in.readValue(Long.class.getClassLoader());
            this.back_id = (Long) in.readValue(Long.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The outer class's readList finds this through DetailsBean's class loader when the outer
         * object is rebuilt.
         */
        public static final Creator<DetailsBean> CREATOR = new Creator<DetailsBean>() {
            @Override
            public DetailsBean createFromParcel(Parcel source) {
                return new DetailsBean(source);
            }

            @Override
            public DetailsBean[] newArray(int size) {
                return new DetailsBean[size];
            }
        };
    }

    /**
     * Item type held in the knowledges list. Its score is a boxed Float, so a null score survives
     * the parcel like the other numbers.
     */
    public static class KnowledgesBean implements Parcelable {

        private Integer subject_id;
        private Float score;
        private String subject_name;
        private Long id;
        private Long back_id;
        private String content;

        public KnowledgesBean() {
        }

        public Long getBack_id() {
            return back_id;
        }

        public void setBack_id(Long back_id) {
            this.back_id = back_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Float getScore() {
            return score;
        }

        public void setScore(Float score) {
            this.score = score;
        }

        public Integer getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(Integer subject_id) {
            this.subject_id = subject_id;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }

        /**
         * Writes six values in declaration order, matched one for one by the constructor below.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.subject_id);
            dest.writeValue(this.score);
            dest.writeString(this.subject_name);
            dest.writeValue(this.id);
            dest.writeValue(this.back_id);
            dest.writeString(this.content);
        }

        /**
         * Any new field must be appended both here and in writeToParcel, at the same position.
         */
        protected KnowledgesBean(Parcel in) {
            this.subject_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.score = (Float) in.readValue(Float.class.getClassLoader());
            this.subject_name = in.readString();
            this.id = (Long) in.readValue(Long.class.getClassLoader());
            this.back_id = (Long) in.readValue(Long.class.getClassLoader());
            this.content = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The outer class's readList uses this to recreate each knowledges entry.
         */
        public static final Creator<KnowledgesBean> CREATOR = new Creator<KnowledgesBean>() {
            @Override
            public KnowledgesBean createFromParcel(Parcel source) {
                return new KnowledgesBean(source);
            }

            @Override
            public KnowledgesBean[] newArray(int size) {
                return new KnowledgesBean[size];
            }
        };
    }
}
