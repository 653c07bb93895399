/*
 * Carries a course detail reply: the product, its EntInfo, the IntegrationDes proportions, a list
 * of platform bonuses and a remind message. Gson fills it, and callers read it through plain
 * getters and setters. Because it is Serializable, writing it with ObjectOutputStream works only
 * while every non-null field holds a serializable object at run time; otherwise
 * NotSerializableException is thrown.
 */
package com.garlanix.tg.parent.ui.course.bean;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.parent.ui.course.model.EntInfo;
import com.garlanix.tg.parent.ui.course.model.SimpleCourseProductModel;
import com.garlanix.tg.parent.ui.store.model.PlatformBonuses;

import java.io.Serializable;
import java.util.List;

public class CourseDetailBeanV2 implements Serializable {
    private SimpleCourseProductModel product;
    private EntInfo entInfo;
    /**
     * SerializedName ties the m-prefixed field to the JSON key without the prefix; without it Gson
     * would look for a key named mIntegrationDes.
     */
    @SerializedName("integrationDes")
    private IntegrationDes mIntegrationDes;
    @SerializedName("platformBonuses")
    private List<PlatformBonuses> platformBonuses;
    @SerializedName("remindMsg")
    private String mRemindMsg;

    public EntInfo getEntInfo() {
        return entInfo;
    }

    public IntegrationDes getIntegrationDes() {
        return mIntegrationDes;
    }

    public List<PlatformBonuses> getPlatformBonuses() {
        return platformBonuses;
    }

    public SimpleCourseProductModel getProduct() {
        return product;
    }

    public String getRemindMsg() {
        return mRemindMsg;
    }

    public void setEntInfo(EntInfo entInfo) {
        this.entInfo = entInfo;
    }

    public void setIntegrationDes(IntegrationDes integrationDes) {
        mIntegrationDes = integrationDes;
    }

    public void setPlatformBonuses(List<PlatformBonuses> platformBonuses) {
        this.platformBonuses = platformBonuses;
    }

    public void setProduct(SimpleCourseProductModel product) {
        this.product = product;
    }

    public void setRemindMsg(String remindMsg) {
        mRemindMsg = remindMsg;
    }

    /**
     * Builds its text from product and entInfo alone, through their own toString; the other three
     * fields do not appear.
     */
    @Override
    public String toString() {
        return "CourseDetailBean{" +
                "product=" + product +
                ", entInfo=" + entInfo +
                '}';
    }

    /**
     * Serializable, so a CourseDetailBeanV2 with a non-null integrationDes can be serialized along
     * with it.
     */
    public static class IntegrationDes implements Serializable {
        /**
         * Both proportions arrive as strings, so any arithmetic on them needs parsing by the
         * caller.
         */
        @SerializedName("desProportion")
        private String mDesProportion;
        @SerializedName("toastProportion")
        private String mToastProportion;

        public String getDesProportion() {
            return mDesProportion;
        }

        public String getToastProportion() {
            return mToastProportion;
        }

        public void setDesProportion(String desProportion) {
            mDesProportion = desProportion;
        }

        public void setToastProportion(String toastProportion) {
            mToastProportion = toastProportion;
        }
    }
}
