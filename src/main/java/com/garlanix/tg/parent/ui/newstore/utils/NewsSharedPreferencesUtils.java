/*
 * Wraps three SharedPreferences files. "SchoolId" holds the selected school id, name, type and a
 * login flag; "share_age" holds an age/content string pair; "file_location" holds a location
 * serialized as JSON with GsonUtils2. The school and location accessors use
 * BaseApplication.appContext, while the age/content accessors and clear take a caller-supplied
 * Context. When nothing is stored, getters return defaults: -100 for the school id, 0 for the
 * type, false for the login flag, empty strings, and a fixed default location.
 */
package com.garlanix.tg.parent.ui.newstore.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.ui.map.util.LocationBean;

public class NewsSharedPreferencesUtils {

    private static final String FILE_NAME_AGE = "share_age";

    private static final String FILE_LOCATION = "file_location";
    public static final String FILE_SCHOOL_ID = "SchoolId";

    /**
     * getSchoolId returns this when no school has been stored, so callers can test for it.
     */
    public static final int SCHOOL_ID_STATIC = -100;

    public static void putSchool(int id,String SchoolName){
        SharedPreferences sharedPrefs =  BaseApplication.appContext.getSharedPreferences(FILE_SCHOOL_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt("SCHOOL_ID",id);
        editor.putString("SCHOOL_NAME",SchoolName);
        // apply writes to disk asynchronously, but the in-memory preferences are updated at once,
        // so a getter called right after sees the new values.
        editor.apply();
    }
    public static int getSchoolId(){
        SharedPreferences sharedPrefs =  BaseApplication.appContext.getSharedPreferences(FILE_SCHOOL_ID, Context.MODE_PRIVATE);
        return sharedPrefs.getInt("SCHOOL_ID",SCHOOL_ID_STATIC);
    }
    public static String getSchoolStr(){
        SharedPreferences sharedPrefs =  BaseApplication.appContext.getSharedPreferences(FILE_SCHOOL_ID, Context.MODE_PRIVATE);
        return sharedPrefs.getString("SCHOOL_NAME","");
    }


    public static void putSchoolType(int type){
        SharedPreferences sharedPrefs =  BaseApplication.appContext.getSharedPreferences(FILE_SCHOOL_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt("SCHOOLTYPE",type);
        editor.apply();
    }
    public static int getSchoolType(){
        SharedPreferences sharedPrefs =  BaseApplication.appContext.getSharedPreferences(FILE_SCHOOL_ID, Context.MODE_PRIVATE);
        return sharedPrefs.getInt("SCHOOLTYPE",0);
    }


    public static void putSchoolLogin(boolean isLogin){
        SharedPreferences sharedPrefs =  BaseApplication.appContext.getSharedPreferences(FILE_SCHOOL_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("SCHOOL_LOGIN",isLogin);
        editor.apply();
    }
    public static boolean getSchoolLogin(){
        SharedPreferences sharedPrefs =  BaseApplication.appContext.getSharedPreferences(FILE_SCHOOL_ID, Context.MODE_PRIVATE);
        return sharedPrefs.getBoolean("SCHOOL_LOGIN",false);
    }

    public static String getString(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(FILE_NAME_AGE, Context.MODE_PRIVATE);//第2个参数为访问权限
        return sharedPrefs.getString("age", "");
    }

    public static String getTopStr(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(FILE_NAME_AGE, Context.MODE_PRIVATE);//第2个参数为访问权限
        return sharedPrefs.getString("content", "");
    }

    public static void putString(Context context,String age,String content) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(FILE_NAME_AGE, Context.MODE_PRIVATE);//第2个参数为访问权限
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // clear commits an emptied file before the new pair is written, so afterwards the file
        // holds only age and content. The editor taken above is still used for those writes.
        clear(context);
        editor.putString("age", age).putString("content", content);
        // commit writes synchronously on the calling thread, unlike the apply calls used for
        // school and location data.
        editor.commit();
    }

    public static void putLocation(LocationBean bean) {
        SharedPreferences sharedPrefs = BaseApplication.appContext.getSharedPreferences(FILE_LOCATION, Context.MODE_PRIVATE);//第2个参数为访问权限
        SharedPreferences.Editor editor = sharedPrefs.edit();
        if (bean==null){
            // A null bean stores the default location JSON, so the stored value is still a
            // parsable location string.
            editor.putString("location", getDefalutLocation());
        }else{
            editor.putString("location", GsonUtils2.toJson(bean));
        }
        editor.apply();
    }
    public static String getDefalutLocation() {
        SharedPreferences sharedPrefs = BaseApplication.appContext.getSharedPreferences(FILE_LOCATION, Context.MODE_PRIVATE);//第2个参数为访问权限
        // Reads the "delalutLocation" key and falls back to the JSON of setDefaultLocation when
        // that key is absent.
        return sharedPrefs.getString("delalutLocation", GsonUtils2.toJson(setDefaultLocation()));
    }
    public static LocationBean getLocation() {
        SharedPreferences sharedPrefs = BaseApplication.appContext.getSharedPreferences(FILE_LOCATION, Context.MODE_PRIVATE);
        // When no location has been stored, the default location JSON is parsed instead, so a
        // LocationBean comes back either way unless parsing fails.
        String location = sharedPrefs.getString("location", getDefalutLocation());
        return GsonUtils2.parseJson(location, LocationBean.class);
    }

    /**
     * Builds a fixed location in Guangzhou's Tianhe district at lat 23.17103, lng 113.4131. Its
     * JSON is the fallback for both location getters.
     */
    private static LocationBean setDefaultLocation() {
        LocationBean mLocation = new LocationBean();
        mLocation.setLat(23.171030F);
        mLocation.setLng(113.413100F);
        mLocation.setArea("天河区");
        mLocation.setProvince("广东省");
        mLocation.setCity("广州市");
        mLocation.setAddress("天河区");
        mLocation.setTitle("天河区");
        return mLocation;
    }

    public static void clear(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(FILE_NAME_AGE, Context.MODE_PRIVATE);//第2个参数为访问权限
        sharedPrefs.edit().clear().commit();
    }
    /**
     * Clears whichever preference file is named. For example, FILE_SCHOOL_ID drops the school id,
     * name, type and login flag at once.
     */
    public static void clear(Context context,String fileName) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);//第2个参数为访问权限
        sharedPrefs.edit().clear().commit();
    }
}
