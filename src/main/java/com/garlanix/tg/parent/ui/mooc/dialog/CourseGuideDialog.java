/*
 * Shows one guide picture in a dialog with next and close buttons. The address is kept from the
 * constructor and loaded in onCreate; next dismisses and then calls the guide listener, while
 * close dismisses without calling it, so only next leads on.
 */
package com.garlanix.tg.parent.ui.mooc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.garlanix.tg.im.loader.ImageLoader2;
import com.garlanix.tg.parent.R;

/**
 * 上课指导: shows the course's guide picture; "next" closes it and hands over to the guide
 * listener (the video dialog), close just closes it.
 */
public class CourseGuideDialog extends Dialog {

    private String imgUrl;
    /**
     * Null until setGuideListener is called; it is checked at click time, so a null listener makes
     * next act like close.
     */
    private GuideListener listener;

    public CourseGuideDialog(@NonNull Context context, String imgUrl) {
        super(context, R.style.dialog_common);
        this.imgUrl = imgUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_course_guide);
        ImageView ivGuide = findViewById(R.id.iv_guide);
        ImageLoader2.load(getContext(), imgUrl).into(ivGuide);
        findViewById(R.id.tv_btn_next).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onGuide();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    public void setGuideListener(GuideListener listener) {
        this.listener = listener;
    }

    public interface GuideListener {
        void onGuide();
    }
}
