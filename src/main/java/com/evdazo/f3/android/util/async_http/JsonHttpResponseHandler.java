/*
 * No-op base callbacks for ResponseJsonClient, so subclasses override only the stages they use.
 */
package com.evdazo.f3.android.util.async_http;

import org.json.JSONObject;

/**
 * ResponseJsonClient 的回调，均在主线程：onStart、onCache、onSuccess（失败时不调用）、onFinish
 */
public class JsonHttpResponseHandler {

	public void onStart() {
	}

	public void onCache(String content) {
	}

	public void onSuccess(JSONObject response) {
	}

	public void onFinish() {
	}
}
