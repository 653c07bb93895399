/*
 * Builds a bottom popup that shows an electronic coupon: its title, shown card number, validity
 * range, an optional barcode, an optional QR code and three tappable controls. The constructor
 * inflates and fills the whole view at once, so showPopupWindow only wraps that prepared view in a
 * full-width popup anchored to the activity's decor view, and highPopuWindow dismisses it. The
 * activity and coupon bean are kept for the object's lifetime because the click handler reads the
 * card number and code URL again and needs the activity for the clipboard and intent calls. Taps
 * on the use button go to a listener the caller may register.
 */
package com.garlanix.tg.parent.ui.coupons.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import com.garlanix.tg.parent.common.utils.DateUtils2;
import com.garlanix.tg.parent.common.utils.KeyboardUtils2;
import com.garlanix.tg.parent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowHelper;
import com.garlanix.tg.parent.ui.coupons.model.ElCouponPopBean;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;
import com.garlanix.tg.parent.utils.CodeUtils;

public class ElCouponPopupWindow implements View.OnClickListener {
    private Activity mActivity;
    private View mView;
    private ElCouponPopBean elCouponDetailBean;
    /**
     * Set from the constructor. True shows the QR image and hides the exchange button. False hides
     * the QR image and leaves the exchange button as the layout defines it.
     */
    private boolean mHasQrCode = true;
    /**
     * Stays null until showPopupWindow runs, which is why highPopuWindow checks it.
     */
    private PopupWindow mPopupWindow;
    private OnUsedClickListener listener;

    public ElCouponPopupWindow(Activity activity, ElCouponPopBean elCouponPopBean, boolean hasQrcode) {
        mActivity = activity;
        elCouponDetailBean = elCouponPopBean;
        mHasQrCode = hasQrcode;
        initView(activity);
    }

    private void initView(Activity activity) {
        // Inflated with no parent because the popup supplies its own container later.
        mView = LayoutInflater.from(activity).inflate(R.layout.layout_el_coupon_popup, null);
        TextView tv_title = mView.findViewById(R.id.tv_el_coupon_title);
        ImageView iv_el_line_code = (ImageView) mView.findViewById(R.id.iv_el_line_code);
        TextView tv_el_line_code = (TextView) mView.findViewById(R.id.tv_el_line_code);
        ImageView iv_el_coupon_qr_code = (ImageView) mView.findViewById(R.id.iv_el_coupon_qr_code);
        TextView btn_use = (TextView) mView.findViewById(R.id.tv_btn_use);
        TextView tv_el_coupon_time = (TextView) mView.findViewById(R.id.tv_el_coupon_time);
        TextView tv_exchange = (TextView) mView.findViewById(R.id.tv_exchange);
        mView.findViewById(R.id.tv_copy_el_coupon).setOnClickListener(this);
        btn_use.setOnClickListener(this);
        tv_exchange.setOnClickListener(this);
        // Only coupons whose card type is the external type show the use button; every other type
        // hides it.
        if (elCouponDetailBean.getCardType().equals("EXTERNAL_COUPON_CARD_TYPE")) {
            btn_use.setVisibility(View.VISIBLE);
        } else {
            btn_use.setVisibility(View.GONE);
        }
        tv_title.setText(elCouponDetailBean.getTitle());
        tv_el_line_code.setText(elCouponDetailBean.getShowCardNumber());
        tv_el_coupon_time.setText("有效期：" + DateUtils2.formatDate(elCouponDetailBean.getStartTime(), "yyyy.MM.dd") +
                "-" + DateUtils2.formatDate(elCouponDetailBean.getEndTime(), "yyyy.MM.dd"));

        // The pattern needs one or more digits, so "12345" gets a 600 by 200 barcode, while "AB12"
        // or an empty string hides the image.
        if (elCouponDetailBean.getShowCardNumber().matches("[0-9]+")) {
            iv_el_line_code.setVisibility(View.VISIBLE);
            iv_el_line_code.setImageBitmap(QRCodeEncoder.syncEncodeBarcode(elCouponDetailBean.getShowCardNumber(), 300 * 2, 100 * 2, 0));
        } else {
            iv_el_line_code.setVisibility(View.GONE);
        }

        if (mHasQrCode) {
            // The 175 by 175 bitmap goes through Glide so that the default QR drawable shows while
            // loading and when the load fails.
            Bitmap bitmapQr = CodeUtils.createQRCode(elCouponDetailBean.getQrCodeUrl(), 175, 175, null);
            Glide.with(mActivity).load(bitmapQr).override(175, 175)
                    .placeholder(R.mipmap._default_erweima)
                    .error(R.mipmap._default_erweima).into(iv_el_coupon_qr_code);
            tv_exchange.setVisibility(View.GONE);
        } else {
            iv_el_coupon_qr_code.setVisibility(View.GONE);
        }
    }

    /**
     * Each call creates a new PopupWindow and overwrites mPopupWindow, so highPopuWindow only
     * reaches the most recently shown one.
     */
    public void showPopupWindow() {
        mPopupWindow = PopupWindowHelper.createFullWidthPopupWindow(mActivity, mView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        // Shown at the bottom of the activity's window with a horizontal offset of 10 pixels.
        mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 10, 0);
    }

    public void highPopuWindow() {
        // Does nothing if showPopupWindow was never called.
        if (mPopupWindow != null) mPopupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The copy control puts the shown card number on the clipboard. The use control defers to
        // the listener. The exchange control opens codeUrl, which is a separate field from the
        // qrCodeUrl drawn as the QR image.
        switch (v.getId()) {
            case R.id.tv_copy_el_coupon:
                KeyboardUtils2.copyToClipboard(mActivity, elCouponDetailBean.getShowCardNumber());
                break;
            case R.id.tv_btn_use:
                if (listener != null) {
                    listener.onUsedClick();
                }
                break;
            case R.id.tv_exchange:
                RouteParseUtils.jumpSystemIntent(mActivity, elCouponDetailBean.getCodeUrl());
                break;
        }
    }

    /**
     * Replaces any earlier listener. Passing null makes the use button do nothing.
     */
    public void setOnUsedClickListener(OnUsedClickListener listener) {
        this.listener = listener;
    }

    public interface OnUsedClickListener {
        void onUsedClick();
    }
}
