/*
 * Shows one HTML page, passed by the caller in the "html" extra, in a scrollable TextView after
 * putting the app name in place of the $$$$$$$ token. A SoundPool and its id map are created in
 * onResume and handed to Constant.destroySound in onPause, so each time the screen is in front it
 * gets new ones. A back key press finishes the screen.
 */
package cn.com.jalrenia.basketball;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.com.jalrenia.basketball.util.Constant;

import java.util.HashMap;
import java.util.Map;

public class GameSettingDetail extends Activity {

	static Context self = null;
	static Tuotuoapp app;
	String html;
	private static SoundPool soundPool;// 加载声音的池子，超过数量的话必须先移除才能再次添加
	/**
	 * Static, like the pool, and replaced with a new empty map on every onResume.
	 */
	private static Map<String, Integer> soundPoolMap;// 专门存储soundID

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_setting_detail);
		self = this;
		app = (Tuotuoapp) getApplication();

		if (getIntent() != null) {
			html = getIntent().getStringExtra("html");
			initView(html);
		}
	}

	/**
	 * The three-argument SoundPool constructor is deprecated, hence the suppression.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		super.onResume();
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0); // 第一个参数是可以支持的声音数量，第二个是声音类型，第三个是声音品质
		soundPoolMap = new HashMap<String, Integer>();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Constant.destroySound(soundPool, soundPoolMap);
	}

	public void initView(String htmlString) {
		String appname = GameSettingDetail.self.getString(R.string.app_name);
		// Every occurrence of the seven-dollar token becomes the app_name string; a page without
		// the token is shown unchanged.
		String page = htmlString.replace("$$$$$$$", appname);

		TextView yingsi_html = findViewById(R.id.yingsi_html);
		// A movement method is what lets a plain TextView scroll text that is taller than the
		// view.
		yingsi_html
				.setMovementMethod(ScrollingMovementMethod.getInstance());
		// Html.fromHtml turns the markup into styled text, so for example br tags become line
		// breaks and h4 becomes a heading.
		yingsi_html.setText(Html.fromHtml(page));
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
