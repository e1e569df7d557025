/*
 * Returns the home-screen icon list from the configuration that ModuleController parses and
 * caches.
 */
package com.evdazo.f3.android.corea.manager;

import android.content.Context;

import java.util.List;

/**
 * 壳首页图标列表，读自 res/raw/shell_config.json
 */
public class ShellController {

	public static List<TTShellItem> getShellItemList(Context context) {
		return ModuleController.readConfig(context).shellItems;
	}
}
