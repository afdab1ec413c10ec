// Stand-in for the Baidu location SDK's result (a device): one located position.
package com.baidu.location;

public class BDLocation {
    /**
     * These codes differ from the Baidu SDK's (there a GPS fix is 61), so only comparisons against
     * the constants behave the same.
     */
    public static final int TypeGpsLocation = 1;
    public static final int TypeNetWorkLocation = 2;
    public static final int TypeOffLineLocation = 3;
    public static final int TypeServerError = 4;
    public static final int TypeNetWorkException = 5;
    public static final int TypeCriteriaException = 6;

    private final String time;
    private final String locationID;
    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String city;

    BDLocation(String time, String locationID, int locType, double latitude, double longitude, String city) {
        this.time = time;
        this.locationID = locationID;
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public String getTime() {
        return time;
    }

    public String getLocationID() {
        return locationID;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }
}
