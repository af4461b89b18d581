package cn.com.jalrenia.basketball.util;

import org.json.JSONObject;

import java.net.URL;
import java.util.Scanner;

/**
 * Reads a JSON object from the app server.
 */
public class FindYouHttpPost {
	/** HTTP GET of url; null when the server cannot be reached, answers an error or sends no JSON. */
	public static JSONObject get(String url) {
		try (Scanner body = new Scanner(new URL(url).openStream(), "UTF-8")) {
			return new JSONObject(body.useDelimiter("\\A").next());
		} catch (Exception e) {
			return null;
		}
	}
}
