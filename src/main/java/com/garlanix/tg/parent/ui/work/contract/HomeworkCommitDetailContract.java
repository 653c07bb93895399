/*
 * The presenter loads a submission detail by id and publisher id, or deletes one by id. Deletion
 * results return that id along with a success flag and error text.
 */
package com.garlanix.tg.parent.ui.work.contract;

import com.garlanix.tg.parent.common.base.view.ILoadingViewSuccess;
import com.garlanix.tg.parent.common.mvp.BasePresenter;

public interface HomeworkCommitDetailContract {
    interface View extends ILoadingViewSuccess {
        void deleteCommitWorkFinish(boolean success, String errorInfo, String id);
    }

    interface Presenter extends BasePresenter<HomeworkCommitDetailContract.View> {
        void deleteCommitWork(String id);

        void getHomeworkCommitDetail(String id, String publisherId);
    }
}
