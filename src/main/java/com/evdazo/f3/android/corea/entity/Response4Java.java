/*
 * Gson fills the three private fields from a reply; success() reports the flag, and T sets how
 * data is parsed, taken from the ResultCallback type argument in HttpManager.
 */
package com.evdazo.f3.android.corea.entity;

/**
 * 会员卡接口的返回：{"success":…, "message":…, "data":…}
 */
public class Response4Java<T> {
	private boolean success;
	private String message;
	private T data;

	public boolean success() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public T getData() {
		return data;
	}
}
