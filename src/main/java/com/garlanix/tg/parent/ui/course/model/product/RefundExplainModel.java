package com.garlanix.tg.parent.ui.course.model.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Refund text shown to parents: a heading, a detail paragraph and a link.
 */
public class RefundExplainModel implements Serializable {
    /**
     * refund : 购课退课后5个工作日内退款：
     * refundDetail : 1、单品课程在上课时间的12小时之前退课，会根据服务协议退还正常上课那期对应的课时费；在上课时间的12小时之后退课，不退款。
     * <p>
     * 2、非单品课程在上课时间的12小时之前退课，退还该课程所在服务协议项（班级、年级或学期）的末期课程对应课时费；在上课时间的12小时之后退课，退还该课程所在服务协议项（班级、年级或学期）的所有老师退款。
     * 3、如开课之后，由于教学等安排，平台将系统退换同等价格课时，或平台与家长协商退课。
     * refundLink : https://refund.example/xxxxx.htm
     */

    @SerializedName("refund")
    private String mRefund;
    @SerializedName("refundDetail")
    private String mRefundDetail;
    /**
     * Holds the link to the full refund terms as a plain string; nothing here checks its format.
     */
    @SerializedName("refundLink")
    private String mRefundLink;

    /**
     * Gets refund.
     *
     * @return the refund
     */
    public String getRefund() {
        return mRefund;
    }

    /**
     * Sets refund.
     *
     * @param refund the refund
     */
    public void setRefund(String refund) {
        mRefund = refund;
    }

    /**
     * Gets refund detail.
     *
     * @return the refund detail
     */
    public String getRefundDetail() {
        return mRefundDetail;
    }

    /**
     * Sets refund detail.
     *
     * @param refundDetail the refund detail
     */
    public void setRefundDetail(String refundDetail) {
        mRefundDetail = refundDetail;
    }

    /**
     * Gets refund link.
     *
     * @return the refund link
     */
    public String getRefundLink() {
        return mRefundLink;
    }

    /**
     * Sets refund link.
     *
     * @param refundLink the refund link
     */
    public void setRefundLink(String refundLink) {
        mRefundLink = refundLink;
    }
}
