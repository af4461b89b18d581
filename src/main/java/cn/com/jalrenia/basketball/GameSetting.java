/*
 * Settings screen whose rows each start another activity when tapped: the agreement, privacy and
 * about rows open GameSettingDetail with an HTML string in the "html" extra, and the feedback row
 * opens Feedback. The about text is built once in onCreate from the installed package's version
 * name and label, and the about row's listener captures it. The static self, set at the start of
 * onCreate, is the context every click handler builds its intent from.
 */
package cn.com.jalrenia.basketball;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.com.jalrenia.basketball.util.Constant;

public class GameSetting extends Activity {

	/**
	 * Static handle assigned in onCreate; the row listeners pass it as the intent's source, so it
	 * has to be set before any row can be tapped.
	 */
	public static GameSetting self = null;
	static Tuotuoapp app;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_setting);
		self = this;
		app = (Tuotuoapp) self.getApplication();

		RelativeLayout rl = findViewById(R.id.setting_yonghuxieyi);
		rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(GameSetting.self, GameSettingDetail.class);
				intent.putExtra("html", Constant.yonghuxieyi);
				GameSetting.this.startActivity(intent);
			}
		});

		rl = findViewById(R.id.setting_yingsi);
		rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(GameSetting.self, GameSettingDetail.class);
				intent.putExtra("html", Constant.yingsi);
				GameSetting.this.startActivity(intent);
			}
		});
		rl = findViewById(R.id.setting_feedback);
		rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(GameSetting.self, Feedback.class);
				GameSetting.this.startActivity(intent);
			}
		});

		// Both start empty so that if the package lookup throws, the about page is still built,
		// only without a name or version.
		String versionName = "";
		String appName = "";
		try {
			versionName = GameSetting.self.getPackageManager()
					.getPackageInfo(GameSetting.self.getPackageName(), 0).versionName;
			// labelRes is the resource id of the application label, which getString below turns
			// into text.
			int labelRes = GameSetting.self.getPackageManager()
					.getPackageInfo(GameSetting.self.getPackageName(), 0).applicationInfo.labelRes;
			appName = GameSetting.self.getResources().getString(labelRes);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// For example, a versionName of 1.2 gives a version line reading V1.2 under an h4 heading
		// with the app name; final so the anonymous listener below can capture it.
		final String aboutus = "<br><h4>"
				+ appName
				+ "</h4>"
				+ "版本：V"
				+ versionName
				+ "<br>开发商：示例工作室<br>邮箱：support@studio.example<br>地址：示例路1号";
		rl = findViewById(R.id.setting_about);
		rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(GameSetting.self, GameSettingDetail.class);
				intent.putExtra("html", aboutus);
				GameSetting.this.startActivity(intent);
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishing on the back key's down action and returning true consumes the event, so the
		// default handling in super is skipped.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
