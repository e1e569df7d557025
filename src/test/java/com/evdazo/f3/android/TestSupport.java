/*
 * Test helpers: standIn writes DATA to a temporary file and returns a StandInServer built on it
 * through useAsProxy, noServer starts one and stops it at once, and await drives Robolectric's
 * main looper so posted callbacks run while a condition is polled.
 */
package com.evdazo.f3.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Starts the stand-in on test data and runs the main looper while answers arrive. */
public class TestSupport {
	/**
	 * Written with single quotes for readability, then swapped to double quotes to form JSON;
	 * banners are keyed by module ID and actions by endpoint name, each answer listing the fields
	 * it matches and the message and data it returns.
	 */
	public static final String DATA = ("{'banners': {"
			+ "'37': [{'ad_imgurl': 'http://img.test.example/1.png', 'ad_linkurl': 'http://a.test.example/1'},"
			+ " {'ad_imgurl': 'http://img.test.example/2.png'}],"
			+ "'38': [{'ad_imgurl': 'http://img.test.example/3.png'}]},"
			+ "'actions': {"
			+ "'mc_card_set!getExplain.action': [{'fields': {'cardSetId': 'CS1'}, 'message': 'ok', 'data': 'gold card'}],"
			+ "'mc_store!page.action': [{'fields': {'cardSetId': 'M1'}, 'message': 'ok', 'data': {'totalCount': 4}}],"
			+ "'mc_member!getAccountBalance': [{'fields': {'memberId': 'M1'}, 'message': 'ok', 'data': {'balance': '9'}}],"
			+ "'mc_member!savePayPassword': [{'fields': {'userId': 'nobody'}, 'message': 'saved'}],"
			+ "'mc_recharge!payOfflineConsumeOrder': [{'fields': {'memberId': 'nobody'}, 'message': 'paid'}]}}").replace('\'', '"');

	public static StandInServer standIn() throws Exception {
		File file = File.createTempFile("data", ".json");
		Files.write(file.toPath(), DATA.getBytes(StandardCharsets.UTF_8));
		return new StandInServer(file).useAsProxy();
	}

	/** Points the proxy at a port where nothing listens. */
	public static void noServer() throws Exception {
		standIn().stop();
	}

	public static void await(BooleanSupplier condition) throws InterruptedException {
		// Up to 200 rounds of 50 ms, about ten seconds, then it returns without failing; the last
		// idle runs anything posted after the final check. await(() -> false) therefore waits the
		// full time, which the cancellation test uses to show nothing arrives.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
