package cn.com.jalrenia.basketball;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.jalrenia.basketball.util.Constant;
import cn.com.jalrenia.basketball.util.T;

/**
 * Shows the page saved by Home's startup check under cpu_url, or the store page until one is saved.
 */
public class BrowserActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		// Keeps the links inside this screen.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(T.getSP(this, "CPU_URL", "cpu_url", Constant.STORE_PAGE));
	}
}
