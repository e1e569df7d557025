/*
 * Toast helpers; the int overload relies on the context stored by init, which UI.onCreate calls.
 */
package com.evdazo.f3.android.util;

import android.content.Context;
import android.widget.Toast;

public class EasyToast {
	private static Context appContext;

	/**
	 * 由 UI 设置应用的 Context，供 showShort(int) 使用
	 */
	public static void init(Context context) {
		// The application context is kept instead of the activity, so this static field does not
		// hold a finished page alive.
		appContext = context.getApplicationContext();
	}

	public static void showShort(int resId) {
		Toast.makeText(appContext, resId, Toast.LENGTH_SHORT).show();
	}

	public static void showShort(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
