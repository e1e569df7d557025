/*
 * Sends POST requests on OkHttp's background threads and hands each result to a ResultCallback on
 * the main thread. postAsync picks JSON or raw-byte content, post builds a request tagged for
 * cancellation, the OkHttp callback turns failed status codes, unreadable bodies and null parses
 * into exceptions, and deliver moves to the main looper. The client, handler and Gson are static,
 * so every caller shares one client and one set of cancellation tags.
 */
package com.evdazo.f3.android.corea.manager;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 异步 POST，结果经 Gson 解析后在主线程回调
 */
public class HttpManager {
	private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
	private static final MediaType BYTES = MediaType.parse("application/octet-stream");
	private static final OkHttpClient client = new OkHttpClient();
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	private static final Gson gson = new Gson();

	public static abstract class ResultCallback<T> {
		/**
		 * The type argument is read from the subclass's generic superclass, so callers subclass
		 * with a concrete type, e.g. new ResultCallback<Response4Java<String>>() {}; a subclass
		 * with no type arguments fails this cast at construction.
		 */
		final Type mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

		public abstract void onError(Request request, Exception e);

		public abstract void onResponse(T response);
	}

	public static void postAsync(String url, String json, ResultCallback callback, Object tag) {
		post(url, RequestBody.create(JSON, json), callback, tag);
	}

	public static void postAsync(String url, byte[] body, ResultCallback callback, Object tag) {
		post(url, RequestBody.create(BYTES, body), callback, tag);
	}

	/**
	 * 取消该 tag 的请求，其回调不再发生
	 */
	public static void cancelTag(Object tag) {
		client.cancel(tag);
	}

	private static void post(String url, RequestBody body, final ResultCallback callback, Object tag) {
		final Request request = new Request.Builder().url(url).post(body).tag(tag).build();
		final Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Request r, IOException e) {
				deliver(call, callback, request, null, e);
			}

			@Override
			public void onResponse(Response response) {
				try {
					if (!response.isSuccessful()) {
						throw new IOException("HTTP " + response.code());
					}
					// Gson parses into mType, so one endpoint can be read into different shapes;
					// in the tests a balance object declared as Response4Java<String> fails here
					// and reaches onError.
					Object result = gson.fromJson(response.body().string(), callback.mType);
					// Gson returns null for an empty body, which is reported as an error rather
					// than passed to onResponse.
					if (result == null) {
						throw new IOException("empty answer");
					}
					deliver(call, callback, request, result, null);
				} catch (Exception e) {
					deliver(call, callback, request, null, e);
				}
			}
		});
	}

	private static void deliver(final Call call, final ResultCallback callback, final Request request,
			final Object result, final Exception error) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// Checked on the main thread at delivery time, so a cancelTag made after the reply
				// arrived but before this runnable runs still suppresses the callback; a null
				// callback just drops the result.
				if (callback == null || call.isCanceled()) {
					return;
				}
				if (error != null) {
					callback.onError(request, error);
				} else {
					callback.onResponse(result);
				}
			}
		});
	}
}
