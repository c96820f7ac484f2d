package com.didi.hawiinav.route.hundredelevenyiobsancc;

/**
 * 距离格式化：
 * - ≤25 米返回空字符串
 * - <1000 米：返回 "米"（如 "500米"）
 * - ≥1000 米：返回 "公里"（如 "5.4公里"）
 */
public class DistanceFormatter {

    private static final int MIN_DISTANCE_METERS = 25;

    /**
     * 将米数格式化为带单位的字符串
     * @param meters 距离（米）
     * @return 格式化后的字符串，≤25 米返回空字符串
     */
    public static String formatDistance(int meters) {
        if (meters <= MIN_DISTANCE_METERS) {
            return "";
        }
        if (meters < 1000) {
            return meters + "米";
        }
        double km = meters / 1000.0;
        String formatted = String.format("%.1f", km);
        // Drops a zero decimal: 5000 m formats as "5.0" and shows as "5公里"; 1960 m rounds to
        // "2.0", also "2公里".
        if (formatted.endsWith(".0")) {
            formatted = formatted.substring(0, formatted.length() - 2);
        }
        return formatted + "公里";
    }
}
