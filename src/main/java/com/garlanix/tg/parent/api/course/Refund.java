/*
 * Holds one refund record parsed from JSON with Gson and passed between Android components as a
 * Parcelable. The SerializedName annotations map snake_case JSON keys onto the camelCase fields;
 * fields without one use their own names as keys. The nested DtBean and StatusBean follow the same
 * pattern, so a Refund travels as one tree in either form. Parcel data is read back in the order
 * it was written, so each writeToParcel must stay in step with its protected Parcel constructor.
 */
package com.garlanix.tg.parent.api.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class Refund implements Parcelable {
    private int amount;
    @SerializedName("refund_days")
    private int refundDays;
    @SerializedName("end_time")
    private long endTime;
    /**
     * Boxed Long, like uId, balanceTime and eId, so a missing JSON key leaves null here, while the
     * primitive fields default to 0.
     */
    @SerializedName("ent_do_time")
    private Long entDoTime;
    @SerializedName("user_course_id")
    private int userCourseId;
    private String content;
    @SerializedName("bill_time")
    private long billTime;
    private DtBean dt;
    @SerializedName("u_id")
    private Long uId;
    @SerializedName("balance_time")
    private Long balanceTime;
    @SerializedName("ent_content")
    private String entContent;
    private long ctime;
    @SerializedName("e_id")
    private Long eId;
    private int id;
    private int status;

    /**
     * Builds a new Gson on each call; a null string gives null, and malformed JSON throws
     * JsonSyntaxException instead of returning a partial object.
     */
    public static Refund objectFromData(String str) {

        return new Gson().fromJson(str, Refund.class);
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getRefundDays() {
        return refundDays;
    }

    public void setRefundDays(int refundDays) {
        this.refundDays = refundDays;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public Long getEntDoTime() {
        return entDoTime;
    }

    public void setEntDoTime(Long entDoTime) {
        this.entDoTime = entDoTime;
    }

    public int getUserCourseId() {
        return userCourseId;
    }

    public void setUserCourseId(int userCourseId) {
        this.userCourseId = userCourseId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getBillTime() {
        return billTime;
    }

    public void setBillTime(long billTime) {
        this.billTime = billTime;
    }

    public DtBean getDt() {
        return dt;
    }

    public void setDt(DtBean dt) {
        this.dt = dt;
    }

    public Long getUId() {
        return uId;
    }

    public void setUId(Long uId) {
        this.uId = uId;
    }

    public Long getBalanceTime() {
        return balanceTime;
    }

    public void setBalanceTime(Long balanceTime) {
        this.balanceTime = balanceTime;
    }

    public String getEntContent() {
        return entContent;
    }

    public void setEntContent(String entContent) {
        this.entContent = entContent;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public Long getEId() {
        return eId;
    }

    public void setEId(Long eId) {
        this.eId = eId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the parcel layout; the Parcel constructor below reads the same
     * fields in the same order, so adding, removing or reordering a field means changing both at
     * the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.amount);
        dest.writeInt(this.refundDays);
        dest.writeLong(this.endTime);
        // writeValue writes a type tag before the value, so a null Long survives the round trip,
        // which writeLong could not do; the reader must use readValue for these fields.
        dest.writeValue(this.entDoTime);
        dest.writeInt(this.userCourseId);
        dest.writeString(this.content);
        dest.writeLong(this.billTime);
        // dt may be null; writeParcelable records that, and readParcelable on the other side
        // returns null for it.
        dest.writeParcelable(this.dt, flags);
        dest.writeValue(this.uId);
        dest.writeValue(this.balanceTime);
        dest.writeString(this.entContent);
        dest.writeLong(this.ctime);
        dest.writeValue(this.eId);
        dest.writeInt(this.id);
        dest.writeInt(this.status);
    }

    /**
     * No-arg constructor that Gson and callers use, leaving every field at its default until set.
     */
    public Refund() {
    }

    /**
     * Rebuilds a Refund from a parcel written by writeToParcel; each read must match the write at
     * the same position, or every later field gets shifted bytes.
     */
    protected Refund(Parcel in) {
        this.amount = in.readInt();
        this.refundDays = in.readInt();
        this.endTime = in.readLong();
        // readValue returns Object, so the cast relies on writeValue having written a Long or null
        // at this position.
        this.entDoTime = (Long) in.readValue(Long.class.getClassLoader());
        this.userCourseId = in.readInt();
        this.content = in.readString();
        this.billTime = in.readLong();
        this.dt = in.readParcelable(DtBean.class.getClassLoader());
        this.uId = (Long) in.readValue(Long.class.getClassLoader());
        this.balanceTime = (Long) in.readValue(Long.class.getClassLoader());
        this.entContent = in.readString();
        this.ctime = in.readLong();
        this.eId = (Long) in.readValue(Long.class.getClassLoader());
        this.id = in.readInt();
        this.status = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild Refund objects and arrays from
     * a parcel.
     */
    public static final Parcelable.Creator<Refund> CREATOR = new Parcelable.Creator<Refund>() {
        @Override
        public Refund createFromParcel(Parcel source) {
            return new Refund(source);
        }

        @Override
        public Refund[] newArray(int size) {
            return new Refund[size];
        }
    };

    /**
     * Read from the JSON key "dt" by field name; it wraps a single StatusBean, written and read as
     * one nested parcelable.
     */
    public static class DtBean implements Parcelable {
        private StatusBean status;

        public static DtBean objectFromData(String str) {

            return new Gson().fromJson(str, DtBean.class);
        }

        public StatusBean getStatus() {
            return status;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.status, flags);
        }

        public DtBean() {
        }

        protected DtBean(Parcel in) {
            this.status = in.readParcelable(StatusBean.class.getClassLoader());
        }

        public static final Creator<DtBean> CREATOR = new Creator<DtBean>() {
            @Override
            public DtBean createFromParcel(Parcel source) {
                return new DtBean(source);
            }

            @Override
            public DtBean[] newArray(int size) {
                return new DtBean[size];
            }
        };

        /**
         * Innermost bean, with a name and a numeric id; its parcel layout is the string and then
         * the int, read back in the same order.
         */
        public static class StatusBean implements Parcelable {
            private String name;
            private int id;

            public static StatusBean objectFromData(String str) {

                return new Gson().fromJson(str, StatusBean.class);
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeInt(this.id);
            }

            public StatusBean() {
            }

            protected StatusBean(Parcel in) {
                this.name = in.readString();
                this.id = in.readInt();
            }

            public static final Creator<StatusBean> CREATOR = new Creator<StatusBean>() {
                @Override
                public StatusBean createFromParcel(Parcel source) {
                    return new StatusBean(source);
                }

                @Override
                public StatusBean[] newArray(int size) {
                    return new StatusBean[size];
                }
            };
        }
    }
}
