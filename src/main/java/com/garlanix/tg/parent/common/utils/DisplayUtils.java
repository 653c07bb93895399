/*
 * Static helpers that read the screen brightness, screen size and status bar height, convert dp to
 * px, and set a window's alpha, all through the Activity or Context passed in. Width and height
 * are read again from the default display on every call, and the result is then stored in a static
 * field. The status bar height is measured once from the content view's visible frame and reused
 * after that.
 */
package com.garlanix.tg.parent.common.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Rect;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

public class DisplayUtils {

	private static int cachedWidth;
	private static int cachedHeight;
	private static int cachedStatusBarHeight;

	private DisplayUtils(){
		// Blocks instantiation, including through reflection, because every member is static.
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	/**
	 * 获取当前屏幕的亮度
	 */
	public static int getScreenBrightness(Activity activity) {
		// Stays 0 when the brightness setting is not found, so a missing setting and a brightness
		// of zero give the same result.
		int value = 0;
		ContentResolver cr = activity.getContentResolver();
		try {
			value = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException e) {

		}
		return value;
	}

	/**
	 * dp to px with the context's display density.
	 */
	public static int dp2px(Context context, float dp) {
		return app.common.util.DensityUtils.dpToPx(context, dp);
	}

	/**
	 * 获取屏幕的高度
	 */
	@SuppressWarnings("deprecation")
	public static int getScreenHeight(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		cachedHeight = metrics.heightPixels;
		return cachedHeight;
	}

	/**
	 * 获取屏幕的宽度
	 */
	@SuppressWarnings("deprecation")
	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		cachedWidth = metrics.widthPixels;
		return cachedWidth;
	}

	/**
	 * 获取statusBar高度，即状态栏高度
	 *
	 * @return 高度，单位为px
	 */
	public static int getStatusBarHeight(Activity act) {
		// The height is measured only while the cache is zero or negative; a measured top of 0
		// leaves the cache empty, so the next call measures again.
		if (cachedStatusBarHeight <= 0) {
			View view = act.getWindow().findViewById(android.R.id.content);
			Rect rect = new Rect();
			view.getWindowVisibleDisplayFrame(rect);
			cachedStatusBarHeight = rect.top;
		}
		return cachedStatusBarHeight;
	}

	/**
	 * 设置屏幕透明度
	 */
	public static void setWindowAlpha(Activity activity, float bgAlpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// alpha applies to the whole window and runs from 0, fully transparent, to 1, opaque.
		lp.alpha = bgAlpha;
		activity.getWindow().setAttributes(lp);
	}
}
