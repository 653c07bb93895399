package com.garlanix.tg.parent.ui.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * Shipment of a mall order: the express company, its tracking number and the tracking entries,
 * latest first.
 */
public class LogisticsInfoBean implements Serializable {

    private String expressCompany;
    private String respTraceNumber;
    /**
     * The element class must also be Serializable. Otherwise, serializing a bean with a non-empty
     * list fails.
     */
    private List<VpDeliveryStatusListBean> vpDeliveryStatusList;

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getRespTraceNumber() {
        return respTraceNumber;
    }

    public List<VpDeliveryStatusListBean> getVpDeliveryStatusList() {
        return vpDeliveryStatusList;
    }

    /**
     * One tracking entry: what happened ("status") and when ("time", as "yyyy-MM-dd HH:mm:ss").
     */
    public static class VpDeliveryStatusListBean implements Serializable {
        private String status;
        private String time;

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }
    }
}
