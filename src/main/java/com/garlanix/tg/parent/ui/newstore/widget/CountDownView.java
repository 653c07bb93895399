/*
 * Counts down to endTime in the view's text. setCountLong stores the deadline, startCountDown
 * cancels any running timer and starts a one-second CountDownTimer, and onFinish calls the end
 * listener. Detaching the view cancels the timer, so a view removed from the window stops updating
 * and does not call the listener.
 */
package com.garlanix.tg.parent.ui.newstore.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时文字：显示到截止时刻（毫秒时间戳）的剩余 时:分:秒，到点时回调
 */
public class CountDownView extends AppCompatTextView {

    public interface CountDownEndListener {
        void onCountDownEnd();
    }

    /**
     * Wall-clock deadline in milliseconds, compared with System.currentTimeMillis.
     */
    private long endTime;
    private CountDownTimer timer;
    private CountDownEndListener endListener;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView setCountLong(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public void setCountDownEndListener(CountDownEndListener listener) {
        this.endListener = listener;
    }

    public CountDownView startCountDown() {
        cancelCountDown();
        // If the deadline has passed, left is negative: the text shows 00:00:00, and a timer with
        // zero length goes to onFinish as soon as it is started.
        long left = endTime - System.currentTimeMillis();
        show(left);
        timer = new CountDownTimer(Math.max(left, 0), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
                if (endListener != null) {
                    endListener.onCountDownEnd();
                }
            }
        };
        timer.start();
        return this;
    }

    public void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void show(long millis) {
        // Hours are not wrapped at a day: 3725000 ms is 3725 s, shown as 01:02:05, and 90000 s
        // shows as 25:00:00.
        long seconds = Math.max(millis, 0) / 1000;
        setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelCountDown();
        super.onDetachedFromWindow();
    }
}
