/*
 * Page that loads the intent's url into a bare WebView; the title comes from the UI base.
 */
package com.evdazo.f3.android.corea.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页模块：在 WebView 中显示 url，标题为 title
 */
public class WebViewUI extends UI {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The content view is set before super.onCreate, the order UI expects; the WebViewClient
		// keeps link taps inside this WebView instead of handing them to another app.
		WebView webView = new WebView(this);
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		super.onCreate(savedInstanceState);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
