/*
 * Holds the shared codes, category keys and extra keys for the community screens, plus one mutable
 * region id. The class cannot be instantiated.
 */
package com.garlanix.tg.parent.ui.community.model;

/**
 * Several codes share a value: STATE_FOLLOWED, STATE_LIKE_POST, STATE_HOT_POST,
 * POST_ACTIVITY_CHILD, POST_POLICY_EDGE, POST_SOURCE_MINE and TYPE_POST_COMMON all equal 1, so a
 * raw 1 means nothing without knowing its field.
 */
public final class CommunityConstants {

    //页面大小
    public static final int PAGE_SIZE = 15;

    //关注的状态
    public static final int STATE_FOLLOW = 0;

    //关注过了的状态
    public static final int STATE_FOLLOWED = 1;

    //点赞
    public static final int STATE_LIKE_POST = 1;
    //取消点赞
    public static final int STATE_UN_LIKE_POST = 0;

    //热门
    public static final int STATE_HOT_POST = 1;

    //内容格式
    public static final int TYPE_POST_COMMON = 1;
    public static final int TYPE_POST_VIDEO = 2;
    public static final int TYPE_POST_WEB = 3;

    //是否为儿童活动
    public static final int POST_ACTIVITY_CHILD = 1;

    //是否为政策前沿标识
    public static final int POST_POLICY_EDGE = 1;
    //是否由当前用户发布
    public static final int POST_SOURCE_MINE = 1;

    /**
     * Category keys are Strings, so compare them with equals rather than ==.
     */
    public static final String CATEGORY_POST_HOT = "hot";
    public static final String CATEGORY_POST_FORUM = "forum";
    public static final String CATEGORY_POST_CHILD = "parent.child.activity";
    public static final String CATEGORY_POST_USER = "user";
    public static final String CATEGORY_POST_POLICY = "cutting.edge.policy";
    public static final String CATEGORY_POST_COLLECTION = "my.collection";
    public static final String CATEGORY_POST_FEATURE = "feature";
    public static final String CATEGORY_POST_RECOMMEND = "home.recommend";

    /**
     * Not final: it starts empty and can be reassigned at runtime, and every reader in the process
     * sees the latest value.
     */
    public static String REGION_ID = "";

    /**
     * Sender and receiver must use the same constant, or the extra reads back as absent.
     */
    public static final String EXTRA_POST_CATEGORY = "category";
    public static final String EXTRA_POST_CATEGORY_ID = "categoryId";
    public static final String EXTRA_POST_CATEGORY_TITLE = "categoryTitle";

    public static final String EXTRA_REGION_ID = "region";
    public static final String EXTRA_USER_ID = "userId";

    private CommunityConstants() {
    }
}
