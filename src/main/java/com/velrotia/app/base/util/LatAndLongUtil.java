/*
 * Checks latitude and longitude ranges and reverse-geocodes a coordinate into one address line
 * with Android's Geocoder. A null context, an empty result or an IOException all end as an empty
 * string.
 */
package com.velrotia.app.base.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import app.log.AppLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Optional;

/**
 * 经纬度相关工具类
 *
 */
public class LatAndLongUtil {
    public static final double MIN_LATITUDE = -90.0d;

    public static final double MAX_LATITUDE = 90.0d;

    public static final double MIN_LONGITUDE = -180.0d;

    public static final double MAX_LONGITUDE = 180.0d;

    /**
     * 是否有效纬度
     *
     * @param latitude 纬度
     * @return boolean
     */
    public static boolean isValidLatitude(double latitude) {
        // Both bounds are inclusive via Double.compare, so 90.0 passes and 90.1 fails. NaN also
        // fails, because Double.compare orders it above every value.
        return Double.compare(latitude, MAX_LATITUDE) <= 0 && Double.compare(latitude, MIN_LATITUDE) >= 0;
    }

    /**
     * 是否有效经度
     *
     * @param longitude 经度
     * @return boolean
     */
    public static boolean isValidLongitude(double longitude) {
        return Double.compare(longitude, MAX_LONGITUDE) <= 0 && Double.compare(longitude, MIN_LONGITUDE) >= 0;
    }

    static String extractLastAddressLine(Address address) {
        // 取最后一个地址行，没有地址行时返回空字符串
        int lastAddressIndex = address.getMaxAddressLineIndex();
        // getMaxAddressLineIndex is -1 when the address has no lines.
        if (lastAddressIndex < 0) {
            return "";
        }
        return address.getAddressLine(lastAddressIndex);
    }

    /**
     * 经纬度转地址
     *
     * @param context context
     * @param latitude latitude
     * @param longitude longitude
     * @return String
     */
    public static String transLocationAddress(Context context, double latitude, double longitude) {
        if (context == null) {
            return "";
        }
        Geocoder gc = new Geocoder(context, Locale.getDefault());
        try {
            // Requests up to five matches but uses only the first, and from it only the last
            // address line. A null or empty result list gives an empty string.
            return Optional.ofNullable(gc.getFromLocation(latitude, longitude, 5))
                    .orElse(new ArrayList<>())
                    .stream()
                    .findFirst()
                    .map(LatAndLongUtil::extractLastAddressLine)
                    .orElse("");
        } catch (IOException e) {
            // The log omits the coordinates, and the method then returns an empty string.
            AppLogger.error("transLocationAddress", "transLocationAddress  IOException");
        }
        return "";
    }
}
