/*
 * Parses the bundled shell_config raw resource once with Gson and shares it: readConfig caches the
 * whole ShellConfig, getModule indexes its modules by ID, and ShellController reads the shell
 * items from the same cached object.
 */
package com.evdazo.f3.android.corea.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.evdazo.f3.ec606165.android.R;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模块配置，读自 res/raw/shell_config.json
 */
public class ModuleController {

	static class ShellConfig {
		List<TTModule> modules;
		List<TTShellItem> shellItems;
	}

	// 配置随应用发布、不会改变，只读一次
	private static ShellConfig config;
	private static Map<Integer, TTModule> modules;

	/**
	 * Synchronized so two threads cannot both parse; once cached, later contexts are ignored.
	 */
	static synchronized ShellConfig readConfig(Context context) {
		if (config == null) {
			InputStreamReader reader = new InputStreamReader(
					context.getResources().openRawResource(R.raw.shell_config), StandardCharsets.UTF_8);
			config = new Gson().fromJson(reader, ShellConfig.class);
		}
		return config;
	}

	public static synchronized Map<Integer, TTModule> getModule(Context context) {
		if (modules == null) {
			modules = new HashMap<Integer, TTModule>();
			// A module whose ID repeats replaces the earlier one in the map.
			for (TTModule module : readConfig(context).modules) {
				modules.put(module.getModuleId(), module);
			}
		}
		return modules;
	}
}
