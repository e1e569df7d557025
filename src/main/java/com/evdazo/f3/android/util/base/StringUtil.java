/*
 * Null-tolerant emptiness check; a string of only spaces counts as not empty.
 */
package com.evdazo.f3.android.util.base;

public class StringUtil {

	public static boolean isNullOrEmpty(String value) {
		return value == null || value.length() == 0;
	}
}
