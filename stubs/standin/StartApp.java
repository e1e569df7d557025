/*
 * The start: runs the app in its host, Robolectric, against the stand-in server (StandInServer).
 * Not a test: mvn -q test -Dtest=StartApp [-Ddata=FILE] [-Dam.start=CLASS] [-Dam.extras=key=value,...]
 * [-Dstandin.off=true: the stand-in is stopped, as a server that can't be reached]
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class StartApp {

	@Test
	public void start() throws Exception {
		// the device's storage, kept in target/ from one start to the next (the banners' cache lives there)
		ShadowEnvironment.setExternalStorageDirectory(Paths.get("target/sdcard").toAbsolutePath());
		ShadowLog.stream = System.out;
		StandInServer server = new StandInServer(new File(System.getProperty("data", "stubs/data.json"))).useAsProxy();
		boolean serverDown = Boolean.getBoolean("standin.off");
		if (serverDown) {
			server.stop();
		}
		Context context = RuntimeEnvironment.getApplication();
		String start = System.getProperty("am.start");
		Intent intent = start == null
				? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
				: new Intent().setClassName(context, start);
		String extras = System.getProperty("am.extras", "");
		for (String pair : extras.split(",")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) {
				intent.putExtra(kv[0], kv[1]);
			}
		}
		Activity top = launch(intent);
		for (Intent next; (next = shadowOf(top).getNextStartedActivity()) != null;) {
			top = launch(next);
		}
		View screen = top.getWindow().getDecorView();
		screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);
		System.out.println("top activity: " + top.getClass().getName());
		System.out.println("title: " + top.getTitle());
		printTexts(screen);
		System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		new File("target").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: target/screen.png");
		if (!serverDown) {
			server.stop();
		}
	}

	/** Creates the activity as Android would and lets the main looper run while answers arrive. */
	private static Activity launch(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		System.out.println("started: " + type.getName() + " " + intent.getExtras());
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("text: " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
