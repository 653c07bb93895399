/*
 * Shows a five-minute countdown that closes the dialog when it runs out, or earlier when the
 * continue button is tapped. onCreate picks a landscape or portrait layout from the current
 * activity's orientation, binds it and starts a one-second RxJava interval. Each tick is handled
 * on the main thread, and dismiss stops the interval however the dialog closes.
 */
package com.garlanix.tg.parent.ui.setting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.common.utils.Utils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.DateUtils2;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class StopSeeDialog extends Dialog {
    /**
     * Set once in initView and held so both dismiss and onError can stop the interval.
     */
    private Subscription subscribe;

    public StopSeeDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
    }

    @BindView(R.id.tv_last_time)
    TextView tvLastTime;

    private void initView() {
        // 每秒刷新一次剩余时间，5分钟后关闭
        subscribe = Observable.interval(1 * 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != subscribe && !subscribe.isUnsubscribed()) {
                            subscribe.unsubscribe();
                        }
                    }

                    @Override
                    public void onNext(Long o) {
                        // interval emits 0, 1, 2… with the first tick one second after
                        // subscribing, so tick o shows 300 − o seconds left. For example, tick 0
                        // shows 05:00, tick 299 shows 00:01, and tick 300 dismisses.
                        if (o < 5 * 60) {
                            tvLastTime.setText(DateUtils2.formatMillis(5 * 60 * 1000L - (o * 1000L), "mm:ss"));
                        } else {
                            dismiss();
                        }
                    }
                });

    }

    @Override
    public void dismiss() {
        // Unsubscribing before super.dismiss stops any later tick from updating tvLastTime or
        // calling dismiss again once the dialog has closed.
        if (null != subscribe && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int orientation = Utils.getCurrentActivity().getResources().getConfiguration().orientation;

        // Each branch binds right after its own setContentView, because binding searches the
        // window content that this call installs.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(R.layout.dialog_stop_see_landscape_layout);
            ButterKnife.bind(this);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setContentView(R.layout.dialog_stop_see_protrait_layout);
            ButterKnife.bind(this);
        }
        initView();

    }

    @OnClick(R.id.tv_btn_continue_see)
    public void onViewClicked() {
        dismiss();
    }
}
