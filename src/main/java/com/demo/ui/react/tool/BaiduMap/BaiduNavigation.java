/*
 * Opens an external map app for driving directions by starting VIEW intents built from direction
 * URIs. goToBaiduActivity converts the given point with gcj02_To_Bd09 and uses it as the route
 * origin, and the destination is supplied by the caller. baiduMap passes the point unconverted as
 * the destination. It launches only after isAvailable finds the package among installed apps, and
 * otherwise shows a toast.
 */
package com.demo.ui.react.tool.BaiduMap;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.demo.MainApplication;

import java.util.ArrayList;
import java.util.List;

public class BaiduNavigation {
    public static void goToBaiduActivity(Context context, String destination,
                                         double latitude, double longitude) {
        // The array is {latitude, longitude}, so the origin is written as "lat,lon". The
        // destination string is appended exactly as the caller passes it, and no install check
        // guards this launch.
        double[] origin = BaiduNavigation.gcj02_To_Bd09(latitude, longitude);
        context.startActivity(new Intent(
                "android.intent.action.VIEW", Uri
                .parse("baidumap://map/direction?origin="
                        + origin[0]
                        + ","
                        + origin[1]
                        + "&destination="
                        + destination + "&mode=driving")));
    }


    // 返回 {纬度, 经度}
    public static double[] gcj02_To_Bd09(double gg_lat, double gg_lon) {
        // Longitude is treated as x and latitude as y, so the shift is applied in polar form
        // around (0, 0). Example: input (0, 0) gives z = 0 and theta = 0 + 0.000003, so the result
        // is {0.006, 0.0065}.
        double x = gg_lon, y = gg_lat;
        // The radius and angle get small shifts that vary with the position (x_pi = pi * 3000 / 180),
        // then longitude shifts by 0.0065 and latitude by 0.006.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        // The order is the reverse of the arguments' x/y use: index 0 holds latitude and index 1
        // holds longitude, as the callers expect.
        double[] latlon = new double[2];
        latlon[0] = bd_lat;
        latlon[1] = bd_lon;
        return latlon;
    }

    public static void baiduMap(Context mContext, double latitude, double longitude) {
        // 首先判断手机中是否安装了 百度地图App
        if (isAvailable(MainApplication.getContext(), "com.baidu.BaiduMap")) {
            Intent intent = new Intent();
            // Unlike goToBaiduActivity, the coordinates go in as given, with no conversion, and as
            // the destination rather than the origin. The text after '|' is the label for that
            // point.
            intent.setData(Uri.parse("baidumap://map/direction?" +
                    "destination=" + latitude + "," + longitude + "|终点" + "&mode=driving"));
            mContext.startActivity(intent);
        } else {
            // The toast uses the application context rather than mContext, so it does not depend
            // on the caller's activity.
            Toast.makeText(MainApplication.getContext(), "您尚未安装百度地图", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @return true：有此安装包，false：无此安装包
     */
    private static boolean isAvailable(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从packageInfos中将包名逐一取出，压入packageNames中
        if (packageInfos != null) {
            // A null package list leaves packageNames empty, so the method returns false. The
            // final lookup is an exact, case-sensitive equals match on the package name.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有true，没有false
        return packageNames.contains(packageName);
    }
}
