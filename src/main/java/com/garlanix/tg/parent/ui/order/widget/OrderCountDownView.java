/*
 * A horizontal countdown widget that shows hours, minutes and seconds, each followed by a unit
 * label. The caller stores a target time in epoch milliseconds with setCountLong and then calls
 * startCountDown. A task on the executor then recomputes the remaining time about once a second
 * with secToTimes and posts the three strings to a handler. The handler writes them into the
 * TextViews and calls the end listener when isContinue is false. timeStamp and isContinue are
 * shared by the caller, the background task and the handler, and destroyCountDownView stops the
 * task and drops pending updates.
 */
package com.garlanix.tg.parent.ui.order.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.garlanix.tg.parent.R;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OrderCountDownView extends LinearLayout {

    /**
     * The handler acts only on messages carrying this code.
     */
    private static final int UPDATE_UI_CODE = 666;
    /**
     * The hour, minute and second views show the numbers, and the three colon views show the unit
     * labels, which setStyle turns into colons.
     */
    private TextView hourTv,minuteTv,secondTv,hourColonTv,minuteColonTv,secondColonTv;
    /**
     * 倒计时线程池
     */
    private ExecutorService mExecutorService;

    /**
     * 设置倒计时时间戳
     */
    private long timeStamp;

    /**
     * 是否继续倒计时
     */
    private boolean isContinue = false;

    /**
     * 当倒计时结束的时候
     */
    private CountDownEndListener countDownEndListener;

    private Context context;
    public OrderCountDownView(Context context) {this(context,null);}

    public OrderCountDownView(Context context, @Nullable AttributeSet attrs) {this(context,attrs,0);}

    /**
     * The two shorter constructors end here. The single-thread executor created here runs the
     * countdown task until destroyCountDownView shuts it down.
     */
    public OrderCountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mExecutorService = Executors.newSingleThreadExecutor();
        this.context = context;
        init();
    }

    /**
     * Adds the children in display order: hour value, hour label, minute value, minute label,
     * second value, second label. Value views get 8px padding on every side, and labels get it
     * only horizontally.
     */
    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        hourTv = new TextView(context);
        hourTv.setTextColor(context.getResources().getColor(R.color.white));
        hourTv.setTextSize(14f);
        hourTv.setGravity(Gravity.CENTER);
        hourTv.setPadding(8, 8, 8, 8);
        hourTv.getPaint().setFakeBoldText(true);
        addView(hourTv);

        hourColonTv = new TextView(context);
        hourColonTv.setTextColor(context.getResources().getColor(R.color.white));
        hourColonTv.setTextSize(14f);
        hourColonTv.setText("时");
        hourColonTv.setPadding(8, 0, 8, 0);
        hourColonTv.setGravity(Gravity.CENTER);
        hourColonTv.getPaint().setFakeBoldText(true);
        addView(hourColonTv);

        minuteTv = new TextView(context);
        minuteTv.setTextColor(context.getResources().getColor(R.color.white));
        minuteTv.setTextSize(14f);
        minuteTv.setGravity(Gravity.CENTER);
        minuteTv.setPadding(8, 8, 8, 8);
        minuteTv.getPaint().setFakeBoldText(true);
        addView(minuteTv);

        minuteColonTv = new TextView(context);
        minuteColonTv.setTextColor(context.getResources().getColor(R.color.white));
        minuteColonTv.setTextSize(14f);
        minuteColonTv.setText("分");
        minuteColonTv.setPadding(8, 0, 8, 0);
        minuteColonTv.setGravity(Gravity.CENTER);
        minuteColonTv.getPaint().setFakeBoldText(true);
        addView(minuteColonTv);

        secondTv = new TextView(context);
        secondTv.setTextColor(context.getResources().getColor(R.color.white));
        secondTv.setTextSize(14f);
        secondTv.setGravity(Gravity.CENTER);
        secondTv.setPadding(8, 8, 8, 8);
        secondTv.getPaint().setFakeBoldText(true);
        addView(secondTv);

        secondColonTv = new TextView(context);
        secondColonTv.setTextColor(context.getResources().getColor(R.color.white));
        secondColonTv.setTextSize(14f);
        secondColonTv.setText("秒");
        secondColonTv.setPadding(8, 0, 8, 0);
        secondColonTv.setGravity(Gravity.CENTER);
        secondColonTv.getPaint().setFakeBoldText(true);
        addView(secondColonTv);
    }

    /**
     * 只支持倒计时
     */
    private void countDown() {
        // The Thread is used only as a Runnable: the executor calls its run on a worker thread, so
        // it is never started by itself.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (isContinue) {
                        // Lowers timeStamp by one on each pass. The flag set here is recomputed
                        // from the clock further down, before the loop test reads it.
                        isContinue = timeStamp-- > 1;
                        Log.e("tag--","-timeStamp-" + timeStamp);
                        // secToTimes measures from the current clock, so the shown value follows
                        // real time rather than the number of passes.
                        String[] text = secToTimes(timeStamp);
                        Message msg = new Message();
                        msg.obj = text;
                        msg.what = UPDATE_UI_CODE;
                        // Passes the strings to the handler so the TextViews are changed only on
                        // the handler's thread.
                        myHandler.sendMessage(msg);
                        // The loop continues while the target still lies ahead of now. For
                        // example, a target 2,500 ms away first shows 00, 00, 02; after a
                        // one-second sleep about 1,500 ms remain, so the loop runs again.
                        isContinue = (timeStamp - System.currentTimeMillis()) > 0;
                        // shutdownNow in destroyCountDownView interrupts this sleep. The
                        // InterruptedException lands in the catch below and ends the task.
                        Thread.sleep(1000);
                    }
                    isContinue = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 考虑到线程池关闭再重启的情况
        if (mExecutorService == null || mExecutorService.isShutdown()) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.execute(thread);
    }

    /**
     * A Handler built with no Looper argument binds to the looper of the constructing thread, so
     * updates run there. It reaches the view only through a WeakReference.
     */
    @SuppressLint("HandlerLeak")
    private Handler myHandler = new CountDownHandler(this);

    /**
     * 将毫秒转换为时分秒
     *
     * @param mss 毫秒值
     * @return String[] 时分秒
     */
    public static String[] secToTimes(long mss) {
        // 以当前时间为记录对象
        Date date = new Date(System.currentTimeMillis());
        // 返回值
        String[] text = new String[3];
        // 获取时间差值
        long diff = mss - date.getTime();
        // mss is compared with the current clock, so it must be a point in time, not a duration. A
        // target at or before now yields "00" for all three fields.
        if (diff <= 0) {
            text[0] = String.format("%02d", 0);
            text[1] = String.format("%02d", 0);
            text[2] = String.format("%02d", 0);
        } else {
            // 小时
            int hour = (int) (diff / (60 * 60 * 1000));
            // 取余下时间，准备转化分钟
            diff -= hour * 60 * 60 * 1000L;
            // 分钟
            int minute = (int) (diff / (60 * 1000));
            // 取余下时间，准备转化秒
            diff -= minute * 60 * 1000;
            // 秒
            int second = (int) (diff / 1000);
            // Example: 3,723,000 ms remaining gives hour 1 (leaving 123,000), minute 2 (leaving
            // 3,000) and second 3, shown as 01, 02, 03. Hours are not wrapped at 24, so 30 hours
            // shows 30, and any leftover below one second is dropped.
            text[0] = String.format("%02d", hour);
            text[1] = String.format("%02d", minute);
            text[2] = String.format("%02d", second);
        }
        return text;
    }

    /**
     * Being static, the handler holds no implicit reference to the view. With the WeakReference,
     * queued messages therefore do not keep the view reachable.
     */
    static class CountDownHandler extends Handler {

        private final WeakReference<OrderCountDownView> viewRef;

        CountDownHandler(OrderCountDownView countDownView) {
            viewRef = new WeakReference<>(countDownView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            OrderCountDownView countDownView = viewRef.get();
            if (msg.what == UPDATE_UI_CODE) {
                if (msg.obj != null) {
                    String[] text = (String[]) msg.obj;
                    // Index 0 goes to the hour view, 1 to the minute view and 2 to the second
                    // view. Entries past index 2 are ignored.
                    for (int i = 0; i < text.length; i++) {
                        switch (i) {
                            case 0:
                                countDownView.updateTvText(text[0], countDownView.hourTv);
                                break;
                            case 1:
                                countDownView.updateTvText(text[1], countDownView.minuteTv);
                                break;
                            case 2:
                                countDownView.updateTvText(text[2], countDownView.secondTv);
                                break;
                        }
                    }
                }

                // The listener is called on the handler's thread whenever an update is processed
                // while isContinue is false.
                if (!countDownView.isContinue) {
                    if (countDownView.countDownEndListener != null) {
                        countDownView.countDownEndListener.onCountDownEnd();
                    }
                }

            }
        }
    }
    /**
     * 更新 TextView 的文本
     *
     * @param text    文本
     * @param tvIndex 需更新文本的 TextView
     */
    private void updateTvText(String text, TextView tvIndex) {
        tvIndex.setText(text);
    }


    /**
     * 销毁倒计时View, 建议在页面销毁的时候调用
     */
    public void destroyCountDownView() {
        // shutdownNow interrupts the running task's sleep, which ends its loop.
        if (mExecutorService != null) {
            // 停止线程池
            mExecutorService.shutdownNow();
        }

        // Removing every queued message and callback means no pending update reaches the TextViews
        // after this call.
        if (myHandler != null) {
            // 移除所有消息和回掉
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
    }

    /**************************public set**************************/

    /**
     * 获取时间戳 形式
     */
    public long getTimeStamp() {
        // While a countdown runs, this value falls by one on each loop pass.
        return timeStamp;
    }

    /**
     * 给View设置时间
     */
    public OrderCountDownView setCountLong(long targetTimeStamp) {
        // 记录时间戳
        timeStamp = targetTimeStamp;
        // Only stores the target; nothing is shown or started until startCountDown.
        return this;
    }

    public OrderCountDownView setHourTvBackgroundRes(@DrawableRes int res){
        hourTv.setBackgroundResource(res);
        return this;
    }

    public OrderCountDownView setHourTvTextColorHex(String colorHex){
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // one without the leading '#'. The same applies to every hex colour setter here.
        int color = Color.parseColor(colorHex);
        hourTv.setTextColor(color);
        return this;
    }

    public OrderCountDownView setHourColonTvTextColorHex(String colorHex){
        int color = Color.parseColor(colorHex);
        hourColonTv.setTextColor(color);
        return this;
    }

    public OrderCountDownView setMinuteTvBackgroundRes(@DrawableRes int res){
        minuteTv.setBackgroundResource(res);
        return this;
    }

    public OrderCountDownView setMinuteTvTextColorHex(String colorHex){
        int color = Color.parseColor(colorHex);
        minuteTv.setTextColor(color);
        return this;
    }

    public OrderCountDownView setMinuteColonTvTextColorHex(String colorHex){
        int color = Color.parseColor(colorHex);
        minuteColonTv.setTextColor(color);
        return this;
    }

    public OrderCountDownView setSecondTvBackgroundRes(@DrawableRes int res){
        secondTv.setBackgroundResource(res);
        return this;
    }

    public OrderCountDownView setSecondTvTextColorHex(String colorHex){
        int color = Color.parseColor(colorHex);
        secondTv.setTextColor(color);
        return this;
    }

    public OrderCountDownView setHourTvTextSize(float textSize){
        hourTv.setTextSize(textSize);
        return this;
    }

    public OrderCountDownView setMinuteTvTextSize(float textSize){
        minuteTv.setTextSize(textSize);
        return this;
    }

    public OrderCountDownView setSecondTvTextSize(float textSize){
        secondTv.setTextSize(textSize);
        return this;
    }

    /**
     * Replaces the hour and minute labels with colons and hides the second label, giving an
     * hh:mm:ss look.
     */
    public OrderCountDownView setStyle(){
        hourColonTv.setText(":");
        minuteColonTv.setText(":");
        secondColonTv.setVisibility(GONE);
        return this;
    }


    /**
     * 开始倒计时
     */
    public OrderCountDownView startCountDown(){
        // A target of 1 or less starts nothing and posts no update, so the end listener is not
        // called from here.
        if (timeStamp <= 1) {
            isContinue = false;
        } else {
            isContinue = true;
            countDown();
        }
        return this;
    }

    /**
     * 停止倒计时
     */
    public OrderCountDownView stopCountDown(){
        // A running task then stops within about one pass, because both the loop test and the
        // clock comparison see false.
        timeStamp = 0L;
        isContinue = false;
        return this;
    }

    public void setCountDownEndListener(CountDownEndListener listener) {
        this.countDownEndListener = listener;
    }

    /**
     * Registered through setCountDownEndListener and invoked from the handler's thread.
     */
    public interface CountDownEndListener {
        void onCountDownEnd();
    }

}
