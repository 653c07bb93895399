/*
 * Holds the ordered table of emoticon names and drawable resources that the parser and the
 * expression grid read. The static initializer fills it on class load, and populate clears both
 * collections before refilling them, so calling it again leaves the same contents. The
 * LinkedHashMap and the parallel list keep insertion order, which is the order getNameAt hands
 * out. The delete entry goes into the map only, so it resolves to an icon but is not counted by
 * size or returned by getNameAt.
 */
package com.garlanix.tg.parent.common.widget.keyboard;

import com.garlanix.tg.parent.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 表情注册表
 */
public class EmoticonRegistry {
    public static final String DELETE_EXPRESSION_NAME = "delete_expression";

    public final static Map<String, Integer> expressionResources = new LinkedHashMap<String, Integer>();
    public final static List<String> expressionNames = new ArrayList<String>();

    static {
        populate();
    }

    /**
     * Keeps map and list in step; registering the same name twice would overwrite the map value
     * but add a second list entry.
     */
    private static void register(String name, int res) {
        expressionResources.put(name, res);
        expressionNames.add(name);
    }

    /**
     * An out-of-range index returns an empty string instead of throwing; with the 24 names
     * registered in populate, valid indices are 0 to 23.
     */
    public static String getNameAt(int index) {
        if (index >= 0 && index < expressionNames.size()) {
            return expressionNames.get(index);
        } else {
            return "";
        }
    }

    /**
     * Gives -1 instead of null for an unknown name, so callers can test > 0 directly; a null name
     * also yields -1.
     */
    public static Integer getResourceId(String name) {
        Integer resId = -1;
        if (expressionResources.containsKey(name)) {
            resId = expressionResources.get(name);
        }
        return resId;
    }

    public static int size() {
        return expressionNames.size();
    }

    public static boolean contains(String name) {
        return expressionResources.containsKey(name);
    }

    public static void populate() {
        expressionResources.clear();
        expressionNames.clear();

        register("笑", R.drawable.ic_xiao);
        register("大笑", R.drawable.ic_daxiao);
        register("吐舌", R.drawable.ic_tushe);
        register("可爱", R.drawable.ic_keai);
        register("呲牙", R.drawable.ic_ciya);
        register("破涕为笑", R.drawable.ic_potiweixiao);
        register("挤眼", R.drawable.ic_jiyan);
        register("憨笑", R.drawable.ic_hanxiao);
        register("喜欢", R.drawable.ic_xihuan);
        register("流汗", R.drawable.ic_liuhan);
        register("无语", R.drawable.ic_wuyu);
        register("微笑", R.drawable.ic_weixiao);
        register("飞吻", R.drawable.ic_feiwen);
        register("流泪", R.drawable.ic_liulei);
        register("坏笑", R.drawable.ic_huaixiao);
        register("机智", R.drawable.ic_jizhi);
        register("大爱", R.drawable.ic_daai);
        register("痛苦", R.drawable.ic_tongku);
        register("惊呆", R.drawable.ic_jingdan);
        register("尴尬", R.drawable.ic_ganga);
        register("惊讶", R.drawable.ic_jingya);
        register("擦汗", R.drawable.ic_chahan);
        register("玩笑", R.drawable.ic_wanxiao);
        register("悲伤", R.drawable.ic_beishang);

        // Put directly instead of through register, so the delete icon is found by getResourceId
        // and contains but never appears in expressionNames.
        expressionResources.put(DELETE_EXPRESSION_NAME, R.drawable.ic_huishan);
    }
}
