/*
 * Posts form fields through ResponseJsonClient.post to the shelle/GetShellEInfo URL and records
 * each handler callback as a string, in arrival order. The first test posts the same fields twice:
 * the first post must see an empty cache, and the second must see the stored answer as cache
 * before the fresh one. The second test expects a failed call to skip onSuccess yet still reach
 * onFinish.
 */
package com.evdazo.f3.android.util;

import static com.evdazo.f3.android.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.evdazo.f3.android.TestSupport;
import com.evdazo.f3.android.corea.manager.ClientConfig;
import com.evdazo.f3.android.util.async_http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ResponseJsonClientTest {
	private static final String URL = ClientConfig.ModuleServer + "/shelle/GetShellEInfo";

	private static List<String> post(ContentValues fields) throws Exception {
		final List<String> events = new ArrayList<String>();
		ResponseJsonClient.post(URL, fields, true, new JsonHttpResponseHandler() {
			public void onStart() {
				events.add("start");
			}

			public void onCache(String content) {
				events.add("cache:" + content);
			}

			public void onSuccess(JSONObject response) {
				events.add("success:" + response.optJSONArray("info").length());
			}

			public void onFinish() {
				events.add("finish");
			}
		});
		// Blocks until onFinish has run, so the returned list holds every event of this call.
		await(() -> events.contains("finish"));
		return events;
	}

	private static ContentValues fields() {
		ContentValues fields = new ContentValues();
		// A nanoTime ecid makes each fields() set new, so its first post finds nothing cached.
		fields.put("ecid", String.valueOf(System.nanoTime()));
		fields.put("moduleid", "38");
		return fields;
	}

	@Test
	public void cacheComesFirstThenAnswerThenFinishAndAnswerIsStored() throws Exception {
		StandInServer server = TestSupport.standIn();
		ContentValues fields = fields();
		assertEquals(Arrays.asList("start", "cache:", "success:1", "finish"), post(fields));
		List<String> second = post(fields);
		// The assert message shows the cached text when 3.png is missing from it.
		assertTrue(second.get(1), second.get(1).contains("3.png"));
		assertEquals("success:1", second.get(2));
		server.stop();
	}

	@Test
	public void failedCallSkipsSuccessAndStillFinishes() throws Exception {
		TestSupport.noServer();
		assertEquals(Arrays.asList("start", "cache:", "finish"), post(fields()));
	}
}
