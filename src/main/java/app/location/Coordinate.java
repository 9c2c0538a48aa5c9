/*
 * Mutable latitude and longitude pair; both values default to 0.0 until they are set.
 */
package app.location;

/**
 * 坐标
 */
public class Coordinate {
    private double latitude; // 纬度
    private double longitude; // 经度

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
