/*
 * Opens a mail app with the app name as subject and the typed text as body, then closes this
 * screen; blank text only raises a toast and keeps the screen open.
 */
package cn.com.jalrenia.basketball;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.jalrenia.basketball.util.T;

/**
 * Sends what the user writes by e-mail to the address on the about page.
 */
public class Feedback extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		final EditText text = findViewById(R.id.feedback_text);
		findViewById(R.id.feedback_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String content = text.getText().toString();
				// Null, empty or spaces-only text stops here, so no mail screen is started.
				if (T.isBlank(content)) {
					Toast.makeText(Feedback.this, "请先写下您的意见", Toast.LENGTH_SHORT).show();
					return;
				}
				// ACTION_SENDTO with a mailto URI is offered only to apps that handle mail.
				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@studio.example"));
				intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
				intent.putExtra(Intent.EXTRA_TEXT, content);
				startActivity(intent);
				finish();
			}
		});
	}
}
