/*
 * Launcher activity that loads saved settings through Constants.InitValue, finds the entry class
 * of the home-page module and starts it with the home module ID as the module_type extra.
 */
package com.evdazo.f3.android.corea.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.corea.manager.Engine;
import com.evdazo.f3.android.corea.manager.ModuleController;

public class ShellBase {

	/**
	 * 壳的入口：加载配置后打开壳的首页模块。子类在 super.onCreate 之前设置两个 ID
	 */
	public static class ShellContainer extends Activity {
		protected int HOME_MODULE_ID;
		protected int HOME_PAGE_MODULE_ID;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			Constants.InitValue(this);
			Intent intent = new Intent();
			// HOME_PAGE_MODULE_ID must exist in shell_config; otherwise get returns null and the
			// call on it throws. Per HomeTest, the result is HomePage with module_type 37.
			intent.setClassName(this, ModuleController.getModule(this).get(HOME_PAGE_MODULE_ID).getModuleEnter());
			intent.putExtra("module_type", HOME_MODULE_ID);
			Engine.startSecondActivity(this, intent);
		}
	}
}
