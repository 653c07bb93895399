/*
 * Adds the centre, the display names and the child to the order list item so one order can pass
 * between screens. Parcelling writes the whole object as one Gson JSON string and reads it back by
 * parsing that string into a new Order. As a result, every field Gson sees, including the
 * inherited ones, crosses the parcel, and no other state does.
 */
package com.garlanix.tg.parent.api.orders;

import android.os.Parcel;

import com.garlanix.tg.parent.api.course.OrderList;
import com.google.gson.Gson;

import java.io.Serializable;

/**
 * An order as the screens hand it on (renew, refund, details, pay): the order fields of OrderList
 * plus the centre (entInfoBean), the display names of its coded fields (keyValue) and the child.
 * Parcelled as its JSON.
 */
public class Order extends OrderList {

    /**
     * All three stay null when neither the JSON nor a setter filled them; the getters never create
     * them.
     */
    private EntInfoBean entInfoBean;
    private KeyValueBean keyValue;
    private ChildInfoBean childInfo;

    public EntInfoBean getEntInfoBean() {
        return entInfoBean;
    }

    public void setEntInfoBean(EntInfoBean entInfoBean) {
        this.entInfoBean = entInfoBean;
    }

    public KeyValueBean getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(KeyValueBean keyValue) {
        this.keyValue = keyValue;
    }

    public ChildInfoBean getChildInfo() {
        return childInfo;
    }

    public void setChildInfo(ChildInfoBean childInfo) {
        this.childInfo = childInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes exactly one string and ignores the flags, so createFromParcel must read exactly
        // one string back.
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * Parcelable needs this field: Android looks it up by name to rebuild an Order from a parcel.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            // Parsing against Order.class rebuilds the nested beans from their declared field
            // types; a null string gives null instead of an Order.
            return new Gson().fromJson(in.readString(), Order.class);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    /**
     * The centre of the order.
     */
    public static class EntInfoBean extends OrderList.EntInfoBean {
    }

    /**
     * Display names of the coded fields.
     */
    public static class KeyValueBean implements Serializable {
        /**
         * Each field holds the display name for the id field it is named after, e.g. care_type_id
         * holds the care type's name, not its id.
         */
        private String care_type_id;
        private String age_id;
        private String class_size_id;
        private String nightcare_point_id;

        public String getCare_type_id() {
            return care_type_id;
        }

        public void setCare_type_id(String care_type_id) {
            this.care_type_id = care_type_id;
        }

        public String getAge_id() {
            return age_id;
        }

        public void setAge_id(String age_id) {
            this.age_id = age_id;
        }

        public String getClass_size_id() {
            return class_size_id;
        }

        public void setClass_size_id(String class_size_id) {
            this.class_size_id = class_size_id;
        }

        public String getNightcare_point_id() {
            return nightcare_point_id;
        }

        public void setNightcare_point_id(String nightcare_point_id) {
            this.nightcare_point_id = nightcare_point_id;
        }
    }

    /**
     * The child of the order.
     */
    public static class ChildInfoBean implements Serializable {
        /**
         * Boxed, so a child without an id keeps null.
         */
        private Long id;
        private String name;
        private String id_card;
        private String head_url;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getHead_url() {
            return head_url;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }
    }
}
