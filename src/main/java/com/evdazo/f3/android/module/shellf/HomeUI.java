/*
 * Starts a shell container after writing this module's home and home page ids into the inherited
 * fields ahead of super.onCreate, then shows the tab bar layout.
 */
package com.evdazo.f3.android.module.shellf;

import android.os.Bundle;

import com.evdazo.f3.android.corea.ui.ShellBase.ShellContainer;
import com.evdazo.f3.ec606165.android.R;

public class HomeUI extends ShellContainer {

	private static final int SHELL_F_MODULE_ID = 37;// ShellF模块ID37
	private static final int SHELL_F_HOME_PAGE_ID = -7;// ShellF主页ID-7

	@Override
	public void onCreate(Bundle savedInstanceState) {
		HOME_MODULE_ID = SHELL_F_MODULE_ID;
		HOME_PAGE_MODULE_ID = SHELL_F_HOME_PAGE_ID;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.module_shellf_tabbar_home);
	}
	
}
