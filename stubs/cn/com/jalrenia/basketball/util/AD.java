package cn.com.jalrenia.basketball.util;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad service: no ad SDK is rebuilt, so each request is only logged and nothing is
 * shown.
 */
public class AD {
	public static void genAD(Context context) {
		Log.i("AD", "genAD");
	}

	public static void loadFullVideoAd(Context context) {
		Log.i("AD", "loadFullVideoAd");
	}

	public static void showFullVideoAd(Context context) {
		Log.i("AD", "showFullVideoAd");
	}

	public static void genAdDestroy() {
		Log.i("AD", "genAdDestroy");
	}
}
