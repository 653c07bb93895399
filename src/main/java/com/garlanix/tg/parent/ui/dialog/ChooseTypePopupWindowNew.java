/*
 * Bottom popup menu offering camera, photo album and text choices plus cancel, reporting the
 * chosen action through a ChooseListener. The constructor inflates popup_bottom_menu_new and binds
 * its views. showAtLocation dims the host activity to half opacity, and the dismiss listener
 * restores full opacity, so each way of closing undoes the dimming. setFenFa and setPublich
 * reshape the same views for other uses. The context must be an Activity, because both alpha
 * changes cast it.
 */
package com.garlanix.tg.parent.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;

public class ChooseTypePopupWindowNew extends PopupWindow {
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.tv_photo_album)
    TextView tvPhotoAlbum;
    @BindView(R.id.tv_str)
    TextView tvStr;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.view_dismiss)
    View viewDismiss;
    private Context mContext;
    /**
     * When this is null, taps on the three options do nothing and the popup stays open.
     */
    private ChooseListener listener;
    private View mCootView;


    public ChooseTypePopupWindowNew(Context context) {
        super(context);
        mContext = context;
        // Inflated without a parent, so the popup's size comes from setWidth and setHeight below
        // rather than from the layout's root params.
        mCootView = LayoutInflater.from(context).inflate(R.layout.popup_bottom_menu_new, null);
        setContentView(mCootView);
        ButterKnife.bind(this, mCootView);

        this.setOutsideTouchable(false);
        this.setTouchable(true);
        this.setFocusable(true);
        // A fully transparent colour (0) is used as the background, so nothing is drawn behind the
        // inflated content.
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//设置弹窗的宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // Runs on every dismissal, whichever view triggered it, and resets the activity to
                // alpha 1.
                setBackgroundAlpha((Activity) context, 1f);
            }
        });

    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


    @OnClick({R.id.tv_camera, R.id.tv_photo_album,R.id.tv_str, R.id.tv_cancel, R.id.view_dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_camera:
                // The listener is told first and the popup is closed afterwards, but only when a
                // listener is set.
                if (listener != null) {
                    listener.onCamera();
                    dismiss();
                }
                break;
            case R.id.tv_photo_album:
                if (listener != null) {
                    listener.onPhoto();
                    dismiss();
                }
                break;
            case R.id.tv_str:
                if (listener != null) {
                    listener.onText();
                    dismiss();
                }
                break;

            // Cancel and the view_dismiss area close the popup without notifying the listener.
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.view_dismiss:
                dismiss();
                break;
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // 0.5 is used while the popup is showing and 1 after it closes.
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Turns the menu into a yes/no choice: the camera slot reads 是 and still calls onCamera, and
     * the album slot reads 否 and still calls onPhoto. Cancel, the text option and viewBg are
     * hidden.
     */
    public void setFenFa(){
        tvCamera.setText("是");
        tvPhotoAlbum.setText("否");
        tvCancel.setVisibility(View.GONE);
        tvStr.setVisibility(View.GONE);
        viewBg.setVisibility(View.GONE);


    }

    public void setListener(ChooseListener listener) {
        this.listener = listener;

    }

    /**
     * Hides only the text option, leaving camera, album and cancel.
     */
    public void setPublich(){
        tvStr.setVisibility(View.GONE);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims after the popup is shown; the dismiss listener set in the constructor brings it
        // back to 1.
        setBackgroundAlpha((Activity) mContext, 0.5f);

    }

    /**
     * One callback per option; cancel has none.
     */
    public interface ChooseListener {
        void onCamera();

        void onPhoto();

        void onText();
    }
}
