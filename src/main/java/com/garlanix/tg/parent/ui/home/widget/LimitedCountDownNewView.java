/*
 * Horizontal hours:minutes:seconds countdown toward an epoch-millisecond end time. startCountDown
 * runs a loop on an executor thread; once a second it computes the time left with secToTimes and
 * posts it to CountDownHandler. The handler updates the three TextViews on the thread that created
 * the view and calls CountDownEndListener when the shown digits read "000000". The end time must
 * be set with setCountData or setCountLong before startCountDown. stopCountDown zeroes the stamp
 * so the loop ends on its next pass, and destoryCountDownView shuts down the executor and drops
 * the handler.
 */
package com.garlanix.tg.parent.ui.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlanix.tg.parent.R;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Desc 限时计时器
 */
public class LimitedCountDownNewView extends LinearLayout {
    private Context context;

    private static final String colonStr = ":";

    private CountDownEndListener countDownEndListener;

    /**
     * 是否已开始计时
     */
    private boolean isStart;

    /**
     * Loop flag for the countdown thread; startCountDown sets it and the loop clears it when the
     * end is reached.
     */
    private boolean isContinue = false;

    /**
     * Holds the text last joined by getText, and is emptied once the countdown ends.
     */
    private String mStr;

    /**
     * Created right away as a single-thread executor; countDown swaps in a cached pool if this has
     * been shut down.
     */
    private ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    private TextView hourTv;
    private TextView minuteTv;
    private TextView secondTv;
    private TextView hourColonTv;
    private TextView minuteColonTv;

    private long timeStamp;

    private static final int UPDATE_UI_CODE = 666;

    // 静态内部类加弱引用，避免handler造成的内存泄漏
    static class CountDownHandler extends Handler {
        /**
         * A weak reference, so a pending message does not keep a discarded view alive.
         */
        private final WeakReference<LimitedCountDownNewView> viewRef;

        CountDownHandler(LimitedCountDownNewView countDownView) {
            viewRef = new WeakReference<>(countDownView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LimitedCountDownNewView view = viewRef.get();
            if (msg.what == UPDATE_UI_CODE) {

                if (msg.obj != null) {
                    String[] times = (String[]) msg.obj;
                    // Index 0 goes to hours, 1 to minutes and 2 to seconds; any further entries
                    // are ignored.
                    for (int i = 0; i < times.length; i++) {
                        switch (i) {
                            case 0:
                                view.updateTvText(times[0], view.hourTv);
                                break;
                            case 1:
                                view.updateTvText(times[1], view.minuteTv);
                                break;
                            case 2:
                                view.updateTvText(times[2], view.secondTv);
                                break;
                            default:
                                break;
                        }
                    }
                }
                // getText joins the three fields, so all-zero fields give "000000"; with
                // three-digit hours such as "100" it cannot match.
                if ("000000".equals(view.getText())) {
                    if (view.countDownEndListener != null) {
                        view.countDownEndListener.onCountDownEnd();
                    }
                    view.mStr = "";
                }
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view, which is
     * where handleMessage will run.
     */
    private Handler myHandler = new CountDownHandler(this);

    /**
     * Splits the time left before endTime into two-digit strings; for example, 3,725,000 ms left
     * gives 1 h, then 125,000 ms gives 2 min, then 5,000 ms gives 5 s, so "01", "02", "05".
     */
    public static String[] secToTimes(long endTime) {
        Date date = new Date(System.currentTimeMillis());
        long time = endTime - date.getTime();
        int hours;
        int minutes;
        int seconds;
        // A past or current end time gives "00" for every field instead of negative values.
        if (time <= 0) {
            String[] times = new String[3];
            times[0] = String.format("%02d", 0);
            times[1] = String.format("%02d", 0);
            times[2] = String.format("%02d", 0);
            return times;
        } else {
            long hour = 60 * 60 * 1000;
            hours = (int) (time / hour);
            minutes = ((int) (time - hours * hour) / (60 * 1000));
            seconds = ((int) (time - hours * hour - minutes * 60 * 1000) / 1000);
            String[] times = new String[3];
            // %02d only sets a minimum width, so 100 or more hours show as three digits.
            times[0] = String.format("%02d", hours);
            times[1] = String.format("%02d", minutes);
            times[2] = String.format("%02d", seconds);
            return times;
        }
    }

    private void updateTvText(String text, TextView textView) {
        textView.setText(text);
    }

    /**
     * shutdownNow interrupts the loop's sleep, and the interruption is caught inside the loop.
     * Removing queued messages stops late updates, and after this call myHandler is null.
     */
    public void destoryCountDownView() {
        if (mExecutorService != null) {
            mExecutorService.shutdownNow();
        }
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
    }

    public boolean isStart() {
        return isStart;
    }

    @Override
    protected void onDetachedFromWindow() {

        super.onDetachedFromWindow();

    }

    /**
     * 将文字设为白色并统一字号
     */
    public void setColor() {
        hourColonTv.setTextColor(context.getResources().getColor(R.color.white));
        minuteColonTv.setTextColor(context.getResources().getColor(R.color.white));
        hourTv.setTextColor(context.getResources().getColor(R.color.white));
        minuteTv.setTextColor(context.getResources().getColor(R.color.white));
        secondTv.setTextColor(context.getResources().getColor(R.color.white));

        hourTv.setTextSize(12);
        hourColonTv.setTextSize(12);
        minuteTv.setTextSize(12);
        minuteColonTv.setTextSize(12);
        secondTv.setTextSize(12);
    }

    /**
     * 传入一个时间参数
     *
     * @param timeDate 传入当前时间以后的时间 即可开始计时
     */
    public LimitedCountDownNewView setCountData(Date timeDate) {
        // Only stores the end time; nothing runs until startCountDown.
        this.timeStamp = timeDate.getTime();
        return this;
    }

    public void setCountDownEndListener(CountDownEndListener countDownEndListener) {
        this.countDownEndListener = countDownEndListener;
    }

    /**
     * 传入一个当前时间以后的毫秒时间戳
     */
    public LimitedCountDownNewView setCountLong(long timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    public LimitedCountDownNewView setHourColonTvTextColorHex(String hexString) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse; the same
        // applies to the other hex setters.
        int color = Color.parseColor(hexString);
        hourColonTv.setTextColor(color);
        return this;
    }

    /**
     * 设置小时字段背景
     */
    public LimitedCountDownNewView setHourTvBackgroundRes(int res) {
        hourTv.setBackgroundResource(res);
        return this;
    }

    /**
     * 设置小时字段颜色
     */
    public LimitedCountDownNewView setHourTvTextColorHex(String hexString) {
        int color = Color.parseColor(hexString);
        hourTv.setTextColor(color);
        return this;
    }

    /**
     * 设置小时字段大小
     */
    public LimitedCountDownNewView setHourTvTextSize(float textSize) {
        hourTv.setTextSize(textSize);
        return this;
    }

    public LimitedCountDownNewView setMinuteColonTvTextColorHex(String hexString) {
        int color = Color.parseColor(hexString);
        minuteColonTv.setTextColor(color);
        return this;
    }

    /**
     * 设置分钟字段背景
     */
    public LimitedCountDownNewView setMinuteTvBackgroundRes(int res) {
        minuteTv.setBackgroundResource(res);
        return this;
    }

    /**
     * 设置分钟字段颜色
     */
    public LimitedCountDownNewView setMinuteTvTextColorHex(String hexString) {
        int color = Color.parseColor(hexString);
        minuteTv.setTextColor(color);
        return this;
    }

    /**
     * 设置分钟字段大小
     */
    public LimitedCountDownNewView setMinuteTvTextSize(float textSize) {
        minuteTv.setTextSize(textSize);
        return this;
    }

    public LimitedCountDownNewView setSecondTvBackgroundRes(int res) {
        secondTv.setBackgroundResource(res);
        return this;
    }

    public LimitedCountDownNewView setSecondTvTextColorHex(String hexString) {
        int color = Color.parseColor(hexString);
        secondTv.setTextColor(color);
        return this;
    }

    public LimitedCountDownNewView setSecondTvTextSize(float textSize) {
        secondTv.setTextSize(textSize);
        return this;
    }

    /**
     * Sets one size on all five TextViews, including both colons.
     */
    public void setSize(int size) {
        hourTv.setTextSize(size);
        hourColonTv.setTextSize(size);
        minuteTv.setTextSize(size);
        minuteColonTv.setTextSize(size);
        secondTv.setTextSize(size);
    }

    public LimitedCountDownNewView startCountDown() {
        // Stamps of 0 or 1, such as after stopCountDown, start nothing and leave isStart as it
        // was.
        if (timeStamp <= 1) {
            isContinue = false;
        } else {
            isContinue = true;
            isStart = true;

            countDown();
        }

        return this;
    }

    public LimitedCountDownNewView stopCountDown() {
        // The loop's next pass sees 0, drops to -1, ends, and posts one last all-zero update; that
        // update also fires CountDownEndListener.
        timeStamp = 0;
        return this;
    }

    public LimitedCountDownNewView(Context context) {
        this(context, null);
    }

    public LimitedCountDownNewView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitedCountDownNewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Builds the five TextViews in order: hours, colon, minutes, colon, seconds. Hours and the
     * first colon start at 12 sp and the rest at 10 sp.
     */
    private void init() {
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        hourTv = new TextView(context);
        hourTv.setTextColor(context.getResources().getColor(R.color.white));
        hourTv.setTextSize(12);
        hourTv.setGravity(Gravity.CENTER);
        hourTv.setPadding(6, 2, 6, 2);
        addView(hourTv);

        hourColonTv = new TextView(context);
        hourColonTv.setTextColor(context.getResources().getColor(R.color.white));
        hourColonTv.setTextSize(12);
        hourColonTv.setText(colonStr);
        hourColonTv.setPadding(6, 0, 6, 0);
        hourColonTv.setGravity(Gravity.CENTER);
        addView(hourColonTv);

        minuteTv = new TextView(context);
        minuteTv.setTextColor(context.getResources().getColor(R.color.white));
        minuteTv.setTextSize(10);
        minuteTv.setGravity(Gravity.CENTER);
        minuteTv.setPadding(6, 2, 6, 2);
        addView(minuteTv);

        minuteColonTv = new TextView(context);
        minuteColonTv.setTextColor(context.getResources().getColor(R.color.white));
        minuteColonTv.setTextSize(10);
        minuteColonTv.setText(colonStr);
        minuteColonTv.setPadding(6, 0, 6, 0);
        minuteColonTv.setGravity(Gravity.CENTER);
        addView(minuteColonTv);

        secondTv = new TextView(context);
        secondTv.setTextColor(context.getResources().getColor(R.color.white));
        secondTv.setTextSize(10);
        secondTv.setGravity(Gravity.CENTER);
        secondTv.setPadding(6, 2, 6, 2);
        addView(secondTv);

    }

    /**
     * Besides returning the joined digits, this also stores them in mStr.
     */
    private String getText() {
        mStr = hourTv.getText().toString() + minuteTv.getText().toString() + secondTv.getText();
        return mStr;
    }

    public interface CountDownEndListener {
        void onCountDownEnd();
    }

    private void countDown() {
        // The Thread object is used only as a Runnable; the executor's own thread runs it.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (isContinue) {
                        // timeStamp is an epoch ms value yet drops by only 1 per one-second sleep,
                        // so the shown time still follows the real clock; the loop ends when the
                        // stamp falls to 1 or less or the end time has been reached.
                        if (timeStamp-- <= 1 || timeStamp <= System.currentTimeMillis()) {
                            isContinue = false;
                        }
                        // timeStamp has already been decremented, so the last pass shows zeros
                        // because its end time is not in the future.
                        String[] time = secToTimes(timeStamp);
                        Message message = new Message();
                        message.obj = time;
                        message.what = UPDATE_UI_CODE;
                        myHandler.sendMessage(message);
                        // One update per second; an interrupt from shutdownNow ends the loop
                        // through the catch below.
                        Thread.sleep(1000);
                    }
                    // After a normal end the flag is left true; startCountDown sets it again
                    // before any new loop.
                    isContinue = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 采用ExecutorService线程池的方式来运行线程
        if (null == mExecutorService || mExecutorService.isShutdown()) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.execute(thread);

    }
}
