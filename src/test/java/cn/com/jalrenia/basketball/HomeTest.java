/*
 * Drives the Home activity under Robolectric against a local HTTP server that serves chosen JSON.
 * It checks what Home's startup check stores in SharedPreferences, the update dialog it shows, and
 * the screens its ActionResolver methods open. launch prepares the server and waits for Home's
 * worker threads, so later asserts see stored values, and each test stops its server afterwards.
 */
package cn.com.jalrenia.basketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.com.jalrenia.basketball.util.Constant;
import cn.com.jalrenia.basketball.util.T;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

/** Starts Home as the launcher does, against the stand-in app server (stubs/server.json). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class)
public class HomeTest {
	/**
	 * Kept as a literal, so the store-page tests also fail if Constant.STORE_PAGE changes.
	 */
	static final String STORE = "http://android.myapp.com/myapp/detail.htm?apkName=cn.com.jalrenia.basketball";
	HttpServer server;

	/** Serves json as the app server (none: no server answers), starts Home and, unless it waits on a dialog, its check. */
	Home launch(String json) throws Exception {
		// Port 1 stays in place when json is null, so no server answers the check.
		Constant.APP_SERVER_URL = "http://localhost:1/";
		if (json != null) {
			final byte[] body = json.getBytes("UTF-8");
			// Port 0 picks a free port, which is read back below to build the URL.
			server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
			server.createContext("/", exchange -> {
				// Every path gets the same body with status 200, so the requested file name does
				// not matter.
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			});
			server.start();
			Constant.APP_SERVER_URL = "http://localhost:" + server.getAddress().getPort() + "/server.json";
		}
		// Threads alive before setup are remembered, so only the ones Home starts afterwards are
		// joined.
		Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// A new thread whose class is nested in Home is taken to be its check, and each is
			// waited on for up to two seconds.
			if (!before.contains(thread) && thread.getClass().getEnclosingClass() == Home.class) {
				thread.join(2000);
			}
		}
		return home;
	}

	/** Waits for the update dialog that Home's check shows from its own thread. */
	Dialog updateDialog() throws Exception {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Polls up to 50 times at 100 ms, about five seconds, because the dialog appears from
		// another thread.
		for (int i = 0; i < 50 && (dialog == null || !dialog.isShowing()); i++) {
			Thread.sleep(100);
			dialog = ShadowDialog.getLatestDialog();
		}
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
	}

	@Test
	public void startsWithGameAndShowsUpdateFromServer() throws Exception {
		// Reads the server.json under stubs, so this test follows whatever that file holds.
		Home home = launch(new String(Files.readAllBytes(Paths.get("stubs/server.json")), "UTF-8"));
		// Expects the game view alone in view_rl and the ad area hidden at start.
		assertEquals(1, ((ViewGroup) home.findViewById(R.id.view_rl)).getChildCount());
		assertEquals(View.INVISIBLE, home.findViewById(R.id.adview_layout).getVisibility());
		assertTrue(((TextView) updateDialog().findViewById(R.id.dialog_update_txt)).getText().toString().endsWith("1.1"));
		assertEquals("http://localhost:8080/basketball.apk", T.getSP(home, "CHANNEL", "channel", null));
		assertEquals("true", T.getSP(home, "AD", "ad", null));
		assertEquals("http://localhost:8080/", T.getSP(home, "CPU_URL", "cpu_url", null));
	}

	@Test
	public void webUpdateWithoutChannelOpensStorePage() throws Exception {
		Home home = launch("{\"value\": \"2\"}");
		ViewGroup root = (ViewGroup) updateDialog().findViewById(R.id.dialog_update_txt).getParent();
		((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(0).performClick();
		assertEquals(STORE, shadowOf(home).getNextStartedActivity().getDataString());
	}

	@Test
	public void adFlagIsOffForTheNoAdVersion() throws Exception {
		// With noadvalue equal to value, the stored ad flag is expected to be false and no update
		// dialog to appear.
		Home home = launch("{\"ad\": \"true\", \"noadvalue\": \"1\", \"value\": \"1\"}");
		assertEquals("false", T.getSP(home, "AD", "ad", null));
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void unreachableServerChangesNothing() throws Exception {
		Home home = launch(null);
		assertNull(T.getSP(home, "AD", "ad", null));
		assertNull(T.getSP(home, "CHANNEL", "channel", null));
	}

	@Test
	public void rateOpensSavedChannelElseStorePage() throws Exception {
		Home home = launch(null);
		// Before any channel is saved, rating opens the store page; afterwards it opens the saved
		// channel.
		home.rateGame();
		assertEquals(STORE, shadowOf(home).getNextStartedActivity().getDataString());
		T.putSP(home, "CHANNEL", "channel", "http://localhost/channel");
		home.rateGame();
		assertEquals("http://localhost/channel", shadowOf(home).getNextStartedActivity().getDataString());
	}

	@Test
	public void shareOpensSettingsAndWatchOpensSavedPage() throws Exception {
		Home home = launch(null);
		home.shareGame("");
		assertEquals(GameSetting.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		T.putSP(home, "CPU_URL", "cpu_url", "http://localhost/cpu");
		home.kan();
		Intent intent = shadowOf(home).getNextStartedActivity();
		// The intent from kan is replayed into a BrowserActivity to check that it loads the saved
		// cpu_url.
		BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
		WebView webView = (WebView) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://localhost/cpu", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void gameModesShowAndHideAdArea() throws Exception {
		Home home = launch(null);
		home.gotoBiSai();
		// The ad area changes on the main thread, so the looper is run before checking.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, home.findViewById(R.id.adview_layout).getVisibility());
		home.gotoMenu();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, home.findViewById(R.id.adview_layout).getVisibility());
	}

	@Test
	public void toastFromGameAndExitDialog() throws Exception {
		Home home = launch(null);
		home.toast("hi");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("hi", ShadowToast.getTextOfLatestToast());
		home.genGuessYouLike();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
