/*
 * Seven callbacks reporting an audio ad's load, cache, failure, click, finish, close and progress.
 */
package com.zallerio;

public interface AdAudioListener {

	public void onAdLoaded();
	public void onAdCached();
	public void onAdFailed();
	public void onAdClicked();
	public void onAdFinished();
	public void onAdClosed();
	public void onAdProgress();
}
