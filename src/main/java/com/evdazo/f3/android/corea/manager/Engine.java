/*
 * Static helpers that start activities, look up drawables by name and read the device identifier;
 * viewUrl sends a page to WebViewUI through the "url" and "title" extras, which WebViewUI and its
 * UI base read back.
 */
package com.evdazo.f3.android.corea.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.evdazo.f3.android.corea.ui.WebViewUI;
import com.evdazo.f3.ec606165.android.R;

public class Engine {

	/**
	 * 打开二级页面
	 */
	public static void startSecondActivity(Activity activity, Intent intent) {
		activity.startActivity(intent);
	}

	/**
	 * 按名称取 drawable 资源 ID，没有该名称时返回 0
	 */
	public static int getDrawableResourceIdByName(String name) {
		// Reflection on the generated R.drawable class: any failure, such as an unknown name,
		// yields 0.
		try {
			return R.drawable.class.getField(name).getInt(null);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * 在 WebViewUI 中打开网页
	 */
	public static void viewUrl(Context context, String url, String title) {
		Intent intent = new Intent(context, WebViewUI.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		// A context that is not an Activity has no task to start into, so Android needs
		// FLAG_ACTIVITY_NEW_TASK there; an Activity keeps the new page in its own task.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * 设备标识：Android 10 起 IMEI 需要特权，故取 ANDROID_ID
	 */
	public static String getIMEI(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
