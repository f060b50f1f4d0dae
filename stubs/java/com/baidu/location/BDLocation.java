// Stand-in for Baidu's location SDK (device): a fix with its address parts, as the device reports it.
package com.baidu.location;

/**
 * No setters here, unlike Baidu's BDLocation; only same-package code can fill these, else getters
 * give 0 or null.
 */
public class BDLocation {
    double latitude, longitude, altitude;
    float direction, radius;
    String addrStr, countryCode, country, province, cityCode, city, district, street, streetNumber, buildingId, buildingName;

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getDirection() { return direction; }
    public double getAltitude() { return altitude; }
    public float getRadius() { return radius; }
    public String getAddrStr() { return addrStr; }
    public String getCountryCode() { return countryCode; }
    public String getCountry() { return country; }
    public String getProvince() { return province; }
    public String getCityCode() { return cityCode; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getStreetNumber() { return streetNumber; }
    public String getBuildingID() { return buildingId; }
    public String getBuildingName() { return buildingName; }
}
