/*
 * Splits room joining into a presenter that issues requests and a view that receives their
 * results. Most presenter calls have a matching view callback whose arguments include the course
 * and room ids, so the screen can tell which room an answer belongs to. The view also supplies the
 * toast and the loading dialog, and dismissDialog takes back a dialog that showLoadingDialog
 * handed out.
 */
package com.garlanix.tg.parent.ui.mooc.contract;

import com.garlanix.tg.parent.common.mvp.BaseLightPresenter;
import com.garlanix.tg.parent.common.widget.dialog.LoadingDialog;
import com.garlanix.tg.parent.ui.course.model.FilterChildInfo;
import com.garlanix.tg.parent.ui.home.bean.SchoolLiveModel;
import com.garlanix.tg.parent.ui.mooc.model.ClipBoardInfoBean;
import com.garlanix.tg.parent.ui.mooc.model.LiveRoomState;
import com.garlanix.tg.parent.ui.mooc.model.ReplayRoomState;
import com.garlanix.tg.parent.ui.mooc.model.ReplayVisitBean;

import java.util.List;
import java.util.Map;

/**
 * Contract for joining a live room or replay: room states, the child who watches, watch records
 * and shared clipboard tokens.
 */
public interface OnlineCourseLiveStateContract {

    /**
     * Callbacks named Success carry no success flag, so only a successful child list or room state
     * reaches them, while the Finished callbacks carry a flag, except addRecordFinished.
     */
    interface View {
        void showToast(String message);

        /**
         * The dialog shown while a request runs, or null when no screen can show one (the request
         * is then skipped).
         */
        LoadingDialog showLoadingDialog();

        void dismissDialog(LoadingDialog dialog);

        void getChildListSuccess(String courseId, String roomId, List<FilterChildInfo> list);

        void getOnlineCourseLiveRoomStateSuccess(String courseId, String roomId, LiveRoomState liveRoomState);

        /**
         * Besides the replay room state, this callback carries the watch record bean and two play
         * flags, which the screen needs to start playback.
         */
        void getOnlineCourseReplayRoomStateSuccess(String courseId, String roomId, String courseChapterId,
                                                   ReplayVisitBean replayVisitBean, ReplayRoomState replayRoomState,
                                                   boolean isSDKPlay, boolean isPlay);

        void addRecordFinished(String courseId, String chapterId, String roomId, ReplayVisitBean bean,
                               boolean isSDKPlay, boolean isPlay);

        void getClipBoardInfoFinished(boolean success, ClipBoardInfoBean clipBoardInfoBean, String userName,
                                      String className, String eCode);

        void schoolLiveStatusFinish(boolean success, SchoolLiveModel schoolLiveBean, String message);
    }

    /**
     * addVisitRecord and addWatchRecord have no view callback here, so their outcome never reaches
     * the screen through this contract.
     */
    interface Presenter extends BaseLightPresenter<View> {
        void getChildList(String courseId, String roomId);

        void getOnlineCourseLiveRoomState(String courseId, String roomId);

        void getOnlineCourseReplayRoomState(String courseId, String roomId, String chapterId,
                                            ReplayVisitBean visitBean, boolean isLive, boolean isFinished);

        void addRecord(String courseId, String chapterId, String roomId, boolean isReplay, boolean autoPlay);

        void addVisitRecord(Map<String, String> map);

        void addWatchRecord(String id, String roomId, long viewDuration);

        /**
         * The token travels with the room, type, course and chapter; the answer comes back in
         * getClipBoardInfoFinished with the sharer's user name and class name next to the parsed
         * bean.
         */
        void getClipBoardInfo(String roomId, String type, String courseId, String chapterId, String token);

        /**
         * Takes the room id as a long, unlike the String room ids of every other call here; its
         * answer arrives in schoolLiveStatusFinish with a success flag and message.
         */
        void schoolLiveStatus(long liveRoomId);
    }
}
