/*
 * Static helpers for the trends screens: clearing the framework TextLine cache by reflection, and
 * checks on a trends item's sender, comments and likes. The reflective field is looked up once
 * when the class loads; if that fails it stays null and clearTextLineCache does nothing. isPraise
 * builds on hasPraise, and both isPraise and isSelf compare against the current user id from
 * UserLoginManager.
 */
package com.garlanix.tg.parent.ui.child.circle.utils;

import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.common.ui.trends.model.ITrendsModel;
import com.garlanix.tg.common.ui.trends.model.LikeModel;
import com.garlanix.tg.common.ui.trends.model.SenderModel;

import java.lang.reflect.Array;
import java.lang.reflect.Field;

public class TrendsHelper {

    /**
     * Handle on the static sCached field of android.text.TextLine, made accessible in the static
     * block; null if the class or field cannot be found.
     */
    private static final Field TEXT_LINE_CACHED;

    static {
        Field value;
        try {
            Class<?> textLine = Class.forName("android.text.TextLine");
            Field field = textLine.getDeclaredField("sCached");
            field.setAccessible(true);
            value = field;
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }
        TEXT_LINE_CACHED = value;
    }

    /**
     * 清除 TextLine 的静态缓存
     */
    public static void clearTextLineCache() {
        if (TEXT_LINE_CACHED == null) {
            return;
        }
        Object value = null;
        try {
            value = TEXT_LINE_CACHED.get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The field is read with a null receiver because it is static; every slot of the array it
        // holds is then set to null, so the cache no longer references any TextLine object.
        if (value != null) {
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                Array.set(value, i, null);
            }
        }
    }


    static public String getSenderName(SenderModel senderModel) {
        if (senderModel != null) {
            // Falls back to the course name when eName is empty; a null sender gives an empty
            // string.
            return StringUtils.isEmpty(senderModel.geteName()) ? senderModel.getCourseName() : senderModel.geteName();
        }
        return "";
    }


    static public boolean hasComment(ITrendsModel bean) {
        return bean != null && !ListUtils.isEmpty(bean.getCommentModelList());
    }

    static public boolean hasPraise(ITrendsModel bean) {
        return bean != null && !ListUtils.isEmpty(bean.getLikeModelList());
    }

    public static boolean isPraise(ITrendsModel bean) {
        if (bean == null) {
            return false;
        }
        if (hasPraise(bean)) {
            long userId = UserLoginManager.getInstance().getUserId();
            // Reached only with a non-null, non-empty like list; returns true at the first like
            // whose user id equals the current user's.
            for (LikeModel likeModel : bean.getLikeModelList()) {
                if (userId == likeModel.getUserId()) {
                    return true;
                }
            }
        }

        return false;
    }


    public static boolean isSelf(long id) {
        return UserLoginManager.getInstance().getUserId() == id;
    }

}
