/*
 * Holds one resolved location, with coordinates and address parts, and is Serializable so it can
 * be passed between components. isSameLocation treats two locations as the same when their
 * latitude and longitude match exactly, and ignores every text field. getDetailAddress removes the
 * province, city and district names from the full address text, which leaves the part below
 * district level. getRegion joins those same three names. Both text methods treat empty or null
 * parts as missing and never return null.
 */
package app.location;

import android.text.TextUtils;

import app.log.AppLogger;

import java.io.Serializable;
import java.util.Optional;

public class LocationInfo implements Serializable {
    private static final String TAG = "LocationInfo";
    /**
     * Keeps the serialized form matching when fields are added or reordered.
     */
    private static final long serialVersionUID = 6107998395492134786L;

    private String addressInfo;
    private double latitude;
    private double longitude;
    private String street;
    private String district;
    private String province;
    private String city;
    private String countryName;
    private String addressTitle;
    private String countryCode;

    public LocationInfo() {
    }

    public String getProvince() {
        return province;
    }

    public String getStreet() {
        return street;
    }

    /**
     * 判断是否是同一个位置
     *
     * @param platformEntity 地址信息
     * @return 是否相同
     */
    public boolean isSameLocation(LocationInfo platformEntity) {
        // A null argument gives false instead of throwing.
        return Optional.ofNullable(platformEntity)
                .map(this::isSameCoordinate)
                .orElse(false);
    }

    private Boolean isSameCoordinate(LocationInfo currentLocation) {
        // Double.compare checks exact equality, so 22.5 and 22.5000001 differ, 0.0 and -0.0
        // differ, and two NaN values count as equal.
        boolean areLatitudesEqual = Double.compare(latitude, currentLocation.latitude) == 0;
        boolean areLongitudesEqual = Double.compare(longitude, currentLocation.longitude) == 0;
        return areLatitudesEqual && areLongitudesEqual;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * 获取详细地址
     */
    public String getDetailAddress() {
        // With no full address there is nothing to trim, so an empty string is returned.
        if (TextUtils.isEmpty(addressInfo)) {
            return "";
        }
        // If province, city or district is missing, the full address is returned untrimmed and an
        // error is logged, so partial trimming never happens.
        if (TextUtils.isEmpty(province)) {
            AppLogger.error(TAG, "province is null");
            return addressInfo;
        }

        if (TextUtils.isEmpty(city)) {
            AppLogger.error(TAG, "city is null");
            return addressInfo;
        }

        if (TextUtils.isEmpty(district)) {
            AppLogger.error(TAG, "district is null");
            return addressInfo;
        }
        // replace removes every occurrence, not only a leading one; for example, addressInfo "P C
        // D 5 Main St" with province "P", city "C" and district "D" becomes "   5 Main St", with
        // the spaces kept.
        return addressInfo.replace(province, "").replace(city, "").replace(district, "");
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddressInfo() {
        return addressInfo;
    }

    /**
     * 获取区域信息
     */
    public String getRegion() {
        // Empty or null parts are skipped, so province "P", no city and district "D" gives "PD",
        // and all three missing gives "".
        return (TextUtils.isEmpty(province) ? "" : province)
                + (TextUtils.isEmpty(city) ? "" : city)
                + (TextUtils.isEmpty(district) ? "" : district);
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getDistrict() {
        return district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Sets only the coordinates, which is enough for isSameLocation; the text fields stay null.
     */
    public LocationInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
