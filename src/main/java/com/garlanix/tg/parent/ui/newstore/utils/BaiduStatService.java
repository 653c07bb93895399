/*
 * Builds analytics payloads for Baidu Mobile Stats. Each method joins its event fields with the
 * "*-*" separator. Most of them then append a shared suffix: device id, user id, app version name,
 * the "外网" tag, device model and a time formatted by timeStamp2Date. Most methods store the string
 * under the "来源" key and report it through StatService.onEvent with a fixed event id and name.
 * onEventAdvertising and onEventDynamicList instead attach the string to a view with
 * StatService.setContentTitle. Values are read at call time, and the class keeps no state of its
 * own beyond the public MaiDianType string.
 */
package com.garlanix.tg.parent.ui.newstore.utils;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.DeviceUtils;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.pelratro.soft.httplibrary.model.UploadImageModel;
import com.blankj.utilcode.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class BaiduStatService {
    public static String MaiDianType = "MaiDianType";

    //社区点击数
    public static void onEventCommunityOnlickNum(View view,Long time){
        Map<String, String> map = new HashMap<>();
        String content = "";
        content += UploadImageModel.getDeviceId(BaseApplication.getAppContext());
        // Field order is fixed: device id, user id, then the app version name and device model, the "外网" tag and
        // the formatted time. Consumers split on "*-*", so reordering or inserting fields shifts
        // every later column.
        content+="*-*"+UserLoginManager.getInstance().getUserId();
        content+="*-*"+AppUtils.getAppVersionName();
        content+="*-*"+"外网";
        content+="*-*"+ DeviceUtils.getModel();
        // time is a millisecond epoch Long, and it is auto-unboxed into timeStamp2Date(long), so a
        // null time throws NullPointerException before anything is sent.
        content+="*-*"+timeStamp2Date(time);

        map.put("来源",content);

        Timber.e("社区点击数："+content);
        // Each call records one occurrence of event "130", with the joined fields carried in the
        // map.
        StatService.onEvent(BaseApplication.getAppContext(), "130", "社区点击数", 1, map);
    }

    //社区帖子列表
    public static void onEventCommunityList(View view,Long time,String advName){
        Map<String, String> map = new HashMap<>();
        String content = "";
        // advName leads the string, so this payload has one more column than event 130. A null
        // advName is written as the text "null".
        content += advName;
        content+="*-*"+UploadImageModel.getDeviceId(BaseApplication.getAppContext());
        content+="*-*"+UserLoginManager.getInstance().getUserId();
        content+="*-*"+AppUtils.getAppVersionName();
        content+="*-*"+"外网";
        content+="*-*"+ DeviceUtils.getModel();
        content+="*-*"+timeStamp2Date(time);

        map.put("来源",content);

        Timber.e("社区帖子列表："+content);
        StatService.onEvent(BaseApplication.getAppContext(), "131", "社区帖子列表", 1, map);
    }

    //校内广告
    public static void onEventAdvertising(View view,Long h_crm_advertising_id,String title){
        String content = "";
        // Only title is null-guarded: a null h_crm_advertising_id is appended as "null".
        content += h_crm_advertising_id;
        content+="*-*"+(title==null?"":title);
        content+="*-*"+"校内广告";
        content+="*-*"+"外网";
        // Nothing is sent as an event here. The string becomes the view's content title for the
        // stats SDK, and it carries no device, user or time fields.
        StatService.setContentTitle(view, content);
    }

    //校内动态列表
    public static void onEventDynamicList(View view,String id,String studentId,String studentName,String topId){
        String content = "";
        // Column order is topId, id, device, user, student id, student name, version, tag, model.
        // There is no time column, because the string is attached to the view rather than sent.
        content += topId;
        content+="*-*"+id;
        content+="*-*"+UploadImageModel.getDeviceId(BaseApplication.getAppContext());
        content+="*-*"+UserLoginManager.getInstance().getUserId();
        content+="*-*"+studentId;
        content+="*-*"+studentName;
        content+="*-*"+AppUtils.getAppVersionName();
        content+="*-*"+"外网";
        content+="*-*"+ DeviceUtils.getModel();
        Timber.e("校内动态列表埋点统计："+content);
        StatService.setContentTitle(view, content);
    }

    //校内动态，最后一个字段为停留秒数
    public static void onEventDynamic(String eventId,String eventName,String id,String studentId,String studentName,Long eventStartTime){
        Map<String, String> map = new HashMap<>();
        String content = "";
        content += id;
        content+="*-*"+UploadImageModel.getDeviceId(BaseApplication.getAppContext());
        content+="*-*"+UserLoginManager.getInstance().getUserId();
        content+="*-*"+studentId;
        content+="*-*"+studentName;
        content+="*-*"+AppUtils.getAppVersionName();
        content+="*-*"+"外网";
        content+="*-*"+ DeviceUtils.getModel();
        content+="*-*"+ timeStamp2Date(eventStartTime);
        // Stay duration in whole seconds by integer division, e.g. 2500 ms elapsed since
        // eventStartTime gives 2.
        content+="*-*"+(System.currentTimeMillis()-eventStartTime)/1000;

        map.put("来源",content);
        // Event id and name come from the caller, so the same payload layout can be reported under
        // different events.
        StatService.onEvent(BaseApplication.getAppContext(), eventId, eventName, 1, map);
    }

    //平台推送- 帖子详情
    public static void onEventCommunityPlatformPushPostDetails(View view,long h_crm_community_id,String title,Long time,String topId){
        Map<String, String> map = new HashMap<>();
        String content = "";
        // The literal source tag comes first, then the post id and title. A null title is appended
        // as "null".
        content += "平台推送";
        content+="*-*"+h_crm_community_id;
        content+="*-*"+title;
        content+="*-*"+UploadImageModel.getDeviceId(BaseApplication.getAppContext());
        content+="*-*"+UserLoginManager.getInstance().getUserId();
        content+="*-*"+AppUtils.getAppVersionName();
        content+="*-*"+"外网";
        content+="*-*"+ DeviceUtils.getModel();
        content+="*-*"+timeStamp2Date(time);

        map.put("来源",content);
        Timber.e("平台推送-帖子详情："+content);
        StatService.onEvent(BaseApplication.getAppContext(), "133", "平台推送-帖子详情", 1, map);
    }

    //广告位帖子详情
    public static void onEventAdvItemDetails(View view,String id,String title,Long startTime,String topId){
        Map<String, String> map = new HashMap<>();
        String content = "";
        content += topId;
        content+="*-*"+id;
        content+="*-*"+title;
        content+="*-*"+UploadImageModel.getDeviceId(BaseApplication.getAppContext());
        content+="*-*"+UserLoginManager.getInstance().getUserId();
        content+="*-*"+AppUtils.getAppVersionName();
        content+="*-*"+"外网";
        content+="*-*"+ DeviceUtils.getModel();
        content+="*-*"+timeStamp2Date(startTime);

        map.put("来源",content);
        Timber.e("广告位帖子详情："+content);
        StatService.onEvent(BaseApplication.getAppContext(), "132", "广告位帖子详情", 1, map);
    }

    public static void onEvent(String maiTitle,String maiCont,Map<String,String> params){
        // Pass-through: params reaches the SDK as given, with none of the shared fields appended.
        StatService.onEvent(BaseApplication.getAppContext(), maiTitle, maiCont, 1,params);
    }

    /**
     * 不固定多个字段
     * @param critical 字段
     */
    public static void onEventNew(String event, String msg, Object... critical){

        Map<String, String> map = new HashMap<>();
        String content ="";
        // Puts "*-*" between items only, e.g. ("a", 5) gives "a*-*5". With no arguments content
        // stays empty, and the suffix below then starts with the separator.
        for (int i = 0; i < critical.length; i++) {
            if (i!=0){
                content+="*-*";
            }
            content+=critical[i];
        }

        content+="*-*"+UploadImageModel.getDeviceId(BaseApplication.getAppContext());
        content+="*-*"+UserLoginManager.getInstance().getUserId();
        content+="*-*"+AppUtils.getAppVersionName();
        content+="*-*"+"外网";
        content+="*-*"+ DeviceUtils.getModel();
        // Unlike the other methods, the time is taken at call time rather than passed in.
        content+="*-*"+timeStamp2Date(System.currentTimeMillis());

        map.put("来源",content);
        StatService.onEvent(BaseApplication.getAppContext(), event, msg, 1, map);
    }

    /**
     * 个推推送点击
     * @param critical 数组字段
     */
    public static void onEventGetui(Object... critical){

        Map<String, String> map = new HashMap<>();
        String content ="";
        // Same join as onEventNew, but no device, user or time fields follow. With no arguments
        // the "来源" value is an empty string.
        for (int i = 0; i < critical.length; i++) {
            if (i!=0){
                content+="*-*";
            }
            content+=critical[i];
        }

        map.put("来源",content);

        Timber.e("个推推送点击:"+content);
        StatService.onEvent(BaseApplication.getAppContext(), "push", "个推推送点击", 1, map);
    }

    //时间戳（毫秒）转换为时间
    public static String timeStamp2Date(long seconds){
        // SimpleDateFormat is not thread-safe, so a new one per call lets any thread use this
        // method. Date takes milliseconds since the epoch, and the output uses the device's
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(new Date(seconds));
        return date;
    }
}
