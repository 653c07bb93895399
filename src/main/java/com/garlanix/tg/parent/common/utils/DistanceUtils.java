/*
 * Estimates the straight-line distance between two latitude/longitude points in metres and formats
 * metre values for display, either as one string or as a value and unit map.
 */
package com.garlanix.tg.parent.common.utils;

import java.util.HashMap;
import java.util.Map;

public class DistanceUtils {
    /**
     * Equals pi/180, so multiplying degrees by it gives radians.
     */
    public static final double DEG_TO_RAD = 0.017453292519943295;
    /**
     * Mean Earth radius in metres, which makes the result of calculateDistance come out in metres.
     */
    public static final double EARTH_RADIUS = 6371008.7714;

    public static String formatDistance(double distance) {
        // Short distances are truncated, not rounded, so 999.9 gives "999m".
        if (distance < 1000) {
            return ((int) distance) + "m";
        } else {
            return NumberUtils.formatDecimal((float) (distance / 1000)) + "km";
        }
    }

    public static String calculateDistance(double slat, double slon, double elat, double elon) {
        double dx, dy;
        double distance;
        // 经度差（按平均纬度修正）
        dx = (elon - slon) * DEG_TO_RAD * Math.cos((elat + slat) / 2 * DEG_TO_RAD);
        // 纬度差
        dy = (elat - slat) * DEG_TO_RAD;
        // 勾股计算斜边长
        distance = Math.sqrt(dx * dx + dy * dy) * EARTH_RADIUS;
        return formatDistance(distance);
    }

    public static final double toRadians(double x) {
        return (x * Math.PI) / 180;
    }

    public static Map<String, String> buildDistanceInfo(Float distance) {
        Map<String, String> map = new HashMap<>();
        // The comparison unboxes distance, so it must not be null; 1234 gives "1.2" with 公里, and
        // 500.4 gives "500" with 米.
        if (distance >= 1000) {
            map.put("miles", String.format("%.1f", distance / 1000.0));
            map.put("unit", "公里");
        } else {
            map.put("miles", String.format("%.0f", distance));
            map.put("unit", "米");
        }
        return map;
    }
}
