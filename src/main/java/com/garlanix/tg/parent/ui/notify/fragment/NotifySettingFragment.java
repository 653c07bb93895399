/*
 * Shows the notification settings list and turns each row's switch tap into an enable or disable
 * request. The row's current alert value decides which request is sent. Loading runs only through
 * loadNext, which ignores the page number and fetches the whole list, since refresh and load more
 * are both off. Results come back through the contract callbacks, which get the same row object
 * the tap sent. A failed request shows a toast and redraws the row.
 */
package com.garlanix.tg.parent.ui.notify.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.parent.common.utils.PushSwitchPrefs;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.ui.conversation.model.PushType;
import com.garlanix.tg.parent.ui.notify.adapter.NotifyAdapter;
import com.garlanix.tg.parent.ui.notify.contract.NotifySettingContract;
import com.garlanix.tg.parent.ui.notify.model.NotifyList;
import com.garlanix.tg.parent.ui.notify.presenter.NotifyListPresenter;
import com.garlanix.tg.parent.ui.store.widget.ptr.loading.ILoadingView;

public class NotifySettingFragment extends BaseToolbarListFragment<NotifyListPresenter> implements NotifySettingContract.View {

    private NotifyAdapter notifyAdapter;

    public static NotifySettingFragment newInstance() {
        Bundle args = new Bundle();
        NotifySettingFragment fra = new NotifySettingFragment();
        fra.setArguments(args);
        return fra;
    }

    @Override
    protected String getTitle() {
        return "通知管理";
    }

    @Override
    public boolean enableLoadMore() {
        return false;
    }

    @Override
    public boolean enableRefresh() {
        return false;
    }

    @Override
    public void disableAlertSuccess(boolean b, NotifyList item, String resultdata) {
        // On success the row's alert field and the local push switch preference are updated.
        if (b) {
            ToastHelper.showToast("设置成功");
            // Sets the alert on the same object the adapter holds, so the next tap on this row
            // sends the opposite request. The row is not redrawn on success.
            item.setAlert(0);
            PushType pushType = PushType.getPushType(item.getBuzzType());
            if (pushType != null) {
                // A buzz type with no PushType mapping skips the preference write but still gets
                // its alert changed.
                PushSwitchPrefs.put(pushType.getKey(), false);
            }
        } else {
            ToastHelper.showToast(resultdata);
            // The alert field was left unchanged, so redrawing the row rebinds the switch from the
            // old value.
            int index = notifyAdapter.findNotify(item.getBuzzType());
            if (index != -1) {
                notifyAdapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    public void enableAlertSuccess(boolean b, NotifyList item, String resultdata) {
        if (b) {
            ToastHelper.showToast("设置成功");
            // Mirrors disableAlertSuccess, with alert 1 and the preference set to true.
            item.setAlert(1);
            PushType pushType = PushType.getPushType(item.getBuzzType());
            if (pushType != null) {
                PushSwitchPrefs.put(pushType.getKey(), true);
            }
        } else {
            ToastHelper.showToast(resultdata);
            int index = notifyAdapter.findNotify(item.getBuzzType());
            if (index != -1) {
                notifyAdapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    public boolean isCanLoad() {
        return true;
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        // Created lazily and then reused, so the callbacks' findNotify and the click listener both
        // work on this one instance. The listener is attached only at creation.
        if (notifyAdapter == null) {
            notifyAdapter = new NotifyAdapter(R.layout.notify_setting_item_layout);
            notifyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.sw_button) {
                    // Alert 0 means off, so a tap asks to enable it. Any other value asks to
                    // disable it; for example, alert 1 calls disableAlert.
                    if (notifyAdapter.getItem(position).getAlert() == 0) {
                        mPresenter.enableAlert(notifyAdapter.getItem(position));
                    } else {
                        mPresenter.disableAlert(notifyAdapter.getItem(position));
                    }
                }
            });
        }
        return notifyAdapter;
    }

    @Override
    public void loadNext(int page) {
        // The page argument is unused; each call requests the full list again.
        mPresenter.getNotifyList();
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        return super.getEmptyView(parent);
    }

    @Override
    public View getEndView(ViewGroup parent) {
        return null;
    }

    @Override
    public ILoadingView getLoadingView() {
        return super.getLoadingView();
    }

    @Override
    protected void initInject() {
        // Injection through the fragment component supplies mPresenter, which loadNext and the
        // switch listener both call.
        getFragmentComponent().injectNotifySettingFragment(this);
    }
}
