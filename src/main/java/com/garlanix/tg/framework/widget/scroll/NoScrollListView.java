/*
 * A ListView that measures itself tall enough to show all its items, for use inside scrolling
 * parents, and hides the item press highlight. It can also report a touch-down that lands outside
 * every item to a listener.
 */
package com.garlanix.tg.framework.widget.scroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 解决Activity和ListView,ScrollView嵌套问题
 */
public class NoScrollListView extends ListView {

    //触摸到listview的无效区域时的监听器，参数为触摸事件的actionMasked
    private OnTouchInvalidPositionListener onTouchInvalidListener;

    public NoScrollListView(Context context) {
        super(context);

        //设置listview的item背景选择器空，否则背景会有点击效果
        setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //设置listview的item背景选择器空，否则背景会有点击效果
        setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        //设置listview的item背景选择器空，否则背景会有点击效果
        setSelector(new ColorDrawable(Color.TRANSPARENT));
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /*
         * 重写onMeasure方法,是NoScrollListView的高度等于所有item的高度,防止只显示一个item
         */
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a listener, touches behave exactly as in a plain ListView.
        if (onTouchInvalidListener == null) return super.onTouchEvent(ev);

        if(!isEnabled()){
            // A disabled view still consumes the event when it is clickable or long-clickable.
            return isClickable()||isLongClickable();
        }

        boolean processd = false;
        final int position = this.pointToPosition((int) ev.getX(),
                (int) ev.getY());

        // pointToPosition returns -1 when the point is not on any item.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && position == -1) {

            //这句的目的是处理 如果touch到的区域不在ListView有效的item范围能，
            // 而又想让当前的touch时间开始处理，比如拖动ListView里面的其他控件，使之移动，或者什么都不做
            //我们这里还想搞清楚，touch到的部分不是有效的区域，否则也不能获取focus
            super.onTouchEvent(ev);

            //无效的touch移动区域
            processd = onTouchInvalidListener.onTouchInvalidPosition(ev.getActionMasked());
        } else
            processd = super.onTouchEvent(ev);

        return processd;
    }

    /**
     * touch点处在的点不是项目item的处理
     *
     * @param listener 无效区域触摸监听器
     */
    public void setOnTouchInvalidPositionListener(
            OnTouchInvalidPositionListener listener) {
        onTouchInvalidListener = listener;
    }

    /**
     * Sets the same listener as setOnTouchInvalidPositionListener.
     */
    public void setmTouchInvalidPosListener(OnTouchInvalidPositionListener mTouchInvalidPosListener) {
        this.onTouchInvalidListener = mTouchInvalidPosListener;
    }


    /**
     * It is called only for ACTION_DOWN, so the masked action passed in is always ACTION_DOWN.
     */
    public static interface OnTouchInvalidPositionListener {
        /**
         * @param motionEvent the masked action of the touch event.
         * @return true if the motion event is consumed in listview,
         * false otherwise.
         */
        abstract boolean onTouchInvalidPosition(int motionEvent);
    }
}
