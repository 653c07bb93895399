/*
 * Carries a single LikeModel, set by the constructor and replaceable later, with no other state or
 * behavior.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

import com.garlanix.tg.common.ui.trends.model.LikeModel;

public class KeDetailLikeEvent {
    private LikeModel likeModel;

    public KeDetailLikeEvent(LikeModel likeModel) {
        this.likeModel = likeModel;
    }

    public LikeModel getLikeModel() {
        return likeModel;
    }

    public void setLikeModel(LikeModel likeModel) {
        this.likeModel = likeModel;
    }
}
