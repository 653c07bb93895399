/*
 * A dialog showing a gift-package image that first offers to claim the package and, once the owner
 * reports success, offers to go and use it. Taps on the image go to OnGiftPackageActionListener.
 * They call receive() while the package is unclaimed, and gotoUse() after receiveSuccess() has
 * swapped in the claimed image and set mReceive. The close view dismisses the dialog. The
 * not-notify view also stores false under show_gift_package in CacheManager before dismissing.
 */
package com.garlanix.tg.parent.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.storage.CacheManager;
import com.garlanix.tg.parent.ui.home.model.GiftPackage;

public class GiftPackageDialog extends Dialog {

    @BindView(R.id.bg_gift_package)
    ImageView mBgGiftPackage;

    private GiftPackage mGiftPackage;

    private Context mContext;

    private OnGiftPackageActionListener mOnGiftPackageActionListener;

    /**
     * False until receiveSuccess runs; it decides which listener method an image tap calls.
     */
    private boolean mReceive;

    public GiftPackageDialog(@NonNull Context context, GiftPackage giftPackage) {
        super(context);
        mContext=context;
        mGiftPackage=giftPackage;
    }

	@OnClick({R.id.iv_close, R.id.bg_gift_package, R.id.tv_not_notify})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        } else if (view.getId() ==R.id.bg_gift_package) {
            // With no listener set, tapping the image does nothing.
            if (mOnGiftPackageActionListener != null) {
                if (mReceive) {
                    dismiss();
                    mOnGiftPackageActionListener.gotoUse();
                } else {
                    // The dialog stays open while the claim is made, so receiveSuccess can swap
                    // the image in place.
                    mOnGiftPackageActionListener.receive();
                }
            }
        } else if (view.getId() == R.id.tv_not_notify) {
            //不再显示礼包弹框
            CacheManager.getInstance().putBoolean("show_gift_package",false);
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView. The transparent window background
        // leaves only the layout visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_gift_package);
        ButterKnife.bind(this);
        ((RequestBuilder)Glide.with(mContext).load(mGiftPackage.getBgGiftPackage()).dontAnimate())
		        .into(mBgGiftPackage);
    }

    public void receiveSuccess(){
        // Does nothing before onCreate has bound the image view, so mReceive can turn true only
        // after the dialog has been created.
        if (mBgGiftPackage != null && mGiftPackage != null) {
            mReceive = true;
            ((RequestBuilder)Glide.with(mContext).load(mGiftPackage.getBgReceive()).dontAnimate()).into(mBgGiftPackage);
        }
    }

    public void setOnGiftPackageActionListener(OnGiftPackageActionListener onGiftPackageActionListener) {
        mOnGiftPackageActionListener = onGiftPackageActionListener;
    }

    public interface OnGiftPackageActionListener {
        void receive();
        void gotoUse();
    }
}
