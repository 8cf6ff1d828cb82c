package com.zallerio;

// Stand-in: the routine that reveals this code's hidden strings is not part of this library.
// C gives its argument back unchanged; it decodes nothing.
public class AdWakeLock {

	public static String C(String s) {
		return s;
	}
}
