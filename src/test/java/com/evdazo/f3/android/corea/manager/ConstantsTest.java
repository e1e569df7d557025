/*
 * Robolectric tests of Constants: server addresses read from the shared settings file with
 * ClientConfig fallbacks, InitValue copying sign-in and server settings into static fields, and
 * update tracking per page.
 */
package com.evdazo.f3.android.corea.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.evdazo.f3.android.util.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {
	private Context context;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		prefs = context.getSharedPreferences(PreferencesManager.NAME, Context.MODE_PRIVATE);
		// These static fields persist across tests, so they are reset to empty and each test
		// starts with no stored address.
		Constants.MODULE_INTERFACE_SERVER = "";
		Constants.MAIN_INTERFACE_SERVER = "";
	}

	@Test
	public void serverAddressesGetHttpOrFallBackToClientConfig() {
		// With no settings stored, both getters fall back to ClientConfig's addresses.
		assertEquals(ClientConfig.ModuleServer, Constants.getModuleInterfaceServer(context));
		assertEquals(ClientConfig.Global_ServerDomain, Constants.getCentralInterfaceServer(context));

		// Cleared again so the addresses just returned are not reused and the newly committed
		// settings are read.
		Constants.MODULE_INTERFACE_SERVER = "";
		Constants.MAIN_INTERFACE_SERVER = "";
		prefs.edit().putString("http_main_server", "m.test.example:8080")
				.putString("central_server", "http://c.test.example").commit();
		assertEquals("http://m.test.example:8080", Constants.getModuleInterfaceServer(context));
		assertEquals("http://c.test.example", Constants.getCentralInterfaceServer(context));
	}

	@Test
	public void initValueLoadsSignInAndServerSettings() {
		prefs.edit().putString("user_id", "u1").putString("user_password", "p1")
				.putString("udp_main_server", "udp.test.example").putInt("udp_main_server_port", 9000)
				.putString("reg_toicp_cmcc", "10657").putString("http_main_server", "m.test.example").commit();
		Constants.InitValue(context);
		assertEquals("u1", Constants.userId);
		assertEquals("p1", Constants.password);
		assertEquals("udp.test.example", Constants.TT_UDP_SERVER);
		assertEquals(9000, Constants.TT_UDP_PORT);
		assertEquals("10657", Constants.REGIST_SEND_MESSAGE_PHONENUM_CMCC);
		// InitValue also fills the module server, adding the scheme the same way the getter does.
		assertEquals("http://m.test.example", Constants.MODULE_INTERFACE_SERVER);
	}

	@Test
	public void updatedPagesAreTrackedByClassAndModuleType() {
		Activity page = Robolectric.buildActivity(Activity.class).get();
		// Update marks are keyed by page class and module type; the int 7 and the string "7" find
		// the same mark, while 8 does not.
		assertFalse(Constants.hasUpdate(page, 7));
		Constants.setUpdateStats(page, 7);
		assertTrue(Constants.hasUpdate(page, "7"));
		assertFalse(Constants.hasUpdate(page, 8));
	}
}
