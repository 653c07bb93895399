/*
 * Prepares affiliate parameters for the trade SDK and opens product URLs through it. Parameter
 * maps are turned into strings of the form {k=v, k2=v2} and parsed back with parseParamList.
 * applyToTaokeParams and toParamMap then copy the parsed entries into the shared static
 * taokeParams and extraParams. openTaobaoUrl rebuilds both statics through initTaokeParams before
 * every launch.
 */
package com.garlanix.tg.parent.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcDegradeType;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;
import com.alibaba.alibcprotocol.param.OpenType;
import com.baichuan.nb_trade.AlibcTrade;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * des：taobao 工具类
 */
public class TaobaoUtils
{
    /**
     * Holder for one parsed entry. As produced by parseParamList, either side may be an empty
     * string but never null.
     */
    public static class KeyValuePair {
        String key;
        String value;
        public KeyValuePair(String k, String v) {
            key = k;
            value = v;
        }

        public String getKey() {
            return key;
        }
        public String getValue() {
            return value;
        }
    }

    public static ArrayList<KeyValuePair> parseParamList(String inputString) {
        if (inputString == null) {
            return null;
        }
        ArrayList<KeyValuePair> list = new ArrayList<KeyValuePair>();
        // Input not wrapped in braces yields an empty list, and null yields null. The inner text
        // is split only on commas, so entries keep any leading space: "{a=, b=x}" gives "a=" and "
        // b=x".
        if (inputString.endsWith("}") && inputString.startsWith("{")) {
            String[] kvList = inputString.substring(inputString.indexOf("{") + 1, inputString.lastIndexOf("}")).split(",");
            for (int i = 0; i < kvList.length; i++) {
                // An entry made only of equals signs splits into an empty array. "a=" gives key a
                // with an empty value, and "=x" gives value x with an empty key. Only the first
                // two parts of a longer split are used.
                if (kvList[i].split("=").length==0) {
                    list.add(new KeyValuePair("", ""));
                } else if (kvList[i].startsWith("=")) {
                    list.add(new KeyValuePair("", kvList[i].split("=")[1]));
                } else if (kvList[i].endsWith("=")) {
                    list.add(new KeyValuePair(kvList[i].split("=")[0], ""));
                } else {
                    list.add(new KeyValuePair(kvList[i].split("=")[0], kvList[i].split("=")[1]));
                }
            }
        }

        return list;
    }

    public static AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");

    public static Map<String, String> extraParams = new HashMap<>(16);

    public static AlibcTaokeParams applyToTaokeParams(ArrayList<KeyValuePair> paramList, AlibcTaokeParams taokeParams) {
        if (paramList == null) {
            return null;
        }
        if (taokeParams == null) {
            taokeParams = new AlibcTaokeParams("", "", "");
        }

        // Trimming removes the space that map toString leaves after each comma. Keys other than
        // the five listed are ignored, and a later duplicate key overwrites an earlier one.
        for (int i = 0; i < paramList.size(); i++) {
            String key = paramList.get(i).getKey().trim();
            String value = paramList.get(i).getValue().trim();
            if ("pid".equals(key)) {
                taokeParams.pid = value;
            } else if ("unionId".equals(key)) {
                taokeParams.unionId = value;
            } else if ("subPid".equals(key)) {
                taokeParams.subPid = value;
            } else if ("relationId".equals(key)) {
                taokeParams.relationId = value;
            } else if ("materialSourceUrl".equals(key)) {
                taokeParams.materialSourceUrl = value;
            }
        }
        return taokeParams;
    }

    public static Map<String, String> toParamMap(ArrayList<KeyValuePair> paramList) {
        // The shared map is cleared and refilled, and that same object is returned, so anyone
        // holding it sees the new contents.
        extraParams.clear();
        if (paramList != null && paramList.size() > 0) {
            for (int i = 0; i < paramList.size(); i++) {
                if (paramList.get(i) != null) {
                    extraParams.put(paramList.get(i).key.trim(), paramList.get(i).value.trim());
                }
            }
        }
        return extraParams;
    }

    //跳转应用市场
    public static void openAppStore(Context mContext, String pkName) {
        Uri uri = Uri.parse("market://details?id=" + pkName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("尚未安装应用市场，无法评分");
        }
    }

    public static void initTaokeParams() {
        taokeParams.subPid = "";
        taokeParams.pid = "YOUR_ALIMAMA_PID";
        taokeParams.unionId = "";
        taokeParams.relationId = "";
        taokeParams.materialSourceUrl = "";
        taokeParams.extParams = new HashMap<String, String>();
        Map<String, String> map = new HashMap<String, String>(16);
        map.put("pid", taokeParams.pid);
        map.put("subPid", taokeParams.subPid);
        map.put("unionId", taokeParams.unionId);
        map.put("relationId", taokeParams.relationId);
        map.put("materialSourceUrl", taokeParams.materialSourceUrl);

        extraParams.put("testKey", "testValue");
        // The fields are round-tripped through a string form so the same parser serves both maps.
        // With the values set above, the parse restores pid and leaves the other four keys empty.
        taokeParams = applyToTaokeParams(parseParamList(map.toString()), taokeParams);
        // The argument string is built before toParamMap clears the map, so the test entry
        // survives the round trip back into that same map.
        extraParams = toParamMap(parseParamList(extraParams.toString()));
    }

    public static boolean isAppInstalled(Context context, String pkgName) {
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }

        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(pkgName , 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // A missing package throws NameNotFoundException and leaves info null, so that case
        // returns false.
        if (info == null) {
            return false;
        }
        return true;
    }

    public static void openTaobaoUrl(Activity activity, String url) {
        initTaokeParams();
        final AlibcShowParams showParams = new AlibcShowParams();
        showParams.setBackUrl("alisdk://");
        // 设置页面打开方式
        showParams.setOpenType(OpenType.Native);
        // 设置降级方式
        showParams.setDegradeType(AlibcDegradeType.NONE);

        // The missing-app toast does not stop the call below, which still opens the URL with
        // native open type and degrade type NONE.
        if (!isAppInstalled(activity, "com.taobao.taobao")) {
            ToastUtils.showShort("请下载并安装淘宝App，然后再试一次");
        }
        Log.d("TAG", "sendTaobaoUrl: " + activity.getLocalClassName());
        // Both callbacks only log, so a failure code and message go nowhere else.
        AlibcTrade.openByUrl(activity, url, showParams, taokeParams, extraParams, new AlibcTradeCallback() {
            @Override
            public void onFailure(int code, String msg) {
                Log.d("TAG", "albaichua open fail: code = " + code + ", msg = " + msg);
            }

            @Override
            public void onSuccess(int showType, Object tradeResult) {
                Log.d("TAG", "albaichua ");
            }

        });
    }

}
