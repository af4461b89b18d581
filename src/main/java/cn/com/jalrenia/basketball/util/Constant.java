package cn.com.jalrenia.basketball.util;

import android.media.SoundPool;

import java.util.Map;

/**
 * The app server's address, the texts of the settings pages ($$$$$$$ stands for the app name) and
 * the release of a screen's sounds.
 */
public class Constant {
	// The stand-in server (stubs/server.json) on this machine.
	public static String APP_SERVER_URL = "http://localhost:8080/server.json";

	// The store page opened when the server has saved no other.
	public static final String STORE_PAGE = "http://android.myapp.com/myapp/detail.htm?apkName=cn.com.jalrenia.basketball";

	public static final String yonghuxieyi = "<h4>$$$$$$$用户协议</h4>欢迎使用$$$$$$$。"
			+ "$$$$$$$是供儿童玩的投篮游戏，请在家长的陪同下使用。使用$$$$$$$即表示您同意本协议。";

	public static final String yingsi = "<h4>$$$$$$$隐私政策</h4>$$$$$$$只在本机保存设置和最高分，"
			+ "统计服务会收集匿名的使用数据，不收集您的个人信息。";

	public static void destroySound(SoundPool soundPool, Map<String, Integer> soundPoolMap) {
		if (soundPool == null) {
			return;
		}
		for (Integer id : soundPoolMap.values()) {
			soundPool.unload(id);
		}
		soundPool.release();
		soundPoolMap.clear();
	}
}
