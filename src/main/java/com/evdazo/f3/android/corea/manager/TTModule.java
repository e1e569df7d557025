/*
 * Gson-filled module entry pairing an integer ID with the class name that ShellBase starts for it.
 */
package com.evdazo.f3.android.corea.manager;

/**
 * 模块：ID 与入口 Activity 的类名
 */
public class TTModule {
	private int moduleId;
	private String moduleEnter;

	public int getModuleId() {
		return moduleId;
	}

	public String getModuleEnter() {
		return moduleEnter;
	}
}
