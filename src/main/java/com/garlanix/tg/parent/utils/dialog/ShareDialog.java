/*
 * The position given at construction is passed unchanged to whichever ShareOnClick method matches
 * the tapped row. Each click reads mShareListener when it happens, so the listener can be set
 * before or after show. With no listener set, the five action rows do nothing when tapped.
 */
package com.garlanix.tg.parent.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;

/**
 * 关注动态的“更多”菜单：分享到微信、朋友圈，取消关注，不感兴趣，举报；每项把打开时的位置交给监听，
 * 关闭由监听决定（取消只关掉菜单）。
 */
public class ShareDialog extends Dialog {

    /**
     * Every method receives the feed position the dialog was opened for, not the index of the row
     * tapped in the dialog.
     */
    public interface ShareOnClick {
        void shareWx(int position);

        void shareWxPyq(int position);

        void cancelAttention(int position);

        void loseInterest(int position);

        void inform(int position);
    }

    /**
     * Fixed for the dialog's life; acting on another item needs a new dialog.
     */
    private final int mPosition;
    private ShareOnClick mShareListener;

    public ShareDialog(@NonNull Context context, int position) {
        super(context);
        this.mPosition = position;
    }

    public void setShareListener(ShareOnClick listener) {
        this.mShareListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_attention_share);
        findViewById(R.id.tv_share_wx).setOnClickListener(v -> {
            if (mShareListener != null) mShareListener.shareWx(mPosition);
        });
        findViewById(R.id.tv_share_pyq).setOnClickListener(v -> {
            if (mShareListener != null) mShareListener.shareWxPyq(mPosition);
        });
        findViewById(R.id.tv_cancel_attention).setOnClickListener(v -> {
            if (mShareListener != null) mShareListener.cancelAttention(mPosition);
        });
        findViewById(R.id.tv_lose_interest).setOnClickListener(v -> {
            if (mShareListener != null) mShareListener.loseInterest(mPosition);
        });
        findViewById(R.id.tv_inform).setOnClickListener(v -> {
            if (mShareListener != null) mShareListener.inform(mPosition);
        });
        // The only row that closes the dialog by itself.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
