/*
 * A horizontal countdown label that shows hours, minutes and seconds in five TextViews and ticks
 * once per second on a background thread. startCountDown launches countDown on the executor when
 * more than 1 ms remains. Each pass of the loop subtracts 1000 from timeStamp, formats the result
 * with secToTimes and posts the strings to CountDownHandler, which writes them into the digit
 * fields on the handler's thread. When the fields read 00:00:00, the end listener fires. timeStamp
 * and isContinue are shared between the worker loop and the caller's thread, and that sharing is
 * how stopCountDown ends the loop.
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
 * 发现页倒计时
 */
public class DiscoverLimitedCountDownView extends LinearLayout {

    /**
     * The message code for a tick; the handler ignores any other value.
     */
    private static final int UPDATE_UI_CODE = 666;

    /**
     * 小时、小时冒号、分钟、分钟冒号、秒对应文本控件
     */
    private TextView hourTv, hourColonTv, minuteTv, minuteColonTv, secondTv;

    /**
     * 倒计时结束监听器
     */
    private CountDownEndListener countDownEndListener;

    /**
     * The worker's loop condition. startCountDown sets it, the loop clears it when less than one
     * second remains, and the worker sets it back to true after a normal exit.
     */
    private boolean isContinue = false;

    /**
     * 时间戳（毫秒）
     */
    private long timeStamp;

    /**
     * 线程池
     */
    private ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the view. destoryCountDownView sets it to null, and nothing here rebuilds it.
     */
    private Handler myHandler = new CountDownHandler(this);

    /**
     * Set to true by startCountDown and never cleared in this class.
     */
    private boolean isStart;
    /**
     * Holds the last digits joined by getText; the handler resets it to empty after the end
     * callback.
     */
    private String mStr;
    private Context context;

    public DiscoverLimitedCountDownView(Context context) {
        this(context, null);
    }

    public DiscoverLimitedCountDownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoverLimitedCountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Each call queues a new loop on the executor. The Thread object serves only as a Runnable, so
     * the loop runs on the executor's worker, not on a thread of its own.
     */
    private void countDown() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (isContinue) {
                        // This is checked after subtracting, so the last posted tick shows
                        // 00:00:00. For example, 1500 ms posts 00:00:00 once, with 500 ms left
                        // over.
                        timeStamp -= 1000;
                        isContinue = timeStamp >= 1000;
                        String[] times = secToTimes(timeStamp);
                        Message message = new Message();
                        message.obj = times;
                        message.what = UPDATE_UI_CODE;
                        myHandler.sendMessage(message);
                        /**sleep*/
                        Thread.sleep(1000);
                    }
                    isContinue = true;
                } catch (Exception e) {
                    // An interrupt from shutdownNow lands here during sleep and ends the loop
                    // without resetting isContinue.
                    e.printStackTrace();
                }
            }
        });
        // Once destoryCountDownView has shut the executor down, a new cached pool replaces it so a
        // later start can still run.
        if (mExecutorService == null || mExecutorService.isShutdown()) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.execute(thread);
    }

    private String getText() {
        // Joins the three digit fields without separators, giving "000000" at the end, which is
        // the form the handler compares against.
        mStr = hourTv.getText().toString() + minuteTv.getText().toString() + secondTv.getText();
        return mStr;
    }

    private void init() {
        /**初始化属性*/
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        /**小时*/
        hourTv = new TextView(context);
        hourTv.setTextColor(context.getResources().getColor(R.color.color_ff6600));
        // setTextSize(float) is in sp, while the padding values are raw pixels.
        hourTv.setTextSize(10);
        hourTv.setGravity(Gravity.CENTER);
        hourTv.setPadding(2, 0, 2, 0);
        hourTv.getPaint().setFakeBoldText(false);
        addView(hourTv);

        /**小时冒号*/
        hourColonTv = new TextView(context);
        hourColonTv.setTextColor(context.getResources().getColor(R.color.color_ff6600));
        hourColonTv.setTextSize(10);
        hourColonTv.setText(":");
        hourColonTv.setPadding(2, 0, 2, 0);
        hourColonTv.setGravity(Gravity.CENTER);
        hourColonTv.getPaint().setFakeBoldText(false);
        addView(hourColonTv);

        /**分钟*/
        minuteTv = new TextView(context);
        minuteTv.setTextColor(context.getResources().getColor(R.color.color_ff6600));
        minuteTv.setTextSize(10);
        minuteTv.setGravity(Gravity.CENTER);
        minuteTv.setPadding(2, 0, 2, 0);
        minuteTv.getPaint().setFakeBoldText(false);
        addView(minuteTv);

        /**分钟冒号*/
        minuteColonTv = new TextView(context);
        minuteColonTv.setTextColor(context.getResources().getColor(R.color.color_ff6600));
        minuteColonTv.setTextSize(10);
        minuteColonTv.setText(":");
        minuteColonTv.setPadding(2, 0, 2, 0);
        minuteColonTv.setGravity(Gravity.CENTER);
        minuteColonTv.getPaint().setFakeBoldText(false);
        addView(minuteColonTv);

        /**秒*/
        secondTv = new TextView(context);
        secondTv.setTextColor(context.getResources().getColor(R.color.color_ff6600));
        secondTv.setTextSize(10);
        secondTv.setGravity(Gravity.CENTER);
        secondTv.setPadding(2, 0, 2, 0);
        secondTv.getPaint().setFakeBoldText(false);
        addView(secondTv);
    }

    /**
     * 毫秒转时分秒
     */
    public static String[] secToTimes(long timeStamp) {
        String[] strings = new String[3];
        // Zero and negative input both give "00" in every field, which is how a stopped or
        // overshot countdown shows 00:00:00.
        if (timeStamp <= 0) {
            strings[0] = String.format("%02d", 0);
            strings[1] = String.format("%02d", 0);
            strings[2] = String.format("%02d", 0);
        } else {
            // Example: 3,725,000 ms gives hour 1 and leaves 125,000, then minute 2, then second
            // (125,000 − 120,000) / 1000 = 5, so "01", "02", "05". Hours are not capped, so 100 or
            // more shows three digits.
            int hour = (int) (timeStamp / (1000 * 60 * 60));
            timeStamp -= 1000L * 60 * 60 * hour;
            int minute = (int) (timeStamp / (1000 * 60));
            int second = (int) (timeStamp - 1000 * 60 * minute) / 1000;
            strings[0] = String.format("%02d", hour);
            strings[1] = String.format("%02d", minute);
            strings[2] = String.format("%02d", second);
        }

        return strings;
    }

    /**
     * 更新文本
     */
    private void updateTvText(String text, TextView textView) {
        textView.setText(text);
    }

    /**
     * Interrupts the worker through shutdownNow and drops any updates still queued. myHandler
     * stays null from this point on.
     */
    public void destoryCountDownView() {
        if (mExecutorService != null)
            mExecutorService.shutdownNow();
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

    public DiscoverLimitedCountDownView setCountData(Date date) {
        // Uses the Date's millisecond value unchanged as the remaining time.
        this.timeStamp = date.getTime();
        return this;
    }

    /**
     * 设置倒计时结束监听器
     */
    public void setCountDownEndListener(CountDownEndListener countDownEndListener) {
        this.countDownEndListener = countDownEndListener;
    }

    public DiscoverLimitedCountDownView setCountLong(long timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    /**
     * 设置小时冒号文本颜色（颜色值字符串，如"#ffffff"）
     */
    public DiscoverLimitedCountDownView setHourColonTvTextColorHex(String hex) {
        // Color.parseColor throws IllegalArgumentException on strings it cannot parse, such as an
        // unknown name or hex digits without '#'.
        int color = Color.parseColor(hex);
        hourColonTv.setTextColor(color);
        return this;
    }

    /**
     * 设置小时修饰背景图
     */
    public DiscoverLimitedCountDownView setHourTvBackgroundRes(int drawableRes) {
        hourTv.setBackgroundResource(drawableRes);
        return this;
    }

    /**
     * 设置小时文本颜色（颜色值字符串，如"#ffffff"）
     */
    public DiscoverLimitedCountDownView setHourTvTextColorHex(String hex) {
        int color = Color.parseColor(hex);
        hourTv.setTextColor(color);
        return this;
    }

    /**
     * 设置小时文本字体大小
     */
    public DiscoverLimitedCountDownView setHourTvTextSize(float textSize) {
        hourTv.setTextSize(textSize);
        return this;
    }

    /**
     * 设置分钟冒号文本颜色（颜色值字符串，如"#ffffff"）
     */
    public DiscoverLimitedCountDownView setMinuteColonTvTextColorHex(String hex) {
        int color = Color.parseColor(hex);
        minuteColonTv.setTextColor(color);
        return this;
    }

    /**
     * 设置分钟修饰背景图
     */
    public DiscoverLimitedCountDownView setMinuteTvBackgroundRes(int drawableRes) {
        minuteTv.setBackgroundResource(drawableRes);
        return this;
    }

    /**
     * 设置分钟文本颜色（颜色值字符串，如"#ffffff"）
     */
    public DiscoverLimitedCountDownView setMinuteTvTextColorHex(String hex) {
        int color = Color.parseColor(hex);
        minuteTv.setTextColor(color);
        return this;
    }

    /**
     * 设置分钟文本字体大小
     */
    public DiscoverLimitedCountDownView setMinuteTvTextSize(float textSize) {
        minuteTv.setTextSize(textSize);
        return this;
    }

    /**
     * 设置秒修饰背景图
     */
    public DiscoverLimitedCountDownView setSecondTvBackgroundRes(int drawableRes) {
        secondTv.setBackgroundResource(drawableRes);
        return this;
    }

    /**
     * 设置秒文本颜色（颜色值字符串，如"#ffffff"）
     */
    public DiscoverLimitedCountDownView setSecondTvTextColorHex(String hex) {
        int color = Color.parseColor(hex);
        secondTv.setTextColor(color);
        return this;
    }

    /**
     * 设置秒文本字体大小
     */
    public DiscoverLimitedCountDownView setSecondTvTextSize(float textSize) {
        secondTv.setTextSize(textSize);
        return this;
    }

    /**
     * Applies one size to all five fields, digits and colons alike, overriding the per-field size
     * setters.
     */
    public void setSize(int size) {
        hourTv.setTextSize(size);
        hourColonTv.setTextSize(size);
        minuteTv.setTextSize(size);
        minuteColonTv.setTextSize(size);
        secondTv.setTextSize(size);
    }

    /**
     * 开始倒计时
     */
    public DiscoverLimitedCountDownView startCountDown() {
        // At 1 ms or less nothing starts and isStart keeps its value. Any larger value starts a
        // loop; a value below 1000 posts 00:00:00 once and stops.
        if (timeStamp <= 1) {
            isContinue = false;
        } else {
            isContinue = true;
            isStart = true;
            countDown();
        }
        return this;
    }

    /**
     * 停止倒计时
     */
    public DiscoverLimitedCountDownView stopCountDown() {
        // Only the shared value is cleared. After its current sleep, a running loop subtracts
        // 1000, gets a negative value, posts 00:00:00 and stops, so the end listener still fires
        // up to a second later.
        timeStamp = 0;
        return this;
    }

    /**
     * 倒计时结束监听器
     */
    public interface CountDownEndListener {
        void onCountDownEnd();
    }

    /**
     * Holds the view weakly so that queued messages do not keep it alive.
     */
    static class CountDownHandler extends Handler {

        private final WeakReference<DiscoverLimitedCountDownView> viewRef;

        CountDownHandler(DiscoverLimitedCountDownView countDownView) {
            viewRef = new WeakReference<>(countDownView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            DiscoverLimitedCountDownView countDownView = viewRef.get();
            // Each of the three strings goes to its field by index. The end check then reads the
            // fields back rather than using the message.
            if (msg.what == UPDATE_UI_CODE) {
                if (msg.obj != null) {
                    String[] times = (String[]) msg.obj;
                    for (int i = 0; i < times.length; i++) {
                        switch (i) {
                            case 0:
                                countDownView.updateTvText(times[0], countDownView.hourTv);
                                break;
                            case 1:
                                countDownView.updateTvText(times[1], countDownView.minuteTv);
                                break;
                            case 2:
                                countDownView.updateTvText(times[2], countDownView.secondTv);
                                break;
                            default:
                                break;
                        }
                    }
                }
                // The fields read 000000 only when under one second remains, which is also when
                // the loop clears isContinue, so this is the final tick.
                if ("000000".equals(countDownView.getText())) {
                    if (countDownView.countDownEndListener != null) {
                        countDownView.countDownEndListener.onCountDownEnd();
                    }
                    countDownView.mStr = "";
                }
            }
        }
    }
}
