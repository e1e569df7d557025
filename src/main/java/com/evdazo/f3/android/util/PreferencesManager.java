/*
 * Typed getters over the private SharedPreferences file NAME, which Constants reads at startup and
 * the tests write into directly; each getter names its key, and the string settings without a
 * caller default fall back to an empty string.
 */
package com.evdazo.f3.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地配置
 */
public class PreferencesManager {
	/**
	 * Public so tests can open the same file and seed values.
	 */
	public static final String NAME = "f3_settings";
	private SharedPreferences sp;

	public PreferencesManager(Context context) {
		sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public String getCentralServer() {
		return sp.getString("central_server", "");
	}

	public String getHttpMainServer() {
		return sp.getString("http_main_server", "");
	}

	public String getUserId(String defValue) {
		return sp.getString("user_id", defValue);
	}

	public String getUserPassword(String defValue) {
		return sp.getString("user_password", defValue);
	}

	public String getUDPMainServer() {
		return sp.getString("udp_main_server", "");
	}

	public int getUDPMainServerPort() {
		// Returns 0 when no port is stored.
		return sp.getInt("udp_main_server_port", 0);
	}

	public String getRegToicpCMCC() {
		return sp.getString("reg_toicp_cmcc", "");
	}

	public String getRegToicpUNICOM() {
		return sp.getString("reg_toicp_unicom", "");
	}

	public String getRegToicpTELECOM() {
		return sp.getString("reg_toicp_telecom", "");
	}

	public String getModuleId(String defValue) {
		return sp.getString("module_id", defValue);
	}
}
