/*
 * Posts form fields on a new background thread and reports to a JsonHttpResponseHandler on the
 * main thread. Each request's cache file is named from a hash of the URL plus the sorted fields,
 * so a repeated call finds the body its last successful post saved; with useCache that body, or ""
 * if none, goes to onCache before the network call. Failures are only logged, so the handler sees
 * onStart, then onCache if asked, onSuccess only on success, and onFinish every time.
 */
package com.evdazo.f3.android.util;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Looper;

import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.util.async_http.JsonHttpResponseHandler;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 表单 POST，返回 JSON。useCache 时先以上次成功的返回调用 onCache
 */
public class ResponseJsonClient {
	private static final OkHttpClient client = new OkHttpClient();
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static void post(final String url, ContentValues params, final boolean useCache,
			final JsonHttpResponseHandler handler) {
		final FormEncodingBuilder form = new FormEncodingBuilder();
		// A TreeMap orders the fields by key, so the same parameters in any order give the same
		// cache name.
		final TreeMap<String, String> fields = new TreeMap<String, String>();
		for (Map.Entry<String, Object> entry : params.valueSet()) {
			fields.put(entry.getKey(), String.valueOf(entry.getValue()));
			form.add(entry.getKey(), String.valueOf(entry.getValue()));
		}
		final File cacheFile = new File(Constants.TT_LOCAL_CACHE,
				Integer.toHexString((url + fields).hashCode()) + ".json");
		// Posted before the thread starts, so onStart is queued ahead of onCache and onSuccess on
		// the main looper.
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				handler.onStart();
			}
		});
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (useCache) {
					final String cached = readCache(cacheFile);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							handler.onCache(cached);
						}
					});
				}
				try {
					Request request = new Request.Builder().url(url).post(form.build()).build();
					Response response = client.newCall(request).execute();
					// The body is read before the status check; a failed status and a body that is
					// not a JSON object both end in the catch.
					final String body = response.body().string();
					if (!response.isSuccessful()) {
						throw new Exception("HTTP " + response.code());
					}
					final JSONObject json = new JSONObject(body);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							handler.onSuccess(json);
						}
					});
					// The cache is written only after a parsed success, so an error reply never
					// replaces the last good body.
					cacheFile.getParentFile().mkdirs();
					Files.write(cacheFile.toPath(), body.getBytes(StandardCharsets.UTF_8));
				} catch (Exception e) {
					LogManager.d("post " + url + " failed: " + e);
				}
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						handler.onFinish();
					}
				});
			}
		}).start();
	}

	/**
	 * Any read error, including a missing file on first use, gives "".
	 */
	private static String readCache(File cacheFile) {
		try {
			return new String(Files.readAllBytes(cacheFile.toPath()), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return "";
		}
	}
}
