/*
 * Shows a home screen made of an image carousel above a two-column grid of module entries, and
 * launches the module a user taps. initLayout fills the grid from ShellController's item list and
 * sizes the carousel. initHome wires the ViewPager to an empty MyPageAdapter, requests carousel
 * data from the server and starts a background thread that advances the carousel every ten
 * seconds. Fresh or cached results go through setAdItem, which posts to handler so the views
 * change on the main thread. Grid taps reach the same handler as messages from
 * HomePageListAdapter, each carrying the tapped TTShellItem as obj.
 */
package com.evdazo.f3.android.module.shellf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evdazo.f3.android.corea.manager.ClientConfig;
import com.evdazo.f3.android.corea.manager.Engine;
import com.evdazo.f3.android.corea.manager.ModuleController;
import com.evdazo.f3.android.corea.manager.ShellController;
import com.evdazo.f3.android.corea.manager.TTModule;
import com.evdazo.f3.android.corea.manager.TTShellItem;
import com.evdazo.f3.android.corea.ui.UI;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.ResponseJsonClient;
import com.evdazo.f3.android.util.async_http.JsonHttpResponseHandler;
import com.evdazo.f3.android.util.base.StringUtil;
import com.evdazo.f3.android.util.udview.CirclePageIndicator;
import com.evdazo.f3.ec606165.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomePage extends UI {
	public static String ECB_MODULETYPE;
	
	private ViewPager mViewPager;
	private CirclePageIndicator mIndicator;
	MyPageAdapter imageAdapter;
	private ListView listView;
	private HomePageListAdapter listAdapter;
	
	private int pageIndex = 1;
	private static int pageSize = 6;
	private List<TTShellItem> shellItemList;
	private PreferencesManager manager;
	int currentIndex = 0;
	private View headView;
	private View layoutView;
	
	// 每 10 秒自动翻页轮播图
	Thread threadAutoRun = new Thread(new Runnable() {
		@Override
		public void run() {
			try {
				// The loop ends only when sleep throws, which is how the interrupt from onDestroy
				// stops this thread; the catch prints the trace and run returns.
				while (true) {
					Thread.sleep(10000);
					// handler is created in a field initializer of the activity, so it belongs to
					// the main looper, and posting moves each page change onto the main thread
					// where ViewPager must be touched.
					handler.post(scrollViewPagerRunnable);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	});
	
	Runnable scrollViewPagerRunnable = new Runnable() {
		@Override
		public void run() {
			// With zero or one page there is nothing to rotate, so the tick is ignored; otherwise
			// it asks for the next index, e.g. from page 2 to page 3.
			if (imageAdapter.getCount() > 1) {
				int index = mViewPager.getCurrentItem() + 1;
				mViewPager.setCurrentItem(index);
			}
		}
	};
	
	/**
	 * Receives grid taps from HomePageListAdapter.goHome. The item's plugId selects an entry in
	 * ModuleController's module map, and after isLogin passes, that entry's class name becomes the
	 * explicit Intent target.
	 */
	public Handler handler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			// 点击某个图标：生活服务、电子商务、信息查询。。。。
			try {
				// Any exception in this block, such as a failed cast or no module entry for the
				// plugId, is caught below and ignored, so the tap then has no effect.
				TTShellItem item = (TTShellItem) msg.obj;
				int plugid = item.getPlugId();
				if (isLogin(HomePage.this, plugid, ModuleController
						.getModule(getApplicationContext()).get(plugid)
						.getModuleEnter())) {
					if (ModuleController.getModule(HomePage.this).containsKey(
							plugid)) {
						Intent intent = new Intent();
						intent.setClassName(
								HomePage.this,
								ModuleController.getModule(HomePage.this)
										.get(plugid).getModuleEnter());
						// The title and module type go to the launched screen; a url extra is
						// added only when the entry class name contains WebViewUI in any letter
						// case.
						intent.putExtra("title", item.getTabbarName());
						intent.putExtra("module_type", item.getModuleType());
						if (ModuleController.getModule(HomePage.this)
								.get(plugid).getModuleEnter().toLowerCase()
								.contains("WebViewUI".toLowerCase())) {
							intent.putExtra("url", item.getInterfaceUrl());
						}
						Engine.startSecondActivity(HomePage.this, intent);
					}
				}
				
			} catch (Exception e) {
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.module_shellf_home);
		super.onCreate(savedInstanceState);

		// Publishes the inherited moduleType as a string in a static field, so it is shared by
		// every HomePage instance and outlives this one.
		ECB_MODULETYPE = "" + moduleType;
		
		manager = new PreferencesManager(this);
		// 初始化必要控件
		initLayout();
		initHome();
		initPersonalCentreEntre(this);
	}
	
	@Override
	protected void onDestroy() {
		// Interrupting wakes the auto-scroll thread from sleep and ends its loop; without it the
		// thread would keep posting page changes after the screen is gone.
		threadAutoRun.interrupt();
		super.onDestroy();
	}
	
	private void initLayout() {
		shellItemList = ShellController.getShellItemList(getApplicationContext());
		// 轮播图初始化
		layoutView = findViewById(R.id.layout);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutView
				.getLayoutParams();
		lp.width = screenWidth;
		// The carousel keeps a 2:1 ratio, e.g. a screenWidth of 1080 pixels gives a 1080 by 540
		// area.
		lp.height = screenWidth / 2;

		layoutView.setLayoutParams(lp);
		
		// ListViwe的适配器
		listView = (ListView) findViewById(R.id.lv_home);
		listAdapter = new HomePageListAdapter(this, screenWidth);
		listAdapter.setShellList(shellItemList);
		listView.setAdapter(listAdapter);
		
	}

	private void initHome() {
		getDefaultCoverImage();
		initViewPager();
		setAd();
		// A Thread object can be started only once, so initHome must run only once per activity
		// instance.
		threadAutoRun.start();
	}
	
	private void getDefaultCoverImage() {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), R.drawable.module_ecb_home_default_img, o);
	}
	
	private void initViewPager() {
		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		imageAdapter = new MyPageAdapter(this, new ArrayList<JSONObject>());
		mViewPager.setAdapter(imageAdapter);
		mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
		mIndicator.setViewPager(mViewPager);
	}
	
	private void setAd() {
		ContentValues cv = new ContentValues();
		cv.put("ecid", "606165");
		cv.put("moduleid", manager.getModuleId("37"));
		// Both data callbacks, onSuccess with a fresh response and onCache with stored text, end
		// in setAdItem; the loading indicator is shown at onStart and hidden at onFinish.
		ResponseJsonClient.post(ClientConfig.ModuleServer
				+ "/shelle/GetShellEInfo", cv, true,
				new JsonHttpResponseHandler() {

					public void onSuccess(JSONObject response) {
						setAdItem(response);
						super.onSuccess(response);
					};

					@Override
					public void onStart() {
						showLoading();
						super.onStart();
					}

					@Override
					public void onFinish() {
						hideLoading();
						super.onFinish();
					}

					@Override
					public void onCache(String content) {
						try {
							if (!StringUtil.isNullOrEmpty(content)) {
								setAdItem(new JSONObject(content));
							} else {
								// Empty or missing cached text becomes null, which setAdItemRun
								// turns into the default cover background.
								setAdItem(null);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						super.onCache(content);
					}
				});
	}
	private void setAdItem(final JSONObject json) {
		// Posting to handler runs setAdItemRun on the main looper whatever thread the callback
		// came from.
		handler.post(new Runnable() {
			@Override
			public void run() {
				setAdItemRun(json);
			}
		});
	}
	private void setAdItemRun(JSONObject json) {
		try {
			// No response or no info key shows the default image as background and leaves the
			// adapter's current pages as they are.
			if (json == null || !json.has("info")){
				layoutView.setBackgroundDrawable(getResources().getDrawable(R.drawable.module_ecb_home_default_img));
			} else {
				JSONArray jsonData = json.getJSONArray("info");
				Log.d("ii", "轮播图："+json.toString());
				// A non-empty info array replaces every page, one page per element; an empty array
				// keeps the old pages but restores the default background.
				if (jsonData.length() > 0) {
					imageAdapter.clear();
					for (int i = 0; i < jsonData.length(); i++) {
						imageAdapter.add(jsonData.getJSONObject(i));
					}
					imageAdapter.notifyDataSetChanged();
					layoutView.setBackgroundColor(getResources().getColor(R.color.transparent));
				} else {
					layoutView.setBackgroundDrawable(getResources().getDrawable(R.drawable.module_ecb_home_default_img));
				}
			}
			// The dots are shown only when there are at least two pages to move between.
			if (imageAdapter.getCount() <= 1) {
				mIndicator.setVisibility(View.GONE);
			} else {
				mIndicator.setVisibility(View.VISIBLE);
			}
			mIndicator.setItemCount(imageAdapter.getCount());
			mIndicator.setCurrentItem(currentIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void loadData() {
		
		
	}
	protected void setDateToList(JSONObject response) {
		
	}
	@Override
	public void onClick(View v) {
		
	}
	public Handler getHandler() {
		return handler;
	}
	public void setHandler(Handler handler) {
		// HomePageListAdapter fetches the handler through getHandler at each tap, and setAdItem
		// and the auto-scroll thread read this field when they post, so a replacement takes over
		// all three.
		this.handler = handler;
	}
	
	
}
