/*
 * Checks the settings screens, Feedback and two helpers under Robolectric. Each settings row must
 * start the expected screen or pass the expected HTML, and the detail screen must fill in the app
 * name. Bad input to FindYouHttpPost.get and T.intValue must fall back to null and the default.
 */
package cn.com.jalrenia.basketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.jalrenia.basketball.util.Constant;
import cn.com.jalrenia.basketball.util.FindYouHttpPost;
import cn.com.jalrenia.basketball.util.T;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Returns the intent the click started, or null if none was started.
	 */
	Intent clickRow(GameSetting setting, int row) {
		setting.findViewById(row).performClick();
		return shadowOf(setting).getNextStartedActivity();
	}

	@Test
	public void rowsOpenTheirPagesAndBackCloses() {
		GameSetting setting = Robolectric.buildActivity(GameSetting.class).setup().get();
		assertEquals(Constant.yonghuxieyi, clickRow(setting, R.id.setting_yonghuxieyi).getStringExtra("html"));
		assertEquals(Constant.yingsi, clickRow(setting, R.id.setting_yingsi).getStringExtra("html"));
		assertEquals(Feedback.class.getName(), clickRow(setting, R.id.setting_feedback).getComponent().getClassName());
		String about = clickRow(setting, R.id.setting_about).getStringExtra("html");
		// The about HTML is checked only for the app name and V1.0.
		assertTrue(about, about.contains("猪爸爸打篮球") && about.contains("V1.0"));
		// Back is sent straight to onKeyDown, after which the screen must be finishing.
		setting.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(setting.isFinishing());
	}

	@Test
	public void detailShowsHtmlWithAppName() {
		Intent intent = new Intent().putExtra("html", Constant.yingsi);
		ActivityController<GameSettingDetail> controller = Robolectric.buildActivity(GameSettingDetail.class, intent).setup();
		String shown = ((TextView) controller.get().findViewById(R.id.yingsi_html)).getText().toString();
		// Starting with the name plus the title and holding no '$' shows that every placeholder
		// was replaced and that the h4 tags were rendered, not shown as text.
		assertTrue(shown, shown.startsWith("猪爸爸打篮球隐私政策") && !shown.contains("$"));
		// Pausing as well runs the detail screen's pause path.
		controller.pause();
	}

	@Test
	public void feedbackRefusesEmptyTextAndMailsText() {
		Feedback feedback = Robolectric.buildActivity(Feedback.class).setup().get();
		feedback.findViewById(R.id.feedback_send).performClick();
		assertEquals("请先写下您的意见", ShadowToast.getTextOfLatestToast());
		// A blank send must start nothing.
		assertNull(shadowOf(feedback).getNextStartedActivity());
		((EditText) feedback.findViewById(R.id.feedback_text)).setText("好玩");
		feedback.findViewById(R.id.feedback_send).performClick();
		Intent mail = shadowOf(feedback).getNextStartedActivity();
		assertEquals("mailto:support@studio.example", mail.getDataString());
		assertEquals("好玩", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void notJsonAndNotANumberGiveNothing() {
		// A file URI to pom.xml answers with text that is not JSON, so get returns null.
		assertNull(FindYouHttpPost.get(new File("pom.xml").toURI().toString()));
		assertEquals(7, T.intValue("seven", 7));
	}
}
