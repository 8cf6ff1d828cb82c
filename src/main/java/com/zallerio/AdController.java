package com.zallerio;

import android.content.Context;

public class AdController {

	private AdAudioListener listener;
	private Context context;

	public AdController(Context context, AdAudioListener listener) {
		this.context = context;
		this.listener = listener;
	}

	// The task is handed back so that the load can be cancelled
	public AdAudioTask loadAudioAd(String url) {
		AdAudioTask task = new AdAudioTask(this, context);
		task.execute(url);
		return task;
	}

	public void audioAdRetrieved(int result) {
		if (result == 0) {
			listener.onAdCached();
		} else {
			listener.onAdFailed();
		}
	}
}
