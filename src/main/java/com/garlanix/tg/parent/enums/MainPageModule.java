/*
 * Lists the four main page modules, each pairing an Android mipmap image resource id with a title.
 */
package com.garlanix.tg.parent.enums;

import com.garlanix.tg.parent.R;

public enum MainPageModule {
    /**
     * OA 工作
     * 培训
     * 考试
     * 排名
     */
    WORKING(R.mipmap.ic_module_working, "工作"),

    TRAINING(R.mipmap.ic_module_training, "培训"),

    EVALUATION(R.mipmap.ic_module_evaluation, "考试"),

    RANKING(R.mipmap.ic_module_ranking, "排名");

    /**
     * These public non-final fields let any caller reassign them on the shared constant.
     */
    public int imageResId;
    public String title;

    MainPageModule(int imageResId, String title) {
        this.imageResId = imageResId;
        this.title = title;
    }
}
