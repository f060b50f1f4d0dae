package com.demo.entity;

import java.util.ArrayList;

/**
 * A region (id, name, its child regions) as read from the region file; also carries the chosen
 * province, city and town ids and names of the address picker.
 */
public class LocationBean {

    private String id;
    private String name;
    private ArrayList<LocationBean> region_child;

    private String provinceId, provinceName, cityId, cityName, townId, townName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<LocationBean> getRegion_child() {
        return region_child;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    /** The wheel shows a region by its name. */
    @Override
    public String toString() {
        return name;
    }
}
