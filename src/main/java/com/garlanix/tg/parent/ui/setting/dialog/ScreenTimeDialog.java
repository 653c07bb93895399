/*
 * Offers several screen-time options plus cancel. Picking an option stores that button's displayed
 * text in the "screenTime" ExpiringCache under the current user's id. It then posts a SettingEvent
 * on the default EventBus and closes the dialog. Cancel only closes it.
 */
package com.garlanix.tg.parent.ui.setting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.storage.ExpiringCache;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.setting.model.SettingEvent;

import org.greenrobot.eventbus.EventBus;

public class ScreenTimeDialog extends Dialog {

    /**
     * Kept for the ExpiringCache lookups in onViewClicked.
     */
    private Context mContext;

    public ScreenTimeDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
        mContext = context;
    }

    @BindView(R.id.tv_btn_never)
    TextView tvBtnNever;
    @BindView(R.id.tv_btn_20)
    TextView tvBtn20;
    @BindView(R.id.tv_btn_30)
    TextView tvBtn30;
    @BindView(R.id.tv_btn_50)
    TextView tvBtn50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_screen_time_layout);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_btn_never, R.id.tv_btn_20, R.id.tv_btn_30, R.id.tv_btn_50, R.id.tv_btn_cancel})
    public void onViewClicked(View view) {
        // Each option case keeps the same order: store, then post the event, then dismiss. That
        // way any subscriber reacting to SettingEvent finds the new value already in the cache.
        switch (view.getId()) {
            case R.id.tv_btn_never:
                // The saved value is the button's visible label rather than a number, so editing
                // that text in the layout or translations changes what gets stored. The key is the
                // user id converted to text.
                ExpiringCache.get(mContext, "screenTime").put("" + UserLoginManager.getInstance().getUserId(), tvBtnNever.getText().toString());
                EventBus.getDefault().post(new SettingEvent());
                dismiss();
                break;
            case R.id.tv_btn_20:
                ExpiringCache.get(mContext, "screenTime").put("" + UserLoginManager.getInstance().getUserId(), tvBtn20.getText().toString());
                EventBus.getDefault().post(new SettingEvent());
                dismiss();
                break;
            case R.id.tv_btn_30:
                ExpiringCache.get(mContext, "screenTime").put("" + UserLoginManager.getInstance().getUserId(), tvBtn30.getText().toString());
                EventBus.getDefault().post(new SettingEvent());
                dismiss();
                break;
            case R.id.tv_btn_50:
                ExpiringCache.get(mContext, "screenTime").put("" + UserLoginManager.getInstance().getUserId(), tvBtn50.getText().toString());
                EventBus.getDefault().post(new SettingEvent());
                dismiss();
                break;
            // Cancel writes nothing and posts no event.
            case R.id.tv_btn_cancel:
                dismiss();
                break;
        }
    }


}
