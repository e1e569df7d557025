/*
 * Base activity for the pages: onCreate sets the toast context, configures the shared image loader
 * once, records the screen width and reads the module_type and title extras that Engine and
 * ShellBase supply. Subclasses get a login gate for forced-login mode, a lazily built loading
 * dialog and a personal-centre button hook that opens the member's shop page.
 */
package com.evdazo.f3.android.corea.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.corea.manager.Engine;
import com.evdazo.f3.android.corea.personalcentre.mc.MemberShipCartShopsUI;
import com.evdazo.f3.android.util.EasyToast;
import com.evdazo.f3.android.util.base.StringUtil;
import com.evdazo.f3.ec606165.android.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 各页面的基类。子类在 super.onCreate 之前设置布局
 */
public class UI extends Activity implements View.OnClickListener {
	protected int screenWidth;// 屏幕宽度(px)
	/**
	 * Defaults to 0 when the starting intent has no module_type extra.
	 */
	protected int moduleType;
	private ProgressDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EasyToast.init(this);
		// The image loader is a process-wide singleton, so only the first page to start configures
		// it.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		moduleType = getIntent().getIntExtra("module_type", 0);
		String title = getIntent().getStringExtra("title");
		if (title != null) {
			setTitle(title);
		}
	}

	/**
	 * 强制登录且未登录时提示登录并返回 false
	 */
	public boolean isLogin(Context context, int moduleId, String moduleEnter) {
		// Advice-login mode always passes; in forced mode a null or empty userId shows the
		// please_login toast, which HomeTest checks.
		if (Constants.loginType == Constants.ForceLoginType && StringUtil.isNullOrEmpty(Constants.userId)) {
			EasyToast.showShort(context, context.getString(R.string.please_login));
			return false;
		}
		return true;
	}

	public void showLoading() {
		// The dialog is built on first use and reused, so repeated showLoading calls do not stack
		// dialogs; hideLoading before any showLoading does nothing.
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setMessage(getString(R.string.loading));
		}
		loadingDialog.show();
	}

	public void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * 个人中心入口：打开当前会员的会员卡店铺页
	 */
	public void initPersonalCentreEntre(final Activity activity) {
		activity.findViewById(R.id.btn_personal_centre).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, MemberShipCartShopsUI.class);
				intent.putExtra("title", activity.getString(R.string.personal_centre));
				// The member ID is read when the button is tapped, not when it is wired, so a
				// sign-in after setup is still picked up.
				intent.putExtra("member_id", Constants.userId);
				Engine.startSecondActivity(activity, intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
	}
}
