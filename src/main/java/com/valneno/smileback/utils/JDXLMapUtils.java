/*
 * Returns the display names of those map apps, from four known package names, that are installed
 * on the device.
 */
package com.valneno.smileback.utils;

import java.util.ArrayList;
import java.util.List;

public class JDXLMapUtils {
    public static final String BdMap_Name = "百度地图";
    private static final String BdMap_PackageName = "com.baidu.BaiduMap";
    public static final String GdMap_Name = "高德地图";
    private static final String GdMap_PackageName = "com.autonavi.minimap";
    public static final String TxMap_Name = "腾讯地图";
    private static final String TxMap_PackageName = "com.tencent.map";
    public static final String GoogleMap_Name = "谷歌地图";
    public static final String GoogleMap_PackageName = "com.google.android.apps.maps";

    /**
     * Parallel to mapName: package i corresponds to name i, and this order sets the order of the
     * returned names.
     */
    private static String[] mapPackageName = new String[]{GdMap_PackageName, BdMap_PackageName, TxMap_PackageName, GoogleMap_PackageName};
    private static String[] mapName = new String[]{GdMap_Name, BdMap_Name, TxMap_Name, GoogleMap_Name};

    public static String[] getMapList() {
        List<String> name = new ArrayList<>();

        for (int i = 0; i < mapPackageName.length; i++) {
            if (JDXLAPPUtils.isAppInstalled(mapPackageName[i])) {
                name.add(mapName[i]);
            }
        }

        // Returns an empty array if none are installed. If only the second and fourth packages are
        // present, the result holds those two names in that order.
        String[] nameNew = name.toArray(new String[name.size()]);
        return nameNew;
    }
}
