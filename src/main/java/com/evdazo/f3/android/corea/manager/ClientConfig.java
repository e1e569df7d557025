package com.evdazo.f3.android.corea.manager;

/**
 * 客户端服务器配置
 */
public class ClientConfig {
	// 模块服务器
	public static final String ModuleServer = "http://module.platform.example";
	// 中心服务器
	public static final String Global_ServerDomain = "http://central.platform.example";
}
