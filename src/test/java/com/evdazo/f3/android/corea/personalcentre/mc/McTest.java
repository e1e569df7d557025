/*
 * Robolectric tests of the membership-card pages and McNetController against the StandInServer
 * from TestSupport: screens fetch on creation and show data or toasts, calls reach ResultCallbacks
 * parsed into the declared type or as errors, cancelled calls never call back, RSA output is
 * checked by decrypting with the matching private key, and URL builders are compared with expected
 * strings.
 */
package com.evdazo.f3.android.corea.personalcentre.mc;

import static com.evdazo.f3.android.TestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.widget.TextView;

import com.evdazo.f3.android.TestSupport;
import com.evdazo.f3.android.corea.entity.Response4Java;
import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.corea.manager.HttpManager;
import com.evdazo.f3.android.corea.ui.WebViewUI;
import com.evdazo.f3.android.util.RSAUtils;
import com.evdazo.f3.ec606165.android.R;
import com.squareup.okhttp.Request;

import java.io.ByteArrayOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Map;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class McTest {

	/** Keeps the answer, or the error, of one call. */
	static class Got<T> extends HttpManager.ResultCallback<T> {
		/**
		 * Holds either the parsed answer or the Exception, so tests poll for non-null and then
		 * check its type.
		 */
		Object value;

		public void onError(Request request, Exception e) {
			value = e;
		}

		public void onResponse(T response) {
			value = response;
		}
	}

	/**
	 * setup() runs the activity through create, start and resume, so any request sent in those
	 * callbacks is already under way when the screen is returned.
	 */
	private static <T extends Activity> T screen(Class<T> type, String key, String value) {
		return Robolectric.buildActivity(type, new Intent().putExtra(key, value)).setup().get();
	}

	@Test
	public void manualScreenShowsCardTextOrServerMessage() throws Exception {
		StandInServer server = TestSupport.standIn();
		TextView info = screen(MemberShipCartManualInfoUI.class, "card_set_id", "CS1").findViewById(R.id.info_tv);
		// The toast comes from the answer callback, so its arrival marks the request as done; the
		// server message "ok" is shown alongside the card text.
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("gold card", info.getText().toString());
		assertEquals("ok", ShadowToast.getTextOfLatestToast());

		// CS9 matches no entry, so the reply's message starts with "no record" and the text stays
		// empty; a count of 2 covers the toasts of both screens.
		TextView none = screen(MemberShipCartManualInfoUI.class, "card_set_id", "CS9").findViewById(R.id.info_tv);
		await(() -> ShadowToast.shownToastCount() == 2);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("no record"));
		assertEquals("", none.getText().toString());
		server.stop();
	}

	@Test
	public void shopsScreenShowsShopCount() throws Exception {
		StandInServer server = TestSupport.standIn();
		TextView info = screen(MemberShipCartShopsUI.class, "member_id", "M1").findViewById(R.id.info_tv);
		await(() -> info.getText().length() > 0);
		// The count 4 comes from the data.totalCount of the matching shop page answer.
		assertEquals("店铺数量为:4", info.getText().toString());
		server.stop();
	}

	@Test
	public void failedCallToastsServerError() throws Exception {
		// With nothing listening, the call fails at the network and the screen shows
		// msg_error_server.
		TestSupport.noServer();
		Activity shops = screen(MemberShipCartShopsUI.class, "member_id", "M1");
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(shops.getString(R.string.msg_error_server), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void callsGetParsedAnswerOrErrorAndNothingOnceCancelled() throws Exception {
		StandInServer server = TestSupport.standIn();
		// The trailing {} makes an anonymous subclass that fixes the type argument for
		// ResultCallback to read; a plain new Got<...>() would leave only the variable T.
		Got<Response4Java<Map<String, String>>> balance = new Got<Response4Java<Map<String, String>>>() {};
		McNetController.getMineBalance("M1", balance, this);
		await(() -> balance.value != null);
		assertEquals("9", ((Response4Java<Map<String, String>>) balance.value).getData().get("balance"));

		// Same balance reply, declared with String data: Gson cannot read the object into a
		// String, so the error reaches onError.
		Got<Response4Java<String>> unreadable = new Got<Response4Java<String>>() {};
		McNetController.getMineBalance("M1", unreadable, this);
		await(() -> unreadable.value != null);
		assertTrue(unreadable.value instanceof Exception);

		Got<Response4Java<Map<String, String>>> cancelled = new Got<Response4Java<Map<String, String>>>() {};
		// Cancelling by tag right after sending means deliver finds the call cancelled, whether or
		// not the reply has already arrived.
		McNetController.getMineBalance("M1", cancelled, "tag");
		McNetController.destroyAllTask("tag");
		// A condition that never holds waits the full polling time, giving any late callback its
		// chance before checking that none came.
		await(() -> false);
		assertNull(cancelled.value);
		server.stop();
	}

	@Test
	public void rsaEncryptsInBlocksOf117Bytes() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		// A 1024-bit key gives 128-byte cipher blocks, so 200 bytes split as 117 + 83 encrypt to
		// 256 bytes.
		generator.initialize(1024);
		KeyPair pair = generator.generateKeyPair();
		byte[] data = new byte[200];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) i;
		}
		byte[] sealed = RSAUtils.encryptByPublicKey(data,
				Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT));
		assertEquals(256, sealed.length);
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
		ByteArrayOutputStream opened = new ByteArrayOutputStream();
		// Each 128-byte block decrypts on its own, showing that the chunks were encrypted
		// separately and kept in order.
		opened.write(cipher.doFinal(sealed, 0, 128));
		opened.write(cipher.doFinal(sealed, 128, 128));
		assertArrayEquals(data, opened.toByteArray());
	}

	@Test
	public void encryptedCallsPostCipherText() throws Exception {
		StandInServer server = TestSupport.standIn();
		Got<Response4Java<String>> saved = new Got<Response4Java<String>>() {};
		// Both calls are sent before waiting, so they run side by side; the messages "saved" and
		// "paid" show each reached its endpoint and was parsed.
		McNetController.savePayPwd("M1", "123456", "123456", "8888", saved, this);
		Got<Response4Java<String>> paid = new Got<Response4Java<String>>() {};
		McNetController.payOfflineConsumeOrder("M1", "O1", "123456", "shop", "37", paid, this);
		await(() -> saved.value != null && paid.value != null);
		assertEquals("saved", ((Response4Java<String>) saved.value).getMessage());
		assertEquals("paid", ((Response4Java<String>) paid.value).getMessage());
		// A 200-character input decodes from Base64 to 256 bytes, two 128-byte blocks, matching
		// the split shown above.
		assertEquals(256, Base64.decode(McNetController.rsaEncodeByPubKeyBase64(new String(new byte[200])), 0).length);
		server.stop();
	}

	@Test
	public void urlsAreBuiltFromArguments() {
		// The order ID is the last query parameter of the payment URL.
		assertEquals("https://wechat.vendor.example/app/mc_recharge!alipayOrder?client=android&ecid=606165&orderId=P1",
				McNetController.createAliPayUrl("P1"));
		// GetCsaUrl joins the domain URL and the given path and appends the module type as
		// ModuleType.
		assertEquals(Constants.domainUrl + "Csa/getmessage?ModuleType=5",
				Constants.GetCsaUrl(Constants.CSA_GET_LEAVE_MESSAGE, 5));
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The card detail opens as a WebViewUI page whose url carries the card set ID and type,
		// titled with the membership_card_explain string.
		McNetController.viewCardDetail(activity, "CS1", 2);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewUI.class.getName(), next.getComponent().getClassName());
		assertEquals("http://wxwap.vendor.example/wx/mc_weixin!memberExplain.action?cardSetId=CS1&ecid=606165&type=2",
				next.getStringExtra("url"));
		assertEquals(activity.getString(R.string.membership_card_explain), next.getStringExtra("title"));
	}
}
