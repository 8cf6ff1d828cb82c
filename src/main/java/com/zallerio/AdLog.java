/*
 * Forwards debug messages to Android's log under the caller's tag.
 */
package com.zallerio;

import android.util.Log;

public class AdLog {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
