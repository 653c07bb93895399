/*
 * Reports which of the three map app package names in MAP_PACKAGES appear among the installed
 * packages, returning the matches as a list.
 */
package com.garlanix.tg.parent.ui.newstore.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class MapUtils {
    public static final String BAIDUMAP_PACKAGENAME = "com.baidu.BaiduMap";
    public static final String AUTONAVI_PACKAGENAME = "com.autonavi.minimap";
    public static final String QQMAP_PACKAGENAME = "com.tencent.map";
    private static final String[] MAP_PACKAGES={BAIDUMAP_PACKAGENAME,AUTONAVI_PACKAGENAME,QQMAP_PACKAGENAME};

    /**
     * 检查手机上安装的导航软件
     *
     * @return list
     */
    public static List<String> checkInstalledPackage(Context context) {
        PackageManager service = context.getPackageManager();
        List<PackageInfo> pInfo = service.getInstalledPackages(0);
        List<String> infos = new ArrayList<>();

        final int length = MAP_PACKAGES.length;
        if (pInfo != null && pInfo.size() > 0) {
            for (String string : MAP_PACKAGES) {
                for (int i = 0; i < pInfo.size(); i++) {
                    String appPkg = pInfo.get(i).packageName;
                    // This is a substring match, so a package whose name merely contains one of
                    // these names also counts. Results follow the order of MAP_PACKAGES.
                    if (appPkg.contains(string)) {
                        infos.add(string);
                        // Stops scanning early once the list holds as many entries as
                        // MAP_PACKAGES, which is three.
                        if (infos.size() == length) {
                            return infos;
                        }
                    }
                }
            }
        }
        return infos;
    }
}
