/*
 * Draws a camera tile over an ImageView's own image: a translucent black layer, a lighter overlay
 * while pressed, the camera name and status in the top-left corner split by a thin line, and a
 * status icon centred in the view. setCurrentCamera picks the layer shade, status text and icon,
 * and onDraw reads that state on every redraw. setPressed toggles the overlay and requests a
 * redraw.
 */
package com.garlanix.tg.parent.ui.child.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.garlanix.tg.parent.R;

public class VideoImageView extends AppCompatImageView {

    private Paint mPaint;

    private String mCurrentBackGround = "#66000000";

    /**
     * About 40 percent opaque black (alpha 0x66), lighter than the offline shade of about 80
     * percent (alpha 0xCC).
     */
    private static final String ON_LINE_BACKGROUND = "#66000000";

    private static final String OFF_LINE_BACKGROUND = "#CC000000";

    private static final String STATUS_ON_LINE = "在线";

    private static final String STATUS_OFF_LINE = "不在线";

    private static final String STATUS_HIDE = "遮蔽";

    private String mCameraStatus = "在线";

    private String mCameraName = "摄像头";

    /**
     * 监控是否在线的图标 默认在线
     */
    private Bitmap mIcon;

    private Context mContext;
    /**
     * 按下的时候需要变颜色
     */
    private boolean mPress;

    public VideoImageView(Context context) {
        this(context, null);
    }

    public VideoImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Loads the online icon so a view drawn before any setCurrentCamera call still has a
        // bitmap to centre.
        mIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_camera_on_line);
    }

    /**
     * dip转换px
     */
    private int dip2px(float dip) {
        // Rounds to the nearest pixel: at density 2.0, 13dp gives 26 + 0.5 = 26.5, truncated to
        // 26; at density 1.5 it gives 19.5 + 0.5 = 20.
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    private void drawBackGround(Canvas canvas) {
        canvas.drawColor(Color.parseColor(mCurrentBackGround));
    }

    private void drawCameraName(Canvas canvas) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(dip2px(13));
        canvas.drawText(mCameraName, dip2px(16), dip2px(30), mPaint);
        // The status starts 10dp past the measured width of the name, so a long name pushes it
        // right instead of overlapping it.
        canvas.drawText(mCameraStatus, dip2px(16) + mPaint.measureText(mCameraName) + dip2px(10), dip2px(30), mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(dip2px(1));
        // A 1dp vertical divider from 20dp to 32dp, placed 5dp after the name, in the middle of
        // the 10dp gap before the status; measureText still uses the 13dp size set above.
        canvas.drawLine(dip2px(16) + mPaint.measureText(mCameraName) + dip2px(5), dip2px(20), dip2px(16) + mPaint.measureText(mCameraName) + dip2px(5), dip2px(32), mPaint);
    }

    /**
     * 绘制监控的图标
     */
    private void drawIcon(Canvas canvas) {
        mPaint.reset();
        // Integer halves centre the bitmap: for a 200px-wide view and a 48px icon, x = 100 - 24 =
        // 76.
        canvas.drawBitmap(mIcon, (getWidth() / 2) - (mIcon.getWidth() / 2), (getHeight() / 2) - (mIcon.getHeight() / 2), mPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: the image drawn by super lies beneath the dark layer, and the text and
        // icon come last so no layer covers them.
        super.onDraw(canvas);
        drawBackGround(canvas);
        if (mPress) {
            canvas.drawColor(Color.parseColor("#55FFFFFF"));
        }
        drawCameraName(canvas);
        drawIcon(canvas);
    }

    /**
     * 设置监控名称
     *
     * @param cameraName  当前的监控的名
     * @param isOnLine    当前的摄像头是否在线
     * @param isPrivation 当前隐私保护是否开启
     */
    public void setCurrentCamera(String cameraName, boolean isOnLine, boolean isPrivation) {
        // Privacy only counts when online. Online and private gives the dark layer, the hidden
        // status and the scene icon; online alone gives the light layer and the online icon;
        // offline ignores isPrivation. The change appears on the next onDraw.
        mCameraName = cameraName;
        if (isOnLine) {
            mCurrentBackGround = ON_LINE_BACKGROUND;
            mCameraStatus = STATUS_ON_LINE;
            if (isPrivation) {
                mCurrentBackGround = OFF_LINE_BACKGROUND;
                mCameraStatus = STATUS_HIDE;
                mIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_scene);
            } else {
                mIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_camera_on_line);
            }
        } else {
            mCurrentBackGround = OFF_LINE_BACKGROUND;
            mCameraStatus = STATUS_OFF_LINE;
            mIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_camera_off_line);
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        mPress = pressed;
        // postInvalidate schedules the redraw that adds or removes the white press overlay.
        postInvalidate();
    }
}
