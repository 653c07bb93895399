/*
 * Holds a price block made of a grade price list, a code and seven optional amounts, and flattens
 * it to a Parcel for use inside ProductBeanV2. Each amount is a boxed Double that may be null.
 * writeToParcel therefore puts a presence byte before each amount, and the constructor reads that
 * byte first to decide whether a double follows. Both methods must walk the fields in the same
 * order for the layout to line up.
 */
package com.garlanix.tg.parent.ui.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductPriceVoBean implements Parcelable{

    private List<GradePriceBean> gradePriceList;
    private String code;
    /**
     * Null means the amount is absent. The getters return the boxed value, so unboxing a null in
     * caller code throws NullPointerException.
     */
    private Double dayMeals;
    private Double dayCourse;
    private Double monthMeals;
    private Double semesterMeals;
    private Double monthCourse;
    private Double semesterCourse;
    private Double stageCourse;

    /**
     * Reads the grade list and the code first, then the seven amounts in this fixed order:
     * dayMeals, dayCourse, monthMeals, semesterMeals, monthCourse, semesterCourse, stageCourse.
     */
    protected ProductPriceVoBean(Parcel in) {
        gradePriceList = in.createTypedArrayList(GradePriceBean.CREATOR);
        code = in.readString();
        // A marker of 0 means null and no double follows; any other marker means a double follows.
        // For example, a null dayMeals and a dayCourse of 12.5 are written as 0, 1, 12.5 and read
        // back the same way.
        if (in.readByte() == 0) {
            dayMeals = null;
        } else {
            dayMeals = in.readDouble();
        }
        if (in.readByte() == 0) {
            dayCourse = null;
        } else {
            dayCourse = in.readDouble();
        }
        if (in.readByte() == 0) {
            monthMeals = null;
        } else {
            monthMeals = in.readDouble();
        }
        if (in.readByte() == 0) {
            semesterMeals = null;
        } else {
            semesterMeals = in.readDouble();
        }
        if (in.readByte() == 0) {
            monthCourse = null;
        } else {
            monthCourse = in.readDouble();
        }
        if (in.readByte() == 0) {
            semesterCourse = null;
        } else {
            semesterCourse = in.readDouble();
        }
        if (in.readByte() == 0) {
            stageCourse = null;
        } else {
            stageCourse = in.readDouble();
        }
    }

    public static final Creator<ProductPriceVoBean> CREATOR = new Creator<ProductPriceVoBean>() {
        @Override
        public ProductPriceVoBean createFromParcel(Parcel in) {
            return new ProductPriceVoBean(in);
        }

        @Override
        public ProductPriceVoBean[] newArray(int size) {
            return new ProductPriceVoBean[size];
        }
    };

    public String getCode() {
        return code;
    }

    public Double getDayCourse() {
        return dayCourse;
    }

    public Double getDayMeals() {
        return dayMeals;
    }

    public List<GradePriceBean> getGradePriceList() {
        return gradePriceList;
    }

    public Double getMonthCourse() {
        return monthCourse;
    }

    public Double getMonthMeals() {
        return monthMeals;
    }

    public Double getSemesterCourse() {
        return semesterCourse;
    }

    public Double getSemesterMeals() {
        return semesterMeals;
    }

    /**
     * Like the other six amounts, returns null rather than 0 when absent, so a zero price and a
     * missing one stay distinct.
     */
    public Double getStageCourse() {
        return stageCourse;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDayCourse(Double dayCourse) {
        this.dayCourse = dayCourse;
    }

    public void setDayMeals(Double dayMeals) {
        this.dayMeals = dayMeals;
    }

    public void setGradePriceList(List<GradePriceBean> gradePriceList) {
        this.gradePriceList = gradePriceList;
    }

    public void setMonthCourse(Double monthCourse) {
        this.monthCourse = monthCourse;
    }

    public void setMonthMeals(Double monthMeals) {
        this.monthMeals = monthMeals;
    }

    public void setSemesterCourse(Double semesterCourse) {
        this.semesterCourse = semesterCourse;
    }

    public void setSemesterMeals(Double semesterMeals) {
        this.semesterMeals = semesterMeals;
    }

    public void setStageCourse(Double stageCourse) {
        this.stageCourse = stageCourse;
    }

    /**
     * Prints the list through its elements' toString and prints absent amounts as null.
     */
    @Override
    public String toString() {
        return "ProductPriceVoBean{" +
                "gradePriceList=" + gradePriceList +
                ", code='" + code + '\'' +
                ", dayMeals=" + dayMeals +
                ", dayCourse=" + dayCourse +
                ", monthMeals=" + monthMeals +
                ", semesterMeals=" + semesterMeals +
                ", monthCourse=" + monthCourse +
                ", semesterCourse=" + semesterCourse +
                ", stageCourse=" + stageCourse +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the constructor field by field. Writing the marker before the value lets the reader
     * skip the double when the amount is null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null grade list is written as length -1 and comes back as null, not as an empty list.
        dest.writeTypedList(gradePriceList);
        dest.writeString(code);
        // Writes only the marker when dayMeals is null, so the parcel holds one double fewer for
        // each absent amount.
        if (dayMeals == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(dayMeals);
        }
        if (dayCourse == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(dayCourse);
        }
        if (monthMeals == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(monthMeals);
        }
        if (semesterMeals == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(semesterMeals);
        }
        if (monthCourse == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(monthCourse);
        }
        if (semesterCourse == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(semesterCourse);
        }
        if (stageCourse == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(stageCourse);
        }
    }
}
