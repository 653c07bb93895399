package com.garlanix.tg.parent.common.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Pinyin of Chinese names, for sorting and indexing address books by letter.
 */
public class ChineseToPinYin {

    /**
     * The first pinyin letter of each Chinese character, other characters as they are: "王丽" gives
     * "wl", "Tom" gives "Tom". Null gives "".
     */
    public static String getPinYinHeadChar(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : str.toCharArray()) {
            // pinyin4j gives null for characters that are not Chinese. For a character with
            // several readings, the first reading is used.
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
            if (pinyin != null && pinyin.length > 0 && !pinyin[0].isEmpty()) {
                // A reading comes with its tone number, for example "wang2", so only its first
                // letter is taken.
                sb.append(pinyin[0].charAt(0));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
