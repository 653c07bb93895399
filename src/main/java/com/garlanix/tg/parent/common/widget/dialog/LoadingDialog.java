/*
 * Shows a modal progress dialog with a spinning image and optional message text over an undimmed
 * window. onCreate sets the layout, caches both views, removes the dim and registers a show
 * listener that starts the spin; onStart then shows or hides the message. setMessage only stores
 * text, so it must be called before the dialog starts for the text to appear.
 */
package com.garlanix.tg.parent.common.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.StringUtils;

public class LoadingDialog extends ProgressDialog {

	private String message;
	ImageView loadingImage;
	TextView messageText;

	public LoadingDialog(Context context) {
		// 一定要写自己定义的style
		super(context, R.style.dialog_transparent);
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * A zero dimAmount leaves the content behind the dialog at full brightness.
	 */
	private void removeBackgroundDim() {
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.dimAmount = 0.0f;
		window.setAttributes(lp);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_loading);
		this.setCanceledOnTouchOutside(false);
		loadingImage = (ImageView) findViewById(R.id.loading_img);
		messageText = (TextView) findViewById(R.id.dialog_txt);
		removeBackgroundDim();
		// Runs on every show, and each show starts a fresh rotation: 0 to 360 degrees around the
		// image's center, repeated without end, one turn per 1000 ms at constant speed.
		this.setOnShowListener(new OnShowListener() {

			@Override
			public void onShow(DialogInterface dialog) {
				ImageView imageView = (ImageView) findViewById(R.id.loading_img);

				Animation anim = new RotateAnimation(0f, 360f,
						Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);

				anim.setRepeatCount(Animation.INFINITE);
				// 设置动画时间
				anim.setDuration(1000);
				// 设置动画插值器，官方提供了多种插值器.这里我们使用核心插值器，实现线性运动
				anim.setInterpolator(new LinearInterpolator());
				// 启动动画
				imageView.startAnimation(anim);
			}
		});

	}

	@Override
	public void onStart() {
		super.onStart();
		// messageText is assigned in onCreate, which the framework runs before the first onStart.
		if (!StringUtils.isEmpty(message)) {
			messageText.setVisibility(View.VISIBLE);
			messageText.setText(message);
		} else {
			messageText.setVisibility(View.GONE);
		}
	}

	@Override
	public void setMessage(CharSequence message) {
		// Null is stored as an empty string, and the value is kept here instead of being passed to
		// the superclass, so it only shows through onStart.
		if (message == null) {
			this.message = "";
		} else {
			this.message = message.toString();
		}
	}


}
