/*
 * Robolectric tests of the shell home page: the launcher forwarding to HomePage, banners becoming
 * carousel pages with an indicator, the carousel thread ending on destroy, the icon grid of two
 * per row, refusal under forced login, and the personal-centre button. setUp starts a
 * StandInServer that tearDown stops, and resets the login state held in Constants statics.
 */
package com.evdazo.f3.android.module.shellf;

import static com.evdazo.f3.android.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.evdazo.f3.android.TestSupport;
import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.corea.personalcentre.mc.MemberShipCartShopsUI;
import com.evdazo.f3.android.corea.ui.WebViewUI;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.ec606165.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.standIn();
		// Login settings live in static fields shared by all tests, so each test starts in advice
		// mode with no user.
		Constants.loginType = Constants.AdviceLoginType;
		Constants.userId = "";
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * The module_id preference picks which banner list is returned: 37 has two, 38 one and 39
	 * none.
	 */
	private HomePage home(String moduleId) {
		RuntimeEnvironment.getApplication().getSharedPreferences(PreferencesManager.NAME, Context.MODE_PRIVATE)
				.edit().putString("module_id", moduleId).commit();
		return Robolectric.buildActivity(HomePage.class, new Intent().putExtra("module_type", 37)).setup().get();
	}

	private static View row(HomePage page, int position) {
		ListView list = page.findViewById(R.id.lv_home);
		// Builds the row view straight from the adapter, so the test can read and click cells
		// without a layout pass.
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void launcherOpensHomePageWithShellModuleType() {
		// Creating the launcher at once queues HomePage with module_type 37, the home module ID.
		HomeUI shell = Robolectric.buildActivity(HomeUI.class).setup().get();
		Intent next = shadowOf(shell).getNextStartedActivity();
		assertEquals(HomePage.class.getName(), next.getComponent().getClassName());
		assertEquals(37, next.getIntExtra("module_type", 0));
	}

	@Test
	public void bannersBecomePagesAndTapOpensLink() throws Exception {
		HomePage page = home("37");
		ViewPager pager = page.findViewById(R.id.viewPager);
		// Banners load asynchronously behind the loading dialog, so the wait also requires the
		// dialog to be dismissed.
		await(() -> pager.getAdapter().getCount() == 2 && !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(View.VISIBLE, page.findViewById(R.id.indicator).getVisibility());

		// The first banner has a link, so tapping it queues WebViewUI with that URL; the page is
		// then built to check what its WebView loaded.
		pager.getChildAt(0).performClick();
		Intent next = shadowOf(page).getNextStartedActivity();
		WebViewUI web = Robolectric.buildActivity(WebViewUI.class, next).setup().get();
		// The WebView is WebViewUI's whole content view, so it is the first child of
		// android.R.id.content.
		WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://a.test.example/1", shadowOf(view).getLastLoadedUrl());
	}

	@Test
	public void carouselStopsWhenPageIsDestroyed() throws Exception {
		ActivityController<HomePage> controller = Robolectric.buildActivity(HomePage.class).setup();
		// threadAutoRun is the carousel's background thread; the test passes only if it ends
		// within two seconds of destroy.
		Thread carousel = controller.get().threadAutoRun;
		controller.destroy();
		carousel.join(2000);
		assertFalse(carousel.isAlive());
	}

	@Test
	public void indicatorHiddenForOnePageAndDefaultImageForNone() throws Exception {
		HomePage one = home("38");
		ViewPager pager = one.findViewById(R.id.viewPager);
		await(() -> pager.getAdapter().getCount() == 1 && !ShadowDialog.getLatestDialog().isShowing());
		// With a single banner the indicator is hidden.
		assertEquals(View.GONE, one.findViewById(R.id.indicator).getVisibility());

		HomePage none = home("39");
		await(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(0, ((ViewPager) none.findViewById(R.id.viewPager)).getAdapter().getCount());
		assertEquals(View.GONE, none.findViewById(R.id.indicator).getVisibility());
		// With no banners the pager is empty and the layout shows a default background instead.
		assertNotNull(none.findViewById(R.id.layout).getBackground());
	}

	@Test
	public void gridShowsTwoItemsARowAndTapOpensItsModule() {
		HomePage page = home("37");
		// Three icons at two per row fill two rows; the right cell of the second row is INVISIBLE,
		// so the left cell keeps its space.
		assertEquals(2, ((ListView) page.findViewById(R.id.lv_home)).getAdapter().getCount());
		View last = row(page, 1);
		assertEquals("联系我们", ((TextView) last.findViewById(R.id.item)).getText().toString());
		assertEquals(View.INVISIBLE, last.findViewById(R.id.container1).getVisibility());
		// icon 3 has no drawable of its own: icon 1 stands in, so the cell shows
		assertEquals(View.VISIBLE, last.findViewById(R.id.container).getVisibility());

		// container1 is the right cell of the first row; its icon opens a WebViewUI with its label
		// as title, module type 202 and its interface URL.
		row(page, 0).findViewById(R.id.container1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(WebViewUI.class.getName(), next.getComponent().getClassName());
		assertEquals("新闻资讯", next.getStringExtra("title"));
		assertEquals(202, next.getIntExtra("module_type", 0));
		assertEquals("http://mobile.platform.example/news.html", next.getStringExtra("url"));
	}

	@Test
	public void forcedLoginRefusesTapUntilSignedIn() {
		Constants.loginType = Constants.ForceLoginType;
		HomePage page = home("37");
		// In forced mode with no user the tap is refused with the please_login toast; after userId
		// is set the same tap starts a page.
		row(page, 0).findViewById(R.id.container).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(page).getNextStartedActivity());
		assertEquals(page.getString(R.string.please_login), ShadowToast.getTextOfLatestToast());

		Constants.userId = "u1";
		row(page, 0).findViewById(R.id.container).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void personalCentreOpensShopsOfSignedInMember() {
		Constants.userId = "M1";
		HomePage page = home("37");
		// The button reads Constants.userId at tap time and passes it as member_id.
		page.findViewById(R.id.btn_personal_centre).performClick();
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(MemberShipCartShopsUI.class.getName(), next.getComponent().getClassName());
		assertEquals("M1", next.getStringExtra("member_id"));
	}
}
