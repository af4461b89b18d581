/*
 * Full-screen libGDX host activity that embeds the BasketballGame view and answers the game's
 * ActionResolver calls by opening other activities and showing or hiding the ad layout. The ad
 * layout's visibility is the state those calls share with onResume: gotoBiSai and gotoLianXi make
 * it visible, gotoMenu hides it, and onResume picks an AD call from it. Each onStart starts a
 * background thread that fetches a JSON object from Constant.APP_SERVER_URL, passes its channel,
 * ad and cpu_url values to T.putSP, and may show an update dialog. Leaving through the back key or
 * genGuessYouLike ends the whole process with System.exit.
 */
package cn.com.jalrenia.basketball;

import MainGame.ActionResolver;
import MainGame.BasketballGame;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.carbs.android.library.MDDialog;
import cn.com.jalrenia.basketball.util.AD;
import cn.com.jalrenia.basketball.util.Constant;
import cn.com.jalrenia.basketball.util.FindYouHttpPost;
import cn.com.jalrenia.basketball.util.T;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class Home extends AndroidApplication implements ActionResolver {
	/**
	 * Static context set in onCreate; the background thread, dialogs and callbacks all use it, and
	 * onCreate always runs before onStart.
	 */
	static Context self;
	private BasketballGame game;
	private long mExitTime;
	SharedPreferences prefs;
	View adviewRl;
	RelativeLayout view_rl;
	protected View gameView;
	private static final int REQUEST_CODE_UNUSED = 9002;
	private boolean removeAdsVersion = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, which otherwise throws; the
		// flags then make the window full screen.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//full screen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		setContentView(R.layout.android_launcher);
		self = this;
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		prefs = getSharedPreferences("猪爸爸打篮球", 0);
		config.useAccelerometer = false;
		config.useCompass = false;
		// Immersive mode lets libGDX hide the status and navigation bars while the game runs.
		config.useImmersiveMode = true;

		view_rl = findViewById(R.id.view_rl);
		adviewRl = findViewById(R.id.adview_layout);
		// Starting INVISIBLE, not VISIBLE, means the first onResume takes the AD.loadFullVideoAd
		// branch rather than AD.genAD.
		adviewRl.setVisibility(View.INVISIBLE);
		View view = createGameView(config);
		view_rl.addView(view);
		showOrLoadInterstital();
	}

	private View createGameView(AndroidApplicationConfiguration configuration) {
		// initializeForView starts libGDX for the game and returns its view instead of taking over
		// the content view, which is why it can be placed inside view_rl next to the ad layout.
		gameView = initializeForView(new BasketballGame(this), configuration);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		gameView.setLayoutParams(params);
        return gameView;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// The visibility here reflects the last goto call: VISIBLE after gotoBiSai or gotoLianXi,
		// GONE after gotoMenu, INVISIBLE before either.
		if (adviewRl.getVisibility() == View.VISIBLE) {
			AD.genAD(self);
		} else {
			AD.loadFullVideoAd(self);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDestroy() {
		AD.genAdDestroy();
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The fetch and the possible update dialog run on their own thread, so onStart returns
		// without waiting for them.
		new Thread() {
			public void run() {
				int versioncode = 0;
				try {
					versioncode = self.getPackageManager()
							.getPackageInfo(self.getPackageName(), 0).versionCode;

					JSONObject json = FindYouHttpPost
							.get(Constant.APP_SERVER_URL);
					// A null result skips every T.putSP call and the update dialog for this start.
					if (json != null) {
						final String channel = json.optString("channel");
						// A blank channel is not passed on, so a value saved by an earlier start
						// stays in place.
						if (!T.isBlank(channel)) {
							T.putSP(self, "CHANNEL","channel", channel);
						}

						String noadvalueStr = json.optString("noadvalue");
						int noadvalue = T.intValue(noadvalueStr, 0);
						String adStr = json.optString("ad");
						if (!T.isBlank(adStr)) {
							// Example with installed versionCode 12 and ad "true": noadvalue "12"
							// stores "false", noadvalue "11" stores "true"; any non-blank ad other
							// than "true" stores "false", and a blank ad stores nothing.
							if ("true".equals(adStr)) {
								if (versioncode == noadvalue) {
									T.putSP(self, "AD", "ad", "false");
								} else {
									T.putSP(self, "AD", "ad", "true");
								}
							} else {
								T.putSP(self, "AD", "ad", "false");
							}
						}

						String cpuurl = json.optString("cpu_url");
						if (!T.isBlank(cpuurl)) {
							T.putSP(self, "CPU_URL","cpu_url", cpuurl);
						}

						String value = json.optString("value");
						final String versionName = json.optString("versionName");

						// Example: installed versionCode 12 with value "13" shows the dialog; a
						// value of 12 or lower does not.
						if (T.intValue(value, 0) > versioncode) {
							// A Dialog cannot be built on a thread without a Looper, so one is
							// prepared here; loop() below then keeps this thread alive to run the
							// dialog until it is dismissed.
							Looper.prepare();
							// The dialog text is two string resources followed by the server's
							// versionName.
							final String content = getString(R.string.dialog_msg_updateapp)
									+ getString(R.string.dialog_msg_updateapp_version_name)
									+ versionName;
							Dialog update = new MDDialog.Builder(self)
									.setContentView(R.layout.dialog_update)
									.setTitle("更新提示")
									.setIcon(R.drawable.update)
									.setContentViewOperator(
											new MDDialog.ContentViewOperator() {
												@Override
												public void operate(
														Dialog dialog, View contentView) {
													TextView update_txt = contentView
															.findViewById(R.id.dialog_update_txt);
													update_txt
															.setText(content);
												}
											})
									.setNegativeButton("网页更新",
											new View.OnClickListener() {
												@Override
												public void onClick(View v) {
												}
									}).setPositiveButton("市场更新",
											new View.OnClickListener() {
												@Override
												public void onClick(View v) {
												}
											})
									.setNegativeButtonMultiListener(
											new MDDialog.OnMultiClickListener() {
												@Override
												public void onClick(
														Dialog dialog,
														View clickedView,
														View contentView) {
													// Opens the saved channel, or the store page when no server has
													// sent one.
													dialog.dismiss();
													rateGame();
												}
									}).setPositiveButtonMultiListener(
											new MDDialog.OnMultiClickListener() {
												@Override
												public void onClick(
														Dialog dialog,
														View clickedView,
														View contentView) {
													// Opens the app's store details page through a
													// chooser; if starting it throws, a long toast with
													// dialog_msg_installmarket is shown instead.
													dialog.dismiss();
													try {
														Intent intent = new Intent();
														intent.setAction(Intent.ACTION_VIEW);
														intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
														intent.setData(Uri.parse("market://details?id="
																+ self.getPackageName()));
														Intent intent1 = Intent.createChooser(
																intent,
																self.getString(R.string.dialog_msg_download_market));
														self.startActivity(intent1);
													} catch (Exception e) {
														Toast.makeText(
																self,
																self.getResources()
																		.getString(
																				R.string.dialog_msg_installmarket),
																Toast.LENGTH_LONG).show();
													}
												}
											})
									.setPrimaryTextColor(0xFF3ED2C4)
									.setWidthMaxDp(400).setShowTitle(true)
									.setShowButtons(true).create();
							update.setOnDismissListener(new DialogInterface.OnDismissListener() {
								@Override
								public void onDismiss(DialogInterface dialog) {
									// Quitting this thread's looper on dismiss makes Looper.loop()
									// return, so the thread can finish; without it the thread
									// would stay blocked in loop.
									Looper.myLooper().quit();
								}
							});
							update.show();
							Looper.loop();
						}
					}
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void signIn() {
		try {
			runOnUiThread(new Runnable() {
				public void run() {
				
				}
			});
		} catch (Exception e) {
			Gdx.app.log("MainActivity", "Log in failed: " + e.getMessage() + ".");
		}
	}

	@Override
	public void signOut() {
		try {
			runOnUiThread(new Runnable() {
				public void run() {

				}
			});
		} catch (Exception e) {
			Gdx.app.log("MainActivity", "Log out failed: " + e.getMessage() + ".");
		}
	}

	@Override
	public void rateGame() {
		String channel = T.getSP(self, "CHANNEL","channel", Constant.STORE_PAGE);
		// The string passed on from T.getSP is parsed as a URI and opened by whichever app handles
		// ACTION_VIEW for it.
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(channel));
		startActivity(i);
	}

	@Override
	public void gotoMenu() {
		try {
			// Views may only be changed on the UI thread; runOnUiThread queues the change so the
			// call works whatever thread it is made from.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (adviewRl != null) {
						adviewRl.setVisibility(View.GONE);
					}
				}
			});
		} catch (Exception e) {

		}
	}

	@Override
	public void gotoBiSai() {
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (adviewRl != null) {
						// Making the layout visible also sends the next onResume down the AD.genAD
						// branch; bringToFront draws it above its siblings in its parent.
						adviewRl.setVisibility(View.VISIBLE);
						AD.showFullVideoAd(self);
						adviewRl.bringToFront();
					}
				}
			});
		} catch (Exception e) {

		}
	}

	@Override
	public void gotoLianXi() {
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (adviewRl != null) {
						adviewRl.setVisibility(View.VISIBLE);
						AD.showFullVideoAd(self);
						adviewRl.bringToFront();
					}
				}
			});
		} catch (Exception e) {

		}
	}

	@Override
	public boolean shareGame(String scoreMsg) {
		// Opens the settings screen; scoreMsg is not used and the result is always true.
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		intent.setClass(self, GameSetting.class);
		startActivity(intent);
		return true;
	}

	@Override
	public boolean isSignedIn() {
		return true;
	}

	@Override
	public void kan() {
		// Opens BrowserActivity; no data is put into the intent.
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		intent.setClass(self, BrowserActivity.class);
		startActivity(intent);
	}

	@Override
	public void showScores() {

	}

	@Override
	public void submitScore(long highScore) {

	}

	@Override
	public void unlockAchievementGPGS(String achievementId) {
		if (!isSignedIn()) {
			return;
		}
	}

	@Override
	public void viewAd(boolean viewAd) {
		try {
			if (viewAd) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});
			} else {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void showOrLoadInterstital() {

	}

	@Override
	public void submitGamesPlayed(long gamePlayed) {
		 
	}

	@Override
	public void showAchievement() {

	}

	@Override
	public void toast(final String text) {
		// handler is the main-thread handler of libGDX's AndroidApplication, so a toast can be
		// requested from any thread.
		handler.post(new Runnable() {
			public void run() {
				Toast.makeText(Home.this.getApplicationContext(), text,
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// onKillProcess lets the analytics agent save its data before System.exit ends the
			// process.
			MobclickAgent.onKillProcess(self);
			finish();
			System.exit(0);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void genGuessYouLike() {
		// An ad value of "false", which onStart stores when the server sends an ad other than
		// "true" or when versionCode equals noadvalue, exits at once without the dialog.
		String adFlag = T.getSP(self, "AD", "ad", "true");
		if (adFlag.equals("false")) {
			MobclickAgent.onKillProcess(self);
			finish();
			System.exit(0);
		} else {
			// Every way out of this dialog, whether the content row, the positive button or the
			// negative button, ends the process, so it is the last screen shown.
			new MDDialog.Builder(self).setContentView(R.layout.dialog_guessyoulike)
				.setContentViewOperator(new MDDialog.ContentViewOperator() {
					@Override
					public void operate(Dialog dlg, View view) {
						// Making the dialog itself non-cancelable means the back key and outside
						// taps cannot close it without a choice.
						dlg.setCancelable(false);
						RelativeLayout ad_jld_rl = view.findViewById(R.id.ad_jld_rl);
						ad_jld_rl.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								T.installApp(self, "cn.com.jalrenia.xuexiyouxi");
								MobclickAgent.onKillProcess(self);
								finish();
								System.exit(0);
							}
						});
					}})
				.setTitle("佩奇玩的儿童学习游戏")
				.setNegativeButton("残忍拒绝",new View.OnClickListener() {
					@Override
					public void onClick(View v) {}
				})
				.setPositiveButton("去应用市场下载",new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				})
				.setPositiveButtonMultiListener(new MDDialog.OnMultiClickListener() {
					@Override
					public void onClick(Dialog dialog, View clickedView, View contentView) {
						dialog.dismiss();
						T.installApp(self, "cn.com.jalrenia.xuexiyouxi");
						MobclickAgent.onKillProcess(self);
						finish();
						System.exit(0);
					}
				})
				.setNegativeButtonMultiListener(new MDDialog.OnMultiClickListener() {
					@Override
					public void onClick(Dialog dialog, View clickedView, View contentView) {
						dialog.dismiss();
						// Example: the first refusal with ad "true" and is_first_quit "true" calls
						// T.installApp and stores is_first_quit as "false", so a later refusal
						// only exits.
						String ad = T.getSP(self, "AD", "ad", "true");
						String is_first_quit = T.getSP(self, "IS_FIRST_QUIT", "is_first_quit", "true");
						if("true".equals(ad) && is_first_quit.equals("true")){
							T.installApp(self, "cn.com.jalrenia.xuexiyouxi");
			    			T.putSP(self, "IS_FIRST_QUIT", "is_first_quit","false");
			    		}
			    		MobclickAgent.onKillProcess(self);
						finish();
						System.exit(0);
					}
				})
				.setWidthMaxDp(320)
				.setShowTitle(true)
				.setShowButtons(true)
				.setCancelable(false)
				.create()
				.show();
		}
	}
}
