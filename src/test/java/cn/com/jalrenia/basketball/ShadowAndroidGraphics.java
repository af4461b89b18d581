package cn.com.jalrenia.basketball;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The JVM has no native EGL for libGDX's GL 2.0 check, so Home's game view is made without it. */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
