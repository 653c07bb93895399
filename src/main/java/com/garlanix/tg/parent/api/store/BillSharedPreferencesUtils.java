/*
 * Stores a single string, the bill URL, in the private SharedPreferences file bill_date. setParam
 * wipes the whole file before writing the value under the key BillUrl, so afterwards that key is
 * the file's only entry. getParam reads the value back typed as Object and returns an empty string
 * when nothing has been stored.
 */
package com.garlanix.tg.parent.api.store;

import android.content.Context;
import android.content.SharedPreferences;

public class BillSharedPreferencesUtils {

    private static final String FILE_NAME = "bill_date";


    public static void clear(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        // commit writes synchronously and returns only after the change is persisted, so a
        // getParam call made right after it sees the cleared state.
        editor.commit();
    }

    public static void clearAll(Context context) {
        SharedPreferences settings = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        //根据定义的的键名删除
        editor.remove("定义的键名");

        editor.commit();
    }

    public static Object getParam(Context context){
        Object result = null;
        SharedPreferences settings = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        result = settings.getString("BillUrl","");
        return result;
    }

    public static void setParam(Context context, String value){

        clear(context);
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE).edit();
        editor.putString("BillUrl",value);
        editor.commit();
    }

}
