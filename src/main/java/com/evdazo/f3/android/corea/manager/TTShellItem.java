/*
 * Gson-filled home-icon entry from shell_config holding its ID, label, module type and interface
 * URL; there are only getters, so values stay as parsed.
 */
package com.evdazo.f3.android.corea.manager;

/**
 * 壳首页的一个图标
 */
public class TTShellItem {
	private int plugId;
	private String tabbarName;
	private int moduleType;
	private String interfaceUrl;

	public int getPlugId() {
		return plugId;
	}

	public String getTabbarName() {
		return tabbarName;
	}

	public int getModuleType() {
		return moduleType;
	}

	public String getInterfaceUrl() {
		return interfaceUrl;
	}
}
