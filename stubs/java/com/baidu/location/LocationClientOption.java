// Stand-in for Baidu's location SDK (device): how a fix is asked for.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    LocationMode mode;
    String coorType;
    boolean needAddress, openGps, needPoiList;

    public void setLocationMode(LocationMode m) { mode = m; }
    public void setCoorType(String t) { coorType = t; }
    public void setIsNeedAddress(boolean b) { needAddress = b; }
    public void setOpenGps(boolean b) { openGps = b; }
    public void setIsNeedLocationPoiList(boolean b) { needPoiList = b; }
}
