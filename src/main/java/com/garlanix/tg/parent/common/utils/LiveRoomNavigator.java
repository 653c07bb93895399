/*
 * Decides what opening a school live item does from its deleted flag and parent live status: join
 * the room, play a stored replay, or only show a toast. Each path that joins or plays also saves a
 * play record for the same room id.
 */
package com.garlanix.tg.parent.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.garlanix.tg.parent.ui.home.activity.LivingKeActivity;
import com.garlanix.tg.parent.ui.home.bean.SchoolLiveModel;
import com.garlanix.tg.parent.ui.mooc.component.OnlineCourseManager;
import com.garlanix.tg.parent.ui.newstore.presenter.SaveLiveHistoryPresenter;

import timber.log.Timber;

/**
 * 直播navigator跳转
 */
public class LiveRoomNavigator {

    public static void openLiveRoom(SchoolLiveModel liveModel, Context context) {
        // Checked before the status, so a deleted item never joins, plays or saves history.
        if (liveModel.isDeleteHistory()) {
            ToastUtils.showLong("直播已被删除");
            return;
        }
        switch (liveModel.getParentLiveStatus()) {
            case 1:
            case 2:
                // The numeric room id becomes a string by concatenation, and the room is joined
                // before the play record is saved.
                OnlineCourseManager.getInstance().joinRoom(liveModel.getLiveRoomId() + "");
                new SaveLiveHistoryPresenter().savePlayRecord(liveModel.getLiveRoomId());
                break;
            case 3: // 播放回放
                // TextUtils.isEmpty is true for both null and "", so either case shows the waiting
                // toast and saves nothing.
                if(!TextUtils.isEmpty(liveModel.getVideoUrl())){
                    LivingKeActivity.startActivitySerialable(context, LivingKeActivity.class, liveModel);
                    new SaveLiveHistoryPresenter().savePlayRecord(liveModel.getLiveRoomId());
                }else {
                    ToastUtils.showLong("回放生成中，请稍后再来");
                }

                break;
            case 4: // 没有回放
                ToastUtils.showLong("该直播没有回放哦");
                // falls through to the error log
            default:
                Timber.e("状态出错：");
                break;
        }
    }
}
