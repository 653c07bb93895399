/*
 * Returns the app-wide Application from BaseApplication, and when that is null builds one around
 * the layout preview renderer's current context so callers can still get a Context during
 * design-time rendering.
 */
package com.garlanix.tg.parent.common.utils;

import android.app.Application;
import android.content.Context;

import com.garlanix.tg.parent.common.base.BaseApplication;

import java.lang.reflect.Method;

public class AppContextUtils {
	public static Application getApplication() {
		return BaseApplication.getInstance();
	}

	public static Application getApplicationOrPreview() {
		Application application = BaseApplication.getInstance();
		if(application != null) return application;
		try {
			// Resolved by name through reflection; any failure here, including an absent class or
			// method, ends in the RuntimeException below.
			Class<?> renderActionClass = Class.forName("com.android.layoutlib.bridge.impl.RenderAction");
			Method getContextMethod = renderActionClass.getDeclaredMethod("getCurrentContext");
			Context context = (Context) getContextMethod.invoke(null);
			// A new wrapper is built on every call while BaseApplication has no instance; nothing
			// caches it.
			application = new PreviewApplication(context);
			return application;
		} catch (Throwable e) {
			throw new RuntimeException("please invoke x.Ext.setAutoLoginHandler(app)" +
					" on Application#onCreate() and register your Application" +
					" in manifest.");
		}
	}

	/**
	 * Bare Application whose base context is the given context, so Context calls delegate to it.
	 */
	private static class PreviewApplication extends Application {
		public PreviewApplication(Context context) {
			attachBaseContext(context);
		}
	}
}
