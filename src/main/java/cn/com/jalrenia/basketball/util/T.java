/*
 * Static helpers shared by the screens; none of them keeps state of its own.
 */
package cn.com.jalrenia.basketball.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import cn.com.jalrenia.basketball.R;

/**
 * Small helpers: blank and number checks, strings kept in SharedPreferences files, and the market
 * page of an app.
 */
public class T {
	public static boolean isBlank(String s) {
		// True for null, empty and spaces-only strings alike.
		return s == null || s.trim().length() == 0;
	}

	public static int intValue(String s, int def) {
		try {
			// Any failure, null or "seven" alike, returns def, while " 12 " gives 12 after
			// trimming.
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return def;
		}
	}

	public static void putSP(Context context, String file, String key, String value) {
		// Mode 0 is MODE_PRIVATE; apply writes to disk in the background, but a later getSP on the
		// same file already sees the value.
		context.getSharedPreferences(file, 0).edit().putString(key, value).apply();
	}

	public static String getSP(Context context, String file, String key, String def) {
		return context.getSharedPreferences(file, 0).getString(key, def);
	}

	public static void installApp(Context context, String packageName) {
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException e) {
			// Shown when no installed app handles market links.
			Toast.makeText(context, R.string.dialog_msg_installmarket, Toast.LENGTH_LONG).show();
		}
	}
}
