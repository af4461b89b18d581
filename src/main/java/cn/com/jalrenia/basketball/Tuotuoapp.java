package cn.com.jalrenia.basketball;

import android.app.Application;

/**
 * The application class named in the manifest; the screens cast getApplication() to it.
 */
public class Tuotuoapp extends Application {
}
